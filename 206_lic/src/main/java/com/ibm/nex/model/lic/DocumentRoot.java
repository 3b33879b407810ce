package com.ibm.nex.model.lic;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>Document Root</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getDocumentRoot()
 * @model
 */
public interface DocumentRoot extends EObject {
	/**
	 * Returns the value of the '<em><b>Mixed</b></em>' attribute.
	 * @model
	 */
	FeatureMap getMixed();

	/**
	 * Returns the value of the '<em><b>XMLNS Prefix Map</b></em>' reference.
	 * @model
	 */
	EMap<String, String> getXMLNSPrefixMap();

	/**
	 * Returns the value of the '<em><b>XSI Schema Location</b></em>' reference.
	 * @model
	 */
	EMap<String, String> getXSISchemaLocation();

	/**
	 * Returns the value of the '<em><b>License Info Type</b></em>' reference.
	 * @model
	 */
	LicenseInfoType getLicenseInfoType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.DocumentRoot#getLicenseInfoType <em>License Info Type</em>}' reference.
	 */
	void setLicenseInfoType(LicenseInfoType value);
}
