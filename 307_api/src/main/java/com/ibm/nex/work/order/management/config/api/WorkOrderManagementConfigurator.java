package com.ibm.nex.work.order.management.config.api;

import com.ibm.nex.work.order.management.api.entity.State;

import java.util.List;

/**
 * The work order management configurator
 * 
 * 
 */
public interface WorkOrderManagementConfigurator {
    /**
     * Services are looked up by this exact string, so renaming the interface without changing this
     * constant leaves lookups using the old name.
     */
    String WO_CONFIGURATOR_SERVICE_ID = "com.ibm.nex.work.order.management.config.api.WorkOrderManagementConfigurator"; //$NON-NLS-1$

    /**
     * Get all the states based on workOrderTypeId
     * @param workOrderTypeId
     * @return the states
     * @throws WorkOrderConfigurationException
     */
    List<State> getAllStates(
            int workOrderTypeId)
        throws WorkOrderConfigurationException;
    
    /**
     * Marks a specific state transition configurable or un-configurable.
     * 
     * @param fromStateId
     * @param toStateId
     * @param configurable
     * @throws WorkOrderConfigurationException
     */
    void configureStateTransition(
            int fromStateId, 
            int toStateId,
            boolean configurable)
        throws WorkOrderConfigurationException;
    
    /**
     * Marks a specific state notification configurable or un-configurable.
     * 
     * @param stateId
     * @param notificationId
     * @param configurable
     * @throws WorkOrderConfigurationException
     */
    void configureStateNotification(
            int stateId,
            int notificationId,
            boolean configurable)
        throws WorkOrderConfigurationException;
}
