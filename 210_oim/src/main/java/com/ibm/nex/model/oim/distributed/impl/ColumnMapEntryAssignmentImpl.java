package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.ColumnMapProcedure;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.ColumnAssignmentImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Column Map Entry Assignment</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnMapEntryAssignmentImpl#getColumnMapProcedureName <em>Column Map Procedure Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnMapEntryAssignmentImpl#getLocalColumnMapProcedure <em>Local Column Map Procedure</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ColumnMapEntryAssignmentImpl extends ColumnAssignmentImpl implements ColumnMapEntryAssignment {
	/**
	 * The default value of the '{@link #getColumnMapProcedureName() <em>Column Map Procedure Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnMapProcedureName()
	 * @generated
	 * @ordered
	 */
	protected static final String COLUMN_MAP_PROCEDURE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getColumnMapProcedureName() <em>Column Map Procedure Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnMapProcedureName()
	 * @generated
	 * @ordered
	 */
	protected String columnMapProcedureName = COLUMN_MAP_PROCEDURE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLocalColumnMapProcedure() <em>Local Column Map Procedure</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalColumnMapProcedure()
	 * @generated
	 * @ordered
	 */
	protected ColumnMapProcedure localColumnMapProcedure;

	protected ColumnMapEntryAssignmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getColumnMapEntryAssignment();
	}

	public String getColumnMapProcedureName() {
		return columnMapProcedureName;
	}

	public void setColumnMapProcedureName(String newColumnMapProcedureName) {
		String oldColumnMapProcedureName = columnMapProcedureName;
		columnMapProcedureName = newColumnMapProcedureName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__COLUMN_MAP_PROCEDURE_NAME, oldColumnMapProcedureName, columnMapProcedureName));
	}

	public ColumnMapProcedure getLocalColumnMapProcedure() {
		if (localColumnMapProcedure != null && localColumnMapProcedure.eIsProxy()) {
			InternalEObject oldLocalColumnMapProcedure = (InternalEObject)localColumnMapProcedure;
			localColumnMapProcedure = (ColumnMapProcedure)eResolveProxy(oldLocalColumnMapProcedure);
			if (localColumnMapProcedure != oldLocalColumnMapProcedure) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__LOCAL_COLUMN_MAP_PROCEDURE, oldLocalColumnMapProcedure, localColumnMapProcedure));
			}
		}
		return localColumnMapProcedure;
	}

	public ColumnMapProcedure basicGetLocalColumnMapProcedure() {
		return localColumnMapProcedure;
	}

	public void setLocalColumnMapProcedure(ColumnMapProcedure newLocalColumnMapProcedure) {
		ColumnMapProcedure oldLocalColumnMapProcedure = localColumnMapProcedure;
		localColumnMapProcedure = newLocalColumnMapProcedure;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__LOCAL_COLUMN_MAP_PROCEDURE, oldLocalColumnMapProcedure, localColumnMapProcedure));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__COLUMN_MAP_PROCEDURE_NAME:
				return getColumnMapProcedureName();
			case DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__LOCAL_COLUMN_MAP_PROCEDURE:
				if (resolve) return getLocalColumnMapProcedure();
				return basicGetLocalColumnMapProcedure();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__COLUMN_MAP_PROCEDURE_NAME:
				setColumnMapProcedureName((String)newValue);
				return;
			case DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__LOCAL_COLUMN_MAP_PROCEDURE:
				setLocalColumnMapProcedure((ColumnMapProcedure)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__COLUMN_MAP_PROCEDURE_NAME:
				setColumnMapProcedureName(COLUMN_MAP_PROCEDURE_NAME_EDEFAULT);
				return;
			case DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__LOCAL_COLUMN_MAP_PROCEDURE:
				setLocalColumnMapProcedure((ColumnMapProcedure)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__COLUMN_MAP_PROCEDURE_NAME:
				return COLUMN_MAP_PROCEDURE_NAME_EDEFAULT == null ? columnMapProcedureName != null : !COLUMN_MAP_PROCEDURE_NAME_EDEFAULT.equals(columnMapProcedureName);
			case DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__LOCAL_COLUMN_MAP_PROCEDURE:
				return localColumnMapProcedure != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (columnMapProcedureName: ");
		result.append(columnMapProcedureName);
		result.append(')');
		return result.toString();
	}

} //ColumnMapEntryAssignmentImpl
