package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;
import com.ibm.nex.model.oim.zos.CSVSettings;
import com.ibm.nex.model.oim.zos.CSVTable;
import com.ibm.nex.model.oim.zos.ZosPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '
 * <em><b>CSV Settings</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.CSVSettingsImpl#getGenerateFileHeader <em>Generate File Header</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.CSVSettingsImpl#getBeginningLabel <em>Beginning Label</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.CSVSettingsImpl#getEndLabel <em>End Label</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.CSVSettingsImpl#getHeaderDelimiter <em>Header Delimiter</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.CSVSettingsImpl#getUseColumnLabels <em>Use Column Labels</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.CSVSettingsImpl#getFieldDelimiter <em>Field Delimiter</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.CSVSettingsImpl#getStringDelimiter <em>String Delimiter</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.CSVSettingsImpl#getStringDelimiterEscapeCharacter <em>String Delimiter Escape Character</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.CSVSettingsImpl#getTables <em>Tables</em>}</li>
 * </ul>
 * </p>
 */
public class CSVSettingsImpl extends OIMObjectImpl implements CSVSettings {
	/**
	 * The default value of the '{@link #getGenerateFileHeader() <em>Generate File Header</em>}' attribute.
	 * @see #getGenerateFileHeader()
	 */
	protected static final YesNoChoice GENERATE_FILE_HEADER_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getGenerateFileHeader() <em>Generate File Header</em>}' attribute.
	 * @see #getGenerateFileHeader()
	 */
	protected YesNoChoice generateFileHeader = GENERATE_FILE_HEADER_EDEFAULT;

	/**
	 * The default value of the '{@link #getBeginningLabel() <em>Beginning Label</em>}' attribute.
	 * @see #getBeginningLabel()
	 */
	protected static final String BEGINNING_LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBeginningLabel() <em>Beginning Label</em>}' attribute.
	 * @see #getBeginningLabel()
	 */
	protected String beginningLabel = BEGINNING_LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getEndLabel() <em>End Label</em>}' attribute.
	 * @see #getEndLabel()
	 */
	protected static final String END_LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEndLabel() <em>End Label</em>}' attribute.
	 * @see #getEndLabel()
	 */
	protected String endLabel = END_LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeaderDelimiter() <em>Header Delimiter</em>}' attribute.
	 * @see #getHeaderDelimiter()
	 */
	protected static final char HEADER_DELIMITER_EDEFAULT = '\u0000';

	/**
	 * The cached value of the '{@link #getHeaderDelimiter() <em>Header Delimiter</em>}' attribute.
	 * @see #getHeaderDelimiter()
	 */
	protected char headerDelimiter = HEADER_DELIMITER_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseColumnLabels() <em>Use Column Labels</em>}' attribute.
	 * @see #getUseColumnLabels()
	 */
	protected static final YesNoChoice USE_COLUMN_LABELS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseColumnLabels() <em>Use Column Labels</em>}' attribute.
	 * @see #getUseColumnLabels()
	 */
	protected YesNoChoice useColumnLabels = USE_COLUMN_LABELS_EDEFAULT;

	/**
	 * The default value of the '{@link #getFieldDelimiter() <em>Field Delimiter</em>}' attribute.
	 * @see #getFieldDelimiter()
	 */
	protected static final char FIELD_DELIMITER_EDEFAULT = '\u0000';

	/**
	 * The cached value of the '{@link #getFieldDelimiter() <em>Field Delimiter</em>}' attribute.
	 * @see #getFieldDelimiter()
	 */
	protected char fieldDelimiter = FIELD_DELIMITER_EDEFAULT;

	/**
	 * The default value of the '{@link #getStringDelimiter() <em>String Delimiter</em>}' attribute.
	 * @see #getStringDelimiter()
	 */
	protected static final char STRING_DELIMITER_EDEFAULT = '\u0000';

	/**
	 * The cached value of the '{@link #getStringDelimiter() <em>String Delimiter</em>}' attribute.
	 * @see #getStringDelimiter()
	 */
	protected char stringDelimiter = STRING_DELIMITER_EDEFAULT;

	/**
	 * The default value of the '{@link #getStringDelimiterEscapeCharacter() <em>String Delimiter Escape Character</em>}' attribute.
	 * @see #getStringDelimiterEscapeCharacter()
	 */
	protected static final char STRING_DELIMITER_ESCAPE_CHARACTER_EDEFAULT = '\u0000';

	/**
	 * The cached value of the '{@link #getStringDelimiterEscapeCharacter() <em>String Delimiter Escape Character</em>}' attribute.
	 * @see #getStringDelimiterEscapeCharacter()
	 */
	protected char stringDelimiterEscapeCharacter = STRING_DELIMITER_ESCAPE_CHARACTER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTables() <em>Tables</em>}' containment reference list.
	 * @see #getTables()
	 */
	protected EList<CSVTable> tables;

	protected CSVSettingsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.CSV_SETTINGS;
	}

	@Override
	public YesNoChoice getGenerateFileHeader() {
		return generateFileHeader;
	}

	@Override
	public void setGenerateFileHeader(YesNoChoice newGenerateFileHeader) {
		YesNoChoice oldGenerateFileHeader = generateFileHeader;
		generateFileHeader = newGenerateFileHeader == null ? GENERATE_FILE_HEADER_EDEFAULT : newGenerateFileHeader;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldGenerateFileHeader, generateFileHeader));
	}

	@Override
	public String getBeginningLabel() {
		return beginningLabel;
	}

	@Override
	public void setBeginningLabel(String newBeginningLabel) {
		String oldBeginningLabel = beginningLabel;
		beginningLabel = newBeginningLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldBeginningLabel, beginningLabel));
	}

	@Override
	public String getEndLabel() {
		return endLabel;
	}

	@Override
	public void setEndLabel(String newEndLabel) {
		String oldEndLabel = endLabel;
		endLabel = newEndLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldEndLabel, endLabel));
	}

	@Override
	public char getHeaderDelimiter() {
		return headerDelimiter;
	}

	@Override
	public void setHeaderDelimiter(char newHeaderDelimiter) {
		char oldHeaderDelimiter = headerDelimiter;
		headerDelimiter = newHeaderDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldHeaderDelimiter, headerDelimiter));
	}

	@Override
	public YesNoChoice getUseColumnLabels() {
		return useColumnLabels;
	}

	@Override
	public void setUseColumnLabels(YesNoChoice newUseColumnLabels) {
		YesNoChoice oldUseColumnLabels = useColumnLabels;
		useColumnLabels = newUseColumnLabels == null ? USE_COLUMN_LABELS_EDEFAULT : newUseColumnLabels;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldUseColumnLabels, useColumnLabels));
	}

	@Override
	public char getFieldDelimiter() {
		return fieldDelimiter;
	}

	@Override
	public void setFieldDelimiter(char newFieldDelimiter) {
		char oldFieldDelimiter = fieldDelimiter;
		fieldDelimiter = newFieldDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldFieldDelimiter, fieldDelimiter));
	}

	@Override
	public char getStringDelimiter() {
		return stringDelimiter;
	}

	@Override
	public void setStringDelimiter(char newStringDelimiter) {
		char oldStringDelimiter = stringDelimiter;
		stringDelimiter = newStringDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldStringDelimiter, stringDelimiter));
	}

	@Override
	public char getStringDelimiterEscapeCharacter() {
		return stringDelimiterEscapeCharacter;
	}

	@Override
	public void setStringDelimiterEscapeCharacter(char newStringDelimiterEscapeCharacter) {
		char oldStringDelimiterEscapeCharacter = stringDelimiterEscapeCharacter;
		stringDelimiterEscapeCharacter = newStringDelimiterEscapeCharacter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldStringDelimiterEscapeCharacter, stringDelimiterEscapeCharacter));
	}

	@Override
	public EList<CSVTable> getTables() {
		if (tables == null) {
			tables = new EObjectContainmentEList<CSVTable>(CSVTable.class, this, 17);
		}
		return tables;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 17:
				return ((InternalEList<?>)getTables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getGenerateFileHeader();
			case 10:
				return getBeginningLabel();
			case 11:
				return getEndLabel();
			case 12:
				return getHeaderDelimiter();
			case 13:
				return getUseColumnLabels();
			case 14:
				return getFieldDelimiter();
			case 15:
				return getStringDelimiter();
			case 16:
				return getStringDelimiterEscapeCharacter();
			case 17:
				return getTables();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setGenerateFileHeader((YesNoChoice)newValue);
				return;
			case 10:
				setBeginningLabel((String)newValue);
				return;
			case 11:
				setEndLabel((String)newValue);
				return;
			case 12:
				setHeaderDelimiter((Character)newValue);
				return;
			case 13:
				setUseColumnLabels((YesNoChoice)newValue);
				return;
			case 14:
				setFieldDelimiter((Character)newValue);
				return;
			case 15:
				setStringDelimiter((Character)newValue);
				return;
			case 16:
				setStringDelimiterEscapeCharacter((Character)newValue);
				return;
			case 17:
				getTables().clear();
				getTables().addAll((Collection<? extends CSVTable>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setGenerateFileHeader(GENERATE_FILE_HEADER_EDEFAULT);
				return;
			case 10:
				setBeginningLabel(BEGINNING_LABEL_EDEFAULT);
				return;
			case 11:
				setEndLabel(END_LABEL_EDEFAULT);
				return;
			case 12:
				setHeaderDelimiter(HEADER_DELIMITER_EDEFAULT);
				return;
			case 13:
				setUseColumnLabels(USE_COLUMN_LABELS_EDEFAULT);
				return;
			case 14:
				setFieldDelimiter(FIELD_DELIMITER_EDEFAULT);
				return;
			case 15:
				setStringDelimiter(STRING_DELIMITER_EDEFAULT);
				return;
			case 16:
				setStringDelimiterEscapeCharacter(STRING_DELIMITER_ESCAPE_CHARACTER_EDEFAULT);
				return;
			case 17:
				getTables().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return generateFileHeader != GENERATE_FILE_HEADER_EDEFAULT;
			case 10:
				return BEGINNING_LABEL_EDEFAULT == null ? beginningLabel != null : !BEGINNING_LABEL_EDEFAULT.equals(beginningLabel);
			case 11:
				return END_LABEL_EDEFAULT == null ? endLabel != null : !END_LABEL_EDEFAULT.equals(endLabel);
			case 12:
				return headerDelimiter != HEADER_DELIMITER_EDEFAULT;
			case 13:
				return useColumnLabels != USE_COLUMN_LABELS_EDEFAULT;
			case 14:
				return fieldDelimiter != FIELD_DELIMITER_EDEFAULT;
			case 15:
				return stringDelimiter != STRING_DELIMITER_EDEFAULT;
			case 16:
				return stringDelimiterEscapeCharacter != STRING_DELIMITER_ESCAPE_CHARACTER_EDEFAULT;
			case 17:
				return tables != null && !tables.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (generateFileHeader: ");
		result.append(generateFileHeader);
		result.append(", beginningLabel: ");
		result.append(beginningLabel);
		result.append(", endLabel: ");
		result.append(endLabel);
		result.append(", headerDelimiter: ");
		result.append(headerDelimiter);
		result.append(", useColumnLabels: ");
		result.append(useColumnLabels);
		result.append(", fieldDelimiter: ");
		result.append(fieldDelimiter);
		result.append(", stringDelimiter: ");
		result.append(stringDelimiter);
		result.append(", stringDelimiterEscapeCharacter: ");
		result.append(stringDelimiterEscapeCharacter);
		result.append(')');
		return result.toString();
	}

} //CSVSettingsImpl
