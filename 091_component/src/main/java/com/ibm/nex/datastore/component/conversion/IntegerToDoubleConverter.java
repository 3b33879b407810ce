/*
 * Widens a boxed Integer to a boxed Double and passes null through; the class keeps no
 * per-instance state.
 */
package com.ibm.nex.datastore.component.conversion;

public class IntegerToDoubleConverter implements Converter<Integer, Double> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/IntegerToDoubleConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new IntegerToDoubleConverter.
     */
    public IntegerToDoubleConverter() {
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
    public Double convert(Integer object) throws ConverterException {
        // A null input returns null instead of failing on unboxing.
        if (object == null) {
            return null;
        }

        // Every int fits exactly in a double's 53-bit mantissa, so the value never changes:
        // Integer.MIN_VALUE becomes -2147483648.0 exactly.
        return object.doubleValue();
    }

}
