package com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node;

import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.nex.model.svc.DataAccessPlan;

/**
 * Factory for the project explorer nodes of data access plans.
 */
public class DataAccessPlanFactory {
    public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";
    /**
     * This class is intended to be used as a static instance
     */
    public final static DataAccessPlanFactory INSTANCE = new DataAccessPlanFactory();
    
    /**
     * Private so that INSTANCE is the only instance.
     */
    private DataAccessPlanFactory() {
        super();
    }

    /**
     * Each call creates a new node; equal arguments do not return a shared node.
     */
    public DataAccessPlanNode makeDataAccessPlanNode(IFolderNode folderNode, DataAccessPlan dataAccessPlan) {
    	return new DataAccessPlanNode(folderNode, dataAccessPlan);
    }
}
