/*
 * Merges the reconcile records in every set of the map into one newly created ImpactRecord,
 * ignoring the map keys. Nested impact records go to its records list, change records go to its
 * changes list, and any other record type is left out. An empty map gives an empty ImpactRecord.
 */
package com.ibm.nex.datatools.models.ui;

import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ImpactRecord;
import com.ibm.nex.model.rec.RecFactory;
import com.ibm.nex.model.rec.ReconcileRecord;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Default implementation of <code>PolicyImpactAnalyzer</code>. Default
 * implementation simply groups all the child records and combines them in a
 * single {@link ImpactRecord}.
 * 
 */
public class DefaultPolicyImpactAnalyzer implements PolicyImpactAnalyzer {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	/**
	 * @see com.ibm.nex.datatools.models.ui.PolicyImpactAnalyzer#generateImpactRecord(java.util.Map)
	 */
	@Override
	public ImpactRecord generateImpactRecord(Map<String, Set<ReconcileRecord>> changeMap) {
		ImpactRecord impactRecord = RecFactory.eINSTANCE.createImpactRecord();
		Collection<Set<ReconcileRecord>> values = changeMap.values();

		// Records are added in the iteration order of the map and then of each set.
		for (Set<ReconcileRecord> reconcileRecordSet : changeMap.values()) {
			for (ReconcileRecord reconcileRecord : reconcileRecordSet) {

				// The ImpactRecord test comes first, so a record matching both types is placed
				// only in records.
				if (reconcileRecord instanceof ImpactRecord) {
					impactRecord.getRecords().add(reconcileRecord);
				} else if (reconcileRecord instanceof ChangeRecord) {
					impactRecord.getChanges().add((ChangeRecord) reconcileRecord);
				}
			}
		}

		return impactRecord;
	}

}
