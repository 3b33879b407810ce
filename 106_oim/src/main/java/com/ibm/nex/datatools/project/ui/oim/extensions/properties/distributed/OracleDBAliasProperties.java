package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * The OracleDBAliasProperties manages the properties of an OracleDBAlias
 * that are shown in the properties view.
 *
 */
public interface OracleDBAliasProperties {

    /** The name of the load type attribute **/
    public static final String LOAD_TYPE = "loadType";
    /** The name of the perform load attribute **/
    public static final String PERFORM_LOAD = "performLoad";
    /** The name of the delete files if successful attribute **/
    public static final String DELETE_FILES_IF_SUCCESSFUL = "deleteFilesIfSuccessful";
    /** The name of the delete files if failure attribute **/
    public static final String DELETE_FILES_IF_FAILURE = "deleteFilesIfFailure";
    /** The name of the compressed files attribute **/
    public static final String COMPRESSED_FILES = "compressedFiles";
    /** The name of the inline LOBs attribute **/
    public static final String INLINE_LO_BS = "inlineLOBs";
    /** The name of the use discard file attribute **/
    public static final String USE_DISCARD_FILE = "useDiscardFile";
    /** The name of the use direct path attribute **/
    public static final String USE_DIRECT_PATH = "useDirectPath";
    /** The name of the create exception tables attribute **/
    public static final String CREATE_EXCEPTION_TABLES = "createExceptionTables";
    /** The name of the discard row limit attribute **/
    public static final String DISCARD_ROW_LIMIT = "discardRowLimit";
    /** The name of the workstation path for temp files attribute **/
    public static final String WORKSTATION_PATH_FOR_TEMPORARY_FILES = "workstationPathForTemporaryFiles";
    /** The name of the server path for temp files attribute **/
    public static final String SERVER_PATH_FOR_TEMPORARY_FILES = "serverPathForTemporaryFiles";
    /** The name of the additional parameters attribute **/
    public static final String ADDITIONAL_PARAMETERS = "additionalParameters";
    /** The name of the disable triggers attribute **/
    public static final String DISABLE_TRIGGERS = "disableTriggers";
    /** The name of the disable constraints attribute **/
    public static final String DISABLE_CONSTRAINTS = "disableConstraints";
    /** The name of the commit frequency attribute **/
    public static final String COMMIT_FREQUENCY = "commitFrequency";
    /** The name of the delimiter attribute **/
    public static final String DELIMITER = "delimiter";
    /** The name of the load when source is empty attribute **/
    public static final String LOAD_WHEN_SOURCE_IS_EMPTY = "loadWhenSourceIsEmpty";
    /** The name of the use named pipe attribute **/
    public static final String USE_NAMED_PIPE = "useNamedPipe";
    /** The name of the use parallel loads attribute **/
    public static final String USE_PARALLEL_LOADS = "useParallelLoads";
    /** The name of the use unrecoverable loads attribute **/
    public static final String USE_UNRECOVERABLE_LOADS = "useUnrecoverableLoads";    
    
}
