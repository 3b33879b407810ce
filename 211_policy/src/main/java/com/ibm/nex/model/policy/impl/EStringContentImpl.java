package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.EStringContent;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EString Content</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class EStringContentImpl extends SQLObjectImpl implements EStringContent {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EStringContentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.ESTRING_CONTENT;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT;
	}

	public SQLObject getSQLObject() {
		return (SQLObject)eDynamicGet(PolicyPackage.ESTRING_CONTENT__SQL_OBJECT - eStaticFeatureCount(), SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT, true, true);
	}

	public void setSQLObject(SQLObject newSQLObject) {
		eDynamicSet(PolicyPackage.ESTRING_CONTENT__SQL_OBJECT - eStaticFeatureCount(), SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT, newSQLObject);
	}

	/**
	 * @generated
	 */
	public String getContent() {
		return (String)eDynamicGet(PolicyPackage.ESTRING_CONTENT__CONTENT - eStaticFeatureCount(), PolicyPackage.Literals.ESTRING_CONTENT__CONTENT, true, true);
	}

	/**
	 * @generated
	 */
	public void setContent(String newContent) {
		eDynamicSet(PolicyPackage.ESTRING_CONTENT__CONTENT - eStaticFeatureCount(), PolicyPackage.Literals.ESTRING_CONTENT__CONTENT, newContent);
	}

	/**
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			switch (derivedFeatureID) {
				case PolicyPackage.ESTRING_CONTENT__SQL_OBJECT: return SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			switch (baseFeatureID) {
				case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT: return PolicyPackage.ESTRING_CONTENT__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
