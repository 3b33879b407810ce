/*
 * Wraps a boxed Integer in a BigDecimal with scale zero and passes null through; the conversion is
 * exact, so it never fails for a non-null value.
 */
package com.ibm.nex.datastore.component.conversion;

import java.math.BigDecimal;

public class IntegerToBigDecimalConverter implements
        Converter<Integer, BigDecimal> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/IntegerToBigDecimalConverter.java,v 1.2 2008-09-25 11:19:25 devuser2 Exp $";

    /**
     * Create a new IntegerToBigDecimalConverter.
     */
    public IntegerToBigDecimalConverter() {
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
    public BigDecimal convert(Integer object) throws ConverterException {
        // The check matters because new BigDecimal(object) unboxes the Integer, and unboxing null
        // would throw NullPointerException.
        if (object == null) {
            return null;
        }

        // The int constructor keeps the value exactly with scale 0: 42 becomes 42 and -7 becomes
        // -7, with no fractional digits added.
        BigDecimal bigDecimal = new BigDecimal(object);

        return bigDecimal;
    }

}
