package com.ibm.nex.model.lic;

/**
 * A representation of the model object '<em><b>Custom Module</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getCustomModule()
 * @model
 */
public interface CustomModule extends ModuleType {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	CustomModuleEnum getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.CustomModule#getName <em>Name</em>}' attribute.
	 */
	void setName(CustomModuleEnum value);

	/**
	 * Clears Name back to the unset state; isSetName then returns false.
	 */
	void unsetName();

	/**
	 * Tells a Name given by setName apart from the unset default.
	 */
	boolean isSetName();
}
