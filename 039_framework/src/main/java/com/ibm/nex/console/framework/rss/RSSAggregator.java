/*
 * Looks up a locally registered RSS channel by URI and writes it to a caller's stream. A marker
 * file, one per user, locale and URI, records the time of the last fetch. Its timestamp is handed
 * to the ItemFilter before the channel is built, and the file is then touched to the current time.
 * localFeeds and rootDirectoryStrategy must be injected before use.
 */
package com.ibm.nex.console.framework.rss;

import com.ibm.nex.common.component.RootDirectoryStrategy;
import com.sun.syndication.feed.rss.Channel;
import com.sun.syndication.io.FeedException;
import com.sun.syndication.io.WireFeedOutput;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

public class RSSAggregator {
	
	private static final String RSS_DIR = "rss/";

	public static final String COPYRIGHT =
		"© Copyright IBM Corp. 2008, 2009";

	private Map<String, RSSChannel> localFeeds;
	private RootDirectoryStrategy rootDirectoryStrategy;
	
	public Map<String, RSSChannel> getLocalFeeds() {
		return localFeeds;
	}

	public void setLocalFeeds(Map<String, RSSChannel> localFeeds) {
		this.localFeeds = localFeeds;
	}
	
	public RootDirectoryStrategy getRootDirectoryStrategy() {
		return rootDirectoryStrategy;
	}

	public void setRootDirectoryStrategy(RootDirectoryStrategy rootDirectoryStrategy) {
		this.rootDirectoryStrategy = rootDirectoryStrategy;
	}

	public void getLatestLocalFeedData(String uri, String username, ItemFilter filter, Locale locale, OutputStream outputStream) {
		// An unknown URI returns at once and writes nothing to the stream.
		RSSChannel rssChannel = localFeeds.get(uri);
		if(rssChannel == null){
			return;
		}
		
		File cachedFile = getCachedFile(uri, username, locale);
		// Stays null on a first fetch, when no marker file exists yet, and the filter receives it
		// as null.
		Date lastModified = null;
		if(cachedFile.exists()){
			lastModified = new Date(cachedFile.lastModified());
		}else{
			try {
				cachedFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// This changes the caller's filter, so a filter reused across requests keeps the last
		// value set.
		filter.setLastModified(lastModified);
		Channel channel = rssChannel.createChannel(filter);
		// The marker is stamped before the channel is written, so a failed write still counts as a
		// fetch.
		cachedFile.setLastModified(new Date().getTime());
		try {
			writeChannelData(channel, outputStream);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (FeedException e) {
			e.printStackTrace();
		}
		
	}
	
	private void writeChannelData(Channel feed, OutputStream outputStream) throws IOException, FeedException {
		WireFeedOutput wireFeedOutput = new WireFeedOutput();
		// An OutputStreamWriter built without a charset uses the platform default encoding.
		Writer writer = new OutputStreamWriter(outputStream);
        wireFeedOutput.output(feed, writer);
	}
	
	private File getCachedFile(String uri, String username, Locale locale){
		// Example: username "u1" and Locale en_US give <root>/rss/u1/en_US/<md5 hex of uri>.rss,
		// where hashing turns any URI into a 32-character file name.
		String path = "/rss/" + username + "/" + locale.toString() + "/";
		String fileName = DigestUtils.md5Hex(uri);
		fileName += ".rss";
		File rootDir = rootDirectoryStrategy.getRootDirectory();
		rootDir = new File(rootDir, path);
		rootDir.mkdirs();
		return new File(rootDir, fileName);
	}

}
