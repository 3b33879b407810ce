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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Column</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getDisplayed <em>Displayed</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getHeadingDisplay <em>Heading Display</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getHeadingPosition <em>Heading Position</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getExtract <em>Extract</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getAssociation <em>Association</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getPredicate <em>Predicate</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnImpl#getNativeLOB <em>Native LOB</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ColumnImpl extends OIMObjectImpl implements Column {
	/**
	 * The default value of the '{@link #getDisplayed() <em>Displayed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayed()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice DISPLAYED_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisplayed() <em>Displayed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayed()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice displayed = DISPLAYED_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeadingDisplay() <em>Heading Display</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHeadingDisplay()
	 * @generated
	 * @ordered
	 */
	protected static final NameLabelChoice HEADING_DISPLAY_EDEFAULT = NameLabelChoice.NULL;

	/**
	 * The cached value of the '{@link #getHeadingDisplay() <em>Heading Display</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHeadingDisplay()
	 * @generated
	 * @ordered
	 */
	protected NameLabelChoice headingDisplay = HEADING_DISPLAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeadingPosition() <em>Heading Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHeadingPosition()
	 * @generated
	 * @ordered
	 */
	protected static final LeftCenterRightChoice HEADING_POSITION_EDEFAULT = LeftCenterRightChoice.NULL;

	/**
	 * The cached value of the '{@link #getHeadingPosition() <em>Heading Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHeadingPosition()
	 * @generated
	 * @ordered
	 */
	protected LeftCenterRightChoice headingPosition = HEADING_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtract() <em>Extract</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtract()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice EXTRACT_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getExtract() <em>Extract</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtract()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice extract = EXTRACT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAssociation() <em>Association</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssociation()
	 * @generated
	 * @ordered
	 */
	protected static final String ASSOCIATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAssociation() <em>Association</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssociation()
	 * @generated
	 * @ordered
	 */
	protected String association = ASSOCIATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPredicate() <em>Predicate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPredicate()
	 * @generated
	 * @ordered
	 */
	protected static final String PREDICATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPredicate() <em>Predicate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPredicate()
	 * @generated
	 * @ordered
	 */
	protected String predicate = PREDICATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNativeLOB() <em>Native LOB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNativeLOB()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice NATIVE_LOB_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getNativeLOB() <em>Native LOB</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNativeLOB()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice nativeLOB = NATIVE_LOB_EDEFAULT;

	protected ColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getColumn();
	}

	public YesNoChoice getDisplayed() {
		return displayed;
	}

	public void setDisplayed(YesNoChoice newDisplayed) {
		YesNoChoice oldDisplayed = displayed;
		displayed = newDisplayed == null ? DISPLAYED_EDEFAULT : newDisplayed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDisplayed, displayed));
	}

	public NameLabelChoice getHeadingDisplay() {
		return headingDisplay;
	}

	public void setHeadingDisplay(NameLabelChoice newHeadingDisplay) {
		NameLabelChoice oldHeadingDisplay = headingDisplay;
		headingDisplay = newHeadingDisplay == null ? HEADING_DISPLAY_EDEFAULT : newHeadingDisplay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldHeadingDisplay, headingDisplay));
	}

	public LeftCenterRightChoice getHeadingPosition() {
		return headingPosition;
	}

	public void setHeadingPosition(LeftCenterRightChoice newHeadingPosition) {
		LeftCenterRightChoice oldHeadingPosition = headingPosition;
		headingPosition = newHeadingPosition == null ? HEADING_POSITION_EDEFAULT : newHeadingPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldHeadingPosition, headingPosition));
	}

	public YesNoChoice getExtract() {
		return extract;
	}

	public void setExtract(YesNoChoice newExtract) {
		YesNoChoice oldExtract = extract;
		extract = newExtract == null ? EXTRACT_EDEFAULT : newExtract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldExtract, extract));
	}

	public String getAssociation() {
		return association;
	}

	public void setAssociation(String newAssociation) {
		String oldAssociation = association;
		association = newAssociation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldAssociation, association));
	}

	public String getPredicate() {
		return predicate;
	}

	public void setPredicate(String newPredicate) {
		String oldPredicate = predicate;
		predicate = newPredicate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldPredicate, predicate));
	}

	public YesNoChoice getNativeLOB() {
		return nativeLOB;
	}

	public void setNativeLOB(YesNoChoice newNativeLOB) {
		YesNoChoice oldNativeLOB = nativeLOB;
		nativeLOB = newNativeLOB == null ? NATIVE_LOB_EDEFAULT : newNativeLOB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldNativeLOB, nativeLOB));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getDisplayed();
			case 10:
				return getHeadingDisplay();
			case 11:
				return getHeadingPosition();
			case 12:
				return getExtract();
			case 13:
				return getAssociation();
			case 14:
				return getPredicate();
			case 15:
				return getNativeLOB();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setDisplayed((YesNoChoice)newValue);
				return;
			case 10:
				setHeadingDisplay((NameLabelChoice)newValue);
				return;
			case 11:
				setHeadingPosition((LeftCenterRightChoice)newValue);
				return;
			case 12:
				setExtract((YesNoChoice)newValue);
				return;
			case 13:
				setAssociation((String)newValue);
				return;
			case 14:
				setPredicate((String)newValue);
				return;
			case 15:
				setNativeLOB((YesNoChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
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
				setExtract(EXTRACT_EDEFAULT);
				return;
			case 13:
				setAssociation(ASSOCIATION_EDEFAULT);
				return;
			case 14:
				setPredicate(PREDICATE_EDEFAULT);
				return;
			case 15:
				setNativeLOB(NATIVE_LOB_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return displayed != DISPLAYED_EDEFAULT;
			case 10:
				return headingDisplay != HEADING_DISPLAY_EDEFAULT;
			case 11:
				return headingPosition != HEADING_POSITION_EDEFAULT;
			case 12:
				return extract != EXTRACT_EDEFAULT;
			case 13:
				return ASSOCIATION_EDEFAULT == null ? association != null : !ASSOCIATION_EDEFAULT.equals(association);
			case 14:
				return PREDICATE_EDEFAULT == null ? predicate != null : !PREDICATE_EDEFAULT.equals(predicate);
			case 15:
				return nativeLOB != NATIVE_LOB_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (displayed: ");
		result.append(displayed);
		result.append(", headingDisplay: ");
		result.append(headingDisplay);
		result.append(", headingPosition: ");
		result.append(headingPosition);
		result.append(", extract: ");
		result.append(extract);
		result.append(", association: ");
		result.append(association);
		result.append(", predicate: ");
		result.append(predicate);
		result.append(", nativeLOB: ");
		result.append(nativeLOB);
		result.append(')');
		return result.toString();
	}

} //ColumnImpl
