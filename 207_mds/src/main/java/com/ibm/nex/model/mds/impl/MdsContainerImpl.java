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
        if (eContainerFeatureID() != 2)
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
                2, msgs);
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setMdsInstance(MdsInstance newMdsInstance) {
        if (newMdsInstance != eInternalContainer()
                || (eContainerFeatureID() != 2 && newMdsInstance != null)) {
            if (EcoreUtil.isAncestor(this, newMdsInstance))
                throw new IllegalArgumentException(
                        "Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newMdsInstance != null)
                msgs = ((InternalEObject) newMdsInstance).eInverseAdd(this,
                        3, MdsInstance.class,
                        msgs);
            msgs = basicSetMdsInstance(newMdsInstance, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    2, newMdsInstance,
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
                    3,
                    2);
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
                    4,
                    8);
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
                    5, oldBaseDir, baseDir));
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
                    6, oldMdsIid, mdsIid));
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
                    7, oldUdi, udi));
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
        case 0:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getEAnnotations())
                    .basicAdd(otherEnd, msgs);
        case 2:
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            return basicSetMdsInstance((MdsInstance) otherEnd, msgs);
        case 3:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getTableSets())
                    .basicAdd(otherEnd, msgs);
        case 4:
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
        case 0:
            return ((InternalEList<?>) getEAnnotations()).basicRemove(
                    otherEnd, msgs);
        case 2:
            return basicSetMdsInstance(null, msgs);
        case 3:
            return ((InternalEList<?>) getTableSets()).basicRemove(otherEnd,
                    msgs);
        case 4:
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
        case 2:
            return eInternalContainer().eInverseRemove(this,
                    3, MdsInstance.class,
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
        case 0:
            return getEAnnotations();
        case 1:
            return getName();
        case 2:
            return getMdsInstance();
        case 3:
            return getTableSets();
        case 4:
            return getSoaServices();
        case 5:
            return getBaseDir();
        case 6:
            return new Short(getMdsIid());
        case 7:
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
        case 0:
            getEAnnotations().clear();
            getEAnnotations()
                    .addAll(
                            (Collection<? extends EAnnotation>) newValue);
            return;
        case 1:
            setName((String) newValue);
            return;
        case 2:
            setMdsInstance((MdsInstance) newValue);
            return;
        case 3:
            getTableSets().clear();
            getTableSets()
                    .addAll((Collection<? extends MdsTableSet>) newValue);
            return;
        case 4:
            getSoaServices().clear();
            getSoaServices().addAll(
                    (Collection<? extends MdsSoaService>) newValue);
            return;
        case 5:
            setBaseDir((String) newValue);
            return;
        case 6:
            setMdsIid((Short) newValue);
            return;
        case 7:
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
        case 0:
            getEAnnotations().clear();
            return;
        case 1:
            setName(NAME_EDEFAULT);
            return;
        case 2:
            setMdsInstance((MdsInstance) null);
            return;
        case 3:
            getTableSets().clear();
            return;
        case 4:
            getSoaServices().clear();
            return;
        case 5:
            setBaseDir(BASE_DIR_EDEFAULT);
            return;
        case 6:
            setMdsIid(MDS_IID_EDEFAULT);
            return;
        case 7:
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
        case 0:
            return eAnnotations != null && !eAnnotations.isEmpty();
        case 1:
            return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT
                    .equals(name);
        case 2:
            return getMdsInstance() != null;
        case 3:
            return tableSets != null && !tableSets.isEmpty();
        case 4:
            return soaServices != null && !soaServices.isEmpty();
        case 5:
            return BASE_DIR_EDEFAULT == null ? baseDir != null : !BASE_DIR_EDEFAULT
                    .equals(baseDir);
        case 6:
            return mdsIid != MDS_IID_EDEFAULT;
        case 7:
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
