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
 */
public class AccessDefinitionRelationshipImpl extends OIMObjectImpl implements AccessDefinitionRelationship {
	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @see #getStatus()
	 */
	protected static final Status STATUS_EDEFAULT = Status.NULL;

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
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' containment reference list.
	 * @see #getColumns()
	 */
	protected EList<AccessDefinitionRelationshipColumn> columns;

	/**
	 * The default value of the '{@link #getIgnoreCriteriaOperator() <em>Ignore Criteria Operator</em>}' attribute.
	 * @see #getIgnoreCriteriaOperator()
	 */
	protected static final AndOrChoice IGNORE_CRITERIA_OPERATOR_EDEFAULT = AndOrChoice.NULL;

	/**
	 * The cached value of the '{@link #getIgnoreCriteriaOperator() <em>Ignore Criteria Operator</em>}' attribute.
	 * @see #getIgnoreCriteriaOperator()
	 */
	protected AndOrChoice ignoreCriteriaOperator = IGNORE_CRITERIA_OPERATOR_EDEFAULT;

	/**
	 * Created only by the EMF factory, so every attribute starts at its EDEFAULT and the columns
	 * list stays null until first read.
	 */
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

	/**
	 * A null argument is stored as Status.NULL, never as null. eIsSet compares by identity against
	 * that default, so passing null makes the feature read as unset.
	 */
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

	/**
	 * Primitive int with default 0. An explicit 0 is therefore indistinguishable from unset, and
	 * eIsSet(13) reports false for it.
	 */
	public void setLimit(int newLimit) {
		int oldLimit = limit;
		limit = newLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldLimit, limit));
	}

	public String getType() {
		return type;
	}

	/**
	 * Unlike the enum setters, null is stored as given, because the String default is itself null.
	 */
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

	/**
	 * Created lazily and owned by this object as a containment list. Adding a column that already
	 * belongs to another container moves it here.
	 */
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

	/**
	 * Only the columns containment (21) needs inverse handling here, to detach a column removed
	 * from the other side. Every other ID is passed up the hierarchy.
	 */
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
				// The unboxing cast throws NullPointerException for a null value, unlike the enum
				// cases, which fall back to their default.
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
			// The list is replaced by clearing it and then adding all elements. A null newValue
			// therefore empties the list and then fails in addAll.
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
			// Unsetting leaves an empty list in place rather than null. eIsSet still reports
			// false, because it also checks isEmpty.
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
				// Written generically so it still holds if TYPE_EDEFAULT ever becomes non-null.
				// With the current null default, any non-null string, including "", counts as set.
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

	/**
	 * Lists attributes only; the columns list is left out, so the output does not grow with the
	 * number of contained columns.
	 */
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
	
	/**
	 * Equality is by name, parent table, child table and type only. Two relationships that differ
	 * in status, limits, access or columns are still equal, and that affects sets and maps holding
	 * them.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof AccessDefinitionRelationshipImpl) {
			AccessDefinitionRelationshipImpl rel = (AccessDefinitionRelationshipImpl)obj;
			// Null parts are formatted as the text "null", so a missing name or table still
			// compares without throwing.
			return getFormattedName().equals(rel.getFormattedName());
		}
		// Any object that is not an AccessDefinitionRelationshipImpl falls back to the superclass
		// equality.
		return super.equals(obj);
	}
	
	/**
	 * Hashes the same formatted string as equals, keeping the equals/hashCode contract. Changing
	 * the name, either table name or the type while the object sits in a hash-based collection
	 * leaves it in the wrong bucket.
	 */
	@Override
	public int hashCode() {
		return getFormattedName().hashCode();
	}
	
	/**
	 * Builds a key of the form name(parent:child)type. For example, name R1, parent A, child B and
	 * type T give "R1(A:B)T".
	 */
	private String getFormattedName() {
		return String.format("%s(%s:%s)%s", getName(), getParentTableName(), getChildTableName(), getType());
	}

} //AccessDefinitionRelationshipImpl
