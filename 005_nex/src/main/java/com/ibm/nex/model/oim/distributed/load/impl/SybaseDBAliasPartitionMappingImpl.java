/*
 * Holds two string features, a table name and a partition name, on top of OIMObjectImpl. Callers
 * reach them through typed getters and setters, and EMF reaches them through eGet, eSet, eUnset
 * and eIsSet, which switch on feature IDs 9 and 10 and pass any other ID to the superclass. Both
 * features default to null, so a feature counts as set exactly when it holds a non-null string.
 */
package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAliasPartitionMapping;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object SybaseDBAliasPartitionMapping: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class SybaseDBAliasPartitionMappingImpl extends OIMObjectImpl implements SybaseDBAliasPartitionMapping {

	/**
	 * eUnset writes these defaults back and eIsSet compares against them, so changing a default
	 * also changes what counts as set.
	 */
	protected static final String TABLE_NAME_EDEFAULT = null;

	protected String tableName = TABLE_NAME_EDEFAULT;

	protected static final String PARTITION_NAME_EDEFAULT = null;

	protected String partitionName = PARTITION_NAME_EDEFAULT;

	protected SybaseDBAliasPartitionMappingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LoadPackage.Literals.SYBASE_DB_ALIAS_PARTITION_MAPPING;
	}

	public String getTableName() {
		return tableName;
	}

	/**
	 * Stores first and notifies afterwards with the old and new value under feature ID 9, the ID
	 * the reflective switches use for the table name; the two numbers must stay in step. Nothing
	 * compares old and new, so setting the same value again still notifies.
	 */
	public void setTableName(String newTableName) {
		String oldTableName = tableName;
		tableName = newTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTableName, tableName));
	}

	public String getPartitionName() {
		return partitionName;
	}

	public void setPartitionName(String newPartitionName) {
		String oldPartitionName = partitionName;
		partitionName = newPartitionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldPartitionName, partitionName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getTableName();
			case 10:
				return getPartitionName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setTableName((String)newValue);
				return;
			case 10:
				setPartitionName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setTableName(TABLE_NAME_EDEFAULT);
				return;
			case 10:
				setPartitionName(PARTITION_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// With a null default this reduces to tableName != null: after setTableName("T1")
				// it is true, and after eUnset(9) it is false again.
				return TABLE_NAME_EDEFAULT == null ? tableName != null : !TABLE_NAME_EDEFAULT.equals(tableName);
			case 10:
				return PARTITION_NAME_EDEFAULT == null ? partitionName != null : !PARTITION_NAME_EDEFAULT.equals(partitionName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the inherited form; otherwise both fields are appended,
		// with a null field shown as "null".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tableName: ");
		result.append(tableName);
		result.append(", partitionName: ");
		result.append(partitionName);
		result.append(')');
		return result.toString();
	}

}
