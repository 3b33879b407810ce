package com.ibm.nex.console.framework.rss;

import com.sun.syndication.feed.rss.Item;

import java.util.Date;

/**
 * Chooses the feed items a reader gets: those published after the reader's last fetch (all of
 * them while it has none).
 */
public class ItemFilter {

	private Date lastModified;

	public Date getLastModified() {
		return lastModified;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	public boolean accept(Item item) {
		// An item without a publication date always passes, as does every item while no last fetch
		// is set.
		return lastModified == null || item.getPubDate() == null || item.getPubDate().after(lastModified);
	}
}
