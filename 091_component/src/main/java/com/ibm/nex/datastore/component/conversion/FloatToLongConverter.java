/*
 * Truncates a boxed Float to a boxed Long and passes null through; the class keeps no per-instance
 * state.
 */
package com.ibm.nex.datastore.component.conversion;

public class FloatToLongConverter implements Converter<Float, Long> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/FloatToLongConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Creates a new FloatToLongConverter.
     */
    public FloatToLongConverter() {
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
    public Long convert(Float object) throws ConverterException {
        // A null input gives null, so missing values pass through.
        if (object == null) {
            return null;
        }

        // longValue drops the fraction toward zero: 7.8f gives 7. Values beyond the long range
        // clamp to the long limits, and NaN yields 0.
        return object.longValue();
    }

}
