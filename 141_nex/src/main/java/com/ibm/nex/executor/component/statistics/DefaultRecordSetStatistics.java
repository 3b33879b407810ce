package com.ibm.nex.executor.component.statistics;

import com.ibm.nex.datastore.component.RecordSetStatistics;

/**
 * Provides the default implementation of RecordSetStatistics
 * interface.
 */
public class DefaultRecordSetStatistics implements RecordSetStatistics {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	// The statistics manager of this record set.
	private StatisticsManager statisticsManager;
	
	// The read count accumulator of this record set.
	private Accumulator readCount;
	
	// The successful write count accumulator of this record set.
	private Accumulator writeSuccessCount;
	
	// The unsuccessful write count accumulator of this record set.
	private Accumulator writeErrorCount;
	
	// The name of the operation.
	private String operationName;
	
	// The name of the source entity.
	private String sourceEntityName;
	
	// The name of the target entity.
	private String targetEntityName;

	/**
	 * Constructs a new <code>RecordSetStatistics</code> of the specifed 
	 * operation and entity relationship. The argument 'statisticsManager'
	 * represents the manager of this instance.
	 * @param statisticsManager The <code>StatisticsManager</code> of this instance.
	 * @param operationName The <code>String</code> name of the operation.
	 * @param sourceEntityName The <code>String</code> name of the source entity.
	 * @param targetEntityName The <code>String</code> name of the target entity.
	 */
	public DefaultRecordSetStatistics(StatisticsManager statisticsManager, String operationName, String sourceEntityName, String targetEntityName) {
		// All four arguments are checked up front, so the getters and the forwarding calls below
		// never see null.
		if (statisticsManager == null) throw new IllegalArgumentException("Thea argument 'statisticsManager' is null");
		if (operationName == null) throw new IllegalArgumentException("Thea argument 'operationName' is null");
		if (sourceEntityName == null) throw new IllegalArgumentException("Thea argument 'sourceEntityName' is null");
		if (targetEntityName == null) throw new IllegalArgumentException("Thea argument 'targetEntityName' is null");
		this.statisticsManager = statisticsManager;
		this.operationName = operationName;
		this.sourceEntityName = sourceEntityName;
		this.targetEntityName = targetEntityName;
		
		// create accumulators
		readCount = new Accumulator("readCount");  //$NON-NLS-1$
		writeSuccessCount = new Accumulator("writeSuccessCount");  //$NON-NLS-1$
		writeErrorCount = new Accumulator("writeErrorCount");  //$NON-NLS-1$
	}
	
	/**
	 * Returns the <code>StatisticsManager</code> of this <code>RecordSetStatistics</code>.
	 * @return The <code>StatisticsManager</code> of this <code>RecordSetStatistics</code>.
	 */
	public StatisticsManager getStatisticsManager() {
		return statisticsManager;
	}

	/**
	 * Returns the name of the operation.
	 * @return The name of the operation.
	 */
	public String getOperationName() {
		return operationName;
	}
	
	/**
	 * Returns the name of the source entity.
	 * @return The name of the source entity.
	 */
	public String getSourceEntityName() {
		return sourceEntityName;
	}

	/**
	 * Returns the name of the target entity.
	 * @return The name of the target entity.
	 */
	public String getTargetEntityName() {
		return targetEntityName;
	}

	/**
	 * Returns the number of records read from the source.
	 * @see com.ibm.nex.datastore.component.RecordSetStatistics#getReadCount()
	 */
	@Override
	public long getReadCount() {
		return readCount.getCount();
	}

	/**
	 * Returns the number of records written to the target.
	 * @return the number of records written to the target
	 */
	public long getWriteSuccessCount() {
		return writeSuccessCount.getCount();
	}

	/**
	 * Returns the number of records that were not written to the target.
	 * @return the number of records that were not written to the target
	 */
	public long getWriteErrorCount() {
		return writeErrorCount.getCount();
	}

	/**
	 * Calls 'readRecords' on the containing statistics manager and increments the cumulative read count.
	 * @see com.ibm.nex.datastore.component.RecordSetStatistics#readRecords(long)
	 */
	@Override
	public void readRecords(long count) {
		// The manager is informed before the local count is updated. If the manager throws, this
		// instance's read count stays unchanged.
		statisticsManager.readRecords(operationName, sourceEntityName, targetEntityName, count);
		// Counts below 1 leave the local total unchanged, whatever the manager does with the same
		// value.
		readCount.incrementCount(count);
	}

	/**
	 * Calls 'wroteRecords' on the containing statistics manager and increments the cumulative 
	 * write count or error count, depending on the value of 'success'.
	 * @see com.ibm.nex.datastore.component.RecordSetStatistics#wroteRecords(long, boolean)
	 */
	@Override
	public void wroteRecords(long count, boolean success) {
		// The manager takes separate success and error counts. Exactly one of them carries the
		// count, and the other is passed as 0.
		statisticsManager.wroteRecords(operationName, 
				sourceEntityName, targetEntityName, 
				success ? count : 0L, success ? 0L : count);
		// The same count goes to exactly one local accumulator, chosen by success, matching the
		// split sent to the manager.
		if (success) {
			writeSuccessCount.incrementCount(count);
		} else {
			writeErrorCount.incrementCount(count);
		}
	}

	/**
	 * Returns the stop request state of the containing statistics manager.
	 * @return the stop request state of the containing statistics manager
	 */
	@Override
	public boolean isStopRequestReceived() {
		return statisticsManager.isStopRequestReceived();
	}
}
