package com.ibm.nex.model.mds.impl;

import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsPackage;
import com.ibm.nex.model.mds.MdsSoaService;
import com.ibm.nex.model.mds.MdsTableSet;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Container</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.mds.impl.MdsContainerImpl#getMdsInstance <em>Mds Instance</em>}
 * </li>
 * <li>{@link com.ibm.nex.model.mds.impl.MdsContainerImpl#getTableSets <em>Table Sets</em>}</li>
 * <li>{@link com.ibm.nex.model.mds.impl.MdsContainerImpl#getSoaServices <em>Soa Services</em>}</li>
 * <li>{@link com.ibm.nex.model.mds.impl.MdsContainerImpl#getBaseDir <em>Base Dir</em>}</li>
 * <li>{@link com.ibm.nex.model.mds.impl.MdsContainerImpl#getMdsIid <em>Mds Iid</em>}</li>
 * <li>{@link com.ibm.nex.model.mds.impl.MdsContainerImpl#getUdi <em>Udi</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class MdsContainerImpl extends ENamedElementImpl implements
        MdsContainer {
    /**
     * The cached value of the '{@link #getTableSets() <em>Table Sets</em>}' containment reference
     * list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getTableSets()
     * @generated
     * @ordered
     */
    protected EList<MdsTableSet> tableSets;

    /**
     * The cached value of the '{@link #getSoaServices() <em>Soa Services</em>}' reference
     * list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getSoaServices()
     * @generated
     * @ordered
     */
    protected EList<MdsSoaService> soaServices;

    /**
     * The default value of the '{@link #getBaseDir() <em>Base Dir</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getBaseDir()
     * @generated
     * @ordered
     */
    protected static final String BASE_DIR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getBaseDir() <em>Base Dir</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getBaseDir()
     * @generated
     * @ordered
     */
    protected String baseDir = BASE_DIR_EDEFAULT;

    /**
     * The default value of the '{@link #getMdsIid() <em>Mds Iid</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getMdsIid()
     * @generated
     * @ordered
     */
    protected static final short MDS_IID_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getMdsIid() <em>Mds Iid</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getMdsIid()
     * @generated
     * @ordered
     */
    protected short mdsIid = MDS_IID_EDEFAULT;

    /**
     * The default value of the '{@link #getUdi() <em>Udi</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getUdi()
     * @generated
     * @ordered
     */
    protected static final int UDI_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getUdi() <em>Udi</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getUdi()
     * @generated
     * @ordered
     */
    protected int udi = UDI_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected MdsContainerImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return MdsPackage.Literals.MDS_CONTAINER;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MdsInstance getMdsInstance() {
        if (eContainerFeatureID() != MdsPackage.MDS_CONTAINER__MDS_INSTANCE)
            return null;
        return (MdsInstance) eContainer();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain basicSetMdsInstance(MdsInstance newMdsInstance,
            NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject) newMdsInstance,
                MdsPackage.MDS_CONTAINER__MDS_INSTANCE, msgs);
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setMdsInstance(MdsInstance newMdsInstance) {
        if (newMdsInstance != eInternalContainer()
                || (eContainerFeatureID() != MdsPackage.MDS_CONTAINER__MDS_INSTANCE && newMdsInstance != null)) {
            if (EcoreUtil.isAncestor(this, newMdsInstance))
                throw new IllegalArgumentException(
                        "Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newMdsInstance != null)
                msgs = ((InternalEObject) newMdsInstance).eInverseAdd(this,
                        MdsPackage.MDS_INSTANCE__CONTAINERS, MdsInstance.class,
                        msgs);
            msgs = basicSetMdsInstance(newMdsInstance, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    MdsPackage.MDS_CONTAINER__MDS_INSTANCE, newMdsInstance,
                    newMdsInstance));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public EList<MdsTableSet> getTableSets() {
        if (tableSets == null) {
            tableSets = new EObjectContainmentWithInverseEList<MdsTableSet>(
                    MdsTableSet.class, this,
                    MdsPackage.MDS_CONTAINER__TABLE_SETS,
                    MdsPackage.MDS_TABLE_SET__MDS_CONTAINER);
        }
        return tableSets;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public EList<MdsSoaService> getSoaServices() {
        if (soaServices == null) {
            soaServices = new EObjectWithInverseResolvingEList<MdsSoaService>(
                    MdsSoaService.class, this,
                    MdsPackage.MDS_CONTAINER__SOA_SERVICES,
                    MdsPackage.MDS_SOA_SERVICE__SERVICE_CONTAINER);
        }
        return soaServices;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getBaseDir() {
        return baseDir;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setBaseDir(String newBaseDir) {
        String oldBaseDir = baseDir;
        baseDir = newBaseDir;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    MdsPackage.MDS_CONTAINER__BASE_DIR, oldBaseDir, baseDir));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public short getMdsIid() {
        return mdsIid;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setMdsIid(short newMdsIid) {
        short oldMdsIid = mdsIid;
        mdsIid = newMdsIid;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    MdsPackage.MDS_CONTAINER__MDS_IID, oldMdsIid, mdsIid));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public int getUdi() {
        return udi;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setUdi(int newUdi) {
        int oldUdi = udi;
        udi = newUdi;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    MdsPackage.MDS_CONTAINER__UDI, oldUdi, udi));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings("unchecked")
    public NotificationChain eInverseAdd(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case MdsPackage.MDS_CONTAINER__EANNOTATIONS:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getEAnnotations())
                    .basicAdd(otherEnd, msgs);
        case MdsPackage.MDS_CONTAINER__MDS_INSTANCE:
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            return basicSetMdsInstance((MdsInstance) otherEnd, msgs);
        case MdsPackage.MDS_CONTAINER__TABLE_SETS:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getTableSets())
                    .basicAdd(otherEnd, msgs);
        case MdsPackage.MDS_CONTAINER__SOA_SERVICES:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getSoaServices())
                    .basicAdd(otherEnd, msgs);
        }
        return eDynamicInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case MdsPackage.MDS_CONTAINER__EANNOTATIONS:
            return ((InternalEList<?>) getEAnnotations()).basicRemove(
                    otherEnd, msgs);
        case MdsPackage.MDS_CONTAINER__MDS_INSTANCE:
            return basicSetMdsInstance(null, msgs);
        case MdsPackage.MDS_CONTAINER__TABLE_SETS:
            return ((InternalEList<?>) getTableSets()).basicRemove(otherEnd,
                    msgs);
        case MdsPackage.MDS_CONTAINER__SOA_SERVICES:
            return ((InternalEList<?>) getSoaServices()).basicRemove(otherEnd,
                    msgs);
        }
        return eDynamicInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain eBasicRemoveFromContainerFeature(
            NotificationChain msgs) {
        switch (eContainerFeatureID()) {
        case MdsPackage.MDS_CONTAINER__MDS_INSTANCE:
            return eInternalContainer().eInverseRemove(this,
                    MdsPackage.MDS_INSTANCE__CONTAINERS, MdsInstance.class,
                    msgs);
        }
        return eDynamicBasicRemoveFromContainer(msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case MdsPackage.MDS_CONTAINER__EANNOTATIONS:
            return getEAnnotations();
        case MdsPackage.MDS_CONTAINER__NAME:
            return getName();
        case MdsPackage.MDS_CONTAINER__MDS_INSTANCE:
            return getMdsInstance();
        case MdsPackage.MDS_CONTAINER__TABLE_SETS:
            return getTableSets();
        case MdsPackage.MDS_CONTAINER__SOA_SERVICES:
            return getSoaServices();
        case MdsPackage.MDS_CONTAINER__BASE_DIR:
            return getBaseDir();
        case MdsPackage.MDS_CONTAINER__MDS_IID:
            return new Short(getMdsIid());
        case MdsPackage.MDS_CONTAINER__UDI:
            return new Integer(getUdi());
        }
        return eDynamicGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case MdsPackage.MDS_CONTAINER__EANNOTATIONS:
            getEAnnotations().clear();
            getEAnnotations()
                    .addAll(
                            (Collection<? extends EAnnotation>) newValue);
            return;
        case MdsPackage.MDS_CONTAINER__NAME:
            setName((String) newValue);
            return;
        case MdsPackage.MDS_CONTAINER__MDS_INSTANCE:
            setMdsInstance((MdsInstance) newValue);
            return;
        case MdsPackage.MDS_CONTAINER__TABLE_SETS:
            getTableSets().clear();
            getTableSets()
                    .addAll((Collection<? extends MdsTableSet>) newValue);
            return;
        case MdsPackage.MDS_CONTAINER__SOA_SERVICES:
            getSoaServices().clear();
            getSoaServices().addAll(
                    (Collection<? extends MdsSoaService>) newValue);
            return;
        case MdsPackage.MDS_CONTAINER__BASE_DIR:
            setBaseDir((String) newValue);
            return;
        case MdsPackage.MDS_CONTAINER__MDS_IID:
            setMdsIid((Short) newValue);
            return;
        case MdsPackage.MDS_CONTAINER__UDI:
            setUdi((Integer) newValue);
            return;
        }
        eDynamicSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case MdsPackage.MDS_CONTAINER__EANNOTATIONS:
            getEAnnotations().clear();
            return;
        case MdsPackage.MDS_CONTAINER__NAME:
            setName(NAME_EDEFAULT);
            return;
        case MdsPackage.MDS_CONTAINER__MDS_INSTANCE:
            setMdsInstance((MdsInstance) null);
            return;
        case MdsPackage.MDS_CONTAINER__TABLE_SETS:
            getTableSets().clear();
            return;
        case MdsPackage.MDS_CONTAINER__SOA_SERVICES:
            getSoaServices().clear();
            return;
        case MdsPackage.MDS_CONTAINER__BASE_DIR:
            setBaseDir(BASE_DIR_EDEFAULT);
            return;
        case MdsPackage.MDS_CONTAINER__MDS_IID:
            setMdsIid(MDS_IID_EDEFAULT);
            return;
        case MdsPackage.MDS_CONTAINER__UDI:
            setUdi(UDI_EDEFAULT);
            return;
        }
        eDynamicUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case MdsPackage.MDS_CONTAINER__EANNOTATIONS:
            return eAnnotations != null && !eAnnotations.isEmpty();
        case MdsPackage.MDS_CONTAINER__NAME:
            return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT
                    .equals(name);
        case MdsPackage.MDS_CONTAINER__MDS_INSTANCE:
            return getMdsInstance() != null;
        case MdsPackage.MDS_CONTAINER__TABLE_SETS:
            return tableSets != null && !tableSets.isEmpty();
        case MdsPackage.MDS_CONTAINER__SOA_SERVICES:
            return soaServices != null && !soaServices.isEmpty();
        case MdsPackage.MDS_CONTAINER__BASE_DIR:
            return BASE_DIR_EDEFAULT == null ? baseDir != null : !BASE_DIR_EDEFAULT
                    .equals(baseDir);
        case MdsPackage.MDS_CONTAINER__MDS_IID:
            return mdsIid != MDS_IID_EDEFAULT;
        case MdsPackage.MDS_CONTAINER__UDI:
            return udi != UDI_EDEFAULT;
        }
        return eDynamicIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (baseDir: ");
        result.append(baseDir);
        result.append(", mdsIid: ");
        result.append(mdsIid);
        result.append(", udi: ");
        result.append(udi);
        result.append(')');
        return result.toString();
    }

} //MdsContainerImpl
