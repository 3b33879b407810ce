/*
 * Declares boolean checks for a z/OS restore request, plus validate(). The checks cover the
 * archive file name, restore method, row limits, commit frequency, report type, selection
 * criteria, subset file name, case-sensitive search, search resolution method and the nested
 * insert request.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.InsertRequest;
import com.ibm.nex.model.oim.zos.ProcessReportType;
import com.ibm.nex.model.oim.zos.ResolveSearchMethod;
import com.ibm.nex.model.oim.zos.SelectionCriteria;

/**
 * This interface provides methods to perform basic validation.
 */
public interface RestoreRequestValidator {

	boolean validate();

	boolean validateArchiveFileName(String archiveFileName);

	boolean validateRestoreMethod(InsertProcessMethod restoreMethod);

	boolean validateRestoreRowLimit(int restoreRowLimit);

	boolean validateCommitFrequency(int commitFrequency);

	boolean validateDiscardRowLimit(int discardRowLimit);

	boolean validateProcessReportType(ProcessReportType processReportType);

	/**
	 * The selection criteria and insert request are passed as whole objects, and their fields have
	 * checks of their own in SelectionCriteriaValidator and InsertRequestValidator.
	 */
	boolean validateSelectionCriteria(SelectionCriteria selectionCriteria);

	boolean validateSubsetFileName(String subsetFileName);

	boolean validateUseCaseSensitiveSearch(YesNoChoice useCaseSensitiveSearch);

	boolean validateResolveSearchMethod(ResolveSearchMethod resolveSearchMethod);

	boolean validateInsertRequest(InsertRequest insertRequest);

}
