package com.ibm.nex.model.oim.distributed.convert.validation;

import com.ibm.nex.model.oim.YesNoChoice;

/**
 * The Interface ECMFileOptionsValidator.
 */
public interface ECMFileOptionsValidator {

	/**
	 * Validate include archive file name.
	 * 
	 * @param includeArchiveFileName
	 *            the include archive file name
	 * @return true, if successful
	 */
	public boolean validateIncludeArchiveFileName(YesNoChoice includeArchiveFileName);

	/**
	 * Validate include archive description.
	 * 
	 * @param includeArchiveDescription
	 *            the include archive description
	 * @return true, if successful
	 */
	public boolean validateIncludeArchiveDescription(YesNoChoice includeArchiveDescription);

	/**
	 * Validate include archive file creation date.
	 * 
	 * @param includeArchiveFileCreationDate
	 *            the include archive file creation date
	 * @return true, if successful
	 */
	public boolean validateIncludeArchiveFileCreationDate(YesNoChoice includeArchiveFileCreationDate);

	/**
	 * Validate include archive guid.
	 * 
	 * @param includeArchiveGUID
	 *            the include archive guid
	 * @return true, if successful
	 */
	public boolean validateIncludeArchiveGUID(YesNoChoice includeArchiveGUID);

	/**
	 * Validate.
	 * 
	 * @return true, if successful
	 */
	public boolean validate();
}
