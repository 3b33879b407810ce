package com.ibm.nex.model.lic;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Data Source</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getDataSource()
 * @model
 */
public interface DataSource extends EObject {
	/**
	 * Returns the value of the '<em><b>Datasource</b></em>' attribute.
	 * @model
	 */
	DataSourceEnum getDatasource();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.DataSource#getDatasource <em>Datasource</em>}' attribute.
	 */
	void setDatasource(DataSourceEnum value);

	/**
	 * Clears Datasource back to the unset state; isSetDatasource then returns false.
	 */
	void unsetDatasource();

	/**
	 * Tells a Datasource given by setDatasource apart from the unset default.
	 */
	boolean isSetDatasource();

	/**
	 * Returns the value of the '<em><b>Max Entity Count</b></em>' attribute.
	 * @model
	 */
	int getMaxEntityCount();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.DataSource#getMaxEntityCount <em>Max Entity Count</em>}' attribute.
	 */
	void setMaxEntityCount(int value);

	/**
	 * Clears the count back to the unset state; isSetMaxEntityCount then returns false.
	 */
	void unsetMaxEntityCount();

	/**
	 * The int getter has no null, so this alone tells an unset count from a set one.
	 */
	boolean isSetMaxEntityCount();
}
