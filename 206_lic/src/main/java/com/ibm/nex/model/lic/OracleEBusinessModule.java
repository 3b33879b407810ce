package com.ibm.nex.model.lic;

/**
 * A representation of the model object '<em><b>Oracle E Business Module</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getOracleEBusinessModule()
 * @model
 */
public interface OracleEBusinessModule extends ModuleType {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	OracleEBusinessModuleEnum getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.OracleEBusinessModule#getName <em>Name</em>}' attribute.
	 */
	void setName(OracleEBusinessModuleEnum value);

	/**
	 * Clears Name to its unset state; isSetName then tells this apart from an explicitly set
	 * value.
	 */
	void unsetName();

	boolean isSetName();
}
