/*
 * Truncates a boxed Double to a boxed Long and passes null through; the class keeps no
 * per-instance state, so calls are independent.
 */
package com.ibm.nex.datastore.component.conversion;

public class DoubleToLongConverter implements Converter<Double, Long> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/DoubleToLongConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Creates a new DoubleToLongConverter.
     */
    public DoubleToLongConverter() {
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
    public Long convert(Double object) throws ConverterException {
        // A null input gives null, so missing values are kept rather than rejected.
        if (object == null) {
            return null;
        }

        // longValue drops the fraction toward zero: 9.99 gives 9. Values beyond the long range
        // clamp to Long.MAX_VALUE or Long.MIN_VALUE, and NaN gives 0.
        return object.longValue();
    }

}
