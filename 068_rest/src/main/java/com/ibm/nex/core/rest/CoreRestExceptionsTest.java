/*
 * Registers RestException and RenderingException with the common exception test base class by
 * passing their classes to its constructor.
 */
package com.ibm.nex.core.rest;

import com.ibm.nex.common.test.ExceptionConstructorTestCommon;
import com.ibm.nex.core.rest.rendering.RenderingException;

/**
 * Tests the following core.rest exceptions:
 * <ul>
 * <li>{@link RestException}</li>
 * <li>{@link RenderingException}</li>
 * 
 * </ul>
 * 
 *
 */
public class CoreRestExceptionsTest extends ExceptionConstructorTestCommon {

  public static final String COPYRIGHT = "\ufffd Copyright Example Software 2007, 2008, 2009";

  public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.component/src/test/java/com/ibm/nex/datamask/CoreRestExceptionsTest.java,v 1.5 2008-07-28 17:29:15 jsmith Exp $";


  /**
   * The raw Class array handed to super causes an unchecked conversion warning, which this
   * annotation silences. Further exception classes would be added to the same array.
   */
  @SuppressWarnings("unchecked")
  public CoreRestExceptionsTest() {
    
    super(new Class[] { RestException.class, RenderingException.class });
  }

}
