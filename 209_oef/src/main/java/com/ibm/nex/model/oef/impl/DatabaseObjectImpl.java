package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.DatabaseObject;
import com.ibm.nex.model.oef.DatabaseObjectType;
import com.ibm.nex.model.oef.OEFPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Database Object</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DatabaseObjectImpl extends EObjectImpl implements DatabaseObject {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DatabaseObjectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.DATABASE_OBJECT;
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
		return (String)eDynamicGet(OEFPackage.DATABASE_OBJECT__NAME - eStaticFeatureCount(), OEFPackage.Literals.DATABASE_OBJECT__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		eDynamicSet(OEFPackage.DATABASE_OBJECT__NAME - eStaticFeatureCount(), OEFPackage.Literals.DATABASE_OBJECT__NAME, newName);
	}

	/**
	 * @generated
	 */
	public DatabaseObjectType getType() {
		return (DatabaseObjectType)eDynamicGet(OEFPackage.DATABASE_OBJECT__TYPE - eStaticFeatureCount(), OEFPackage.Literals.DATABASE_OBJECT__TYPE, true, true);
	}

	/**
	 * @generated
	 */
	public void setType(DatabaseObjectType newType) {
		eDynamicSet(OEFPackage.DATABASE_OBJECT__TYPE - eStaticFeatureCount(), OEFPackage.Literals.DATABASE_OBJECT__TYPE, newType);
	}
}
