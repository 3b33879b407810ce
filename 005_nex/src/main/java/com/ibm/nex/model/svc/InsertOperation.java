package com.ibm.nex.model.svc;

/**
 * The model object InsertOperation of the svc model.
 */
public interface InsertOperation extends ServiceOperation {

	/**
	 * Primitive boolean, so it is never null.
	 */
	boolean isLockTables();

	void setLockTables(boolean value);

}
