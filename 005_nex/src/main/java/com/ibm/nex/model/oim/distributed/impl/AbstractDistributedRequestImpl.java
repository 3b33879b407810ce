package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.EmailNotifySettings;
import com.ibm.nex.model.oim.impl.RequestImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Distributed Request</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractDistributedRequestImpl#getServer <em>Server</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractDistributedRequestImpl#getEmailNotifySettings <em>Email Notify Settings</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class AbstractDistributedRequestImpl extends RequestImpl implements AbstractDistributedRequest {
	/**
	 * The default value of the '{@link #getServer() <em>Server</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServer()
	 * @generated
	 * @ordered
	 */
	protected static final String SERVER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServer() <em>Server</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServer()
	 * @generated
	 * @ordered
	 */
	protected String server = SERVER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEmailNotifySettings() <em>Email Notify Settings</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEmailNotifySettings()
	 * @generated
	 * @ordered
	 */
	protected EmailNotifySettings emailNotifySettings;

	protected AbstractDistributedRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getAbstractDistributedRequest();
	}

	@Override
	public String getServer() {
		return server;
	}

	@Override
	public void setServer(String newServer) {
		String oldServer = server;
		server = newServer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldServer, server));
	}

	@Override
	public EmailNotifySettings getEmailNotifySettings() {
		return emailNotifySettings;
	}

	public NotificationChain basicSetEmailNotifySettings(EmailNotifySettings newEmailNotifySettings, NotificationChain msgs) {
		EmailNotifySettings oldEmailNotifySettings = emailNotifySettings;
		emailNotifySettings = newEmailNotifySettings;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldEmailNotifySettings, newEmailNotifySettings);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setEmailNotifySettings(EmailNotifySettings newEmailNotifySettings) {
		if (newEmailNotifySettings != emailNotifySettings) {
			NotificationChain msgs = null;
			if (emailNotifySettings != null)
				msgs = ((InternalEObject)emailNotifySettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newEmailNotifySettings != null)
				msgs = ((InternalEObject)newEmailNotifySettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetEmailNotifySettings(newEmailNotifySettings, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newEmailNotifySettings, newEmailNotifySettings));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				return basicSetEmailNotifySettings(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getServer();
			case 10:
				return getEmailNotifySettings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setServer((String)newValue);
				return;
			case 10:
				setEmailNotifySettings((EmailNotifySettings)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setServer(SERVER_EDEFAULT);
				return;
			case 10:
				setEmailNotifySettings((EmailNotifySettings)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return SERVER_EDEFAULT == null ? server != null : !SERVER_EDEFAULT.equals(server);
			case 10:
				return emailNotifySettings != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (server: ");
		result.append(server);
		result.append(')');
		return result.toString();
	}

} //AbstractDistributedRequestImpl
