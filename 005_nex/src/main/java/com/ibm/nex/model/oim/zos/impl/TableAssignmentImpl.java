package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.impl.AbstractAssignmentImpl;
import com.ibm.nex.model.oim.zos.ArchiveAction;
import com.ibm.nex.model.oim.zos.ColumnMap;
import com.ibm.nex.model.oim.zos.TableAssignment;
import com.ibm.nex.model.oim.zos.TableMapEntryProcessingMode;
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
 * An implementation of the model object '<em><b>Table Assignment</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.TableAssignmentImpl#getColumnMapName
 * <em>Column Map Name</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.TableAssignmentImpl#getLocalColumnMap
 * <em>Local Column Map</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.TableAssignmentImpl#getArchiveActions
 * <em>Archive Actions</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.TableAssignmentImpl#getProcessingMode
 * <em>Processing Mode</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.TableAssignmentImpl#getDeleteBeforeInsert
 * <em>Delete Before Insert</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.TableAssignmentImpl#getKeyLimit
 * <em>Key Limit</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 11 column map name, 12 local column map, 13 archive actions,
 * 14 processing mode, 15 delete before insert, 16 key limit.
 */
public class TableAssignmentImpl extends AbstractAssignmentImpl implements
		TableAssignment {
	/**
	 * The default value of the '{@link #getColumnMapName() <em>Column Map
	 * Name</em>}' attribute.
	 * 
	 * @see #getColumnMapName()
	 */
	protected static final String COLUMN_MAP_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getColumnMapName() <em>Column Map
	 * Name</em>}' attribute.
	 * 
	 * @see #getColumnMapName()
	 */
	protected String columnMapName = COLUMN_MAP_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLocalColumnMap() <em>Local Column
	 * Map</em>}' containment reference.
	 * 
	 * @see #getLocalColumnMap()
	 */
	protected ColumnMap localColumnMap;

	/**
	 * The cached value of the '{@link #getArchiveActions() <em>Archive
	 * Actions</em>}' containment reference list.
	 * 
	 * @see #getArchiveActions()
	 */
	protected EList<ArchiveAction> archiveActions;

	/**
	 * The default value of the '{@link #getProcessingMode() <em>Processing
	 * Mode</em>}' attribute.
	 * 
	 * @see #getProcessingMode()
	 */
	protected static final TableMapEntryProcessingMode PROCESSING_MODE_EDEFAULT = TableMapEntryProcessingMode.NULL;

	/**
	 * The cached value of the '{@link #getProcessingMode() <em>Processing
	 * Mode</em>}' attribute.
	 * 
	 * @see #getProcessingMode()
	 */
	protected TableMapEntryProcessingMode processingMode = PROCESSING_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteBeforeInsert() <em>Delete
	 * Before Insert</em>}' attribute.
	 * 
	 * @see #getDeleteBeforeInsert()
	 */
	protected static final YesNoChoice DELETE_BEFORE_INSERT_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteBeforeInsert() <em>Delete
	 * Before Insert</em>}' attribute.
	 * 
	 * @see #getDeleteBeforeInsert()
	 */
	protected YesNoChoice deleteBeforeInsert = DELETE_BEFORE_INSERT_EDEFAULT;

	/**
	 * The default value of the '{@link #getKeyLimit() <em>Key Limit</em>}'
	 * attribute.
	 * 
	 * @see #getKeyLimit()
	 */
	protected static final int KEY_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getKeyLimit() <em>Key Limit</em>}'
	 * attribute.
	 * 
	 * @see #getKeyLimit()
	 */
	protected int keyLimit = KEY_LIMIT_EDEFAULT;

	protected TableAssignmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.TABLE_ASSIGNMENT;
	}

	@Override
	public String getColumnMapName() {
		return columnMapName;
	}

	@Override
	public void setColumnMapName(String newColumnMapName) {
		String oldColumnMapName = columnMapName;
		// Null is accepted and equals the default, so eIsSet reports it as unset.
		columnMapName = newColumnMapName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					11,
					oldColumnMapName, columnMapName));
	}

	@Override
	public ColumnMap getLocalColumnMap() {
		return localColumnMap;
	}

	/**
	 * Stores the contained map and queues its SET notification on msgs without sending it. Callers
	 * are expected to have already updated the other end of the containment and to dispatch the
	 * returned chain.
	 */
	public NotificationChain basicSetLocalColumnMap(
			ColumnMap newLocalColumnMap, NotificationChain msgs) {
		ColumnMap oldLocalColumnMap = localColumnMap;
		localColumnMap = newLocalColumnMap;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					12,
					oldLocalColumnMap, newLocalColumnMap);
			// With no chain yet, the notification itself becomes the chain head; otherwise it is
			// appended so that all changes are dispatched together.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLocalColumnMap(ColumnMap newLocalColumnMap) {
		// Only a different object triggers the inverse updates. The old map is detached before the
		// new one is attached, and all notifications are sent in one dispatch after the field
		// changes.
		if (newLocalColumnMap != localColumnMap) {
			NotificationChain msgs = null;
			if (localColumnMap != null)
				msgs = ((InternalEObject) localColumnMap).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- 12,
						null, msgs);
			if (newLocalColumnMap != null)
				msgs = ((InternalEObject) newLocalColumnMap).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- 12,
						null, msgs);
			msgs = basicSetLocalColumnMap(newLocalColumnMap, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12,
					newLocalColumnMap, newLocalColumnMap));
	}

	@Override
	public EList<ArchiveAction> getArchiveActions() {
		if (archiveActions == null) {
			// Created on first access and owns its elements; 13 must agree with the IDs in the
			// reflective methods.
			archiveActions = new EObjectContainmentEList<ArchiveAction>(
					ArchiveAction.class, this,
					13);
		}
		return archiveActions;
	}

	@Override
	public TableMapEntryProcessingMode getProcessingMode() {
		return processingMode;
	}

	@Override
	public void setProcessingMode(TableMapEntryProcessingMode newProcessingMode) {
		TableMapEntryProcessingMode oldProcessingMode = processingMode;
		// Null is mapped to the NULL literal, so the field is never null.
		processingMode = newProcessingMode == null ? PROCESSING_MODE_EDEFAULT
				: newProcessingMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14,
					oldProcessingMode, processingMode));
	}

	@Override
	public YesNoChoice getDeleteBeforeInsert() {
		return deleteBeforeInsert;
	}

	@Override
	public void setDeleteBeforeInsert(YesNoChoice newDeleteBeforeInsert) {
		YesNoChoice oldDeleteBeforeInsert = deleteBeforeInsert;
		// Same null-to-default rule as processingMode.
		deleteBeforeInsert = newDeleteBeforeInsert == null ? DELETE_BEFORE_INSERT_EDEFAULT
				: newDeleteBeforeInsert;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15,
					oldDeleteBeforeInsert, deleteBeforeInsert));
	}

	@Override
	public int getKeyLimit() {
		return keyLimit;
	}

	@Override
	public void setKeyLimit(int newKeyLimit) {
		int oldKeyLimit = keyLimit;
		// Any int is stored unchanged; 0 is the default, so an explicit 0 reads as unset in
		// eIsSet.
		keyLimit = newKeyLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16, oldKeyLimit,
					keyLimit));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 12:
			// The map is leaving this container, so only the field is cleared. Calling
			// setLocalColumnMap here would call back into the map's inverse handling.
			return basicSetLocalColumnMap(null, msgs);
		case 13:
			return ((InternalEList<?>) getArchiveActions()).basicRemove(
					otherEnd, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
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
		case 14:
			return getProcessingMode();
		case 15:
			return getDeleteBeforeInsert();
		case 16:
			return getKeyLimit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 11:
			setColumnMapName((String) newValue);
			return;
		case 12:
			// Goes through the full setter so the previous map is detached and the new one
			// adopted.
			setLocalColumnMap((ColumnMap) newValue);
			return;
		case 13:
			getArchiveActions().clear();
			// Replaces the contents in place. A null value fails at addAll, and the old actions
			// lose their container when cleared.
			getArchiveActions().addAll(
					(Collection<? extends ArchiveAction>) newValue);
			return;
		case 14:
			setProcessingMode((TableMapEntryProcessingMode) newValue);
			return;
		case 15:
			setDeleteBeforeInsert((YesNoChoice) newValue);
			return;
		case 16:
			// Unboxing means a null value throws NullPointerException instead of resetting to 0.
			setKeyLimit((Integer) newValue);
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
			// The cast picks the ColumnMap setter; clearing detaches the contained map from this
			// object.
			setLocalColumnMap((ColumnMap) null);
			return;
		case 13:
			getArchiveActions().clear();
			return;
		case 14:
			setProcessingMode(PROCESSING_MODE_EDEFAULT);
			return;
		case 15:
			setDeleteBeforeInsert(DELETE_BEFORE_INSERT_EDEFAULT);
			return;
		case 16:
			setKeyLimit(KEY_LIMIT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 11:
			return COLUMN_MAP_NAME_EDEFAULT == null ? columnMapName != null
					: !COLUMN_MAP_NAME_EDEFAULT.equals(columnMapName);
		case 12:
			return localColumnMap != null;
		case 13:
			// Unset when the list was never created or is empty.
			return archiveActions != null && !archiveActions.isEmpty();
		case 14:
			return processingMode != PROCESSING_MODE_EDEFAULT;
		case 15:
			return deleteBeforeInsert != DELETE_BEFORE_INSERT_EDEFAULT;
		case 16:
			// A key limit explicitly set to 0 is indistinguishable from never set.
			return keyLimit != KEY_LIMIT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Contained map and actions are omitted; only scalar attributes are printed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (columnMapName: ");
		result.append(columnMapName);
		result.append(", processingMode: ");
		result.append(processingMode);
		result.append(", deleteBeforeInsert: ");
		result.append(deleteBeforeInsert);
		result.append(", keyLimit: ");
		result.append(keyLimit);
		result.append(')');
		return result.toString();
	}

} //TableAssignmentImpl
