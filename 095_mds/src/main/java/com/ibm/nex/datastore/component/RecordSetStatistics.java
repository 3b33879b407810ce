package com.ibm.nex.datastore.component;

/**
 * Counts the records read and written while a record set is copied, and carries a stop request.
 */
public interface RecordSetStatistics {

	public long getReadCount();

	public long getWriteSuccessCount();

	public long getWriteErrorCount();

	public void readRecords(long count);

	/**
	 * The count adds to the success count when success is true, otherwise to the error count.
	 */
	public void wroteRecords(long count, boolean success);

	public boolean isStopRequestReceived();
}
