package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.PrimaryKey;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Primary Key</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.PrimaryKeyImpl#getBaseCreatorID <em>Base Creator ID</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.PrimaryKeyImpl#getColumnNames <em>Column Names</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PrimaryKeyImpl extends Optim6xObjectImpl implements PrimaryKey {
	/**
	 * The default value of the '{@link #getBaseCreatorID() <em>Base Creator ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBaseCreatorID()
	 * @generated
	 * @ordered
	 */
	protected static final String BASE_CREATOR_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBaseCreatorID() <em>Base Creator ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBaseCreatorID()
	 * @generated
	 * @ordered
	 */
	protected String baseCreatorID = BASE_CREATOR_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumnNames() <em>Column Names</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnNames()
	 * @generated
	 * @ordered
	 */
	protected EList<String> columnNames;

	protected PrimaryKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.PRIMARY_KEY;
	}

	public String getBaseCreatorID() {
		return baseCreatorID;
	}

	public void setBaseCreatorID(String newBaseCreatorID) {
		String oldBaseCreatorID = baseCreatorID;
		baseCreatorID = newBaseCreatorID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.PRIMARY_KEY__BASE_CREATOR_ID, oldBaseCreatorID, baseCreatorID));
	}

	public EList<String> getColumnNames() {
		if (columnNames == null) {
			columnNames = new EDataTypeUniqueEList<String>(String.class, this, OEFPackage.PRIMARY_KEY__COLUMN_NAMES);
		}
		return columnNames;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.PRIMARY_KEY__BASE_CREATOR_ID:
				return getBaseCreatorID();
			case OEFPackage.PRIMARY_KEY__COLUMN_NAMES:
				return getColumnNames();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.PRIMARY_KEY__BASE_CREATOR_ID:
				setBaseCreatorID((String)newValue);
				return;
			case OEFPackage.PRIMARY_KEY__COLUMN_NAMES:
				getColumnNames().clear();
				getColumnNames().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.PRIMARY_KEY__BASE_CREATOR_ID:
				setBaseCreatorID(BASE_CREATOR_ID_EDEFAULT);
				return;
			case OEFPackage.PRIMARY_KEY__COLUMN_NAMES:
				getColumnNames().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.PRIMARY_KEY__BASE_CREATOR_ID:
				return BASE_CREATOR_ID_EDEFAULT == null ? baseCreatorID != null : !BASE_CREATOR_ID_EDEFAULT.equals(baseCreatorID);
			case OEFPackage.PRIMARY_KEY__COLUMN_NAMES:
				return columnNames != null && !columnNames.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (baseCreatorID: ");
		result.append(baseCreatorID);
		result.append(", columnNames: ");
		result.append(columnNames);
		result.append(')');
		return result.toString();
	}

} //PrimaryKeyImpl
