package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * The properties used in the property sheet for the CSV settings.
 */
public interface CSVSettingsProperties {

	/**
	 * The property id shared by the CSV settings source and section.
	 */
	public static final String START_TABLE_NAME = "startTableName"; //$NON-NLS-1$

}
