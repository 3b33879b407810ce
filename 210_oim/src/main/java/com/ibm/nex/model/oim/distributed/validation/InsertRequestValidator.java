/*
 * Declares the checks for an insert request model object. It has a no-argument validate for the
 * whole object and one boolean check per setting, each handed only the candidate value. Settings
 * range from file names and int limits to method enums, aging, report and currency option objects,
 * a per-table settings list and a directory map for file attachments.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.CommitDeleteMethod;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oim.distributed.DirectoryMap;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.ReportOptions;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Insert Request</b></em>'.
 *
 */
public interface InsertRequestValidator {
	public boolean validate();
	public boolean validateSourceFileName(String sourceFileName);
	public boolean validateControlFileName(String controlFileName);
	/**
	 * Discard row limit and commit frequency are primitive ints, so these checks cannot receive
	 * null, but they do receive zero and negative values.
	 */
	public boolean validateDiscardRowLimit(int discardRowLimit);
	public boolean validateCommitFrequency(int commitFrequency);
	public boolean validateLockTables(YesNoChoice lockTables);
	public boolean validateInsertMethod(InsertProcessMethod insertMethod);
	public boolean validateDeleteBeforeInsertMethod(DeleteBeforeInsertProcessMethod deleteBeforeInsertMethod);
	public boolean validateCommitDeleteMethod(CommitDeleteMethod commitDeleteMethod);
	public boolean validateAlwaysShowCreateBeforeExecution(YesNoChoice alwaysShowCreateBeforeExecution);
	/**
	 * Triggers and constraints take a three-way AlwaysNeverPromptChoice rather than a YesNoChoice,
	 * so their checks accept a different set of values from the switches above.
	 */
	public boolean validateDisableTriggers(AlwaysNeverPromptChoice disableTriggers);
	public boolean validateDisableConstraints(AlwaysNeverPromptChoice disableConstraints);
	public boolean validateShowCurrencyPage(YesNoChoice showCurrencyPage);
	public boolean validateShowAgingPages(YesNoChoice showAgingPages);
	public boolean validateDeleteControlFileIfSuccessful(YesNoChoice deleteControlFileIfSuccessful);
	public boolean validateProcessFileAttachments(YesNoChoice processFileAttachments);
	/**
	 * Function aging and global aging share the Aging type and each has a separate check, so a
	 * rule relating the two cannot be expressed in either single-value call.
	 */
	public boolean validateFunctionAging(Aging functionAging);
	public boolean validateGlobalAging(Aging globalAging);
	public boolean validateReportOptions(ReportOptions reportOptions);
	public boolean validateCurrencyOptions(CurrencyOptions currencyOptions);
	/**
	 * Per-table settings arrive as an EMF list of InsertTableSettings, so one call covers every
	 * table entry, including an empty list.
	 */
	public boolean validateTableSettings(EList<InsertTableSettings> tableSettings);
	public boolean validateFileAttachmentDirectoryMap(DirectoryMap fileAttachmentDirectoryMap);

}
