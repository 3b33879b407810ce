package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Service Access Plan</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceAccessPlanImpl#getSourceToTargetMap <em>Source To Target Map</em>}</li>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceAccessPlanImpl#getReferencedModelPaths
 * <em>Referenced Model Paths</em>}</li>
 * <li> {@link com.ibm.nex.model.svc.impl.ServiceAccessPlanImpl#getOverrides <em>Overrides</em>}</li>
 * <li> {@link com.ibm.nex.model.svc.impl.ServiceAccessPlanImpl#getTargetPolicyBindings <em>Target Policy Bindings</em>}
 * </li>
 * </ul>
 * 
 * @generated
 */
public class ServiceAccessPlanImpl extends DataAccessPlanImpl implements ServiceAccessPlan {
    /**
     * The cached value of the '{@link #getSourceToTargetMap() <em>Source To Target Map</em>}' reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getSourceToTargetMap()
     * @generated
     * @ordered
     */
    protected PolicyBinding sourceToTargetMap;

    /**
     * The cached value of the '{@link #getReferencedModelPaths() <em>Referenced Model Paths</em>}' attribute list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getReferencedModelPaths()
     * @generated
     * @ordered
     */
    protected EList<String> referencedModelPaths;

    /**
     * The cached value of the '{@link #getOverrides() <em>Overrides</em>}' containment reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getOverrides()
     * @generated
     * @ordered
     */
    protected EList<OverrideBinding> overrides;

    /**
     * The cached value of the '{@link #getTargetPolicyBindings() <em>Target Policy Bindings</em>}' containment
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getTargetPolicyBindings()
     * @generated
     * @ordered
     */
    protected EList<PolicyBinding> targetPolicyBindings;

    protected ServiceAccessPlanImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return SvcPackage.Literals.SERVICE_ACCESS_PLAN;
    }

    public PolicyBinding getSourceToTargetMap() {
        if (sourceToTargetMap != null && sourceToTargetMap.eIsProxy()) {
            InternalEObject oldSourceToTargetMap = (InternalEObject)sourceToTargetMap;
            sourceToTargetMap = (PolicyBinding)eResolveProxy(oldSourceToTargetMap);
            if (sourceToTargetMap != oldSourceToTargetMap) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this,
                            Notification.RESOLVE,
                            10,
                            oldSourceToTargetMap,
                            sourceToTargetMap));
                }
            }
        }
        return sourceToTargetMap;
    }

    public PolicyBinding basicGetSourceToTargetMap() {
        return sourceToTargetMap;
    }

    public void setSourceToTargetMap(PolicyBinding newSourceToTargetMap) {
        PolicyBinding oldSourceToTargetMap = sourceToTargetMap;
        sourceToTargetMap = newSourceToTargetMap;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    10,
                    oldSourceToTargetMap,
                    sourceToTargetMap));
        }
    }

    public EList<String> getReferencedModelPaths() {
        if (referencedModelPaths == null) {
            referencedModelPaths = new EDataTypeUniqueEList<String>(String.class,
                    this,
                    11);
        }
        return referencedModelPaths;
    }

    public EList<OverrideBinding> getOverrides() {
        if (overrides == null) {
            overrides = new EObjectContainmentEList<OverrideBinding>(OverrideBinding.class,
                    this,
                    12);
        }
        return overrides;
    }

    public EList<PolicyBinding> getTargetPolicyBindings() {
        if (targetPolicyBindings == null) {
            targetPolicyBindings = new EObjectContainmentEList<PolicyBinding>(PolicyBinding.class,
                    this,
                    13);
        }
        return targetPolicyBindings;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 12:
                return ((InternalEList<?>)getOverrides()).basicRemove(otherEnd, msgs);
            case 13:
                return ((InternalEList<?>)getTargetPolicyBindings()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 10:
                if (resolve) return getSourceToTargetMap();
                return basicGetSourceToTargetMap();
            case 11:
                return getReferencedModelPaths();
            case 12:
                return getOverrides();
            case 13:
                return getTargetPolicyBindings();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 10:
                setSourceToTargetMap((PolicyBinding)newValue);
                return;
            case 11:
                getReferencedModelPaths().clear();
                getReferencedModelPaths().addAll((Collection<? extends String>)newValue);
                return;
            case 12:
                getOverrides().clear();
                getOverrides().addAll((Collection<? extends OverrideBinding>)newValue);
                return;
            case 13:
                getTargetPolicyBindings().clear();
                getTargetPolicyBindings().addAll((Collection<? extends PolicyBinding>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 10:
                setSourceToTargetMap((PolicyBinding)null);
                return;
            case 11:
                getReferencedModelPaths().clear();
                return;
            case 12:
                getOverrides().clear();
                return;
            case 13:
                getTargetPolicyBindings().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 10:
                return sourceToTargetMap != null;
            case 11:
                return referencedModelPaths != null && !referencedModelPaths.isEmpty();
            case 12:
                return overrides != null && !overrides.isEmpty();
            case 13:
                return targetPolicyBindings != null && !targetPolicyBindings.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (referencedModelPaths: ");
        result.append(referencedModelPaths);
        result.append(')');
        return result.toString();
    }

} //ServiceAccessPlanImpl
