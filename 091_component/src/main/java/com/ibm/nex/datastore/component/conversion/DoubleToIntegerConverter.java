/*
 * Turns a boxed Double into a boxed Integer by truncation and passes null through; the class keeps
 * no per-instance state between calls.
 */
package com.ibm.nex.datastore.component.conversion;

public class DoubleToIntegerConverter implements Converter<Double, Integer> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/DoubleToIntegerConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new DoubleToIntegerConverter.
     */
    public DoubleToIntegerConverter() {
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
    public Integer convert(Double object) throws ConverterException {
        // A null input returns null instead of failing on unboxing.
        if (object == null) {
            return null;
        }

        // intValue drops the fraction toward zero: -2.7 gives -2. Values out of range clamp, so
        // 3e10 gives 2147483647, and NaN gives 0.
        return object.intValue();
    }

}
