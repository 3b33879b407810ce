package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * each class, each feature of each class, each enum, and each data type.
 * The integer IDs follow the order of the create calls in the package implementation.
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.oef.OEFFactory
 * @model kind="package"
 * @generated
 */
public interface OEFPackage extends EPackage {
	String eNAME = "oef";
	String eNS_URI = "http://www.ibm.com/nex/ecore/2.0.0/oef";
	String eNS_PREFIX = "oef";
	OEFPackage eINSTANCE = com.ibm.nex.model.oef.impl.OEFPackageImpl.init();
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.Optim6xObject <em>Optim6x Object</em>}' class.
	 */
	int OPTIM6X_OBJECT = 0;
	int OPTIM6X_OBJECT__NAME = 0;
	int OPTIM6X_OBJECT__DESCRIPTION = 1;
	int OPTIM6X_OBJECT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.AbstractAssignment <em>Abstract Assignment</em>}' class.
	 */
	int ABSTRACT_ASSIGNMENT = 1;
	int ABSTRACT_ASSIGNMENT__LEFT = 0;
	int ABSTRACT_ASSIGNMENT__RIGHT = 1;
	int ABSTRACT_ASSIGNMENT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.AbstractExtractRequest <em>Abstract Extract Request</em>}' class.
	 */
	int ABSTRACT_EXTRACT_REQUEST = 2;
	int ABSTRACT_EXTRACT_REQUEST__NAME = 0;
	int ABSTRACT_EXTRACT_REQUEST__DESCRIPTION = 1;
	int ABSTRACT_EXTRACT_REQUEST__SERVER = 2;
	int ABSTRACT_EXTRACT_REQUEST__ACCESS_DEFINITION_NAME = 3;
	int ABSTRACT_EXTRACT_REQUEST__LOCAL_ACCESS_DEFINITION = 4;
	int ABSTRACT_EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST = 5;
	int ABSTRACT_EXTRACT_REQUEST__POINT_AND_SHOOT_STATE = 6;
	int ABSTRACT_EXTRACT_REQUEST__VARIABLE_NAME_VALUE_PAIRS = 7;
	int ABSTRACT_EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME = 8;
	int ABSTRACT_EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS = 9;
	int ABSTRACT_EXTRACT_REQUEST__ROW_LIMIT = 10;
	int ABSTRACT_EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT = 11;
	int ABSTRACT_EXTRACT_REQUEST__COMPRESS_FILE = 12;
	int ABSTRACT_EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT = 13;
	int ABSTRACT_EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS = 14;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS = 15;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_ASSEMBLIES = 16;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_DEFAULTS = 17;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_FUNCTIONS = 18;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_INDEXES = 19;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_PACKAGES = 20;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS = 21;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES = 22;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS = 23;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_PROCEDURES = 24;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS = 25;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_RULES = 26;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_SEQUENCES = 27;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_TRIGGERS = 28;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES = 29;
	int ABSTRACT_EXTRACT_REQUEST__INCLUDE_VIEWS = 30;
	int ABSTRACT_EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER = 31;
	int ABSTRACT_EXTRACT_REQUEST__OBJECT_LIST = 32;
	int ABSTRACT_EXTRACT_REQUEST_FEATURE_COUNT = 33;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.AbstractRequest <em>Abstract Request</em>}' class.
	 */
	int ABSTRACT_REQUEST = 3;
	int ABSTRACT_REQUEST__NAME = 0;
	int ABSTRACT_REQUEST__DESCRIPTION = 1;
	int ABSTRACT_REQUEST__SERVER = 2;
	int ABSTRACT_REQUEST_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.AccessDefinition <em>Access Definition</em>}' class.
	 */
	int ACCESS_DEFINITION = 4;
	int ACCESS_DEFINITION__NAME = 0;
	int ACCESS_DEFINITION__DESCRIPTION = 1;
	int ACCESS_DEFINITION__DEFAULT_QUALIFIER = 2;
	int ACCESS_DEFINITION__START_TABLE_NAME = 3;
	int ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES = 4;
	int ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA = 5;
	int ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES = 6;
	int ACCESS_DEFINITION__USE_NEW = 7;
	int ACCESS_DEFINITION__POINT_AND_SHOOT_STATE = 8;
	int ACCESS_DEFINITION__GROUP = 9;
	int ACCESS_DEFINITION__VARIABLES = 10;
	int ACCESS_DEFINITION__TABLES = 11;
	int ACCESS_DEFINITION__RELATIONSHIPS = 12;
	int ACCESS_DEFINITION__ARCHIVE_ACTIONS = 13;
	int ACCESS_DEFINITION__DEFAULT_PATHS = 14;
	int ACCESS_DEFINITION_FEATURE_COUNT = 15;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship <em>Access Definition Relationship</em>}' class.
	 */
	int ACCESS_DEFINITION_RELATIONSHIP = 5;
	int ACCESS_DEFINITION_RELATIONSHIP__NAME = 0;
	int ACCESS_DEFINITION_RELATIONSHIP__STATUS = 1;
	int ACCESS_DEFINITION_RELATIONSHIP__USAGE = 2;
	int ACCESS_DEFINITION_RELATIONSHIP__QUESTION1 = 3;
	int ACCESS_DEFINITION_RELATIONSHIP__QUESTION2 = 4;
	int ACCESS_DEFINITION_RELATIONSHIP__LIMIT = 5;
	int ACCESS_DEFINITION_RELATIONSHIP__TYPE = 6;
	int ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME = 7;
	int ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS = 8;
	int ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT = 9;
	int ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME = 10;
	int ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS = 11;
	int ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT = 12;
	int ACCESS_DEFINITION_RELATIONSHIP_FEATURE_COUNT = 13;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.AccessStrategy <em>Access Strategy</em>}' class.
	 */
	int ACCESS_STRATEGY = 6;
	int ACCESS_STRATEGY__TABLE_NAME = 0;
	int ACCESS_STRATEGY__ACCESS_STRATEGY_TYPE = 1;
	int ACCESS_STRATEGY__KEY_LOOKUP_LIMIT = 2;
	int ACCESS_STRATEGY_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.Aging <em>Aging</em>}' class.
	 */
	int AGING = 7;
	int AGING__AGE_TYPE = 0;
	int AGING__YEARS = 1;
	int AGING__MONTHS = 2;
	int AGING__WEEKS = 3;
	int AGING__DAYS = 4;
	int AGING__SPECIFIC_YEAR = 5;
	int AGING__SPECIFIC_DATE = 6;
	int AGING__TARGET_START = 7;
	int AGING__TARGET_END = 8;
	int AGING__MULTIPLE = 9;
	int AGING__RULE = 10;
	int AGING__CALENDAR = 11;
	int AGING__PIVOT = 12;
	int AGING__INVALID_DATES = 13;
	int AGING__SKIPPED_DATES = 14;
	int AGING_FEATURE_COUNT = 15;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.ArchiveAction <em>Archive Action</em>}' class.
	 */
	int ARCHIVE_ACTION = 8;
	int ARCHIVE_ACTION__ACTION = 0;
	int ARCHIVE_ACTION__WHERE_CLAUSE = 1;
	int ARCHIVE_ACTION__DELIMITER = 2;
	int ARCHIVE_ACTION__ACCESS_DEFINITION_DELIMITER = 3;
	int ARCHIVE_ACTION__SAME_AS = 4;
	int ARCHIVE_ACTION__DB_ALIAS = 5;
	int ARCHIVE_ACTION__ON_ERROR = 6;
	int ARCHIVE_ACTION_FEATURE_COUNT = 7;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.ArchiveIndex <em>Archive Index</em>}' class.
	 */
	int ARCHIVE_INDEX = 9;
	int ARCHIVE_INDEX__NAME = 0;
	int ARCHIVE_INDEX__COLUMN_NAMES = 1;
	int ARCHIVE_INDEX_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.ArchiveRequest <em>Archive Request</em>}' class.
	 */
	int ARCHIVE_REQUEST = 10;
	int ARCHIVE_REQUEST__NAME = 0;
	int ARCHIVE_REQUEST__DESCRIPTION = 1;
	int ARCHIVE_REQUEST__SERVER = 2;
	int ARCHIVE_REQUEST__ACCESS_DEFINITION_NAME = 3;
	int ARCHIVE_REQUEST__LOCAL_ACCESS_DEFINITION = 4;
	int ARCHIVE_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST = 5;
	int ARCHIVE_REQUEST__POINT_AND_SHOOT_STATE = 6;
	int ARCHIVE_REQUEST__VARIABLE_NAME_VALUE_PAIRS = 7;
	int ARCHIVE_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME = 8;
	int ARCHIVE_REQUEST__IGNORE_UNKNOWN_OBJECTS = 9;
	int ARCHIVE_REQUEST__ROW_LIMIT = 10;
	int ARCHIVE_REQUEST__DATABASE_CONNECTION_COUNT = 11;
	int ARCHIVE_REQUEST__COMPRESS_FILE = 12;
	int ARCHIVE_REQUEST__GENERATE_STATISTICAL_REPORT = 13;
	int ARCHIVE_REQUEST__PROCESS_FILE_ATTACHMENTS = 14;
	int ARCHIVE_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS = 15;
	int ARCHIVE_REQUEST__INCLUDE_ASSEMBLIES = 16;
	int ARCHIVE_REQUEST__INCLUDE_DEFAULTS = 17;
	int ARCHIVE_REQUEST__INCLUDE_FUNCTIONS = 18;
	int ARCHIVE_REQUEST__INCLUDE_INDEXES = 19;
	int ARCHIVE_REQUEST__INCLUDE_PACKAGES = 20;
	int ARCHIVE_REQUEST__INCLUDE_PARTITION_FUNCTIONS = 21;
	int ARCHIVE_REQUEST__INCLUDE_PARTITION_SCHEMES = 22;
	int ARCHIVE_REQUEST__INCLUDE_PRIMARY_KEYS = 23;
	int ARCHIVE_REQUEST__INCLUDE_PROCEDURES = 24;
	int ARCHIVE_REQUEST__INCLUDE_RELATIONSHIPS = 25;
	int ARCHIVE_REQUEST__INCLUDE_RULES = 26;
	int ARCHIVE_REQUEST__INCLUDE_SEQUENCES = 27;
	int ARCHIVE_REQUEST__INCLUDE_TRIGGERS = 28;
	int ARCHIVE_REQUEST__INCLUDE_USER_DEFINED_TYPES = 29;
	int ARCHIVE_REQUEST__INCLUDE_VIEWS = 30;
	int ARCHIVE_REQUEST__OBJECT_DEFAULT_QUALIFIER = 31;
	int ARCHIVE_REQUEST__OBJECT_LIST = 32;
	int ARCHIVE_REQUEST__ARCHIVE_FILE_NAME = 33;
	int ARCHIVE_REQUEST__ARCHIVE_INDEX_FILE_NAME = 34;
	int ARCHIVE_REQUEST__FILE_ACCESS_DEFINITION_NAME = 35;
	int ARCHIVE_REQUEST__GROUP_NAME = 36;
	int ARCHIVE_REQUEST__STORAGE_PROFILE_NAME = 37;
	int ARCHIVE_REQUEST__DEFER_DELETE_AFTER_ARCHIVE = 38;
	int ARCHIVE_REQUEST__REVIEW_DELETE_LIST = 39;
	int ARCHIVE_REQUEST__CREATE_REPORT = 40;
	int ARCHIVE_REQUEST__DELETE_REQUEST = 41;
	int ARCHIVE_REQUEST_FEATURE_COUNT = 42;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.Column <em>Column</em>}' class.
	 */
	int COLUMN = 11;
	int COLUMN__NAME = 0;
	int COLUMN__DISPLAYED = 1;
	int COLUMN__HEADING_DISPLAY = 2;
	int COLUMN__HEADING_POSITION = 3;
	int COLUMN__NATIVE_LOB = 4;
	int COLUMN__EXTRACT = 5;
	int COLUMN__ASSOCIATION = 6;
	int COLUMN__PREDICATE = 7;
	int COLUMN_FEATURE_COUNT = 8;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.ColumnAssignment <em>Column Assignment</em>}' class.
	 */
	int COLUMN_ASSIGNMENT = 12;
	int COLUMN_ASSIGNMENT__LEFT = 0;
	int COLUMN_ASSIGNMENT__RIGHT = 1;
	int COLUMN_ASSIGNMENT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.ColumnMap <em>Column Map</em>}' class.
	 */
	int COLUMN_MAP = 13;
	int COLUMN_MAP__NAME = 0;
	int COLUMN_MAP__DESCRIPTION = 1;
	int COLUMN_MAP__EXTRACT_FILE_NAME = 2;
	int COLUMN_MAP__SOURCE_TABLE_NAME = 3;
	int COLUMN_MAP__DESTINATION_TABLE_NAME = 4;
	int COLUMN_MAP__VALIDATION_RULE = 5;
	int COLUMN_MAP__COLUMN_ASSIGNMENTS = 6;
	int COLUMN_MAP_FEATURE_COUNT = 7;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.CurrencyOptions <em>Currency Options</em>}' class.
	 */
	int CURRENCY_OPTIONS = 14;
	int CURRENCY_OPTIONS__DEFAULT_TABLE_NAME = 0;
	int CURRENCY_OPTIONS__GLOBAL_TABLE_NAME = 1;
	int CURRENCY_OPTIONS__FROM_TYPE = 2;
	int CURRENCY_OPTIONS__TO_TYPE = 3;
	int CURRENCY_OPTIONS__TRIANG = 4;
	int CURRENCY_OPTIONS_FEATURE_COUNT = 5;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.DatabaseObject <em>Database Object</em>}' class.
	 */
	int DATABASE_OBJECT = 15;
	int DATABASE_OBJECT__NAME = 0;
	int DATABASE_OBJECT__TYPE = 1;
	int DATABASE_OBJECT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.DeleteRequest <em>Delete Request</em>}' class.
	 */
	int DELETE_REQUEST = 16;
	int DELETE_REQUEST__NAME = 0;
	int DELETE_REQUEST__DESCRIPTION = 1;
	int DELETE_REQUEST__SERVER = 2;
	int DELETE_REQUEST__CONTROL_FILE_NAME = 3;
	int DELETE_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL = 4;
	int DELETE_REQUEST__COMMIT_FREQUENCY = 5;
	int DELETE_REQUEST__DISCARD_ROW_LIMIT = 6;
	int DELETE_REQUEST__DATABASE_CONNECTION_COUNT = 7;
	int DELETE_REQUEST__LOCK_TABLES = 8;
	int DELETE_REQUEST__COMPARE_ROW_CONTENTS = 9;
	int DELETE_REQUEST__INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON = 10;
	int DELETE_REQUEST__GENERATE_STATISTICAL_REPORT = 11;
	int DELETE_REQUEST__ACCESS_STRATEGY_LIST = 12;
	int DELETE_REQUEST_FEATURE_COUNT = 13;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.DirectoryMap <em>Directory Map</em>}' class.
	 */
	int DIRECTORY_MAP = 17;
	int DIRECTORY_MAP__DEFAULT_DIRECTORY = 0;
	int DIRECTORY_MAP__ENTRIES = 1;
	int DIRECTORY_MAP_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.DirectoryMapAssignment <em>Directory Map Assignment</em>}' class.
	 */
	int DIRECTORY_MAP_ASSIGNMENT = 18;
	int DIRECTORY_MAP_ASSIGNMENT__LEFT = 0;
	int DIRECTORY_MAP_ASSIGNMENT__RIGHT = 1;
	int DIRECTORY_MAP_ASSIGNMENT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.ExtractRequest <em>Extract Request</em>}' class.
	 */
	int EXTRACT_REQUEST = 19;
	int EXTRACT_REQUEST__NAME = 0;
	int EXTRACT_REQUEST__DESCRIPTION = 1;
	int EXTRACT_REQUEST__SERVER = 2;
	int EXTRACT_REQUEST__ACCESS_DEFINITION_NAME = 3;
	int EXTRACT_REQUEST__LOCAL_ACCESS_DEFINITION = 4;
	int EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST = 5;
	int EXTRACT_REQUEST__POINT_AND_SHOOT_STATE = 6;
	int EXTRACT_REQUEST__VARIABLE_NAME_VALUE_PAIRS = 7;
	int EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME = 8;
	int EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS = 9;
	int EXTRACT_REQUEST__ROW_LIMIT = 10;
	int EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT = 11;
	int EXTRACT_REQUEST__COMPRESS_FILE = 12;
	int EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT = 13;
	int EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS = 14;
	int EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS = 15;
	int EXTRACT_REQUEST__INCLUDE_ASSEMBLIES = 16;
	int EXTRACT_REQUEST__INCLUDE_DEFAULTS = 17;
	int EXTRACT_REQUEST__INCLUDE_FUNCTIONS = 18;
	int EXTRACT_REQUEST__INCLUDE_INDEXES = 19;
	int EXTRACT_REQUEST__INCLUDE_PACKAGES = 20;
	int EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS = 21;
	int EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES = 22;
	int EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS = 23;
	int EXTRACT_REQUEST__INCLUDE_PROCEDURES = 24;
	int EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS = 25;
	int EXTRACT_REQUEST__INCLUDE_RULES = 26;
	int EXTRACT_REQUEST__INCLUDE_SEQUENCES = 27;
	int EXTRACT_REQUEST__INCLUDE_TRIGGERS = 28;
	int EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES = 29;
	int EXTRACT_REQUEST__INCLUDE_VIEWS = 30;
	int EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER = 31;
	int EXTRACT_REQUEST__OBJECT_LIST = 32;
	int EXTRACT_REQUEST__EXTRACT_FILE_NAME = 33;
	int EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE = 34;
	int EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE = 35;
	int EXTRACT_REQUEST_FEATURE_COUNT = 36;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.FileAttachment <em>File Attachment</em>}' class.
	 */
	int FILE_ATTACHMENT = 20;
	int FILE_ATTACHMENT__PREFIX = 0;
	int FILE_ATTACHMENT__TRIGGER = 1;
	int FILE_ATTACHMENT__STOP = 2;
	int FILE_ATTACHMENT__DELETE_FILE = 3;
	int FILE_ATTACHMENT__INCLUDE_DEFAULT_PATHS = 4;
	int FILE_ATTACHMENT__NAME_PARTS = 5;
	int FILE_ATTACHMENT__SEARCH_PATHS = 6;
	int FILE_ATTACHMENT_FEATURE_COUNT = 7;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.Group <em>Group</em>}' class.
	 */
	int GROUP = 21;
	int GROUP__COLUMN_NAME = 0;
	int GROUP__ROW_COUNT = 1;
	int GROUP__VALUE_COUNT = 2;
	int GROUP_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.InsertRequest <em>Insert Request</em>}' class.
	 */
	int INSERT_REQUEST = 22;
	int INSERT_REQUEST__NAME = 0;
	int INSERT_REQUEST__DESCRIPTION = 1;
	int INSERT_REQUEST__SERVER = 2;
	int INSERT_REQUEST__SOURCE_FILE_NAME = 3;
	int INSERT_REQUEST__CONTROL_FILE_NAME = 4;
	int INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL = 5;
	int INSERT_REQUEST__TABLE_MAP_NAME = 6;
	int INSERT_REQUEST__LOCAL_TABLE_MAP = 7;
	int INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION = 8;
	int INSERT_REQUEST__INSERT_METHOD = 9;
	int INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD = 10;
	int INSERT_REQUEST__COMMIT_DELETE_METHOD = 11;
	int INSERT_REQUEST__TABLE_SETTINGS = 12;
	int INSERT_REQUEST__LOCK_TABLES = 13;
	int INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS = 14;
	int INSERT_REQUEST__FUNCTION_AGING = 15;
	int INSERT_REQUEST__GLOBAL_AGING = 16;
	int INSERT_REQUEST__COMMIT_FREQUENCY = 17;
	int INSERT_REQUEST__DISCARD_ROW_LIMIT = 18;
	int INSERT_REQUEST__DISABLE_TRIGGERS = 19;
	int INSERT_REQUEST__DISABLE_CONSTRAINTS = 20;
	int INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION = 21;
	int INSERT_REQUEST__REPORT_OPTIONS = 22;
	int INSERT_REQUEST__CURRENCY_OPTIONS = 23;
	int INSERT_REQUEST__FILE_ATTACHMENT_DIRECTORY_MAP = 24;
	int INSERT_REQUEST_FEATURE_COUNT = 25;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.InsertTableSettings <em>Insert Table Settings</em>}' class.
	 */
	int INSERT_TABLE_SETTINGS = 23;
	int INSERT_TABLE_SETTINGS__NAME = 0;
	int INSERT_TABLE_SETTINGS__INSERT_METHOD = 1;
	int INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD = 2;
	int INSERT_TABLE_SETTINGS_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.ObjectAssignment <em>Object Assignment</em>}' class.
	 */
	int OBJECT_ASSIGNMENT = 24;
	int OBJECT_ASSIGNMENT__LEFT = 0;
	int OBJECT_ASSIGNMENT__RIGHT = 1;
	int OBJECT_ASSIGNMENT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.PointAndShootState <em>Point And Shoot State</em>}' class.
	 */
	int POINT_AND_SHOOT_STATE = 25;
	int POINT_AND_SHOOT_STATE__TYPE = 0;
	int POINT_AND_SHOOT_STATE__LOCAL_ROW_LIST_DEFINITION = 1;
	int POINT_AND_SHOOT_STATE__FILE_NAME = 2;
	int POINT_AND_SHOOT_STATE_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.PrimaryKey <em>Primary Key</em>}' class.
	 */
	int PRIMARY_KEY = 26;
	int PRIMARY_KEY__NAME = 0;
	int PRIMARY_KEY__DESCRIPTION = 1;
	int PRIMARY_KEY__BASE_CREATOR_ID = 2;
	int PRIMARY_KEY__COLUMN_NAMES = 3;
	int PRIMARY_KEY_FEATURE_COUNT = 4;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.Relationship <em>Relationship</em>}' class.
	 */
	int RELATIONSHIP = 27;
	int RELATIONSHIP__NAME = 0;
	int RELATIONSHIP__DESCRIPTION = 1;
	int RELATIONSHIP__CHILD_TABLE_NAME = 2;
	int RELATIONSHIP__PARENT_TABLE_NAME = 3;
	int RELATIONSHIP__BASE_CREATOR_ID = 4;
	int RELATIONSHIP__COLUMN_ASSIGNMENTS = 5;
	int RELATIONSHIP_FEATURE_COUNT = 6;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.ReportOptions <em>Report Options</em>}' class.
	 */
	int REPORT_OPTIONS = 28;
	int REPORT_OPTIONS__REPORT_ERRORS = 0;
	int REPORT_OPTIONS__REPORT_INVALID_DATES = 1;
	int REPORT_OPTIONS__REPORT_SKIPPED_DATES = 2;
	int REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE = 3;
	int REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION = 4;
	int REPORT_OPTIONS__REPORT_AGING_SUMMARY = 5;
	int REPORT_OPTIONS_FEATURE_COUNT = 6;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.RestoreRequest <em>Restore Request</em>}' class.
	 */
	int RESTORE_REQUEST = 29;
	int RESTORE_REQUEST__NAME = 0;
	int RESTORE_REQUEST__DESCRIPTION = 1;
	int RESTORE_REQUEST__SERVER = 2;
	int RESTORE_REQUEST__FILE_ENTRIES = 3;
	int RESTORE_REQUEST__PROCESS_TYPE = 4;
	int RESTORE_REQUEST__PROCESSOR_ENTRIES = 5;
	int RESTORE_REQUEST__REQUEST_SELECTION_MODE = 6;
	int RESTORE_REQUEST__AUTOMATICALLY_GENERATE_SUBSET_FILES = 7;
	int RESTORE_REQUEST__COMPRESS_SUBSET_FILES = 8;
	int RESTORE_REQUEST__CONTINUE_PROCESSING_IF_ERRORS = 9;
	int RESTORE_REQUEST__DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN = 10;
	int RESTORE_REQUEST__GLOBAL_SELECTION_CRITERIA = 11;
	int RESTORE_REQUEST_FEATURE_COUNT = 12;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.RestoreRequestFileEntry <em>Restore Request File Entry</em>}' class.
	 */
	int RESTORE_REQUEST_FILE_ENTRY = 30;
	int RESTORE_REQUEST_FILE_ENTRY__FILE_NAME = 0;
	int RESTORE_REQUEST_FILE_ENTRY__FILE_ID = 1;
	int RESTORE_REQUEST_FILE_ENTRY__SERVER = 2;
	int RESTORE_REQUEST_FILE_ENTRY__SUBSET_FILE_NAME = 3;
	int RESTORE_REQUEST_FILE_ENTRY__RESTORE_ROW_LIMIT = 4;
	int RESTORE_REQUEST_FILE_ENTRY__OVERRIDDEN_ACCESS_DEFINITION_IMAGE = 5;
	int RESTORE_REQUEST_FILE_ENTRY__POINT_AND_SHOOT_STATE = 6;
	int RESTORE_REQUEST_FILE_ENTRY__SELECTION_CRITERIA_TYPE = 7;
	int RESTORE_REQUEST_FILE_ENTRY__LOCAL_SELECTION_CRITERIA = 8;
	int RESTORE_REQUEST_FILE_ENTRY_FEATURE_COUNT = 9;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.RestoreRequestProcessorEntry <em>Restore Request Processor Entry</em>}' class.
	 */
	int RESTORE_REQUEST_PROCESSOR_ENTRY = 31;
	int RESTORE_REQUEST_PROCESSOR_ENTRY__REQUEST_NAME = 0;
	int RESTORE_REQUEST_PROCESSOR_ENTRY__LOCAL_REQUEST = 1;
	int RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE1 = 2;
	int RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE2 = 3;
	int RESTORE_REQUEST_PROCESSOR_ENTRY_FEATURE_COUNT = 4;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.SelectionCriteria <em>Selection Criteria</em>}' class.
	 */
	int SELECTION_CRITERIA = 32;
	int SELECTION_CRITERIA__TABLE_OPERATOR = 0;
	int SELECTION_CRITERIA__TABLES = 1;
	int SELECTION_CRITERIA_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.SelectionCriteriaColumn <em>Selection Criteria Column</em>}' class.
	 */
	int SELECTION_CRITERIA_COLUMN = 33;
	int SELECTION_CRITERIA_COLUMN__NAME = 0;
	int SELECTION_CRITERIA_COLUMN__OPERATOR = 1;
	int SELECTION_CRITERIA_COLUMN__PREDICATE = 2;
	int SELECTION_CRITERIA_COLUMN_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.SelectionCriteriaTable <em>Selection Criteria Table</em>}' class.
	 */
	int SELECTION_CRITERIA_TABLE = 34;
	int SELECTION_CRITERIA_TABLE__NAME = 0;
	int SELECTION_CRITERIA_TABLE__PREDICATE_OPERATOR = 1;
	int SELECTION_CRITERIA_TABLE__WHERE_CLAUSE = 2;
	int SELECTION_CRITERIA_TABLE__COLUMNS = 3;
	int SELECTION_CRITERIA_TABLE_FEATURE_COUNT = 4;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.SortColumn <em>Sort Column</em>}' class.
	 */
	int SORT_COLUMN = 35;
	int SORT_COLUMN__ORDER = 0;
	int SORT_COLUMN__NAME = 1;
	int SORT_COLUMN_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.Table <em>Table</em>}' class.
	 */
	int TABLE = 36;
	int TABLE__NAME = 0;
	int TABLE__REFERENCE = 1;
	int TABLE__EXTRACT_FREQUENCY = 2;
	int TABLE__EXTRACT_LIMIT = 3;
	int TABLE__DELETE_AFTER_ARCHIVE = 4;
	int TABLE__EXTRACT_UNCOMMITTED_ROWS = 5;
	int TABLE__PREDICATE_OPERATOR = 6;
	int TABLE__VARIABLE_DELIMITER = 7;
	int TABLE__COLUMNS_MODIFIED = 8;
	int TABLE__CORRELATION_NAME = 9;
	int TABLE__WHERE_CLAUSE = 10;
	int TABLE__COLUMNS = 11;
	int TABLE__SORT_COLUMNS = 12;
	int TABLE__ARCHIVE_ACTIONS = 13;
	int TABLE__FILE_ATTACHMENTS = 14;
	int TABLE__ARCHIVE_INDEXES = 15;
	int TABLE_FEATURE_COUNT = 16;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.TableAssignment <em>Table Assignment</em>}' class.
	 */
	int TABLE_ASSIGNMENT = 37;
	int TABLE_ASSIGNMENT__LEFT = 0;
	int TABLE_ASSIGNMENT__RIGHT = 1;
	int TABLE_ASSIGNMENT__COLUMN_MAP_NAME = 2;
	int TABLE_ASSIGNMENT__COLUMN_ASSIGNMENTS = 3;
	int TABLE_ASSIGNMENT__ARCHIVE_ACTIONS = 4;
	int TABLE_ASSIGNMENT_FEATURE_COUNT = 5;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.TableMap <em>Table Map</em>}' class.
	 */
	int TABLE_MAP = 38;
	int TABLE_MAP__NAME = 0;
	int TABLE_MAP__DESCRIPTION = 1;
	int TABLE_MAP__SOURCE_QUALIFIER1 = 2;
	int TABLE_MAP__SOURCE_QUALIFIER2 = 3;
	int TABLE_MAP__DEFAULT_COLUMN_MAP_ID = 4;
	int TABLE_MAP__SOURCE_TYPE1 = 5;
	int TABLE_MAP__SOURCE_VALUE1 = 6;
	int TABLE_MAP__SOURCE_TYPE2 = 7;
	int TABLE_MAP__SOURCE_VALUE2 = 8;
	int TABLE_MAP__VALIDATION_RULE = 9;
	int TABLE_MAP__SERVER = 10;
	int TABLE_MAP__TABLE_ASSIGNMENTS = 11;
	int TABLE_MAP__ASSEMBLIES = 12;
	int TABLE_MAP__DEFAULTS = 13;
	int TABLE_MAP__FUNCTIONS = 14;
	int TABLE_MAP__PACKAGES = 15;
	int TABLE_MAP__PARTITION_FUNCTIONS = 16;
	int TABLE_MAP__PARTITION_SCHEMES = 17;
	int TABLE_MAP__PROCEDURES = 18;
	int TABLE_MAP__RULES = 19;
	int TABLE_MAP__SEQUENCES = 20;
	int TABLE_MAP__USER_DEFINED_TYPES = 21;
	int TABLE_MAP__VIEWS = 22;
	int TABLE_MAP__ARCHIVE_ACTIONS = 23;
	int TABLE_MAP_FEATURE_COUNT = 24;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.oef.Variable <em>Variable</em>}' class.
	 */
	int VARIABLE = 39;
	int VARIABLE__NAME = 0;
	int VARIABLE__PROMPT = 1;
	int VARIABLE__DEFAULT_VALUE = 2;
	int VARIABLE_FEATURE_COUNT = 3;
	int ACCESS_STRATEGY_TYPE = 40;
	int ACTION = 41;
	int ALWAYS_NEVER_PROMPT_CHOICE = 42;
	int AND_OR_CHOICE = 43;
	int ASCENDING_DESCENDING_CHOICE = 44;
	int COMMIT_DELETE_METHOD = 45;
	int DATABASE_OBJECT_TYPE = 46;
	int DATA_OBJECTS_BOTH_CHOICE = 47;
	int DEFAULT_KEY_SCAN_CHOICE = 48;
	int DELETE_BEFORE_INSERT_PROCESS_METHOD = 49;
	int DORMANT_INITIAL_SELECTED_CHOICE = 50;
	int INSERT_PROCESS_METHOD = 51;
	int INSERT_TABLE_METHOD = 52;
	int MAP_SOURCE_TYPE = 53;
	int LEFT_CENTER_RIGHT_CHOICE = 54;
	int NAME_LABEL_CHOICE = 55;
	int NONE_LOCAL_NAMED_CHOICE = 56;
	int MOVE_COMPARE_CHOICE = 57;
	int ON_ERROR = 58;
	int RESTORE_PROCESS_SELECTION_MODE = 59;
	int RESTORE_PROCESS_TYPE = 60;
	int SELECTION_CRITERIA_TYPE = 61;
	int STATUS = 62;
	int TRUE_FALSE_CHOICE = 63;
	int YES_NO_CHOICE = 64;
	int AGE_TYPE = 65;
	EClass getOptim6xObject();
	EAttribute getOptim6xObject_Name();
	EAttribute getOptim6xObject_Description();
	EClass getAbstractAssignment();
	EAttribute getAbstractAssignment_Left();
	EAttribute getAbstractAssignment_Right();
	EClass getAbstractExtractRequest();
	EAttribute getAbstractExtractRequest_AccessDefinitionName();
	EReference getAbstractExtractRequest_LocalAccessDefinition();
	EAttribute getAbstractExtractRequest_OverrideAccessDefinitionPointAndShootList();
	EReference getAbstractExtractRequest_PointAndShootState();
	EAttribute getAbstractExtractRequest_VariableNameValuePairs();
	EAttribute getAbstractExtractRequest_AlwaysPromptForVariableValuesAtRunTime();
	EAttribute getAbstractExtractRequest_IgnoreUnknownObjects();
	EAttribute getAbstractExtractRequest_RowLimit();
	EAttribute getAbstractExtractRequest_DatabaseConnectionCount();
	EAttribute getAbstractExtractRequest_CompressFile();
	EAttribute getAbstractExtractRequest_GenerateStatisticalReport();
	EAttribute getAbstractExtractRequest_ProcessFileAttachments();
	EAttribute getAbstractExtractRequest_IncludeAliasesAndSynonyms();
	EAttribute getAbstractExtractRequest_IncludeAssemblies();
	EAttribute getAbstractExtractRequest_IncludeDefaults();
	EAttribute getAbstractExtractRequest_IncludeFunctions();
	EAttribute getAbstractExtractRequest_IncludeIndexes();
	EAttribute getAbstractExtractRequest_IncludePackages();
	EAttribute getAbstractExtractRequest_IncludePartitionFunctions();
	EAttribute getAbstractExtractRequest_IncludePartitionSchemes();
	EAttribute getAbstractExtractRequest_IncludePrimaryKeys();
	EAttribute getAbstractExtractRequest_IncludeProcedures();
	EAttribute getAbstractExtractRequest_IncludeRelationships();
	EAttribute getAbstractExtractRequest_IncludeRules();
	EAttribute getAbstractExtractRequest_IncludeSequences();
	EAttribute getAbstractExtractRequest_IncludeTriggers();
	EAttribute getAbstractExtractRequest_IncludeUserDefinedTypes();
	EAttribute getAbstractExtractRequest_IncludeViews();
	EAttribute getAbstractExtractRequest_ObjectDefaultQualifier();
	EReference getAbstractExtractRequest_ObjectList();
	EClass getAbstractRequest();
	EAttribute getAbstractRequest_Server();
	EClass getAccessDefinition();
	EAttribute getAccessDefinition_DefaultQualifier();
	EAttribute getAccessDefinition_StartTableName();
	EAttribute getAccessDefinition_DynamicallyAddTables();
	EAttribute getAccessDefinition_ModifySelectionCriteria();
	EAttribute getAccessDefinition_SaveDefinitionChanges();
	EAttribute getAccessDefinition_UseNew();
	EReference getAccessDefinition_PointAndShootState();
	EReference getAccessDefinition_Group();
	EReference getAccessDefinition_Variables();
	EReference getAccessDefinition_Tables();
	EReference getAccessDefinition_Relationships();
	EReference getAccessDefinition_ArchiveActions();
	EAttribute getAccessDefinition_DefaultPaths();
	EClass getAccessDefinitionRelationship();
	EAttribute getAccessDefinitionRelationship_Name();
	EAttribute getAccessDefinitionRelationship_Status();
	EAttribute getAccessDefinitionRelationship_Usage();
	EAttribute getAccessDefinitionRelationship_Question1();
	EAttribute getAccessDefinitionRelationship_Question2();
	EAttribute getAccessDefinitionRelationship_Limit();
	EAttribute getAccessDefinitionRelationship_Type();
	EAttribute getAccessDefinitionRelationship_ParentTableName();
	EAttribute getAccessDefinitionRelationship_ParentTableAccess();
	EAttribute getAccessDefinitionRelationship_ParentKeyLimit();
	EAttribute getAccessDefinitionRelationship_ChildTableName();
	EAttribute getAccessDefinitionRelationship_ChildTableAccess();
	EAttribute getAccessDefinitionRelationship_ChildKeyLimit();
	EClass getAccessStrategy();
	EAttribute getAccessStrategy_TableName();
	EAttribute getAccessStrategy_AccessStrategyType();
	EAttribute getAccessStrategy_KeyLookupLimit();
	EClass getAging();
	EAttribute getAging_AgeType();
	EAttribute getAging_Years();
	EAttribute getAging_Months();
	EAttribute getAging_Weeks();
	EAttribute getAging_Days();
	EAttribute getAging_SpecificYear();
	EAttribute getAging_SpecificDate();
	EAttribute getAging_TargetStart();
	EAttribute getAging_TargetEnd();
	EAttribute getAging_Multiple();
	EAttribute getAging_Rule();
	EAttribute getAging_Calendar();
	EAttribute getAging_Pivot();
	EAttribute getAging_InvalidDates();
	EAttribute getAging_SkippedDates();
	EClass getArchiveAction();
	EAttribute getArchiveAction_Action();
	EAttribute getArchiveAction_WhereClause();
	EAttribute getArchiveAction_Delimiter();
	EAttribute getArchiveAction_AccessDefinitionDelimiter();
	EAttribute getArchiveAction_SameAs();
	EAttribute getArchiveAction_DbAlias();
	EAttribute getArchiveAction_OnError();
	EClass getArchiveIndex();
	EAttribute getArchiveIndex_Name();
	EAttribute getArchiveIndex_ColumnNames();
	EClass getArchiveRequest();
	EAttribute getArchiveRequest_ArchiveFileName();
	EAttribute getArchiveRequest_ArchiveIndexFileName();
	EAttribute getArchiveRequest_FileAccessDefinitionName();
	EAttribute getArchiveRequest_GroupName();
	EAttribute getArchiveRequest_StorageProfileName();
	EAttribute getArchiveRequest_DeferDeleteAfterArchive();
	EAttribute getArchiveRequest_ReviewDeleteList();
	EAttribute getArchiveRequest_CreateReport();
	EReference getArchiveRequest_DeleteRequest();
	EClass getColumn();
	EAttribute getColumn_Name();
	EAttribute getColumn_Displayed();
	EAttribute getColumn_HeadingDisplay();
	EAttribute getColumn_HeadingPosition();
	EAttribute getColumn_NativeLOB();
	EAttribute getColumn_Extract();
	EAttribute getColumn_Association();
	EAttribute getColumn_Predicate();
	EClass getColumnAssignment();
	EClass getColumnMap();
	EAttribute getColumnMap_ExtractFileName();
	EAttribute getColumnMap_ValidationRule();
	EAttribute getColumnMap_SourceTableName();
	EAttribute getColumnMap_DestinationTableName();
	EReference getColumnMap_ColumnAssignments();
	EClass getCurrencyOptions();
	EAttribute getCurrencyOptions_DefaultTableName();
	EAttribute getCurrencyOptions_GlobalTableName();
	EAttribute getCurrencyOptions_FromType();
	EAttribute getCurrencyOptions_ToType();
	EAttribute getCurrencyOptions_Triang();
	EClass getDatabaseObject();
	EAttribute getDatabaseObject_Name();
	EAttribute getDatabaseObject_Type();
	EClass getDeleteRequest();
	EAttribute getDeleteRequest_ControlFileName();
	EAttribute getDeleteRequest_DeleteControlFileIfSuccessful();
	EAttribute getDeleteRequest_CommitFrequency();
	EAttribute getDeleteRequest_DiscardRowLimit();
	EAttribute getDeleteRequest_DatabaseConnectionCount();
	EAttribute getDeleteRequest_LockTables();
	EAttribute getDeleteRequest_CompareRowContents();
	EAttribute getDeleteRequest_IncludeLOBColumnsInRowComparison();
	EAttribute getDeleteRequest_GenerateStatisticalReport();
	EReference getDeleteRequest_AccessStrategyList();
	EClass getDirectoryMap();
	EAttribute getDirectoryMap_DefaultDirectory();
	EReference getDirectoryMap_Entries();
	EClass getDirectoryMapAssignment();
	EClass getExtractRequest();
	EAttribute getExtractRequest_ExtractFileName();
	EAttribute getExtractRequest_ExtractSourceType();
	EAttribute getExtractRequest_PointAndShootStartTable();
	EClass getFileAttachment();
	EAttribute getFileAttachment_Prefix();
	EAttribute getFileAttachment_Trigger();
	EAttribute getFileAttachment_Stop();
	EAttribute getFileAttachment_DeleteFile();
	EAttribute getFileAttachment_IncludeDefaultPaths();
	EAttribute getFileAttachment_NameParts();
	EAttribute getFileAttachment_SearchPaths();
	EClass getGroup();
	EAttribute getGroup_ColumnName();
	EAttribute getGroup_RowCount();
	EAttribute getGroup_ValueCount();
	EClass getInsertRequest();
	EAttribute getInsertRequest_SourceFileName();
	EAttribute getInsertRequest_ControlFileName();
	EAttribute getInsertRequest_DeleteControlFileIfSuccessful();
	EAttribute getInsertRequest_TableMapName();
	EReference getInsertRequest_LocalTableMap();
	EAttribute getInsertRequest_AlwaysShowTableMapBeforeExecution();
	EAttribute getInsertRequest_InsertMethod();
	EAttribute getInsertRequest_DeleteBeforeInsertMethod();
	EAttribute getInsertRequest_CommitDeleteMethod();
	EReference getInsertRequest_TableSettings();
	EAttribute getInsertRequest_LockTables();
	EAttribute getInsertRequest_ProcessFileAttachments();
	EReference getInsertRequest_FunctionAging();
	EReference getInsertRequest_GlobalAging();
	EAttribute getInsertRequest_CommitFrequency();
	EAttribute getInsertRequest_DiscardRowLimit();
	EAttribute getInsertRequest_DisableTriggers();
	EAttribute getInsertRequest_DisableConstraints();
	EAttribute getInsertRequest_AlwaysShowCreateBeforeExecution();
	EReference getInsertRequest_ReportOptions();
	EReference getInsertRequest_CurrencyOptions();
	EReference getInsertRequest_FileAttachmentDirectoryMap();
	EClass getInsertTableSettings();
	EAttribute getInsertTableSettings_Name();
	EAttribute getInsertTableSettings_InsertMethod();
	EAttribute getInsertTableSettings_DeleteBeforeInsertMethod();
	EClass getObjectAssignment();
	EClass getPointAndShootState();
	EAttribute getPointAndShootState_Type();
	EAttribute getPointAndShootState_LocalRowListDefinition();
	EAttribute getPointAndShootState_FileName();
	EClass getPrimaryKey();
	EAttribute getPrimaryKey_BaseCreatorID();
	EAttribute getPrimaryKey_ColumnNames();
	EClass getRelationship();
	EAttribute getRelationship_ChildTableName();
	EAttribute getRelationship_ParentTableName();
	EAttribute getRelationship_BaseCreatorId();
	EReference getRelationship_ColumnAssignments();
	EClass getReportOptions();
	EAttribute getReportOptions_ReportErrors();
	EAttribute getReportOptions_ReportInvalidDates();
	EAttribute getReportOptions_ReportSkippedDates();
	EAttribute getReportOptions_MaximumErrorsPerTable();
	EAttribute getReportOptions_MaximumErrorsPerExecution();
	EAttribute getReportOptions_ReportAgingSummary();
	EClass getRestoreRequest();
	EReference getRestoreRequest_FileEntries();
	EAttribute getRestoreRequest_ProcessType();
	EReference getRestoreRequest_ProcessorEntries();
	EAttribute getRestoreRequest_RequestSelectionMode();
	EAttribute getRestoreRequest_AutomaticallyGenerateSubsetFiles();
	EAttribute getRestoreRequest_CompressSubsetFiles();
	EAttribute getRestoreRequest_ContinueProcessingIfErrors();
	EAttribute getRestoreRequest_DeleteSubsetFilesAfterSuccessfulRun();
	EReference getRestoreRequest_GlobalSelectionCriteria();
	EClass getRestoreRequestFileEntry();
	EAttribute getRestoreRequestFileEntry_FileName();
	EAttribute getRestoreRequestFileEntry_FileID();
	EAttribute getRestoreRequestFileEntry_Server();
	EAttribute getRestoreRequestFileEntry_SubsetFileName();
	EAttribute getRestoreRequestFileEntry_RestoreRowLimit();
	EAttribute getRestoreRequestFileEntry_OverriddenAccessDefinitionImage();
	EReference getRestoreRequestFileEntry_PointAndShootState();
	EAttribute getRestoreRequestFileEntry_SelectionCriteriaType();
	EReference getRestoreRequestFileEntry_LocalSelectionCriteria();
	EClass getRestoreRequestProcessorEntry();
	EAttribute getRestoreRequestProcessorEntry_RequestName();
	EReference getRestoreRequestProcessorEntry_LocalRequest();
	EAttribute getRestoreRequestProcessorEntry_SelectorValue1();
	EAttribute getRestoreRequestProcessorEntry_SelectorValue2();
	EClass getSelectionCriteria();
	EAttribute getSelectionCriteria_TableOperator();
	EReference getSelectionCriteria_Tables();
	EClass getSelectionCriteriaColumn();
	EAttribute getSelectionCriteriaColumn_Name();
	EAttribute getSelectionCriteriaColumn_Operator();
	EAttribute getSelectionCriteriaColumn_Predicate();
	EClass getSelectionCriteriaTable();
	EAttribute getSelectionCriteriaTable_Name();
	EAttribute getSelectionCriteriaTable_PredicateOperator();
	EAttribute getSelectionCriteriaTable_WhereClause();
	EReference getSelectionCriteriaTable_Columns();
	EClass getSortColumn();
	EAttribute getSortColumn_Order();
	EAttribute getSortColumn_Name();
	EClass getTable();
	EAttribute getTable_Name();
	EAttribute getTable_Reference();
	EAttribute getTable_ExtractFrequency();
	EAttribute getTable_ExtractLimit();
	EAttribute getTable_DeleteAfterArchive();
	EAttribute getTable_ExtractUncommittedRows();
	EAttribute getTable_PredicateOperator();
	EAttribute getTable_VariableDelimiter();
	EAttribute getTable_ColumnsModified();
	EAttribute getTable_CorrelationName();
	EAttribute getTable_WhereClause();
	EReference getTable_Columns();
	EReference getTable_SortColumns();
	EReference getTable_ArchiveActions();
	EReference getTable_FileAttachments();
	EReference getTable_ArchiveIndexes();
	EClass getTableAssignment();
	EAttribute getTableAssignment_ColumnMapName();
	EReference getTableAssignment_ColumnAssignments();
	EReference getTableAssignment_ArchiveActions();
	EClass getTableMap();
	EAttribute getTableMap_SourceQualifier1();
	EAttribute getTableMap_SourceQualifier2();
	EAttribute getTableMap_DefaultColumnMapId();
	EAttribute getTableMap_SourceType1();
	EAttribute getTableMap_SourceValue1();
	EAttribute getTableMap_SourceType2();
	EAttribute getTableMap_SourceValue2();
	EAttribute getTableMap_ValidationRule();
	EAttribute getTableMap_Server();
	EReference getTableMap_TableAssignments();
	EReference getTableMap_Assemblies();
	EReference getTableMap_Defaults();
	EReference getTableMap_Functions();
	EReference getTableMap_Packages();
	EReference getTableMap_PartitionFunctions();
	EReference getTableMap_PartitionSchemes();
	EReference getTableMap_Procedures();
	EReference getTableMap_Rules();
	EReference getTableMap_Sequences();
	EReference getTableMap_UserDefinedTypes();
	EReference getTableMap_Views();
	EReference getTableMap_ArchiveActions();
	EClass getVariable();
	EAttribute getVariable_Name();
	EAttribute getVariable_Prompt();
	EAttribute getVariable_DefaultValue();
	EEnum getAccessStrategyType();
	EEnum getAction();
	EEnum getAlwaysNeverPromptChoice();
	EEnum getAndOrChoice();
	EEnum getAscendingDescendingChoice();
	EEnum getCommitDeleteMethod();
	EEnum getDatabaseObjectType();
	EEnum getDataObjectsBothChoice();
	EEnum getDefaultKeyScanChoice();
	EEnum getDeleteBeforeInsertProcessMethod();
	EEnum getDormantInitialSelectedChoice();
	EEnum getInsertProcessMethod();
	EEnum getInsertTableMethod();
	EEnum getMapSourceType();
	EEnum getLeftCenterRightChoice();
	EEnum getNameLabelChoice();
	EEnum getNoneLocalNamedChoice();
	EEnum getMoveCompareChoice();
	EEnum getOnError();
	EEnum getRestoreProcessSelectionMode();
	EEnum getRestoreProcessType();
	EEnum getSelectionCriteriaType();
	EEnum getStatus();
	EEnum getTrueFalseChoice();
	EEnum getYesNoChoice();
	EEnum getAgeType();
	OEFFactory getOEFFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each
	 * class, each enum, and each data type.
	 * @generated
	 */
	interface Literals {
		EClass OPTIM6X_OBJECT = eINSTANCE.getOptim6xObject();
		EAttribute OPTIM6X_OBJECT__NAME = eINSTANCE.getOptim6xObject_Name();
		EAttribute OPTIM6X_OBJECT__DESCRIPTION = eINSTANCE.getOptim6xObject_Description();
		EClass ABSTRACT_ASSIGNMENT = eINSTANCE.getAbstractAssignment();
		EAttribute ABSTRACT_ASSIGNMENT__LEFT = eINSTANCE.getAbstractAssignment_Left();
		EAttribute ABSTRACT_ASSIGNMENT__RIGHT = eINSTANCE.getAbstractAssignment_Right();
		EClass ABSTRACT_EXTRACT_REQUEST = eINSTANCE.getAbstractExtractRequest();
		EAttribute ABSTRACT_EXTRACT_REQUEST__ACCESS_DEFINITION_NAME = eINSTANCE.getAbstractExtractRequest_AccessDefinitionName();
		EReference ABSTRACT_EXTRACT_REQUEST__LOCAL_ACCESS_DEFINITION = eINSTANCE.getAbstractExtractRequest_LocalAccessDefinition();
		EAttribute ABSTRACT_EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST = eINSTANCE.getAbstractExtractRequest_OverrideAccessDefinitionPointAndShootList();
		EReference ABSTRACT_EXTRACT_REQUEST__POINT_AND_SHOOT_STATE = eINSTANCE.getAbstractExtractRequest_PointAndShootState();
		EAttribute ABSTRACT_EXTRACT_REQUEST__VARIABLE_NAME_VALUE_PAIRS = eINSTANCE.getAbstractExtractRequest_VariableNameValuePairs();
		EAttribute ABSTRACT_EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME = eINSTANCE.getAbstractExtractRequest_AlwaysPromptForVariableValuesAtRunTime();
		EAttribute ABSTRACT_EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS = eINSTANCE.getAbstractExtractRequest_IgnoreUnknownObjects();
		EAttribute ABSTRACT_EXTRACT_REQUEST__ROW_LIMIT = eINSTANCE.getAbstractExtractRequest_RowLimit();
		EAttribute ABSTRACT_EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT = eINSTANCE.getAbstractExtractRequest_DatabaseConnectionCount();
		EAttribute ABSTRACT_EXTRACT_REQUEST__COMPRESS_FILE = eINSTANCE.getAbstractExtractRequest_CompressFile();
		EAttribute ABSTRACT_EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT = eINSTANCE.getAbstractExtractRequest_GenerateStatisticalReport();
		EAttribute ABSTRACT_EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS = eINSTANCE.getAbstractExtractRequest_ProcessFileAttachments();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS = eINSTANCE.getAbstractExtractRequest_IncludeAliasesAndSynonyms();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_ASSEMBLIES = eINSTANCE.getAbstractExtractRequest_IncludeAssemblies();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_DEFAULTS = eINSTANCE.getAbstractExtractRequest_IncludeDefaults();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_FUNCTIONS = eINSTANCE.getAbstractExtractRequest_IncludeFunctions();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_INDEXES = eINSTANCE.getAbstractExtractRequest_IncludeIndexes();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_PACKAGES = eINSTANCE.getAbstractExtractRequest_IncludePackages();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS = eINSTANCE.getAbstractExtractRequest_IncludePartitionFunctions();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES = eINSTANCE.getAbstractExtractRequest_IncludePartitionSchemes();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS = eINSTANCE.getAbstractExtractRequest_IncludePrimaryKeys();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_PROCEDURES = eINSTANCE.getAbstractExtractRequest_IncludeProcedures();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS = eINSTANCE.getAbstractExtractRequest_IncludeRelationships();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_RULES = eINSTANCE.getAbstractExtractRequest_IncludeRules();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_SEQUENCES = eINSTANCE.getAbstractExtractRequest_IncludeSequences();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_TRIGGERS = eINSTANCE.getAbstractExtractRequest_IncludeTriggers();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES = eINSTANCE.getAbstractExtractRequest_IncludeUserDefinedTypes();
		EAttribute ABSTRACT_EXTRACT_REQUEST__INCLUDE_VIEWS = eINSTANCE.getAbstractExtractRequest_IncludeViews();
		EAttribute ABSTRACT_EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER = eINSTANCE.getAbstractExtractRequest_ObjectDefaultQualifier();
		EReference ABSTRACT_EXTRACT_REQUEST__OBJECT_LIST = eINSTANCE.getAbstractExtractRequest_ObjectList();
		EClass ABSTRACT_REQUEST = eINSTANCE.getAbstractRequest();
		EAttribute ABSTRACT_REQUEST__SERVER = eINSTANCE.getAbstractRequest_Server();
		EClass ACCESS_DEFINITION = eINSTANCE.getAccessDefinition();
		EAttribute ACCESS_DEFINITION__DEFAULT_QUALIFIER = eINSTANCE.getAccessDefinition_DefaultQualifier();
		EAttribute ACCESS_DEFINITION__START_TABLE_NAME = eINSTANCE.getAccessDefinition_StartTableName();
		EAttribute ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES = eINSTANCE.getAccessDefinition_DynamicallyAddTables();
		EAttribute ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA = eINSTANCE.getAccessDefinition_ModifySelectionCriteria();
		EAttribute ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES = eINSTANCE.getAccessDefinition_SaveDefinitionChanges();
		EAttribute ACCESS_DEFINITION__USE_NEW = eINSTANCE.getAccessDefinition_UseNew();
		EReference ACCESS_DEFINITION__POINT_AND_SHOOT_STATE = eINSTANCE.getAccessDefinition_PointAndShootState();
		EReference ACCESS_DEFINITION__GROUP = eINSTANCE.getAccessDefinition_Group();
		EReference ACCESS_DEFINITION__VARIABLES = eINSTANCE.getAccessDefinition_Variables();
		EReference ACCESS_DEFINITION__TABLES = eINSTANCE.getAccessDefinition_Tables();
		EReference ACCESS_DEFINITION__RELATIONSHIPS = eINSTANCE.getAccessDefinition_Relationships();
		EReference ACCESS_DEFINITION__ARCHIVE_ACTIONS = eINSTANCE.getAccessDefinition_ArchiveActions();
		EAttribute ACCESS_DEFINITION__DEFAULT_PATHS = eINSTANCE.getAccessDefinition_DefaultPaths();
		EClass ACCESS_DEFINITION_RELATIONSHIP = eINSTANCE.getAccessDefinitionRelationship();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__NAME = eINSTANCE.getAccessDefinitionRelationship_Name();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__STATUS = eINSTANCE.getAccessDefinitionRelationship_Status();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__USAGE = eINSTANCE.getAccessDefinitionRelationship_Usage();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__QUESTION1 = eINSTANCE.getAccessDefinitionRelationship_Question1();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__QUESTION2 = eINSTANCE.getAccessDefinitionRelationship_Question2();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__LIMIT = eINSTANCE.getAccessDefinitionRelationship_Limit();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__TYPE = eINSTANCE.getAccessDefinitionRelationship_Type();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME = eINSTANCE.getAccessDefinitionRelationship_ParentTableName();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS = eINSTANCE.getAccessDefinitionRelationship_ParentTableAccess();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT = eINSTANCE.getAccessDefinitionRelationship_ParentKeyLimit();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME = eINSTANCE.getAccessDefinitionRelationship_ChildTableName();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS = eINSTANCE.getAccessDefinitionRelationship_ChildTableAccess();
		EAttribute ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT = eINSTANCE.getAccessDefinitionRelationship_ChildKeyLimit();
		EClass ACCESS_STRATEGY = eINSTANCE.getAccessStrategy();
		EAttribute ACCESS_STRATEGY__TABLE_NAME = eINSTANCE.getAccessStrategy_TableName();
		EAttribute ACCESS_STRATEGY__ACCESS_STRATEGY_TYPE = eINSTANCE.getAccessStrategy_AccessStrategyType();
		EAttribute ACCESS_STRATEGY__KEY_LOOKUP_LIMIT = eINSTANCE.getAccessStrategy_KeyLookupLimit();
		EClass AGING = eINSTANCE.getAging();
		EAttribute AGING__AGE_TYPE = eINSTANCE.getAging_AgeType();
		EAttribute AGING__YEARS = eINSTANCE.getAging_Years();
		EAttribute AGING__MONTHS = eINSTANCE.getAging_Months();
		EAttribute AGING__WEEKS = eINSTANCE.getAging_Weeks();
		EAttribute AGING__DAYS = eINSTANCE.getAging_Days();
		EAttribute AGING__SPECIFIC_YEAR = eINSTANCE.getAging_SpecificYear();
		EAttribute AGING__SPECIFIC_DATE = eINSTANCE.getAging_SpecificDate();
		EAttribute AGING__TARGET_START = eINSTANCE.getAging_TargetStart();
		EAttribute AGING__TARGET_END = eINSTANCE.getAging_TargetEnd();
		EAttribute AGING__MULTIPLE = eINSTANCE.getAging_Multiple();
		EAttribute AGING__RULE = eINSTANCE.getAging_Rule();
		EAttribute AGING__CALENDAR = eINSTANCE.getAging_Calendar();
		EAttribute AGING__PIVOT = eINSTANCE.getAging_Pivot();
		EAttribute AGING__INVALID_DATES = eINSTANCE.getAging_InvalidDates();
		EAttribute AGING__SKIPPED_DATES = eINSTANCE.getAging_SkippedDates();
		EClass ARCHIVE_ACTION = eINSTANCE.getArchiveAction();
		EAttribute ARCHIVE_ACTION__ACTION = eINSTANCE.getArchiveAction_Action();
		EAttribute ARCHIVE_ACTION__WHERE_CLAUSE = eINSTANCE.getArchiveAction_WhereClause();
		EAttribute ARCHIVE_ACTION__DELIMITER = eINSTANCE.getArchiveAction_Delimiter();
		EAttribute ARCHIVE_ACTION__ACCESS_DEFINITION_DELIMITER = eINSTANCE.getArchiveAction_AccessDefinitionDelimiter();
		EAttribute ARCHIVE_ACTION__SAME_AS = eINSTANCE.getArchiveAction_SameAs();
		EAttribute ARCHIVE_ACTION__DB_ALIAS = eINSTANCE.getArchiveAction_DbAlias();
		EAttribute ARCHIVE_ACTION__ON_ERROR = eINSTANCE.getArchiveAction_OnError();
		EClass ARCHIVE_INDEX = eINSTANCE.getArchiveIndex();
		EAttribute ARCHIVE_INDEX__NAME = eINSTANCE.getArchiveIndex_Name();
		EAttribute ARCHIVE_INDEX__COLUMN_NAMES = eINSTANCE.getArchiveIndex_ColumnNames();
		EClass ARCHIVE_REQUEST = eINSTANCE.getArchiveRequest();
		EAttribute ARCHIVE_REQUEST__ARCHIVE_FILE_NAME = eINSTANCE.getArchiveRequest_ArchiveFileName();
		EAttribute ARCHIVE_REQUEST__ARCHIVE_INDEX_FILE_NAME = eINSTANCE.getArchiveRequest_ArchiveIndexFileName();
		EAttribute ARCHIVE_REQUEST__FILE_ACCESS_DEFINITION_NAME = eINSTANCE.getArchiveRequest_FileAccessDefinitionName();
		EAttribute ARCHIVE_REQUEST__GROUP_NAME = eINSTANCE.getArchiveRequest_GroupName();
		EAttribute ARCHIVE_REQUEST__STORAGE_PROFILE_NAME = eINSTANCE.getArchiveRequest_StorageProfileName();
		EAttribute ARCHIVE_REQUEST__DEFER_DELETE_AFTER_ARCHIVE = eINSTANCE.getArchiveRequest_DeferDeleteAfterArchive();
		EAttribute ARCHIVE_REQUEST__REVIEW_DELETE_LIST = eINSTANCE.getArchiveRequest_ReviewDeleteList();
		EAttribute ARCHIVE_REQUEST__CREATE_REPORT = eINSTANCE.getArchiveRequest_CreateReport();
		EReference ARCHIVE_REQUEST__DELETE_REQUEST = eINSTANCE.getArchiveRequest_DeleteRequest();
		EClass COLUMN = eINSTANCE.getColumn();
		EAttribute COLUMN__NAME = eINSTANCE.getColumn_Name();
		EAttribute COLUMN__DISPLAYED = eINSTANCE.getColumn_Displayed();
		EAttribute COLUMN__HEADING_DISPLAY = eINSTANCE.getColumn_HeadingDisplay();
		EAttribute COLUMN__HEADING_POSITION = eINSTANCE.getColumn_HeadingPosition();
		EAttribute COLUMN__NATIVE_LOB = eINSTANCE.getColumn_NativeLOB();
		EAttribute COLUMN__EXTRACT = eINSTANCE.getColumn_Extract();
		EAttribute COLUMN__ASSOCIATION = eINSTANCE.getColumn_Association();
		EAttribute COLUMN__PREDICATE = eINSTANCE.getColumn_Predicate();
		EClass COLUMN_ASSIGNMENT = eINSTANCE.getColumnAssignment();
		EClass COLUMN_MAP = eINSTANCE.getColumnMap();
		EAttribute COLUMN_MAP__EXTRACT_FILE_NAME = eINSTANCE.getColumnMap_ExtractFileName();
		EAttribute COLUMN_MAP__VALIDATION_RULE = eINSTANCE.getColumnMap_ValidationRule();
		EAttribute COLUMN_MAP__SOURCE_TABLE_NAME = eINSTANCE.getColumnMap_SourceTableName();
		EAttribute COLUMN_MAP__DESTINATION_TABLE_NAME = eINSTANCE.getColumnMap_DestinationTableName();
		EReference COLUMN_MAP__COLUMN_ASSIGNMENTS = eINSTANCE.getColumnMap_ColumnAssignments();
		EClass CURRENCY_OPTIONS = eINSTANCE.getCurrencyOptions();
		EAttribute CURRENCY_OPTIONS__DEFAULT_TABLE_NAME = eINSTANCE.getCurrencyOptions_DefaultTableName();
		EAttribute CURRENCY_OPTIONS__GLOBAL_TABLE_NAME = eINSTANCE.getCurrencyOptions_GlobalTableName();
		EAttribute CURRENCY_OPTIONS__FROM_TYPE = eINSTANCE.getCurrencyOptions_FromType();
		EAttribute CURRENCY_OPTIONS__TO_TYPE = eINSTANCE.getCurrencyOptions_ToType();
		EAttribute CURRENCY_OPTIONS__TRIANG = eINSTANCE.getCurrencyOptions_Triang();
		EClass DATABASE_OBJECT = eINSTANCE.getDatabaseObject();
		EAttribute DATABASE_OBJECT__NAME = eINSTANCE.getDatabaseObject_Name();
		EAttribute DATABASE_OBJECT__TYPE = eINSTANCE.getDatabaseObject_Type();
		EClass DELETE_REQUEST = eINSTANCE.getDeleteRequest();
		EAttribute DELETE_REQUEST__CONTROL_FILE_NAME = eINSTANCE.getDeleteRequest_ControlFileName();
		EAttribute DELETE_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL = eINSTANCE.getDeleteRequest_DeleteControlFileIfSuccessful();
		EAttribute DELETE_REQUEST__COMMIT_FREQUENCY = eINSTANCE.getDeleteRequest_CommitFrequency();
		EAttribute DELETE_REQUEST__DISCARD_ROW_LIMIT = eINSTANCE.getDeleteRequest_DiscardRowLimit();
		EAttribute DELETE_REQUEST__DATABASE_CONNECTION_COUNT = eINSTANCE.getDeleteRequest_DatabaseConnectionCount();
		EAttribute DELETE_REQUEST__LOCK_TABLES = eINSTANCE.getDeleteRequest_LockTables();
		EAttribute DELETE_REQUEST__COMPARE_ROW_CONTENTS = eINSTANCE.getDeleteRequest_CompareRowContents();
		EAttribute DELETE_REQUEST__INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON = eINSTANCE.getDeleteRequest_IncludeLOBColumnsInRowComparison();
		EAttribute DELETE_REQUEST__GENERATE_STATISTICAL_REPORT = eINSTANCE.getDeleteRequest_GenerateStatisticalReport();
		EReference DELETE_REQUEST__ACCESS_STRATEGY_LIST = eINSTANCE.getDeleteRequest_AccessStrategyList();
		EClass DIRECTORY_MAP = eINSTANCE.getDirectoryMap();
		EAttribute DIRECTORY_MAP__DEFAULT_DIRECTORY = eINSTANCE.getDirectoryMap_DefaultDirectory();
		EReference DIRECTORY_MAP__ENTRIES = eINSTANCE.getDirectoryMap_Entries();
		EClass DIRECTORY_MAP_ASSIGNMENT = eINSTANCE.getDirectoryMapAssignment();
		EClass EXTRACT_REQUEST = eINSTANCE.getExtractRequest();
		EAttribute EXTRACT_REQUEST__EXTRACT_FILE_NAME = eINSTANCE.getExtractRequest_ExtractFileName();
		EAttribute EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE = eINSTANCE.getExtractRequest_ExtractSourceType();
		EAttribute EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE = eINSTANCE.getExtractRequest_PointAndShootStartTable();
		EClass FILE_ATTACHMENT = eINSTANCE.getFileAttachment();
		EAttribute FILE_ATTACHMENT__PREFIX = eINSTANCE.getFileAttachment_Prefix();
		EAttribute FILE_ATTACHMENT__TRIGGER = eINSTANCE.getFileAttachment_Trigger();
		EAttribute FILE_ATTACHMENT__STOP = eINSTANCE.getFileAttachment_Stop();
		EAttribute FILE_ATTACHMENT__DELETE_FILE = eINSTANCE.getFileAttachment_DeleteFile();
		EAttribute FILE_ATTACHMENT__INCLUDE_DEFAULT_PATHS = eINSTANCE.getFileAttachment_IncludeDefaultPaths();
		EAttribute FILE_ATTACHMENT__NAME_PARTS = eINSTANCE.getFileAttachment_NameParts();
		EAttribute FILE_ATTACHMENT__SEARCH_PATHS = eINSTANCE.getFileAttachment_SearchPaths();
		EClass GROUP = eINSTANCE.getGroup();
		EAttribute GROUP__COLUMN_NAME = eINSTANCE.getGroup_ColumnName();
		EAttribute GROUP__ROW_COUNT = eINSTANCE.getGroup_RowCount();
		EAttribute GROUP__VALUE_COUNT = eINSTANCE.getGroup_ValueCount();
		EClass INSERT_REQUEST = eINSTANCE.getInsertRequest();
		EAttribute INSERT_REQUEST__SOURCE_FILE_NAME = eINSTANCE.getInsertRequest_SourceFileName();
		EAttribute INSERT_REQUEST__CONTROL_FILE_NAME = eINSTANCE.getInsertRequest_ControlFileName();
		EAttribute INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL = eINSTANCE.getInsertRequest_DeleteControlFileIfSuccessful();
		EAttribute INSERT_REQUEST__TABLE_MAP_NAME = eINSTANCE.getInsertRequest_TableMapName();
		EReference INSERT_REQUEST__LOCAL_TABLE_MAP = eINSTANCE.getInsertRequest_LocalTableMap();
		EAttribute INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION = eINSTANCE.getInsertRequest_AlwaysShowTableMapBeforeExecution();
		EAttribute INSERT_REQUEST__INSERT_METHOD = eINSTANCE.getInsertRequest_InsertMethod();
		EAttribute INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD = eINSTANCE.getInsertRequest_DeleteBeforeInsertMethod();
		EAttribute INSERT_REQUEST__COMMIT_DELETE_METHOD = eINSTANCE.getInsertRequest_CommitDeleteMethod();
		EReference INSERT_REQUEST__TABLE_SETTINGS = eINSTANCE.getInsertRequest_TableSettings();
		EAttribute INSERT_REQUEST__LOCK_TABLES = eINSTANCE.getInsertRequest_LockTables();
		EAttribute INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS = eINSTANCE.getInsertRequest_ProcessFileAttachments();
		EReference INSERT_REQUEST__FUNCTION_AGING = eINSTANCE.getInsertRequest_FunctionAging();
		EReference INSERT_REQUEST__GLOBAL_AGING = eINSTANCE.getInsertRequest_GlobalAging();
		EAttribute INSERT_REQUEST__COMMIT_FREQUENCY = eINSTANCE.getInsertRequest_CommitFrequency();
		EAttribute INSERT_REQUEST__DISCARD_ROW_LIMIT = eINSTANCE.getInsertRequest_DiscardRowLimit();
		EAttribute INSERT_REQUEST__DISABLE_TRIGGERS = eINSTANCE.getInsertRequest_DisableTriggers();
		EAttribute INSERT_REQUEST__DISABLE_CONSTRAINTS = eINSTANCE.getInsertRequest_DisableConstraints();
		EAttribute INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION = eINSTANCE.getInsertRequest_AlwaysShowCreateBeforeExecution();
		EReference INSERT_REQUEST__REPORT_OPTIONS = eINSTANCE.getInsertRequest_ReportOptions();
		EReference INSERT_REQUEST__CURRENCY_OPTIONS = eINSTANCE.getInsertRequest_CurrencyOptions();
		EReference INSERT_REQUEST__FILE_ATTACHMENT_DIRECTORY_MAP = eINSTANCE.getInsertRequest_FileAttachmentDirectoryMap();
		EClass INSERT_TABLE_SETTINGS = eINSTANCE.getInsertTableSettings();
		EAttribute INSERT_TABLE_SETTINGS__NAME = eINSTANCE.getInsertTableSettings_Name();
		EAttribute INSERT_TABLE_SETTINGS__INSERT_METHOD = eINSTANCE.getInsertTableSettings_InsertMethod();
		EAttribute INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD = eINSTANCE.getInsertTableSettings_DeleteBeforeInsertMethod();
		EClass OBJECT_ASSIGNMENT = eINSTANCE.getObjectAssignment();
		EClass POINT_AND_SHOOT_STATE = eINSTANCE.getPointAndShootState();
		EAttribute POINT_AND_SHOOT_STATE__TYPE = eINSTANCE.getPointAndShootState_Type();
		EAttribute POINT_AND_SHOOT_STATE__LOCAL_ROW_LIST_DEFINITION = eINSTANCE.getPointAndShootState_LocalRowListDefinition();
		EAttribute POINT_AND_SHOOT_STATE__FILE_NAME = eINSTANCE.getPointAndShootState_FileName();
		EClass PRIMARY_KEY = eINSTANCE.getPrimaryKey();
		EAttribute PRIMARY_KEY__BASE_CREATOR_ID = eINSTANCE.getPrimaryKey_BaseCreatorID();
		EAttribute PRIMARY_KEY__COLUMN_NAMES = eINSTANCE.getPrimaryKey_ColumnNames();
		EClass RELATIONSHIP = eINSTANCE.getRelationship();
		EAttribute RELATIONSHIP__CHILD_TABLE_NAME = eINSTANCE.getRelationship_ChildTableName();
		EAttribute RELATIONSHIP__PARENT_TABLE_NAME = eINSTANCE.getRelationship_ParentTableName();
		EAttribute RELATIONSHIP__BASE_CREATOR_ID = eINSTANCE.getRelationship_BaseCreatorId();
		EReference RELATIONSHIP__COLUMN_ASSIGNMENTS = eINSTANCE.getRelationship_ColumnAssignments();
		EClass REPORT_OPTIONS = eINSTANCE.getReportOptions();
		EAttribute REPORT_OPTIONS__REPORT_ERRORS = eINSTANCE.getReportOptions_ReportErrors();
		EAttribute REPORT_OPTIONS__REPORT_INVALID_DATES = eINSTANCE.getReportOptions_ReportInvalidDates();
		EAttribute REPORT_OPTIONS__REPORT_SKIPPED_DATES = eINSTANCE.getReportOptions_ReportSkippedDates();
		EAttribute REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE = eINSTANCE.getReportOptions_MaximumErrorsPerTable();
		EAttribute REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION = eINSTANCE.getReportOptions_MaximumErrorsPerExecution();
		EAttribute REPORT_OPTIONS__REPORT_AGING_SUMMARY = eINSTANCE.getReportOptions_ReportAgingSummary();
		EClass RESTORE_REQUEST = eINSTANCE.getRestoreRequest();
		EReference RESTORE_REQUEST__FILE_ENTRIES = eINSTANCE.getRestoreRequest_FileEntries();
		EAttribute RESTORE_REQUEST__PROCESS_TYPE = eINSTANCE.getRestoreRequest_ProcessType();
		EReference RESTORE_REQUEST__PROCESSOR_ENTRIES = eINSTANCE.getRestoreRequest_ProcessorEntries();
		EAttribute RESTORE_REQUEST__REQUEST_SELECTION_MODE = eINSTANCE.getRestoreRequest_RequestSelectionMode();
		EAttribute RESTORE_REQUEST__AUTOMATICALLY_GENERATE_SUBSET_FILES = eINSTANCE.getRestoreRequest_AutomaticallyGenerateSubsetFiles();
		EAttribute RESTORE_REQUEST__COMPRESS_SUBSET_FILES = eINSTANCE.getRestoreRequest_CompressSubsetFiles();
		EAttribute RESTORE_REQUEST__CONTINUE_PROCESSING_IF_ERRORS = eINSTANCE.getRestoreRequest_ContinueProcessingIfErrors();
		EAttribute RESTORE_REQUEST__DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN = eINSTANCE.getRestoreRequest_DeleteSubsetFilesAfterSuccessfulRun();
		EReference RESTORE_REQUEST__GLOBAL_SELECTION_CRITERIA = eINSTANCE.getRestoreRequest_GlobalSelectionCriteria();
		EClass RESTORE_REQUEST_FILE_ENTRY = eINSTANCE.getRestoreRequestFileEntry();
		EAttribute RESTORE_REQUEST_FILE_ENTRY__FILE_NAME = eINSTANCE.getRestoreRequestFileEntry_FileName();
		EAttribute RESTORE_REQUEST_FILE_ENTRY__FILE_ID = eINSTANCE.getRestoreRequestFileEntry_FileID();
		EAttribute RESTORE_REQUEST_FILE_ENTRY__SERVER = eINSTANCE.getRestoreRequestFileEntry_Server();
		EAttribute RESTORE_REQUEST_FILE_ENTRY__SUBSET_FILE_NAME = eINSTANCE.getRestoreRequestFileEntry_SubsetFileName();
		EAttribute RESTORE_REQUEST_FILE_ENTRY__RESTORE_ROW_LIMIT = eINSTANCE.getRestoreRequestFileEntry_RestoreRowLimit();
		EAttribute RESTORE_REQUEST_FILE_ENTRY__OVERRIDDEN_ACCESS_DEFINITION_IMAGE = eINSTANCE.getRestoreRequestFileEntry_OverriddenAccessDefinitionImage();
		EReference RESTORE_REQUEST_FILE_ENTRY__POINT_AND_SHOOT_STATE = eINSTANCE.getRestoreRequestFileEntry_PointAndShootState();
		EAttribute RESTORE_REQUEST_FILE_ENTRY__SELECTION_CRITERIA_TYPE = eINSTANCE.getRestoreRequestFileEntry_SelectionCriteriaType();
		EReference RESTORE_REQUEST_FILE_ENTRY__LOCAL_SELECTION_CRITERIA = eINSTANCE.getRestoreRequestFileEntry_LocalSelectionCriteria();
		EClass RESTORE_REQUEST_PROCESSOR_ENTRY = eINSTANCE.getRestoreRequestProcessorEntry();
		EAttribute RESTORE_REQUEST_PROCESSOR_ENTRY__REQUEST_NAME = eINSTANCE.getRestoreRequestProcessorEntry_RequestName();
		EReference RESTORE_REQUEST_PROCESSOR_ENTRY__LOCAL_REQUEST = eINSTANCE.getRestoreRequestProcessorEntry_LocalRequest();
		EAttribute RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE1 = eINSTANCE.getRestoreRequestProcessorEntry_SelectorValue1();
		EAttribute RESTORE_REQUEST_PROCESSOR_ENTRY__SELECTOR_VALUE2 = eINSTANCE.getRestoreRequestProcessorEntry_SelectorValue2();
		EClass SELECTION_CRITERIA = eINSTANCE.getSelectionCriteria();
		EAttribute SELECTION_CRITERIA__TABLE_OPERATOR = eINSTANCE.getSelectionCriteria_TableOperator();
		EReference SELECTION_CRITERIA__TABLES = eINSTANCE.getSelectionCriteria_Tables();
		EClass SELECTION_CRITERIA_COLUMN = eINSTANCE.getSelectionCriteriaColumn();
		EAttribute SELECTION_CRITERIA_COLUMN__NAME = eINSTANCE.getSelectionCriteriaColumn_Name();
		EAttribute SELECTION_CRITERIA_COLUMN__OPERATOR = eINSTANCE.getSelectionCriteriaColumn_Operator();
		EAttribute SELECTION_CRITERIA_COLUMN__PREDICATE = eINSTANCE.getSelectionCriteriaColumn_Predicate();
		EClass SELECTION_CRITERIA_TABLE = eINSTANCE.getSelectionCriteriaTable();
		EAttribute SELECTION_CRITERIA_TABLE__NAME = eINSTANCE.getSelectionCriteriaTable_Name();
		EAttribute SELECTION_CRITERIA_TABLE__PREDICATE_OPERATOR = eINSTANCE.getSelectionCriteriaTable_PredicateOperator();
		EAttribute SELECTION_CRITERIA_TABLE__WHERE_CLAUSE = eINSTANCE.getSelectionCriteriaTable_WhereClause();
		EReference SELECTION_CRITERIA_TABLE__COLUMNS = eINSTANCE.getSelectionCriteriaTable_Columns();
		EClass SORT_COLUMN = eINSTANCE.getSortColumn();
		EAttribute SORT_COLUMN__ORDER = eINSTANCE.getSortColumn_Order();
		EAttribute SORT_COLUMN__NAME = eINSTANCE.getSortColumn_Name();
		EClass TABLE = eINSTANCE.getTable();
		EAttribute TABLE__NAME = eINSTANCE.getTable_Name();
		EAttribute TABLE__REFERENCE = eINSTANCE.getTable_Reference();
		EAttribute TABLE__EXTRACT_FREQUENCY = eINSTANCE.getTable_ExtractFrequency();
		EAttribute TABLE__EXTRACT_LIMIT = eINSTANCE.getTable_ExtractLimit();
		EAttribute TABLE__DELETE_AFTER_ARCHIVE = eINSTANCE.getTable_DeleteAfterArchive();
		EAttribute TABLE__EXTRACT_UNCOMMITTED_ROWS = eINSTANCE.getTable_ExtractUncommittedRows();
		EAttribute TABLE__PREDICATE_OPERATOR = eINSTANCE.getTable_PredicateOperator();
		EAttribute TABLE__VARIABLE_DELIMITER = eINSTANCE.getTable_VariableDelimiter();
		EAttribute TABLE__COLUMNS_MODIFIED = eINSTANCE.getTable_ColumnsModified();
		EAttribute TABLE__CORRELATION_NAME = eINSTANCE.getTable_CorrelationName();
		EAttribute TABLE__WHERE_CLAUSE = eINSTANCE.getTable_WhereClause();
		EReference TABLE__COLUMNS = eINSTANCE.getTable_Columns();
		EReference TABLE__SORT_COLUMNS = eINSTANCE.getTable_SortColumns();
		EReference TABLE__ARCHIVE_ACTIONS = eINSTANCE.getTable_ArchiveActions();
		EReference TABLE__FILE_ATTACHMENTS = eINSTANCE.getTable_FileAttachments();
		EReference TABLE__ARCHIVE_INDEXES = eINSTANCE.getTable_ArchiveIndexes();
		EClass TABLE_ASSIGNMENT = eINSTANCE.getTableAssignment();
		EAttribute TABLE_ASSIGNMENT__COLUMN_MAP_NAME = eINSTANCE.getTableAssignment_ColumnMapName();
		EReference TABLE_ASSIGNMENT__COLUMN_ASSIGNMENTS = eINSTANCE.getTableAssignment_ColumnAssignments();
		EReference TABLE_ASSIGNMENT__ARCHIVE_ACTIONS = eINSTANCE.getTableAssignment_ArchiveActions();
		EClass TABLE_MAP = eINSTANCE.getTableMap();
		EAttribute TABLE_MAP__SOURCE_QUALIFIER1 = eINSTANCE.getTableMap_SourceQualifier1();
		EAttribute TABLE_MAP__SOURCE_QUALIFIER2 = eINSTANCE.getTableMap_SourceQualifier2();
		EAttribute TABLE_MAP__DEFAULT_COLUMN_MAP_ID = eINSTANCE.getTableMap_DefaultColumnMapId();
		EAttribute TABLE_MAP__SOURCE_TYPE1 = eINSTANCE.getTableMap_SourceType1();
		EAttribute TABLE_MAP__SOURCE_VALUE1 = eINSTANCE.getTableMap_SourceValue1();
		EAttribute TABLE_MAP__SOURCE_TYPE2 = eINSTANCE.getTableMap_SourceType2();
		EAttribute TABLE_MAP__SOURCE_VALUE2 = eINSTANCE.getTableMap_SourceValue2();
		EAttribute TABLE_MAP__VALIDATION_RULE = eINSTANCE.getTableMap_ValidationRule();
		EAttribute TABLE_MAP__SERVER = eINSTANCE.getTableMap_Server();
		EReference TABLE_MAP__TABLE_ASSIGNMENTS = eINSTANCE.getTableMap_TableAssignments();
		EReference TABLE_MAP__ASSEMBLIES = eINSTANCE.getTableMap_Assemblies();
		EReference TABLE_MAP__DEFAULTS = eINSTANCE.getTableMap_Defaults();
		EReference TABLE_MAP__FUNCTIONS = eINSTANCE.getTableMap_Functions();
		EReference TABLE_MAP__PACKAGES = eINSTANCE.getTableMap_Packages();
		EReference TABLE_MAP__PARTITION_FUNCTIONS = eINSTANCE.getTableMap_PartitionFunctions();
		EReference TABLE_MAP__PARTITION_SCHEMES = eINSTANCE.getTableMap_PartitionSchemes();
		EReference TABLE_MAP__PROCEDURES = eINSTANCE.getTableMap_Procedures();
		EReference TABLE_MAP__RULES = eINSTANCE.getTableMap_Rules();
		EReference TABLE_MAP__SEQUENCES = eINSTANCE.getTableMap_Sequences();
		EReference TABLE_MAP__USER_DEFINED_TYPES = eINSTANCE.getTableMap_UserDefinedTypes();
		EReference TABLE_MAP__VIEWS = eINSTANCE.getTableMap_Views();
		EReference TABLE_MAP__ARCHIVE_ACTIONS = eINSTANCE.getTableMap_ArchiveActions();
		EClass VARIABLE = eINSTANCE.getVariable();
		EAttribute VARIABLE__NAME = eINSTANCE.getVariable_Name();
		EAttribute VARIABLE__PROMPT = eINSTANCE.getVariable_Prompt();
		EAttribute VARIABLE__DEFAULT_VALUE = eINSTANCE.getVariable_DefaultValue();
		EEnum ACCESS_STRATEGY_TYPE = eINSTANCE.getAccessStrategyType();
		EEnum ACTION = eINSTANCE.getAction();
		EEnum ALWAYS_NEVER_PROMPT_CHOICE = eINSTANCE.getAlwaysNeverPromptChoice();
		EEnum AND_OR_CHOICE = eINSTANCE.getAndOrChoice();
		EEnum ASCENDING_DESCENDING_CHOICE = eINSTANCE.getAscendingDescendingChoice();
		EEnum COMMIT_DELETE_METHOD = eINSTANCE.getCommitDeleteMethod();
		EEnum DATABASE_OBJECT_TYPE = eINSTANCE.getDatabaseObjectType();
		EEnum DATA_OBJECTS_BOTH_CHOICE = eINSTANCE.getDataObjectsBothChoice();
		EEnum DEFAULT_KEY_SCAN_CHOICE = eINSTANCE.getDefaultKeyScanChoice();
		EEnum DELETE_BEFORE_INSERT_PROCESS_METHOD = eINSTANCE.getDeleteBeforeInsertProcessMethod();
		EEnum DORMANT_INITIAL_SELECTED_CHOICE = eINSTANCE.getDormantInitialSelectedChoice();
		EEnum INSERT_PROCESS_METHOD = eINSTANCE.getInsertProcessMethod();
		EEnum INSERT_TABLE_METHOD = eINSTANCE.getInsertTableMethod();
		EEnum MAP_SOURCE_TYPE = eINSTANCE.getMapSourceType();
		EEnum LEFT_CENTER_RIGHT_CHOICE = eINSTANCE.getLeftCenterRightChoice();
		EEnum NAME_LABEL_CHOICE = eINSTANCE.getNameLabelChoice();
		EEnum NONE_LOCAL_NAMED_CHOICE = eINSTANCE.getNoneLocalNamedChoice();
		EEnum MOVE_COMPARE_CHOICE = eINSTANCE.getMoveCompareChoice();
		EEnum ON_ERROR = eINSTANCE.getOnError();
		EEnum RESTORE_PROCESS_SELECTION_MODE = eINSTANCE.getRestoreProcessSelectionMode();
		EEnum RESTORE_PROCESS_TYPE = eINSTANCE.getRestoreProcessType();
		EEnum SELECTION_CRITERIA_TYPE = eINSTANCE.getSelectionCriteriaType();
		EEnum STATUS = eINSTANCE.getStatus();
		EEnum TRUE_FALSE_CHOICE = eINSTANCE.getTrueFalseChoice();
		EEnum YES_NO_CHOICE = eINSTANCE.getYesNoChoice();
		EEnum AGE_TYPE = eINSTANCE.getAgeType();
	}
}
