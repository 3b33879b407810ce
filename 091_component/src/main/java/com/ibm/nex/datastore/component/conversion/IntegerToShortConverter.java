/*
 * Narrows a boxed Integer to a boxed Short and passes null through; the class keeps no
 * per-instance state.
 */
package com.ibm.nex.datastore.component.conversion;

public class IntegerToShortConverter implements Converter<Integer, Short> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/IntegerToShortConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Create a new IntegerToShortConverter.
     */
    public IntegerToShortConverter() {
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
    public Short convert(Integer object) throws ConverterException {
        // A null input gives null instead of an unboxing failure.
        if (object == null) {
            return null;
        }

        // shortValue keeps only the low 16 bits, so out-of-range values wrap with no error. For
        // example, 70000 gives 4464 and 40000 gives -25536.
        return object.shortValue();
    }

}
