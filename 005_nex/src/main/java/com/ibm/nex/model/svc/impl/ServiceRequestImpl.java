package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.ServiceLogLevel;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Service Request</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceRequestImpl#getProductPlatform <em>Product Platform</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceRequestImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceRequestImpl#getResponseURL <em>Response URL</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceRequestImpl#getLogLevel <em>Log Level</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceRequestImpl#getOverrideGroups <em>Override Groups</em>}</li>
 * </ul>
 * </p>
 */
public abstract class ServiceRequestImpl extends SQLObjectImpl implements ServiceRequest {
	/**
	 * The default value of the '{@link #getProductPlatform() <em>Product Platform</em>}' attribute.
	 * @see #getProductPlatform()
	 */
	protected static final String PRODUCT_PLATFORM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProductPlatform() <em>Product Platform</em>}' attribute.
	 * @see #getProductPlatform()
	 */
	protected String productPlatform = PRODUCT_PLATFORM_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getResponseURL() <em>Response URL</em>}' attribute.
	 * @see #getResponseURL()
	 */
	protected static final String RESPONSE_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResponseURL() <em>Response URL</em>}' attribute.
	 * @see #getResponseURL()
	 */
	protected String responseURL = RESPONSE_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogLevel() <em>Log Level</em>}' attribute.
	 * @see #getLogLevel()
	 */
	protected static final ServiceLogLevel LOG_LEVEL_EDEFAULT = ServiceLogLevel.INFO;

	/**
	 * The cached value of the '{@link #getLogLevel() <em>Log Level</em>}' attribute.
	 * @see #getLogLevel()
	 */
	protected ServiceLogLevel logLevel = LOG_LEVEL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOverrideGroups() <em>Override Groups</em>}' reference list.
	 * @see #getOverrideGroups()
	 */
	protected EList<OverrideGroupDescriptor> overrideGroups;

	/**
	 * Protected constructor of an abstract class; only subclasses create instances.
	 */
	protected ServiceRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.SERVICE_REQUEST;
	}

	public String getProductPlatform() {
		return productPlatform;
	}

	public void setProductPlatform(String newProductPlatform) {
		// The old value is kept before assignment so listeners receive both. The notification is
		// built only when a listener requires it.
		String oldProductPlatform = productPlatform;
		productPlatform = newProductPlatform;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldProductPlatform, productPlatform));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldType, type));
	}

	public String getResponseURL() {
		return responseURL;
	}

	public void setResponseURL(String newResponseURL) {
		String oldResponseURL = responseURL;
		responseURL = newResponseURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldResponseURL, responseURL));
	}

	public ServiceLogLevel getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(ServiceLogLevel newLogLevel) {
		ServiceLogLevel oldLogLevel = logLevel;
		// A null log level is stored as the INFO default, so getLogLevel never returns null, and
		// setLogLevel(null) leaves the same state as eUnset.
		logLevel = newLogLevel == null ? LOG_LEVEL_EDEFAULT : newLogLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLogLevel, logLevel));
	}

	public EList<OverrideGroupDescriptor> getOverrideGroups() {
		if (overrideGroups == null) {
			// Created lazily on first access. The list resolves proxies and holds references only,
			// so adding a descriptor does not change its container. The 12 must match the feature
			// ID used in eGet, eSet, eUnset and eIsSet.
			overrideGroups = new EObjectResolvingEList<OverrideGroupDescriptor>(OverrideGroupDescriptor.class, this, 12);
		}
		return overrideGroups;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs 8 to 12 belong to this class; every other ID is passed to SQLObjectImpl.
		switch (featureID) {
			case 8:
				return getProductPlatform();
			case 9:
				return getType();
			case 10:
				return getResponseURL();
			case 11:
				return getLogLevel();
			case 12:
				return getOverrideGroups();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				setProductPlatform((String)newValue);
				return;
			case 9:
				setType((String)newValue);
				return;
			case 10:
				setResponseURL((String)newValue);
				return;
			case 11:
				setLogLevel((ServiceLogLevel)newValue);
				return;
			case 12:
				// Replaces the whole list: existing entries are dropped first, and newValue must
				// be a Collection of OverrideGroupDescriptor.
				getOverrideGroups().clear();
				getOverrideGroups().addAll((Collection<? extends OverrideGroupDescriptor>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				setProductPlatform(PRODUCT_PLATFORM_EDEFAULT);
				return;
			case 9:
				setType(TYPE_EDEFAULT);
				return;
			case 10:
				setResponseURL(RESPONSE_URL_EDEFAULT);
				return;
			case 11:
				setLogLevel(LOG_LEVEL_EDEFAULT);
				return;
			case 12:
				getOverrideGroups().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				// With a null default, any non-null string counts as set, including the empty
				// string.
				return PRODUCT_PLATFORM_EDEFAULT == null ? productPlatform != null : !PRODUCT_PLATFORM_EDEFAULT.equals(productPlatform);
			case 9:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 10:
				return RESPONSE_URL_EDEFAULT == null ? responseURL != null : !RESPONSE_URL_EDEFAULT.equals(responseURL);
			case 11:
				// Identity comparison suffices for the enum constant. Setting INFO explicitly
				// therefore reads as unset, the same as never setting it.
				return logLevel != LOG_LEVEL_EDEFAULT;
			case 12:
				// Reads the field rather than the getter so the check does not create the list. An
				// empty list counts as unset.
				return overrideGroups != null && !overrideGroups.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form and none of its own attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (productPlatform: ");
		result.append(productPlatform);
		result.append(", type: ");
		result.append(type);
		result.append(", responseURL: ");
		result.append(responseURL);
		result.append(", logLevel: ");
		result.append(logLevel);
		result.append(')');
		return result.toString();
	}

} //ServiceRequestImpl
