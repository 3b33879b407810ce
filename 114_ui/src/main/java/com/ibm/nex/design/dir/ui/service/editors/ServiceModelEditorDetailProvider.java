package com.ibm.nex.design.dir.ui.service.editors;

import com.ibm.nex.core.ui.editors.PropertyContextSharedHeaderFormEditorDetailProvider;

/**
 * The detail provider of the service editor: besides the pages and header of a shared header
 * form editor it tells which request the service is, the path of its data access plan and whether
 * the service uses a table map.
 */
public interface ServiceModelEditorDetailProvider extends PropertyContextSharedHeaderFormEditorDetailProvider {

	/**
	 * Gets the name of the request the service is.
	 * 
	 * @return the request name, empty if there is none
	 */
	public String getRequestName();

	/**
	 * Gets the path of the data access plan the service refers to.
	 * 
	 * @return the data access plan path, empty if there is none
	 */
	public String getDataAccessPlanPath();

	/**
	 * Tells whether the service uses a table map; if not, it uses an access definition.
	 * 
	 * @return <code>true</code> if the service uses a table map
	 */
	public boolean isTableMap();

}
