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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldChildTableName, childTableName));
		}
	}

	public String getParentTableName() {
		return parentTableName;
	}

	public void setParentTableName(String newParentTableName) {
		String oldParentTableName = parentTableName;
		parentTableName = newParentTableName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldParentTableName, parentTableName));
		}
	}

	public String getBaseCreatorId() {
		return baseCreatorId;
	}

	public void setBaseCreatorId(String newBaseCreatorId) {
		String oldBaseCreatorId = baseCreatorId;
		baseCreatorId = newBaseCreatorId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldBaseCreatorId, baseCreatorId));
		}
	}

	public EList<ColumnAssignment> getColumnAssignments() {
		if (columnAssignments == null) {
			columnAssignments = new EObjectContainmentEList<ColumnAssignment>(ColumnAssignment.class, this, 5);
		}
		return columnAssignments;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return ((InternalEList<?>)getColumnAssignments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getChildTableName();
			case 3:
				return getParentTableName();
			case 4:
				return getBaseCreatorId();
			case 5:
				return getColumnAssignments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setChildTableName((String)newValue);
				return;
			case 3:
				setParentTableName((String)newValue);
				return;
			case 4:
				setBaseCreatorId((String)newValue);
				return;
			case 5:
				getColumnAssignments().clear();
				getColumnAssignments().addAll((Collection<? extends ColumnAssignment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setChildTableName(CHILD_TABLE_NAME_EDEFAULT);
				return;
			case 3:
				setParentTableName(PARENT_TABLE_NAME_EDEFAULT);
				return;
			case 4:
				setBaseCreatorId(BASE_CREATOR_ID_EDEFAULT);
				return;
			case 5:
				getColumnAssignments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return CHILD_TABLE_NAME_EDEFAULT == null ? childTableName != null : !CHILD_TABLE_NAME_EDEFAULT.equals(childTableName);
			case 3:
				return PARENT_TABLE_NAME_EDEFAULT == null ? parentTableName != null : !PARENT_TABLE_NAME_EDEFAULT.equals(parentTableName);
			case 4:
				return BASE_CREATOR_ID_EDEFAULT == null ? baseCreatorId != null : !BASE_CREATOR_ID_EDEFAULT.equals(baseCreatorId);
			case 5:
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
