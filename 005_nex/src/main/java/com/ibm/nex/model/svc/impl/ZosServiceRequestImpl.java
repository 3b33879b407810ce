/*
 * Extends a service request with two owned single children, host information (feature 13) and a
 * request (feature 14), and a list of relationships (feature 15) that refers to objects held
 * elsewhere. Each child is set through its setter, which detaches the old child, attaches the new
 * one and then calls the matching basicSet method, so all notifications go out as one chain.
 * eInverseRemove is the way back in when a child is moved to another container. The reflective
 * methods map IDs 13 to 15 onto these members and pass other IDs to the superclass.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.oim.zos.AbstractZosRequest;
import com.ibm.nex.model.oim.zos.Relationship;
import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.ZosHostInformation;
import com.ibm.nex.model.svc.ZosServiceRequest;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * The implementation of the model object ZosServiceRequest: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class ZosServiceRequestImpl extends ServiceRequestImpl implements ZosServiceRequest {

	protected ZosHostInformation hostInformation;

	protected AbstractZosRequest request;

	protected EList<Relationship> relationships;

	protected ZosServiceRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.ZOS_SERVICE_REQUEST;
	}

	public ZosHostInformation getHostInformation() {
		return hostInformation;
	}

	/**
	 * Only swaps the field and adds a SET notification to the chain, creating the chain if none
	 * was passed; it does not touch the child's container pointer, which setHostInformation and
	 * eInverseRemove look after.
	 */
	public NotificationChain basicSetHostInformation(ZosHostInformation newHostInformation, NotificationChain msgs) {
		ZosHostInformation oldHostInformation = hostInformation;
		hostInformation = newHostInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldHostInformation, newHostInformation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setHostInformation(ZosHostInformation newHostInformation) {
		// The same object again means no containment change, so only a touch notification is sent.
		if (newHostInformation != hostInformation) {
			NotificationChain msgs = null;
			if (hostInformation != null)
				msgs = ((InternalEObject)hostInformation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			if (newHostInformation != null)
				msgs = ((InternalEObject)newHostInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			msgs = basicSetHostInformation(newHostInformation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newHostInformation, newHostInformation));
	}

	public AbstractZosRequest getRequest() {
		return request;
	}

	public NotificationChain basicSetRequest(AbstractZosRequest newRequest, NotificationChain msgs) {
		AbstractZosRequest oldRequest = request;
		request = newRequest;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14, oldRequest, newRequest);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRequest(AbstractZosRequest newRequest) {
		// Follows the same order as setHostInformation, using feature 14.
		if (newRequest != request) {
			NotificationChain msgs = null;
			if (request != null)
				msgs = ((InternalEObject)request).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
			if (newRequest != null)
				msgs = ((InternalEObject)newRequest).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
			msgs = basicSetRequest(newRequest, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newRequest, newRequest));
	}

	public EList<Relationship> getRelationships() {
		if (relationships == null) {
			// Created on first use; a resolving list holds references, not ownership, so
			// relationships stay in their own containers and any proxies among them are resolved
			// when read.
			relationships = new EObjectResolvingEList<Relationship>(Relationship.class, this, 15);
		}
		return relationships;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Reached when the child is being moved elsewhere; only the field is cleared, because
			// the caller changes the child's container.
			case 13:
				return basicSetHostInformation(null, msgs);
			case 14:
				return basicSetRequest(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 13:
				return getHostInformation();
			case 14:
				return getRequest();
			case 15:
				return getRelationships();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 13:
				setHostInformation((ZosHostInformation)newValue);
				return;
			case 14:
				setRequest((AbstractZosRequest)newValue);
				return;
			case 15:
				// Replaces the list contents with the given collection, which must be a collection
				// of relationships.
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
				setHostInformation((ZosHostInformation)null);
				return;
			case 14:
				setRequest((AbstractZosRequest)null);
				return;
			case 15:
				getRelationships().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 13:
				return hostInformation != null;
			case 14:
				return request != null;
			case 15:
				// A list never created and an empty list both count as unset.
				return relationships != null && !relationships.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
