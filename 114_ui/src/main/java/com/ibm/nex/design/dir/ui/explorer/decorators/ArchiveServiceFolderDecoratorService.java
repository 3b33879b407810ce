package com.ibm.nex.design.dir.ui.explorer.decorators;

/**
 * Implements the service to decorate the display of an archive service
 * folder node.
 */
public class ArchiveServiceFolderDecoratorService extends AbstractServiceFolderDecoratorService {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$	

	/**
	 * Service type string that identifies archive requests.
	 */
	@Override
	protected String getServiceType() {
		return "com.ibm.nex.model.oim.distributed.ArchiveRequest"; //$NON-NLS-1$
	}

}
