/*
 * Reconcile record with an action status, a fix-required flag, and the list of change records
 * behind the impact.
 */
package com.ibm.nex.model.rec;

import org.eclipse.emf.common.util.EList;

public interface ImpactRecord extends ReconcileRecord {
	
	ReconcileActionStatus getActonStatus();
	void setActonStatus(ReconcileActionStatus value);

	boolean isIsFixRequired();
	void setIsFixRequired(boolean value);

	EList<ChangeRecord> getChanges();
} // ImpactRecord
