/*
 * Display styles for dump; DEFAULT defers to the member's native type.
 */
package com.ibm.nex.core.xca.packet;

public enum Format {

    DEFAULT,
    
    DECIMAL,
    
    TSTMP,
    
    HEXADECIMAL,
    
    HEXDUMP,
}
