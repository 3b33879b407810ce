package com.ibm.nex.core.models;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Default implementation of the <code>MockModelBuilder</code> interface.
 *
 */
public class DefaultMockModelBuilder extends AbstractModelBuilder<MockModel> implements MockModelBuilder {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Creates a default instance of the <code>DefaultMockModelBuilder</code>.
	 * 
	 * @param type
	 * @param fileExtension
	 */
	public DefaultMockModelBuilder(Class<MockModel> type, String fileExtension) {
		super(type, fileExtension);
	}

	/**
	 * Creates a default instance of the <code>DefaultMockModelBuilder</code>.
	 */
	public DefaultMockModelBuilder() {
		// The extension has no leading dot, matching what URI file extensions return for
		// "test.mock".
		super(MockModel.class, "mock"); //$NON-NLS-1$
	}

	/*
	 *  (non-Javadoc)
	 * @see com.ibm.nex.core.models.AbstractModelBuilder#doBuild(org.eclipse.emf.ecore.resource.Resource)
	 */
	@Override
	protected MockModel doBuild(Resource resource) {
		MockModel model;

		model = new MockModelImpl();
		// A null resource leaves the new model detached; otherwise it becomes a root of the
		// resource's contents.
		if(resource != null)
			resource.getContents().add(model);
		
		return model;
	}

}
