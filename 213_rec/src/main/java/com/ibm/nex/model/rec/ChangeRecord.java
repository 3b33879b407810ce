/*
 * Reconcile record that carries a ChangeType, read and set through its accessors.
 */
package com.ibm.nex.model.rec;

public interface ChangeRecord extends ReconcileRecord {
	
	ChangeType getChangeType();
	void setChangeType(ChangeType changeType);
	
} // ChangeRecord
