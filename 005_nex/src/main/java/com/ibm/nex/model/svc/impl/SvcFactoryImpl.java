/*
 * Creates the objects and enum values of the svc model for EMF's reflective machinery. init()
 * first asks the global package registry for a factory already bound to the package namespace, and
 * it builds a fresh instance only when none is found or the lookup throws. create(EClass) sends
 * each class classifier ID to one typed create method, which builds the matching Impl class.
 * createFromString and convertToString send the enum data type IDs to per-enum parse and print
 * helpers. The IDs in these three switches must match the IDs the classifiers report through
 * getClassifierID(), or reflective callers get the wrong object type or an
 * IllegalArgumentException.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.ArtifactType;
import com.ibm.nex.model.svc.AttributeExtension;
import com.ibm.nex.model.svc.BaseStatistics;
import com.ibm.nex.model.svc.BaseStatus;
import com.ibm.nex.model.svc.BaseStatusType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.DataStore;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.EntityRecordCounts;
import com.ibm.nex.model.svc.EntityStatistics;
import com.ibm.nex.model.svc.EntityStatus;
import com.ibm.nex.model.svc.ExecutionPlan;
import com.ibm.nex.model.svc.ExecutionPlanType;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.Failure;
import com.ibm.nex.model.svc.InsertOperation;
import com.ibm.nex.model.svc.InteroperabilityAccessPlan;
import com.ibm.nex.model.svc.Job;
import com.ibm.nex.model.svc.JobReference;
import com.ibm.nex.model.svc.JobRequest;
import com.ibm.nex.model.svc.JobRequestType;
import com.ibm.nex.model.svc.JobResponse;
import com.ibm.nex.model.svc.JobSet;
import com.ibm.nex.model.svc.JobStateType;
import com.ibm.nex.model.svc.JobStatus;
import com.ibm.nex.model.svc.JobStatusType;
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
import com.ibm.nex.model.svc.RenderingHint;
import com.ibm.nex.model.svc.SelectInsertOperation;
import com.ibm.nex.model.svc.SelectOperation;
import com.ibm.nex.model.svc.SelectTransformOperation;
import com.ibm.nex.model.svc.SelectUpdateOperation;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.ServiceLogLevel;
import com.ibm.nex.model.svc.ServiceNotification;
import com.ibm.nex.model.svc.ServiceOperation;
import com.ibm.nex.model.svc.ServiceOperationContext;
import com.ibm.nex.model.svc.ServiceOperationScope;
import com.ibm.nex.model.svc.ServiceOperationStatus;
import com.ibm.nex.model.svc.ServiceRecordCounts;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.ServiceStatus;
import com.ibm.nex.model.svc.StackTrace;
import com.ibm.nex.model.svc.Success;
import com.ibm.nex.model.svc.SuccessFailureStatus;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.TransactionalOperationStatus;
import com.ibm.nex.model.svc.TransformationContext;
import com.ibm.nex.model.svc.UpdateOperation;
import com.ibm.nex.model.svc.UpdatePolicyType;
import com.ibm.nex.model.svc.UserCredentials;
import com.ibm.nex.model.svc.ZosHostInformation;
import com.ibm.nex.model.svc.ZosServiceRequest;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SvcFactoryImpl extends EFactoryImpl implements SvcFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static SvcFactory init() {
		// The registry lookup and the cast to SvcFactory both sit inside the try. A lookup that
		// throws, or a ClassCastException when a different kind of factory is registered under the
		// namespace, ends up in the same fallback path below.
		try {
			// The key is the package's namespace URI. When a factory is registered there, every
			// init() call returns that one shared instance instead of building a new one.
			SvcFactory theSvcFactory = (SvcFactory) EPackage.Registry.INSTANCE.getEFactory("http://www.ibm.com/nex/ecore/2.2.0/svc");
			// A null result means nothing is registered for the namespace. It is not an error, so
			// control falls through to construct a new factory without logging anything.
			if (theSvcFactory != null) {
				return theSvcFactory;
			}
		} catch (Exception exception) {
			// The exception is logged through the Ecore plugin and then swallowed. Callers still
			// get a usable factory, and the cause stays visible in the log.
			EcorePlugin.INSTANCE.log(exception);
		}
		// This fallback instance is not put into the registry here. If nothing is registered, each
		// init() call therefore returns a separate new factory.
		return new SvcFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public SvcFactoryImpl() {
		// This only delegates to EFactoryImpl. The constructor does not link the factory to any
		// package, so getSvcPackage() depends on that link being set up elsewhere.
		super();
	}

	/**
	 * Reflective entry point: it maps an EClass to a new instance using only its numeric
	 * classifier ID and never checks the owning package. For example, an EClass whose
	 * getClassifierID() returns 22 resolves to createService() and yields a new ServiceImpl. An
	 * EClass whose ID has no case below is rejected instead of producing a null object.
	 */
	public EObject create(EClass eClass) {
		// Each case returns at once, so exactly one typed create method runs per call and no case
		// falls through into the next.
		switch (eClass.getClassifierID()) {
		case 0:
			return createBaseStatus();
		case 1:
			return createBaseStatusType();
		case 2:
			return createSuccess();
		case 3:
			return createFailure();
		case 4:
			return createServiceStatus();
		case 5:
			return createServiceOperationStatus();
		case 6:
			return createEntityStatus();
		case 7:
			return createBaseStatistics();
		case 8:
			return createEntityStatistics();
		case 9:
			return createPolicyStatistics();
		// No case exists for 11, 24 or 31. Those IDs reach the default branch and throw, as do the
		// IDs 56 to 66 that createFromString and convertToString handle.
		case 10:
			return createDataAccessPlan();
		case 12:
			return createInteroperabilityAccessPlan();
		case 13:
			return createServiceAccessPlan();
		case 14:
			return createExecutionPlan();
		case 15:
			return createInsertOperation();
		case 16:
			return createSelectInsertOperation();
		case 17:
			return createTransactionalOperationStatus();
		case 18:
			return createSelectOperation();
		case 19:
			return createSelectTransformOperation();
		case 20:
			return createSelectUpdateOperation();
		case 21:
			return createNamedReference();
		case 22:
			return createService();
		// After 23 the sequence skips 24, so ID 25 is the next one that creates an object.
		case 23:
			return createServiceNotification();
		case 25:
			return createExecutorServiceRequest();
		case 26:
			return createDistributedServiceRequest();
		case 27:
			return createZosServiceRequest();
		case 28:
			return createServiceResponse();
		case 29:
			return createServiceOperation();
		// ID 31 has no case between 30 and 32, so an EClass reporting 31 is rejected by the
		// default branch.
		case 30:
			return createServiceOperationContext();
		case 32:
			return createTransformationContext();
		case 33:
			return createUpdateOperation();
		case 34:
			return createUserCredentials();
		case 35:
			return createDataStore();
		case 36:
			return createAttributeExtension();
		case 37:
			return createJobReference();
		case 38:
			return createJobRequest();
		case 39:
			return createJobResponse();
		case 40:
			return createJobStatus();
		case 41:
			return createJob();
		case 42:
			return createStackTrace();
		case 43:
			return createJobSet();
		case 44:
			return createPurgeResult();
		case 45:
			return createPurgeResults();
		case 46:
			return createRecordCounts();
		case 47:
			return createPolicyCounts();
		case 48:
			return createEntityRecordCounts();
		case 49:
			return createServiceRecordCounts();
		case 50:
			return createOperationRecordCounts();
		case 51:
			return createOverrideDescriptor();
		case 52:
			return createOverrideGroupDescriptor();
		case 53:
			return createOverrideAttributeDescriptor();
		case 54:
			return createOverrideValue();
		case 55:
			return createZosHostInformation();
		// An unknown ID fails fast with an IllegalArgumentException that carries the class name
		// from eClass.getName(). Callers never receive null from create().
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * This parses a serialized literal into an enum value using the same ID dispatch, limited to
	 * data type IDs 56 through 66. For example, a data type reporting ID 59 is parsed by
	 * createDataStoreTypeFromString. Each helper it calls throws on unknown text, so this method
	 * returns a valid enumerator or throws; it never returns null for a non-null literal.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case 56:
			return createExecutionPlanTypeFromString(eDataType, initialValue);
		case 57:
			return createServiceLogLevelFromString(eDataType, initialValue);
		case 58:
			return createServiceOperationScopeFromString(eDataType, initialValue);
		case 59:
			return createDataStoreTypeFromString(eDataType, initialValue);
		case 60:
			return createUpdatePolicyTypeFromString(eDataType, initialValue);
		case 61:
			return createArtifactTypeFromString(eDataType, initialValue);
		case 62:
			return createJobRequestTypeFromString(eDataType, initialValue);
		case 63:
			return createJobStateTypeFromString(eDataType, initialValue);
		case 64:
			return createJobStatusTypeFromString(eDataType, initialValue);
		case 65:
			return createSuccessFailureStatusFromString(eDataType, initialValue);
		case 66:
			return createRenderingHintFromString(eDataType, initialValue);
		// Any data type outside 56 to 66 is rejected here, including class IDs such as 0, which
		// are valid only for create().
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * This is the inverse of createFromString and uses the same eleven IDs. Each branch delegates
	 * to a helper that maps null to null and otherwise uses the value's toString(). The case list
	 * must stay in step with createFromString, so any type that can be parsed can also be printed.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case 56:
			return convertExecutionPlanTypeToString(eDataType, instanceValue);
		case 57:
			return convertServiceLogLevelToString(eDataType, instanceValue);
		case 58:
			return convertServiceOperationScopeToString(eDataType, instanceValue);
		case 59:
			return convertDataStoreTypeToString(eDataType, instanceValue);
		case 60:
			return convertUpdatePolicyTypeToString(eDataType, instanceValue);
		case 61:
			return convertArtifactTypeToString(eDataType, instanceValue);
		case 62:
			return convertJobRequestTypeToString(eDataType, instanceValue);
		case 63:
			return convertJobStateTypeToString(eDataType, instanceValue);
		case 64:
			return convertJobStatusTypeToString(eDataType, instanceValue);
		case 65:
			return convertSuccessFailureStatusToString(eDataType, instanceValue);
		case 66:
			return convertRenderingHintToString(eDataType, instanceValue);
		// Unlisted data types throw here just as they do in createFromString, so the two methods
		// accept the same set of IDs.
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Every typed create method builds a new Impl object on each call and returns it as its
	 * interface type. Calling one twice gives two distinct objects that share no state.
	 */
	public BaseStatus createBaseStatus() {
		// Reached directly by typed callers, or through create() when the classifier ID is 0.
		BaseStatusImpl baseStatus = new BaseStatusImpl();
		return baseStatus;
	}

	public BaseStatusType createBaseStatusType() {
		BaseStatusTypeImpl baseStatusType = new BaseStatusTypeImpl();
		return baseStatusType;
	}

	public Success createSuccess() {
		SuccessImpl success = new SuccessImpl();
		return success;
	}

	public Failure createFailure() {
		FailureImpl failure = new FailureImpl();
		return failure;
	}

	public ServiceStatus createServiceStatus() {
		ServiceStatusImpl serviceStatus = new ServiceStatusImpl();
		return serviceStatus;
	}

	public ServiceOperationStatus createServiceOperationStatus() {
		ServiceOperationStatusImpl serviceOperationStatus = new ServiceOperationStatusImpl();
		return serviceOperationStatus;
	}

	public EntityStatus createEntityStatus() {
		EntityStatusImpl entityStatus = new EntityStatusImpl();
		return entityStatus;
	}

	public BaseStatistics createBaseStatistics() {
		BaseStatisticsImpl baseStatistics = new BaseStatisticsImpl();
		return baseStatistics;
	}

	public EntityStatistics createEntityStatistics() {
		EntityStatisticsImpl entityStatistics = new EntityStatisticsImpl();
		return entityStatistics;
	}

	public PolicyStatistics createPolicyStatistics() {
		PolicyStatisticsImpl policyStatistics = new PolicyStatisticsImpl();
		return policyStatistics;
	}

	public DataAccessPlan createDataAccessPlan() {
		DataAccessPlanImpl dataAccessPlan = new DataAccessPlanImpl();
		return dataAccessPlan;
	}

	/**
	 * Reached from create() for ID 12, which is the first class ID after the unused 11.
	 */
	public InteroperabilityAccessPlan createInteroperabilityAccessPlan() {
		InteroperabilityAccessPlanImpl interoperabilityAccessPlan = new InteroperabilityAccessPlanImpl();
		return interoperabilityAccessPlan;
	}

	public ServiceAccessPlan createServiceAccessPlan() {
		ServiceAccessPlanImpl serviceAccessPlan = new ServiceAccessPlanImpl();
		return serviceAccessPlan;
	}

	public ExecutionPlan createExecutionPlan() {
		ExecutionPlanImpl executionPlan = new ExecutionPlanImpl();
		return executionPlan;
	}

	public InsertOperation createInsertOperation() {
		InsertOperationImpl insertOperation = new InsertOperationImpl();
		return insertOperation;
	}

	public SelectInsertOperation createSelectInsertOperation() {
		SelectInsertOperationImpl selectInsertOperation = new SelectInsertOperationImpl();
		return selectInsertOperation;
	}

	public TransactionalOperationStatus createTransactionalOperationStatus() {
		TransactionalOperationStatusImpl transactionalOperationStatus = new TransactionalOperationStatusImpl();
		return transactionalOperationStatus;
	}

	public SelectOperation createSelectOperation() {
		SelectOperationImpl selectOperation = new SelectOperationImpl();
		return selectOperation;
	}

	public SelectTransformOperation createSelectTransformOperation() {
		SelectTransformOperationImpl selectTransformOperation = new SelectTransformOperationImpl();
		return selectTransformOperation;
	}

	public SelectUpdateOperation createSelectUpdateOperation() {
		SelectUpdateOperationImpl selectUpdateOperation = new SelectUpdateOperationImpl();
		return selectUpdateOperation;
	}

	public NamedReference createNamedReference() {
		NamedReferenceImpl namedReference = new NamedReferenceImpl();
		return namedReference;
	}

	public Service createService() {
		ServiceImpl service = new ServiceImpl();
		return service;
	}

	public ServiceNotification createServiceNotification() {
		ServiceNotificationImpl serviceNotification = new ServiceNotificationImpl();
		return serviceNotification;
	}

	/**
	 * Reached from create() for ID 25, the first class ID after the unused 24.
	 */
	public ExecutorServiceRequest createExecutorServiceRequest() {
		ExecutorServiceRequestImpl executorServiceRequest = new ExecutorServiceRequestImpl();
		return executorServiceRequest;
	}

	public DistributedServiceRequest createDistributedServiceRequest() {
		DistributedServiceRequestImpl distributedServiceRequest = new DistributedServiceRequestImpl();
		return distributedServiceRequest;
	}

	public ZosServiceRequest createZosServiceRequest() {
		ZosServiceRequestImpl zosServiceRequest = new ZosServiceRequestImpl();
		return zosServiceRequest;
	}

	public ServiceResponse createServiceResponse() {
		ServiceResponseImpl serviceResponse = new ServiceResponseImpl();
		return serviceResponse;
	}

	public ServiceOperation createServiceOperation() {
		ServiceOperationImpl serviceOperation = new ServiceOperationImpl();
		return serviceOperation;
	}

	public ServiceOperationContext createServiceOperationContext() {
		ServiceOperationContextImpl serviceOperationContext = new ServiceOperationContextImpl();
		return serviceOperationContext;
	}

	/**
	 * Reached from create() for ID 32, the first class ID after the unused 31.
	 */
	public TransformationContext createTransformationContext() {
		TransformationContextImpl transformationContext = new TransformationContextImpl();
		return transformationContext;
	}

	public UpdateOperation createUpdateOperation() {
		UpdateOperationImpl updateOperation = new UpdateOperationImpl();
		return updateOperation;
	}

	public UserCredentials createUserCredentials() {
		UserCredentialsImpl userCredentials = new UserCredentialsImpl();
		return userCredentials;
	}

	public DataStore createDataStore() {
		DataStoreImpl dataStore = new DataStoreImpl();
		return dataStore;
	}

	public AttributeExtension createAttributeExtension() {
		AttributeExtensionImpl attributeExtension = new AttributeExtensionImpl();
		return attributeExtension;
	}

	public JobReference createJobReference() {
		JobReferenceImpl jobReference = new JobReferenceImpl();
		return jobReference;
	}

	public JobRequest createJobRequest() {
		JobRequestImpl jobRequest = new JobRequestImpl();
		return jobRequest;
	}

	public JobResponse createJobResponse() {
		JobResponseImpl jobResponse = new JobResponseImpl();
		return jobResponse;
	}

	public JobStatus createJobStatus() {
		JobStatusImpl jobStatus = new JobStatusImpl();
		return jobStatus;
	}

	/**
	 * Reached from create() for ID 41, between createJobStatus (40) and createStackTrace (42).
	 */
	public Job createJob() {
		JobImpl job = new JobImpl();
		return job;
	}

	public StackTrace createStackTrace() {
		StackTraceImpl stackTrace = new StackTraceImpl();
		return stackTrace;
	}

	public JobSet createJobSet() {
		JobSetImpl jobSet = new JobSetImpl();
		return jobSet;
	}

	public PurgeResult createPurgeResult() {
		PurgeResultImpl purgeResult = new PurgeResultImpl();
		return purgeResult;
	}

	public PurgeResults createPurgeResults() {
		PurgeResultsImpl purgeResults = new PurgeResultsImpl();
		return purgeResults;
	}

	public RecordCounts createRecordCounts() {
		RecordCountsImpl recordCounts = new RecordCountsImpl();
		return recordCounts;
	}

	public PolicyCounts createPolicyCounts() {
		PolicyCountsImpl policyCounts = new PolicyCountsImpl();
		return policyCounts;
	}

	public EntityRecordCounts createEntityRecordCounts() {
		EntityRecordCountsImpl entityRecordCounts = new EntityRecordCountsImpl();
		return entityRecordCounts;
	}

	public ServiceRecordCounts createServiceRecordCounts() {
		ServiceRecordCountsImpl serviceRecordCounts = new ServiceRecordCountsImpl();
		return serviceRecordCounts;
	}

	public OperationRecordCounts createOperationRecordCounts() {
		OperationRecordCountsImpl operationRecordCounts = new OperationRecordCountsImpl();
		return operationRecordCounts;
	}

	public OverrideDescriptor createOverrideDescriptor() {
		OverrideDescriptorImpl overrideDescriptor = new OverrideDescriptorImpl();
		return overrideDescriptor;
	}

	public OverrideGroupDescriptor createOverrideGroupDescriptor() {
		OverrideGroupDescriptorImpl overrideGroupDescriptor = new OverrideGroupDescriptorImpl();
		return overrideGroupDescriptor;
	}

	public OverrideAttributeDescriptor createOverrideAttributeDescriptor() {
		OverrideAttributeDescriptorImpl overrideAttributeDescriptor = new OverrideAttributeDescriptorImpl();
		return overrideAttributeDescriptor;
	}

	public OverrideValue createOverrideValue() {
		OverrideValueImpl overrideValue = new OverrideValueImpl();
		return overrideValue;
	}

	/**
	 * This is the last class case, ID 55. The next ID, 56, is the first data type ID and belongs
	 * to createFromString.
	 */
	public ZosHostInformation createZosHostInformation() {
		ZosHostInformationImpl zosHostInformation = new ZosHostInformationImpl();
		return zosHostInformation;
	}

	/**
	 * Parsing is strict. When ExecutionPlanType.get(initialValue) yields null, the method throws
	 * instead of returning a default. For unknown text X with a data type named ExecutionPlanType,
	 * the message reads: The value 'X' is not a valid enumerator of 'ExecutionPlanType'.
	 */
	public ExecutionPlanType createExecutionPlanTypeFromString(EDataType eDataType, String initialValue) {
		ExecutionPlanType result = ExecutionPlanType.get(initialValue);
		// The name in the error message comes from the eDataType argument, not from a fixed
		// string, so it reports whichever data type the caller passed in.
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * eDataType is not used. A null value gives null rather than the text "null", and any non-null
	 * object is printed through its own toString(). This method does no type check on
	 * instanceValue.
	 */
	public String convertExecutionPlanTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Reached from createFromString for ID 57. It follows the same get-then-null-check contract as
	 * the other parsers.
	 */
	public ServiceLogLevel createServiceLogLevelFromString(EDataType eDataType, String initialValue) {
		ServiceLogLevel result = ServiceLogLevel.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Reached from convertToString for ID 57. A null log level stays null instead of being
	 * printed.
	 */
	public String convertServiceLogLevelToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Reached from createFromString for ID 58. Text that ServiceOperationScope.get cannot match
	 * ends in an IllegalArgumentException.
	 */
	public ServiceOperationScope createServiceOperationScopeFromString(EDataType eDataType, String initialValue) {
		ServiceOperationScope result = ServiceOperationScope.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertServiceOperationScopeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Reached from createFromString for ID 59. It builds the data store type enum from its
	 * serialized form with the same strict null check.
	 */
	public DataStoreType createDataStoreTypeFromString(EDataType eDataType, String initialValue) {
		DataStoreType result = DataStoreType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataStoreTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Reached from createFromString for ID 60. An unknown update policy literal is reported with
	 * the data type name taken from eDataType.
	 */
	public UpdatePolicyType createUpdatePolicyTypeFromString(EDataType eDataType, String initialValue) {
		UpdatePolicyType result = UpdatePolicyType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertUpdatePolicyTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Reached from createFromString for ID 61.
	 */
	public ArtifactType createArtifactTypeFromString(EDataType eDataType, String initialValue) {
		ArtifactType result = ArtifactType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertArtifactTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Reached from createFromString for ID 62. The whole result depends on JobRequestType.get;
	 * this method adds only the null check and the error message.
	 */
	public JobRequestType createJobRequestTypeFromString(EDataType eDataType, String initialValue) {
		JobRequestType result = JobRequestType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertJobRequestTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Reached from createFromString for ID 63.
	 */
	public JobStateType createJobStateTypeFromString(EDataType eDataType, String initialValue) {
		JobStateType result = JobStateType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertJobStateTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Reached from createFromString for ID 64. It is kept separate from JobStateType at ID 63, and
	 * the two switches must not swap these IDs.
	 */
	public JobStatusType createJobStatusTypeFromString(EDataType eDataType, String initialValue) {
		JobStatusType result = JobStatusType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertJobStatusTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Reached from createFromString for ID 65.
	 */
	public SuccessFailureStatus createSuccessFailureStatusFromString(EDataType eDataType, String initialValue) {
		SuccessFailureStatus result = SuccessFailureStatus.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSuccessFailureStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Reached from createFromString for ID 66, the highest data type ID the switches handle.
	 */
	public RenderingHint createRenderingHintFromString(EDataType eDataType, String initialValue) {
		RenderingHint result = RenderingHint.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Reached from convertToString for ID 66. Like every printer in this class, it returns null
	 * for null input and toString() for anything else.
	 */
	public String convertRenderingHintToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * This casts whatever package the superclass holds. A null from getEPackage() passes through
	 * the cast as null, and a package that is not an SvcPackage raises a ClassCastException.
	 */
	public SvcPackage getSvcPackage() {
		return (SvcPackage) getEPackage();
	}

	/**
	 * This method is static and needs no factory instance. It reads the SvcPackage.eINSTANCE field
	 * directly, so its result does not depend on which package, if any, this factory is linked to.
	 */
	@Deprecated
	public static SvcPackage getPackage() {
		return SvcPackage.eINSTANCE;
	}

} //SvcFactoryImpl
