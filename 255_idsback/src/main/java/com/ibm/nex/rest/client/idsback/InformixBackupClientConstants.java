package com.ibm.nex.rest.client.idsback;

/**
 * The constants of the Informix backup client.
 */
public interface InformixBackupClientConstants {
}
