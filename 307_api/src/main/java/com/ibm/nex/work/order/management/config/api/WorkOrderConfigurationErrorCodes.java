/*
 * Declares five consecutive integer error codes, 3820 through 3824, as interface constants, so any
 * class implementing or referencing this interface can use them.
 */
package com.ibm.nex.work.order.management.config.api;

/**
 * The work order configuration error codes
 * 
 *
 */
public interface WorkOrderConfigurationErrorCodes {
    String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    int USER_EMAIL_ASSIGN_FAILED = 3820;
    int STATE_NOTIFY_CONFIG_FAILED = 3821;
    int STATE_TRANSITION_CONFIG_FAILED = 3822;
    int NON_CONFIGURABLE_STATE_ERROR = 3823;
    int STATE_WORK_ORDER_CONFIG_ERROR = 3824;
}
