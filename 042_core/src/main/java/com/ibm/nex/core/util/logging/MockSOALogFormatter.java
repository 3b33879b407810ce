package com.ibm.nex.core.util.logging;

import java.util.logging.LogRecord;

/**
 * Class <code>MockSOALogFormatter</code> is a Mock implementation of a formatter; it is simply
 * to enable calling <code>AbstractOptimSOALogFormatter.lightWeightFormat</code> and some non-public
 * methods in <code>AbstractOptimSOAFormatter</code> instances so that we can easily test what
 * output these methods generate.
 */
public class MockSOALogFormatter extends AbstractOptimSOALogFormatter {
  
  public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

  /**
   * Creates the mock formatter.
   */
  public MockSOALogFormatter() {
    super();
  }

  /**
   * Method <code>format</code> takes the <code>logRecord</code> and generates a light-weight
   * format for it by filling in the format pattern defined in <code>AbstractOptimSOAFormatter</code>.
   *
   * @param logRecord -- an instance of <code>java.util.logging.LogRecord.</code> May not be
   *   null.
   *
   * @return formatted -- the formatted string.
   *
   * @see java.util.logging.Formatter#format(java.util.logging.LogRecord)
   *
   */
  public String format(LogRecord logRecord) {

    // Every record, whatever its level, goes through the light-weight format, so tests can inspect
    // exactly that output.
    return lightWeightFormat(logRecord);
  }

  /**
   * Method <code>getSimpleName</code> returns the "simpler" form of an existing fully-qualified 
   * class name, exposed for testing.
   * 
   * @see com.ibm.nex.core.util.logging.AbstractOptimSOALogFormatter#getSimpleName(java.lang.String)
   */
  @Override
  public String getSimpleName(String fullyQualifiedClassName)
  {
    // Delegates unchanged so testGetSimpleName checks the inherited behaviour itself, e.g.
    // "com.ibm.nex.blat" gives "blat".
    return super.getSimpleName(fullyQualifiedClassName);
  }
  

}
