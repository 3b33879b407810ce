/*
 * Spring multi-action controller with two REST actions over database driver registrations. The
 * listing action asks the registry for registrations in the database-driver category and turns
 * them into Driver objects through RegistryUtils and the repository manager. It wraps them in a
 * DriverList and renders that with the "xml" view. The delete action resolves each given
 * registration id to repository content and removes it, then writes an XML echo of the ids. Both
 * managers must be injected before either handler runs.
 */
package com.ibm.nex.console.databasedrivers.controller;

import com.ibm.nex.console.framework.webmvc.AbstractBaseMultiActionController;
import com.ibm.nex.console.registry.controller.Driver;
import com.ibm.nex.console.registry.controller.DriverList;
import com.ibm.nex.console.registry.controller.RegistryUtils;
import com.ibm.nex.console.registry.managers.RegistryManager;
import com.ibm.nex.console.registry.managers.RepositoryManager;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.rr.Content;
import com.ibm.nex.rest.client.rr.Registration;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.HtmlUtils;

/**
 * DBDrivers controller which retrieves the database drivers
 * 
 *
 */
public class DBDriversController extends AbstractBaseMultiActionController {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2009";

	private RegistryManager registryManager;
	
	private RepositoryManager repositoryManager;

	public RegistryManager getRegistryManager() {
		return registryManager;
	}

	public void setRegistryManager(RegistryManager registryManager) {
		this.registryManager = registryManager;
	}

	public RepositoryManager getRepositoryManager() {
		return repositoryManager;
	}

	public void setRepositoryManager(RepositoryManager repositoryManager) {
		this.repositoryManager = repositoryManager;
	}

	/**
	 * Method which handles the GET REST call
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ModelAndView
	 * @throws Exception
	 */
	public ModelAndView handleGetDBDrivers(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The kind set is passed empty; only the category set carries the single driver category
		// URI.
		Set<String> kindNames = new HashSet<String>();
		Set<String> categoryNames = new HashSet<String>();
		categoryNames.add("http://www.ibm.com/category/DatabaseDriver");
		List<Registration> registrations = null;
		try {
			registrations = registryManager.getRegistrations(null, kindNames, categoryNames);
		} catch (HttpClientException e) {
			// Registry failures are logged and rethrown, so no partial driver list is ever
			// rendered.
			warn("handleGetDBDrivers HttpClientException Occurred while retrieving registrations", new Object[] {e});
            throw e;
		} catch (IOException e) {
			warn("handleGetDBDrivers IOException Occurred while retrieving registrations", new Object[] {e});
            throw e;
		}
		
		List<Driver> drivers = null;
		try {
			// A registration URI that cannot be turned into a URL surfaces as
			// MalformedURLException, logged at debug level and rethrown.
			drivers = RegistryUtils.getDatabaseDrivers(registrations, repositoryManager);
		} catch (MalformedURLException e) {
			debug("handleGetDBDrivers Exception Occurred while retrieving Database Drivers", new Object[] {e});
            throw e;
		}

		DriverList driverList = new DriverList();
		driverList.setDriver(drivers);

		Map<String, Object> modelMap = new HashMap<String, Object>();
		modelMap.put("model", driverList);

		return new ModelAndView("xml", modelMap);
	}

	/**
	 * Method which deletes the database drivers
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ModelAndView
	 * @throws Exception
	 */
	public ModelAndView handleDeleteDBDrivers(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
	    // Comma-separated registration ids, e.g. "a,b" yields two ids; an absent parameter leaves
	    // ids null and split throws NullPointerException.
	    String ids = request.getParameter("dbDriverNames");
	    String[] idSet = ids.split(",");
	    
        for (String id : idSet) {
            try {
				Registration registration = registryManager.getRegistration(id);
                // Name and version are read from the query parameters of the registration URI.
                Properties urlProperties = RegistryUtils.parseURLParameters(new URL(registration.getUri()));
                
                String name = urlProperties.getProperty("name");
                // The name is stored percent-encoded in the URI, so "my%20driver" becomes "my
                // driver"; the version is used as it stands.
                name = URLDecoder.decode(name, "UTF-8");
                
                String version = urlProperties.getProperty("version");
                
                Content content = repositoryManager.getContentByNameAndVersion(name, version);
                // Removal happens per id inside the loop, so a failure on a later id leaves
                // earlier contents already removed.
                repositoryManager.removeContent(content.getId());
            }
            catch(HttpClientException exception)
            {
                exception.printStackTrace();
                throw exception;
            }
            catch(IOException exception)
            {
                exception.printStackTrace();
                throw exception;
            }
        }
        
	    formatResponseHeader(response);
        // The raw ids are HTML-escaped before going into the attribute, so quotes or angle
        // brackets cannot break the XML.
        String resultAsXML = new StringBuilder("<result ids='").append(HtmlUtils.htmlEscape(ids)).append("'></result>").toString();
        response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));
        
		// Returning null means no view is rendered, because the response body has already been
		// written.
		return null;
	}
}
