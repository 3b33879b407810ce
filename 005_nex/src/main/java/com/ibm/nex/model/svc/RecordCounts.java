/*
 * Read, write-success and write-error counts with start and end times and a success flag. The
 * service, operation and entity count types all extend this type.
 */
package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object RecordCounts of the svc model.
 */
public interface RecordCounts extends EObject {

	long getReadCount();

	void setReadCount(long value);

	long getWriteSuccessCount();

	void setWriteSuccessCount(long value);

	long getWriteErrorCount();

	void setWriteErrorCount(long value);

	long getStartTime();

	void setStartTime(long value);

	long getEndTime();

	void setEndTime(long value);

	boolean isSuccess();

	void setSuccess(boolean value);

}
