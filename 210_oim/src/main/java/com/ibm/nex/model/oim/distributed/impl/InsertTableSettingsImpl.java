package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.InsertTableMethod;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Insert Table Settings</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertTableSettingsImpl#getInsertMethod
 * <em>Insert Method</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.distributed.impl.InsertTableSettingsImpl#getDeleteBeforeInsertMethod
 * <em>Delete Before Insert Method</em>}</li>
 * </ul>
 * </p>
 * <p>
 * Feature ID 9 is the insert method, feature ID 10 the delete before insert
 * method.
 * </p>
 * 
 * @generated
 */
public class InsertTableSettingsImpl extends OIMObjectImpl implements
		InsertTableSettings {
	/**
	 * The default value of the '{@link #getInsertMethod()
	 * <em>Insert Method</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getInsertMethod()
	 * @generated
	 * @ordered
	 */
	protected static final InsertTableMethod INSERT_METHOD_EDEFAULT = InsertTableMethod.NULL;

	/**
	 * The cached value of the '{@link #getInsertMethod() <em>Insert Method</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInsertMethod()
	 * @generated
	 * @ordered
	 */
	protected InsertTableMethod insertMethod = INSERT_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteBeforeInsertMethod()
	 * <em>Delete Before Insert Method</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getDeleteBeforeInsertMethod()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice DELETE_BEFORE_INSERT_METHOD_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteBeforeInsertMethod()
	 * <em>Delete Before Insert Method</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getDeleteBeforeInsertMethod()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice deleteBeforeInsertMethod = DELETE_BEFORE_INSERT_METHOD_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected InsertTableSettingsImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getInsertTableSettings();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public InsertTableMethod getInsertMethod() {
		return insertMethod;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setInsertMethod(InsertTableMethod newInsertMethod) {
		InsertTableMethod oldInsertMethod = insertMethod;
		insertMethod = newInsertMethod == null ? INSERT_METHOD_EDEFAULT
				: newInsertMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.INSERT_TABLE_SETTINGS__INSERT_METHOD,
					oldInsertMethod, insertMethod));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public YesNoChoice getDeleteBeforeInsertMethod() {
		return deleteBeforeInsertMethod;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setDeleteBeforeInsertMethod(
			YesNoChoice newDeleteBeforeInsertMethod) {
		YesNoChoice oldDeleteBeforeInsertMethod = deleteBeforeInsertMethod;
		deleteBeforeInsertMethod = newDeleteBeforeInsertMethod == null ? DELETE_BEFORE_INSERT_METHOD_EDEFAULT
				: newDeleteBeforeInsertMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					DistributedPackage.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD,
					oldDeleteBeforeInsertMethod, deleteBeforeInsertMethod));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DistributedPackage.INSERT_TABLE_SETTINGS__INSERT_METHOD:
			return getInsertMethod();
		case DistributedPackage.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD:
			return getDeleteBeforeInsertMethod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DistributedPackage.INSERT_TABLE_SETTINGS__INSERT_METHOD:
			setInsertMethod((InsertTableMethod) newValue);
			return;
		case DistributedPackage.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD:
			setDeleteBeforeInsertMethod((YesNoChoice) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DistributedPackage.INSERT_TABLE_SETTINGS__INSERT_METHOD:
			setInsertMethod(INSERT_METHOD_EDEFAULT);
			return;
		case DistributedPackage.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD:
			setDeleteBeforeInsertMethod(DELETE_BEFORE_INSERT_METHOD_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DistributedPackage.INSERT_TABLE_SETTINGS__INSERT_METHOD:
			return insertMethod != INSERT_METHOD_EDEFAULT;
		case DistributedPackage.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD:
			return deleteBeforeInsertMethod != DELETE_BEFORE_INSERT_METHOD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (insertMethod: "); //$NON-NLS-1$
		result.append(insertMethod);
		result.append(", deleteBeforeInsertMethod: "); //$NON-NLS-1$
		result.append(deleteBeforeInsertMethod);
		result.append(')');
		return result.toString();
	}

} //InsertTableSettingsImpl
