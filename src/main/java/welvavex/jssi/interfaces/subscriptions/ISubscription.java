/*
 * Describes one subscription by its type, an option string, and its start and end dates.
 */
package welvavex.jssi.interfaces.subscriptions;

import java.util.Date;

/**
* Base Interface for Subscription
*/
public interface ISubscription 
{

	public SubscriptionType getSubscriptionType();


	public String getOption();


	public Date getStart();


	public Date getEnd();


}
