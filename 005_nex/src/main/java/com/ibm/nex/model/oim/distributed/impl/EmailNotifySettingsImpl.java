/*
 * Holds a silent-mode-only flag and an owned list of EmailNotifyEntry objects as an EMF model
 * element. Typed accessors keep the values. eGet, eSet, eUnset and eIsSet route feature ID 9 to
 * the flag and 10 to the list, and forward any other ID to OIMObjectImpl. The list is a
 * containment list, so each entry has these settings as its container, and eInverseRemove lets EMF
 * detach an entry that moves to another container.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.EmailNotifyEntry;
import com.ibm.nex.model.oim.distributed.EmailNotifySettings;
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

public class EmailNotifySettingsImpl extends OIMObjectImpl implements
		EmailNotifySettings {

	/**
	 * The default value of the '{@link #isSilentModeOnly() <em>Silent Mode Only</em>}' attribute.
	 * @see #isSilentModeOnly()
	 */
	protected static final boolean SILENT_MODE_ONLY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSilentModeOnly() <em>Silent Mode Only</em>}' attribute.
	 * @see #isSilentModeOnly()
	 */
	protected boolean silentModeOnly = SILENT_MODE_ONLY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEmailNotifyEntries() <em>Email Notify Entries</em>}' containment reference list.
	 * @see #getEmailNotifyEntries()
	 */
	protected EList<EmailNotifyEntry> emailNotifyEntries;

	protected EmailNotifySettingsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getEmailNotifySettings();
	}

	@Override
	public boolean isSilentModeOnly() {
		return silentModeOnly;
	}

	@Override
	public void setSilentModeOnly(boolean newSilentModeOnly) {
		boolean oldSilentModeOnly = silentModeOnly;
		silentModeOnly = newSilentModeOnly;
		if (eNotificationRequired()) {
			// Sends SET for feature 9 with the old and new flag, for example false then true; it
			// is sent even when the value is unchanged.
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSilentModeOnly, silentModeOnly));
		}
	}

	@Override
	public EList<EmailNotifyEntry> getEmailNotifyEntries() {
		if (emailNotifyEntries == null) {
			// Built on first access; containment makes these settings the container of each added
			// entry and takes the entry out of any earlier container.
			emailNotifyEntries = new EObjectContainmentEList<EmailNotifyEntry>(EmailNotifyEntry.class, this, 10);
		}
		return emailNotifyEntries;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				// basicRemove takes the entry out without another inverse call and chains its
				// notification onto msgs for the caller to send.
				return ((InternalEList<?>)getEmailNotifyEntries()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return isSilentModeOnly();
			case 10:
				return getEmailNotifyEntries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				// newValue must be a non-null Boolean; null throws NullPointerException when
				// unboxed.
				setSilentModeOnly((Boolean)newValue);
				return;
			case 10:
				getEmailNotifyEntries().clear();
				// The list is cleared and then refilled, so listeners see removals before
				// additions and each new entry is moved under these settings.
				getEmailNotifyEntries().addAll((Collection<? extends EmailNotifyEntry>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setSilentModeOnly(SILENT_MODE_ONLY_EDEFAULT);
				return;
			case 10:
				getEmailNotifyEntries().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// Since false is the default, the flag counts as set only when true; eUnset(9)
				// writes false back through the setter, so listeners hear of it.
				return silentModeOnly != SILENT_MODE_ONLY_EDEFAULT;
			case 10:
				// Reading the field rather than the getter means this check never builds the list;
				// an empty list counts as unset.
				return emailNotifyEntries != null && !emailNotifyEntries.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (silentModeOnly: ");
		// Only the flag is printed; the entries list is left out.
		result.append(silentModeOnly);
		result.append(')');
		return result.toString();
	}

} //EmailNotifySettingsImpl
