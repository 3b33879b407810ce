/*
 * Implements EnforcementEntry with two fields, enforcementId and source, in the same way as
 * ClassificationEntryImpl. The setters assign, then notify listeners with the old and new values.
 * The reflective methods map ENFORCEMENT_ENTRY feature IDs 8 and 9 onto the typed accessors and
 * send IDs 0 to 7 to SQLObjectImpl.
 */
package com.ibm.nex.model.privacy.impl;

import com.ibm.nex.model.privacy.EnforcementEntry;
import com.ibm.nex.model.privacy.PrivacyPackage;
import com.ibm.nex.model.privacy.Source;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EnforcementEntryImpl extends SQLObjectImpl implements EnforcementEntry {

	/**
	 * A new entry has no enforcement id until one is set.
	 */
	protected static final String ENFORCEMENT_ID_EDEFAULT = null;

	protected String enforcementId = ENFORCEMENT_ID_EDEFAULT;

	/**
	 * SPECIFIED is both the starting source and the value that setSource substitutes for null.
	 */
	protected static final Source SOURCE_EDEFAULT = Source.SPECIFIED;

	protected Source source = SOURCE_EDEFAULT;

	protected EnforcementEntryImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to its meta-class through the cached Literals constant.
		return PrivacyPackage.Literals.ENFORCEMENT_ENTRY;
	}

	@Override
	public String getEnforcementId() {
		return enforcementId;
	}

	@Override
	public void setEnforcementId(String newEnforcementId) {
		String oldEnforcementId = enforcementId;
		enforcementId = newEnforcementId;
		// The notification is built only when a listener needs it. It carries the previous id and
		// the one just stored.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PrivacyPackage.ENFORCEMENT_ENTRY__ENFORCEMENT_ID,
					oldEnforcementId, enforcementId));
	}

	@Override
	public Source getSource() {
		return source;
	}

	@Override
	public void setSource(Source newSource) {
		Source oldSource = source;
		// Null is coerced to SPECIFIED, so getSource never returns null and clearing via eSet
		// resets rather than blanks.
		source = newSource == null ? SOURCE_EDEFAULT : newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PrivacyPackage.ENFORCEMENT_ENTRY__SOURCE, oldSource,
					source));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PrivacyPackage.ENFORCEMENT_ENTRY__ENFORCEMENT_ID:
			return getEnforcementId();
		case PrivacyPackage.ENFORCEMENT_ENTRY__SOURCE:
			return getSource();
		}
		// Inherited and unknown feature IDs are resolved by SQLObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PrivacyPackage.ENFORCEMENT_ENTRY__ENFORCEMENT_ID:
			// The cast relies on callers passing a String for this feature. Other types raise
			// ClassCastException.
			setEnforcementId((String) newValue);
			return;
		case PrivacyPackage.ENFORCEMENT_ENTRY__SOURCE:
			setSource((Source) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PrivacyPackage.ENFORCEMENT_ENTRY__ENFORCEMENT_ID:
			// Resets through the setter, so the change is still announced as a SET.
			setEnforcementId(ENFORCEMENT_ID_EDEFAULT);
			return;
		case PrivacyPackage.ENFORCEMENT_ENTRY__SOURCE:
			setSource(SOURCE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PrivacyPackage.ENFORCEMENT_ENTRY__ENFORCEMENT_ID:
			// The default is null, so the id counts as set whenever it is non-null.
			return ENFORCEMENT_ID_EDEFAULT == null ? enforcementId != null
					: !ENFORCEMENT_ID_EDEFAULT.equals(enforcementId);
		case PrivacyPackage.ENFORCEMENT_ENTRY__SOURCE:
			// Identity compare on the enum: an explicit SPECIFIED is indistinguishable from never
			// set.
			return source != SOURCE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For proxies, only the base representation is returned.
		if (eIsProxy())
			return super.toString();

		// The result extends the base string with the enforcement id and source, and shows null
		// ids literally.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (enforcementId: ");
		result.append(enforcementId);
		result.append(", source: ");
		result.append(source);
		result.append(')');
		return result.toString();
	}

}
