/*
 * Manages licenses on management servers by handing each call to an HTTP license client, cached
 * per server URL. Clients come either from addLicenseClient or, on a cache miss, from the client
 * factory, which must be set before such a miss. Adding or removing a license first posts an RSS
 * feed item through the feed item provider and then calls the remote client. If the remote call
 * fails, the feed item has already been posted. Both add and remove need the feed item provider to
 * be set first.
 */
package com.ibm.nex.console.licensing.managers.impl;

import com.ibm.nex.console.clients.DefaultClientFactory;
import com.ibm.nex.console.framework.rss.FeedItemProvider;
import com.ibm.nex.console.licensing.managers.LicenseManager;
import com.ibm.nex.console.rss.provider.impl.ItemInformation;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.lic.HttpLicenseClient;
import com.ibm.nex.rest.client.lic.License;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

/**
 * License manager that uses the REST license clients of the management servers.
 *
 */
public class LicenseManagerImpl implements LicenseManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    private DefaultClientFactory clientFactory;
	private HashMap<String, HttpLicenseClient> licenseClients=new HashMap<String, HttpLicenseClient>();
	private FeedItemProvider feedItemProvider;
   
	public FeedItemProvider getFeedItemProvider() {
		return feedItemProvider;
	}
	public void setFeedItemProvider(FeedItemProvider feedItemProvider) {
		this.feedItemProvider = feedItemProvider;
	}

	/**
	 * A client registered here is returned by later lookups for the same URL, so the factory is
	 * never used for that URL; registering the URL again replaces the earlier client.
	 */
	public void addLicenseClient(String managementServerUrl, HttpLicenseClient licenseClient){
		this.licenseClients.put(managementServerUrl, licenseClient);
	}

	public void init(){
		
	}
	 public HttpLicenseClient getHttpLicenseClient(String url){
		 HttpLicenseClient licenseClient=licenseClients.get(url);
		 if(licenseClient==null){
			 // clients are cached under the server url, not the license url
			 licenseClient=clientFactory.getClientFactory().createLicenseClient(url + "/license");
			 licenseClients.put(url, licenseClient);
		 }
		 return licenseClient;
	 }
	 public void setClientFactory(DefaultClientFactory clientFactory){
		 this.clientFactory = clientFactory;
	 }
	 public DefaultClientFactory getClientFactory(){
		 return this.clientFactory;
	 }
	 
	 public License getLicense(String uri) throws HttpClientException, IOException{
		 return getHttpLicenseClient(uri).getLicense();
	 }
	/**
	 * licenseKey fills both the feed item's title and description arguments and is also the key
	 * sent to the server, together with the current time and the file bytes wrapped in a stream.
	 */
	public void addLicense(String licenseKey, byte[] licenseFile, String url) throws Exception{
		
		ItemInformation item = new ItemInformation();
		item.setDescriptionKey("RSS.addLicenseDescription");
		item.setDescriptionArgs(new String[] {licenseKey});
		item.setTitleKey("RSS.addLicenseTitle");
		item.setTitleArgs(new String[]{licenseKey});
		item.setPubDate(new Date().getTime());
		this.feedItemProvider.addItem(item);
		getHttpLicenseClient(url).setLicense(licenseKey, new Date(),new ByteArrayInputStream(licenseFile));
	}

	public void removeLicense (String uri) throws HttpClientException, IOException
	{
		ItemInformation item = new ItemInformation();
		
		item.setDescriptionKey("RSS.removeLicenseDescription");
		item.setDescriptionArgs(new String[] {uri});
		item.setPubDate(new Date().getTime());
		item.setTitleKey("RSS.removeLicenseTitle");
		item.setTitleArgs(new String[]{uri});
		// Only the remove item gets an explicit severity; the add item keeps whatever default
		// ItemInformation has.
		item.setSeverity(ItemInformation.SEVERITY.Info);
		this.feedItemProvider.addItem(item);

		this.getHttpLicenseClient(uri).removeLicense();
	}
}
