/*
 * Holds the shared state of the reconcile wizard: the model being reconciled, the datasource
 * package maps to reconcile, and the maps that reconciling and impact generation fill in. Each
 * collection is created with the context and returned live by its getter, so pages clear and fill
 * them in place rather than replacing them. ReconcileProgressPage clears the change, path and
 * relationship maps each time it is shown, and refills the DAP and service impact maps after the
 * last reconciler finishes.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.Relationship;
import com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reconcile wizard information model.
 */
public class ReconcileLDMWizardContext extends BaseLDMWizardContext {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	private Package reconcileModel;
	private List<DatasourcePackageMap<?>> packageMaps = new ArrayList<DatasourcePackageMap<?>>(); 
	private Map<Package, ChangeRecord> schemaChangeRecordMap = new HashMap<Package, ChangeRecord>();
	private Map<String, Object> pathObjectMap = new HashMap<String, Object>();
	private Map<String, Relationship> pathRelMap = new HashMap<String, Relationship>(); 
	private Map physicalToLogical = new HashMap();
	/**
	 * Change records grouped under a string path key; impact record generation runs only when this
	 * bucket is non-empty.
	 */
	private Map<String, Set<ChangeRecord>> pathChangeRecordBucket = new HashMap<String, Set<ChangeRecord>>();
	/**
	 * Filled from the impact generator after the last reconciler finishes; its size is the
	 * impacted DAP count shown in the progress table.
	 */
	private Map<DataAccessPlan, List<PolicyImpactRecord>> dapPolicyImpactRecordMap = new HashMap<DataAccessPlan, List<PolicyImpactRecord>>();
	private Map<String, ServiceImpactRecord> svcServiceImpactRecordMap = new HashMap<String, ServiceImpactRecord>();
	
	/**
	 * Get reconcile model.
	 */
	public Package getReconcileModel() {
		return reconcileModel;
	}
	
	/**
	 * Set reconcile model.
	 * @param reconcileModel reconcile model.
	 */
	public void setReconcileModel(Package reconcileModel) {
		this.reconcileModel = reconcileModel;
	}

	/**
	 * @return the packageMaps
	 */
	public List<DatasourcePackageMap<?>> getPackageMaps() {
		return packageMaps;
	}

	public Map<Package, ChangeRecord> getSchemaChangeRecordMap() {
		return schemaChangeRecordMap;
	}

	public Map<String, Set<ChangeRecord>> getPathChangeRecordBucket() {
		return pathChangeRecordBucket;
	}

	public Map<DataAccessPlan, List<PolicyImpactRecord>> getDapPolicyImpactRecordMap() {
		return dapPolicyImpactRecordMap;
	}

	public Map<String, ServiceImpactRecord> getSvcServiceImpactRecordMap() {
		return svcServiceImpactRecordMap;
	}

	public Map<String, Object> getPathObjectMap() {
		return pathObjectMap;
	}
	
	public Map getPhysicalToLogical() {
		return physicalToLogical;
	}
	
	public Map<String, Relationship> getPathRelMap() {
		return pathRelMap;
	}
}
