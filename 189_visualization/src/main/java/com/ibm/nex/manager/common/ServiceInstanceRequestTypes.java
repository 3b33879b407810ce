package com.ibm.nex.manager.common;

/**
 * The request types a service instance may run.
 */
public interface ServiceInstanceRequestTypes {
}
