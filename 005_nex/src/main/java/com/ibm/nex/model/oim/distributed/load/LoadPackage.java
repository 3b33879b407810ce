/*
 * Describes the load model's metadata for EMF: int IDs for its eleven classes and eight enums,
 * feature IDs and counts for each class, and getters that return the matching EClass, EAttribute,
 * EReference and EEnum objects. A nested Literals interface caches those objects as constants. The
 * int IDs are compile-time constants that can be read without loading anything, whereas eINSTANCE
 * and every Literals field go through LoadPackageImpl.init(). Each class repeats the nine shared
 * features at IDs 0 to 8, numbers its own features from 9, and ends with a FEATURE_COUNT one past
 * its last ID.
 */
package com.ibm.nex.model.oim.distributed.load;

import com.ibm.nex.model.oim.distributed.load.impl.LoadPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Package for the load model: the classifier and feature IDs, the metaobject getters and
 * their Literals. The IDs follow the ones LoadPackageImpl gives its metaobjects.
 */
public interface LoadPackage extends EPackage {

	/**
	 * Like the int IDs below, eNAME, eNS_URI and eNS_PREFIX are compile-time constants. Code that
	 * reads them gets the inlined value and does not initialize this interface or LoadPackageImpl.
	 */
	String eNAME = "load";
	/**
	 * EMF registers this package under the namespace URI and writes the URI into saved documents.
	 * Changing it would stop documents that carry the old value from resolving to this package.
	 */
	String eNS_URI = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load";
	String eNS_PREFIX = "load";
	/**
	 * This is the one computed field of the outer interface, and its first read runs
	 * LoadPackageImpl.init(). Every field of Literals reads it, so using any Literals constant
	 * also initializes the package.
	 */
	LoadPackage eINSTANCE = LoadPackageImpl.init();
	/**
	 * Classifier IDs are positions in the package's classifier list. The eleven classes hold 0 to
	 * 10 in the order declared here and the eight enums continue at 11, so inserting a classifier
	 * would move every later ID up by one.
	 */
	int ABSTRACT_LOAD_DB_ALIAS = 0;
	/**
	 * IDs 0 to 8 name the nine features that every class in this package shares. Each class
	 * repeats them under its own prefix with the same numbers; for example, NAME is 1 in all
	 * eleven classes.
	 */
	int ABSTRACT_LOAD_DB_ALIAS__E_ANNOTATIONS = 0;
	int ABSTRACT_LOAD_DB_ALIAS__NAME = 1;
	int ABSTRACT_LOAD_DB_ALIAS__DEPENDENCIES = 2;
	int ABSTRACT_LOAD_DB_ALIAS__DESCRIPTION = 3;
	int ABSTRACT_LOAD_DB_ALIAS__LABEL = 4;
	int ABSTRACT_LOAD_DB_ALIAS__COMMENTS = 5;
	int ABSTRACT_LOAD_DB_ALIAS__EXTENSIONS = 6;
	int ABSTRACT_LOAD_DB_ALIAS__PRIVILEGES = 7;
	int ABSTRACT_LOAD_DB_ALIAS__SQL_OBJECT = 8;
	/**
	 * AbstractLoadDBAlias declares no features of its own. Its count is therefore exactly the nine
	 * shared features, and every subclass starts numbering its own features at 9.
	 */
	int ABSTRACT_LOAD_DB_ALIAS_FEATURE_COUNT = 9;

	/**
	 * A feature ID is the feature's index in its class's full feature list, with the shared
	 * features first. The same number names different settings in different classes, so a constant
	 * must only be used with the class named in its prefix.
	 */
	int DB2CSDB_ALIAS = 1;
	int DB2CSDB_ALIAS__E_ANNOTATIONS = 0;
	int DB2CSDB_ALIAS__NAME = 1;
	int DB2CSDB_ALIAS__DEPENDENCIES = 2;
	int DB2CSDB_ALIAS__DESCRIPTION = 3;
	int DB2CSDB_ALIAS__LABEL = 4;
	int DB2CSDB_ALIAS__COMMENTS = 5;
	int DB2CSDB_ALIAS__EXTENSIONS = 6;
	int DB2CSDB_ALIAS__PRIVILEGES = 7;
	int DB2CSDB_ALIAS__SQL_OBJECT = 8;
	/**
	 * Load type takes 9 here, as in ORACLE_DB_ALIAS and TERADATA_DB_ALIAS. The INFORMIX, NETEZZA,
	 * SQL_SERVER and SYBASE alias classes give 9 to perform load and 10 to load type.
	 */
	int DB2CSDB_ALIAS__LOAD_TYPE = 9;
	int DB2CSDB_ALIAS__PERFORM_LOAD = 10;
	/**
	 * Delete files if successful and if failure are 11 and 12 in six alias classes. In
	 * TERADATA_DB_ALIAS they are 12 and 13, because load utility takes 10 and moves them down by
	 * one.
	 */
	int DB2CSDB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = 11;
	int DB2CSDB_ALIAS__DELETE_FILES_IF_FAILURE = 12;
	/**
	 * Load when source is empty is 13 here and in five other classes, 14 in TERADATA_DB_ALIAS and
	 * 17 in DB2MFDB_ALIAS. Each ID is valid only for its own class.
	 */
	int DB2CSDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = 13;
	int DB2CSDB_ALIAS__USE_NAMED_PIPE = 14;
	/**
	 * In-line LOBs and scanning LOBs for delimiters are at 15 and 16 here, and at 16 and 17 in
	 * TERADATA_DB_ALIAS.
	 */
	int DB2CSDB_ALIAS__USE_IN_LINE_LOBS = 15;
	int DB2CSDB_ALIAS__SCAN_LOBS_FOR_DELIMITERS = 16;
	int DB2CSDB_ALIAS__USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK = 17;
	int DB2CSDB_ALIAS__USE_IDENTITY_OVERRIDE = 18;
	int DB2CSDB_ALIAS__LOAD_FROM_REMOTE_CLIENT = 19;
	int DB2CSDB_ALIAS__MARK_AS_NON_RECOVERABLE = 20;
	int DB2CSDB_ALIAS__STORE_PRIMARY_KEY_EXCEPTIONS = 21;
	int DB2CSDB_ALIAS__STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS = 22;
	int DB2CSDB_ALIAS__EXCEPTION_TABLE_CREATOR_ID = 23;
	int DB2CSDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = 24;
	int DB2CSDB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES = 25;
	int DB2CSDB_ALIAS__SERVER_PATH_FOR_DB2_TEMPORARY_FILES = 26;
	/**
	 * File type at 27 and delimiter at 28 correspond to 18 and 19 in NETEZZA_DB_ALIAS and to 22
	 * and 23 in TERADATA_DB_ALIAS. ORACLE_DB_ALIAS has a delimiter, at 29, but no file type.
	 */
	int DB2CSDB_ALIAS__FILE_TYPE = 27;
	int DB2CSDB_ALIAS__DELIMITER = 28;
	int DB2CSDB_ALIAS__ADDITIONAL_PARAMETERS = 29;
	int DB2CSDB_ALIAS__COPY_TYPE = 30;
	int DB2CSDB_ALIAS__IMAGE_COPY_PATH = 31;
	int DB2CSDB_ALIAS__ADSM_SESSION_COUNT = 32;
	/**
	 * The four statistics selections take consecutive IDs, 33 to 36, one for each boolean accessor
	 * pair in DB2CSDBAlias.
	 */
	int DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_DISTRIBUTION = 33;
	int DB2CSDB_ALIAS__SELECT_STATISTICS_INDEXES_ONLY = 34;
	int DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_INDEXES = 35;
	int DB2CSDB_ALIAS__SELECT_STATISTICS_EXTENDED_INDEX_STATS = 36;
	/**
	 * Commit frequency is 37 here, 13 in HADOOP_DB_ALIAS, 15 in INFORMIX_DB_ALIAS and 28 in
	 * ORACLE_DB_ALIAS.
	 */
	int DB2CSDB_ALIAS__COMMIT_FREQUENCY = 37;
	int DB2CSDB_ALIAS__DISCARD_ROW_LIMIT = 38;
	int DB2CSDB_ALIAS__STATISTICS_OPTION = 39;
	/**
	 * MAXIMUM_TERADATA_SESSIONS is 40 here and 27 under the TERADATA_DB_ALIAS prefix, so the two
	 * constants are not interchangeable.
	 */
	int DB2CSDB_ALIAS__MAXIMUM_TERADATA_SESSIONS = 40;
	int DB2CSDB_ALIAS__OVERRIDE_BUFFER_SIZE = 41;
	/**
	 * Worked count: 33 own features, 9 through 41, plus the 9 shared give 42, one past the last
	 * ID.
	 */
	int DB2CSDB_ALIAS_FEATURE_COUNT = 42;

	/**
	 * Classifier 2 has 22 own features, 9 through 30. Its load type at 9 is typed by
	 * LoadTypeForMainframe, classifier 14, rather than the LoadType, classifier 13, that
	 * DB2CSDBAlias and InformixDBAlias use.
	 */
	int DB2MFDB_ALIAS = 2;
	int DB2MFDB_ALIAS__E_ANNOTATIONS = 0;
	int DB2MFDB_ALIAS__NAME = 1;
	int DB2MFDB_ALIAS__DEPENDENCIES = 2;
	int DB2MFDB_ALIAS__DESCRIPTION = 3;
	int DB2MFDB_ALIAS__LABEL = 4;
	int DB2MFDB_ALIAS__COMMENTS = 5;
	int DB2MFDB_ALIAS__EXTENSIONS = 6;
	int DB2MFDB_ALIAS__PRIVILEGES = 7;
	int DB2MFDB_ALIAS__SQL_OBJECT = 8;
	int DB2MFDB_ALIAS__LOAD_TYPE = 9;
	/**
	 * The workstation path for temporary files comes straight after load type, at 10. The same
	 * setting is 24 in DB2CSDB_ALIAS and 17 in the NETEZZA, SQL_SERVER and SYBASE alias classes.
	 */
	int DB2MFDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = 10;
	int DB2MFDB_ALIAS__PERFORM_LOGGING_DURING_LOAD = 11;
	int DB2MFDB_ALIAS__RESET_PENDING_FLAG = 12;
	int DB2MFDB_ALIAS__ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD = 13;
	int DB2MFDB_ALIAS__USE_SINGLE_LOAD_DATA_FILE = 14;
	int DB2MFDB_ALIAS__RUN_INLINE_RUNSTATS = 15;
	int DB2MFDB_ALIAS__PRODUCE_STATISTICS_REPORT = 16;
	int DB2MFDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = 17;
	/**
	 * Discard row limit is 18 here. It is 16 in the INFORMIX, SQL_SERVER and SYBASE alias classes,
	 * 22 in ORACLE_DB_ALIAS and 38 in DB2CSDB_ALIAS.
	 */
	int DB2MFDB_ALIAS__DISCARD_ROW_LIMIT = 18;
	int DB2MFDB_ALIAS__CODE_PAGE = 19;
	/**
	 * IDs 20 to 23 are the four ZOS yes/no settings and 24 to 29 are the FTP login choice and
	 * connection details, which leaves the JCL template last at 30.
	 */
	int DB2MFDB_ALIAS__TRANSFER_FILE_TO_ZOS = 20;
	int DB2MFDB_ALIAS__SUBMIT_JOB_ON_ZOS = 21;
	int DB2MFDB_ALIAS__REVIEW_GENERATED_JCL_ON_ZOS = 22;
	int DB2MFDB_ALIAS__SAVE_GENERATED_JCL_ON_ZOS = 23;
	int DB2MFDB_ALIAS__USE_FTP_LOGIN_FROM_PERSONAL_OPTIONS = 24;
	int DB2MFDB_ALIAS__FTP_SERVER = 25;
	int DB2MFDB_ALIAS__FTP_PORT = 26;
	int DB2MFDB_ALIAS__FTP_USER_ID = 27;
	int DB2MFDB_ALIAS__FTP_ENCODED_PASSWORD = 28;
	int DB2MFDB_ALIAS__FTP_DATASET_QUALIFIER = 29;
	int DB2MFDB_ALIAS__JCL_TEMPLATE = 30;
	/**
	 * 22 own features plus 9 shared give 31.
	 */
	int DB2MFDB_ALIAS_FEATURE_COUNT = 31;

	/**
	 * This is the smallest alias class: six own features, 9 through 14, none of them a yes/no
	 * setting.
	 */
	int HADOOP_DB_ALIAS = 3;
	int HADOOP_DB_ALIAS__E_ANNOTATIONS = 0;
	int HADOOP_DB_ALIAS__NAME = 1;
	int HADOOP_DB_ALIAS__DEPENDENCIES = 2;
	int HADOOP_DB_ALIAS__DESCRIPTION = 3;
	int HADOOP_DB_ALIAS__LABEL = 4;
	int HADOOP_DB_ALIAS__COMMENTS = 5;
	int HADOOP_DB_ALIAS__EXTENSIONS = 6;
	int HADOOP_DB_ALIAS__PRIVILEGES = 7;
	int HADOOP_DB_ALIAS__SQL_OBJECT = 8;
	int HADOOP_DB_ALIAS__HADOOP_URL = 9;
	int HADOOP_DB_ALIAS__HADOOP_USER_ID = 10;
	/**
	 * The encoded password is a string feature at 11 here, just as the FTP one is at 28 in
	 * DB2MFDB_ALIAS.
	 */
	int HADOOP_DB_ALIAS__HADOOP_ENCODED_PASSWORD = 11;
	int HADOOP_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = 12;
	int HADOOP_DB_ALIAS__COMMIT_FREQUENCY = 13;
	/**
	 * Additional parameters appear in eight of the eleven classes, with IDs 29, 14, 20, 20, 25,
	 * 19, 19 and 24 from DB2CSDB_ALIAS through TERADATA_DB_ALIAS in declaration order.
	 */
	int HADOOP_DB_ALIAS__ADDITIONAL_PARAMETERS = 14;
	/**
	 * Six own features plus nine shared give 15.
	 */
	int HADOOP_DB_ALIAS_FEATURE_COUNT = 15;

	/**
	 * Classifier 4 lists perform load before load type, at 9 and 10, the reverse of DB2CSDB_ALIAS.
	 */
	int INFORMIX_DB_ALIAS = 4;
	int INFORMIX_DB_ALIAS__E_ANNOTATIONS = 0;
	int INFORMIX_DB_ALIAS__NAME = 1;
	int INFORMIX_DB_ALIAS__DEPENDENCIES = 2;
	int INFORMIX_DB_ALIAS__DESCRIPTION = 3;
	int INFORMIX_DB_ALIAS__LABEL = 4;
	int INFORMIX_DB_ALIAS__COMMENTS = 5;
	int INFORMIX_DB_ALIAS__EXTENSIONS = 6;
	int INFORMIX_DB_ALIAS__PRIVILEGES = 7;
	int INFORMIX_DB_ALIAS__SQL_OBJECT = 8;
	int INFORMIX_DB_ALIAS__PERFORM_LOAD = 9;
	int INFORMIX_DB_ALIAS__LOAD_TYPE = 10;
	int INFORMIX_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = 11;
	int INFORMIX_DB_ALIAS__DELETE_FILES_IF_FAILURE = 12;
	int INFORMIX_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = 13;
	int INFORMIX_DB_ALIAS__USE_NAMED_PIPE = 14;
	/**
	 * Commit frequency and discard row limit are adjacent at 15 and 16 here, and the two
	 * exception-table choices follow at 17 and 18.
	 */
	int INFORMIX_DB_ALIAS__COMMIT_FREQUENCY = 15;
	int INFORMIX_DB_ALIAS__DISCARD_ROW_LIMIT = 16;
	int INFORMIX_DB_ALIAS__CREATE_EXCEPTION_TABLES = 17;
	int INFORMIX_DB_ALIAS__DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES = 18;
	int INFORMIX_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = 19;
	int INFORMIX_DB_ALIAS__ADDITIONAL_PARAMETERS = 20;
	/**
	 * Disable triggers and disable constraints close the list at 21 and 22. They are 26 and 27 in
	 * ORACLE_DB_ALIAS, and 20 and 21 in the SQL_SERVER and SYBASE alias classes.
	 */
	int INFORMIX_DB_ALIAS__DISABLE_TRIGGERS = 21;
	int INFORMIX_DB_ALIAS__DISABLE_CONSTRAINTS = 22;
	/**
	 * Fourteen own features, 9 through 22, plus nine shared give 23.
	 */
	int INFORMIX_DB_ALIAS_FEATURE_COUNT = 23;

	/**
	 * Classifier 5 has twelve own features, 9 through 20. Delimiter pre-scan at 14 moves use named
	 * pipe to 15, whereas the DB2CSDB, INFORMIX, ORACLE, SQL_SERVER and SYBASE alias classes keep
	 * it at 14.
	 */
	int NETEZZA_DB_ALIAS = 5;
	int NETEZZA_DB_ALIAS__E_ANNOTATIONS = 0;
	int NETEZZA_DB_ALIAS__NAME = 1;
	int NETEZZA_DB_ALIAS__DEPENDENCIES = 2;
	int NETEZZA_DB_ALIAS__DESCRIPTION = 3;
	int NETEZZA_DB_ALIAS__LABEL = 4;
	int NETEZZA_DB_ALIAS__COMMENTS = 5;
	int NETEZZA_DB_ALIAS__EXTENSIONS = 6;
	int NETEZZA_DB_ALIAS__PRIVILEGES = 7;
	int NETEZZA_DB_ALIAS__SQL_OBJECT = 8;
	int NETEZZA_DB_ALIAS__PERFORM_LOAD = 9;
	int NETEZZA_DB_ALIAS__LOAD_TYPE = 10;
	int NETEZZA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = 11;
	int NETEZZA_DB_ALIAS__DELETE_FILES_IF_FAILURE = 12;
	int NETEZZA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = 13;
	int NETEZZA_DB_ALIAS__ENABLE_DELIMITER_PRE_SCAN = 14;
	int NETEZZA_DB_ALIAS__USE_NAMED_PIPE = 15;
	/**
	 * ID 16 is max errors in this class but discard row limit in the INFORMIX, SQL_SERVER and
	 * SYBASE alias classes. Reading by number with another class's constant therefore yields a
	 * different setting.
	 */
	int NETEZZA_DB_ALIAS__MAX_ERRORS = 16;
	int NETEZZA_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = 17;
	int NETEZZA_DB_ALIAS__FILE_TYPE = 18;
	int NETEZZA_DB_ALIAS__DELIMITER = 19;
	int NETEZZA_DB_ALIAS__ADDITIONAL_PARAMETERS = 20;
	/**
	 * Twelve own features plus nine shared give 21.
	 */
	int NETEZZA_DB_ALIAS_FEATURE_COUNT = 21;

	/**
	 * Classifier 6 has 21 own features, 9 through 29.
	 */
	int ORACLE_DB_ALIAS = 6;
	int ORACLE_DB_ALIAS__E_ANNOTATIONS = 0;
	int ORACLE_DB_ALIAS__NAME = 1;
	int ORACLE_DB_ALIAS__DEPENDENCIES = 2;
	int ORACLE_DB_ALIAS__DESCRIPTION = 3;
	int ORACLE_DB_ALIAS__LABEL = 4;
	int ORACLE_DB_ALIAS__COMMENTS = 5;
	int ORACLE_DB_ALIAS__EXTENSIONS = 6;
	int ORACLE_DB_ALIAS__PRIVILEGES = 7;
	int ORACLE_DB_ALIAS__SQL_OBJECT = 8;
	int ORACLE_DB_ALIAS__LOAD_TYPE = 9;
	int ORACLE_DB_ALIAS__PERFORM_LOAD = 10;
	int ORACLE_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = 11;
	int ORACLE_DB_ALIAS__DELETE_FILES_IF_FAILURE = 12;
	int ORACLE_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = 13;
	int ORACLE_DB_ALIAS__USE_NAMED_PIPE = 14;
	int ORACLE_DB_ALIAS__COMPRESSED_FILES = 15;
	int ORACLE_DB_ALIAS__INLINE_LO_BS = 16;
	/**
	 * Use discard file is 17 here but 15 in SQL_SERVER_DB_ALIAS and SYBASE_DB_ALIAS.
	 */
	int ORACLE_DB_ALIAS__USE_DISCARD_FILE = 17;
	int ORACLE_DB_ALIAS__USE_DIRECT_PATH = 18;
	int ORACLE_DB_ALIAS__USE_PARALLEL_LOADS = 19;
	int ORACLE_DB_ALIAS__USE_UNRECOVERABLE_LOADS = 20;
	/**
	 * Create exception tables is 21 here, 17 in INFORMIX_DB_ALIAS and 18 in TERADATA_DB_ALIAS.
	 */
	int ORACLE_DB_ALIAS__CREATE_EXCEPTION_TABLES = 21;
	int ORACLE_DB_ALIAS__DISCARD_ROW_LIMIT = 22;
	int ORACLE_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = 23;
	/**
	 * Server path for temporary files is 24 here, 25 in DB2CSDB_ALIAS, and 18 in the SQL_SERVER
	 * and SYBASE alias classes.
	 */
	int ORACLE_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES = 24;
	int ORACLE_DB_ALIAS__ADDITIONAL_PARAMETERS = 25;
	int ORACLE_DB_ALIAS__DISABLE_TRIGGERS = 26;
	int ORACLE_DB_ALIAS__DISABLE_CONSTRAINTS = 27;
	/**
	 * Commit frequency and delimiter come last here, at 28 and 29, after the trigger and
	 * constraint settings. INFORMIX_DB_ALIAS puts commit frequency well before those settings, at
	 * 15.
	 */
	int ORACLE_DB_ALIAS__COMMIT_FREQUENCY = 28;
	int ORACLE_DB_ALIAS__DELIMITER = 29;
	/**
	 * 21 own features plus 9 shared give 30.
	 */
	int ORACLE_DB_ALIAS_FEATURE_COUNT = 30;

	/**
	 * Classifier 7 matches SYBASE_DB_ALIAS feature for feature and number for number from 9
	 * through 21; only ID 22 differs.
	 */
	int SQL_SERVER_DB_ALIAS = 7;
	int SQL_SERVER_DB_ALIAS__E_ANNOTATIONS = 0;
	int SQL_SERVER_DB_ALIAS__NAME = 1;
	int SQL_SERVER_DB_ALIAS__DEPENDENCIES = 2;
	int SQL_SERVER_DB_ALIAS__DESCRIPTION = 3;
	int SQL_SERVER_DB_ALIAS__LABEL = 4;
	int SQL_SERVER_DB_ALIAS__COMMENTS = 5;
	int SQL_SERVER_DB_ALIAS__EXTENSIONS = 6;
	int SQL_SERVER_DB_ALIAS__PRIVILEGES = 7;
	int SQL_SERVER_DB_ALIAS__SQL_OBJECT = 8;
	int SQL_SERVER_DB_ALIAS__PERFORM_LOAD = 9;
	int SQL_SERVER_DB_ALIAS__LOAD_TYPE = 10;
	int SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = 11;
	int SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_FAILURE = 12;
	int SQL_SERVER_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = 13;
	int SQL_SERVER_DB_ALIAS__USE_NAMED_PIPE = 14;
	int SQL_SERVER_DB_ALIAS__USE_DISCARD_FILE = 15;
	int SQL_SERVER_DB_ALIAS__DISCARD_ROW_LIMIT = 16;
	int SQL_SERVER_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = 17;
	int SQL_SERVER_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES = 18;
	int SQL_SERVER_DB_ALIAS__ADDITIONAL_PARAMETERS = 19;
	int SQL_SERVER_DB_ALIAS__DISABLE_TRIGGERS = 20;
	int SQL_SERVER_DB_ALIAS__DISABLE_CONSTRAINTS = 21;
	/**
	 * ID 22 is an attribute here, while in SYBASE_DB_ALIAS it is the partition mappings reference.
	 * Code that switches on 22 must know which class it is dealing with.
	 */
	int SQL_SERVER_DB_ALIAS__USE_NT_AUTHENTICATION = 22;
	/**
	 * Fourteen own features plus nine shared give 23, the same count as SYBASE_DB_ALIAS and
	 * INFORMIX_DB_ALIAS.
	 */
	int SQL_SERVER_DB_ALIAS_FEATURE_COUNT = 23;

	int SYBASE_DB_ALIAS = 8;
	int SYBASE_DB_ALIAS__E_ANNOTATIONS = 0;
	int SYBASE_DB_ALIAS__NAME = 1;
	int SYBASE_DB_ALIAS__DEPENDENCIES = 2;
	int SYBASE_DB_ALIAS__DESCRIPTION = 3;
	int SYBASE_DB_ALIAS__LABEL = 4;
	int SYBASE_DB_ALIAS__COMMENTS = 5;
	int SYBASE_DB_ALIAS__EXTENSIONS = 6;
	int SYBASE_DB_ALIAS__PRIVILEGES = 7;
	int SYBASE_DB_ALIAS__SQL_OBJECT = 8;
	int SYBASE_DB_ALIAS__PERFORM_LOAD = 9;
	int SYBASE_DB_ALIAS__LOAD_TYPE = 10;
	int SYBASE_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = 11;
	int SYBASE_DB_ALIAS__DELETE_FILES_IF_FAILURE = 12;
	int SYBASE_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = 13;
	int SYBASE_DB_ALIAS__USE_NAMED_PIPE = 14;
	int SYBASE_DB_ALIAS__USE_DISCARD_FILE = 15;
	int SYBASE_DB_ALIAS__DISCARD_ROW_LIMIT = 16;
	int SYBASE_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = 17;
	int SYBASE_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES = 18;
	int SYBASE_DB_ALIAS__ADDITIONAL_PARAMETERS = 19;
	int SYBASE_DB_ALIAS__DISABLE_TRIGGERS = 20;
	int SYBASE_DB_ALIAS__DISABLE_CONSTRAINTS = 21;
	/**
	 * This is the only reference feature in the load package, which is why its getter returns
	 * EReference while every other feature getter returns EAttribute.
	 */
	int SYBASE_DB_ALIAS__PARTITION_MAPPINGS = 22;
	int SYBASE_DB_ALIAS_FEATURE_COUNT = 23;

	/**
	 * Classifier 9 has two own features, table name at 9 and partition name at 10, for a count of
	 * 11. LoadFactory can create it on its own.
	 */
	int SYBASE_DB_ALIAS_PARTITION_MAPPING = 9;
	int SYBASE_DB_ALIAS_PARTITION_MAPPING__E_ANNOTATIONS = 0;
	int SYBASE_DB_ALIAS_PARTITION_MAPPING__NAME = 1;
	int SYBASE_DB_ALIAS_PARTITION_MAPPING__DEPENDENCIES = 2;
	int SYBASE_DB_ALIAS_PARTITION_MAPPING__DESCRIPTION = 3;
	int SYBASE_DB_ALIAS_PARTITION_MAPPING__LABEL = 4;
	int SYBASE_DB_ALIAS_PARTITION_MAPPING__COMMENTS = 5;
	int SYBASE_DB_ALIAS_PARTITION_MAPPING__EXTENSIONS = 6;
	int SYBASE_DB_ALIAS_PARTITION_MAPPING__PRIVILEGES = 7;
	int SYBASE_DB_ALIAS_PARTITION_MAPPING__SQL_OBJECT = 8;
	int SYBASE_DB_ALIAS_PARTITION_MAPPING__TABLE_NAME = 9;
	int SYBASE_DB_ALIAS_PARTITION_MAPPING__PARTITION_NAME = 10;
	int SYBASE_DB_ALIAS_PARTITION_MAPPING_FEATURE_COUNT = 11;

	/**
	 * Classifier 10 is the last class. Load utility at 10 sits between load type and perform load,
	 * so perform load is 11 here rather than 9 or 10.
	 */
	int TERADATA_DB_ALIAS = 10;
	int TERADATA_DB_ALIAS__E_ANNOTATIONS = 0;
	int TERADATA_DB_ALIAS__NAME = 1;
	int TERADATA_DB_ALIAS__DEPENDENCIES = 2;
	int TERADATA_DB_ALIAS__DESCRIPTION = 3;
	int TERADATA_DB_ALIAS__LABEL = 4;
	int TERADATA_DB_ALIAS__COMMENTS = 5;
	int TERADATA_DB_ALIAS__EXTENSIONS = 6;
	int TERADATA_DB_ALIAS__PRIVILEGES = 7;
	int TERADATA_DB_ALIAS__SQL_OBJECT = 8;
	int TERADATA_DB_ALIAS__LOAD_TYPE = 9;
	int TERADATA_DB_ALIAS__LOAD_UTILITY = 10;
	int TERADATA_DB_ALIAS__PERFORM_LOAD = 11;
	int TERADATA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = 12;
	int TERADATA_DB_ALIAS__DELETE_FILES_IF_FAILURE = 13;
	int TERADATA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = 14;
	int TERADATA_DB_ALIAS__USE_NAMED_PIPE = 15;
	int TERADATA_DB_ALIAS__USE_IN_LINE_LOBS = 16;
	int TERADATA_DB_ALIAS__SCAN_LOBS_FOR_DELIMITERS = 17;
	int TERADATA_DB_ALIAS__CREATE_EXCEPTION_TABLES = 18;
	/**
	 * Ignore duplicate rows and ignore missing rows, at 19 and 20, appear only in this class.
	 */
	int TERADATA_DB_ALIAS__IGNORE_DUPLICATE_ROWS = 19;
	int TERADATA_DB_ALIAS__IGNORE_MISSING_ROWS = 20;
	/**
	 * This class has a workstation path for data files at 21 in place of a temporary-file path, so
	 * no WORKSTATION_PATH_FOR_TEMPORARY_FILES constant exists under this prefix.
	 */
	int TERADATA_DB_ALIAS__WORKSTATION_PATH_FOR_DATA_FILES = 21;
	int TERADATA_DB_ALIAS__FILE_TYPE = 22;
	int TERADATA_DB_ALIAS__DELIMITER = 23;
	int TERADATA_DB_ALIAS__ADDITIONAL_PARAMETERS = 24;
	/**
	 * Check point and error limit at 25 and 26 come before the session limit at 27, the last own
	 * feature.
	 */
	int TERADATA_DB_ALIAS__CHECK_POINT = 25;
	int TERADATA_DB_ALIAS__ERROR_LIMIT = 26;
	int TERADATA_DB_ALIAS__MAXIMUM_TERADATA_SESSIONS = 27;
	/**
	 * 19 own features plus 9 shared give 28.
	 */
	int TERADATA_DB_ALIAS_FEATURE_COUNT = 28;

	/**
	 * Enum classifier IDs continue after the last class ID, 10, so the eight enums hold 11 through
	 * 18 in the order declared.
	 */
	int COPY_TYPE = 11;

	int FILE_TYPE = 12;

	/**
	 * LOAD_TYPE, 13, types the load type accessors of DB2CSDBAlias and InformixDBAlias, while
	 * DB2MFDBAlias uses LOAD_TYPE_FOR_MAINFRAME, 14.
	 */
	int LOAD_TYPE = 13;

	int LOAD_TYPE_FOR_MAINFRAME = 14;

	int LOAD_UTILITY_FOR_TERADATA = 15;

	int PROCESS_FILE_ATTACHMENTS = 16;

	int PROCESSING_MODE = 17;

	int STATISTICS_OPTION = 18;

	/**
	 * These getters return the package's metaobjects. Each class's EClass getter is followed by
	 * one getter per own feature in feature-ID order, and there are none for the nine shared
	 * features.
	 */
	EClass getAbstractLoadDBAlias();

	/**
	 * Once the package is initialized, each of these getters returns the object held by the
	 * Literals field of the matching name.
	 */
	EClass getDB2CSDBAlias();

	EAttribute getDB2CSDBAlias_LoadType();

	EAttribute getDB2CSDBAlias_PerformLoad();

	EAttribute getDB2CSDBAlias_DeleteFilesIfSuccessful();

	EAttribute getDB2CSDBAlias_DeleteFilesIfFailure();

	EAttribute getDB2CSDBAlias_LoadWhenSourceIsEmpty();

	EAttribute getDB2CSDBAlias_UseNamedPipe();

	EAttribute getDB2CSDBAlias_UseInLineLobs();

	EAttribute getDB2CSDBAlias_ScanLobsForDelimiters();

	EAttribute getDB2CSDBAlias_UseMultiLoadImportWithDeleteTask();

	EAttribute getDB2CSDBAlias_UseIdentityOverride();

	EAttribute getDB2CSDBAlias_LoadFromRemoteClient();

	EAttribute getDB2CSDBAlias_MarkAsNonRecoverable();

	EAttribute getDB2CSDBAlias_StorePrimaryKeyExceptions();

	EAttribute getDB2CSDBAlias_StoreReferentialIntegrityExceptions();

	EAttribute getDB2CSDBAlias_ExceptionTableCreatorID();

	EAttribute getDB2CSDBAlias_WorkstationPathForTemporaryFiles();

	EAttribute getDB2CSDBAlias_ServerPathForTemporaryFiles();

	EAttribute getDB2CSDBAlias_ServerPathForDb2TemporaryFiles();

	/**
	 * These file type and copy type attributes are typed by the FileType and CopyType enums, whose
	 * metaobjects are returned by getFileType and getCopyType further down.
	 */
	EAttribute getDB2CSDBAlias_FileType();

	EAttribute getDB2CSDBAlias_Delimiter();

	EAttribute getDB2CSDBAlias_AdditionalParameters();

	EAttribute getDB2CSDBAlias_CopyType();

	EAttribute getDB2CSDBAlias_ImageCopyPath();

	EAttribute getDB2CSDBAlias_AdsmSessionCount();

	EAttribute getDB2CSDBAlias_SelectStatisticsTableAndDistribution();

	EAttribute getDB2CSDBAlias_SelectStatisticsIndexesOnly();

	EAttribute getDB2CSDBAlias_SelectStatisticsTableAndIndexes();

	EAttribute getDB2CSDBAlias_SelectStatisticsExtendedIndexStats();

	EAttribute getDB2CSDBAlias_CommitFrequency();

	EAttribute getDB2CSDBAlias_DiscardRowLimit();

	EAttribute getDB2CSDBAlias_StatisticsOption();

	EAttribute getDB2CSDBAlias_MaximumTeradataSessions();

	EAttribute getDB2CSDBAlias_OverrideBufferSize();

	/**
	 * 22 getters follow, one for each own feature from load type at 9 through the JCL template at
	 * 30.
	 */
	EClass getDB2MFDBAlias();

	EAttribute getDB2MFDBAlias_LoadType();

	EAttribute getDB2MFDBAlias_WorkstationPathForTemporaryFiles();

	EAttribute getDB2MFDBAlias_PerformLoggingDuringLoad();

	EAttribute getDB2MFDBAlias_ResetPendingFlag();

	EAttribute getDB2MFDBAlias_EnforceReferentialIntegrityDuringLoad();

	EAttribute getDB2MFDBAlias_UseSingleLoadDataFile();

	EAttribute getDB2MFDBAlias_RunInlineRunstats();

	EAttribute getDB2MFDBAlias_ProduceStatisticsReport();

	EAttribute getDB2MFDBAlias_LoadWhenSourceIsEmpty();

	EAttribute getDB2MFDBAlias_DiscardRowLimit();

	EAttribute getDB2MFDBAlias_CodePage();

	EAttribute getDB2MFDBAlias_TransferFileToZOS();

	EAttribute getDB2MFDBAlias_SubmitJobOnZOS();

	EAttribute getDB2MFDBAlias_ReviewGeneratedJCLOnZOS();

	EAttribute getDB2MFDBAlias_SaveGeneratedJCLOnZOS();

	EAttribute getDB2MFDBAlias_UseFTPLoginFromPersonalOptions();

	EAttribute getDB2MFDBAlias_FtpServer();

	EAttribute getDB2MFDBAlias_FtpPort();

	EAttribute getDB2MFDBAlias_FtpUserId();

	EAttribute getDB2MFDBAlias_FtpEncodedPassword();

	EAttribute getDB2MFDBAlias_FtpDatasetQualifier();

	EAttribute getDB2MFDBAlias_JclTemplate();

	/**
	 * Six getters, one for each own feature 9 through 14.
	 */
	EClass getHadoopDBAlias();

	EAttribute getHadoopDBAlias_HadoopUrl();

	EAttribute getHadoopDBAlias_HadoopUserId();

	EAttribute getHadoopDBAlias_HadoopEncodedPassword();

	EAttribute getHadoopDBAlias_WorkstationPathForTemporaryFiles();

	EAttribute getHadoopDBAlias_CommitFrequency();

	EAttribute getHadoopDBAlias_AdditionalParameters();

	EClass getInformixDBAlias();

	/**
	 * The list starts with perform load because that feature holds ID 9 in this class.
	 */
	EAttribute getInformixDBAlias_PerformLoad();

	EAttribute getInformixDBAlias_LoadType();

	EAttribute getInformixDBAlias_DeleteFilesIfSuccessful();

	EAttribute getInformixDBAlias_DeleteFilesIfFailure();

	EAttribute getInformixDBAlias_LoadWhenSourceIsEmpty();

	EAttribute getInformixDBAlias_UseNamedPipe();

	EAttribute getInformixDBAlias_CommitFrequency();

	EAttribute getInformixDBAlias_DiscardRowLimit();

	EAttribute getInformixDBAlias_CreateExceptionTables();

	EAttribute getInformixDBAlias_DeleteRowsFromExistingExceptionTables();

	EAttribute getInformixDBAlias_WorkstationPathForTemporaryFiles();

	EAttribute getInformixDBAlias_AdditionalParameters();

	EAttribute getInformixDBAlias_DisableTriggers();

	EAttribute getInformixDBAlias_DisableConstraints();

	/**
	 * Twelve getters in feature-ID order. getNetezzaDBAlias_MaxErrors stands at position 16, which
	 * discard row limit takes in several other aliases.
	 */
	EClass getNetezzaDBAlias();

	EAttribute getNetezzaDBAlias_PerformLoad();

	EAttribute getNetezzaDBAlias_LoadType();

	EAttribute getNetezzaDBAlias_DeleteFilesIfSuccessful();

	EAttribute getNetezzaDBAlias_DeleteFilesIfFailure();

	EAttribute getNetezzaDBAlias_LoadWhenSourceIsEmpty();

	EAttribute getNetezzaDBAlias_EnableDelimiterPreScan();

	EAttribute getNetezzaDBAlias_UseNamedPipe();

	EAttribute getNetezzaDBAlias_MaxErrors();

	EAttribute getNetezzaDBAlias_WorkstationPathForTemporaryFiles();

	EAttribute getNetezzaDBAlias_FileType();

	EAttribute getNetezzaDBAlias_Delimiter();

	EAttribute getNetezzaDBAlias_AdditionalParameters();

	/**
	 * Twenty-one getters, ending with commit frequency and delimiter just as the IDs end at 28 and
	 * 29.
	 */
	EClass getOracleDBAlias();

	EAttribute getOracleDBAlias_LoadType();

	EAttribute getOracleDBAlias_PerformLoad();

	EAttribute getOracleDBAlias_DeleteFilesIfSuccessful();

	EAttribute getOracleDBAlias_DeleteFilesIfFailure();

	EAttribute getOracleDBAlias_LoadWhenSourceIsEmpty();

	EAttribute getOracleDBAlias_UseNamedPipe();

	EAttribute getOracleDBAlias_CompressedFiles();

	EAttribute getOracleDBAlias_InlineLOBs();

	EAttribute getOracleDBAlias_UseDiscardFile();

	EAttribute getOracleDBAlias_UseDirectPath();

	EAttribute getOracleDBAlias_UseParallelLoads();

	EAttribute getOracleDBAlias_UseUnrecoverableLoads();

	EAttribute getOracleDBAlias_CreateExceptionTables();

	EAttribute getOracleDBAlias_DiscardRowLimit();

	EAttribute getOracleDBAlias_WorkstationPathForTemporaryFiles();

	EAttribute getOracleDBAlias_ServerPathForTemporaryFiles();

	EAttribute getOracleDBAlias_AdditionalParameters();

	EAttribute getOracleDBAlias_DisableTriggers();

	EAttribute getOracleDBAlias_DisableConstraints();

	EAttribute getOracleDBAlias_CommitFrequency();

	EAttribute getOracleDBAlias_Delimiter();

	/**
	 * This group and the SYBASE group match until the last getter, which is
	 * getSQLServerDBAlias_UseNTAuthentication here and getSybaseDBAlias_PartitionMappings there.
	 */
	EClass getSQLServerDBAlias();

	EAttribute getSQLServerDBAlias_PerformLoad();

	EAttribute getSQLServerDBAlias_LoadType();

	EAttribute getSQLServerDBAlias_DeleteFilesIfSuccessful();

	EAttribute getSQLServerDBAlias_DeleteFilesIfFailure();

	EAttribute getSQLServerDBAlias_LoadWhenSourceIsEmpty();

	EAttribute getSQLServerDBAlias_UseNamedPipe();

	EAttribute getSQLServerDBAlias_UseDiscardFile();

	EAttribute getSQLServerDBAlias_DiscardRowLimit();

	EAttribute getSQLServerDBAlias_WorkstationPathForTemporaryFiles();

	EAttribute getSQLServerDBAlias_ServerPathForTemporaryFiles();

	EAttribute getSQLServerDBAlias_AdditionalParameters();

	EAttribute getSQLServerDBAlias_DisableTriggers();

	EAttribute getSQLServerDBAlias_DisableConstraints();

	EAttribute getSQLServerDBAlias_UseNTAuthentication();

	EClass getSybaseDBAlias();

	EAttribute getSybaseDBAlias_PerformLoad();

	EAttribute getSybaseDBAlias_LoadType();

	EAttribute getSybaseDBAlias_DeleteFilesIfSuccessful();

	EAttribute getSybaseDBAlias_DeleteFilesIfFailure();

	EAttribute getSybaseDBAlias_LoadWhenSourceIsEmpty();

	EAttribute getSybaseDBAlias_UseNamedPipe();

	EAttribute getSybaseDBAlias_UseDiscardFile();

	EAttribute getSybaseDBAlias_DiscardRowLimit();

	EAttribute getSybaseDBAlias_WorkstationPathForTemporaryFiles();

	EAttribute getSybaseDBAlias_ServerPathForTemporaryFiles();

	EAttribute getSybaseDBAlias_AdditionalParameters();

	EAttribute getSybaseDBAlias_DisableTriggers();

	EAttribute getSybaseDBAlias_DisableConstraints();

	EReference getSybaseDBAlias_PartitionMappings();

	/**
	 * Only two feature getters, for the two own features at 9 and 10.
	 */
	EClass getSybaseDBAliasPartitionMapping();

	EAttribute getSybaseDBAliasPartitionMapping_TableName();

	EAttribute getSybaseDBAliasPartitionMapping_PartitionName();

	/**
	 * Nineteen getters, ordered load type, load utility, perform load and so on, matching IDs 9
	 * through 27.
	 */
	EClass getTeradataDBAlias();

	EAttribute getTeradataDBAlias_LoadType();

	EAttribute getTeradataDBAlias_LoadUtility();

	EAttribute getTeradataDBAlias_PerformLoad();

	EAttribute getTeradataDBAlias_DeleteFilesIfSuccessful();

	EAttribute getTeradataDBAlias_DeleteFilesIfFailure();

	EAttribute getTeradataDBAlias_LoadWhenSourceIsEmpty();

	EAttribute getTeradataDBAlias_UseNamedPipe();

	EAttribute getTeradataDBAlias_UseInLineLobs();

	EAttribute getTeradataDBAlias_ScanLobsForDelimiters();

	EAttribute getTeradataDBAlias_CreateExceptionTables();

	EAttribute getTeradataDBAlias_IgnoreDuplicateRows();

	EAttribute getTeradataDBAlias_IgnoreMissingRows();

	EAttribute getTeradataDBAlias_WorkstationPathForDataFiles();

	EAttribute getTeradataDBAlias_FileType();

	EAttribute getTeradataDBAlias_Delimiter();

	EAttribute getTeradataDBAlias_AdditionalParameters();

	EAttribute getTeradataDBAlias_CheckPoint();

	EAttribute getTeradataDBAlias_ErrorLimit();

	EAttribute getTeradataDBAlias_MaximumTeradataSessions();

	/**
	 * EEnum getters in classifier-ID order, 11 through 18.
	 */
	EEnum getCopyType();

	EEnum getFileType();

	EEnum getLoadType();

	EEnum getLoadTypeForMainframe();

	EEnum getLoadUtilityForTeradata();

	EEnum getProcessFileAttachments();

	EEnum getProcessingMode();

	EEnum getStatisticsOption();

	/**
	 * Returns the LoadFactory that belongs to this package, whose create methods build instances
	 * of the concrete classes described here.
	 */
	LoadFactory getLoadFactory();

	/**
	 * None of these fields is a compile-time constant, so none is assigned until Literals is first
	 * used. That first use reads LoadPackage.eINSTANCE, which initializes the package, then calls
	 * each getter once in declaration order and keeps each result.
	 */
	interface Literals {

		/**
		 * The abstract class has no own features, so only its EClass appears here, with no
		 * attribute constants after it.
		 */
		EClass ABSTRACT_LOAD_DB_ALIAS = eINSTANCE.getAbstractLoadDBAlias();
		/**
		 * Each class group gives the EClass and then its own attributes; the nine shared features
		 * have no entries under these prefixes.
		 */
		EClass DB2CSDB_ALIAS = eINSTANCE.getDB2CSDBAlias();
		EAttribute DB2CSDB_ALIAS__LOAD_TYPE = eINSTANCE.getDB2CSDBAlias_LoadType();
		EAttribute DB2CSDB_ALIAS__PERFORM_LOAD = eINSTANCE.getDB2CSDBAlias_PerformLoad();
		EAttribute DB2CSDB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = eINSTANCE.getDB2CSDBAlias_DeleteFilesIfSuccessful();
		EAttribute DB2CSDB_ALIAS__DELETE_FILES_IF_FAILURE = eINSTANCE.getDB2CSDBAlias_DeleteFilesIfFailure();
		EAttribute DB2CSDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = eINSTANCE.getDB2CSDBAlias_LoadWhenSourceIsEmpty();
		EAttribute DB2CSDB_ALIAS__USE_NAMED_PIPE = eINSTANCE.getDB2CSDBAlias_UseNamedPipe();
		EAttribute DB2CSDB_ALIAS__USE_IN_LINE_LOBS = eINSTANCE.getDB2CSDBAlias_UseInLineLobs();
		EAttribute DB2CSDB_ALIAS__SCAN_LOBS_FOR_DELIMITERS = eINSTANCE.getDB2CSDBAlias_ScanLobsForDelimiters();
		EAttribute DB2CSDB_ALIAS__USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK = eINSTANCE.getDB2CSDBAlias_UseMultiLoadImportWithDeleteTask();
		EAttribute DB2CSDB_ALIAS__USE_IDENTITY_OVERRIDE = eINSTANCE.getDB2CSDBAlias_UseIdentityOverride();
		EAttribute DB2CSDB_ALIAS__LOAD_FROM_REMOTE_CLIENT = eINSTANCE.getDB2CSDBAlias_LoadFromRemoteClient();
		EAttribute DB2CSDB_ALIAS__MARK_AS_NON_RECOVERABLE = eINSTANCE.getDB2CSDBAlias_MarkAsNonRecoverable();
		EAttribute DB2CSDB_ALIAS__STORE_PRIMARY_KEY_EXCEPTIONS = eINSTANCE.getDB2CSDBAlias_StorePrimaryKeyExceptions();
		EAttribute DB2CSDB_ALIAS__STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS = eINSTANCE.getDB2CSDBAlias_StoreReferentialIntegrityExceptions();
		EAttribute DB2CSDB_ALIAS__EXCEPTION_TABLE_CREATOR_ID = eINSTANCE.getDB2CSDBAlias_ExceptionTableCreatorID();
		EAttribute DB2CSDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = eINSTANCE.getDB2CSDBAlias_WorkstationPathForTemporaryFiles();
		EAttribute DB2CSDB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES = eINSTANCE.getDB2CSDBAlias_ServerPathForTemporaryFiles();
		EAttribute DB2CSDB_ALIAS__SERVER_PATH_FOR_DB2_TEMPORARY_FILES = eINSTANCE.getDB2CSDBAlias_ServerPathForDb2TemporaryFiles();
		EAttribute DB2CSDB_ALIAS__FILE_TYPE = eINSTANCE.getDB2CSDBAlias_FileType();
		EAttribute DB2CSDB_ALIAS__DELIMITER = eINSTANCE.getDB2CSDBAlias_Delimiter();
		EAttribute DB2CSDB_ALIAS__ADDITIONAL_PARAMETERS = eINSTANCE.getDB2CSDBAlias_AdditionalParameters();
		EAttribute DB2CSDB_ALIAS__COPY_TYPE = eINSTANCE.getDB2CSDBAlias_CopyType();
		EAttribute DB2CSDB_ALIAS__IMAGE_COPY_PATH = eINSTANCE.getDB2CSDBAlias_ImageCopyPath();
		EAttribute DB2CSDB_ALIAS__ADSM_SESSION_COUNT = eINSTANCE.getDB2CSDBAlias_AdsmSessionCount();
		EAttribute DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_DISTRIBUTION = eINSTANCE.getDB2CSDBAlias_SelectStatisticsTableAndDistribution();
		EAttribute DB2CSDB_ALIAS__SELECT_STATISTICS_INDEXES_ONLY = eINSTANCE.getDB2CSDBAlias_SelectStatisticsIndexesOnly();
		EAttribute DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_INDEXES = eINSTANCE.getDB2CSDBAlias_SelectStatisticsTableAndIndexes();
		EAttribute DB2CSDB_ALIAS__SELECT_STATISTICS_EXTENDED_INDEX_STATS = eINSTANCE.getDB2CSDBAlias_SelectStatisticsExtendedIndexStats();
		EAttribute DB2CSDB_ALIAS__COMMIT_FREQUENCY = eINSTANCE.getDB2CSDBAlias_CommitFrequency();
		EAttribute DB2CSDB_ALIAS__DISCARD_ROW_LIMIT = eINSTANCE.getDB2CSDBAlias_DiscardRowLimit();
		EAttribute DB2CSDB_ALIAS__STATISTICS_OPTION = eINSTANCE.getDB2CSDBAlias_StatisticsOption();
		EAttribute DB2CSDB_ALIAS__MAXIMUM_TERADATA_SESSIONS = eINSTANCE.getDB2CSDBAlias_MaximumTeradataSessions();
		EAttribute DB2CSDB_ALIAS__OVERRIDE_BUFFER_SIZE = eINSTANCE.getDB2CSDBAlias_OverrideBufferSize();
		/**
		 * Names here repeat the outer int constants. LoadPackage.DB2MFDB_ALIAS__FTP_PORT is the
		 * number 26, while LoadPackage.Literals.DB2MFDB_ALIAS__FTP_PORT is the EAttribute object,
		 * so the qualifier decides which one is meant.
		 */
		EClass DB2MFDB_ALIAS = eINSTANCE.getDB2MFDBAlias();
		EAttribute DB2MFDB_ALIAS__LOAD_TYPE = eINSTANCE.getDB2MFDBAlias_LoadType();
		EAttribute DB2MFDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = eINSTANCE.getDB2MFDBAlias_WorkstationPathForTemporaryFiles();
		EAttribute DB2MFDB_ALIAS__PERFORM_LOGGING_DURING_LOAD = eINSTANCE.getDB2MFDBAlias_PerformLoggingDuringLoad();
		EAttribute DB2MFDB_ALIAS__RESET_PENDING_FLAG = eINSTANCE.getDB2MFDBAlias_ResetPendingFlag();
		EAttribute DB2MFDB_ALIAS__ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD = eINSTANCE.getDB2MFDBAlias_EnforceReferentialIntegrityDuringLoad();
		EAttribute DB2MFDB_ALIAS__USE_SINGLE_LOAD_DATA_FILE = eINSTANCE.getDB2MFDBAlias_UseSingleLoadDataFile();
		EAttribute DB2MFDB_ALIAS__RUN_INLINE_RUNSTATS = eINSTANCE.getDB2MFDBAlias_RunInlineRunstats();
		EAttribute DB2MFDB_ALIAS__PRODUCE_STATISTICS_REPORT = eINSTANCE.getDB2MFDBAlias_ProduceStatisticsReport();
		EAttribute DB2MFDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = eINSTANCE.getDB2MFDBAlias_LoadWhenSourceIsEmpty();
		EAttribute DB2MFDB_ALIAS__DISCARD_ROW_LIMIT = eINSTANCE.getDB2MFDBAlias_DiscardRowLimit();
		EAttribute DB2MFDB_ALIAS__CODE_PAGE = eINSTANCE.getDB2MFDBAlias_CodePage();
		EAttribute DB2MFDB_ALIAS__TRANSFER_FILE_TO_ZOS = eINSTANCE.getDB2MFDBAlias_TransferFileToZOS();
		EAttribute DB2MFDB_ALIAS__SUBMIT_JOB_ON_ZOS = eINSTANCE.getDB2MFDBAlias_SubmitJobOnZOS();
		EAttribute DB2MFDB_ALIAS__REVIEW_GENERATED_JCL_ON_ZOS = eINSTANCE.getDB2MFDBAlias_ReviewGeneratedJCLOnZOS();
		EAttribute DB2MFDB_ALIAS__SAVE_GENERATED_JCL_ON_ZOS = eINSTANCE.getDB2MFDBAlias_SaveGeneratedJCLOnZOS();
		EAttribute DB2MFDB_ALIAS__USE_FTP_LOGIN_FROM_PERSONAL_OPTIONS = eINSTANCE.getDB2MFDBAlias_UseFTPLoginFromPersonalOptions();
		EAttribute DB2MFDB_ALIAS__FTP_SERVER = eINSTANCE.getDB2MFDBAlias_FtpServer();
		EAttribute DB2MFDB_ALIAS__FTP_PORT = eINSTANCE.getDB2MFDBAlias_FtpPort();
		EAttribute DB2MFDB_ALIAS__FTP_USER_ID = eINSTANCE.getDB2MFDBAlias_FtpUserId();
		EAttribute DB2MFDB_ALIAS__FTP_ENCODED_PASSWORD = eINSTANCE.getDB2MFDBAlias_FtpEncodedPassword();
		EAttribute DB2MFDB_ALIAS__FTP_DATASET_QUALIFIER = eINSTANCE.getDB2MFDBAlias_FtpDatasetQualifier();
		EAttribute DB2MFDB_ALIAS__JCL_TEMPLATE = eINSTANCE.getDB2MFDBAlias_JclTemplate();
		/**
		 * Six attribute constants, the fewest of any alias class here.
		 */
		EClass HADOOP_DB_ALIAS = eINSTANCE.getHadoopDBAlias();
		EAttribute HADOOP_DB_ALIAS__HADOOP_URL = eINSTANCE.getHadoopDBAlias_HadoopUrl();
		EAttribute HADOOP_DB_ALIAS__HADOOP_USER_ID = eINSTANCE.getHadoopDBAlias_HadoopUserId();
		EAttribute HADOOP_DB_ALIAS__HADOOP_ENCODED_PASSWORD = eINSTANCE.getHadoopDBAlias_HadoopEncodedPassword();
		EAttribute HADOOP_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = eINSTANCE.getHadoopDBAlias_WorkstationPathForTemporaryFiles();
		EAttribute HADOOP_DB_ALIAS__COMMIT_FREQUENCY = eINSTANCE.getHadoopDBAlias_CommitFrequency();
		EAttribute HADOOP_DB_ALIAS__ADDITIONAL_PARAMETERS = eINSTANCE.getHadoopDBAlias_AdditionalParameters();
		EClass INFORMIX_DB_ALIAS = eINSTANCE.getInformixDBAlias();
		EAttribute INFORMIX_DB_ALIAS__PERFORM_LOAD = eINSTANCE.getInformixDBAlias_PerformLoad();
		EAttribute INFORMIX_DB_ALIAS__LOAD_TYPE = eINSTANCE.getInformixDBAlias_LoadType();
		EAttribute INFORMIX_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = eINSTANCE.getInformixDBAlias_DeleteFilesIfSuccessful();
		EAttribute INFORMIX_DB_ALIAS__DELETE_FILES_IF_FAILURE = eINSTANCE.getInformixDBAlias_DeleteFilesIfFailure();
		EAttribute INFORMIX_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = eINSTANCE.getInformixDBAlias_LoadWhenSourceIsEmpty();
		EAttribute INFORMIX_DB_ALIAS__USE_NAMED_PIPE = eINSTANCE.getInformixDBAlias_UseNamedPipe();
		EAttribute INFORMIX_DB_ALIAS__COMMIT_FREQUENCY = eINSTANCE.getInformixDBAlias_CommitFrequency();
		EAttribute INFORMIX_DB_ALIAS__DISCARD_ROW_LIMIT = eINSTANCE.getInformixDBAlias_DiscardRowLimit();
		EAttribute INFORMIX_DB_ALIAS__CREATE_EXCEPTION_TABLES = eINSTANCE.getInformixDBAlias_CreateExceptionTables();
		EAttribute INFORMIX_DB_ALIAS__DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES = eINSTANCE.getInformixDBAlias_DeleteRowsFromExistingExceptionTables();
		EAttribute INFORMIX_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = eINSTANCE.getInformixDBAlias_WorkstationPathForTemporaryFiles();
		EAttribute INFORMIX_DB_ALIAS__ADDITIONAL_PARAMETERS = eINSTANCE.getInformixDBAlias_AdditionalParameters();
		EAttribute INFORMIX_DB_ALIAS__DISABLE_TRIGGERS = eINSTANCE.getInformixDBAlias_DisableTriggers();
		EAttribute INFORMIX_DB_ALIAS__DISABLE_CONSTRAINTS = eINSTANCE.getInformixDBAlias_DisableConstraints();
		EClass NETEZZA_DB_ALIAS = eINSTANCE.getNetezzaDBAlias();
		EAttribute NETEZZA_DB_ALIAS__PERFORM_LOAD = eINSTANCE.getNetezzaDBAlias_PerformLoad();
		EAttribute NETEZZA_DB_ALIAS__LOAD_TYPE = eINSTANCE.getNetezzaDBAlias_LoadType();
		EAttribute NETEZZA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = eINSTANCE.getNetezzaDBAlias_DeleteFilesIfSuccessful();
		EAttribute NETEZZA_DB_ALIAS__DELETE_FILES_IF_FAILURE = eINSTANCE.getNetezzaDBAlias_DeleteFilesIfFailure();
		EAttribute NETEZZA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = eINSTANCE.getNetezzaDBAlias_LoadWhenSourceIsEmpty();
		EAttribute NETEZZA_DB_ALIAS__ENABLE_DELIMITER_PRE_SCAN = eINSTANCE.getNetezzaDBAlias_EnableDelimiterPreScan();
		EAttribute NETEZZA_DB_ALIAS__USE_NAMED_PIPE = eINSTANCE.getNetezzaDBAlias_UseNamedPipe();
		EAttribute NETEZZA_DB_ALIAS__MAX_ERRORS = eINSTANCE.getNetezzaDBAlias_MaxErrors();
		EAttribute NETEZZA_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = eINSTANCE.getNetezzaDBAlias_WorkstationPathForTemporaryFiles();
		EAttribute NETEZZA_DB_ALIAS__FILE_TYPE = eINSTANCE.getNetezzaDBAlias_FileType();
		EAttribute NETEZZA_DB_ALIAS__DELIMITER = eINSTANCE.getNetezzaDBAlias_Delimiter();
		EAttribute NETEZZA_DB_ALIAS__ADDITIONAL_PARAMETERS = eINSTANCE.getNetezzaDBAlias_AdditionalParameters();
		EClass ORACLE_DB_ALIAS = eINSTANCE.getOracleDBAlias();
		EAttribute ORACLE_DB_ALIAS__LOAD_TYPE = eINSTANCE.getOracleDBAlias_LoadType();
		EAttribute ORACLE_DB_ALIAS__PERFORM_LOAD = eINSTANCE.getOracleDBAlias_PerformLoad();
		EAttribute ORACLE_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = eINSTANCE.getOracleDBAlias_DeleteFilesIfSuccessful();
		EAttribute ORACLE_DB_ALIAS__DELETE_FILES_IF_FAILURE = eINSTANCE.getOracleDBAlias_DeleteFilesIfFailure();
		EAttribute ORACLE_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = eINSTANCE.getOracleDBAlias_LoadWhenSourceIsEmpty();
		EAttribute ORACLE_DB_ALIAS__USE_NAMED_PIPE = eINSTANCE.getOracleDBAlias_UseNamedPipe();
		EAttribute ORACLE_DB_ALIAS__COMPRESSED_FILES = eINSTANCE.getOracleDBAlias_CompressedFiles();
		/**
		 * Spelled INLINE_LO_BS to match the int constant, although the getter it reads is
		 * getOracleDBAlias_InlineLOBs.
		 */
		EAttribute ORACLE_DB_ALIAS__INLINE_LO_BS = eINSTANCE.getOracleDBAlias_InlineLOBs();
		EAttribute ORACLE_DB_ALIAS__USE_DISCARD_FILE = eINSTANCE.getOracleDBAlias_UseDiscardFile();
		EAttribute ORACLE_DB_ALIAS__USE_DIRECT_PATH = eINSTANCE.getOracleDBAlias_UseDirectPath();
		EAttribute ORACLE_DB_ALIAS__USE_PARALLEL_LOADS = eINSTANCE.getOracleDBAlias_UseParallelLoads();
		EAttribute ORACLE_DB_ALIAS__USE_UNRECOVERABLE_LOADS = eINSTANCE.getOracleDBAlias_UseUnrecoverableLoads();
		EAttribute ORACLE_DB_ALIAS__CREATE_EXCEPTION_TABLES = eINSTANCE.getOracleDBAlias_CreateExceptionTables();
		EAttribute ORACLE_DB_ALIAS__DISCARD_ROW_LIMIT = eINSTANCE.getOracleDBAlias_DiscardRowLimit();
		EAttribute ORACLE_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = eINSTANCE.getOracleDBAlias_WorkstationPathForTemporaryFiles();
		EAttribute ORACLE_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES = eINSTANCE.getOracleDBAlias_ServerPathForTemporaryFiles();
		EAttribute ORACLE_DB_ALIAS__ADDITIONAL_PARAMETERS = eINSTANCE.getOracleDBAlias_AdditionalParameters();
		EAttribute ORACLE_DB_ALIAS__DISABLE_TRIGGERS = eINSTANCE.getOracleDBAlias_DisableTriggers();
		EAttribute ORACLE_DB_ALIAS__DISABLE_CONSTRAINTS = eINSTANCE.getOracleDBAlias_DisableConstraints();
		EAttribute ORACLE_DB_ALIAS__COMMIT_FREQUENCY = eINSTANCE.getOracleDBAlias_CommitFrequency();
		EAttribute ORACLE_DB_ALIAS__DELIMITER = eINSTANCE.getOracleDBAlias_Delimiter();
		EClass SQL_SERVER_DB_ALIAS = eINSTANCE.getSQLServerDBAlias();
		EAttribute SQL_SERVER_DB_ALIAS__PERFORM_LOAD = eINSTANCE.getSQLServerDBAlias_PerformLoad();
		EAttribute SQL_SERVER_DB_ALIAS__LOAD_TYPE = eINSTANCE.getSQLServerDBAlias_LoadType();
		EAttribute SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = eINSTANCE.getSQLServerDBAlias_DeleteFilesIfSuccessful();
		EAttribute SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_FAILURE = eINSTANCE.getSQLServerDBAlias_DeleteFilesIfFailure();
		EAttribute SQL_SERVER_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = eINSTANCE.getSQLServerDBAlias_LoadWhenSourceIsEmpty();
		EAttribute SQL_SERVER_DB_ALIAS__USE_NAMED_PIPE = eINSTANCE.getSQLServerDBAlias_UseNamedPipe();
		EAttribute SQL_SERVER_DB_ALIAS__USE_DISCARD_FILE = eINSTANCE.getSQLServerDBAlias_UseDiscardFile();
		EAttribute SQL_SERVER_DB_ALIAS__DISCARD_ROW_LIMIT = eINSTANCE.getSQLServerDBAlias_DiscardRowLimit();
		EAttribute SQL_SERVER_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = eINSTANCE.getSQLServerDBAlias_WorkstationPathForTemporaryFiles();
		EAttribute SQL_SERVER_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES = eINSTANCE.getSQLServerDBAlias_ServerPathForTemporaryFiles();
		EAttribute SQL_SERVER_DB_ALIAS__ADDITIONAL_PARAMETERS = eINSTANCE.getSQLServerDBAlias_AdditionalParameters();
		EAttribute SQL_SERVER_DB_ALIAS__DISABLE_TRIGGERS = eINSTANCE.getSQLServerDBAlias_DisableTriggers();
		EAttribute SQL_SERVER_DB_ALIAS__DISABLE_CONSTRAINTS = eINSTANCE.getSQLServerDBAlias_DisableConstraints();
		/**
		 * The last SQL_SERVER constant is an attribute, while the matching SYBASE entry is the
		 * EReference for partition mappings.
		 */
		EAttribute SQL_SERVER_DB_ALIAS__USE_NT_AUTHENTICATION = eINSTANCE.getSQLServerDBAlias_UseNTAuthentication();
		EClass SYBASE_DB_ALIAS = eINSTANCE.getSybaseDBAlias();
		EAttribute SYBASE_DB_ALIAS__PERFORM_LOAD = eINSTANCE.getSybaseDBAlias_PerformLoad();
		EAttribute SYBASE_DB_ALIAS__LOAD_TYPE = eINSTANCE.getSybaseDBAlias_LoadType();
		EAttribute SYBASE_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = eINSTANCE.getSybaseDBAlias_DeleteFilesIfSuccessful();
		EAttribute SYBASE_DB_ALIAS__DELETE_FILES_IF_FAILURE = eINSTANCE.getSybaseDBAlias_DeleteFilesIfFailure();
		EAttribute SYBASE_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = eINSTANCE.getSybaseDBAlias_LoadWhenSourceIsEmpty();
		EAttribute SYBASE_DB_ALIAS__USE_NAMED_PIPE = eINSTANCE.getSybaseDBAlias_UseNamedPipe();
		EAttribute SYBASE_DB_ALIAS__USE_DISCARD_FILE = eINSTANCE.getSybaseDBAlias_UseDiscardFile();
		EAttribute SYBASE_DB_ALIAS__DISCARD_ROW_LIMIT = eINSTANCE.getSybaseDBAlias_DiscardRowLimit();
		EAttribute SYBASE_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES = eINSTANCE.getSybaseDBAlias_WorkstationPathForTemporaryFiles();
		EAttribute SYBASE_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES = eINSTANCE.getSybaseDBAlias_ServerPathForTemporaryFiles();
		EAttribute SYBASE_DB_ALIAS__ADDITIONAL_PARAMETERS = eINSTANCE.getSybaseDBAlias_AdditionalParameters();
		EAttribute SYBASE_DB_ALIAS__DISABLE_TRIGGERS = eINSTANCE.getSybaseDBAlias_DisableTriggers();
		EAttribute SYBASE_DB_ALIAS__DISABLE_CONSTRAINTS = eINSTANCE.getSybaseDBAlias_DisableConstraints();
		/**
		 * The only EReference among these constants; every other feature constant is an
		 * EAttribute.
		 */
		EReference SYBASE_DB_ALIAS__PARTITION_MAPPINGS = eINSTANCE.getSybaseDBAlias_PartitionMappings();
		/**
		 * The EClass for classifier 9, followed by its two attributes.
		 */
		EClass SYBASE_DB_ALIAS_PARTITION_MAPPING = eINSTANCE.getSybaseDBAliasPartitionMapping();
		EAttribute SYBASE_DB_ALIAS_PARTITION_MAPPING__TABLE_NAME = eINSTANCE.getSybaseDBAliasPartitionMapping_TableName();
		EAttribute SYBASE_DB_ALIAS_PARTITION_MAPPING__PARTITION_NAME = eINSTANCE.getSybaseDBAliasPartitionMapping_PartitionName();
		/**
		 * The last class group; its nineteen attributes follow the same order as the getters and
		 * IDs 9 through 27.
		 */
		EClass TERADATA_DB_ALIAS = eINSTANCE.getTeradataDBAlias();
		EAttribute TERADATA_DB_ALIAS__LOAD_TYPE = eINSTANCE.getTeradataDBAlias_LoadType();
		EAttribute TERADATA_DB_ALIAS__LOAD_UTILITY = eINSTANCE.getTeradataDBAlias_LoadUtility();
		EAttribute TERADATA_DB_ALIAS__PERFORM_LOAD = eINSTANCE.getTeradataDBAlias_PerformLoad();
		EAttribute TERADATA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL = eINSTANCE.getTeradataDBAlias_DeleteFilesIfSuccessful();
		EAttribute TERADATA_DB_ALIAS__DELETE_FILES_IF_FAILURE = eINSTANCE.getTeradataDBAlias_DeleteFilesIfFailure();
		EAttribute TERADATA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY = eINSTANCE.getTeradataDBAlias_LoadWhenSourceIsEmpty();
		EAttribute TERADATA_DB_ALIAS__USE_NAMED_PIPE = eINSTANCE.getTeradataDBAlias_UseNamedPipe();
		EAttribute TERADATA_DB_ALIAS__USE_IN_LINE_LOBS = eINSTANCE.getTeradataDBAlias_UseInLineLobs();
		EAttribute TERADATA_DB_ALIAS__SCAN_LOBS_FOR_DELIMITERS = eINSTANCE.getTeradataDBAlias_ScanLobsForDelimiters();
		EAttribute TERADATA_DB_ALIAS__CREATE_EXCEPTION_TABLES = eINSTANCE.getTeradataDBAlias_CreateExceptionTables();
		EAttribute TERADATA_DB_ALIAS__IGNORE_DUPLICATE_ROWS = eINSTANCE.getTeradataDBAlias_IgnoreDuplicateRows();
		EAttribute TERADATA_DB_ALIAS__IGNORE_MISSING_ROWS = eINSTANCE.getTeradataDBAlias_IgnoreMissingRows();
		EAttribute TERADATA_DB_ALIAS__WORKSTATION_PATH_FOR_DATA_FILES = eINSTANCE.getTeradataDBAlias_WorkstationPathForDataFiles();
		EAttribute TERADATA_DB_ALIAS__FILE_TYPE = eINSTANCE.getTeradataDBAlias_FileType();
		EAttribute TERADATA_DB_ALIAS__DELIMITER = eINSTANCE.getTeradataDBAlias_Delimiter();
		EAttribute TERADATA_DB_ALIAS__ADDITIONAL_PARAMETERS = eINSTANCE.getTeradataDBAlias_AdditionalParameters();
		EAttribute TERADATA_DB_ALIAS__CHECK_POINT = eINSTANCE.getTeradataDBAlias_CheckPoint();
		EAttribute TERADATA_DB_ALIAS__ERROR_LIMIT = eINSTANCE.getTeradataDBAlias_ErrorLimit();
		EAttribute TERADATA_DB_ALIAS__MAXIMUM_TERADATA_SESSIONS = eINSTANCE.getTeradataDBAlias_MaximumTeradataSessions();
		/**
		 * The eight EEnum constants, in classifier-ID order 11 through 18.
		 */
		EEnum COPY_TYPE = eINSTANCE.getCopyType();
		EEnum FILE_TYPE = eINSTANCE.getFileType();
		EEnum LOAD_TYPE = eINSTANCE.getLoadType();
		EEnum LOAD_TYPE_FOR_MAINFRAME = eINSTANCE.getLoadTypeForMainframe();
		EEnum LOAD_UTILITY_FOR_TERADATA = eINSTANCE.getLoadUtilityForTeradata();
		EEnum PROCESS_FILE_ATTACHMENTS = eINSTANCE.getProcessFileAttachments();
		EEnum PROCESSING_MODE = eINSTANCE.getProcessingMode();
		/**
		 * Reading any one Literals field, even this last one, initializes the whole interface at
		 * once, so every getter above has run by the time that read returns.
		 */
		EEnum STATISTICS_OPTION = eINSTANCE.getStatisticsOption();
	}

}
