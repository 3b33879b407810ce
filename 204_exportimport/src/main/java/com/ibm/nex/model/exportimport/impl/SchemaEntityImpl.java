/*
 * Defines the schema entity model object, which holds its child entities in an ordered feature map
 * plus a plain data store id string. The entities list is a filtered view over that map, so both
 * features read and write the same storage. The id is held in a field, and setDataStoreId notifies
 * listeners of each change. The reflective methods route each feature ID to these accessors and
 * pass any other ID to the superclass.
 */
package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.Entity;
import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.SchemaEntity;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Schema Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.SchemaEntityImpl#getGroup <em>Group</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.SchemaEntityImpl#getEntities <em>Entities</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.SchemaEntityImpl#getDataStoreId <em>Data Store Id</em>}</li>
 * </ul>
 */
public class SchemaEntityImpl extends AbstractEntityImpl implements SchemaEntity {
	/**
	 * The cached value of the '{@link #getGroup() <em>Group</em>}' attribute list.
	 * @see #getGroup()
	 */
	protected FeatureMap group;

	/**
	 * The default value of the '{@link #getDataStoreId() <em>Data Store Id</em>}' attribute.
	 * @see #getDataStoreId()
	 */
	protected static final String DATA_STORE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataStoreId() <em>Data Store Id</em>}' attribute.
	 * @see #getDataStoreId()
	 */
	protected String dataStoreId = DATA_STORE_ID_EDEFAULT;

	protected SchemaEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ExportimportPackage.Literals.SCHEMA_ENTITY;
	}

	public FeatureMap getGroup() {
		// The map is built only on first access, so an entity that never gets children carries no
		// map.
		if (group == null) {
			group = new BasicFeatureMap(this, ExportimportPackage.SCHEMA_ENTITY__GROUP);
		}
		return group;
	}

	public EList<Entity> getEntities() {
		// Returns a live view of only the map entries for the entities feature; adding to it
		// appends an entry to the group map.
		return getGroup().list(ExportimportPackage.Literals.SCHEMA_ENTITY__ENTITIES);
	}

	public String getDataStoreId() {
		return dataStoreId;
	}

	public void setDataStoreId(String newDataStoreId) {
		// The old value is saved before the assignment so the notification can carry both old and
		// new.
		String oldDataStoreId = dataStoreId;
		dataStoreId = newDataStoreId;
		// Notifies only when something is listening, and does so even when the new id equals the
		// old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.SCHEMA_ENTITY__DATA_STORE_ID, oldDataStoreId, dataStoreId));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only the two list features hold child objects; the id is a string, so removals for any
		// other feature ID go to the superclass.
		switch (featureID) {
			case ExportimportPackage.SCHEMA_ENTITY__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case ExportimportPackage.SCHEMA_ENTITY__ENTITIES:
				return ((InternalEList<?>)getEntities()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ExportimportPackage.SCHEMA_ENTITY__GROUP:
				// A core-type caller gets the raw feature map; any other caller gets its list
				// wrapper.
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case ExportimportPackage.SCHEMA_ENTITY__ENTITIES:
				return getEntities();
			case ExportimportPackage.SCHEMA_ENTITY__DATA_STORE_ID:
				return getDataStoreId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ExportimportPackage.SCHEMA_ENTITY__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case ExportimportPackage.SCHEMA_ENTITY__ENTITIES:
				// Clearing before addAll makes this a full replacement of the entities, not an
				// append.
				getEntities().clear();
				getEntities().addAll((Collection<? extends Entity>)newValue);
				return;
			case ExportimportPackage.SCHEMA_ENTITY__DATA_STORE_ID:
				setDataStoreId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ExportimportPackage.SCHEMA_ENTITY__GROUP:
				getGroup().clear();
				return;
			case ExportimportPackage.SCHEMA_ENTITY__ENTITIES:
				getEntities().clear();
				return;
			case ExportimportPackage.SCHEMA_ENTITY__DATA_STORE_ID:
				// Unset goes through the setter, so listeners see a SET from the old id back to
				// null.
				setDataStoreId(DATA_STORE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ExportimportPackage.SCHEMA_ENTITY__GROUP:
				// Checks the field without calling getGroup, so the query does not create the map.
				return group != null && !group.isEmpty();
			case ExportimportPackage.SCHEMA_ENTITY__ENTITIES:
				return !getEntities().isEmpty();
			case ExportimportPackage.SCHEMA_ENTITY__DATA_STORE_ID:
				// The default is null, so only the first branch runs: an id of "" counts as set,
				// and only null counts as unset.
				return DATA_STORE_ID_EDEFAULT == null ? dataStoreId != null : !DATA_STORE_ID_EDEFAULT.equals(dataStoreId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The map and id are printed after the superclass text; a map that was never created
		// prints as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (group: ");
		result.append(group);
		result.append(", dataStoreId: ");
		result.append(dataStoreId);
		result.append(')');
		return result.toString();
	}

} //SchemaEntityImpl
