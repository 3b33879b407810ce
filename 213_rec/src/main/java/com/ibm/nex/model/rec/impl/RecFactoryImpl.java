package com.ibm.nex.model.rec.impl;

import com.ibm.nex.model.rec.AnnotatedSQLObjectRecord;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.model.rec.DataAccessPlanImpactRecord;
import com.ibm.nex.model.rec.ImpactRecord;
import com.ibm.nex.model.rec.LDMReconcileRecord;
import com.ibm.nex.model.rec.RecFactory;
import com.ibm.nex.model.rec.RecPackage;
import com.ibm.nex.model.rec.ReconcileActionStatus;
import com.ibm.nex.model.rec.ReconcileRecord;
import com.ibm.nex.model.rec.ServicePlanImpactRecord;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class RecFactoryImpl extends EFactoryImpl implements RecFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static RecFactory init() {
		try {
			RecFactory theRecFactory = (RecFactory)EPackage.Registry.INSTANCE.getEFactory(RecPackage.eNS_URI);
			if (theRecFactory != null) {
				return theRecFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RecFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public RecFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case RecPackage.RECONCILE_RECORD: return createReconcileRecord();
			case RecPackage.CHANGE_RECORD: return createChangeRecord();
			case RecPackage.ANNOTATED_SQL_OBJECT_RECORD: return createAnnotatedSQLObjectRecord();
			case RecPackage.IMPACT_RECORD: return createImpactRecord();
			case RecPackage.LDM_RECONCILE_RECORD: return createLDMReconcileRecord();
			case RecPackage.DATA_ACCESS_PLAN_IMPACT_RECORD: return createDataAccessPlanImpactRecord();
			case RecPackage.SERVICE_PLAN_IMPACT_RECORD: return createServicePlanImpactRecord();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case RecPackage.CHANGE_TYPE:
				return createChangeTypeFromString(eDataType, initialValue);
			case RecPackage.RECONCILE_ACTION_STATUS:
				return createReconcileActionStatusFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case RecPackage.CHANGE_TYPE:
				return convertChangeTypeToString(eDataType, instanceValue);
			case RecPackage.RECONCILE_ACTION_STATUS:
				return convertReconcileActionStatusToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public ReconcileRecord createReconcileRecord() {
		ReconcileRecordImpl reconcileRecord = new ReconcileRecordImpl();
		return reconcileRecord;
	}

	/**
	 * @generated
	 */
	public ChangeRecord createChangeRecord() {
		ChangeRecordImpl changeRecord = new ChangeRecordImpl();
		return changeRecord;
	}

	/**
	 * @generated
	 */
	public AnnotatedSQLObjectRecord createAnnotatedSQLObjectRecord() {
		AnnotatedSQLObjectRecordImpl annotatedSQLObjectRecord = new AnnotatedSQLObjectRecordImpl();
		return annotatedSQLObjectRecord;
	}

	/**
	 * @generated
	 */
	public ImpactRecord createImpactRecord() {
		ImpactRecordImpl impactRecord = new ImpactRecordImpl();
		return impactRecord;
	}

	/**
	 * @generated
	 */
	public LDMReconcileRecord createLDMReconcileRecord() {
		LDMReconcileRecordImpl lDMReconcileRecord = new LDMReconcileRecordImpl();
		return lDMReconcileRecord;
	}

	/**
	 * @generated
	 */
	public DataAccessPlanImpactRecord createDataAccessPlanImpactRecord() {
		DataAccessPlanImpactRecordImpl dataAccessPlanImpactRecord = new DataAccessPlanImpactRecordImpl();
		return dataAccessPlanImpactRecord;
	}

	/**
	 * @generated
	 */
	public ServicePlanImpactRecord createServicePlanImpactRecord() {
		ServicePlanImpactRecordImpl servicePlanImpactRecord = new ServicePlanImpactRecordImpl();
		return servicePlanImpactRecord;
	}

	/**
	 * @generated
	 */
	public ChangeType createChangeTypeFromString(EDataType eDataType, String initialValue) {
		ChangeType result = ChangeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertChangeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public ReconcileActionStatus createReconcileActionStatusFromString(EDataType eDataType, String initialValue) {
		ReconcileActionStatus result = ReconcileActionStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertReconcileActionStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public RecPackage getRecPackage() {
		return (RecPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static RecPackage getPackage() {
		return RecPackage.eINSTANCE;
	}
}
