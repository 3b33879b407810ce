package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * This <code>ExtractRequestProperties</code> interface enumerates the property names defined in an 
 * <code>ExtractRequest</code> definition.
 */
public interface ExtractRequestProperties {
	
	/**
	 * The property name
	 */
	public static final String NAME = "name";

	/**
	 * The property name
	 */
	public static final String DESCRIPTION = "description";

	/**
	 * The property name
	 */
	public static final String EXTRACT_FILE_NAME = "extractFileName";

	/**
	 * The property name
	 */
	public static final String EXTRACT_SOURCE_TYPE = "extractSourceType";

	/**
	 * The property name
	 */
	public static final String VARIABLE_NAME_VALUE_PAIRS = "variableNameValuePairs";

	/**
	 * The property name
	 */
	public static final String ROW_LIMIT = "rowLimit";

	/**
	 * The property name
	 */
	public static final String INCLUDE_PRIMARY_KEYS_AND_RELATIONSHIPS = 
		"includePrimaryKeysAndRelationships";

	/**
	 * The property name
	 */
	public static final String INCLUDE_INDEXES = "includeIndexes";

	/**
	 * The property name
	 */
	public static final String INCLUDE_VIEWS = "includeViews";

	/**
	 * The property name
	 */
	public static final String INCLUDE_MATERIALIZED_QUERY_TABLES = "includeMaterializedQueryTables";

	/**
	 * The property name
	 */
	public static final String INCLUDE_ALIASES = "includeAliases";

	/**
	 * The property name
	 */
	public static final String INCLUDE_SYNONYMS = "includeSynonyms"; 

	/**
	 * The property name
	 */
	public static final String INCLUDE_COLUMN_FIELD_PROCEDURE_NAMES = 
		"includeColumnFieldProcedureNames";

	/**
	 * The property name
	 */
	public static final String INCLUDE_TRIGGERS = "includeTriggers"; 

	/**
	 * The property name
	 */
	public static final String INCLUDE_USER_DEFINED_TYPES_AND_FUNCTIONS = 
		"includeUserDefinedTypesAndFunctions";

	/**
	 * The property name
	 */
	public static final String INCLUDE_STORED_PROCEDURES = "includeStoredProcedures"; 

	/**
	 * The property name
	 */
	public static final String RUN_CONVERT_AFTER_EXTRACT = "runConvertAfterExtract"; 

}
