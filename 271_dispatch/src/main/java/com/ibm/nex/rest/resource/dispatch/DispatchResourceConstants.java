package com.ibm.nex.rest.resource.dispatch;

/**
 * The constants of the dispatch resource.
 */
public interface DispatchResourceConstants {
}
