/*
 * Extends the statement base with one contained parameter field, reached through typed accessors
 * and through the reflective eGet, eSet, eUnset and eIsSet calls, which switch on the feature id.
 * Ids not handled here fall through to StatementImpl, so the identifier feature stays reachable
 * reflectively through the same object.
 */
package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.ParameterField;
import com.ibm.nex.model.jcl.ParameterStatement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Parameter Statement</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.jcl.impl.ParameterStatementImpl#getParameter <em>Parameter</em>}</li>
 * </ul>
 * </p>
 */
public abstract class ParameterStatementImpl extends StatementImpl implements ParameterStatement {
	public static final String copyright = "© Copyright IBM Corp. 2008, 2009";

	/**
	 * The cached value of the '{@link #getParameter() <em>Parameter</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameter()
	 */
	protected ParameterField parameter;

	protected ParameterStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.PARAMETER_STATEMENT;
	}

	@Override
	public ParameterField getParameter() {
		return parameter;
	}

	/**
	 * Stores the new value without touching the child's container link, so callers such as
	 * setParameter and eInverseRemove must handle the inverse side themselves. The SET
	 * notification is appended to msgs, or becomes the chain when msgs is null, and nothing is
	 * dispatched here.
	 */
	public NotificationChain basicSetParameter(ParameterField newParameter, NotificationChain msgs) {
		ParameterField oldParameter = parameter;
		parameter = newParameter;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, JCLPackage.PARAMETER_STATEMENT__PARAMETER, oldParameter, newParameter);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setParameter(ParameterField newParameter) {
		// When the same reference is passed again, the container bookkeeping is skipped, but a SET
		// notification with equal old and new values is still sent.
		if (newParameter != parameter) {
			NotificationChain msgs = null;
			if (parameter != null)
				msgs = ((InternalEObject)parameter).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - JCLPackage.PARAMETER_STATEMENT__PARAMETER, null, msgs);
			if (newParameter != null)
				msgs = ((InternalEObject)newParameter).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - JCLPackage.PARAMETER_STATEMENT__PARAMETER, null, msgs);
			msgs = basicSetParameter(newParameter, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, JCLPackage.PARAMETER_STATEMENT__PARAMETER, newParameter, newParameter));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case JCLPackage.PARAMETER_STATEMENT__PARAMETER:
				// Reached when the contained parameter is detached from elsewhere; only the field
				// is cleared, because the child has already dropped its link.
				return basicSetParameter(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case JCLPackage.PARAMETER_STATEMENT__PARAMETER:
				return getParameter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case JCLPackage.PARAMETER_STATEMENT__PARAMETER:
				setParameter((ParameterField)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case JCLPackage.PARAMETER_STATEMENT__PARAMETER:
				setParameter((ParameterField)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case JCLPackage.PARAMETER_STATEMENT__PARAMETER:
				return parameter != null;
		}
		return super.eIsSet(featureID);
	}

} //ParameterStatementImpl
