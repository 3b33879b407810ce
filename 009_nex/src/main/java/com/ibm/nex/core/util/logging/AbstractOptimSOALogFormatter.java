package com.ibm.nex.core.util.logging;

import java.text.MessageFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Extend this {@link Formatter} and implement {@link Formatter#format(LogRecord)} to get the
 * desired formatting for the logger
 *
 */
public abstract class AbstractOptimSOALogFormatter extends Formatter {

    public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010";
    
    /**
     * One shared static instance; the pattern gives, for example, "2010/01/05 3:04:05 INFO [Foo]:
     * text" followed by a line separator.
     */
    private static final MessageFormat lightWeightMessageFormat = 
        new MessageFormat("{0,date,yyyy/MM/dd h:mm:ss} {1} [{2}]: {3} {4}");
    
    /**
     * Fields 2 to 4 are the simple logger name, the method name and the line number taken from the
     * call stack.
     */
    private static final MessageFormat heavyWeightMessageFormat = 
        new MessageFormat("{0,date,yyyy/MM/dd h:mm:ss} {1} [{2}:{3} {4}]: {5} {6}");

    private static final String lineSeparator = System.getProperty("line.separator");
    
    /**
     * Use this for a light weight formatter.
     * 
     * @param r The {@link LogRecord}
     * @return The formatted string
     */
    protected String lightWeightFormat(LogRecord r) {
        Object[] formatArgs = new Object[5];
        formatArgs[0] = new Date(r.getMillis());
        formatArgs[1] = r.getLevel().getName();
        formatArgs[2] = getSimpleName(r.getLoggerName());
        formatArgs[3] = formatMessage(r);
        formatArgs[4] = lineSeparator;
        
        String s = null;
        
        /*
         * Synchronized since MessageFormat is not thread safe
         */
        synchronized(lightWeightMessageFormat) {
            s = lightWeightMessageFormat.format(formatArgs);
        }
        
        return s;
    }
    
    /**
     * Use this for a heavy logger to print out the class and method name
     * 
     * @param r The {@link LogRecord}
     * @return The formatted string
     */
    protected String heavyWeightFormat(LogRecord r) {
        // If no stack frame's class equals the logger name, these defaults are printed: the text
        // "UnresolvedClass" and line 0.
        String methodName = "UnresolvedClass";
        int lineNumber = 0;
        
        String loggerClassName = r.getLoggerName();
        
        // The stack is captured inside the formatter, so a match is found only when the logger is
        // named after the calling class's full name.
        Throwable t = new Throwable();
        StackTraceElement[] stackElements = t.getStackTrace();
        for (StackTraceElement stackElement : stackElements) {
            if (stackElement.getClassName().equals(loggerClassName)) {
                methodName = stackElement.getMethodName();
                lineNumber = stackElement.getLineNumber();
                break;
            }
            
        }
        
        Object[] formatArgs = new Object[7];
        formatArgs[0] = new Date(r.getMillis());
        formatArgs[1] = r.getLevel().getName();
        formatArgs[2] = getSimpleName(loggerClassName);
        formatArgs[3] = methodName;
        // MessageFormat formats this Integer by locale, so a line number such as 1234 may come out
        // as "1,234".
        formatArgs[4] = lineNumber;
        formatArgs[5] = formatMessage(r);
        formatArgs[6] = lineSeparator;
        
        String s = null;
        
        /*
         * Synchronized since MessageFormat is not thread safe
         */
        synchronized(heavyWeightMessageFormat) {
            s = heavyWeightMessageFormat.format(formatArgs);
        }
        
        return s;
    }
    
    /**
     * Determines the simple name for a class based on the fully qualified class name
     * 
     * @param fullyQualifiedClassName The fully qualified class name
     * @return The simple name.
     */
    protected String getSimpleName(String fullyQualifiedClassName) {
        try {
            int lastPeriodIdx = fullyQualifiedClassName.lastIndexOf('.');
            
            // A name with no period, or one ending in a period, yields an empty string, not the
            // whole name.
            if ((lastPeriodIdx < 0) ||
                (lastPeriodIdx == fullyQualifiedClassName.length() - 1)) {
                return "";
            }
            
            return fullyQualifiedClassName.substring(lastPeriodIdx+1);
        } catch (Throwable t) {
            return "";
        }
    }

}
