package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.impl.AbstractRelationshipImpl;
import com.ibm.nex.model.oim.zos.AbstractZosObject;
import com.ibm.nex.model.oim.zos.Relationship;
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
 * An implementation of the model object '<em><b>Relationship</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RelationshipImpl#getSecurity <em>Security</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RelationshipImpl#getOwnerID <em>Owner ID</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RelationshipImpl#getModifiedYear <em>Modified Year</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RelationshipImpl#getModifiedMonth <em>Modified Month</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RelationshipImpl#getModifiedDay <em>Modified Day</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RelationshipImpl#getModifiedHour <em>Modified Hour</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RelationshipImpl#getModifiedMinute <em>Modified Minute</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RelationshipImpl#getModifiedSecond <em>Modified Second</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RelationshipImpl#getChildTableName <em>Child Table Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RelationshipImpl#getParentTableName <em>Parent Table Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RelationshipImpl#getColumnAssignments <em>Column Assignments</em>}</li>
 * </ul>
 * </p>
 */
public class RelationshipImpl extends AbstractRelationshipImpl implements Relationship {
	/**
	 * The default value of the '{@link #getSecurity() <em>Security</em>}' attribute.
	 * 
	 * @see #getSecurity()
	 */
	protected static final SecurityType SECURITY_EDEFAULT = SecurityType.NULL;

	/**
	 * The cached value of the '{@link #getSecurity() <em>Security</em>}' attribute.
	 * 
	 * @see #getSecurity()
	 */
	protected SecurityType security = SECURITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getOwnerID() <em>Owner ID</em>}' attribute.
	 * 
	 * @see #getOwnerID()
	 */
	protected static final String OWNER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOwnerID() <em>Owner ID</em>}' attribute.
	 * 
	 * @see #getOwnerID()
	 */
	protected String ownerID = OWNER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedYear() <em>Modified Year</em>}' attribute.
	 * 
	 * @see #getModifiedYear()
	 */
	protected static final int MODIFIED_YEAR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedYear() <em>Modified Year</em>}' attribute.
	 * 
	 * @see #getModifiedYear()
	 */
	protected int modifiedYear = MODIFIED_YEAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedMonth() <em>Modified Month</em>}' attribute.
	 * 
	 * @see #getModifiedMonth()
	 */
	protected static final int MODIFIED_MONTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedMonth() <em>Modified Month</em>}' attribute.
	 * 
	 * @see #getModifiedMonth()
	 */
	protected int modifiedMonth = MODIFIED_MONTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedDay() <em>Modified Day</em>}' attribute.
	 * 
	 * @see #getModifiedDay()
	 */
	protected static final int MODIFIED_DAY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedDay() <em>Modified Day</em>}' attribute.
	 * 
	 * @see #getModifiedDay()
	 */
	protected int modifiedDay = MODIFIED_DAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedHour() <em>Modified Hour</em>}' attribute.
	 * 
	 * @see #getModifiedHour()
	 */
	protected static final int MODIFIED_HOUR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedHour() <em>Modified Hour</em>}' attribute.
	 * 
	 * @see #getModifiedHour()
	 */
	protected int modifiedHour = MODIFIED_HOUR_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedMinute() <em>Modified Minute</em>}' attribute.
	 * 
	 * @see #getModifiedMinute()
	 */
	protected static final int MODIFIED_MINUTE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedMinute() <em>Modified Minute</em>}' attribute.
	 * 
	 * @see #getModifiedMinute()
	 */
	protected int modifiedMinute = MODIFIED_MINUTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedSecond() <em>Modified Second</em>}' attribute.
	 * 
	 * @see #getModifiedSecond()
	 */
	protected static final int MODIFIED_SECOND_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedSecond() <em>Modified Second</em>}' attribute.
	 * 
	 * @see #getModifiedSecond()
	 */
	protected int modifiedSecond = MODIFIED_SECOND_EDEFAULT;

	/**
	 * The default value of the '{@link #getChildTableName() <em>Child Table Name</em>}' attribute.
	 * 
	 * @see #getChildTableName()
	 */
	protected static final String CHILD_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getChildTableName() <em>Child Table Name</em>}' attribute.
	 * 
	 * @see #getChildTableName()
	 */
	protected String childTableName = CHILD_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentTableName() <em>Parent Table Name</em>}' attribute.
	 * 
	 * @see #getParentTableName()
	 */
	protected static final String PARENT_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParentTableName() <em>Parent Table Name</em>}' attribute.
	 * 
	 * @see #getParentTableName()
	 */
	protected String parentTableName = PARENT_TABLE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumnAssignments() <em>Column Assignments</em>}' containment reference list.
	 * 
	 * @see #getColumnAssignments()
	 */
	protected EList<ColumnAssignment> columnAssignments;

	protected RelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective access on this object is resolved against the RELATIONSHIP class of
		// ZosPackage, whose feature numbering the IDs 9 to 19 below must follow.
		return ZosPackage.Literals.RELATIONSHIP;
	}

	@Override
	public SecurityType getSecurity() {
		return security;
	}

	@Override
	public void setSecurity(SecurityType newSecurity) {
		SecurityType oldSecurity = security;
		// A null argument is stored as SECURITY_EDEFAULT, not null, so getSecurity never returns
		// null. The notification then reports the default as the new value, and eIsSet(9) reads
		// false after setSecurity(null).
		security = newSecurity == null ? SECURITY_EDEFAULT : newSecurity;
		// The notification object is only built when adapters are listening. The old value is
		// captured first, so listeners see both the previous and the new value under feature ID 9.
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
		// The owner ID is stored as given, null included; feature ID 10 must match the case in
		// eGet, eSet, eUnset and eIsSet.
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
		// No range check is applied; any int is stored and reported under feature ID 11.
		modifiedYear = newModifiedYear;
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
	public String getChildTableName() {
		return childTableName;
	}

	@Override
	public void setChildTableName(String newChildTableName) {
		String oldChildTableName = childTableName;
		childTableName = newChildTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldChildTableName, childTableName));
	}

	@Override
	public String getParentTableName() {
		return parentTableName;
	}

	@Override
	public void setParentTableName(String newParentTableName) {
		String oldParentTableName = parentTableName;
		parentTableName = newParentTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldParentTableName, parentTableName));
	}

	@Override
	public EList<ColumnAssignment> getColumnAssignments() {
		if (columnAssignments == null) {
			// The list is created on first access and owned by this object under feature ID 19.
			// eIsSet reads the field directly, so asking whether the list is set does not allocate
			// it.
			columnAssignments = new EObjectContainmentEList<ColumnAssignment>(ColumnAssignment.class, this, 19);
		}
		return columnAssignments;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 19:
				// The containment list is the only feature here with inverse bookkeeping. When a
				// ColumnAssignment leaves this container, it is removed from the list without a
				// further inverse call.
				return ((InternalEList<?>) getColumnAssignments()).basicRemove(otherEnd, msgs);
		}
		// Feature IDs not handled above belong to the superclass.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// IDs 9 to 19 are dispatched through the typed getters, so reflective reads see the
			// same values as direct calls. Case 19 creates the list if it does not exist yet.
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
				return getChildTableName();
			case 18:
				return getParentTableName();
			case 19:
				return getColumnAssignments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// Reflective writes go through the typed setters, so they get the same null handling
			// for security and the same notifications.
			case 9:
				setSecurity((SecurityType) newValue);
				return;
			case 10:
				setOwnerID((String) newValue);
				return;
			case 11:
				// The cast unboxes an Integer, so a null newValue throws NullPointerException
				// before the field changes. This applies to all the int date and time features 11
				// to 16.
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
				setChildTableName((String) newValue);
				return;
			case 18:
				setParentTableName((String) newValue);
				return;
			case 19:
				// The list is cleared and then refilled rather than replaced, so the
				// EObjectContainmentEList instance, its owner and its feature ID 19 stay the same.
				// Adding to a containment list moves each element out of its previous container. A
				// null newValue fails in addAll after the clear has already emptied the list.
				getColumnAssignments().clear();
				getColumnAssignments().addAll((Collection<? extends ColumnAssignment>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			// Each attribute is reset through its setter to its default, so listeners receive a
			// SET notification rather than an UNSET one.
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
				setChildTableName(CHILD_TABLE_NAME_EDEFAULT);
				return;
			case 18:
				setParentTableName(PARENT_TABLE_NAME_EDEFAULT);
				return;
			case 19:
				// Unsetting clears the list but keeps the list object, so later
				// getColumnAssignments calls return the same instance.
				getColumnAssignments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// Reference comparison is enough because security is an enum constant. Since the
				// setter maps null to the default, a security that was never set and one set to
				// null both read as not set.
				return security != SECURITY_EDEFAULT;
			case 10:
				// The null-safe form is needed because the default is null; any non-null owner ID,
				// including an empty string, counts as set.
				return OWNER_ID_EDEFAULT == null ? ownerID != null : !OWNER_ID_EDEFAULT.equals(ownerID);
			case 11:
				// Zero is the default, so a modified year explicitly set to 0 is indistinguishable
				// from one never set. The same holds for the other date and time parts below.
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
				// The child table name follows the same rule: set exactly when it is non-null.
				return CHILD_TABLE_NAME_EDEFAULT == null ? childTableName != null : !CHILD_TABLE_NAME_EDEFAULT.equals(childTableName);
			case 18:
				// The parent table name follows the same rule: set exactly when it is non-null.
				return PARENT_TABLE_NAME_EDEFAULT == null ? parentTableName != null : !PARENT_TABLE_NAME_EDEFAULT.equals(parentTableName);
			case 19:
				// A null list and an empty list both count as not set, which matches eUnset only
				// clearing the list.
				return columnAssignments != null && !columnAssignments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's feature IDs to those of {@link AbstractZosObject}.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Feature IDs 9 to 16 of this class line up with AbstractZosObject features 0 to 7 in the
		// same order. IDs 17 to 19 (the table names and column assignments) have no counterpart
		// there and yield -1. This table must stay the exact inverse of
		// eDerivedStructuralFeatureID.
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
	 * Maps {@link AbstractZosObject} feature IDs to those of this class.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the inverse of eBaseStructuralFeatureID; for example, base feature 3 maps to 12
		// (modified month). Any base ID outside 0 to 7 yields -1.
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
		// A proxy prints only the base representation, because its attribute fields are not
		// meaningful until resolved.
		if (eIsProxy())
			return super.toString();

		// The column assignments list is left out of the text; only scalar attributes are appended
		// after the superclass output.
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
		result.append(", childTableName: ");
		result.append(childTableName);
		result.append(", parentTableName: ");
		result.append(parentTableName);
		result.append(')');
		return result.toString();
	}

} //RelationshipImpl
