package com.ibm.nex.core.util.logging;

import java.util.logging.LogRecord;

/**
 * A formatter for log output that has method names and line numbers
 *
 */
public class OptimSOAHeavyLogFormatter extends AbstractOptimSOALogFormatter {

    public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010";

    @Override
    public String format(LogRecord r) {
        // Every call walks the current stack, which is costly for heavy logging.
        return heavyWeightFormat(r);
    }

}
