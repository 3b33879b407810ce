package com.ibm.nex.console.ms.controller;

import com.ibm.nex.console.framework.webmvc.AbstractBaseMultiActionController;
import com.ibm.nex.console.ms.beans.ManagementServerInfo;
import com.ibm.nex.console.ms.managers.MgmtSvrManager;
import com.ibm.nex.console.registry.managers.RegistryManager;
import com.ibm.nex.console.services.managers.ServiceManager;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.rr.Registration;
import com.ibm.nex.rest.client.service.management.DeploymentStatus;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * 
 * A class for handling requests for Management Server configuration
 * 
 *
 */
public class MgmtSvrController extends AbstractBaseMultiActionController { 

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2007, 2008, 2009";

	private MgmtSvrManager mgmtSvrManager; 
	
	private ServiceManager serviceManager;
	
	private RegistryManager registryManager;
	
	/**
	 * @return the mgmtSvrManager
	 */
	public MgmtSvrManager getMgmtSvrManager() {
		return mgmtSvrManager;
	}

	/**
	 * @param msManger the mgmtSvrManager to set
	 */
	public void setMgmtSvrManager(MgmtSvrManager msManger) {
		this.mgmtSvrManager = msManger;
	} 
	
	/**
	 * @return the serviceManager
	 */
	public ServiceManager getServiceManager() {
		return serviceManager;
	}

	/**
	 * @param serviceManager the serviceManager to set
	 */
	public void setServiceManager(ServiceManager serviceManager) {
		this.serviceManager = serviceManager;
	}


	/**
	 * @return the registryManager
	 */
	public RegistryManager getRegistryManager() {
		return registryManager;
	}

	/**
	 * @param registryManager the registryManager to set
	 */
	public void setRegistryManager(RegistryManager registryManager) {
		this.registryManager = registryManager;
	}

	/**
	 * Return a list of configured Management Servers
	 * 
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView handleGetConfigedMs(HttpServletRequest request,
			HttpServletResponse response) {
 
		// For each configured server, deployments are queried and the server is pinged one after
		// another. Each unreachable server can add up to the connect timeout to the response time.
		List<ManagementServerInfo> msList = mgmtSvrManager.getConfigedServers();
		
		List<MgmtSvrData> msConfigurations = new ArrayList<MgmtSvrData> ();
		
		//create a MgmtSvrData bean that can be serialized to XML
		for (ManagementServerInfo msInfo: msList){ 
			MgmtSvrData msData = new MgmtSvrData();
			msData.setCanonicalName(msInfo.getCanonicalName());
			msData.setMsUri(msInfo.getMsUri());		

			//check number of services assigned to management server.  Returns null
			//if no services
			List<DeploymentStatus> serviceList = serviceManager.
				getAllDeploymentStatuses(msInfo.getMsUri());
		
			// A null deployment list means no services, so it is reported as a count of zero.
			if (serviceList != null){
				msData.setServiceCount(serviceList.size());
			} else {
				msData.setServiceCount(0);
			} 
			
			msData.setMsId(msInfo.getMsId());
			
			boolean isRunning = checkifMsRunning(msInfo.getMsUri());
			
			msData.setRunning(isRunning);
			
			msConfigurations.add(msData);
		}
		
		MgmtSvrDataList msDataList = new MgmtSvrDataList();
		msDataList.setMsDataList(msConfigurations);
		
		Map<String, Object> modelMap = new HashMap<String, Object>();
		modelMap.put("model", msDataList);
		
		return new ModelAndView("xml", modelMap);  
	}
	
	/**
	 * A method to check if a management server is up and running
	 * 
	 * @param managementServerURL a URL string
	 * @return true if the server pings, otherwise false
	 */
	private boolean checkifMsRunning(String managementServerURL)
	{
		
		if (managementServerURL == null){
			return false;
		}
		
		// add the relative path onto the management server URL
		URL url = null;
		String testURL = managementServerURL;
		try{
			// make sure url ends with '/', and concatenate that managements rest.
			// /registry/registrations path.
			if (!testURL.endsWith("/"))
				testURL += "/";
			testURL += "registry/registrations";
			url = new URL (testURL);
		} catch (MalformedURLException ex){
			return false;
		}
		
		// validate that the URL is well formed
		if (url == null){
			return false;
		}
		
		URLConnection urlConnection = null;
		
		try {
			
			info("Pinging management server at URL: " + testURL +"(timeout=100ms)");
			urlConnection = url
					.openConnection();  
			
			urlConnection.setConnectTimeout(1000);
			
			// now get the content - any exceptions thrown here indicate the service 
			// is down
			urlConnection.getContent();
			
			info("Ping success.");
			
		} catch (IOException e) {
			// Any IOException counts as down. For HTTP URLs this includes an error status, which
			// is reported as an IOException when the content is read.
			warn("Ping failure.");
			return false;
		}  

		return true;
	}

	/**
	 * A method to add a Management server configuration
	 * 
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception exception in case storage layer throws exception.
	 */
	public ModelAndView handleAddMsConfig(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		// retrieve all the parameters from HTTP Servlet Request-
		// some parameters can be omitted 
		String canonicalName = request.getParameter("msCanonicalName");
		String uri = request.getParameter("msUri");

		// pass the parameters as a Management Server Info
		ManagementServerInfo msInfo = new ManagementServerInfo();
		msInfo.setCanonicalName(canonicalName);
		msInfo.setMsUri(uri);		

		// The response is built from the values returned by the manager, but the service count is
		// looked up by the URI as sent in the request.
		ManagementServerInfo newMsInfo = mgmtSvrManager.addMsConfig(msInfo);

		MgmtSvrDataList msDataList = new MgmtSvrDataList();

		List<MgmtSvrData> msConfigurations = new ArrayList<MgmtSvrData> ();
		MgmtSvrData msData = new MgmtSvrData();
		msData.setCanonicalName(newMsInfo.getCanonicalName());
		msData.setMsUri(newMsInfo.getMsUri());	
		List<DeploymentStatus> serviceList = serviceManager.
			getAllDeploymentStatuses(msInfo.getMsUri());
		msData.setServiceCount(serviceList != null ? serviceList.size() : 0);		
		msData.setMsId(newMsInfo.getMsId());
		boolean isRunning = checkifMsRunning(newMsInfo.getMsUri());
		msData.setRunning(isRunning);		
		msConfigurations.add(msData);
		
		msDataList.setMsDataList(msConfigurations);
		
		Map<String, Object> modelMap = new HashMap<String, Object>();
		modelMap.put("model", msDataList);
		
		return new ModelAndView("xml", modelMap); 
	
	}
	
	/**
	 * Lists registrations in the management server category whose URI does not match any
	 * configured server.
	 */
	public ModelAndView handleGetUnconfigedMs(HttpServletRequest request,
			HttpServletResponse response) throws HttpClientException, Exception{
		
		//get a list of configured management servers
		List<ManagementServerInfo> configuredMsList = mgmtSvrManager.getConfigedServers();
		// an empty list of unconfigured management servers
		List<MgmtSvrData> unconfiguredMsList = new ArrayList<MgmtSvrData>();	
		// the list bean to send back as an XML response
		MgmtSvrDataList msDataList = new MgmtSvrDataList();
		
		// construct the set of category names (typically the category 
		// is the namespace)
        Set<String> kindNames = new HashSet<String>();
        Set<String> categoryNames = new HashSet<String>();
        
        // the category under which management servers are registered
        categoryNames.add("http://www.ibm.com/category/ManagementServer");

        //get a list of registrations
        List<Registration> registrations =
                registryManager.getRegistrations(null, kindNames, categoryNames);

        //iterate through the registrations list - identify unconfigured MS registrations
        // by comparing the URI of each registration with the configured MS URIs
        for(Registration aRegistration: registrations){
        	boolean match = false;
        	for(ManagementServerInfo msInfo: configuredMsList){
        		if(aRegistration.getUri().equals(msInfo.getMsUri())){
        			match = true;
        			break;
        		}
        	}
        	
        	// lastly, we cannot add duplicates---a user may register
        	// two identical MS's to the registry.  Consider only
        	// the first one
        	if(!match){

        		// if we reached here, then it the uri not matched.
        		MgmtSvrData unconfigedMs = new MgmtSvrData();
        		// Entries carry only the URI. The id, name, service count and running flag keep
        		// their defaults: 0, null, 0 and false.
        		unconfigedMs.setMsUri(aRegistration.getUri());
        		// Registry duplicates are reduced to the first occurrence of each URI.
        		if(!isUrlInList(unconfiguredMsList, aRegistration.getUri())){
        			unconfiguredMsList.add(unconfigedMs);
        		}
        	}        	
        }
        
        msDataList.setMsDataList(unconfiguredMsList);
        Map<String, Object> modelMap = new HashMap<String, Object>();
        modelMap.put("model", msDataList);		
		return new ModelAndView("xml", modelMap); 
		
	}
	
	/**
	 * A method to determine if an URL is in a list
	 * 
	 * @param msDataList A List of Management Server URLS
	 * @param url a URL pointing to a management server
	 * @return true if the URL is in the list, otherwise false
	 */
	private Boolean isUrlInList(List<MgmtSvrData> msDataList, String url){
		// The url argument must not be null, since it is the receiver of equals.
		for(MgmtSvrData msData: msDataList){
			if (url.equals(msData.getMsUri()))
				return true;
		}
		return false;
	}
	
	/**
	 * A method for deleting a management server configuration 
	 * 
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ModelAndView handleDeleteMsConfig(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		// retrieve all the parameters from HTTP Servlet Request-
		// some parameters can be omitted 
		String canonicalName = request.getParameter("msCanonicalName");
		String uri = request.getParameter("msUri");
		// msId is only echoed back so the GUI can tell which entry was removed. The delete call
		// receives just the name and URI.
		String id = request.getParameter("msId");
		
		// put the parameters in to a management server info
		ManagementServerInfo msInfo = new ManagementServerInfo();		
		msInfo.setCanonicalName(canonicalName);
		msInfo.setMsUri(uri);		
		
		mgmtSvrManager.delete(msInfo);
		
		// return the ID as a response to the GUI
		formatResponseHeader(response);
		
		// A missing msId is escaped into the text "null". Unlike the MDS responses, this body has
		// no XML declaration.
		String idAsXML = "<id>" + escapeXml(id) + "</id>";
		
		response.getOutputStream().write(
		(idAsXML).getBytes("UTF-8"));
		
		return null;		 
	}
	
	/**
	 * A method for updating a management server configuration
	 * 
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ModelAndView handleUpdateMsConfig(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		// retrieve all the parameters from HTTP Servlet Request-
		// some parameters can be omitted 
		String canonicalName = request.getParameter("msCanonicalName");
		String uri = request.getParameter("msUri");

		// pass the parameters as a Management Server Info
		ManagementServerInfo msInfo = new ManagementServerInfo();
		msInfo.setCanonicalName(canonicalName);
		msInfo.setMsUri(uri);		

		// As in handleAddMsConfig, the fields come from the returned record while the service
		// count uses the request URI.
		ManagementServerInfo newMsInfo = mgmtSvrManager.update(msInfo);

		MgmtSvrDataList msDataList = new MgmtSvrDataList();

		List<MgmtSvrData> msConfigurations = new ArrayList<MgmtSvrData> ();
		MgmtSvrData msData = new MgmtSvrData();
		msData.setCanonicalName(newMsInfo.getCanonicalName());
		msData.setMsUri(newMsInfo.getMsUri());	
		List<DeploymentStatus> serviceList = serviceManager.
			getAllDeploymentStatuses(msInfo.getMsUri());
		msData.setServiceCount(serviceList != null ? serviceList.size() : 0);		
		msData.setMsId(newMsInfo.getMsId());
		boolean isRunning = checkifMsRunning(newMsInfo.getMsUri());
		msData.setRunning(isRunning);		
		msConfigurations.add(msData);
		
		msDataList.setMsDataList(msConfigurations);
		
		Map<String, Object> modelMap = new HashMap<String, Object>();
		modelMap.put("model", msDataList);
		
		return new ModelAndView("xml", modelMap); 
		
		 
	}

	/**
	 * Escapes a value for use as XML text content.
	 */
	private static String escapeXml(String value) {
		// The ampersand goes first so entities from later replacements are not escaped again. A
		// null value becomes the text "null".
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
	}

}
