package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.ArchiveAction;
import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.TableAssignment;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Table Assignment</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class TableAssignmentImpl extends AbstractAssignmentImpl implements TableAssignment {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TableAssignmentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.TABLE_ASSIGNMENT;
	}

	/**
	 * @generated
	 */
	public String getColumnMapName() {
		return (String)eDynamicGet(OEFPackage.TABLE_ASSIGNMENT__COLUMN_MAP_NAME - eStaticFeatureCount(), OEFPackage.Literals.TABLE_ASSIGNMENT__COLUMN_MAP_NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setColumnMapName(String newColumnMapName) {
		eDynamicSet(OEFPackage.TABLE_ASSIGNMENT__COLUMN_MAP_NAME - eStaticFeatureCount(), OEFPackage.Literals.TABLE_ASSIGNMENT__COLUMN_MAP_NAME, newColumnMapName);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<ColumnAssignment> getColumnAssignments() {
		return (EList<ColumnAssignment>)eDynamicGet(OEFPackage.TABLE_ASSIGNMENT__COLUMN_ASSIGNMENTS - eStaticFeatureCount(), OEFPackage.Literals.TABLE_ASSIGNMENT__COLUMN_ASSIGNMENTS, true, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<ArchiveAction> getArchiveActions() {
		return (EList<ArchiveAction>)eDynamicGet(OEFPackage.TABLE_ASSIGNMENT__ARCHIVE_ACTIONS - eStaticFeatureCount(), OEFPackage.Literals.TABLE_ASSIGNMENT__ARCHIVE_ACTIONS, true, true);
	}
}
