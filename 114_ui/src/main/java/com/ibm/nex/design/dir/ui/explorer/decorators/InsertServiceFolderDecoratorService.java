/*
 * Supplies the insert request type name to the inherited service folder decoration. The class
 * overrides nothing else, so every other behavior comes from its abstract parent.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

/**
 * The insert service folder decorator.
 * 
 */
public class InsertServiceFolderDecoratorService extends
		AbstractServiceFolderDecoratorService {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2013";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.decorators.
	 * AbstractServiceFolderDecoratorService#getServiceType()
	 */
	@Override
	protected String getServiceType() {
		return "com.ibm.nex.model.oim.distributed.InsertRequest";
	}

}
