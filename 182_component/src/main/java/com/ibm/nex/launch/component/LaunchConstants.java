/*
 * Holds the string keys for launch properties, such as the service request (as an object or as
 * bytes), response URL, log level, job ID, working directory and service name, type and version.
 * Only constants are declared, so implementing classes can use them unqualified.
 */
package com.ibm.nex.launch.component;

public interface LaunchConstants {
    
    public static final String PROPERTY_SERVICE_REQUEST_BYTES = "serviceRequestBytes";
    public static final String PROPERTY_SERVICE_REQUEST = "serviceRequest";
    public static final String PROPERTY_RESPONSE_URL = "responseURL";
    public static final String PROPERTY_LOG_LEVEL = "logLevel";
    public static final String PROPERTY_JOB_ID = "jobId";
    public static final String PROPERTY_WORKING_DIRECTORY = "workingDirectory";
    public static final String PROPERTY_SERVICE_NAME = "serviceName";
    public static final String PROPERTY_SERVICE_REQUEST_TYPE = "serviceRequestType";
    public static final String PROPERTY_SERVICE_TYPE = "serviceType";
    public static final String PROPERTY_SERVICE_VERSION = "serviceVersion";
}
