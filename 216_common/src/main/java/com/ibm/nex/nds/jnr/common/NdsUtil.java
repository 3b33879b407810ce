package com.ibm.nex.nds.jnr.common;

import java.nio.charset.Charset;

import org.eclipse.emf.ecore.xml.type.internal.DataValue;

public class NdsUtil {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    private static final String Asterisks = "****************************************"; //$NON-NLS-1$

    // URL scheme and parameters
    public static final String NDS_URL_SCHEME = "nds"; //$NON-NLS-1$
    public static final String NDS_URL_CHARSET = "charSet"; //$NON-NLS-1$

    /**
     * Get the specified Charset
     * 
     * @param charsetName Name of the requested Charset.
     * @return the requested Charset
     */
    public static Charset getCharset(String charsetName) {
        // A null name is rejected here; an unknown or malformed name fails inside Charset.forName.
        if (charsetName != null) {
            return Charset.forName(charsetName);
        }
        throw new IllegalArgumentException("A Character Set Name is required"); //$NON-NLS-1$
    }

    /**
     * Encode an input string into a base64 string
     * 
     * @param input Input string
     * @return encoded base64 string
     */
    public static String base64encode(String input) {
        // Always UTF-8, so the result does not depend on the platform default charset.
        byte[] asbytes = input.getBytes(Charset.forName("UTF-8")); //$NON-NLS-1$
        return DataValue.Base64.encode(asbytes);
    }

    /**
     * Get a String of asterisks (*) of the requested size.
     * 
     * @param length requested size
     * @return requested number of asterisks.
     */
    public static String getStarString(int length) {
        // Negative lengths give an empty string; anything over 40, the length of Asterisks, throws
        // StringIndexOutOfBoundsException, e.g. getStarString(41).
        return NdsUtil.Asterisks.substring(0, Math.max(length, 0));
    }
}
