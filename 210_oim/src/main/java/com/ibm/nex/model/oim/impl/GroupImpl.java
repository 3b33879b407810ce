/*
 * Holds a column name and two integer counts, each with a setter that notifies any listeners of
 * the old and new value. EMF's reflective eGet, eSet, eUnset and eIsSet map each feature ID to
 * these accessors and pass any other ID to the superclass. Instances come from the factory's
 * createGroup, and access definitions point to a group through their group reference.
 */
package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.OIMPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The Group Implementation
 * 
 */
public class GroupImpl extends OIMObjectImpl implements Group {
    protected static final String COLUMN_NAME_EDEFAULT = null;
    protected String columnName = COLUMN_NAME_EDEFAULT;
    /**
     * Both counts default to 0, and eIsSet treats 0 as unset, so a count explicitly set to 0
     * cannot be told apart from one never set.
     */
    protected static final int ROW_COUNT_EDEFAULT = 0;
    protected int rowCount = ROW_COUNT_EDEFAULT;
    protected static final int VALUE_COUNT_EDEFAULT = 0;
    protected int valueCount = VALUE_COUNT_EDEFAULT;

    protected GroupImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return OIMPackage.Literals.GROUP;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public void setColumnName(String newColumnName) {
        String oldColumnName = this.columnName;
        this.columnName = newColumnName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, 1, 9,
                    oldColumnName, this.columnName));
    }

    public int getRowCount() {
        return this.rowCount;
    }

    /**
     * No equality check or range check is made: negative counts are stored as given, and a
     * notification is sent even when the value is unchanged.
     */
    public void setRowCount(int newRowCount) {
        int oldRowCount = this.rowCount;
        this.rowCount = newRowCount;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, 1, 10, oldRowCount,
                    this.rowCount));
    }

    public int getValueCount() {
        return this.valueCount;
    }

    public void setValueCount(int newValueCount) {
        int oldValueCount = this.valueCount;
        this.valueCount = newValueCount;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, 1, 11, oldValueCount,
                    this.valueCount));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case OIMPackage.GROUP__COLUMN_NAME:
            return getColumnName();
        case OIMPackage.GROUP__ROW_COUNT:
            // The int is boxed to an Integer because the reflective API returns Object.
            return getRowCount();
        case OIMPackage.GROUP__VALUE_COUNT:
            return getValueCount();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case OIMPackage.GROUP__COLUMN_NAME:
            setColumnName((String) newValue);
            return;
        case OIMPackage.GROUP__ROW_COUNT:
            // The reflective value must be an Integer. A null fails with NullPointerException when
            // it is unboxed, and any other type fails with ClassCastException.
            setRowCount(((Integer) newValue).intValue());
            return;
        case OIMPackage.GROUP__VALUE_COUNT:
            setValueCount(((Integer) newValue).intValue());
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
        case OIMPackage.GROUP__COLUMN_NAME:
            setColumnName(COLUMN_NAME_EDEFAULT);
            return;
        case OIMPackage.GROUP__ROW_COUNT:
            // Unsetting writes 0, the same value as the default, so eIsSet then reports false;
            // with rowCount 5, eUnset makes eIsSet return false.
            setRowCount(0);
            return;
        case OIMPackage.GROUP__VALUE_COUNT:
            setValueCount(0);
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case OIMPackage.GROUP__COLUMN_NAME:
            // The default is null, so this is just a null test on the column name.
            return COLUMN_NAME_EDEFAULT == null ? this.columnName != null
                    : !COLUMN_NAME_EDEFAULT.equals(this.columnName);
        case OIMPackage.GROUP__ROW_COUNT:
            return this.rowCount != 0;
        case OIMPackage.GROUP__VALUE_COUNT:
            return this.valueCount != 0;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Proxies fall back to the superclass text. Otherwise columnName "C", rowCount 5 and
     * valueCount 2 append " (columnName: C, rowCount: 5, valueCount: 2)" to it.
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (columnName: ");
        result.append(this.columnName);
        result.append(", rowCount: ");
        result.append(this.rowCount);
        result.append(", valueCount: ");
        result.append(this.valueCount);
        result.append(')');
        return result.toString();
    }
}
