package com.ibm.nex.model.oim.distributed.convert.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData;

import org.eclipse.emf.common.util.EList;

/**
 * The Interface ExtendedConvertFileInfoValidator.
 */
public interface ExtendedConvertFileInfoValidator {

	/**
	 * Validate use file macro.
	 *
	 * @param useFileMacro
	 *            the use file macro
	 * @return true, if successful
	 */
	public boolean validateUseFileMacro(YesNoChoice useFileMacro);

	/**
	 * Validate file macro.
	 *
	 * @param fileMacro
	 *            the file macro
	 * @return true, if successful
	 */
	public boolean validateFileMacro(String fileMacro);

	/**
	 * Validate default row count.
	 *
	 * @param defaultRowCount
	 *            the default row count
	 * @return true, if successful
	 */
	public boolean validateDefaultRowCount(int defaultRowCount);

	/**
	 * Validate default maximum file size.
	 *
	 * @param defaultMaximumFileSize
	 *            the default maximum file size
	 * @return true, if successful
	 */
	public boolean validateDefaultMaximumFileSize(int defaultMaximumFileSize);

	/**
	 * Validate default maximum number of files.
	 *
	 * @param defaultMaximumNumberOfFiles
	 *            the default maximum number of files
	 * @return true, if successful
	 */
	public boolean validateDefaultMaximumNumberOfFiles(int defaultMaximumNumberOfFiles);

	/**
	 * Validate object datas.
	 *
	 * @param objectDatas
	 *            the object datas
	 * @return true, if successful
	 */
	public boolean validateObjectDatas(EList<ExtendedConvertObjectData> objectDatas);

	/**
	 * Validate options.
	 *
	 * @param options
	 *            the options
	 * @return true, if successful
	 */
	public boolean validateOptions(AbstractExtendedConvertFileOptions options);

	/**
	 * Validate.
	 *
	 * @return true, if successful
	 */
	public boolean validate();
}
