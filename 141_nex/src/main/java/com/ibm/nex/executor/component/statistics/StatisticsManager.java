package com.ibm.nex.executor.component.statistics;

import java.util.List;

/**
 * An interface for classes required to accept statistics events (from clients) and fire
 * those events to one or more listeners.
 * 
 * @see StatisticsEvent, StatisticsListener
 */
public interface StatisticsManager {

	/**
	 * The default value of the count threshold  (1000).
	 */
	public static final long DEFAULT_COUNT_THRESHOLD = 1000;  // default number of records before processing a statistics event.
	
	/**
	 * The default value of  the time threshold (5000 MS).
	 */
	public static final long DEFAULT_TIME_THRESHOLD = 5000;  // default time span before processing a statistics event.

	/**
	 * @return The minimum count of records processed before this service sends an event to listener(s).
	 */
	public long getCountThreshold();
	
	/**
	 * Set the minimum count of records processed before this service sends an event to listener(s).
	 * 
	 * @param countThreshold A non-negative integer.
	 */
	public void setCountThreshold(long countThreshold);
	
	/**
	 * @return The minimum time in milliseconds before this service sends an event to listener(s).
	 */
	public long getTimeThreshold();
	
	/**
	 * Set the minimum time in milliseconds before this service sends an event to listener(s).
	 * 
	 * @param timeThreshold A non-negative integer.
	 */
	public void setTimeThreshold(long timeThreshold);
	
	/**
	 * @return The list of operation names managed by this service.
	 */
	public List<String> getOperationNames();

	/**
	 * Setting this list is optional.
	 * The operation names are used to manage event statistics.
	 * If there are no explicit operation names, all operations
	 * are combined for event processing.
	 * 
	 * @param operationNames A non-null list of non-null operation names.
	 */
	public void setOperationNames(List<String> operationNames);

	/**
	 * @param operationName A non-null operation name.
	 * 
	 * @return The list of source entity names managed by this service.
	 */
	public List<String> getSourceEntityNames(String operationName);

	/**
	 * @param operationName A non-null operation name.
	 * 
	 * @return The list of target entity names managed by this service.
	 */
	public List<String> getTargetEntityNames(String operationName);

	/**
	 * Setting this list is optional.
	 * The entity names are used to manage event statistics.
	 * If there are no explicit entity names, all entities
	 * are combined for event processing.
	 * 
	 * @param operationName A non-null operation name.
	 * @param sourceEntityNames A non-null list of non-null source entity names.
	 * @param targetEntityNames A non-null list of non-null target entity names.
	 */
	public void setEntityNames(String operationName, List<String> sourceEntityNames, List<String> targetEntityNames);

	/**
	 * @param operationName A non-null operation name.
	 * @param sourceEntityName A non-null source entity name.
	 * @param targetEntityName A non-null target entity name.
	 * 
	 * @return The list of policy names for the given operation and entity names.
	 */
	public List<String> getPolicyNames(String operationName, String sourceEntityName, String targetEntityName);

	/**
	 * Setting this list is optional.
	 * The policy names are used to manage event statistics.
	 * If there are no explicit policy names, all policies
	 * associated with a given entity are combined for event processing.
	 * 
	 * @param operationName A non-null operation name.
	 * @param sourceEntityName A non-null source entity name.
	 * @param targetEntityName A non-null target entity name.
	 * @param policyNames A non-null list of non-null policy names.
	 */
	public void setPolicyNames(String operationName, String sourceEntityName, String targetEntityName, List<String> policyNames);

	/**
	 * This method registers a listener with this service.
	 * This method is a no-op if the listener is null.
	 * 
	 * @param listener A non-null instance of a listener.
	 */
	public void addStatisticsListener(StatisticsListener listener);

	/**
	 * This method removes a listener from this service.
	 * This method is a no-op if the listener is null.
	 * 
	 * @param listener A non-null instance of a listener.
	 */
	public void removeStatisticsListener(StatisticsListener listener);

	/**
	 * This method indicates that statistics will be collected
	 * for the service.  Listeners receive an event indicating
	 * the service is starting.
	 */
	public void startOfService();
	
	/**
	 * This method indicates the ending of a service.
	 * Listeners receive an event indicating the service has ended.
	 * 
	 * @param success A boolean value indicating the success or failure
	 * of the service.
	 */
	public void endOfService(boolean success);
	
	/**
	 * This method indicates the beginning of an operation.
	 * Listeners receive an event indicating the operation is starting.
	 * 
	 * @param operationName The name of the operation.
	 */
	public void startOfOperation(String operationName);
	
	/**
	 * This method indicates the ending of an operation.
	 * Listeners receive an event indicating the operation has ended.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param success A boolean value indicating the success or failure of the operation.
	 */
	public void endOfOperation(String operationName, boolean success);
	
	/**
	 * This method indicates the beginning of an operation
	 * for the given source and target entities.
	 * Listeners receive an event indicating the operation is starting.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 */
	public void startOfEntity(String operationName, String sourceEntityName, String targetEntityName);
	
	/**
	 * This method indicates that a number of records
	 * have been processed for an operation.
	 * Listeners receive an event if the service statistics
	 * exceed the configured thresholds.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 * @param count The number of records read.
	 */
	public void readRecords(String operationName, String sourceEntityName, String targetEntityName,	long count);
	
	/**
	 * This method indicates that a record has been processed.
	 * Listeners receive an event if the service statistics
	 * exceed the configured thresholds.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 */
	public void readRecord(String operationName, String sourceEntityName, String targetEntityName);
	
	/**
	 * This method indicates that a number of records have successfully 
	 * or unsuccessfully been written.
	 * Listeners receive an event if the service statistics
	 * exceed the configured thresholds.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 * @param successCount The number of records successfully written.
	 * @param errorCount The number of records not successfully written.
	 */
	public void wroteRecords(String operationName, String sourceEntityName, String targetEntityName, long successCount, long errorCount);
	
	/**
	 * This method indicates that a record was successfully or unsuccessfully written.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 * @param success An indicator of whether the record was successfully written.
	 */
	public void wroteRecord(String operationName, String sourceEntityName, String targetEntityName, boolean success);
	
	/**
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 * @param policyName A non-null policy name.
	 * @param successCount The number of successfully processed records.
	 * @param errorCount The number of non-successfully processed records.
	 */
	public void appliedPolicy(String operationName, String sourceEntityName, String targetEntityName, String policyName, long successCount, long errorCount);
	
	/**
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 * @param policyName A non-null policy name.
	 * @param success An indicator of whether the record was successfully processed.
	 */
	public void appliedPolicy(String operationName, String sourceEntityName, String targetEntityName, String policyName, boolean success);
	
	/**
	 * This method indicates the ending of the processing
	 * of the given source and target entities.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 * @param success An indicator of whether all records were successfully processed.
	 */
	public void endOfEntity(String operationName, String sourceEntityName, String targetEntityName, boolean success);
	
	/**
	 * @return true if a stop request has been received for this service, false otherwise.
	 */
	public boolean isStopRequestReceived();

	/**
	 * A boolean value indicating whether a stop request has been received
	 * for this service.
	 * 
	 * @param stopRequestedReceived A boolean value.
	 */
	public void setStopRequestReceived(boolean stopRequestedReceived);
}
