/*
 * Root of the statement model objects: it holds one contained identifier field and exposes it
 * through getIdentifier and setIdentifier. It also serves the reflective eGet, eSet, eUnset and
 * eIsSet calls, which switch on the feature id and pass unknown ids to EObjectImpl. Subclasses
 * such as ParameterStatementImpl add their own features and reach this one through super.
 */
package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.IdentifierField;
import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.Statement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Statement</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.jcl.impl.StatementImpl#getIdentifier <em>Identifier</em>}</li>
 * </ul>
 * </p>
 */
public abstract class StatementImpl extends EObjectImpl implements Statement {
	public static final String copyright = "© Copyright IBM Corp. 2008, 2009";

	/**
	 * The cached value of the '{@link #getIdentifier() <em>Identifier</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIdentifier()
	 */
	protected IdentifierField identifier;

	protected StatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.STATEMENT;
	}

	@Override
	public IdentifierField getIdentifier() {
		return identifier;
	}

	/**
	 * Swaps the stored identifier and queues a SET notification on msgs when listeners need one,
	 * but leaves the child's container unchanged. Callers must already have done the inverse add
	 * or remove and must dispatch the returned chain.
	 */
	public NotificationChain basicSetIdentifier(IdentifierField newIdentifier, NotificationChain msgs) {
		IdentifierField oldIdentifier = identifier;
		identifier = newIdentifier;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, JCLPackage.STATEMENT__IDENTIFIER, oldIdentifier, newIdentifier);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setIdentifier(IdentifierField newIdentifier) {
		// For an identical reference, no inverse calls are made; only a notification whose old and
		// new values match is sent.
		if (newIdentifier != identifier) {
			NotificationChain msgs = null;
			if (identifier != null)
				msgs = ((InternalEObject)identifier).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - JCLPackage.STATEMENT__IDENTIFIER, null, msgs);
			if (newIdentifier != null)
				msgs = ((InternalEObject)newIdentifier).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - JCLPackage.STATEMENT__IDENTIFIER, null, msgs);
			msgs = basicSetIdentifier(newIdentifier, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, JCLPackage.STATEMENT__IDENTIFIER, newIdentifier, newIdentifier));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case JCLPackage.STATEMENT__IDENTIFIER:
				// Reached when the identifier is detached from outside, for example when it is
				// added to another container; clearing the field here keeps both ends consistent.
				return basicSetIdentifier(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case JCLPackage.STATEMENT__IDENTIFIER:
				return getIdentifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case JCLPackage.STATEMENT__IDENTIFIER:
				setIdentifier((IdentifierField)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case JCLPackage.STATEMENT__IDENTIFIER:
				setIdentifier((IdentifierField)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case JCLPackage.STATEMENT__IDENTIFIER:
				return identifier != null;
		}
		return super.eIsSet(featureID);
	}

} //StatementImpl
