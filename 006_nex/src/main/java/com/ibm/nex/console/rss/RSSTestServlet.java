/*
 * Serves an HTTP GET that returns the current user's latest local RSS feed data. doGet identifies
 * the user from the request through SecurityUtil and loads that user's preferences. It then passes
 * the subscribed feeds, the user name, an item filter, the request locale and the response output
 * stream to the channel manager. The constructor sets none of the managers; they arrive through
 * setters and must be injected before the first request.
 */
package com.ibm.nex.console.rss;

import com.ibm.nex.console.framework.rss.ItemFilter;
import com.ibm.nex.console.framework.rss.RSSChannel;
import com.ibm.nex.console.preferences.beans.UserPreferences;
import com.ibm.nex.console.preferences.managers.UserPreferencesManager;
import com.ibm.nex.console.rss.managers.RSSChannelManager;
import com.ibm.nex.console.security.util.AuthenticationInfo;
import com.ibm.nex.console.security.util.SecurityUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RSSTestServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
    
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
    
    private RSSChannel configurationRSSChannel;
    
    /**
     * Receives the response output stream as the destination for the feed data it produces.
     */
    private RSSChannelManager rssChannelManager;
    
    /**
     * Looks up stored preferences, including the subscribed feeds, by user name.
     */
    private UserPreferencesManager userPreferencesManager;
    
    public RSSTestServlet() {
        
        super();

    }

	/**
	 * @return the rssChannelManager
	 */
	public RSSChannelManager getRssChannelManager() {
		return rssChannelManager;
	}

	/**
	 * @param rssChannelManager the rssChannelManager to set
	 */
	public void setRssChannelManager(RSSChannelManager rssChannelManager) {
		this.rssChannelManager = rssChannelManager;
	}
	
    /**
     * 
     * @return RSSChannel
     */
    public RSSChannel getConfigurationRSSChannel() {
    
        return configurationRSSChannel;
    }

    /**
     * 
     * @param configurationRSSChannel
     */
    public void setConfigurationRSSChannel(RSSChannel configurationRSSChannel) {
    
        this.configurationRSSChannel = configurationRSSChannel;
    }

    /**
	 * @return the userPreferencesManager
	 */
	public UserPreferencesManager getUserPreferencesManager() {
		return userPreferencesManager;
	}
	
	/**
	 * @param userPreferencesManager the userPreferencesManager to set
	 */
	public void setUserPreferencesManager(UserPreferencesManager userPreferencesManager) {
		this.userPreferencesManager = userPreferencesManager;
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse reponse)
			throws ServletException, IOException {
		
		AuthenticationInfo authenticationInfo = SecurityUtil.getAuthenticationInfo(request);
		String userName = authenticationInfo.getUsername();
		// Preferences are keyed by the authenticated user's name, and the same name is passed on
		// to the channel manager alongside the subscribed feeds.
		UserPreferences userPreferences = userPreferencesManager.getUserPreferences(userName);
		
		// Nothing is written here after the call, so the response body is whatever the manager
		// writes to the output stream.
		rssChannelManager.getLatestLocalFeedData(userPreferences.getUserSubscribedFeeds(), userName, createItemFilter(request), 
				request.getLocale(), reponse.getOutputStream());
		
	}

	/**
	 * Builds a new ItemFilter for each request; no request values are applied to it, so the
	 * manager receives the filter in its default state.
	 */
	private ItemFilter createItemFilter(HttpServletRequest request) {
		ItemFilter itemFilter = new ItemFilter();
		
		
		return itemFilter;
	}
	


}
