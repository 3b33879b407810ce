/*
 * Describes a z/OS insert from a source file and a control file, with a table map given by name or
 * as an object, commit and discard limits, table locking and delete-before-insert settings.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;

public interface InsertRequest extends AbstractZosRequest {

	String getSourceFileName();

	void setSourceFileName(String value);

	String getControlFileName();

	void setControlFileName(String value);

	InsertProcessMethod getInsertMethod();

	void setInsertMethod(InsertProcessMethod value);

	/**
	 * Held as a primitive int, so "not set" cannot be told apart from a numeric value.
	 */
	int getCommitFrequency();

	void setCommitFrequency(int value);

	String getTableMapName();

	void setTableMapName(String value);

	TableMap getTableMap();

	void setTableMap(TableMap value);

	int getDiscardRowLimit();

	void setDiscardRowLimit(int value);

	YesNoChoice getLockTables();

	void setLockTables(YesNoChoice value);

	YesNoChoice getDeleteBeforeInsertMethod();

	void setDeleteBeforeInsertMethod(YesNoChoice value);

	CommitDeleteMethod getCommitDeleteMethod();

	void setCommitDeleteMethod(CommitDeleteMethod value);

}
