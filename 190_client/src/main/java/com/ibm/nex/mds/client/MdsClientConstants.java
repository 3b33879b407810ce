/*
 * Defines the element names, operation names and status values of the metadata server's XML
 * protocol, plus the prefix and namespace URI that MdsClient passes to its superclass. Operation
 * names such as CREATE_MDS become the root of a request document, field names such as LOCATION
 * become its children, and STATUS, SUCCESS and the FAIL_ names are read back from replies.
 */
package com.ibm.nex.mds.client;

/**
 * Metadata Server REST API constants.
 */
public interface MdsClientConstants {
	public static final String PREFIX = "mds"; //$NON-NLS-1$
	
	public static final String NAMESPACE_URI = "http://www.ibm.com/nex/ws/mds"; //$NON-NLS-1$
	
	public static final String OWNER = "owner"; //$NON-NLS-1$
	
	public static final String NAME = "name"; //$NON-NLS-1$
	
    public static final String LOCATION = "location"; //$NON-NLS-1$

	public static final String DIRECTORY = "directory"; //$NON-NLS-1$
	
	public static final String FORMAT= "format"; //$NON-NLS-1$
	
	public static final String TYPE = "type"; //$NON-NLS-1$
	
	public static final String ENCRYPT = "encrypt"; //$NON-NLS-1$
	
	/**
	 * This element is sent only when the proxy is encrypted; otherwise createProxyOMds leaves it
	 * out.
	 */
	public static final String ENCRYPT_PASSWORD = "encpwd"; //$NON-NLS-1$
	
	public static final String CONTAINER = "container"; //$NON-NLS-1$
	
	public static final String CHARSET = "charset"; //$NON-NLS-1$
	
	public static final String SERVICE = "service"; //$NON-NLS-1$
	
	public static final String PATH = "path"; //$NON-NLS-1$
	
	public static final String RESULT = "result"; //$NON-NLS-1$
	
	public static final String CREATE_MDS = "createMdsInstance"; //$NON-NLS-1$
	
	public static final String REMOVE_MDS = "removeMdsInstance"; //$NON-NLS-1$
	
	public static final String CHECK_MDS = "checkMdsInstanceExist"; //$NON-NLS-1$
	
	/**
	 * MdsClient picks populateService or assignService for each service, depending on whether that
	 * service populates its container.
	 */
	public static final String POPULATE_OMDS_SERVICE = "populateService"; //$NON-NLS-1$
	
	public static final String ASSIGN_OMDS_SERVICE = "assignService"; //$NON-NLS-1$
	
	public static final String REMOVE_OMDS_SERVICE = "removeService"; //$NON-NLS-1$
	
	public static final String GET_MDS_INSTANCES = "getMdsInstances"; //$NON-NLS-1$
	
	public static final String GET_OMDS_CONTENTS = "getOMdsContents"; //$NON-NLS-1$
	
	public static final String LIST_OMDS_PATHS = "listOMdsPaths"; //$NON-NLS-1$
	
	public static final String GET_MDS_DIRECTORY = "getMdsDirectory"; //$NON-NLS-1$
	
	/**
	 * This is the content type given to each model attachment that MdsClient builds.
	 */
	public static final String CONTENT_TYPE = "text/xml"; //$NON-NLS-1$
	
	public static final String STATUS = "status"; //$NON-NLS-1$
	
	/**
	 * A reply counts as successful only when its status text equals this value exactly, case
	 * included.
	 */
	public static final String SUCCESS = "success"; //$NON-NLS-1$
	
	public static final String FAIL_REASON = "failreason"; //$NON-NLS-1$
	
	public static final String FAIL_DIAGNOSTIC = "faildiagnostic"; //$NON-NLS-1$
	
	public static final String FAIL_MESSAGE = "failmessage"; //$NON-NLS-1$
	
	public static final String REQ_ERROR = "reqerror"; //$NON-NLS-1$
	
	public static final String NDS_ERROR = "ndserror"; //$NON-NLS-1$
	
	public static final String EDS_ERROR = "edserror"; //$NON-NLS-1$
}
