/*
 * Widens a boxed Integer to a boxed Long and passes null through; the class keeps no per-instance
 * state.
 */
package com.ibm.nex.datastore.component.conversion;

public class IntegerToLongConverter implements Converter<Integer, Long> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/IntegerToLongConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new IntegerToLongConverter.
     */
    public IntegerToLongConverter() {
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
    public Long convert(Integer object) throws ConverterException {
        // A null input returns null rather than throwing on unboxing.
        if (object == null) {
            return null;
        }

        // Widening keeps the value and sign exactly: -5 becomes -5L, and Integer.MAX_VALUE stays
        // 2147483647L.
        return object.longValue();
    }

}
