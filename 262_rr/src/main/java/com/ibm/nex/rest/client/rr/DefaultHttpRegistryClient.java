/*
 * Implements the registry client over HTTP on top of AbstractHttpClient, covering registrations,
 * kinds and categories. Each operation builds a request with a resource path under the server URL,
 * sends GET, POST or DELETE, then checks the response status before reading the XML document that
 * came back. The list methods fetch a collection document and turn its child elements' url
 * attributes into ids or URLs. The detail methods fetch one resource and map its attributes into
 * Registration, Kind or Category objects. The add methods build a namespaced XML document and post
 * it, and addRegistration first validates any version parameter in the registered uri through
 * checkVersion.
 */
package com.ibm.nex.rest.client.rr;

import com.ibm.nex.core.rest.RESTErrorCodes;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.core.util.OptimConstants;
import com.ibm.nex.core.util.Version;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * This class implements the default registry client.
 * </p>
 */
public class DefaultHttpRegistryClient extends AbstractHttpClient implements
		RegistryClientConstants, HttpRegistryClient, RESTErrorCodes {

	public static final String COPYRIGHT = "" + //$NON-NLS-1$
			"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Pattern that checkVersion matches against the whole registered uri; its second capture group
	 * is read as the version text, so the pattern must define at least two groups.
	 */
	private Pattern versionPattern;

	/**
	 * Constructor. Using this method will forgo basic authentication attempts.
	 * 
	 * @deprecated Use the DefaultHttpRegistryClient(serverUrl, username, password)
	 * constructor.
	 * @param serverUrl
	 *            the base registry resource URL, for example:
	 *            {@code http://myhost.example:9080/optimservices/} .
	 */
	@Deprecated
	public DefaultHttpRegistryClient(String serverUrl) {
		// Passes the resource name, XML namespace and server URL to the superclass without
		// credentials.
		super("registry", "http://www.ibm.com/nex/ws/registry", serverUrl);
		// Both constructors must set this field, because checkVersion dereferences it without a
		// null check.
		versionPattern = OptimConstants.VERSION_REGEX;
	}

	/**
	 * Constructor. Using this method will perform basic authentication.
	 * 
	 * @param serverUrl
	 *            the base registry resource URL, for example:
	 *            {@code http://myhost.example:9080/optimservices} .
	 * 
	 * @param username
	 *            Username to be used for authentication when using the client.
	 * 
	 * @param password
	 *            User's password to be used for authentication.
	 */
	public DefaultHttpRegistryClient(String serverUrl, String username,
			String password) {
		super("registry", "http://www.ibm.com/nex/ws/registry", serverUrl, username,
				password);
		versionPattern = OptimConstants.VERSION_REGEX;
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getRegistrationIds()
	 */
	@Override
	public List<String> getRegistrationIds() throws IOException,
			HttpClientException {
		// Null uri and null filter sets mean no query parameters, so every registration is listed.
		return getRegistrationIds(null, null, null);
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getRegistrationIds(String,
	 *      Set, Set)
	 */
	@Override
	public List<String> getRegistrationIds(String uri, Set<String> kindNames,
			Set<String> categoryNames) throws HttpClientException, IOException {

		// Ids are not separate attributes: each one is taken from the registration element's url
		// attribute.
		List<Element> registrationElements = getRegistrationElements(uri,
				kindNames, categoryNames);

		List<String> ids = new ArrayList<String>();

		for (Element registrationElement : registrationElements) {
			String url = registrationElement.getAttribute("url");
			int index = url.lastIndexOf('/');
			String id = url.substring(index + 1);
			ids.add(id);
		}

		return ids;
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getRegistrationUrls()
	 */
	@Override
	public List<URL> getRegistrationUrls() throws HttpClientException,
			IOException {
		return getRegistrationUrls(null, null, null);
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getRegistrationUrls(String,
	 *      Set, Set)
	 */
	@Override
	public List<URL> getRegistrationUrls(String uri, Set<String> kindNames,
			Set<String> categoryNames) throws HttpClientException, IOException {
		List<Element> registrationElements = getRegistrationElements(uri,
				kindNames, categoryNames);

		List<URL> urls = new ArrayList<URL>();

		for (Element registrationElement : registrationElements) {
			// A missing url attribute comes back from DOM as an empty string, which makes the URL
			// constructor throw MalformedURLException, an IOException.
			urls.add(new URL(registrationElement.getAttribute("url")));
		}

		return urls;
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getRegistration(String)
	 */
	@Override
	public Registration getRegistration(String id) throws HttpClientException,
			IOException {

		// Rejected here, before any request is built or sent.
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		// The id is appended to the path as given, with no encoding.
		request.setResourcePath(new StringBuilder("/registrations/").append(id)
				.toString());

		get(request, response);

		int status = response.getStatus();

		// A 404 means no such registration and yields null rather than an exception; any other
		// status except 200 is an error.
		if (status == 404) {

			return null;

		} else if (status != 200) {

			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status));
		}

		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();

		List<Kind> kinds = new ArrayList<Kind>();

		// The kinds and categories wrappers are optional, so a registration without them gets
		// empty lists, not null.
		Element kindsElement = getFirstChildElementNS(documentElement, "kinds");

		if (kindsElement != null) {
			List<Element> kindElements = getChildElementsNS(kindsElement,
					"kind");

			for (Element kindElement : kindElements) {
				// DOM returns an empty string for a missing attribute, so absent id, name or
				// description become "" rather than null.
				kinds.add(new Kind(kindElement.getAttribute("id"), kindElement
						.getAttribute("name"), kindElement
						.getAttribute("description")));
			}
		}

		List<Category> categories = new ArrayList<Category>();

		Element categoriesElement = getFirstChildElementNS(documentElement,
				"categories");

		if (categoriesElement != null) {
			List<Element> categoryElements = getChildElementsNS(
					categoriesElement, "category");

			for (Element categoryElement : categoryElements) {
				categories.add(new Category(categoryElement.getAttribute("id"),
						categoryElement.getAttribute("name"), categoryElement
								.getAttribute("description")));
			}
		}

		// The registration's id is the requested id, not a value read from the response; only the
		// uri comes from the root element.
		return new Registration(id, documentElement
				.getAttribute("uri"), kinds, categories);
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#addRegistration(String,
	 *      Set, Set)
	 */
	@Override
	public void addRegistration(String uri, Set<String> kindNames,
			Set<String> categoryNames) throws HttpClientException, IOException {
		if (uri == null) {
			throw new IllegalArgumentException("The argument 'uri' is null");
		}

		debug(new StringBuilder()
				.append(
						"addRegistration(")
				.append(uri)
				.append(
						", ...) about to check version on uri")
				.toString(),
				new Object[0]);
		// The version check runs before the kind and category arguments are validated, so a bad
		// version is reported first, even when those sets also hold null.
		checkVersion(uri);

		// A null name would end up as a "name" attribute with no usable value, so it is refused
		// before the document is built.
		if (kindNames != null && kindNames.contains(null)) {
			throw new IllegalArgumentException(
					"The argument 'kindNames' contains null element");
		}

		if (categoryNames != null && categoryNames.contains(null)) {
			throw new IllegalArgumentException(
					"The argument 'categoryNames' contains null element");
		}

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath("/registrations");

		Document document;

		try {

			// The root element carries the uri as an attribute, with optional kinds and categories
			// children that list names only.
			document = createDocumentNS("registration");
			Element documentElement = document.getDocumentElement();
			documentElement.setAttribute("uri", uri);

			// Null or empty sets produce no wrapper element, so the server sees no kinds rather
			// than an empty list.
			if (kindNames != null && !kindNames.isEmpty()) {
				Element kindsElement = appendElementNS(documentElement, "kinds");

				for (String name : kindNames) {
					Element kindElement = appendElementNS(kindsElement, "kind");
					kindElement.setAttribute("name", name);
				}
			}

			if (categoryNames != null && !categoryNames.isEmpty()) {
				Element categoriesElement = appendElementNS(documentElement,
						"categories");

				for (String name : categoryNames) {
					Element categoryElement = appendElementNS(categoriesElement,
							"category");
					categoryElement.setAttribute("name", name);
				}
			}
		} catch (RestException e) {
			// Document-building failures are rethrown as HttpClientException so callers deal with
			// one client exception type.
			throw new HttpClientException(
					"IOQCO",
					1007,
					e);
		}

		request.setDocument(document);
		post(request, response);

		int status = response.getStatus();

		// Only 200 counts as success; any other status, including other 2xx codes, raises an
		// exception built from the response.
		if (status != 200) {

			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status));
		}
	}

    /**
     * Checks that uri is trailing with properly encoded version parameter
     */
    protected void checkVersion(String uri)
            throws HttpClientException {

        // Only a version passed as a later query parameter, preceded by '&', is found; "?version="
        // as the first parameter is not matched and the uri passes unchecked.
        int position = uri.lastIndexOf("&version=");
        
        // A uri with no version parameter needs no validation.
        if (position == -1) {
            return;
        }
        
        // matches() requires the pattern to cover the entire uri, not just the version part.
        Matcher match = versionPattern.matcher(uri);
        
        if (!match.matches()) {
            // The offset 9 is the length of "&version=", so for "a?x=1&version=1.2&y=2"
            // protoVersion is "1.2&y=2" and the cut at the next '&' gives "1.2", which the
            // exception reports.
            String protoVersion = uri.substring(position + 9);
            String version = "";
            int nextAmpersandPosition = protoVersion.indexOf('&');

            if (nextAmpersandPosition == -1) {
                version = protoVersion;
            } else {
                version = protoVersion.substring(0, nextAmpersandPosition);
            }

            throw new HttpClientException(
                    "IOQRT",
                    3669,
                    version);
        }
        
        // Group 2 can be null when that group took no part in the match, which is reported as
        // "<null>".
        String protoVersion = match.group(2);
        
        if (protoVersion == null) {
            throw new HttpClientException(
                    "IOQRT",
                    3669,
                    "<null>");
        } else if (!Version.isValid(protoVersion)) {
            // A version that matches the pattern but fails Version.isValid is still rejected, with
            // its text in the exception.
            throw new HttpClientException(
                    "IOQRT",
                    3669,
                    protoVersion);
        }
    }

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#removeRegistration(Registration)
	 */
	@Override
	public void removeRegistration(Registration registration)
			throws HttpClientException, IOException {

		if (registration == null) {
			throw new IllegalArgumentException(
					"The argument 'registration' is null");
		}

		// Removes by the registration's id, so only the id needs to be set on the object.
		removeRegistration(registration.getId());
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#removeRegistration(String)
	 */
	@Override
	public void removeRegistration(String id) throws HttpClientException,
			IOException {

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath(new StringBuilder("/registrations/").append(id)
				.toString());

		delete(request, response);

		int status = response.getStatus();

		// Unlike getRegistration, a missing registration here is an error and raises
		// RegistrationNotFoundException with the id.
		if (status == 404) {

			throw new RegistrationNotFoundException(
					"IOQRT",
					3636, id);

		} else if (status != 200) {

			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status));
		}
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getKindIds()
	 */
	@Override
	public List<String> getKindIds() throws HttpClientException, IOException {

		// Ids are derived the same way as registration ids, from the last segment of each kind's
		// url.
		List<Element> kindElements = getKindElements();

		List<String> ids = new ArrayList<String>();

		for (Element kindElement : kindElements) {
			String url = kindElement.getAttribute("url");
			int index = url.lastIndexOf('/');
			String id = url.substring(index + 1);
			ids.add(id);
		}

		return ids;
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getKindUrls()
	 */
	@Override
	public List<URL> getKindUrls() throws HttpClientException, IOException {

		List<Element> kindElements = getKindElements();

		List<URL> urls = new ArrayList<URL>();

		for (Element kindElement : kindElements) {
			urls.add(new URL(kindElement.getAttribute("url")));
		}

		return urls;
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getKind(String)
	 */
	@Override
	public Kind getKind(String id) throws HttpClientException, IOException {

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath(new StringBuilder("/kinds/").append(id)
				.toString());

		get(request, response);

		int status = response.getStatus();

		// A 404 yields null; any status other than 200 raises an exception.
		if (status == 404) {

			return null;

		} else if (status != 200) {

			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status));
		}

		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();

		// Missing name or description attributes come back as empty strings.
		String name = documentElement.getAttribute("name");
		String description = documentElement.getAttribute("description");

		Kind kind = new Kind(id, name, description);

		return kind;
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getKinds()
	 */
	@Override
	public List<Kind> getKinds() throws HttpClientException, IOException {

		List<Kind> kinds = new ArrayList<Kind>();

		// One request fetches the kind ids, then one more request per id fetches each kind, so N
		// kinds cost N + 1 requests.
		List<String> ids = getKindIds();

		for (String id : ids) {

			Kind kind = getKind(id);

			// A kind removed between the two steps returns 404 from getKind and is skipped rather
			// than failing the whole list.
			if (kind != null) {

				kinds.add(kind);
			}
		}

		return kinds;
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#addKind(String,
	 *      String)
	 */
	@Override
	public void addKind(String name, String description)
			throws HttpClientException, IOException {

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath("/kinds");

		Document document;

		try {
			document = createDocumentNS("kind");
			Element documentElement = document.getDocumentElement();
			documentElement.setAttribute("name", name);

			// A null description is left out, so the posted element has no description attribute
			// at all.
			if (description != null) {
				documentElement.setAttribute("description", description);
			}

		} catch (RestException e) {
			throw new HttpClientException(
					"IOQCO",
					1007,
					e);
		}

		request.setDocument(document);
		post(request, response);

		int status = response.getStatus();

		if (status != 200) {

			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status));
		}
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getCategoryIds()
	 */
	@Override
	public List<String> getCategoryIds() throws HttpClientException,
			IOException {

		// Category ids come from the last url segment, the same way as kind and registration ids.
		List<Element> categoryElements = getCategoryElements();

		List<String> ids = new ArrayList<String>();

		for (Element categoryElement : categoryElements) {
			String url = categoryElement.getAttribute("url");
			int index = url.lastIndexOf('/');
			String id = url.substring(index + 1);
			ids.add(id);
		}

		return ids;
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getCategoryUrls()
	 */
	@Override
	public List<URL> getCategoryUrls() throws HttpClientException, IOException {

		List<Element> categoryElements = getCategoryElements();

		List<URL> urls = new ArrayList<URL>();

		for (Element categoryElement : categoryElements) {
			urls.add(new URL(categoryElement.getAttribute("url")));
		}

		return urls;
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getCategory(String)
	 */
	@Override
	public Category getCategory(String id) throws HttpClientException,
			IOException {

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath(new StringBuilder("/categories/").append(id)
				.toString());

		get(request, response);

		int status = response.getStatus();

		if (status == 404) {

			return null;

		} else if (status != 200) {

			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status));
		}

		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();

		String name = documentElement.getAttribute("name");
		String description = documentElement.getAttribute("description");

		return new Category(id, name, description);
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#getCategories()
	 */
	@Override
	public List<Category> getCategories() throws HttpClientException,
			IOException {

		List<Category> categories = new ArrayList<Category>();

		// Same two-step pattern as getKinds: list the ids, then fetch each category and drop those
		// that return null.
		List<String> ids = getCategoryIds();

		for (String id : ids) {

			Category category = getCategory(id);

			if (category != null) {

				categories.add(category);
			}
		}

		return categories;
	}

	/**
	 * @see com.ibm.nex.rest.client.rr.HttpRegistryClient#addCategory(String, String)
	 */
	@Override
	public void addCategory(String name, String description)
			throws HttpClientException, IOException {

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath("/categories");

		Document document;

		try {
			document = createDocumentNS("category");
			Element documentElement = document.getDocumentElement();
			documentElement.setAttribute("name", name);

			if (description != null) {
				documentElement.setAttribute("description", description);
			}

		} catch (RestException e) {
			throw new HttpClientException(
					"IOQCO",
					1007,
					e);
		}

		request.setDocument(document);
		post(request, response);

		int status = response.getStatus();

		if (status != 200) {

			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status));
		}
	}

	/**
	 * Shared by the registration id and URL listings: sends the optionally filtered GET and
	 * returns the root's registration children.
	 */
	private List<Element> getRegistrationElements(String uri,
			Set<String> kindNames, Set<String> categoryNames)
			throws HttpClientException, IOException {

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath("/registrations");

		// An empty uri is treated like null and adds no filter parameter.
		if (uri != null && uri.length() > 0) {
			request.addParameter("uri", new String[] { uri });
		}

		if (kindNames != null && !kindNames.isEmpty()) {
			// The whole set is passed as the values of one parameter.
			request.addParameter("kinds",
					kindNames);
		}

		if (categoryNames != null && !categoryNames.isEmpty()) {
			request.addParameter("categories",
					categoryNames);
		}

		get(request, response);

		int status = response.getStatus();

		if (status != 200) {

			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status));
		}

		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();

		// The result lists the registration child elements in document order; an empty collection
		// gives an empty list.
		return getChildElementsNS(documentElement, "registration");
	}

	/**
	 * Fetches the full kinds collection with no filters and returns its kind child elements; any
	 * status other than 200 raises an exception.
	 */
	private List<Element> getKindElements() throws HttpClientException,
			IOException {

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath("/kinds");

		get(request, response);

		int status = response.getStatus();

		if (status != 200) {

			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status));
		}

		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();

		return getChildElementsNS(documentElement, "kind");
	}

	/**
	 * Same as getKindElements, but for the categories collection and its category children.
	 */
	private List<Element> getCategoryElements() throws HttpClientException,
			IOException {

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath("/categories");

		get(request, response);

		int status = response.getStatus();

		if (status != 200) {

			throw createHttpClientException(
					response,
					String.format("REST resource request failed (%d)", status));
		}

		Document document = response.getDocument();
		Element documentElement = document.getDocumentElement();

		return getChildElementsNS(documentElement, "category");
	}
}
