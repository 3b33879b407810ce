/*
 * Handles console requests for a service registry and returns each result in a model under the key
 * "model" for the "xml" view. Deletion is the exception: it writes its XML reply straight to the
 * response. Category names travel in two forms, localized labels from Messages and category URIs:
 * RegistryUtils.getNamesSet turns labels into URIs, and handleGetCategories turns URIs back into
 * labels. The three managers are injected through setters and must be set before any handler runs.
 * HttpClientException and IOException failures are rethrown as RegistryException, with a localized
 * prefix before the caught message and with the caught exception's cause passed on.
 */
package com.ibm.nex.console.registry.controller;

import com.ibm.nex.console.framework.i18n.Messages;
import com.ibm.nex.console.framework.webmvc.AbstractBaseMultiActionController;
import com.ibm.nex.console.registry.managers.RegistryManager;
import com.ibm.nex.console.registry.managers.RepositoryManager;
import com.ibm.nex.console.services.managers.ServiceManager;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.rest.client.rr.Category;
import com.ibm.nex.rest.client.rr.Content;
import com.ibm.nex.rest.client.rr.Kind;
import com.ibm.nex.rest.client.rr.Registration;
import com.ibm.nex.rest.client.service.management.DeploymentStatus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class RegistryController extends AbstractBaseMultiActionController {
	
	public static final String COPYRIGHT = "© Copyright Example Corp. 2008, 2009";

	/**
	 * Source of categories, kinds and registrations, and the target of registration removal.
	 */
	private RegistryManager registryManager;
	
	/**
	 * Finds and removes repository content by name and version, both for service details and when
	 * a driver or service registration is deleted.
	 */
	private RepositoryManager repositoryManager;
	
	/**
	 * Supplies the deployment statuses for a registration URL, which become child nodes in
	 * getDataNodesForRegistrations.
	 */
	private ServiceManager serviceManager;
	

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

	public ServiceManager getServiceManager() {
		return serviceManager;
	}

	public void setServiceManager(ServiceManager serviceManager) {
		this.serviceManager = serviceManager;
	}
	
	/**
	 * Builds one tree node for each known category, labelled in the request's locale and given a
	 * fixed id: ManagementServer 0, OptimService 1, DatabaseDriver 2, Proxy 4. A category with any
	 * other name is dropped, including the WebService URI that getNamesSet can produce. Nodes keep
	 * the order in which the registry returns the categories.
	 */
	public ModelAndView handleGetCategories(HttpServletRequest request, 
			HttpServletResponse response) throws RegistryException {
		
		List<Category> categories = null;
		DataNodeList dataNodeList = null;
		
		try {
			categories = registryManager.getCategories();
			List<DataNode> dataNodes = new ArrayList<DataNode>();
			
			for(Category category : categories) {
				DataNode treeItem = new DataNode();
				
				if(category.getName().equals("http://www.ibm.com/category/ManagementServer")) {
					treeItem.setName(Messages.getString("management.servers", request.getLocale()));
					treeItem.setId("0");	// NOSONAR
					dataNodes.add(treeItem);
				} else if(category.getName().equals("http://www.ibm.com/category/Proxy")) {
					treeItem.setName(Messages.getString("registry.proxies", request.getLocale()));
					treeItem.setId("4");	// NOSONAR
					dataNodes.add(treeItem);
				} else if(category.getName().equals("http://www.ibm.com/category/OptimService")) {
					treeItem.setId("1");	// NOSONAR
					treeItem.setName(Messages.getString("optim.services", request.getLocale()));
					dataNodes.add(treeItem);
				} else if(category.getName().equals("http://www.ibm.com/category/DatabaseDriver")) {
					treeItem.setName(Messages.getString("database.drivers", request.getLocale()));
					treeItem.setId("2");	// NOSONAR
					dataNodes.add(treeItem);
				}
			}
			
			dataNodeList = new DataNodeList();
			dataNodeList.setDataNode(dataNodes);

			
		} catch (HttpClientException e) {
			RegistryException registryException =  new RegistryException(Messages.getString("get.categories.failed") + e.getMessage(), e.getCause());
			throw registryException;
		} catch (IOException e) {
			RegistryException registryException =  new RegistryException(Messages.getString("get.categories.failed") + e.getMessage(), e.getCause());
			throw registryException;
		}
		
		Map<String, Object> modelMap = new HashMap<String, Object>();
		modelMap.put("model", dataNodeList);
		return new ModelAndView("xml", modelMap);
	}
	
	/**
	 * Passes the registry's kind list unchanged into a RegistryKindList, whose root element is
	 * named kindList.
	 */
	public ModelAndView handleGetKinds(HttpServletRequest request,
			HttpServletResponse response) throws RegistryException {
		
		List<Kind> kinds = null;
		
		
		try {
			kinds = registryManager.getKinds();
		} catch (HttpClientException e) {
			RegistryException registryException =  new RegistryException(Messages.getString("get.kinds.failed") + e.getMessage(), e.getCause());
			throw registryException;
		} catch (IOException e) {
			RegistryException registryException =  new RegistryException(Messages.getString("get.kinds.failed") + e.getMessage(), e.getCause());
			throw registryException;
		}
		
		RegistryKindList registryKind = new RegistryKindList();
		registryKind.setRegistryKind(kinds);

		Map<String, Object> modelMap = new HashMap<String, Object>();
		
		modelMap.put("model", registryKind);
		return new ModelAndView("xml", modelMap);
	}
	
	/**
	 * Reads uri, kindNames and categoryNames from the request. Both name parameters are
	 * comma-separated localized labels that getNamesSet maps to category URIs, dropping unknown
	 * labels. The reply shape depends on the category set: drivers give a DriverList, services
	 * give a ServiceDataList, and anything else gives a DataNodeList of hosts with their deployed
	 * services.
	 */
	public ModelAndView handleGetRegistrations(HttpServletRequest request, 
			HttpServletResponse response) throws RegistryException, UnsupportedEncodingException {
		
		String uri = request.getParameter("uri");
		String requestKindNames = request.getParameter("kindNames");
		Set<String> kindNames = RegistryUtils.getNamesSet(requestKindNames, request.getLocale());
		String requestCategoryNames = request.getParameter("categoryNames");
		Set<String> categoryNames = RegistryUtils.getNamesSet(requestCategoryNames, request.getLocale());
		List<DataNode> dataNodes = null;
		
		try {
			// With no recognised category label, the query falls back to management servers, so a
			// missing or empty categoryNames parameter lists management servers.
			if(categoryNames.isEmpty()) {
				categoryNames.add("http://www.ibm.com/category/ManagementServer");
			}
			List<Registration> registrations = registryManager.getRegistrations(uri, kindNames, categoryNames);
			
			dataNodes =  null;
			
			// The checks run in a fixed order, so a set holding both DatabaseDriver and
			// OptimService is answered only as drivers. Passing null as the repository manager
			// makes every driver report its content as available.
			if(categoryNames.contains("http://www.ibm.com/category/DatabaseDriver")) {
				List<Driver> drivers = RegistryUtils.getDatabaseDrivers(registrations, null);
				DriverList driverList = new DriverList();
				driverList.setDriver(drivers);
				
				Map<String, Object> modelMap = new HashMap<String, Object>();
				modelMap.put("model", driverList);
				return new ModelAndView("xml", modelMap);

			} else if(categoryNames.contains("http://www.ibm.com/category/OptimService")) {
				List<ServiceData> serviceList = RegistryUtils.getServiceDataList(registrations);
				
				ServiceDataList serviceDataList = new ServiceDataList();
				serviceDataList.setServiceData(serviceList);

				Map<String, Object> modelMap = new HashMap<String, Object>();
				modelMap.put("model", serviceDataList);
				return new ModelAndView("xml", modelMap);
			} else if(categoryNames.contains("http://www.ibm.com/category/Proxy")) {
				
				// Proxy registrations take the same host-node path as the default branch below.
				dataNodes = getDataNodesForRegistrations(registrations);
			} else {				
				dataNodes = getDataNodesForRegistrations(registrations);
			}
			
		} catch (HttpClientException e) {
			RegistryException registryException =  new RegistryException(Messages.getString("get.registration.failed") + e.getMessage(), e.getCause());
			throw registryException;
		} catch (MalformedURLException e) {
			RegistryException registryException =  new RegistryException(Messages.getString("get.registration.failed") + e.getMessage(), e.getCause());
			throw registryException;
		} catch (IOException e) {
			RegistryException registryException =  new RegistryException(Messages.getString("get.registration.failed") + e.getMessage(), e.getCause());
			throw registryException;
		}
		
		DataNodeList dataNodeList = new DataNodeList();
		dataNodeList.setDataNode(dataNodes);
		
		Map<String, Object> modelMap = new HashMap<String, Object>();
		modelMap.put("model", dataNodeList);
		return new ModelAndView("xml", modelMap);
	}

	/**
	 * Makes one node per registration, named after the host of its URI and given the registration
	 * id. It then asks the service manager for every deployment status at that full URL and adds
	 * one child per status, named after the deployed service. A null status list leaves the node
	 * with no child list. Example: a registration on host srv1 with two deployments gives node
	 * srv1 with two children. A URI that is not a valid URL throws MalformedURLException, which
	 * ends the whole request.
	 */
	public List<DataNode> getDataNodesForRegistrations(List<Registration> registrations) throws HttpClientException, IOException {
		List<DataNode> items = new ArrayList<DataNode>();
		
		for(Registration registration : registrations) {
			URL url = new URL(registration.getUri());
			
			DataNode item = new DataNode();
			item.setName(url.getHost());
			item.setId(registration.getId());
			
			List<DeploymentStatus> deployList = serviceManager.getAllDeploymentStatuses(url.toString());
			
			if(deployList != null) {
				List<DataNode> children = new ArrayList<DataNode>(); 
				for(DeploymentStatus deploymentStatus : deployList) {
					DataNode childDataNode = new DataNode();
					childDataNode.setName(deploymentStatus.getDeploymentDescriptor().getServiceName());
					children.add(childDataNode);
				}
				item.setDataNode(children);
			} else {
				item.setDataNode(null);
			}
			items.add(item);
		}

		return items;
	}
	
	
	/**
	 * Looks up repository content by the serviceName and version parameters and returns it as a
	 * one-element ServiceDataList holding id, name, content type and version text. When no content
	 * matches, it raises a RegistryException that names the service.
	 */
	public ModelAndView handleGetServiceDetails(HttpServletRequest request,
			HttpServletResponse response) throws RegistryException {
		
		String serviceName = request.getParameter("serviceName");
		String version = request.getParameter("version");
		
		Map<String, Object> modelMap = null;
		ServiceDataList list = null;
		
		try {
			Content content = repositoryManager.getContentByNameAndVersion(serviceName, version);
			if(content == null) {
				String[] args =  {serviceName};
				throw new RegistryException(Messages.getString("get.service.details.failed", args), null);
			}
			ServiceData serviceData= new ServiceData();
			serviceData.setId(content.getId());
			serviceData.setServiceName(content.getName());
			serviceData.setType(content.getContentType());
			Version contentVersion = content.getVersion();
			serviceData.setVersion(contentVersion.toString());
			
			modelMap = new HashMap<String, Object>();			
			
			list = new ServiceDataList();
			List<ServiceData> serviceDataList = new ArrayList<ServiceData>();
			serviceDataList.add(serviceData);
			list.setServiceData(serviceDataList);
			
		} catch (HttpClientException e) {
			String[] args =  {serviceName};
			RegistryException registryException =  new RegistryException(Messages.getString("get.service.details.failed", args) + e.getMessage(), e.getCause());
			throw registryException;
		} catch (IOException e) {
			String[] args =  {serviceName};
			RegistryException registryException =  new RegistryException(Messages.getString("get.service.details.failed", args) + e.getMessage(), e.getCause());
			throw registryException;
		}
		
		modelMap.put("model", list);
		
		return new ModelAndView("xml", modelMap);
	}
	
	/**
	 * Deletes each registration listed in the comma-separated registrationIds parameter and writes
	 * back a result element with the deleted ids joined by commas. For the driver or service
	 * category, matching repository content is removed first, keyed by the name and version in the
	 * registration URI; other categories remove only the registration. The first failure ends the
	 * loop: ids handled before it stay deleted, the rest are untouched, and no result is written.
	 */
	public void handleDeleteRegistrations(HttpServletRequest request,
			HttpServletResponse response) throws RegistryException {
		
		String ids = request.getParameter("registrationIds");
		String categoryName = request.getParameter("categoryNames");

		// Duplicate ids collapse in the set, and the HashSet decides the order, so the result
		// order need not match the request order.
		Set<String> idSet = RegistryUtils.getIDSet(ids);
		
		StringBuilder resultString = new StringBuilder();
		
		for(String id : idSet) {
			try {
				Registration registration = registryManager.getRegistration(id);
				
				// categoryNames is compared here with the localized label, not a category URI, so
				// the label must come from the same locale as this request.
				if(categoryName != null && categoryName.equals(Messages.getString("database.drivers", request.getLocale()))) {
					URL url = new URL(registration.getUri());
					Properties properties = RegistryUtils.parseURLParameters(url);
					String name = properties.getProperty("name");
					String version = properties.getProperty("version");
					// Missing content is not an error, and the registration is still removed.
					Content content = repositoryManager.getContentByNameAndVersion(name, version);
					if(content != null) {
						repositoryManager.removeContent(content.getId());
					}				
				} else if (categoryName != null && categoryName.equals(Messages.getString("optim.services", request.getLocale()))) {
					// remove any service content in the repository that matches the registration
					List<Registration> registrations = new ArrayList<Registration>();
					registrations.add(registration);
					List<ServiceData> serviceList = RegistryUtils.getServiceDataList(registrations);
					for(ServiceData serviceData : serviceList) {
						Content content = repositoryManager.getContentByNameAndVersion(serviceData.getServiceName(), serviceData.getVersion());
						if(content != null) {
							repositoryManager.removeContent(content.getId());
						}
					}
				}

				// Registry removal runs after content removal, so a failed content lookup or
				// removal leaves the registration in place.
				registryManager.removeRegistration(id);
				resultString.append(id);
				resultString.append(",");
			} catch (HttpClientException exception) {
				String[] args =  {id};
				RegistryException registryException =  new RegistryException(Messages.getString("delete.registration.failed", args) + exception.getMessage(), exception.getCause());
				throw registryException;
			} catch (IOException exception) {
				String[] args =  {id};
				RegistryException registryException =  new RegistryException(Messages.getString("delete.registration.failed", args) + exception.getMessage(), exception.getCause());
				throw registryException;
			} 
		}
		formatResponseHeader(response);
		
		// drop the trailing comma, if any ids were removed
		String deletedIds = resultString.length() > 0 ? resultString.substring(0, resultString.length() - 1) : "";
		// Example: deleting ids 7 and 9 writes <result>7,9</result> or <result>9,7</result>,
		// depending on set order, and deleting none writes <result></result>.
		String resultAsXML = "<result>" + deletedIds + "</result>";
		try {
			response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));
		} catch (IOException e) {
			String[] args =  {deletedIds};
			RegistryException registryException =  new RegistryException(Messages.getString("delete.registration.failed", args) + e.getMessage(), e.getCause());
			throw registryException;
		}
	}
	
}
