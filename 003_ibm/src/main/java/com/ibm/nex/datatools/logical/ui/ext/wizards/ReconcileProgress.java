/*
 * Collects what one reconciler produced: change records and impact records for affected
 * relationships. ReconcileProgressPage reads both lists live from each reconciler to count changes
 * by kind.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ImpactRecord;

import java.util.ArrayList;
import java.util.List;

public class ReconcileProgress {

	private List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();
	private List<ImpactRecord> impactedRelationships = new ArrayList<ImpactRecord>();

	/**
	 * @return the changeRecords
	 */
	public List<ChangeRecord> getChangeRecords() {
		return changeRecords;
	}

	/**
	 * @return the impactedRelationships
	 */
	public List<ImpactRecord> getImpactedRelationships() {
		return impactedRelationships;
	}

}
