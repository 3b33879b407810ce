package com.ibm.nex.core.models;

/**
 * Mock model builder factory used for testing the <code>AbstractModelBuilderFactory</code>.
 * 
 * 
 */
public class MockModelBuilderFactory extends
		AbstractModelBuilderFactory<MockModel, MockModelBuilder> {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Raw Class so tests can pass null or a concrete class and reach the super constructor's
	 * argument checks.
	 */
	public MockModelBuilderFactory(Class type) {
		super(type);
	}

	public MockModelBuilderFactory() {
		super(MockModelBuilder.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.models.AbstractModelBuilderFactory#getFileExtension()
	 */
	@Override
	public String getFileExtension() {
		return "mock"; //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.models.AbstractModelBuilderFactory#createModelBuilder(
	 * java.lang.Class)
	 */
	@Override
	public MockModelBuilder createModelBuilder(Class<MockModelBuilder> type) {
		// The type argument is ignored; a fresh DefaultMockModelBuilder is returned on every call.
		return new DefaultMockModelBuilder();
	}

}
