package com.ibm.nex.core.util.logging;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.MessageRange;
import com.ibm.nex.core.error.MessageRangeManager;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.error.dita.DefaultMessageManager;

import java.sql.SQLException;

import junit.framework.TestCase;

import org.apache.commons.logging.Log;

/**
 * This is a test case for the <code>AbstractLoggable</code>. We'll use the
 * <code>MockLoggable</code> for testing. 
 */
public class LoggableTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";
	
	/**
	 * Method <code>setUp</code> sets up the test case; make sure we get a
	 * <code>MessageRange</code> so we can test <code>Loggable</code>'s
	 * translation functionality 
	 * 
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	@Override
	protected void setUp() throws Exception {
		// setUp runs before every test method and the range manager comes from a shared default,
		// so the range is added only when absent; every test in the same run sees that one
		// registry.
		MessageRangeManager mrm = DefaultMessageManager.getDefault().getMessageRangeManager();
		if (! mrm.hasRange("IOQMO"))
		{
			// Prefix "IOQMO" with numbers 9000 through 9100 must keep covering 9001, which the
			// message ID and exception tests look up.
			MessageRange ioqMessageRange = new MessageRange("com.ibm.nex.component.ioq", 9000, 9100, "IOQMO",
					"platform:/plugin/com.ibm.nex.core.error.tests/l10n/ioq");
			mrm.addRange(ioqMessageRange);
		}
	}
	
	

	/**
	 * Method <code>testLogger</code> tests obtaining a <code>Log</code>
	 * using the <code>AbstractLoggable.getLog</code> method. 
	 *
	 */
	public void testLogger()
	{
		// Only non-null is checked; the type and configuration of the returned Log are left to the
		// logging setup.
		MockLoggable loggable = new MockLoggable();
		
		Log log = loggable.getLog();
		assertNotNull(log);
	}
	
	/**
	 * Method <code>testMessageStringLogging</code> tests logging of
	 * Message Strings (example: "This is a test message.") with varying
	 * numbers of arguments, to ensure the method calls execute without
	 * throwing.
	 * <p>
	 * JUnit catches that and reports an error, so we only need to code
	 * some test situations. To see the actual message (and arguments) written
	 * to the Console, run this test case as a JUnit test. 
	 * </p>
	 *
	 */
	public void testMessageStringLogging()
	{
		// These tests make no assertions: each passes as long as no logging call throws, so the
		// formatted text has to be read on the console.
		MockLoggable loggable = new MockLoggable();
		loggable.info("BEGIN testMessageStringLogging ***********************************************************************************************");
		
		loggable.info("BEGIN message with arguments ******************************************************");
		
		String msg = "Takes 1 argument {0}";
		String arg = "/a/fake/path";
		loggable.info(msg, arg);
		loggable.warn(msg, arg);
		loggable.error(msg, arg);
		loggable.fatal(msg, arg);
		
		loggable.info("END message with arguments ********************************************************");

		loggable.info("BEGIN message without arguments ******************************************************");
		
		msg = "Takes no arguments";
		arg = "/a/fake/path";
		loggable.info(msg);
		loggable.warn(msg);
		loggable.error(msg);
		loggable.fatal(msg);
		
		loggable.info("END message without arguments ********************************************************");

		loggable.info("BEGIN null message, and an argument ******************************************************");

		// A null pattern with an argument has to be accepted at every level, not just info.
		msg = null;
		arg = "/a/fake/path";
		loggable.info(msg, arg);
		loggable.warn(msg, arg);
		loggable.error(msg, arg);
		loggable.fatal(msg, arg);
		
		loggable.info("END null message, and an argument ********************************************************");
		
		loggable.info("END testMessageStringLogging *************************************************************************************************");
	}
	
	/**
	 * Method <code>testMessageIdLogging</code> tests logging of
	 * Message IDs (example: "IOQMO9001E") with varying numbers of 
	 * arguments, to ensure the method calls execute without
	 * throwing.
	 * <p>
	 * JUnit catches that and reports an error, so we only need to code
	 * some test situations. To see the actual message (and arguments) written
	 * to the Console, run this test case as a JUnit test. 
	 * </p>
	 */
	public void testMessageIdLogging()
	{
		MockLoggable loggable = new MockLoggable();
		loggable.info("BEGIN testMessageIdLogging ***********************************************************************************************");

		String messageIdPrefix = null;
		int messageIdNumber = 0;
		String messagePattern = null;
		String argument = null;
		
		loggable.info("BEGIN message with existing message ID, no arguments ******************************************************");

		messageIdPrefix = "IOQMO";
		messageIdNumber = 9001;
		messagePattern = null;
		argument = null;
		// Wrapping a null argument gives a one-element array holding null, not an empty array, so
		// the "no arguments" cases also check that a null element is accepted.
		loggable.info(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.warn(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.error(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.fatal(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		
		loggable.info("END message with existing message ID, no arguments ********************************************************");

		loggable.info("BEGIN message with existing message ID, with arguments ******************************************************");

		messageIdPrefix = "IOQMO";
		messageIdNumber = 9001;
		messagePattern = null;
		argument = "THIS ARGUMENT";
		loggable.info(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.warn(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.error(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.fatal(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		
		loggable.info("END message with existing message ID, with arguments ********************************************************");

		loggable.info("BEGIN message with invalid message ID, backup message, no arguments ******************************************************");

		// "XXXXX" is never registered by setUp, so these calls take the backup message path.
		messageIdPrefix = "XXXXX";
		messageIdNumber = 1;
		messagePattern = "Backup message with no arguments";
		argument = null;
		loggable.info(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.warn(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.error(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.fatal(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		
		loggable.info("END message with invalid message ID, backup message, no arguments ********************************************************");

		loggable.info("BEGIN message with invalid message ID, backup message, with arguments ******************************************************");

		messageIdPrefix = "XXXXX";
		messageIdNumber = 1;
		messagePattern = "Backup message with argument, message formatting: {0}";
		argument = "THIS ARGUMENT";
		loggable.info(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.warn(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.error(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.fatal(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});

		// The same backup text is tried with a String.format style placeholder as well as the
		// MessageFormat style above; only the absence of an exception is checked, not which style
		// gets substituted.
		messagePattern = "Backup message with argument, string formatting: %s";
		argument = "THAT ARGUMENT";
		loggable.info(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.warn(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.error(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.fatal(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		
		loggable.info("END message with invalid message ID, backup message, with arguments ********************************************************");

		loggable.info("BEGIN message with invalid message ID, no message, no arguments ******************************************************");

		messageIdPrefix = "XXXXX";
		messageIdNumber = 1;
		// With neither a registered ID nor a backup message, every level must still log without
		// throwing.
		messagePattern = null;
		argument = null;
		loggable.info(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.warn(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.error(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		loggable.fatal(messageIdPrefix, messageIdNumber, messagePattern, new String[] {argument});
		
		loggable.info("END message with invalid message ID, no message, no arguments ********************************************************");

		loggable.info("END testMessageIdLogging *************************************************************************************************");
	}
	
	/**
	 * Exceptions are logged only at error and fatal, the only levels at which MockLoggable takes
	 * an Exception.
	 */
	public void testExceptionLogging() 
	{
		MockLoggable loggable = new MockLoggable();
		loggable.info("BEGIN testExceptionLogging ***********************************************************************************************");
		
		Exception e = null;
		
		// Try logging a PlainJavaException
		e = new IllegalArgumentException("Plain exception");
		loggable.error(e);
		loggable.fatal(e);
		
		// Try logging a SQLException
		e = new SQLException("SQL Exception");
		loggable.error(e);
		loggable.fatal(e);
		
		// Try logging an ErrorCodeException that is using a DITA string (single argument)
		e = new ErrorCodeException("IOQMO", 9001, "THIS ARGUMENT");
		// This exception's ID, IOQMO9001, relies on the range that setUp registers.
		loggable.error(e);
		loggable.fatal(e);
		
		// Try logging an ErrorCodeException that is hard-coded at runtime instead of using a DITA string
		e = new ErrorCodeException(Severity.ERROR, "Hard-coded error with argument: {0}", "THIS ARGUMENT");
		// No message ID here: the severity and a MessageFormat pattern are supplied directly, with
		// "THIS ARGUMENT" bound to {0}.
		loggable.error(e);
		loggable.fatal(e);

		loggable.info("END testExceptionLogging *************************************************************************************************");
	}
}
