package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.impl.AbstractPrimaryKeyImpl;
import com.ibm.nex.model.oim.zos.AbstractZosObject;
import com.ibm.nex.model.oim.zos.PrimaryKey;
import com.ibm.nex.model.oim.zos.SecurityType;
import com.ibm.nex.model.oim.zos.ZosPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Primary Key</b></em>'. <!-- end-user-doc --> <!--
 * begin-model-doc --> A PrimaryKey specifies the properties of the primary
 * keys for a table. <!-- end-model-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.PrimaryKeyImpl#getSecurity
 * <em>Security</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.PrimaryKeyImpl#getOwnerID
 * <em>Owner ID</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.PrimaryKeyImpl#getModifiedYear
 * <em>Modified Year</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.PrimaryKeyImpl#getModifiedMonth
 * <em>Modified Month</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.PrimaryKeyImpl#getModifiedDay
 * <em>Modified Day</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.PrimaryKeyImpl#getModifiedHour
 * <em>Modified Hour</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.PrimaryKeyImpl#getModifiedMinute
 * <em>Modified Minute</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.PrimaryKeyImpl#getModifiedSecond
 * <em>Modified Second</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.PrimaryKeyImpl#getColumnNames
 * <em>Column Names</em>}</li>
 * </ul>
 * </p>
 * 
 */
public class PrimaryKeyImpl extends AbstractPrimaryKeyImpl implements PrimaryKey {
	/**
	 * The default value of the '{@link #getSecurity() <em>Security</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSecurity()
	 * 
	 */
	protected static final SecurityType SECURITY_EDEFAULT = SecurityType.NULL;

	/**
	 * The cached value of the '{@link #getSecurity() <em>Security</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSecurity()
	 * 
	 */
	protected SecurityType security = SECURITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getOwnerID() <em>Owner ID</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getOwnerID()
	 * 
	 */
	protected static final String OWNER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOwnerID() <em>Owner ID</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getOwnerID()
	 * 
	 */
	protected String ownerID = OWNER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedYear()
	 * <em>Modified Year</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getModifiedYear()
	 * 
	 */
	protected static final int MODIFIED_YEAR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedYear()
	 * <em>Modified Year</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getModifiedYear()
	 * 
	 */
	protected int modifiedYear = MODIFIED_YEAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedMonth()
	 * <em>Modified Month</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getModifiedMonth()
	 * 
	 */
	protected static final int MODIFIED_MONTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedMonth()
	 * <em>Modified Month</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getModifiedMonth()
	 * 
	 */
	protected int modifiedMonth = MODIFIED_MONTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedDay() <em>Modified Day</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getModifiedDay()
	 * 
	 */
	protected static final int MODIFIED_DAY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedDay() <em>Modified Day</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getModifiedDay()
	 * 
	 */
	protected int modifiedDay = MODIFIED_DAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedHour()
	 * <em>Modified Hour</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getModifiedHour()
	 * 
	 */
	protected static final int MODIFIED_HOUR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedHour()
	 * <em>Modified Hour</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getModifiedHour()
	 * 
	 */
	protected int modifiedHour = MODIFIED_HOUR_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedMinute()
	 * <em>Modified Minute</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getModifiedMinute()
	 * 
	 */
	protected static final int MODIFIED_MINUTE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedMinute()
	 * <em>Modified Minute</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getModifiedMinute()
	 * 
	 */
	protected int modifiedMinute = MODIFIED_MINUTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedSecond()
	 * <em>Modified Second</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getModifiedSecond()
	 * 
	 */
	protected static final int MODIFIED_SECOND_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedSecond()
	 * <em>Modified Second</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getModifiedSecond()
	 * 
	 */
	protected int modifiedSecond = MODIFIED_SECOND_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumnNames() <em>Column Names</em>}'
	 * attribute list. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getColumnNames()
	 * 
	 */
	protected EList<String> columnNames;

	/**
	 * Instances come from the package's factory rather than direct construction; all attributes
	 * start at their defaults and the column list is not yet allocated.
	 */
	protected PrimaryKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Identifies this object's class as ZosPackage's PRIMARY_KEY, and the feature IDs 9 to 17
		// used throughout are relative to it.
		return ZosPackage.Literals.PRIMARY_KEY;
	}

	@Override
	public SecurityType getSecurity() {
		return security;
	}

	@Override
	public void setSecurity(SecurityType newSecurity) {
		// The old value is captured before the assignment so the SET notification carries both old
		// and new values; notifications are built only when an adapter is listening.
		SecurityType oldSecurity = security;
		// A null argument is stored as SecurityType.NULL, so getSecurity never returns null and
		// eIsSet can compare by reference against the default.
		security = newSecurity == null ? SECURITY_EDEFAULT : newSecurity;
		if (eNotificationRequired()) {
			// Feature ID 9 must match the case 9 used for security in eGet, eSet, eUnset and
			// eIsSet.
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSecurity,
					security));
		}
	}

	@Override
	public String getOwnerID() {
		return ownerID;
	}

	@Override
	public void setOwnerID(String newOwnerID) {
		String oldOwnerID = ownerID;
		// Unlike security, a null owner ID is stored as null, which is also the default, so eIsSet
		// reports it as unset.
		ownerID = newOwnerID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldOwnerID,
					ownerID));
		}
	}

	@Override
	public int getModifiedYear() {
		return modifiedYear;
	}

	@Override
	public void setModifiedYear(int newModifiedYear) {
		int oldModifiedYear = modifiedYear;
		// No range check: any int is accepted, including 0, which is the default and reads as
		// unset in eIsSet. The same holds for the other modified date and time fields.
		modifiedYear = newModifiedYear;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11,
					oldModifiedYear, modifiedYear));
		}
	}

	@Override
	public int getModifiedMonth() {
		return modifiedMonth;
	}

	@Override
	public void setModifiedMonth(int newModifiedMonth) {
		int oldModifiedMonth = modifiedMonth;
		modifiedMonth = newModifiedMonth;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					oldModifiedMonth, modifiedMonth));
		}
	}

	@Override
	public int getModifiedDay() {
		return modifiedDay;
	}

	@Override
	public void setModifiedDay(int newModifiedDay) {
		int oldModifiedDay = modifiedDay;
		modifiedDay = newModifiedDay;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldModifiedDay,
					modifiedDay));
		}
	}

	@Override
	public int getModifiedHour() {
		return modifiedHour;
	}

	@Override
	public void setModifiedHour(int newModifiedHour) {
		int oldModifiedHour = modifiedHour;
		modifiedHour = newModifiedHour;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldModifiedHour,
					modifiedHour));
		}
	}

	@Override
	public int getModifiedMinute() {
		return modifiedMinute;
	}

	@Override
	public void setModifiedMinute(int newModifiedMinute) {
		int oldModifiedMinute = modifiedMinute;
		modifiedMinute = newModifiedMinute;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15,
					oldModifiedMinute, modifiedMinute));
		}
	}

	@Override
	public int getModifiedSecond() {
		return modifiedSecond;
	}

	@Override
	public void setModifiedSecond(int newModifiedSecond) {
		int oldModifiedSecond = modifiedSecond;
		modifiedSecond = newModifiedSecond;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16,
					oldModifiedSecond, modifiedSecond));
		}
	}

	@Override
	public EList<String> getColumnNames() {
		if (columnNames == null) {
			// Created lazily on first access, so columnNames stays null until someone asks for it;
			// eIsSet and toString read the field directly and must cope with null. The list is
			// unique, so adding a name already present does not add it again, and it reports
			// changes under feature ID 17.
			columnNames = new EDataTypeUniqueEList<String>(String.class, this, 17);
		}
		return columnNames;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 9:
			return getSecurity();
		case 10:
			return getOwnerID();
		case 11:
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
			return getColumnNames();
		}
		// IDs below 9 belong to AbstractPrimaryKeyImpl and are delegated upward; the same pattern
		// is used in eSet, eUnset and eIsSet.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 9:
			setSecurity((SecurityType) newValue);
			return;
		case 10:
			setOwnerID((String) newValue);
			return;
		case 11:
			// Unboxing the Integer throws NullPointerException on a null value, so the int
			// attributes cannot be set to null reflectively; use eUnset to restore 0 instead.
			setModifiedYear((Integer) newValue);
			return;
		case 12:
			setModifiedMonth((Integer) newValue);
			return;
		case 13:
			setModifiedDay((Integer) newValue);
			return;
		case 14:
			setModifiedHour((Integer) newValue);
			return;
		case 15:
			setModifiedMinute((Integer) newValue);
			return;
		case 16:
			setModifiedSecond((Integer) newValue);
			return;
		case 17:
			// Replaces the whole list: clear first, then add the new collection. A non-collection
			// value fails the cast, and a collection holding duplicates keeps only one copy of
			// each name.
			getColumnNames().clear();
			getColumnNames().addAll((Collection<? extends String>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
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
			// Clearing reuses the existing list, or creates an empty one first; it does not set
			// the field back to null.
			getColumnNames().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 9:
			// Security is an enum literal, so identity comparison with the default is enough.
			return security != SECURITY_EDEFAULT;
		case 10:
			// The default is null, so this reduces to a non-null check; the equals branch applies
			// only if the default is ever changed to a string.
			return OWNER_ID_EDEFAULT == null ? ownerID != null : !OWNER_ID_EDEFAULT.equals(ownerID);
		case 11:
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
			// An empty list counts as unset, just like a list never created, so clearing it
			// through eUnset makes eIsSet false again.
			return columnNames != null && !columnNames.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's feature IDs to those of {@link AbstractZosObject}.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Features 9 to 16 here line up one-to-one with AbstractZosObject features 0 to 7, an
		// offset of 9; column names (17) have no counterpart there and fall through to -1. Keep
		// this table and eDerivedStructuralFeatureID exact inverses, or reflective access through
		// the AbstractZosObject interface will reach the wrong attribute.
		if (baseClass == AbstractZosObject.class) {
			switch (derivedFeatureID) {
			case 9:
				return 0;
			case 10:
				return 1;
			case 11:
				return 2;
			case 12:
				return 3;
			case 13:
				return 4;
			case 14:
				return 5;
			case 15:
				return 6;
			case 16:
				return 7;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Maps {@link AbstractZosObject} feature IDs to this class's feature IDs.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Inverse of eBaseStructuralFeatureID: AbstractZosObject feature n maps to n + 9 for n in
		// 0..7, for example base feature 3 gives 12 (modified month). Any other base ID returns
		// -1.
		if (baseClass == AbstractZosObject.class) {
			switch (baseFeatureID) {
			case 0:
				return 9;
			case 1:
				return 10;
			case 2:
				return 11;
			case 3:
				return 12;
			case 4:
				return 13;
			case 5:
				return 14;
			case 6:
				return 15;
			case 7:
				return 16;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, since its attribute values have not been
		// resolved.
		if (eIsProxy())
			return super.toString();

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
		result.append(", columnNames: ");
		// columnNames may still be null here and prints as "null" when the list was never created.
		result.append(columnNames);
		result.append(')');
		return result.toString();
	}

} // PrimaryKeyImpl
