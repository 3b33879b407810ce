package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.Group;
import com.ibm.nex.model.oef.OEFPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Group</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.GroupImpl#getColumnName <em>Column Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.GroupImpl#getRowCount <em>Row Count</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.GroupImpl#getValueCount <em>Value Count</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class GroupImpl extends EObjectImpl implements Group {
	/**
	 * The default value of the '{@link #getColumnName() <em>Column Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnName()
	 * @generated
	 * @ordered
	 */
	protected static final String COLUMN_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getColumnName() <em>Column Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnName()
	 * @generated
	 * @ordered
	 */
	protected String columnName = COLUMN_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowCount() <em>Row Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRowCount()
	 * @generated
	 * @ordered
	 */
	protected static final int ROW_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getRowCount() <em>Row Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRowCount()
	 * @generated
	 * @ordered
	 */
	protected int rowCount = ROW_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getValueCount() <em>Value Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueCount()
	 * @generated
	 * @ordered
	 */
	protected static final int VALUE_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getValueCount() <em>Value Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueCount()
	 * @generated
	 * @ordered
	 */
	protected int valueCount = VALUE_COUNT_EDEFAULT;

	protected GroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.GROUP;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String newColumnName) {
		String oldColumnName = columnName;
		columnName = newColumnName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.GROUP__COLUMN_NAME, oldColumnName, columnName));
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int newRowCount) {
		int oldRowCount = rowCount;
		rowCount = newRowCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.GROUP__ROW_COUNT, oldRowCount, rowCount));
	}

	public int getValueCount() {
		return valueCount;
	}

	public void setValueCount(int newValueCount) {
		int oldValueCount = valueCount;
		valueCount = newValueCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.GROUP__VALUE_COUNT, oldValueCount, valueCount));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.GROUP__COLUMN_NAME:
				return getColumnName();
			case OEFPackage.GROUP__ROW_COUNT:
				return new Integer(getRowCount());
			case OEFPackage.GROUP__VALUE_COUNT:
				return new Integer(getValueCount());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.GROUP__COLUMN_NAME:
				setColumnName((String)newValue);
				return;
			case OEFPackage.GROUP__ROW_COUNT:
				setRowCount(((Integer)newValue).intValue());
				return;
			case OEFPackage.GROUP__VALUE_COUNT:
				setValueCount(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.GROUP__COLUMN_NAME:
				setColumnName(COLUMN_NAME_EDEFAULT);
				return;
			case OEFPackage.GROUP__ROW_COUNT:
				setRowCount(ROW_COUNT_EDEFAULT);
				return;
			case OEFPackage.GROUP__VALUE_COUNT:
				setValueCount(VALUE_COUNT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.GROUP__COLUMN_NAME:
				return COLUMN_NAME_EDEFAULT == null ? columnName != null : !COLUMN_NAME_EDEFAULT.equals(columnName);
			case OEFPackage.GROUP__ROW_COUNT:
				return rowCount != ROW_COUNT_EDEFAULT;
			case OEFPackage.GROUP__VALUE_COUNT:
				return valueCount != VALUE_COUNT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (columnName: ");
		result.append(columnName);
		result.append(", rowCount: ");
		result.append(rowCount);
		result.append(", valueCount: ");
		result.append(valueCount);
		result.append(')');
		return result.toString();
	}

} //GroupImpl
