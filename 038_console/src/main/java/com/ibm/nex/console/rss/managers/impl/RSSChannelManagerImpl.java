/*
 * Builds one XML document that combines a user's subscribed local RSS feeds and writes it to the
 * caller's stream. For each subscription, getLatestLocalFeedData finds the feed in the injected
 * localFeeds map and passes the last-modified time of a per-feed cache file to the ItemFilter. It
 * then builds the channel, localizes its title and description, and touches the cache file.
 * writeChannelData places the channels under a feeds root element, and writeAggregatedFeeds
 * serializes the result. globalPreferencesManager must also be injected, because getCachedFile
 * reads the temp directory from it.
 */
package com.ibm.nex.console.rss.managers.impl;

import com.ibm.nex.console.framework.i18n.Messages;
import com.ibm.nex.console.framework.rss.ItemFilter;
import com.ibm.nex.console.framework.rss.RSSChannel;
import com.ibm.nex.console.preferences.beans.UserRSSFeedSubscription;
import com.ibm.nex.console.preferences.managers.GlobalPreferencesManager;
import com.ibm.nex.console.rss.managers.RSSChannelManager;
import com.sun.syndication.feed.rss.Channel;
import com.sun.syndication.io.FeedException;
import com.sun.syndication.io.WireFeedOutput;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.codec.digest.DigestUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Implements the {@link RSSChannelManager} interface
 * 
 *
 */

public class RSSChannelManagerImpl implements RSSChannelManager 
{

	private static final String RSS_DIR = "rss/";

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Keyed by trimmed subscription URI; a subscription whose URI is not in the map is skipped.
	 */
	private Map<String, RSSChannel> localFeeds;
    private GlobalPreferencesManager globalPreferencesManager;
	
	public Map<String, RSSChannel> getLocalFeeds() {
		return localFeeds;
	}

	public GlobalPreferencesManager getGlobalPreferencesManager() {
		return globalPreferencesManager;
	}

	public void setGlobalPreferencesManager(GlobalPreferencesManager globalPreferencesManager) {
		this.globalPreferencesManager = globalPreferencesManager;
	}

	public void setLocalFeeds(Map<String, RSSChannel> localFeeds) {
		this.localFeeds = localFeeds;
	}

	@Override
	public void getLatestLocalFeedData(List<UserRSSFeedSubscription> userRSSFeedSubscriptions, String localeKey, ItemFilter itemFilter, Locale locale,OutputStream outputStream) 
	{
	    
		List<Channel> channels = new ArrayList<Channel>();
	    
	    for (UserRSSFeedSubscription userFeedSubscription : userRSSFeedSubscriptions)
		{
            // For now this just needs to support local feeds.
			String subscriptionUri = userFeedSubscription.getSubscriptionUri();
			// Trimming here and in getCachedFile lets URIs that differ only by surrounding
			// whitespace share one channel and one cache file.
			RSSChannel rssChannel = localFeeds.get(subscriptionUri.trim());
			
			// An unknown feed is skipped, so the remaining valid feeds are still written.
			if (rssChannel == null)
			{
			    // TODO  Un-subscribe the user from a non existent feed
			    continue;
			}
			
			// Get cached file
			
			File cachedFile = getCachedFile(subscriptionUri.trim(), localeKey,locale);
			// Stays null when the cache file did not exist yet, and that null is what the filter
			// receives.
			Date lastModified = null;

			if (cachedFile.exists())
			{
				lastModified = new Date(cachedFile.lastModified());
			}
			else
			{
				try
				{
					// If creating the file fails, the exception is printed and the feed is still
					// built with a null last-modified date.
					cachedFile.createNewFile();
				}
				catch (IOException ioException)
				{
					ioException.printStackTrace();
				}
			}

			// One filter object is reused for every feed, so its last-modified value is reset each
			// time before createChannel reads it.
			itemFilter.setLastModified(lastModified);
			Channel channel = rssChannel.createChannel(itemFilter);
			
			// Only the description and title are localized
			
	        if (channel.getTitle().equalsIgnoreCase("Configuration feed"))
	        {
	            channel.setTitle(Messages.getString("Configuration.feed.title", locale));
                channel.setDescription(Messages.getString("Configuration.feed.description", locale));
	        }
	        else if (channel.getTitle().equalsIgnoreCase("Services feed"))
            {
                channel.setTitle(Messages.getString("Services.feed.title", locale));
                channel.setDescription(Messages.getString("Services.feed.descriptione", locale));
            }
			channels.add(channel);
			// Touched after the channel is built, so the next request for this feed, localeKey and
			// locale passes this time to the filter.
			cachedFile.setLastModified(new Date().getTime());
		}
		
		// Exceptions from building or writing the XML are printed and not rethrown to the caller.
		try
		{
			writeChannelData(channels,outputStream);
		}
		catch (IOException ioException)
		{
			ioException.printStackTrace();
		}
		catch (FeedException feedException)
		{
			feedException.printStackTrace();
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		
	}

	/**
	 * Write out the aggregated feeds.<br>
	 * 
	 * @param channels
	 * @throws Exception
	 */
	private void writeChannelData(List<Channel> channels,OutputStream outputStream) throws Exception
	{
		WireFeedOutput wireFeedOutput = new WireFeedOutput();
		Document rootDocument = createDocument("feeds");
		
		
		
		for (Channel channel : channels)
		{
			// Each channel is rendered to its own DOM and deep-imported, because a node owned by
			// one Document must go through importNode before another can append it.
			Document feedDocument = wireFeedOutput.outputW3CDom(channel);
			Node element = rootDocument.importNode(feedDocument.getDocumentElement(), true);
			rootDocument.getDocumentElement().appendChild(element);
		}
		writeAggregatedFeeds(rootDocument,outputStream);
	}
	
	/**
	 * Write out the aggregated feeds
	 * 
	 * @param aggregatedFeedDocument th XML document that contains the aggregated feeds 
	 * @throws Exception
	 */
	private void writeAggregatedFeeds(Document aggregatedFeedDocument,OutputStream outputStream) throws Exception
	{

        // Use a Transformer for output
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        // A transformer created without a stylesheet copies the DOM to the stream as XML
        // unchanged.
        Transformer transformer = transformerFactory.newTransformer();
        DOMSource source = new DOMSource(aggregatedFeedDocument);
        
        StreamResult streamResult = new StreamResult(outputStream);
        transformer.transform(source, streamResult);		
	}
	
	/**
	 * Create a XML document with the passed in root node.
	 * 
	 * @param rootElement Root element of the document
	 * @return Initialized document
	 * @throws Exception 
	 */
	private Document createDocument(String rootElement) throws Exception
	{
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
        Document document = builder.newDocument();
        Element root = document.createElement(rootElement);
        document.appendChild(root);
        return document;

	}
	
	/**
	 * 
	 * @param feedURI
	 * @param localeKey
	 * @return the cache file for the feed
	 */
	private File getCachedFile(String feedURI,String localeKey,Locale locale)
	{
	    // For localeKey "admin" and Locale.US this gives /rss/admin/en_US/, which new
	    // File(rootDir, ...) resolves under the temp directory.
	    localeKey = "/" + RSS_DIR + localeKey + "/" + locale.toString() + "/";
	    
	    // Hashing the URI gives a fixed 32-character hex name whatever characters the URI
	    // contains; ".rss" is then appended.
	    String fileName = DigestUtils.md5Hex(feedURI);
		
		fileName = fileName + ".rss";
		File rootDir = new File(globalPreferencesManager.getGlobalPreferences().getTempDirLocation());
		rootDir = new File(rootDir,localeKey);
		// Creates the locale directories on demand, so the caller's createNewFile has a parent
		// directory to write into.
		rootDir.mkdirs();
		return new File(rootDir,fileName);
	}
}
