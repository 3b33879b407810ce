/*
 * Holds two optional strings, left and right, that assignment subclasses inherit. They are
 * reachable through plain accessors and through EMF's reflective eGet, eSet, eUnset and eIsSet,
 * which map each feature ID to the matching getter or setter and pass unknown IDs to the
 * superclass. Each setter notifies any listeners with the old and new value.
 */
package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.AbstractAssignment;
import com.ibm.nex.model.oim.OIMPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The Abstract Assignment Implementation
 * 
 */
public abstract class AbstractAssignmentImpl extends OIMObjectImpl implements
        AbstractAssignment {
    /**
     * Both defaults are null, so a new assignment has neither side set, and eUnset puts null back.
     */
    protected static final String LEFT_EDEFAULT = null;
    protected String left = LEFT_EDEFAULT;
    protected static final String RIGHT_EDEFAULT = null;
    protected String right = RIGHT_EDEFAULT;

    protected AbstractAssignmentImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return OIMPackage.Literals.ABSTRACT_ASSIGNMENT;
    }

    public String getLeft() {
        return this.left;
    }

    /**
     * No equality check is made, so listeners are notified even when the new value equals the old
     * one.
     */
    public void setLeft(String newLeft) {
        String oldLeft = this.left;
        this.left = newLeft;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, 1, 9,
                    oldLeft, this.left));
    }

    public String getRight() {
        return this.right;
    }

    public void setRight(String newRight) {
        String oldRight = this.right;
        this.right = newRight;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, 1, 10,
                    oldRight, this.right));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case OIMPackage.ABSTRACT_ASSIGNMENT__LEFT:
            return getLeft();
        case OIMPackage.ABSTRACT_ASSIGNMENT__RIGHT:
            return getRight();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case OIMPackage.ABSTRACT_ASSIGNMENT__LEFT:
            setLeft((String) newValue);
            return;
        case OIMPackage.ABSTRACT_ASSIGNMENT__RIGHT:
            setRight((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
        case OIMPackage.ABSTRACT_ASSIGNMENT__LEFT:
            setLeft(LEFT_EDEFAULT);
            return;
        case OIMPackage.ABSTRACT_ASSIGNMENT__RIGHT:
            setRight(RIGHT_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case OIMPackage.ABSTRACT_ASSIGNMENT__LEFT:
            // With a null default this reduces to a null test. After setLeft("A") the feature
            // reads as set; after setLeft(null) or eUnset it reads as unset.
            return LEFT_EDEFAULT == null ? this.left != null : !LEFT_EDEFAULT
                    .equals(this.left);
        case OIMPackage.ABSTRACT_ASSIGNMENT__RIGHT:
            return RIGHT_EDEFAULT == null ? this.right != null
                    : !RIGHT_EDEFAULT.equals(this.right);
        }
        return super.eIsSet(featureID);
    }

    /**
     * Proxies fall back to the superclass text. Otherwise, left "A" and right null append " (left:
     * A, right: null)" to the superclass text.
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (left: ");
        result.append(this.left);
        result.append(", right: ");
        result.append(this.right);
        result.append(')');
        return result.toString();
    }
}
