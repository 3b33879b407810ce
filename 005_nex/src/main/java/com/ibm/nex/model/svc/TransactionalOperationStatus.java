package com.ibm.nex.model.svc;

/**
 * The model object TransactionalOperationStatus of the svc model.
 */
public interface TransactionalOperationStatus extends ServiceOperationStatus {

	/**
	 * The counts are primitive longs, so they can never be null.
	 */
	long getRecordsRead();

	void setRecordsRead(long value);

	long getRecordsCommitted();

	void setRecordsCommitted(long value);

	long getDataStoreErrors();

	void setDataStoreErrors(long value);

}
