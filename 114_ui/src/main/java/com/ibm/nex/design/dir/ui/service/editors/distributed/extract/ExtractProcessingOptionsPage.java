package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

/**
 * This implementation of the {@link ProcessingOptionsPage} is for the Extract
 * service.
 */
public class ExtractProcessingOptionsPage extends ProcessingOptionsPage {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

	public static final String DEFAULT_PAGE_ID = "com.ibm.nex.design.dir.ui.service.editors.distributed.extract.ExtractProcessingOptionsPage";

	/**
	 * Create an instance of this class.
	 */
	public ExtractProcessingOptionsPage() {

		super(DEFAULT_PAGE_ID);
		
		initializeDatabaseConnectionsText();

	}

	/**
	 * Names the policy that holds this page's general options; for Extract it is the general
	 * options extract policy.
	 */
	@Override
	public String getProcessOptionPolicyId() {
		return "com.ibm.nex.ois.runtime.policy.generalOptionsExtractPolicy";
	}


}
