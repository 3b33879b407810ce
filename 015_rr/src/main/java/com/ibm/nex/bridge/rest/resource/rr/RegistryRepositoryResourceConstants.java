package com.ibm.nex.bridge.rest.resource.rr;

/**
 * The constants of the registry repository resource.
 */
public interface RegistryRepositoryResourceConstants {
}
