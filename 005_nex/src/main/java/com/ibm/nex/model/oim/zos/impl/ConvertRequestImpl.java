/*
 * Holds the settings of a convert request as an EMF model object: the source and destination file
 * types and names, whether to overwrite the source, a control file name, a table map given by name
 * and as a contained object, a discard row limit, a sort-rows choice and contained CSV settings.
 * Each setter stores its value and, when listeners are attached, sends a SET notification tagged
 * with a feature ID from 9 to 19. The two contained objects go through basicSet methods plus
 * eInverseRemove/eInverseAdd so that the old child is detached and the new one attached before the
 * notifications are dispatched together. The reflective eGet, eSet, eUnset and eIsSet map those
 * same IDs onto the typed accessors and pass any other ID to AbstractZosRequestImpl.
 */
package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.CSVSettings;
import com.ibm.nex.model.oim.zos.ConvertDestinationFileType;
import com.ibm.nex.model.oim.zos.ConvertRequest;
import com.ibm.nex.model.oim.zos.ConvertSourceFileType;
import com.ibm.nex.model.oim.zos.TableMap;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Convert Request</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ConvertRequestImpl#getSourceFileType <em>Source File Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ConvertRequestImpl#getSourceFileName <em>Source File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ConvertRequestImpl#getOverwriteSourceFile <em>Overwrite Source File</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ConvertRequestImpl#getDestinationFileType <em>Destination File Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ConvertRequestImpl#getDestinationFileName <em>Destination File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ConvertRequestImpl#getControlFileName <em>Control File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ConvertRequestImpl#getTableMapName <em>Table Map Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ConvertRequestImpl#getTableMap <em>Table Map</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ConvertRequestImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ConvertRequestImpl#getSortRows <em>Sort Rows</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ConvertRequestImpl#getCsvSettings <em>Csv Settings</em>}</li>
 * </ul>
 */
public class ConvertRequestImpl extends AbstractZosRequestImpl implements ConvertRequest {
    /**
	 * The default value of the '{@link #getSourceFileType() <em>Source File Type</em>}' attribute.
	 * @see #getSourceFileType()
	 */
	protected static final ConvertSourceFileType SOURCE_FILE_TYPE_EDEFAULT = ConvertSourceFileType.NULL;

	/**
	 * The cached value of the '{@link #getSourceFileType() <em>Source File Type</em>}' attribute.
	 * @see #getSourceFileType()
	 */
	protected ConvertSourceFileType sourceFileType = SOURCE_FILE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceFileName() <em>Source File Name</em>}' attribute.
	 * @see #getSourceFileName()
	 */
	protected static final String SOURCE_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceFileName() <em>Source File Name</em>}' attribute.
	 * @see #getSourceFileName()
	 */
	protected String sourceFileName = SOURCE_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getOverwriteSourceFile() <em>Overwrite Source File</em>}' attribute.
	 * @see #getOverwriteSourceFile()
	 */
	protected static final YesNoChoice OVERWRITE_SOURCE_FILE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getOverwriteSourceFile() <em>Overwrite Source File</em>}' attribute.
	 * @see #getOverwriteSourceFile()
	 */
	protected YesNoChoice overwriteSourceFile = OVERWRITE_SOURCE_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationFileType() <em>Destination File Type</em>}' attribute.
	 * @see #getDestinationFileType()
	 */
	protected static final ConvertDestinationFileType DESTINATION_FILE_TYPE_EDEFAULT = ConvertDestinationFileType.NULL;

	/**
	 * The cached value of the '{@link #getDestinationFileType() <em>Destination File Type</em>}' attribute.
	 * @see #getDestinationFileType()
	 */
	protected ConvertDestinationFileType destinationFileType = DESTINATION_FILE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationFileName() <em>Destination File Name</em>}' attribute.
	 * @see #getDestinationFileName()
	 */
	protected static final String DESTINATION_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestinationFileName() <em>Destination File Name</em>}' attribute.
	 * @see #getDestinationFileName()
	 */
	protected String destinationFileName = DESTINATION_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getControlFileName() <em>Control File Name</em>}' attribute.
	 * @see #getControlFileName()
	 */
	protected static final String CONTROL_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getControlFileName() <em>Control File Name</em>}' attribute.
	 * @see #getControlFileName()
	 */
	protected String controlFileName = CONTROL_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTableMapName() <em>Table Map Name</em>}' attribute.
	 * @see #getTableMapName()
	 */
	protected static final String TABLE_MAP_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableMapName() <em>Table Map Name</em>}' attribute.
	 * @see #getTableMapName()
	 */
	protected String tableMapName = TABLE_MAP_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTableMap() <em>Table Map</em>}' containment reference.
	 * @see #getTableMap()
	 */
	protected TableMap tableMap;

	/**
	 * The default value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}' attribute.
	 * @see #getDiscardRowLimit()
	 */
	protected static final int DISCARD_ROW_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}' attribute.
	 * @see #getDiscardRowLimit()
	 */
	protected int discardRowLimit = DISCARD_ROW_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getSortRows() <em>Sort Rows</em>}' attribute.
	 * @see #getSortRows()
	 */
	protected static final YesNoChoice SORT_ROWS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getSortRows() <em>Sort Rows</em>}' attribute.
	 * @see #getSortRows()
	 */
	protected YesNoChoice sortRows = SORT_ROWS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCsvSettings() <em>Csv Settings</em>}' containment reference.
	 * @see #getCsvSettings()
	 */
	protected CSVSettings csvSettings;

	/**
	 * Protected, so instances come from subclasses or code in this package; every field starts at
	 * the default declared above, and both contained objects start as null.
	 */
	protected ConvertRequestImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // EMF reflection uses this metaclass to resolve the feature IDs that the eGet, eSet,
        // eUnset and eIsSet switches below rely on.
        return ZosPackage.Literals.CONVERT_REQUEST;
    }

    @Override
    public ConvertSourceFileType getSourceFileType() {
        return sourceFileType;
    }

    @Override
    public void setSourceFileType(ConvertSourceFileType newSourceFileType) {
        ConvertSourceFileType oldSourceFileType = sourceFileType;
        // A null argument is replaced by the NULL literal, so the getter never returns null after
        // a set. For example, setSourceFileType(null) stores ConvertSourceFileType.NULL, and
        // eIsSet(9) then reports false.
        sourceFileType = newSourceFileType == null ? SOURCE_FILE_TYPE_EDEFAULT : newSourceFileType;
        // The notification is built only when adapters are listening. It carries the old and the
        // new value under ID 9, which must match case 9 in eGet, eSet, eUnset and eIsSet.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSourceFileType, sourceFileType));
    }

    @Override
    public String getSourceFileName() {
        return sourceFileName;
    }

    @Override
    public void setSourceFileName(String newSourceFileName) {
        String oldSourceFileName = sourceFileName;
        // Strings get no null substitution; null is also the default, so setting null makes
        // eIsSet(10) report false again.
        sourceFileName = newSourceFileName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSourceFileName, sourceFileName));
    }

    @Override
    public YesNoChoice getOverwriteSourceFile() {
        return overwriteSourceFile;
    }

    @Override
    public void setOverwriteSourceFile(YesNoChoice newOverwriteSourceFile) {
        YesNoChoice oldOverwriteSourceFile = overwriteSourceFile;
        // Same null-to-NULL substitution as the source file type, so eIsSet(11) is false both
        // after setSourceFile(null) and after the default NULL is stored.
        overwriteSourceFile = newOverwriteSourceFile == null ? OVERWRITE_SOURCE_FILE_EDEFAULT : newOverwriteSourceFile;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldOverwriteSourceFile, overwriteSourceFile));
    }

    @Override
    public ConvertDestinationFileType getDestinationFileType() {
        return destinationFileType;
    }

    @Override
    public void setDestinationFileType(ConvertDestinationFileType newDestinationFileType) {
        ConvertDestinationFileType oldDestinationFileType = destinationFileType;
        // Null becomes ConvertDestinationFileType.NULL, keeping eIsSet(12) consistent with the
        // default.
        destinationFileType = newDestinationFileType == null ? DESTINATION_FILE_TYPE_EDEFAULT : newDestinationFileType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDestinationFileType, destinationFileType));
    }

    @Override
    public String getDestinationFileName() {
        return destinationFileName;
    }

    @Override
    public void setDestinationFileName(String newDestinationFileName) {
        String oldDestinationFileName = destinationFileName;
        destinationFileName = newDestinationFileName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldDestinationFileName, destinationFileName));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldControlFileName, controlFileName));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldTableMapName, tableMapName));
    }

    @Override
    public TableMap getTableMap() {
        return tableMap;
    }

    /**
     * Swaps the field and queues a notification but does not touch the child's container link;
     * callers must already have run eInverseAdd or eInverseRemove, as setTableMap does. The
     * returned chain may be the one passed in, a new one, or null when no one is listening.
     */
    public NotificationChain basicSetTableMap(TableMap newTableMap, NotificationChain msgs) {
        TableMap oldTableMap = tableMap;
        tableMap = newTableMap;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldTableMap, newTableMap);
            // With no chain yet, the notification itself becomes the chain head; otherwise it is
            // appended so that every event is dispatched in one batch.
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setTableMap(TableMap newTableMap) {
        // Compared by identity. Setting the same object again skips all containment work but still
        // sends a SET notification whose old and new values are equal.
        if (newTableMap != tableMap) {
            NotificationChain msgs = null;
            // The old child is told it is leaving this container's feature 16. The negative offset
            // from EOPPOSITE_FEATURE_BASE is how EMF marks a container-side feature, not an
            // opposite reference.
            if (tableMap != null)
                msgs = ((InternalEObject)tableMap).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
            // Attaching the new child makes this object its container. In EMF this also detaches
            // the child from any container it had before, and those events join the same chain.
            if (newTableMap != null)
                msgs = ((InternalEObject)newTableMap).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
            msgs = basicSetTableMap(newTableMap, msgs);
            // Dispatch happens only after the field and both container links are updated, so
            // listeners never see a half-moved child.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, newTableMap, newTableMap));
    }

    @Override
    public int getDiscardRowLimit() {
        return discardRowLimit;
    }

    @Override
    public void setDiscardRowLimit(int newDiscardRowLimit) {
        int oldDiscardRowLimit = discardRowLimit;
        // No range check is made, and negative values are stored as given. Because the default is
        // 0, an explicit setDiscardRowLimit(0) still leaves eIsSet(17) false.
        discardRowLimit = newDiscardRowLimit;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldDiscardRowLimit, discardRowLimit));
    }

    @Override
    public YesNoChoice getSortRows() {
        return sortRows;
    }

    @Override
    public void setSortRows(YesNoChoice newSortRows) {
        YesNoChoice oldSortRows = sortRows;
        // Null becomes YesNoChoice.NULL, the same rule the other enum attributes follow.
        sortRows = newSortRows == null ? SORT_ROWS_EDEFAULT : newSortRows;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSortRows, sortRows));
    }

    @Override
    public CSVSettings getCsvSettings() {
        return csvSettings;
    }

    /**
     * Same contract as basicSetTableMap but for feature 19: it changes only the field and the
     * chain, never the container link.
     */
    public NotificationChain basicSetCsvSettings(CSVSettings newCsvSettings, NotificationChain msgs) {
        CSVSettings oldCsvSettings = csvSettings;
        csvSettings = newCsvSettings;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldCsvSettings, newCsvSettings);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setCsvSettings(CSVSettings newCsvSettings) {
        // Identity comparison again; re-setting the same CSV settings object sends an
        // old-equals-new notification and moves nothing.
        if (newCsvSettings != csvSettings) {
            NotificationChain msgs = null;
            // Detaches the previous CSV settings from container feature 19 before the new ones are
            // attached.
            if (csvSettings != null)
                msgs = ((InternalEObject)csvSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
            if (newCsvSettings != null)
                msgs = ((InternalEObject)newCsvSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
            msgs = basicSetCsvSettings(newCsvSettings, msgs);
            // All events gathered from the remove, add and field change are sent together here.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, newCsvSettings, newCsvSettings));
    }

    /**
     * Runs when a contained child leaves this object from the other end, for example when it is
     * moved into another container. Only the field is cleared, through the basicSet methods,
     * because the child is already updating its own container link. IDs other than 16 and 19 go to
     * the superclass.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 16:
                return basicSetTableMap(null, msgs);
            case 19:
                return basicSetCsvSettings(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Returns the typed value for IDs 9 to 19; the int for 17 is boxed into an Integer. The
     * resolve and coreType flags are not used for these features and go only to the superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 9:
                return getSourceFileType();
            case 10:
                return getSourceFileName();
            case 11:
                return getOverwriteSourceFile();
            case 12:
                return getDestinationFileType();
            case 13:
                return getDestinationFileName();
            case 14:
                return getControlFileName();
            case 15:
                return getTableMapName();
            case 16:
                return getTableMap();
            case 17:
                return getDiscardRowLimit();
            case 18:
                return getSortRows();
            case 19:
                return getCsvSettings();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Each value is cast to the feature's type, so a value of the wrong type throws
     * ClassCastException. For 17, a null value throws NullPointerException when the Integer is
     * unboxed. Enum features given null end up at their NULL literal through the setters.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 9:
                setSourceFileType((ConvertSourceFileType)newValue);
                return;
            case 10:
                setSourceFileName((String)newValue);
                return;
            case 11:
                setOverwriteSourceFile((YesNoChoice)newValue);
                return;
            case 12:
                setDestinationFileType((ConvertDestinationFileType)newValue);
                return;
            case 13:
                setDestinationFileName((String)newValue);
                return;
            case 14:
                setControlFileName((String)newValue);
                return;
            case 15:
                setTableMapName((String)newValue);
                return;
            case 16:
                setTableMap((TableMap)newValue);
                return;
            case 17:
                // The Integer is unboxed for the int setter, so only non-null Integer values are
                // accepted here.
                setDiscardRowLimit((Integer)newValue);
                return;
            case 18:
                setSortRows((YesNoChoice)newValue);
                return;
            case 19:
                setCsvSettings((CSVSettings)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resets go through the public setters, so they still send notifications, and for 16 and 19
     * passing null detaches the contained child through eInverseRemove.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 9:
                setSourceFileType(SOURCE_FILE_TYPE_EDEFAULT);
                return;
            case 10:
                setSourceFileName(SOURCE_FILE_NAME_EDEFAULT);
                return;
            case 11:
                setOverwriteSourceFile(OVERWRITE_SOURCE_FILE_EDEFAULT);
                return;
            case 12:
                setDestinationFileType(DESTINATION_FILE_TYPE_EDEFAULT);
                return;
            case 13:
                setDestinationFileName(DESTINATION_FILE_NAME_EDEFAULT);
                return;
            case 14:
                setControlFileName(CONTROL_FILE_NAME_EDEFAULT);
                return;
            case 15:
                setTableMapName(TABLE_MAP_NAME_EDEFAULT);
                return;
            case 16:
                // The cast picks the TableMap overload of the setter; null removes the current
                // table map from this container.
                setTableMap((TableMap)null);
                return;
            case 17:
                setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
                return;
            case 18:
                setSortRows(SORT_ROWS_EDEFAULT);
                return;
            case 19:
                setCsvSettings((CSVSettings)null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set when its value differs from its default. Enums are compared by
     * identity against their NULL literal, strings against a null default, the limit against 0,
     * and the two contained objects count as set whenever they are non-null.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 9:
                return sourceFileType != SOURCE_FILE_TYPE_EDEFAULT;
            case 10:
                // Since SOURCE_FILE_NAME_EDEFAULT is null, only the left branch runs, and it
                // reduces to sourceFileName != null. An empty string therefore counts as set.
                return SOURCE_FILE_NAME_EDEFAULT == null ? sourceFileName != null : !SOURCE_FILE_NAME_EDEFAULT.equals(sourceFileName);
            case 11:
                return overwriteSourceFile != OVERWRITE_SOURCE_FILE_EDEFAULT;
            case 12:
                return destinationFileType != DESTINATION_FILE_TYPE_EDEFAULT;
            case 13:
                return DESTINATION_FILE_NAME_EDEFAULT == null ? destinationFileName != null : !DESTINATION_FILE_NAME_EDEFAULT.equals(destinationFileName);
            case 14:
                return CONTROL_FILE_NAME_EDEFAULT == null ? controlFileName != null : !CONTROL_FILE_NAME_EDEFAULT.equals(controlFileName);
            case 15:
                return TABLE_MAP_NAME_EDEFAULT == null ? tableMapName != null : !TABLE_MAP_NAME_EDEFAULT.equals(tableMapName);
            case 16:
                return tableMap != null;
            case 17:
                // An explicit limit of 0 cannot be told apart from an unset one; any other value,
                // including a negative one, reports true.
                return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
            case 18:
                return sortRows != SORT_ROWS_EDEFAULT;
            case 19:
                return csvSettings != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Lists only the attributes and leaves out the two contained objects. With nothing set, it
     * appends text such as "sourceFileName: null" and "discardRowLimit: 0" after the superclass
     * text.
     */
    @Override
    public String toString() {
        // A proxy has not been resolved, so its attribute fields hold nothing meaningful and only
        // the superclass form, which includes the proxy URI, is returned.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (sourceFileType: ");
        result.append(sourceFileType);
        result.append(", sourceFileName: ");
        result.append(sourceFileName);
        result.append(", overwriteSourceFile: ");
        result.append(overwriteSourceFile);
        result.append(", destinationFileType: ");
        result.append(destinationFileType);
        result.append(", destinationFileName: ");
        result.append(destinationFileName);
        result.append(", controlFileName: ");
        result.append(controlFileName);
        result.append(", tableMapName: ");
        result.append(tableMapName);
        result.append(", discardRowLimit: ");
        result.append(discardRowLimit);
        result.append(", sortRows: ");
        result.append(sortRows);
        result.append(')');
        return result.toString();
    }

} // ConvertRequestImpl
