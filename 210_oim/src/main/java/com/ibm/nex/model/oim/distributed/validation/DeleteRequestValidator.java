/*
 * Declares the checks for a delete request model object. It has a no-argument validate for the
 * whole object and one boolean check per setting, each handed only the candidate value. File names
 * are checked as strings, limits and counts as ints, switches as YesNoChoice values and access
 * strategies as an EMF list.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessStrategy;
import com.ibm.nex.model.oim.distributed.DeleteByRowIdInvalidThresholdAction;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Delete Request</b></em>'.
 *
 */
public interface DeleteRequestValidator {
	public boolean validate();
	public boolean validateExtractFileName(String extractFileName);
	public boolean validateControlFileName(String controlFileName);
	/**
	 * Discard row limit, commit frequency and connection count are primitive ints, so zero or
	 * negative values reach these checks. Any bound on them is the implementation's to enforce.
	 */
	public boolean validateDiscardRowLimit(int discardRowLimit);
	public boolean validateCommitFrequency(int commitFrequency);
	public boolean validateDatabaseConnectionCount(int databaseConnectionCount);
	public boolean validateLockTables(YesNoChoice lockTables);
	public boolean validateReviewArchiveDeleteList(YesNoChoice reviewArchiveDeleteList);
	public boolean validateDeleteControlFileIfSuccessful(YesNoChoice deleteControlFileIfSuccessful);
	public boolean validateIsSourceFileArchive(YesNoChoice isSourceFileArchive);
	public boolean validateIncludeLOBColumnsInRowComparison(YesNoChoice includeLOBColumnsInRowComparison);
	public boolean validateCompareRowContents(YesNoChoice compareRowContents);
	public boolean validateVerifyTableStructureInDatabase(YesNoChoice verifyTableStructureInDatabase);
	public boolean validateGenerateStatisticalReport(YesNoChoice generateStatisticalReport);
	public boolean validateAccessStrategyList(EList<AccessStrategy> accessStrategyList);
	/**
	 * The row ID switch, threshold value and threshold action each have their own check, and each
	 * of those checks is handed only its own value.
	 */
	public boolean validateEnableDeleteByRowId(YesNoChoice enableDeleteByRowId);
	public boolean validateDeleteByRowIdInvalidThresholdValue(int deleteByRowIdInvalidThresholdValue);
	public boolean validateDeleteByRowIdInvalidThresholdAction(DeleteByRowIdInvalidThresholdAction deleteByRowIdInvalidThresholdAction);

}
