/*
 * Builds a java.sql.Timestamp from a boxed Long read as epoch milliseconds, passing null through;
 * each call returns a new Timestamp.
 */
package com.ibm.nex.datastore.component.conversion;

import java.sql.Timestamp;

public class LongToTimestampConverter implements Converter<Long, Timestamp> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/LongToTimestampConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

    /**
     * Creates a new LongToTimestampConverter.
     */
    public LongToTimestampConverter() {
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
    public Timestamp convert(Long object) throws ConverterException {
        // A null input returns null instead of a Timestamp at the epoch.
        if (object == null) {
            return null;
        }

        // The constructor splits the millisecond value into whole seconds plus a nanosecond field.
        // For example, 1500 gives one second after the epoch with getNanos equal to 500000000.
        return new Timestamp(object.longValue());
    }

}
