package com.ibm.nex.datatools.models.ui;

/**
 * IgnoreFlagsConstants provides values associated with ignore flags.
 * 
 */
public interface IgnoreFlagsConstants {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";
	
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.component/src/main/java/com/ibm/nex/datamask/IgnoreFlagsConstants.java,v 1.3 2008-07-28 17:29:15 builder Exp $"; //$NON-NLS-1$

    /**
     * ignore NULL input
     */
    public static final int IGNORE_NULL = 0x0001;

    /**
     * all-space input
     */
    public static final int IGNORE_SPACE = 0x0002;

    /**
     * zero-length input
     */
    public static final int IGNORE_ZEROLEN = 0x0004;

    /**
     * numeric input equal to zero
     */
    public static final int IGNORE_ZERO = 0x0008;

    /**
     * input does not match regex
     */
    public static final int IGNORE_REGEX = 0x0010;

    /**
     * last flag, include the number definition (0x10)
     */
    public static final int LAST_FLAG_VALUE = 0x0010;

    /**
     * max flag value (bitmap: 11111)
     */
    public static final int MAX_FLAG_VALUE = (LAST_FLAG_VALUE << 1) - 1;

}
