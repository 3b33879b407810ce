/*
 * Supplies the load request type name to the inherited service folder decoration; everything else
 * is inherited from the abstract parent.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

public class LoadServiceFolderDecoratorService extends
		AbstractServiceFolderDecoratorService {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.decorators.
	 * AbstractServiceFolderDecoratorService#getServiceType()
	 */
	@Override
	protected String getServiceType() {
		return "com.ibm.nex.model.oim.distributed.LoadRequest";
	}

}
