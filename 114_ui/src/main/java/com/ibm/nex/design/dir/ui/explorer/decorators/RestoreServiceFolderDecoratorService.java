/*
 * Hands the inherited service-folder decorator the fully qualified type name of restore requests,
 * its only customization.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

public class RestoreServiceFolderDecoratorService extends
		AbstractServiceFolderDecoratorService {	

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2013"; //$NON-NLS-1$

	@Override
	protected String getServiceType() {
			return "com.ibm.nex.model.oim.distributed.RestoreRequest";
	}
}
