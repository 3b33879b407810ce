/*
 * Holds a start table name and a list of contained CSVTable children, and exposes both through
 * typed accessors and through the reflective eGet, eSet, eUnset and eIsSet calls keyed by feature
 * ids 9 and 10, passing any other id to OIMObjectImpl. The table list is created lazily, so the
 * reflective methods reach it through getTables() rather than the field.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.CSVSettings;
import com.ibm.nex.model.oim.distributed.CSVTable;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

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
 * An implementation of the model object '<em><b>CSV Settings</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CSVSettingsImpl#getStartTableName <em>Start Table Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CSVSettingsImpl#getTables <em>Tables</em>}</li>
 * </ul>
 */
public class CSVSettingsImpl extends OIMObjectImpl implements CSVSettings {

	/**
	 * The default value of the '{@link #getStartTableName() <em>Start Table Name</em>}' attribute.
	 * @see #getStartTableName()
	 */
	protected static final String START_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStartTableName() <em>Start Table Name</em>}' attribute.
	 * @see #getStartTableName()
	 */
	protected String startTableName = START_TABLE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTables() <em>Tables</em>}' containment reference list.
	 * @see #getTables()
	 */
	protected EList<CSVTable> tables;

	protected CSVSettingsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getCSVSettings();
	}

	@Override
	public String getStartTableName() {
		return startTableName;
	}

	@Override
	public void setStartTableName(String newStartTableName) {
		String oldStartTableName = startTableName;
		startTableName = newStartTableName;
		// The value is stored even if it equals the old one; the SET notification carries old and
		// new values under id 9, the same id the reflective switches use.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldStartTableName, startTableName));
	}

	@Override
	public EList<CSVTable> getTables() {
		// The list is built on first use as a containment list bound to this object with id 10, so
		// adding a table makes this object its container.
		if (tables == null) {
			tables = new EObjectContainmentEList<CSVTable>(CSVTable.class, this, 10);
		}
		return tables;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				// Reached when a contained table leaves this list from its own side; basicRemove
				// drops it without sending an inverse call back to the table.
				return ((InternalEList<?>) getTables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getStartTableName();
			case 10:
				return getTables();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setStartTableName((String)newValue);
				return;
			case 10:
				// Replaces the whole list: it is cleared, then refilled from newValue, which must
				// be a Collection of CSVTable or the cast fails.
				getTables().clear();
				getTables().addAll((Collection<? extends CSVTable>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setStartTableName(START_TABLE_NAME_EDEFAULT);
				return;
			case 10:
				// Unsetting keeps the list object and only empties it, so eIsSet below reports
				// false both for a list never created and for an empty one.
				getTables().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// With a null default, any non-null name counts as set, including an empty string.
				return START_TABLE_NAME_EDEFAULT == null ? startTableName != null : !START_TABLE_NAME_EDEFAULT.equals(startTableName);
			case 10:
				return tables != null && !tables.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only the start table name is appended; the tables are left out of the text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (startTableName: ");
		result.append(startTableName);
		result.append(')');
		return result.toString();
	}

} //CSVSettingsImpl
