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

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.svc.SvcPackage
 * @generated
 */
public class SvcSwitch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static SvcPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SvcSwitch() {
		if (modelPackage == null) {
			modelPackage = SvcPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				BaseStatus baseStatus = (BaseStatus)theEObject;
				T result = caseBaseStatus(baseStatus);
				if (result == null) result = caseENamedElement(baseStatus);
				if (result == null) result = caseEModelElement(baseStatus);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				BaseStatusType baseStatusType = (BaseStatusType)theEObject;
				T result = caseBaseStatusType(baseStatusType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				Success success = (Success)theEObject;
				T result = caseSuccess(success);
				if (result == null) result = caseBaseStatusType(success);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				Failure failure = (Failure)theEObject;
				T result = caseFailure(failure);
				if (result == null) result = caseBaseStatusType(failure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				ServiceStatus serviceStatus = (ServiceStatus)theEObject;
				T result = caseServiceStatus(serviceStatus);
				if (result == null) result = caseBaseStatus(serviceStatus);
				if (result == null) result = caseENamedElement(serviceStatus);
				if (result == null) result = caseEModelElement(serviceStatus);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				ServiceOperationStatus serviceOperationStatus = (ServiceOperationStatus)theEObject;
				T result = caseServiceOperationStatus(serviceOperationStatus);
				if (result == null) result = caseBaseStatus(serviceOperationStatus);
				if (result == null) result = caseENamedElement(serviceOperationStatus);
				if (result == null) result = caseEModelElement(serviceOperationStatus);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				EntityStatus entityStatus = (EntityStatus)theEObject;
				T result = caseEntityStatus(entityStatus);
				if (result == null) result = caseBaseStatus(entityStatus);
				if (result == null) result = caseENamedElement(entityStatus);
				if (result == null) result = caseEModelElement(entityStatus);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				BaseStatistics baseStatistics = (BaseStatistics)theEObject;
				T result = caseBaseStatistics(baseStatistics);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				EntityStatistics entityStatistics = (EntityStatistics)theEObject;
				T result = caseEntityStatistics(entityStatistics);
				if (result == null) result = caseBaseStatistics(entityStatistics);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				PolicyStatistics policyStatistics = (PolicyStatistics)theEObject;
				T result = casePolicyStatistics(policyStatistics);
				if (result == null) result = caseBaseStatistics(policyStatistics);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				DataAccessPlan dataAccessPlan = (DataAccessPlan)theEObject;
				T result = caseDataAccessPlan(dataAccessPlan);
				if (result == null) result = caseAccessPlan(dataAccessPlan);
				if (result == null) result = caseSQLObject(dataAccessPlan);
				if (result == null) result = caseObjectExtension(dataAccessPlan);
				if (result == null) result = caseENamedElement_1(dataAccessPlan);
				if (result == null) result = caseEModelElement_1(dataAccessPlan);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				AccessPlan accessPlan = (AccessPlan)theEObject;
				T result = caseAccessPlan(accessPlan);
				if (result == null) result = caseSQLObject(accessPlan);
				if (result == null) result = caseObjectExtension(accessPlan);
				if (result == null) result = caseENamedElement_1(accessPlan);
				if (result == null) result = caseEModelElement_1(accessPlan);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				InteroperabilityAccessPlan interoperabilityAccessPlan = (InteroperabilityAccessPlan)theEObject;
				T result = caseInteroperabilityAccessPlan(interoperabilityAccessPlan);
				if (result == null) result = caseAccessPlan(interoperabilityAccessPlan);
				if (result == null) result = caseSQLObject(interoperabilityAccessPlan);
				if (result == null) result = caseObjectExtension(interoperabilityAccessPlan);
				if (result == null) result = caseENamedElement_1(interoperabilityAccessPlan);
				if (result == null) result = caseEModelElement_1(interoperabilityAccessPlan);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan)theEObject;
				T result = caseServiceAccessPlan(serviceAccessPlan);
				if (result == null) result = caseDataAccessPlan(serviceAccessPlan);
				if (result == null) result = caseAccessPlan(serviceAccessPlan);
				if (result == null) result = caseSQLObject(serviceAccessPlan);
				if (result == null) result = caseObjectExtension(serviceAccessPlan);
				if (result == null) result = caseENamedElement_1(serviceAccessPlan);
				if (result == null) result = caseEModelElement_1(serviceAccessPlan);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				ExecutionPlan executionPlan = (ExecutionPlan)theEObject;
				T result = caseExecutionPlan(executionPlan);
				if (result == null) result = caseServiceAccessPlan(executionPlan);
				if (result == null) result = caseDataAccessPlan(executionPlan);
				if (result == null) result = caseAccessPlan(executionPlan);
				if (result == null) result = caseSQLObject(executionPlan);
				if (result == null) result = caseObjectExtension(executionPlan);
				if (result == null) result = caseENamedElement_1(executionPlan);
				if (result == null) result = caseEModelElement_1(executionPlan);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				InsertOperation insertOperation = (InsertOperation)theEObject;
				T result = caseInsertOperation(insertOperation);
				if (result == null) result = caseServiceOperation(insertOperation);
				if (result == null) result = caseSQLObject(insertOperation);
				if (result == null) result = caseENamedElement_1(insertOperation);
				if (result == null) result = caseEModelElement_1(insertOperation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				SelectInsertOperation selectInsertOperation = (SelectInsertOperation)theEObject;
				T result = caseSelectInsertOperation(selectInsertOperation);
				if (result == null) result = caseSelectOperation(selectInsertOperation);
				if (result == null) result = caseInsertOperation(selectInsertOperation);
				if (result == null) result = caseTransactionalOperation(selectInsertOperation);
				if (result == null) result = caseServiceOperation(selectInsertOperation);
				if (result == null) result = caseSQLObject(selectInsertOperation);
				if (result == null) result = caseENamedElement_1(selectInsertOperation);
				if (result == null) result = caseEModelElement_1(selectInsertOperation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				TransactionalOperationStatus transactionalOperationStatus = (TransactionalOperationStatus)theEObject;
				T result = caseTransactionalOperationStatus(transactionalOperationStatus);
				if (result == null) result = caseServiceOperationStatus(transactionalOperationStatus);
				if (result == null) result = caseBaseStatus(transactionalOperationStatus);
				if (result == null) result = caseENamedElement(transactionalOperationStatus);
				if (result == null) result = caseEModelElement(transactionalOperationStatus);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				SelectOperation selectOperation = (SelectOperation)theEObject;
				T result = caseSelectOperation(selectOperation);
				if (result == null) result = caseServiceOperation(selectOperation);
				if (result == null) result = caseSQLObject(selectOperation);
				if (result == null) result = caseENamedElement_1(selectOperation);
				if (result == null) result = caseEModelElement_1(selectOperation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				SelectTransformOperation selectTransformOperation = (SelectTransformOperation)theEObject;
				T result = caseSelectTransformOperation(selectTransformOperation);
				if (result == null) result = caseSelectOperation(selectTransformOperation);
				if (result == null) result = caseTransactionalOperation(selectTransformOperation);
				if (result == null) result = caseServiceOperation(selectTransformOperation);
				if (result == null) result = caseSQLObject(selectTransformOperation);
				if (result == null) result = caseENamedElement_1(selectTransformOperation);
				if (result == null) result = caseEModelElement_1(selectTransformOperation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				SelectUpdateOperation selectUpdateOperation = (SelectUpdateOperation)theEObject;
				T result = caseSelectUpdateOperation(selectUpdateOperation);
				if (result == null) result = caseSelectInsertOperation(selectUpdateOperation);
				if (result == null) result = caseSelectOperation(selectUpdateOperation);
				if (result == null) result = caseInsertOperation(selectUpdateOperation);
				if (result == null) result = caseTransactionalOperation(selectUpdateOperation);
				if (result == null) result = caseServiceOperation(selectUpdateOperation);
				if (result == null) result = caseSQLObject(selectUpdateOperation);
				if (result == null) result = caseENamedElement_1(selectUpdateOperation);
				if (result == null) result = caseEModelElement_1(selectUpdateOperation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21: {
				NamedReference namedReference = (NamedReference)theEObject;
				T result = caseNamedReference(namedReference);
				if (result == null) result = caseSQLObject(namedReference);
				if (result == null) result = caseObjectExtension(namedReference);
				if (result == null) result = caseENamedElement_1(namedReference);
				if (result == null) result = caseEModelElement_1(namedReference);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22: {
				Service service = (Service)theEObject;
				T result = caseService(service);
				if (result == null) result = caseSQLObject(service);
				if (result == null) result = caseENamedElement_1(service);
				if (result == null) result = caseEModelElement_1(service);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23: {
				ServiceNotification serviceNotification = (ServiceNotification)theEObject;
				T result = caseServiceNotification(serviceNotification);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24: {
				ServiceRequest serviceRequest = (ServiceRequest)theEObject;
				T result = caseServiceRequest(serviceRequest);
				if (result == null) result = caseSQLObject(serviceRequest);
				if (result == null) result = caseENamedElement_1(serviceRequest);
				if (result == null) result = caseEModelElement_1(serviceRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25: {
				ExecutorServiceRequest executorServiceRequest = (ExecutorServiceRequest)theEObject;
				T result = caseExecutorServiceRequest(executorServiceRequest);
				if (result == null) result = caseServiceRequest(executorServiceRequest);
				if (result == null) result = caseSQLObject(executorServiceRequest);
				if (result == null) result = caseENamedElement_1(executorServiceRequest);
				if (result == null) result = caseEModelElement_1(executorServiceRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26: {
				DistributedServiceRequest distributedServiceRequest = (DistributedServiceRequest)theEObject;
				T result = caseDistributedServiceRequest(distributedServiceRequest);
				if (result == null) result = caseServiceRequest(distributedServiceRequest);
				if (result == null) result = caseSQLObject(distributedServiceRequest);
				if (result == null) result = caseENamedElement_1(distributedServiceRequest);
				if (result == null) result = caseEModelElement_1(distributedServiceRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27: {
				ZosServiceRequest zosServiceRequest = (ZosServiceRequest)theEObject;
				T result = caseZosServiceRequest(zosServiceRequest);
				if (result == null) result = caseServiceRequest(zosServiceRequest);
				if (result == null) result = caseSQLObject(zosServiceRequest);
				if (result == null) result = caseENamedElement_1(zosServiceRequest);
				if (result == null) result = caseEModelElement_1(zosServiceRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28: {
				ServiceResponse serviceResponse = (ServiceResponse)theEObject;
				T result = caseServiceResponse(serviceResponse);
				if (result == null) result = caseSQLObject(serviceResponse);
				if (result == null) result = caseENamedElement_1(serviceResponse);
				if (result == null) result = caseEModelElement_1(serviceResponse);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 29: {
				ServiceOperation serviceOperation = (ServiceOperation)theEObject;
				T result = caseServiceOperation(serviceOperation);
				if (result == null) result = caseSQLObject(serviceOperation);
				if (result == null) result = caseENamedElement_1(serviceOperation);
				if (result == null) result = caseEModelElement_1(serviceOperation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 30: {
				ServiceOperationContext serviceOperationContext = (ServiceOperationContext)theEObject;
				T result = caseServiceOperationContext(serviceOperationContext);
				if (result == null) result = caseSQLObject(serviceOperationContext);
				if (result == null) result = caseENamedElement_1(serviceOperationContext);
				if (result == null) result = caseEModelElement_1(serviceOperationContext);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 31: {
				TransactionalOperation transactionalOperation = (TransactionalOperation)theEObject;
				T result = caseTransactionalOperation(transactionalOperation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 32: {
				TransformationContext transformationContext = (TransformationContext)theEObject;
				T result = caseTransformationContext(transformationContext);
				if (result == null) result = caseSQLObject(transformationContext);
				if (result == null) result = caseENamedElement_1(transformationContext);
				if (result == null) result = caseEModelElement_1(transformationContext);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 33: {
				UpdateOperation updateOperation = (UpdateOperation)theEObject;
				T result = caseUpdateOperation(updateOperation);
				if (result == null) result = caseInsertOperation(updateOperation);
				if (result == null) result = caseServiceOperation(updateOperation);
				if (result == null) result = caseSQLObject(updateOperation);
				if (result == null) result = caseENamedElement_1(updateOperation);
				if (result == null) result = caseEModelElement_1(updateOperation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 34: {
				UserCredentials userCredentials = (UserCredentials)theEObject;
				T result = caseUserCredentials(userCredentials);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 35: {
				DataStore dataStore = (DataStore)theEObject;
				T result = caseDataStore(dataStore);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 36: {
				AttributeExtension attributeExtension = (AttributeExtension)theEObject;
				T result = caseAttributeExtension(attributeExtension);
				if (result == null) result = caseSQLObject(attributeExtension);
				if (result == null) result = caseObjectExtension(attributeExtension);
				if (result == null) result = caseENamedElement_1(attributeExtension);
				if (result == null) result = caseEModelElement_1(attributeExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 37: {
				JobReference jobReference = (JobReference)theEObject;
				T result = caseJobReference(jobReference);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 38: {
				JobRequest jobRequest = (JobRequest)theEObject;
				T result = caseJobRequest(jobRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 39: {
				JobResponse jobResponse = (JobResponse)theEObject;
				T result = caseJobResponse(jobResponse);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 40: {
				JobStatus jobStatus = (JobStatus)theEObject;
				T result = caseJobStatus(jobStatus);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 41: {
				Job job = (Job)theEObject;
				T result = caseJob(job);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 42: {
				StackTrace stackTrace = (StackTrace)theEObject;
				T result = caseStackTrace(stackTrace);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 43: {
				JobSet jobSet = (JobSet)theEObject;
				T result = caseJobSet(jobSet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 44: {
				PurgeResult purgeResult = (PurgeResult)theEObject;
				T result = casePurgeResult(purgeResult);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 45: {
				PurgeResults purgeResults = (PurgeResults)theEObject;
				T result = casePurgeResults(purgeResults);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 46: {
				RecordCounts recordCounts = (RecordCounts)theEObject;
				T result = caseRecordCounts(recordCounts);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 47: {
				PolicyCounts policyCounts = (PolicyCounts)theEObject;
				T result = casePolicyCounts(policyCounts);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 48: {
				EntityRecordCounts entityRecordCounts = (EntityRecordCounts)theEObject;
				T result = caseEntityRecordCounts(entityRecordCounts);
				if (result == null) result = caseRecordCounts(entityRecordCounts);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 49: {
				ServiceRecordCounts serviceRecordCounts = (ServiceRecordCounts)theEObject;
				T result = caseServiceRecordCounts(serviceRecordCounts);
				if (result == null) result = caseRecordCounts(serviceRecordCounts);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 50: {
				OperationRecordCounts operationRecordCounts = (OperationRecordCounts)theEObject;
				T result = caseOperationRecordCounts(operationRecordCounts);
				if (result == null) result = caseRecordCounts(operationRecordCounts);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 51: {
				OverrideDescriptor overrideDescriptor = (OverrideDescriptor)theEObject;
				T result = caseOverrideDescriptor(overrideDescriptor);
				if (result == null) result = caseSQLObject(overrideDescriptor);
				if (result == null) result = caseObjectExtension(overrideDescriptor);
				if (result == null) result = caseENamedElement_1(overrideDescriptor);
				if (result == null) result = caseEModelElement_1(overrideDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 52: {
				OverrideGroupDescriptor overrideGroupDescriptor = (OverrideGroupDescriptor)theEObject;
				T result = caseOverrideGroupDescriptor(overrideGroupDescriptor);
				if (result == null) result = caseOverrideDescriptor(overrideGroupDescriptor);
				if (result == null) result = caseSQLObject(overrideGroupDescriptor);
				if (result == null) result = caseObjectExtension(overrideGroupDescriptor);
				if (result == null) result = caseENamedElement_1(overrideGroupDescriptor);
				if (result == null) result = caseEModelElement_1(overrideGroupDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 53: {
				OverrideAttributeDescriptor overrideAttributeDescriptor = (OverrideAttributeDescriptor)theEObject;
				T result = caseOverrideAttributeDescriptor(overrideAttributeDescriptor);
				if (result == null) result = caseOverrideDescriptor(overrideAttributeDescriptor);
				if (result == null) result = caseSQLObject(overrideAttributeDescriptor);
				if (result == null) result = caseObjectExtension(overrideAttributeDescriptor);
				if (result == null) result = caseENamedElement_1(overrideAttributeDescriptor);
				if (result == null) result = caseEModelElement_1(overrideAttributeDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 54: {
				OverrideValue overrideValue = (OverrideValue)theEObject;
				T result = caseOverrideValue(overrideValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 55: {
				ZosHostInformation zosHostInformation = (ZosHostInformation)theEObject;
				T result = caseZosHostInformation(zosHostInformation);
				if (result == null) result = caseSQLObject(zosHostInformation);
				if (result == null) result = caseENamedElement_1(zosHostInformation);
				if (result == null) result = caseEModelElement_1(zosHostInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Status</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Status</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBaseStatus(BaseStatus object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Status Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Status Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBaseStatusType(BaseStatusType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Success</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Success</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSuccess(Success object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Failure</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Failure</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFailure(Failure object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Access Plan</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Access Plan</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataAccessPlan(DataAccessPlan object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access Plan</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Plan</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAccessPlan(AccessPlan object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Interoperability Access Plan</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Interoperability Access Plan</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInteroperabilityAccessPlan(InteroperabilityAccessPlan object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service Access Plan</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service Access Plan</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseServiceAccessPlan(ServiceAccessPlan object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Execution Plan</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Execution Plan</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExecutionPlan(ExecutionPlan object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Insert Operation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Insert Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInsertOperation(InsertOperation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Select Insert Operation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Select Insert Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSelectInsertOperation(SelectInsertOperation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Transactional Operation Status</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Transactional Operation Status</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTransactionalOperationStatus(
			TransactionalOperationStatus object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Select Operation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Select Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSelectOperation(SelectOperation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Select Transform Operation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Select Transform Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSelectTransformOperation(SelectTransformOperation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Select Update Operation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Select Update Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSelectUpdateOperation(SelectUpdateOperation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Named Reference</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNamedReference(NamedReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseService(Service object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service Notification</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service Notification</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseServiceNotification(ServiceNotification object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Executor Service Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Executor Service Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExecutorServiceRequest(ExecutorServiceRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Distributed Service Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Distributed Service Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDistributedServiceRequest(DistributedServiceRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Zos Service Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Zos Service Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseZosServiceRequest(ZosServiceRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseServiceRequest(ServiceRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service Response</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service Response</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseServiceResponse(ServiceResponse object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service Status</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service Status</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseServiceStatus(ServiceStatus object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service Operation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseServiceOperation(ServiceOperation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service Operation Context</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service Operation Context</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseServiceOperationContext(ServiceOperationContext object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service Operation Status</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service Operation Status</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseServiceOperationStatus(ServiceOperationStatus object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Entity Status</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Entity Status</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEntityStatus(EntityStatus object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Statistics</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Statistics</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBaseStatistics(BaseStatistics object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Entity Statistics</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Entity Statistics</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEntityStatistics(EntityStatistics object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Policy Statistics</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Policy Statistics</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePolicyStatistics(PolicyStatistics object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Transactional Operation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Transactional Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTransactionalOperation(TransactionalOperation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Transformation Context</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Transformation Context</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTransformationContext(TransformationContext object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Update Operation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Update Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUpdateOperation(UpdateOperation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>User Credentials</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>User Credentials</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUserCredentials(UserCredentials object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Store</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Store</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataStore(DataStore object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Attribute Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Attribute Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAttributeExtension(AttributeExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Job Reference</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Job Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseJobReference(JobReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Job Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Job Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseJobRequest(JobRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Job Response</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Job Response</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseJobResponse(JobResponse object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Job Status</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Job Status</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseJobStatus(JobStatus object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Job</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Job</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseJob(Job object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Stack Trace</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Stack Trace</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStackTrace(StackTrace object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Job Set</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Job Set</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseJobSet(JobSet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Purge Result</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Purge Result</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePurgeResult(PurgeResult object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Purge Results</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Purge Results</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePurgeResults(PurgeResults object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Record Counts</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Record Counts</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRecordCounts(RecordCounts object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Policy Counts</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Policy Counts</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePolicyCounts(PolicyCounts object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Entity Record Counts</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Entity Record Counts</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEntityRecordCounts(EntityRecordCounts object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service Record Counts</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service Record Counts</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseServiceRecordCounts(ServiceRecordCounts object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Operation Record Counts</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Operation Record Counts</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOperationRecordCounts(OperationRecordCounts object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Override Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Override Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOverrideDescriptor(OverrideDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Override Group Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Override Group Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOverrideGroupDescriptor(OverrideGroupDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Override Attribute Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Override Attribute Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOverrideAttributeDescriptor(
			OverrideAttributeDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Override Value</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Override Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOverrideValue(OverrideValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Zos Host Information</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Zos Host Information</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseZosHostInformation(ZosHostInformation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModelElement(EModelElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseENamedElement(ENamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModelElement_1(EModelElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseENamedElement_1(ENamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SQL Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SQL Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSQLObject(SQLObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Object Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectExtension(ObjectExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //SvcSwitch
