/*
 * Native types a Member declares; BYTES, FLAG and TSTMP select special dump formats.
 */
package com.ibm.nex.core.xca.packet;

public enum NativeType {

    XES_CDT_BYTE,
    XES_CDT_BYTES,
    XES_CDT_INT,
    XES_CDT_SINT,
    XES_CDT_USINT,
    XES_CDT_LINT,
    XES_CDT_ULINT,
    XES_CDT_FLAG,
    XES_CDT_ENUM,
    XES_CDT_TSTMP,
}
