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
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__GENERATE_META_DATA, oldGenerateMetaData, generateMetaData));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__BEGINNING_LABEL, oldBeginningLabel, beginningLabel));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__END_LABEL, oldEndLabel, endLabel));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__HEADER_DELIMITER, oldHeaderDelimiter, headerDelimiter));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__FIELD_DELIMITER, oldFieldDelimiter, fieldDelimiter));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__STRING_DELIMITER, oldStringDelimiter, stringDelimiter));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__STRING_DELIMITER_ESCAPE_CHARACTER, oldStringDelimiterEscapeCharacter, stringDelimiterEscapeCharacter));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__GENERATE_META_DATA:
				return getGenerateMetaData();
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__BEGINNING_LABEL:
				return getBeginningLabel();
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__END_LABEL:
				return getEndLabel();
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__HEADER_DELIMITER:
				return getHeaderDelimiter();
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__FIELD_DELIMITER:
				return getFieldDelimiter();
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__STRING_DELIMITER:
				return getStringDelimiter();
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__STRING_DELIMITER_ESCAPE_CHARACTER:
				return getStringDelimiterEscapeCharacter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__GENERATE_META_DATA:
				setGenerateMetaData((YesNoChoice)newValue);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__BEGINNING_LABEL:
				setBeginningLabel((String)newValue);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__END_LABEL:
				setEndLabel((String)newValue);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__HEADER_DELIMITER:
				setHeaderDelimiter((Character)newValue);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__FIELD_DELIMITER:
				setFieldDelimiter((Character)newValue);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__STRING_DELIMITER:
				setStringDelimiter((Character)newValue);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__STRING_DELIMITER_ESCAPE_CHARACTER:
				setStringDelimiterEscapeCharacter((Character)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__GENERATE_META_DATA:
				setGenerateMetaData(GENERATE_META_DATA_EDEFAULT);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__BEGINNING_LABEL:
				setBeginningLabel(BEGINNING_LABEL_EDEFAULT);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__END_LABEL:
				setEndLabel(END_LABEL_EDEFAULT);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__HEADER_DELIMITER:
				setHeaderDelimiter(HEADER_DELIMITER_EDEFAULT);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__FIELD_DELIMITER:
				setFieldDelimiter(FIELD_DELIMITER_EDEFAULT);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__STRING_DELIMITER:
				setStringDelimiter(STRING_DELIMITER_EDEFAULT);
				return;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__STRING_DELIMITER_ESCAPE_CHARACTER:
				setStringDelimiterEscapeCharacter(STRING_DELIMITER_ESCAPE_CHARACTER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__GENERATE_META_DATA:
				return generateMetaData != GENERATE_META_DATA_EDEFAULT;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__BEGINNING_LABEL:
				return BEGINNING_LABEL_EDEFAULT == null ? beginningLabel != null : !BEGINNING_LABEL_EDEFAULT.equals(beginningLabel);
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__END_LABEL:
				return END_LABEL_EDEFAULT == null ? endLabel != null : !END_LABEL_EDEFAULT.equals(endLabel);
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__HEADER_DELIMITER:
				return headerDelimiter != HEADER_DELIMITER_EDEFAULT;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__FIELD_DELIMITER:
				return fieldDelimiter != FIELD_DELIMITER_EDEFAULT;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__STRING_DELIMITER:
				return stringDelimiter != STRING_DELIMITER_EDEFAULT;
			case ConvertPackage.ABSTRACT_EXTENDED_CONVERT_COMMON_LAYOUT_OPTIONS__STRING_DELIMITER_ESCAPE_CHARACTER:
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
