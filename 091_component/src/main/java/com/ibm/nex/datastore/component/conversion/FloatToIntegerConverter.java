/*
 * Truncates a boxed Float to a boxed Integer and passes null through; the class keeps no
 * per-instance state.
 */
package com.ibm.nex.datastore.component.conversion;

public class FloatToIntegerConverter implements Converter<Float, Integer> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/FloatToIntegerConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new FloatToIntegerConverter.
     */
    public FloatToIntegerConverter() {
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
    public Integer convert(Float object) throws ConverterException {
        // A null input returns null rather than failing.
        if (object == null) {
            return null;
        }

        // intValue discards the fraction toward zero: -3.9f gives -3. Values beyond the int range
        // clamp to Integer.MAX_VALUE or Integer.MIN_VALUE, and NaN gives 0.
        return object.intValue();
    }

}
