/*
 * Holds the shared string names for this executor component as compile-time constants: database,
 * queue and message-property keys, plus the kind, status and event values that go with them.
 * Fields of an interface are implicitly public, static and final, so the modifiers written on each
 * line add nothing. Code can use them qualified by the interface name or by implementing it.
 * Several names carry the same string value, so the constants only differ where their text
 * differs.
 */
package com.ibm.nex.launch.component.executor;

public interface ExecutorConstants {

	/**
	 * These two values equal KEY_REQUEST and KEY_RESPONSE, so an equals check cannot tell a
	 * database name from a key spelled the same way.
	 */
	public final static String DATABASE_REQUEST = "request";
	public final static String DATABASE_RESPONSE = "response";

	/**
	 * Queue names are plain lowercase words, unlike the camelCase property keys further down.
	 */
	public final static String QUEUE_UP = "up";
	public final static String QUEUE_DOWN = "down";

	public final static String KEY_REQUEST = "request";
	public final static String KEY_RESPONSE = "response";

	public final static String PROXY_STATUS_TYPE = "proxyStatus";
	public final static String PROXY_ERROR_TYPE = "proxyError";

	public static final String PROPERTY_PROXY_MESSAGE_TYPE = "proxyMessageType";
	public final static String PROPERTY_PROXY_MESSAGE_KIND = "proxyMessageKind";

	/**
	 * Each KIND value equals the MESSAGE_KIND constant of the same suffix, for example KIND_ENTITY
	 * and MESSAGE_KIND_ENTITY are both "entity", so the two sets compare equal.
	 */
	public final static String KIND_EXECUTOR = "executor";
	public final static String KIND_OPERATION = "operation";
	public final static String KIND_ENTITY = "entity";
	public final static String KIND_POLICY = "policy";

	public final static String PROPERTY_MESSAGE_OPCODE = "opCode";

	public final static String PROPERTY_STATUS_TIMESTAMP = "statusTimestamp";
	public final static String PROPERTY_STATUS_SUCCESS = "statusSuccess";
	public final static String PROPERTY_STATUS_COUNT = "statusCount";

	public final static String PROPERTY_ENTITY_COUNT = "entityCount";

	public final static String PROPERTY_POLICY_NAME = "policyName";

	/**
	 * STATUS_STARTED, STATUS_ENDED and STATUS_PROCESSED hold the same text as EVENT_TYPE_STARTED,
	 * EVENT_TYPE_ENDED and EVENT_TYPE_PROCESSED, while STATUS_STOPPED has no event counterpart.
	 */
	public final static String STATUS_STARTED = "started";
	public final static String STATUS_STOPPED = "stopped";
	public final static String STATUS_ENDED = "ended";

	public final static String STATUS_PROCESSED = "processed";
	public final static String STATUS_FAILED = "failed";

	public final static String STATUS_RECORDS_READ = "recordsRead";
	public final static String STATUS_RECORDS_COMMITTED = "recordsCommitted";

	public final static String STATUS_DATASTORE_ERRORS = "datastoreErrors";


	public final static String SERVICE_REQUEST_PROPERTY = "serviceRequest";

	public final static String HOST_NAME_PROPERTY  = "hostName";
	public final static String PORT_PROPERTY = "port";
	public final static String JOB_ID_PROPERTY = "jobId";
	public final static String LOG_LEVEL_PROPERTY = "logLevel";
	/**
	 * The key text is "responseURL", which does not follow the constant's name, so lookups should
	 * go through the constant rather than a retyped string.
	 */
	public final static String CALLBACK_URL_PROPERTY = "responseURL";

	public final static String PROCESS_ENVIRONMENT_NAME = "process";
	public final static String PAD_ENVIRONMENT_NAME = "pad";
	public final static String CATALOG_ENVIRONMENT_NAME = "catalog";

	public final static String PROPERTY_MESSAGE_TYPE = "messageType";
	public final static String PROPERTY_MESSAGE_KIND = "messageKind";

	public final static String PROPERTY_OPERATION_NAME = "operationName";

	/**
	 * Singular and plural keys differ only by a trailing "s", as "operationName" against
	 * "operationNames", so one typo silently reads the other key.
	 */
	public final static String PROPERTY_OPERATION_NAMES = "operationNames";

	public final static String PROPERTY_OPERATION_TYPE = "operationType";
	public final static String PROPERTY_SOURCE_ENTITY_NAME = "sourceEntityName";
	public final static String PROPERTY_SOURCE_ENTITY_NAMES = "sourceEntityNames";
	public final static String PROPERTY_TARGET_ENTITY_NAME = "targetEntityName";
	public final static String PROPERTY_TARGET_ENTITY_NAMES = "targetEntityNames";
	public final static String PROPERTY_POLICY_NAMES = "policyNames";
	public final static String PROPERTY_STACK_TRACE = "stackTrace";

	public final static String PROPERTY_EVENT_TYPE = "eventType";
	public final static String PROPERTY_TIME = "time";
	public final static String PROPERTY_SERVICE_READ_COUNT = "serviceReadCount";
	public final static String PROPERTY_SERVICE_WRITE_SUCCESS_COUNT = "serviceWriteSuccessCount";
	public final static String PROPERTY_SERVICE_WRITE_ERROR_COUNT = "serviceWriteErrorCount";
	public final static String PROPERTY_OPERATION_READ_COUNT = "operationReadCount";
	public final static String PROPERTY_OPERATION_WRITE_SUCCESS_COUNT = "operationWriteSuccessCount";
	public final static String PROPERTY_OPERATION_WRITE_ERROR_COUNT = "operationWriteErrorCount";
	public final static String PROPERTY_ENTITY_READ_COUNT = "entityReadCount";
	public final static String PROPERTY_ENTITY_WRITE_SUCCESS_COUNT = "entityWriteSuccessCount";
	public final static String PROPERTY_ENTITY_WRITE_ERROR_COUNT = "entityWriteErrorCount";
	/**
	 * Unlike every other key here these two values end in an underscore, and that underscore is
	 * part of the string in any comparison.
	 */
	public final static String PROPERTY_POLICY_APPLY_SUCCESS_COUNT = "policyApplySuccessCount_";
	public final static String PROPERTY_POLICY_APPLY_ERROR_COUNT = "policyApplyErrorCount_";

	public static final String MESSAGE_TYPE_STATISTICS = "statistics";
	public static final String MESSAGE_TYPE_ERROR = "error";

	public final static String MESSAGE_KIND_EXECUTOR = "executor";
	public final static String MESSAGE_KIND_SERVICE = "service";
	public final static String MESSAGE_KIND_OPERATION = "operation";
	public final static String MESSAGE_KIND_ENTITY = "entity";

	/**
	 * These event values repeat the matching STATUS strings, so they test equal to them.
	 */
	public final static String EVENT_TYPE_STARTED = "started";
	public final static String EVENT_TYPE_ENDED = "ended";
	public final static String EVENT_TYPE_PROCESSED = "processed";



}
