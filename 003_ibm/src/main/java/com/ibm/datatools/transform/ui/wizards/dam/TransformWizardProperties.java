/*
 * Shared string keys for wizard properties such as project, physical model name, connection
 * profile, object name and ODS state, so that pages and wizards read and write the same entries.
 */
package com.ibm.datatools.transform.ui.wizards.dam;

public interface TransformWizardProperties {

	 public static final String PHYSICAL_MODEL_NAME = "Physical Model Name"; //$NON-NLS-1$ 
	 public static final String CONNECTION_PROFILE_PROPERTY = "Connection Profile"; //$NON-NLS-1$ 
	 
	 public static final String PROPERTY_PROJECT = "Project Name"; //$NON-NLS-1$ 
	 /**
	  * Dotted keys such as this one and SELECTED_OPTIM_FILE use a different form from the spaced
	  * keys.
	  */
	 public static final String SELECTED_PROJECT = "selected.optim.project"; //$NON-NLS-1$ 

	 public static final String PROPERTY_OBJECT_NAME = "Object Name"; //$NON-NLS-1$
	 public static final String IS_NDS_AVAILABLE = "Is NDS Available?"; //$NON-NLS-1$
	 public static final String ODS_PROPERTY = "ODS"; //$NON-NLS-1$
	 public static final String IS_ODS_NEW_PROPERTY = "IsNewODS";
	 public static final String IS_NEW_MODEL = "Is this a new Optim model?";//$NON-NLS-1$
	 public static final String ODS_UPDATE_NEEDED_FOR_NDS = "Update ODS with Native properties?";//$NON-NLS-1$
	 
	 public static final String SELECTED_OPTIM_FILE = "selected.optim.file"; //$NON-NLS-1$
	 
	
}
