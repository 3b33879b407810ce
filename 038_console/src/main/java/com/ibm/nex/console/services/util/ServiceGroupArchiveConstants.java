package com.ibm.nex.console.services.util;

/**
 * Constants of service group archives; the manifest attribute names ("Service-Group-Name",
 * "Service-Group-Version", "List-Of-Services") are spelled out where they are read.
 */
public interface ServiceGroupArchiveConstants {
}
