/*
 * Implements the table node of an EMF model. A table is a named element held by a schema; it owns
 * its columns and indexes, holds a key, refers to table sets, and carries six numeric attributes.
 * Each feature has a typed getter and setter. The reflective eGet, eSet, eUnset and eIsSet methods
 * switch on MdsPackage feature IDs, route to those accessors, and fall back to EMF's dynamic
 * handling for any other ID. Two-way links stay consistent because setters work with eInverseAdd
 * and eInverseRemove: they detach from the old partner, ask the new partner to add this object,
 * record the value locally, and dispatch one collected NotificationChain at the end.
 */
package com.ibm.nex.model.mds.impl;

import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsPackage;
import com.ibm.nex.model.mds.MdsSchema;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableIndex;
import com.ibm.nex.model.mds.MdsTableKey;
import com.ibm.nex.model.mds.MdsTableSet;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Defines a table.
 */
public class MdsTableImpl extends ENamedElementImpl implements MdsTable {
	/**
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' containment reference list.
	 * @see #getColumns()
	 */
	protected EList<MdsColumn> columns;
	/**
	 * The cached value of the '{@link #getMdsPkd() <em>Mds Pkd</em>}' containment reference.
	 * @see #getMdsPkd()
	 */
	protected MdsTableKey mdsPkd;

	/**
	 * The cached value of the '{@link #getMdsIdx() <em>Mds Idx</em>}' containment reference list.
	 * @see #getMdsIdx()
	 */
	protected EList<MdsTableIndex> mdsIdx;

	/**
	 * The cached value of the '{@link #getTableSets() <em>Table Sets</em>}' reference list.
	 * @see #getTableSets()
	 */
	protected EList<MdsTableSet> tableSets;
	/**
	 * The default value of the '{@link #getTblVer() <em>Tbl Ver</em>}' attribute.
	 * @see #getTblVer()
	 */
	protected static final short TBL_VER_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getTblVer() <em>Tbl Ver</em>}' attribute.
	 * @see #getTblVer()
	 */
	protected short tblVer = TBL_VER_EDEFAULT;
	/**
	 * The default value of the '{@link #getMdsTid() <em>Mds Tid</em>}' attribute.
	 * @see #getMdsTid()
	 */
	protected static final short MDS_TID_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getMdsTid() <em>Mds Tid</em>}' attribute.
	 * @see #getMdsTid()
	 */
	protected short mdsTid = MDS_TID_EDEFAULT;
	/**
	 * The default value of the '{@link #getUdi() <em>Udi</em>}' attribute.
	 * @see #getUdi()
	 */
	protected static final int UDI_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getUdi() <em>Udi</em>}' attribute.
	 * @see #getUdi()
	 */
	protected int udi = UDI_EDEFAULT;
	/**
	 * The default value of the '{@link #getXdsDsId() <em>Xds Ds Id</em>}' attribute.
	 * @see #getXdsDsId()
	 */
	protected static final short XDS_DS_ID_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getXdsDsId() <em>Xds Ds Id</em>}' attribute.
	 * @see #getXdsDsId()
	 */
	protected short xdsDsId = XDS_DS_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getXdsCat() <em>Xds Cat</em>}' attribute.
	 * @see #getXdsCat()
	 */
	protected static final short XDS_CAT_EDEFAULT = 17;
	/**
	 * The cached value of the '{@link #getXdsCat() <em>Xds Cat</em>}' attribute.
	 * @see #getXdsCat()
	 */
	protected short xdsCat = XDS_CAT_EDEFAULT;
	/**
	 * The default value of the '{@link #getXdsType() <em>Xds Type</em>}' attribute.
	 * @see #getXdsType()
	 */
	protected static final short XDS_TYPE_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getXdsType() <em>Xds Type</em>}' attribute.
	 * @see #getXdsType()
	 */
	protected short xdsType = XDS_TYPE_EDEFAULT;

	protected MdsTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds this object to the MDS_TABLE metaclass, which is what reflective lookups of
		// features by ID resolve against.
		return MdsPackage.Literals.MDS_TABLE;
	}

	/**
	 * The schema is not kept in a field but read from the EMF container, so a table contained
	 * through any other feature, or not contained at all, reports null.
	 */
	public MdsSchema getMdsSchema() {
		if (eContainerFeatureID() != MdsPackage.MDS_TABLE__MDS_SCHEMA) {
			return null;
		}
		return (MdsSchema)eContainer();
	}

	/**
	 * Only sets this side's container pointer and feature ID and chains the resulting notification
	 * onto msgs. It does not touch the schema's tables list, so callers must do the inverse half
	 * themselves, as setMdsSchema and eInverseAdd do.
	 */
	public NotificationChain basicSetMdsSchema(MdsSchema newMdsSchema,
			NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject)newMdsSchema, MdsPackage.MDS_TABLE__MDS_SCHEMA, msgs);
		return msgs;
	}

	public void setMdsSchema(MdsSchema newMdsSchema) {
		// Re-links when the schema differs from the current container, or when it is the same
		// object but currently holds this table through a different feature. Otherwise only a
		// touch notification with equal old and new values is sent.
		if (newMdsSchema != eInternalContainer()
				|| (eContainerFeatureID() != MdsPackage.MDS_TABLE__MDS_SCHEMA && newMdsSchema != null)) {
			// Rejects making this table a child of one of its own descendants, which would form a
			// containment cycle; a null schema passes because it has no ancestors.
			if (EcoreUtil.isAncestor(this, newMdsSchema))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			// Order matters: the table first leaves its old container so that list drops it, then
			// the new schema adds it to its tables list, and only then is the container recorded
			// locally; all resulting notifications collect in msgs.
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newMdsSchema != null)
				msgs = ((InternalEObject)newMdsSchema).eInverseAdd(this,
						MdsPackage.MDS_SCHEMA__TABLES, MdsSchema.class,
						msgs);
			msgs = basicSetMdsSchema(newMdsSchema, msgs);
			// Dispatched once at the end, so listeners hear of the move only after both sides
			// agree.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET, MdsPackage.MDS_TABLE__MDS_SCHEMA,
					newMdsSchema, newMdsSchema));
	}

	/**
	 * Created lazily as a containment list with an inverse. Adding a column sets that column's
	 * MDS_COLUMN__MDS_TABLE back-reference to this table and moves it out of any earlier
	 * container; removing it clears that reference.
	 */
	public EList<MdsColumn> getColumns() {
		if (columns == null) {
			columns = new EObjectContainmentWithInverseEList<MdsColumn>(MdsColumn.class,
					this, MdsPackage.MDS_TABLE__COLUMNS,
					MdsPackage.MDS_COLUMN__MDS_TABLE);
		}
		return columns;
	}

	public MdsTableKey getMdsPkd() {
		return mdsPkd;
	}

	/**
	 * Stores the key without touching the key's side of the link. When listeners exist, the SET
	 * notification is chained onto msgs rather than sent, so the caller decides when to dispatch.
	 */
	public NotificationChain basicSetMdsPkd(MdsTableKey newMdsPkd,
			NotificationChain msgs) {
		MdsTableKey oldMdsPkd = mdsPkd;
		mdsPkd = newMdsPkd;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, MdsPackage.MDS_TABLE__MDS_PKD,
					oldMdsPkd, newMdsPkd);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setMdsPkd(MdsTableKey newMdsPkd) {
		// On a change, the old key is told to drop its MDS_TABLE_KEY__MDS_TABLE link to this
		// table, the new key is told to add it, and only then is the field updated. Setting the
		// same key again only sends a notification with identical old and new values.
		if (newMdsPkd != mdsPkd) {
			NotificationChain msgs = null;
			if (mdsPkd != null)
				msgs = ((InternalEObject)mdsPkd).eInverseRemove(this,
						MdsPackage.MDS_TABLE_KEY__MDS_TABLE, MdsTableKey.class,
						msgs);
			if (newMdsPkd != null)
				msgs = ((InternalEObject)newMdsPkd).eInverseAdd(this,
						MdsPackage.MDS_TABLE_KEY__MDS_TABLE, MdsTableKey.class,
						msgs);
			msgs = basicSetMdsPkd(newMdsPkd, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET, MdsPackage.MDS_TABLE__MDS_PKD,
					newMdsPkd, newMdsPkd));
	}

	/**
	 * Uses the same lazy containment-with-inverse pattern as the columns list, so each index's
	 * MDS_TABLE_INDEX__MDS_TABLE side follows adds and removes.
	 */
	public EList<MdsTableIndex> getMdsIdx() {
		if (mdsIdx == null) {
			mdsIdx = new EObjectContainmentWithInverseEList<MdsTableIndex>(MdsTableIndex.class,
					this, MdsPackage.MDS_TABLE__MDS_IDX,
					MdsPackage.MDS_TABLE_INDEX__MDS_TABLE);
		}
		return mdsIdx;
	}

	/**
	 * Not a containment list, so table sets are not owned by this table. Adding or removing one
	 * still updates its MDS_TABLE_SET__MDS_TABLE reference, and proxy elements are resolved when
	 * read.
	 */
	public EList<MdsTableSet> getTableSets() {
		if (tableSets == null) {
			tableSets = new EObjectWithInverseResolvingEList<MdsTableSet>(MdsTableSet.class,
					this, MdsPackage.MDS_TABLE__TABLE_SETS,
					MdsPackage.MDS_TABLE_SET__MDS_TABLE);
		}
		return tableSets;
	}

	public short getTblVer() {
		return tblVer;
	}

	/**
	 * Attribute setters like this one always assign and notify, even when the value is unchanged.
	 * For example, setTblVer(0) on a new table sends SET with old 0 and new 0, and eIsSet still
	 * reports false.
	 */
	public void setTblVer(short newTblVer) {
		short oldTblVer = tblVer;
		tblVer = newTblVer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET, MdsPackage.MDS_TABLE__TBL_VER,
					oldTblVer, tblVer));
	}

	public short getMdsTid() {
		return mdsTid;
	}

	public void setMdsTid(short newMdsTid) {
		short oldMdsTid = mdsTid;
		mdsTid = newMdsTid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET, MdsPackage.MDS_TABLE__MDS_TID,
					oldMdsTid, mdsTid));
	}

	public int getUdi() {
		return udi;
	}

	public void setUdi(int newUdi) {
		int oldUdi = udi;
		udi = newUdi;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET, MdsPackage.MDS_TABLE__UDI, oldUdi,
					udi));
	}

	public short getXdsDsId() {
		return xdsDsId;
	}

	public void setXdsDsId(short newXdsDsId) {
		short oldXdsDsId = xdsDsId;
		xdsDsId = newXdsDsId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					MdsPackage.MDS_TABLE__XDS_DS_ID, oldXdsDsId,
					xdsDsId));
	}

	public short getXdsCat() {
		return xdsCat;
	}

	/**
	 * This attribute defaults to 17, not 0, so eUnset restores 17 and eIsSet is false only while
	 * the value is 17.
	 */
	public void setXdsCat(short newXdsCat) {
		short oldXdsCat = xdsCat;
		xdsCat = newXdsCat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					MdsPackage.MDS_TABLE__XDS_CAT, oldXdsCat,
					xdsCat));
	}

	public short getXdsType() {
		return xdsType;
	}

	public void setXdsType(short newXdsType) {
		short oldXdsType = xdsType;
		xdsType = newXdsType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					MdsPackage.MDS_TABLE__XDS_TYPE, oldXdsType,
					xdsType));
	}

	/**
	 * Called by the other end of a two-way link after it has added this object on its side. Each
	 * case updates only this side through basic operations that do not call back, so the handshake
	 * does not recurse.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case MdsPackage.MDS_TABLE__EANNOTATIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getEAnnotations()).basicAdd(otherEnd, msgs);
			case MdsPackage.MDS_TABLE__MDS_SCHEMA:
				// A table has a single container, so any current one is left before the new schema
				// is recorded.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetMdsSchema((MdsSchema)otherEnd, msgs);
			case MdsPackage.MDS_TABLE__COLUMNS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getColumns()).basicAdd(otherEnd, msgs);
			case MdsPackage.MDS_TABLE__MDS_PKD:
				// A table holds at most one key, so the previous key is released before the new
				// one is stored. The ID offset from EOPPOSITE_FEATURE_BASE tells the old key which
				// feature of this table is letting go.
				if (mdsPkd != null)
					msgs = ((InternalEObject)mdsPkd).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MdsPackage.MDS_TABLE__MDS_PKD, null, msgs);
				return basicSetMdsPkd((MdsTableKey)otherEnd, msgs);
			case MdsPackage.MDS_TABLE__MDS_IDX:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMdsIdx()).basicAdd(otherEnd, msgs);
			case MdsPackage.MDS_TABLE__TABLE_SETS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTableSets()).basicAdd(otherEnd, msgs);
		}
		return eDynamicInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Mirrors eInverseAdd: the other end has already removed the link, so single-valued features
	 * are just nulled locally and list elements are removed with basic operations.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case MdsPackage.MDS_TABLE__EANNOTATIONS:
				return ((InternalEList<?>)getEAnnotations()).basicRemove(otherEnd, msgs);
			case MdsPackage.MDS_TABLE__MDS_SCHEMA:
				return basicSetMdsSchema(null, msgs);
			case MdsPackage.MDS_TABLE__COLUMNS:
				return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
			case MdsPackage.MDS_TABLE__MDS_PKD:
				return basicSetMdsPkd(null, msgs);
			case MdsPackage.MDS_TABLE__MDS_IDX:
				return ((InternalEList<?>)getMdsIdx()).basicRemove(otherEnd, msgs);
			case MdsPackage.MDS_TABLE__TABLE_SETS:
				return ((InternalEList<?>)getTableSets()).basicRemove(otherEnd, msgs);
		}
		return eDynamicInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Runs when this table leaves its container. If it is held as a schema's table, the schema is
	 * asked to take it out of its tables list, with notifications added to msgs.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MdsPackage.MDS_TABLE__MDS_SCHEMA:
				return eInternalContainer().eInverseRemove(this, MdsPackage.MDS_SCHEMA__TABLES, MdsSchema.class, msgs);
		}
		return eDynamicBasicRemoveFromContainer(msgs);
	}

	/**
	 * Numeric attributes are boxed because reflective access returns Object. The resolve and
	 * coreType flags only reach the dynamic fallback.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MdsPackage.MDS_TABLE__EANNOTATIONS:
				return getEAnnotations();
			case MdsPackage.MDS_TABLE__NAME:
				return getName();
			case MdsPackage.MDS_TABLE__MDS_SCHEMA:
				return getMdsSchema();
			case MdsPackage.MDS_TABLE__COLUMNS:
				return getColumns();
			case MdsPackage.MDS_TABLE__MDS_PKD:
				return getMdsPkd();
			case MdsPackage.MDS_TABLE__MDS_IDX:
				return getMdsIdx();
			case MdsPackage.MDS_TABLE__TABLE_SETS:
				return getTableSets();
			case MdsPackage.MDS_TABLE__TBL_VER:
				return new Short(getTblVer());
			case MdsPackage.MDS_TABLE__MDS_TID:
				return new Short(getMdsTid());
			case MdsPackage.MDS_TABLE__UDI:
				return new Integer(getUdi());
			case MdsPackage.MDS_TABLE__XDS_DS_ID:
				return new Short(getXdsDsId());
			case MdsPackage.MDS_TABLE__XDS_CAT:
				return new Short(getXdsCat());
			case MdsPackage.MDS_TABLE__XDS_TYPE:
				return new Short(getXdsType());
		}
		return eDynamicGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MdsPackage.MDS_TABLE__EANNOTATIONS:
				getEAnnotations().clear();
				getEAnnotations().addAll((Collection<? extends EAnnotation>)newValue);
				return;
			case MdsPackage.MDS_TABLE__NAME:
				setName((String)newValue);
				return;
			case MdsPackage.MDS_TABLE__MDS_SCHEMA:
				setMdsSchema((MdsSchema)newValue);
				return;
			case MdsPackage.MDS_TABLE__COLUMNS:
				getColumns().clear();
				getColumns().addAll((Collection<? extends MdsColumn>)newValue);
				return;
			case MdsPackage.MDS_TABLE__MDS_PKD:
				setMdsPkd((MdsTableKey)newValue);
				return;
			case MdsPackage.MDS_TABLE__MDS_IDX:
				getMdsIdx().clear();
				getMdsIdx().addAll((Collection<? extends MdsTableIndex>)newValue);
				return;
			case MdsPackage.MDS_TABLE__TABLE_SETS:
				getTableSets().clear();
				getTableSets().addAll((Collection<? extends MdsTableSet>)newValue);
				return;
			case MdsPackage.MDS_TABLE__TBL_VER:
				setTblVer(((Short)newValue).shortValue());
				return;
			case MdsPackage.MDS_TABLE__MDS_TID:
				setMdsTid(((Short)newValue).shortValue());
				return;
			case MdsPackage.MDS_TABLE__UDI:
				setUdi(((Integer)newValue).intValue());
				return;
			case MdsPackage.MDS_TABLE__XDS_DS_ID:
				setXdsDsId(((Short)newValue).shortValue());
				return;
			case MdsPackage.MDS_TABLE__XDS_CAT:
				setXdsCat(((Short)newValue).shortValue());
				return;
			case MdsPackage.MDS_TABLE__XDS_TYPE:
				setXdsType(((Short)newValue).shortValue());
				return;
		}
		eDynamicSet(featureID, newValue);
	}

	/**
	 * Restores each feature to its default: lists are emptied, references are nulled through their
	 * setters so partner objects update too, and attributes return to their EDEFAULT constants.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case MdsPackage.MDS_TABLE__EANNOTATIONS:
				getEAnnotations().clear();
				return;
			case MdsPackage.MDS_TABLE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MdsPackage.MDS_TABLE__MDS_SCHEMA:
				setMdsSchema((MdsSchema)null);
				return;
			case MdsPackage.MDS_TABLE__COLUMNS:
				getColumns().clear();
				return;
			case MdsPackage.MDS_TABLE__MDS_PKD:
				setMdsPkd((MdsTableKey)null);
				return;
			case MdsPackage.MDS_TABLE__MDS_IDX:
				getMdsIdx().clear();
				return;
			case MdsPackage.MDS_TABLE__TABLE_SETS:
				getTableSets().clear();
				return;
			case MdsPackage.MDS_TABLE__TBL_VER:
				setTblVer(TBL_VER_EDEFAULT);
				return;
			case MdsPackage.MDS_TABLE__MDS_TID:
				setMdsTid(MDS_TID_EDEFAULT);
				return;
			case MdsPackage.MDS_TABLE__UDI:
				setUdi(UDI_EDEFAULT);
				return;
			case MdsPackage.MDS_TABLE__XDS_DS_ID:
				setXdsDsId(XDS_DS_ID_EDEFAULT);
				return;
			case MdsPackage.MDS_TABLE__XDS_CAT:
				setXdsCat(XDS_CAT_EDEFAULT);
				return;
			case MdsPackage.MDS_TABLE__XDS_TYPE:
				setXdsType(XDS_TYPE_EDEFAULT);
				return;
		}
		eDynamicUnset(featureID);
	}

	/**
	 * Reads the list fields directly instead of calling the getters, so a query never creates an
	 * empty list; a list that was never created counts as unset, just like an empty one.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MdsPackage.MDS_TABLE__EANNOTATIONS:
				return eAnnotations != null && !eAnnotations.isEmpty();
			case MdsPackage.MDS_TABLE__NAME:
				// The name counts as set when it differs from NAME_EDEFAULT; the null check avoids
				// calling equals on a null default.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MdsPackage.MDS_TABLE__MDS_SCHEMA:
				return getMdsSchema() != null;
			case MdsPackage.MDS_TABLE__COLUMNS:
				return columns != null && !columns.isEmpty();
			case MdsPackage.MDS_TABLE__MDS_PKD:
				return mdsPkd != null;
			case MdsPackage.MDS_TABLE__MDS_IDX:
				return mdsIdx != null && !mdsIdx.isEmpty();
			case MdsPackage.MDS_TABLE__TABLE_SETS:
				return tableSets != null && !tableSets.isEmpty();
			case MdsPackage.MDS_TABLE__TBL_VER:
				return tblVer != TBL_VER_EDEFAULT;
			case MdsPackage.MDS_TABLE__MDS_TID:
				return mdsTid != MDS_TID_EDEFAULT;
			case MdsPackage.MDS_TABLE__UDI:
				return udi != UDI_EDEFAULT;
			case MdsPackage.MDS_TABLE__XDS_DS_ID:
				return xdsDsId != XDS_DS_ID_EDEFAULT;
			case MdsPackage.MDS_TABLE__XDS_CAT:
				return xdsCat != XDS_CAT_EDEFAULT;
			case MdsPackage.MDS_TABLE__XDS_TYPE:
				return xdsType != XDS_TYPE_EDEFAULT;
		}
		return eDynamicIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the inherited text, without attribute values. Otherwise the six
		// numeric attributes are appended; a new table ends with (tblVer: 0, mdsTid: 0, udi: 0,
		// xdsDsId: 0, xdsCat: 17, xdsType: 0).
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tblVer: ");
		result.append(tblVer);
		result.append(", mdsTid: ");
		result.append(mdsTid);
		result.append(", udi: ");
		result.append(udi);
		result.append(", xdsDsId: ");
		result.append(xdsDsId);
		result.append(", xdsCat: ");
		result.append(xdsCat);
		result.append(", xdsType: ");
		result.append(xdsType);
		result.append(')');
		return result.toString();
	}

} //MdsTableImpl
