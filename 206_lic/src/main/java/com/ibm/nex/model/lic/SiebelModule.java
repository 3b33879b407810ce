package com.ibm.nex.model.lic;

/**
 * A representation of the model object '<em><b>Siebel Module</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getSiebelModule()
 * @model
 */
public interface SiebelModule extends ModuleType {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	SiebelModuleEnum getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.SiebelModule#getName <em>Name</em>}' attribute.
	 */
	void setName(SiebelModuleEnum value);

	/**
	 * Returns the name to the unset state, after which isSetName reports false.
	 */
	void unsetName();

	boolean isSetName();
}
