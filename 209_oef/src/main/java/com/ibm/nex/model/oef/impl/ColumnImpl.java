package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.Column;
import com.ibm.nex.model.oef.LeftCenterRightChoice;
import com.ibm.nex.model.oef.NameLabelChoice;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.YesNoChoice;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Column</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.ColumnImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ColumnImpl#getDisplayed <em>Displayed</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ColumnImpl#getHeadingDisplay <em>Heading Display</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ColumnImpl#getHeadingPosition <em>Heading Position</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ColumnImpl#getNativeLOB <em>Native LOB</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ColumnImpl#getExtract <em>Extract</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ColumnImpl#getAssociation <em>Association</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ColumnImpl#getPredicate <em>Predicate</em>}</li>
 * </ul>
 */
public class ColumnImpl extends EObjectImpl implements Column {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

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
	 * Every field starts at its default: null for the strings, the NULL literal for each choice.
	 */
	protected ColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Feature IDs 0 to 7 used below must agree with this class's feature order in the package.
		return OEFPackage.Literals.COLUMN;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		// The old value is captured first so the notification reports both old and new values.
		String oldName = name;
		name = newName;
		// The notification is allocated only when a listener exists. ID 0 must match case 0 in
		// eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.COLUMN__NAME, oldName, name));
	}

	public YesNoChoice getDisplayed() {
		return displayed;
	}

	public void setDisplayed(YesNoChoice newDisplayed) {
		YesNoChoice oldDisplayed = displayed;
		// Null becomes the NULL literal, so the field is never null, and eUnset and set(null) end
		// in the same state.
		displayed = newDisplayed == null ? DISPLAYED_EDEFAULT : newDisplayed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.COLUMN__DISPLAYED, oldDisplayed, displayed));
	}

	public NameLabelChoice getHeadingDisplay() {
		return headingDisplay;
	}

	public void setHeadingDisplay(NameLabelChoice newHeadingDisplay) {
		NameLabelChoice oldHeadingDisplay = headingDisplay;
		// Same null-to-default rule as displayed, so eIsSet can compare by identity.
		headingDisplay = newHeadingDisplay == null ? HEADING_DISPLAY_EDEFAULT : newHeadingDisplay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.COLUMN__HEADING_DISPLAY, oldHeadingDisplay, headingDisplay));
	}

	public LeftCenterRightChoice getHeadingPosition() {
		return headingPosition;
	}

	public void setHeadingPosition(LeftCenterRightChoice newHeadingPosition) {
		LeftCenterRightChoice oldHeadingPosition = headingPosition;
		// Same null-to-default rule, so a null argument never reaches the field.
		headingPosition = newHeadingPosition == null ? HEADING_POSITION_EDEFAULT : newHeadingPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.COLUMN__HEADING_POSITION, oldHeadingPosition, headingPosition));
	}

	public YesNoChoice getNativeLOB() {
		return nativeLOB;
	}

	public void setNativeLOB(YesNoChoice newNativeLOB) {
		YesNoChoice oldNativeLOB = nativeLOB;
		nativeLOB = newNativeLOB == null ? NATIVE_LOB_EDEFAULT : newNativeLOB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.COLUMN__NATIVE_LOB, oldNativeLOB, nativeLOB));
	}

	public YesNoChoice getExtract() {
		return extract;
	}

	public void setExtract(YesNoChoice newExtract) {
		YesNoChoice oldExtract = extract;
		extract = newExtract == null ? EXTRACT_EDEFAULT : newExtract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.COLUMN__EXTRACT, oldExtract, extract));
	}

	public String getAssociation() {
		return association;
	}

	public void setAssociation(String newAssociation) {
		String oldAssociation = association;
		// The string is stored as given; null is allowed and equals the default.
		association = newAssociation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.COLUMN__ASSOCIATION, oldAssociation, association));
	}

	public String getPredicate() {
		return predicate;
	}

	public void setPredicate(String newPredicate) {
		String oldPredicate = predicate;
		predicate = newPredicate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.COLUMN__PREDICATE, oldPredicate, predicate));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Every feature here is an attribute, so resolve and coreType play no part in these cases;
		// unknown IDs go to the superclass.
		switch (featureID) {
			case OEFPackage.COLUMN__NAME:
				return getName();
			case OEFPackage.COLUMN__DISPLAYED:
				return getDisplayed();
			case OEFPackage.COLUMN__HEADING_DISPLAY:
				return getHeadingDisplay();
			case OEFPackage.COLUMN__HEADING_POSITION:
				return getHeadingPosition();
			case OEFPackage.COLUMN__NATIVE_LOB:
				return getNativeLOB();
			case OEFPackage.COLUMN__EXTRACT:
				return getExtract();
			case OEFPackage.COLUMN__ASSOCIATION:
				return getAssociation();
			case OEFPackage.COLUMN__PREDICATE:
				return getPredicate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each cast throws ClassCastException on a wrongly typed value. Null is accepted, and the
		// choice setters turn it into the NULL literal.
		switch (featureID) {
			case OEFPackage.COLUMN__NAME:
				setName((String)newValue);
				return;
			case OEFPackage.COLUMN__DISPLAYED:
				setDisplayed((YesNoChoice)newValue);
				return;
			case OEFPackage.COLUMN__HEADING_DISPLAY:
				setHeadingDisplay((NameLabelChoice)newValue);
				return;
			case OEFPackage.COLUMN__HEADING_POSITION:
				setHeadingPosition((LeftCenterRightChoice)newValue);
				return;
			case OEFPackage.COLUMN__NATIVE_LOB:
				setNativeLOB((YesNoChoice)newValue);
				return;
			case OEFPackage.COLUMN__EXTRACT:
				setExtract((YesNoChoice)newValue);
				return;
			case OEFPackage.COLUMN__ASSOCIATION:
				setAssociation((String)newValue);
				return;
			case OEFPackage.COLUMN__PREDICATE:
				setPredicate((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.COLUMN__NAME:
				// Defaults are written through the setters, so listeners get a SET notification
				// for each unset.
				setName(NAME_EDEFAULT);
				return;
			case OEFPackage.COLUMN__DISPLAYED:
				setDisplayed(DISPLAYED_EDEFAULT);
				return;
			case OEFPackage.COLUMN__HEADING_DISPLAY:
				setHeadingDisplay(HEADING_DISPLAY_EDEFAULT);
				return;
			case OEFPackage.COLUMN__HEADING_POSITION:
				setHeadingPosition(HEADING_POSITION_EDEFAULT);
				return;
			case OEFPackage.COLUMN__NATIVE_LOB:
				setNativeLOB(NATIVE_LOB_EDEFAULT);
				return;
			case OEFPackage.COLUMN__EXTRACT:
				setExtract(EXTRACT_EDEFAULT);
				return;
			case OEFPackage.COLUMN__ASSOCIATION:
				setAssociation(ASSOCIATION_EDEFAULT);
				return;
			case OEFPackage.COLUMN__PREDICATE:
				setPredicate(PREDICATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.COLUMN__NAME:
				// The default is null, so the name counts as set whenever it is non-null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case OEFPackage.COLUMN__DISPLAYED:
				// Identity comparison holds because the setter never stores null and the default
				// is one constant.
				return displayed != DISPLAYED_EDEFAULT;
			case OEFPackage.COLUMN__HEADING_DISPLAY:
				return headingDisplay != HEADING_DISPLAY_EDEFAULT;
			case OEFPackage.COLUMN__HEADING_POSITION:
				return headingPosition != HEADING_POSITION_EDEFAULT;
			case OEFPackage.COLUMN__NATIVE_LOB:
				return nativeLOB != NATIVE_LOB_EDEFAULT;
			case OEFPackage.COLUMN__EXTRACT:
				return extract != EXTRACT_EDEFAULT;
			case OEFPackage.COLUMN__ASSOCIATION:
				return ASSOCIATION_EDEFAULT == null ? association != null : !ASSOCIATION_EDEFAULT.equals(association);
			case OEFPackage.COLUMN__PREDICATE:
				return PREDICATE_EDEFAULT == null ? predicate != null : !PREDICATE_EDEFAULT.equals(predicate);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only its base form, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", displayed: ");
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
