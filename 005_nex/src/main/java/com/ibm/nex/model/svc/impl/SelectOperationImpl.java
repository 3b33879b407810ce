package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.SelectOperation;
import com.ibm.nex.model.svc.SvcPackage;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Select Operation</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.SelectOperationImpl#getMaxEntityCount <em>Max Entity Count</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.SelectOperationImpl#getGroupOnEntity <em>Group On Entity</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.SelectOperationImpl#getDistinctGroupCount <em>Distinct Group Count</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.SelectOperationImpl#getEntitiesPerGroup <em>Entities Per Group</em>}</li>
 * </ul>
 * </p>
 */
public class SelectOperationImpl extends ServiceOperationImpl implements SelectOperation {
	/**
	 * The default value of the '{@link #getMaxEntityCount() <em>Max Entity Count</em>}' attribute.
	 * @see #getMaxEntityCount()
	 */
	protected static final BigInteger MAX_ENTITY_COUNT_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getMaxEntityCount() <em>Max Entity Count</em>}' attribute.
	 * @see #getMaxEntityCount()
	 */
	protected BigInteger maxEntityCount = MAX_ENTITY_COUNT_EDEFAULT;
	/**
	 * The default value of the '{@link #getGroupOnEntity() <em>Group On Entity</em>}' attribute.
	 * @see #getGroupOnEntity()
	 */
	protected static final String GROUP_ON_ENTITY_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getGroupOnEntity() <em>Group On Entity</em>}' attribute.
	 * @see #getGroupOnEntity()
	 */
	protected String groupOnEntity = GROUP_ON_ENTITY_EDEFAULT;
	/**
	 * The default value of the '{@link #getDistinctGroupCount() <em>Distinct Group Count</em>}' attribute.
	 * @see #getDistinctGroupCount()
	 */
	protected static final BigInteger DISTINCT_GROUP_COUNT_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDistinctGroupCount() <em>Distinct Group Count</em>}' attribute.
	 * @see #getDistinctGroupCount()
	 */
	protected BigInteger distinctGroupCount = DISTINCT_GROUP_COUNT_EDEFAULT;
	/**
	 * The default value of the '{@link #getEntitiesPerGroup() <em>Entities Per Group</em>}' attribute.
	 * @see #getEntitiesPerGroup()
	 */
	protected static final BigInteger ENTITIES_PER_GROUP_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getEntitiesPerGroup() <em>Entities Per Group</em>}' attribute.
	 * @see #getEntitiesPerGroup()
	 */
	protected BigInteger entitiesPerGroup = ENTITIES_PER_GROUP_EDEFAULT;

	/**
	 * Adds four optional attributes as features 14 to 17; subclasses number their own features
	 * from 18 on.
	 */
	protected SelectOperationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.SELECT_OPERATION;
	}

	@Override
	public BigInteger getMaxEntityCount() {
		return maxEntityCount;
	}

	@Override
	public void setMaxEntityCount(BigInteger newMaxEntityCount) {
		BigInteger oldMaxEntityCount = maxEntityCount;
		maxEntityCount = newMaxEntityCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldMaxEntityCount, maxEntityCount));
	}

	@Override
	public String getGroupOnEntity() {
		return groupOnEntity;
	}

	@Override
	public void setGroupOnEntity(String newGroupOnEntity) {
		String oldGroupOnEntity = groupOnEntity;
		groupOnEntity = newGroupOnEntity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldGroupOnEntity, groupOnEntity));
	}

	@Override
	public BigInteger getDistinctGroupCount() {
		return distinctGroupCount;
	}

	@Override
	public void setDistinctGroupCount(BigInteger newDistinctGroupCount) {
		BigInteger oldDistinctGroupCount = distinctGroupCount;
		distinctGroupCount = newDistinctGroupCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDistinctGroupCount, distinctGroupCount));
	}

	@Override
	public BigInteger getEntitiesPerGroup() {
		return entitiesPerGroup;
	}

	@Override
	public void setEntitiesPerGroup(BigInteger newEntitiesPerGroup) {
		BigInteger oldEntitiesPerGroup = entitiesPerGroup;
		entitiesPerGroup = newEntitiesPerGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldEntitiesPerGroup, entitiesPerGroup));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs outside 14 to 17 go to ServiceOperationImpl, which owns the lower IDs.
		switch (featureID) {
			case 14:
				return getMaxEntityCount();
			case 15:
				return getGroupOnEntity();
			case 16:
				return getDistinctGroupCount();
			case 17:
				return getEntitiesPerGroup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14:
				// A non-BigInteger value fails the cast, and null is stored as is, leaving the
				// feature unset.
				setMaxEntityCount((BigInteger)newValue);
				return;
			case 15:
				setGroupOnEntity((String)newValue);
				return;
			case 16:
				setDistinctGroupCount((BigInteger)newValue);
				return;
			case 17:
				setEntitiesPerGroup((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14:
				setMaxEntityCount(MAX_ENTITY_COUNT_EDEFAULT);
				return;
			case 15:
				// Every default in this class is null, so unsetting a feature clears it.
				setGroupOnEntity(GROUP_ON_ENTITY_EDEFAULT);
				return;
			case 16:
				setDistinctGroupCount(DISTINCT_GROUP_COUNT_EDEFAULT);
				return;
			case 17:
				setEntitiesPerGroup(ENTITIES_PER_GROUP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14:
				// Any non-null value counts as set, including zero or an empty group name.
				return MAX_ENTITY_COUNT_EDEFAULT == null ? maxEntityCount != null : !MAX_ENTITY_COUNT_EDEFAULT.equals(maxEntityCount);
			case 15:
				return GROUP_ON_ENTITY_EDEFAULT == null ? groupOnEntity != null : !GROUP_ON_ENTITY_EDEFAULT.equals(groupOnEntity);
			case 16:
				return DISTINCT_GROUP_COUNT_EDEFAULT == null ? distinctGroupCount != null : !DISTINCT_GROUP_COUNT_EDEFAULT.equals(distinctGroupCount);
			case 17:
				return ENTITIES_PER_GROUP_EDEFAULT == null ? entitiesPerGroup != null : !ENTITIES_PER_GROUP_EDEFAULT.equals(entitiesPerGroup);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Values are appended after the superclass text, and an unset attribute prints as null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (maxEntityCount: ");
		result.append(maxEntityCount);
		result.append(", groupOnEntity: ");
		result.append(groupOnEntity);
		result.append(", distinctGroupCount: ");
		result.append(distinctGroupCount);
		result.append(", entitiesPerGroup: ");
		result.append(entitiesPerGroup);
		result.append(')');
		return result.toString();
	}
} //SelectOperationImpl
