/*
 * Defines the model object for an override group, whose children live in one ordered feature map
 * shared by three typed views: nested override groups, override attributes and choice strings.
 * Each view is a filtered list over that map, so entries of different kinds keep their interleaved
 * order, and adding or removing through a view changes the map. The reflective methods (eGet,
 * eSet, eUnset, eIsSet, eInverseRemove) switch on the package's feature IDs and hand any other ID
 * to the superclass.
 */
package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.OverrideAttributeType;
import com.ibm.nex.model.exportimport.OverrideGroupType;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Override Group Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.OverrideGroupTypeImpl#getGroup <em>Group</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.OverrideGroupTypeImpl#getOverrideGroup <em>Override Group</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.OverrideGroupTypeImpl#getOverrideAttribute <em>Override Attribute</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.OverrideGroupTypeImpl#getChoice <em>Choice</em>}</li>
 * </ul>
 */
public class OverrideGroupTypeImpl extends OverrideDescriptorTypeImpl implements OverrideGroupType {
	/**
	 * The cached value of the '{@link #getGroup() <em>Group</em>}' attribute list.
	 * @see #getGroup()
	 */
	protected FeatureMap group;

	protected OverrideGroupTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs tested in the switches below belong to this EClass, and reflective
		// access on this object resolves through it.
		return ExportimportPackage.Literals.OVERRIDE_GROUP_TYPE;
	}

	public FeatureMap getGroup() {
		// The map is created on first use and bound to this object and the group feature ID, so
		// its changes are reported as changes to this object.
		if (group == null) {
			group = new BasicFeatureMap(this, ExportimportPackage.OVERRIDE_GROUP_TYPE__GROUP);
		}
		return group;
	}

	public EList<OverrideGroupType> getOverrideGroup() {
		// Returns a live view holding only the map entries for nested groups; the attribute and
		// choice entries stay in the map but are not visible here.
		return getGroup().list(ExportimportPackage.Literals.OVERRIDE_GROUP_TYPE__OVERRIDE_GROUP);
	}

	public EList<OverrideAttributeType> getOverrideAttribute() {
		return getGroup().list(ExportimportPackage.Literals.OVERRIDE_GROUP_TYPE__OVERRIDE_ATTRIBUTE);
	}

	public EList<String> getChoice() {
		return getGroup().list(ExportimportPackage.Literals.OVERRIDE_GROUP_TYPE__CHOICE);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Runs when a contained child is detached from the other side; basicRemove drops the entry
		// and adds to the notification chain without starting a second inverse removal.
		switch (featureID) {
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__OVERRIDE_GROUP:
				return ((InternalEList<?>)getOverrideGroup()).basicRemove(otherEnd, msgs);
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__OVERRIDE_ATTRIBUTE:
				return ((InternalEList<?>)getOverrideAttribute()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__GROUP:
				// A core-type caller gets the raw feature map; any other caller gets the list
				// wrapper, which exposes the same entries as an ordinary EList.
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__OVERRIDE_GROUP:
				return getOverrideGroup();
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__OVERRIDE_ATTRIBUTE:
				return getOverrideAttribute();
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__CHOICE:
				return getChoice();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__OVERRIDE_GROUP:
				// Clearing first makes the set a replacement; only entries of this one feature go,
				// so existing override attributes and choices stay in the map.
				getOverrideGroup().clear();
				getOverrideGroup().addAll((Collection<? extends OverrideGroupType>)newValue);
				return;
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__OVERRIDE_ATTRIBUTE:
				getOverrideAttribute().clear();
				getOverrideAttribute().addAll((Collection<? extends OverrideAttributeType>)newValue);
				return;
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__CHOICE:
				getChoice().clear();
				getChoice().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__GROUP:
				// Clearing the whole map also empties all three views, while each case below
				// clears only its own kind of entry.
				getGroup().clear();
				return;
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__OVERRIDE_GROUP:
				getOverrideGroup().clear();
				return;
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__OVERRIDE_ATTRIBUTE:
				getOverrideAttribute().clear();
				return;
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__CHOICE:
				getChoice().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__GROUP:
				// Reads the field directly so a query never creates the map; a map that was never
				// built and one that was emptied both count as unset.
				return group != null && !group.isEmpty();
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__OVERRIDE_GROUP:
				// Unlike the group case, this calls the getter, so the first query on a fresh
				// object creates an empty map.
				return !getOverrideGroup().isEmpty();
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__OVERRIDE_ATTRIBUTE:
				return !getOverrideAttribute().isEmpty();
			case ExportimportPackage.OVERRIDE_GROUP_TYPE__CHOICE:
				return !getChoice().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, because its group content has not been loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (group: ");
		// If getGroup was never called the field is null and StringBuffer appends the text "null".
		result.append(group);
		result.append(')');
		return result.toString();
	}

} //OverrideGroupTypeImpl
