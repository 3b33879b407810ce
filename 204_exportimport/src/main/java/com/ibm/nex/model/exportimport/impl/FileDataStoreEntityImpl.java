package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.CompressionTypeType;
import com.ibm.nex.model.exportimport.DataStoreEntity;
import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.FileDataStoreEntity;
import com.ibm.nex.model.exportimport.MapType;
import com.ibm.nex.model.exportimport.OverrideGroupType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>File Data Store Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.FileDataStoreEntityImpl#getGroup <em>Group</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.FileDataStoreEntityImpl#getEntityCompression <em>Entity Compression</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.FileDataStoreEntityImpl#getDataStores <em>Data Stores</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.FileDataStoreEntityImpl#getExtension <em>Extension</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.FileDataStoreEntityImpl#isCompressFile <em>Compress File</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.FileDataStoreEntityImpl#getCompressionType <em>Compression Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.FileDataStoreEntityImpl#getDefaultThresholdValue <em>Default Threshold Value</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.FileDataStoreEntityImpl#isEnableActiveCompression <em>Enable Active Compression</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.FileDataStoreEntityImpl#getPath <em>Path</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.FileDataStoreEntityImpl#getServer <em>Server</em>}</li>
 * </ul>
 */
public class FileDataStoreEntityImpl extends DataStoreCommonEntityImpl implements
        FileDataStoreEntity {
    /**
     * The cached value of the '{@link #getGroup() <em>Group</em>}' attribute list.
     * @see #getGroup()
     */
    protected FeatureMap group;

    /**
     * The default value of the '{@link #isCompressFile() <em>Compress File</em>}' attribute.
     * @see #isCompressFile()
     */
    protected static final boolean COMPRESS_FILE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isCompressFile() <em>Compress File</em>}' attribute.
     * @see #isCompressFile()
     */
    protected boolean compressFile = COMPRESS_FILE_EDEFAULT;

    /**
     * This is true if the Compress File attribute has been set.
     */
    protected boolean compressFileESet;

    /**
     * The default value of the '{@link #getCompressionType() <em>Compression Type</em>}' attribute.
     * @see #getCompressionType()
     */
    protected static final CompressionTypeType COMPRESSION_TYPE_EDEFAULT = CompressionTypeType.NULL;

    /**
     * The cached value of the '{@link #getCompressionType() <em>Compression Type</em>}' attribute.
     * @see #getCompressionType()
     */
    protected CompressionTypeType compressionType = COMPRESSION_TYPE_EDEFAULT;

    /**
     * This is true if the Compression Type attribute has been set.
     */
    protected boolean compressionTypeESet;

    /**
     * The default value of the '{@link #getDefaultThresholdValue() <em>Default Threshold Value</em>}' attribute.
     * @see #getDefaultThresholdValue()
     */
    protected static final int DEFAULT_THRESHOLD_VALUE_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getDefaultThresholdValue() <em>Default Threshold Value</em>}' attribute.
     * @see #getDefaultThresholdValue()
     */
    protected int defaultThresholdValue = DEFAULT_THRESHOLD_VALUE_EDEFAULT;

    /**
     * This is true if the Default Threshold Value attribute has been set.
     */
    protected boolean defaultThresholdValueESet;

    /**
     * The default value of the '{@link #isEnableActiveCompression() <em>Enable Active Compression</em>}' attribute.
     * @see #isEnableActiveCompression()
     */
    protected static final boolean ENABLE_ACTIVE_COMPRESSION_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isEnableActiveCompression() <em>Enable Active Compression</em>}' attribute.
     * @see #isEnableActiveCompression()
     */
    protected boolean enableActiveCompression = ENABLE_ACTIVE_COMPRESSION_EDEFAULT;

    /**
     * This is true if the Enable Active Compression attribute has been set.
     */
    protected boolean enableActiveCompressionESet;

    /**
     * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
     * @see #getPath()
     */
    protected static final String PATH_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
     * @see #getPath()
     */
    protected String path = PATH_EDEFAULT;

    /**
     * The default value of the '{@link #getServer() <em>Server</em>}' attribute.
     * @see #getServer()
     */
    protected static final String SERVER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getServer() <em>Server</em>}' attribute.
     * @see #getServer()
     */
    protected String server = SERVER_EDEFAULT;

    protected FileDataStoreEntityImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ExportimportPackage.Literals.FILE_DATA_STORE_ENTITY;
    }

    /**
     * Creates the feature map on first use with feature ID 11, so entity compression, data stores
     * and extension share one ordered list. Until then the group field stays null, which is why
     * eIsSet checks for null before asking whether it is empty.
     */
    @Override
    public FeatureMap getGroup() {
        if (group == null) {
            group = new BasicFeatureMap(this, 11);
        }
        return group;
    }

    @Override
    public EList<MapType> getEntityCompression() {
        // A live view filtered from the group map, not a separate list. Adding to it inserts an
        // entry into the group, and clearing it removes only the entries of this feature.
        return getGroup().list(
                ExportimportPackage.Literals.FILE_DATA_STORE_ENTITY__ENTITY_COMPRESSION);
    }

    @Override
    public EList<DataStoreEntity> getDataStores() {
        return getGroup().list(
                ExportimportPackage.Literals.FILE_DATA_STORE_ENTITY__DATA_STORES);
    }

    @Override
    public EList<OverrideGroupType> getExtension() {
        return getGroup().list(
                ExportimportPackage.Literals.FILE_DATA_STORE_ENTITY__EXTENSION);
    }

    @Override
    public boolean isCompressFile() {
        return compressFile;
    }

    /**
     * Records the value and marks it as set even when the new value equals the default. Passing
     * false still makes isSetCompressFile return true; only unsetCompressFile clears the flag.
     */
    @Override
    public void setCompressFile(boolean newCompressFile) {
        boolean oldCompressFile = compressFile;
        compressFile = newCompressFile;
        boolean oldCompressFileESet = compressFileESet;
        compressFileESet = true;
        // The last argument is true only on the first set, so listeners can tell that the value
        // went from unset to set even when old and new values are equal.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    15,
                    oldCompressFile, compressFile, !oldCompressFileESet));
    }

    @Override
    public void unsetCompressFile() {
        boolean oldCompressFile = compressFile;
        boolean oldCompressFileESet = compressFileESet;
        compressFile = COMPRESS_FILE_EDEFAULT;
        compressFileESet = false;
        // The flag passed is the old set state. Unsetting a value that was never set still
        // notifies, with wasSet false.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.UNSET,
                    15,
                    oldCompressFile, COMPRESS_FILE_EDEFAULT,
                    oldCompressFileESet));
    }

    @Override
    public boolean isSetCompressFile() {
        return compressFileESet;
    }

    @Override
    public CompressionTypeType getCompressionType() {
        return compressionType;
    }

    /**
     * A null argument is stored as CompressionTypeType.NULL, so getCompressionType never returns
     * null. The set flag still becomes true.
     */
    @Override
    public void setCompressionType(CompressionTypeType newCompressionType) {
        CompressionTypeType oldCompressionType = compressionType;
        compressionType = newCompressionType == null ? COMPRESSION_TYPE_EDEFAULT
                : newCompressionType;
        boolean oldCompressionTypeESet = compressionTypeESet;
        compressionTypeESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    16,
                    oldCompressionType, compressionType,
                    !oldCompressionTypeESet));
    }

    @Override
    public void unsetCompressionType() {
        CompressionTypeType oldCompressionType = compressionType;
        boolean oldCompressionTypeESet = compressionTypeESet;
        compressionType = COMPRESSION_TYPE_EDEFAULT;
        compressionTypeESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.UNSET,
                    16,
                    oldCompressionType, COMPRESSION_TYPE_EDEFAULT,
                    oldCompressionTypeESet));
    }

    @Override
    public boolean isSetCompressionType() {
        return compressionTypeESet;
    }

    @Override
    public int getDefaultThresholdValue() {
        return defaultThresholdValue;
    }

    /**
     * Any int is accepted, negatives included. Setting 0 is not the same as unsetting:
     * isSetDefaultThresholdValue reports true afterwards.
     */
    @Override
    public void setDefaultThresholdValue(int newDefaultThresholdValue) {
        int oldDefaultThresholdValue = defaultThresholdValue;
        defaultThresholdValue = newDefaultThresholdValue;
        boolean oldDefaultThresholdValueESet = defaultThresholdValueESet;
        defaultThresholdValueESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    17,
                    oldDefaultThresholdValue, defaultThresholdValue,
                    !oldDefaultThresholdValueESet));
    }

    @Override
    public void unsetDefaultThresholdValue() {
        int oldDefaultThresholdValue = defaultThresholdValue;
        boolean oldDefaultThresholdValueESet = defaultThresholdValueESet;
        defaultThresholdValue = DEFAULT_THRESHOLD_VALUE_EDEFAULT;
        defaultThresholdValueESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.UNSET,
                    17,
                    oldDefaultThresholdValue,
                    DEFAULT_THRESHOLD_VALUE_EDEFAULT,
                    oldDefaultThresholdValueESet));
    }

    @Override
    public boolean isSetDefaultThresholdValue() {
        return defaultThresholdValueESet;
    }

    @Override
    public boolean isEnableActiveCompression() {
        return enableActiveCompression;
    }

    @Override
    public void setEnableActiveCompression(boolean newEnableActiveCompression) {
        boolean oldEnableActiveCompression = enableActiveCompression;
        enableActiveCompression = newEnableActiveCompression;
        boolean oldEnableActiveCompressionESet = enableActiveCompressionESet;
        enableActiveCompressionESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    18,
                    oldEnableActiveCompression, enableActiveCompression,
                    !oldEnableActiveCompressionESet));
    }

    @Override
    public void unsetEnableActiveCompression() {
        boolean oldEnableActiveCompression = enableActiveCompression;
        boolean oldEnableActiveCompressionESet = enableActiveCompressionESet;
        enableActiveCompression = ENABLE_ACTIVE_COMPRESSION_EDEFAULT;
        enableActiveCompressionESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.UNSET,
                    18,
                    oldEnableActiveCompression,
                    ENABLE_ACTIVE_COMPRESSION_EDEFAULT,
                    oldEnableActiveCompressionESet));
    }

    @Override
    public boolean isSetEnableActiveCompression() {
        return enableActiveCompressionESet;
    }

    @Override
    public String getPath() {
        return path;
    }

    /**
     * Path has no set flag, so null is treated as unset. Setting it to null is how eUnset clears
     * it, and eIsSet then reports false.
     */
    @Override
    public void setPath(String newPath) {
        String oldPath = path;
        path = newPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    19, oldPath,
                    path));
    }

    @Override
    public String getServer() {
        return server;
    }

    /**
     * Like path, the server value counts as set only while it is non-null.
     */
    @Override
    public void setServer(String newServer) {
        String oldServer = server;
        server = newServer;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    20,
                    oldServer, server));
    }

    /**
     * Feature IDs 11 to 14 are the group and its three derived lists. Removal goes through the
     * list so the group map and the view stay consistent. Any other ID is handled by the
     * superclass.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 11:
            return ((InternalEList<?>) getGroup()).basicRemove(otherEnd, msgs);
        case 12:
            return ((InternalEList<?>) getEntityCompression()).basicRemove(
                    otherEnd, msgs);
        case 13:
            return ((InternalEList<?>) getDataStores()).basicRemove(otherEnd,
                    msgs);
        case 14:
            return ((InternalEList<?>) getExtension()).basicRemove(otherEnd,
                    msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * The numeric IDs must match the feature order declared in ExportimportPackage, because the
     * setters send the same numbers in their notifications. Shifting one here without the others
     * breaks reflective access.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 11:
            // Callers asking for the core type get the raw FeatureMap. Others get its wrapper
            // view.
            if (coreType)
                return getGroup();
            return ((FeatureMap.Internal) getGroup()).getWrapper();
        case 12:
            return getEntityCompression();
        case 13:
            return getDataStores();
        case 14:
            return getExtension();
        case 15:
            return isCompressFile();
        case 16:
            return getCompressionType();
        case 17:
            return getDefaultThresholdValue();
        case 18:
            return isEnableActiveCompression();
        case 19:
            return getPath();
        case 20:
            return getServer();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * List features are replaced wholesale: the view is cleared and then refilled from the given
     * collection. A null value or a non-collection value fails the cast, and by then the list has
     * already been emptied.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 11:
            ((FeatureMap.Internal) getGroup()).set(newValue);
            return;
        case 12:
            getEntityCompression().clear();
            getEntityCompression().addAll((Collection<? extends MapType>) newValue);
            return;
        case 13:
            getDataStores().clear();
            getDataStores().addAll(
                    (Collection<? extends DataStoreEntity>) newValue);
            return;
        case 14:
            getExtension().clear();
            getExtension().addAll(
                    (Collection<? extends OverrideGroupType>) newValue);
            return;
        case 15:
            // Unboxing a null Boolean or Integer throws here. Use eUnset to restore the default
            // instead.
            setCompressFile((Boolean) newValue);
            return;
        case 16:
            setCompressionType((CompressionTypeType) newValue);
            return;
        case 17:
            setDefaultThresholdValue((Integer) newValue);
            return;
        case 18:
            setEnableActiveCompression((Boolean) newValue);
            return;
        case 19:
            setPath((String) newValue);
            return;
        case 20:
            setServer((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Clearing the group also empties all three derived lists, since they are views onto it.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 11:
            getGroup().clear();
            return;
        case 12:
            getEntityCompression().clear();
            return;
        case 13:
            getDataStores().clear();
            return;
        case 14:
            getExtension().clear();
            return;
        case 15:
            unsetCompressFile();
            return;
        case 16:
            unsetCompressionType();
            return;
        case 17:
            unsetDefaultThresholdValue();
            return;
        case 18:
            unsetEnableActiveCompression();
            return;
        case 19:
            setPath(PATH_EDEFAULT);
            return;
        case 20:
            setServer(SERVER_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Boolean, enum and int features report their explicit set flag rather than comparing against
     * the default. A value explicitly set to its default therefore still counts as set.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 11:
            return group != null && !group.isEmpty();
        case 12:
            return !getEntityCompression().isEmpty();
        case 13:
            return !getDataStores().isEmpty();
        case 14:
            return !getExtension().isEmpty();
        case 15:
            return isSetCompressFile();
        case 16:
            return isSetCompressionType();
        case 17:
            return isSetDefaultThresholdValue();
        case 18:
            return isSetEnableActiveCompression();
        case 19:
            // The default is null, so this reduces to a non-null check.
            return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT
                    .equals(path);
        case 20:
            return SERVER_EDEFAULT == null ? server != null : !SERVER_EDEFAULT
                    .equals(server);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the base form, so unresolved attributes are not shown as if they
        // were real.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (group: ");
        result.append(group);
        result.append(", compressFile: ");
        // Shows "<unset>" instead of the default so output tells "never set" apart from
        // "explicitly set to false/0".
        if (compressFileESet)
            result.append(compressFile);
        else
            result.append("<unset>");
        result.append(", compressionType: ");
        if (compressionTypeESet)
            result.append(compressionType);
        else
            result.append("<unset>");
        result.append(", defaultThresholdValue: ");
        if (defaultThresholdValueESet)
            result.append(defaultThresholdValue);
        else
            result.append("<unset>");
        result.append(", enableActiveCompression: ");
        if (enableActiveCompressionESet)
            result.append(enableActiveCompression);
        else
            result.append("<unset>");
        result.append(", path: ");
        result.append(path);
        result.append(", server: ");
        result.append(server);
        result.append(')');
        return result.toString();
    }

} //FileDataStoreEntityImpl
