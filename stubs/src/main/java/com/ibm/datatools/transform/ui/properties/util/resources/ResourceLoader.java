/*
 * Stand-in for com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader
 * (the UI strings of the model transformations), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui.properties.util.resources;

import java.util.HashMap;
import java.util.Map;

public class ResourceLoader {

	private static final ResourceLoader INSTANCE = new ResourceLoader();

	private final Map<String, String> strings = new HashMap<String, String>();

	private ResourceLoader() {
		strings.put("BROWSE_EXISTING_PHYSICAL_MODELS_BUTTON_TEXT", "Browse...");
		strings.put("CREATE_NEW_PHYSICAL_MODEL_BUTTON_TEXT", "Create a new model");
		strings.put("CREATING_TEXT", "Creating");
		strings.put("DEFAULT_DATABASE_NAME_TEXT", "Database");
		strings.put("DEFAULT_LOCATION_NAME_TEXT", "Location");
		strings.put("DIAGRAMS_TRANSFORMED_CLOSE_COMPARE_EDITOR_TEXT", "Diagrams were transformed; close the compare editor to see them.");
		strings.put("ERROR_OPENING_COMPARE_EDITOR_ERR_MSSG_TEXT", "The compare editor could not be opened.");
		strings.put("EXISTING_PHYSICAL_MODEL_FIELD_LABEL", "Existing model:");
		strings.put("FILE_DOES_NOT_EXIST_MESG_TEXT", "The file does not exist.");
		strings.put("FINISH_TO_COMPARE_MODEL_TO_RESOURCE_TEXT", "Click Finish to compare the model with the resource.");
		strings.put("FINISH_TO_SAVE_MODEL_TO_RESOURCE_TEXT", "Click Finish to save the model to the resource.");
		strings.put("INITIAL_CONTENTS_MESSAGE_TEXT", "Select the initial contents of the model.");
		strings.put("NAME_OPTIONS_GROUP_TITLE", "Name options");
		strings.put("PHYSICAL_MODEL_CREATION_ERROR_TEXT", "The model could not be created.");
		strings.put("PROGRESS_BAR_COMPARING_RESOURCE_TEXT", "Comparing the resource");
		strings.put("PROGRESS_BAR_CREATING_DATABASE_TEXT", "Creating the database");
		strings.put("PROGRESS_BAR_CREATING_DIAGRAMS_TEXT", "Creating the diagrams");
		strings.put("PROGRESS_BAR_CREATING_RESOURCE_TEXT", "Creating the resource");
		strings.put("PROGRESS_BAR_SAVING_MODEL_TO_RESOURCE_TEXT", "Saving the model to the resource");
		strings.put("SELECT_EXISTING_PHYSICAL_MODEL_BUTTON_TEXT", "Use an existing model");
		strings.put("SPECIFY_MODEL_FILE_MESG_TEXT", "Specify a model file.");
		strings.put("TRANSFORM_ERROR_MESSAGE_PAGE_TEXT", "The transformation reported problems.");
		strings.put("TRANSFORM_ERROR_MESSAGE_PAGE_TITLE", "Transformation problems");
		strings.put("TRANSFORM_PHYSICAL_MODEL_COMPLETE_TEXT", "The transformation is complete.");
		strings.put("TRANSFORM_PROBLEMS_ENCOUNTERED_TEXT", "Problems were encountered during the transformation.");
		strings.put("TRANSFORM_TARGET_OPTION_PAGE_TEXT", "Choose where the transformed model goes.");
		strings.put("TRANSFORM_TARGET_OPTION_PAGE_TITLE", "Target model");
		strings.put("TRANSFORM_TO_PHYSICAL_WIZARD_TITLE", "Transform to Physical Data Model");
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
