package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Extended Convert File Options</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.convert.impl.AbstractExtendedConvertFileOptionsImpl#getIncludeLobColumns <em>Include Lob Columns</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.convert.impl.AbstractExtendedConvertFileOptionsImpl#getLobDirectory <em>Lob Directory</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.convert.impl.AbstractExtendedConvertFileOptionsImpl#getUseNullFieldValue <em>Use Null Field Value</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.convert.impl.AbstractExtendedConvertFileOptionsImpl#getNullFieldValue <em>Null Field Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class AbstractExtendedConvertFileOptionsImpl extends OIMObjectImpl implements AbstractExtendedConvertFileOptions {
	/**
	 * The default value of the '{@link #getIncludeLobColumns() <em>Include Lob Columns</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeLobColumns()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_LOB_COLUMNS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeLobColumns() <em>Include Lob Columns</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeLobColumns()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeLobColumns = INCLUDE_LOB_COLUMNS_EDEFAULT;

	/**
	 * The default value of the '{@link #getLobDirectory() <em>Lob Directory</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLobDirectory()
	 * @generated
	 * @ordered
	 */
	protected static final String LOB_DIRECTORY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLobDirectory() <em>Lob Directory</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLobDirectory()
	 * @generated
	 * @ordered
	 */
	protected String lobDirectory = LOB_DIRECTORY_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseNullFieldValue() <em>Use Null Field Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseNullFieldValue()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice USE_NULL_FIELD_VALUE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseNullFieldValue() <em>Use Null Field Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseNullFieldValue()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice useNullFieldValue = USE_NULL_FIELD_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNullFieldValue() <em>Null Field Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNullFieldValue()
	 * @generated
	 * @ordered
	 */
	protected static final String NULL_FIELD_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNullFieldValue() <em>Null Field Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNullFieldValue()
	 * @generated
	 * @ordered
	 */
	protected String nullFieldValue = NULL_FIELD_VALUE_EDEFAULT;

	protected AbstractExtendedConvertFileOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConvertPackage.Literals.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS;
	}

	@Override
	public YesNoChoice getIncludeLobColumns() {
		return includeLobColumns;
	}

	@Override
	public void setIncludeLobColumns(YesNoChoice newIncludeLobColumns) {
		YesNoChoice oldIncludeLobColumns = includeLobColumns;
		includeLobColumns = newIncludeLobColumns == null ? INCLUDE_LOB_COLUMNS_EDEFAULT : newIncludeLobColumns;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__INCLUDE_LOB_COLUMNS, oldIncludeLobColumns, includeLobColumns));
	}

	@Override
	public String getLobDirectory() {
		return lobDirectory;
	}

	@Override
	public void setLobDirectory(String newLobDirectory) {
		String oldLobDirectory = lobDirectory;
		lobDirectory = newLobDirectory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__LOB_DIRECTORY, oldLobDirectory, lobDirectory));
	}

	@Override
	public YesNoChoice getUseNullFieldValue() {
		return useNullFieldValue;
	}

	@Override
	public void setUseNullFieldValue(YesNoChoice newUseNullFieldValue) {
		YesNoChoice oldUseNullFieldValue = useNullFieldValue;
		useNullFieldValue = newUseNullFieldValue == null ? USE_NULL_FIELD_VALUE_EDEFAULT : newUseNullFieldValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__USE_NULL_FIELD_VALUE, oldUseNullFieldValue, useNullFieldValue));
	}

	@Override
	public String getNullFieldValue() {
		return nullFieldValue;
	}

	@Override
	public void setNullFieldValue(String newNullFieldValue) {
		String oldNullFieldValue = nullFieldValue;
		nullFieldValue = newNullFieldValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__NULL_FIELD_VALUE, oldNullFieldValue, nullFieldValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__INCLUDE_LOB_COLUMNS:
				return getIncludeLobColumns();
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__LOB_DIRECTORY:
				return getLobDirectory();
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__USE_NULL_FIELD_VALUE:
				return getUseNullFieldValue();
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__NULL_FIELD_VALUE:
				return getNullFieldValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__INCLUDE_LOB_COLUMNS:
				setIncludeLobColumns((YesNoChoice)newValue);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__LOB_DIRECTORY:
				setLobDirectory((String)newValue);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__USE_NULL_FIELD_VALUE:
				setUseNullFieldValue((YesNoChoice)newValue);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__NULL_FIELD_VALUE:
				setNullFieldValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__INCLUDE_LOB_COLUMNS:
				setIncludeLobColumns(INCLUDE_LOB_COLUMNS_EDEFAULT);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__LOB_DIRECTORY:
				setLobDirectory(LOB_DIRECTORY_EDEFAULT);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__USE_NULL_FIELD_VALUE:
				setUseNullFieldValue(USE_NULL_FIELD_VALUE_EDEFAULT);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__NULL_FIELD_VALUE:
				setNullFieldValue(NULL_FIELD_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__INCLUDE_LOB_COLUMNS:
				return includeLobColumns != INCLUDE_LOB_COLUMNS_EDEFAULT;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__LOB_DIRECTORY:
				return LOB_DIRECTORY_EDEFAULT == null ? lobDirectory != null : !LOB_DIRECTORY_EDEFAULT.equals(lobDirectory);
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__USE_NULL_FIELD_VALUE:
				return useNullFieldValue != USE_NULL_FIELD_VALUE_EDEFAULT;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_FILE_OPTIONS__NULL_FIELD_VALUE:
				return NULL_FIELD_VALUE_EDEFAULT == null ? nullFieldValue != null : !NULL_FIELD_VALUE_EDEFAULT.equals(nullFieldValue);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (includeLobColumns: ");
		result.append(includeLobColumns);
		result.append(", lobDirectory: ");
		result.append(lobDirectory);
		result.append(", useNullFieldValue: ");
		result.append(useNullFieldValue);
		result.append(", nullFieldValue: ");
		result.append(nullFieldValue);
		result.append(')');
		return result.toString();
	}

} //AbstractExtendedConvertFileOptionsImpl
