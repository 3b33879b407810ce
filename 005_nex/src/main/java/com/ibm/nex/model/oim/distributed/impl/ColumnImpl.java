package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Column</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getDisplayed <em>Displayed</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getHeadingDisplay
 * <em>Heading Display</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getHeadingPosition
 * <em>Heading Position</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getNativeLOB
 * <em>Native LOB</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getExtract <em>Extract</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getAssociation
 * <em>Association</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getPredicate
 * <em>Predicate</em>}</li>
 * </ul>
 */
public class ColumnImpl extends OIMObjectImpl implements Column {
	/**
	 * The default value of the '{@link #getDisplayed() <em>Displayed</em>}' attribute.
	 * @see #getDisplayed()
	 */
	protected static final YesNoChoice DISPLAYED_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisplayed() <em>Displayed</em>}' attribute.
	 * @see #getDisplayed()
	 */
	protected YesNoChoice displayed = DISPLAYED_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeadingDisplay() <em>Heading Display</em>}' attribute.
	 * @see #getHeadingDisplay()
	 */
	protected static final NameLabelChoice HEADING_DISPLAY_EDEFAULT = NameLabelChoice.NULL;

	/**
	 * The cached value of the '{@link #getHeadingDisplay() <em>Heading Display</em>}' attribute.
	 * @see #getHeadingDisplay()
	 */
	protected NameLabelChoice headingDisplay = HEADING_DISPLAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeadingPosition() <em>Heading Position</em>}' attribute.
	 * @see #getHeadingPosition()
	 */
	protected static final LeftCenterRightChoice HEADING_POSITION_EDEFAULT = LeftCenterRightChoice.NULL;

	/**
	 * The cached value of the '{@link #getHeadingPosition() <em>Heading Position</em>}' attribute.
	 * @see #getHeadingPosition()
	 */
	protected LeftCenterRightChoice headingPosition = HEADING_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getNativeLOB() <em>Native LOB</em>}' attribute.
	 * @see #getNativeLOB()
	 */
	protected static final YesNoChoice NATIVE_LOB_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getNativeLOB() <em>Native LOB</em>}' attribute.
	 * @see #getNativeLOB()
	 */
	protected YesNoChoice nativeLOB = NATIVE_LOB_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtract() <em>Extract</em>}' attribute.
	 * @see #getExtract()
	 */
	protected static final YesNoChoice EXTRACT_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getExtract() <em>Extract</em>}' attribute.
	 * @see #getExtract()
	 */
	protected YesNoChoice extract = EXTRACT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAssociation() <em>Association</em>}' attribute.
	 * @see #getAssociation()
	 */
	protected static final String ASSOCIATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAssociation() <em>Association</em>}' attribute.
	 * @see #getAssociation()
	 */
	protected String association = ASSOCIATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPredicate() <em>Predicate</em>}' attribute.
	 * @see #getPredicate()
	 */
	protected static final String PREDICATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPredicate() <em>Predicate</em>}' attribute.
	 * @see #getPredicate()
	 */
	protected String predicate = PREDICATE_EDEFAULT;

	/**
	 * Instances are created through the package factory rather than directly, which is why the
	 * constructor is protected.
	 */
	protected ColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to the Column metaclass, so that reflective access resolves features
		// against it and the numeric IDs 9 to 15 used below refer to its own features.
		return DistributedPackage.eINSTANCE.getColumn();
	}

	@Override
	public YesNoChoice getDisplayed() {
		return displayed;
	}

	@Override
	public void setDisplayed(YesNoChoice newDisplayed) {
		YesNoChoice oldDisplayed = displayed;
		// A null argument is stored as YesNoChoice.NULL, so this field is never null; eIsSet
		// relies on comparing it to that default by identity.
		displayed = newDisplayed == null ? DISPLAYED_EDEFAULT : newDisplayed;
		// Listeners receive the old value and the stored value, so passing null is reported as a
		// change to the NULL literal. The ID 9 must match the case used in eGet, eSet, eUnset and
		// eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9, oldDisplayed,
					displayed));
	}

	@Override
	public NameLabelChoice getHeadingDisplay() {
		return headingDisplay;
	}

	@Override
	public void setHeadingDisplay(NameLabelChoice newHeadingDisplay) {
		NameLabelChoice oldHeadingDisplay = headingDisplay;
		// A null argument is replaced by NameLabelChoice.NULL, which keeps the field non-null.
		headingDisplay = newHeadingDisplay == null ? HEADING_DISPLAY_EDEFAULT
				: newHeadingDisplay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10,
					oldHeadingDisplay, headingDisplay));
	}

	@Override
	public LeftCenterRightChoice getHeadingPosition() {
		return headingPosition;
	}

	@Override
	public void setHeadingPosition(LeftCenterRightChoice newHeadingPosition) {
		LeftCenterRightChoice oldHeadingPosition = headingPosition;
		// A null argument is replaced by LeftCenterRightChoice.NULL, which keeps the field
		// non-null.
		headingPosition = newHeadingPosition == null ? HEADING_POSITION_EDEFAULT
				: newHeadingPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					11,
					oldHeadingPosition, headingPosition));
	}

	@Override
	public YesNoChoice getNativeLOB() {
		return nativeLOB;
	}

	@Override
	public void setNativeLOB(YesNoChoice newNativeLOB) {
		YesNoChoice oldNativeLOB = nativeLOB;
		// A null argument becomes YesNoChoice.NULL, which keeps the field non-null.
		nativeLOB = newNativeLOB == null ? NATIVE_LOB_EDEFAULT : newNativeLOB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12, oldNativeLOB,
					nativeLOB));
	}

	@Override
	public YesNoChoice getExtract() {
		return extract;
	}

	@Override
	public void setExtract(YesNoChoice newExtract) {
		YesNoChoice oldExtract = extract;
		// A null argument becomes YesNoChoice.NULL, which keeps the field non-null.
		extract = newExtract == null ? EXTRACT_EDEFAULT : newExtract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13, oldExtract, extract));
	}

	@Override
	public String getAssociation() {
		return association;
	}

	@Override
	public void setAssociation(String newAssociation) {
		String oldAssociation = association;
		// Unlike the enum setters, null is stored as given here; null is also the default, so
		// passing null amounts to an unset.
		association = newAssociation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14, oldAssociation,
					association));
	}

	@Override
	public String getPredicate() {
		return predicate;
	}

	@Override
	public void setPredicate(String newPredicate) {
		String oldPredicate = predicate;
		// Null is stored as given; it equals the default, so eIsSet then reports false.
		predicate = newPredicate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15, oldPredicate,
					predicate));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs 9 to 15 follow the inherited features in order; any other ID falls through to the
		// superclass, so the inherited features keep working.
		switch (featureID) {
		case 9:
			return getDisplayed();
		case 10:
			return getHeadingDisplay();
		case 11:
			return getHeadingPosition();
		case 12:
			return getNativeLOB();
		case 13:
			return getExtract();
		case 14:
			return getAssociation();
		case 15:
			return getPredicate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 9:
			// The cast throws ClassCastException when the value is not a YesNoChoice. A null value
			// passes the cast and the setter turns it into the default.
			setDisplayed((YesNoChoice) newValue);
			return;
		case 10:
			setHeadingDisplay((NameLabelChoice) newValue);
			return;
		case 11:
			setHeadingPosition((LeftCenterRightChoice) newValue);
			return;
		case 12:
			setNativeLOB((YesNoChoice) newValue);
			return;
		case 13:
			setExtract((YesNoChoice) newValue);
			return;
		case 14:
			setAssociation((String) newValue);
			return;
		case 15:
			setPredicate((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting means setting the default through the setter, so listeners still receive a SET
		// notification.
		switch (featureID) {
		case 9:
			setDisplayed(DISPLAYED_EDEFAULT);
			return;
		case 10:
			setHeadingDisplay(HEADING_DISPLAY_EDEFAULT);
			return;
		case 11:
			setHeadingPosition(HEADING_POSITION_EDEFAULT);
			return;
		case 12:
			setNativeLOB(NATIVE_LOB_EDEFAULT);
			return;
		case 13:
			setExtract(EXTRACT_EDEFAULT);
			return;
		case 14:
			setAssociation(ASSOCIATION_EDEFAULT);
			return;
		case 15:
			setPredicate(PREDICATE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 9:
			// The enum defaults are singleton literals, so comparing by identity is enough. A
			// feature explicitly set to NULL counts as unset.
			return displayed != DISPLAYED_EDEFAULT;
		case 10:
			return headingDisplay != HEADING_DISPLAY_EDEFAULT;
		case 11:
			return headingPosition != HEADING_POSITION_EDEFAULT;
		case 12:
			return nativeLOB != NATIVE_LOB_EDEFAULT;
		case 13:
			return extract != EXTRACT_EDEFAULT;
		case 14:
			// The default is null, so this reduces to association != null; an empty string still
			// counts as set.
			return ASSOCIATION_EDEFAULT == null ? association != null
					: !ASSOCIATION_EDEFAULT.equals(association);
		case 15:
			return PREDICATE_EDEFAULT == null ? predicate != null
					: !PREDICATE_EDEFAULT.equals(predicate);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy that has not been resolved holds no attribute values of its own, so only the
		// inherited description is printed.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (displayed: ");
		result.append(displayed);
		result.append(", headingDisplay: ");
		result.append(headingDisplay);
		result.append(", headingPosition: ");
		result.append(headingPosition);
		result.append(", nativeLOB: ");
		result.append(nativeLOB);
		result.append(", extract: ");
		result.append(extract);
		result.append(", association: ");
		result.append(association);
		result.append(", predicate: ");
		result.append(predicate);
		result.append(')');
		return result.toString();
	}

} //ColumnImpl
