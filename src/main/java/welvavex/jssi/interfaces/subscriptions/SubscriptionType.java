package welvavex.jssi.interfaces.subscriptions;

/**
 * Base of the subscription types; the types themselves are declared in subclasses such as
 * SubscriptionTypeGnss. Types are equal when their names are equal.
 */
public class SubscriptionType
{
	private String name;

	protected SubscriptionType(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}

	@Override
	public int hashCode()
	{
		// A null name is allowed and hashes to 0, matching equals below.
		return (name == null) ? 0 : name.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// instanceof lets instances of different subclasses with the same name compare equal.
		if (!(obj instanceof SubscriptionType))
			return false;
		SubscriptionType other = (SubscriptionType) obj;
		// A null name equals only another null name.
		return (name == null) ? other.name == null : name.equals(other.name);
	}
}
