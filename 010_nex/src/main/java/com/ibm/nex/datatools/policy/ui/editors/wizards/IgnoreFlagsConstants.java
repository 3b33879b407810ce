/*
 * Bit flags naming kinds of values to ignore; each is a distinct power of two, so the flags
 * combine with bitwise OR.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

public interface IgnoreFlagsConstants {

    String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

    String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.component/src/main/java/com/ibm/nex/datamask/IgnoreFlagsConstants.java,v 1.3 2008-07-28 17:29:15 devuser Exp $";

    int IGNORE_NULL = 1;

    int IGNORE_SPACE = 2;

    int IGNORE_ZEROLEN = 4;

    int IGNORE_ZERO = 8;

    int IGNORE_REGEX = 16;

    /**
     * 0x10 is 16, the same value as IGNORE_REGEX, the highest flag.
     */
    int LAST_FLAG_VALUE = 0x00000010;

    /**
     * 0x1F is 31, which is all five flags ORed together (1+2+4+8+16).
     */
    int MAX_FLAG_VALUE = 0x0000001F;
}
