package com.ibm.nex.rest.client.server.registration;

/**
 * The constants of the server registration client.
 */
public interface ServerRegistrationConstants {
}
