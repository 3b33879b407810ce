/*
 * Implements the root object of an EMF-modelled XML document. A lazily created feature map, mixed,
 * holds the document's top-level content, and the data store, file data store and folder elements
 * live as entries inside it rather than in fields of their own. Two lazily created
 * string-to-string maps hold namespace prefixes and schema locations. Typed getters and setters
 * read and replace entries in mixed. The reflective eGet, eSet, eUnset and eIsSet methods dispatch
 * on the package's feature IDs to those same accessors, and eInverseRemove clears an entry when
 * its contained object is taken away elsewhere.
 */
package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.DataStoreEntity;
import com.ibm.nex.model.exportimport.DocumentRoot;
import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.FileDataStoreEntity;
import com.ibm.nex.model.exportimport.FolderEntity;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DocumentRootImpl#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DocumentRootImpl#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DocumentRootImpl#getDataStore <em>Data Store</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DocumentRootImpl#getFileDataStore <em>File Data Store</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DocumentRootImpl#getFolder <em>Folder</em>}</li>
 * </ul>
 * </p>
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
    /**
     * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
     * @see #getMixed()
     */
    protected FeatureMap mixed;

    /**
     * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
     * @see #getXMLNSPrefixMap()
     */
    protected EMap<String, String> xMLNSPrefixMap;

    /**
     * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
     * @see #getXSISchemaLocation()
     */
    protected EMap<String, String> xSISchemaLocation;

    /**
     * Protected, so objects are built from this package or from subclasses; all three fields start
     * null and are created on first access.
     */
    protected DocumentRootImpl() {
        super();
    }

    /**
     * Gives EMF the document-root class, so the inherited reflective code looks up features by the
     * same IDs the switches below use.
     */
    protected EClass eStaticClass() {
        return ExportimportPackage.Literals.DOCUMENT_ROOT;
    }

    @Override
    public FeatureMap getMixed() {
        // Created once and kept, so every accessor in this class shares the one map; the owner and
        // feature ID let the map send change notifications as this object's mixed feature.
        if (mixed == null) {
            // 0: mixed feature ID
            mixed = new BasicFeatureMap(this, ExportimportPackage.DOCUMENT_ROOT__MIXED);
        }
        return mixed;
    }

    @Override
    public EMap<String, String> getXMLNSPrefixMap() {
        // Entries are EStringToStringMapEntryImpl objects, so the map is also an EMF list of
        // contained entries, which the casts to InternalEList and EStructuralFeature.Setting below
        // rely on.
        if (xMLNSPrefixMap == null) {
            // 1: XMLNS prefix map feature ID
            xMLNSPrefixMap = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, ExportimportPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
        }
        return xMLNSPrefixMap;
    }

    @Override
    public EMap<String, String> getXSISchemaLocation() {
        // Built like the prefix map but under its own feature ID, so the two maps keep separate
        // entries.
        if (xSISchemaLocation == null) {
            // 2: XSI schema location feature ID
            xSISchemaLocation = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, ExportimportPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
        }
        return xSISchemaLocation;
    }

    @Override
    public DataStoreEntity getDataStore() {
        // Looks up the data-store entry inside mixed; passing true resolves a proxy before the
        // cast. The result is null when mixed has no such entry. Calling this creates mixed if it
        // does not exist yet.
        return (DataStoreEntity)getMixed().get(ExportimportPackage.Literals.DOCUMENT_ROOT__DATA_STORE, true);
    }

    public NotificationChain basicSetDataStore(DataStoreEntity newDataStore, NotificationChain msgs) {
        // Adds through basicAdd, which collects the resulting events into msgs for the caller to
        // dispatch instead of sending them here; eInverseRemove passes null as the value.
        return ((FeatureMap.Internal)getMixed()).basicAdd(ExportimportPackage.Literals.DOCUMENT_ROOT__DATA_STORE, newDataStore, msgs);
    }

    /**
     * Uses the feature map's own set, which replaces any existing data-store entry and sends the
     * notification itself.
     */
    @Override
    public void setDataStore(DataStoreEntity newDataStore) {
        ((FeatureMap.Internal)getMixed()).set(ExportimportPackage.Literals.DOCUMENT_ROOT__DATA_STORE, newDataStore);
    }

    @Override
    public FileDataStoreEntity getFileDataStore() {
        // Same lookup as getDataStore, for the file-data-store feature; both share the one mixed
        // map, so setting one leaves the other in place.
        return (FileDataStoreEntity)getMixed().get(ExportimportPackage.Literals.DOCUMENT_ROOT__FILE_DATA_STORE, true);
    }

    public NotificationChain basicSetFileDataStore(FileDataStoreEntity newFileDataStore, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(ExportimportPackage.Literals.DOCUMENT_ROOT__FILE_DATA_STORE, newFileDataStore, msgs);
    }

    @Override
    public void setFileDataStore(FileDataStoreEntity newFileDataStore) {
        ((FeatureMap.Internal)getMixed()).set(ExportimportPackage.Literals.DOCUMENT_ROOT__FILE_DATA_STORE, newFileDataStore);
    }

    @Override
    public FolderEntity getFolder() {
        // Same lookup again, keyed by the folder feature; a value of another type stored under
        // that feature would fail the cast.
        return (FolderEntity)getMixed().get(ExportimportPackage.Literals.DOCUMENT_ROOT__FOLDER, true);
    }

    public NotificationChain basicSetFolder(FolderEntity newFolder, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(ExportimportPackage.Literals.DOCUMENT_ROOT__FOLDER, newFolder, msgs);
    }

    @Override
    public void setFolder(FolderEntity newFolder) {
        ((FeatureMap.Internal)getMixed()).set(ExportimportPackage.Literals.DOCUMENT_ROOT__FOLDER, newFolder);
    }

    /**
     * Called when a contained object leaves this one. For the three element features it clears the
     * entry by basic-setting null. For the mixed list and the two maps it removes the object from
     * the backing list. In every case events are added to msgs rather than sent.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ExportimportPackage.DOCUMENT_ROOT__MIXED: // mixed
                return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
            case ExportimportPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP: // XMLNS prefix map
                return ((InternalEList<?>)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
            case ExportimportPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION: // XSI schema location
                return ((InternalEList<?>)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
            case ExportimportPackage.DOCUMENT_ROOT__DATA_STORE: // data store
                return basicSetDataStore(null, msgs);
            case ExportimportPackage.DOCUMENT_ROOT__FILE_DATA_STORE: // file data store
                return basicSetFileDataStore(null, msgs);
            case ExportimportPackage.DOCUMENT_ROOT__FOLDER: // folder
                return basicSetFolder(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ExportimportPackage.DOCUMENT_ROOT__MIXED: // mixed
                // With coreType false the caller gets the FeatureMap wrapper view instead of the
                // raw map.
                if (coreType) return getMixed();
                return ((FeatureMap.Internal)getMixed()).getWrapper();
            case ExportimportPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP: // XMLNS prefix map
                // With coreType false the EMap is handed out as a java.util.Map view through
                // map().
                if (coreType) return getXMLNSPrefixMap();
                else return getXMLNSPrefixMap().map();
            case ExportimportPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION: // XSI schema location
                if (coreType) return getXSISchemaLocation();
                else return getXSISchemaLocation().map();
            case ExportimportPackage.DOCUMENT_ROOT__DATA_STORE: // data store
                return getDataStore();
            case ExportimportPackage.DOCUMENT_ROOT__FILE_DATA_STORE: // file data store
                return getFileDataStore();
            case ExportimportPackage.DOCUMENT_ROOT__FOLDER: // folder
                return getFolder();
        }
        // IDs not handled here fall through to the inherited handling.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            // The raw set replaces the map's whole content with the given value.
            case ExportimportPackage.DOCUMENT_ROOT__MIXED: // mixed
                ((FeatureMap.Internal)getMixed()).set(newValue);
                return;
            case ExportimportPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP: // XMLNS prefix map
                ((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
                return;
            case ExportimportPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION: // XSI schema location
                ((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
                return;
            case ExportimportPackage.DOCUMENT_ROOT__DATA_STORE: // data store
                // Casts without checking; a value of another type throws ClassCastException.
                setDataStore((DataStoreEntity)newValue);
                return;
            case ExportimportPackage.DOCUMENT_ROOT__FILE_DATA_STORE: // file data store
                setFileDataStore((FileDataStoreEntity)newValue);
                return;
            case ExportimportPackage.DOCUMENT_ROOT__FOLDER: // folder
                setFolder((FolderEntity)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ExportimportPackage.DOCUMENT_ROOT__MIXED: // mixed
                // Unsetting a list or map feature empties it but keeps the lazily created object.
                getMixed().clear();
                return;
            case ExportimportPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP: // XMLNS prefix map
                getXMLNSPrefixMap().clear();
                return;
            case ExportimportPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION: // XSI schema location
                getXSISchemaLocation().clear();
                return;
            case ExportimportPackage.DOCUMENT_ROOT__DATA_STORE: // data store
                // Unsetting an element feature sets it to null through the ordinary setter, so
                // listeners still get a notification.
                setDataStore((DataStoreEntity)null);
                return;
            case ExportimportPackage.DOCUMENT_ROOT__FILE_DATA_STORE: // file data store
                setFileDataStore((FileDataStoreEntity)null);
                return;
            case ExportimportPackage.DOCUMENT_ROOT__FOLDER: // folder
                setFolder((FolderEntity)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ExportimportPackage.DOCUMENT_ROOT__MIXED: // mixed
                // Reads the field directly so that a query does not create the map; null and empty
                // both count as unset.
                return mixed != null && !mixed.isEmpty();
            case ExportimportPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP: // XMLNS prefix map
                return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
            case ExportimportPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION: // XSI schema location
                return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
            case ExportimportPackage.DOCUMENT_ROOT__DATA_STORE: // data store
                // Unlike the map cases, this goes through getDataStore, which creates mixed if
                // needed; a missing or null entry counts as unset.
                return getDataStore() != null;
            case ExportimportPackage.DOCUMENT_ROOT__FILE_DATA_STORE: // file data store
                return getFileDataStore() != null;
            case ExportimportPackage.DOCUMENT_ROOT__FOLDER: // folder
                return getFolder() != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the inherited form and does not touch its features.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (mixed: ");
        // Prints null when mixed has never been accessed, because the field is read directly
        // rather than through getMixed.
        result.append(mixed);
        result.append(')');
        return result.toString();
    }

} //DocumentRootImpl
