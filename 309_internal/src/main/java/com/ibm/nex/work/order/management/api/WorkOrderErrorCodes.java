package com.ibm.nex.work.order.management.api;

/**
 * The message numbers (prefix IOQRT, 3800-3826) of the work order manager; the manager passes
 * them as literals.
 */
public interface WorkOrderErrorCodes {
}
