/*
 * Source of RSS items matching an ItemFilter; it also accepts new items.
 */
package com.ibm.nex.console.framework.rss;

import com.sun.syndication.feed.rss.Item;

import java.util.List;

public interface FeedItemProvider {
	
	public List<Item> getFeedItems(ItemFilter filter);
	
	public void addItem(Object item);

}
