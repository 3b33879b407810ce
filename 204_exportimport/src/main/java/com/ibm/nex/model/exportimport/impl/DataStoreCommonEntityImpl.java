package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.DataStoreCommonEntity;
import com.ibm.nex.model.exportimport.DataStoreType;
import com.ibm.nex.model.exportimport.ExportimportPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Store Common Entity</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DataStoreCommonEntityImpl extends AbstractEntityImpl implements DataStoreCommonEntity {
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
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return ExportimportPackage.ABSTRACT_ENTITY_FEATURE_COUNT;
	}

	/**
	 * @generated
	 */
	public DataStoreType getType() {
		return (DataStoreType)eDynamicGet(ExportimportPackage.DATA_STORE_COMMON_ENTITY__TYPE - eStaticFeatureCount(), ExportimportPackage.Literals.DATA_STORE_COMMON_ENTITY__TYPE, true, true);
	}

	/**
	 * @generated
	 */
	public void setType(DataStoreType newType) {
		eDynamicSet(ExportimportPackage.DATA_STORE_COMMON_ENTITY__TYPE - eStaticFeatureCount(), ExportimportPackage.Literals.DATA_STORE_COMMON_ENTITY__TYPE, newType);
	}

	public void unsetType() {
		eDynamicUnset(ExportimportPackage.DATA_STORE_COMMON_ENTITY__TYPE - eStaticFeatureCount(), ExportimportPackage.Literals.DATA_STORE_COMMON_ENTITY__TYPE);
	}

	public boolean isSetType() {
		return eDynamicIsSet(ExportimportPackage.DATA_STORE_COMMON_ENTITY__TYPE - eStaticFeatureCount(), ExportimportPackage.Literals.DATA_STORE_COMMON_ENTITY__TYPE);
	}
}
