package com.ibm.nex.rest.client.filemeta;

/**
 * The constants of the file metadata client.
 */
public interface FileMetadataClientConstants {
}
