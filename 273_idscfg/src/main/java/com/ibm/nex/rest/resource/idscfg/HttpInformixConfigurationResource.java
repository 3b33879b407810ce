package com.ibm.nex.rest.resource.idscfg;

import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.informix.control.InstanceManager;
import com.ibm.nex.informix.control.InstanceManagerException;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * This class represents a resource in a web server that handles HTTP
 * requests for performing Informix configuration operations.
 * <dl>
 *      <dt>GET /idscfg/sqlhosts</dt>
 *      <dd>Returns the sqlhosts content as plain text.</dd>
 *      <dt>GET /idscfg/onconfig</dt>
 *      <dd>Returns the onconfig content as plain text.</dd>
 * </dl>
 */
public class HttpInformixConfigurationResource extends AbstractHttpResource implements
		InformixConfigurationConstants {

	// The copyright statement.
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	/**
	 * Set once by the activator at start and may be null if no InstanceManager service was
	 * registered then.
	 */
	private InstanceManager instanceManager;
	
	/**
	 * Create an instance of this class.
	 */
	public HttpInformixConfigurationResource() {
		// The resource name repeats PREFIX as a literal, so the two must be kept equal.
		super("idscfg", NAMESPACE_URI); //$NON-NLS-1$
	}

	/**
	 * Gets the instance manager.
	 * 
	 * @return The instance manager.
	 */
	public InstanceManager getInstanceManager() {
		return instanceManager;
	}

	/**
	 * Sets the instance manager.
	 * 
	 * @param instanceManager The instance manager.
	 */
	public void setInstanceManager(InstanceManager instanceManager) {
		this.instanceManager = instanceManager;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.resource.AbstractHttpResource#doGet(com.ibm.nex.core.rest.resource.HttpResourceRequest, com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	protected void doGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		String resourcePath = request.getResourcePath();
		debug("Handling 'GET' for resource path ''{0}''.", new Object[]{resourcePath}); //$NON-NLS-1$
		String[] pathElements = getPathElements(resourcePath);
		debug("Resource path consists of {0} elements.", new Object[]{pathElements.length}); //$NON-NLS-1$
		// Only a single path element is accepted; an empty path or a deeper path gets 400, and an
		// unknown single name gets 404.
		if (pathElements.length == 1) {
			if (pathElements[0].equals("sqlhosts")) { //$NON-NLS-1$
				doGetSqlhosts(request, response);
			} else if (pathElements[0].equals("onconfig")) { //$NON-NLS-1$
				doGetOnconfig(request, response);
			} else {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
		} else {
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		}
	}
	
	//--------------------------------------------------
	// Private methods for handling 'GET'
	//--------------------------------------------------

	private void doGetSqlhosts(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		try {
			response.setContentType("text/plain"); //$NON-NLS-1$
			// The content type is set before the body is written, since it cannot take effect once
			// writing has started.
			response.getWriter().write(instanceManager.getSqlhostsContent());
		} catch (InstanceManagerException e) {
			// Failures from the instance manager become a 500 carrying the exception's code,
			// message and arguments. Any text already written to the writer is not undone.
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}
	}

	/**
	 * This mirrors doGetSqlhosts, differing only in which content is fetched.
	 */
	private void doGetOnconfig(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		try {
			response.setContentType("text/plain"); //$NON-NLS-1$
			response.getWriter().write(instanceManager.getOnconfigContent());
		} catch (InstanceManagerException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}
	}
}
