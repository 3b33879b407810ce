/*
 * Describes a data store at feature IDs 0 to 4: three strings (name, type and description), a
 * contained UserCredentials object and a string-to-string property map. The strings are plain
 * fields. The credentials are owned, so replacing them detaches the old object and attaches the
 * new one, and the notifications go out as one batch. The map is created on first use and holds
 * its entries as contained map-entry objects. Reflective access routes IDs 0 to 4 to these members
 * and passes other IDs to EObjectImpl.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.DataStore;
import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.UserCredentials;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The implementation of the model object DataStore: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class DataStoreImpl extends EObjectImpl implements DataStore {

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected UserCredentials user;

	protected EMap<String, String> properties;

	protected DataStoreImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.DATA_STORE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldType, type));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
	}

	public UserCredentials getUser() {
		return user;
	}

	/**
	 * Swaps the field and adds the SET notification to the chain without sending it; setUser and
	 * eInverseRemove rely on this so that they control the inverse bookkeeping.
	 */
	public NotificationChain basicSetUser(UserCredentials newUser, NotificationChain msgs) {
		UserCredentials oldUser = user;
		user = newUser;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldUser, newUser);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setUser(UserCredentials newUser) {
		// Passing the same instance only sends a touch notification; a new one releases the old
		// credentials, attaches the new ones, sets the field, and dispatches all of it together.
		if (newUser != user) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus 3 marks containment through feature 3 with no opposite
			// reference, so the credentials object updates its own container link.
			if (user != null)
				msgs = ((InternalEObject)user).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newUser != null)
				msgs = ((InternalEObject)newUser).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetUser(newUser, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newUser, newUser));
	}

	public EMap<String, String> getProperties() {
		if (properties == null) {
			// Built lazily; each entry is an EStringToStringMapEntryImpl held by this store at
			// feature 4, so the properties act both as an EMF list of entries and as a map.
			properties = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 4);
		}
		return properties;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return basicSetUser(null, msgs);
			case 4:
				// A removed entry leaves the underlying entry list without any further inverse
				// calls.
				return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getType();
			case 2:
				return getDescription();
			case 3:
				return getUser();
			case 4:
				// With coreType the EMF map is returned, whose entries are model objects;
				// otherwise callers get its java.util.Map view for plain key lookups.
				if (coreType) return getProperties();
				else return getProperties().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setType((String)newValue);
				return;
			case 2:
				setDescription((String)newValue);
				return;
			case 3:
				setUser((UserCredentials)newValue);
				return;
			case 4:
				((EStructuralFeature.Setting)getProperties()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setType(TYPE_EDEFAULT);
				return;
			case 2:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 3:
				setUser((UserCredentials)null);
				return;
			case 4:
				// Unsetting empties the map but keeps the map object, so eIsSet then reports false
				// through its isEmpty check.
				getProperties().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With null defaults, each string check is a plain non-null test, so an empty
				// string still counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 2:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 3:
				return user != null;
			case 4:
				return properties != null && !properties.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Example: name "db1", type "T" and no description give the base text plus " (name: db1,
		// type: T, description: null)"; the user and the properties are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

}
