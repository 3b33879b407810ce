package com.ibm.nex.design.dir.ui.util;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Checks the URLs typed in the design directory's pages.
 */
public class URLUtility {

	private URLUtility() {
	}

	/**
	 * Tells whether the text is an absolute URL with a scheme and a host, such as
	 * "hdfs://namenode:8020/user/optim".
	 */
	public static boolean isValidURL(String url) {
		if (url == null || url.trim().isEmpty()) {
			return false;
		}
		try {
			URI uri = new URI(url.trim());
			// A relative reference or one without an authority, such as "mailto:x" or
			// "file:/tmp/x", has no host and fails. So does a host java.net.URI cannot parse as a
			// server name.
			return uri.getScheme() != null && uri.getHost() != null;
		} catch (URISyntaxException e) {
			return false;
		}
	}
}
