package com.ibm.nex.core.rest.security;

import com.ibm.nex.core.crypt.Base64;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.io.IOException;
import java.net.URL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.osgi.service.http.HttpContext;

/**
 * An {@link HttpContext} implementation that secures the associated http
 * service using HTTP basic authentication against an Informix database.
 * 
 * <p>
 * Note that this implementation requires that an Informix JDBC driver can be
 * found on the runtime class path.
 * </p>
 */
public class SecureHttpContext extends AbstractLoggable implements HttpContext {

	/** The copyright statement */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/** The name of the HTTP header used to define authentication */
	private static final String HTTP_HEADER_AUTHENTICATE = "WWW-Authenticate";

	/** The name of the HTTP header used to define authorization */
	private static final String HTTP_HEADER_AUTHORIZATION = "Authorization"; //$NON-NLS-N$

	/** The name of the realm used by the Informix authenticator */
	private static final String OPTIM_REALM_NAME = "optim" + '@' + "localhost";

	/**
	 * {@inheritDoc}
	 */
	public String getMimeType(String name) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public URL getResource(String name) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean handleSecurity(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		// Stays false unless the credentials are checked and accepted, so every other path refuses
		// the request.
		boolean authenticationResult = false;
		try {
			String authHeader = request.getHeader(HTTP_HEADER_AUTHORIZATION);
			// A missing or empty header triggers a 401 challenge; credentials that are present but
			// rejected get a 403 instead.
			if (authHeader != null && !authHeader.isEmpty()) {
				authenticationResult = computeAuthHeader(request, authHeader,
						OPTIM_REALM_NAME);

				if (!authenticationResult) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN);
				}
			} else {
				sendAuthenticationHeader(response, OPTIM_REALM_NAME);
			}
		} catch (IOException ioe) {
			error("sending response failed", new Object[] { ioe.getLocalizedMessage() });
		}
		return authenticationResult;
	}

	private boolean computeAuthHeader(HttpServletRequest request,
			String authHeader, String realm) {
		debug("received authentication request");

		// Splitting on a single space means two spaces between the scheme and the credentials give
		// more than two parts, and the header is rejected.
		final String[] authHeaders = authHeader.trim().split(" ");
		if (authHeaders.length == 2) {
			final String authType = authHeaders[0].trim();
			final String authInfo = authHeaders[1].trim();

			// The scheme name is matched without regard to case, so "Basic" and "BASIC" are both
			// accepted.
			if ("BASIC".equalsIgnoreCase(authType)) {
				try {
					String authInfoString = new String(Base64.decode(authInfo));

					// the password itself may contain colons
					final String[] authInfos = authInfoString.split(":", 2);
					if (authInfos.length < 2) {
						warn("Authorization header must contain two elements separated by a colon",
								new Object[0]);
						return false;
					}

					String username = authInfos[0];
					String password = authInfos[1];

					debug("Extracted user ''{0}'' -> going to authenticate!",
							username);

					InformixAuthenticator authenticator = new InformixAuthenticator();
					boolean isAuthenticated = authenticator.authenticate(realm,
							username, password);

					// On success the authentication type and user are stored as request attributes
					// for the HTTP service to read.
					if (isAuthenticated) {
						request.setAttribute(HttpContext.AUTHENTICATION_TYPE,
								"BASIC");
						request.setAttribute(HttpContext.REMOTE_USER,
								username);
						debug("Login of user ''{0}'' succeeded!", username);
						return true;
					}
				} catch (Exception e) {
					error("Authentication request went wrong", e);
					return false;
				}
			} else {
				warn("We don't support ''{0}'' authentication, processing aborted",
						new Object[] { authType });
			}
		} else {
			warn("Authentication header must contain of two parts separated by a blank",
					new Object[0]);
		}
		return false;
	}

	private void sendAuthenticationHeader(HttpServletResponse response,
			String realm) throws IOException {
		// The realm is sent as "optim@localhost" in the challenge, so the client asks for
		// credentials.
		response.setHeader(HTTP_HEADER_AUTHENTICATE, "BASIC realm=\"" + realm
				+ "\"");

		response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
	}
}
