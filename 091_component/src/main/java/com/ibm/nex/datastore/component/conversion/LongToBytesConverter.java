/*
 * Encodes a boxed Long as eight bytes, most significant first; null gives null, and each call
 * builds a new array.
 */
package com.ibm.nex.datastore.component.conversion;

public class LongToBytesConverter implements Converter<Long, byte[]> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/LongToBytesConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new LongToBytesConverter.
     */
    public LongToBytesConverter() {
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
    public byte[] convert(Long object) throws ConverterException {
        // A null input returns null rather than an empty array.
        if (object == null) {
            return null;
        }

        byte[] bytes = new byte[8];

        long longBits = object.longValue();

        // From index 7 down to 0, each pass stores the low byte and then shifts right 8 bits,
        // giving big-endian order. For example, 1L yields seven zero bytes followed by 1, and 256L
        // ends with {1, 0}.
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) longBits;
            longBits >>>= 8;
        }

        return bytes;
    }

}
