/*
 * Holds an archive action, a share status and a where-clause string on top of OIMObjectImpl. Typed
 * setters and EMF's reflective eGet, eSet, eUnset and eIsSet work on feature IDs 9, 10 and 11 and
 * pass any other ID to the superclass. The two enum features never hold Java null: their setters
 * replace null with the enum's NULL constant, while the where clause may be null. Every setter
 * stores the value and then sends a SET notification with the old and new value when listeners
 * need it.
 */
package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.impl.OIMObjectImpl;
import com.ibm.nex.model.oim.zos.ArchiveAction;
import com.ibm.nex.model.oim.zos.ArchiveActionType;
import com.ibm.nex.model.oim.zos.ShareStatus;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object ArchiveAction: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class ArchiveActionImpl extends OIMObjectImpl implements ArchiveAction {

	/**
	 * The NULL constants act as the enum defaults; eUnset writes them back and eIsSet compares
	 * against them by identity.
	 */
	protected static final ArchiveActionType ACTION_EDEFAULT = ArchiveActionType.NULL;

	protected ArchiveActionType action = ACTION_EDEFAULT;

	protected static final ShareStatus SHARE_STATUS_EDEFAULT = ShareStatus.NULL;

	protected ShareStatus shareStatus = SHARE_STATUS_EDEFAULT;

	protected static final String WHERE_CLAUSE_EDEFAULT = null;

	protected String whereClause = WHERE_CLAUSE_EDEFAULT;

	protected ArchiveActionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.ARCHIVE_ACTION;
	}

	public ArchiveActionType getAction() {
		return action;
	}

	/**
	 * A null argument is replaced by ACTION_EDEFAULT, so the field always holds a constant:
	 * setAction(null) leaves action as ArchiveActionType.NULL and eIsSet(9) false. The
	 * notification reports the stored value, not the argument.
	 */
	public void setAction(ArchiveActionType newAction) {
		ArchiveActionType oldAction = action;
		action = newAction == null ? ACTION_EDEFAULT : newAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldAction, action));
	}

	public ShareStatus getShareStatus() {
		return shareStatus;
	}

	/**
	 * Same null handling as setAction: null becomes ShareStatus.NULL, and the notification uses
	 * feature ID 10, which must match the reflective switches.
	 */
	public void setShareStatus(ShareStatus newShareStatus) {
		ShareStatus oldShareStatus = shareStatus;
		shareStatus = newShareStatus == null ? SHARE_STATUS_EDEFAULT : newShareStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldShareStatus, shareStatus));
	}

	public String getWhereClause() {
		return whereClause;
	}

	/**
	 * Unlike the enum setters, null is stored as given, which returns the where clause to its
	 * unset state.
	 */
	public void setWhereClause(String newWhereClause) {
		String oldWhereClause = whereClause;
		whereClause = newWhereClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldWhereClause, whereClause));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getAction();
			case 10:
				return getShareStatus();
			case 11:
				return getWhereClause();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Casts the value to the feature's type, so a wrong type throws ClassCastException; null
		// is accepted and, for IDs 9 and 10, turned into the NULL constant by the setters.
		switch (featureID) {
			case 9:
				setAction((ArchiveActionType)newValue);
				return;
			case 10:
				setShareStatus((ShareStatus)newValue);
				return;
			case 11:
				setWhereClause((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setAction(ACTION_EDEFAULT);
				return;
			case 10:
				setShareStatus(SHARE_STATUS_EDEFAULT);
				return;
			case 11:
				setWhereClause(WHERE_CLAUSE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// Identity comparison works because enum constants are single instances, and it is
				// false only when the field is the NULL constant; setting NULL explicitly
				// therefore also counts as unset.
				return action != ACTION_EDEFAULT;
			case 10:
				return shareStatus != SHARE_STATUS_EDEFAULT;
			case 11:
				// With a null default this reduces to whereClause != null.
				return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null : !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form; otherwise the enums are appended by literal, so
		// an untouched object shows "action: NULL, shareStatus: NULL, whereClause: null".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (action: ");
		result.append(action);
		result.append(", shareStatus: ");
		result.append(shareStatus);
		result.append(", whereClause: ");
		result.append(whereClause);
		result.append(')');
		return result.toString();
	}

}
