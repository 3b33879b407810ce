package com.ibm.nex.mds.service;

/**
 * Provides the constants used for the Metadata Store operations. These
 * constants provide the namespace prefix, namespace, element names, and error
 * IDs for the metadata store services handled by MdsService.
 * 
 * <p>
 * <table bgcolor="#f0f0f0">
 * <tr bgcolor="#c0c0c0">
 * <th>Element Name</th>
 * <th>Definition</th>
 * </tr>
 * <tr>
 * <td>container</td>
 * <td>The container name. This element has no attributes.</td>
 * </tr>
 * <tr>
 * <td>service</td>
 * <td>The service name. This element has no attributes.</td>
 * </tr>
 * <tr>
 * <td>result</td>
 * <td>Contains information about the result from executing an operation. This
 * element has no attributes.</td>
 * </tr>
 * <tr>
 * <td>status</td>
 * <td>The completion status. Valid values are <i>success</i> or <i>FAILED</i>.</td>
 * </tr>
 * <tr>
 * <td>failreason</td>
 * <td>The reason for failure, or <i>none</i> on success.</td>
 * </tr>
 * <tr>
 * <td>faildiagnostic</td>
 * <td>The name of the management operation that failed, or <i>none</i> on success.</td>
 * </tr>
 * <tr>
 * <td>failmessage</td>
 * <td>The message about the failure, or <i>request succeeded</i> on success.</td>
 * </tr>
 * <tr>
 * <td>reqerror</td>
 * <td>The request error.</td>
 * </tr>
 * <tr>
 * <td>ndserror</td>
 * <td>The nex deployment service error.</td>
 * </tr>
 * </table>
 * </p>
 */
public interface MdsServiceConstants {

	/**
	 * The service namespace prefix.
	 */
	String PREFIX = "mds";//$NON-NLS-1$

	/**
	 * The service namespace URI.
	 */
	String NAMESPACE_URI = "http://www.ibm.com/nex/ws/mds";//$NON-NLS-1$

	/**
	 * The content type for the request to and response from the service
	 * resource.
	 */
	String CONTENT_TYPE = "text/xml";//$NON-NLS-1$

	/**
	 * Document element name for the metadata store owner.
	 */
	String OWNER = "owner";//$NON-NLS-1$

	/**
	 * Document element name for the metadata store name.
	 */
	String NAME = "name";//$NON-NLS-1$

	/**
	 * Document element name for the metadata store location.
	 */
	String LOCATION = "location";//$NON-NLS-1$

	/**
	 * Document element name for the metadata store directory.
	 */
	String DIRECTORY = "directory";//$NON-NLS-1$

	/**
	 * Document element name for the metadata store format.
	 */
	String FORMAT = "format";//$NON-NLS-1$

	/**
	 * Document element name for the metadata store type.
	 */
	String TYPE = "type";//$NON-NLS-1$

	/**
	 * Document element name for indicating if metadata store is encrypted.
	 */
	String ENCRYPT = "encrypt";//$NON-NLS-1$

	/**
	 * Document element name for the metadata store password.
	 */
	String ENCRYPT_PASSWORD = "encpwd";//$NON-NLS-1$

	/**
	 * Document element name for the container.
	 */
	String CONTAINER = "container";//$NON-NLS-1$

	/**
	 * Document element name for the character set.
	 */
	String CHARSET = "charset";//$NON-NLS-1$

	/**
	 * Document element name for the service.
	 */
	String SERVICE = "service";//$NON-NLS-1$

	/**
	 * Document element name for the path.
	 */
	String PATH = "path";//$NON-NLS-1$

	/**
	 * Document element name for the service result.
	 */
	String RESULT = "result";//$NON-NLS-1$

	/**
	 * Operation name for create Metadata Store instance.
	 */
	String CREATE_MDS = "createMdsInstance";//$NON-NLS-1$

	/**
	 * Operation name for removing a Metadata Store instance.
	 */
	String REMOVE_MDS = "removeMdsInstance";//$NON-NLS-1$

	/**
	 * Operation name for check the Metadata Store instance is exist or not.
	 * NOT USED YET
	 */
	String CHECK_MDS = "checkMdsInstanceExist";//$NON-NLS-1$

	/**
	 * Operation name for populating the Metadata Store service.
	 */
	String POPULATE_OMDS_SERVICE = "populateService";//$NON-NLS-1$

	/**
	 * Operation name for assigning the Metadata Store service.
	 */
	String ASSIGN_OMDS_SERVICE = "assignService";//$NON-NLS-1$

	/**
	 * Operation name for removing the Metadata Store service.
	 */
	String REMOVE_OMDS_SERVICE = "removeService";//$NON-NLS-1$

	/**
	 * Operation name for retrieving the Metadata Store contents.
	 */
	String GET_OMDS_CONTENTS = "getOMdsContents";//$NON-NLS-1$

	/**
	 * Operation name for get a list of all instances located in the base mds
	 * directory.
	 */
	String LIST_OMDS_PATHS = "listOMdsPaths";//$NON-NLS-1$

	/**
	 * Operation name for getting the base metadata store directory.
	 */
	String GET_MDS_DIRECTORY = "getMdsDirectory";//$NON-NLS-1$

	/**
	 * Document element name for status, or successful completion of the call.
	 */
	String STATUS = "status";//$NON-NLS-1$

	/**
	 * Document element value for status on a successful operation.
	 */
	String SUCCESS = "success";//$NON-NLS-1$

	/**
	 * Document element name for fail reason.
	 */
	String FAIL_REASON = "failreason";//$NON-NLS-1$

	/**
	 * Document element name for fail diagnostic.
	 */
	String FAIL_DIAGNOSTIC = "faildiagnostic";//$NON-NLS-1$

	/**
	 * Document element name for fail message.
	 */
	String FAIL_MESSAGE = "failmessage";//$NON-NLS-1$	

	/**
	 * Document element name for request error returned by the server.
	 */
	String REQ_ERROR = "reqerror";//$NON-NLS-1$	

	/**
	 * Document element name for nex deployment service error returned by the
	 * server.
	 */
	String NDS_ERROR = "ndserror";//$NON-NLS-1$	

	/**
	 * Document element name for event deployment service error returned by the
	 * server.
	 */
	String EDS_ERROR = "edserror";//$NON-NLS-1$	

	/**
	 * Error message ID for unknown operation
	 */
    int ERROR_CODE_UNKNOWN_OPERATION = 4063;
	
	/**
	 * Error message ID for failure to get mds directory
	 */
    int ERROR_CODE_FAILURE_TO_GET_MDSDIRECTORY = 4064;

	/**
	 * Error message ID for failure to get mds content
	 */
    int ERROR_CODE_FAILURE_TO_GET_MDSCONTENT = 4065;

	/**
	 * Error message ID for failure to get mds paths
	 */
    int ERROR_CODE_FAILURE_TO_GET_MDSPATHS = 4066;
	
	/**
	 * Error message ID for failure to create mds
	 */
    int ERROR_CODE_FAILURE_TO_CREATE_MDS = 4067;

	/**
	 * Error message ID for failure to remove mds
	 */
    int ERROR_CODE_FAILURE_TO_REMOVE_MDS = 4068;
	
	/**
	 * Error message ID for missing Logical Data Model
	 */
    int ERROR_CODE_MISSING_LDM_MODEL = 4069;
	
	/**
	 * Error message ID for failure to populate service
	 */
    int ERROR_CODE_FAILURE_TO_POPULATE_SERVICE = 4070;
	
	/**
	 * Error message ID for failure to assign service 
	 */
    int ERROR_CODE_FAILURE_TO_ASSIGN_SERVICE  = 4071;
	
	/**
	 * Error message ID for failure to remove service
	 */
    int ERROR_CODE_FAILURE_TO_REMOVE_SERVICE  = 4072;
	
}
