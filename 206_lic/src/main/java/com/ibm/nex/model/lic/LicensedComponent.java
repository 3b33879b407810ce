package com.ibm.nex.model.lic;

import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Licensed Component</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getLicensedComponent()
 * @model
 */
public interface LicensedComponent extends EObject {
	/**
	 * Returns the value of the '<em><b>License Attr</b></em>' reference.
	 * @model
	 */
	EList<AttributeTypeList> getLicenseAttr();

	/**
	 * Returns the value of the '<em><b>Expire</b></em>' attribute.
	 * @model
	 */
	XMLGregorianCalendar getExpire();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.LicensedComponent#getExpire <em>Expire</em>}' attribute.
	 */
	void setExpire(XMLGregorianCalendar value);
}
