/*
 * Simulates the registry service with random UUID ids generated when the stub is constructed and
 * held in public static lists grouped by role: management servers, web services, proxies,
 * services, database drivers, a repository and a service group. getRegistrationIds hands out those
 * lists, chosen by uri or category name, and getRegistration maps each id back to a fixed URI by
 * comparing it with set positions in the lists. Because the lists are static and every constructor
 * call replaces them, only ids from the most recently built instance resolve. Kinds added through
 * addKind are kept per instance; categories, registrations and removals are not stored.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.rr.Category;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;
import com.ibm.nex.rest.client.rr.Kind;
import com.ibm.nex.rest.client.rr.Registration;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Stub implementation of the Registry client that answers with a fixed set
 * of generated registrations.
 */
public class StubRegistryClient implements HttpRegistryClient {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";

	/**
	 * These lists are shared by every instance and readable by other code. getRegistrationIds
	 * returns these same list objects, so a caller that modifies one changes what later lookups
	 * see.
	 */
	public static List<String> managementServerIds = null;
	public static List<String> webServicesIds = null;
	public static List<String> proxyIds = null;
	public static List<String> serviceIds = null;
	public static List<String> dbDriverIds = null;
	public static List<String> repositoryIds = null;	
	public static List<String> serviceGroupIds = null;
	
	/**
	 * Per-instance store filled by addKind; getKinds returns this live list rather than a copy.
	 */
	private List<Kind> kinds = new ArrayList<Kind>();

	/**
	 * Regenerates all seven lists with new random UUIDs. Their sizes are four, three, three, four,
	 * three, one and one, and getRegistration depends on those sizes because it reads fixed
	 * indexes up to 3.
	 */
	public StubRegistryClient() {	
		managementServerIds = getManagmentServerIds();
		webServicesIds = getWebServiceIds();
		proxyIds = getProxyIds();
		serviceIds = getOptimServiceIds();
		dbDriverIds = getDBDriverIds();
		repositoryIds = getRepositoryIds();
		serviceGroupIds = getOptimServiceGroupIds();				
	}

	/**
	 * Empty body: a category added here never shows up in getCategories, which builds its own
	 * fixed set.
	 */
	public void addCategory(String name, String description) throws HttpClientException, IOException {

	}

	@Override
	public void addKind(String name, String description)
			throws HttpClientException, IOException {
		// Each call appends a new Kind with a random UUID, so adding the same name twice gives two
		// kinds with different ids.
		Kind newKind = new Kind(UUID.randomUUID().toString(), name, description);
		kinds.add(newKind);
		
	}

	/**
	 * Registrations are not stored, because getRegistration answers only from the generated id
	 * lists; this method and both removeRegistration methods therefore have no visible effect.
	 */
	@Override
	public void addRegistration(String uri, Set<String> kindNames, Set<String> categoryNames)
			throws HttpClientException, IOException {

	}

	@Override
	public List<Category> getCategories() throws HttpClientException, IOException {

		// Builds three categories with fresh random ids on each call, so their ids differ from one
		// call to the next. Lookups in getRegistrationIds go by the category name URI instead of
		// these ids.
		List<Category> allCategories = new ArrayList<Category>();
		
		Category category2, category3, category6;
		category2 = new Category(UUID.randomUUID().toString(),
				"http://www.ibm.com/category/Proxy",
				"Proxies");
		allCategories.add(category2);
		
		category3 = new Category(UUID.randomUUID().toString(),
				"http://www.ibm.com/category/OptimService",
				"Optim Services");
		allCategories.add(category3);
		category6 = new Category(UUID.randomUUID().toString(),
				"http://www.ibm.com/category/OptimServiceGroup",
				"Optim Service Groups");
		allCategories.add(category6);		
		
		return allCategories;
	}

	/**
	 * This getter and the category and kind id, URL and single-kind getters below return null
	 * rather than an empty list, so callers must check for null.
	 */
	public Category getCategory(String id)	throws HttpClientException, IOException {
		return null;
	}

	public List<String> getCategoryIds() throws HttpClientException, IOException {
		return null;
	}

	public List<URL> getCategoryUrls() throws HttpClientException, IOException {
		return null;
	}

	public Kind getKind(String id)
			throws HttpClientException, IOException {
		return null;
	}

	public List<String> getKindIds() throws HttpClientException,
			IOException {
		return null;
	}

	public List<URL> getKindUrls() throws HttpClientException,
			IOException {
		return null;
	}

	@Override
	public List<Kind> getKinds() throws HttpClientException, IOException {
		return kinds;
	}

	@Override
	public Registration getRegistration(String id)
			throws HttpClientException, IOException {
	  
		// This local list shadows the kinds field, so kinds added through addKind are never
		// attached to a registration. Most branches pass this empty list; only the three driver
		// branches carry a one-element kind list.
		List<Kind> kinds = new ArrayList<Kind>();
		List<Category> categories = new ArrayList<Category>();

		// The three single-kind lists are built with new random ids on every call, whichever
		// branch is taken.
		List<Kind> oracleKinds = new ArrayList<Kind>();		
		Kind oracleKind = new Kind(UUID.randomUUID().toString(), "Oracle","Oracle");
		oracleKinds.add(oracleKind);
		
		List<Kind> derbyKinds = new ArrayList<Kind>();		
		Kind derbyKind = new Kind(UUID.randomUUID().toString(), "Derby","Derby");
		derbyKinds.add(derbyKind);				
		
		List<Kind> db2Kinds = new ArrayList<Kind>();		
		Kind db2Kind = new Kind(UUID.randomUUID().toString(), "DB2","DB2");
		db2Kinds.add(db2Kind);				

		
		// Branches are tried in order and the first match wins. A null id throws
		// NullPointerException here because equals is called on it, and an id found in no list
		// falls through to the final null return.
		if (id.equals(managementServerIds.get(0))) {
		  List<Category> serviceCategory = new ArrayList<Category>();
			return new Registration(id, "http://mgmthost1.example:8080/server", kinds, serviceCategory);									
		}
		else if (id.equals(managementServerIds.get(1))) {				
			return new Registration(id, "http://mgmthost3.example:8080/server", kinds, categories);									
		}
		else if (id.equals(managementServerIds.get(2))) {				
			return new Registration(id, "http://ManagementServerNameThree/server", kinds, categories);									
		}
		else if (id.equals(managementServerIds.get(3))) {				
			return new Registration(id, "http://ManagementServerNameFour/server", kinds, categories);									
		}
		else if (id.equals(webServicesIds.get(0))) {				
			return new Registration(id, "http://ManagementServerNameOne/WebserviceNameOne", kinds, categories);									
		}
		else if (id.equals(webServicesIds.get(1))) {				
			return new Registration(id, "http://ManagementServerNameOne/WebserviceNameTwo", kinds, categories);									
		}
		else if (id.equals(webServicesIds.get(2))) {				
			return new Registration(id, "http://ManagementServerNameOne/WebserviceNameThree", kinds, categories);									
		}
		else if (id.equals(proxyIds.get(0))) {				
			return new Registration(id, "http://mgmthost1.example:12000/", kinds, categories);									
		}
		else if (id.equals(proxyIds.get(1))) {				
			return new Registration(id, "http://mgmthost3.example:12000/", kinds, categories);									
		}
		else if (id.equals(proxyIds.get(2))) {				
			return new Registration(id, "http://ProxyNameThree/", kinds, categories);									
		}
		else if (id.equals(serviceIds.get(0))) {				
			return new Registration(id, "http://localhost:8080/server/repository?name=ExecutiveService&version=1.0.0&type=com.ibm.nex.ois.runtime.productplatform.soa&request=com.ibm.nex.datatools.svc.ui.subsetService", kinds, categories);									
		}
		else if (id.equals(serviceIds.get(1))) {				
			return new Registration(id, "http://localhost:8080/server/repository?name=ZosService&version=1.0.0&type=com.ibm.nex.ois.runtime.productplatform.zos&request=com.ibm.nex.model.oim.zos.ExtractRequest", kinds, categories);									
		}
		else if (id.equals(serviceIds.get(2))) {				
			return new Registration(id, 
					"http://localhost:8080/server/repository?name=DistributedService&version=1.0.0&type=com.ibm.nex.ois.runtime.productplatform.distributed&request=com.ibm.nex.model.oim.distributed.ArchiveRequest", kinds, categories);									
		}
		else if (id.equals(serviceIds.get(3))) {				
			// The name in this URI contains non-ASCII characters written as Unicode escapes, and
			// unlike the other service URIs it has no type or request parameters.
			return new Registration(id, "http://localhost:8080/server/repository?name=Service\u540d\u524d\u5909\u66f4&version=1.0.0", kinds, categories);									
		}
		else if (id.equals(dbDriverIds.get(0))) {				
			// Each driver URI packs three semicolon-separated fields into its name parameter and
			// is paired with its own one-kind list.
			return new Registration(id, "http://localhost:8888/server/repository?name=Oracle;Oracle Thin Driver;classes12.jar&version=11.0.0", oracleKinds, categories);									
		}				
		else if (id.equals(dbDriverIds.get(1))) {				
			return new Registration(id, "http://localhost:8888/server/repository?name=Derby;Derby Embedded JDBC Driver;derbyDriver.jar&version=10.1.0", derbyKinds, categories);									
		}
		else if (id.equals(dbDriverIds.get(2))) {				
			return new Registration(id, "http://localhost:8888/server/repository?name=IBM;IBM Data Server Driver for JDBC and SQLJ;db2driver.jar&version=9.1.0", db2Kinds, categories);									
		}
		else if (id.equals(repositoryIds.get(0))) {				
			return new Registration(id, "http://localhost:8080/repository", kinds, categories);									
		}		
		else if (id.equals(serviceGroupIds.get(0))) {				
			// The single service group registration resolves to the same URI as the repository
			// registration.
			return new Registration(id, "http://localhost:8080/repository", kinds, categories);									
		}
		
		return null;
	}

	@Override
	public List<String> getRegistrationIds() throws IOException,
			HttpClientException {
		// The no-argument form always returns null; only the filtered overload yields ids.
		return null;
	}

	@Override
	public List<String> getRegistrationIds(String uri,
			 Set<String> kindNames,
			Set<String> categoryNames) throws HttpClientException,
			IOException {		
		// A management-server or proxy name in uri returns the web service id list in both cases.
		// These uri checks run before categoryNames is read, so they work even when categoryNames
		// is null.
		if ((uri != null) && (uri.equals("ManagementServerNameOne") ||  
							  uri.equals("ManagementServerNameTwo") ||  
							  uri.equals("ManagementServerNameThree") ||
							  uri.equals("ManagementServerNameFour")))  {
			return webServicesIds;
		}
		else if ((uri != null) && (uri.equals("ProxyNameOne") || uri.equals("ProxyNameTwo") || uri.equals("ProxyNameThree"))) {
			return webServicesIds;
		}
			
		// Reached for any other uri, where a null categoryNames throws NullPointerException. The
		// first name that equals one of the four category URIs decides the result and unmatched
		// names are skipped. For example, a set holding an unknown name and the OptimService
		// category returns serviceIds. With two matching names, the winner depends on the set's
		// iteration order, and an empty set or no match gives null.
		for (String categoryName: categoryNames) {
			if (categoryName.equals("http://www.ibm.com/category/Proxy")) 
				return proxyIds;				
			else if (categoryName.equals("http://www.ibm.com/category/OptimService")) 
				return serviceIds;
			else if (categoryName.equals("http://www.ibm.com/category/OptimRepository")) 
				return repositoryIds;
			else if (categoryName.equals("http://www.ibm.com/category/OptimServiceGroup")) 
			{
				// simulates a service group lookup that finds nothing
				if ((uri != null) && (uri.equals("http://localhost:8080/repository?name=GL+Service+Group&version=1.0.0"))) {
					// Only that one uri gets a new empty list; any other uri, including null, gets
					// the shared serviceGroupIds list.
					List <String> emptyServiceGroupIds = new ArrayList<String>();
					return emptyServiceGroupIds;
				}
				else					
					return serviceGroupIds;				
			}
		}
		// Null, not an empty list, signals that no category name matched.
		return null;
	}

	public List<URL> getRegistrationUrls() throws HttpClientException,
			IOException {
		return null;
	}

	/**
	 * Returns null regardless of its arguments, like the no-argument URL form above.
	 */
	public List<URL> getRegistrationUrls(String uri,
			Set<String> kindNames, Set<String> categoryNames)
			throws HttpClientException, IOException {
		return null;
	}

	public void removeRegistration(Registration registration)
			throws HttpClientException, IOException {

	}

	@Override
	public void removeRegistration(String id)
			throws HttpClientException, IOException {

	}
	
    /**
     * Each id helper builds a new list of random UUIDs. Management servers get four, matching the
     * four management-server branches in getRegistration.
     */
    private List<String> getManagmentServerIds(){
    	
    	List <String> managementServerIds = new ArrayList<String>();
    	
    	String managementServerId1 = UUID.randomUUID().toString();
    	managementServerIds.add(managementServerId1);

    	String managementServerId2 = UUID.randomUUID().toString();
    	managementServerIds.add(managementServerId2);
    	
    	String managementServerId3 = UUID.randomUUID().toString();
    	managementServerIds.add(managementServerId3);
    	
    	String managementServerId4 = UUID.randomUUID().toString();
    	managementServerIds.add(managementServerId4);
    	
    	return managementServerIds;  		
    	
    }
	
    /**
     * The three web service ids returned here are what getRegistrationIds hands back for every
     * management-server and proxy name.
     */
    private List<String> getWebServiceIds(){
		
    	List <String> idsForMgmtServer1 = new ArrayList<String>();
    	
    	String id1ForMgmtServer1 = UUID.randomUUID().toString();
    	idsForMgmtServer1.add(id1ForMgmtServer1);

    	String id2ForMgmtServer1 = UUID.randomUUID().toString();
    	idsForMgmtServer1.add(id2ForMgmtServer1);
    	
    	String id3ForMgmtServer1 = UUID.randomUUID().toString();
    	idsForMgmtServer1.add(id3ForMgmtServer1);
    	
    	return idsForMgmtServer1;    	
    }
    
    private List<String> getProxyIds(){
    	
    	List <String> proxyIds = new ArrayList<String>();
    	
    	String proxyId1 = UUID.randomUUID().toString();
    	proxyIds.add(proxyId1);
    	
    	String proxyId2 = UUID.randomUUID().toString();
    	proxyIds.add(proxyId2);
    	
    	String proxyId3 = UUID.randomUUID().toString();
    	proxyIds.add(proxyId3);
    	
    	return proxyIds;    	
    }
    
    /**
     * Four service ids; the fourth maps to the registration whose name uses Unicode escapes.
     */
    private List<String> getOptimServiceIds(){
    	
    	List <String> serviceIds = new ArrayList<String>();
    	
    	String serviceId1 = UUID.randomUUID().toString();
    	serviceIds.add(serviceId1);
    	
    	String serviceId2 = UUID.randomUUID().toString();
    	serviceIds.add(serviceId2);
    	
    	String serviceId3 = UUID.randomUUID().toString();
    	serviceIds.add(serviceId3);

    	String serviceId4 = UUID.randomUUID().toString();
    	serviceIds.add(serviceId4);
    	
    	return serviceIds;    	
    }
    
    /**
     * One id, so only index 0 is ever compared in getRegistration, and likewise for the repository
     * list below.
     */
    private List<String> getOptimServiceGroupIds(){
    	
    	List <String> serviceGroupIds = new ArrayList<String>();
    	
    	String serviceGroupId1 = UUID.randomUUID().toString();
    	serviceGroupIds.add(serviceGroupId1);
    	    	
    	return serviceGroupIds;    	
    }        
    
    private List<String> getDBDriverIds(){
    	
    	List <String> driverIds = new ArrayList<String>();
    	
    	String driverId1 = UUID.randomUUID().toString();
    	driverIds.add(driverId1);
    	
    	String driverId2 = UUID.randomUUID().toString();
    	driverIds.add(driverId2);
    	
    	String driverId3 = UUID.randomUUID().toString();
    	driverIds.add(driverId3);
    	
    	return driverIds;    	
    }        

    private List<String> getRepositoryIds(){
    	
    	List <String> repositoryIds = new ArrayList<String>();
    	
    	String repositoryId1 = UUID.randomUUID().toString();
    	repositoryIds.add(repositoryId1);
    	
    	return repositoryIds;    	
    }            
  
	/**
	 * Returns null, since the stub has no endpoint address.
	 */
	@Override
	public String getUrl() {
		return null;
	}
}
