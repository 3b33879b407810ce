package com.ibm.nex.rest.client.nds;

/**
 * The error codes of the NDS client.
 */
public interface HttpNdsClientErrorCodes {
}
