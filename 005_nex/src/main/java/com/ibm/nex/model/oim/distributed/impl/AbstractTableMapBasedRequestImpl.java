package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AbstractTableMapBasedRequest;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.TableMap;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Table Map Based Request</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractTableMapBasedRequestImpl#getAlwaysShowTableMapBeforeExecution <em>Always Show Table Map Before Execution</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractTableMapBasedRequestImpl#getTableMapName <em>Table Map Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractTableMapBasedRequestImpl#getLocalTableMap <em>Local Table Map</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractTableMapBasedRequestImpl#getSourceFileName <em>Source File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractTableMapBasedRequestImpl#getControlFileName <em>Control File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractTableMapBasedRequestImpl#getDeleteControlFileIfSuccessful <em>Delete Control File If Successful</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class AbstractTableMapBasedRequestImpl extends AbstractDistributedRequestImpl implements AbstractTableMapBasedRequest {
    /**
     * The default value of the '{@link #getAlwaysShowTableMapBeforeExecution() <em>Always Show Table Map Before Execution</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAlwaysShowTableMapBeforeExecution()
     * @generated
     * @ordered
     */
	protected static final YesNoChoice ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT = YesNoChoice.NULL;

	/**
     * The cached value of the '{@link #getAlwaysShowTableMapBeforeExecution() <em>Always Show Table Map Before Execution</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAlwaysShowTableMapBeforeExecution()
     * @generated
     * @ordered
     */
	protected YesNoChoice alwaysShowTableMapBeforeExecution = ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT;

	/**
     * The default value of the '{@link #getTableMapName() <em>Table Map Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTableMapName()
     * @generated
     * @ordered
     */
	protected static final String TABLE_MAP_NAME_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getTableMapName() <em>Table Map Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTableMapName()
     * @generated
     * @ordered
     */
	protected String tableMapName = TABLE_MAP_NAME_EDEFAULT;

	/**
     * The cached value of the '{@link #getLocalTableMap() <em>Local Table Map</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLocalTableMap()
     * @generated
     * @ordered
     */
	protected TableMap localTableMap;

	/**
     * The default value of the '{@link #getSourceFileName() <em>Source File Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSourceFileName()
     * @generated
     * @ordered
     */
	protected static final String SOURCE_FILE_NAME_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getSourceFileName() <em>Source File Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSourceFileName()
     * @generated
     * @ordered
     */
	protected String sourceFileName = SOURCE_FILE_NAME_EDEFAULT;

	/**
     * The default value of the '{@link #getControlFileName() <em>Control File Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getControlFileName()
     * @generated
     * @ordered
     */
	protected static final String CONTROL_FILE_NAME_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getControlFileName() <em>Control File Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getControlFileName()
     * @generated
     * @ordered
     */
	protected String controlFileName = CONTROL_FILE_NAME_EDEFAULT;

	/**
     * The default value of the '{@link #getDeleteControlFileIfSuccessful() <em>Delete Control File If Successful</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDeleteControlFileIfSuccessful()
     * @generated
     * @ordered
     */
	protected static final YesNoChoice DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT = YesNoChoice.NULL;

	/**
     * The cached value of the '{@link #getDeleteControlFileIfSuccessful() <em>Delete Control File If Successful</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDeleteControlFileIfSuccessful()
     * @generated
     * @ordered
     */
	protected YesNoChoice deleteControlFileIfSuccessful = DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT;

    protected AbstractTableMapBasedRequestImpl() {
        super();
    }

	@Override
	protected EClass eStaticClass() {
        return DistributedPackage.eINSTANCE.getAbstractTableMapBasedRequest();
    }

	@Override
	public YesNoChoice getAlwaysShowTableMapBeforeExecution() {
        return alwaysShowTableMapBeforeExecution;
    }

	@Override
	public void setAlwaysShowTableMapBeforeExecution(YesNoChoice newAlwaysShowTableMapBeforeExecution) {
        YesNoChoice oldAlwaysShowTableMapBeforeExecution = alwaysShowTableMapBeforeExecution;
        alwaysShowTableMapBeforeExecution = newAlwaysShowTableMapBeforeExecution == null ? ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT : newAlwaysShowTableMapBeforeExecution;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldAlwaysShowTableMapBeforeExecution, alwaysShowTableMapBeforeExecution));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldTableMapName, tableMapName));
    }

	@Override
	public TableMap getLocalTableMap() {
        return localTableMap;
    }

	public NotificationChain basicSetLocalTableMap(TableMap newLocalTableMap, NotificationChain msgs) {
        TableMap oldLocalTableMap = localTableMap;
        localTableMap = newLocalTableMap;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldLocalTableMap, newLocalTableMap);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

	@Override
	public void setLocalTableMap(TableMap newLocalTableMap) {
        if (newLocalTableMap != localTableMap) {
            NotificationChain msgs = null;
            if (localTableMap != null)
                msgs = ((InternalEObject)localTableMap).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
            if (newLocalTableMap != null)
                msgs = ((InternalEObject)newLocalTableMap).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
            msgs = basicSetLocalTableMap(newLocalTableMap, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, newLocalTableMap, newLocalTableMap));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSourceFileName, sourceFileName));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldControlFileName, controlFileName));
    }

	@Override
	public YesNoChoice getDeleteControlFileIfSuccessful() {
        return deleteControlFileIfSuccessful;
    }

	@Override
	public void setDeleteControlFileIfSuccessful(YesNoChoice newDeleteControlFileIfSuccessful) {
        YesNoChoice oldDeleteControlFileIfSuccessful = deleteControlFileIfSuccessful;
        deleteControlFileIfSuccessful = newDeleteControlFileIfSuccessful == null ? DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT : newDeleteControlFileIfSuccessful;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDeleteControlFileIfSuccessful, deleteControlFileIfSuccessful));
    }

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 13:
                return basicSetLocalTableMap(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 11:
                return getAlwaysShowTableMapBeforeExecution();
            case 12:
                return getTableMapName();
            case 13:
                return getLocalTableMap();
            case 14:
                return getSourceFileName();
            case 15:
                return getControlFileName();
            case 16:
                return getDeleteControlFileIfSuccessful();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	@Override
	public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 11:
                setAlwaysShowTableMapBeforeExecution((YesNoChoice)newValue);
                return;
            case 12:
                setTableMapName((String)newValue);
                return;
            case 13:
                setLocalTableMap((TableMap)newValue);
                return;
            case 14:
                setSourceFileName((String)newValue);
                return;
            case 15:
                setControlFileName((String)newValue);
                return;
            case 16:
                setDeleteControlFileIfSuccessful((YesNoChoice)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
	public void eUnset(int featureID) {
        switch (featureID) {
            case 11:
                setAlwaysShowTableMapBeforeExecution(ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT);
                return;
            case 12:
                setTableMapName(TABLE_MAP_NAME_EDEFAULT);
                return;
            case 13:
                setLocalTableMap((TableMap)null);
                return;
            case 14:
                setSourceFileName(SOURCE_FILE_NAME_EDEFAULT);
                return;
            case 15:
                setControlFileName(CONTROL_FILE_NAME_EDEFAULT);
                return;
            case 16:
                setDeleteControlFileIfSuccessful(DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

	@Override
	public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 11:
                return alwaysShowTableMapBeforeExecution != ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT;
            case 12:
                return TABLE_MAP_NAME_EDEFAULT == null ? tableMapName != null : !TABLE_MAP_NAME_EDEFAULT.equals(tableMapName);
            case 13:
                return localTableMap != null;
            case 14:
                return SOURCE_FILE_NAME_EDEFAULT == null ? sourceFileName != null : !SOURCE_FILE_NAME_EDEFAULT.equals(sourceFileName);
            case 15:
                return CONTROL_FILE_NAME_EDEFAULT == null ? controlFileName != null : !CONTROL_FILE_NAME_EDEFAULT.equals(controlFileName);
            case 16:
                return deleteControlFileIfSuccessful != DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

	@Override
	public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (alwaysShowTableMapBeforeExecution: ");
        result.append(alwaysShowTableMapBeforeExecution);
        result.append(", tableMapName: ");
        result.append(tableMapName);
        result.append(", sourceFileName: ");
        result.append(sourceFileName);
        result.append(", controlFileName: ");
        result.append(controlFileName);
        result.append(", deleteControlFileIfSuccessful: ");
        result.append(deleteControlFileIfSuccessful);
        result.append(')');
        return result.toString();
    }

} //AbstractTableMapBasedRequestImpl
