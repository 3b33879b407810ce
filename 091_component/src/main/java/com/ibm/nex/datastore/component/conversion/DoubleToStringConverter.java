/*
 * Renders a boxed Double as text with Double.toString and passes null through; the class keeps no
 * per-instance state.
 */
package com.ibm.nex.datastore.component.conversion;

public class DoubleToStringConverter implements Converter<Double, String> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/DoubleToStringConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new DoubleToStringConverter.
     */
    public DoubleToStringConverter() {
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
    public String convert(Double object) throws ConverterException {
        // A null input returns null rather than the text "null".
        if (object == null) {
            return null;
        }

        // toString uses plain notation for magnitudes from 10^-3 up to below 10^7 and scientific
        // notation outside that range. For example, 1.5 gives "1.5" and 1.0e7 gives "1.0E7".
        return object.toString();
    }

}
