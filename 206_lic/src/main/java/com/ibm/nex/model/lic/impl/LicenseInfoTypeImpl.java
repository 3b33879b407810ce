package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.LicPackage;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.model.lic.Solution;
import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>License Info Type</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class LicenseInfoTypeImpl extends EObjectImpl implements LicenseInfoType {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LicenseInfoTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.LICENSE_INFO_TYPE;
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
	public EList<Solution> getSolution() {
		return (EList<Solution>)eDynamicGet(LicPackage.LICENSE_INFO_TYPE__SOLUTION - eStaticFeatureCount(), LicPackage.Literals.LICENSE_INFO_TYPE__SOLUTION, true, true);
	}

	/**
	 * @generated
	 */
	public String getCompany() {
		return (String)eDynamicGet(LicPackage.LICENSE_INFO_TYPE__COMPANY - eStaticFeatureCount(), LicPackage.Literals.LICENSE_INFO_TYPE__COMPANY, true, true);
	}

	/**
	 * @generated
	 */
	public void setCompany(String newCompany) {
		eDynamicSet(LicPackage.LICENSE_INFO_TYPE__COMPANY - eStaticFeatureCount(), LicPackage.Literals.LICENSE_INFO_TYPE__COMPANY, newCompany);
	}

	/**
	 * @generated
	 */
	public XMLGregorianCalendar getCreated() {
		return (XMLGregorianCalendar)eDynamicGet(LicPackage.LICENSE_INFO_TYPE__CREATED - eStaticFeatureCount(), LicPackage.Literals.LICENSE_INFO_TYPE__CREATED, true, true);
	}

	/**
	 * @generated
	 */
	public void setCreated(XMLGregorianCalendar newCreated) {
		eDynamicSet(LicPackage.LICENSE_INFO_TYPE__CREATED - eStaticFeatureCount(), LicPackage.Literals.LICENSE_INFO_TYPE__CREATED, newCreated);
	}

	/**
	 * @generated
	 */
	public String getCreatedBy() {
		return (String)eDynamicGet(LicPackage.LICENSE_INFO_TYPE__CREATED_BY - eStaticFeatureCount(), LicPackage.Literals.LICENSE_INFO_TYPE__CREATED_BY, true, true);
	}

	/**
	 * @generated
	 */
	public void setCreatedBy(String newCreatedBy) {
		eDynamicSet(LicPackage.LICENSE_INFO_TYPE__CREATED_BY - eStaticFeatureCount(), LicPackage.Literals.LICENSE_INFO_TYPE__CREATED_BY, newCreatedBy);
	}

	/**
	 * @generated
	 */
	public String getId() {
		return (String)eDynamicGet(LicPackage.LICENSE_INFO_TYPE__ID - eStaticFeatureCount(), LicPackage.Literals.LICENSE_INFO_TYPE__ID, true, true);
	}

	/**
	 * @generated
	 */
	public void setId(String newId) {
		eDynamicSet(LicPackage.LICENSE_INFO_TYPE__ID - eStaticFeatureCount(), LicPackage.Literals.LICENSE_INFO_TYPE__ID, newId);
	}

	/**
	 * @generated
	 */
	public XMLGregorianCalendar getUpdated() {
		return (XMLGregorianCalendar)eDynamicGet(LicPackage.LICENSE_INFO_TYPE__UPDATED - eStaticFeatureCount(), LicPackage.Literals.LICENSE_INFO_TYPE__UPDATED, true, true);
	}

	/**
	 * @generated
	 */
	public void setUpdated(XMLGregorianCalendar newUpdated) {
		eDynamicSet(LicPackage.LICENSE_INFO_TYPE__UPDATED - eStaticFeatureCount(), LicPackage.Literals.LICENSE_INFO_TYPE__UPDATED, newUpdated);
	}
}
