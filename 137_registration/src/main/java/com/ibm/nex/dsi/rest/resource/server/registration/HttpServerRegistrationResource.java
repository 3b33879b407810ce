/*
 * Exposes CRUD operations on server registrations over HTTP, with each verb routed by the elements
 * of the request's resource path. GET with no path elements lists every registration. POST takes
 * one path element and routes it to a lookup or an add, each reading a JSON body. PUT
 * updateServerRegistration replaces a stored registration. DELETE treats its single path element
 * as the server id. Every handler fetches the manager anew through getServerRegistrationManager
 * and converts between the database entity and the JSON form with the two converters at the end.
 * On SQL, vendor-version or driver-jar failures each handler sets 500 itself rather than throwing.
 */
package com.ibm.nex.dsi.rest.resource.server.registration;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistrationList;
import com.ibm.nex.database.common.DuplicateDatabaseConnectionException;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.dsi.rest.AbstractOCMHttpResource;
import com.ibm.nex.server.registration.ServerRegistrationManager;
import com.ibm.nex.server.registration.entity.ServerRegistration;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * A resource that provides methods to register and unregister a server.
 */
public class HttpServerRegistrationResource extends AbstractOCMHttpResource
		implements ServerRegistrationResourceConstants {

    public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	/**
	 * Object state given to a registration when an add or update body carries none.
	 */
	private final static String DEFAULT_OBJECT_STATE = "READY_TO_RUN";
	
	/**
	 * Creates an instance of {@link HttpServerRegistrationResource}
	 */
	public HttpServerRegistrationResource() {
		// Uses the fixed "server" prefix and its namespace so the resource can be created with no
		// arguments.
		super("server", "http://www.ibm.com/nex/ws/server");
	}
	
	/**
	 * Creates an instance of {@link HttpServerRegistrationResource}
	 */
	public HttpServerRegistrationResource(String resourcePrefix, String resourceNamespace) {
		super(resourcePrefix, resourceNamespace);
	}
	
	/**
	 * Gets the default {@link ServerRegistrationManager}
	 * 
	 * @return The {@link ServerRegistrationManager}
	 * @throws DuplicateDatabaseConnectionException
	 * @throws SQLException
	 * @throws UnsupportedVendorVersionException
	 * @throws IOException
	 * @throws MissingDriverJarException
	 */
	public ServerRegistrationManager getServerRegistrationManager() throws DuplicateDatabaseConnectionException, SQLException, UnsupportedVendorVersionException, IOException, MissingDriverJarException {
		// Looks up the service under a fixed key over the startup connection and casts it, so the
		// service registered under that key must implement ServerRegistrationManager. Update calls
		// this twice per request, once to read and once to write.
		return (ServerRegistrationManager) getDirectoryEntityServiceManager().getDirectoryEntityService(getStartupConnection(), "com.ibm.nex.server.registration.defaultServerRegistration");
	}

	@Override
	protected void doPost(HttpResourceRequest request, HttpResourceResponse response) throws IOException, HttpResourceException {
		
		String resourcePath = request.getResourcePath();
		
		// A missing path is treated as the root so getPathElements always gets a non-null path;
		// the same step opens every verb handler.
		if (resourcePath == null) {
			resourcePath = "/";
		}
		
		String[] pathElements = getPathElements(resourcePath);
		
		if (pathElements.length == 1) {
			String method = pathElements[0];
			
			// Both lookup names go to the same handler, which picks id or name-plus-URL lookup
			// from the body itself, so the path name does not decide the lookup. Any other name,
			// or a path with other than one element, leaves the status unset here.
			if (method.equals("getServerRegistrationByNameAndRSIUrl")) {
				getServerRegistration(request, response);
			}
			else if (method.equals("getServerRegistrationById")) {
				getServerRegistration(request, response);
			}
			else if (method.equals("addServerRegistration")) {
				// SC_OK is set before the handler runs, so the 500 set by any caught failure in
				// the handler replaces it.
				response.setStatus(HttpServletResponse.SC_OK);
				addServerRegistration(request, response);
			}
		}
	}

	@Override
	protected void doDelete(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException, HttpResourceException {
		String resourcePath = request.getResourcePath();
		
		if (resourcePath == null) {
			resourcePath = "/";
		}
		
		String[] pathElements = getPathElements(resourcePath);
		
		// The lone element is passed on as the server id to unregister.
		if (pathElements.length == 1) {
			// As with POST, any 500 set when the delete failed replaces this.
			response.setStatus(HttpServletResponse.SC_OK);
			deleteServerRegistration(request, response, pathElements[0]);
		}
		else if (pathElements.length == 0
				|| pathElements.length > 1) {
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		}
	}

	@Override
	protected void doPut(HttpResourceRequest request, HttpResourceResponse response) throws IOException, HttpResourceException {
		String resourcePath = request.getResourcePath();
		
		if (resourcePath == null) {
			resourcePath = "/";
		}
		
		String[] pathElements = getPathElements(resourcePath);
		
		// A single element other than updateServerRegistration gets no status from this method.
		if (pathElements.length == 1) {
			String method = pathElements[0];
			
			if (method.equals("updateServerRegistration")) {
				// Set before the handler runs, so a caught database failure replaces it with 500; a
				// missing or mismatched registration throws instead.
				response.setStatus(HttpServletResponse.SC_OK);
				updateServerRegistration(request, response);
			} 
		}
		else if (pathElements.length == 0
				|| pathElements.length > 1) {
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		}
	}

	@Override
	protected void doGet(HttpResourceRequest request, HttpResourceResponse response) throws IOException, HttpResourceException {
		String resourcePath = request.getResourcePath();
		
		if (resourcePath == null) {
			resourcePath = "/";
		}
		
		String[] pathElements = getPathElements(resourcePath);
		
		// Only the bare path lists registrations; paths of one or two elements fall through with
		// no status set, and longer ones are rejected.
		if (pathElements.length == 0) {
			// Set before the listing is written; the 500 set on a caught failure replaces it.
			response.setStatus(HttpServletResponse.SC_OK);
			getServerRegistrations(request, response);
		}
		else if (pathElements.length > 2) {
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		}
	}
	
	private void addServerRegistration(HttpResourceRequest request, HttpResourceResponse response) throws HttpResourceException, IOException {
		
		// Unlike the other handlers, the body is read straight into the entity class rather than
		// the JSON form, so fields the entity carries can be set by the client.
		ServerRegistration serverRegistration 
			= fromJson(request.getInputStream(), ServerRegistration.class);

		try {
			
			// The default is filled in before the call so the stored row always has an object
			// state.
			if (serverRegistration.getObjectState() == null) {
				serverRegistration.setObjectState(DEFAULT_OBJECT_STATE);
			}
			
			getServerRegistrationManager().registerServer(serverRegistration);
		} 
		catch (SQLException e) {
			// For database failures the vendor error code is passed as the single message
			// argument; for example, error code 1062 becomes the argument "1062" under IOQMA 5036.
			// The other two failures below are only logged and write no error body.
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String[] errorCode = {Integer.toString(e.getErrorCode())};
			setErrorInformationOnResponse("IOQMA", 5036, request, response,
					errorCode);
		} 
		catch (UnsupportedVendorVersionException exception) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(exception.getLocalizedMessage());
		} 
		catch (MissingDriverJarException exception) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(exception.getLocalizedMessage());
		}
	}
	
	private void getServerRegistrations(HttpResourceRequest request, HttpResourceResponse response) throws HttpResourceException, IOException  {
		try {
			// The manager returns entities; each is converted so the client sees the JSON form,
			// including its version rendered as text.
			List<ServerRegistration> serverRegistrations = getServerRegistrationManager().getServerRegistrations();
			
			ServerRegistrationList serverRegistrationList = new ServerRegistrationList();
			List<com.ibm.nex.core.rest.server.registration.json.ServerRegistration> serverInformationList = new ArrayList<com.ibm.nex.core.rest.server.registration.json.ServerRegistration>();
			
			for (ServerRegistration serverRegistration: serverRegistrations) {
				com.ibm.nex.core.rest.server.registration.json.ServerRegistration serverInformation = convertToServerInformation(serverRegistration);
				serverInformationList.add(serverInformation);
			}
			
			// An empty result still writes a list object, with an empty servers list.
			serverRegistrationList.setServers(serverInformationList);

			// The whole listing is serialized in one write; if a failure is caught first, no
			// listing is written.
			toJson(serverRegistrationList, response.getWriter());
			
		} 
		catch (SQLException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String[] errorCode = {Integer.toString(e.getErrorCode())};
			setErrorInformationOnResponse("IOQMA", 5036, request, response,
					errorCode);
		} 
		catch (UnsupportedVendorVersionException exception) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(exception.getLocalizedMessage());
		} 
		catch (MissingDriverJarException exception) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(exception.getLocalizedMessage());
		}
	}
	
	private void getServerRegistration(HttpResourceRequest request, HttpResourceResponse response) throws HttpResourceException, IOException  {
		
		// The body carries the lookup keys in the JSON form: an id, or a server name with an RSI
		// URL.
		com.ibm.nex.core.rest.server.registration.json.ServerRegistration serverRegistrationJson = fromJson(request.getInputStream(), com.ibm.nex.core.rest.server.registration.json.ServerRegistration.class);
		
		try {
			ServerRegistration serverRegistration = null;
			
			// When an id is present it takes precedence and any name or URL in the body is
			// ignored.
			if (serverRegistrationJson.getId() == null) {
				serverRegistration =
				getServerRegistrationManager().getServerRegistration(
						serverRegistrationJson.getServerName(), serverRegistrationJson.getRsiUrl());
			}
			else {
				serverRegistration =
						getServerRegistrationManager().getServerRegistration(
								serverRegistrationJson.getId());
			}
			
			// A registration that is not found writes no body, and because POST sets no status for
			// the lookup routes, the response keeps whatever status it already had.
			if (serverRegistration != null) {
				com.ibm.nex.core.rest.server.registration.json.ServerRegistration serverInformation = convertToServerInformation(serverRegistration);
				toJson(serverInformation, response.getWriter());
			}
		} 
		catch (SQLException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String[] errorCode = {Integer.toString(e.getErrorCode())};
			setErrorInformationOnResponse("IOQMA", 5036, request, response,
					errorCode);
		} 
		catch (UnsupportedVendorVersionException exception) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(exception.getLocalizedMessage());
		} 
		catch (MissingDriverJarException exception) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(exception.getLocalizedMessage());
		}
	}
	
	private void updateServerRegistration(HttpResourceRequest request, HttpResourceResponse response) throws HttpResourceException, IOException  {
		
		com.ibm.nex.core.rest.server.registration.json.ServerRegistration serverInformation 
			= fromJson(request.getInputStream(), 
					com.ibm.nex.core.rest.server.registration.json.ServerRegistration.class);
		
		try {
			
			// The stored record is read first so its existence can be checked and its creation
			// fields kept.
			ServerRegistration serverRegistration =
					getServerRegistrationManager().getServerRegistration(
							serverInformation.getId());
			
			// This exception escapes the catch blocks below and reaches the caller, so the SC_OK
			// set by doPut is not replaced by 500 here.
			if (serverRegistration == null) {
				throw new HttpResourceException(new ErrorCodeException(
						"IOQRT", 3016, serverInformation.getId()));
			}
			
			// Only the stored id is trimmed before comparing, so a stored "abc  " matches a
			// request id "abc", but a request id "abc  " does not match. A mismatch reports both
			// ids as arguments to IOQRT 3017.
			if (!serverRegistration.getId().trim()
					.equals(serverInformation.getId())) {
				String[] errorArguments = { serverInformation.getId(),
						serverRegistration.getId() };

				throw new HttpResourceException(new ErrorCodeException(
						"IOQRT", 3017, errorArguments));
			} 
			
			if (serverInformation.getObjectState() == null) {
				serverInformation.setObjectState(DEFAULT_OBJECT_STATE);
			}
			
			// The replacement entity is built entirely from the body; fields the body omits become
			// null rather than keeping stored values.
			ServerRegistration newServerRegistration = convertFromServerInformation(serverInformation);
			
			// A null version here means parsing failed in the converter; the request is rejected
			// with 400 before anything is written.
			if (newServerRegistration.getVersion() == null) {
				response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
				return;
			}
			
			// Creation time and user are copied from the stored record because the JSON form never
			// supplies them, and without this step they would be overwritten with null.
			newServerRegistration.setCreateTime(serverRegistration.getCreateTime());
			newServerRegistration.setCreateUser(serverRegistration.getCreateUser());
			getServerRegistrationManager().updateServerRegistration(newServerRegistration);
		} 
		catch (SQLException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String[] errorCode = {Integer.toString(e.getErrorCode())};
			setErrorInformationOnResponse("IOQMA", 5036, request, response,
					errorCode);
		} 
		catch (UnsupportedVendorVersionException exception) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(exception.getLocalizedMessage());
		} 
		catch (MissingDriverJarException exception) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(exception.getLocalizedMessage());
		}
	}
	
	private void deleteServerRegistration(HttpResourceRequest request, HttpResourceResponse response, String serverId) throws IOException  {
		try {
			// Any id is passed through unchecked; this method does not look up whether the
			// registration exists first.
			getServerRegistrationManager().unregisterServer(serverId);
		} 
		catch (SQLException e) {
			// Error handling mirrors the other handlers, so a failed delete replaces the SC_OK
			// that doDelete set with 500.
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String[] errorCode = {Integer.toString(e.getErrorCode())};
			setErrorInformationOnResponse("IOQMA", 5036, request, response,
					errorCode);
		} 
		catch (UnsupportedVendorVersionException exception) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(exception.getLocalizedMessage());
		} 
		catch (MissingDriverJarException exception) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(exception.getLocalizedMessage());
		}
	}
	
	/**
	 * Copies the fields the client sees; object state, creation time and creation user are not
	 * carried into the JSON form.
	 */
	private com.ibm.nex.core.rest.server.registration.json.ServerRegistration convertToServerInformation(ServerRegistration serverRegistration) {
		
		com.ibm.nex.core.rest.server.registration.json.ServerRegistration serverInformation = new com.ibm.nex.core.rest.server.registration.json.ServerRegistration();
		
		serverInformation.setDataDirectory(serverRegistration.getDataDirectory());
		serverInformation.setHostName(serverRegistration.getHostName());
		serverInformation.setOsName(serverRegistration.getOsName());
		serverInformation.setRsiUrl(serverRegistration.getRsiUrl());
		serverInformation.setServerName(serverRegistration.getServerName());
		serverInformation.setTempDirectory(serverRegistration.getTempDirectory());
		serverInformation.setArchiveDirectory(serverRegistration.getArchiveDirectory());
		serverInformation.setArchiveIndexDirectory(serverRegistration.getArchiveIndexDirectory());
		// The stored version must be non-null because it is turned into text, for example 4
		// becomes "4".
		serverInformation.setVersion(serverRegistration.getVersion().toString());
		serverInformation.setId(serverRegistration.getId());
		
		return serverInformation;
	}
	
	private ServerRegistration convertFromServerInformation(com.ibm.nex.core.rest.server.registration.json.ServerRegistration serverInformation) {
		
		// Creation time and user are left unset here; updateServerRegistration fills them from the
		// stored record.
		ServerRegistration serverRegistration = new ServerRegistration();
		
		serverRegistration.setDataDirectory(serverInformation.getDataDirectory());
		serverRegistration.setHostName(serverInformation.getHostName());
		serverRegistration.setOsName(serverInformation.getOsName());
		serverRegistration.setRsiUrl(serverInformation.getRsiUrl());
		serverRegistration.setServerName(serverInformation.getServerName());
		serverRegistration.setTempDirectory(serverInformation.getTempDirectory());
		serverRegistration.setArchiveDirectory(serverInformation.getArchiveDirectory());
		serverRegistration.setArchiveIndexDirectory(serverInformation.getArchiveIndexDirectory());
		serverRegistration.setId(serverInformation.getId());
		// Object state is copied as given, which the update handler has already defaulted when
		// absent.
		serverRegistration.setObjectState(serverInformation.getObjectState());

		try {
			// A version that does not parse as an integer is only logged and left unset on the
			// new entity; the caller then rejects the update.
			Integer version = Integer.parseInt(serverInformation.getVersion());
			serverRegistration.setVersion(version);
		} 
		catch (NumberFormatException e) {
			e.printStackTrace();
		}
		
		// The entity is returned even when the version could not be parsed, leaving the null check
		// to the caller.
		return serverRegistration;
	}

}
