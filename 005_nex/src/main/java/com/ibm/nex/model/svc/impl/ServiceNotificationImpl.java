package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.ServiceNotification;
import com.ibm.nex.model.svc.SvcPackage;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Service Notification</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceNotificationImpl#getPeriod <em>Period</em>}</li>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceNotificationImpl#getEntityCount <em>Entity Count</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class ServiceNotificationImpl extends EObjectImpl implements ServiceNotification {

    /**
     * The default value of the '{@link #getPeriod() <em>Period</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getPeriod()
     * @generated
     * @ordered
     */
    protected static final int PERIOD_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getPeriod() <em>Period</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getPeriod()
     * @generated
     * @ordered
     */
    protected int period = PERIOD_EDEFAULT;

    /**
     * The default value of the '{@link #getEntityCount() <em>Entity Count</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getEntityCount()
     * @generated
     * @ordered
     */
    protected static final BigInteger ENTITY_COUNT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getEntityCount() <em>Entity Count</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getEntityCount()
     * @generated
     * @ordered
     */
    protected BigInteger entityCount = ENTITY_COUNT_EDEFAULT;

    protected ServiceNotificationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return SvcPackage.Literals.SERVICE_NOTIFICATION;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int newPeriod) {
        int oldPeriod = period;
        period = newPeriod;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    0,
                    oldPeriod,
                    period));
        }
    }

    public BigInteger getEntityCount() {
        return entityCount;
    }

    public void setEntityCount(BigInteger newEntityCount) {
        BigInteger oldEntityCount = entityCount;
        entityCount = newEntityCount;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    1,
                    oldEntityCount,
                    entityCount));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return new Integer(getPeriod());
            case 1:
                return getEntityCount();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setPeriod(((Integer)newValue).intValue());
                return;
            case 1:
                setEntityCount((BigInteger)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setPeriod(PERIOD_EDEFAULT);
                return;
            case 1:
                setEntityCount(ENTITY_COUNT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return period != PERIOD_EDEFAULT;
            case 1:
                return ENTITY_COUNT_EDEFAULT == null ? entityCount != null : !ENTITY_COUNT_EDEFAULT
                        .equals(entityCount);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (period: ");
        result.append(period);
        result.append(", entityCount: ");
        result.append(entityCount);
        result.append(')');
        return result.toString();
    }

} //ServiceNotificationImpl
