package com.ibm.nex.work.order.management.config.api;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * The work order configuration exception
 * 
 * 
 */
public class WorkOrderConfigurationException extends ErrorCodeException {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * Keep this value fixed so serialized instances stay readable across builds of this class.
     */
    private static final long serialVersionUID = -1083297796802573305L;

    /**
     * @param messageIdPrefix
     * @param messageIdNumber
     * @param arguments
     * @param cause
     */
    public WorkOrderConfigurationException(String messageIdPrefix,
            int messageIdNumber, String[] arguments, Throwable cause) {
        super(messageIdPrefix, messageIdNumber, arguments, cause);
    }

    /**
     * @param messageIdPrefix
     * @param messageIdNumber
     * @param arguments
     */
    public WorkOrderConfigurationException(String messageIdPrefix,
            int messageIdNumber, String[] arguments) {
        super(messageIdPrefix, messageIdNumber, arguments);
    }

    /**
     * @param messageIdPrefix
     * @param messageIdNumber
     * @param cause
     */
    public WorkOrderConfigurationException(String messageIdPrefix,
            int messageIdNumber, Throwable cause) {
        super(messageIdPrefix, messageIdNumber, cause);
    }

    /**
     * @param messageIdPrefix
     * @param messageIdNumber
     */
    public WorkOrderConfigurationException(String messageIdPrefix,
            int messageIdNumber) {
        super(messageIdPrefix, messageIdNumber);
    }
}
