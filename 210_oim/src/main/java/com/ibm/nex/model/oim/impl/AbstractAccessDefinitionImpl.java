/*
 * Holds one reference from an access definition to a Group and keeps it in step with EMF
 * notifications and reflective access. setGroup detaches from the old group, attaches to the new
 * one, stores the value through basicSetGroup and then sends all collected notifications together.
 * eInverseRemove lets the group's side clear the field. eGet, eSet, eUnset and eIsSet route the
 * group feature ID to these accessors and pass any other ID to the superclass.
 */
package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.AbstractAccessDefinition;
import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.OIMPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class AbstractAccessDefinitionImpl extends OIMObjectImpl
        implements AbstractAccessDefinition {
    /**
     * Null until a group is assigned; eIsSet reports the feature as set exactly when this is
     * non-null.
     */
    protected Group group;

    protected AbstractAccessDefinitionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return OIMPackage.Literals.ABSTRACT_ACCESS_DEFINITION;
    }

    public Group getGroup() {
        return this.group;
    }

    /**
     * Stores the value without calling the other end, so both setGroup and eInverseRemove can use
     * it. When listeners need notifying, it builds a SET notification with the old and new values.
     * That notification either starts the chain, since an ENotificationImpl is itself a
     * NotificationChain, or is appended to the given chain. The caller must dispatch the chain it
     * gets back.
     */
    public NotificationChain basicSetGroup(Group newGroup,
            NotificationChain msgs) {
        Object chain = msgs;
        Group oldGroup = this.group;
        this.group = newGroup;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(
                    this, 1, 9, oldGroup, newGroup);
            if (chain == null)
                chain = notification;
            else {
                ((NotificationChain) chain).add(notification);
            }
        }
        return (NotificationChain) chain;
    }

    public void setGroup(Group newGroup) {
        // Only a real change runs the inverse bookkeeping; assigning the current group again just
        // sends a notification whose old and new values are the same.
        if (newGroup != this.group) {
            NotificationChain msgs = null;
            if (this.group != null)
                msgs = ((InternalEObject) this.group)
                        .eInverseRemove(this, -10, null, msgs);
            if (newGroup != null)
                msgs = ((InternalEObject) newGroup)
                        .eInverseAdd(this, -10, null, msgs);
            // The field changes only after both inverse calls, and dispatch happens once, after
            // all three steps have queued their notifications, so listeners see the finished
            // state.
            msgs = basicSetGroup(newGroup,
                    msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, 1, 9, newGroup, newGroup));
    }

    /**
     * Called from the group's side when it drops this object; it clears the field through
     * basicSetGroup rather than setGroup, so no inverse call goes back to the group.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case OIMPackage.ABSTRACT_ACCESS_DEFINITION__GROUP:
            return basicSetGroup(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID,
                msgs);
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case OIMPackage.ABSTRACT_ACCESS_DEFINITION__GROUP:
            return getGroup();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case OIMPackage.ABSTRACT_ACCESS_DEFINITION__GROUP:
            setGroup((Group) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
        case OIMPackage.ABSTRACT_ACCESS_DEFINITION__GROUP:
            setGroup(null);
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case OIMPackage.ABSTRACT_ACCESS_DEFINITION__GROUP:
            return this.group != null;
        }
        return super.eIsSet(featureID);
    }
}
