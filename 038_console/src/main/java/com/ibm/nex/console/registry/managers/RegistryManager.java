/*
 * Declares the console's operations on a registry of resource registrations: listing, fetching,
 * adding and removing registrations, reading categories and kinds, and adding a kind. Each
 * operation can fail with an HTTP client exception or an I/O error.
 */
package com.ibm.nex.console.registry.managers;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.rr.Category;
import com.ibm.nex.rest.client.rr.Kind;
import com.ibm.nex.rest.client.rr.Registration;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Console facing registry manager
 *
 */
public interface RegistryManager {
	
	List<Registration> getRegistrations() throws HttpClientException, IOException;
	
	/**
	 * Narrows the listing by resource URI and by sets of kind and category names.
	 */
	List<Registration> getRegistrations(String uri, Set<String>  kindNames, Set<String>  categoryNames) throws HttpClientException, IOException;
	
	Registration getRegistration(String id) throws HttpClientException, IOException;
	
	/**
	 * Registers one resource URI under the given kind and category names.
	 */
	void addRegistration(String resourceURI, Set<String> kinds, Set<String> categories) throws HttpClientException, IOException;
	
	void removeRegistration(String id) throws HttpClientException, IOException;
	
	List <Category> getCategories() throws HttpClientException, IOException;
	
	List <Kind> getKinds() throws HttpClientException, IOException;
	
	void addKind(String name, String description) throws HttpClientException, IOException;
}
