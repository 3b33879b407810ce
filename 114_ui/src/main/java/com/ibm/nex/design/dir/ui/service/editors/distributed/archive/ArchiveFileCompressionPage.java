package com.ibm.nex.design.dir.ui.service.editors.distributed.archive;

import com.ibm.nex.design.dir.ui.service.editors.distributed.FileCompressionPage;

import org.eclipse.ui.forms.IManagedForm;

/**
 * This is the File Compression page belonging to the Archive Options.
 *
 */
public class ArchiveFileCompressionPage extends FileCompressionPage  {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";
	
	public static final String DEFAULT_PAGE_ID = "com.ibm.nex.design.dir.ui.service.editors.distributed.archive.ArchiveFileCompressionPage";
	
	public ArchiveFileCompressionPage() {
		
		super(DEFAULT_PAGE_ID);
	}
	
	/*
	 * (Javadoc should be inherited)
	 * 
	 * @see
	 * org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui
	 * .forms.IManagedForm)
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		// No content is added beyond the inherited compression page.
		super.createFormContent(managedForm);		
	}
	
	
}
