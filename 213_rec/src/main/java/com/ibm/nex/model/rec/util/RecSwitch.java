package com.ibm.nex.model.rec.util;

import com.ibm.nex.model.rec.AnnotatedSQLObjectRecord;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.DataAccessPlanImpactRecord;
import com.ibm.nex.model.rec.ImpactRecord;
import com.ibm.nex.model.rec.LDMReconcileRecord;
import com.ibm.nex.model.rec.RecPackage;
import com.ibm.nex.model.rec.ReconcileRecord;
import com.ibm.nex.model.rec.ServicePlanImpactRecord;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the
 * result of the switch. <!-- end-user-doc -->
 * 
 * @see com.ibm.nex.model.rec.RecPackage
 * @generated
 */
@SuppressWarnings("unused")
public class RecSwitch<T> extends Switch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static RecPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public RecSwitch() {
		if (modelPackage == null) {
			modelPackage = RecPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 0: {
			ReconcileRecord reconcileRecord = (ReconcileRecord) theEObject;
			T result = caseReconcileRecord(reconcileRecord);
			if (result == null) {
				result = caseSQLObject(reconcileRecord);
			}
			if (result == null) {
				result = caseENamedElement(reconcileRecord);
			}
			if (result == null) {
				result = caseEModelElement(reconcileRecord);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 1: {
			ChangeRecord changeRecord = (ChangeRecord) theEObject;
			T result = caseChangeRecord(changeRecord);
			if (result == null) {
				result = caseReconcileRecord(changeRecord);
			}
			if (result == null) {
				result = caseSQLObject(changeRecord);
			}
			if (result == null) {
				result = caseENamedElement(changeRecord);
			}
			if (result == null) {
				result = caseEModelElement(changeRecord);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 2: {
			AnnotatedSQLObjectRecord annotatedSQLObjectRecord = (AnnotatedSQLObjectRecord) theEObject;
			T result = caseAnnotatedSQLObjectRecord(annotatedSQLObjectRecord);
			if (result == null) {
				result = caseChangeRecord(annotatedSQLObjectRecord);
			}
			if (result == null) {
				result = caseReconcileRecord(annotatedSQLObjectRecord);
			}
			if (result == null) {
				result = caseSQLObject(annotatedSQLObjectRecord);
			}
			if (result == null) {
				result = caseENamedElement(annotatedSQLObjectRecord);
			}
			if (result == null) {
				result = caseEModelElement(annotatedSQLObjectRecord);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 3: {
			ImpactRecord impactRecord = (ImpactRecord) theEObject;
			T result = caseImpactRecord(impactRecord);
			if (result == null) {
				result = caseReconcileRecord(impactRecord);
			}
			if (result == null) {
				result = caseSQLObject(impactRecord);
			}
			if (result == null) {
				result = caseENamedElement(impactRecord);
			}
			if (result == null) {
				result = caseEModelElement(impactRecord);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 4: {
			LDMReconcileRecord ldmReconcileRecord = (LDMReconcileRecord) theEObject;
			T result = caseLDMReconcileRecord(ldmReconcileRecord);
			if (result == null) {
				result = caseReconcileRecord(ldmReconcileRecord);
			}
			if (result == null) {
				result = caseObjectExtension(ldmReconcileRecord);
			}
			if (result == null) {
				result = caseSQLObject(ldmReconcileRecord);
			}
			if (result == null) {
				result = caseENamedElement(ldmReconcileRecord);
			}
			if (result == null) {
				result = caseEModelElement(ldmReconcileRecord);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 5: {
			DataAccessPlanImpactRecord dataAccessPlanImpactRecord = (DataAccessPlanImpactRecord) theEObject;
			T result = caseDataAccessPlanImpactRecord(dataAccessPlanImpactRecord);
			if (result == null) {
				result = caseImpactRecord(dataAccessPlanImpactRecord);
			}
			if (result == null) {
				result = caseReconcileRecord(dataAccessPlanImpactRecord);
			}
			if (result == null) {
				result = caseSQLObject(dataAccessPlanImpactRecord);
			}
			if (result == null) {
				result = caseENamedElement(dataAccessPlanImpactRecord);
			}
			if (result == null) {
				result = caseEModelElement(dataAccessPlanImpactRecord);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 6: {
			ServicePlanImpactRecord servicePlanImpactRecord = (ServicePlanImpactRecord) theEObject;
			T result = caseServicePlanImpactRecord(servicePlanImpactRecord);
			if (result == null) {
				result = caseImpactRecord(servicePlanImpactRecord);
			}
			if (result == null) {
				result = caseReconcileRecord(servicePlanImpactRecord);
			}
			if (result == null) {
				result = caseSQLObject(servicePlanImpactRecord);
			}
			if (result == null) {
				result = caseENamedElement(servicePlanImpactRecord);
			}
			if (result == null) {
				result = caseEModelElement(servicePlanImpactRecord);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.rec.ReconcileRecord <em>Reconcile Record</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>Reconcile Record</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseReconcileRecord(ReconcileRecord object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.rec.ChangeRecord <em>Change Record</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>Change Record</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChangeRecord(ChangeRecord object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.rec.AnnotatedSQLObjectRecord <em>Annotated SQL Object Record</em>}'. <!-- begin-user-doc
	 * --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Annotated SQL Object Record</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAnnotatedSQLObjectRecord(AnnotatedSQLObjectRecord object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.rec.ImpactRecord <em>Impact Record</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>Impact Record</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseImpactRecord(ImpactRecord object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.rec.LDMReconcileRecord <em>LDM Reconcile Record</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDM Reconcile Record</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLDMReconcileRecord(LDMReconcileRecord object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.rec.DataAccessPlanImpactRecord <em>Data Access Plan Impact Record</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Access Plan Impact Record</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataAccessPlanImpactRecord(DataAccessPlanImpactRecord object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.rec.ServicePlanImpactRecord <em>Service Plan Impact Record</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service Plan Impact Record</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseServicePlanImpactRecord(ServicePlanImpactRecord object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.emf.ecore.EModelElement <em>EModel
	 * Element</em>}'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModelElement(EModelElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed
	 * Element</em>}'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseENamedElement(ENamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.datatools.modelbase.sql.schema.SQLObject
	 * <em>SQL Object</em>}'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SQL Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSQLObject(SQLObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.datatools.modelbase.sql.schema.ObjectExtension <em>Object Extension</em>
	 * }'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectExtension(ObjectExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
