/*
 * Implements ClassificationEntry with two fields, classificationId and source. The typed setters
 * store the value, then send a SET notification to any listeners. The reflective eGet, eSet,
 * eUnset and eIsSet switch on PrivacyPackage feature IDs; they handle the two own attributes and
 * pass every other ID to SQLObjectImpl. The constructor is protected, so instances come from
 * subclasses or code in this package.
 */
package com.ibm.nex.model.privacy.impl;

import com.ibm.nex.model.privacy.ClassificationEntry;
import com.ibm.nex.model.privacy.PrivacyPackage;
import com.ibm.nex.model.privacy.Source;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ClassificationEntryImpl extends SQLObjectImpl implements ClassificationEntry {

	/**
	 * A null default means a fresh entry has no classification id.
	 */
	protected static final String CLASSIFICATION_ID_EDEFAULT = null;

	protected String classificationId = CLASSIFICATION_ID_EDEFAULT;

	/**
	 * Source never rests at null: it starts at SPECIFIED, and setSource maps null back to
	 * SPECIFIED.
	 */
	protected static final Source SOURCE_EDEFAULT = Source.SPECIFIED;

	protected Source source = SOURCE_EDEFAULT;

	protected ClassificationEntryImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to its meta-class through the cached Literals constant.
		return PrivacyPackage.Literals.CLASSIFICATION_ENTRY;
	}

	@Override
	public String getClassificationId() {
		return classificationId;
	}

	@Override
	public void setClassificationId(String newClassificationId) {
		String oldClassificationId = classificationId;
		classificationId = newClassificationId;
		// The field is assigned before notifying, so listeners read the new value. A notification
		// is sent even when old and new are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PrivacyPackage.CLASSIFICATION_ENTRY__CLASSIFICATION_ID,
					oldClassificationId, classificationId));
	}

	@Override
	public Source getSource() {
		return source;
	}

	@Override
	public void setSource(Source newSource) {
		Source oldSource = source;
		// Passing null stores SPECIFIED. For example, eSet(CLASSIFICATION_ENTRY__SOURCE, null)
		// acts as a reset, and the notification reports SPECIFIED as the new value.
		source = newSource == null ? SOURCE_EDEFAULT : newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PrivacyPackage.CLASSIFICATION_ENTRY__SOURCE, oldSource,
					source));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PrivacyPackage.CLASSIFICATION_ENTRY__CLASSIFICATION_ID:
			return getClassificationId();
		case PrivacyPackage.CLASSIFICATION_ENTRY__SOURCE:
			return getSource();
		}
		// IDs 0 to 7 and any unknown IDs fall through to SQLObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PrivacyPackage.CLASSIFICATION_ENTRY__CLASSIFICATION_ID:
			setClassificationId((String) newValue);
			return;
		case PrivacyPackage.CLASSIFICATION_ENTRY__SOURCE:
			setSource((Source) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PrivacyPackage.CLASSIFICATION_ENTRY__CLASSIFICATION_ID:
			// Unsetting goes through the setters, so listeners see an ordinary SET back to the
			// default.
			setClassificationId(CLASSIFICATION_ID_EDEFAULT);
			return;
		case PrivacyPackage.CLASSIFICATION_ENTRY__SOURCE:
			setSource(SOURCE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PrivacyPackage.CLASSIFICATION_ENTRY__CLASSIFICATION_ID:
			// With a null default, this reduces to classificationId != null. Setting the id back
			// to null makes it count as unset.
			return CLASSIFICATION_ID_EDEFAULT == null ? classificationId != null
					: !CLASSIFICATION_ID_EDEFAULT.equals(classificationId);
		case PrivacyPackage.CLASSIFICATION_ENTRY__SOURCE:
			// Enum literals are single instances, so an identity check works. An entry explicitly
			// set to SPECIFIED reads as unset.
			return source != SOURCE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base string and leaves out its attribute values.
		if (eIsProxy())
			return super.toString();

		// Appends " (classificationId: …, source: …)" to the base string. A null id prints as the
		// text null.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (classificationId: ");
		result.append(classificationId);
		result.append(", source: ");
		result.append(source);
		result.append(')');
		return result.toString();
	}

}
