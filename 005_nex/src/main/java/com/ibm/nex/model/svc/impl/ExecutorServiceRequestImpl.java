/*
 * Describes a request to run a named service, on top of ServiceRequestImpl's fields: name and
 * version strings, a referenced execution plan, a list of required license strings, a contained
 * notification object and a contained string-to-string map of required artifacts. These features
 * use IDs 13 to 18, both in notifications and in the eGet, eSet, eUnset and eIsSet switches, which
 * forward other IDs to the superclass. This object owns the notification and the map entries, so
 * their setters and eInverseRemove keep container links in step. The execution plan's setter only
 * stores the reference and notifies.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.ExecutionPlan;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.ServiceNotification;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The implementation of the model object ExecutorServiceRequest: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class ExecutorServiceRequestImpl extends ServiceRequestImpl implements ExecutorServiceRequest {

	/**
	 * Null defaults: the name and the version each count as set only while non-null.
	 */
	protected static final String SERVICE_NAME_EDEFAULT = null;

	protected String serviceName = SERVICE_NAME_EDEFAULT;

	protected static final String SERVICE_VERSION_EDEFAULT = null;

	protected String serviceVersion = SERVICE_VERSION_EDEFAULT;

	/**
	 * Not owned: setExecutionPlan just swaps the reference, with no container update on either
	 * plan.
	 */
	protected ExecutionPlan executionPlan;

	/**
	 * Plain string values, not model objects; created lazily by getRequiredLicenses.
	 */
	protected EList<String> requiredLicenses;

	protected ServiceNotification notification;

	/**
	 * Entries are EStringToStringMapEntryImpl objects owned by this request; created lazily by
	 * getRequiredArtifacts.
	 */
	protected EMap<String, String> requiredArtifacts;

	protected ExecutorServiceRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.EXECUTOR_SERVICE_REQUEST;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String newServiceName) {
		String oldServiceName = serviceName;
		serviceName = newServiceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldServiceName, serviceName));
	}

	public String getServiceVersion() {
		return serviceVersion;
	}

	public void setServiceVersion(String newServiceVersion) {
		String oldServiceVersion = serviceVersion;
		serviceVersion = newServiceVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldServiceVersion, serviceVersion));
	}

	public ExecutionPlan getExecutionPlan() {
		return executionPlan;
	}

	public void setExecutionPlan(ExecutionPlan newExecutionPlan) {
		ExecutionPlan oldExecutionPlan = executionPlan;
		executionPlan = newExecutionPlan;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldExecutionPlan, executionPlan));
	}

	public EList<String> getRequiredLicenses() {
		if (requiredLicenses == null) {
			requiredLicenses = new EDataTypeEList<String>(String.class, this, 16);
		}
		return requiredLicenses;
	}

	public ServiceNotification getNotification() {
		return notification;
	}

	/**
	 * Updates the field and queues the SET notification (ID 17) on msgs without changing the
	 * notification object's container. Returns the chain, or a new single notification when msgs
	 * was null.
	 */
	public NotificationChain basicSetNotification(ServiceNotification newNotification, NotificationChain msgs) {
		ServiceNotification oldNotification = notification;
		notification = newNotification;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 17, oldNotification, newNotification);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setNotification(ServiceNotification newNotification) {
		// Only a different object updates container links: the old one is detached before the new
		// one is attached, and all notifications are dispatched together after the field changes.
		// Setting the same object again still notifies, with equal old and new values.
		if (newNotification != notification) {
			NotificationChain msgs = null;
			if (notification != null)
				msgs = ((InternalEObject)notification).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
			if (newNotification != null)
				msgs = ((InternalEObject)newNotification).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
			msgs = basicSetNotification(newNotification, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, newNotification, newNotification));
	}

	public EMap<String, String> getRequiredArtifacts() {
		if (requiredArtifacts == null) {
			// EcoreEMap keeps the entries as a contained list and indexes them by key, so each key
			// maps to one value. Changes notify under ID 18.
			requiredArtifacts = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 18);
		}
		return requiredArtifacts;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 17:
				return basicSetNotification(null, msgs);
			case 18:
				return ((InternalEList<?>)getRequiredArtifacts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 13:
				return getServiceName();
			case 14:
				return getServiceVersion();
			case 15:
				return getExecutionPlan();
			case 16:
				return getRequiredLicenses();
			case 17:
				return getNotification();
			case 18:
				// Callers asking for coreType get the EMap of entry objects; others get a
				// java.util.Map view of the same keys and values.
				if (coreType) return getRequiredArtifacts();
				else return getRequiredArtifacts().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 13:
				setServiceName((String)newValue);
				return;
			case 14:
				setServiceVersion((String)newValue);
				return;
			case 15:
				setExecutionPlan((ExecutionPlan)newValue);
				return;
			case 16:
				// Replaces the license list with the given strings rather than merging them in.
				getRequiredLicenses().clear();
				getRequiredLicenses().addAll((Collection<? extends String>)newValue);
				return;
			case 17:
				setNotification((ServiceNotification)newValue);
				return;
			// Passes the value to the map's own Setting.set, which replaces the current entries
			// with those of newValue.
			case 18:
				((EStructuralFeature.Setting)getRequiredArtifacts()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 13:
				setServiceName(SERVICE_NAME_EDEFAULT);
				return;
			case 14:
				setServiceVersion(SERVICE_VERSION_EDEFAULT);
				return;
			case 15:
				setExecutionPlan((ExecutionPlan)null);
				return;
			case 16:
				getRequiredLicenses().clear();
				return;
			case 17:
				setNotification((ServiceNotification)null);
				return;
			case 18:
				getRequiredArtifacts().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 13:
				return SERVICE_NAME_EDEFAULT == null ? serviceName != null : !SERVICE_NAME_EDEFAULT.equals(serviceName);
			case 14:
				return SERVICE_VERSION_EDEFAULT == null ? serviceVersion != null : !SERVICE_VERSION_EDEFAULT.equals(serviceVersion);
			case 15:
				return executionPlan != null;
			case 16:
				// Fields are read directly so that testing does not create the list or the map; an
				// empty one counts as unset.
				return requiredLicenses != null && !requiredLicenses.isEmpty();
			case 17:
				return notification != null;
			case 18:
				return requiredArtifacts != null && !requiredArtifacts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Appends the name, the version and the license list, e.g. " (serviceName: s,
		// serviceVersion: null, requiredLicenses: null)" when the list was never read. The plan,
		// the notification and the artifacts are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (serviceName: ");
		result.append(serviceName);
		result.append(", serviceVersion: ");
		result.append(serviceVersion);
		result.append(", requiredLicenses: ");
		result.append(requiredLicenses);
		result.append(')');
		return result.toString();
	}

}
