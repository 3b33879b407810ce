/*
 * Shared string constants and one compiled pattern: registration category identifiers, capability
 * identifiers, fixed output and log file names, REST resource names, and a repository server and
 * database name. Fields in an interface are implicitly public, static and final, so callers read
 * them without an instance.
 */
package com.ibm.nex.core.util;

import java.util.regex.Pattern;

/**
 * Constants.
 * 
 */
public interface OptimConstants {
    String OPTIM_SERVICE_REGISTRATION_CATEGORY_VALUE = "http://www.ibm.com/category/OptimService";
    String CAPABILITY_EXECUTOR = 
            "com.ibm.nex.capability.executor";       
    String CAPABILITY_PR0CMND = 
            "com.ibm.nex.capability.pr0cmnd";
    
    String CAPABILITY_Z = 
        "com.ibm.nex.capability.z";
    
    /**
     * Splits a string on its "&version=" parameter: for "a=1&version=9.1.0&b=2", group 1 is "a=1",
     * group 2 is "9.1.0" and group 3 is "&b=2". Group 3 is null when nothing follows the version.
     * The version must have exactly three dot-separated numeric parts, and the last two may have
     * only one or two digits, so "9.1" and "9.123.0" do not match.
     */
    public static final Pattern VERSION_REGEX = Pattern.compile(
        "(^.*)&version=([0-9]+\\.[0-9]{1,2}\\.[0-9]{1,2})(&.*)?+$");
    
    String OPTIM_SERVICE_GROUP_REGISTRATION_CATEGORY_VALUE = "http://www.ibm.com/category/OptimServiceGroup";
    String PROXY_REGISTRATION_CATEGORY            = "http://www.ibm.com/category/Proxy";
    
    String OPTIM_SERVICE_REQUEST_OUTPUT_FILE_NAME = "svc_request.xml";
    
    String OPTIM_SERVICE_RESPONSE_OUTPUT_FILE_NAME = "svc_response.xml";
    
    String OPTIM_DISTRIBUTED_IMPORT_LOG_FILE_NAME = "import.log";
    
    String OPTIM_DISTRIBUTED_SERVICE_EXECUTION_LOG_FILE_NAME = "run.log";
    
    String OPTIM_SERVICE_EXECUTION_PROPERTIES_FILE_NAME = "execution.properties";
    
    String OPTIM_REPOSITORY_REST_RESOURCE_NAME = "repository";
    
    String OPTIM_REGISTRY_REST_RESOURCE_NAME = "registry";
    
    String OPTIM_INFORMIX_STATUS_REST_RESOURCE_NAME = "status";
    
    String OPTIM_INFORMIX_SQL_REST_RESOURCE_NAME = "sql";
    
    String OPTIM_INFORMIX_CONFIG_REST_RESOURCE_NAME = "config";

    String OPTIM_INFORMIX_CONTROL_REST_RESOURCE_NAME = "control";

    String OPTIM_INFORMIX_BACKUP_REST_RESOURCE_NAME = "backup";

    String OPTIM_REPOSITORY_SERVER = "optimrepo";
    
    String OPTIM_REPOSITORY_DATABASE = "optimpod";
}
