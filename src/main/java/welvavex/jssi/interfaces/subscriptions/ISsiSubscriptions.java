/*
 * Lists the supported subscription types and, for each type, checks for the subscription the
 * device holds and fetches it directly or through an AsyncCallback.
 */
package welvavex.jssi.interfaces.subscriptions;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
* Base Interface for Subscriptions Wrapper
*/
public interface ISsiSubscriptions extends ISsiInterface 
{

	public Collection<SubscriptionType> listSupportedSubscriptionTypes();


	public void beginGetSubscription(SubscriptionType subscriptionType, AsyncCallback<ISubscription> callback);


	public boolean hasSubscription(SubscriptionType subscriptionType);


	public ISubscription getSubscription(SubscriptionType subscriptionType);


}
