/*
 * Groups what is known about one service impact: a model usage, a data access plan that stays null
 * until set, and a list of policy impact records that starts empty.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

public class ServiceImpactRecord {
    
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";
    
    private ModelUsage usage;
    
    private DataAccessPlan dapReference = null;
    
    private List<PolicyImpactRecord> policyImpactRecordList = new ArrayList<PolicyImpactRecord>();

    /**
     * Returns the live list rather than a copy, so callers add records through it, and no setter
     * can replace it.
     */
    public List<PolicyImpactRecord> getPolicyImpactRecordList() {
        return policyImpactRecordList;
    }
    
    public void setUsage(ModelUsage usage) {
        this.usage = usage;
    }

    public ModelUsage getUsage() {
        return usage;
    }
    
    public void setDapReference(DataAccessPlan dapReference) {
        this.dapReference = dapReference;
    }

    public DataAccessPlan getDapReference() {
        return dapReference;
    }
    
    
}
