/*
 * Extends the override descriptor with an owned list of child descriptors, so a group is itself a
 * descriptor and can sit inside another group. The list is a containment list with an inverse:
 * adding a descriptor sets that descriptor's group to this one and takes it out of its previous
 * container. A descriptor's own setGroup reaches this class through eInverseAdd with feature 16.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The implementation of the model object OverrideGroupDescriptor: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class OverrideGroupDescriptorImpl extends OverrideDescriptorImpl implements OverrideGroupDescriptor {

	protected EList<OverrideDescriptor> overrideDescriptors;

	protected OverrideGroupDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.OVERRIDE_GROUP_DESCRIPTOR;
	}

	public EList<OverrideDescriptor> getOverrideDescriptors() {
		if (overrideDescriptors == null) {
			// Created on first use; 16 is this list's feature and 14 the descriptor's group
			// feature, the opposite end kept in step on every add and remove.
			overrideDescriptors = new EObjectContainmentWithInverseEList<OverrideDescriptor>(OverrideDescriptor.class, this, 16, 14);
		}
		return overrideDescriptors;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Adds the descriptor that has just set its group to this one, without calling back into
		// it.
		if (featureID == 16)
			return ((InternalEList<InternalEObject>)(InternalEList<?>)getOverrideDescriptors()).basicAdd(otherEnd, msgs);
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 16:
				return ((InternalEList<?>)getOverrideDescriptors()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 16:
				return getOverrideDescriptors();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 16:
				// Replaces the whole list: clearing first releases every current child from this
				// group before the new collection is added.
				getOverrideDescriptors().clear();
				getOverrideDescriptors().addAll((Collection<? extends OverrideDescriptor>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 16:
				getOverrideDescriptors().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 16:
				// A list never created and an empty list both count as unset; the field is read
				// directly so no list is allocated.
				return overrideDescriptors != null && !overrideDescriptors.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
