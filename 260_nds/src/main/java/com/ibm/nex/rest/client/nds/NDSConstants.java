package com.ibm.nex.rest.client.nds;

/**
 * The constants of the NDS client.
 */
public interface NDSConstants {
}
