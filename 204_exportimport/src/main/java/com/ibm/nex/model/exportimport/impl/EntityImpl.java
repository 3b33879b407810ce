package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.Attribute;
import com.ibm.nex.model.exportimport.Entity;
import com.ibm.nex.model.exportimport.EntityType;
import com.ibm.nex.model.exportimport.ExportimportPackage;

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
 * An implementation of the model object '<em><b>Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.EntityImpl#getGroup <em>Group</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.EntityImpl#getAttributes <em>Attributes</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.EntityImpl#getAbbreviation <em>Abbreviation</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.EntityImpl#getEntityType <em>Entity Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.EntityImpl#getSchemaId <em>Schema Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.EntityImpl#getVendorName <em>Vendor Name</em>}</li>
 * </ul>
 * </p>
 */
public class EntityImpl extends AbstractEntityImpl implements Entity {
	/**
	 * The cached value of the '{@link #getGroup() <em>Group</em>}' attribute list.
	 * @see #getGroup()
	 */
	protected FeatureMap group;

	/**
	 * The default value of the '{@link #getAbbreviation() <em>Abbreviation</em>}' attribute.
	 * @see #getAbbreviation()
	 */
	protected static final String ABBREVIATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAbbreviation() <em>Abbreviation</em>}' attribute.
	 * @see #getAbbreviation()
	 */
	protected String abbreviation = ABBREVIATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getEntityType() <em>Entity Type</em>}' attribute.
	 * @see #getEntityType()
	 */
	protected static final EntityType ENTITY_TYPE_EDEFAULT = EntityType.TABLE;

	/**
	 * The cached value of the '{@link #getEntityType() <em>Entity Type</em>}' attribute.
	 * @see #getEntityType()
	 */
	protected EntityType entityType = ENTITY_TYPE_EDEFAULT;

	/**
	 * This is true if the Entity Type attribute has been set.
	 */
	protected boolean entityTypeESet;

	/**
	 * The default value of the '{@link #getSchemaId() <em>Schema Id</em>}' attribute.
	 * @see #getSchemaId()
	 */
	protected static final String SCHEMA_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSchemaId() <em>Schema Id</em>}' attribute.
	 * @see #getSchemaId()
	 */
	protected String schemaId = SCHEMA_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getVendorName() <em>Vendor Name</em>}' attribute.
	 * @see #getVendorName()
	 */
	protected static final String VENDOR_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVendorName() <em>Vendor Name</em>}' attribute.
	 * @see #getVendorName()
	 */
	protected String vendorName = VENDOR_NAME_EDEFAULT;

	protected EntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ExportimportPackage.Literals.ENTITY;
	}

	/**
	 * Group is created on first access under feature ID 10, matching case 10 in the switches
	 * below.
	 */
	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			// 10: group feature ID
			group = new BasicFeatureMap(this, ExportimportPackage.ENTITY__GROUP);
		}
		return group;
	}

	/**
	 * Attributes have no field of their own. The returned list is a live view of the ATTRIBUTES
	 * entries in group, so changes through either side show in the other.
	 */
	@Override
	public EList<Attribute> getAttributes() {
		return getGroup().list(ExportimportPackage.Literals.ENTITY__ATTRIBUTES);
	}

	@Override
	public String getAbbreviation() {
		return abbreviation;
	}

	@Override
	public void setAbbreviation(String newAbbreviation) {
		String oldAbbreviation = abbreviation;
		abbreviation = newAbbreviation;
		// 12: abbreviation feature ID
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ENTITY__ABBREVIATION, oldAbbreviation, abbreviation));
	}

	@Override
	public EntityType getEntityType() {
		return entityType;
	}

	/**
	 * A null argument is stored as the default TABLE, but the set flag still becomes true. Setting
	 * null or TABLE therefore differs from never setting. The last notification argument flags the
	 * first set as a change of set state.
	 */
	@Override
	public void setEntityType(EntityType newEntityType) {
		EntityType oldEntityType = entityType;
		entityType = newEntityType == null ? ENTITY_TYPE_EDEFAULT : newEntityType;
		boolean oldEntityTypeESet = entityTypeESet;
		entityTypeESet = true;
		// 13: entity type feature ID
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ENTITY__ENTITY_TYPE, oldEntityType, entityType, !oldEntityTypeESet));
	}

	/**
	 * Restores TABLE and clears the flag. The notification records whether the feature had been
	 * set before this call.
	 */
	@Override
	public void unsetEntityType() {
		EntityType oldEntityType = entityType;
		boolean oldEntityTypeESet = entityTypeESet;
		entityType = ENTITY_TYPE_EDEFAULT;
		entityTypeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ExportimportPackage.ENTITY__ENTITY_TYPE, oldEntityType, ENTITY_TYPE_EDEFAULT, oldEntityTypeESet));
	}

	/**
	 * Reports the flag, not the value: an entity type equal to TABLE may still be unset.
	 */
	@Override
	public boolean isSetEntityType() {
		return entityTypeESet;
	}

	@Override
	public String getSchemaId() {
		return schemaId;
	}

	@Override
	public void setSchemaId(String newSchemaId) {
		String oldSchemaId = schemaId;
		schemaId = newSchemaId;
		// 14: schema id feature ID
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ENTITY__SCHEMA_ID, oldSchemaId, schemaId));
	}

	@Override
	public String getVendorName() {
		return vendorName;
	}

	@Override
	public void setVendorName(String newVendorName) {
		String oldVendorName = vendorName;
		vendorName = newVendorName;
		// 15: vendor name feature ID
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ENTITY__VENDOR_NAME, oldVendorName, vendorName));
	}

	/**
	 * Feature IDs not listed in these switches are handed to AbstractEntityImpl.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ExportimportPackage.ENTITY__GROUP: // group
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case ExportimportPackage.ENTITY__ATTRIBUTES: // attributes
				// Removal goes through the attributes view, so the entry actually leaves group.
				return ((InternalEList<?>)getAttributes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ExportimportPackage.ENTITY__GROUP: // group
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case ExportimportPackage.ENTITY__ATTRIBUTES: // attributes
				return getAttributes();
			case ExportimportPackage.ENTITY__ABBREVIATION: // abbreviation
				return getAbbreviation();
			case ExportimportPackage.ENTITY__ENTITY_TYPE: // entity type
				return getEntityType();
			case ExportimportPackage.ENTITY__SCHEMA_ID: // schema id
				return getSchemaId();
			case ExportimportPackage.ENTITY__VENDOR_NAME: // vendor name
				return getVendorName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ExportimportPackage.ENTITY__GROUP: // group
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case ExportimportPackage.ENTITY__ATTRIBUTES: // attributes
				// The list is cleared first, so afterwards it holds exactly the elements of
				// newValue, in their order. newValue must be a collection of Attribute.
				getAttributes().clear();
				getAttributes().addAll((Collection<? extends Attribute>)newValue);
				return;
			case ExportimportPackage.ENTITY__ABBREVIATION: // abbreviation
				setAbbreviation((String)newValue);
				return;
			case ExportimportPackage.ENTITY__ENTITY_TYPE: // entity type
				setEntityType((EntityType)newValue);
				return;
			case ExportimportPackage.ENTITY__SCHEMA_ID: // schema id
				setSchemaId((String)newValue);
				return;
			case ExportimportPackage.ENTITY__VENDOR_NAME: // vendor name
				setVendorName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ExportimportPackage.ENTITY__GROUP: // group
				getGroup().clear();
				return;
			case ExportimportPackage.ENTITY__ATTRIBUTES: // attributes
				getAttributes().clear();
				return;
			case ExportimportPackage.ENTITY__ABBREVIATION: // abbreviation
				// Abbreviation, schema id and vendor name all default to null. For them, unsetting
				// stores null and eIsSet means non-null.
				setAbbreviation(ABBREVIATION_EDEFAULT);
				return;
			case ExportimportPackage.ENTITY__ENTITY_TYPE: // entity type
				unsetEntityType();
				return;
			case ExportimportPackage.ENTITY__SCHEMA_ID: // schema id
				setSchemaId(SCHEMA_ID_EDEFAULT);
				return;
			case ExportimportPackage.ENTITY__VENDOR_NAME: // vendor name
				setVendorName(VENDOR_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ExportimportPackage.ENTITY__GROUP: // group
				// Reads the field so that the check never allocates group.
				return group != null && !group.isEmpty();
			case ExportimportPackage.ENTITY__ATTRIBUTES: // attributes
				// Goes through the getter, which creates group if it is still absent.
				return !getAttributes().isEmpty();
			case ExportimportPackage.ENTITY__ABBREVIATION: // abbreviation
				return ABBREVIATION_EDEFAULT == null ? abbreviation != null : !ABBREVIATION_EDEFAULT.equals(abbreviation);
			case ExportimportPackage.ENTITY__ENTITY_TYPE: // entity type
				return isSetEntityType();
			case ExportimportPackage.ENTITY__SCHEMA_ID: // schema id
				return SCHEMA_ID_EDEFAULT == null ? schemaId != null : !SCHEMA_ID_EDEFAULT.equals(schemaId);
			case ExportimportPackage.ENTITY__VENDOR_NAME: // vendor name
				return VENDOR_NAME_EDEFAULT == null ? vendorName != null : !VENDOR_NAME_EDEFAULT.equals(vendorName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (group: ");
		result.append(group);
		result.append(", abbreviation: ");
		result.append(abbreviation);
		result.append(", entityType: ");
		// Prints <unset> when the type was never set, even though getEntityType then returns
		// TABLE.
		if (entityTypeESet) result.append(entityType); else result.append("<unset>");
		result.append(", schemaId: ");
		result.append(schemaId);
		result.append(", vendorName: ");
		result.append(vendorName);
		result.append(')');
		return result.toString();
	}

} //EntityImpl
