package com.ibm.nex.rest.client.dispatch;

/**
 * The constants of the dispatch client.
 */
public interface DispatchClientConstants {
}
