/*
 * Encodes a boxed Float as its four IEEE 754 bytes, most significant byte first; null gives null,
 * and each call builds a new array.
 */
package com.ibm.nex.datastore.component.conversion;

public class FloatToBytesConverter implements Converter<Float, byte[]> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/FloatToBytesConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new FloatToBytesConverter.
     */
    public FloatToBytesConverter() {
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
    public byte[] convert(Float object) throws ConverterException {
        // A null input returns null rather than an empty array.
        if (object == null) {
            return null;
        }

        byte[] bytes = new byte[4];

        // floatToIntBits maps every NaN to one canonical pattern, so distinct NaN payloads encode
        // identically.
        int intBits = Float.floatToIntBits(object);

        // The loop fills from index 3 down, each time taking the low byte and shifting right 8
        // bits, which gives big-endian order. For example, 1.0f has bits 0x3F800000 and yields
        // {0x3F, 0x80, 0x00, 0x00}.
        for (int i = 3; i >= 0; i--) {
            bytes[i] = (byte) intBits;
            intBits >>>= 8;
        }

        return bytes;
    }

}
