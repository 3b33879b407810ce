/*
 * Holds one data access plan for display, together with a list of policies and a
 * selection-impacted flag that callers fill in after construction.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to model an impacted Data Access Plan table item
 */
public class ImpactedDapTableItem {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	private DataAccessPlan dap;
	private List<Policy> privacyPolicyList; 
	
	private boolean selectionImpacted;
	
	public ImpactedDapTableItem(DataAccessPlan dap) {
		// The list starts empty and the flag false, so a new item reports no policies and no
		// impact until callers set them.
		privacyPolicyList = new ArrayList<Policy>();
		selectionImpacted = false;
		setDap(dap);
	}
	
	/**
	 * Returns the stored list itself, so a caller's additions change this item's contents.
	 */
	public List<Policy> getPrivacyPolicyList() {
		return privacyPolicyList;
	}
	
	public void setSelectionImpacted(boolean selectionImpacted) {
		this.selectionImpacted = selectionImpacted;
	}

	public boolean isSelectionImpacted() {
		return selectionImpacted;
	}

	public void setDap(DataAccessPlan dap) {
		this.dap = dap;
	}

	public DataAccessPlan getDap() {
		return dap;
	}	
}
