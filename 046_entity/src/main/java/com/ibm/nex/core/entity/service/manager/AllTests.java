/*
 * Builds a JUnit 3 suite for this package whose only member is the database test suite returned by
 * TableDescriptorMapGenerator.dbTestSuite(), so running suite() runs just those tests.
 */
package com.ibm.nex.core.entity.service.manager;

import com.ibm.nex.core.entity.persistence.TableDescriptorMapGenerator;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

    public static Test suite() {
        TestSuite suite = new TestSuite("Test for com.ibm.nex.core.entity.service.manager");
        //$JUnit-BEGIN$
        
        suite.addTest(TableDescriptorMapGenerator.dbTestSuite());
        
        //$JUnit-END$
        return suite;
    }	
}
