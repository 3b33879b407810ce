package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertCommonLayoutOptions;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class AbstractExtendedConvertCommonLayoutOptionsImpl extends AbstractExtendedConvertFileOptionsImpl implements AbstractExtendedConvertCommonLayoutOptions {
	
	protected static final YesNoChoice GENERATE_META_DATA_EDEFAULT = YesNoChoice.NULL;

	protected YesNoChoice generateMetaData = GENERATE_META_DATA_EDEFAULT;

	protected static final String BEGINNING_LABEL_EDEFAULT = null;

	protected String beginningLabel = BEGINNING_LABEL_EDEFAULT;

	protected static final String END_LABEL_EDEFAULT = null;

	protected String endLabel = END_LABEL_EDEFAULT;

	protected static final char HEADER_DELIMITER_EDEFAULT = '\u0000';

	protected char headerDelimiter = HEADER_DELIMITER_EDEFAULT;

	protected static final char FIELD_DELIMITER_EDEFAULT = '\u0000';

	protected char fieldDelimiter = FIELD_DELIMITER_EDEFAULT;

	protected static final char STRING_DELIMITER_EDEFAULT = '\u0000';

	protected char stringDelimiter = STRING_DELIMITER_EDEFAULT;

	protected static final char STRING_DELIMITER_ESCAPE_CHARACTER_EDEFAULT = '\u0000';

	protected char stringDelimiterEscapeCharacter = STRING_DELIMITER_ESCAPE_CHARACTER_EDEFAULT;

	protected AbstractExtendedConvertCommonLayoutOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConvertPackage.Literals.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS;
	}

	@Override
	public YesNoChoice getGenerateMetaData() {
		return generateMetaData;
	}

	@Override
	public void setGenerateMetaData(YesNoChoice newGenerateMetaData) {
		YesNoChoice oldGenerateMetaData = generateMetaData;
		generateMetaData = newGenerateMetaData == null ? GENERATE_META_DATA_EDEFAULT : newGenerateMetaData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldGenerateMetaData, generateMetaData));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldBeginningLabel, beginningLabel));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldEndLabel, endLabel));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldHeaderDelimiter, headerDelimiter));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldFieldDelimiter, fieldDelimiter));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldStringDelimiter, stringDelimiter));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldStringDelimiterEscapeCharacter, stringDelimiterEscapeCharacter));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 13:
				return getGenerateMetaData();
			case 14:
				return getBeginningLabel();
			case 15:
				return getEndLabel();
			case 16:
				return getHeaderDelimiter();
			case 17:
				return getFieldDelimiter();
			case 18:
				return getStringDelimiter();
			case 19:
				return getStringDelimiterEscapeCharacter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 13:
				setGenerateMetaData((YesNoChoice)newValue);
				return;
			case 14:
				setBeginningLabel((String)newValue);
				return;
			case 15:
				setEndLabel((String)newValue);
				return;
			case 16:
				setHeaderDelimiter((Character)newValue);
				return;
			case 17:
				setFieldDelimiter((Character)newValue);
				return;
			case 18:
				setStringDelimiter((Character)newValue);
				return;
			case 19:
				setStringDelimiterEscapeCharacter((Character)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 13:
				setGenerateMetaData(GENERATE_META_DATA_EDEFAULT);
				return;
			case 14:
				setBeginningLabel(BEGINNING_LABEL_EDEFAULT);
				return;
			case 15:
				setEndLabel(END_LABEL_EDEFAULT);
				return;
			case 16:
				setHeaderDelimiter(HEADER_DELIMITER_EDEFAULT);
				return;
			case 17:
				setFieldDelimiter(FIELD_DELIMITER_EDEFAULT);
				return;
			case 18:
				setStringDelimiter(STRING_DELIMITER_EDEFAULT);
				return;
			case 19:
				setStringDelimiterEscapeCharacter(STRING_DELIMITER_ESCAPE_CHARACTER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 13:
				return generateMetaData != GENERATE_META_DATA_EDEFAULT;
			case 14:
				return BEGINNING_LABEL_EDEFAULT == null ? beginningLabel != null : !BEGINNING_LABEL_EDEFAULT.equals(beginningLabel);
			case 15:
				return END_LABEL_EDEFAULT == null ? endLabel != null : !END_LABEL_EDEFAULT.equals(endLabel);
			case 16:
				return headerDelimiter != HEADER_DELIMITER_EDEFAULT;
			case 17:
				return fieldDelimiter != FIELD_DELIMITER_EDEFAULT;
			case 18:
				return stringDelimiter != STRING_DELIMITER_EDEFAULT;
			case 19:
				return stringDelimiterEscapeCharacter != STRING_DELIMITER_ESCAPE_CHARACTER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (generateMetaData: ");
		result.append(generateMetaData);
		result.append(", beginningLabel: ");
		result.append(beginningLabel);
		result.append(", endLabel: ");
		result.append(endLabel);
		result.append(", headerDelimiter: ");
		result.append(headerDelimiter);
		result.append(", fieldDelimiter: ");
		result.append(fieldDelimiter);
		result.append(", stringDelimiter: ");
		result.append(stringDelimiter);
		result.append(", stringDelimiterEscapeCharacter: ");
		result.append(stringDelimiterEscapeCharacter);
		result.append(')');
		return result.toString();
	}

}
