package com.ibm.nex.model.lic;

/**
 * A representation of the model object '<em><b>SAP Module</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getSAPModule()
 * @model
 */
public interface SAPModule extends ModuleType {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	SAPModuleEnum getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.SAPModule#getName <em>Name</em>}' attribute.
	 */
	void setName(SAPModuleEnum value);

	/**
	 * Clears the name back to its unset state, which is distinct from any explicitly set value.
	 */
	void unsetName();

	boolean isSetName();
}
