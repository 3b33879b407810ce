package com.ibm.nex.console.preferences.beans;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * Composite key for UserRSSFeedSubscription; equality and hashing use both fields.
 */
@Embeddable
public class UserSubscriptionId implements Serializable 
{

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private static final long serialVersionUID = 1L;

	/**
	 * Named as the entity's user preferences link, which it identifies, as a derived id requires.
	 */
	private int userPreferences;
	private int subscriptionId;

	/**
	 * Getter for userPreferencesId
	 * @return the userPreferencesId
	 */
	public int getUserPreferencesId() 
	{
		return userPreferences;
	}

	/**
	 * Setter for userPreferencesId
	 * @param userPreferencesId the userPreferencesId to set
	 */
	public void setUserPreferencesId(int userPreferencesId) 
	{
		this.userPreferences = userPreferencesId;
	}

	/**
	 * Getter for subscriptionId
	 * @return the subscriptionId
	 */
	public int getSubscriptionId() 
	{
		return subscriptionId;
	}

	/**
	 * Setter for subscriptionId
	 * @param subscriptionId the subscriptionId to set
	 */
	public void setSubscriptionId(int subscriptionId) 
	{
		this.subscriptionId = subscriptionId;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object object) {
	    if (this == object)
	    {
	        return true;
	    }

	    if (!(object instanceof UserSubscriptionId))
	    {
	        return false;
	    }

	    UserSubscriptionId id = (UserSubscriptionId) object;

	    // Two ids are equal only when both the subscription id and the user preferences id match.
	    if ((this.getSubscriptionId() == id.getSubscriptionId()) &&
	        (this.getUserPreferencesId() == id.getUserPreferencesId()))
	    {
	        return true;
	    }
	    else
	    {
	        return false;
	    }
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
	    int userPreferencesHashCode = new Integer(this.getUserPreferencesId()).hashCode();
	    int subscriptionIdHashCode = new Integer(this.getSubscriptionId()).hashCode();

	    // Adds the two int hashes, so swapped pairs such as (1,2) and (2,1) collide, which is
	    // allowed because their equals differs.
	    return subscriptionIdHashCode + userPreferencesHashCode;
	}

}
