/*
 * Narrows a boxed Long to a boxed Integer and passes null through; the class keeps no per-instance
 * state.
 */
package com.ibm.nex.datastore.component.conversion;

public class LongToIntegerConverter implements Converter<Long, Integer> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/LongToIntegerConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Creates a new LongToIntegerConverter.
     */
    public LongToIntegerConverter() {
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
    public Integer convert(Long object) throws ConverterException {
        // A null input gives null rather than an unboxing failure.
        if (object == null) {
            return null;
        }

        // intValue keeps only the low 32 bits, so out-of-range values wrap silently. For example,
        // 4294967297L (2^32 + 1) yields 1.
        return object.intValue();
    }

}
