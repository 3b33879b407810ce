package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.MapType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Map Type</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MapTypeImpl extends EObjectImpl implements MapType {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MapTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ExportimportPackage.Literals.MAP_TYPE;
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
	public String getKey() {
		return (String)eDynamicGet(ExportimportPackage.MAP_TYPE__KEY - eStaticFeatureCount(), ExportimportPackage.Literals.MAP_TYPE__KEY, true, true);
	}

	/**
	 * @generated
	 */
	public void setKey(String newKey) {
		eDynamicSet(ExportimportPackage.MAP_TYPE__KEY - eStaticFeatureCount(), ExportimportPackage.Literals.MAP_TYPE__KEY, newKey);
	}

	/**
	 * @generated
	 */
	public String getValue() {
		return (String)eDynamicGet(ExportimportPackage.MAP_TYPE__VALUE - eStaticFeatureCount(), ExportimportPackage.Literals.MAP_TYPE__VALUE, true, true);
	}

	/**
	 * @generated
	 */
	public void setValue(String newValue) {
		eDynamicSet(ExportimportPackage.MAP_TYPE__VALUE - eStaticFeatureCount(), ExportimportPackage.Literals.MAP_TYPE__VALUE, newValue);
	}
}
