package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.AttributeTypeList;
import com.ibm.nex.model.lic.DataSource;
import com.ibm.nex.model.lic.LicPackage;
import java.util.List;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attribute Type List</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class AttributeTypeListImpl extends EObjectImpl implements AttributeTypeList {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AttributeTypeListImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.ATTRIBUTE_TYPE_LIST;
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
	public List getOperatingSystemList() {
		return (List)eDynamicGet(LicPackage.ATTRIBUTE_TYPE_LIST__OPERATING_SYSTEM_LIST - eStaticFeatureCount(), LicPackage.Literals.ATTRIBUTE_TYPE_LIST__OPERATING_SYSTEM_LIST, true, true);
	}

	/**
	 * @generated
	 */
	public void setOperatingSystemList(List newOperatingSystemList) {
		eDynamicSet(LicPackage.ATTRIBUTE_TYPE_LIST__OPERATING_SYSTEM_LIST - eStaticFeatureCount(), LicPackage.Literals.ATTRIBUTE_TYPE_LIST__OPERATING_SYSTEM_LIST, newOperatingSystemList);
	}

	/**
	 * @generated
	 */
	public List getRelationalDatabaseList() {
		return (List)eDynamicGet(LicPackage.ATTRIBUTE_TYPE_LIST__RELATIONAL_DATABASE_LIST - eStaticFeatureCount(), LicPackage.Literals.ATTRIBUTE_TYPE_LIST__RELATIONAL_DATABASE_LIST, true, true);
	}

	/**
	 * @generated
	 */
	public void setRelationalDatabaseList(List newRelationalDatabaseList) {
		eDynamicSet(LicPackage.ATTRIBUTE_TYPE_LIST__RELATIONAL_DATABASE_LIST - eStaticFeatureCount(), LicPackage.Literals.ATTRIBUTE_TYPE_LIST__RELATIONAL_DATABASE_LIST, newRelationalDatabaseList);
	}

	/**
	 * @generated
	 */
	public List getDataManagementOperationList() {
		return (List)eDynamicGet(LicPackage.ATTRIBUTE_TYPE_LIST__DATA_MANAGEMENT_OPERATION_LIST - eStaticFeatureCount(), LicPackage.Literals.ATTRIBUTE_TYPE_LIST__DATA_MANAGEMENT_OPERATION_LIST, true, true);
	}

	/**
	 * @generated
	 */
	public void setDataManagementOperationList(List newDataManagementOperationList) {
		eDynamicSet(LicPackage.ATTRIBUTE_TYPE_LIST__DATA_MANAGEMENT_OPERATION_LIST - eStaticFeatureCount(), LicPackage.Literals.ATTRIBUTE_TYPE_LIST__DATA_MANAGEMENT_OPERATION_LIST, newDataManagementOperationList);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<DataSource> getDataSource() {
		return (EList<DataSource>)eDynamicGet(LicPackage.ATTRIBUTE_TYPE_LIST__DATA_SOURCE - eStaticFeatureCount(), LicPackage.Literals.ATTRIBUTE_TYPE_LIST__DATA_SOURCE, true, true);
	}

	/**
	 * @generated
	 */
	public List getFileSystemList() {
		return (List)eDynamicGet(LicPackage.ATTRIBUTE_TYPE_LIST__FILE_SYSTEM_LIST - eStaticFeatureCount(), LicPackage.Literals.ATTRIBUTE_TYPE_LIST__FILE_SYSTEM_LIST, true, true);
	}

	/**
	 * @generated
	 */
	public void setFileSystemList(List newFileSystemList) {
		eDynamicSet(LicPackage.ATTRIBUTE_TYPE_LIST__FILE_SYSTEM_LIST - eStaticFeatureCount(), LicPackage.Literals.ATTRIBUTE_TYPE_LIST__FILE_SYSTEM_LIST, newFileSystemList);
	}
}
