/*
 * Converts a boxed Integer to a boxed Float and passes null through; the class keeps no
 * per-instance state.
 */
package com.ibm.nex.datastore.component.conversion;

public class IntegerToFloatConverter implements Converter<Integer, Float> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/IntegerToFloatConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new IntegerToFloatConverter.
     */
    public IntegerToFloatConverter() {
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
    public Float convert(Integer object) throws ConverterException {
        // A null input gives null, so absent values are kept.
        if (object == null) {
            return null;
        }

        // A float holds only 24 significant bits, so ints above 2^24 may round. For example,
        // 16777217 becomes 16777216.0f.
        return object.floatValue();
    }

}
