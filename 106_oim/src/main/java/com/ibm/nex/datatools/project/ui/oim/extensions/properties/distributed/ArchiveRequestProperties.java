/*
 * Defines the property keys for a distributed archive request. These cover the top-level request
 * and run settings, one include flag per database object kind, compression settings, and four
 * pointAndShootState/ keys that repeat the strings in AccessDefinitionProperties.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * This interface defines static fields for distributed {@link ArchiveRequest}
 * properties.
 */
public abstract interface ArchiveRequestProperties {

	public final static String NAME = "name";

	public final static String DESCRIPTION = "description";

	public final static String ARCHIVE_FILE_NAME = "archiveFileName";

	public final static String ARCHIVE_INDEX_FILE_NAME = "archiveIndexFileName";

	public final static String FILE_ACCESS_DEFINITION_NAME = "fileAccessDefinitionName";

	public final static String GROUP_NAME = "groupName";

	public final static String STORAGE_PROFILE_NAME = "storageProfileName";

	/**
	 * The keys from here to ROW_LIMIT and DATABASE_CONNECTION_COUNT are top-level names with no
	 * slash, so each addresses a field of the request itself.
	 */
	public final static String DEFER_DELETE_AFTER_ARCHIVE = "deferDeleteAfterArchive";

	public final static String REVIEW_DELETE_LIST = "reviewDeleteList";

	public final static String CREATE_REPORT = "createReport";

	public final static String REPORT_REQUEST_NAME = "reportRequestName";

	/**
	 * This key is separate from FILE_ACCESS_DEFINITION_NAME above; the two hold different values
	 * and should not be swapped.
	 */
	public final static String ACCESS_DEFINITION_NAME = "accessDefinitionName";

	public final static String VARIABLE_NAME_VALUE_PAIRS = "variableNameValuePairs";

	public final static String ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME = "alwaysPromptForVariableValuesAtRunTime";

	public final static String IGNORE_UNKNOWN_OBJECTS = "ignoreUnknownObjects";

	public final static String ROW_LIMIT = "rowLimit";

	public final static String DATABASE_CONNECTION_COUNT = "databaseConnectionCount";

	public final static String COMPRESS_FILE = "compressFile";

	public final static String GENERATE_STATISTICAL_REPORT = "generateStatisticalReport";

	public final static String PROCESS_FILE_ATTACHMENTS = "processFileAttachments";

	/**
	 * The include keys run from INCLUDE_ALIASES_AND_SYNONYMS to INCLUDE_VIEWS, one per object
	 * kind, listed in alphabetical order of their names.
	 */
	public final static String INCLUDE_ALIASES_AND_SYNONYMS = "includeAliasesAndSynonyms";

	public final static String INCLUDE_ASSEMBLIES = "includeAssemblies";

	public final static String INCLUDE_DEFAULTS = "includeDefaults";

	public final static String INCLUDE_FUNCTIONS = "includeFunctions";

	public final static String INCLUDE_INDEXES = "includeIndexes";

	public final static String INCLUDE_PACKAGES = "includePackages";

	public final static String INCLUDE_PARTITION_FUNCTIONS = "includePartitionFunctions";

	public final static String INCLUDE_PARTITION_SCHEMES = "includePartitionSchemes";

	public final static String INCLUDE_PRIMARY_KEYS = "includePrimaryKeys";

	public final static String INCLUDE_PROCEDURES = "includeProcedures";

	public final static String INCLUDE_RELATIONSHIPS = "includeRelationships";

	public final static String INCLUDE_RULES = "includeRules";

	public final static String INCLUDE_SEQUENCES = "includeSequences";

	public final static String INCLUDE_TRIGGERS = "includeTriggers";

	public final static String INCLUDE_USER_DEFINED_TYPES = "includeUserDefinedTypes";

	public final static String INCLUDE_VIEWS = "includeViews";

	/**
	 * The qualifier for the included objects has its own key, apart from the default qualifier key
	 * of the access definition.
	 */
	public final static String OBJECT_DEFAULT_QUALIFIER = "objectDefaultQualifier";

	/**
	 * TYPE, LOCAL_ROW_LIST_DEFINITION, FILE_NAME and SERVER carry exactly the same strings as in
	 * AccessDefinitionProperties, so code that handles them sees the same ids for both
	 * definitions.
	 */
	public final static String TYPE = "pointAndShootState/type";

	public final static String LOCAL_ROW_LIST_DEFINITION = "pointAndShootState/localRowListDefinition";

	public final static String FILE_NAME = "pointAndShootState/fileName";

	public final static String SERVER = "pointAndShootState/server";

	/**
	 * The compression keys and DEFAULT_TABLE_THRESHOLD are top-level, not under
	 * pointAndShootState/, even though they follow those keys.
	 */
	public final static String COMPRESSION_MODEL = "compressionModel";

	public final static String ENABLE_ACTIVE_COMPRESSION = "enableActiveCompression";

	public final static String DEFAULT_TABLE_THRESHOLD = "defaultTableThreshold";

	/**
	 * Distinct from SERVER above: this key is the top-level server, while SERVER is
	 * pointAndShootState/server, so using one for the other addresses a different value.
	 */
	public final static String DISTRIBUTED_SERVER = "server";

}
