package com.ibm.nex.datatools.models.ui;

/**
 * 
 * Choices for how data sources are referenced: by data source name or by
 * user.
 * 
 */
public enum DatasourceReferenceTypes {
	/**
	 * The order of the constants fixes their ordinal values.
	 */
	DATASOURCE_NAME_TYPE, DATASOURCE_USER_TYPE;
}
