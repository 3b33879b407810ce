/*
 * Holds one service path with display properties: whether its map is affected, a count of impacted
 * policies and a ModelUsage value, each a plain field read and written through its accessor pair.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

/**
 * Data structure representing a Service and map properties
 */
public class ImpactedSvcTableItem {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	private String svcPath;

	private boolean mapAffected;
	private int numPolicyImpacted;
	private ModelUsage modelUsage;
	
	public ImpactedSvcTableItem(String svcPath) {
		// A new item reports an unaffected map and zero impacted policies, while modelUsage stays
		// null until setModelUsage is called.
		mapAffected = false;
		numPolicyImpacted = 0;
		this.svcPath = svcPath;
	}
	
	public void setSvcPath(String svcPath) {
		this.svcPath = svcPath;
	}
	
	public String getSvcPath() {
		return svcPath;
	}
	
	public void setMapAffected(boolean mapAffected) {
		this.mapAffected = mapAffected;
	}

	public boolean isMapAffected() {
		return mapAffected;
	}
	
	public void setModelUsage(ModelUsage modelUsage) {
		this.modelUsage = modelUsage;
	}

	public ModelUsage getModelUsage() {
		return modelUsage;
	}
	
	/**
	 * No range check is done, so any int, even a negative one, is stored as given.
	 */
	public void setNumPolicyImpacted(int policyImpacted) {
		this.numPolicyImpacted = policyImpacted;
	}

	public int getNumPolicyImpacted() {
		return numPolicyImpacted;
	}	
}
