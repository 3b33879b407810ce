/*
 * Holds the string keys that ArchiveRequestPropertySource and ArchiveRequestSection both use as
 * property ids for an archive request. The source pairs each key with a label, and the section
 * builds one widget per key, so a key shared by both refers to the same property.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * This interface defines names of the properties that are applicable to instances of type ArchiveRequest
 * 
 * 
 */
public interface ArchiveRequestProperties {
	String NAME = "name";
	String DESCRIPTION = "description";
	String ARCHIVE_FILE_NAME = "archiveFileName";
	String ARCHIVE_INDEX_FILE_NAME = "archiveIndexFileName";
	String GROUP_NAME = "groupName";
	String DEFER_DELETE_AFTER_ARCHIVE = "deferDeleteAfterArchive";
	String VARIABLE_NAME_VALUE_PAIRS = "variableNameValuePairs";
	String ROW_LIMIT = "rowLimit";
	String INCLUDE_PRIMARY_KEYS_AND_RELATIONSHIPS = "includePrimaryKeysAndRelationships";
	String INCLUDE_INDEXES = "includeIndexes";
	String INCLUDE_VIEWS = "includeViews";
	String INCLUDE_MATERIALIZED_QUERY_TABLES = "includeMaterializedQueryTables";
	String INCLUDE_ALIASES = "includeAliases";
	String INCLUDE_SYNONYMS = "includeSynonyms";
	String INCLUDE_COLUMN_FIELD_PROCEDURE_NAMES = "includeColumnFieldProcedureNames";
	String INCLUDE_TRIGGERS = "includeTriggers";
	String INCLUDE_USER_DEFINED_TYPES_AND_FUNCTIONS = "includeUserDefinedTypesAndFunctions";
	String INCLUDE_STORED_PROCEDURES = "includeStoredProcedures";
}
