package com.ibm.nex.rest.resource.rr;

/**
 * The constants of the registry resource.
 */
public interface RegistryResourceConstants {
}
