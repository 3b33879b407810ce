package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.ReportOptions;
import com.ibm.nex.model.oef.TrueFalseChoice;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Report Options</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.ReportOptionsImpl#getReportErrors <em>Report Errors</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ReportOptionsImpl#getReportInvalidDates <em>Report Invalid Dates</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ReportOptionsImpl#getReportSkippedDates <em>Report Skipped Dates</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ReportOptionsImpl#getMaximumErrorsPerTable <em>Maximum Errors Per Table</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ReportOptionsImpl#getMaximumErrorsPerExecution <em>Maximum Errors Per Execution</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ReportOptionsImpl#getReportAgingSummary <em>Report Aging Summary</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ReportOptionsImpl extends EObjectImpl implements ReportOptions {
	/**
	 * The default value of the '{@link #getReportErrors() <em>Report Errors</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getReportErrors()
	 * @generated
	 * @ordered
	 */
	protected static final TrueFalseChoice REPORT_ERRORS_EDEFAULT = TrueFalseChoice.NULL;

	/**
	 * The cached value of the '{@link #getReportErrors() <em>Report Errors</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getReportErrors()
	 * @generated
	 * @ordered
	 */
	protected TrueFalseChoice reportErrors = REPORT_ERRORS_EDEFAULT;

	/**
	 * The default value of the '{@link #getReportInvalidDates() <em>Report Invalid Dates</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getReportInvalidDates()
	 * @generated
	 * @ordered
	 */
	protected static final TrueFalseChoice REPORT_INVALID_DATES_EDEFAULT = TrueFalseChoice.NULL;

	/**
	 * The cached value of the '{@link #getReportInvalidDates() <em>Report Invalid Dates</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getReportInvalidDates()
	 * @generated
	 * @ordered
	 */
	protected TrueFalseChoice reportInvalidDates = REPORT_INVALID_DATES_EDEFAULT;

	/**
	 * The default value of the '{@link #getReportSkippedDates() <em>Report Skipped Dates</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getReportSkippedDates()
	 * @generated
	 * @ordered
	 */
	protected static final TrueFalseChoice REPORT_SKIPPED_DATES_EDEFAULT = TrueFalseChoice.NULL;

	/**
	 * The cached value of the '{@link #getReportSkippedDates() <em>Report Skipped Dates</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getReportSkippedDates()
	 * @generated
	 * @ordered
	 */
	protected TrueFalseChoice reportSkippedDates = REPORT_SKIPPED_DATES_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumErrorsPerTable() <em>Maximum Errors Per Table</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMaximumErrorsPerTable()
	 * @generated
	 * @ordered
	 */
	protected static final int MAXIMUM_ERRORS_PER_TABLE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaximumErrorsPerTable() <em>Maximum Errors Per Table</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMaximumErrorsPerTable()
	 * @generated
	 * @ordered
	 */
	protected int maximumErrorsPerTable = MAXIMUM_ERRORS_PER_TABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumErrorsPerExecution() <em>Maximum Errors Per Execution</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMaximumErrorsPerExecution()
	 * @generated
	 * @ordered
	 */
	protected static final int MAXIMUM_ERRORS_PER_EXECUTION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaximumErrorsPerExecution() <em>Maximum Errors Per Execution</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMaximumErrorsPerExecution()
	 * @generated
	 * @ordered
	 */
	protected int maximumErrorsPerExecution = MAXIMUM_ERRORS_PER_EXECUTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getReportAgingSummary() <em>Report Aging Summary</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getReportAgingSummary()
	 * @generated
	 * @ordered
	 */
	protected static final TrueFalseChoice REPORT_AGING_SUMMARY_EDEFAULT = TrueFalseChoice.NULL;

	/**
	 * The cached value of the '{@link #getReportAgingSummary() <em>Report Aging Summary</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getReportAgingSummary()
	 * @generated
	 * @ordered
	 */
	protected TrueFalseChoice reportAgingSummary = REPORT_AGING_SUMMARY_EDEFAULT;

	protected ReportOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.REPORT_OPTIONS;
	}

	public TrueFalseChoice getReportErrors() {
		return reportErrors;
	}

	public void setReportErrors(TrueFalseChoice newReportErrors) {
		TrueFalseChoice oldReportErrors = reportErrors;
		reportErrors = newReportErrors == null ? REPORT_ERRORS_EDEFAULT : newReportErrors;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.REPORT_OPTIONS__REPORT_ERRORS, oldReportErrors, reportErrors));
	}

	public TrueFalseChoice getReportInvalidDates() {
		return reportInvalidDates;
	}

	public void setReportInvalidDates(TrueFalseChoice newReportInvalidDates) {
		TrueFalseChoice oldReportInvalidDates = reportInvalidDates;
		reportInvalidDates = newReportInvalidDates == null ? REPORT_INVALID_DATES_EDEFAULT : newReportInvalidDates;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.REPORT_OPTIONS__REPORT_INVALID_DATES, oldReportInvalidDates, reportInvalidDates));
	}

	public TrueFalseChoice getReportSkippedDates() {
		return reportSkippedDates;
	}

	public void setReportSkippedDates(TrueFalseChoice newReportSkippedDates) {
		TrueFalseChoice oldReportSkippedDates = reportSkippedDates;
		reportSkippedDates = newReportSkippedDates == null ? REPORT_SKIPPED_DATES_EDEFAULT : newReportSkippedDates;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.REPORT_OPTIONS__REPORT_SKIPPED_DATES, oldReportSkippedDates, reportSkippedDates));
	}

	public int getMaximumErrorsPerTable() {
		return maximumErrorsPerTable;
	}

	public void setMaximumErrorsPerTable(int newMaximumErrorsPerTable) {
		int oldMaximumErrorsPerTable = maximumErrorsPerTable;
		maximumErrorsPerTable = newMaximumErrorsPerTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE, oldMaximumErrorsPerTable, maximumErrorsPerTable));
	}

	public int getMaximumErrorsPerExecution() {
		return maximumErrorsPerExecution;
	}

	public void setMaximumErrorsPerExecution(int newMaximumErrorsPerExecution) {
		int oldMaximumErrorsPerExecution = maximumErrorsPerExecution;
		maximumErrorsPerExecution = newMaximumErrorsPerExecution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION, oldMaximumErrorsPerExecution, maximumErrorsPerExecution));
	}

	public TrueFalseChoice getReportAgingSummary() {
		return reportAgingSummary;
	}

	public void setReportAgingSummary(TrueFalseChoice newReportAgingSummary) {
		TrueFalseChoice oldReportAgingSummary = reportAgingSummary;
		reportAgingSummary = newReportAgingSummary == null ? REPORT_AGING_SUMMARY_EDEFAULT : newReportAgingSummary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.REPORT_OPTIONS__REPORT_AGING_SUMMARY, oldReportAgingSummary, reportAgingSummary));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.REPORT_OPTIONS__REPORT_ERRORS:
				return getReportErrors();
			case OEFPackage.REPORT_OPTIONS__REPORT_INVALID_DATES:
				return getReportInvalidDates();
			case OEFPackage.REPORT_OPTIONS__REPORT_SKIPPED_DATES:
				return getReportSkippedDates();
			case OEFPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE:
				return new Integer(getMaximumErrorsPerTable());
			case OEFPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION:
				return new Integer(getMaximumErrorsPerExecution());
			case OEFPackage.REPORT_OPTIONS__REPORT_AGING_SUMMARY:
				return getReportAgingSummary();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.REPORT_OPTIONS__REPORT_ERRORS:
				setReportErrors((TrueFalseChoice)newValue);
				return;
			case OEFPackage.REPORT_OPTIONS__REPORT_INVALID_DATES:
				setReportInvalidDates((TrueFalseChoice)newValue);
				return;
			case OEFPackage.REPORT_OPTIONS__REPORT_SKIPPED_DATES:
				setReportSkippedDates((TrueFalseChoice)newValue);
				return;
			case OEFPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE:
				setMaximumErrorsPerTable((Integer)newValue);
				return;
			case OEFPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION:
				setMaximumErrorsPerExecution((Integer)newValue);
				return;
			case OEFPackage.REPORT_OPTIONS__REPORT_AGING_SUMMARY:
				setReportAgingSummary((TrueFalseChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.REPORT_OPTIONS__REPORT_ERRORS:
				setReportErrors(REPORT_ERRORS_EDEFAULT);
				return;
			case OEFPackage.REPORT_OPTIONS__REPORT_INVALID_DATES:
				setReportInvalidDates(REPORT_INVALID_DATES_EDEFAULT);
				return;
			case OEFPackage.REPORT_OPTIONS__REPORT_SKIPPED_DATES:
				setReportSkippedDates(REPORT_SKIPPED_DATES_EDEFAULT);
				return;
			case OEFPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE:
				setMaximumErrorsPerTable(MAXIMUM_ERRORS_PER_TABLE_EDEFAULT);
				return;
			case OEFPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION:
				setMaximumErrorsPerExecution(MAXIMUM_ERRORS_PER_EXECUTION_EDEFAULT);
				return;
			case OEFPackage.REPORT_OPTIONS__REPORT_AGING_SUMMARY:
				setReportAgingSummary(REPORT_AGING_SUMMARY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.REPORT_OPTIONS__REPORT_ERRORS:
				return reportErrors != REPORT_ERRORS_EDEFAULT;
			case OEFPackage.REPORT_OPTIONS__REPORT_INVALID_DATES:
				return reportInvalidDates != REPORT_INVALID_DATES_EDEFAULT;
			case OEFPackage.REPORT_OPTIONS__REPORT_SKIPPED_DATES:
				return reportSkippedDates != REPORT_SKIPPED_DATES_EDEFAULT;
			case OEFPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE:
				return maximumErrorsPerTable != MAXIMUM_ERRORS_PER_TABLE_EDEFAULT;
			case OEFPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION:
				return maximumErrorsPerExecution != MAXIMUM_ERRORS_PER_EXECUTION_EDEFAULT;
			case OEFPackage.REPORT_OPTIONS__REPORT_AGING_SUMMARY:
				return reportAgingSummary != REPORT_AGING_SUMMARY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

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

} // ReportOptionsImpl
