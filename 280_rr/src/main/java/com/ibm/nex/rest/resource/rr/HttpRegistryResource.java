/*
 * Exposes a registry over HTTP. GET, POST and DELETE requests are routed by the first path element
 * to handlers for registrations, kinds and categories. Each handler calls the RegistryService held
 * in a field, which must be set before requests arrive, and either builds an XML reply document or
 * reads one from the request. GET of a collection lists per-item URLs; GET of a single item
 * returns its details or status 404. Registry failures are written to the response as error
 * information; RestException is rethrown as HttpResourceException 3001; a registration POST first
 * validates any version carried in its uri.
 */
package com.ibm.nex.rest.resource.rr;

import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.core.util.OptimConstants;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.rr.service.NoSuchRegistrationException;
import com.ibm.nex.rr.service.RegistryException;
import com.ibm.nex.rr.service.RegistryService;
import com.ibm.nex.rr.service.entity.Category;
import com.ibm.nex.rr.service.entity.Kind;
import com.ibm.nex.rr.service.entity.Registration;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is the HTTP registry resource.
 * 
 */
public class HttpRegistryResource extends AbstractHttpResource implements RegistryResourceConstants {

	// The copyright notice.
	public static final String COPYRIGHT = 
		"\uFFFD Copyright Sample Vendor 2008, 2009";

	// The regular expression pattern for a version.
	private Pattern versionPattern = OptimConstants.VERSION_REGEX;
	
	// The registry service.
	private RegistryService registryService;

	/**
	 * Returns a new instance of this class.
	 */
	public HttpRegistryResource() {
		// Passes the resource name and a namespace URI up to AbstractHttpResource, whose inherited
		// helpers create and search the XML documents used below.
		super("registry", "http://www.ibm.com/nex/ws/registry");
	}

	/**
	 * Gets the registry service.
	 * 
	 * @return A registry service
	 */
	public RegistryService getRegistryService() {
	    return registryService;
	}

	/**
	 * Sets the registry service.
	 * 
	 * @param registryService A registry service
	 */
	public void setRegistryService(RegistryService registryService) {
	    // Handlers read this field on each request rather than caching it, so a replacement takes
	    // effect from the next request on.
	    this.registryService = registryService;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.rest.resource.AbstractHttpResource#doGet(
	 * 	com.ibm.nex.core.rest.resource.HttpResourceRequest, 
	 * 	com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	protected void doGet(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {
		debug("Handling 'GET'...");
		
		// Handlers treat element 0 as the resource type and element 1, when present, as the id of
		// a single item.
		String[] pathElements = getPathElements(request.getResourcePath());
		debug("Resource type is '%s'.", pathElements[0]);
		if (pathElements[0].equals("registrations")) {
			doGetRegistrations(pathElements, request, response);
		} else if (pathElements[0].equals("kinds")) {
			doGetKinds(pathElements, request, response);
		} else if (pathElements[0].equals("categories")) {
			doGetCategories(pathElements, request, response);
		} else {
			// Error information is put on the response before the exception is thrown, so the
			// caller gets the 3000 details even though the request fails.
			setErrorInformationOnResponse(3000, request, response);

			error(3000, "The resource type '%s' is unknown.", pathElements[0]);
			throw new HttpResourceException(3000, pathElements[0]);
		}
	}

	 /* (non-Javadoc)
     * @see com.ibm.nex.core.rest.resource.AbstractHttpResource#doPost(
     *  com.ibm.nex.core.rest.resource.HttpResourceRequest, 
     *  com.ibm.nex.core.rest.resource.HttpResourceResponse)
     */
    protected void doPost(HttpResourceRequest request, HttpResourceResponse response)
            throws IOException, HttpResourceException {
        debug("Handling 'POST'...");
        
        String[] pathElements = getPathElements(request.getResourcePath());
        debug("Resource type is '%s'.", pathElements[0]);
        // POST accepts the same three resource types as GET, each creating one new entry from the
        // request body.
        if (pathElements[0].equals("registrations")) {
            doPostRegistration(pathElements, request, response);
        } else if (pathElements[0].equals("kinds")) {
            doPostKind(pathElements, request, response);
        } else if (pathElements[0].equals("categories")) {
            doPostCategory(pathElements, request, response);
        } else {
            setErrorInformationOnResponse(3000, request, response);

            error(3000, "The resource type '%s' is unknown.", pathElements[0]);
            throw new HttpResourceException(3000, pathElements[0]);
        }
    }

	 /* (non-Javadoc)
     * @see com.ibm.nex.core.rest.resource.AbstractHttpResource#doDelete(
     *  com.ibm.nex.core.rest.resource.HttpResourceRequest, 
     *  com.ibm.nex.core.rest.resource.HttpResourceResponse)
     */
    protected void doDelete(HttpResourceRequest request, HttpResourceResponse response)
            throws IOException, HttpResourceException {
        debug("Handling 'DELETE'...");
        
        String[] pathElements = getPathElements(request.getResourcePath());
        debug("Resource type is '%s'.", pathElements[0]);
        // Only registrations can be deleted; a DELETE for kinds or categories falls through to
        // error 3000.
        if (pathElements[0].equals("registrations")) {
            doDeleteRegistration(pathElements, request, response);
        } else {
            setErrorInformationOnResponse(3000, request, response);

            error(3000, "The resource type '%s' is unknown.", pathElements[0]);
            throw new HttpResourceException(3000, pathElements[0]);
        }
    }

	private void doGetRegistrations(String[] pathElements,
			HttpResourceRequest request, HttpResourceResponse response)
					throws IOException, HttpResourceException {
		debug("Handling 'GET' for registrations...");

		try {
			// With no id element the request is a filtered listing; otherwise element 1 selects a
			// single registration.
			if (pathElements.length <= 1) {
				String uri = request.getParameter("uri");

				// Each set is null when its parameter is absent and is passed on unchanged; a
				// parameter holding only commas or blanks gives an empty set instead.
				Set<String> kindNames = getParameterSet(request, "kinds");
				Set<String> categoryNames = getParameterSet(request, "categories");

				List<Registration> registrations = registryService.findRegistrations(uri,
				        kindNames, categoryNames);

				Document document = createDocumentNS("registrations");
				Element documentElement = document.getDocumentElement();

				for (Registration registration : registrations) { 
					Element registrationElement = appendElementNS(documentElement, "registration");
					// The id is appended after a slash to the request URL, so a request URL ending
					// in /registrations and an id of 7 give a url ending in /registrations/7; the
					// builder is fetched anew for each item rather than shared across items.
					StringBuilder requestURL = request.getRequestURL();
					requestURL.append("/");
					requestURL.append(registration.getId());
					registrationElement.setAttribute("url", requestURL.toString());
				}

				response.setDocument(document);
			} else {
			    String id = pathElements[1];
			    Registration registration = registryService.getRegistration(id);
			    
			    if (registration != null) {
			        Document document = createDocumentNS("registration");
		            Element documentElement = document.getDocumentElement();
		            // The id attribute echoes the path element that was looked up, not a value
		            // read back from the registration.
		            documentElement.setAttribute("id", id);
		            documentElement.setAttribute("uri", registration.getUri());
		            
		            List<Kind> kinds = registration.getKinds();
		            // The kinds wrapper element is written only when there is at least one kind,
		            // so a registration with none has no kinds child at all.
		            if (! kinds.isEmpty()) {
		                Element kindsElement = appendElementNS(documentElement, "kinds");
		                for (Kind kind : kinds) {
		                    Element kindElement = appendElementNS(kindsElement, "kind");
		                    kindElement.setAttribute("id", kind.getId());
		                    kindElement.setAttribute("name", kind.getName());
		                    kindElement.setAttribute("description", kind.getDescription());
		                }
		            }
		            
		            List<Category> categories = registration.getCategories();
                    // Same rule as for kinds: the categories element is omitted when the list is
                    // empty.
                    if (! categories.isEmpty()) {
                        Element categoriesElement = 
                            appendElementNS(documentElement, "categories");
                        for (Category category : categories) {
                            Element categoryElement = 
                                appendElementNS(categoriesElement, "category");
                            categoryElement.setAttribute("id", category.getId());
                            categoryElement.setAttribute("name", category.getName());
                            categoryElement.setAttribute("description", category.getDescription());
                        }
                    }
		            
		            
		            response.setDocument(document);
			    } else {
			        // An unknown id yields status 404 and no document.
			        response.setStatus(404);
			    }
			}
        } catch (RestException e) {
            // RestException escapes as HttpResourceException 3001 with the cause attached, while a
            // RegistryException below is reported on the response and the method then returns
            // normally.
            throw new HttpResourceException(3001, e);
		} catch (RegistryException e) {
			setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
		}
	}

	private void doGetKinds(String[] pathElements,
			HttpResourceRequest request, HttpResourceResponse response)
					throws IOException, HttpResourceException {
		debug("Handling 'GET' for kinds...");

        try {
            if (pathElements.length <= 1) {
                // Unlike registrations, kinds are listed without any filter parameters.
                List<Kind> kinds = registryService.getAllKinds();
                
                Document document = createDocumentNS("kinds");
                Element documentElement = document.getDocumentElement();
                
                for (Kind kind : kinds) {
                    Element kindElement = appendElementNS(documentElement, "kind");
                    StringBuilder requestURL = request.getRequestURL();
                    requestURL.append("/");
                    requestURL.append(kind.getId());
                    kindElement.setAttribute("url", requestURL.toString());
                }
                            
                response.setDocument(document);
            } else {
                String id = pathElements[1];
                Kind kind = registryService.getKind(id);
                
                if (kind != null) {
                    Document document = createDocumentNS("kind");
                    Element documentElement = document.getDocumentElement();
                    documentElement.setAttribute("id", id);
                    documentElement.setAttribute("name", kind.getName());
                    String description = kind.getDescription();
                    // The description attribute is left out when the kind has none, rather than
                    // being written as an empty value.
                    if (description != null) {
                        documentElement.setAttribute("description", description);
                    }                    
                    
                    response.setDocument(document);
                } else {
                    response.setStatus(404);
                }
            }
        } catch (RestException e) {
            throw new HttpResourceException(3001, e);
        } catch (RegistryException e) {
            setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
        }	}

    private void doGetCategories(String[] pathElements,
			HttpResourceRequest request, HttpResourceResponse response)
					throws IOException, HttpResourceException {
		debug("Handling 'GET' for categories...");

        try {
            if (pathElements.length <= 1) {
                // Categories are listed unfiltered, and each gets a url built from the request URL
                // plus a slash and its id, the same way as kinds.
                List<Category> categories = registryService.getAllCategories();
                
                Document document = createDocumentNS("categories");
                Element documentElement = document.getDocumentElement();
                
                for (Category category : categories) {
                    Element categoryElement = appendElementNS(documentElement, "category");
                    StringBuilder requestURL = request.getRequestURL();
                    requestURL.append("/");
                    requestURL.append(category.getId());
                    categoryElement.setAttribute("url", requestURL.toString());
                }
                            
                response.setDocument(document);
            } else {
                String id = pathElements[1];
                Category category = registryService.getCategory(id);
                
                if (category != null) {
                    Document document = createDocumentNS("category");
                    Element documentElement = document.getDocumentElement();
                    documentElement.setAttribute("id", id);
                    documentElement.setAttribute("name", category.getName());
                    String description = category.getDescription();
                    // As with kinds, a null description means the attribute is omitted.
                    if (description != null) {
                        documentElement.setAttribute("description", description);
                    }                    
                    
                    response.setDocument(document);
                } else {
                    response.setStatus(404);
                }
            }
        } catch (RestException e) {
            throw new HttpResourceException(3001, e);
        } catch (RegistryException e) {
            setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
        }    }

    private void doPostRegistration(String[] pathElements,
            HttpResourceRequest request, HttpResourceResponse response)
                    throws IOException, HttpResourceException {
        debug("Handling 'POST' for registration...");

        try {
            Document document = request.getDocument();

            Element documentElement = document.getDocumentElement();
            // DOM getAttribute returns an empty string for a missing attribute, so a body without
            // uri passes "" on; checkVersion accepts that because it holds no version marker.
            String uri = documentElement.getAttribute("uri");
            debug("URI is '%s'.", uri);
            // The version is checked before any kinds or categories are read, so a bad version
            // fails the request with 3669 before the registry is touched.
            checkVersion(uri);
            
            // Names go into a set, so a kind listed twice in the body is sent to the service only
            // once.
            Set<String> kindNames = new HashSet<String>();
            Element kindsElement = getFirstChildElementNS(documentElement, "kinds");
            if (kindsElement != null) {
                List<Element> kindElements = getChildElementsNS(kindsElement, "kind");
                for (Element kindElement : kindElements) {
                    String name = kindElement.getAttribute("name");
                    debug("Kind is '%s'.", name);
                    kindNames.add(name);
                }
            }
            
            Set<String> categoryNames = new HashSet<String>();
            Element categoriesElement = getFirstChildElementNS(documentElement, "categories");
            if (categoriesElement != null) {
                List<Element> categoryElements = getChildElementsNS(categoriesElement, "category");
                for (Element categoryElement : categoryElements) {
                    String name = categoryElement.getAttribute("name");
                    debug("Category is '%s'.", name);
                    categoryNames.add(name);
                }
            }
            
            // The new registration's id is only logged; no reply document is set on success.
            Registration registration = registryService.addRegistration(uri, kindNames, categoryNames);
            debug("Registration added with id '%s'.", registration.getId());  
        } catch (RegistryException e) {
            setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
        }
    }        

    private void doPostKind(String[] pathElements,
            HttpResourceRequest request, HttpResourceResponse response)
                    throws IOException, HttpResourceException {
        debug("Handling 'POST' for kind...");

        try {
            Document document = request.getDocument();

            Element documentElement = document.getDocumentElement();
            String name = documentElement.getAttribute("name");
            debug("Name is '%s'.", name);
            // A missing description attribute arrives as an empty string, not null, so the service
            // receives "" in that case.
            String description = documentElement.getAttribute("description");
            debug("Description is '%s'.", description);
            
            Kind kind = registryService.addKind(name, description);
            debug("Kind added with id '%s'.", kind.getId());  
        } catch (RegistryException e) {
            setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
        }
    }        

    private void doPostCategory(String[] pathElements,
            HttpResourceRequest request, HttpResourceResponse response)
                    throws IOException, HttpResourceException {
        debug("Handling 'POST' for category...");

        try {
            Document document = request.getDocument();

            Element documentElement = document.getDocumentElement();
            String name = documentElement.getAttribute("name");
            debug("Name is '%s'.", name);
            String description = documentElement.getAttribute("description");
            debug("Description is '%s'.", description);
            
            // Same shape as doPostKind: name and description come from root attributes, and the
            // new id is only logged.
            Category category = registryService.addCategory(name, description);
            debug("Category added with id '%s'.", category.getId());  
        } catch (RegistryException e) {
            setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
        }
    }        

    private void doDeleteRegistration(String[] pathElements,
            HttpResourceRequest request, HttpResourceResponse response)
                    throws IOException, HttpResourceException {
        debug("Handling 'DELETE' for registration...");

        try {
            // Without an id element there is nothing to delete, so error 3634 is thrown instead of
            // calling the service.
            if (pathElements.length <= 1) {
                throw new HttpResourceException(3634);
            }
            
            String id = pathElements[1];
            registryService.removeRegistration(id);
        } catch (NoSuchRegistrationException e) {
            response.setStatus(404);
            setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
        } catch (RegistryException e) {
            setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
        }
    }        

	/**
	 * Returns null when the parameter is absent; otherwise it splits on commas, trims each piece
	 * and drops empty pieces, so "a, b,,c " gives {a, b, c} and "" gives an empty set.
	 */
	private Set<String> getParameterSet(HttpResourceRequest request, String name) {
		String value = request.getParameter(name);
		if (value == null) {
			return null;
		}
		
		Set<String> set = new HashSet<String>();
		String[] elements = value.split(",");
		for (String element : elements) {
			element = element.trim();
			if (element.length() > 0) {
				set.add(element);
			}
		}

		return set;
	}

    /**
     * Checks the version in the URI.
     * 
     * @param uri The URI
     * @throws HttpResourceException if the version is not valid 
     */
    protected void checkVersion(String uri) 
    	throws HttpResourceException {
    	
		// Only a version introduced by an ampersand is found, and lastIndexOf picks the last one
		// if several occur; without such a marker no check is made.
		int position = uri.lastIndexOf("&version=");
		if (position == -1) {
			// There is no version number in the URI.
			return;
		}
		
    	// The whole uri must match the version pattern, since matches() anchors at both ends;
    	// group 2 of a successful match is taken as the version text.
    	Matcher match = versionPattern.matcher(uri);
    	if (! match.matches()) {
    		// Something's screwy with the version provided in the URI.  Just
    		// declare the URI to be invalid.

    		String protoVersion = uri.substring(position + 9);
    		String version = "";
    		int nextAmpersandPosition = protoVersion.indexOf('&'); 
    		if (nextAmpersandPosition == -1) {
    			version = protoVersion;
    		} else {
    			version = protoVersion.substring(0, nextAmpersandPosition);
    		}
    		
    		throw new HttpResourceException(3669, version);
    	}
    	
    	String protoVersion= match.group(2);
    	// A match in which group 2 did not take part leaves it null, which is reported as "<null>"
    	// instead of raising a NullPointerException in Version.isValid.
    	if (protoVersion == null) {
    		throw new HttpResourceException(3669, "<null>");
    	}
    	
    	// Matching the pattern alone is not enough; the extracted text must also pass
    	// Version.isValid, or error 3669 names it.
    	if (! Version.isValid(protoVersion)) {
    		throw new HttpResourceException(3669, protoVersion);
    	}
    }
}
