/*
 * Builds a java.sql.Time from a boxed Long read as epoch milliseconds, passing null through; each
 * call returns a new Time.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Time;

public class LongToTimeConverter implements Converter<Long, Time> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/LongToTimeConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Creates a new LongToTimeConverter.
     */
    public LongToTimeConverter() {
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
    public Time convert(Long object) throws ConverterException {
        // A null input returns null, so a missing value does not turn into the epoch.
        if (object == null) {
            return null;
        }

        // The full millisecond count goes to the constructor unchanged, and this code does not
        // strip the day part. Both 1000 and 86401000 therefore stay distinct values.
        return new Time(object.longValue());
    }

}
