/*
 * Holds one notification recipient as two attributes, a send type enum and an address string. Both
 * are reached through typed getters and setters and through the reflective eGet, eSet, eUnset and
 * eIsSet switches, which use feature IDs 9 and 10. Each setter stores the value and then fires a
 * SET notification with the old and new values, but only if some adapter is listening. Feature IDs
 * not matched here fall through to OIMObjectImpl.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.EmailNotifyEntry;
import com.ibm.nex.model.oim.distributed.EmailSendType;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object EmailNotifyEntry: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class EmailNotifyEntryImpl extends OIMObjectImpl implements EmailNotifyEntry {

	/**
	 * The enum default is the NULL literal rather than a Java null, so the field is never null
	 * when it is written through setSendType.
	 */
	protected static final EmailSendType SEND_TYPE_EDEFAULT = EmailSendType.NULL;

	protected EmailSendType sendType = SEND_TYPE_EDEFAULT;

	protected static final String EMAIL_ADDRESS_EDEFAULT = null;

	protected String emailAddress = EMAIL_ADDRESS_EDEFAULT;

	protected EmailNotifyEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.EMAIL_NOTIFY_ENTRY;
	}

	public EmailSendType getSendType() {
		return sendType;
	}

	public void setSendType(EmailSendType newSendType) {
		EmailSendType oldSendType = sendType;
		// A null argument is mapped to the NULL literal; e.g. setSendType(null) leaves sendType as
		// EmailSendType.NULL, and eIsSet(9) then returns false. The notification below fires even
		// when the value did not change.
		sendType = newSendType == null ? SEND_TYPE_EDEFAULT : newSendType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSendType, sendType));
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String newEmailAddress) {
		String oldEmailAddress = emailAddress;
		emailAddress = newEmailAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldEmailAddress, emailAddress));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getSendType();
			case 10:
				return getEmailAddress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setSendType((EmailSendType)newValue);
				return;
			case 10:
				setEmailAddress((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setSendType(SEND_TYPE_EDEFAULT);
				return;
			case 10:
				setEmailAddress(EMAIL_ADDRESS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// Unset means equal to the NULL literal, so explicitly setting NULL cannot be told
				// apart from never setting it.
				return sendType != SEND_TYPE_EDEFAULT;
			case 10:
				return EMAIL_ADDRESS_EDEFAULT == null ? emailAddress != null : !EMAIL_ADDRESS_EDEFAULT.equals(emailAddress);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sendType: ");
		result.append(sendType);
		result.append(", emailAddress: ");
		result.append(emailAddress);
		result.append(')');
		return result.toString();
	}

}
