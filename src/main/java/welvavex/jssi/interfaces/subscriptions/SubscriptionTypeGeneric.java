package welvavex.jssi.interfaces.subscriptions;

/**
* Class for generic subscription types
*/
public class SubscriptionTypeGeneric<T extends  ISubscription> extends  SubscriptionType
{
	public  SubscriptionTypeGeneric(String name)
	{
	    super(name);
	}
}
