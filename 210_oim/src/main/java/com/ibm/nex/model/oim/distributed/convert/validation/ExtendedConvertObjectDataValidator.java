package com.ibm.nex.model.oim.distributed.convert.validation;

/**
 * The Interface ExtendedConvertObjectDataValidator.
 */
public interface ExtendedConvertObjectDataValidator {
	
	/**
	 * Validate file name.
	 *
	 * @param fileName the file name
	 * @return true, if successful
	 */
	public boolean validateFileName(String fileName);
	
	/**
	 * Validate row count.
	 *
	 * @param rowCount the row count
	 * @return true, if successful
	 */
	public boolean validateRowCount(int rowCount);
	
	/**
	 * Validate maximum file size.
	 *
	 * @param maximumFileSize the maximum file size
	 * @return true, if successful
	 */
	public boolean validateMaximumFileSize(int maximumFileSize);
	
	/**
	 * Validate maximum number of files.
	 *
	 * @param maximumNumberOfFiles the maximum number of files
	 * @return true, if successful
	 */
	public boolean validateMaximumNumberOfFiles(int maximumNumberOfFiles);
	
	/**
	 * Validate.
	 *
	 * @return true, if successful
	 */
	public boolean validate();

}
