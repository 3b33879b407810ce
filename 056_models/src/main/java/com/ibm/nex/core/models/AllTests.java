package com.ibm.nex.core.models;

import com.ibm.nex.core.models.internal.DefaultEObjectModelBuilderTest;
import com.ibm.nex.core.models.internal.DefaultModelManagerTest;
import com.ibm.nex.core.models.internal.DefaultSessionTest;
import com.ibm.nex.core.models.internal.EObjectModelBuilderFactoryTest;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$


	/**
	 * Returns a test suite, which includes all unit tests for the 
	 * com.ibm.nex.core.models project
	 * 
	 * @return A test suite, which includes all unit tests for the 
	 * com.ibm.nex.core.models project
	 */
	public static Test suite() {
		// The suite name is only a label shown by the runner; the order of the addTestSuite calls
		// below sets the run order, and a test class left out of this list is not run by this
		// suite.
		TestSuite suite = new TestSuite("Test for com.ibm.nex.core.models"); //$NON-NLS-1$
		
		// Each class passed here must extend TestCase and have public test methods; JUnit 3 finds
		// them by the "test" prefix.
		suite.addTestSuite(BuildContextTest.class);
		suite.addTestSuite(OptimModelsPluginTest.class);
		suite.addTestSuite(ModelRunnableWithProgressTest.class);
		suite.addTestSuite(ModelBuilderTest.class);
		suite.addTestSuite(ModelHelperTest.class);
		suite.addTestSuite(ModelBuilderFactoryTest.class);
		suite.addTestSuite(EObjectModelBuilderFactoryTest.class);
		suite.addTestSuite(DefaultSessionTest.class);
		suite.addTestSuite(DefaultEObjectModelBuilderTest.class);
		suite.addTestSuite(DefaultModelManagerTest.class);
		
		return suite;
	}
}
