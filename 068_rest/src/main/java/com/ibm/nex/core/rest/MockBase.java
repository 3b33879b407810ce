package com.ibm.nex.core.rest;

/**
 * Mock implementation of the {@link RestBase} class.
 * 
 *
 */
public class MockBase extends RestBase {

  public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";

  /**
   * Both constructors pass through so RestBase can be tested with and without a namespace prefix.
   */
  public MockBase() {
    super();
  }

  public MockBase(String prefix, String namespaceURI) {
    super(prefix, namespaceURI);
  }

}
