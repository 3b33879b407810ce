/*
 * Records one RSS feed URI that a user subscribes to, stored in CONSOLE2.USER_SUBSCRIPTION. Its
 * composite key combines subscriptionId with the owning UserPreferences row and is described by
 * UserSubscriptionId.
 */
package com.ibm.nex.console.preferences.beans;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A table entity object that contains information of a users subscribed RSS feeds.
 * 
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@Entity
@Table(name = "CONSOLE2.USER_SUBSCRIPTION")
@IdClass(UserSubscriptionId.class)
public class UserRSSFeedSubscription implements Serializable
{


	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private static final long serialVersionUID = 1L;

	/**
	 * Only half of the key, so two subscriptions may share this number if they belong to different
	 * user preferences.
	 */
	@Id
	@Column(name="SUBSCRIPTION_ID")
    private int subscriptionId;
	
	/**
	 * The RSS channel manager trims this value and uses it as its feed-map key and as the input
	 * for the cache file name.
	 */
	@Column(name="SUBSCRIPTION_URI")
	private String subscriptionUri;
	
	/**
	 * Hidden from XML so that a serialized subscription does not include its owner; it is also the
	 * second key part and cannot be null.
	 */
	@XmlTransient
    @Id
    @ManyToOne
    @JoinColumn(name="USER_PREFERENCES_ID", nullable=false, referencedColumnName="USER_PREFERENCES_ID")
    private UserPreferences userPreferences;

	public int getSubscriptionId() 
	{
		return subscriptionId;
	}

	public void setSubscriptionId(int subscriptionId) 
	{
		this.subscriptionId = subscriptionId;
	}

    public String getSubscriptionUri()
    {
        return subscriptionUri;
    }

    public void setSubscriptionUri(String subscriptionUri)
    {
        this.subscriptionUri = subscriptionUri;
    }

    public UserPreferences getUserPreferences()
    {
        return userPreferences;
    }

    public void setUserPreferences(UserPreferences userPreferences)
    {
        this.userPreferences = userPreferences;
    }
	
	
}
