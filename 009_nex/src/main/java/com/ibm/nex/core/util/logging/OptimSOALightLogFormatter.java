/*
 * Formats each log record with the parent's light-weight layout: timestamp, level, simple logger
 * name, message and line separator.
 */
package com.ibm.nex.core.util.logging;

import java.util.logging.LogRecord;

/**
 * A light weight formatter.
 *
 */
public class OptimSOALightLogFormatter extends AbstractOptimSOALogFormatter {

    public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010";


    @Override
    public String format(LogRecord r) {
        return lightWeightFormat(r);
    }

}
