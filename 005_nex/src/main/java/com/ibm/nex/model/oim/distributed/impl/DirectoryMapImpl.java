/*
 * Holds a default directory string and an owned list of DirectoryMapAssignment entries as an EMF
 * model element. Typed accessors store the values. eGet, eSet, eUnset and eIsSet map feature ID 9
 * to the directory and 10 to the entries, and pass any other ID to OIMObjectImpl. Because the
 * entries live in a containment list, each assignment has this map as its container, and
 * eInverseRemove lets EMF detach an entry when it moves elsewhere.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DirectoryMap;
import com.ibm.nex.model.oim.distributed.DirectoryMapAssignment;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class DirectoryMapImpl extends OIMObjectImpl implements DirectoryMap {

	/**
	 * The default value of the '{@link #getDefaultDirectory() <em>Default Directory</em>}' attribute.
	 * @see #getDefaultDirectory()
	 */
	protected static final String DEFAULT_DIRECTORY_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDefaultDirectory() <em>Default Directory</em>}' attribute.
	 * @see #getDefaultDirectory()
	 */
	protected String defaultDirectory = DEFAULT_DIRECTORY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEntries() <em>Entries</em>}' containment reference list.
	 * @see #getEntries()
	 */
	protected EList<DirectoryMapAssignment> entries;

	protected DirectoryMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getDirectoryMap();
	}

	@Override
	public String getDefaultDirectory() {
		return defaultDirectory;
	}

	@Override
	public void setDefaultDirectory(String newDefaultDirectory) {
		String oldDefaultDirectory = defaultDirectory;
		// Null is stored as given, not mapped to the default.
		defaultDirectory = newDefaultDirectory;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDefaultDirectory, defaultDirectory));
		}
	}

	@Override
	public EList<DirectoryMapAssignment> getEntries() {
		if (entries == null) {
			// In a containment list, adding an assignment makes this map its container and first
			// takes it out of any earlier container; feature 10 tags the list's notifications.
			entries = new EObjectContainmentEList<DirectoryMapAssignment>(DirectoryMapAssignment.class, this, 10);
		}
		return entries;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				// EMF calls this when an entry leaves for another container; basicRemove drops it
				// without a further inverse call and adds its notification to msgs for the caller
				// to send.
				return ((InternalEList<?>)getEntries()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getDefaultDirectory();
			case 10:
				return getEntries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setDefaultDirectory((String)newValue);
				return;
			case 10:
				getEntries().clear();
				// Cleared and refilled, so each given assignment is taken from whatever container
				// held it before and becomes owned by this map.
				getEntries().addAll((Collection<? extends DirectoryMapAssignment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setDefaultDirectory(DEFAULT_DIRECTORY_EDEFAULT);
				return;
			case 10:
				getEntries().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// The null test covers a null default; otherwise equals decides, so a string with
				// the same text as the default counts as unset.
				return DEFAULT_DIRECTORY_EDEFAULT == null ? defaultDirectory != null : !DEFAULT_DIRECTORY_EDEFAULT.equals(defaultDirectory);
			case 10:
				return entries != null && !entries.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (defaultDirectory: ");
		result.append(defaultDirectory);
		result.append(')');
		return result.toString();
	}

} //DirectoryMapImpl
