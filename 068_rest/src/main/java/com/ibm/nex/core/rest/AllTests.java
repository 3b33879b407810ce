/*
 * Gathers the JUnit 3 test classes of the REST core, its I/O package and its rendering packages
 * into one suite, so that a runner can execute them together through the static suite method.
 */
package com.ibm.nex.core.rest;

import com.ibm.nex.core.rest.io.MultiPartInputStreamTest;
import com.ibm.nex.core.rest.rendering.AbstractRenderingEngineTest;
import com.ibm.nex.core.rest.rendering.RenderingEngineFactoryTest;
import com.ibm.nex.core.rest.rendering.RenderingHelperTest;
import com.ibm.nex.core.rest.rendering.text.html.TextHtmlRenderingEngineImplTest;
import com.ibm.nex.core.rest.rendering.text.xml.TextXmlRenderingEngineImplTest;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Test suite for the {@link com.ibm.nex.core.rest} package
 * 
 * 
 */
public class AllTests {

  public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";

  /**
   * JUnit 3 runners look for a public static method with exactly this name and signature. Each
   * addTestSuite call adds every public test method of the named class, and the classes run in the
   * order they are added.
   */
  public static Test suite() {
    TestSuite suite = new TestSuite("Test for com.ibm.nex.core.rest");
    //$JUnit-BEGIN$
    suite.addTestSuite(MultiPartInputStreamTest.class);
    suite.addTestSuite(RestHelperTest.class);
    suite.addTestSuite(RestBaseTest.class);
    suite.addTestSuite(AttachmentTest.class);
    suite.addTestSuite(AttachmentManagerTest.class);
    suite.addTestSuite(MimeOutputHelperTest.class);
    suite.addTestSuite(MimeInputHelperTest.class);
    suite.addTestSuite(RenderingEngineFactoryTest.class);
    suite.addTestSuite(RenderingHelperTest.class);
    suite.addTestSuite(AbstractRenderingEngineTest.class);
    suite.addTestSuite(TextXmlRenderingEngineImplTest.class);
    suite.addTestSuite(TextHtmlRenderingEngineImplTest.class);
    suite.addTestSuite(CoreRestExceptionsTest.class);
    //$JUnit-END$
    return suite;
  }

}
