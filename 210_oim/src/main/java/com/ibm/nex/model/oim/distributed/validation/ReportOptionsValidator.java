/*
 * Declares checks for report options: validate for the whole object and one check per option, with
 * switches given as TrueFalseChoice values.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.TrueFalseChoice;

/**
 * A validator for the model object '<em><b>Report Options</b></em>'.
 *
 */
public interface ReportOptionsValidator {
	public boolean validate();
	public boolean validateReportErrors(TrueFalseChoice reportErrors);
	public boolean validateReportInvalidDates(TrueFalseChoice reportInvalidDates);
	public boolean validateReportSkippedDates(TrueFalseChoice reportSkippedDates);
	/**
	 * The maximum error counts are primitive ints, so zero and negative values reach these checks,
	 * and any limit is set by the implementation.
	 */
	public boolean validateMaximumErrorsPerTable(int maximumErrorsPerTable);
	public boolean validateMaximumErrorsPerExecution(int maximumErrorsPerExecution);
	public boolean validateReportAgingSummary(TrueFalseChoice reportAgingSummary);

}
