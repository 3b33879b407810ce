package com.ibm.nex.model.lic;

/**
 * A representation of the model object '<em><b>JD Edwards Module</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getJDEdwardsModule()
 * @model
 */
public interface JDEdwardsModule extends ModuleType {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	JDEdwardsModuleEnum getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.JDEdwardsModule#getName <em>Name</em>}' attribute.
	 */
	void setName(JDEdwardsModuleEnum value);

	/**
	 * Clears Name back to the unset state; isSetName then returns false.
	 */
	void unsetName();

	/**
	 * Tells a Name given by setName apart from the unset default.
	 */
	boolean isSetName();
}
