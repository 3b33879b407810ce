package com.ibm.nex.design.dir.ui.explorer.decorators;

/**
 * This class decorates the convert request service folder.
 * 
 */
public class ConvertServiceFolderDecoratorService extends
		AbstractServiceFolderDecoratorService {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	
	@Override
	protected String getServiceType() {
		// This type id selects which services this folder counts.
		return "com.ibm.nex.model.oim.distributed.ConvertRequest";
	}
}
