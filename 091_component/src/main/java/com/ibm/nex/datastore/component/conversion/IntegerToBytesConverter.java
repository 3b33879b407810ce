/*
 * Encodes a boxed Integer as four bytes, most significant first (two's complement); null gives
 * null, and each call returns a new array.
 */
package com.ibm.nex.datastore.component.conversion;

public class IntegerToBytesConverter implements Converter<Integer, byte[]> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/IntegerToBytesConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Creates a new IntegerToBytesConverter.
     */
    public IntegerToBytesConverter() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang
     * .Object)
     */
    @Override
    public byte[] convert(Integer object) throws ConverterException {
        // A null input returns null rather than an empty array.
        if (object == null) {
            return null;
        }

        byte[] bytes = new byte[4];

        int intBits = object.intValue();

        // Each pass stores the low byte at the current index from 3 down to 0, then shifts right 8
        // bits. For example, 258 yields {0, 0, 1, 2}, and -1 yields four 0xFF bytes.
        for (int i = 3; i >= 0; i--) {
            bytes[i] = (byte) intBits;
            intBits >>>= 8;
        }

        return bytes;
    }

}
