/*
 * Stand-in for com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader
 * (the UI strings of the data tools core), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.util.resources;

public class ResourceLoader {

	public static final String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_INVALID_INPUT_MSG = "The editor input is not a data model file.";

	public static final String NewPhysicalModelWizard_ExistingConnectionsPage_properties_database = "Database";

	public static final String NewPhysicalModelWizard_ExistingConnectionsPage_properties_jdbcDriverClass = "JDBC driver class";

	public static final String NewPhysicalModelWizard_ExistingConnectionsPage_properties_classLocation = "Class location";

	public static final String NewPhysicalModelWizard_ExistingConnectionsPage_properties_connectionURL = "Connection URL";

	public static final String NewPhysicalModelWizard_ExistingConnectionsPage_properties_userID = "User ID";

	private ResourceLoader() {
	}
}
