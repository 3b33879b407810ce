/*
 * Converts a boxed Long to a boxed Double and passes null through; the class keeps no per-instance
 * state.
 */
package com.ibm.nex.datastore.component.conversion;

public class LongToDoubleConverter implements Converter<Long, Double> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/LongToDoubleConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Creates a new LongToDoubleConverter.
     */
    public LongToDoubleConverter() {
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
    public Double convert(Long object) throws ConverterException {
        // A null input gives null instead of throwing on unboxing.
        if (object == null) {
            return null;
        }

        // A double keeps 53 significant bits, so longs above 2^53 may round. For example,
        // 9007199254740993 becomes 9007199254740992.0.
        return object.doubleValue();
    }

}
