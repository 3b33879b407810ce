/*
 * Supplies the extract request type name to the inherited service folder decoration; it overrides
 * nothing else.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

public class ExtractServiceFolderDecoratorService extends
		AbstractServiceFolderDecoratorService {

    public static final String COPYRIGHT = 
            "\u00A9 Copyright IBM Corp. 2013"; //$NON-NLS-1$

	@Override
	protected String getServiceType() {
		return "com.ibm.nex.model.oim.distributed.ExtractRequest";
	}
	
}
