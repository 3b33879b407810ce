package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.oim.impl.AbstractRelationshipImpl;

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
 * <li>
 * {@link com.ibm.nex.model.oim.distributed.impl.RelationshipImpl#getChildTableName
 * <em>Child Table Name</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.distributed.impl.RelationshipImpl#getParentTableName
 * <em>Parent Table Name</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.distributed.impl.RelationshipImpl#getBaseCreatorId
 * <em>Base Creator Id</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.distributed.impl.RelationshipImpl#getColumnAssignments
 * <em>Column Assignments</em>}</li>
 * </ul>
 * </p>
 */
public class RelationshipImpl extends AbstractRelationshipImpl implements
		Relationship {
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
	 * The default value of the '{@link #getBaseCreatorId() <em>Base Creator Id</em>}' attribute.
	 * @see #getBaseCreatorId()
	 */
	protected static final String BASE_CREATOR_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBaseCreatorId() <em>Base Creator Id</em>}' attribute.
	 * @see #getBaseCreatorId()
	 */
	protected String baseCreatorId = BASE_CREATOR_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumnAssignments() <em>Column Assignments</em>}' containment reference list.
	 * @see #getColumnAssignments()
	 */
	protected EList<ColumnAssignment> columnAssignments;

	/**
	 * Instances are created through the package factory, hence the protected constructor.
	 */
	protected RelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Feature IDs 9 to 12 used below must follow this EClass's ordering of Child Table Name,
		// Parent Table Name, Base Creator Id and Column Assignments.
		return DistributedPackage.eINSTANCE.getRelationship();
	}

	public String getChildTableName() {
		return childTableName;
	}

	/**
	 * Null is stored as given; the default for the three table name attributes is null, so null
	 * also means unset.
	 */
	public void setChildTableName(String newChildTableName) {
		String oldChildTableName = childTableName;
		childTableName = newChildTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldChildTableName, childTableName));
	}

	public String getParentTableName() {
		return parentTableName;
	}

	public void setParentTableName(String newParentTableName) {
		String oldParentTableName = parentTableName;
		parentTableName = newParentTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldParentTableName, parentTableName));
	}

	public String getBaseCreatorId() {
		return baseCreatorId;
	}

	public void setBaseCreatorId(String newBaseCreatorId) {
		String oldBaseCreatorId = baseCreatorId;
		baseCreatorId = newBaseCreatorId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldBaseCreatorId, baseCreatorId));
	}

	/**
	 * The list is created lazily so relationships without assignments carry no list object.
	 */
	public EList<ColumnAssignment> getColumnAssignments() {
		if (columnAssignments == null) {
			// A containment list makes this relationship the container of each assignment; adding
			// an assignment held by another container moves it here.
			columnAssignments = new EObjectContainmentEList<ColumnAssignment>(ColumnAssignment.class, this, 12);
		}
		return columnAssignments;
	}

	/**
	 * Called when a contained assignment is moved elsewhere; it takes the assignment out of this
	 * list without sending it back to the other end.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 12:
				// basicRemove removes without triggering the inverse update again, which would
				// otherwise recurse.
				return ((InternalEList<?>)getColumnAssignments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getChildTableName();
			case 10:
				return getParentTableName();
			case 11:
				return getBaseCreatorId();
			case 12:
				return getColumnAssignments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setChildTableName((String)newValue);
				return;
			case 10:
				setParentTableName((String)newValue);
				return;
			case 11:
				setBaseCreatorId((String)newValue);
				return;
			case 12:
				// Clearing before adding detaches the old assignments from this container; a null
				// newValue throws after the clear.
				getColumnAssignments().clear();
				getColumnAssignments().addAll((Collection<? extends ColumnAssignment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setChildTableName(CHILD_TABLE_NAME_EDEFAULT);
				return;
			case 10:
				setParentTableName(PARENT_TABLE_NAME_EDEFAULT);
				return;
			case 11:
				setBaseCreatorId(BASE_CREATOR_ID_EDEFAULT);
				return;
			case 12:
				// Clearing removes and detaches all contained assignments while keeping the list
				// object.
				getColumnAssignments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// With a null default, any non-null name, even an empty string, counts as set.
				return CHILD_TABLE_NAME_EDEFAULT == null ? childTableName != null : !CHILD_TABLE_NAME_EDEFAULT.equals(childTableName);
			case 10:
				return PARENT_TABLE_NAME_EDEFAULT == null ? parentTableName != null : !PARENT_TABLE_NAME_EDEFAULT.equals(parentTableName);
			case 11:
				return BASE_CREATOR_ID_EDEFAULT == null ? baseCreatorId != null : !BASE_CREATOR_ID_EDEFAULT.equals(baseCreatorId);
			case 12:
				// The field is checked directly so that the list is not created just to test it.
				return columnAssignments != null && !columnAssignments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Column assignments are left out of the printed form; only the three string attributes
		// appear.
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
