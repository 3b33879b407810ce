package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;
import com.ibm.nex.model.oim.zos.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.zos.KeyScanChoice;
import com.ibm.nex.model.oim.zos.RelationshipStatus;
import com.ibm.nex.model.oim.zos.RelationshipType;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Access Definition Relationship</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl#getQuestion1 <em>Question1</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl#getQuestion2 <em>Question2</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl#getHasDuplicateRelationships <em>Has Duplicate Relationships</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl#getChildLimit <em>Child Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl#getParentTableAccess <em>Parent Table Access</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl#getParentKeyLimit <em>Parent Key Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl#getChildTableAccess <em>Child Table Access</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl#getChildKeyLimit <em>Child Key Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl#getParentTableName <em>Parent Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl#getChildTableName <em>Child Table Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AccessDefinitionRelationshipImpl extends OIMObjectImpl implements AccessDefinitionRelationship {
	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected static final RelationshipStatus STATUS_EDEFAULT = RelationshipStatus.NULL;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected RelationshipStatus status = STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getQuestion1() <em>Question1</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getQuestion1()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice QUESTION1_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getQuestion1() <em>Question1</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getQuestion1()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice question1 = QUESTION1_EDEFAULT;

	/**
	 * The default value of the '{@link #getQuestion2() <em>Question2</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getQuestion2()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice QUESTION2_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getQuestion2() <em>Question2</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getQuestion2()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice question2 = QUESTION2_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final RelationshipType TYPE_EDEFAULT = RelationshipType.NULL;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected RelationshipType type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getHasDuplicateRelationships() <em>Has Duplicate Relationships</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getHasDuplicateRelationships()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice HAS_DUPLICATE_RELATIONSHIPS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getHasDuplicateRelationships() <em>Has Duplicate Relationships</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getHasDuplicateRelationships()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice hasDuplicateRelationships = HAS_DUPLICATE_RELATIONSHIPS_EDEFAULT;

	/**
	 * The default value of the '{@link #getChildLimit() <em>Child Limit</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getChildLimit()
	 * @generated
	 * @ordered
	 */
	protected static final int CHILD_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getChildLimit() <em>Child Limit</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getChildLimit()
	 * @generated
	 * @ordered
	 */
	protected int childLimit = CHILD_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentTableAccess() <em>Parent Table Access</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getParentTableAccess()
	 * @generated
	 * @ordered
	 */
	protected static final KeyScanChoice PARENT_TABLE_ACCESS_EDEFAULT = KeyScanChoice.NULL;

	/**
	 * The cached value of the '{@link #getParentTableAccess() <em>Parent Table Access</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getParentTableAccess()
	 * @generated
	 * @ordered
	 */
	protected KeyScanChoice parentTableAccess = PARENT_TABLE_ACCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentKeyLimit() <em>Parent Key Limit</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getParentKeyLimit()
	 * @generated
	 * @ordered
	 */
	protected static final int PARENT_KEY_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getParentKeyLimit() <em>Parent Key Limit</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getParentKeyLimit()
	 * @generated
	 * @ordered
	 */
	protected int parentKeyLimit = PARENT_KEY_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getChildTableAccess() <em>Child Table Access</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getChildTableAccess()
	 * @generated
	 * @ordered
	 */
	protected static final KeyScanChoice CHILD_TABLE_ACCESS_EDEFAULT = KeyScanChoice.NULL;

	/**
	 * The cached value of the '{@link #getChildTableAccess() <em>Child Table Access</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getChildTableAccess()
	 * @generated
	 * @ordered
	 */
	protected KeyScanChoice childTableAccess = CHILD_TABLE_ACCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getChildKeyLimit() <em>Child Key Limit</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getChildKeyLimit()
	 * @generated
	 * @ordered
	 */
	protected static final int CHILD_KEY_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getChildKeyLimit() <em>Child Key Limit</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getChildKeyLimit()
	 * @generated
	 * @ordered
	 */
	protected int childKeyLimit = CHILD_KEY_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentTableName() <em>Parent Table Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getParentTableName()
	 * @generated
	 * @ordered
	 */
	protected static final String PARENT_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParentTableName() <em>Parent Table Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getParentTableName()
	 * @generated
	 * @ordered
	 */
	protected String parentTableName = PARENT_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getChildTableName() <em>Child Table Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getChildTableName()
	 * @generated
	 * @ordered
	 */
	protected static final String CHILD_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getChildTableName() <em>Child Table Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getChildTableName()
	 * @generated
	 * @ordered
	 */
	protected String childTableName = CHILD_TABLE_NAME_EDEFAULT;

	protected AccessDefinitionRelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.ACCESS_DEFINITION_RELATIONSHIP;
	}

	public RelationshipStatus getStatus() {
		return status;
	}

	public void setStatus(RelationshipStatus newStatus) {
		RelationshipStatus oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS, oldStatus, status));
	}

	public YesNoChoice getQuestion1() {
		return question1;
	}

	public void setQuestion1(YesNoChoice newQuestion1) {
		YesNoChoice oldQuestion1 = question1;
		question1 = newQuestion1 == null ? QUESTION1_EDEFAULT : newQuestion1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1, oldQuestion1, question1));
	}

	public YesNoChoice getQuestion2() {
		return question2;
	}

	public void setQuestion2(YesNoChoice newQuestion2) {
		YesNoChoice oldQuestion2 = question2;
		question2 = newQuestion2 == null ? QUESTION2_EDEFAULT : newQuestion2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2, oldQuestion2, question2));
	}

	public RelationshipType getType() {
		return type;
	}

	public void setType(RelationshipType newType) {
		RelationshipType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE, oldType, type));
	}

	public YesNoChoice getHasDuplicateRelationships() {
		return hasDuplicateRelationships;
	}

	public void setHasDuplicateRelationships(YesNoChoice newHasDuplicateRelationships) {
		YesNoChoice oldHasDuplicateRelationships = hasDuplicateRelationships;
		hasDuplicateRelationships = newHasDuplicateRelationships == null ? HAS_DUPLICATE_RELATIONSHIPS_EDEFAULT : newHasDuplicateRelationships;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__HAS_DUPLICATE_RELATIONSHIPS, oldHasDuplicateRelationships, hasDuplicateRelationships));
	}

	public int getChildLimit() {
		return childLimit;
	}

	public void setChildLimit(int newChildLimit) {
		int oldChildLimit = childLimit;
		childLimit = newChildLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_LIMIT, oldChildLimit, childLimit));
	}

	public KeyScanChoice getParentTableAccess() {
		return parentTableAccess;
	}

	public void setParentTableAccess(KeyScanChoice newParentTableAccess) {
		KeyScanChoice oldParentTableAccess = parentTableAccess;
		parentTableAccess = newParentTableAccess == null ? PARENT_TABLE_ACCESS_EDEFAULT : newParentTableAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS, oldParentTableAccess, parentTableAccess));
	}

	public int getParentKeyLimit() {
		return parentKeyLimit;
	}

	public void setParentKeyLimit(int newParentKeyLimit) {
		int oldParentKeyLimit = parentKeyLimit;
		parentKeyLimit = newParentKeyLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT, oldParentKeyLimit, parentKeyLimit));
	}

	public KeyScanChoice getChildTableAccess() {
		return childTableAccess;
	}

	public void setChildTableAccess(KeyScanChoice newChildTableAccess) {
		KeyScanChoice oldChildTableAccess = childTableAccess;
		childTableAccess = newChildTableAccess == null ? CHILD_TABLE_ACCESS_EDEFAULT : newChildTableAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS, oldChildTableAccess, childTableAccess));
	}

	public int getChildKeyLimit() {
		return childKeyLimit;
	}

	public void setChildKeyLimit(int newChildKeyLimit) {
		int oldChildKeyLimit = childKeyLimit;
		childKeyLimit = newChildKeyLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT, oldChildKeyLimit, childKeyLimit));
	}

	public String getParentTableName() {
		return parentTableName;
	}

	public void setParentTableName(String newParentTableName) {
		String oldParentTableName = parentTableName;
		parentTableName = newParentTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME, oldParentTableName, parentTableName));
	}

	public String getChildTableName() {
		return childTableName;
	}

	public void setChildTableName(String newChildTableName) {
		String oldChildTableName = childTableName;
		childTableName = newChildTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME, oldChildTableName, childTableName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS:
				return getStatus();
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1:
				return getQuestion1();
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2:
				return getQuestion2();
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE:
				return getType();
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__HAS_DUPLICATE_RELATIONSHIPS:
				return getHasDuplicateRelationships();
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_LIMIT:
				return getChildLimit();
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS:
				return getParentTableAccess();
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT:
				return getParentKeyLimit();
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS:
				return getChildTableAccess();
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT:
				return getChildKeyLimit();
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME:
				return getParentTableName();
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME:
				return getChildTableName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS:
				setStatus((RelationshipStatus)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1:
				setQuestion1((YesNoChoice)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2:
				setQuestion2((YesNoChoice)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE:
				setType((RelationshipType)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__HAS_DUPLICATE_RELATIONSHIPS:
				setHasDuplicateRelationships((YesNoChoice)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_LIMIT:
				setChildLimit((Integer)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS:
				setParentTableAccess((KeyScanChoice)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT:
				setParentKeyLimit((Integer)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS:
				setChildTableAccess((KeyScanChoice)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT:
				setChildKeyLimit((Integer)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME:
				setParentTableName((String)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME:
				setChildTableName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1:
				setQuestion1(QUESTION1_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2:
				setQuestion2(QUESTION2_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__HAS_DUPLICATE_RELATIONSHIPS:
				setHasDuplicateRelationships(HAS_DUPLICATE_RELATIONSHIPS_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_LIMIT:
				setChildLimit(CHILD_LIMIT_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS:
				setParentTableAccess(PARENT_TABLE_ACCESS_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT:
				setParentKeyLimit(PARENT_KEY_LIMIT_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS:
				setChildTableAccess(CHILD_TABLE_ACCESS_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT:
				setChildKeyLimit(CHILD_KEY_LIMIT_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME:
				setParentTableName(PARENT_TABLE_NAME_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME:
				setChildTableName(CHILD_TABLE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS:
				return status != STATUS_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1:
				return question1 != QUESTION1_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2:
				return question2 != QUESTION2_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE:
				return type != TYPE_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__HAS_DUPLICATE_RELATIONSHIPS:
				return hasDuplicateRelationships != HAS_DUPLICATE_RELATIONSHIPS_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_LIMIT:
				return childLimit != CHILD_LIMIT_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS:
				return parentTableAccess != PARENT_TABLE_ACCESS_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT:
				return parentKeyLimit != PARENT_KEY_LIMIT_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS:
				return childTableAccess != CHILD_TABLE_ACCESS_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT:
				return childKeyLimit != CHILD_KEY_LIMIT_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME:
				return PARENT_TABLE_NAME_EDEFAULT == null ? parentTableName != null : !PARENT_TABLE_NAME_EDEFAULT.equals(parentTableName);
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME:
				return CHILD_TABLE_NAME_EDEFAULT == null ? childTableName != null : !CHILD_TABLE_NAME_EDEFAULT.equals(childTableName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(", question1: ");
		result.append(question1);
		result.append(", question2: ");
		result.append(question2);
		result.append(", type: ");
		result.append(type);
		result.append(", hasDuplicateRelationships: ");
		result.append(hasDuplicateRelationships);
		result.append(", childLimit: ");
		result.append(childLimit);
		result.append(", parentTableAccess: ");
		result.append(parentTableAccess);
		result.append(", parentKeyLimit: ");
		result.append(parentKeyLimit);
		result.append(", childTableAccess: ");
		result.append(childTableAccess);
		result.append(", childKeyLimit: ");
		result.append(childKeyLimit);
		result.append(", parentTableName: ");
		result.append(parentTableName);
		result.append(", childTableName: ");
		result.append(childTableName);
		result.append(')');
		return result.toString();
	}

} //AccessDefinitionRelationshipImpl
