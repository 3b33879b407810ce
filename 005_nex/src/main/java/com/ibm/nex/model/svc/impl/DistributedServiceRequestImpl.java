/*
 * Holds the settings of a distributed service request on top of the fields ServiceRequestImpl
 * supplies: three strings, three flags, one contained request object and a list of relationship
 * references. Each setter stores its value and, when listeners are attached, sends a SET
 * notification tagged with the feature's ID, 13 to 20. The reflective eGet, eSet, eUnset and
 * eIsSet switch on those same IDs and forward any other ID to the superclass, so a new feature
 * needs a case in all four. The request is the only feature whose setter also updates the other
 * object's container link.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * The implementation of the model object DistributedServiceRequest: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class DistributedServiceRequestImpl extends ServiceRequestImpl implements DistributedServiceRequest {

	/**
	 * Each *_EDEFAULT constant is both the field's starting value and what eUnset restores; eIsSet
	 * reports a feature as set only when its field differs from this default.
	 */
	protected static final String DIRECTORY_EDEFAULT = null;

	protected String directory = DIRECTORY_EDEFAULT;

	protected static final String SERVER_EDEFAULT = null;

	protected String server = SERVER_EDEFAULT;

	protected static final String OVERRIDES_EDEFAULT = null;

	protected String overrides = OVERRIDES_EDEFAULT;

	protected static final boolean QUIET_EDEFAULT = false;

	protected boolean quiet = QUIET_EDEFAULT;

	protected static final boolean MONITOR_EDEFAULT = false;

	protected boolean monitor = MONITOR_EDEFAULT;

	/**
	 * Unlike the other two flags, overwrite starts true, so eIsSet(18) turns true after
	 * setOverwrite(false) and false again after eUnset(18).
	 */
	protected static final boolean OVERWRITE_EDEFAULT = true;

	protected boolean overwrite = OVERWRITE_EDEFAULT;

	/**
	 * Held as a contained child: setRequest makes this object the request's container, and
	 * eInverseRemove clears the field when the request is taken away.
	 */
	protected AbstractDistributedRequest request;

	/**
	 * Null until the first call to getRelationships; eIsSet reads the field directly so that
	 * checking does not create the list.
	 */
	protected EList<Relationship> relationships;

	protected DistributedServiceRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.DISTRIBUTED_SERVICE_REQUEST;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String newDirectory) {
		String oldDirectory = directory;
		directory = newDirectory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldDirectory, directory));
	}

	public String getServer() {
		return server;
	}

	public void setServer(String newServer) {
		String oldServer = server;
		server = newServer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldServer, server));
	}

	public String getOverrides() {
		return overrides;
	}

	public void setOverrides(String newOverrides) {
		String oldOverrides = overrides;
		overrides = newOverrides;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldOverrides, overrides));
	}

	public boolean isQuiet() {
		return quiet;
	}

	public void setQuiet(boolean newQuiet) {
		boolean oldQuiet = quiet;
		quiet = newQuiet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldQuiet, quiet));
	}

	public boolean isMonitor() {
		return monitor;
	}

	public void setMonitor(boolean newMonitor) {
		boolean oldMonitor = monitor;
		monitor = newMonitor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldMonitor, monitor));
	}

	public boolean isOverwrite() {
		return overwrite;
	}

	public void setOverwrite(boolean newOverwrite) {
		boolean oldOverwrite = overwrite;
		overwrite = newOverwrite;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldOverwrite, overwrite));
	}

	public AbstractDistributedRequest getRequest() {
		return request;
	}

	/**
	 * Changes the field and queues the SET notification (ID 19) on msgs without touching the
	 * request's container link, since setRequest has already handled that link and eInverseRemove
	 * reacts to it being broken. Returns the chain, or a new single notification when msgs was
	 * null.
	 */
	public NotificationChain basicSetRequest(AbstractDistributedRequest newRequest, NotificationChain msgs) {
		AbstractDistributedRequest oldRequest = request;
		request = newRequest;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldRequest, newRequest);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRequest(AbstractDistributedRequest newRequest) {
		// Only a real change updates container links; setting the same object again still sends a
		// SET notification whose old and new values are equal.
		if (newRequest != request) {
			NotificationChain msgs = null;
			// The old request is detached before the new one is attached, and both steps add to
			// one chain so listeners hear the whole change together after the field is updated.
			if (request != null)
				msgs = ((InternalEObject)request).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			if (newRequest != null)
				msgs = ((InternalEObject)newRequest).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			msgs = basicSetRequest(newRequest, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newRequest, newRequest));
	}

	/**
	 * Relationships are referenced, not owned: the EObjectResolvingEList resolves proxies when
	 * entries are read, never becomes their container, and notifies changes under feature ID 20.
	 */
	public EList<Relationship> getRelationships() {
		if (relationships == null) {
			relationships = new EObjectResolvingEList<Relationship>(Relationship.class, this, 20);
		}
		return relationships;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 19:
				return basicSetRequest(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 13:
				return getDirectory();
			case 14:
				return getServer();
			case 15:
				return getOverrides();
			case 16:
				return isQuiet();
			case 17:
				return isMonitor();
			case 18:
				return isOverwrite();
			case 19:
				return getRequest();
			case 20:
				return getRelationships();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 13:
				setDirectory((String)newValue);
				return;
			case 14:
				setServer((String)newValue);
				return;
			case 15:
				setOverrides((String)newValue);
				return;
			case 16:
				setQuiet((Boolean)newValue);
				return;
			case 17:
				setMonitor((Boolean)newValue);
				return;
			case 18:
				setOverwrite((Boolean)newValue);
				return;
			case 19:
				setRequest((AbstractDistributedRequest)newValue);
				return;
			// The list is replaced, not merged: setting [a, b] on a list holding [c] leaves [a,
			// b].
			case 20:
				getRelationships().clear();
				getRelationships().addAll((Collection<? extends Relationship>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 13:
				setDirectory(DIRECTORY_EDEFAULT);
				return;
			case 14:
				setServer(SERVER_EDEFAULT);
				return;
			case 15:
				setOverrides(OVERRIDES_EDEFAULT);
				return;
			case 16:
				setQuiet(QUIET_EDEFAULT);
				return;
			case 17:
				setMonitor(MONITOR_EDEFAULT);
				return;
			case 18:
				setOverwrite(OVERWRITE_EDEFAULT);
				return;
			case 19:
				setRequest((AbstractDistributedRequest)null);
				return;
			case 20:
				getRelationships().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 13:
				return DIRECTORY_EDEFAULT == null ? directory != null : !DIRECTORY_EDEFAULT.equals(directory);
			case 14:
				return SERVER_EDEFAULT == null ? server != null : !SERVER_EDEFAULT.equals(server);
			case 15:
				return OVERRIDES_EDEFAULT == null ? overrides != null : !OVERRIDES_EDEFAULT.equals(overrides);
			case 16:
				return quiet != QUIET_EDEFAULT;
			case 17:
				return monitor != MONITOR_EDEFAULT;
			case 18:
				return overwrite != OVERWRITE_EDEFAULT;
			case 19:
				return request != null;
			case 20:
				// An empty list counts as unset, the same as a list that was never created.
				return relationships != null && !relationships.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Appends the six scalar values in parentheses, e.g. " (directory: null, server: s1,
		// overrides: null, quiet: false, monitor: false, overwrite: true)"; the request and
		// relationships are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (directory: ");
		result.append(directory);
		result.append(", server: ");
		result.append(server);
		result.append(", overrides: ");
		result.append(overrides);
		result.append(", quiet: ");
		result.append(quiet);
		result.append(", monitor: ");
		result.append(monitor);
		result.append(", overwrite: ");
		result.append(overwrite);
		result.append(')');
		return result.toString();
	}

}
