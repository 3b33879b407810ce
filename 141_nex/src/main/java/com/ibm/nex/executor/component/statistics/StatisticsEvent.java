package com.ibm.nex.executor.component.statistics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries one service, operation or entity state change; the manager is the event source.
 */
public class StatisticsEvent extends EventObject implements Indexes {

	public static final String COPYRIGHT                      = "\ufffd Copyright Sample Works 2008, 2009";

	/**
	 * Event type codes; the constructors store any int without checking it against these.
	 */
	public static final int    TYPE_SERVICE_STARTED           = 1;
	public static final int    TYPE_SERVICE_ENDED             = 2;
	public static final int    TYPE_OPERATION_STARTED         = 3;
	public static final int    TYPE_OPERATION_ENDED           = 4;
	public static final int    TYPE_ENTITY_STARTED            = 5;
	public static final int    TYPE_ENTITY_ENDED              = 6;
	public static final int    TYPE_RECORDS_PROCESSED         = 7;
	
	private static final long serialVersionUID                = -922124041736196098L;

	/**
	 * An event type.
	 */
	private int type;

	/**
	 * The time (in milliseconds) when this event is sent.
	 */
	private long time;
	
	/**
	 * A boolean value indicating the success or failure of the service, operation, or source entity.
	 */
	private boolean success;
	
	/**
	 * The name of an operation.
	 */
	private String operationName;

	/**
	 * The name of a source entity.
	 */
	private String sourceEntityName;

	/**
	 * The name of a target entity.
	 */
	private String targetEntityName;

	/**
	 * A list of operation names.
	 */
	private List<String> operationNames;
	
	/**
	 * A list of source entity names.
	 */
	private List<String> sourceEntityNames;

	/**
	 * A list of target entity names.
	 */
	private List<String> targetEntityNames;

	/**
	 * The list of policy names for a specific operation/source entity/target entity.
	 */
	private List<String> policyNames;

	/**
	 * The read/success/error counts for the service.
	 */
	private long[] serviceCounts;

	/**
	 * The read/success/error counts for the operation.
	 */
	private long[] operationCounts;

	/**
	 * The read/success/error counts for the entity.
	 */
	private long[] entityCounts;

	/**
	 * The success/error counts per policy name.
	 */
	private Map<String, long[]> policyCounts;
	
	/**
	 * Create a new instance of this class.
	 * <ul>
	 * <li>The success flag is set to true.</li>
	 * <li>The operation, source and target entity names are null.</li>
	 * </ul>
	 * 
	 * @param statisticsManager A non-null StatisticsManager instance.
	 * @param type An event type.
	 * @param time The time in milliseconds when this event is sent.
	 */
	public StatisticsEvent(StatisticsManager statisticsManager, int type, 
			long time) {
		// Shorthand constructors all lead to the full constructor, defaulting success to true
		// unless given.
		this(statisticsManager, type, time, true, null, null, null);
	}

	/**
	 * Create a new instance of this class.
	 * <ul>
	 * <li>The operation, source and target entity names are null.</li>
	 * </ul>
	 * 
	 * @param statisticsManager A non-null StatisticsManager instance.
	 * @param type An event type.
	 * @param time The time in milliseconds when this event is sent.
	 * @param success A boolean value indicating the success or failure 
	 * of the service, operation, or source entity.
	 */
	public StatisticsEvent(StatisticsManager statisticsManager, int type, 
			long time, boolean success) {
		this(statisticsManager, type, time, success, null, null, null);
	}
	
	/**
	 * Create a new instance of this class.
	 * <ul>
	 * <li>The success flag is set to true.</li>
	 * <li>The source and target entity names are null.</li>
	 * </ul>
	 * 
	 * @param statisticsManager A non-null StatisticsManager instance.
	 * @param type An event type.
	 * @param time The time in milliseconds when this event is sent.
	 * @param operationName An optional non-null string.
	 */
	public StatisticsEvent(StatisticsManager statisticsManager, int type, 
			long time, String operationName) {
		this(statisticsManager, type, time, true, operationName, null, null);
	}

	/**
	 * Create a new instance of this class.
	 * <ul>
	 * <li>The source and target entity names are null.</li>
	 * </ul>
	 * 
	 * @param statisticsManager A non-null StatisticsManager instance.
	 * @param type An event type.
	 * @param time The time in milliseconds when this event is sent.
	 * @param success A boolean value indicating the success or failure 
	 * of the service, operation, or source entity.
	 * @param operationName An optional non-null string.
	 */
	public StatisticsEvent(StatisticsManager statisticsManager, int type, 
			long time, boolean success, String operationName) {
		this(statisticsManager, type, time, success, operationName, null, null);
	}
	
	/**
	 * Create a new instance of this class.
	 * <ul>
	 * <li>The success flag is set to true.</li>
	 * </ul>
	 * 
	 * @param statisticsManager A non-null StatisticsManager instance.
	 * @param type An event type.
	 * @param time The time in milliseconds when this event is sent.
	 * @param operationName An optional non-null string.
	 * @param sourceEntityName An optional non-null string.
	 * @param targetEntityName An optional non-null string.
	 */
	public StatisticsEvent(StatisticsManager statisticsManager, int type, 
			long time, String operationName, String sourceEntityName, 
			String targetEntityName) {
		this(statisticsManager, type, time, true, operationName, sourceEntityName, targetEntityName);
	}
	
	/**
	 * Create a new instance of this class.
	 * The argument values are not validated.
	 * 
	 * @param statisticsManager A non-null StatisticsManager instance.
	 * @param type An event type.
	 * @param time The time in milliseconds when this event is sent.
	 * @param success A boolean value indicating the success or failure 
	 * of the service, operation, or source entity.
	 * @param operationName An optional non-null string.
	 * @param sourceEntityName An optional non-null string.
	 * @param targetEntityName An optional non-null string.
	 */
	public StatisticsEvent(StatisticsManager statisticsManager, int type, 
			long time, boolean success, String operationName, String sourceEntityName, 
			String targetEntityName) {
		// EventObject rejects a null source, so a null manager throws IllegalArgumentException
		// here.
		super(statisticsManager);
		this.type = type;
		this.time = time;
		this.success = success;
		this.operationName = operationName;
		this.sourceEntityName = sourceEntityName;
		this.targetEntityName = targetEntityName;
	}
	
	/**
	 * @return The event type.
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return The time in milliseconds when this event was sent.
	 */
	public long getTime() {
		return time;
	}
	
	/**
	 * @return The success/failure boolean value.
	 */
	public boolean getSuccess() {
		return success;
	}
	
	/**
	 * @return An optional operation name.
	 */
	public String getOperationName() {
		return operationName;
	}

	/**
	 * @return An optional source entity name.
	 */
	public String getSourceEntityName() {
		return sourceEntityName;
	}

	/**
	 * @return An optional target entity name.
	 */
	public String getTargetEntityName() {
		return targetEntityName;
	}

	/**
	 * @return An optional list of operation names.
	 */
	public List<String> getOperationNames() {
		// Returns the stored list itself, so callers can change the event's contents.
		return operationNames;
	}

	/**
	 * @return A string of comma separated names in the operation list.
	 */
	public String getOperationNamesAsString() {
		return getNamesAsString(operationNames);
	}

	/**
	 * @param operationNames An optional collection of operation names; ignored if null or empty.
	 */
	public void setOperationNames(Collection<String> operationNames) {
		// Null or empty input leaves any earlier list as it was rather than clearing it.
		if (operationNames != null && !operationNames.isEmpty())
			this.operationNames = new ArrayList<String>(operationNames);
	}

	/**
	 * @return An optional list of source entity names.
	 */
	public List<String> getSourceEntityNames() {
		return sourceEntityNames;
	}

	/**
	 * @return A string of comma separated names in the source name list.
	 */
	public String getSourceEntityNamesAsString() {
		return getNamesAsString(sourceEntityNames);
	}

	/**
	 * @return An optional list of target entity names.
	 */
	public List<String> getTargetEntityNames() {
		return targetEntityNames;
	}

	/**
	 * @return A string of comma separated names in the target name list.
	 */
	public String getTargetEntityNamesAsString() {
		return getNamesAsString(targetEntityNames);
	}

	/**
	 * @param sourceEntityNames An optional list of source entity names; ignored if null or empty.
	 * @param targetEntityNames An optional list of target entity names; ignored if null or empty.
	 */
	public void setEntityNames(List<String> sourceEntityNames, List<String> targetEntityNames) {
		// Each list is handled on its own, so one can be set while the other stays null.
		if (sourceEntityNames != null && !sourceEntityNames.isEmpty())
			this.sourceEntityNames = new ArrayList<String>(sourceEntityNames);
		if (targetEntityNames != null && !targetEntityNames.isEmpty())
			this.targetEntityNames = new ArrayList<String>(targetEntityNames);
	}

	/**
	 * @return An optional list of policy names.
	 */
	public List<String> getPolicyNames() {
		return policyNames;
	}

	/**
	 * @return A string of comma separated names in the policy name list.
	 */
	public String getPolicyNamesAsString() {
		return getNamesAsString(policyNames);
	}

	/**
	 * @param policyNames An optional collection of policy names; ignored if null or empty.
	 */
	public void setPolicyNames(Collection<String> policyNames) {
		if (policyNames != null && !policyNames.isEmpty())
			this.policyNames = new ArrayList<String>(policyNames);
	}
	
	/**
	 * @return An array of count/success_count/error_count values for the service.
	 */
	public long[] getServiceCounts() {
		// The array itself is returned; null until setServiceCounts is called.
		return serviceCounts;
	}
	
	/**
	 * Set the service counts.
	 * 
	 * @param readCount An integer representing the count of records read.
	 * @param writeSuccessCount An integer representing the count of records successfully written.
	 * @param writeErrorCount An integer representing the count of records not successfully written.
	 */
	public void setServiceCounts(long readCount, long writeSuccessCount, long writeErrorCount) {
		// Index 0 is read, 1 write success, 2 write error.
		this.serviceCounts = new long[] { readCount, writeSuccessCount, writeErrorCount };
	}
	
	/**
	 * @return An array of count/success_count/error_count values for the operation.
	 */
	public long[] getOperationCounts() {
		// Null until setOperationCounts is called.
		return operationCounts;
	}
	
	/**
	 * Set the operation counts.
	 * 
	 * @param readCount An integer representing the count of records read.
	 * @param writeSuccessCount An integer representing the count of records successfully written.
	 * @param writeErrorCount An integer representing the count of records not successfully written.
	 */
	public void setOperationCounts(long readCount, long writeSuccessCount, long writeErrorCount) {
		this.operationCounts = new long[] { readCount, writeSuccessCount, writeErrorCount };
	}
	
	/**
	 * @return An array of count/success_count/error_count values for the entity.
	 */
	public long[] getEntityCounts() {
		// Null until setEntityCounts is called.
		return entityCounts;
	}
	
	/**
	 * Set the entity counts.
	 * 
	 * @param readCount An integer representing the count of records read.
	 * @param writeSuccessCount An integer representing the count of records successfully written.
	 * @param writeErrorCount An integer representing the count of records not successfully written.
	 */
	public void setEntityCounts(long readCount, long writeSuccessCount, long writeErrorCount) {
		this.entityCounts = new long[] { readCount, writeSuccessCount, writeErrorCount };
	}
	
	/**
	 * Set the success and error counts of the given policy.
	 * 
	 * @param policyName
	 * @param successCount
	 * @param errorCount
	 */
	public void setPolicyCounts(String policyName, long successCount, long errorCount) {
		// Allocate the map, if necessary.
		if (policyCounts == null)
			policyCounts = new HashMap<String, long[]>();
		// Save the policy counts.
		policyCounts.put(policyName, new long[] { successCount, errorCount });
	}
	
	/**
	 * @param policyName
	 * 
	 * @return The success/error counts of the given policy, or null if none were set.
	 */
	public long[] getPolicyCounts(String policyName) {
		// The map is created lazily, so no policy counts means null, not an empty result.
		if (policyCounts == null)
			return null;
		else
			return policyCounts.get(policyName);
	}

	/**
	 * Save a list of names as a comma separated list in a string.
	 * 
	 * @param names
	 * @return The comma separated names, or null if the list is null.
	 */
	private String getNamesAsString(List<String> names) {
		// Null stays null, but an empty list gives an empty string.
		if (names == null)
			return null;
		StringBuilder nameString = new StringBuilder();
		for (String name : names) {
			// Adds a comma only between names, e.g. [a, b] gives "a,b"; a name with its own comma
			// cannot be told apart afterwards.
			if (nameString.length() > 0)
				nameString.append(',');
			nameString.append(name);
		}
		return nameString.toString();
	}
}
