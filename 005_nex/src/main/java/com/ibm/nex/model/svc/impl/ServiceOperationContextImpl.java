package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.ServiceOperationContext;
import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.TransformationContext;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Service Operation Context</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceOperationContextImpl#getSourceDAM <em>Source DAM</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceOperationContextImpl#getDatabases <em>Databases</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceOperationContextImpl#getImplicitTransformContext <em>Implicit Transform Context</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceOperationContextImpl#getSinkDAM <em>Sink DAM</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ServiceOperationContextImpl extends SQLObjectImpl implements
		ServiceOperationContext {
	/**
	 * The cached value of the '{@link #getSourceDAM() <em>Source DAM</em>}' reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSourceDAM()
	 * @generated
	 * @ordered
	 */
	protected SQLObject sourceDAM;

	/**
	 * The cached value of the '{@link #getDatabases() <em>Databases</em>}' reference list. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getDatabases()
	 * @generated
	 * @ordered
	 */
	protected EList<Database> databases;

	/**
	 * The cached value of the '{@link #getImplicitTransformContext() <em>Implicit Transform Context</em>}' containment reference. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getImplicitTransformContext()
	 * @generated
	 * @ordered
	 */
	protected TransformationContext implicitTransformContext;

	/**
	 * The cached value of the '{@link #getSinkDAM() <em>Sink DAM</em>}' reference.
	 * <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getSinkDAM()
	 * @generated
	 * @ordered
	 */
	protected SQLObject sinkDAM;

	protected ServiceOperationContextImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.SERVICE_OPERATION_CONTEXT;
	}

	@Override
	public SQLObject getSourceDAM() {
		if (sourceDAM != null && sourceDAM.eIsProxy()) {
			InternalEObject oldSourceDAM = (InternalEObject) sourceDAM;
			sourceDAM = (SQLObject) eResolveProxy(oldSourceDAM);
			if (sourceDAM != oldSourceDAM) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							8,
							oldSourceDAM, sourceDAM));
			}
		}
		return sourceDAM;
	}

	public SQLObject basicGetSourceDAM() {
		return sourceDAM;
	}

	@Override
	public void setSourceDAM(SQLObject newSourceDAM) {
		SQLObject oldSourceDAM = sourceDAM;
		sourceDAM = newSourceDAM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8,
					oldSourceDAM, sourceDAM));
	}

	@Override
	public EList<Database> getDatabases() {
		if (databases == null) {
			databases = new EObjectResolvingEList<Database>(Database.class,
					this,
					9);
		}
		return databases;
	}

	@Override
	public TransformationContext getImplicitTransformContext() {
		return implicitTransformContext;
	}

	public NotificationChain basicSetImplicitTransformContext(
			TransformationContext newImplicitTransformContext,
			NotificationChain msgs) {
		TransformationContext oldImplicitTransformContext = implicitTransformContext;
		implicitTransformContext = newImplicitTransformContext;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					10,
					oldImplicitTransformContext, newImplicitTransformContext);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setImplicitTransformContext(
			TransformationContext newImplicitTransformContext) {
		if (newImplicitTransformContext != implicitTransformContext) {
			NotificationChain msgs = null;
			if (implicitTransformContext != null)
				msgs = ((InternalEObject) implicitTransformContext)
						.eInverseRemove(
								this,
								EOPPOSITE_FEATURE_BASE
										- 10,
								null, msgs);
			if (newImplicitTransformContext != null)
				msgs = ((InternalEObject) newImplicitTransformContext)
						.eInverseAdd(
								this,
								EOPPOSITE_FEATURE_BASE
										- 10,
								null, msgs);
			msgs = basicSetImplicitTransformContext(
					newImplicitTransformContext, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					10,
					newImplicitTransformContext, newImplicitTransformContext));
	}

	@Override
	public SQLObject getSinkDAM() {
		if (sinkDAM != null && sinkDAM.eIsProxy()) {
			InternalEObject oldSinkDAM = (InternalEObject) sinkDAM;
			sinkDAM = (SQLObject) eResolveProxy(oldSinkDAM);
			if (sinkDAM != oldSinkDAM) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							11,
							oldSinkDAM, sinkDAM));
			}
		}
		return sinkDAM;
	}

	public SQLObject basicGetSinkDAM() {
		return sinkDAM;
	}

	@Override
	public void setSinkDAM(SQLObject newSinkDAM) {
		SQLObject oldSinkDAM = sinkDAM;
		sinkDAM = newSinkDAM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					11,
					oldSinkDAM, sinkDAM));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 10:
			return basicSetImplicitTransformContext(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 8:
			if (resolve)
				return getSourceDAM();
			return basicGetSourceDAM();
		case 9:
			return getDatabases();
		case 10:
			return getImplicitTransformContext();
		case 11:
			if (resolve)
				return getSinkDAM();
			return basicGetSinkDAM();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 8:
			setSourceDAM((SQLObject) newValue);
			return;
		case 9:
			getDatabases().clear();
			getDatabases().addAll((Collection<? extends Database>) newValue);
			return;
		case 10:
			setImplicitTransformContext((TransformationContext) newValue);
			return;
		case 11:
			setSinkDAM((SQLObject) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 8:
			setSourceDAM((SQLObject) null);
			return;
		case 9:
			getDatabases().clear();
			return;
		case 10:
			setImplicitTransformContext((TransformationContext) null);
			return;
		case 11:
			setSinkDAM((SQLObject) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 8:
			return sourceDAM != null;
		case 9:
			return databases != null && !databases.isEmpty();
		case 10:
			return implicitTransformContext != null;
		case 11:
			return sinkDAM != null;
		}
		return super.eIsSet(featureID);
	}

} //ServiceOperationContextImpl
