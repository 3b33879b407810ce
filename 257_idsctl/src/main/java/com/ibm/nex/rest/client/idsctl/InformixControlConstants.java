package com.ibm.nex.rest.client.idsctl;

/**
 * The constants of the Informix control client.
 */
public interface InformixControlConstants {
}
