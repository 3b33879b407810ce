package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.PrimaryKey;
import com.ibm.nex.model.oim.impl.AbstractPrimaryKeyImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Primary Key</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.PrimaryKeyImpl#getBaseCreatorID
 * <em>Base Creator ID</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.distributed.impl.PrimaryKeyImpl#getColumnNames
 * <em>Column Names</em>}</li>
 * </ul>
 * </p>
 */
public class PrimaryKeyImpl extends AbstractPrimaryKeyImpl implements
		PrimaryKey {
	/**
	 * The default value of the '{@link #getBaseCreatorID() <em>Base Creator ID</em>}' attribute.
	 * @see #getBaseCreatorID()
	 */
	protected static final String BASE_CREATOR_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBaseCreatorID() <em>Base Creator ID</em>}' attribute.
	 * @see #getBaseCreatorID()
	 */
	protected String baseCreatorID = BASE_CREATOR_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumnNames() <em>Column Names</em>}' attribute list.
	 * @see #getColumnNames()
	 */
	protected EList<String> columnNames;

	/**
	 * Instances are created through the package factory rather than directly, so the constructor
	 * is protected.
	 */
	protected PrimaryKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Feature IDs 9 and 10 used below must match the positions this EClass assigns to Base
		// Creator ID and Column Names, after the features inherited from the superclass.
		return DistributedPackage.eINSTANCE.getPrimaryKey();
	}

	public String getBaseCreatorID() {
		return baseCreatorID;
	}

	/**
	 * Notification is sent even when the new value equals the old one, so listeners may see a SET
	 * whose old and new values match.
	 */
	public void setBaseCreatorID(String newBaseCreatorID) {
		String oldBaseCreatorID = baseCreatorID;
		baseCreatorID = newBaseCreatorID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldBaseCreatorID, baseCreatorID));
	}

	/**
	 * The list is created lazily on first access; reading it through this getter therefore never
	 * returns null, but the field itself may still be null.
	 */
	public EList<String> getColumnNames() {
		if (columnNames == null) {
			// Entries are unique strings, so adding a column name already present is ignored
			// rather than duplicated.
			columnNames = new EDataTypeUniqueEList<String>(String.class, this, 10);
		}
		return columnNames;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getBaseCreatorID();
			case 10:
				return getColumnNames();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setBaseCreatorID((String)newValue);
				return;
			case 10:
				// Replacing the list clears it first and then adds every element; a null newValue
				// throws after the clear, leaving the list empty.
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
				setBaseCreatorID(BASE_CREATOR_ID_EDEFAULT);
				return;
			case 10:
				// Unsetting empties the list but keeps the list object, so eIsSet reports false
				// afterward.
				getColumnNames().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return BASE_CREATOR_ID_EDEFAULT == null ? baseCreatorID != null : !BASE_CREATOR_ID_EDEFAULT.equals(baseCreatorID);
			case 10:
				// The field is read directly so that checking whether the list is set does not
				// create it.
				return columnNames != null && !columnNames.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited form, because their attributes have not been resolved.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (baseCreatorID: ");
		result.append(baseCreatorID);
		result.append(", columnNames: ");
		// A list that was never accessed prints as null here rather than as an empty list.
		result.append(columnNames);
		result.append(')');
		return result.toString();
	}

} //PrimaryKeyImpl
