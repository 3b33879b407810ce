package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.CommitDeleteMethod;
import com.ibm.nex.model.oim.zos.InsertRequest;
import com.ibm.nex.model.oim.zos.TableMap;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Insert Request</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.InsertRequestImpl#getSourceFileName <em>Source File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.InsertRequestImpl#getControlFileName <em>Control File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.InsertRequestImpl#getInsertMethod <em>Insert Method</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.InsertRequestImpl#getCommitFrequency <em>Commit Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.InsertRequestImpl#getTableMapName <em>Table Map Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.InsertRequestImpl#getTableMap <em>Table Map</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.InsertRequestImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.InsertRequestImpl#getLockTables <em>Lock Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.InsertRequestImpl#getDeleteBeforeInsertMethod <em>Delete Before Insert Method</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.InsertRequestImpl#getCommitDeleteMethod <em>Commit Delete Method</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class InsertRequestImpl extends AbstractZosRequestImpl implements
		InsertRequest {
	/**
	 * The default value of the '{@link #getSourceFileName()
	 * <em>Source File Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSourceFileName()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceFileName()
	 * <em>Source File Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSourceFileName()
	 * @generated
	 * @ordered
	 */
	protected String sourceFileName = SOURCE_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getControlFileName()
	 * <em>Control File Name</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getControlFileName()
	 * @generated
	 * @ordered
	 */
	protected static final String CONTROL_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getControlFileName()
	 * <em>Control File Name</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getControlFileName()
	 * @generated
	 * @ordered
	 */
	protected String controlFileName = CONTROL_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInsertMethod()
	 * <em>Insert Method</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getInsertMethod()
	 * @generated
	 * @ordered
	 */
	protected static final InsertProcessMethod INSERT_METHOD_EDEFAULT = InsertProcessMethod.NULL;

	/**
	 * The cached value of the '{@link #getInsertMethod()
	 * <em>Insert Method</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getInsertMethod()
	 * @generated
	 * @ordered
	 */
	protected InsertProcessMethod insertMethod = INSERT_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitFrequency()
	 * <em>Commit Frequency</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getCommitFrequency()
	 * @generated
	 * @ordered
	 */
	protected static final int COMMIT_FREQUENCY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCommitFrequency()
	 * <em>Commit Frequency</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getCommitFrequency()
	 * @generated
	 * @ordered
	 */
	protected int commitFrequency = COMMIT_FREQUENCY_EDEFAULT;

	/**
	 * The default value of the '{@link #getTableMapName()
	 * <em>Table Map Name</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getTableMapName()
	 * @generated
	 * @ordered
	 */
	protected static final String TABLE_MAP_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableMapName() <em>Table Map Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getTableMapName()
	 * @generated
	 * @ordered
	 */
	protected String tableMapName = TABLE_MAP_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTableMap()
	 * <em>Table Map</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTableMap()
	 * @generated
	 * @ordered
	 */
	protected TableMap tableMap;

	/**
	 * The default value of the '{@link #getDiscardRowLimit()
	 * <em>Discard Row Limit</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getDiscardRowLimit()
	 * @generated
	 * @ordered
	 */
	protected static final int DISCARD_ROW_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDiscardRowLimit()
	 * <em>Discard Row Limit</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getDiscardRowLimit()
	 * @generated
	 * @ordered
	 */
	protected int discardRowLimit = DISCARD_ROW_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getLockTables()
	 * <em>Lock Tables</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getLockTables()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice LOCK_TABLES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getLockTables()
	 * <em>Lock Tables</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getLockTables()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice lockTables = LOCK_TABLES_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteBeforeInsertMethod()
	 * <em>Delete Before Insert Method</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDeleteBeforeInsertMethod()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice DELETE_BEFORE_INSERT_METHOD_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteBeforeInsertMethod()
	 * <em>Delete Before Insert Method</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDeleteBeforeInsertMethod()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice deleteBeforeInsertMethod = DELETE_BEFORE_INSERT_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitDeleteMethod()
	 * <em>Commit Delete Method</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCommitDeleteMethod()
	 * @generated
	 * @ordered
	 */
	protected static final CommitDeleteMethod COMMIT_DELETE_METHOD_EDEFAULT = CommitDeleteMethod.NULL;

	/**
	 * The cached value of the '{@link #getCommitDeleteMethod()
	 * <em>Commit Delete Method</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCommitDeleteMethod()
	 * @generated
	 * @ordered
	 */
	protected CommitDeleteMethod commitDeleteMethod = COMMIT_DELETE_METHOD_EDEFAULT;

	protected InsertRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.INSERT_REQUEST;
	}

	@Override
	public String getSourceFileName() {
		return sourceFileName;
	}

	@Override
	public void setSourceFileName(String newSourceFileName) {
		String oldSourceFileName = sourceFileName;
		sourceFileName = newSourceFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldSourceFileName, sourceFileName));
	}

	@Override
	public String getControlFileName() {
		return controlFileName;
	}

	@Override
	public void setControlFileName(String newControlFileName) {
		String oldControlFileName = controlFileName;
		controlFileName = newControlFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10,
					oldControlFileName, controlFileName));
	}

	@Override
	public InsertProcessMethod getInsertMethod() {
		return insertMethod;
	}

	@Override
	public void setInsertMethod(InsertProcessMethod newInsertMethod) {
		InsertProcessMethod oldInsertMethod = insertMethod;
		insertMethod = newInsertMethod == null ? INSERT_METHOD_EDEFAULT : newInsertMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					11,
					oldInsertMethod, insertMethod));
	}

	@Override
	public int getCommitFrequency() {
		return commitFrequency;
	}

	@Override
	public void setCommitFrequency(int newCommitFrequency) {
		int oldCommitFrequency = commitFrequency;
		commitFrequency = newCommitFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12,
					oldCommitFrequency, commitFrequency));
	}

	@Override
	public String getTableMapName() {
		return tableMapName;
	}

	@Override
	public void setTableMapName(String newTableMapName) {
		String oldTableMapName = tableMapName;
		tableMapName = newTableMapName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13,
					oldTableMapName, tableMapName));
	}

	@Override
	public TableMap getTableMap() {
		return tableMap;
	}

	public NotificationChain basicSetTableMap(
			TableMap newTableMap, NotificationChain msgs) {
		TableMap oldTableMap = tableMap;
		tableMap = newTableMap;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					14, oldTableMap,
					newTableMap);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTableMap(TableMap newTableMap) {
		if (newTableMap != tableMap) {
			NotificationChain msgs = null;
			// opposite feature ID of the table map containment
			if (tableMap != null)
				msgs = ((InternalEObject) tableMap).eInverseRemove(
						this, EOPPOSITE_FEATURE_BASE - 14, null,
						msgs);
			if (newTableMap != null)
				msgs = ((InternalEObject) newTableMap).eInverseAdd(
						this, EOPPOSITE_FEATURE_BASE - 14, null,
						msgs);
			msgs = basicSetTableMap(newTableMap, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14, newTableMap,
					newTableMap));
	}

	@Override
	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	@Override
	public void setDiscardRowLimit(int newDiscardRowLimit) {
		int oldDiscardRowLimit = discardRowLimit;
		discardRowLimit = newDiscardRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15,
					oldDiscardRowLimit, discardRowLimit));
	}

	@Override
	public YesNoChoice getLockTables() {
		return lockTables;
	}

	@Override
	public void setLockTables(YesNoChoice newLockTables) {
		YesNoChoice oldLockTables = lockTables;
		lockTables = newLockTables == null ? LOCK_TABLES_EDEFAULT : newLockTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16,
					oldLockTables, lockTables));
	}

	@Override
	public YesNoChoice getDeleteBeforeInsertMethod() {
		return deleteBeforeInsertMethod;
	}

	@Override
	public void setDeleteBeforeInsertMethod(YesNoChoice newDeleteBeforeInsertMethod) {
		YesNoChoice oldDeleteBeforeInsertMethod = deleteBeforeInsertMethod;
		deleteBeforeInsertMethod = newDeleteBeforeInsertMethod == null ? DELETE_BEFORE_INSERT_METHOD_EDEFAULT : newDeleteBeforeInsertMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					17,
					oldDeleteBeforeInsertMethod, deleteBeforeInsertMethod));
	}

	@Override
	public CommitDeleteMethod getCommitDeleteMethod() {
		return commitDeleteMethod;
	}

	@Override
	public void setCommitDeleteMethod(CommitDeleteMethod newCommitDeleteMethod) {
		CommitDeleteMethod oldCommitDeleteMethod = commitDeleteMethod;
		commitDeleteMethod = newCommitDeleteMethod == null ? COMMIT_DELETE_METHOD_EDEFAULT : newCommitDeleteMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					18,
					oldCommitDeleteMethod, commitDeleteMethod));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case 14:
				return basicSetTableMap(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getSourceFileName();
			case 10:
				return getControlFileName();
			case 11:
				return getInsertMethod();
			case 12:
				return getCommitFrequency();
			case 13:
				return getTableMapName();
			case 14:
				return getTableMap();
			case 15:
				return getDiscardRowLimit();
			case 16:
				return getLockTables();
			case 17:
				return getDeleteBeforeInsertMethod();
			case 18:
				return getCommitDeleteMethod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setSourceFileName((String) newValue);
				return;
			case 10:
				setControlFileName((String) newValue);
				return;
			case 11:
				setInsertMethod((InsertProcessMethod) newValue);
				return;
			case 12:
				setCommitFrequency((Integer) newValue);
				return;
			case 13:
				setTableMapName((String) newValue);
				return;
			case 14:
				setTableMap((TableMap) newValue);
				return;
			case 15:
				setDiscardRowLimit((Integer) newValue);
				return;
			case 16:
				setLockTables((YesNoChoice) newValue);
				return;
			case 17:
				setDeleteBeforeInsertMethod((YesNoChoice) newValue);
				return;
			case 18:
				setCommitDeleteMethod((CommitDeleteMethod) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setSourceFileName(SOURCE_FILE_NAME_EDEFAULT);
				return;
			case 10:
				setControlFileName(CONTROL_FILE_NAME_EDEFAULT);
				return;
			case 11:
				setInsertMethod(INSERT_METHOD_EDEFAULT);
				return;
			case 12:
				setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
				return;
			case 13:
				setTableMapName(TABLE_MAP_NAME_EDEFAULT);
				return;
			case 14:
				setTableMap((TableMap) null);
				return;
			case 15:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case 16:
				setLockTables(LOCK_TABLES_EDEFAULT);
				return;
			case 17:
				setDeleteBeforeInsertMethod(DELETE_BEFORE_INSERT_METHOD_EDEFAULT);
				return;
			case 18:
				setCommitDeleteMethod(COMMIT_DELETE_METHOD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return SOURCE_FILE_NAME_EDEFAULT == null ? sourceFileName != null : !SOURCE_FILE_NAME_EDEFAULT
						.equals(sourceFileName);
			case 10:
				return CONTROL_FILE_NAME_EDEFAULT == null ? controlFileName != null : !CONTROL_FILE_NAME_EDEFAULT
						.equals(controlFileName);
			case 11:
				return insertMethod != INSERT_METHOD_EDEFAULT;
			case 12:
				return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
			case 13:
				return TABLE_MAP_NAME_EDEFAULT == null ? tableMapName != null : !TABLE_MAP_NAME_EDEFAULT
						.equals(tableMapName);
			case 14:
				return tableMap != null;
			case 15:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case 16:
				return lockTables != LOCK_TABLES_EDEFAULT;
			case 17:
				return deleteBeforeInsertMethod != DELETE_BEFORE_INSERT_METHOD_EDEFAULT;
			case 18:
				return commitDeleteMethod != COMMIT_DELETE_METHOD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sourceFileName: ");
		result.append(sourceFileName);
		result.append(", controlFileName: ");
		result.append(controlFileName);
		result.append(", insertMethod: ");
		result.append(insertMethod);
		result.append(", commitFrequency: ");
		result.append(commitFrequency);
		result.append(", tableMapName: ");
		result.append(tableMapName);
		result.append(", discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", lockTables: ");
		result.append(lockTables);
		result.append(", deleteBeforeInsertMethod: ");
		result.append(deleteBeforeInsertMethod);
		result.append(", commitDeleteMethod: ");
		result.append(commitDeleteMethod);
		result.append(')');
		return result.toString();
	}

} // InsertRequestImpl
