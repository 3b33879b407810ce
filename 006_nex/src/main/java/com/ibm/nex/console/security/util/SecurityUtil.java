package com.ibm.nex.console.security.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.servlet.http.HttpServletRequest;

/**
 * Finds who sent a console request: the container's authenticated principal, else the
 * user of an HTTP Basic Authorization header.
 */
public class SecurityUtil {

	private static final String BASIC = "Basic ";

	/**
	 * @return the request's authentication, or null when the request carries none
	 */
	public static AuthenticationInfo getAuthenticationInfo(HttpServletRequest request) {
		if (request.getUserPrincipal() != null && request.getUserPrincipal().getName() != null) {
			return new AuthenticationInfo(request.getUserPrincipal().getName());
		}
		String authorization = request.getHeader("Authorization");
		if (authorization != null && authorization.regionMatches(true, 0, BASIC, 0, BASIC.length())) {
			String credentials;
			try {
				credentials = new String(Base64.getDecoder().decode(authorization.substring(BASIC.length()).trim()), StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				return null;
			}
			int colon = credentials.indexOf(':');
			String username = colon < 0 ? credentials : credentials.substring(0, colon);
			if (!username.isEmpty()) {
				return new AuthenticationInfo(username);
			}
		}
		return null;
	}
}
