/*
 * Model object holding a list of column names as a string attribute, with the EMF reflective get,
 * set, unset and is-set calls routing feature ID 9 to that list and every other ID to the
 * superclass. The list is created on first access, so direct and reflective callers share one
 * instance.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.ArchiveIndex;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Archive Index</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveIndexImpl#getColumnNames <em>Column Names</em>}</li>
 * </ul>
 */
public class ArchiveIndexImpl extends OIMObjectImpl implements ArchiveIndex {
	/**
	 * The cached value of the '{@link #getColumnNames() <em>Column Names</em>}' attribute list.
	 * @see #getColumnNames()
	 */
	protected EList<String> columnNames;

	protected ArchiveIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getArchiveIndex();
	}

	public EList<String> getColumnNames() {
		if (columnNames == null) {
			// Created lazily on first call; being a unique list, adding a name already present
			// leaves it unchanged.
			columnNames = new EDataTypeUniqueEList<String>(String.class, this, 9);
		}
		return columnNames;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getColumnNames();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				// Setting replaces the whole list: old names are cleared before the given
				// collection is added.
				getColumnNames().clear();
				getColumnNames().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				// The list is emptied rather than discarded, which eIsSet then reports as unset.
				getColumnNames().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// An empty or never-created list counts as unset, so after eUnset this returns
				// false.
				return columnNames != null && !columnNames.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (columnNames: ");
		// Prints null if getColumnNames was never called, because the list is not created here.
		result.append(columnNames);
		result.append(')');
		return result.toString();
	}

} //ArchiveIndexImpl
