package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.EByteArrayContent;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EByte Array Content</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class EByteArrayContentImpl extends SQLObjectImpl implements EByteArrayContent {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EByteArrayContentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.EBYTE_ARRAY_CONTENT;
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
		return (SQLObject)eDynamicGet(PolicyPackage.EBYTE_ARRAY_CONTENT__SQL_OBJECT - eStaticFeatureCount(), SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT, true, true);
	}

	public void setSQLObject(SQLObject newSQLObject) {
		eDynamicSet(PolicyPackage.EBYTE_ARRAY_CONTENT__SQL_OBJECT - eStaticFeatureCount(), SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT, newSQLObject);
	}

	/**
	 * @generated
	 */
	public byte[] getContent() {
		return (byte[])eDynamicGet(PolicyPackage.EBYTE_ARRAY_CONTENT__CONTENT - eStaticFeatureCount(), PolicyPackage.Literals.EBYTE_ARRAY_CONTENT__CONTENT, true, true);
	}

	/**
	 * @generated
	 */
	public void setContent(byte[] newContent) {
		eDynamicSet(PolicyPackage.EBYTE_ARRAY_CONTENT__CONTENT - eStaticFeatureCount(), PolicyPackage.Literals.EBYTE_ARRAY_CONTENT__CONTENT, newContent);
	}

	/**
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			switch (derivedFeatureID) {
				case PolicyPackage.EBYTE_ARRAY_CONTENT__SQL_OBJECT: return SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT;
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
				case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT: return PolicyPackage.EBYTE_ARRAY_CONTENT__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
