package com.ibm.nex.console.framework.common;

/**
 * The Interface ConsoleConstants.
 */
public interface ConsoleConstants {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010"; //$NON-NLS-1$

	/** The model object constant. */
	public static final String MODEL_OBJECT = "model"; //$NON-NLS-1$

	/** The resource bundle location. */
	public static final String RESOURCE_BUNDLE_LOCATION = "com.ibm.nex.console.messages"; //$NON-NLS-1$

	/** The constant model root element */
	public static final String MODEL_ROOT_ELEMENT = "model.root.element";

	/** The constant Ecore object root element */
	public static final String ECORE_OBJECT_ROOT_ELEMENT = "ecore.object.root.element";

	/** The constant Jaxb default context */
	public static final String JAXB_DEFAULT_CONTEXT = "jaxb.default.context";

	/** The Constant XML_VIEW_NAME. */
	public static final String XML_VIEW_NAME = "xml"; //$NON-NLS-1$

	/** The ECORE XML view name */
	public static final String ECORE_XML_VIEW_NAME = "ecoreXml"; //$NON-NLS-1$

	/** The wrapper object constant */
	public static final String WRAPPER_OBJECT = "wrapper";

	/** The Constant OPTIM_SERVICES. */
	public static final String OPTIM_SERVICES = "http://www.ibm.com/category/OptimService"; //$NON-NLS-1$

	/** The Constant OPTIM_REPOSITORY. */
	public static final String OPTIM_REPOSITORY = "http://www.ibm.com/category/OptimRepository"; //$NON-NLS-1$

	/** The Optim Service Group constant */
	public static final String OPTIM_SERVICE_GROUPS = "http://www.ibm.com/category/OptimServiceGroup"; //$NON-NLS-1$

	/** The Proxy constant */
	public static final String PROXIES = "http://www.ibm.com/category/Proxy"; //$NON-NLS-1$

	/** The URI constant */
	public static final String URI = "uri";

	/** The Category names constant */
	public static final String CATEGORY_NAMES = "categoryNames"; //$NON-NLS-1$

	/** The Kind names constant */
	public static final String KIND_NAMES = "kindNames"; //$NON-NLS-1$

	/** The service name constant */
	public static final String SERVICE_NAME = "serviceName";

	/** The service description constant */
	public static final String SERVICE_DESCRIPTION = "serviceDescription";

	/** The server name constant */
	public static final String SERVER_NAME = "serverName";

	/** The project name constant */
	public static final String PROJECT_NAME = "projectName";

	/** The Batch host constant */
	public static final String BATCH_HOST = "host";

	/** The Dataset constant */
	public static final String DATASET = "dataset";

	/** The Dataset name constant */
	public static final String DATASET_NAME = "datasetName";

	/** The Output Dataset constant */
	public static final String OUTPUT_DATASET = "outputDataset";

	/** The Job Control Language constant */
	public static final String JCL = "jcl"; //$NON-NLS-1$

	/** The Runtime parameters constant */
	public static final String RUN_PARAMS = "runParameters"; //$NON-NLS-1$

	/** The Import parameters constant */
	public static final String IMPORT_PARAMS = "importParameters"; //$NON-NLS-1$

	/** The Parameter type constant */
	public static final String PARAM_TYPE = "paramType"; //$NON-NLS-1$

	/** The Character set constant */
	public static final String CHARACTER_SET = "characterSet"; //$NON-NLS-1$

	/** The Version constant */
	public static final String VERSION = "version"; //$NON-NLS-1$

	/** The service overrides constant */
	public static final String OVERRIDES = "overrides"; //$NON-NLS-1$

	/** The registration identifiers constant */
	public static final String REGISTRATION_IDS = "registrationIds"; //$NON-NLS-1$

	/** Deployment service configuration name constant */
	public static final String SVR_CFG_NAME = "svrCfgName";

	/** Deployment service configuration isDeployed constant */
	public static final String SVR_CFG_IS_DEPLOYED = "svrCfgIsDeployed";

	/** Deployment service configuration version constant */
	public static final String SVR_CFG_VERSION = "svrCfgVersion";

	/** Deployment service configuration parent id constant */
	public static final String SVR_CFG_PARENT_ID = "svrCfgParentId";

	/** Deployment service configuration type constant */
	public static final String SVR_CFG_TYPE = "svrCfgType";

	/** The service deployed instances constant */
	public static final String SERVICE_INSTANCES = "serviceInstances"; //$NON-NLS-1$

	/** The service groups deployed instances constant */
	public static final String GROUP_INSTANCES = "groupInstances"; //$NON-NLS-1$

	/** The service deployed instances project name constant */
	public static final String SERVICE_PROJECT_NAME = "projectName"; //$NON-NLS-1$

	/**
	 * The User name constant
	 */
	public static final String USER_NAME = "userName";

	/**
	 * The User roles constant
	 */
	public static final String USER_ROLES = "userRoles";

	/** The Proxy identifier constant */
	public static final String PROXY_ID = "proxyId";

	/** The Proxy url constant */
	public static final String PROXY_URL = "proxyUrl";

	/** The Canonical name constant */
	public static final String CANONICAL_NAME = "canonicalName";

	/** The File path constant */
	public static final String FILE_PATH = "filePath"; //$NON-NLS-1$

	/** The File type constant */
	public static final String FILE_TYPE = "fileType"; //$NON-NLS-1$

	/** The Security session */
	public static final String SECURITY_SESSION = "mocksecurity.session"; //$NON-NLS-1$

	/** The service instance identifier */
	public static final String SERVICE_INSTANCE_ID = "instanceId";

	/** The service parent instance identifier constant */
	public static final String PARENT_SERVICE_INSTANCE_ID = "parentInstanceId";

	/** The service status constant */
	public static final String SERVICE_STATUS = "serviceStatus"; //$NON-NLS-1$

	/** The service path constant */
	public static final String SERVICE_PATH = "servicePath"; //$NON-NLS-1$

	/** The model action constant */
	public static final String ACTION = "action"; //$NON-NLS-1$

	/** The model class constant */
	public static final String MODEL_CLASS = "model.class";

	/** The proxy list constant */
	public static final String PROXY_LIST = "proxyList";

	/** The auto proxy constant */
	public static final String AUTO_PROXY = "autoProxy";

	/** The Console refresh time constant */
	public static final String CONSOLE_REFRESH_TIME = "consoleRefreshTime";

	/** The Registry location constant */
	public static final String REGISTRY_LOCATION = "registryLocation";

	/** The Repository location constant */
	public static final String REPOSITORY_LOCATION = "repositoryLocation";

	/** The global preferences identifier constant */
	public static final String GLOBAL_PREFERENCES_ID = "globalPreferencesId";

	/** The message refresh time constant */
	public static final String MESSAGE_REFRESH_TIME = "messageRefreshTime";

	/** The Optim action timeout time constant */
	public static final String ACTION_TIMEOUT_TIME = "actionTimeoutTime";

	/** The user preferences identifier constant */
	public static final String USER_PREFERENCES_ID = "userPreferencesId";

	/** The User preferences log level constant */
	public static final String LOG_LEVEL = "logLevel";

	/** User preferences temporary location constant */
	public static final String TEMP_DIR_LOCATION = "tempDirLocation";

	/** The service management web service name constant */
	public static final String SERVICE_MANAGEMENT_WEB_SERVICE_NAME = "serviceManagement";

	/** The job client web service name constant */
	public static final String JOB_CLIENT_WEB_SERVICE_NAME = "job";

	/** The all constant */
	public static final String ALL = "All";

	/** The filter name constant */
	public static final String FILTER_NAME = "filterName";

	/** The filter last run constant */
	public static final String LAST_RUN_FILTER_ID = "lastRunFilterId";

	/** The filter start datetime constant */
	public static final String START_DATE_TIME = "startDateTime";

	/** The filter end datetime constant */
	public static final String END_DATE_TIME = "endDateTime";

	/** The kind url constant */
	public static final String KIND_URL = "http://www.ibm.com/kind/";

	/**
	 * The service filter identifier constant
	 */
	public static final String SERVICE_FILTER_IDS = "serviceFilterIds";

	/** The model extra classes constants */
	public static final String MODEL_EXTRA_CLASSES = "modelExtraClasses";

	/** The server security */
	public static final String SERVER_SECURITY = "serverSecurity";

	/** Constant for determining that the admin user must be given first time login */
	public static final String ADMIN_FIRST_LOGIN = "adminFirstTime";

	/**
	 * Constant for admin user
	 */
	public static final String ADMIN_USER = "admin";

	/** Constant for determining the Optim installed environment EM */
	public static final String ENVIRONMENT_EM = "EM";

	/** Constant for determining the Optim installed environment SM */
	public static final String ENVIRONMENT_SM = "SM";

	/** Constant for clearing Registry data */
	public static final String CONSOLE_CLEAR_REGISTRY = "clearRegistryData";

	/** Constant for Connection information database type */
	public static final String DATABASE_TYPE = "databaseType";

	/** Constant for Connection information URL */
	public static final String NDS_URL = "ndsUrl";
	
	/** Constant for holding service type */
	public static final String SERVICE_TYPE = "serviceType";
	
	/** Constant for holding service request type */
	public static final String SERVICE_REQUEST_TYPE = "serviceRequestType";
	

	/** Constant for holding proxy runtime property as Enabled */
	public static final String PROXY_RUNTIME_ENABLE = "Yes";

	/** Constant for holding proxy runtime property as Disabled */
	public static final String PROXY_RUNTIME_DISABLE = "No";

	/**
	 * Constant for NDS ID preffix
	 */
	public static final String NDS_ID_PREFFIX = "com.ibm.nex.capability.nds";

	/**
	 * Constant for passing the log handle value
	 */
	public static final String LOG_HANDLE_ID = "jobHandleId";

	/**
	 * Constant for passing the override value list
	 */
	public static final String OVERRIDE_VALUE_LIST = "overrideValueList";

	/**
	 * Constant for the override error validation
	 */
	public static final String OVERRIDE_ERROR_VALIDATION = "errorValidation";

	/**
	 * Constant for product name
	 */
	public static final String PRODUCT_NAME = "IBM Optim InfoSphere Manager";

	/**
	 * Constant for acronym string
	 */
	public static final String IBM_ACRONYM = "IBM";

	/**
	 * Constant for services
	 */
	public static final String SERVICES = "Services";

	/**
	 * Constant for the service XMl file extension
	 */
	public static final String SERVICE_EXTENSION = ".svc";

	/**
	 * Constant for the promote service version
	 */
	public static final String PROMOTE_SERVICE_VERSION = "servicePromoteVersion";

	/** Constant for service file name */
	public static final String SERVICE_FILENAME = "serviceFileName";

	/** Constant for locale */
	public static final String LOCALE = "locale";

	/** Constant for operation */
	public static final String OPERATION = "operation";

	/** Constant for file name */
	public static final String FILE_NAME = "fileName";

	/** Constant for save */
	public static final String SAVE = "save";

	/** Constant for export */
	public static final String EXPORT = "export";

	/** Constant for retrieve */
	public static final String RETRIEVE = "retrieve";

	/** Constant for paging */
	public static final String PAGE_NUMBER = "pageNumber";

	/** Constant for setting whether the service is embedded or not. */
	public static final String IS_EMBEDDED = "isEmbedded";

	/** Constants for Service Groups */

	/** Constant for the service group identifier */
	public static final String SERVICE_GROUP_ID = "serviceGroupId";

	/** Constant for the service group name */
	public static final String SERVICE_GROUP_NAME = "serviceGroupName";

	/** Constant for the service group description */
	public static final String SERVICE_GROUP_DESCRIPTION = "serviceGroupDescription";

	/** Constant for the service group version */
	public static final String SERVICE_GROUP_VERSION = "serviceGroupVersion";

	/** Constant for the service group type */
	public static final String SERVICE_GROUP_TYPE = "serviceGroupType";

	/** Constant for the service group stop on fail */
	public static final String SERVICE_GROUP_STOP_ON_FAILURE = "stopOnFailure";

	/** Constant for the list of services */
	public static final String SERVICE_LIST = "serviceList";

	/**
	 * Constant for user version
	 * */
	public static final String USER_VERSION = "userVersion";

	/**
	 * Constant for the default Proxy URI string.
	 */
	public static final String DEFAULT_PROXY_URI = "DEFAULT_PROXY";

	/** The repeat option constant */
	public static final String REPEAT_OPTION = "repeatOption";
	/** The repeat frequency constant */
	public static final String REPEAT_FREQUENCY = "repeatFrequency";
	/** The schedule type constant */
	public static final String SCHEDULE_TYPE = "scheduleType";

	/** The Informix system database prefix constant */
	public static final String INFORMIX_SYSTEM_DATABASE_PREFIX = "sys";

	/** Informix DD Database Description */
	public static final String INFORMIX_DD_DB_DESCRIPTION = "Design Directory";

	/** Informix Manager Database Description */
	public static final String INFORMIX_MANAGERDB_DB_DESCRIPTION = "Manager";

	/** Informix POD Database Description */
	public static final String INFORMIX_POD_DB_DESCRIPTION = "Private Optim Directory ";

	/** Informix RRDB Database Description */
	public static final String INFORMIX_RRDB_DB_DESCRIPTION = "Registry and Repository";

	/** Informix WSDB Database Description */
	public static final String INFORMIX_WSBDB_DB_DESCRIPTION = "Web Service Bridge";

	/** Informix DD Database Name */
	public static final String INFORMIX_DD_DB_NAME = "dd";

	/** Informix Manager Database Name */
	public static final String INFORMIX_MANAGERDB_DB_NAME = "managerdb";

	/** Informix POD Database Name */
	public static final String INFORMIX_POD_DB_NAME = "optimpod";

	/** Informix RRDB Database Name */
	public static final String INFORMIX_RRDB_DB_NAME = "rrdb";

	/** Informix WSDB Database Name */
	public static final String INFORMIX_WSBDB_DB_NAME = "wsbdb";

	/** Constant for SQL resource */
	public static final String REPOSITORY_RESOURCE_SQL = "/sql";

	/** Constant for backup resource */
	public static final String REPOSITORY_RESOURCE_BACKUP = "/backup";

	/** Constant for status resource */
	public static final String REPOSITORY_RESOURCE_STATUS = "/status";

	/** Constant for instance name */
	public static final String REPOSITORY_INSTANCE_NAME = "INSTANCE_NAME";

	/** Constant for product name */
	public static final String REPOSITORY_INSTANCE_PRODUCT_NAME = "INSTANCE_PRODUCT_NAME";

	/** Constant for shared memory */
	public static final String REPOSITORY_INSTANCE_SHARED_MEMORY = "INSTANCE_SHARED_MEMORY";

	/** Constant for instance state */
	public static final String REPOSITORY_INSTANCE_STATE = "INSTANCE_STATE";

	/** Constant for instance uptime */
	public static final String REPOSITORY_INSTANCE_UPTIME = "INSTANCE_UPTIME";

	/** Constant for repository successful action */
	public static final String REPOSITORY_ACTION_SUCCESS = "<result>SUCCESS</result>";

	/** Constant for repository failed action */
	public static final String REPOSITORY_ACTION_FAIL = "<result>FAIL</result>";

	/** The "/repository" suffix constant */
	public static final String REPOSITORY_SUFFIX = "/repository";

	/** The "/registry" suffix constant */
	public static final String REGISTRY_SUFFIX = "/registry";

	/** The registry uri constant */
	public static final String REPOSITORY_REGISTRY_URI = "registryURI";

	/** Constant for database name to backup */
	public static final String REPOSITORY_DBNAME_TO_BACKUP = "dbToBackup";

	/** Constant for database backup level */
	public static final String REPOSITORY_BACKUP_LEVEL = "dbBackupLevel";
	
	/**
	 * Constant for repository backup restore image name.
	 */
	public static final String REPOSITORY_RESTORE_IMAGE_NAME = "backupImageToRestore";
	
	/** Constant for database name to export */
	public static final String REPOSITORY_DBNAME_TO_EXPORT = "dbToExport";

	/** The folder id parameter constant */
	public static final String FOLDER_ID = "folderId";

	/** The service id parameter constant */
	public static final String SERVICE_ID = "serviceId";

	/** The commit frequency constant */
	public static final String COMMIT_FREQUENCY = "commitFrequency";

	/** The discard row limit constant */
	public static final String DISCARD_ROW_LIMIT = "discardRowLimit";

	/** The Control file constant */
	public static final String CONTROL_FILE = "controlFile";

	/**
	 * Common folder path separator
	 */
	public static final String FOLDER_PATH_SEPARATOR = "/";

	/**
	 * Constant for folder path
	 */
	public static final String FOLDER_PATH_ID = "com.ibm.nex.console.folderPath";

	/**
	 * Constant for the override variable identifier
	 */
	public static final String OVERRIDE_VARIABLE_ID = "com.ibm.nex.ois.pr0cmnd.variable";

	/**
	 * Constant for the discard row limit override identifier
	 */
	public static final String OVERRIDE_DISCARD_ID = "com.ibm.nex.core.models.svc.discardRowLimit";

	/**
	 * Constant for the commit frequency override identifier
	 */
	public static final String OVERRIDE_COMMIT_ID = "com.ibm.nex.core.models.svc.commitFrequency";

	/**
	 *  The Job identifier constant
	 */	
	public static final String UUID = "uuid";

	/** The user list parameter constant */
	public static final String USER_LIST ="userList";
	
	/**
	 * Constant for the Discard variable
	 */
	public static final String DISCARD = "discard";
	
	/**
	 * Constant for the Commit variable
	 */
	public static final String COMMIT = "commit";
	
	/**
	 * Constant for the job Restarted status
	 */
	public static final String JOB_STATUS_RESTART = "RESTART";

	/**
	 * Constant for cross site token
	 */
	public static final String CROSS_SITE_TOKEN = "crossSiteToken";

	/**
	 * Constant for the source file
	 */
	public static final String SOURCE_FILE = "source";
	
	/**
	 * Constant for connection information
	 */
	public static final String CONNECTION_INFORMATION = "connectionInformation";
	
	/**
	 * Constant for successful connection information action
	 */
	public static final String CONNECTION_MGR_ACTION_SUCCESS = "<result>SUCCESS</result>";
	
	/**
	 * Constant for unsuccessful connection information action
	 */
	public static final String CONNECTION_MGR_ACTION_FAIL = "<result>FAIL</result>";
	
	
	/**
	 * Constant for OCM host
	 */
	public static final String OCM_HOST = "ocm_host";
	
	/**
	 * Constant for OCM port
	 */
	public static final String OCM_PORT = "ocm_port";
	
	/**
	 * Constant for OCM description
	 */
	public static final String OCM_DESCRIPTION = "ocm_description";
	
	/**
	 * Constant for OCM isDefault
	 */
	public static final String OCM_ISDEFAULT = "ocm_isDefault";
	
	
	/**
	 * Constant for OCM id
	 */
	public static final String OCM_ID = "ocm_id";
	
	/**
	 * Constant for Optim dir id
	 */
	public static final String OPTIMDIR_ID = "optimDir_id";
	
	/**
	 * Constant for Optim directory isglobaldefault(isDefault)
	 */
	public static final String OPTIMDIR_ISGLOBALDEFAULT = "optimDir_isGlobalDefault";
	
	/**
	 * Constant for deployment local string
	 */
	public final static Object LOCAL_SERVER = "(Local)";
	
	/**
	 * Constant for Optim Directory name
	 */
	public static final String OPTIMDIR_NAME = "optimDir_name";
	
	/**
	 * Constant for output format
	 */
	public static final String OUTPUT_FORMAT = "format";

}
