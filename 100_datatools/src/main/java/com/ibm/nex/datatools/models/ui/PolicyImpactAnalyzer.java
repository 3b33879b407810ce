package com.ibm.nex.datatools.models.ui;

import com.ibm.nex.model.rec.ImpactRecord;
import com.ibm.nex.model.rec.ReconcileRecord;

import java.util.Map;
import java.util.Set;

/**
 * The <code>PolicyImpactAnalyzer</code> is used to analyze a set of
 * <code>Reconcile records</code> and generate an <code>ImpactRecord</code>.
 * 
 *
 */
public interface PolicyImpactAnalyzer {

	String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$
	
	/**
	 * Map values are sets of reconcile records, keyed by string; the result summarises them all as
	 * one impact record.
	 */
	ImpactRecord generateImpactRecord(final Map<String, Set<ReconcileRecord>> reconcileRecordsMap);
}
