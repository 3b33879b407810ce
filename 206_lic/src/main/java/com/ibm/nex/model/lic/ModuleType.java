package com.ibm.nex.model.lic;

/**
 * A representation of the model object '<em><b>Module Type</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getModuleType()
 * @model
 */
public interface ModuleType extends LicensedComponent {
}
