/*
 * Checks the lightweight and heavyweight SOA log formatters by installing each on the root
 * logger's console handler and pushing one fixed set of MockLoggable calls through it, then checks
 * simple-name extraction through MockSOALogFormatter. setUp saves the console handler and its
 * formatter, the two format tests replace that formatter, and tearDown puts the saved one back, so
 * the tests share the global root logger state only for the span of one test.
 */
package com.ibm.nex.core.util.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Logger;

import junit.framework.TestCase;

/**
 * This test case provides methods for testing the Optim SOA log formatters.
 */
public class OptimSOALogFormatterTest extends TestCase {

  public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

  private Formatter oldFormatter = null;
  private ConsoleHandler consoleHandler = null;
  
  /**
   * Creates this test.
   *
   * @param name -- the name of the test.
   */
  public OptimSOALogFormatterTest(String name) {
    super(name);
  }

  /**
   * Method <code>setUp</code> finds the default <code>Formatter</code> set
   * for the default <code>ConsoleHandler</code> and saves it.
   *
   * @throws Exception
   */
  @Override
  protected void setUp() throws Exception
  {
    // The root logger's handlers must exist and include a ConsoleHandler, because both format
    // tests call setFormatter on the captured handler without a null check.
    super.setUp();

    Logger root = Logger.getLogger("");

    Handler[] handlers = root.getHandlers();
    
    assertNotNull(handlers);
    assertTrue(handlers.length > 0);

    for (Handler handler : handlers)
    {
      if (handler instanceof java.util.logging.ConsoleHandler)
      {
        // Only the first ConsoleHandler found is kept; any later ones are left as they are.
        this.consoleHandler = (ConsoleHandler) handler;
        this.oldFormatter = consoleHandler.getFormatter();
        break;
      }

    }

  }

  /**
   * Method <code>tearDown</code> tears down the test case by restoring the
   * <code>Formatter</code> (if there was one) that was in place when this
   * test started.
   *
   * @throws Exception
   */
  @Override
  protected void tearDown() throws Exception {
    // The saved formatter is put back only when both a handler and its formatter were found.
    if ((this.consoleHandler != null) && (oldFormatter != null))
    {
      this.consoleHandler.setFormatter(oldFormatter);
    }
    
    super.tearDown();
  }

  /**
   * Test with Light Weight Formatter
   */
  public void testLightweightFormatLogRecord() {

    this.consoleHandler.setFormatter(new OptimSOALightLogFormatter());

    runLogFormat();
  }
  
  /**
   * Test with Heavy Weight Formatter
   */
  public void testHeavyweightFormatLogRecord() {

    this.consoleHandler.setFormatter(new OptimSOAHeavyLogFormatter());

    runLogFormat();
  }
  
  public void testGetSimpleName()
  {
    MockSOALogFormatter formatter = new MockSOALogFormatter();
    Map<String, String> inputOutputPairs = populateInputOutputPairs();
    
    String input = null;    
    // A null class name is expected to give an empty string rather than throw.
    String output = formatter.getSimpleName(input);
    assertEquals("", output); 
    
    // HashMap order is arbitrary, but each pair is checked on its own, so order does not affect
    // the result.
    for (Map.Entry<String, String> inputOutputEntry : inputOutputPairs.entrySet())
    {
      input = inputOutputEntry.getKey();      
      output = formatter.getSimpleName(input);
      assertEquals(inputOutputEntry.getValue(), output);      
    }
    
  }

  private void runLogFormat()
  {
    MockLoggable loggableThing = new MockLoggable();

    Object[] args = new Object[2];
    args[0] = "A string";
    args[1] = new Float(98.6);
    
    // Before returns
    loggableThing.entering("PointOf", "No Return", null);
    // A bare null is passed as the varargs array itself, not as a one-element array, so the
    // formatters see a null argument list.
    loggableThing.entering(String.class, "No Return", null);
    
    loggableThing.callDebug("A DEBUG Statement with arguments {0} -- {1}", args);
    loggableThing.callError("An ERROR Statement with arguments {0} -- {1}", args);
    loggableThing.fatal("A FATAL Statement with arguments {0} -- {1}", args);
    loggableThing.info("An INFO Statement with arguments {0} -- {1}", args);
    loggableThing.warn("A WARN Statement with arguments {0} -- {1}", args);
    loggableThing.trace("A TRACE Statement with arguments {0} -- {1}", args);
    
    // Each message-ID call passes an empty argument array, so there is nothing to substitute into
    // the message.
    loggableThing.error("IOQCO", 1000, "Shouldn't see this message.", new String[0]);
    loggableThing.info("IOQCO", 1000, "Shouldn't see this message.", new String[0]);
    loggableThing.warn("IOQCO", 1000, "Shouldn't see this message.", new String[0]);

    // After returns
    loggableThing.exiting("PointOf", "No Return", null);
    loggableThing.exiting(String.class, "No Return", null);
    
  }
  
  private Map<String, String> populateInputOutputPairs()
  {
    Map<String, String> inputOutputPairs = new HashMap<String, String>();
    // Examples: "com.ibm.nex.blat" gives the text after the last dot, "blat", while a name with no
    // dot ("something") or a trailing dot ("blat.") gives "".
    inputOutputPairs.put("com.ibm.nex.blat", "blat");
    inputOutputPairs.put("", "");
    inputOutputPairs.put("something", "");
    inputOutputPairs.put("blat.", "");
    
    return inputOutputPairs;
  }
}
