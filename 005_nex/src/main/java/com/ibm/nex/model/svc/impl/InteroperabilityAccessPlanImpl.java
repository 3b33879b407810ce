/*
 * Adds two string features to those of AccessPlanImpl: referencedModelPath (ID 9) and uriFragment
 * (ID 10). Both default to null. Each setter fires a SET notification with the old and new value
 * when listeners are attached. The reflective methods handle IDs 9 and 10 and pass every other ID
 * up to AccessPlanImpl. A feature counts as set whenever its value is non-null.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.InteroperabilityAccessPlan;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object InteroperabilityAccessPlan: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class InteroperabilityAccessPlanImpl extends AccessPlanImpl implements InteroperabilityAccessPlan {

	protected static final String REFERENCED_MODEL_PATH_EDEFAULT = null;

	protected String referencedModelPath = REFERENCED_MODEL_PATH_EDEFAULT;

	protected static final String URI_FRAGMENT_EDEFAULT = null;

	protected String uriFragment = URI_FRAGMENT_EDEFAULT;

	protected InteroperabilityAccessPlanImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.INTEROPERABILITY_ACCESS_PLAN;
	}

	public String getReferencedModelPath() {
		return referencedModelPath;
	}

	/**
	 * Stores the argument exactly as given, null or empty included. It notifies under ID 9, the
	 * same ID that eGet and eSet use for this feature.
	 */
	public void setReferencedModelPath(String newReferencedModelPath) {
		String oldReferencedModelPath = referencedModelPath;
		referencedModelPath = newReferencedModelPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldReferencedModelPath, referencedModelPath));
	}

	public String getUriFragment() {
		return uriFragment;
	}

	/**
	 * Same pattern as the model path setter, under ID 10.
	 */
	public void setUriFragment(String newUriFragment) {
		String oldUriFragment = uriFragment;
		uriFragment = newUriFragment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldUriFragment, uriFragment));
	}

	/**
	 * Only IDs 9 and 10 are answered here. Lower IDs belong to the inherited features and are
	 * resolved by the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getReferencedModelPath();
			case 10:
				return getUriFragment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setReferencedModelPath((String)newValue);
				return;
			case 10:
				setUriFragment((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				// Unsetting writes the null default back through the setter, so listeners still
				// receive a SET notification.
				setReferencedModelPath(REFERENCED_MODEL_PATH_EDEFAULT);
				return;
			case 10:
				setUriFragment(URI_FRAGMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// The default is null, so the first branch always runs. Any non-null value, even
				// "", reports as set.
				return REFERENCED_MODEL_PATH_EDEFAULT == null ? referencedModelPath != null : !REFERENCED_MODEL_PATH_EDEFAULT.equals(referencedModelPath);
			case 10:
				return URI_FRAGMENT_EDEFAULT == null ? uriFragment != null : !URI_FRAGMENT_EDEFAULT.equals(uriFragment);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Both strings are appended as they stand, so an unset feature prints as "null".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (referencedModelPath: ");
		result.append(referencedModelPath);
		result.append(", uriFragment: ");
		result.append(uriFragment);
		result.append(')');
		return result.toString();
	}

}
