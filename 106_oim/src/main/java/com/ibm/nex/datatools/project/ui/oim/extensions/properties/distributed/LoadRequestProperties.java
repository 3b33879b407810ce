package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * The LoadRequestProperties manages the properties of an LoadRequest
 * that are shown in the properties view.
 *
 */
public interface LoadRequestProperties {

    /** The name of the name attribute **/
    public static final String NAME = "name";
    /** The name of the description attribute **/
    public static final String DESCRIPTION = "description";
    /** The name of the source file name attribute **/
    public static final String SOURCE_FILE_NAME = "sourceFileName";
    /** The name of the control file name attribute **/
    public static final String CONTROL_FILE_NAME = "controlFileName";
    /** The name of the table map name attribute **/
    public static final String TABLE_MAP_NAME = "tableMapName";
    /** The name of the always show table map before execution attribute **/
    public static final String ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION = "alwaysShowTableMapBeforeExecution";
    /** The name of the stop on error in loader attribute **/
    public static final String STOP_ON_ERROR_IN_LOADER = "stopOnErrorInLoader";
    /** The name of the stop on first convert error attribute **/    
    public static final String STOP_ON_FIRST_CONVERT_ERROR = "stopOnFirstConvertError";
    /** The name of the processing mode attribute **/        
    public static final String PROCESSING_MODE = "processingMode";
    /** The name of the always show create before execution attribute **/        
    public static final String ALWAYS_SHOW_CREATE_BEFORE_EXECUTION = "alwaysShowCreateBeforeExecution";
    /** The name of the delete control file if successful attribute **/        
    public static final String DELETE_CONTROL_FILE_IF_SUCCESSFUL = "deleteControlFileIfSuccessful";
    /** The name of the process file attachments attribute **/        
    public static final String PROCESS_FILE_ATTACHMENTS = "processFileAttachments";
    /** The name of the distributed server property **/
    public final static String DISTRIBUTED_SERVER = "server";
}
