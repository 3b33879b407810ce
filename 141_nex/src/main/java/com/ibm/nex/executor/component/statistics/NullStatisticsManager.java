package com.ibm.nex.executor.component.statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * A no-op implementation of the StatisticsManager interface.
 * The stored count and time thresholds are no-ops.
 * <ul>
 * <li>getCountThreshold will return the value 1000</li>
 * <li>setCountThreshold will verify that the argument is not negative</li>
 * <li>getTimeThreshold will return the value 0</li>
 * <li>setTimeThreshold will verify that the argument is not negative</li>
 * </ul>
 * All listeners registered with this manager will ignore all events.
 * Method arguments will be validated for non-null values.
 * A StatisticsListener receiving an event will not be notified, and
 * no exception will be thrown.
 * 
 * @see StatisticsEvent, StatisticsListener
 */
public class NullStatisticsManager implements StatisticsManager {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Works 2008, 2009";
	
	/**
	 * @return 1000
	 */
	@Override
	public long getCountThreshold() {
		// This value is a literal, not DEFAULT_COUNT_THRESHOLD, so changing the interface constant
		// does not change what this class reports.
		return 1000;  // default number of records before processing a statistics event.
	}

	/**
	 * Verify that the argument is not negative.
	 * 
	 * @param countThreshold A non-negative integer.
	 */
	@Override
	public void setCountThreshold(long countThreshold) {
		// The value is checked but never stored, so a later getCountThreshold still returns 1000
		// whatever was set.
		if (countThreshold < 0)
			throw new IllegalArgumentException(
					"The argument 'countThreshold' is negative");
	}

	/**
	 * @return 0
	 */
	@Override
	public long getTimeThreshold() {
		// Zero here differs from DEFAULT_TIME_THRESHOLD (5000), so callers reading both managers
		// see different defaults.
		return 0;
	}

	/**
	 * Verify that the argument is not negative.
	 * 
	 * @param timeThreshold A non-negative integer.
	 */
	@Override
	public void setTimeThreshold(long timeThreshold) {
		// Only the sign is checked; the value is discarded and getTimeThreshold keeps returning 0.
		if (timeThreshold < 0)
			throw new IllegalArgumentException(
					"The argument 'timeThreshold' is negative");
	}

	/**
	 * @return An empty list.
	 */
	@Override
	public List<String> getOperationNames() {
		// A fresh list on each call, so a caller that modifies it affects nothing here or in later
		// calls.
		return new ArrayList<String>();
	}
	
	/**
	 * A no-op.
	 * 
	 * @param operationNames
	 */
	@Override
	public void setOperationNames(List<String> operationNames) {
		// No statistics are sent to listeners
	}
	
	/**
	 * @param operationName A non-null operation name.
	 * 
	 * @return An empty list.
	 */
	@Override
	public List<String> getSourceEntityNames(String operationName) {
		// Null is rejected even though nothing is stored, so callers fail the same way they would
		// with a real manager.
		if (operationName == null)
			throw new IllegalArgumentException(
					"The argument 'operationName' is null");
		// Always empty because setEntityNames keeps no names.
		return new ArrayList<String>();
	}
	
	/**
	 * @param operationName A non-null operation name.
	 * 
	 * @return An empty list.
	 */
	@Override
	public List<String> getTargetEntityNames(String operationName) {
		// Same null rule as getSourceEntityNames.
		if (operationName == null)
			throw new IllegalArgumentException(
					"The argument 'operationName' is null");
		// Always empty; entity names passed to setEntityNames are not kept.
		return new ArrayList<String>();
	}
	
	/**
	 * A no-op.
	 * 
	 * @param operationName A non-null operation name.
	 * @param sourceEntityNames A list of non-null source entity names.
	 * @param targetEntityNames A list of non-null target entity names.
	 */
	@Override
	public void setEntityNames(String operationName, List<String> sourceEntityNames, List<String> targetEntityNames) {
		// Only the operation name is checked; null entity lists are accepted and ignored.
		if (operationName == null)
			throw new IllegalArgumentException(
					"The argument 'operationName' is null");
	}
	
	/**
	 * @param operationName A non-null operation name.
	 * @param sourceEntityName A non-null source entity name.
	 * @param targetEntityName A non-null target entity name.
	 * 
	 * @return An empty list.
	 */
	@Override
	public List<String> getPolicyNames(String operationName, String sourceEntityName, String targetEntityName) {
		// All three names are checked in order, so the exception names the first null argument.
		if (operationName == null)
			throw new IllegalArgumentException(
					"The argument 'operationName' is null");
		// Checked only after operationName is known to be non-null.
		if (sourceEntityName == null)
			throw new IllegalArgumentException(
					"The argument 'sourceEntityName' is null");
		// A null target is rejected before the empty list is returned.
		if (targetEntityName == null)
			throw new IllegalArgumentException(
					"The argument 'targetEntityName' is null");
		// Always empty; setPolicyNames keeps nothing.
		return new ArrayList<String>();
	}
	
	/**
	 * A no-op.
	 * 
	 * @param operationName A non-null operation name.
	 * @param sourceEntityName A non-null source entity name.
	 * @param targetEntityName A non-null target entity name.
	 * @param policyNames A non-null list of policy names.
	 */
	@Override
	public void setPolicyNames(String operationName, String sourceEntityName, String targetEntityName, List<String> policyNames) {
		// The policy list itself is not checked, so a null list is accepted.
		if (operationName == null)
			throw new IllegalArgumentException(
					"The argument 'operationName' is null");
		// Checked after operationName, matching the order in getPolicyNames.
		if (sourceEntityName == null)
			throw new IllegalArgumentException(
					"The argument 'sourceEntityName' is null");
		// Last of the three name checks; nothing follows because no state is kept.
		if (targetEntityName == null)
			throw new IllegalArgumentException(
		"The argument 'targetEntityName' is null");
	}
	
	/**
	 * A no-op.
	 * 
	 * @param listener An event listener.
	 */
	@Override
	public void addStatisticsListener(StatisticsListener listener) {
	}

	/**
	 * A no-op.
	 * 
	 * @param listener An event listener.
	 */
	@Override
	public void removeStatisticsListener(StatisticsListener listener) {
	}

	/**
	 * A no-op.
	 */
	@Override
	public void startOfService() {
	}

	/**
	 * A no-op.
	 * 
	 * @param success A boolean value indicating whether the service was successful.
	 */
	@Override
	public void endOfService(boolean success) {
	}

	/**
	 * A no-op.
	 * 
	 * @param operationName The non-null name of an operation.
	 */
	@Override
	public void startOfOperation(String operationName) {
		// Null is rejected even though no event is fired, keeping argument rules the same as a
		// real manager.
		if (operationName == null)
			throw new IllegalArgumentException(
					"The argument 'operationName' is null");
	}

	/**
	 * A no-op.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param success A boolean value indicating whether the operation was successful.
	 */
	@Override
	public void endOfOperation(String operationName, boolean success) {
		// The success flag is ignored; only the name is checked.
		if (operationName == null)
			throw new IllegalArgumentException(
		"The argument 'operationName' is null");
	}

	/**
	 * A no-op.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 */
	@Override
	public void startOfEntity(String operationName, String sourceEntityName, String targetEntityName) {
		// Unlike the interface wording, both entity names are required to be non-null here.
		if (operationName == null)
			throw new IllegalArgumentException(
		"The argument 'operationName' is null");
		// Checked after operationName, so a call with both null reports operationName.
		if (sourceEntityName == null)
			throw new IllegalArgumentException(
		"The argument 'sourceEntityName' is null");
		// Last check before returning without any effect.
		if (targetEntityName == null)
			throw new IllegalArgumentException(
		"The argument 'targetEntityName' is null");
	}

	/**
	 * A no-op.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 * @param count The number of records read.
	 */
	@Override
	public void readRecords(String operationName, String sourceEntityName, String targetEntityName,	long count) {
		// The count is not checked, so zero or negative counts pass silently.
		if (operationName == null)
			throw new IllegalArgumentException(
		"The argument 'operationName' is null");
		// Same order of checks as the other entity methods.
		if (sourceEntityName == null)
			throw new IllegalArgumentException(
		"The argument 'sourceEntityName' is null");
		// No statistics are kept, so nothing is done after validation.
		if (targetEntityName == null)
			throw new IllegalArgumentException(
		"The argument 'targetEntityName' is null");
	}

	/**
	 * A no-op.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 */
	@Override
	public void readRecord(String operationName, String sourceEntityName, String targetEntityName) {
		// Delegates with a count of 1 so the null checks are shared with readRecords.
		readRecords(operationName, sourceEntityName, targetEntityName, 1);
	}

	/**
	 * A no-op.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 * @param successCount The number of records successfully processed.
	 * @param errorCount The number of records failing to be processed.
	 */
	@Override
	public void wroteRecords(String operationName, String sourceEntityName, String targetEntityName, long successCount, long errorCount) {
		// Neither count is checked, so negative values are accepted.
		if (operationName == null)
			throw new IllegalArgumentException(
		"The argument 'operationName' is null");
		// Checked after operationName.
		if (sourceEntityName == null)
			throw new IllegalArgumentException(
		"The argument 'sourceEntityName' is null");
		// Validation is the only effect of this method.
		if (targetEntityName == null)
			throw new IllegalArgumentException(
		"The argument 'targetEntityName' is null");
	}

	/**
	 * A no-op.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 * @param success An indicator of whether the record was successfully written.
	 */
	@Override
	public void wroteRecord(String operationName, String sourceEntityName, String targetEntityName, boolean success) {
		// A success maps to counts (1, 0), a failure to (0, 1), so one record is always counted
		// exactly once.
		wroteRecords(operationName, sourceEntityName, targetEntityName, success ? 1 : 0, success ? 0 : 1);
	}

	/**
	 * A no-op.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 * @param policyName A non-null policy name.
	 * @param successCount The number of successfully processed records.
	 * @param errorCount The number of non-successfully processed records.
	 */
	@Override
	public void appliedPolicy(String operationName, String sourceEntityName, String targetEntityName, String policyName, long successCount, long errorCount) {
		// The counts are not checked; only the four names are.
		if (operationName == null)
			throw new IllegalArgumentException(
		"The argument 'operationName' is null");
		// Checked after operationName.
		if (sourceEntityName == null)
			throw new IllegalArgumentException(
		"The argument 'sourceEntityName' is null");
		// Checked after sourceEntityName.
		if (targetEntityName == null)
			throw new IllegalArgumentException(
		"The argument 'targetEntityName' is null");
		// The policy name is checked last, so it is reported only when all entity names are
		// present.
		if (policyName == null)
			throw new IllegalArgumentException(
		"The argument 'policyName' is null");
	}

	/**
	 * A no-op.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 * @param policyName A non-null policy name.
	 * @param success An indicator of whether the record was successfully processed.
	 */
	@Override
	public void appliedPolicy(String operationName, String sourceEntityName, String targetEntityName, String policyName, boolean success) {
		// Same 1/0 mapping as wroteRecord, reusing the count overload's null checks.
		appliedPolicy(operationName, sourceEntityName, targetEntityName, policyName, success ? 1 : 0, success ? 0 : 1);
	}

	/**
	 * A no-op.
	 * 
	 * @param operationName The non-null name of an operation.
	 * @param sourceEntityName An entity associated with this operation.
	 * @param targetEntityName An entity associated with this operation.
	 * @param success An indicator of whether all records were successfully processed.
	 */
	@Override
	public void endOfEntity(String operationName, String sourceEntityName, String targetEntityName, boolean success) {
		// The success flag is ignored; only the three names are checked.
		if (operationName == null)
			throw new IllegalArgumentException(
		"The argument 'operationName' is null");
		// Checked after operationName.
		if (sourceEntityName == null)
			throw new IllegalArgumentException(
		"The argument 'sourceEntityName' is null");
		// Last check; no state changes.
		if (targetEntityName == null)
			throw new IllegalArgumentException(
		"The argument 'targetEntityName' is null");
	}

	/**
	 * @return false
	 */
	@Override
	public boolean isStopRequestReceived() {
		// Always false because setStopRequestReceived stores nothing.
		return false;
	}

	/**
	 * A no-op.
	 * 
	 * @param stopRequestedReceived A boolean value.
	 */
	@Override
	public void setStopRequestReceived(boolean stopRequestedReceived) {
	}


}
