/*
 * Declares the settings of a convert request on top of the table-map-based request it extends.
 * These cover the source and destination file types, the destination name, aging, report, currency
 * and CSV settings, several yes/no flags and a list of actions. It holds only accessors, so any
 * checks or defaults live in the implementing class.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.convert.ConvertAction;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo;

import org.eclipse.emf.common.util.EList;

public interface ConvertRequest extends AbstractTableMapBasedRequest {
	ConvertSourceFileType getSourceFileType();

	void setSourceFileType(ConvertSourceFileType value);

	YesNoChoice getOverwriteSourceFile();

	void setOverwriteSourceFile(YesNoChoice value);

	ConvertDestinationFileType getDestinationFileType();

	void setDestinationFileType(ConvertDestinationFileType value);

	String getDestinationFileName();

	void setDestinationFileName(String value);

	YesNoChoice getShowCurrencyPage();

	void setShowCurrencyPage(YesNoChoice value);

	YesNoChoice getShowAgingPages();

	void setShowAgingPages(YesNoChoice value);

	Aging getFunctionAging();

	void setFunctionAging(Aging value);

	Aging getGlobalAging();

	void setGlobalAging(Aging value);

	ReportOptions getReportOptions();

	void setReportOptions(ReportOptions value);

	CurrencyOptions getCurrencyOptions();

	void setCurrencyOptions(CurrencyOptions value);

	YesNoChoice getCompressDestinationFile();

	void setCompressDestinationFile(YesNoChoice value);

	/**
	 * Held as a primitive int, so it can never be null, and nothing here bounds its range.
	 */
	int getDiscardRowLimit();

	void setDiscardRowLimit(int value);

	YesNoChoice getIncludeFileAttachments();

	void setIncludeFileAttachments(YesNoChoice value);

	CSVSettings getCsvSettings();

	void setCsvSettings(CSVSettings value);

	ExtendedConvertFileInfo getExtendedConvertFileInfo();

	void setExtendedConvertFileInfo(ExtendedConvertFileInfo value);

	YesNoChoice getUseActions();

	void setUseActions(YesNoChoice value);

	/**
	 * No setter exists for the action list, so callers change it by adding to or removing from the
	 * returned list.
	 */
	EList<ConvertAction> getActions();
}
