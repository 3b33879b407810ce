package com.ibm.nex.launch.component.executor;

/**
 * This is the management interface for monitoring one executor component job. Under the standard
 * MBean naming rule, the implementing class must be named ExecutorProcessMonitor for the JMX agent
 * to expose this interface, so renaming either side breaks registration. Parameterless getters
 * become read-only attributes, and only responseURL is writable through its setter. Methods that
 * take parameters are exposed as operations, not attributes. Per-entity and per-policy queries are
 * keyed by operation name plus source and target entity name, the same keys the metrics records
 * use. String arrays and primitive types are used so that generic JMX clients can read every value
 * without extra classes.
 */
public interface ExecutorProcessMonitorMBean {

	/**
	 * Obtains the arguments used to configure and invoke the executor component as a string array. 
	 * The arguments are the same strings passed in the command line when invoking the local process for example.
	 * @return the arguments used to configure and invoke the executor component.
	 */
	public String[] getArguments();

	/**
	 * Obtains the executor request used to configure and invoke the component.
	 * @return the executor request used to configure and invoke the component.
	 */
	public String getRequest();

	/**
	 * Obtains the executor response provided by the component.
	 * @return the executor response provided by the component.
	 */
	public String getResponse();
	
	/**
	 * Obtains the logging level.
	 * @return the logging level.
	 */
	public String getLogLevel();
	
	/**
	 * Obtains the base directory for the logging output directories.
	 * @return the base directory for the logging output directories.
	 */
	public String getLogDirectory();
	
	/**
	 * Obtains the host name for the executor component's JMS server.
	 * @return the host name for the executor component's JMS server.
	 */
	public String getHostName();
	
	/**
	 * Obtains the port number for the executor component's JMS server.
	 * @return the port number for the executor component's JMS server.
	 */
	public int getPort();
	
	/**
	 * Obtains the URL in which the executor component will send the response to.
	 * @return the URL in which the executor component will send the response to.
	 */
	public String getResponseURL();
	
	/**
	 * Sets the URL in which the executor component will send the response to.
	 * @param responseURL The URL in which the executor component will send the response to.
	 */
	public void setResponseURL(String responseURL);

	/**
	 * Obtains the job ID for the executor component job that is invoked.
	 * @return the job ID for the executor component job that is invoked.
	 */
	public String getJobId();

	/**
	 * Used to determine if the executor component has been started.
	 * @return indication if the executor component has been started.
	 */
	public boolean isExecutorStarted();

	/**
	 * Used to determine if the executor component has ended.
	 * @return indication if the executor component has ended.
	 */
	public boolean isExecutorEnded();

	/**
	 * Obtains the start time that the executor component started.
	 * @return the start time that the executor component started.
	 */
	public long getExecutorStartTime();

	/**
	 * Obtains the end time that the executor component ended.
	 * @return the end time that the executor component ended.
	 */
	public long getExecutorEndTime();	
	
	/**
	 * Obtains the success indication that the executor component ended successfully.
	 * @return the success indication that the executor component ended successfully.
	 */
	public boolean getExecutorSuccessful();

	/**
	 * Obtains the number of operations started during the executor component job.
	 * @return the number of operations started during the executor component job.
	 */
	public long getNumberOfOperationsStarted();

	/**
	 * Obtains the number of operations ended during the executor component job.
	 * @return the number of operations ended during the executor component job.
	 */
	public long getNumberOfOperationsEnded();
	
	/**
	 * Obtains the array of operation names that were started during the executor component job.
	 * @return the array of operation names that were started during the executor component job.
	 */
	public String[] getOperationsStarted();
	
	/**
	 * Obtains the array of operation names that were ended during the executor component job.
	 * @return the array of operation names that were ended during the executor component job.
	 */
	public String[] getOperationsEnded();

	/**
	 * Obtains the success indication that the specified operation ended successfully.
	 * @param operationName
	 * 		The name of the operation to query for its success indication.
	 * @return the success indication that the specified operation ended successfully.
	 */
	public boolean getOperationSuccessful(String operationName);

	/**
	 * Obtains the start time that the specified operation started.
	 * @param operationName
	 * 		The name of the operation to query for its start time.
	 * @return the start time that the specified operation started.
	 */
	public long getOperationStartTime(String operationName);

	/**
	 * Obtains the end time that the specified operation ended.
	 * @param operationName
	 * 		The name of the operation to query for its end time.
	 * @return the end time that the specified operation ended.
	 */
	public long getOperationEndTime(String operationName);

	/**
	 * Obtains the number of entities processed during the executor component job for the specified operation.
	 * @param operationName
	 * 		The name of the operation to query for the number of entities processed.
	 * @return the number of entities processed during the executor component job for the specified operation.
	 */
	public long getEntitiesProcessed(String operationName);
	
	/**
	 * Obtains the total of all entities processed during the executor component job for all operations.
	 * @return the total of all entities processed during the executor component job for all operations.
	 */
	public long getTotalEntitiesProcessed();

	/**
	 * Obtains the total read count during the executed component job.
	 * @return the total read count during the executed component job.
	 */
	public long getTotalReadCount();
	
	/**
	 * Obtains the total write-success count during the executed component job.
	 * @return the total write-success count during the executed component job.
	 */
	public long getTotalWriteSuccessCount();
	
	/**
	 * Obtains the total write-error count during the executed component job.
	 * @return the total write-error count during the executed component job.
	 */
	public long getTotalWriteErrorCount();
	
	/**
	 * Obtains the read count for the specified operation and source/target entity names.
	 * @param operationName
	 * 	The name of the operation to query.
	 * @param sourceEntityName
	 *  The name of the source entity to query.
	 * @param targetEntityName
	 *  The name of the target entity to query.
	 * @return the read count for the specified operation and source/target entity names.
	 */
	public long getReadCount(String operationName, String sourceEntityName, String targetEntityName);
	
	/**
	 * Obtains the write-success count for the specified operation and source/target entity names.
	 * @param operationName
	 * 	The name of the operation to query.
	 * @param sourceEntityName
	 *  The name of the source entity to query.
	 * @param targetEntityName
	 *  The name of the target entity to query.
	 * @return the write-success count for the specified operation and source/target entity names.
	 */
	public long getWriteSuccessCount(String operationName, String sourceEntityName, String targetEntityName);
	
	/**
	 * Obtains the write-error count for the specified operation and source/target entity names.
	 * @param operationName
	 * 	The name of the operation to query.
	 * @param sourceEntityName
	 *  The name of the source entity to query.
	 * @param targetEntityName
	 *  The name of the target entity to query.
	 * @return the write-error count for the specified operation and source/target entity names.
	 */
	public long getWriteErrorCount(String operationName, String sourceEntityName, String targetEntityName);
	
	/**
	 * Checks if the specified operation and source/target entity names were started.
	 * @param operationName
	 * 	The name of the operation to query.
	 * @param sourceEntityName
	 *  The name of the source entity to query.
	 * @param targetEntityName
	 *  The name of the target entity to query.
	 * @return a flag indicating whether the specified operation and source/target entity names were started.
	 */
	public boolean isEntityStarted(String operationName, String sourceEntityName, String targetEntityName);
	
	/**
	 * Checks if the specified operation and source/target entity names were ended.
	 * @param operationName
	 * 	The name of the operation to query.
	 * @param sourceEntityName
	 *  The name of the source entity to query.
	 * @param targetEntityName
	 *  The name of the target entity to query.
	 * @return a flag indicating whether the specified operation and source/target entity names were ended.
	 */
	public boolean isEntityEnded(String operationName, String sourceEntityName, String targetEntityName);
	
	/**
	 * Obtains the policy apply success count for the specified operation and source/target entity names
	 * and specific policy name.
	 * @param operationName
	 * 	The name of the operation to query.
	 * @param sourceEntityName
	 *  The name of the source entity to query.
	 * @param targetEntityName
	 *  The name of the target entity to query.
	 * @param policyName
	 *  The name of the policy to query.
	 * @return the policy apply success count for the specified operation and source/target entity names
	 */
	public long getPolicyAppliedSuccessCount(String operationName, String sourceEntityName, String targetEntityName, String policyName);

	/**
	 * Obtains the policy apply error count for the specified operation and source/target entity names
	 * and specific policy name.
	 * @param operationName
	 * 	The name of the operation to query.
	 * @param sourceEntityName
	 *  The name of the source entity to query.
	 * @param targetEntityName
	 *  The name of the target entity to query.
	 * @param policyName
	 *  The name of the policy to query.
	 * @return the policy apply error count for the specified operation and source/target entity names
	 */
	public long getPolicyAppliedErrorCount(String operationName, String sourceEntityName, String targetEntityName, String policyName);

	/**
	 * Obtains the policy names for the specified operation and source/target entity names.
	 * @param operationName
	 * 	The name of the operation to query.
	 * @param sourceEntityName
	 *  The name of the source entity to query.
	 * @param targetEntityName
	 *  The name of the target entity to query.
	 * @return the policy names for the specified operation and source/target entity names.
	 */
	public String[] getPolicyNames(String operationName, String sourceEntityName, String targetEntityName);
	
	/**
	 * Obtains the entity names for the specified operation
	 * @param operationName
	 * 	The name of the operation to query.
	 * @return the entity names for the specified operation.
	 */
	public String[] getEntityNames(String operationName);
	
	/**
	 * Obtains the executor component job's service record counts as a string serialized
	 * model.
	 * @return the executor component job's service record counts as a string serialized model.
	 */
	public String getSerializedServiceRecordCounts();
	
	/**
	 * Obtains the current time in milliseconds.
	 * @return the current time in milliseconds.
	 */
	public long getCurrentTimeInMillis();
 
}
