/*
 * Builds a ServiceAccessPlanNode that wraps a ServiceAccessPlan under its IService parent, through
 * one shared INSTANCE whose private constructor keeps any other instance from being made.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node;

import com.ibm.nex.datatools.project.ui.svc.extensions.node.IService;
import com.ibm.nex.model.svc.ServiceAccessPlan;

public class ServiceAccessPlanFactory {
    
    public final static String COPYRIGHT = 
        "\ufffd Copyright Example Ltd. 2008, 2009";

    
    public final static ServiceAccessPlanFactory INSTANCE = 
        new ServiceAccessPlanFactory();
    
    private ServiceAccessPlanFactory(){}
    
    /**
     * Each call makes a new node and caches nothing, so two calls with the same plan give two
     * distinct nodes.
     */
    public ServiceAccessPlanNode makeSerivceAccessPlanNode(IService parent, 
        ServiceAccessPlan serviceAccessPlan) {
        ServiceAccessPlanNode planNode = new ServiceAccessPlanNode(parent, 
            serviceAccessPlan);
        return planNode;
    }

}
