/*
 * Declares boolean checks for a z/OS load request, one per setting, plus validate() for the
 * request as a whole. The checks cover the source and control files, the table map, the load
 * utility, a set of yes-or-no load options, image copy counts, runstats, restart, tablespace,
 * dictionary and LOB options, JCL review, report type, discard limit and generated file naming.
 * Each check takes one value of the matching model type.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ProcessReportType;
import com.ibm.nex.model.oim.zos.TableMap;
import com.ibm.nex.model.oim.zos.load.JCLReviewOption;
import com.ibm.nex.model.oim.zos.load.LoadUtilityType;
import com.ibm.nex.model.oim.zos.load.RestartOption;
import com.ibm.nex.model.oim.zos.load.RunstatsMethod;

/**
 * This interface provides methods to perform basic validation.
 */
public interface LoadRequestValidator {

	boolean validate();

	boolean validateSourceFileName(String sourceFileName);

	boolean validateControlFileName(String controlFileName);

	boolean validateTableMap(TableMap tableMap);

	/**
	 * LoadUtilityType, RestartOption, RunstatsMethod and JCLReviewOption come from the load
	 * subpackage rather than the shared or z/OS model packages that supply the other enums.
	 */
	boolean validateLoadUtility(LoadUtilityType loadUtility);

	boolean validatePerformLoggingDuringLoad(YesNoChoice performLoggingDuringLoad);

	boolean validateResetCopyPending(YesNoChoice resetCopyPending);

	boolean validateEnforceReferentialIntegrityDuringLoad(YesNoChoice enforceReferentialIntegrityDuringLoad);

	boolean validateSortRowsByClusterIndex(YesNoChoice sortRowsByClusterIndex);

	boolean validateAgeDateValues(YesNoChoice ageDateValues);

	boolean validateDisplayTemplateAssignments(YesNoChoice displayTemplateAssignments);

	boolean validateCreateFullImageCopy(YesNoChoice createFullImageCopy);

	/**
	 * Local and remote copy counts are plain ints, and each is checked apart from the
	 * createFullImageCopy flag beside it.
	 */
	boolean validateLocalCopyCount(int localCopyCount);

	boolean validateRemoteCopyCount(int remoteCopyCount);

	boolean validateInvokeRunstats(YesNoChoice invokeRunstats);

	/**
	 * The runstats method has its own check, separate from the invokeRunstats flag.
	 */
	boolean validateRunstatsMethod(RunstatsMethod runstatsMethod);

	boolean validateProduceStatisticsReport(YesNoChoice produceStatisticsReport);

	boolean validateRestartOption(RestartOption restartOption);

	boolean validateDeleteAllRowsInTablespace(YesNoChoice deleteAllRowsInTablespace);

	boolean validateCanTablespaceContainRows(YesNoChoice canTablespaceContainRows);

	boolean validateReuseDictionary(YesNoChoice reuseDictionary);

	boolean validateForceLOBDataToExternalPDSE(YesNoChoice forceLOBDataToExternalPDSE);

	boolean validateJclReviewOption(JCLReviewOption jclReviewOption);

	boolean validateProcessReportType(ProcessReportType processReportType);

	boolean validateDiscardRowLimit(int discardRowLimit);

	boolean validateGeneratedFileNamePrefix(String generatedFileNamePrefix);

	boolean validateFieldSpecificationHeaderFile(String fieldSpecificationHeaderFile);

}
