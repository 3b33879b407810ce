package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.DataStoreCommonEntity;
import com.ibm.nex.model.exportimport.DataStoreType;
import com.ibm.nex.model.exportimport.ExportimportPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Store Common Entity</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DataStoreCommonEntityImpl extends AbstractEntityImpl implements DataStoreCommonEntity {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final DataStoreType TYPE_EDEFAULT = DataStoreType.RDB_JDBC;

	/**
	 * @generated
	 * @ordered
	 */
	protected DataStoreType type = TYPE_EDEFAULT;

	/**
	 * This is true if the Type attribute has been set.
	 * @generated
	 * @ordered
	 */
	protected boolean typeESet;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DataStoreCommonEntityImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ExportimportPackage.Literals.DATA_STORE_COMMON_ENTITY;
	}

	/**
	 * @generated
	 */
	public DataStoreType getType() {
		return type;
	}

	/**
	 * @generated
	 */
	public void setType(DataStoreType newType) {
		DataStoreType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		boolean oldTypeESet = typeESet;
		typeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_COMMON_ENTITY__TYPE, oldType, type, !oldTypeESet));
	}

	public void unsetType() {
		DataStoreType oldType = type;
		boolean oldTypeESet = typeESet;
		type = TYPE_EDEFAULT;
		typeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ExportimportPackage.DATA_STORE_COMMON_ENTITY__TYPE, oldType, TYPE_EDEFAULT, oldTypeESet));
	}

	public boolean isSetType() {
		return typeESet;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ExportimportPackage.DATA_STORE_COMMON_ENTITY__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ExportimportPackage.DATA_STORE_COMMON_ENTITY__TYPE:
				setType((DataStoreType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ExportimportPackage.DATA_STORE_COMMON_ENTITY__TYPE:
				unsetType();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ExportimportPackage.DATA_STORE_COMMON_ENTITY__TYPE:
				return isSetType();
		}
		return super.eIsSet(featureID);
	}
}
