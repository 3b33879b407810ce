/*
 * Declares the checks for a load request model object. It has a no-argument validate for the whole
 * object and one boolean check per setting, each handed only the candidate value. Stop and display
 * switches use YesNoChoice, while the processing mode and file attachment handling use types from
 * the load package.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.ProcessFileAttachments;
import com.ibm.nex.model.oim.distributed.load.ProcessingMode;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Load Request</b></em>'.
 *
 */
public interface LoadRequestValidator {
	public boolean validate();
	public boolean validateSourceFileName(String sourceFileName);
	public boolean validateControlFileName(String controlFileName);
	public boolean validateStopOnErrorInLoader(YesNoChoice stopOnErrorInLoader);
	public boolean validateStopOnFirstConvertError(YesNoChoice stopOnFirstConvertError);
	public boolean validateProcessingMode(ProcessingMode processingMode);
	public boolean validateAlwaysShowCreateBeforeExecution(YesNoChoice alwaysShowCreateBeforeExecution);
	public boolean validateDeleteControlFileIfSuccessful(YesNoChoice deleteControlFileIfSuccessful);
	public boolean validateShowCurrencyPage(YesNoChoice showCurrencyPage);
	public boolean validateShowAgingPages(YesNoChoice showAgingPages);
	/**
	 * Here file attachment processing is checked as a ProcessFileAttachments value rather than the
	 * YesNoChoice used by the insert request check.
	 */
	public boolean validateProcessFileAttachments(ProcessFileAttachments processFileAttachments);
	public boolean validateFunctionAging(Aging functionAging);
	public boolean validateGlobalAging(Aging globalAging);
	public boolean validateReportOptions(ReportOptions reportOptions);
	public boolean validateCurrencyOptions(CurrencyOptions currencyOptions);
	/**
	 * DB aliases arrive as an EMF list of AbstractLoadDBAlias, so one call sees every alias entry,
	 * including an empty list.
	 */
	public boolean validateDbAliases(EList<AbstractLoadDBAlias> dbAliases);

}
