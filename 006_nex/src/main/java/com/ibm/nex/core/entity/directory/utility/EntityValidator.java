package com.ibm.nex.core.entity.directory.utility;

import java.util.regex.Pattern;

/**
 * Checks values taken from requests before they are used to look up
 * directory entities.
 */
public class EntityValidator {

	// Entity ids are UUIDs or similar plain tokens: letters, digits, hyphens and underscores.
	private static final Pattern ENTITY_ID_PATTERN = Pattern.compile("[A-Za-z0-9_\\-]+"); //$NON-NLS-1$

	/**
	 * @return whether the id is a non-empty token of letters, digits, hyphens
	 *         and underscores
	 */
	public static boolean isValidEntityId(String id) {
		// The whole id must match, so null, an empty string, or one with a space or dot is
		// refused. "a1-b_2" passes; "a.b" does not.
		return id != null && ENTITY_ID_PATTERN.matcher(id).matches();
	}
}
