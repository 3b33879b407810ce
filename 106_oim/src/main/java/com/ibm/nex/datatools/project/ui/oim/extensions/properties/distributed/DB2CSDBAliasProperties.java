/*
 * Holds twenty-three property keys for DB2 CS DB alias settings. DB2CSDBAliasPropertySource uses
 * them as descriptor ids.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * A list of the properties in a DB2 CS DB alias range for use with the property section and property source facilities.
 *
  */
public interface DB2CSDBAliasProperties {
	static final String LOAD_TYPE = "loadType";
	
	static final String PERFORM_LOAD = "performLoad";
	
	static final String DELETE_FILES_IF_SUCCESSFUL = "deleteFilesIfSuccessful";
	
	static final String DELETE_FILES_IF_FAILURE = "deleteFilesIfFailure";
	
	static final String STORE_PRIMARY_KEY_EXCEPTIONS = "storePrimaryKeyExceptions";
	
	static final String STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS = "storeReferentialIntegrityExceptions";
	
	static final String EXCEPTION_TABLE_CREATOR_ID = "exceptionTableCreatorID";
	
	static final String WORKSTATION_PATH_FOR_TEMPORARY_FILES = "workstationPathForTemporaryFiles";
	
	static final String SERVER_PATH_FOR_TEMPORARY_FILES = "serverPathForTemporaryFiles";
	
	static final String FILE_TYPE = "fileType";
	
	static final String DELIMITER = "delimiter";
	
	static final String COPY_TYPE = "copyType";
	
	static final String IMAGE_COPY_PATH = "imageCopyPath";
	
	static final String COMMIT_FREQUENCY = "commitFrequency";
	
	static final String DISCARD_ROW_LIMIT = "discardRowLimit";
	
	static final String LOAD_WHEN_SOURCE_IS_EMPTY = "loadWhenSourceIsEmpty";
	
	static final String USE_NAMED_PIPE = "useNamedPipe";
	
	/**
	 * The key spells "InLine" with a capital L, so lookups must use this constant and not a
	 * retyped string.
	 */
	static final String USE_INLINE_LOBS = "useInLineLobs";
	
	static final String SCAN_LOBS_FOR_DELIMITERS = "scanLobsForDelimiters";
	
	static final String LOAD_FROM_REMOTE_CLIENT = "loadFromRemoteClient";
	
	static final String MARK_AS_NON_RECOVERABLE = "markAsNonRecoverable";

	/**
	 * This key is separate from serverPathForTemporaryFiles; the two differ only by the "Db2"
	 * infix.
	 */
	static final String SERVER_PATH_FOR_DB2_TEMPORARY_FILES = "serverPathForDb2TemporaryFiles";
	
	/**
	 * This is the last key here; every other key in this interface is a load, file or path
	 * setting, and this one sets a Teradata session maximum.
	 */
	static final String MAXIMUM_TERADATA_SESSIONS = "maximumTeradataSessions";
}
