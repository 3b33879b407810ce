package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.Relationship;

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
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Relationship</b></em>'. <!-- end-user-doc -->
 * 
 * 
 */
public class RelationshipImpl extends Optim6xObjectImpl implements
		Relationship {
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
	 * The default value of the '{@link #getBaseCreatorId() <em>Base Creator Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getBaseCreatorId()
	 * @generated
	 * @ordered
	 */
	protected static final String BASE_CREATOR_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBaseCreatorId() <em>Base Creator Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getBaseCreatorId()
	 * @generated
	 * @ordered
	 */
	protected String baseCreatorId = BASE_CREATOR_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumnAssignments() <em>Column Assignments</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getColumnAssignments()
	 * @generated
	 * @ordered
	 */
	protected EList<ColumnAssignment> columnAssignments;

	protected RelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.RELATIONSHIP;
	}

	public String getChildTableName() {
		return childTableName;
	}

	public void setChildTableName(String newChildTableName) {
		String oldChildTableName = childTableName;
		childTableName = newChildTableName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RELATIONSHIP__CHILD_TABLE_NAME, oldChildTableName, childTableName));
		}
	}

	public String getParentTableName() {
		return parentTableName;
	}

	public void setParentTableName(String newParentTableName) {
		String oldParentTableName = parentTableName;
		parentTableName = newParentTableName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RELATIONSHIP__PARENT_TABLE_NAME, oldParentTableName, parentTableName));
		}
	}

	public String getBaseCreatorId() {
		return baseCreatorId;
	}

	public void setBaseCreatorId(String newBaseCreatorId) {
		String oldBaseCreatorId = baseCreatorId;
		baseCreatorId = newBaseCreatorId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.RELATIONSHIP__BASE_CREATOR_ID, oldBaseCreatorId, baseCreatorId));
		}
	}

	public EList<ColumnAssignment> getColumnAssignments() {
		if (columnAssignments == null) {
			columnAssignments = new EObjectContainmentEList<ColumnAssignment>(ColumnAssignment.class, this, OEFPackage.RELATIONSHIP__COLUMN_ASSIGNMENTS);
		}
		return columnAssignments;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OEFPackage.RELATIONSHIP__COLUMN_ASSIGNMENTS:
				return ((InternalEList<?>)getColumnAssignments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.RELATIONSHIP__CHILD_TABLE_NAME:
				return getChildTableName();
			case OEFPackage.RELATIONSHIP__PARENT_TABLE_NAME:
				return getParentTableName();
			case OEFPackage.RELATIONSHIP__BASE_CREATOR_ID:
				return getBaseCreatorId();
			case OEFPackage.RELATIONSHIP__COLUMN_ASSIGNMENTS:
				return getColumnAssignments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.RELATIONSHIP__CHILD_TABLE_NAME:
				setChildTableName((String)newValue);
				return;
			case OEFPackage.RELATIONSHIP__PARENT_TABLE_NAME:
				setParentTableName((String)newValue);
				return;
			case OEFPackage.RELATIONSHIP__BASE_CREATOR_ID:
				setBaseCreatorId((String)newValue);
				return;
			case OEFPackage.RELATIONSHIP__COLUMN_ASSIGNMENTS:
				getColumnAssignments().clear();
				getColumnAssignments().addAll((Collection<? extends ColumnAssignment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.RELATIONSHIP__CHILD_TABLE_NAME:
				setChildTableName(CHILD_TABLE_NAME_EDEFAULT);
				return;
			case OEFPackage.RELATIONSHIP__PARENT_TABLE_NAME:
				setParentTableName(PARENT_TABLE_NAME_EDEFAULT);
				return;
			case OEFPackage.RELATIONSHIP__BASE_CREATOR_ID:
				setBaseCreatorId(BASE_CREATOR_ID_EDEFAULT);
				return;
			case OEFPackage.RELATIONSHIP__COLUMN_ASSIGNMENTS:
				getColumnAssignments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.RELATIONSHIP__CHILD_TABLE_NAME:
				return CHILD_TABLE_NAME_EDEFAULT == null ? childTableName != null : !CHILD_TABLE_NAME_EDEFAULT.equals(childTableName);
			case OEFPackage.RELATIONSHIP__PARENT_TABLE_NAME:
				return PARENT_TABLE_NAME_EDEFAULT == null ? parentTableName != null : !PARENT_TABLE_NAME_EDEFAULT.equals(parentTableName);
			case OEFPackage.RELATIONSHIP__BASE_CREATOR_ID:
				return BASE_CREATOR_ID_EDEFAULT == null ? baseCreatorId != null : !BASE_CREATOR_ID_EDEFAULT.equals(baseCreatorId);
			case OEFPackage.RELATIONSHIP__COLUMN_ASSIGNMENTS:
				return columnAssignments != null && !columnAssignments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (childTableName: ");
		result.append(childTableName);
		result.append(", parentTableName: ");
		result.append(parentTableName);
		result.append(", baseCreatorId: ");
		result.append(baseCreatorId);
		result.append(')');
		return result.toString();
	}

} //RelationshipImpl
