/*
 * Converts a boxed Float to a BigDecimal holding the float's exact binary value. Null passes
 * through, and NaN or infinity is reported as a ConverterException.
 */
package com.ibm.nex.datastore.component.conversion;

import java.math.BigDecimal;

public class FloatToBigDecimalConverter implements Converter<Float, BigDecimal> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/FloatToBigDecimalConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new FloatToBigDecimalConverter.
     */
    public FloatToBigDecimalConverter() {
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
    public BigDecimal convert(Float object) throws ConverterException {
        // A null input returns null before any BigDecimal is built.
        if (object == null) {
            return null;
        }

        try {
            // The float is widened to double and taken exactly, not as its shortest decimal text:
            // 0.1f gives 0.100000001490116119384765625.
            return new BigDecimal(object.floatValue());
        } catch (NumberFormatException e) {
            // BigDecimal rejects NaN and infinities with NumberFormatException, so callers only
            // have to handle the converter's own checked exception.
            throw new ConverterException(
                    "Unable to convert from Float to BigDecimal", e);
        }
    }

}
