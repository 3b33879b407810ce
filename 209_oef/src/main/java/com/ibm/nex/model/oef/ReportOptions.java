package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Report Options</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getReportOptions()
 * @model
 */
public interface ReportOptions extends EObject {
	/**
	 * Returns the value of the '<em><b>Report Errors</b></em>' attribute.
	 * @model
	 */
	TrueFalseChoice getReportErrors();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ReportOptions#getReportErrors <em>Report Errors</em>}' attribute.
	 */
	void setReportErrors(TrueFalseChoice value);

	/**
	 * Returns the value of the '<em><b>Report Invalid Dates</b></em>' attribute.
	 * @model
	 */
	TrueFalseChoice getReportInvalidDates();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ReportOptions#getReportInvalidDates <em>Report Invalid Dates</em>}' attribute.
	 */
	void setReportInvalidDates(TrueFalseChoice value);

	/**
	 * Returns the value of the '<em><b>Report Skipped Dates</b></em>' attribute.
	 * @model
	 */
	TrueFalseChoice getReportSkippedDates();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ReportOptions#getReportSkippedDates <em>Report Skipped Dates</em>}' attribute.
	 */
	void setReportSkippedDates(TrueFalseChoice value);

	/**
	 * Returns the value of the '<em><b>Maximum Errors Per Table</b></em>' attribute.
	 * @model
	 */
	int getMaximumErrorsPerTable();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ReportOptions#getMaximumErrorsPerTable <em>Maximum Errors Per Table</em>}' attribute.
	 */
	void setMaximumErrorsPerTable(int value);

	/**
	 * Returns the value of the '<em><b>Maximum Errors Per Execution</b></em>' attribute.
	 * @model
	 */
	int getMaximumErrorsPerExecution();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ReportOptions#getMaximumErrorsPerExecution <em>Maximum Errors Per Execution</em>}' attribute.
	 */
	void setMaximumErrorsPerExecution(int value);

	/**
	 * Returns the value of the '<em><b>Report Aging Summary</b></em>' attribute.
	 * @model
	 */
	TrueFalseChoice getReportAgingSummary();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ReportOptions#getReportAgingSummary <em>Report Aging Summary</em>}' attribute.
	 */
	void setReportAgingSummary(TrueFalseChoice value);
}
