/*
 * Collects the servers a user can choose from and answers questions about them. getRSIServerList
 * always starts with a local entry. It then reads a host and port from the instance preferences,
 * probes that address with isOCMRunning, and only then fetches the server registrations. The name
 * lookups build on that list, and each call re-reads the preferences and contacts the server
 * again, because nothing is cached. isServerFileValid separately asks a server's configuration
 * endpoint whether a file path is valid.
 */
package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.rest.client.proxy.config.HttpProxyConfigurationClient;
import com.ibm.nex.rest.client.server.registration.HttpServerRegistrationClient;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.Preferences;

public class RSIServerHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	public static List<ServerRegistration> getRSIServerList() {
		List<ServerRegistration> serverList = new ArrayList<ServerRegistration>();
		
		// add in a local entry that doesn't come from the server
		ServerRegistration local = new ServerRegistration();
		// Only the display name is set on the local entry, so it stays first in every returned
		// list.
		local.setServerName(Messages.TransformRequestToServiceWizard_LocalObject);
		
		serverList.add(local);
		
		// get the connection properties from persistence
		Preferences node = new InstanceScope().getNode("com.ibm.nex.design.dir.ui");
		// Both values default to an empty string when the preference is absent.
		String host = node.get("DSIHost", ""); //$NON-NLS-1$ //$NON-NLS-2$
		String port = node.get("DSIPort", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		// must check that the Host + Port have a valid server behind them		
		if (host == null || host.isEmpty() || port == null || port.isEmpty()){
			return serverList;
		}
		
		String dsi_url = String.format("http://%s:%s/ocm/rest/server", host, port);    		//$NON-NLS-1$
   	
    		// The probe connects with a two-second timeout, so an unreachable host returns the
    		// local-only list quickly instead of calling the registration client.
    		if (!isOCMRunning(dsi_url)){
    			return serverList;
    		}
    		
		HttpServerRegistrationClient serverRegistrationClient = DesignDirectoryUI.getDefault().getHttpClientFactory().createServerRegistrationClient(dsi_url);
	    	try {
				// A null result adds nothing. Client or I/O failures are logged, and the list
				// still holds the local entry.
				List<ServerRegistration> tempList = serverRegistrationClient.getServerRegistrations();
				if (tempList != null){
					serverList.addAll(tempList);
				}
			} catch (HttpClientException e) {
				DesignDirectoryUI.getDefault().logException(e);				
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().logException(e);	
			}
    		
    		
		return serverList;
	}
	
	/**
	 * Test that a service file is valid for a server
	 * 
	 * @param server The server whose rsi service validates the file
	 * @param filePath The service file to test
	 * @return true if the file is valid
	 */
	public static boolean isServerFileValid(
			ServerRegistration server,
			String filePath){

		// A null RSI URL returns false without any request.
		if (server.getRsiUrl() == null){
			return false; // rsiUrl null = cannot validate locally
		}
		HttpProxyConfigurationClient proxyConfigClient = 
			DesignDirectoryUI.getDefault().
				getHttpClientFactory().
					createProxyConfigurationClient(
							server.getRsiUrl() + "/configuration"); //$NON-NLS-1$
		try {
			// An HttpClientException counts as invalid and returns false.
			return proxyConfigClient.isFileValid(filePath);
		} catch (HttpClientException e) {
			return false;
		}
	}
	
	/**
	 * Returns the index of the first entry whose name equals serverName. When none matches it
	 * returns 0, the slot the local entry holds in a list from getRSIServerList.
	 */
	public static int getSelectedServer(String serverName, List<ServerRegistration> servers) {
		
		for (int i = 0; i < servers.size(); i++) {
			if (servers.get(i).getServerName().equals(serverName))
				return i;
		}
		return 0;
		
	}
	
	/**
	 * Fetches a fresh list, which can mean a network round trip, and returns the first entry with
	 * that name, or null.
	 */
	public static ServerRegistration getServerByName(String serverName){
		List<ServerRegistration> servers = getRSIServerList();
		for (ServerRegistration server : servers) {
			if (server.getServerName().equals(serverName)) {
				return server;
			}
		}
		return null;
	}
	
	public static boolean isOCMRunning(String serverURL){
		try {
			if (serverURL == null){
				return false;
			}
			String ocmURL = "";			
		    int endIndex = serverURL.indexOf("/ocm/");
		    if ( endIndex != -1)  
		    {
		    	ocmURL = serverURL.substring(0, endIndex + 5);
		    }		
			// When "/ocm/" is absent, ocmURL stays empty and the URL constructor throws
			// MalformedURLException. That is an IOException, so the method returns false.
			URL url = new URL(ocmURL);			
			URLConnection urlConnection = url.openConnection();
			urlConnection.setConnectTimeout(2000); // Set connect time out to 2 seconds
			urlConnection.setRequestProperty("Accept", "text/xml");
			// Fetching the content forces a real request. An I/O failure here, such as a refused
			// connection or a timeout, makes the method return false.
			urlConnection.getContent();
			// Each stream close has its own catch, so a failure while closing never changes the
			// true result.
			try {urlConnection.getOutputStream().close();} catch(Exception e){/*swallow*/}
			try {urlConnection.getInputStream().close();} catch(Exception e){/*swallow*/}
			return true;
		} catch (IOException e) {
			return false;
		}		
	}
	
	public static boolean isOCMRunning(String host, String port){
		String url = String.format("http://%s:%s/ocm/", host,port);
		return isOCMRunning(url);
	}
	
	/**
	 * Returns the names in the same order as getRSIServerList, with the local entry's name first.
	 */
	public static List<String> getRSIServerListNames() {
		
		List<ServerRegistration> serverList = getRSIServerList();
		
		List<String> serverNames = new ArrayList<String>();
		
		for (ServerRegistration server : serverList) {
			serverNames.add(server.getServerName());
		}
		
		return serverNames;
	}
	
}
