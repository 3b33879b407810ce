/*
 * Converts a boxed Float to a boxed Short and passes null through; the class keeps no per-instance
 * state.
 */
package com.ibm.nex.datastore.component.conversion;

public class FloatToShortConverter implements Converter<Float, Short> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/FloatToShortConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new FloatToShortConverter.
     */
    public FloatToShortConverter() {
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
    public Short convert(Float object) throws ConverterException {
        // A null input returns null instead of throwing.
        if (object == null) {
            return null;
        }

        // shortValue first truncates to int, then keeps the low 16 bits, so large values wrap
        // rather than clamp. For example, 40000.5f gives int 40000 and then short -25536.
        return object.shortValue();
    }

}
