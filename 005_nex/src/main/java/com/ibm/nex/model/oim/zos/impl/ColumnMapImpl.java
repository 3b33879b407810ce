package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.impl.AbstractColumnMapImpl;
import com.ibm.nex.model.oim.zos.AbstractZosObject;
import com.ibm.nex.model.oim.zos.ColumnMap;
import com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.zos.OnOffChoice;
import com.ibm.nex.model.oim.zos.SecurityType;
import com.ibm.nex.model.oim.zos.ZosPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Column Map</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getSecurity <em>Security</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getOwnerID <em>Owner ID</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getModifiedYear <em>Modified Year</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getModifiedMonth <em>Modified Month</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getModifiedDay <em>Modified Day</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getModifiedHour <em>Modified Hour</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getModifiedMinute <em>Modified Minute</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getModifiedSecond <em>Modified Second</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getSourceExtractFileName <em>Source Extract File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getSourceTableName <em>Source Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getDestinationTableName <em>Destination Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getValidateWhenCreated <em>Validate When Created</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getColumnAssignments <em>Column Assignments</em>}</li>
 * </ul>
 */
public class ColumnMapImpl extends AbstractColumnMapImpl implements ColumnMap {
	/**
	 * The default value of the '{@link #getSecurity() <em>Security</em>}' attribute.
	 * @see #getSecurity()
	 */
	protected static final SecurityType SECURITY_EDEFAULT = SecurityType.NULL;

	/**
	 * The cached value of the '{@link #getSecurity() <em>Security</em>}' attribute.
	 * @see #getSecurity()
	 */
	protected SecurityType security = SECURITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getOwnerID() <em>Owner ID</em>}' attribute.
	 * @see #getOwnerID()
	 */
	protected static final String OWNER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOwnerID() <em>Owner ID</em>}' attribute.
	 * @see #getOwnerID()
	 */
	protected String ownerID = OWNER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedYear() <em>Modified Year</em>}' attribute.
	 * @see #getModifiedYear()
	 */
	protected static final int MODIFIED_YEAR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedYear() <em>Modified Year</em>}' attribute.
	 * @see #getModifiedYear()
	 */
	protected int modifiedYear = MODIFIED_YEAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedMonth() <em>Modified Month</em>}' attribute.
	 * @see #getModifiedMonth()
	 */
	protected static final int MODIFIED_MONTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedMonth() <em>Modified Month</em>}' attribute.
	 * @see #getModifiedMonth()
	 */
	protected int modifiedMonth = MODIFIED_MONTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedDay() <em>Modified Day</em>}' attribute.
	 * @see #getModifiedDay()
	 */
	protected static final int MODIFIED_DAY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedDay() <em>Modified Day</em>}' attribute.
	 * @see #getModifiedDay()
	 */
	protected int modifiedDay = MODIFIED_DAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedHour() <em>Modified Hour</em>}' attribute.
	 * @see #getModifiedHour()
	 */
	protected static final int MODIFIED_HOUR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedHour() <em>Modified Hour</em>}' attribute.
	 * @see #getModifiedHour()
	 */
	protected int modifiedHour = MODIFIED_HOUR_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedMinute() <em>Modified Minute</em>}' attribute.
	 * @see #getModifiedMinute()
	 */
	protected static final int MODIFIED_MINUTE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedMinute() <em>Modified Minute</em>}' attribute.
	 * @see #getModifiedMinute()
	 */
	protected int modifiedMinute = MODIFIED_MINUTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedSecond() <em>Modified Second</em>}' attribute.
	 * @see #getModifiedSecond()
	 */
	protected static final int MODIFIED_SECOND_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedSecond() <em>Modified Second</em>}' attribute.
	 * @see #getModifiedSecond()
	 */
	protected int modifiedSecond = MODIFIED_SECOND_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceExtractFileName() <em>Source Extract File Name</em>}' attribute.
	 * @see #getSourceExtractFileName()
	 */
	protected static final String SOURCE_EXTRACT_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceExtractFileName() <em>Source Extract File Name</em>}' attribute.
	 * @see #getSourceExtractFileName()
	 */
	protected String sourceExtractFileName = SOURCE_EXTRACT_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceTableName() <em>Source Table Name</em>}' attribute.
	 * @see #getSourceTableName()
	 */
	protected static final String SOURCE_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceTableName() <em>Source Table Name</em>}' attribute.
	 * @see #getSourceTableName()
	 */
	protected String sourceTableName = SOURCE_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationTableName() <em>Destination Table Name</em>}' attribute.
	 * @see #getDestinationTableName()
	 */
	protected static final String DESTINATION_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestinationTableName() <em>Destination Table Name</em>}' attribute.
	 * @see #getDestinationTableName()
	 */
	protected String destinationTableName = DESTINATION_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getValidateWhenCreated() <em>Validate When Created</em>}' attribute.
	 * @see #getValidateWhenCreated()
	 */
	protected static final OnOffChoice VALIDATE_WHEN_CREATED_EDEFAULT = OnOffChoice.NULL;

	/**
	 * The cached value of the '{@link #getValidateWhenCreated() <em>Validate When Created</em>}' attribute.
	 * @see #getValidateWhenCreated()
	 */
	protected OnOffChoice validateWhenCreated = VALIDATE_WHEN_CREATED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumnAssignments() <em>Column Assignments</em>}' containment reference list.
	 * @see #getColumnAssignments()
	 */
	protected EList<ColumnMapEntryAssignment> columnAssignments;

	/**
	 * The constructor is protected, so instances are expected to come from the package factory,
	 * not from direct construction.
	 */
	protected ColumnMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This ties the instance to the COLUMN_MAP class from the package literals. The feature
		// IDs used throughout this class are positions within that class.
		return ZosPackage.Literals.COLUMN_MAP;
	}

	@Override
	public SecurityType getSecurity() {
		return security;
	}

	@Override
	public void setSecurity(SecurityType newSecurity) {
		SecurityType oldSecurity = security;
		// A null argument is stored as SECURITY_EDEFAULT rather than null, so getSecurity never
		// returns null. The enum's NULL literal stands in for "no value", and the notification
		// carries the substituted value.
		security = newSecurity == null ? SECURITY_EDEFAULT : newSecurity;
		// A notification is built only when adapters are listening, which avoids allocating on
		// every write. Feature ID 9 must match eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSecurity, security));
	}

	@Override
	public String getOwnerID() {
		return ownerID;
	}

	@Override
	public void setOwnerID(String newOwnerID) {
		String oldOwnerID = ownerID;
		ownerID = newOwnerID;
		// The owner ID is stored as given, null included. The default is also null, so setting
		// null is the same as unsetting.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldOwnerID, ownerID));
	}

	@Override
	public int getModifiedYear() {
		return modifiedYear;
	}

	@Override
	public void setModifiedYear(int newModifiedYear) {
		int oldModifiedYear = modifiedYear;
		modifiedYear = newModifiedYear;
		// No range check is made here or in the other modified-time setters, so any int is
		// accepted, including out-of-calendar values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldModifiedYear, modifiedYear));
	}

	@Override
	public int getModifiedMonth() {
		return modifiedMonth;
	}

	@Override
	public void setModifiedMonth(int newModifiedMonth) {
		int oldModifiedMonth = modifiedMonth;
		modifiedMonth = newModifiedMonth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldModifiedMonth, modifiedMonth));
	}

	@Override
	public int getModifiedDay() {
		return modifiedDay;
	}

	@Override
	public void setModifiedDay(int newModifiedDay) {
		int oldModifiedDay = modifiedDay;
		modifiedDay = newModifiedDay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldModifiedDay, modifiedDay));
	}

	@Override
	public int getModifiedHour() {
		return modifiedHour;
	}

	@Override
	public void setModifiedHour(int newModifiedHour) {
		int oldModifiedHour = modifiedHour;
		modifiedHour = newModifiedHour;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldModifiedHour, modifiedHour));
	}

	@Override
	public int getModifiedMinute() {
		return modifiedMinute;
	}

	@Override
	public void setModifiedMinute(int newModifiedMinute) {
		int oldModifiedMinute = modifiedMinute;
		modifiedMinute = newModifiedMinute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldModifiedMinute, modifiedMinute));
	}

	@Override
	public int getModifiedSecond() {
		return modifiedSecond;
	}

	@Override
	public void setModifiedSecond(int newModifiedSecond) {
		int oldModifiedSecond = modifiedSecond;
		modifiedSecond = newModifiedSecond;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldModifiedSecond, modifiedSecond));
	}

	@Override
	public String getSourceExtractFileName() {
		return sourceExtractFileName;
	}

	@Override
	public void setSourceExtractFileName(String newSourceExtractFileName) {
		String oldSourceExtractFileName = sourceExtractFileName;
		sourceExtractFileName = newSourceExtractFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldSourceExtractFileName, sourceExtractFileName));
	}

	@Override
	public String getSourceTableName() {
		return sourceTableName;
	}

	@Override
	public void setSourceTableName(String newSourceTableName) {
		String oldSourceTableName = sourceTableName;
		sourceTableName = newSourceTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSourceTableName, sourceTableName));
	}

	@Override
	public String getDestinationTableName() {
		return destinationTableName;
	}

	@Override
	public void setDestinationTableName(String newDestinationTableName) {
		String oldDestinationTableName = destinationTableName;
		destinationTableName = newDestinationTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldDestinationTableName, destinationTableName));
	}

	@Override
	public OnOffChoice getValidateWhenCreated() {
		return validateWhenCreated;
	}

	@Override
	public void setValidateWhenCreated(OnOffChoice newValidateWhenCreated) {
		OnOffChoice oldValidateWhenCreated = validateWhenCreated;
		// As with security, null is replaced by OnOffChoice.NULL, so getValidateWhenCreated never
		// returns null and eIsSet can compare by identity.
		validateWhenCreated = newValidateWhenCreated == null ? VALIDATE_WHEN_CREATED_EDEFAULT : newValidateWhenCreated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldValidateWhenCreated, validateWhenCreated));
	}

	@Override
	public EList<ColumnMapEntryAssignment> getColumnAssignments() {
		// When the list has never been requested, the field stays null. eIsSet checks the field
		// directly so it does not create the list.
		if (columnAssignments == null) {
			// The containment list is created lazily on first access and registered under feature
			// ID 21 with this object as owner. Adding an assignment makes this map its container,
			// which detaches it from any previous container.
			columnAssignments = new EObjectContainmentEList<ColumnMapEntryAssignment>(ColumnMapEntryAssignment.class, this, 21);
		}
		return columnAssignments;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only the containment list has an inverse end in this class. Every other ID is passed up
		// to the superclass.
		switch (featureID) {
			case 21:
				// Removing a contained assignment from outside, for example when it moves to
				// another container, goes through basicRemove. That removes it without firing a
				// second inverse update.
				return ((InternalEList<?>)getColumnAssignments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs 9 through 21 are this class's own features. Lower IDs are handled by the superclass,
		// and the resolve and coreType flags are not used here.
		switch (featureID) {
			case 9:
				return getSecurity();
			case 10:
				return getOwnerID();
			case 11:
				// The int attributes are autoboxed to Integer for reflective callers.
				return getModifiedYear();
			case 12:
				return getModifiedMonth();
			case 13:
				return getModifiedDay();
			case 14:
				return getModifiedHour();
			case 15:
				return getModifiedMinute();
			case 16:
				return getModifiedSecond();
			case 17:
				return getSourceExtractFileName();
			case 18:
				return getSourceTableName();
			case 19:
				return getDestinationTableName();
			case 20:
				return getValidateWhenCreated();
			case 21:
				return getColumnAssignments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Each case returns after its setter so the superclass never sees an ID it does not own.
		// Casts fail with ClassCastException on a wrongly typed value.
		switch (featureID) {
			case 9:
				setSecurity((SecurityType)newValue);
				return;
			case 10:
				setOwnerID((String)newValue);
				return;
			case 11:
				// The value is unboxed from Integer, so passing null throws NullPointerException
				// instead of resetting to 0. eUnset is the way to reset.
				setModifiedYear((Integer)newValue);
				return;
			case 12:
				setModifiedMonth((Integer)newValue);
				return;
			case 13:
				setModifiedDay((Integer)newValue);
				return;
			case 14:
				setModifiedHour((Integer)newValue);
				return;
			case 15:
				setModifiedMinute((Integer)newValue);
				return;
			case 16:
				setModifiedSecond((Integer)newValue);
				return;
			case 17:
				setSourceExtractFileName((String)newValue);
				return;
			case 18:
				setSourceTableName((String)newValue);
				return;
			case 19:
				setDestinationTableName((String)newValue);
				return;
			case 20:
				setValidateWhenCreated((OnOffChoice)newValue);
				return;
			case 21:
				// Replacing the list clears it before adding the new elements. Passing the list's
				// own contents therefore ends up with an empty list, because the source is emptied
				// first.
				getColumnAssignments().clear();
				// An unchecked cast is used. A collection holding non-ColumnMapEntryAssignment
				// elements is rejected by the typed list at add time, not here.
				getColumnAssignments().addAll((Collection<? extends ColumnMapEntryAssignment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each attribute is reset through its own setter, so listeners receive the same SET
		// notification as for an ordinary change.
		switch (featureID) {
			case 9:
				setSecurity(SECURITY_EDEFAULT);
				return;
			case 10:
				setOwnerID(OWNER_ID_EDEFAULT);
				return;
			case 11:
				setModifiedYear(MODIFIED_YEAR_EDEFAULT);
				return;
			case 12:
				setModifiedMonth(MODIFIED_MONTH_EDEFAULT);
				return;
			case 13:
				setModifiedDay(MODIFIED_DAY_EDEFAULT);
				return;
			case 14:
				setModifiedHour(MODIFIED_HOUR_EDEFAULT);
				return;
			case 15:
				setModifiedMinute(MODIFIED_MINUTE_EDEFAULT);
				return;
			case 16:
				setModifiedSecond(MODIFIED_SECOND_EDEFAULT);
				return;
			case 17:
				setSourceExtractFileName(SOURCE_EXTRACT_FILE_NAME_EDEFAULT);
				return;
			case 18:
				setSourceTableName(SOURCE_TABLE_NAME_EDEFAULT);
				return;
			case 19:
				setDestinationTableName(DESTINATION_TABLE_NAME_EDEFAULT);
				return;
			case 20:
				setValidateWhenCreated(VALIDATE_WHEN_CREATED_EDEFAULT);
				return;
			case 21:
				// Unsetting empties the list but keeps the list object. After this, eIsSet reports
				// false because the list is empty.
				getColumnAssignments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// Identity comparison works because enum literals are singletons. Setting security
				// explicitly to NULL therefore counts as unset.
				return security != SECURITY_EDEFAULT;
			case 10:
				// The default is null, so any non-null owner ID, including an empty string, counts
				// as set.
				return OWNER_ID_EDEFAULT == null ? ownerID != null : !OWNER_ID_EDEFAULT.equals(ownerID);
			case 11:
				// Zero is the default, so a timestamp field explicitly set to 0 reads as unset and
				// may be left out when the model is saved.
				return modifiedYear != MODIFIED_YEAR_EDEFAULT;
			case 12:
				return modifiedMonth != MODIFIED_MONTH_EDEFAULT;
			case 13:
				return modifiedDay != MODIFIED_DAY_EDEFAULT;
			case 14:
				return modifiedHour != MODIFIED_HOUR_EDEFAULT;
			case 15:
				return modifiedMinute != MODIFIED_MINUTE_EDEFAULT;
			case 16:
				return modifiedSecond != MODIFIED_SECOND_EDEFAULT;
			case 17:
				return SOURCE_EXTRACT_FILE_NAME_EDEFAULT == null ? sourceExtractFileName != null : !SOURCE_EXTRACT_FILE_NAME_EDEFAULT.equals(sourceExtractFileName);
			case 18:
				return SOURCE_TABLE_NAME_EDEFAULT == null ? sourceTableName != null : !SOURCE_TABLE_NAME_EDEFAULT.equals(sourceTableName);
			case 19:
				return DESTINATION_TABLE_NAME_EDEFAULT == null ? destinationTableName != null : !DESTINATION_TABLE_NAME_EDEFAULT.equals(destinationTableName);
			case 20:
				// Like security, an explicit OnOffChoice.NULL is indistinguishable from never
				// having been set.
				return validateWhenCreated != VALIDATE_WHEN_CREATED_EDEFAULT;
			case 21:
				// The feature is set only when the list exists and holds at least one assignment.
				return columnAssignments != null && !columnAssignments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's feature IDs for the inherited z/OS object attributes
	 * to their IDs in {@link AbstractZosObject}.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Only feature IDs 9 through 16 map into AbstractZosObject, as base IDs 0 through 7. These
		// are the security, owner ID and modified-timestamp attributes. IDs 17 to 21 belong to
		// this class alone and map to -1. Renumbering any of them means changing this table,
		// eDerivedStructuralFeatureID, the setters' notification IDs and every switch in this
		// class together.
		if (baseClass == AbstractZosObject.class) {
			switch (derivedFeatureID) {
				case 9: return 0;
				case 10: return 1;
				case 11: return 2;
				case 12: return 3;
				case 13: return 4;
				case 14: return 5;
				case 15: return 6;
				case 16: return 7;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Maps feature IDs of {@link AbstractZosObject} to this class's feature IDs.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the inverse of eBaseStructuralFeatureID, for example base ID 3 maps to 9 + 3 =
		// 12, the modified month. The two tables must stay mirror images, or reflective access
		// through the AbstractZosObject interface reaches the wrong attribute.
		if (baseClass == AbstractZosObject.class) {
			switch (baseFeatureID) {
				case 0: return 9;
				case 1: return 10;
				case 2: return 11;
				case 3: return 12;
				case 4: return 13;
				case 5: return 14;
				case 6: return 15;
				case 7: return 16;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy that has not been resolved prints only its URI form from the superclass, because
		// its attribute fields do not hold loaded data.
		if (eIsProxy()) return super.toString();

		// The column assignments are left out of this text, and only the scalar attributes are
		// appended after the superclass text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (security: ");
		result.append(security);
		result.append(", ownerID: ");
		result.append(ownerID);
		result.append(", modifiedYear: ");
		result.append(modifiedYear);
		result.append(", modifiedMonth: ");
		result.append(modifiedMonth);
		result.append(", modifiedDay: ");
		result.append(modifiedDay);
		result.append(", modifiedHour: ");
		result.append(modifiedHour);
		result.append(", modifiedMinute: ");
		result.append(modifiedMinute);
		result.append(", modifiedSecond: ");
		result.append(modifiedSecond);
		result.append(", sourceExtractFileName: ");
		result.append(sourceExtractFileName);
		result.append(", sourceTableName: ");
		result.append(sourceTableName);
		result.append(", destinationTableName: ");
		result.append(destinationTableName);
		result.append(", validateWhenCreated: ");
		result.append(validateWhenCreated);
		result.append(')');
		return result.toString();
	}

} //ColumnMapImpl
