/*
 * Declares the load request's settings on top of AbstractTableMapBasedRequest. These are
 * stop-on-error flags, processing mode, show and estimate flags, aging, report and currency
 * options, and the list of database aliases.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.ProcessFileAttachments;
import com.ibm.nex.model.oim.distributed.load.ProcessingMode;

import org.eclipse.emf.common.util.EList;

/**
 * The model object LoadRequest of the distributed model.
 */
public interface LoadRequest extends AbstractTableMapBasedRequest {

	YesNoChoice getStopOnErrorInLoader();

	void setStopOnErrorInLoader(YesNoChoice value);

	YesNoChoice getStopOnFirstConvertError();

	void setStopOnFirstConvertError(YesNoChoice value);

	ProcessingMode getProcessingMode();

	void setProcessingMode(ProcessingMode value);

	YesNoChoice getAlwaysShowCreateBeforeExecution();

	void setAlwaysShowCreateBeforeExecution(YesNoChoice value);

	YesNoChoice getAlwaysEstimateResourcesBeforeExecution();

	void setAlwaysEstimateResourcesBeforeExecution(YesNoChoice value);

	YesNoChoice getShowCurrencyPage();

	void setShowCurrencyPage(YesNoChoice value);

	YesNoChoice getShowAgingPages();

	void setShowAgingPages(YesNoChoice value);

	/**
	 * Takes the load package's ProcessFileAttachments type, not the YesNoChoice that InsertRequest
	 * uses for its field of the same name.
	 */
	ProcessFileAttachments getProcessFileAttachments();

	void setProcessFileAttachments(ProcessFileAttachments value);

	Aging getFunctionAging();

	void setFunctionAging(Aging value);

	Aging getGlobalAging();

	void setGlobalAging(Aging value);

	ReportOptions getReportOptions();

	void setReportOptions(ReportOptions value);

	CurrencyOptions getCurrencyOptions();

	void setCurrencyOptions(CurrencyOptions value);

	/**
	 * Has no setter; aliases, typed as AbstractLoadDBAlias, are added to the returned EList in
	 * place.
	 */
	EList<AbstractLoadDBAlias> getDbAliases();

}
