/*
 * Keeps ItemInformation objects in an in-memory list and turns each one into an RSS Item on
 * request. addItem appends in call order. getFeedItems walks the list in that order and resolves
 * the title and description through Messages, using each key with its arguments. It also converts
 * the millisecond publication date and attaches a ConsoleItemModule that carries the severity and
 * the same timestamp as text.
 */
package com.ibm.nex.console.rss.provider.impl;

import com.ibm.nex.console.framework.i18n.Messages;
import com.ibm.nex.console.framework.rss.FeedItemProvider;
import com.ibm.nex.console.framework.rss.ItemFilter;
import com.sun.syndication.feed.rss.Description;
import com.sun.syndication.feed.rss.Item;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The Class DefaultFeedItemProvider.
 */
public class DefaultFeedItemProvider implements FeedItemProvider {

	/** The items list */
	protected List<ItemInformation> items;
	
	/**
	 * Instantiates a new default feed item provider.
	 */
	public DefaultFeedItemProvider() {
		items = new ArrayList<ItemInformation>();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.console.framework.rss.FeedItemProvider#addItem(java.lang.Object)
	 */
	@Override
	public void addItem(Object item) {
		// Any argument other than an ItemInformation (or a subclass) throws ClassCastException
		// here, before anything is added.
		ItemInformation itemToAdd = (ItemInformation)item;
		items.add(itemToAdd);
	}

	/*
	 * The item filter is not applied.
	 * (non-Javadoc)
	 * @see com.ibm.nex.console.framework.rss.FeedItemProvider#getFeedItems(com.ibm.nex.console.framework.rss.ItemFilter)
	 */
	public List<Item> getFeedItems(ItemFilter filter) {
		List<Item> rssItems = new ArrayList<Item>();
		for(ItemInformation item : items) {
			Item rssItem = new Item();
			Description description = new Description();
			description.setType("text");
			description.setValue(Messages.getString(item.getDescriptionKey(), 
					item.getDescriptionArgs()));
			rssItem.setDescription(description);
			rssItem.setTitle(Messages.getString(item.getTitleKey(), 
					item.getTitleArgs()));
			// pubDate holds milliseconds since the epoch, so an item whose date was never set
			// shows the epoch itself.
			rssItem.setPubDate(new Date(item.getPubDate()));
			// getGuid creates a random UUID guid on its first call and keeps it, so later calls
			// return the same guid for the same item.
			rssItem.setGuid(item.getGuid());
			ConsoleItemModule module = new ConsoleItemModule();
			// This is the same millisecond value written as a decimal string; for example, 1000
			// becomes "1000".
			module.setPubTimestamp(new Long(item.getPubDate()).toString());
			module.setSeverity(item.getSeverity());
			rssItem.getModules().add(module);
			rssItems.add(rssItem);
		}
		return rssItems;
	}
}
