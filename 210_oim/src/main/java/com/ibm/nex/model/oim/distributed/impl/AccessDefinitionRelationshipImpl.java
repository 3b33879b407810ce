package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationshipColumn;
import com.ibm.nex.model.oim.distributed.DefaultKeyScanChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Access Definition Relationship</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getUsage <em>Usage</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getQuestion1 <em>Question1</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getQuestion2 <em>Question2</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getLimit <em>Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getParentTableName <em>Parent Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getParentTableAccess <em>Parent Table Access</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getParentKeyLimit <em>Parent Key Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getChildTableName <em>Child Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getChildTableAccess <em>Child Table Access</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getChildKeyLimit <em>Child Key Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getColumns <em>Columns</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl#getIgnoreCriteriaOperator <em>Ignore Criteria Operator</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AccessDefinitionRelationshipImpl extends OIMObjectImpl implements AccessDefinitionRelationship {
	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected static final Status STATUS_EDEFAULT = Status.NULL;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected Status status = STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsage()
	 * @generated
	 * @ordered
	 */
	protected static final DormantInitialSelectedChoice USAGE_EDEFAULT = DormantInitialSelectedChoice.NULL;

	/**
	 * The cached value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsage()
	 * @generated
	 * @ordered
	 */
	protected DormantInitialSelectedChoice usage = USAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getQuestion1() <em>Question1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getQuestion1()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice QUESTION1_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getQuestion1() <em>Question1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getQuestion1()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice question1 = QUESTION1_EDEFAULT;

	/**
	 * The default value of the '{@link #getQuestion2() <em>Question2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getQuestion2()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice QUESTION2_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getQuestion2() <em>Question2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getQuestion2()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice question2 = QUESTION2_EDEFAULT;

	/**
	 * The default value of the '{@link #getLimit() <em>Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLimit()
	 * @generated
	 * @ordered
	 */
	protected static final int LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLimit() <em>Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLimit()
	 * @generated
	 * @ordered
	 */
	protected int limit = LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentTableName() <em>Parent Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentTableName()
	 * @generated
	 * @ordered
	 */
	protected static final String PARENT_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParentTableName() <em>Parent Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentTableName()
	 * @generated
	 * @ordered
	 */
	protected String parentTableName = PARENT_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentTableAccess() <em>Parent Table Access</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentTableAccess()
	 * @generated
	 * @ordered
	 */
	protected static final DefaultKeyScanChoice PARENT_TABLE_ACCESS_EDEFAULT = DefaultKeyScanChoice.NULL;

	/**
	 * The cached value of the '{@link #getParentTableAccess() <em>Parent Table Access</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentTableAccess()
	 * @generated
	 * @ordered
	 */
	protected DefaultKeyScanChoice parentTableAccess = PARENT_TABLE_ACCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentKeyLimit() <em>Parent Key Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentKeyLimit()
	 * @generated
	 * @ordered
	 */
	protected static final int PARENT_KEY_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getParentKeyLimit() <em>Parent Key Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentKeyLimit()
	 * @generated
	 * @ordered
	 */
	protected int parentKeyLimit = PARENT_KEY_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getChildTableName() <em>Child Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildTableName()
	 * @generated
	 * @ordered
	 */
	protected static final String CHILD_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getChildTableName() <em>Child Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildTableName()
	 * @generated
	 * @ordered
	 */
	protected String childTableName = CHILD_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getChildTableAccess() <em>Child Table Access</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildTableAccess()
	 * @generated
	 * @ordered
	 */
	protected static final DefaultKeyScanChoice CHILD_TABLE_ACCESS_EDEFAULT = DefaultKeyScanChoice.NULL;

	/**
	 * The cached value of the '{@link #getChildTableAccess() <em>Child Table Access</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildTableAccess()
	 * @generated
	 * @ordered
	 */
	protected DefaultKeyScanChoice childTableAccess = CHILD_TABLE_ACCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getChildKeyLimit() <em>Child Key Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildKeyLimit()
	 * @generated
	 * @ordered
	 */
	protected static final int CHILD_KEY_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getChildKeyLimit() <em>Child Key Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildKeyLimit()
	 * @generated
	 * @ordered
	 */
	protected int childKeyLimit = CHILD_KEY_LIMIT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumns()
	 * @generated
	 * @ordered
	 */
	protected EList<AccessDefinitionRelationshipColumn> columns;

	/**
	 * The default value of the '{@link #getIgnoreCriteriaOperator() <em>Ignore Criteria Operator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIgnoreCriteriaOperator()
	 * @generated
	 * @ordered
	 */
	protected static final AndOrChoice IGNORE_CRITERIA_OPERATOR_EDEFAULT = AndOrChoice.NULL;

	/**
	 * The cached value of the '{@link #getIgnoreCriteriaOperator() <em>Ignore Criteria Operator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIgnoreCriteriaOperator()
	 * @generated
	 * @ordered
	 */
	protected AndOrChoice ignoreCriteriaOperator = IGNORE_CRITERIA_OPERATOR_EDEFAULT;

	protected AccessDefinitionRelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getAccessDefinitionRelationship();
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status newStatus) {
		Status oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldStatus, status));
	}

	public DormantInitialSelectedChoice getUsage() {
		return usage;
	}

	public void setUsage(DormantInitialSelectedChoice newUsage) {
		DormantInitialSelectedChoice oldUsage = usage;
		usage = newUsage == null ? USAGE_EDEFAULT : newUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldUsage, usage));
	}

	public YesNoChoice getQuestion1() {
		return question1;
	}

	public void setQuestion1(YesNoChoice newQuestion1) {
		YesNoChoice oldQuestion1 = question1;
		question1 = newQuestion1 == null ? QUESTION1_EDEFAULT : newQuestion1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldQuestion1, question1));
	}

	public YesNoChoice getQuestion2() {
		return question2;
	}

	public void setQuestion2(YesNoChoice newQuestion2) {
		YesNoChoice oldQuestion2 = question2;
		question2 = newQuestion2 == null ? QUESTION2_EDEFAULT : newQuestion2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldQuestion2, question2));
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int newLimit) {
		int oldLimit = limit;
		limit = newLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldLimit, limit));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldType, type));
	}

	public String getParentTableName() {
		return parentTableName;
	}

	public void setParentTableName(String newParentTableName) {
		String oldParentTableName = parentTableName;
		parentTableName = newParentTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldParentTableName, parentTableName));
	}

	public DefaultKeyScanChoice getParentTableAccess() {
		return parentTableAccess;
	}

	public void setParentTableAccess(DefaultKeyScanChoice newParentTableAccess) {
		DefaultKeyScanChoice oldParentTableAccess = parentTableAccess;
		parentTableAccess = newParentTableAccess == null ? PARENT_TABLE_ACCESS_EDEFAULT : newParentTableAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldParentTableAccess, parentTableAccess));
	}

	public int getParentKeyLimit() {
		return parentKeyLimit;
	}

	public void setParentKeyLimit(int newParentKeyLimit) {
		int oldParentKeyLimit = parentKeyLimit;
		parentKeyLimit = newParentKeyLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldParentKeyLimit, parentKeyLimit));
	}

	public String getChildTableName() {
		return childTableName;
	}

	public void setChildTableName(String newChildTableName) {
		String oldChildTableName = childTableName;
		childTableName = newChildTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldChildTableName, childTableName));
	}

	public DefaultKeyScanChoice getChildTableAccess() {
		return childTableAccess;
	}

	public void setChildTableAccess(DefaultKeyScanChoice newChildTableAccess) {
		DefaultKeyScanChoice oldChildTableAccess = childTableAccess;
		childTableAccess = newChildTableAccess == null ? CHILD_TABLE_ACCESS_EDEFAULT : newChildTableAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldChildTableAccess, childTableAccess));
	}

	public int getChildKeyLimit() {
		return childKeyLimit;
	}

	public void setChildKeyLimit(int newChildKeyLimit) {
		int oldChildKeyLimit = childKeyLimit;
		childKeyLimit = newChildKeyLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldChildKeyLimit, childKeyLimit));
	}

	public EList<AccessDefinitionRelationshipColumn> getColumns() {
		if (columns == null) {
			columns = new EObjectContainmentEList<AccessDefinitionRelationshipColumn>(AccessDefinitionRelationshipColumn.class, this, 21);
		}
		return columns;
	}

	public AndOrChoice getIgnoreCriteriaOperator() {
		return ignoreCriteriaOperator;
	}

	public void setIgnoreCriteriaOperator(AndOrChoice newIgnoreCriteriaOperator) {
		AndOrChoice oldIgnoreCriteriaOperator = ignoreCriteriaOperator;
		ignoreCriteriaOperator = newIgnoreCriteriaOperator == null ? IGNORE_CRITERIA_OPERATOR_EDEFAULT : newIgnoreCriteriaOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldIgnoreCriteriaOperator, ignoreCriteriaOperator));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 21:
				return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getStatus();
			case 10:
				return getUsage();
			case 11:
				return getQuestion1();
			case 12:
				return getQuestion2();
			case 13:
				return getLimit();
			case 14:
				return getType();
			case 15:
				return getParentTableName();
			case 16:
				return getParentTableAccess();
			case 17:
				return getParentKeyLimit();
			case 18:
				return getChildTableName();
			case 19:
				return getChildTableAccess();
			case 20:
				return getChildKeyLimit();
			case 21:
				return getColumns();
			case 22:
				return getIgnoreCriteriaOperator();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setStatus((Status)newValue);
				return;
			case 10:
				setUsage((DormantInitialSelectedChoice)newValue);
				return;
			case 11:
				setQuestion1((YesNoChoice)newValue);
				return;
			case 12:
				setQuestion2((YesNoChoice)newValue);
				return;
			case 13:
				setLimit((Integer)newValue);
				return;
			case 14:
				setType((String)newValue);
				return;
			case 15:
				setParentTableName((String)newValue);
				return;
			case 16:
				setParentTableAccess((DefaultKeyScanChoice)newValue);
				return;
			case 17:
				setParentKeyLimit((Integer)newValue);
				return;
			case 18:
				setChildTableName((String)newValue);
				return;
			case 19:
				setChildTableAccess((DefaultKeyScanChoice)newValue);
				return;
			case 20:
				setChildKeyLimit((Integer)newValue);
				return;
			case 21:
				getColumns().clear();
				getColumns().addAll((Collection<? extends AccessDefinitionRelationshipColumn>)newValue);
				return;
			case 22:
				setIgnoreCriteriaOperator((AndOrChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setStatus(STATUS_EDEFAULT);
				return;
			case 10:
				setUsage(USAGE_EDEFAULT);
				return;
			case 11:
				setQuestion1(QUESTION1_EDEFAULT);
				return;
			case 12:
				setQuestion2(QUESTION2_EDEFAULT);
				return;
			case 13:
				setLimit(LIMIT_EDEFAULT);
				return;
			case 14:
				setType(TYPE_EDEFAULT);
				return;
			case 15:
				setParentTableName(PARENT_TABLE_NAME_EDEFAULT);
				return;
			case 16:
				setParentTableAccess(PARENT_TABLE_ACCESS_EDEFAULT);
				return;
			case 17:
				setParentKeyLimit(PARENT_KEY_LIMIT_EDEFAULT);
				return;
			case 18:
				setChildTableName(CHILD_TABLE_NAME_EDEFAULT);
				return;
			case 19:
				setChildTableAccess(CHILD_TABLE_ACCESS_EDEFAULT);
				return;
			case 20:
				setChildKeyLimit(CHILD_KEY_LIMIT_EDEFAULT);
				return;
			case 21:
				getColumns().clear();
				return;
			case 22:
				setIgnoreCriteriaOperator(IGNORE_CRITERIA_OPERATOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return status != STATUS_EDEFAULT;
			case 10:
				return usage != USAGE_EDEFAULT;
			case 11:
				return question1 != QUESTION1_EDEFAULT;
			case 12:
				return question2 != QUESTION2_EDEFAULT;
			case 13:
				return limit != LIMIT_EDEFAULT;
			case 14:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 15:
				return PARENT_TABLE_NAME_EDEFAULT == null ? parentTableName != null : !PARENT_TABLE_NAME_EDEFAULT.equals(parentTableName);
			case 16:
				return parentTableAccess != PARENT_TABLE_ACCESS_EDEFAULT;
			case 17:
				return parentKeyLimit != PARENT_KEY_LIMIT_EDEFAULT;
			case 18:
				return CHILD_TABLE_NAME_EDEFAULT == null ? childTableName != null : !CHILD_TABLE_NAME_EDEFAULT.equals(childTableName);
			case 19:
				return childTableAccess != CHILD_TABLE_ACCESS_EDEFAULT;
			case 20:
				return childKeyLimit != CHILD_KEY_LIMIT_EDEFAULT;
			case 21:
				return columns != null && !columns.isEmpty();
			case 22:
				return ignoreCriteriaOperator != IGNORE_CRITERIA_OPERATOR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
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
		result.append(", ignoreCriteriaOperator: ");
		result.append(ignoreCriteriaOperator);
		result.append(')');
		return result.toString();
	}

} //AccessDefinitionRelationshipImpl
