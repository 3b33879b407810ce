package com.ibm.nex.dsi.rest.resource.server.registration;

/**
 * The constants of the server registration resource.
 */
public interface ServerRegistrationResourceConstants {
}
