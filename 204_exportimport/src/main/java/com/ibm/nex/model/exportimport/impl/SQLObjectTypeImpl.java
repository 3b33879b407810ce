package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.SQLObjectType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SQL Object Type</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SQLObjectTypeImpl extends EObjectImpl implements SQLObjectType {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SQLObjectTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ExportimportPackage.Literals.SQL_OBJECT_TYPE;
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
	public String getDescription() {
		return (String)eDynamicGet(ExportimportPackage.SQL_OBJECT_TYPE__DESCRIPTION - eStaticFeatureCount(), ExportimportPackage.Literals.SQL_OBJECT_TYPE__DESCRIPTION, true, true);
	}

	/**
	 * @generated
	 */
	public void setDescription(String newDescription) {
		eDynamicSet(ExportimportPackage.SQL_OBJECT_TYPE__DESCRIPTION - eStaticFeatureCount(), ExportimportPackage.Literals.SQL_OBJECT_TYPE__DESCRIPTION, newDescription);
	}

	/**
	 * @generated
	 */
	public String getLabel() {
		return (String)eDynamicGet(ExportimportPackage.SQL_OBJECT_TYPE__LABEL - eStaticFeatureCount(), ExportimportPackage.Literals.SQL_OBJECT_TYPE__LABEL, true, true);
	}

	/**
	 * @generated
	 */
	public void setLabel(String newLabel) {
		eDynamicSet(ExportimportPackage.SQL_OBJECT_TYPE__LABEL - eStaticFeatureCount(), ExportimportPackage.Literals.SQL_OBJECT_TYPE__LABEL, newLabel);
	}

	/**
	 * @generated
	 */
	public String getName() {
		return (String)eDynamicGet(ExportimportPackage.SQL_OBJECT_TYPE__NAME - eStaticFeatureCount(), ExportimportPackage.Literals.SQL_OBJECT_TYPE__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		eDynamicSet(ExportimportPackage.SQL_OBJECT_TYPE__NAME - eStaticFeatureCount(), ExportimportPackage.Literals.SQL_OBJECT_TYPE__NAME, newName);
	}
}
