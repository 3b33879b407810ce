package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.InsertTableMethod;
import com.ibm.nex.model.oef.InsertTableSettings;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.YesNoChoice;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Insert Table Settings</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class InsertTableSettingsImpl extends EObjectImpl implements InsertTableSettings {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected InsertTableSettingsImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.INSERT_TABLE_SETTINGS;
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
	public String getName() {
		return (String)eDynamicGet(OEFPackage.INSERT_TABLE_SETTINGS__NAME - eStaticFeatureCount(), OEFPackage.Literals.INSERT_TABLE_SETTINGS__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		eDynamicSet(OEFPackage.INSERT_TABLE_SETTINGS__NAME - eStaticFeatureCount(), OEFPackage.Literals.INSERT_TABLE_SETTINGS__NAME, newName);
	}

	/**
	 * @generated
	 */
	public InsertTableMethod getInsertMethod() {
		return (InsertTableMethod)eDynamicGet(OEFPackage.INSERT_TABLE_SETTINGS__INSERT_METHOD - eStaticFeatureCount(), OEFPackage.Literals.INSERT_TABLE_SETTINGS__INSERT_METHOD, true, true);
	}

	/**
	 * @generated
	 */
	public void setInsertMethod(InsertTableMethod newInsertMethod) {
		eDynamicSet(OEFPackage.INSERT_TABLE_SETTINGS__INSERT_METHOD - eStaticFeatureCount(), OEFPackage.Literals.INSERT_TABLE_SETTINGS__INSERT_METHOD, newInsertMethod);
	}

	/**
	 * @generated
	 */
	public YesNoChoice getDeleteBeforeInsertMethod() {
		return (YesNoChoice)eDynamicGet(OEFPackage.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD - eStaticFeatureCount(), OEFPackage.Literals.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD, true, true);
	}

	/**
	 * @generated
	 */
	public void setDeleteBeforeInsertMethod(YesNoChoice newDeleteBeforeInsertMethod) {
		eDynamicSet(OEFPackage.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD - eStaticFeatureCount(), OEFPackage.Literals.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD, newDeleteBeforeInsertMethod);
	}
}
