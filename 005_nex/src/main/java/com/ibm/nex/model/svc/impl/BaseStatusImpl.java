/*
 * Keeps a status as a named element with two references: statistics at feature ID 2 and type at ID
 * 3. Each is a plain field whose setter records the value and notifies listeners. Other IDs go to
 * ENamedElementImpl, which supplies the inherited features.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.BaseStatistics;
import com.ibm.nex.model.svc.BaseStatus;
import com.ibm.nex.model.svc.BaseStatusType;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object BaseStatus: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class BaseStatusImpl extends ENamedElementImpl implements BaseStatus {

	protected BaseStatistics statistics;

	protected BaseStatusType type;

	protected BaseStatusImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.BASE_STATUS;
	}

	public BaseStatistics getStatistics() {
		return statistics;
	}

	/**
	 * This setter does no inverse add or remove, unlike the contained features elsewhere in this
	 * model, so the statistics object's container is left as it is.
	 */
	public void setStatistics(BaseStatistics newStatistics) {
		BaseStatistics oldStatistics = statistics;
		statistics = newStatistics;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldStatistics, statistics));
	}

	public BaseStatusType getType() {
		return type;
	}

	/**
	 * Accepts any BaseStatusType, including a Success; assigning it does not change that object's
	 * container.
	 */
	public void setType(BaseStatusType newType) {
		BaseStatusType oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getStatistics();
			case 3:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setStatistics((BaseStatistics)newValue);
				return;
			case 3:
				setType((BaseStatusType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setStatistics((BaseStatistics)null);
				return;
			case 3:
				setType((BaseStatusType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return statistics != null;
			case 3:
				// Set means non-null; eUnset stores null through the setter, so unsetting also
				// sends a notification.
				return type != null;
		}
		return super.eIsSet(featureID);
	}

}
