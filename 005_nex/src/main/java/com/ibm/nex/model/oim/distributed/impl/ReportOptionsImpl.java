package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Report Options</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.ibm.nex.model.oim.distributed.impl.ReportOptionsImpl#getReportErrors
 * <em>Report Errors</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.distributed.impl.ReportOptionsImpl#getReportInvalidDates
 * <em>Report Invalid Dates</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.distributed.impl.ReportOptionsImpl#getReportSkippedDates
 * <em>Report Skipped Dates</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.distributed.impl.ReportOptionsImpl#getMaximumErrorsPerTable
 * <em>Maximum Errors Per Table</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.distributed.impl.ReportOptionsImpl#getMaximumErrorsPerExecution
 * <em>Maximum Errors Per Execution</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.distributed.impl.ReportOptionsImpl#getReportAgingSummary
 * <em>Report Aging Summary</em>}</li>
 * </ul>
 * </p>
 */
public class ReportOptionsImpl extends OIMObjectImpl implements ReportOptions {
	/**
	 * The default value of the '{@link #getReportErrors() <em>Report Errors</em>}' attribute.
	 * @see #getReportErrors()
	 */
	protected static final TrueFalseChoice REPORT_ERRORS_EDEFAULT = TrueFalseChoice.NULL;

	/**
	 * The cached value of the '{@link #getReportErrors() <em>Report Errors</em>}' attribute.
	 * @see #getReportErrors()
	 */
	protected TrueFalseChoice reportErrors = REPORT_ERRORS_EDEFAULT;

	/**
	 * The default value of the '{@link #getReportInvalidDates() <em>Report Invalid Dates</em>}' attribute.
	 * @see #getReportInvalidDates()
	 */
	protected static final TrueFalseChoice REPORT_INVALID_DATES_EDEFAULT = TrueFalseChoice.NULL;

	/**
	 * The cached value of the '{@link #getReportInvalidDates() <em>Report Invalid Dates</em>}' attribute.
	 * @see #getReportInvalidDates()
	 */
	protected TrueFalseChoice reportInvalidDates = REPORT_INVALID_DATES_EDEFAULT;

	/**
	 * The default value of the '{@link #getReportSkippedDates() <em>Report Skipped Dates</em>}' attribute.
	 * @see #getReportSkippedDates()
	 */
	protected static final TrueFalseChoice REPORT_SKIPPED_DATES_EDEFAULT = TrueFalseChoice.NULL;

	/**
	 * The cached value of the '{@link #getReportSkippedDates() <em>Report Skipped Dates</em>}' attribute.
	 * @see #getReportSkippedDates()
	 */
	protected TrueFalseChoice reportSkippedDates = REPORT_SKIPPED_DATES_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumErrorsPerTable() <em>Maximum Errors Per Table</em>}' attribute.
	 * @see #getMaximumErrorsPerTable()
	 */
	protected static final int MAXIMUM_ERRORS_PER_TABLE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaximumErrorsPerTable() <em>Maximum Errors Per Table</em>}' attribute.
	 * @see #getMaximumErrorsPerTable()
	 */
	protected int maximumErrorsPerTable = MAXIMUM_ERRORS_PER_TABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumErrorsPerExecution() <em>Maximum Errors Per Execution</em>}' attribute.
	 * @see #getMaximumErrorsPerExecution()
	 */
	protected static final int MAXIMUM_ERRORS_PER_EXECUTION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaximumErrorsPerExecution() <em>Maximum Errors Per Execution</em>}' attribute.
	 * @see #getMaximumErrorsPerExecution()
	 */
	protected int maximumErrorsPerExecution = MAXIMUM_ERRORS_PER_EXECUTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getReportAgingSummary() <em>Report Aging Summary</em>}' attribute.
	 * @see #getReportAgingSummary()
	 */
	protected static final TrueFalseChoice REPORT_AGING_SUMMARY_EDEFAULT = TrueFalseChoice.NULL;

	/**
	 * The cached value of the '{@link #getReportAgingSummary() <em>Report Aging Summary</em>}' attribute.
	 * @see #getReportAgingSummary()
	 */
	protected TrueFalseChoice reportAgingSummary = REPORT_AGING_SUMMARY_EDEFAULT;

	/**
	 * Instances are created through the package factory, hence the protected constructor.
	 */
	protected ReportOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Feature IDs 9 to 14 below must match this EClass's ordering of the six report options
		// after the inherited features.
		return DistributedPackage.eINSTANCE.getReportOptions();
	}

	public TrueFalseChoice getReportErrors() {
		return reportErrors;
	}

	/**
	 * A null argument is replaced by the default TrueFalseChoice.NULL, so the field never holds a
	 * Java null and eIsSet can compare by identity.
	 */
	public void setReportErrors(TrueFalseChoice newReportErrors) {
		TrueFalseChoice oldReportErrors = reportErrors;
		reportErrors = newReportErrors == null ? REPORT_ERRORS_EDEFAULT
				: newReportErrors;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldReportErrors, reportErrors));
	}

	public TrueFalseChoice getReportInvalidDates() {
		return reportInvalidDates;
	}

	public void setReportInvalidDates(TrueFalseChoice newReportInvalidDates) {
		TrueFalseChoice oldReportInvalidDates = reportInvalidDates;
		reportInvalidDates = newReportInvalidDates == null ? REPORT_INVALID_DATES_EDEFAULT
				: newReportInvalidDates;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10,
					oldReportInvalidDates, reportInvalidDates));
	}

	public TrueFalseChoice getReportSkippedDates() {
		return reportSkippedDates;
	}

	public void setReportSkippedDates(TrueFalseChoice newReportSkippedDates) {
		TrueFalseChoice oldReportSkippedDates = reportSkippedDates;
		reportSkippedDates = newReportSkippedDates == null ? REPORT_SKIPPED_DATES_EDEFAULT
				: newReportSkippedDates;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					11,
					oldReportSkippedDates, reportSkippedDates));
	}

	public int getMaximumErrorsPerTable() {
		return maximumErrorsPerTable;
	}

	/**
	 * The int attributes keep any value, including negatives; 0 is the default and counts as
	 * unset.
	 */
	public void setMaximumErrorsPerTable(int newMaximumErrorsPerTable) {
		int oldMaximumErrorsPerTable = maximumErrorsPerTable;
		maximumErrorsPerTable = newMaximumErrorsPerTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12,
					oldMaximumErrorsPerTable, maximumErrorsPerTable));
	}

	public int getMaximumErrorsPerExecution() {
		return maximumErrorsPerExecution;
	}

	/**
	 * As with the per-table limit, no range is enforced, and setting 0 makes eIsSet report false.
	 */
	public void setMaximumErrorsPerExecution(int newMaximumErrorsPerExecution) {
		int oldMaximumErrorsPerExecution = maximumErrorsPerExecution;
		maximumErrorsPerExecution = newMaximumErrorsPerExecution;
		// Passing the ints to ENotificationImpl selects its primitive-value form, so listeners
		// receive int old and new values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					13,
					oldMaximumErrorsPerExecution, maximumErrorsPerExecution));
	}

	public TrueFalseChoice getReportAgingSummary() {
		return reportAgingSummary;
	}

	public void setReportAgingSummary(TrueFalseChoice newReportAgingSummary) {
		TrueFalseChoice oldReportAgingSummary = reportAgingSummary;
		reportAgingSummary = newReportAgingSummary == null ? REPORT_AGING_SUMMARY_EDEFAULT
				: newReportAgingSummary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14,
					oldReportAgingSummary, reportAgingSummary));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 9:
			return getReportErrors();
		case 10:
			return getReportInvalidDates();
		case 11:
			return getReportSkippedDates();
		case 12:
			return getMaximumErrorsPerTable();
		case 13:
			return getMaximumErrorsPerExecution();
		case 14:
			return getReportAgingSummary();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 9:
			setReportErrors((TrueFalseChoice) newValue);
			return;
		case 10:
			setReportInvalidDates((TrueFalseChoice) newValue);
			return;
		case 11:
			setReportSkippedDates((TrueFalseChoice) newValue);
			return;
		case 12:
			// Unboxing a null newValue throws NullPointerException, unlike the enum cases, which
			// turn null into the default.
			setMaximumErrorsPerTable((Integer) newValue);
			return;
		case 13:
			setMaximumErrorsPerExecution((Integer) newValue);
			return;
		case 14:
			setReportAgingSummary((TrueFalseChoice) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 9:
			// Unsetting goes through the setter so listeners are notified just as for an explicit
			// set.
			setReportErrors(REPORT_ERRORS_EDEFAULT);
			return;
		case 10:
			setReportInvalidDates(REPORT_INVALID_DATES_EDEFAULT);
			return;
		case 11:
			setReportSkippedDates(REPORT_SKIPPED_DATES_EDEFAULT);
			return;
		case 12:
			setMaximumErrorsPerTable(MAXIMUM_ERRORS_PER_TABLE_EDEFAULT);
			return;
		case 13:
			setMaximumErrorsPerExecution(MAXIMUM_ERRORS_PER_EXECUTION_EDEFAULT);
			return;
		case 14:
			setReportAgingSummary(REPORT_AGING_SUMMARY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 9:
			// Identity comparison works because enum literals are singletons and the setters never
			// store null.
			return reportErrors != REPORT_ERRORS_EDEFAULT;
		case 10:
			return reportInvalidDates != REPORT_INVALID_DATES_EDEFAULT;
		case 11:
			return reportSkippedDates != REPORT_SKIPPED_DATES_EDEFAULT;
		case 12:
			// A value explicitly set to 0 is indistinguishable from one never set.
			return maximumErrorsPerTable != MAXIMUM_ERRORS_PER_TABLE_EDEFAULT;
		case 13:
			return maximumErrorsPerExecution != MAXIMUM_ERRORS_PER_EXECUTION_EDEFAULT;
		case 14:
			return reportAgingSummary != REPORT_AGING_SUMMARY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited form, because their attributes have not been resolved.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (reportErrors: ");
		result.append(reportErrors);
		result.append(", reportInvalidDates: ");
		result.append(reportInvalidDates);
		result.append(", reportSkippedDates: ");
		result.append(reportSkippedDates);
		result.append(", maximumErrorsPerTable: ");
		result.append(maximumErrorsPerTable);
		result.append(", maximumErrorsPerExecution: ");
		result.append(maximumErrorsPerExecution);
		result.append(", reportAgingSummary: ");
		result.append(reportAgingSummary);
		result.append(')');
		return result.toString();
	}

} //ReportOptionsImpl
