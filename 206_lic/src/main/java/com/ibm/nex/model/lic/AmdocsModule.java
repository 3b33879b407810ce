package com.ibm.nex.model.lic;

/**
 * A representation of the model object '<em><b>Amdocs Module</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getAmdocsModule()
 * @model
 */
public interface AmdocsModule extends ModuleType {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	AmdocsModuleEnum getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.AmdocsModule#getName <em>Name</em>}' attribute.
	 */
	void setName(AmdocsModuleEnum value);

	/**
	 * Unsets the Name attribute, so isSetName returns false afterwards.
	 */
	void unsetName();

	/**
	 * Tells whether Name is explicitly set, even to its default value.
	 */
	boolean isSetName();
}
