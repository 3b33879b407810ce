package com.ibm.nex.launch.component.executor;

import com.ibm.nex.launch.component.LaunchConstants;

/**
 * Names of queue, context and JMS message properties and their expected values, shared between the
 * launch provider, its handlers and the executor process.
 */
public interface ExecutorLaunchConstants extends LaunchConstants {
	
	public static final String DATABASE_REQUEST = "request";

	public static final String DATABASE_RESPONSE = "response";

	public static final String QUEUE_UP = "up";

	public static final String QUEUE_DOWN = "down";

	public static final String KEY_REQUEST = "request";

	public static final String KEY_RESPONSE = "response";

	public static final String PROPERTY_EXECUTOR_WORKSPACE_DIRECTORY = "executorWorkspaceDirectory";

	public static final String PROPERTY_RECEIVE_QUEUE_DIRECTORY = "receiveQueueDirectory";

	public static final String PROPERTY_SEND_QUEUE_DIRECTORY = "sendQueueDirectory";

	public static final String PROPERTY_LOG_LEVEL = "logLevel";

	public static final String PROPERTY_LOG_DIRECTORY = "logDirectory";

	/**
	 * The key that defines the MQ message type.
	 */
	public static final String PROPERTY_PROXY_MESSAGE_TYPE = "proxyMessageType";

	/**
	 * The key that defines a proxy status J2M instance.
	 */
	public static final String PROXY_STATUS_TYPE = "proxyStatus";

	/**
	 * The key that defines a proxy error J2M instance.
	 */
	public static final String PROXY_ERROR_TYPE = "proxyError";

	/**
	 * The key that defines the status message kind.
	 */
	public static final String PROPERTY_PROXY_MESSAGE_KIND = "proxyMessageKind";

	/**
	 * The type that represents a proxy status for an executor message.
	 */
	public static final String KIND_EXECUTOR = "executor";

	/**
	 * The type that represents a proxy status for an operation.
	 */
	public static final String KIND_OPERATION = "operation";

	/**
	 * The type that represents a proxy status for an entity.
	 */
	public static final String KIND_ENTITY = "entity";

	/**
	 * The type that represents a proxy status for a policy.
	 */
	public static final String KIND_POLICY = "policy";

	/**
	 * The key that defines the JMS message property opCode
	 */
	public static final String PROPERTY_MESSAGE_OPCODE = "opCode";

	/**
	 * The key that defines the JMS message property statusTimestamp
	 */
	public static final String PROPERTY_STATUS_TIMESTAMP = "statusTimestamp";

	/**
	 * The key that defines the property statusSuccess for message status
	 */
	public static final String PROPERTY_STATUS_SUCCESS = "statusSuccess";

	/**
	 * The key that defines the property statusCount for message status
	 */
	public static final String PROPERTY_STATUS_COUNT = "statusCount";

	/**
	 * The JMS message property entityCount
	 */
	public static final String PROPERTY_ENTITY_COUNT = "entityCount";

	/**
	 * The JMS message property policyName
	 */
	public static final String PROPERTY_POLICY_NAME = "policyName";

	/**
	 * The JMS message property status started
	 */
	public static final String STATUS_STARTED = "started";

	/**
	 * The JMS message property status stopped
	 */
	public static final String STATUS_STOPPED = "stopped";

	/**
	 * The JMS message property status ended
	 */
	public static final String STATUS_ENDED = "ended";

	/**
	 * The JMS message property status processed
	 */
	public static final String STATUS_PROCESSED = "processed";

	/**
	 * The JMS message property status failed
	 */
	public static final String STATUS_FAILED = "failed";

	/**
	 * The JMS message property status recordsRead
	 */
	public static final String STATUS_RECORDS_READ = "recordsRead";

	/**
	 * The JMS message property status recordsCommitted
	 */
	public static final String STATUS_RECORDS_COMMITTED = "recordsCommitted";

	/**
	 * The JMS message property status datastoreErrors
	 */
	public static final String STATUS_DATASTORE_ERRORS = "datastoreErrors";

	/**
	 * Context property read in start; when it is absent "localhost" is used.
	 */
	public static final String HOST_NAME_PROPERTY = "hostName";

	/**
	 * Context property expected as an Integer; a missing, zero or non-Integer value falls back to
	 * 12000.
	 */
	public static final String PORT_PROPERTY = "port";

	public static final String PROCESS_ENVIRONMENT_NAME = "process";

	public static final String PAD_ENVIRONMENT_NAME = "pad";
	
	/**
	 * Values of KIND_EXECUTOR and KIND_OPERATION equal MESSAGE_KIND_EXECUTOR and
	 * MESSAGE_KIND_OPERATION, so either pair matches the same messageKind value.
	 */
	public static final String CATALOG_ENVIRONMENT_NAME = "catalog";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string property provides a hint as to the nature of the
	 * message.
	 * 
	 * @see #MESSAGE_TYPE_STATISTICS
	 * @see #MESSAGE_TYPE_ERROR
	 */
	public static final String PROPERTY_MESSAGE_TYPE = "messageType";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string property provides a hint as to the type of data
	 * associated with the message.
	 * 
	 * @see #MESSAGE_KIND_EXECUTOR
	 * @see #MESSAGE_KIND_SERVICE
	 * @see #MESSAGE_KIND_OPERATION
	 * @see #MESSAGE_KIND_ENTITY
	 */
	public static final String PROPERTY_MESSAGE_KIND = "messageKind";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string property provides a hint to the operation name
	 * associated with the message.
	 */
	public static final String PROPERTY_OPERATION_NAME = "operationName";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string list property provides the operation names
	 * associated with the message.
	 */
	public static final String PROPERTY_OPERATION_NAMES = "operationNames";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string property provides a hint to the operation type
	 * associated with the message.
	 */
	public static final String PROPERTY_OPERATION_TYPE = "operationType";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string property provides a hint to the source entity name
	 * associated with the message.
	 */
	public static final String PROPERTY_SOURCE_ENTITY_NAME = "sourceEntityName";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string property provides a hint to the source entity names
	 * associated with the message.
	 */
	public static final String PROPERTY_SOURCE_ENTITY_NAMES = "sourceEntityNames";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string property provides a hint to the target entity name
	 * associated with the message.
	 */
	public static final String PROPERTY_TARGET_ENTITY_NAME = "targetEntityName";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string property provides a hint to the target entity names
	 * associated with the message.
	 */
	public static final String PROPERTY_TARGET_ENTITY_NAMES = "targetEntityNames";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string list property provides the policy names associated
	 * with the message.
	 */
	public static final String PROPERTY_POLICY_NAMES = "policyNames";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string property provides a hint to the stack trace
	 * information associated with the message.
	 */
	public static final String PROPERTY_STACK_TRACE = "stackTrace";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string property provides a hint to the event type
	 * information associated with the message.
	 */
	public static final String PROPERTY_EVENT_TYPE = "eventType";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string property provides a hint to the date and time the
	 * message was sent.
	 */
	public static final String PROPERTY_TIME = "time";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this integer property provides a hint to the service read
	 * count.
	 */
	public static final String PROPERTY_SERVICE_READ_COUNT = "serviceReadCount";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this integer property provides a hint to the service write
	 * success count.
	 */
	public static final String PROPERTY_SERVICE_WRITE_SUCCESS_COUNT = "serviceWriteSuccessCount";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this integer property provides a hint to the service write
	 * error count.
	 */
	public static final String PROPERTY_SERVICE_WRITE_ERROR_COUNT = "serviceWriteErrorCount";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this integer property provides a hint to the operation read
	 * count.
	 */
	public static final String PROPERTY_OPERATION_READ_COUNT = "operationReadCount";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this integer property provides a hint to the operation write
	 * success count.
	 */
	public static final String PROPERTY_OPERATION_WRITE_SUCCESS_COUNT = "operationWriteSuccessCount";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this integer property provides a hint to the operation write
	 * error count.
	 */
	public static final String PROPERTY_OPERATION_WRITE_ERROR_COUNT = "operationWriteErrorCount";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this integer property provides a hint to the entity read
	 * count.
	 */
	public static final String PROPERTY_ENTITY_READ_COUNT = "entityReadCount";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this integer property provides a hint to the entity write
	 * success count.
	 */
	public static final String PROPERTY_ENTITY_WRITE_SUCCESS_COUNT = "entityWriteSuccessCount";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this integer property provides a hint to the entity write
	 * error count.
	 */
	public static final String PROPERTY_ENTITY_WRITE_ERROR_COUNT = "entityWriteErrorCount";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this integer property provides a hint to the policy apply
	 * success count.
	 */
	public static final String PROPERTY_POLICY_APPLY_SUCCESS_COUNT = "policyApplySuccessCount_";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this integer property provides a hint to the policy apply
	 * error count.
	 */
	public static final String PROPERTY_POLICY_APPLY_ERROR_COUNT = "policyApplyErrorCount_";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string value for the PROPERTY_MESSAGE_TYPE property
	 * indicates that the message is a statistics message.
	 */
	public static final String MESSAGE_TYPE_STATISTICS = "statistics";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string value for the PROPERTY_MESSAGE_TYPE property
	 * indicates that the message is an error message.
	 */
	public static final String MESSAGE_TYPE_ERROR = "error";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string value for the PROPERTY_MESSAGE_KIND property
	 * indicates that the message relates to the Executor statistics only.
	 */
	public static final String MESSAGE_KIND_EXECUTOR = "executor";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string value for the PROPERTY_MESSAGE_KIND property
	 * indicates that the message relates to service statistics.
	 */
	public static final String MESSAGE_KIND_SERVICE = "service";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string value for the PROPERTY_MESSAGE_KIND property
	 * indicates that the message relates to operation statistics.
	 */
	public static final String MESSAGE_KIND_OPERATION = "operation";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, this string value for the PROPERTY_MESSAGE_KIND property
	 * indicates that the message relates to entity statistics.
	 */
	public static final String MESSAGE_KIND_ENTITY = "entity";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, event type property to indicate the started message.
	 */
	public static final String EVENT_TYPE_STARTED = "started";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, event type property to indicate the ended message.
	 */
	public static final String EVENT_TYPE_ENDED = "ended";

	/**
	 * When sent back from the Executor as the result of a message exchange with
	 * the Agent, event type property to indicate the processed message.
	 */
	public static final String EVENT_TYPE_PROCESSED = "processed";

	/**
	 * The value of the message that is put on the send queue to shut down the
	 * Executor.
	 */
	public static final String MESSAGE_TERMINATE_EXECUTOR = "TERMINATE_EXECUTOR";

}
