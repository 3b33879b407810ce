package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * The property keys for {@link CSVTable} objects.
 */
public interface CSVTableProperties {

	/** The property key for destination dataset */
	public static final String DESTINATION_DATASET = "destinationDataset"; //$NON-NLS-1$

}
