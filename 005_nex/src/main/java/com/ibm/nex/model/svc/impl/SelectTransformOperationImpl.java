package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.SelectTransformOperation;
import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.TransactionalOperation;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Select Transform Operation</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.nex.model.svc.impl.SelectTransformOperationImpl#getRecordCommitFrequency <em>Record Commit
 * Frequency</em>}</li>
 * <li>{@link com.ibm.nex.model.svc.impl.SelectTransformOperationImpl#getConstraintErrorLimit <em>Constraint Error
 * Limit</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class SelectTransformOperationImpl extends SelectOperationImpl implements SelectTransformOperation {
    /**
     * The default value of the '{@link #getRecordCommitFrequency() <em>Record Commit Frequency</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getRecordCommitFrequency()
     * @generated
     * @ordered
     */
    protected static final BigInteger RECORD_COMMIT_FREQUENCY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRecordCommitFrequency() <em>Record Commit Frequency</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getRecordCommitFrequency()
     * @generated
     * @ordered
     */
    protected BigInteger recordCommitFrequency = RECORD_COMMIT_FREQUENCY_EDEFAULT;

    /**
     * The default value of the '{@link #getConstraintErrorLimit() <em>Constraint Error Limit</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getConstraintErrorLimit()
     * @generated
     * @ordered
     */
    protected static final BigInteger CONSTRAINT_ERROR_LIMIT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getConstraintErrorLimit() <em>Constraint Error Limit</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getConstraintErrorLimit()
     * @generated
     * @ordered
     */
    protected BigInteger constraintErrorLimit = CONSTRAINT_ERROR_LIMIT_EDEFAULT;

    protected SelectTransformOperationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return SvcPackage.Literals.SELECT_TRANSFORM_OPERATION;
    }

    public BigInteger getRecordCommitFrequency() {
        return recordCommitFrequency;
    }

    public void setRecordCommitFrequency(BigInteger newRecordCommitFrequency) {
        BigInteger oldRecordCommitFrequency = recordCommitFrequency;
        recordCommitFrequency = newRecordCommitFrequency;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    18,
                    oldRecordCommitFrequency,
                    recordCommitFrequency));
        }
    }

    public BigInteger getConstraintErrorLimit() {
        return constraintErrorLimit;
    }

    public void setConstraintErrorLimit(BigInteger newConstraintErrorLimit) {
        BigInteger oldConstraintErrorLimit = constraintErrorLimit;
        constraintErrorLimit = newConstraintErrorLimit;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    19,
                    oldConstraintErrorLimit,
                    constraintErrorLimit));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 18:
                return getRecordCommitFrequency();
            case 19:
                return getConstraintErrorLimit();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 18:
                setRecordCommitFrequency((BigInteger)newValue);
                return;
            case 19:
                setConstraintErrorLimit((BigInteger)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 18:
                setRecordCommitFrequency(RECORD_COMMIT_FREQUENCY_EDEFAULT);
                return;
            case 19:
                setConstraintErrorLimit(CONSTRAINT_ERROR_LIMIT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 18:
                return RECORD_COMMIT_FREQUENCY_EDEFAULT == null ? recordCommitFrequency != null
                        : !RECORD_COMMIT_FREQUENCY_EDEFAULT.equals(recordCommitFrequency);
            case 19:
                return CONSTRAINT_ERROR_LIMIT_EDEFAULT == null ? constraintErrorLimit != null
                        : !CONSTRAINT_ERROR_LIMIT_EDEFAULT.equals(constraintErrorLimit);
        }
        return super.eIsSet(featureID);
    }

    // Maps this class's feature IDs to those of TransactionalOperation.
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == TransactionalOperation.class) {
            switch (derivedFeatureID) {
                case 18:
                    return 0;
                case 19:
                    return 1;
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    // Maps TransactionalOperation feature IDs to this class's feature IDs.
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == TransactionalOperation.class) {
            switch (baseFeatureID) {
                case 0:
                    return 18;
                case 1:
                    return 19;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (recordCommitFrequency: ");
        result.append(recordCommitFrequency);
        result.append(", constraintErrorLimit: ");
        result.append(constraintErrorLimit);
        result.append(')');
        return result.toString();
    }

} //SelectTransformOperationImpl
