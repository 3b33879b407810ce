package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.DocumentRoot;
import com.ibm.nex.model.lic.LicPackage;
import com.ibm.nex.model.lic.LicenseInfoType;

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
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Document Root</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.ibm.nex.model.lic.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.lic.impl.DocumentRootImpl#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.lic.impl.DocumentRootImpl#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.lic.impl.DocumentRootImpl#getLicenseInfoType <em>License Info Type</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot
{
    public static final String copyright = "\ufffd Copyright Acme Systems 2006, 2007"; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
     * @see #getMixed()
     * @generated
     * @ordered
     */
    protected FeatureMap mixed = null;

    /**
     * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix
     * Map</em>}' map.
     * @see #getXMLNSPrefixMap()
     * @generated
     * @ordered
     */
    protected EMap xMLNSPrefixMap = null;

    /**
     * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema
     * Location</em>}' map.
     * @see #getXSISchemaLocation()
     * @generated
     * @ordered
     */
    protected EMap xSISchemaLocation = null;

    protected DocumentRootImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return LicPackage.Literals.DOCUMENT_ROOT;
    }

    @Override
    public FeatureMap getMixed() {
        if (mixed == null) {
            mixed = new BasicFeatureMap(this, 0);
        }
        return mixed;
    }

    @Override
    public EMap getXMLNSPrefixMap() {
        if (xMLNSPrefixMap == null) {
            xMLNSPrefixMap = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
                    EStringToStringMapEntryImpl.class, this, 1);
        }
        return xMLNSPrefixMap;
    }

    @Override
    public EMap getXSISchemaLocation() {
        if (xSISchemaLocation == null) {
            xSISchemaLocation = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
                    EStringToStringMapEntryImpl.class, this,
                    2);
        }
        return xSISchemaLocation;
    }

    @Override
    public LicenseInfoType getLicenseInfoType() {
        return (LicenseInfoType) getMixed().get(
                LicPackage.Literals.DOCUMENT_ROOT__LICENSE_INFO_TYPE, true);
    }

    public NotificationChain basicSetLicenseInfoType(final LicenseInfoType newLicenseInfoType,
            NotificationChain msgs) {
        return ((FeatureMap.Internal) getMixed()).basicAdd(
                LicPackage.Literals.DOCUMENT_ROOT__LICENSE_INFO_TYPE, newLicenseInfoType, msgs);
    }

    @Override
    public void setLicenseInfoType(final LicenseInfoType newLicenseInfoType) {
        ((FeatureMap.Internal) getMixed()).set(
                LicPackage.Literals.DOCUMENT_ROOT__LICENSE_INFO_TYPE, newLicenseInfoType);
    }

    // Feature IDs: 0 mixed, 1 XMLNS prefix map, 2 XSI schema location, 3 license info type
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        case 0:
            return ((InternalEList) getMixed()).basicRemove(otherEnd, msgs);
        case 1:
            return ((InternalEList) getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
        case 2:
            return ((InternalEList) getXSISchemaLocation()).basicRemove(otherEnd, msgs);
        case 3:
            return basicSetLicenseInfoType(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case 0:
            if (coreType) {
                return getMixed();
            }
            return ((FeatureMap.Internal) getMixed()).getWrapper();
        case 1:
            if (coreType) {
                return getXMLNSPrefixMap();
            } else {
                return getXMLNSPrefixMap().map();
            }
        case 2:
            if (coreType) {
                return getXSISchemaLocation();
            } else {
                return getXSISchemaLocation().map();
            }
        case 3:
            return getLicenseInfoType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case 0:
            ((FeatureMap.Internal) getMixed()).set(newValue);
            return;
        case 1:
            ((EStructuralFeature.Setting) getXMLNSPrefixMap()).set(newValue);
            return;
        case 2:
            ((EStructuralFeature.Setting) getXSISchemaLocation()).set(newValue);
            return;
        case 3:
            setLicenseInfoType((LicenseInfoType) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case 0:
            getMixed().clear();
            return;
        case 1:
            getXMLNSPrefixMap().clear();
            return;
        case 2:
            getXSISchemaLocation().clear();
            return;
        case 3:
            setLicenseInfoType((LicenseInfoType) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 0:
            return mixed != null && !mixed.isEmpty();
        case 1:
            return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
        case 2:
            return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
        case 3:
            return getLicenseInfoType() != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (mixed: "); //$NON-NLS-1$
        result.append(mixed);
        result.append(')');
        return result.toString();
    }

} //DocumentRootImpl
