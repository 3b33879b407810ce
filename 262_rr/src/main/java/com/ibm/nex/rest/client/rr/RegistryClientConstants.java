package com.ibm.nex.rest.client.rr;

/**
 * The constants of the registry client.
 */
public interface RegistryClientConstants {
}
