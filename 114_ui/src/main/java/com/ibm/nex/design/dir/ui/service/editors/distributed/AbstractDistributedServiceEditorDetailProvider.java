package com.ibm.nex.design.dir.ui.service.editors.distributed;

import com.ibm.nex.design.dir.ui.service.editors.AbstractServiceModelEditorDetailProvider;

/**
 * The base of the detail providers of the service editor for the services of distributed
 * requests: each tells the type of service it shows and its description, and whether the service
 * uses a table map.
 */
public abstract class AbstractDistributedServiceEditorDetailProvider extends AbstractServiceModelEditorDetailProvider {

	/**
	 * Gets the name of the type of service, as shown to the user.
	 * 
	 * @return the service type name
	 */
	public abstract String getServiceType();

}
