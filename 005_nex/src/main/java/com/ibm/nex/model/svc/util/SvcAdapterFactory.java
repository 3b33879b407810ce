package com.ibm.nex.model.svc.util;

import com.ibm.nex.model.svc.AccessPlan;
import com.ibm.nex.model.svc.AttributeExtension;
import com.ibm.nex.model.svc.BaseStatistics;
import com.ibm.nex.model.svc.BaseStatus;
import com.ibm.nex.model.svc.BaseStatusType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.DataStore;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.EntityRecordCounts;
import com.ibm.nex.model.svc.EntityStatistics;
import com.ibm.nex.model.svc.EntityStatus;
import com.ibm.nex.model.svc.ExecutionPlan;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.Failure;
import com.ibm.nex.model.svc.InsertOperation;
import com.ibm.nex.model.svc.InteroperabilityAccessPlan;
import com.ibm.nex.model.svc.Job;
import com.ibm.nex.model.svc.JobReference;
import com.ibm.nex.model.svc.JobRequest;
import com.ibm.nex.model.svc.JobResponse;
import com.ibm.nex.model.svc.JobSet;
import com.ibm.nex.model.svc.JobStatus;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.OperationRecordCounts;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.PolicyCounts;
import com.ibm.nex.model.svc.PolicyStatistics;
import com.ibm.nex.model.svc.PurgeResult;
import com.ibm.nex.model.svc.PurgeResults;
import com.ibm.nex.model.svc.RecordCounts;
import com.ibm.nex.model.svc.SelectInsertOperation;
import com.ibm.nex.model.svc.SelectOperation;
import com.ibm.nex.model.svc.SelectTransformOperation;
import com.ibm.nex.model.svc.SelectUpdateOperation;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.ServiceNotification;
import com.ibm.nex.model.svc.ServiceOperation;
import com.ibm.nex.model.svc.ServiceOperationContext;
import com.ibm.nex.model.svc.ServiceOperationStatus;
import com.ibm.nex.model.svc.ServiceRecordCounts;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.ServiceStatus;
import com.ibm.nex.model.svc.StackTrace;
import com.ibm.nex.model.svc.Success;
import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.TransactionalOperation;
import com.ibm.nex.model.svc.TransactionalOperationStatus;
import com.ibm.nex.model.svc.TransformationContext;
import com.ibm.nex.model.svc.UpdateOperation;
import com.ibm.nex.model.svc.UserCredentials;
import com.ibm.nex.model.svc.ZosHostInformation;
import com.ibm.nex.model.svc.ZosServiceRequest;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code>
 * method for each class of the model. <!-- end-user-doc -->
 * @see com.ibm.nex.model.svc.SvcPackage
 * @generated
 */
public class SvcAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected static SvcPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public SvcAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SvcPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if the object is either the model's package
	 * or is an instance object of the model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected SvcSwitch<Adapter> modelSwitch = new SvcSwitch<Adapter>() {
      @Override
      public Adapter caseBaseStatus(BaseStatus object) {
         return createBaseStatusAdapter();
      }

      @Override
      public Adapter caseBaseStatusType(BaseStatusType object) {
         return createBaseStatusTypeAdapter();
      }

      @Override
      public Adapter caseSuccess(Success object) {
         return createSuccessAdapter();
      }

      @Override
      public Adapter caseFailure(Failure object) {
         return createFailureAdapter();
      }

      @Override
      public Adapter caseServiceStatus(ServiceStatus object) {
         return createServiceStatusAdapter();
      }

      @Override
      public Adapter caseServiceOperationStatus(ServiceOperationStatus object) {
         return createServiceOperationStatusAdapter();
      }

      @Override
      public Adapter caseEntityStatus(EntityStatus object) {
         return createEntityStatusAdapter();
      }

      @Override
      public Adapter caseBaseStatistics(BaseStatistics object) {
         return createBaseStatisticsAdapter();
      }

      @Override
      public Adapter caseEntityStatistics(EntityStatistics object) {
         return createEntityStatisticsAdapter();
      }

      @Override
      public Adapter casePolicyStatistics(PolicyStatistics object) {
         return createPolicyStatisticsAdapter();
      }

      @Override
      public Adapter caseDataAccessPlan(DataAccessPlan object) {
         return createDataAccessPlanAdapter();
      }

      @Override
      public Adapter caseAccessPlan(AccessPlan object) {
         return createAccessPlanAdapter();
      }

      @Override
      public Adapter caseInteroperabilityAccessPlan(InteroperabilityAccessPlan object) {
         return createInteroperabilityAccessPlanAdapter();
      }

      @Override
      public Adapter caseServiceAccessPlan(ServiceAccessPlan object) {
         return createServiceAccessPlanAdapter();
      }

      @Override
      public Adapter caseExecutionPlan(ExecutionPlan object) {
         return createExecutionPlanAdapter();
      }

      @Override
      public Adapter caseInsertOperation(InsertOperation object) {
         return createInsertOperationAdapter();
      }

      @Override
      public Adapter caseSelectInsertOperation(SelectInsertOperation object) {
         return createSelectInsertOperationAdapter();
      }

      @Override
      public Adapter caseTransactionalOperationStatus(TransactionalOperationStatus object) {
         return createTransactionalOperationStatusAdapter();
      }

      @Override
      public Adapter caseSelectOperation(SelectOperation object) {
         return createSelectOperationAdapter();
      }

      @Override
      public Adapter caseSelectTransformOperation(SelectTransformOperation object) {
         return createSelectTransformOperationAdapter();
      }

      @Override
      public Adapter caseSelectUpdateOperation(SelectUpdateOperation object) {
         return createSelectUpdateOperationAdapter();
      }

      @Override
      public Adapter caseNamedReference(NamedReference object) {
         return createNamedReferenceAdapter();
      }

      @Override
      public Adapter caseService(Service object) {
         return createServiceAdapter();
      }

      @Override
      public Adapter caseServiceNotification(ServiceNotification object) {
         return createServiceNotificationAdapter();
      }

      @Override
      public Adapter caseServiceRequest(ServiceRequest object) {
         return createServiceRequestAdapter();
      }

      @Override
      public Adapter caseExecutorServiceRequest(ExecutorServiceRequest object) {
         return createExecutorServiceRequestAdapter();
      }

      @Override
      public Adapter caseDistributedServiceRequest(DistributedServiceRequest object) {
         return createDistributedServiceRequestAdapter();
      }

      @Override
      public Adapter caseZosServiceRequest(ZosServiceRequest object) {
         return createZosServiceRequestAdapter();
      }

      @Override
      public Adapter caseServiceResponse(ServiceResponse object) {
         return createServiceResponseAdapter();
      }

      @Override
      public Adapter caseServiceOperation(ServiceOperation object) {
         return createServiceOperationAdapter();
      }

      @Override
      public Adapter caseServiceOperationContext(ServiceOperationContext object) {
         return createServiceOperationContextAdapter();
      }

      @Override
      public Adapter caseTransactionalOperation(TransactionalOperation object) {
         return createTransactionalOperationAdapter();
      }

      @Override
      public Adapter caseTransformationContext(TransformationContext object) {
         return createTransformationContextAdapter();
      }

      @Override
      public Adapter caseUpdateOperation(UpdateOperation object) {
         return createUpdateOperationAdapter();
      }

      @Override
      public Adapter caseUserCredentials(UserCredentials object) {
         return createUserCredentialsAdapter();
      }

      @Override
      public Adapter caseDataStore(DataStore object) {
         return createDataStoreAdapter();
      }

      @Override
      public Adapter caseAttributeExtension(AttributeExtension object) {
         return createAttributeExtensionAdapter();
      }

      @Override
      public Adapter caseJobReference(JobReference object) {
         return createJobReferenceAdapter();
      }

      @Override
      public Adapter caseJobRequest(JobRequest object) {
         return createJobRequestAdapter();
      }

      @Override
      public Adapter caseJobResponse(JobResponse object) {
         return createJobResponseAdapter();
      }

      @Override
      public Adapter caseJobStatus(JobStatus object) {
         return createJobStatusAdapter();
      }

      @Override
      public Adapter caseJob(Job object) {
         return createJobAdapter();
      }

      @Override
      public Adapter caseStackTrace(StackTrace object) {
         return createStackTraceAdapter();
      }

      @Override
      public Adapter caseJobSet(JobSet object) {
         return createJobSetAdapter();
      }

      @Override
      public Adapter casePurgeResult(PurgeResult object) {
         return createPurgeResultAdapter();
      }

      @Override
      public Adapter casePurgeResults(PurgeResults object) {
         return createPurgeResultsAdapter();
      }

      @Override
      public Adapter caseRecordCounts(RecordCounts object) {
         return createRecordCountsAdapter();
      }

      @Override
      public Adapter casePolicyCounts(PolicyCounts object) {
         return createPolicyCountsAdapter();
      }

      @Override
      public Adapter caseEntityRecordCounts(EntityRecordCounts object) {
         return createEntityRecordCountsAdapter();
      }

      @Override
      public Adapter caseServiceRecordCounts(ServiceRecordCounts object) {
         return createServiceRecordCountsAdapter();
      }

      @Override
      public Adapter caseOperationRecordCounts(OperationRecordCounts object) {
         return createOperationRecordCountsAdapter();
      }

      @Override
      public Adapter caseOverrideDescriptor(OverrideDescriptor object) {
         return createOverrideDescriptorAdapter();
      }

      @Override
      public Adapter caseOverrideGroupDescriptor(OverrideGroupDescriptor object) {
         return createOverrideGroupDescriptorAdapter();
      }

      @Override
      public Adapter caseOverrideAttributeDescriptor(OverrideAttributeDescriptor object) {
         return createOverrideAttributeDescriptorAdapter();
      }

      @Override
      public Adapter caseOverrideValue(OverrideValue object) {
         return createOverrideValueAdapter();
      }

      @Override
      public Adapter caseZosHostInformation(ZosHostInformation object) {
         return createZosHostInformationAdapter();
      }

      @Override
      public Adapter caseEModelElement(EModelElement object) {
         return createEModelElementAdapter();
      }

      @Override
      public Adapter caseENamedElement(ENamedElement object) {
         return createENamedElementAdapter();
      }

      @Override
      public Adapter caseEModelElement_1(EModelElement object) {
         return createEModelElement_1Adapter();
      }

      @Override
      public Adapter caseENamedElement_1(ENamedElement object) {
         return createENamedElement_1Adapter();
      }

      @Override
      public Adapter caseSQLObject(SQLObject object) {
         return createSQLObjectAdapter();
      }

      @Override
      public Adapter caseObjectExtension(ObjectExtension object) {
         return createObjectExtensionAdapter();
      }

      @Override
      public Adapter defaultCase(EObject object) {
         return createEObjectAdapter();
      }
   };

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.BaseStatus <em>Base Status</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.BaseStatus
	 * @generated
	 */
	public Adapter createBaseStatusAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.BaseStatusType
	 * <em>Base Status Type</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.BaseStatusType
	 * @generated
	 */
	public Adapter createBaseStatusTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.Success <em>Success</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.Success
	 * @generated
	 */
	public Adapter createSuccessAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.Failure <em>Failure</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.Failure
	 * @generated
	 */
	public Adapter createFailureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.DataAccessPlan
	 * <em>Data Access Plan</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.DataAccessPlan
	 * @generated
	 */
	public Adapter createDataAccessPlanAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.AccessPlan
	 * <em>Access Plan</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.AccessPlan
	 * @generated
	 */
	public Adapter createAccessPlanAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.InteroperabilityAccessPlan
	 * <em>Interoperability Access Plan</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.InteroperabilityAccessPlan
	 * @generated
	 */
	public Adapter createInteroperabilityAccessPlanAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ServiceAccessPlan
	 * <em>Service Access Plan</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ServiceAccessPlan
	 * @generated
	 */
	public Adapter createServiceAccessPlanAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ExecutionPlan
	 * <em>Execution Plan</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ExecutionPlan
	 * @generated
	 */
	public Adapter createExecutionPlanAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.InsertOperation
	 * <em>Insert Operation</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.InsertOperation
	 * @generated
	 */
	public Adapter createInsertOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.SelectInsertOperation <em>Select
	 * Insert Operation</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.SelectInsertOperation
	 * @generated
	 */
	public Adapter createSelectInsertOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.TransactionalOperationStatus
	 * <em>Transactional Operation Status</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.TransactionalOperationStatus
	 * @generated
	 */
	public Adapter createTransactionalOperationStatusAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.SelectOperation
	 * <em>Select Operation</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.SelectOperation
	 * @generated
	 */
	public Adapter createSelectOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.SelectTransformOperation
	 * <em>Select Transform Operation</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.SelectTransformOperation
	 * @generated
	 */
	public Adapter createSelectTransformOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.SelectUpdateOperation
	 * <em>Select Update Operation</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.SelectUpdateOperation
	 * @generated
	 */
	public Adapter createSelectUpdateOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.NamedReference
	 * <em>Named Reference</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.NamedReference
	 * @generated
	 */
	public Adapter createNamedReferenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.Service <em>Service</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.Service
	 * @generated
	 */
	public Adapter createServiceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ServiceNotification
	 * <em>Service Notification</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ServiceNotification
	 * @generated
	 */
	public Adapter createServiceNotificationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ExecutorServiceRequest
	 * <em>Executor Service Request</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ExecutorServiceRequest
	 * @generated
	 */
	public Adapter createExecutorServiceRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.DistributedServiceRequest
	 * <em>Distributed Service Request</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.DistributedServiceRequest
	 * @generated
	 */
	public Adapter createDistributedServiceRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ZosServiceRequest
	 * <em>Zos Service Request</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ZosServiceRequest
	 * @generated
	 */
	public Adapter createZosServiceRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ServiceRequest
	 * <em>Service Request</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ServiceRequest
	 * @generated
	 */
	public Adapter createServiceRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ServiceResponse
	 * <em>Service Response</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ServiceResponse
	 * @generated
	 */
	public Adapter createServiceResponseAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ServiceStatus
	 * <em>Service Status</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ServiceStatus
	 * @generated
	 */
	public Adapter createServiceStatusAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ServiceOperation
	 * <em>Service Operation</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ServiceOperation
	 * @generated
	 */
	public Adapter createServiceOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ServiceOperationContext
	 * <em>Service Operation Context</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ServiceOperationContext
	 * @generated
	 */
	public Adapter createServiceOperationContextAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ServiceOperationStatus
	 * <em>Service Operation Status</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ServiceOperationStatus
	 * @generated
	 */
	public Adapter createServiceOperationStatusAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.EntityStatus <em>Entity Status</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.EntityStatus
	 * @generated
	 */
	public Adapter createEntityStatusAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.BaseStatistics
	 * <em>Base Statistics</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.BaseStatistics
	 * @generated
	 */
	public Adapter createBaseStatisticsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.EntityStatistics
	 * <em>Entity Statistics</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.EntityStatistics
	 * @generated
	 */
	public Adapter createEntityStatisticsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.PolicyStatistics
	 * <em>Policy Statistics</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.PolicyStatistics
	 * @generated
	 */
	public Adapter createPolicyStatisticsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.TransactionalOperation
	 * <em>Transactional Operation</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.TransactionalOperation
	 * @generated
	 */
	public Adapter createTransactionalOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.TransformationContext
	 * <em>Transformation Context</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.TransformationContext
	 * @generated
	 */
	public Adapter createTransformationContextAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.UpdateOperation
	 * <em>Update Operation</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.UpdateOperation
	 * @generated
	 */
	public Adapter createUpdateOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.UserCredentials
	 * <em>User Credentials</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.UserCredentials
	 * @generated
	 */
	public Adapter createUserCredentialsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.DataStore <em>Data Store</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.DataStore
	 * @generated
	 */
	public Adapter createDataStoreAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.AttributeExtension
	 * <em>Attribute Extension</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.AttributeExtension
	 * @generated
	 */
	public Adapter createAttributeExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.JobReference <em>Job Reference</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.JobReference
	 * @generated
	 */
	public Adapter createJobReferenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.JobRequest <em>Job Request</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.JobRequest
	 * @generated
	 */
	public Adapter createJobRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.JobResponse <em>Job Response</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.JobResponse
	 * @generated
	 */
	public Adapter createJobResponseAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.JobStatus <em>Job Status</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.JobStatus
	 * @generated
	 */
	public Adapter createJobStatusAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.Job <em>Job</em>}'. <!-- begin-user-doc
	 * --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
	 * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.Job
	 * @generated
	 */
	public Adapter createJobAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.StackTrace <em>Stack Trace</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.StackTrace
	 * @generated
	 */
	public Adapter createStackTraceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.JobSet <em>Job Set</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.JobSet
	 * @generated
	 */
	public Adapter createJobSetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.PurgeResult <em>Purge Result</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.PurgeResult
	 * @generated
	 */
	public Adapter createPurgeResultAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.PurgeResults <em>Purge Results</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.PurgeResults
	 * @generated
	 */
	public Adapter createPurgeResultsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.RecordCounts <em>Record Counts</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.RecordCounts
	 * @generated
	 */
	public Adapter createRecordCountsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.PolicyCounts <em>Policy Counts</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.PolicyCounts
	 * @generated
	 */
	public Adapter createPolicyCountsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.EntityRecordCounts
	 * <em>Entity Record Counts</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.EntityRecordCounts
	 * @generated
	 */
	public Adapter createEntityRecordCountsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ServiceRecordCounts
	 * <em>Service Record Counts</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ServiceRecordCounts
	 * @generated
	 */
	public Adapter createServiceRecordCountsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.OperationRecordCounts
	 * <em>Operation Record Counts</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.OperationRecordCounts
	 * @generated
	 */
	public Adapter createOperationRecordCountsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.OverrideDescriptor
	 * <em>Override Descriptor</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.OverrideDescriptor
	 * @generated
	 */
	public Adapter createOverrideDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.OverrideGroupDescriptor
	 * <em>Override Group Descriptor</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.OverrideGroupDescriptor
	 * @generated
	 */
	public Adapter createOverrideGroupDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.OverrideAttributeDescriptor
	 * <em>Override Attribute Descriptor</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.OverrideAttributeDescriptor
	 * @generated
	 */
	public Adapter createOverrideAttributeDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.OverrideValue <em>Override Value</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.OverrideValue
	 * @generated
	 */
	public Adapter createOverrideValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.svc.ZosHostInformation
	 * <em>Zos Host Information</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.svc.ZosHostInformation
	 * @generated
	 */
	public Adapter createZosHostInformationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement
	 * <em>EModel Element</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EModelElement
	 * @generated
	 */
	public Adapter createEModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement
	 * <em>ENamed Element</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.ENamedElement
	 * @generated
	 */
	public Adapter createENamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement
	 * <em>EModel Element</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EModelElement
	 * @generated
	 */
	public Adapter createEModelElement_1Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement
	 * <em>ENamed Element</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.ENamedElement
	 * @generated
	 */
	public Adapter createENamedElement_1Adapter() {
		return null;
	}

   /**
    * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.SQLObject
    * <em>SQL Object</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
    * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
    * -->
    * @return the new adapter.
    * @see org.eclipse.datatools.modelbase.sql.schema.SQLObject
    * @generated
    */
	public Adapter createSQLObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.ObjectExtension
	 * <em>Object Extension</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.ObjectExtension
	 * @generated
	 */
	public Adapter createObjectExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
