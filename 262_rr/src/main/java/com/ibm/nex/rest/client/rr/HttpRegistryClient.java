/*
 * Declares registry operations over three kinds of entry: registrations, kinds and categories.
 * Each can be listed as IDs or as URLs, fetched one at a time by ID and added; kinds and
 * categories can also be fetched all at once as objects. Only registrations can be removed, either
 * through a Registration or by its ID.
 */
package com.ibm.nex.rest.client.rr;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Set;

/**
 * The client of the HTTP registry resource: registrations, kinds and
 * categories.
 */
public interface HttpRegistryClient {

	List<String> getRegistrationIds() throws IOException, HttpClientException;

	/**
	 * The filtered overload narrows the listing by URI, kind names and category names; the same
	 * three filters appear on getRegistrationUrls.
	 */
	List<String> getRegistrationIds(String uri, Set<String> kindNames, Set<String> categoryNames) throws HttpClientException, IOException;

	List<URL> getRegistrationUrls() throws HttpClientException, IOException;

	List<URL> getRegistrationUrls(String uri, Set<String> kindNames, Set<String> categoryNames) throws HttpClientException, IOException;

	Registration getRegistration(String id) throws HttpClientException, IOException;

	/**
	 * A registration is added with kind and category names, while a fetched Registration carries
	 * full Kind and Category objects.
	 */
	void addRegistration(String uri, Set<String> kindNames, Set<String> categoryNames) throws HttpClientException, IOException;

	void removeRegistration(Registration registration) throws HttpClientException, IOException;

	void removeRegistration(String id) throws HttpClientException, IOException;

	List<String> getKindIds() throws HttpClientException, IOException;

	List<URL> getKindUrls() throws HttpClientException, IOException;

	Kind getKind(String id) throws HttpClientException, IOException;

	List<Kind> getKinds() throws HttpClientException, IOException;

	/**
	 * Kinds and categories are added by name and description only; no ID is passed in.
	 */
	void addKind(String name, String description) throws HttpClientException, IOException;

	List<String> getCategoryIds() throws HttpClientException, IOException;

	List<URL> getCategoryUrls() throws HttpClientException, IOException;

	Category getCategory(String id) throws HttpClientException, IOException;

	List<Category> getCategories() throws HttpClientException, IOException;

	void addCategory(String name, String description) throws HttpClientException, IOException;

	String getUrl();
}
