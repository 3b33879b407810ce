package com.ibm.nex.model.oim.distributed.convert.validation;

import com.ibm.nex.model.oim.YesNoChoice;

/**
 * The Interface AbstractExtendedConvertFileOptionsValidator.
 */
public interface AbstractExtendedConvertFileOptionsValidator {

	/**
	 * Validate include lob columns.
	 *
	 * @param includeLobColumns
	 *            the include lob columns
	 * @return true, if successful
	 */
	public boolean validateIncludeLobColumns(YesNoChoice includeLobColumns);

	/**
	 * Validate lob directory.
	 *
	 * @param lobDirectory
	 *            the lob directory
	 * @return true, if successful
	 */
	public boolean validateLobDirectory(String lobDirectory);

	/**
	 * Validate use null field value.
	 *
	 * @param useNullFieldValue
	 *            the use null field value
	 * @return true, if successful
	 */
	public boolean validateUseNullFieldValue(YesNoChoice useNullFieldValue);

	/**
	 * Validate null field value.
	 *
	 * @param nullFieldValue
	 *            the null field value
	 * @return true, if successful
	 */
	public boolean validateNullFieldValue(String nullFieldValue);

	/**
	 * Validate.
	 *
	 * @return true, if successful
	 */
	public boolean validate();
}
