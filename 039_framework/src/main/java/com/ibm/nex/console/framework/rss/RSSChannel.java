/*
 * Builds an RSS 2.0 channel from this feed's title, description and link and the items of all its
 * providers. createChannel passes the filter to each provider, applies it again to what each one
 * returns, and sorts the kept items newest first before setting them on the channel.
 */
package com.ibm.nex.console.framework.rss;

import com.sun.syndication.feed.rss.Channel;
import com.sun.syndication.feed.rss.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * A local RSS feed of the console: its title, description and link, and the providers whose
 * items it carries.
 */
public class RSSChannel {

	private static final String FEED_TYPE = "rss_2.0";

	private String title;

	private String description;

	private String link;

	private List<FeedItemProvider> feedItemProviders = new ArrayList<FeedItemProvider>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public List<FeedItemProvider> getFeedItemProviders() {
		return feedItemProviders;
	}

	public void setFeedItemProviders(List<FeedItemProvider> feedItemProviders) {
		this.feedItemProviders = feedItemProviders;
	}

	/**
	 * Builds the channel with the providers' items the filter accepts, newest first.
	 */
	public Channel createChannel(ItemFilter filter) {
		Channel channel = new Channel(FEED_TYPE);
		channel.setTitle(title);
		channel.setDescription(description);
		channel.setLink(link);
		List<Item> items = new ArrayList<Item>();
		for (FeedItemProvider provider : feedItemProviders) {
			for (Item item : provider.getFeedItems(filter)) {
				// Each provider is given the filter, but every item it returns is checked again
				// here; a null filter keeps every item.
				if (filter == null || filter.accept(item)) {
					items.add(item);
				}
			}
		}
		Collections.sort(items, new Comparator<Item>() {
			public int compare(Item first, Item second) {
				Date firstDate = first.getPubDate();
				Date secondDate = second.getPubDate();
				if (firstDate == null || secondDate == null) {
					// Undated items sort after all dated ones, and two undated items compare
					// equal.
					return firstDate == secondDate ? 0 : firstDate == null ? 1 : -1;
				}
				// Comparing second to first reverses the date order, so newer items come first.
				return secondDate.compareTo(firstDate);
			}
		});
		channel.setItems(items);
		return channel;
	}
}
