package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.Success;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Success</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.SuccessImpl#getReportURL <em>Report URL</em>}</li>
 * </ul>
 * </p>
 */
public class SuccessImpl extends BaseStatusTypeImpl implements Success {
	/**
	 * The default value of the '{@link #getReportURL() <em>Report URL</em>}' attribute.
	 * @see #getReportURL()
	 */
	protected static final String REPORT_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReportURL() <em>Report URL</em>}' attribute.
	 * @see #getReportURL()
	 */
	protected String reportURL = REPORT_URL_EDEFAULT;

	protected SuccessImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.SUCCESS;
	}

	public String getReportURL() {
		return reportURL;
	}

	public void setReportURL(String newReportURL) {
		// The old value is captured before assignment so the notification carries both values.
		String oldReportURL = reportURL;
		reportURL = newReportURL;
		// Report URL is feature ID 0 here. The same ID is intercepted in eGet, eSet, eUnset and
		// eIsSet before the superclass sees it.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldReportURL, reportURL));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getReportURL();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setReportURL((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setReportURL(REPORT_URL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default, any non-null URL counts as set, including an empty string.
				return REPORT_URL_EDEFAULT == null ? reportURL != null : !REPORT_URL_EDEFAULT.equals(reportURL);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the report URL.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (reportURL: ");
		result.append(reportURL);
		result.append(')');
		return result.toString();
	}

} //SuccessImpl
