/*
 * Drives the repository REST resource through the request, response and send helpers of
 * AbstractHttpClient. Each call builds a fresh request and response, sets a path under /contents,
 * sends it and passes the response to checkStatus, which throws unless the status is 200. Lookups
 * by name or version go through getContentElements, which lists content elements, and getIds,
 * which cuts the ID from each element's url; getContent by name then reuses the ID-based
 * getContent. Uploads buffer the whole input stream in memory before sending.
 */
package com.ibm.nex.rest.client.rr;

import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.core.util.Version;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The default client of the HTTP repository resource, in the manner of the registry client:
 * <code>/contents</code> lists the contents (filtered by name and version) as
 * <code>content</code> elements with a <code>url</code> attribute, <code>/contents/{id}</code>
 * describes one content and <code>/contents/{id}/data</code> carries its bytes.
 */
public class DefaultHttpRepositoryClient extends AbstractHttpClient implements HttpRepositoryClient {

	/**
	 * @param serverUrl
	 *            the base repository resource URL
	 */
	public DefaultHttpRepositoryClient(String serverUrl) {
		super("repository", "http://www.ibm.com/nex/ws/repository", serverUrl);
	}

	public void addContent(String name, String description, String contentType, String charsetName, Version version,
			InputStream inputStream) throws HttpClientException, IOException {
		// Only the name is required; the other arguments may be null and are then left out of the
		// request by the private addParameter.
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/contents");
		// The name goes straight to the request, so an empty name is still sent, whereas empty
		// optional values are dropped.
		request.addParameter("name", name);
		addParameter(request, "description", description);
		addParameter(request, "contentType", contentType);
		addParameter(request, "charsetName", charsetName);
		addParameter(request, "version", version != null ? version.toString() : null);
		// A null stream sends an empty payload; the stream is read to its end but not closed here.
		request.setRawPayload(readAll(inputStream));
		post(request, response);
		checkStatus(response);
	}

	public Content getContent(String id, OutputStream outputStream) throws HttpClientException, IOException {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/contents/" + id);
		get(request, response);
		// Checked before checkStatus so that an unknown ID yields null rather than an exception;
		// any other status besides 200 still throws.
		if (response.getStatus() == 404) {
			return null;
		}
		checkStatus(response);
		Element element = response.getDocument().getDocumentElement();
		// DOM getAttribute returns an empty string for an absent attribute, so missing metadata
		// reaches Content as "" rather than null.
		Content content = new Content(id, element.getAttribute("name"), element.getAttribute("description"),
				element.getAttribute("contentType"), element.getAttribute("charsetName"), element.getAttribute("version"));
		// The bytes come from a second GET on the data subresource, made only when a stream is
		// given. If that GET fails, the exception propagates and the metadata already read is
		// lost. The stream is flushed but left open.
		if (outputStream != null) {
			request = createRequest();
			response = createResponse();
			request.setResourcePath("/contents/" + id + "/data");
			get(request, response);
			checkStatus(response);
			byte[] bytes = response.getRawBytes();
			if (bytes != null) {
				outputStream.write(bytes);
			}
			outputStream.flush();
		}
		return content;
	}

	public Content getContent(String name, String version, OutputStream outputStream) throws HttpClientException, IOException {
		// Only the first listed ID is fetched, in the server's order: for urls ending in "/a1" and
		// "/b2", content "a1" is returned. A null or empty version drops the version filter, so
		// any version of the name can match.
		List<String> ids = getIds(getContentElements(name, version));
		return ids.isEmpty() ? null : getContent(ids.get(0), outputStream);
	}

	public Content getContent(String name, Version version, OutputStream outputStream) throws HttpClientException, IOException {
		return getContent(name, version != null ? version.toString() : null, outputStream);
	}

	public List<String> getContentIds(String name) throws HttpClientException, IOException {
		return getIds(getContentElements(name, null));
	}

	public List<String> getContentNames() throws HttpClientException, IOException {
		List<String> names = new ArrayList<String>();
		// Names are kept in first-seen order with duplicates removed by a linear contains check,
		// so listing names a, b, a gives [a, b].
		for (Element element : getContentElements(null, null)) {
			String name = element.getAttribute("name");
			if (!names.contains(name)) {
				names.add(name);
			}
		}
		return names;
	}

	public List<URL> getContentUrls(String name) throws HttpClientException, IOException {
		List<URL> urls = new ArrayList<URL>();
		for (Element element : getContentElements(name, null)) {
			// An absent url attribute gives an empty string, and new URL then throws
			// MalformedURLException, an IOException.
			urls.add(new URL(element.getAttribute("url")));
		}
		return urls;
	}

	public List<Version> getContentVersions(String name) throws HttpClientException, IOException {
		List<Version> versions = new ArrayList<Version>();
		for (Element element : getContentElements(name, null)) {
			versions.add(new Version(element.getAttribute("version")));
		}
		return versions;
	}

	public void removeContent(Content content) throws HttpClientException, IOException {
		if (content == null) {
			throw new IllegalArgumentException("The argument 'content' is null");
		}
		// A content whose ID is null is rejected by the ID overload with IllegalArgumentException.
		removeContent(content.getId());
	}

	public void removeContent(String id) throws HttpClientException, IOException {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/contents/" + id);
		delete(request, response);
		checkStatus(response);
	}

	public void updateContent(Content content, InputStream inputStream) throws HttpClientException, IOException {
		if (content == null) {
			throw new IllegalArgumentException("The argument 'content' is null");
		}
		updateContent(content.getId(), inputStream);
	}

	public void updateContent(String id, InputStream inputStream) throws HttpClientException, IOException {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		// Only the bytes are sent, to the data subresource with PUT; name, description, type and
		// version are not part of this request.
		request.setResourcePath("/contents/" + id + "/data");
		request.setRawPayload(readAll(inputStream));
		put(request, response);
		checkStatus(response);
	}

	/**
	 * A null or empty name or version adds no parameter, so passing both as null lists every
	 * content.
	 */
	private List<Element> getContentElements(String name, String version) throws HttpClientException, IOException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/contents");
		addParameter(request, "name", name);
		addParameter(request, "version", version);
		get(request, response);
		checkStatus(response);
		return getChildElementsNS(response.getDocument().getDocumentElement(), "content");
	}

	private List<String> getIds(List<Element> elements) {
		List<String> ids = new ArrayList<String>();
		for (Element element : elements) {
			String url = element.getAttribute("url");
			ids.add(url.substring(url.lastIndexOf('/') + 1));
		}
		return ids;
	}

	private void addParameter(HttpClientRequest request, String name, String value) {
		if (value != null && value.length() > 0) {
			request.addParameter(name, value);
		}
	}

	private void checkStatus(HttpClientResponse response) throws HttpClientException {
		int status = response.getStatus();
		// Only 200 counts as success, so for example 201 or 204 also throws, with the message
		// "REST resource request failed (204)".
		if (status != 200) {
			throw createHttpClientException(response, String.format("REST resource request failed (%d)", status));
		}
	}

	private byte[] readAll(InputStream inputStream) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// With a null stream the result is a zero-length array, never null.
		if (inputStream != null) {
			copy(inputStream, bytes);
		}
		return bytes.toByteArray();
	}
}
