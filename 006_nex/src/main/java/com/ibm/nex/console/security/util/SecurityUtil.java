package com.ibm.nex.console.security.util;

import com.ibm.nex.console.framework.common.ConsoleConstants;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Finds who sent a console request: the container's authenticated principal, else the user the
 * session was signed in as, else the user of an HTTP Basic Authorization header.
 */
public class SecurityUtil {

	/**
	 * The trailing space is part of the prefix; the match below ignores case, so "basic " counts
	 * too.
	 */
	private static final String BASIC = "Basic ";

	/**
	 * @return the request's authentication, or null when the request carries none
	 */
	public static AuthenticationInfo getAuthenticationInfo(HttpServletRequest request) {
		// A container-authenticated principal wins over both the session and the header.
		if (request.getUserPrincipal() != null && request.getUserPrincipal().getName() != null) {
			return new AuthenticationInfo(request.getUserPrincipal().getName());
		}
		// false, so looking up the user never creates a session.
		HttpSession session = request.getSession(false);
		if (session != null && session.getAttribute(ConsoleConstants.USER_NAME) != null) {
			return new AuthenticationInfo((String) session.getAttribute(ConsoleConstants.USER_NAME));
		}
		String[] credentials = getCredentials(request);
		// An empty user name counts as no authentication; the password is not checked here.
		if (credentials != null && !credentials[0].isEmpty()) {
			return new AuthenticationInfo(credentials[0]);
		}
		return null;
	}

	/**
	 * @return the user name and password of the request's HTTP Basic Authorization header, or
	 *         null when it has none
	 */
	public static String[] getCredentials(HttpServletRequest request) {
		String authorization = request.getHeader("Authorization");
		if (authorization == null || !authorization.regionMatches(true, 0, BASIC, 0, BASIC.length())) {
			return null;
		}
		String credentials;
		try {
			// Blanks around the encoded part are trimmed. Invalid Base64 gives null, as if no
			// header had been sent.
			credentials = new String(Base64.getDecoder().decode(authorization.substring(BASIC.length()).trim()), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return null;
		}
		// Splits at the first colon, so the password may hold colons: "u:p:q" gives "u" and "p:q".
		// With no colon the password is empty.
		int colon = credentials.indexOf(':');
		return colon < 0 ? new String[] { credentials, "" } : new String[] { credentials.substring(0, colon), credentials.substring(colon + 1) };
	}
}
