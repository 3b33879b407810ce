package com.ibm.nex.model.rec.impl;

import com.ibm.nex.model.rec.AnnotatedSQLObjectRecord;
import com.ibm.nex.model.rec.RecPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Annotated SQL Object Record</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class AnnotatedSQLObjectRecordImpl extends ChangeRecordImpl implements AnnotatedSQLObjectRecord {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AnnotatedSQLObjectRecordImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RecPackage.Literals.ANNOTATED_SQL_OBJECT_RECORD;
	}

	/**
	 * @generated
	 */
	public String getOriginalName() {
		return (String)eDynamicGet(RecPackage.ANNOTATED_SQL_OBJECT_RECORD__ORIGINAL_NAME - eStaticFeatureCount(), RecPackage.Literals.ANNOTATED_SQL_OBJECT_RECORD__ORIGINAL_NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setOriginalName(String newOriginalName) {
		eDynamicSet(RecPackage.ANNOTATED_SQL_OBJECT_RECORD__ORIGINAL_NAME - eStaticFeatureCount(), RecPackage.Literals.ANNOTATED_SQL_OBJECT_RECORD__ORIGINAL_NAME, newOriginalName);
	}
}
