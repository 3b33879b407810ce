package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.AccessPlan;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Service</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceImpl#getProductPlatform <em>Product Platform</em>}</li>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceImpl#getType <em>Type</em>}</li>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceImpl#getTemplateId <em>Template Id</em>}</li>
 * <li>{@link com.ibm.nex.model.svc.impl.ServiceImpl#getAccessPlan <em>Access Plan</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class ServiceImpl extends SQLObjectImpl implements Service {
    /**
     * The default value of the '{@link #getProductPlatform() <em>Product Platform</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getProductPlatform()
     * @generated
     * @ordered
     */
    protected static final String PRODUCT_PLATFORM_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getProductPlatform() <em>Product Platform</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getProductPlatform()
     * @generated
     * @ordered
     */
    protected String productPlatform = PRODUCT_PLATFORM_EDEFAULT;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getType()
     * @generated
     * @ordered
     */
    protected static final String TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getType()
     * @generated
     * @ordered
     */
    protected String type = TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getTemplateId() <em>Template Id</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getTemplateId()
     * @generated
     * @ordered
     */
    protected static final String TEMPLATE_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTemplateId() <em>Template Id</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getTemplateId()
     * @generated
     * @ordered
     */
    protected String templateId = TEMPLATE_ID_EDEFAULT;

    /**
     * The cached value of the '{@link #getAccessPlan() <em>Access Plan</em>}' containment reference. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getAccessPlan()
     * @generated
     * @ordered
     */
    protected AccessPlan accessPlan;

    protected ServiceImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return SvcPackage.Literals.SERVICE;
    }

    @Override
    public String getProductPlatform() {
        return productPlatform;
    }

    @Override
    public void setProductPlatform(String newProductPlatform) {
        String oldProductPlatform = productPlatform;
        productPlatform = newProductPlatform;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    8,
                    oldProductPlatform,
                    productPlatform));
        }
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String newType) {
        String oldType = type;
        type = newType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldType, type));
        }
    }

    @Override
    public String getTemplateId() {
        return templateId;
    }

    @Override
    public void setTemplateId(String newTemplateId) {
        String oldTemplateId = templateId;
        templateId = newTemplateId;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    10,
                    oldTemplateId,
                    templateId));
        }
    }

    @Override
    public AccessPlan getAccessPlan() {
        return accessPlan;
    }

    public NotificationChain basicSetAccessPlan(AccessPlan newAccessPlan, NotificationChain msgs) {
        AccessPlan oldAccessPlan = accessPlan;
        accessPlan = newAccessPlan;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    11,
                    oldAccessPlan,
                    newAccessPlan);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setAccessPlan(AccessPlan newAccessPlan) {
        if (newAccessPlan != accessPlan) {
            NotificationChain msgs = null;
            // Containment without an opposite: the feature ID is passed as an opposite offset
            if (accessPlan != null) msgs = ((InternalEObject)accessPlan).eInverseRemove(this,
                    EOPPOSITE_FEATURE_BASE - 11,
                    null,
                    msgs);
            if (newAccessPlan != null) msgs = ((InternalEObject)newAccessPlan).eInverseAdd(this,
                    EOPPOSITE_FEATURE_BASE - 11,
                    null,
                    msgs);
            msgs = basicSetAccessPlan(newAccessPlan, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    11,
                    newAccessPlan,
                    newAccessPlan));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 11:
                return basicSetAccessPlan(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 8:
                return getProductPlatform();
            case 9:
                return getType();
            case 10:
                return getTemplateId();
            case 11:
                return getAccessPlan();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 8:
                setProductPlatform((String)newValue);
                return;
            case 9:
                setType((String)newValue);
                return;
            case 10:
                setTemplateId((String)newValue);
                return;
            case 11:
                setAccessPlan((AccessPlan)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 8:
                setProductPlatform(PRODUCT_PLATFORM_EDEFAULT);
                return;
            case 9:
                setType(TYPE_EDEFAULT);
                return;
            case 10:
                setTemplateId(TEMPLATE_ID_EDEFAULT);
                return;
            case 11:
                setAccessPlan((AccessPlan)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 8:
                return PRODUCT_PLATFORM_EDEFAULT == null ? productPlatform != null : !PRODUCT_PLATFORM_EDEFAULT
                        .equals(productPlatform);
            case 9:
                return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
            case 10:
                return TEMPLATE_ID_EDEFAULT == null ? templateId != null : !TEMPLATE_ID_EDEFAULT.equals(templateId);
            case 11:
                return accessPlan != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (productPlatform: ");
        result.append(productPlatform);
        result.append(", type: ");
        result.append(type);
        result.append(", templateId: ");
        result.append(templateId);
        result.append(')');
        return result.toString();
    }

} //ServiceImpl
