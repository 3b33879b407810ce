/*
 * Declares the operations on named, versioned contents: add, fetch, list, remove and update.
 * Fetches write the content bytes into a caller's stream and return the metadata as Content.
 */
package com.ibm.nex.rest.client.rr;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.util.Version;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * The client of the HTTP repository resource: versioned contents stored by
 * name.
 */
public interface HttpRepositoryClient {

	void addContent(String name, String description, String contentType, String charsetName, Version version,
			InputStream inputStream) throws HttpClientException, IOException;

	/**
	 * DefaultHttpRepositoryClient skips the data request when the stream is null and returns null
	 * for an unknown ID.
	 */
	Content getContent(String id, OutputStream outputStream) throws HttpClientException, IOException;

	/**
	 * When several contents match, DefaultHttpRepositoryClient fetches the first ID in the
	 * listing.
	 */
	Content getContent(String name, String version, OutputStream outputStream) throws HttpClientException, IOException;

	Content getContent(String name, Version version, OutputStream outputStream) throws HttpClientException, IOException;

	List<String> getContentIds(String name) throws HttpClientException, IOException;

	List<String> getContentNames() throws HttpClientException, IOException;

	List<URL> getContentUrls(String name) throws HttpClientException, IOException;

	List<Version> getContentVersions(String name) throws HttpClientException, IOException;

	void removeContent(Content content) throws HttpClientException, IOException;

	void removeContent(String id) throws HttpClientException, IOException;

	/**
	 * DefaultHttpRepositoryClient uses only the ID of the given Content and replaces the bytes
	 * alone.
	 */
	void updateContent(Content content, InputStream inputStream) throws HttpClientException, IOException;

	void updateContent(String id, InputStream inputStream) throws HttpClientException, IOException;
}
