/*
 * Stand-in for com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader
 * (the UI strings of the logical data model tools), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.logical.ui.properties.util.resources;

import java.util.HashMap;
import java.util.Map;

public class ResourceLoader {

	private static final ResourceLoader INSTANCE = new ResourceLoader();

	private final Map<String, String> strings = new HashMap<String, String>();

	private ResourceLoader() {
		strings.put("ALTERNATE_KEY", "AlternateKey");
		strings.put("PRIMARY_KEY", "PrimaryKey");
		strings.put("INVERSION_ENTRY", "InversionEntry");
		strings.put("CONSTRAINT", "Constraint");
		strings.put("CREATING_TEXT", "Creating");
		strings.put("FEATURE_COPY_ERR_MESG_TEXT", "A feature could not be copied.");
		strings.put("PARENT_TABLE_RESOLUTION_ERR_MESSG_TEXT", "The parent table could not be resolved.");
		strings.put("CHILD_TABLE_RESOLUTION_ERR_MESSG_TEXT", "The child table could not be resolved.");
		strings.put("LOGICAL_RELATIONSHIP_IDENTIFYING_TRANSFORM_ERR_MESSG_TEXT", "The identifying relationship could not be transformed.");
		strings.put("RELATIONSHIP_NON_IDENTIFYING_CREATION_ERR_MESSG_TEXT", "The non-identifying relationship could not be created.");
	}

	public static ResourceLoader getResourceLoader() {
		return INSTANCE;
	}

	/**
	 * Returns the string of the key, or the key itself when there is none.
	 */
	public String queryString(String key) {
		String value = strings.get(key);
		return value != null ? value : key;
	}
}
