/*
 * Describes where a selection starts, as a start table name (feature 9), and holds a list of
 * SelectionCriteriaTable children (feature 10). The list is created on first access as a
 * containment list owned by this object, so adding an entry makes this object its container and
 * removing it clears that link. The reflective eGet, eSet, eUnset and eIsSet switch on these two
 * numbers and pass all others to OIMObjectImpl; eInverseRemove takes back list entries that are
 * moved away elsewhere.
 */
package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.impl.OIMObjectImpl;
import com.ibm.nex.model.oim.zos.SelectionCriteria;
import com.ibm.nex.model.oim.zos.SelectionCriteriaTable;
import com.ibm.nex.model.oim.zos.ZosPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Selection Criteria</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.SelectionCriteriaImpl#getStartTableName <em>Start Table Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.SelectionCriteriaImpl#getTableCriteria <em>Table Criteria</em>}</li>
 * </ul>
 * </p>
 *
 */
public class SelectionCriteriaImpl extends OIMObjectImpl implements SelectionCriteria
{
    /**
     * The default value of the '{@link #getStartTableName() <em>Start Table Name</em>}' attribute.
     * 
     * @see #getStartTableName()
     */
    protected static final String START_TABLE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStartTableName() <em>Start Table Name</em>}' attribute.
     * 
     * @see #getStartTableName()
     */
    protected String startTableName = START_TABLE_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getTableCriteria() <em>Table Criteria</em>}' containment
     * reference list.
     * 
     * @see #getTableCriteria()
     */
    protected EList<SelectionCriteriaTable> tableCriteria;

    /**
     * Constructor
     * 
     */
    protected SelectionCriteriaImpl()
    {
        // Protected, so only this package and subclasses can create instances; the table list
        // stays null until it is first requested.
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ZosPackage.Literals.SELECTION_CRITERIA;
    }

    @Override
    public String getStartTableName()
    {
        return startTableName;
    }

    @Override
    public void setStartTableName(String newStartTableName)
    {
        String oldStartTableName = startTableName;
        startTableName = newStartTableName;
        // A notification is sent on every call when listeners exist, even if the name does not
        // change.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldStartTableName, startTableName));
    }

    @Override
    public EList<SelectionCriteriaTable> getTableCriteria()
    {
        // Creating the list lazily saves memory for criteria that have no tables; eIsSet reads the
        // field directly so that checking does not create it.
        if (tableCriteria == null)
        {
            // Passing this object and the number 10 ties the list to feature 10: its entries take
            // this object as their container, and its notifications carry that number.
            tableCriteria = new EObjectContainmentEList<SelectionCriteriaTable>(SelectionCriteriaTable.class, this, 10);
        }
        return tableCriteria;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
        case 10:
            // basicRemove drops the entry without calling back into the child, whose side of the
            // link has already been handled by the caller.
            return ((InternalEList<?>) getTableCriteria()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case 9:
            return getStartTableName();
        case 10:
            return getTableCriteria();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case 9:
            setStartTableName((String) newValue);
            return;
        case 10:
            // Replaces the whole list: clear first, then add every element of the collection. A
            // value that is not a collection throws ClassCastException.
            getTableCriteria().clear();
            getTableCriteria().addAll((Collection<? extends SelectionCriteriaTable>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        case 9:
            setStartTableName(START_TABLE_NAME_EDEFAULT);
            return;
        case 10:
            // Unsetting empties the list, detaching every child, but keeps the list object, which
            // eIsSet then reports as unset because it is empty.
            getTableCriteria().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case 9:
            return START_TABLE_NAME_EDEFAULT == null ? startTableName != null : !START_TABLE_NAME_EDEFAULT.equals(startTableName);
        case 10:
            // An empty list and a list that was never created both count as unset.
            return tableCriteria != null && !tableCriteria.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        // Only the start table name is printed; the table list is left out.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (startTableName: ");
        result.append(startTableName);
        result.append(')');
        return result.toString();
    }

} //SelectionCriteriaImpl
