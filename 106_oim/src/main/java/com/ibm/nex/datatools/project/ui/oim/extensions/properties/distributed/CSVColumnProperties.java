package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * The properties used in the property sheet for the CSV column.
 */
public interface CSVColumnProperties {

	/**
	 * The property id shared by the CSV column source and section, so both always use the same
	 * name.
	 */
	public static final String POSITION = "position"; //$NON-NLS-1$
}
