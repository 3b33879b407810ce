package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.impl.OIMObjectImpl;
import com.ibm.nex.model.oim.zos.CSVTable;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CSV Table</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.CSVTableImpl#getDestinationDataset <em>Destination Dataset</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CSVTableImpl extends OIMObjectImpl implements CSVTable {
	/**
	 * The default value of the '{@link #getDestinationDataset() <em>Destination Dataset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDestinationDataset()
	 * @generated
	 * @ordered
	 */
	protected static final String DESTINATION_DATASET_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestinationDataset() <em>Destination Dataset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDestinationDataset()
	 * @generated
	 * @ordered
	 */
	protected String destinationDataset = DESTINATION_DATASET_EDEFAULT;

	protected CSVTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.CSV_TABLE;
	}

	public String getDestinationDataset() {
		return destinationDataset;
	}

	public void setDestinationDataset(String newDestinationDataset) {
		String oldDestinationDataset = destinationDataset;
		destinationDataset = newDestinationDataset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.CSV_TABLE__DESTINATION_DATASET, oldDestinationDataset, destinationDataset));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZosPackage.CSV_TABLE__DESTINATION_DATASET:
				return getDestinationDataset();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZosPackage.CSV_TABLE__DESTINATION_DATASET:
				setDestinationDataset((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZosPackage.CSV_TABLE__DESTINATION_DATASET:
				setDestinationDataset(DESTINATION_DATASET_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZosPackage.CSV_TABLE__DESTINATION_DATASET:
				return DESTINATION_DATASET_EDEFAULT == null ? destinationDataset != null : !DESTINATION_DATASET_EDEFAULT.equals(destinationDataset);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (destinationDataset: ");
		result.append(destinationDataset);
		result.append(')');
		return result.toString();
	}

} // CSVTableImpl
