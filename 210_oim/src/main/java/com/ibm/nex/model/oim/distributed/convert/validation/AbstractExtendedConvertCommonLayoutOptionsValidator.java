package com.ibm.nex.model.oim.distributed.convert.validation;

import com.ibm.nex.model.oim.YesNoChoice;

/**
 * The Interface AbstractExtendedConvertCommonLayoutOptionsValidator.
 */
public interface AbstractExtendedConvertCommonLayoutOptionsValidator {

	/**
	 * Validate generate meta data.
	 *
	 * @param generateMetaData
	 *            the generate meta data
	 * @return true, if successful
	 */
	public boolean validateGenerateMetaData(YesNoChoice generateMetaData);

	/**
	 * Validate beginning label.
	 *
	 * @param beginningLabel
	 *            the beginning label
	 * @return true, if successful
	 */
	public boolean validateBeginningLabel(String beginningLabel);

	/**
	 * Validate end label.
	 *
	 * @param endLabel
	 *            the end label
	 * @return true, if successful
	 */
	public boolean validateEndLabel(String endLabel);

	/**
	 * Validate header delimiter.
	 *
	 * @param headerDelimiter
	 *            the header delimiter
	 * @return true, if successful
	 */
	public boolean validateHeaderDelimiter(char headerDelimiter);

	/**
	 * Validate field delimiter.
	 *
	 * @param fieldDelimiter
	 *            the field delimiter
	 * @return true, if successful
	 */
	public boolean validateFieldDelimiter(char fieldDelimiter);

	/**
	 * Validate string delimiter.
	 *
	 * @param stringDelimiter
	 *            the string delimiter
	 * @return true, if successful
	 */
	public boolean validateStringDelimiter(char stringDelimiter);

	/**
	 * Validate string delimiter escape character.
	 *
	 * @param stringDelimiterEscapeCharacter
	 *            the string delimiter escape character
	 * @return true, if successful
	 */
	public boolean validateStringDelimiterEscapeCharacter(char stringDelimiterEscapeCharacter);

	/**
	 * Validate.
	 *
	 * @return true, if successful
	 */
	public boolean validate();
}
