/*
 * Renders a boxed Integer as decimal text and passes null through; the class keeps no per-instance
 * state.
 */
package com.ibm.nex.datastore.component.conversion;

public class IntegerToStringConverter implements Converter<Integer, String> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/IntegerToStringConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new IntegerToStringConverter.
     */
    public IntegerToStringConverter() {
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
    public String convert(Integer object) throws ConverterException {
        // A null input returns null rather than the text "null".
        if (object == null) {
            return null;
        }

        // The text is plain base 10 with a leading minus for negatives and no grouping or padding:
        // -42 gives "-42" and 7 gives "7".
        return object.toString();
    }

}
