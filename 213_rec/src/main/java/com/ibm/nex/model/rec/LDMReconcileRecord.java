/*
 * Reconcile record that is also an ObjectExtension, adding a double timestamp and a list of impact
 * records.
 */
package com.ibm.nex.model.rec;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.emf.common.util.EList;

public interface LDMReconcileRecord extends ReconcileRecord,
		ObjectExtension {
	
	double getTimestamp();
	void setTimestamp(double value);
	
	EList<ImpactRecord> getImpactRecords();
} // LDMReconcileRecord
