/*
 * Extends the shared assignment base with three features numbered 11 to 13: a columnMapName
 * string, a single contained ColumnMap and an owning list of ArchiveAction children. The contained
 * map is changed in two layers. setLocalColumnMap detaches the old child and attaches the new one,
 * basicSetLocalColumnMap then stores the field and queues the notification, and the collected
 * chain is dispatched once at the end. eInverseRemove clears the field or the list when a child is
 * removed from its own side; other IDs go to AbstractAssignmentImpl.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.impl.AbstractAssignmentImpl;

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
 * The implementation of the model object TableAssignment: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class TableAssignmentImpl extends AbstractAssignmentImpl implements TableAssignment {

	/**
	 * With a null default, any non-null name makes eIsSet(11) true.
	 */
	protected static final String COLUMN_MAP_NAME_EDEFAULT = null;

	protected String columnMapName = COLUMN_MAP_NAME_EDEFAULT;

	/**
	 * The ColumnMap is contained, not merely referenced: the map held here has this assignment as
	 * its container.
	 */
	protected ColumnMap localColumnMap;

	protected EList<ArchiveAction> archiveActions;

	protected TableAssignmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.TABLE_ASSIGNMENT;
	}

	public String getColumnMapName() {
		return columnMapName;
	}

	public void setColumnMapName(String newColumnMapName) {
		String oldColumnMapName = columnMapName;
		columnMapName = newColumnMapName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldColumnMapName, columnMapName));
	}

	public ColumnMap getLocalColumnMap() {
		return localColumnMap;
	}

	/**
	 * Stores the field and adds a SET notification to msgs, or starts the chain with it when msgs
	 * is null. It does not touch the child's container link, so callers must handle that first.
	 */
	public NotificationChain basicSetLocalColumnMap(ColumnMap newLocalColumnMap, NotificationChain msgs) {
		ColumnMap oldLocalColumnMap = localColumnMap;
		localColumnMap = newLocalColumnMap;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldLocalColumnMap, newLocalColumnMap);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLocalColumnMap(ColumnMap newLocalColumnMap) {
		// Only a different object triggers the detach and attach; passing the current map just
		// re-announces it, with old value equal to new.
		if (newLocalColumnMap != localColumnMap) {
			NotificationChain msgs = null;
			// The negative ID EOPPOSITE_FEATURE_BASE - 12 tells the child it is held by
			// containment feature 12, which has no opposite feature, so the old map drops its
			// container link.
			if (localColumnMap != null)
				msgs = ((InternalEObject)localColumnMap).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			// Attaching the new map also removes it from any former container before this object
			// takes it.
			if (newLocalColumnMap != null)
				msgs = ((InternalEObject)newLocalColumnMap).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			msgs = basicSetLocalColumnMap(newLocalColumnMap, msgs);
			// All queued notifications go out together, once the field and both children are
			// consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newLocalColumnMap, newLocalColumnMap));
	}

	public EList<ArchiveAction> getArchiveActions() {
		if (archiveActions == null) {
			archiveActions = new EObjectContainmentEList<ArchiveAction>(ArchiveAction.class, this, 13);
		}
		return archiveActions;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 12:
				// The map is being removed through its own side, so only the field is cleared
				// here.
				return basicSetLocalColumnMap(null, msgs);
			case 13:
				return ((InternalEList<?>)getArchiveActions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getColumnMapName();
			case 12:
				return getLocalColumnMap();
			case 13:
				return getArchiveActions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setColumnMapName((String)newValue);
				return;
			case 12:
				setLocalColumnMap((ColumnMap)newValue);
				return;
			case 13:
				// Replaces all archive actions; each added element becomes a child of this
				// assignment.
				getArchiveActions().clear();
				getArchiveActions().addAll((Collection<? extends ArchiveAction>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				setColumnMapName(COLUMN_MAP_NAME_EDEFAULT);
				return;
			case 12:
				setLocalColumnMap((ColumnMap)null);
				return;
			case 13:
				getArchiveActions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return COLUMN_MAP_NAME_EDEFAULT == null ? columnMapName != null : !COLUMN_MAP_NAME_EDEFAULT.equals(columnMapName);
			case 12:
				return localColumnMap != null;
			case 13:
				return archiveActions != null && !archiveActions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Only the column map name is printed; the contained map and the actions are left out.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (columnMapName: ");
		result.append(columnMapName);
		result.append(')');
		return result.toString();
	}

}
