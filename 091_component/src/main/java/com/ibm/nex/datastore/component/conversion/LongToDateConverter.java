/*
 * Builds a java.util.Date from a boxed Long read as milliseconds since the epoch, passing null
 * through; each call creates a new Date.
 */
package com.ibm.nex.datastore.component.conversion;

import java.util.Date;

public class LongToDateConverter implements Converter<Long, Date> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/LongToDateConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Creates a new LongToDateConverter.
     */
    public LongToDateConverter() {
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
    public Date convert(Long object) throws ConverterException {
        // A null input returns null, so a missing value does not become the epoch.
        if (object == null) {
            return null;
        }

        // The long is taken as epoch milliseconds with no range check: 0 gives the epoch itself,
        // 1000 gives one second after it, and negative values fall before it.
        return new Date(object.longValue());
    }

}
