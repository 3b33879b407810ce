/*
 * Implements an EMF model object for a folder that adds a folder type and a parent id to the
 * inherited entity attributes. The folder type is unsettable: it defaults to `FolderType.ARTIFACT`
 * and keeps a separate flag showing whether it was assigned. The parent id has no flag and counts
 * as set only when non-null. Typed setters send change notifications, and the reflective `eGet`,
 * `eSet`, `eUnset` and `eIsSet` delegate to them, passing other feature IDs to the superclass.
 */
package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.FolderEntity;
import com.ibm.nex.model.exportimport.FolderType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Folder Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.FolderEntityImpl#getFolderType <em>Folder Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.FolderEntityImpl#getParentId <em>Parent Id</em>}</li>
 * </ul>
 */
public class FolderEntityImpl extends AbstractEntityImpl implements
        FolderEntity {
    /**
     * The default value of the '{@link #getFolderType() <em>Folder Type</em>}' attribute.
     * @see #getFolderType()
     */
    protected static final FolderType FOLDER_TYPE_EDEFAULT = FolderType.ARTIFACT;

    /**
     * The cached value of the '{@link #getFolderType() <em>Folder Type</em>}' attribute.
     * @see #getFolderType()
     */
    protected FolderType folderType = FOLDER_TYPE_EDEFAULT;

    /**
     * This is true if the Folder Type attribute has been set.
     */
    protected boolean folderTypeESet;

    /**
     * The default value of the '{@link #getParentId() <em>Parent Id</em>}' attribute.
     * @see #getParentId()
     */
    protected static final String PARENT_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getParentId() <em>Parent Id</em>}' attribute.
     * @see #getParentId()
     */
    protected String parentId = PARENT_ID_EDEFAULT;

    protected FolderEntityImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Feature IDs such as `FOLDER_ENTITY__PARENT_ID` are resolved against this metaclass by
        // the reflective methods.
        return ExportimportPackage.Literals.FOLDER_ENTITY;
    }

    @Override
    public FolderType getFolderType() {
        return folderType;
    }

    @Override
    public void setFolderType(FolderType newFolderType) {
        FolderType oldFolderType = folderType;
        // Null is stored as the default `ARTIFACT`, so the field is never null;
        // `setFolderType(null)` on a new object keeps `ARTIFACT` but makes `isSetFolderType()`
        // return true.
        folderType = newFolderType == null ? FOLDER_TYPE_EDEFAULT
                : newFolderType;
        boolean oldFolderTypeESet = folderTypeESet;
        folderTypeESet = true;
        // The last argument is true only when this call moves the attribute from unset to set.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ExportimportPackage.FOLDER_ENTITY__FOLDER_TYPE,
                    oldFolderType, folderType, !oldFolderTypeESet));
    }

    @Override
    public void unsetFolderType() {
        FolderType oldFolderType = folderType;
        boolean oldFolderTypeESet = folderTypeESet;
        // Restores `ARTIFACT` and clears the flag; the UNSET notification reports the previous
        // value and whether it had been set.
        folderType = FOLDER_TYPE_EDEFAULT;
        folderTypeESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    ExportimportPackage.FOLDER_ENTITY__FOLDER_TYPE,
                    oldFolderType, FOLDER_TYPE_EDEFAULT, oldFolderTypeESet));
    }

    @Override
    public boolean isSetFolderType() {
        return folderTypeESet;
    }

    @Override
    public String getParentId() {
        return parentId;
    }

    @Override
    public void setParentId(String newParentId) {
        String oldParentId = parentId;
        // There is no set flag, so storing null here is the same as unsetting the parent id.
        parentId = newParentId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ExportimportPackage.FOLDER_ENTITY__PARENT_ID, oldParentId,
                    parentId));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case ExportimportPackage.FOLDER_ENTITY__FOLDER_TYPE:
            return getFolderType();
        case ExportimportPackage.FOLDER_ENTITY__PARENT_ID:
            return getParentId();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case ExportimportPackage.FOLDER_ENTITY__FOLDER_TYPE:
            setFolderType((FolderType) newValue);
            return;
        case ExportimportPackage.FOLDER_ENTITY__PARENT_ID:
            setParentId((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case ExportimportPackage.FOLDER_ENTITY__FOLDER_TYPE:
            unsetFolderType();
            return;
        case ExportimportPackage.FOLDER_ENTITY__PARENT_ID:
            // Unsetting writes the null default through the setter, so listeners receive a SET
            // notification.
            setParentId(PARENT_ID_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case ExportimportPackage.FOLDER_ENTITY__FOLDER_TYPE:
            return isSetFolderType();
        case ExportimportPackage.FOLDER_ENTITY__PARENT_ID:
            // The default is null, so this is just `parentId != null`; folder type instead reports
            // its flag, so an explicit `ARTIFACT` counts as set.
            return PARENT_ID_EDEFAULT == null ? parentId != null
                    : !PARENT_ID_EDEFAULT.equals(parentId);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (folderType: ");
        // Prints "<unset>" until the folder type is assigned, even though the getter already
        // returns `ARTIFACT`.
        if (folderTypeESet)
            result.append(folderType);
        else
            result.append("<unset>");
        result.append(", parentId: ");
        result.append(parentId);
        result.append(')');
        return result.toString();
    }

} //FolderEntityImpl
