package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AccessDefinitionRelationship;
import com.ibm.nex.model.oef.DefaultKeyScanChoice;
import com.ibm.nex.model.oef.DormantInitialSelectedChoice;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.Status;
import com.ibm.nex.model.oef.YesNoChoice;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Access Definition Relationship</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getUsage <em>Usage</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getQuestion1 <em>Question1</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getQuestion2 <em>Question2</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getLimit <em>Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getParentTableName <em>Parent Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getParentTableAccess <em>Parent Table Access</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getParentKeyLimit <em>Parent Key Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getChildTableName <em>Child Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getChildTableAccess <em>Child Table Access</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessDefinitionRelationshipImpl#getChildKeyLimit <em>Child Key Limit</em>}</li>
 * </ul>
 * </p>
 */
public class AccessDefinitionRelationshipImpl extends EObjectImpl implements AccessDefinitionRelationship {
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
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @see #getStatus()
	 */
	protected static final Status STATUS_EDEFAULT = Status.KNOWN;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @see #getStatus()
	 */
	protected Status status = STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * @see #getUsage()
	 */
	protected static final DormantInitialSelectedChoice USAGE_EDEFAULT = DormantInitialSelectedChoice.NULL;

	/**
	 * The cached value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * @see #getUsage()
	 */
	protected DormantInitialSelectedChoice usage = USAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getQuestion1() <em>Question1</em>}' attribute.
	 * @see #getQuestion1()
	 */
	protected static final YesNoChoice QUESTION1_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getQuestion1() <em>Question1</em>}' attribute.
	 * @see #getQuestion1()
	 */
	protected YesNoChoice question1 = QUESTION1_EDEFAULT;

	/**
	 * The default value of the '{@link #getQuestion2() <em>Question2</em>}' attribute.
	 * @see #getQuestion2()
	 */
	protected static final YesNoChoice QUESTION2_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getQuestion2() <em>Question2</em>}' attribute.
	 * @see #getQuestion2()
	 */
	protected YesNoChoice question2 = QUESTION2_EDEFAULT;

	/**
	 * The default value of the '{@link #getLimit() <em>Limit</em>}' attribute.
	 * @see #getLimit()
	 */
	protected static final int LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLimit() <em>Limit</em>}' attribute.
	 * @see #getLimit()
	 */
	protected int limit = LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentTableName() <em>Parent Table Name</em>}' attribute.
	 * @see #getParentTableName()
	 */
	protected static final String PARENT_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParentTableName() <em>Parent Table Name</em>}' attribute.
	 * @see #getParentTableName()
	 */
	protected String parentTableName = PARENT_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentTableAccess() <em>Parent Table Access</em>}' attribute.
	 * @see #getParentTableAccess()
	 */
	protected static final DefaultKeyScanChoice PARENT_TABLE_ACCESS_EDEFAULT = DefaultKeyScanChoice.NULL;

	/**
	 * The cached value of the '{@link #getParentTableAccess() <em>Parent Table Access</em>}' attribute.
	 * @see #getParentTableAccess()
	 */
	protected DefaultKeyScanChoice parentTableAccess = PARENT_TABLE_ACCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentKeyLimit() <em>Parent Key Limit</em>}' attribute.
	 * @see #getParentKeyLimit()
	 */
	protected static final int PARENT_KEY_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getParentKeyLimit() <em>Parent Key Limit</em>}' attribute.
	 * @see #getParentKeyLimit()
	 */
	protected int parentKeyLimit = PARENT_KEY_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getChildTableName() <em>Child Table Name</em>}' attribute.
	 * @see #getChildTableName()
	 */
	protected static final String CHILD_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getChildTableName() <em>Child Table Name</em>}' attribute.
	 * @see #getChildTableName()
	 */
	protected String childTableName = CHILD_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getChildTableAccess() <em>Child Table Access</em>}' attribute.
	 * @see #getChildTableAccess()
	 */
	protected static final DefaultKeyScanChoice CHILD_TABLE_ACCESS_EDEFAULT = DefaultKeyScanChoice.NULL;

	/**
	 * The cached value of the '{@link #getChildTableAccess() <em>Child Table Access</em>}' attribute.
	 * @see #getChildTableAccess()
	 */
	protected DefaultKeyScanChoice childTableAccess = CHILD_TABLE_ACCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getChildKeyLimit() <em>Child Key Limit</em>}' attribute.
	 * @see #getChildKeyLimit()
	 */
	protected static final int CHILD_KEY_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getChildKeyLimit() <em>Child Key Limit</em>}' attribute.
	 * @see #getChildKeyLimit()
	 */
	protected int childKeyLimit = CHILD_KEY_LIMIT_EDEFAULT;

	/**
	 * Protected so that instances come from the package's factory rather than being built
	 * directly; all attributes start at their EDEFAULT values.
	 */
	protected AccessDefinitionRelationshipImpl() {
		super();
	}

	/**
	 * Feature IDs 0 to 12 used below follow the order of the features listed in the class comment;
	 * eGet, eSet, eUnset, eIsSet and the setters' notifications must all keep the same numbering.
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.ACCESS_DEFINITION_RELATIONSHIP;
	}

	public String getName() {
		return name;
	}

	/**
	 * Null is stored as given, because the name has no non-null default; eIsSet then reports it as
	 * unset.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__NAME, oldName, name));
	}

	public Status getStatus() {
		return status;
	}

	/**
	 * Fires a SET notification with feature ID 1 only when adapters are listening, sending old and
	 * new values even if they are equal.
	 */
	public void setStatus(Status newStatus) {
		Status oldStatus = status;
		// A null status is replaced with Status.KNOWN, so getStatus never returns null and the
		// notification carries the stored value rather than null.
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS, oldStatus, status));
	}

	public DormantInitialSelectedChoice getUsage() {
		return usage;
	}

	public void setUsage(DormantInitialSelectedChoice newUsage) {
		DormantInitialSelectedChoice oldUsage = usage;
		// Null maps to DormantInitialSelectedChoice.NULL, so clearing usage with null and calling
		// eUnset leave the same state.
		usage = newUsage == null ? USAGE_EDEFAULT : newUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__USAGE, oldUsage, usage));
	}

	public YesNoChoice getQuestion1() {
		return question1;
	}

	public void setQuestion1(YesNoChoice newQuestion1) {
		YesNoChoice oldQuestion1 = question1;
		// Null maps to YesNoChoice.NULL; setting the NULL literal explicitly makes eIsSet report
		// false, exactly as if the value had never been set.
		question1 = newQuestion1 == null ? QUESTION1_EDEFAULT : newQuestion1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1, oldQuestion1, question1));
	}

	public YesNoChoice getQuestion2() {
		return question2;
	}

	public void setQuestion2(YesNoChoice newQuestion2) {
		YesNoChoice oldQuestion2 = question2;
		question2 = newQuestion2 == null ? QUESTION2_EDEFAULT : newQuestion2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2, oldQuestion2, question2));
	}

	public int getLimit() {
		return limit;
	}

	/**
	 * Any int is accepted without a range check; 0 is the default, so setting 0 makes eIsSet(5)
	 * false.
	 */
	public void setLimit(int newLimit) {
		int oldLimit = limit;
		limit = newLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__LIMIT, oldLimit, limit));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE, oldType, type));
	}

	public String getParentTableName() {
		return parentTableName;
	}

	public void setParentTableName(String newParentTableName) {
		String oldParentTableName = parentTableName;
		parentTableName = newParentTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME, oldParentTableName, parentTableName));
	}

	public DefaultKeyScanChoice getParentTableAccess() {
		return parentTableAccess;
	}

	public void setParentTableAccess(DefaultKeyScanChoice newParentTableAccess) {
		DefaultKeyScanChoice oldParentTableAccess = parentTableAccess;
		// Null maps to DefaultKeyScanChoice.NULL, the same default the child table access uses.
		parentTableAccess = newParentTableAccess == null ? PARENT_TABLE_ACCESS_EDEFAULT : newParentTableAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS, oldParentTableAccess, parentTableAccess));
	}

	public int getParentKeyLimit() {
		return parentKeyLimit;
	}

	public void setParentKeyLimit(int newParentKeyLimit) {
		int oldParentKeyLimit = parentKeyLimit;
		parentKeyLimit = newParentKeyLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT, oldParentKeyLimit, parentKeyLimit));
	}

	public String getChildTableName() {
		return childTableName;
	}

	public void setChildTableName(String newChildTableName) {
		String oldChildTableName = childTableName;
		childTableName = newChildTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME, oldChildTableName, childTableName));
	}

	public DefaultKeyScanChoice getChildTableAccess() {
		return childTableAccess;
	}

	public void setChildTableAccess(DefaultKeyScanChoice newChildTableAccess) {
		DefaultKeyScanChoice oldChildTableAccess = childTableAccess;
		childTableAccess = newChildTableAccess == null ? CHILD_TABLE_ACCESS_EDEFAULT : newChildTableAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS, oldChildTableAccess, childTableAccess));
	}

	public int getChildKeyLimit() {
		return childKeyLimit;
	}

	public void setChildKeyLimit(int newChildKeyLimit) {
		int oldChildKeyLimit = childKeyLimit;
		childKeyLimit = newChildKeyLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT, oldChildKeyLimit, childKeyLimit));
	}

	/**
	 * Returns the boxed current value for features 0 to 12; other IDs go to EObjectImpl, which
	 * handles the inherited or unknown features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__NAME:
				return getName();
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS:
				return getStatus();
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__USAGE:
				return getUsage();
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1:
				return getQuestion1();
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2:
				return getQuestion2();
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__LIMIT:
				// Int attributes are boxed because eGet returns Object; features 9 and 12 do the
				// same.
				return new Integer(getLimit());
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE:
				return getType();
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME:
				return getParentTableName();
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS:
				return getParentTableAccess();
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT:
				return new Integer(getParentKeyLimit());
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME:
				return getChildTableName();
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS:
				return getChildTableAccess();
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT:
				return new Integer(getChildKeyLimit());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective setter that routes through the typed setters so that null mapping and
	 * notifications stay the same.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__NAME:
				setName((String)newValue);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS:
				setStatus((Status)newValue);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__USAGE:
				setUsage((DormantInitialSelectedChoice)newValue);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1:
				setQuestion1((YesNoChoice)newValue);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2:
				setQuestion2((YesNoChoice)newValue);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__LIMIT:
				// Unboxing cast: a null or non-Integer value throws here, unlike the enum
				// features, where null maps to the default.
				setLimit((Integer)newValue);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE:
				setType((String)newValue);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME:
				setParentTableName((String)newValue);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS:
				setParentTableAccess((DefaultKeyScanChoice)newValue);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT:
				setParentKeyLimit((Integer)newValue);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME:
				setChildTableName((String)newValue);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS:
				setChildTableAccess((DefaultKeyScanChoice)newValue);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT:
				setChildKeyLimit((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature to its EDEFAULT through the setter, so a SET notification still fires
	 * rather than an UNSET.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__USAGE:
				setUsage(USAGE_EDEFAULT);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1:
				setQuestion1(QUESTION1_EDEFAULT);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2:
				setQuestion2(QUESTION2_EDEFAULT);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__LIMIT:
				setLimit(LIMIT_EDEFAULT);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME:
				setParentTableName(PARENT_TABLE_NAME_EDEFAULT);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS:
				setParentTableAccess(PARENT_TABLE_ACCESS_EDEFAULT);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT:
				setParentKeyLimit(PARENT_KEY_LIMIT_EDEFAULT);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME:
				setChildTableName(CHILD_TABLE_NAME_EDEFAULT);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS:
				setChildTableAccess(CHILD_TABLE_ACCESS_EDEFAULT);
				return;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT:
				setChildKeyLimit(CHILD_KEY_LIMIT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * An attribute counts as set only when it differs from its default, so storing the default
	 * value is the same as unsetting it.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__NAME:
				// Strings are compared with equals, guarded because the default is null; enums and
				// ints use identity and value comparison.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS:
				return status != STATUS_EDEFAULT;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__USAGE:
				return usage != USAGE_EDEFAULT;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1:
				return question1 != QUESTION1_EDEFAULT;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2:
				return question2 != QUESTION2_EDEFAULT;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__LIMIT:
				return limit != LIMIT_EDEFAULT;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME:
				return PARENT_TABLE_NAME_EDEFAULT == null ? parentTableName != null : !PARENT_TABLE_NAME_EDEFAULT.equals(parentTableName);
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS:
				return parentTableAccess != PARENT_TABLE_ACCESS_EDEFAULT;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT:
				return parentKeyLimit != PARENT_KEY_LIMIT_EDEFAULT;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME:
				return CHILD_TABLE_NAME_EDEFAULT == null ? childTableName != null : !CHILD_TABLE_NAME_EDEFAULT.equals(childTableName);
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS:
				return childTableAccess != CHILD_TABLE_ACCESS_EDEFAULT;
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT:
				return childKeyLimit != CHILD_KEY_LIMIT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the inherited form, because its attributes have not been loaded and
	 * would show defaults.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Example output shape: "...(name: R1, status: KNOWN, usage: NULL, ..., childKeyLimit:
		// 0)"; a null string prints as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", status: ");
		result.append(status);
		result.append(", usage: ");
		result.append(usage);
		result.append(", question1: ");
		result.append(question1);
		result.append(", question2: ");
		result.append(question2);
		result.append(", limit: ");
		result.append(limit);
		result.append(", type: ");
		result.append(type);
		result.append(", parentTableName: ");
		result.append(parentTableName);
		result.append(", parentTableAccess: ");
		result.append(parentTableAccess);
		result.append(", parentKeyLimit: ");
		result.append(parentKeyLimit);
		result.append(", childTableName: ");
		result.append(childTableName);
		result.append(", childTableAccess: ");
		result.append(childTableAccess);
		result.append(", childKeyLimit: ");
		result.append(childKeyLimit);
		result.append(')');
		return result.toString();
	}

} // AccessDefinitionRelationshipImpl
