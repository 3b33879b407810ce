/*
 * Declares boolean checks for a convert request: the source and destination file types and names,
 * a control file, flags for overwriting, compression, page display, deletion and attachments, the
 * function and global Aging, the report, currency and CSV settings, an int discard row limit, and
 * ExtendedConvertFileInfo. Each method checks one value, so nested objects such as Aging or
 * CSVSettings are looked into only if the implementation chooses to. The interface has no default
 * bodies.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.CSVSettings;
import com.ibm.nex.model.oim.distributed.ConvertDestinationFileType;
import com.ibm.nex.model.oim.distributed.ConvertSourceFileType;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo;

public interface ConvertRequestValidator {

	boolean validate();

	boolean validateSourceFileType(ConvertSourceFileType sourceFileType);

	boolean validateSourceFileName(String sourceFileName);

	boolean validateOverwriteSourceFile(YesNoChoice overwriteSourceFile);

	boolean validateDestinationFileType(
			ConvertDestinationFileType destinationFileType);

	boolean validateDestinationFileName(String destinationFileName);

	boolean validateControlFileName(String controlFileName);

	boolean validateShowCurrencyPage(YesNoChoice showCurrencyPage);

	boolean validateShowAgingPages(YesNoChoice showAgingPages);

	/**
	 * Function aging and global aging share the Aging type but have separate checks, so they can
	 * be judged differently.
	 */
	boolean validateFunctionAging(Aging functionAging);

	boolean validateGlobalAging(Aging globalAging);

	boolean validateReportOptions(ReportOptions reportOptions);

	boolean validateCurrencyOptions(CurrencyOptions currencyOptions);

	boolean validateCompressDestinationFile(YesNoChoice compressDestinationFile);

	boolean validateDeleteControlFileIfProcessIsSuccessful(
			YesNoChoice deleteControlFileIfProcessIsSuccessful);

	/**
	 * The discard row limit is a primitive int, so it cannot be null, but the signature sets no
	 * range, such as zero or negative values.
	 */
	boolean validateDiscardRowLimit(int discardRowLimit);

	boolean validateIncludeFileAttachments(
			YesNoChoice includeFileAttachments);

	boolean validateCsvSettings(CSVSettings csvSettings);

	boolean validateExtendedConvertFileInfo(
			ExtendedConvertFileInfo extendedConvertFileInfo);

}
