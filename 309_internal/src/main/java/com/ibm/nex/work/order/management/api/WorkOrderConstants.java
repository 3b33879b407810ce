package com.ibm.nex.work.order.management.api;

/**
 * Constants of the work order manager.
 */
public interface WorkOrderConstants {
}
