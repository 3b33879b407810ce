package com.ibm.nex.work.order.management.config.api;

/**
 * The work order configuration constants
 * 
 * 
 */
public interface WorkOrderConfigurationConstants {
    String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
    
    /**
     * Active and inactive flags are single-character strings, so a flag check needs equals rather
     * than ==.
     */
    String ACTIVE = "Y"; //$NON-NLS-1$
    String INACTIVE = "N"; //$NON-NLS-1$
    String CONFIGURABLE = "Y"; //$NON-NLS-1$
}
