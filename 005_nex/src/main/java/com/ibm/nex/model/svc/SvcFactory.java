/*
 * Declares one creation method per concrete class of the svc model, each returning a new object
 * typed by its interface, plus access to the model's package. Callers go through the shared
 * eINSTANCE instead of constructing implementation classes, whose constructors are protected in
 * the implementations shown. eINSTANCE is set once, by SvcFactoryImpl.init(), when the interface
 * is first used.
 */
package com.ibm.nex.model.svc;

import com.ibm.nex.model.svc.impl.SvcFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the svc model: one create method per concrete class.
 */
public interface SvcFactory extends EFactory {

	/**
	 * An interface constant, so it is evaluated once when SvcFactory is first loaded and every
	 * caller shares this same factory object.
	 */
	SvcFactory eINSTANCE = SvcFactoryImpl.init();

	BaseStatus createBaseStatus();

	BaseStatusType createBaseStatusType();

	/**
	 * Success is a subtype of BaseStatusType, so the object made here can be stored wherever a
	 * BaseStatusType is expected, such as BaseStatus.setType.
	 */
	Success createSuccess();

	Failure createFailure();

	ServiceStatus createServiceStatus();

	ServiceOperationStatus createServiceOperationStatus();

	EntityStatus createEntityStatus();

	BaseStatistics createBaseStatistics();

	EntityStatistics createEntityStatistics();

	PolicyStatistics createPolicyStatistics();

	DataAccessPlan createDataAccessPlan();

	InteroperabilityAccessPlan createInteroperabilityAccessPlan();

	ServiceAccessPlan createServiceAccessPlan();

	ExecutionPlan createExecutionPlan();

	InsertOperation createInsertOperation();

	SelectInsertOperation createSelectInsertOperation();

	TransactionalOperationStatus createTransactionalOperationStatus();

	SelectOperation createSelectOperation();

	SelectTransformOperation createSelectTransformOperation();

	SelectUpdateOperation createSelectUpdateOperation();

	NamedReference createNamedReference();

	Service createService();

	ServiceNotification createServiceNotification();

	ExecutorServiceRequest createExecutorServiceRequest();

	DistributedServiceRequest createDistributedServiceRequest();

	ZosServiceRequest createZosServiceRequest();

	ServiceResponse createServiceResponse();

	ServiceOperation createServiceOperation();

	ServiceOperationContext createServiceOperationContext();

	TransformationContext createTransformationContext();

	UpdateOperation createUpdateOperation();

	UserCredentials createUserCredentials();

	DataStore createDataStore();

	AttributeExtension createAttributeExtension();

	JobReference createJobReference();

	JobRequest createJobRequest();

	JobResponse createJobResponse();

	JobStatus createJobStatus();

	Job createJob();

	StackTrace createStackTrace();

	JobSet createJobSet();

	PurgeResult createPurgeResult();

	PurgeResults createPurgeResults();

	RecordCounts createRecordCounts();

	PolicyCounts createPolicyCounts();

	EntityRecordCounts createEntityRecordCounts();

	ServiceRecordCounts createServiceRecordCounts();

	OperationRecordCounts createOperationRecordCounts();

	OverrideDescriptor createOverrideDescriptor();

	OverrideGroupDescriptor createOverrideGroupDescriptor();

	OverrideAttributeDescriptor createOverrideAttributeDescriptor();

	OverrideValue createOverrideValue();

	ZosHostInformation createZosHostInformation();

	/**
	 * Returns the package whose Literals each implementation class reports from eStaticClass, so
	 * created objects and this metadata describe the same classes.
	 */
	SvcPackage getSvcPackage();

}
