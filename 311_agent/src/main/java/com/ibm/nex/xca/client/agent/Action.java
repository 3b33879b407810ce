package com.ibm.nex.xca.client.agent;

/**
 * The possible action values returned in an OptimRequestResult.
 *
 */
public enum Action {

    /**
     * Declaration order sets each constant's ordinal, so any code using ordinal() or values()
     * depends on this order.
     */
    STARTED,
    INCOMPLETE,
    REJECTED
}
