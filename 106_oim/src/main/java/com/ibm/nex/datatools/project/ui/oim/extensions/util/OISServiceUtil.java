package com.ibm.nex.datatools.project.ui.oim.extensions.util;

/**
 * Helpers for the workspace resources of OIM models.
 */
public class OISServiceUtil {

	/**
	 * Whether platform resource URIs are encoded: only when the EMF system property is set to
	 * something other than "false" (in any case). It is read once, when this class is loaded.
	 */
	public static final boolean ENCODE_PLATFORM_RESOURCE_URIS = System
			.getProperty("org.eclipse.emf.common.util.URI.encodePlatformResourceURIs") != null //$NON-NLS-1$
			&& !"false".equalsIgnoreCase(System.getProperty("org.eclipse.emf.common.util.URI.encodePlatformResourceURIs")); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The path in the form a platform resource URI takes: the separators of the operating system
	 * become slashes, so "\P\model.oim" gives "/P/model.oim".
	 */
	public static String convertPath(String path) {
		// Only backslashes change. A path that already uses slashes is returned as is, and null
		// stays null.
		return path == null ? null : path.replace('\\', '/');
	}
}
