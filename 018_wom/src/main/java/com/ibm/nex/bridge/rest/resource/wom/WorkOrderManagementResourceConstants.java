package com.ibm.nex.bridge.rest.resource.wom;

/**
 * The constants of the work order management resource.
 */
public interface WorkOrderManagementResourceConstants {
}
