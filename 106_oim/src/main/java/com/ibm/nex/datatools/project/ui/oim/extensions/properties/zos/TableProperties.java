/*
 * Property keys for a table definition, shared by TablePropertySource and TableSection so the
 * descriptors and the editor fields use the same twelve ids. Several of them, such as isReference
 * and deleteAfterArchive, are yes/no or and/or choices in the section but are plain string ids
 * here.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

public interface TableProperties {

	public static final String NAME = "name";
	public static final String ACCESS = "access"; 
	public static final String IS_REFERENCE = "isReference"; 
	public static final String ARE_COLUMNS_INDEXED = "areColumnsIndexed";
	public static final String DELETE_AFTER_ARCHIVE = "deleteAfterArchive";
	public static final String ARCHIVE_CRITERIA_OPERATOR = "archiveCriteriaOperator";
	public static final String EXTRACT_FREQUENCY = "extractFrequency";
	public static final String EXTRACT_LIMIT = "extractLimit";
	public static final String PREDICATE_OPERATOR = "predicateOperator";
	public static final String COLUMNS_MODIFIED = "columnsModified";
	public static final String WHERE_CLAUSE = "whereClause";
	public static final String CORRELATION_NAME = "correlationName";
}
