/*
 * Implements a table index in an EMF model. An index is a named element contained in a table's
 * index list; it refers to key columns and carries two nullable Boolean flags and two numeric
 * attributes. setMdsTable, eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature keep
 * the container link and the table's MDS_TABLE__MDS_IDX list in step, gathering notifications into
 * one chain that is dispatched at the end. The reflective eGet, eSet, eUnset and eIsSet methods
 * switch on MdsPackage feature IDs, delegate to the typed accessors, and fall back to dynamic
 * handling for other IDs.
 */
package com.ibm.nex.model.mds.impl;

import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsPackage;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableIndex;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Defines a table index.
 */
public class MdsTableIndexImpl extends ENamedElementImpl implements MdsTableIndex {
	/**
	 * The cached value of the '{@link #getKeyCols() <em>Key Cols</em>}' reference list.
	 * @see #getKeyCols()
	 */
	protected EList<MdsColumn> keyCols;
	/**
	 * The default value of the '{@link #getUnique() <em>Unique</em>}' attribute.
	 * @see #getUnique()
	 */
	protected static final Boolean UNIQUE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getUnique() <em>Unique</em>}' attribute.
	 * @see #getUnique()
	 */
	protected Boolean unique = UNIQUE_EDEFAULT;
	/**
	 * The default value of the '{@link #getPhysical() <em>Physical</em>}' attribute.
	 * @see #getPhysical()
	 */
	protected static final Boolean PHYSICAL_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getPhysical() <em>Physical</em>}' attribute.
	 * @see #getPhysical()
	 */
	protected Boolean physical = PHYSICAL_EDEFAULT;
	/**
	 * The default value of the '{@link #getMdsAid() <em>Mds Aid</em>}' attribute.
	 * @see #getMdsAid()
	 */
	protected static final short MDS_AID_EDEFAULT = 17;
	/**
	 * The cached value of the '{@link #getMdsAid() <em>Mds Aid</em>}' attribute.
	 * @see #getMdsAid()
	 */
	protected short mdsAid = MDS_AID_EDEFAULT;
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

	protected MdsTableIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MdsPackage.Literals.MDS_TABLE_INDEX;
	}

	/**
	 * Derived from the container: the result is null unless this index is held through the table's
	 * index feature, so an index contained elsewhere reports no table.
	 */
	public MdsTable getMdsTable() {
		if (eContainerFeatureID() != MdsPackage.MDS_TABLE_INDEX__MDS_TABLE) {
			return null;
		}
		return (MdsTable)eContainer();
	}

	public NotificationChain basicSetMdsTable(MdsTable newMdsTable,
			NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject)newMdsTable, MdsPackage.MDS_TABLE_INDEX__MDS_TABLE, msgs);
		return msgs;
	}

	public void setMdsTable(MdsTable newMdsTable) {
		// Re-links when the table differs from the current container, or is the same object
		// holding this index through another feature. The cycle check throws if this index is an
		// ancestor of the table. The old container is left first, then the new table adds this
		// index to its list, then the container is set locally.
		if (newMdsTable != eInternalContainer()
				|| (eContainerFeatureID() != MdsPackage.MDS_TABLE_INDEX__MDS_TABLE && newMdsTable != null)) {
			if (EcoreUtil.isAncestor(this, newMdsTable))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newMdsTable != null)
				msgs = ((InternalEObject)newMdsTable).eInverseAdd(this,
						MdsPackage.MDS_TABLE__MDS_IDX, MdsTable.class, msgs);
			msgs = basicSetMdsTable(newMdsTable, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET, MdsPackage.MDS_TABLE_INDEX__MDS_TABLE,
					newMdsTable, newMdsTable));
	}

	/**
	 * Plain one-way reference list, created lazily with no inverse. Adding a column here does not
	 * move it out of its table's columns list or change the column; proxy elements are resolved
	 * when read.
	 */
	public EList<MdsColumn> getKeyCols() {
		if (keyCols == null) {
			keyCols = new EObjectResolvingEList<MdsColumn>(MdsColumn.class,
					this, MdsPackage.MDS_TABLE_INDEX__KEY_COLS);
		}
		return keyCols;
	}

	/**
	 * Unique and physical are Boolean objects defaulting to null, so each has three states, and
	 * null means unset.
	 */
	public Boolean getUnique() {
		return unique;
	}

	public void setUnique(Boolean newUnique) {
		Boolean oldUnique = unique;
		unique = newUnique;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET, MdsPackage.MDS_TABLE_INDEX__UNIQUE,
					oldUnique, unique));
	}

	public Boolean getPhysical() {
		return physical;
	}

	public void setPhysical(Boolean newPhysical) {
		Boolean oldPhysical = physical;
		physical = newPhysical;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					MdsPackage.MDS_TABLE_INDEX__PHYSICAL, oldPhysical,
					physical));
	}

	public short getMdsAid() {
		return mdsAid;
	}

	/**
	 * Defaults to 17, so eUnset restores 17 and eIsSet reports false only while the value is 17.
	 * Like the other setters, it notifies even when the value does not change.
	 */
	public void setMdsAid(short newMdsAid) {
		short oldMdsAid = mdsAid;
		mdsAid = newMdsAid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET, MdsPackage.MDS_TABLE_INDEX__MDS_AID,
					oldMdsAid, mdsAid));
	}

	public int getUdi() {
		return udi;
	}

	public void setUdi(int newUdi) {
		int oldUdi = udi;
		udi = newUdi;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET, MdsPackage.MDS_TABLE_INDEX__UDI,
					oldUdi, udi));
	}

	/**
	 * Handles this index's side after a table adds it. Because an index has a single container,
	 * any current one is left first and then the new table is recorded; annotation adds go
	 * straight into the inherited list.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case MdsPackage.MDS_TABLE_INDEX__EANNOTATIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getEAnnotations()).basicAdd(otherEnd, msgs);
			case MdsPackage.MDS_TABLE_INDEX__MDS_TABLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetMdsTable((MdsTable)otherEnd, msgs);
		}
		return eDynamicInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called after the table has already removed this index on its side, so only the local
	 * container link is cleared.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case MdsPackage.MDS_TABLE_INDEX__EANNOTATIONS:
				return ((InternalEList<?>)getEAnnotations()).basicRemove(otherEnd, msgs);
			case MdsPackage.MDS_TABLE_INDEX__MDS_TABLE:
				return basicSetMdsTable(null, msgs);
		}
		return eDynamicInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * If this index is held in a table's index list, that table is asked to remove it from
	 * MDS_TABLE__MDS_IDX; other container features go to dynamic handling.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MdsPackage.MDS_TABLE_INDEX__MDS_TABLE:
				return eInternalContainer().eInverseRemove(this, MdsPackage.MDS_TABLE__MDS_IDX, MdsTable.class, msgs);
		}
		return eDynamicBasicRemoveFromContainer(msgs);
	}

	/**
	 * The Boolean flags are returned as stored and may be null; the numeric attributes are boxed.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MdsPackage.MDS_TABLE_INDEX__EANNOTATIONS:
				return getEAnnotations();
			case MdsPackage.MDS_TABLE_INDEX__NAME:
				return getName();
			case MdsPackage.MDS_TABLE_INDEX__MDS_TABLE:
				return getMdsTable();
			case MdsPackage.MDS_TABLE_INDEX__KEY_COLS:
				return getKeyCols();
			case MdsPackage.MDS_TABLE_INDEX__UNIQUE:
				return getUnique();
			case MdsPackage.MDS_TABLE_INDEX__PHYSICAL:
				return getPhysical();
			case MdsPackage.MDS_TABLE_INDEX__MDS_AID:
				return new Short(getMdsAid());
			case MdsPackage.MDS_TABLE_INDEX__UDI:
				return new Integer(getUdi());
		}
		return eDynamicGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MdsPackage.MDS_TABLE_INDEX__EANNOTATIONS:
				getEAnnotations().clear();
				getEAnnotations().addAll((Collection<? extends EAnnotation>)newValue);
				return;
			case MdsPackage.MDS_TABLE_INDEX__NAME:
				setName((String)newValue);
				return;
			case MdsPackage.MDS_TABLE_INDEX__MDS_TABLE:
				setMdsTable((MdsTable)newValue);
				return;
			case MdsPackage.MDS_TABLE_INDEX__KEY_COLS:
				getKeyCols().clear();
				getKeyCols().addAll((Collection<? extends MdsColumn>)newValue);
				return;
			case MdsPackage.MDS_TABLE_INDEX__UNIQUE:
				setUnique((Boolean)newValue);
				return;
			case MdsPackage.MDS_TABLE_INDEX__PHYSICAL:
				setPhysical((Boolean)newValue);
				return;
			case MdsPackage.MDS_TABLE_INDEX__MDS_AID:
				setMdsAid(((Short)newValue).shortValue());
				return;
			case MdsPackage.MDS_TABLE_INDEX__UDI:
				setUdi(((Integer)newValue).intValue());
				return;
		}
		eDynamicSet(featureID, newValue);
	}

	/**
	 * Resets to defaults: the flags go back to null, mdsAid to 17 and udi to 0. The table link is
	 * cleared through setMdsTable, so the table's index list also drops this index.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case MdsPackage.MDS_TABLE_INDEX__EANNOTATIONS:
				getEAnnotations().clear();
				return;
			case MdsPackage.MDS_TABLE_INDEX__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MdsPackage.MDS_TABLE_INDEX__MDS_TABLE:
				setMdsTable((MdsTable)null);
				return;
			case MdsPackage.MDS_TABLE_INDEX__KEY_COLS:
				getKeyCols().clear();
				return;
			case MdsPackage.MDS_TABLE_INDEX__UNIQUE:
				setUnique(UNIQUE_EDEFAULT);
				return;
			case MdsPackage.MDS_TABLE_INDEX__PHYSICAL:
				setPhysical(PHYSICAL_EDEFAULT);
				return;
			case MdsPackage.MDS_TABLE_INDEX__MDS_AID:
				setMdsAid(MDS_AID_EDEFAULT);
				return;
			case MdsPackage.MDS_TABLE_INDEX__UDI:
				setUdi(UDI_EDEFAULT);
				return;
		}
		eDynamicUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MdsPackage.MDS_TABLE_INDEX__EANNOTATIONS:
				return eAnnotations != null && !eAnnotations.isEmpty();
			case MdsPackage.MDS_TABLE_INDEX__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MdsPackage.MDS_TABLE_INDEX__MDS_TABLE:
				return getMdsTable() != null;
			case MdsPackage.MDS_TABLE_INDEX__KEY_COLS:
				// Reads the field directly, so the query does not create the list.
				return keyCols != null && !keyCols.isEmpty();
			case MdsPackage.MDS_TABLE_INDEX__UNIQUE:
				// Because the default is null, any non-null value counts as set, including
				// Boolean.FALSE.
				return UNIQUE_EDEFAULT == null ? unique != null : !UNIQUE_EDEFAULT.equals(unique);
			case MdsPackage.MDS_TABLE_INDEX__PHYSICAL:
				return PHYSICAL_EDEFAULT == null ? physical != null : !PHYSICAL_EDEFAULT.equals(physical);
			case MdsPackage.MDS_TABLE_INDEX__MDS_AID:
				return mdsAid != MDS_AID_EDEFAULT;
			case MdsPackage.MDS_TABLE_INDEX__UDI:
				return udi != UDI_EDEFAULT;
		}
		return eDynamicIsSet(featureID);
	}

	@Override
	public String toString() {
		// A new index ends with (unique: null, physical: null, mdsAid: 17, udi: 0) after the
		// inherited text; a proxy gets only the inherited text.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (unique: ");
		result.append(unique);
		result.append(", physical: ");
		result.append(physical);
		result.append(", mdsAid: ");
		result.append(mdsAid);
		result.append(", udi: ");
		result.append(udi);
		result.append(')');
		return result.toString();
	}

} //MdsTableIndexImpl
