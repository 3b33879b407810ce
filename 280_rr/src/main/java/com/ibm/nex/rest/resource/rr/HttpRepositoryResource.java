/*
 * Serves repository contents over HTTP by handling GET, POST, PUT and DELETE on the path below the
 * resource, whose first element must be contents. Each handler first calls getContentPathElements,
 * which rejects any other path with error 3000. The second element, when present, is a content id,
 * and a third element data selects the raw bytes. Every handler delegates to the repository
 * service set through setRepositoryService, and repository failures are written onto the response
 * as error information rather than thrown.
 */
package com.ibm.nex.rest.resource.rr;

import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.rr.service.NoSuchContentException;
import com.ibm.nex.rr.service.RepositoryException;
import com.ibm.nex.rr.service.RepositoryService;
import com.ibm.nex.rr.service.entity.Content;
import com.ibm.nex.rr.service.entity.ContentDetails;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is the HTTP repository resource, the server side of
 * <code>DefaultHttpRepositoryClient</code>: <code>/contents</code> lists the contents
 * (filtered by the <code>name</code> and <code>version</code> parameters),
 * <code>/contents/{id}</code> describes one content and <code>/contents/{id}/data</code>
 * carries its bytes.
 */
public class HttpRepositoryResource extends AbstractHttpResource {

	// The repository service.
	private RepositoryService repositoryService;

	/**
	 * Returns a new instance of this class.
	 */
	public HttpRepositoryResource() {
		super("repository", "http://www.ibm.com/nex/ws/repository");
	}

	/**
	 * Sets the repository service.
	 * 
	 * @param repositoryService A repository service
	 */
	public void setRepositoryService(RepositoryService repositoryService) {
		// This must be set before any request arrives, because every handler calls the service
		// without checking for null.
		this.repositoryService = repositoryService;
	}

	protected void doGet(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {
		String[] pathElements = getContentPathElements(request, response);
		try {
			// A path of contents alone lists the contents; contents/abc/data, for example, has
			// three elements, the id abc and the data selector.
			if (pathElements.length <= 1) {
				doGetContents(request, response);
				return;
			}
			String id = pathElements[1];
			// A null result means the id is unknown and yields status 404 with no body.
			Content content = repositoryService.getContent(id);
			if (content == null) {
				response.setStatus(404);
			} else if (pathElements.length > 2 && pathElements[2].equals("data")) {
				// Reached only when a third element equals data; any other third element, or none,
				// gives the XML description instead.
				ContentDetails contentDetails = repositoryService.getContentDetails(id);
				// The reply takes the content type recorded for the content, and the bytes come
				// from its details, written in one call.
				response.setContentType(content.getContentType());
				OutputStream outputStream = response.getOutputStream();
				outputStream.write(contentDetails.getBlob());
				outputStream.flush();
			} else {
				Document document = createDocumentNS("content");
				Element documentElement = document.getDocumentElement();
				// The id attribute comes from the path, and the remaining attributes are filled by
				// setContentAttributes.
				documentElement.setAttribute("id", id);
				setContentAttributes(documentElement, content);
				response.setDocument(document);
			}
		} catch (RestException e) {
			// A RestException raised in GET is wrapped as error 3001, while repository failures
			// are put on the response instead.
			throw new HttpResourceException(3001, e);
		} catch (RepositoryException e) {
			setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
		}
	}

	private void doGetContents(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException, RestException, RepositoryException {
		// Both parameters are optional filters: name narrows the lookup to one content name, and
		// version is checked after loading.
		String name = request.getParameter("name");
		String version = request.getParameter("version");
		List<Content> contents = new ArrayList<Content>();
		if (name != null) {
			contents.addAll(repositoryService.getContents(name));
		} else {
			// Without a name, each content name is queried in turn and all their contents are
			// gathered before filtering.
			for (String contentName : repositoryService.getContentNames()) {
				contents.addAll(repositoryService.getContents(contentName));
			}
		}
		Document document = createDocumentNS("contents");
		Element documentElement = document.getDocumentElement();
		for (Content content : contents) {
			// The version parameter is parsed into a Version on each pass and compared with the
			// one built from the content's three numbers; contents with another version are
			// skipped.
			if (version != null && !getVersion(content).equals(new Version(version))) {
				continue;
			}
			Element contentElement = appendElementNS(documentElement, "content");
			// The url is the request URL followed by / and the id, for example …/contents/abc.
			StringBuilder requestURL = request.getRequestURL();
			requestURL.append("/");
			requestURL.append(content.getId());
			contentElement.setAttribute("url", requestURL.toString());
			contentElement.setAttribute("name", content.getName());
			contentElement.setAttribute("version", getVersion(content).toString());
		}
		response.setDocument(document);
	}

	protected void doPost(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {
		String[] pathElements = getContentPathElements(request, response);
		// Content may only be added on contents itself; a path such as contents/abc fails with
		// error 3000 naming abc.
		if (pathElements.length > 1) {
			throw new HttpResourceException(3000, pathElements[1]);
		}
		String version = request.getParameter("version");
		// The whole body is read into memory before the service is called.
		byte[] bytes = getRawBytes(request.getInputStream());
		try {
			// A missing version parameter is passed as null. On success only a debug line is
			// logged and nothing is put on the response.
			Content content = repositoryService.addContent(request.getParameter("name"),
					request.getParameter("description"), request.getParameter("contentType"),
					request.getParameter("charsetName"), version != null ? new Version(version) : null, bytes);
			debug("Content added with id '%s'.", content.getId());
		} catch (RepositoryException e) {
			setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
		}
	}

	protected void doPut(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {
		String[] pathElements = getContentPathElements(request, response);
		// Only contents/{id}/data is accepted for an update; anything else fails with error 3000
		// and the resource path.
		if (pathElements.length != 3 || !pathElements[2].equals("data")) {
			throw new HttpResourceException(3000, request.getResourcePath());
		}
		byte[] bytes = getRawBytes(request.getInputStream());
		try {
			repositoryService.updateContent(pathElements[1], bytes);
		} catch (NoSuchContentException e) {
			// An unknown id gets status 404 along with the error details, whereas other repository
			// failures keep the default status.
			response.setStatus(404);
			setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
		} catch (RepositoryException e) {
			setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
		}
	}

	protected void doDelete(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {
		String[] pathElements = getContentPathElements(request, response);
		// Deleting needs an id, so contents alone fails with error 3634.
		if (pathElements.length <= 1) {
			throw new HttpResourceException(3634);
		}
		try {
			repositoryService.removeContent(pathElements[1]);
		} catch (NoSuchContentException e) {
			response.setStatus(404);
			setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
		} catch (RepositoryException e) {
			setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
		}
	}

	private String[] getContentPathElements(HttpResourceRequest request, HttpResourceResponse response)
			throws HttpResourceException {
		// If the first element is not contents, error 3000 is put on the response, logged and
		// thrown, with an empty type name when the path has no elements.
		String[] pathElements = getPathElements(request.getResourcePath());
		if (pathElements.length == 0 || !pathElements[0].equals("contents")) {
			String type = pathElements.length == 0 ? "" : pathElements[0];
			setErrorInformationOnResponse(3000, request, response);
			error(3000, "The resource type '%s' is unknown.", type);
			throw new HttpResourceException(3000, type);
		}
		return pathElements;
	}

	/**
	 * Name and version are always set; description, content type and charset are set only when
	 * they are not null.
	 */
	private void setContentAttributes(Element element, Content content) {
		element.setAttribute("name", content.getName());
		setAttribute(element, "description", content.getDescription());
		setAttribute(element, "contentType", content.getContentType());
		setAttribute(element, "charsetName", content.getCharsetName());
		element.setAttribute("version", getVersion(content).toString());
	}

	private void setAttribute(Element element, String name, String value) {
		if (value != null) {
			element.setAttribute(name, value);
		}
	}

	/**
	 * Rebuilds a Version from the stored major, minor and patch numbers each time it is called.
	 */
	private Version getVersion(Content content) {
		return new Version(content.getVersionMajor(), content.getVersionMinor(), content.getVersionPatch());
	}
}
