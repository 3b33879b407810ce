/*
 * Model object holding a default directory string and a list of directory map assignment
 * references. The typed accessors store values and send SET notifications; the reflective eGet,
 * eSet, eUnset and eIsSet methods route each feature ID to those accessors and pass any other ID
 * to EObjectImpl. The entries list is created on first access.
 */
package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.DirectoryMap;
import com.ibm.nex.model.oef.DirectoryMapAssignment;
import com.ibm.nex.model.oef.OEFPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Directory Map</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.DirectoryMapImpl#getDefaultDirectory <em>Default Directory</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.DirectoryMapImpl#getEntries <em>Entries</em>}</li>
 * </ul>
 */
public class DirectoryMapImpl extends EObjectImpl implements DirectoryMap {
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
	 * The cached value of the '{@link #getEntries() <em>Entries</em>}' reference list.
	 * @see #getEntries()
	 */
	protected EList<DirectoryMapAssignment> entries;

	protected DirectoryMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.DIRECTORY_MAP;
	}

	public String getDefaultDirectory() {
		return defaultDirectory;
	}

	/**
	 * A null argument is stored as given and not replaced by the default, so after
	 * setDefaultDirectory(null) eIsSet reports the feature as set.
	 */
	public void setDefaultDirectory(String newDefaultDirectory) {
		String oldDefaultDirectory = defaultDirectory;
		defaultDirectory = newDefaultDirectory;
		// The notification object is built only when adapters are listening, and it carries both
		// the old and new values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.DIRECTORY_MAP__DEFAULT_DIRECTORY, oldDefaultDirectory, defaultDirectory));
	}

	/**
	 * Lazy creation means the field stays null until first read; the list is bound to this object
	 * and the ENTRIES feature ID so that list changes raise notifications for that feature.
	 */
	public EList<DirectoryMapAssignment> getEntries() {
		if (entries == null) {
			entries = new EObjectResolvingEList<DirectoryMapAssignment>(DirectoryMapAssignment.class, this, OEFPackage.DIRECTORY_MAP__ENTRIES);
		}
		return entries;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case OEFPackage.DIRECTORY_MAP__DEFAULT_DIRECTORY:
			return getDefaultDirectory();
		case OEFPackage.DIRECTORY_MAP__ENTRIES:
			return getEntries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case OEFPackage.DIRECTORY_MAP__DEFAULT_DIRECTORY:
			setDefaultDirectory((String)newValue);
			return;
		case OEFPackage.DIRECTORY_MAP__ENTRIES:
			// The list is cleared and then refilled, replacing all current contents; newValue must
			// be a Collection of DirectoryMapAssignment or the cast fails.
			getEntries().clear();
			getEntries().addAll((Collection<? extends DirectoryMapAssignment>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case OEFPackage.DIRECTORY_MAP__DEFAULT_DIRECTORY:
			setDefaultDirectory(DEFAULT_DIRECTORY_EDEFAULT);
			return;
		case OEFPackage.DIRECTORY_MAP__ENTRIES:
			// Unsetting empties the list rather than nulling the field, and eIsSet treats an empty
			// list the same as an absent one.
			getEntries().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case OEFPackage.DIRECTORY_MAP__DEFAULT_DIRECTORY:
			// Because the default is the empty string, "" reads as unset, while null or any other
			// text reads as set.
			return DEFAULT_DIRECTORY_EDEFAULT == null ? defaultDirectory != null : !DEFAULT_DIRECTORY_EDEFAULT.equals(defaultDirectory);
		case OEFPackage.DIRECTORY_MAP__ENTRIES:
			return entries != null && !entries.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base form; entries are never included in the output.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (defaultDirectory: ");
		result.append(defaultDirectory);
		result.append(')');
		return result.toString();
	}

} //DirectoryMapImpl
