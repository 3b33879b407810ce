package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.TrueFalseChoice;

/**
 * The <code>ReportOptions</code> interface definition
 *
 */
public interface ReportOptions extends OIMObject {

	/**
	 * Gets the report options <code>reportErrors</code>
	 * 
	 * @return TrueFalseChoice report options <code>reportErrors</code>
	 */
	TrueFalseChoice getReportErrors();

	/**
	 * Sets the report options <code>reportErrors</code>
	 * 
	 * @param reportErrors a TrueFalseChoice that sets the report options <code>reportErrors</code>
	 */
	void setReportErrors(TrueFalseChoice reportErrors);

	/**
	 * Gets the report options <code>reportInvalidDates</code>
	 * 
	 * @return TrueFalseChoice report options <code>reportInvalidDates</code>
	 */
	TrueFalseChoice getReportInvalidDates();

	/**
	 * Sets the report options <code>reportInvalidDates</code>
	 * 
	 * @param reportInvalidDates a TrueFalseChoice that sets the <code>reportInvalidDates</code>
	 */
	void setReportInvalidDates(TrueFalseChoice reportInvalidDates);

	/**
	 * Gets the <code>reportSkippedDates</code>
	 * 
	 * @return TrueFalseChoice the report options <code>reportSkippedDates</code>
	 */
	TrueFalseChoice getReportSkippedDates();

	/**
	 * Sets the report options <code>reportSkippedDates</code>
	 * 
	 * @param reportSkippedDates a TrueFalseChoice the report options <code>reportSkippedDates</code>
	 */
	void setReportSkippedDates(TrueFalseChoice reportSkippedDates);

	/**
	 * Gets the report options <code>maximumErrorsPerTable</code>
	 * 
	 * @return int the report options <code>maximumErrorsPerTable</code>
	 */
	int getMaximumErrorsPerTable();

	/**
	 * Sets the report options <code>maximumErrorsPerTable</code>
	 * 
	 * @param maximumErrorsPerTable the <code>maximumErrorsPerTable</code> set on this object
	 */
	void setMaximumErrorsPerTable(int maximumErrorsPerTable);

	/**
	 * Gets the report options <code>maximumErrorsPerExecution</code>
	 * 
	 * @return int the report options <code>maximumErrorsPerExecution</code>
	 */
	int getMaximumErrorsPerExecution();

	/**
	 * Sets the report options <code>maximumErrorsPerExecution</code>
	 * 
	 * @param maximumErrorsPerExecution the <code>maximumErrorsPerExecution</code> on this object
	 */
	void setMaximumErrorsPerExecution(int maximumErrorsPerExecution);

	/**
	 * Gets the report options <code>reportAgingSummary</code>
	 * 
	 * @return TrueFalseChoice the report options <code>reportAgingSummary</code>
	 */
	TrueFalseChoice getReportAgingSummary();

	/**
	 * Sets the report options <code>reportAgingSummary</code>
	 * 
	 * @param reportAgingSummary the <code>reportAgingSummary</code> set on this object
	 */
	void setReportAgingSummary(TrueFalseChoice reportAgingSummary);
}
