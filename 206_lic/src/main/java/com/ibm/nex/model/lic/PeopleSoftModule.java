package com.ibm.nex.model.lic;

/**
 * A representation of the model object '<em><b>People Soft Module</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getPeopleSoftModule()
 * @model
 */
public interface PeopleSoftModule extends ModuleType {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	PeopleSoftModuleEnum getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.PeopleSoftModule#getName <em>Name</em>}' attribute.
	 */
	void setName(PeopleSoftModuleEnum value);

	/**
	 * Clears Name to its unset state, which isSetName tells apart from an explicitly set value.
	 */
	void unsetName();

	boolean isSetName();
}
