/*
 * Narrows a boxed Double to a boxed Float and passes null through unchanged; the class keeps no
 * per-instance state, so one instance can be reused for every call.
 */
package com.ibm.nex.datastore.component.conversion;

public class DoubleToFloatConverter implements Converter<Double, Float> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/DoubleToFloatConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new DoubleToFloatConverter.
     */
    public DoubleToFloatConverter() {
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
    public Float convert(Double object) throws ConverterException {
        // A null input gives a null result rather than an exception, so absent values survive the
        // conversion.
        if (object == null) {
            return null;
        }

        // floatValue rounds to the nearest float. Magnitudes beyond the float range become
        // infinity (1e39 gives Float.POSITIVE_INFINITY), and NaN stays NaN.
        return object.floatValue();
    }

}
