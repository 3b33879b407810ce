package com.ibm.nex.model.lic;

import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>License Info Type</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getLicenseInfoType()
 * @model
 */
public interface LicenseInfoType extends EObject {
	/**
	 * Returns the value of the '<em><b>Solution</b></em>' reference.
	 * @model
	 */
	EList<Solution> getSolution();

	/**
	 * Returns the value of the '<em><b>Company</b></em>' attribute.
	 * @model
	 */
	String getCompany();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.LicenseInfoType#getCompany <em>Company</em>}' attribute.
	 */
	void setCompany(String value);

	/**
	 * Returns the value of the '<em><b>Created</b></em>' attribute.
	 * @model
	 */
	XMLGregorianCalendar getCreated();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.LicenseInfoType#getCreated <em>Created</em>}' attribute.
	 */
	void setCreated(XMLGregorianCalendar value);

	/**
	 * Returns the value of the '<em><b>Created By</b></em>' attribute.
	 * @model
	 */
	String getCreatedBy();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.LicenseInfoType#getCreatedBy <em>Created By</em>}' attribute.
	 */
	void setCreatedBy(String value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @model
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.LicenseInfoType#getId <em>Id</em>}' attribute.
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Updated</b></em>' attribute.
	 * @model
	 */
	XMLGregorianCalendar getUpdated();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.LicenseInfoType#getUpdated <em>Updated</em>}' attribute.
	 */
	void setUpdated(XMLGregorianCalendar value);
}
