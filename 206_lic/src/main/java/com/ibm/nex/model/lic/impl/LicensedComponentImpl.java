package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.AttributeTypeList;
import com.ibm.nex.model.lic.LicPackage;
import com.ibm.nex.model.lic.LicensedComponent;
import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Licensed Component</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class LicensedComponentImpl extends EObjectImpl implements LicensedComponent {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LicensedComponentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.LICENSED_COMPONENT;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<AttributeTypeList> getLicenseAttr() {
		return (EList<AttributeTypeList>)eDynamicGet(LicPackage.LICENSED_COMPONENT__LICENSE_ATTR - eStaticFeatureCount(), LicPackage.Literals.LICENSED_COMPONENT__LICENSE_ATTR, true, true);
	}

	/**
	 * @generated
	 */
	public XMLGregorianCalendar getExpire() {
		return (XMLGregorianCalendar)eDynamicGet(LicPackage.LICENSED_COMPONENT__EXPIRE - eStaticFeatureCount(), LicPackage.Literals.LICENSED_COMPONENT__EXPIRE, true, true);
	}

	/**
	 * @generated
	 */
	public void setExpire(XMLGregorianCalendar newExpire) {
		eDynamicSet(LicPackage.LICENSED_COMPONENT__EXPIRE - eStaticFeatureCount(), LicPackage.Literals.LICENSED_COMPONENT__EXPIRE, newExpire);
	}
}
