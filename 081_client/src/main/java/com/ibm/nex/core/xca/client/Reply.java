package com.ibm.nex.core.xca.client;

/**
 * Enumeration of possible replies from a remote peer.
 */
public enum Reply {

    /**
     * A reply is chosen from service flag bits; only NORMAL and WARNING come with a payload.
     */
    NORMAL, ACCEPTED, AUTHORIZATION, WARNING, FAILED, MESSAGE_BAD;

}
