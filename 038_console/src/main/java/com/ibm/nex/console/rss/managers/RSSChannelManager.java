package com.ibm.nex.console.rss.managers;

import com.ibm.nex.console.framework.rss.ItemFilter;
import com.ibm.nex.console.preferences.beans.UserRSSFeedSubscription;

import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * This interface manages RSS channel objects.
 * 
 *
 */

public interface RSSChannelManager 
{
	/**
	 * Create a cache file and set it's time stamp based on the last modified date. Only the latest feed changes should be written in the RSS XML.
	 *  
	 * @param userRSSFeedSubscriptions the user's active subscriptions
	 * @param localeKey key naming the cache directory
	 * @param itemFilter filter applied to the feed items
	 * @param locale locale used for the cache directory and the feed titles
	 * @param outputStream stream the aggregated feed XML is written to
	 */
	public void getLatestLocalFeedData(List<UserRSSFeedSubscription> userRSSFeedSubscriptions, String localeKey, ItemFilter itemFilter, Locale locale,OutputStream outputStream);
	
}
