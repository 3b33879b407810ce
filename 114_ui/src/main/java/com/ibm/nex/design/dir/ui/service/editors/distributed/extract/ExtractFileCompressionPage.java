package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.design.dir.ui.service.editors.distributed.FileCompressionPage;

import org.eclipse.ui.forms.IManagedForm;

/**
 * The <code>ExtractFileCompressionPage</code> defines a section for the user
 * to select the compression for an Extract Service.
 * 
 */
public class ExtractFileCompressionPage extends FileCompressionPage {

	/**
	 * Copyright notice
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Default page id
	 */
	public static final String DEFAULT_PAGE_ID = "com.ibm.nex.datatools.svc.ui.editors.distributed.extract.ExtractFileCompressionPage";
	
	/**
	 * Creates an instance
	 */
	public ExtractFileCompressionPage() {
		super(DEFAULT_PAGE_ID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		// Behaviour is entirely that of FileCompressionPage. Only the page id differs.
		super.createFormContent(managedForm);
	}

}
