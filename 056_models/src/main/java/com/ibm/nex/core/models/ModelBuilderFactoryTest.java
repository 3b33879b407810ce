package com.ibm.nex.core.models;

import junit.framework.TestCase;

/**
 * Tests the <code>AbstractModelBuilderFactory</code> class.
 * 
 */
public class ModelBuilderFactoryTest extends TestCase {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Tests the argument validation.
	 */
	public void testArgumentValidation() {

		try {
			// A null type must be rejected by the constructor.
			new MockModelBuilderFactory(null);
			fail("AbstractModelBuilderFactory failed to reject null type"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// The constructor should throw an IllegalArgumentException
		}

		try {
			// The builder type must be an interface; a concrete class such as
			// DefaultMockModelBuilder must be rejected.
			new MockModelBuilderFactory(DefaultMockModelBuilder.class);
			fail("AbstractModelBuilderFactory failed to reject non-interface type"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// The constructor should throw an IllegalArgumentException
		}
	}

	/**
	 * Tests the type.
	 */
	public void testType() {
		MockModelBuilderFactory modelBuilderFactory;

		// MockModel is an interface, so it passes the check; getType must return that same Class
		// object.
		modelBuilderFactory = new MockModelBuilderFactory(MockModel.class);
		assertSame(MockModel.class, modelBuilderFactory.getType());
	}

	/**
	 * Tests the file extension.
	 */
	public void testFileExtension() {
		MockModelBuilderFactory modelBuilderFactory;

		modelBuilderFactory = new MockModelBuilderFactory(MockModel.class);
		assertEquals("mock", modelBuilderFactory.getFileExtension()); //$NON-NLS-1$
	}
}
