/*
 * Describes a z/OS load-utility run from a source file and control file through a table map. Its
 * settings cover logging, copy-pending reset, referential integrity, sort order, image copies,
 * statistics, restart, tablespace handling, JCL review and report type. Option types for the
 * utility, restart, statistics and JCL review come from the load subpackage, while on/off switches
 * use the shared YesNoChoice. Unlike InsertRequest and ConvertRequest, it takes the table map only
 * as an object and has no table map name property.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.load.JCLReviewOption;
import com.ibm.nex.model.oim.zos.load.LoadUtilityType;
import com.ibm.nex.model.oim.zos.load.RestartOption;
import com.ibm.nex.model.oim.zos.load.RunstatsMethod;

public interface LoadRequest extends AbstractZosRequest {

	String getSourceFileName();

	void setSourceFileName(String value);

	String getControlFileName();

	void setControlFileName(String value);

	TableMap getTableMap();

	void setTableMap(TableMap value);

	LoadUtilityType getLoadUtility();

	void setLoadUtility(LoadUtilityType value);

	YesNoChoice getPerformLoggingDuringLoad();

	void setPerformLoggingDuringLoad(YesNoChoice value);

	YesNoChoice getResetCopyPending();

	void setResetCopyPending(YesNoChoice value);

	YesNoChoice getEnforceReferentialIntegrityDuringLoad();

	void setEnforceReferentialIntegrityDuringLoad(YesNoChoice value);

	YesNoChoice getSortRowsByClusterIndex();

	void setSortRowsByClusterIndex(YesNoChoice value);

	YesNoChoice getAgeDateValues();

	void setAgeDateValues(YesNoChoice value);

	YesNoChoice getDisplayTemplateAssignments();

	void setDisplayTemplateAssignments(YesNoChoice value);

	YesNoChoice getCreateFullImageCopy();

	void setCreateFullImageCopy(YesNoChoice value);

	/**
	 * The local and remote copy counts are plain ints kept beside the full-image-copy switch, and
	 * nothing in this interface ties either count to that switch.
	 */
	int getLocalCopyCount();

	void setLocalCopyCount(int value);

	int getRemoteCopyCount();

	void setRemoteCopyCount(int value);

	YesNoChoice getInvokeRunstats();

	void setInvokeRunstats(YesNoChoice value);

	/**
	 * The runstats method sits beside the invokeRunstats switch, and nothing here makes one depend
	 * on the other.
	 */
	RunstatsMethod getRunstatsMethod();

	void setRunstatsMethod(RunstatsMethod value);

	YesNoChoice getProduceStatisticsReport();

	void setProduceStatisticsReport(YesNoChoice value);

	RestartOption getRestartOption();

	void setRestartOption(RestartOption value);

	YesNoChoice getDeleteAllRowsInTablespace();

	void setDeleteAllRowsInTablespace(YesNoChoice value);

	YesNoChoice getCanTablespaceContainRows();

	void setCanTablespaceContainRows(YesNoChoice value);

	YesNoChoice getReuseDictionary();

	void setReuseDictionary(YesNoChoice value);

	YesNoChoice getForceLOBDataToExternalPDSE();

	void setForceLOBDataToExternalPDSE(YesNoChoice value);

	JCLReviewOption getJclReviewOption();

	void setJclReviewOption(JCLReviewOption value);

	ProcessReportType getProcessReportType();

	void setProcessReportType(ProcessReportType value);

	int getDiscardRowLimit();

	void setDiscardRowLimit(int value);

	String getGeneratedFileNamePrefix();

	void setGeneratedFileNamePrefix(String value);
	
	String getFieldSpecificationHeaderFile();

	void setFieldSpecificationHeaderFile(String fieldSpecsHeaderFile);

}
