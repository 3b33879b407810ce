/*
 * Widens a boxed Float to a boxed Double and passes null through; the class keeps no per-instance
 * state.
 */
package com.ibm.nex.datastore.component.conversion;

public class FloatToDoubleConverter implements Converter<Float, Double> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/FloatToDoubleConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new FloatToDoubleConverter.
     */
    public FloatToDoubleConverter() {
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
    public Double convert(Float object) throws ConverterException {
        // A null input gives null instead of an unboxing failure.
        if (object == null) {
            return null;
        }

        // Widening is exact but keeps the float's binary error, so 0.1f becomes
        // 0.10000000149011612 rather than 0.1. NaN and infinities carry over unchanged.
        return object.doubleValue();
    }

}
