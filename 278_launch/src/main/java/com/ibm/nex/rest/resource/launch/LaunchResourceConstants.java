/*
 * Names shared by the launch resource: the XML element and attribute names of its request and
 * response documents, the status strings reported for one slot, and the action values a POST
 * selects by.
 */
package com.ibm.nex.rest.resource.launch;

public interface LaunchResourceConstants {
	 
	public static final String PREFIX = "launch";
	public static final String NAMESPACE_URI = "http://www.vendor.example/nex/ws/launch";

	public static final String ELEMENT_PROCESSES = "processes";
	public static final String ELEMENT_PROCESS = "process";

	public static final String ATTRIBUTE_ID = "id";
	public static final String ATTRIBUTE_PROCESS_ID = "processId";
	public static final String ATTRIBUTE_ACTION = "action";
	public static final String ATTRIBUTE_URI = "uri";
	public static final String ATTRIBUTE_NAME = "name";
	public static final String ATTRIBUTE_URL = "url";
	public static final String ATTRIBUTE_DESCRIPTION = "description";	
	public static final String ATTRIBUTE_LOG_LEVEL = "loggingLevel";
	public static final String ATTRIBUTE_SERVICE_REQUEST = "serviceRequest";
	public static final String ATTRIBUTE_STATUS = "status";
	
	/**
	 * doGetProcess chooses among these four: no process in the slot, exitValue still throwing,
	 * exit code 0, or any other exit code.
	 */
	public static final String STATUS_NOT_STARTED = "not started";
	public static final String STATUS_RUNNING = "running";
	public static final String STATUS_TERMINATED_NO_ERROR = "terminated with no errors";
	public static final String STATUS_TERMINATED_WITH_ERROR = "terminated with errors";

	
	public static final String ACTION_NEW_SLOT = "newProcessSlot";
	/**
	 * doPostProcess matches these exactly; any other value is answered with 405.
	 */
	public static final String ACTION_START_PROCESS = "start";
	public static final String ACTION_END_PROCESS = "end";
	
}
