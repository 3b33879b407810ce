/*
 * Wraps a commons-logging Log with level-guarded helpers that format a message with its arguments,
 * resolve message ids through DefaultMessageManager, and turn exceptions into log text. The level
 * methods test enablement before doing any formatting or catalog lookup. The id-based overloads
 * ask getDitaMessage for catalog text. When that throws, they log the lookup's fallback text and
 * then the caller's plain message. The Exception overloads choose between the id-based path, the
 * plain-format path, an SQL code-and-text line, or the bare exception message. Every write goes
 * through the single Log chosen at construction.
 */
package com.ibm.nex.core.util.logging;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.ErrorCodeRuntimeException;
import com.ibm.nex.core.error.dita.DefaultMessageManager;

import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AbstractLoggable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2012"; //$NON-NLS-1$
	/**
	 * Message number that getDitaMessage uses for its second lookup, under the IOQCO prefix, with
	 * the missing number as the argument.
	 */
	private static final int ERROR_CODE_NOT_FOUND = 1004;
	/**
	 * Set once by a constructor and never reassigned; every logging call in this class writes
	 * through it.
	 */
	private Log log;
	
	public AbstractLoggable() {
		super();
		// getClass() yields the runtime subclass, so each subclass instance logs under its own
		// category rather than AbstractLoggable's.
		log = LogFactory.getLog(getClass());
	}
	
	protected AbstractLoggable(Class<?> classToLog) {
		super();
		log = LogFactory.getLog(classToLog);
	}
	
	protected AbstractLoggable(String logger) {
		super();
		log = LogFactory.getLog(logger);
	}
	
	protected Log getLog() {
		return log;
	}
	
	protected boolean isTraceEnabled() {
		return log.isTraceEnabled();
	}
	
	protected boolean isDebugEnabled() {
		return log.isDebugEnabled();
	}
	
	protected boolean isInfoEnabled() {
		return log.isInfoEnabled();
	}
	
	protected boolean isWarnEnabled() {
		return log.isWarnEnabled();
	}
	
	protected boolean isErrorEnabled() {
		return log.isErrorEnabled();
	}
	
	protected boolean isFatalEnabled() {
		return log.isFatalEnabled();
	}
	
	protected void trace(String message, Object... arguments) {
		
		if (!isTraceEnabled()) {
			return;
		}
		
		// A lone Throwable argument is handed to Log as the cause and the message is logged as is,
		// with no placeholder substitution. For example, trace("Failed {0}", ex) logs "Failed {0}"
		// plus the stack trace. Any other argument list, including a Throwable among several, goes
		// through format.
		if (arguments != null && arguments.length == 1 && arguments[0] instanceof Throwable) {
			log.trace(message, (Throwable)arguments[0]);
		} else {
			log.trace(format(message, arguments));
		}		
	
	}
	
	protected void debug(String message, Object... arguments) {
		
		if (!isDebugEnabled()) {
			return;
		}
		
		if (arguments != null && arguments.length == 1 && arguments[0] instanceof Throwable) {
			log.debug(message, (Throwable)arguments[0]);
		} else {
			log.debug(format(message, arguments));
		}		
	
	}
	
	protected void info(String message, Object... arguments) {
		
		if (!isInfoEnabled()) {
			return;
		}
		
		if (arguments != null && arguments.length == 1 && arguments[0] instanceof Throwable) {
			log.info(message, (Throwable)arguments[0]);
		} else {
			log.info(format(message, arguments));
		}		
	
	}
	
	protected void info(String messageIdPrefix, int errorCode, String message, String... arguments) {
		
		if (!isFatalEnabled()) {
			return;
		}
		
		// On success the catalog text is logged through the one-argument overload; its empty
		// varargs make format return the text unchanged.
		String ditaMessage = ""; //$NON-NLS-1$
		try {
			ditaMessage = getDitaMessage(messageIdPrefix, errorCode, arguments);
		} catch (DitaMessageNotFoundException ex) {
			// Two lines are logged on a failed lookup: first the fallback text carried by the
			// exception, then the caller's message formatted with the same arguments.
			info(ex.getMessage());
			info(message, arguments);
			return;
		}
		
		info(ditaMessage);

	}
	
	protected void warn(String message, Object... arguments) {
		
		if (!isWarnEnabled()) {
			return;
		}
		
		if (arguments != null && arguments.length == 1 && arguments[0] instanceof Throwable) {
			log.warn(message, (Throwable)arguments[0]);
		} else {
			log.warn(format(message, arguments));
		}		
	
	}
	
	protected void warn(String messageIdPrefix, int errorCode, String message, String... arguments) {
		
		if (!isWarnEnabled()) {
			return;
		}
		
		String ditaMessage = ""; //$NON-NLS-1$
		try {
			ditaMessage = getDitaMessage(messageIdPrefix, errorCode, arguments);
		} catch (DitaMessageNotFoundException ex) {
			warn(ex.getMessage());
			warn(message, arguments);
			return;
		}
		
		warn(ditaMessage);

	}

	/**
	 * Exceptions carrying a message id prefix take the catalog path. Those without one are
	 * formatted from their message and arguments. The two error-code exception types are handled
	 * identically.
	 */
	protected void warn(Exception exception) {
		if (exception instanceof ErrorCodeException) {
			ErrorCodeException errorCodeException = (ErrorCodeException) exception;
			if (errorCodeException.getMessageIdPrefix() != null) {
				warn(errorCodeException.getMessageIdPrefix(),
						errorCodeException.getMessageIdNumber(),
						errorCodeException.getMessage(), errorCodeException
								.getArguments());
			} else {
				warn(errorCodeException.getMessage(), errorCodeException
						.getArguments());
			}
		} else if (exception instanceof ErrorCodeRuntimeException) {
			ErrorCodeRuntimeException errorCodeException = (ErrorCodeRuntimeException) exception;
			if (errorCodeException.getMessageIdPrefix() != null) {
				warn(errorCodeException.getMessageIdPrefix(),
						errorCodeException.getMessageIdNumber(),
						errorCodeException.getMessage(), errorCodeException
								.getArguments());
			} else {
				warn(errorCodeException.getMessage(), errorCodeException
						.getArguments());
			}
		} else if (exception instanceof SQLException) {
			// SQL exceptions are logged as the driver's error code and localized message rather
			// than getMessage alone.
			warn(getSqlExceptionMessage((SQLException) exception));
		} else {
			// getMessage may be null here, which format turns into the text "null".
			warn(exception.getMessage());
		}
	}
	
	protected void error(String message, Object... arguments) {
		
		if (!isErrorEnabled()) {
			return;
		}
		
		if (arguments != null && arguments.length == 1 && arguments[0] instanceof Throwable) {
			log.error(message, (Throwable)arguments[0]);
		} else {
			log.error(format(message, arguments));
		}		
	
	}
	
	protected void error(String messageIdPrefix, int errorCode, String message, String... arguments) {
		
		if (!isErrorEnabled()) {
			return;
		}
		
		String ditaMessage = ""; //$NON-NLS-1$
		try {
			ditaMessage = getDitaMessage(messageIdPrefix, errorCode, arguments);
		} catch (DitaMessageNotFoundException ex) {
			error(ex.getMessage());
			error(message, arguments);
			return;
		}
		
		error(ditaMessage);

	}

	protected void error(Exception exception) {
		if (exception instanceof ErrorCodeException) {
			ErrorCodeException errorCodeException = (ErrorCodeException) exception;
			if (errorCodeException.getMessageIdPrefix() != null) {
				error(errorCodeException.getMessageIdPrefix(),
						errorCodeException.getMessageIdNumber(),
						errorCodeException.getMessage(), errorCodeException
								.getArguments());
			} else {
				error(errorCodeException.getMessage(), errorCodeException
						.getArguments());
			}
		} else if (exception instanceof ErrorCodeRuntimeException) {
			ErrorCodeRuntimeException errorCodeException = (ErrorCodeRuntimeException) exception;
			if (errorCodeException.getMessageIdPrefix() != null) {
				error(errorCodeException.getMessageIdPrefix(),
						errorCodeException.getMessageIdNumber(),
						errorCodeException.getMessage(), errorCodeException
								.getArguments());
			} else {
				error(errorCodeException.getMessage(), errorCodeException
						.getArguments());
			}
		} else if (exception instanceof SQLException) {
			error(getSqlExceptionMessage((SQLException) exception));
		} else {
			error(exception.getMessage());
		}
	}
	
	/**
	 * MessageFormat formats the Integer as a number, so error code 1017 with message "bad login"
	 * becomes "1,017: bad login" in a locale that groups digits with commas.
	 */
	private String getSqlExceptionMessage(SQLException sqlException)
	{
	    String message = 
	    	MessageFormat.format( "{0}: {1}", //$NON-NLS-1$
	                 new Object[]
	                          {
	                             Integer.valueOf( sqlException.getErrorCode() ),
	                             sqlException.getLocalizedMessage()
	                          }
	               );
	    
	    return message;
	    
	}
	
	protected void fatal(String message, Object... arguments) {
		
		if (!isFatalEnabled()) {
			return;
		}
		
		if (arguments != null && arguments.length == 1 && arguments[0] instanceof Throwable) {
			log.fatal(message, (Throwable)arguments[0]);
		} else {
			log.fatal(format(message, arguments));
		}		
	
	}

	protected void fatal(String messageIdPrefix, int errorCode, String message, String... arguments) {
		
		if (!isFatalEnabled()) {
			return;
		}
		
		String ditaMessage = ""; //$NON-NLS-1$
		try {
			ditaMessage = getDitaMessage(messageIdPrefix, errorCode, arguments);
		} catch (DitaMessageNotFoundException ex) {
			fatal(ex.getMessage());
			fatal(message, arguments);
			return;
		}
		
		fatal(ditaMessage);

	}

	protected void fatal(Exception exception) {
		if (exception instanceof ErrorCodeException) {
			ErrorCodeException errorCodeException = (ErrorCodeException) exception;
			if (errorCodeException.getMessageIdPrefix() != null) {
				fatal(errorCodeException.getMessageIdPrefix(),
						errorCodeException.getMessageIdNumber(),
						errorCodeException.getMessage(), errorCodeException
								.getArguments());
			} else {
				fatal(errorCodeException.getMessage(), errorCodeException
						.getArguments());
			}
		} else if (exception instanceof ErrorCodeRuntimeException) {
			ErrorCodeRuntimeException errorCodeException = (ErrorCodeRuntimeException) exception;
			if (errorCodeException.getMessageIdPrefix() != null) {
				fatal(errorCodeException.getMessageIdPrefix(),
						errorCodeException.getMessageIdNumber(),
						errorCodeException.getMessage(), errorCodeException
								.getArguments());
			} else {
				fatal(errorCodeException.getMessage(), errorCodeException
						.getArguments());
			}
		} else if (exception instanceof SQLException) {
			fatal(getSqlExceptionMessage((SQLException) exception));
		} else {
			fatal(exception.getMessage());
		}
	}
	
	protected void entering(Class<?> clazz, String methodName, Object... arguments) {
		
		// Only the class name is used, so output matches the String overload exactly.
		entering(clazz.getName(), methodName, arguments);
	
	}
	
	/**
	 * Builds a single trace line, e.g. entering("Foo", "run", "a", 2) gives "Entering
	 * Foo#run(a,2)". With no arguments the parentheses are omitted ("Entering Foo#run"), and a
	 * null element is appended as "null".
	 */
	protected void entering(String className, String methodName, Object... arguments) {
		
		// Returning before the StringBuilder work keeps disabled tracing cheap on hot paths.
		if (!isTraceEnabled()) {
			return;
		}
		
		StringBuilder builder = new StringBuilder();
		builder.append("Entering "); //$NON-NLS-1$
		builder.append(className);
		builder.append('#');
		builder.append(methodName);
		
		if (arguments != null && arguments.length > 0) {
			
			builder.append('(');
			
			for (int i = 0; i < arguments.length; i++) {
				if (i > 0) {
					builder.append(',');
				}				
				builder.append(arguments[i]);				
			}
			
			builder.append(')');
		}
		
		log.trace(builder.toString());
	
	}
	
	protected void exiting(Class<?> clazz, String methodName, Object... arguments) {
		
		exiting(clazz.getName(), methodName, arguments);
	
	}
	
	/**
	 * Same layout as entering, with the prefix "Exiting "; a return value can be passed as an
	 * argument to appear in parentheses.
	 */
	protected void exiting(String className, String methodName, Object... arguments) {
		
		if (!isTraceEnabled()) {
			return;
		}
		
		StringBuilder builder = new StringBuilder();
		builder.append("Exiting "); //$NON-NLS-1$
		builder.append(className);
		builder.append('#');
		builder.append(methodName);
		
		if (arguments != null && arguments.length > 0) {
			
			builder.append('(');
			
			for (int i = 0; i < arguments.length; i++) {
				if (i > 0) {
					builder.append(',');
				}				
				builder.append(arguments[i]);				
			}
			
			builder.append(')');
		}
		
		log.trace(builder.toString());
	
	}
	
	/**
	 * Static, so callers without an instance can format the same way the logging methods do.
	 */
	public static String format(String message, Object... arguments) {
		
		if (message == null) {
			// A null message never reaches the formatters, so callers get the literal text "null"
			// rather than an exception.
			return "null";
		}
		
		if (arguments == null || arguments.length == 0) {
			// With no arguments the text is returned raw, so quote escapes such as '' stay doubled
			// instead of being collapsed.
			return message;
		}
		
		// Use MessageFormat if the message contains a {0}..{9} placeholder, otherwise String.format
		boolean messageFormatting = false;
		// Checks the prefixes "{0" through "{9" and stops at the first hit. Because only the
		// prefix is matched, "{12}" is detected through "{1".
		for(int i = 0; i < 10 && !messageFormatting; i++) {
			String placeHolder = String.format("{%d", i); //$NON-NLS-1$
			if (message.indexOf(placeHolder) != -1)
				messageFormatting = true;
		}
		if (messageFormatting) {
			// ICU pattern rules apply here: a single quote escapes, so "Launching ''{0}''." with
			// "x" yields "Launching 'x'.".
			return com.ibm.icu.text.MessageFormat.format(message, arguments);	
		} else {
			// Otherwise printf-style: format("%d rows", 5) yields "5 rows". A message with neither
			// syntax is returned unchanged, since String.format ignores surplus arguments.
			return String.format(message, arguments);
		}
	}
	
	/**
	 * Returns the catalog text when DefaultMessageManager finds it. Otherwise it always throws,
	 * and the exception message holds the best available description of the missing id.
	 */
	protected String getDitaMessage(String messageIdPrefix, int messageIdNumber, String... messageArguments) throws DitaMessageNotFoundException {
		String message = DefaultMessageManager.getDefault().getMessage(messageIdPrefix, messageIdNumber, messageArguments);
		if (message != null) {
			return message;
		}
		// The second lookup is skipped when the missing number is itself ERROR_CODE_NOT_FOUND, so
		// the lookup never asks about its own id.
		if (messageIdNumber != ERROR_CODE_NOT_FOUND) {
			message = DefaultMessageManager.getDefault().getMessage("IOQCO", ERROR_CODE_NOT_FOUND, new String[] { String.valueOf(messageIdNumber)});  
		}
		if (message == null) {
			// Last resort when both lookups return null. The number is passed as a String, so it
			// is not digit-grouped: 3111 gives "Error Code 3111 not known.  Unknown error.".
			message = com.ibm.icu.text.MessageFormat.format("Error Code {0} not known.  Unknown error.", new String[] { String.valueOf(messageIdNumber)}); //$NON-NLS-1$
		}
		
		throw new DitaMessageNotFoundException(message);
	}
}
