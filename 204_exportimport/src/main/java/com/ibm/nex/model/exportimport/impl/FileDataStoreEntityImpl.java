/*
 * Implements an EMF model object for a file-based data store that adds compression settings, a
 * path, a server and three typed lists on top of the inherited data-store attributes. The three
 * lists (entity compression, data stores, extension) are not stored on their own: each is a
 * filtered view over the single `group` feature map, so entries of all three share one ordered
 * sequence. Four attributes are unsettable and keep a separate "was set" flag, so setting a value
 * equal to its default still counts as set. The reflective `eGet`, `eSet`, `eUnset` and `eIsSet`
 * switch on feature IDs and fall back to the superclass for inherited ones.
 */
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

    /**
     * Protected, so only subclasses and code in this package can call it; every field starts at
     * its default and every "was set" flag starts false.
     */
    protected FileDataStoreEntityImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The reflective methods resolve feature IDs such as `FILE_DATA_STORE_ENTITY__PATH`
        // against this metaclass, so it must be the file data store class, not the inherited one.
        return ExportimportPackage.Literals.FILE_DATA_STORE_ENTITY;
    }

    @Override
    public FeatureMap getGroup() {
        // The map is created lazily on first access and then reused, so every typed list view and
        // every reflective call works on the same instance; `eIsSet` reads the field directly to
        // avoid creating it just to test emptiness.
        if (group == null) {
            group = new BasicFeatureMap(this, ExportimportPackage.FILE_DATA_STORE_ENTITY__GROUP);
        }
        return group;
    }

    @Override
    public EList<MapType> getEntityCompression() {
        // Returns a live view of only the `group` entries whose feature is entity compression, so
        // adding here inserts an entry into `group` and clearing `group` empties this list too.
        return getGroup().list(
                ExportimportPackage.Literals.FILE_DATA_STORE_ENTITY__ENTITY_COMPRESSION);
    }

    @Override
    public EList<DataStoreEntity> getDataStores() {
        // Same shared-map view as the other lists: data store entries sit in `group` alongside
        // entity compression and extension entries, in one combined order.
        return getGroup().list(
                ExportimportPackage.Literals.FILE_DATA_STORE_ENTITY__DATA_STORES);
    }

    @Override
    public EList<OverrideGroupType> getExtension() {
        // Extension entries also live in `group`, so `eUnset` on the group feature removes them
        // along with the other two lists.
        return getGroup().list(
                ExportimportPackage.Literals.FILE_DATA_STORE_ENTITY__EXTENSION);
    }

    @Override
    public boolean isCompressFile() {
        return compressFile;
    }

    @Override
    public void setCompressFile(boolean newCompressFile) {
        // The old value and the old set flag are captured before overwriting so the notification
        // can report both. For example, `setCompressFile(false)` on a new object leaves the value
        // at false, yet the flag becomes true, `eIsSet` reports true and `toString` prints "false"
        // instead of "<unset>".
        boolean oldCompressFile = compressFile;
        compressFile = newCompressFile;
        boolean oldCompressFileESet = compressFileESet;
        compressFileESet = true;
        // The last argument tells listeners whether the set state changed: true only on the first
        // set after construction or after an unset.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ExportimportPackage.FILE_DATA_STORE_ENTITY__COMPRESS_FILE,
                    oldCompressFile, compressFile, !oldCompressFileESet));
    }

    @Override
    public void unsetCompressFile() {
        // Both the value and the flag are captured first, because the notification reports the
        // previous value and whether the attribute had been set before this call.
        boolean oldCompressFile = compressFile;
        boolean oldCompressFileESet = compressFileESet;
        compressFile = COMPRESS_FILE_EDEFAULT;
        compressFileESet = false;
        // The event is UNSET rather than SET, and its new value is always the default; the last
        // argument is true only if the attribute had actually been set.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.UNSET,
                    ExportimportPackage.FILE_DATA_STORE_ENTITY__COMPRESS_FILE,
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

    @Override
    public void setCompressionType(CompressionTypeType newCompressionType) {
        CompressionTypeType oldCompressionType = compressionType;
        // A null argument is stored as the default literal `CompressionTypeType.NULL`, so the
        // field is never null. For example, `setCompressionType(null)` on a new object keeps the
        // value at `NULL` but flips the flag to true, so `isSetCompressionType()` then returns
        // true even though the value matches the default.
        compressionType = newCompressionType == null ? COMPRESSION_TYPE_EDEFAULT
                : newCompressionType;
        boolean oldCompressionTypeESet = compressionTypeESet;
        compressionTypeESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ExportimportPackage.FILE_DATA_STORE_ENTITY__COMPRESSION_TYPE,
                    oldCompressionType, compressionType,
                    !oldCompressionTypeESet));
    }

    @Override
    public void unsetCompressionType() {
        CompressionTypeType oldCompressionType = compressionType;
        boolean oldCompressionTypeESet = compressionTypeESet;
        // Restores the default literal and clears the flag, which makes `eIsSet` and `toString`
        // treat the attribute as never assigned.
        compressionType = COMPRESSION_TYPE_EDEFAULT;
        compressionTypeESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.UNSET,
                    ExportimportPackage.FILE_DATA_STORE_ENTITY__COMPRESSION_TYPE,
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

    @Override
    public void setDefaultThresholdValue(int newDefaultThresholdValue) {
        // Any int is accepted, including zero and negatives; a call with 0 on a new object keeps
        // the value at the default 0 but still marks it set.
        int oldDefaultThresholdValue = defaultThresholdValue;
        defaultThresholdValue = newDefaultThresholdValue;
        boolean oldDefaultThresholdValueESet = defaultThresholdValueESet;
        defaultThresholdValueESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    ExportimportPackage.FILE_DATA_STORE_ENTITY__DEFAULT_THRESHOLD_VALUE,
                    oldDefaultThresholdValue, defaultThresholdValue,
                    !oldDefaultThresholdValueESet));
    }

    @Override
    public void unsetDefaultThresholdValue() {
        // Resets to the default 0 and clears the flag; the UNSET notification carries the previous
        // value so listeners can see what was dropped.
        int oldDefaultThresholdValue = defaultThresholdValue;
        boolean oldDefaultThresholdValueESet = defaultThresholdValueESet;
        defaultThresholdValue = DEFAULT_THRESHOLD_VALUE_EDEFAULT;
        defaultThresholdValueESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.UNSET,
                    ExportimportPackage.FILE_DATA_STORE_ENTITY__DEFAULT_THRESHOLD_VALUE,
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
        // Works like the compress file setter: the flag, not the value, records whether the
        // attribute was assigned.
        boolean oldEnableActiveCompression = enableActiveCompression;
        enableActiveCompression = newEnableActiveCompression;
        boolean oldEnableActiveCompressionESet = enableActiveCompressionESet;
        enableActiveCompressionESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    ExportimportPackage.FILE_DATA_STORE_ENTITY__ENABLE_ACTIVE_COMPRESSION,
                    oldEnableActiveCompression, enableActiveCompression,
                    !oldEnableActiveCompressionESet));
    }

    @Override
    public void unsetEnableActiveCompression() {
        boolean oldEnableActiveCompression = enableActiveCompression;
        boolean oldEnableActiveCompressionESet = enableActiveCompressionESet;
        // After this call, `isSetEnableActiveCompression` is false and the getter returns false.
        enableActiveCompression = ENABLE_ACTIVE_COMPRESSION_EDEFAULT;
        enableActiveCompressionESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.UNSET,
                    ExportimportPackage.FILE_DATA_STORE_ENTITY__ENABLE_ACTIVE_COMPRESSION,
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

    @Override
    public void setPath(String newPath) {
        // Unlike the four flagged attributes, path has no set flag; whether it counts as set
        // depends only on the value being non-null, so setting it to null is the same as unsetting
        // it.
        String oldPath = path;
        path = newPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ExportimportPackage.FILE_DATA_STORE_ENTITY__PATH, oldPath,
                    path));
    }

    @Override
    public String getServer() {
        return server;
    }

    @Override
    public void setServer(String newServer) {
        // Server behaves like path: there is no flag and no unset method, and null means not set.
        String oldServer = server;
        server = newServer;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ExportimportPackage.FILE_DATA_STORE_ENTITY__SERVER,
                    oldServer, server));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        // Called while an object is being removed from one of these lists from the other side;
        // `basicRemove` takes the entry out of the list and adds any resulting notifications to
        // `msgs` instead of sending them. Features not listed here are passed up to the
        // superclass.
        switch (featureID) {
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__GROUP:
            return ((InternalEList<?>) getGroup()).basicRemove(otherEnd, msgs);
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__ENTITY_COMPRESSION:
            return ((InternalEList<?>) getEntityCompression()).basicRemove(
                    otherEnd, msgs);
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__DATA_STORES:
            return ((InternalEList<?>) getDataStores()).basicRemove(otherEnd,
                    msgs);
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__EXTENSION:
            return ((InternalEList<?>) getExtension()).basicRemove(otherEnd,
                    msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__GROUP:
            // With `coreType` true the caller gets the raw `FeatureMap`; otherwise it gets the
            // map's wrapper, the form used for ordinary reflective access.
            if (coreType)
                return getGroup();
            return ((FeatureMap.Internal) getGroup()).getWrapper();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__ENTITY_COMPRESSION:
            return getEntityCompression();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__DATA_STORES:
            return getDataStores();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__EXTENSION:
            return getExtension();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__COMPRESS_FILE:
            // Primitive results are autoboxed to `Boolean` or `Integer` so callers can treat every
            // feature as an `Object`.
            return isCompressFile();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__COMPRESSION_TYPE:
            return getCompressionType();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__DEFAULT_THRESHOLD_VALUE:
            return getDefaultThresholdValue();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__ENABLE_ACTIVE_COMPRESSION:
            return isEnableActiveCompression();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__PATH:
            return getPath();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__SERVER:
            return getServer();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // Each case routes through the typed setter, so reflective writes send the same
        // notifications and update the same set flags as direct calls.
        switch (featureID) {
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__GROUP:
            ((FeatureMap.Internal) getGroup()).set(newValue);
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__ENTITY_COMPRESSION:
            // A list feature is replaced, not merged: it is cleared, then the given collection is
            // added in its iteration order. Because the list is a view over `group`, this also
            // changes that feature's entries in the group map.
            getEntityCompression().clear();
            getEntityCompression().addAll((Collection<? extends MapType>) newValue);
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__DATA_STORES:
            getDataStores().clear();
            getDataStores().addAll(
                    (Collection<? extends DataStoreEntity>) newValue);
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__EXTENSION:
            getExtension().clear();
            getExtension().addAll(
                    (Collection<? extends OverrideGroupType>) newValue);
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__COMPRESS_FILE:
            // The value is cast and unboxed to the primitive parameter, so it must be a non-null
            // `Boolean`; the same holds for the `Integer` threshold case.
            setCompressFile((Boolean) newValue);
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__COMPRESSION_TYPE:
            setCompressionType((CompressionTypeType) newValue);
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__DEFAULT_THRESHOLD_VALUE:
            setDefaultThresholdValue((Integer) newValue);
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__ENABLE_ACTIVE_COMPRESSION:
            setEnableActiveCompression((Boolean) newValue);
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__PATH:
            setPath((String) newValue);
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__SERVER:
            setServer((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__GROUP:
            // Clearing the group map removes the entries of all three list views at once, while
            // the list cases below clear only their own feature's entries.
            getGroup().clear();
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__ENTITY_COMPRESSION:
            getEntityCompression().clear();
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__DATA_STORES:
            getDataStores().clear();
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__EXTENSION:
            getExtension().clear();
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__COMPRESS_FILE:
            unsetCompressFile();
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__COMPRESSION_TYPE:
            unsetCompressionType();
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__DEFAULT_THRESHOLD_VALUE:
            unsetDefaultThresholdValue();
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__ENABLE_ACTIVE_COMPRESSION:
            unsetEnableActiveCompression();
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__PATH:
            // Path and server have no unset method, so unsetting writes the default null, which
            // sends a SET notification rather than an UNSET one.
            setPath(PATH_EDEFAULT);
            return;
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__SERVER:
            setServer(SERVER_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__GROUP:
            // The field is tested directly so that asking about an unused group does not create an
            // empty map; the three list cases below call their getters and so create the map when
            // it is null.
            return group != null && !group.isEmpty();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__ENTITY_COMPRESSION:
            return !getEntityCompression().isEmpty();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__DATA_STORES:
            return !getDataStores().isEmpty();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__EXTENSION:
            return !getExtension().isEmpty();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__COMPRESS_FILE:
            // The four flagged attributes report the flag, not a comparison with the default, so a
            // value explicitly set to its default still counts as set.
            return isSetCompressFile();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__COMPRESSION_TYPE:
            return isSetCompressionType();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__DEFAULT_THRESHOLD_VALUE:
            return isSetDefaultThresholdValue();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__ENABLE_ACTIVE_COMPRESSION:
            return isSetEnableActiveCompression();
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__PATH:
            // The default is null, so this reduces to `path != null`; for example, after
            // `setPath("x")` and then `eUnset`, the path is null and this returns false.
            return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT
                    .equals(path);
        case ExportimportPackage.FILE_DATA_STORE_ENTITY__SERVER:
            return SERVER_EDEFAULT == null ? server != null : !SERVER_EDEFAULT
                    .equals(server);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy has no loaded state, so only the superclass text is returned.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (group: ");
        result.append(group);
        result.append(", compressFile: ");
        // Flagged attributes print "<unset>" until assigned, so the output tells an explicit
        // default apart from one never set; path and server print their raw value, including
        // "null".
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
