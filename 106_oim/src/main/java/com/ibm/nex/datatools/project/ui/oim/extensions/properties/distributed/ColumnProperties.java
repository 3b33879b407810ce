package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * A list of the properties in a column range for use with the property section and property source facilities.
 *
  */
public interface ColumnProperties {
	/**
	 * These keys must match both the descriptors in ColumnPropertySource and the controls in
	 * ColumnSection.
	 */
	static final String NAME = "name";
	
	static final String DISPLAYED = "displayed";
	
	static final String HEADING_DISPLAY = "headingDisplay";
	
	static final String HEADING_POSITION = "headingPosition";
	
	static final String NATIVE_LOB = "nativeLOB";
	
	static final String EXTRACT = "extract";
	
	static final String ASSOCIATION = "association";
	
	static final String PREDICATE = "predicate";
}
