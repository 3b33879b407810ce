/*
 * Renders a boxed Short as decimal text and passes null through; the class keeps no per-instance
 * state.
 */
package com.ibm.nex.datastore.component.conversion;

public class ShortToStringConverter implements Converter<Short, String> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/ShortToStringConverter.java,v 1.2 2008-09-25 11:19:25 devuser2 Exp $";

    /**
     * Create a new ShortToStringConverter.
     */
    public ShortToStringConverter() {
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
    public String convert(Short object) throws ConverterException {
        // A null input returns null rather than the text "null".
        if (object == null) {
            return null;
        }
        // Short.toString gives plain base-10 text with a leading minus when negative: -32768 gives
        // "-32768".
        return object.toString();
    }

}
