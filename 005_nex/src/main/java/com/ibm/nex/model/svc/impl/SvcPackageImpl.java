/*
 * Builds and serves the Ecore metamodel for the svc namespace, made of 56 classes and 11 enums
 * that describe service requests and responses, operations, status and statistics, jobs, record
 * counts, override descriptors and host settings. Callers get the shared instance through init(),
 * which reuses a registered instance or constructs one. It then runs createPackageContents, which
 * makes every classifier and feature by numeric ID, and initializePackageContents, which gives
 * them names, types, bounds, supertypes and enum literals, before freezing the package. The typed
 * getters hand those objects out by reading a field or by indexing a class's own feature list.
 * That makes the order of the create calls a contract shared with every getter.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;
import com.ibm.nex.model.policy.PolicyPackage;
import com.ibm.nex.model.svc.AccessPlan;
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
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.ServiceStatus;
import com.ibm.nex.model.svc.StackTrace;
import com.ibm.nex.model.svc.Success;
import com.ibm.nex.model.svc.SuccessFailureStatus;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.TransactionalOperation;
import com.ibm.nex.model.svc.TransactionalOperationStatus;
import com.ibm.nex.model.svc.TransformationContext;
import com.ibm.nex.model.svc.UpdateOperation;
import com.ibm.nex.model.svc.UpdatePolicyType;
import com.ibm.nex.model.svc.UserCredentials;
import com.ibm.nex.model.svc.ZosHostInformation;
import com.ibm.nex.model.svc.ZosServiceRequest;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class SvcPackageImpl extends EPackageImpl implements SvcPackage {
	/**
	 * Like every EClass and EEnum field below, this stays null until createPackageContents assigns
	 * it. The class getters return the field directly, so before creation they return null, and
	 * the feature getters, which call getEStructuralFeatures() on it, throw NullPointerException.
	 */
	private EClass baseStatusEClass = null;

	/**
	 * This class gets no features of its own in this package. It serves as the supertype that
	 * initializePackageContents gives to Success and Failure, and as the type of BaseStatus.type.
	 */
	private EClass baseStatusTypeEClass = null;

	private EClass successEClass = null;

	private EClass failureEClass = null;

	private EClass serviceStatusEClass = null;

	private EClass serviceOperationStatusEClass = null;

	private EClass entityStatusEClass = null;

	private EClass baseStatisticsEClass = null;

	private EClass entityStatisticsEClass = null;

	private EClass policyStatisticsEClass = null;

	/**
	 * DataAccessPlan sits between the abstract AccessPlan and ServiceAccessPlan, so its single
	 * containment list of policy bindings is inherited by ServiceAccessPlan and ExecutionPlan.
	 */
	private EClass dataAccessPlanEClass = null;

	/**
	 * The class stored here is made abstract in initializePackageContents and has no own features.
	 * Instances only exist as DataAccessPlan, InteroperabilityAccessPlan or their subclasses.
	 */
	private EClass accessPlanEClass = null;

	private EClass interoperabilityAccessPlanEClass = null;

	private EClass serviceAccessPlanEClass = null;

	private EClass executionPlanEClass = null;

	private EClass insertOperationEClass = null;

	private EClass selectInsertOperationEClass = null;

	private EClass transactionalOperationStatusEClass = null;

	private EClass selectOperationEClass = null;

	private EClass selectTransformOperationEClass = null;

	private EClass selectUpdateOperationEClass = null;

	private EClass namedReferenceEClass = null;

	/**
	 * Service holds one AccessPlan by containment, so a Service instance owns its plan and saves
	 * it inside itself.
	 */
	private EClass serviceEClass = null;

	private EClass serviceNotificationEClass = null;

	/**
	 * ServiceRequest is abstract. Its executor, distributed and z/OS subclasses each number their
	 * own features from 13, after the five request features at IDs 8 to 12.
	 */
	private EClass serviceRequestEClass = null;

	private EClass executorServiceRequestEClass = null;

	private EClass distributedServiceRequestEClass = null;

	private EClass zosServiceRequestEClass = null;

	private EClass serviceResponseEClass = null;

	private EClass serviceOperationEClass = null;

	private EClass serviceOperationContextEClass = null;

	/**
	 * This class is initialized as both abstract and an interface. It contributes two BigInteger
	 * attributes to the select operations that list it as a supertype.
	 */
	private EClass transactionalOperationEClass = null;

	private EClass transformationContextEClass = null;

	private EClass updateOperationEClass = null;

	private EClass userCredentialsEClass = null;

	private EClass dataStoreEClass = null;

	private EClass attributeExtensionEClass = null;

	private EClass jobReferenceEClass = null;

	private EClass jobRequestEClass = null;

	private EClass jobResponseEClass = null;

	private EClass jobStatusEClass = null;

	private EClass jobEClass = null;

	private EClass stackTraceEClass = null;

	private EClass jobSetEClass = null;

	private EClass purgeResultEClass = null;

	private EClass purgeResultsEClass = null;

	private EClass recordCountsEClass = null;

	private EClass policyCountsEClass = null;

	private EClass entityRecordCountsEClass = null;

	private EClass serviceRecordCountsEClass = null;

	private EClass operationRecordCountsEClass = null;

	private EClass overrideDescriptorEClass = null;

	private EClass overrideGroupDescriptorEClass = null;

	private EClass overrideAttributeDescriptorEClass = null;

	private EClass overrideValueEClass = null;

	/**
	 * This is the class with the longest own feature list in the package: 24 attributes at feature
	 * IDs 8 through 31, reached by the getters through local indexes 0 through 23.
	 */
	private EClass zosHostInformationEClass = null;

	/**
	 * The enum fields get classifier IDs 56 to 66, which continue the numbering after the 56
	 * classes. Their literals are only added near the end of initializePackageContents.
	 */
	private EEnum executionPlanTypeEEnum = null;

	private EEnum serviceLogLevelEEnum = null;

	private EEnum serviceOperationScopeEEnum = null;

	private EEnum dataStoreTypeEEnum = null;

	private EEnum updatePolicyTypeEEnum = null;

	private EEnum artifactTypeEEnum = null;

	private EEnum jobRequestTypeEEnum = null;

	private EEnum jobStateTypeEEnum = null;

	private EEnum jobStatusTypeEEnum = null;

	private EEnum successFailureStatusEEnum = null;

	private EEnum renderingHintEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private SvcPackageImpl() {
		// The factory handed to the superclass is the object that getSvcFactory later casts back
		// to SvcFactory. The superclass constructor also puts this instance into the global
		// registry under the namespace URI, which is why init() can find it there afterwards.
		super("http://www.ibm.com/nex/ecore/2.2.0/svc", SvcFactory.eINSTANCE);
	}

	/**
	 * Whether {@link #init()} has already run.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model.  Simple dependencies are initialized before this package's
	 * meta-model objects are created and then initialized.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static SvcPackage init() {
		// After the first call, every call takes this branch. It skips all work and returns
		// whatever the registry currently maps the namespace URI to, cast to SvcPackage. If
		// another registration has replaced that entry with an object of a different type, the
		// cast throws ClassCastException.
		if (isInited) return (SvcPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.0/svc");

		// Reuse a registered SvcPackageImpl if there is one
		SvcPackageImpl theSvcPackage = (SvcPackageImpl) (
			EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.0/svc") instanceof SvcPackageImpl 
			? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.0/svc")
			: new SvcPackageImpl());

		// The flag is set before other packages are touched. If their static setup calls back into
		// init(), the nested call takes the early return above with the instance already
		// registered, instead of building and initializing a second copy.
		isInited = true;

		// Initialize simple dependencies
		OIMPackage.eINSTANCE.eClass();
		// Calling eClass() on a package's eINSTANCE forces that package class to load and set
		// itself up, so it is in the registry when initializePackageContents later looks it up by
		// URI. A lookup that finds nothing yields null, and the cast accepts null, so the first
		// use of that package there throws NullPointerException.
		PolicyPackage.eINSTANCE.eClass();
		// XMLTypePackage supplies the anyURI, boolean, integer, base64Binary and dateTime data
		// types that attributes in this package use.
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theSvcPackage.createPackageContents();

		// Initialize created meta-data
		theSvcPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSvcPackage.freeze();

		// This line is reached only on the first call. The returned instance has been through both
		// guarded phases and freeze(), so calling createPackageContents or
		// initializePackageContents on it again changes nothing.
		return theSvcPackage;
	}


	/**
	 * Returns the same EClass object on every call, because it reads the field that
	 * createPackageContents set. Comparing it with eClass() of a model object therefore works by
	 * identity.
	 */
	public EClass getBaseStatus() {
		return baseStatusEClass;
	}

	/**
	 * This is index 0 of BaseStatus's own feature list, created with feature ID 2. The first two
	 * IDs belong to ENamedElement, its supertype, which brings eAnnotations and name.
	 */
	public EReference getBaseStatus_Statistics() {
		return (EReference)baseStatusEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * This is index 1 locally and feature ID 3 overall. The cast to EReference holds only while
	 * createPackageContents makes the second BaseStatus feature with createEReference rather than
	 * createEAttribute.
	 */
	public EReference getBaseStatus_Type() {
		return (EReference)baseStatusEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * BaseStatusType has no indexed getters because it has no own features. It exists to give
	 * Success and Failure a common type for BaseStatus.type.
	 */
	public EClass getBaseStatusType() {
		return baseStatusTypeEClass;
	}

	public EClass getSuccess() {
		return successEClass;
	}

	/**
	 * Success has no features above it, since BaseStatusType adds none, so reportURL has index 0
	 * and feature ID 0 alike.
	 */
	public EAttribute getSuccess_ReportURL() {
		return (EAttribute)successEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFailure() {
		return failureEClass;
	}

	/**
	 * Failure mirrors Success: one anyURI attribute at index 0 and ID 0. The two features are
	 * separate objects in sibling classes.
	 */
	public EAttribute getFailure_TraceURL() {
		return (EAttribute)failureEClass.getEStructuralFeatures().get(0);
	}

	public EClass getServiceStatus() {
		return serviceStatusEClass;
	}

	/**
	 * This is a many-valued, non-containment list of EntityStatus. It is index 0 here and feature
	 * ID 4, after BaseStatus's four features (eAnnotations, name, statistics, type).
	 */
	public EReference getServiceStatus_EntityStatus() {
		return (EReference)serviceStatusEClass.getEStructuralFeatures().get(0);
	}

	public EClass getServiceOperationStatus() {
		return serviceOperationStatusEClass;
	}

	/**
	 * ServiceOperationStatus has the same shape as ServiceStatus but its own feature object.
	 * TransactionalOperationStatus inherits this list and numbers its own attributes from 5.
	 */
	public EReference getServiceOperationStatus_EntityStatus() {
		return (EReference)serviceOperationStatusEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * EntityStatus adds nothing to BaseStatus. It exists as the element type of the two
	 * entityStatus lists.
	 */
	public EClass getEntityStatus() {
		return entityStatusEClass;
	}

	public EClass getBaseStatistics() {
		return baseStatisticsEClass;
	}

	/**
	 * BaseStatistics has no supertype, so local index and feature ID agree: numberProcessed 0,
	 * startTime 1, endTime 2, all typed ELong.
	 */
	public EAttribute getBaseStatistics_NumberProcessed() {
		return (EAttribute)baseStatisticsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 and ID 1, typed ELong. It is unrelated to the dateTime-typed startTime of
	 * JobReference.
	 */
	public EAttribute getBaseStatistics_StartTime() {
		return (EAttribute)baseStatisticsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 and ID 2. Reordering the three createEAttribute calls for this class would make
	 * these getters return each other's attributes.
	 */
	public EAttribute getBaseStatistics_EndTime() {
		return (EAttribute)baseStatisticsEClass.getEStructuralFeatures().get(2);
	}

	public EClass getEntityStatistics() {
		return entityStatisticsEClass;
	}

	/**
	 * EntityStatistics inherits the three BaseStatistics attributes, so its only own feature,
	 * policyStatistics, is local index 0 and feature ID 3.
	 */
	public EReference getEntityStatistics_PolicyStatistics() {
		return (EReference)entityStatisticsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPolicyStatistics() {
		return policyStatisticsEClass;
	}

	/**
	 * PolicyStatistics also extends BaseStatistics directly, so bindingName takes ID 3 as well.
	 * Feature IDs count within each class's full feature list, so sibling classes can reuse them
	 * without clashing.
	 */
	public EAttribute getPolicyStatistics_BindingName() {
		return (EAttribute)policyStatisticsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 4. Like bindingName, it is a plain string and not an identifier
	 * attribute.
	 */
	public EAttribute getPolicyStatistics_PolicyId() {
		return (EAttribute)policyStatisticsEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDataAccessPlan() {
		return dataAccessPlanEClass;
	}

	/**
	 * A containment list of PolicyBinding from the policy package, at local index 0 but feature ID
	 * 9. Nine features come first through AccessPlan's supertypes, SQLObject and ObjectExtension.
	 */
	public EReference getDataAccessPlan_SourcePolicyBindings() {
		return (EReference)dataAccessPlanEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * AccessPlan has no own features. Its supertype pair fixes the nine inherited features that
	 * all of its subclasses number past.
	 */
	public EClass getAccessPlan() {
		return accessPlanEClass;
	}

	public EClass getInteroperabilityAccessPlan() {
		return interoperabilityAccessPlanEClass;
	}

	/**
	 * InteroperabilityAccessPlan extends AccessPlan directly, so, like DataAccessPlan, its first
	 * own feature gets ID 9 and the second gets ID 10.
	 */
	public EAttribute getInteroperabilityAccessPlan_ReferencedModelPath() {
		return (EAttribute)interoperabilityAccessPlanEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getInteroperabilityAccessPlan_UriFragment() {
		return (EAttribute)interoperabilityAccessPlanEClass.getEStructuralFeatures().get(1);
	}

	public EClass getServiceAccessPlan() {
		return serviceAccessPlanEClass;
	}

	/**
	 * ServiceAccessPlan extends DataAccessPlan, so its features start after sourcePolicyBindings:
	 * ID 10 at local index 0. Unlike the other PolicyBinding features, this one is single-valued
	 * and non-containment.
	 */
	public EReference getServiceAccessPlan_SourceToTargetMap() {
		return (EReference)serviceAccessPlanEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * A many-valued string attribute, feature ID 11. The cast is to EAttribute because this is the
	 * only attribute among the class's four features.
	 */
	public EAttribute getServiceAccessPlan_ReferencedModelPaths() {
		return (EAttribute)serviceAccessPlanEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Local index 2 but feature ID 12. Subtracting 2 from 12 leaves the 10 inherited features:
	 * nine through AccessPlan plus sourcePolicyBindings.
	 */
	public EReference getServiceAccessPlan_Overrides() {
		return (EReference)serviceAccessPlanEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Feature ID 13. This is a containment list, so the ServiceAccessPlan owns its target bindings
	 * just as DataAccessPlan owns its source bindings.
	 */
	public EReference getServiceAccessPlan_TargetPolicyBindings() {
		return (EReference)serviceAccessPlanEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * ExecutionPlan extends ServiceAccessPlan, so it carries all the plan features above and adds
	 * two of its own at IDs 14 and 15.
	 */
	public EClass getExecutionPlan() {
		return executionPlanEClass;
	}

	/**
	 * Typed EString in initializePackageContents, not the ExecutionPlanType enum, so any string is
	 * accepted and no literal check applies.
	 */
	public EAttribute getExecutionPlan_ExecutionPlanType() {
		return (EAttribute)executionPlanEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * A non-containment list of SQLObject, feature ID 15. The execution models are referred to,
	 * not owned.
	 */
	public EReference getExecutionPlan_ExecutionModels() {
		return (EReference)executionPlanEClass.getEStructuralFeatures().get(1);
	}

	public EClass getInsertOperation() {
		return insertOperationEClass;
	}

	/**
	 * InsertOperation extends ServiceOperation, whose SQLObject base and six own features fill IDs
	 * 0 to 13, so lockTables is ID 14.
	 */
	public EAttribute getInsertOperation_LockTables() {
		return (EAttribute)insertOperationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * SelectInsertOperation has three supertypes and no own features, so it has no indexed getter.
	 * All its features come from SelectOperation, InsertOperation and TransactionalOperation.
	 */
	public EClass getSelectInsertOperation() {
		return selectInsertOperationEClass;
	}

	public EClass getTransactionalOperationStatus() {
		return transactionalOperationStatusEClass;
	}

	/**
	 * TransactionalOperationStatus stacks on ServiceOperationStatus, so recordsRead is ID 5, after
	 * BaseStatus's four features and entityStatus.
	 */
	public EAttribute getTransactionalOperationStatus_RecordsRead() {
		return (EAttribute)transactionalOperationStatusEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 6, typed ELong.
	 */
	public EAttribute getTransactionalOperationStatus_RecordsCommitted() {
		return (EAttribute)transactionalOperationStatusEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Local index 2, feature ID 7. This is the last feature of the status hierarchy.
	 */
	public EAttribute getTransactionalOperationStatus_DataStoreErrors() {
		return (EAttribute)transactionalOperationStatusEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSelectOperation() {
		return selectOperationEClass;
	}

	/**
	 * SelectOperation is a sibling of InsertOperation under ServiceOperation, so it reuses IDs 14
	 * to 17 for its four attributes. maxEntityCount is ID 14, typed as an XML integer.
	 */
	public EAttribute getSelectOperation_MaxEntityCount() {
		return (EAttribute)selectOperationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 15, a string. It sits between two integer attributes, so the casts
	 * only distinguish attributes from references, not data types.
	 */
	public EAttribute getSelectOperation_GroupOnEntity() {
		return (EAttribute)selectOperationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Local index 2, feature ID 16, typed as an XML integer like maxEntityCount.
	 */
	public EAttribute getSelectOperation_DistinctGroupCount() {
		return (EAttribute)selectOperationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Local index 3, feature ID 17. This is the last own feature of SelectOperation.
	 */
	public EAttribute getSelectOperation_EntitiesPerGroup() {
		return (EAttribute)selectOperationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * SelectTransformOperation has no own features. It combines SelectOperation with
	 * TransactionalOperation and, unlike SelectInsertOperation, does not include InsertOperation.
	 */
	public EClass getSelectTransformOperation() {
		return selectTransformOperationEClass;
	}

	/**
	 * SelectUpdateOperation extends SelectInsertOperation only, so it inherits all three of that
	 * class's supertypes and adds nothing.
	 */
	public EClass getSelectUpdateOperation() {
		return selectUpdateOperationEClass;
	}

	public EClass getNamedReference() {
		return namedReferenceEClass;
	}

	/**
	 * NamedReference has SQLObject and ObjectExtension as supertypes, the same pair as AccessPlan,
	 * so its first own feature, type, gets ID 9.
	 */
	public EAttribute getNamedReference_Type() {
		return (EAttribute)namedReferenceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * A many-valued string attribute, feature ID 10. Its list is unique, so adding a duplicate
	 * string returns false and leaves the list unchanged.
	 */
	public EAttribute getNamedReference_References() {
		return (EAttribute)namedReferenceEClass.getEStructuralFeatures().get(1);
	}

	public EClass getService() {
		return serviceEClass;
	}

	/**
	 * Service extends SQLObject alone, one supertype fewer than NamedReference, so productPlatform
	 * is ID 8 rather than 9.
	 */
	public EAttribute getService_ProductPlatform() {
		return (EAttribute)serviceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 9, a string.
	 */
	public EAttribute getService_Type() {
		return (EAttribute)serviceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Local index 2, feature ID 10, a string.
	 */
	public EAttribute getService_TemplateId() {
		return (EAttribute)serviceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * A single containment reference typed by the abstract AccessPlan, feature ID 11. It holds any
	 * concrete plan subclass and owns it.
	 */
	public EReference getService_AccessPlan() {
		return (EReference)serviceEClass.getEStructuralFeatures().get(3);
	}

	public EClass getServiceNotification() {
		return serviceNotificationEClass;
	}

	/**
	 * ServiceNotification has no supertype, so period is index 0 and ID 0. It is typed EInt and
	 * reads 0 when unset.
	 */
	public EAttribute getServiceNotification_Period() {
		return (EAttribute)serviceNotificationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Typed EBigInteger, so it reads null when unset, unlike the primitive period.
	 */
	public EAttribute getServiceNotification_EntityCount() {
		return (EAttribute)serviceNotificationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getServiceRequest() {
		return serviceRequestEClass;
	}

	/**
	 * ServiceRequest extends SQLObject, so its features run from ID 8 (productPlatform) to ID 12
	 * (overrideGroups).
	 */
	public EAttribute getServiceRequest_ProductPlatform() {
		return (EAttribute)serviceRequestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getServiceRequest_Type() {
		return (EAttribute)serviceRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Declared with lower bound 1, so a ServiceRequest without a responseURL fails multiplicity
	 * validation, although setters do not block it.
	 */
	public EAttribute getServiceRequest_ResponseURL() {
		return (EAttribute)serviceRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Typed by this package's ServiceLogLevel enum, so its values are that enum's literals.
	 */
	public EAttribute getServiceRequest_LogLevel() {
		return (EAttribute)serviceRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * A non-containment list of OverrideGroupDescriptor, feature ID 12. Requests refer to groups
	 * that are stored elsewhere.
	 */
	public EReference getServiceRequest_OverrideGroups() {
		return (EReference)serviceRequestEClass.getEStructuralFeatures().get(4);
	}

	public EClass getExecutorServiceRequest() {
		return executorServiceRequestEClass;
	}

	/**
	 * ExecutorServiceRequest's own features start at 13, right after ServiceRequest's five
	 * features at IDs 8 to 12.
	 */
	public EAttribute getExecutorServiceRequest_ServiceName() {
		return (EAttribute)executorServiceRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 14, a plain string.
	 */
	public EAttribute getExecutorServiceRequest_ServiceVersion() {
		return (EAttribute)executorServiceRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * A single non-containment ExecutionPlan, feature ID 15. The plan is referenced, not owned, by
	 * the request.
	 */
	public EReference getExecutorServiceRequest_ExecutionPlan() {
		return (EReference)executorServiceRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * A many-valued string attribute, feature ID 16.
	 */
	public EAttribute getExecutorServiceRequest_RequiredLicenses() {
		return (EAttribute)executorServiceRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * A containment reference to ServiceNotification, feature ID 17. Replacing it detaches the
	 * previous notification from this request.
	 */
	public EReference getExecutorServiceRequest_Notification() {
		return (EReference)executorServiceRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Feature ID 18. Its elements are Ecore string-to-string map entries held by containment, so
	 * the list acts as a key/value map owned by the request.
	 */
	public EReference getExecutorServiceRequest_RequiredArtifacts() {
		return (EReference)executorServiceRequestEClass.getEStructuralFeatures().get(5);
	}

	public EClass getDistributedServiceRequest() {
		return distributedServiceRequestEClass;
	}

	/**
	 * DistributedServiceRequest also starts at ID 13. Its six attributes come first (13 to 18) and
	 * then two references (19, 20).
	 */
	public EAttribute getDistributedServiceRequest_Directory() {
		return (EAttribute)distributedServiceRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 14, a string.
	 */
	public EAttribute getDistributedServiceRequest_Server() {
		return (EAttribute)distributedServiceRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * A single string attribute, feature ID 15. Its name matches ServiceAccessPlan.overrides, but
	 * that one is a containment list of OverrideBinding.
	 */
	public EAttribute getDistributedServiceRequest_Overrides() {
		return (EAttribute)distributedServiceRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Typed EBoolean, feature ID 16. It has no default literal, so it reads false when unset.
	 */
	public EAttribute getDistributedServiceRequest_Quiet() {
		return (EAttribute)distributedServiceRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Feature ID 17, EBoolean. Like quiet, it defaults to false.
	 */
	public EAttribute getDistributedServiceRequest_Monitor() {
		return (EAttribute)distributedServiceRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Feature ID 18. It is the only boolean here with default literal "true", so an unset
	 * overwrite reads true.
	 */
	public EAttribute getDistributedServiceRequest_Overwrite() {
		return (EAttribute)distributedServiceRequestEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Local index 6, feature ID 19. It holds, by containment, an AbstractDistributedRequest from
	 * the distributed OIM package.
	 */
	public EReference getDistributedServiceRequest_Request() {
		return (EReference)distributedServiceRequestEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Local index 7, feature ID 20. This is a non-containment list of the distributed package's
	 * Relationship.
	 */
	public EReference getDistributedServiceRequest_Relationships() {
		return (EReference)distributedServiceRequestEClass.getEStructuralFeatures().get(7);
	}

	public EClass getZosServiceRequest() {
		return zosServiceRequestEClass;
	}

	/**
	 * ZosServiceRequest's own features start at 13. hostInformation contains one
	 * ZosHostInformation, which owns all the host settings.
	 */
	public EReference getZosServiceRequest_HostInformation() {
		return (EReference)zosServiceRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Feature ID 14. It contains an AbstractZosRequest from the z/OS package, the same role that
	 * request plays in the distributed subclass.
	 */
	public EReference getZosServiceRequest_Request() {
		return (EReference)zosServiceRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Feature ID 15. This is a non-containment list of the z/OS package's Relationship.
	 */
	public EReference getZosServiceRequest_Relationships() {
		return (EReference)zosServiceRequestEClass.getEStructuralFeatures().get(2);
	}

	public EClass getServiceResponse() {
		return serviceResponseEClass;
	}

	/**
	 * ServiceResponse extends SQLObject, so this first feature is ID 8. Its lower bound of 1 marks
	 * it as required for validation.
	 */
	public EAttribute getServiceResponse_ApplicationProcessID() {
		return (EAttribute)serviceResponseEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 9, typed anyURI.
	 */
	public EAttribute getServiceResponse_RequestURL() {
		return (EAttribute)serviceResponseEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Local index 2, feature ID 10, typed anyURI.
	 */
	public EAttribute getServiceResponse_StatusURL() {
		return (EAttribute)serviceResponseEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Local index 3, feature ID 11, a string.
	 */
	public EAttribute getServiceResponse_JobName() {
		return (EAttribute)serviceResponseEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Typed EInt, feature ID 12, so an unset return code reads 0.
	 */
	public EAttribute getServiceResponse_ReturnCode() {
		return (EAttribute)serviceResponseEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Local index 5, feature ID 13. This is a containment list of ServiceOperationStatus, one
	 * entry per reported operation.
	 */
	public EReference getServiceResponse_OperationsStatus() {
		return (EReference)serviceResponseEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Local index 6, feature ID 14. It contains a single ServiceStatus.
	 */
	public EReference getServiceResponse_ServiceStatus() {
		return (EReference)serviceResponseEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * An anyURI attribute at local index 7 and feature ID 15, placed between two references.
	 * Attributes and references share one numbering and one list.
	 */
	public EAttribute getServiceResponse_Service() {
		return (EAttribute)serviceResponseEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Local index 8, feature ID 16. It contains the root of the ServiceRecordCounts to
	 * OperationRecordCounts to EntityRecordCounts to PolicyCounts tree.
	 */
	public EReference getServiceResponse_ServiceCounts() {
		return (EReference)serviceResponseEClass.getEStructuralFeatures().get(8);
	}

	public EClass getServiceOperation() {
		return serviceOperationEClass;
	}

	/**
	 * ServiceOperation extends SQLObject, so type is ID 8. Its lower bound of 1 makes it required.
	 */
	public EAttribute getServiceOperation_Type() {
		return (EAttribute)serviceOperationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 9, required.
	 */
	public EAttribute getServiceOperation_RuntimeName() {
		return (EAttribute)serviceOperationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Local index 2, feature ID 10, required.
	 */
	public EAttribute getServiceOperation_RuntimeGroup() {
		return (EAttribute)serviceOperationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Feature ID 11. The bounds 1 to unbounded mean validation expects at least one DataStore. The
	 * list is non-containment, so those stores live elsewhere.
	 */
	public EReference getServiceOperation_Datastores() {
		return (EReference)serviceOperationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Local index 4, feature ID 12. It contains one ServiceOperationContext.
	 */
	public EReference getServiceOperation_Context() {
		return (EReference)serviceOperationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Local index 5, feature ID 13. It refers, without containment, to the ExecutorServiceRequest
	 * the operation belongs to.
	 */
	public EReference getServiceOperation_Request() {
		return (EReference)serviceOperationEClass.getEStructuralFeatures().get(5);
	}

	public EClass getServiceOperationContext() {
		return serviceOperationContextEClass;
	}

	/**
	 * ServiceOperationContext extends SQLObject, so sourceDAM is ID 8. It is a required,
	 * non-containment SQLObject.
	 */
	public EReference getServiceOperationContext_SourceDAM() {
		return (EReference)serviceOperationContextEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 9. This is a non-containment list of SQL schema Database objects.
	 */
	public EReference getServiceOperationContext_Databases() {
		return (EReference)serviceOperationContextEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Local index 2, feature ID 10. It contains one TransformationContext.
	 */
	public EReference getServiceOperationContext_ImplicitTransformContext() {
		return (EReference)serviceOperationContextEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Local index 3, feature ID 11. It is required and non-containment, like sourceDAM.
	 */
	public EReference getServiceOperationContext_SinkDAM() {
		return (EReference)serviceOperationContextEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTransactionalOperation() {
		return transactionalOperationEClass;
	}

	/**
	 * IDs 0 and 1 count within TransactionalOperation alone. In SelectInsertOperation and
	 * SelectTransformOperation, which list it after other supertypes, these features come later in
	 * the full feature list.
	 */
	public EAttribute getTransactionalOperation_RecordCommitFrequency() {
		return (EAttribute)transactionalOperationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, typed as an XML integer, so the value is a BigInteger and null when unset.
	 */
	public EAttribute getTransactionalOperation_ConstraintErrorLimit() {
		return (EAttribute)transactionalOperationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTransformationContext() {
		return transformationContextEClass;
	}

	/**
	 * TransformationContext extends SQLObject, so this only feature is ID 8. It is typed
	 * base64Binary, a byte array.
	 */
	public EAttribute getTransformationContext_SrcToDestMap() {
		return (EAttribute)transformationContextEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * UpdateOperation extends InsertOperation and adds nothing, so it has lockTables but none of
	 * the select or transactional attributes.
	 */
	public EClass getUpdateOperation() {
		return updateOperationEClass;
	}

	public EClass getUserCredentials() {
		return userCredentialsEClass;
	}

	/**
	 * UserCredentials has no supertype, so username is index 0 and ID 0. It is typed base64Binary
	 * and has lower bound 1.
	 */
	public EAttribute getUserCredentials_Username() {
		return (EAttribute)userCredentialsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 and ID 1, typed base64Binary and required, like username.
	 */
	public EAttribute getUserCredentials_Password() {
		return (EAttribute)userCredentialsEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDataStore() {
		return dataStoreEClass;
	}

	/**
	 * DataStore has no supertype, so name is ID 0. It is required and has a non-null default
	 * literal, which it reads back while unset.
	 */
	public EAttribute getDataStore_Name() {
		return (EAttribute)dataStoreEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Typed EString, not the DataStoreType enum, so any string is accepted here.
	 */
	public EAttribute getDataStore_Type() {
		return (EAttribute)dataStoreEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 and ID 2, an optional string.
	 */
	public EAttribute getDataStore_Description() {
		return (EAttribute)dataStoreEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 and ID 3. It contains one UserCredentials, so each DataStore owns its own
	 * credentials object.
	 */
	public EReference getDataStore_User() {
		return (EReference)dataStoreEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 and ID 4. It contains string-to-string map entries, which gives a key/value property
	 * map.
	 */
	public EReference getDataStore_Properties() {
		return (EReference)dataStoreEClass.getEStructuralFeatures().get(4);
	}

	public EClass getAttributeExtension() {
		return attributeExtensionEClass;
	}

	/**
	 * AttributeExtension has SQLObject and ObjectExtension as supertypes, so identity is ID 9. It
	 * is typed EBooleanObject, so it can be true, false or null.
	 */
	public EAttribute getAttributeExtension_Identity() {
		return (EAttribute)attributeExtensionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 10. It contains one SQLDataType from the datatypes package.
	 */
	public EReference getAttributeExtension_SqlDataType() {
		return (EReference)attributeExtensionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Local index 2, feature ID 11, typed EBooleanObject like identity.
	 */
	public EAttribute getAttributeExtension_Overridable() {
		return (EAttribute)attributeExtensionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getJobReference() {
		return jobReferenceEClass;
	}

	/**
	 * JobReference has no supertype, so name is ID 0. Its lower bound of 1 makes it required.
	 */
	public EAttribute getJobReference_Name() {
		return (EAttribute)jobReferenceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 and ID 1, an optional string.
	 */
	public EAttribute getJobReference_JobId() {
		return (EAttribute)jobReferenceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Typed dateTime, unlike Job.createTime, which is an ELong.
	 */
	public EAttribute getJobReference_CreateTime() {
		return (EAttribute)jobReferenceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 and ID 3, typed dateTime.
	 */
	public EAttribute getJobReference_StartTime() {
		return (EAttribute)jobReferenceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 and ID 4, typed dateTime.
	 */
	public EAttribute getJobReference_EndTime() {
		return (EAttribute)jobReferenceEClass.getEStructuralFeatures().get(4);
	}

	public EClass getJobRequest() {
		return jobRequestEClass;
	}

	/**
	 * JobRequest has no supertype, so user is ID 0. It refers to UserCredentials without
	 * containment, while DataStore.user contains its credentials.
	 */
	public EReference getJobRequest_User() {
		return (EReference)jobRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Typed by the JobRequestType enum, feature ID 1.
	 */
	public EAttribute getJobRequest_Type() {
		return (EAttribute)jobRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 and ID 2, a plain string.
	 */
	public EAttribute getJobRequest_Service() {
		return (EAttribute)jobRequestEClass.getEStructuralFeatures().get(2);
	}

	public EClass getJobResponse() {
		return jobResponseEClass;
	}

	/**
	 * JobResponse's two features are both non-containment, so the JobReference and JobStatus must
	 * be held elsewhere.
	 */
	public EReference getJobResponse_Job() {
		return (EReference)jobResponseEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 and ID 1, a non-containment JobStatus.
	 */
	public EReference getJobResponse_Status() {
		return (EReference)jobResponseEClass.getEStructuralFeatures().get(1);
	}

	public EClass getJobStatus() {
		return jobStatusEClass;
	}

	/**
	 * Typed by the JobStatusType enum, feature ID 0.
	 */
	public EAttribute getJobStatus_Status() {
		return (EAttribute)jobStatusEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Typed by the JobStateType enum, feature ID 1.
	 */
	public EAttribute getJobStatus_State() {
		return (EAttribute)jobStatusEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * A non-containment ExecutorServiceRequest, feature ID 2.
	 */
	public EReference getJobStatus_ServiceRequest() {
		return (EReference)jobStatusEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * A non-containment ServiceResponse, feature ID 3.
	 */
	public EReference getJobStatus_ServiceResponse() {
		return (EReference)jobStatusEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 and ID 4, a string. This is the last JobStatus feature.
	 */
	public EAttribute getJobStatus_ExecutorProcessId() {
		return (EAttribute)jobStatusEClass.getEStructuralFeatures().get(4);
	}

	public EClass getJob() {
		return jobEClass;
	}

	/**
	 * Job has no supertype, so state is ID 0. Here it is a required EString, while JobStatus.state
	 * uses the JobStateType enum.
	 */
	public EAttribute getJob_State() {
		return (EAttribute)jobEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 and ID 1, an optional string.
	 */
	public EAttribute getJob_JobId() {
		return (EAttribute)jobEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Typed ELong, so it reads 0 when unset. JobReference keeps the same-named times as dateTime.
	 */
	public EAttribute getJob_CreateTime() {
		return (EAttribute)jobEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 and ID 3, ELong.
	 */
	public EAttribute getJob_StartTime() {
		return (EAttribute)jobEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 and ID 4, ELong.
	 */
	public EAttribute getJob_EndTime() {
		return (EAttribute)jobEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5 and ID 5, a non-containment ExecutorServiceRequest.
	 */
	public EReference getJob_ServiceRequest() {
		return (EReference)jobEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6 and ID 6, a non-containment ServiceResponse.
	 */
	public EReference getJob_ServiceResponse() {
		return (EReference)jobEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7 and ID 7. It is an attribute that comes after two references, so the casts
	 * alternate.
	 */
	public EAttribute getJob_ProcessId() {
		return (EAttribute)jobEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8 and ID 8, typed base64Binary, so the log travels as bytes.
	 */
	public EAttribute getJob_LogData() {
		return (EAttribute)jobEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9 and ID 9. This is a non-containment list of StackTrace.
	 */
	public EReference getJob_StackTraces() {
		return (EReference)jobEClass.getEStructuralFeatures().get(9);
	}

	public EClass getStackTrace() {
		return stackTraceEClass;
	}

	/**
	 * StackTrace has no supertype. name is ID 0 and data is ID 1.
	 */
	public EAttribute getStackTrace_Name() {
		return (EAttribute)stackTraceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Typed base64Binary, a byte array.
	 */
	public EAttribute getStackTrace_Data() {
		return (EAttribute)stackTraceEClass.getEStructuralFeatures().get(1);
	}

	public EClass getJobSet() {
		return jobSetEClass;
	}

	/**
	 * JobSet's only feature is a non-containment list of Job, so the jobs must be contained or
	 * stored elsewhere to be saved with it.
	 */
	public EReference getJobSet_Jobs() {
		return (EReference)jobSetEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPurgeResult() {
		return purgeResultEClass;
	}

	/**
	 * PurgeResult has no supertype, so jobId is ID 0.
	 */
	public EAttribute getPurgeResult_JobId() {
		return (EAttribute)purgeResultEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Typed by the SuccessFailureStatus enum, feature ID 1.
	 */
	public EAttribute getPurgeResult_Result() {
		return (EAttribute)purgeResultEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 and ID 2, a string.
	 */
	public EAttribute getPurgeResult_Message() {
		return (EAttribute)purgeResultEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPurgeResults() {
		return purgeResultsEClass;
	}

	/**
	 * A non-containment list of PurgeResult, feature ID 0.
	 */
	public EReference getPurgeResults_Results() {
		return (EReference)purgeResultsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRecordCounts() {
		return recordCountsEClass;
	}

	/**
	 * RecordCounts has no supertype, so its six features keep local index equal to ID: readCount
	 * 0, then up to success at 5.
	 */
	public EAttribute getRecordCounts_ReadCount() {
		return (EAttribute)recordCountsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 and ID 1, ELong.
	 */
	public EAttribute getRecordCounts_WriteSuccessCount() {
		return (EAttribute)recordCountsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 and ID 2, ELong.
	 */
	public EAttribute getRecordCounts_WriteErrorCount() {
		return (EAttribute)recordCountsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 and ID 3, ELong.
	 */
	public EAttribute getRecordCounts_StartTime() {
		return (EAttribute)recordCountsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 and ID 4, ELong.
	 */
	public EAttribute getRecordCounts_EndTime() {
		return (EAttribute)recordCountsEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5 and ID 5, a primitive EBoolean that reads false while unset.
	 */
	public EAttribute getRecordCounts_Success() {
		return (EAttribute)recordCountsEClass.getEStructuralFeatures().get(5);
	}

	public EClass getPolicyCounts() {
		return policyCountsEClass;
	}

	/**
	 * PolicyCounts has no supertype. policyName is ID 0, followed by two ELong counts.
	 */
	public EAttribute getPolicyCounts_PolicyName() {
		return (EAttribute)policyCountsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 and ID 1, ELong.
	 */
	public EAttribute getPolicyCounts_ApplySuccessCount() {
		return (EAttribute)policyCountsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 and ID 2, ELong.
	 */
	public EAttribute getPolicyCounts_ApplyErrorCount() {
		return (EAttribute)policyCountsEClass.getEStructuralFeatures().get(2);
	}

	public EClass getEntityRecordCounts() {
		return entityRecordCountsEClass;
	}

	/**
	 * EntityRecordCounts extends RecordCounts, so its first own feature is ID 6, after the six
	 * inherited counts.
	 */
	public EAttribute getEntityRecordCounts_SourceEntityName() {
		return (EAttribute)entityRecordCountsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 7, a string.
	 */
	public EAttribute getEntityRecordCounts_TargetEntityName() {
		return (EAttribute)entityRecordCountsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Local index 2, feature ID 8. This is a containment list of PolicyCounts.
	 */
	public EReference getEntityRecordCounts_PolicyCounts() {
		return (EReference)entityRecordCountsEClass.getEStructuralFeatures().get(2);
	}

	public EClass getServiceRecordCounts() {
		return serviceRecordCountsEClass;
	}

	/**
	 * ServiceRecordCounts adds one containment list at ID 6, holding one entry per operation.
	 */
	public EReference getServiceRecordCounts_OperationCounts() {
		return (EReference)serviceRecordCountsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOperationRecordCounts() {
		return operationRecordCountsEClass;
	}

	/**
	 * OperationRecordCounts extends RecordCounts, so operationName is ID 6.
	 */
	public EAttribute getOperationRecordCounts_OperationName() {
		return (EAttribute)operationRecordCountsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 7. It contains EntityRecordCounts, the next level of the counts
	 * tree.
	 */
	public EReference getOperationRecordCounts_EntityCounts() {
		return (EReference)operationRecordCountsEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOverrideDescriptor() {
		return overrideDescriptorEClass;
	}

	/**
	 * OverrideDescriptor has SQLObject and ObjectExtension as supertypes, so id is ID 9. It is a
	 * plain string and not an identifier attribute.
	 */
	public EAttribute getOverrideDescriptor_Id() {
		return (EAttribute)overrideDescriptorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 10, a string.
	 */
	public EAttribute getOverrideDescriptor_Uuid() {
		return (EAttribute)overrideDescriptorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Feature ID 11, with default literal "true", so an unset enabled reads true.
	 */
	public EAttribute getOverrideDescriptor_Enabled() {
		return (EAttribute)overrideDescriptorEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Local index 3, feature ID 12, a string.
	 */
	public EAttribute getOverrideDescriptor_DelegateClassName() {
		return (EAttribute)overrideDescriptorEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Local index 4, feature ID 13. It is an EBoolean with no default, so it reads false.
	 */
	public EAttribute getOverrideDescriptor_UseDelegateValidation() {
		return (EAttribute)overrideDescriptorEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Local index 5, feature ID 14. This is the container end of the pair with
	 * OverrideGroupDescriptor.overrideDescriptors: it names the group that holds this descriptor.
	 */
	public EReference getOverrideDescriptor_Group() {
		return (EReference)overrideDescriptorEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Local index 6, feature ID 15, with default "true". After it the class has 16 features, which
	 * is where the subclasses start.
	 */
	public EAttribute getOverrideDescriptor_Visible() {
		return (EAttribute)overrideDescriptorEClass.getEStructuralFeatures().get(6);
	}

	public EClass getOverrideGroupDescriptor() {
		return overrideGroupDescriptorEClass;
	}

	/**
	 * OverrideGroupDescriptor extends OverrideDescriptor, so this containment list is ID 16.
	 * Adding a descriptor here also sets that descriptor's group.
	 */
	public EReference getOverrideGroupDescriptor_OverrideDescriptors() {
		return (EReference)overrideGroupDescriptorEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOverrideAttributeDescriptor() {
		return overrideAttributeDescriptorEClass;
	}

	/**
	 * OverrideAttributeDescriptor is a sibling of the group class, so its eleven attributes run
	 * from ID 16 to 26. extendedDescription shares ID 16 with overrideDescriptors.
	 */
	public EAttribute getOverrideAttributeDescriptor_ExtendedDescription() {
		return (EAttribute)overrideAttributeDescriptorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 17, a string.
	 */
	public EAttribute getOverrideAttributeDescriptor_Type() {
		return (EAttribute)overrideAttributeDescriptorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Local index 2, feature ID 18, a string.
	 */
	public EAttribute getOverrideAttributeDescriptor_Path() {
		return (EAttribute)overrideAttributeDescriptorEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Typed by the RenderingHint enum, feature ID 19.
	 */
	public EAttribute getOverrideAttributeDescriptor_RenderingHint() {
		return (EAttribute)overrideAttributeDescriptorEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Local index 4, feature ID 20, EBoolean.
	 */
	public EAttribute getOverrideAttributeDescriptor_ReadOnly() {
		return (EAttribute)overrideAttributeDescriptorEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Typed EInt, so an unset minLength reads 0 and cannot be told apart from an explicit 0.
	 */
	public EAttribute getOverrideAttributeDescriptor_MinLength() {
		return (EAttribute)overrideAttributeDescriptorEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Local index 6, feature ID 22, EInt.
	 */
	public EAttribute getOverrideAttributeDescriptor_MaxLength() {
		return (EAttribute)overrideAttributeDescriptorEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Typed EString, not numeric, so range bounds are kept as text.
	 */
	public EAttribute getOverrideAttributeDescriptor_MinValue() {
		return (EAttribute)overrideAttributeDescriptorEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Local index 8, feature ID 24, EString.
	 */
	public EAttribute getOverrideAttributeDescriptor_MaxValue() {
		return (EAttribute)overrideAttributeDescriptorEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Local index 9, feature ID 25, a string.
	 */
	public EAttribute getOverrideAttributeDescriptor_RegexPattern() {
		return (EAttribute)overrideAttributeDescriptorEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Local index 10, feature ID 26. This is a many-valued, unique string list.
	 */
	public EAttribute getOverrideAttributeDescriptor_Choices() {
		return (EAttribute)overrideAttributeDescriptorEClass.getEStructuralFeatures().get(10);
	}

	public EClass getOverrideValue() {
		return overrideValueEClass;
	}

	/**
	 * OverrideValue has no supertype. uuid, value and type are IDs 0 to 2.
	 */
	public EAttribute getOverrideValue_Uuid() {
		return (EAttribute)overrideValueEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 and ID 1, a string.
	 */
	public EAttribute getOverrideValue_Value() {
		return (EAttribute)overrideValueEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 and ID 2, a string.
	 */
	public EAttribute getOverrideValue_Type() {
		return (EAttribute)overrideValueEClass.getEStructuralFeatures().get(2);
	}

	public EClass getZosHostInformation() {
		return zosHostInformationEClass;
	}

	/**
	 * ZosHostInformation extends SQLObject, so hostName is ID 8. Each getter in this group reads
	 * local index ID minus 8.
	 */
	public EAttribute getZosHostInformation_HostName() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Local index 1, feature ID 9.
	 */
	public EAttribute getZosHostInformation_UserName() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Local index 2, feature ID 10, typed EString.
	 */
	public EAttribute getZosHostInformation_Password() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Local index 3, feature ID 11.
	 */
	public EAttribute getZosHostInformation_JobName() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Local index 4, feature ID 12.
	 */
	public EAttribute getZosHostInformation_AccountingInformation() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Local index 5, feature ID 13.
	 */
	public EAttribute getZosHostInformation_ProgrammersName() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Typed EChar, a primitive char, feature ID 14.
	 */
	public EAttribute getZosHostInformation_JobClass() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Typed EChar, feature ID 15.
	 */
	public EAttribute getZosHostInformation_MessageClass() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Local index 8, feature ID 16.
	 */
	public EAttribute getZosHostInformation_Program() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Typed EInt, feature ID 17.
	 */
	public EAttribute getZosHostInformation_Statements() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Typed EInt, feature ID 18.
	 */
	public EAttribute getZosHostInformation_Messages() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Local index 11, feature ID 19.
	 */
	public EAttribute getZosHostInformation_Notify() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Local index 12, feature ID 20.
	 */
	public EAttribute getZosHostInformation_SiteOptionsLibrary() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Local index 13, feature ID 21. It pairs with the useDataset flag that follows.
	 */
	public EAttribute getZosHostInformation_DatasetName() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Local index 14, feature ID 22, EBoolean.
	 */
	public EAttribute getZosHostInformation_UseDataset() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Local index 15, feature ID 23.
	 */
	public EAttribute getZosHostInformation_RequestDatasetName() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Local index 16, feature ID 24, EBoolean.
	 */
	public EAttribute getZosHostInformation_UseRequestDataset() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Local index 17, feature ID 25.
	 */
	public EAttribute getZosHostInformation_OutputDatasetName() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Local index 18, feature ID 26, EBoolean.
	 */
	public EAttribute getZosHostInformation_UseOutputDataset() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Local index 19, feature ID 27.
	 */
	public EAttribute getZosHostInformation_CharacterSetName() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Local index 20, feature ID 28.
	 */
	public EAttribute getZosHostInformation_SubSystem() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Local index 21, feature ID 29.
	 */
	public EAttribute getZosHostInformation_PlanName() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Local index 22, feature ID 30.
	 */
	public EAttribute getZosHostInformation_SqlId() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * Local index 23, feature ID 31. This is the last of the 24 calls in createPackageContents, so
	 * it breaks if any of those calls is removed.
	 */
	public EAttribute getZosHostInformation_StepLibraries() {
		return (EAttribute)zosHostInformationEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * The enum getters return EEnums that exist after createPackageContents but only gain literals
	 * in initializePackageContents, so they have none in between.
	 */
	public EEnum getExecutionPlanType() {
		return executionPlanTypeEEnum;
	}

	/**
	 * Used as the type of ServiceRequest.logLevel.
	 */
	public EEnum getServiceLogLevel() {
		return serviceLogLevelEEnum;
	}

	public EEnum getServiceOperationScope() {
		return serviceOperationScopeEEnum;
	}

	public EEnum getDataStoreType() {
		return dataStoreTypeEEnum;
	}

	public EEnum getUpdatePolicyType() {
		return updatePolicyTypeEEnum;
	}

	public EEnum getArtifactType() {
		return artifactTypeEEnum;
	}

	/**
	 * Used as the type of JobRequest.type.
	 */
	public EEnum getJobRequestType() {
		return jobRequestTypeEEnum;
	}

	/**
	 * Used as the type of JobStatus.state.
	 */
	public EEnum getJobStateType() {
		return jobStateTypeEEnum;
	}

	/**
	 * Used as the type of JobStatus.status.
	 */
	public EEnum getJobStatusType() {
		return jobStatusTypeEEnum;
	}

	/**
	 * Used as the type of PurgeResult.result.
	 */
	public EEnum getSuccessFailureStatus() {
		return successFailureStatusEEnum;
	}

	/**
	 * Used as the type of OverrideAttributeDescriptor.renderingHint.
	 */
	public EEnum getRenderingHint() {
		return renderingHintEEnum;
	}

	/**
	 * Casts the factory the superclass holds, which the constructor set to SvcFactory.eINSTANCE.
	 */
	public SvcFactory getSvcFactory() {
		return (SvcFactory)getEFactoryInstance();
	}

	/**
	 * Whether the package contents have already been created.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// A second call returns here at once, so classifiers and features are never added twice to
		// the package or to their classes.
		if (isCreated) {
			return;
		}
		// The flag is set before anything is created. If a create call throws part way through,
		// later calls still return early and leave the package half built.
		isCreated = true;

		// Create classes and their features
		baseStatusEClass = createEClass(0);
		// createEClass(n) adds a class with classifier ID n to this package, and
		// createEReference/createEAttribute append a feature with the given feature ID to the
		// owner's own list, in call order. That order is what each getter's get(i) reads. IDs
		// start at 2 here because ENamedElement, added as supertype later, holds 0 and 1.
		createEReference(baseStatusEClass, 2);
		createEReference(baseStatusEClass, 3);

		// No features follow, but the class still takes classifier ID 1. Removing it would shift
		// every later class's ID.
		baseStatusTypeEClass = createEClass(1);

		successEClass = createEClass(2);
		// Success and Failure number from 0 because BaseStatusType adds no features.
		createEAttribute(successEClass, 0);

		failureEClass = createEClass(3);
		createEAttribute(failureEClass, 0);

		serviceStatusEClass = createEClass(4);
		// ID 4 follows BaseStatus's IDs 0 to 3.
		createEReference(serviceStatusEClass, 4);

		serviceOperationStatusEClass = createEClass(5);
		createEReference(serviceOperationStatusEClass, 4);

		entityStatusEClass = createEClass(6);

		baseStatisticsEClass = createEClass(7);
		// BaseStatistics has no supertype, so its attributes are IDs 0 to 2.
		createEAttribute(baseStatisticsEClass, 0);
		createEAttribute(baseStatisticsEClass, 1);
		createEAttribute(baseStatisticsEClass, 2);

		entityStatisticsEClass = createEClass(8);
		// EntityStatistics and PolicyStatistics both continue at 3 from the same base.
		createEReference(entityStatisticsEClass, 3);

		policyStatisticsEClass = createEClass(9);
		createEAttribute(policyStatisticsEClass, 3);
		createEAttribute(policyStatisticsEClass, 4);

		dataAccessPlanEClass = createEClass(10);
		// ID 9 follows the nine features that AccessPlan's two SQL supertypes bring.
		createEReference(dataAccessPlanEClass, 9);

		// AccessPlan has no features and takes classifier ID 11.
		accessPlanEClass = createEClass(11);

		interoperabilityAccessPlanEClass = createEClass(12);
		// Also starts at 9, because AccessPlan is its direct supertype.
		createEAttribute(interoperabilityAccessPlanEClass, 9);
		createEAttribute(interoperabilityAccessPlanEClass, 10);

		serviceAccessPlanEClass = createEClass(13);
		// References and attributes interleave here (reference, attribute, reference, reference).
		// getServiceAccessPlan_ReferencedModelPaths casts index 1 to EAttribute to match.
		createEReference(serviceAccessPlanEClass, 10);
		createEAttribute(serviceAccessPlanEClass, 11);
		createEReference(serviceAccessPlanEClass, 12);
		createEReference(serviceAccessPlanEClass, 13);

		executionPlanEClass = createEClass(14);
		// ID 14 follows ServiceAccessPlan's last feature, 13.
		createEAttribute(executionPlanEClass, 14);
		createEReference(executionPlanEClass, 15);

		insertOperationEClass = createEClass(15);
		// ID 14 follows ServiceOperation's IDs 8 to 13.
		createEAttribute(insertOperationEClass, 14);

		// No features of its own; everything comes from its three supertypes.
		selectInsertOperationEClass = createEClass(16);

		transactionalOperationStatusEClass = createEClass(17);
		// IDs 5 to 7 follow BaseStatus's four features and entityStatus.
		createEAttribute(transactionalOperationStatusEClass, 5);
		createEAttribute(transactionalOperationStatusEClass, 6);
		createEAttribute(transactionalOperationStatusEClass, 7);

		selectOperationEClass = createEClass(18);
		// Same start as InsertOperation, since both extend ServiceOperation.
		createEAttribute(selectOperationEClass, 14);
		createEAttribute(selectOperationEClass, 15);
		createEAttribute(selectOperationEClass, 16);
		createEAttribute(selectOperationEClass, 17);

		// No features of its own.
		selectTransformOperationEClass = createEClass(19);

		selectUpdateOperationEClass = createEClass(20);

		namedReferenceEClass = createEClass(21);
		// NamedReference starts at 9, like AccessPlan's subclasses, through the same supertype
		// pair.
		createEAttribute(namedReferenceEClass, 9);
		createEAttribute(namedReferenceEClass, 10);

		serviceEClass = createEClass(22);
		// SQLObject alone precedes these, so they start at 8.
		createEAttribute(serviceEClass, 8);
		createEAttribute(serviceEClass, 9);
		createEAttribute(serviceEClass, 10);
		createEReference(serviceEClass, 11);

		serviceNotificationEClass = createEClass(23);
		// No supertype, so IDs 0 and 1.
		createEAttribute(serviceNotificationEClass, 0);
		createEAttribute(serviceNotificationEClass, 1);

		serviceRequestEClass = createEClass(24);
		// Five request features at 8 to 12 are shared by the three subclasses below.
		createEAttribute(serviceRequestEClass, 8);
		createEAttribute(serviceRequestEClass, 9);
		createEAttribute(serviceRequestEClass, 10);
		createEAttribute(serviceRequestEClass, 11);
		createEReference(serviceRequestEClass, 12);

		executorServiceRequestEClass = createEClass(25);
		// Six features at 13 to 18, in the order the getters index.
		createEAttribute(executorServiceRequestEClass, 13);
		createEAttribute(executorServiceRequestEClass, 14);
		createEReference(executorServiceRequestEClass, 15);
		createEAttribute(executorServiceRequestEClass, 16);
		createEReference(executorServiceRequestEClass, 17);
		createEReference(executorServiceRequestEClass, 18);

		distributedServiceRequestEClass = createEClass(26);
		// Eight features at 13 to 20: six attributes, then two references.
		createEAttribute(distributedServiceRequestEClass, 13);
		createEAttribute(distributedServiceRequestEClass, 14);
		createEAttribute(distributedServiceRequestEClass, 15);
		createEAttribute(distributedServiceRequestEClass, 16);
		createEAttribute(distributedServiceRequestEClass, 17);
		createEAttribute(distributedServiceRequestEClass, 18);
		createEReference(distributedServiceRequestEClass, 19);
		createEReference(distributedServiceRequestEClass, 20);

		zosServiceRequestEClass = createEClass(27);
		// Three references at 13 to 15.
		createEReference(zosServiceRequestEClass, 13);
		createEReference(zosServiceRequestEClass, 14);
		createEReference(zosServiceRequestEClass, 15);

		serviceResponseEClass = createEClass(28);
		// Nine features at 8 to 16. The attribute at 15 sits between the references at 14 and 16.
		createEAttribute(serviceResponseEClass, 8);
		createEAttribute(serviceResponseEClass, 9);
		createEAttribute(serviceResponseEClass, 10);
		createEAttribute(serviceResponseEClass, 11);
		createEAttribute(serviceResponseEClass, 12);
		createEReference(serviceResponseEClass, 13);
		createEReference(serviceResponseEClass, 14);
		createEAttribute(serviceResponseEClass, 15);
		createEReference(serviceResponseEClass, 16);

		serviceOperationEClass = createEClass(29);
		// Six features at 8 to 13. InsertOperation and SelectOperation continue from 14.
		createEAttribute(serviceOperationEClass, 8);
		createEAttribute(serviceOperationEClass, 9);
		createEAttribute(serviceOperationEClass, 10);
		createEReference(serviceOperationEClass, 11);
		createEReference(serviceOperationEClass, 12);
		createEReference(serviceOperationEClass, 13);

		serviceOperationContextEClass = createEClass(30);
		// Four references at 8 to 11.
		createEReference(serviceOperationContextEClass, 8);
		createEReference(serviceOperationContextEClass, 9);
		createEReference(serviceOperationContextEClass, 10);
		createEReference(serviceOperationContextEClass, 11);

		transactionalOperationEClass = createEClass(31);
		// IDs 0 and 1, relative to TransactionalOperation alone.
		createEAttribute(transactionalOperationEClass, 0);
		createEAttribute(transactionalOperationEClass, 1);

		transformationContextEClass = createEClass(32);
		// One attribute at 8, after SQLObject's features.
		createEAttribute(transformationContextEClass, 8);

		// No features of its own.
		updateOperationEClass = createEClass(33);

		userCredentialsEClass = createEClass(34);
		// IDs 0 and 1.
		createEAttribute(userCredentialsEClass, 0);
		createEAttribute(userCredentialsEClass, 1);

		dataStoreEClass = createEClass(35);
		// Three attributes, then two references, at IDs 0 to 4.
		createEAttribute(dataStoreEClass, 0);
		createEAttribute(dataStoreEClass, 1);
		createEAttribute(dataStoreEClass, 2);
		createEReference(dataStoreEClass, 3);
		createEReference(dataStoreEClass, 4);

		attributeExtensionEClass = createEClass(36);
		// IDs 9 to 11, with a reference between two attributes.
		createEAttribute(attributeExtensionEClass, 9);
		createEReference(attributeExtensionEClass, 10);
		createEAttribute(attributeExtensionEClass, 11);

		jobReferenceEClass = createEClass(37);
		// Five attributes at IDs 0 to 4.
		createEAttribute(jobReferenceEClass, 0);
		createEAttribute(jobReferenceEClass, 1);
		createEAttribute(jobReferenceEClass, 2);
		createEAttribute(jobReferenceEClass, 3);
		createEAttribute(jobReferenceEClass, 4);

		jobRequestEClass = createEClass(38);
		// A reference first, then two attributes.
		createEReference(jobRequestEClass, 0);
		createEAttribute(jobRequestEClass, 1);
		createEAttribute(jobRequestEClass, 2);

		jobResponseEClass = createEClass(39);
		// Two references at 0 and 1.
		createEReference(jobResponseEClass, 0);
		createEReference(jobResponseEClass, 1);

		jobStatusEClass = createEClass(40);
		// The order is attribute, attribute, reference, reference, attribute, and the getters cast
		// each index to match.
		createEAttribute(jobStatusEClass, 0);
		createEAttribute(jobStatusEClass, 1);
		createEReference(jobStatusEClass, 2);
		createEReference(jobStatusEClass, 3);
		createEAttribute(jobStatusEClass, 4);

		jobEClass = createEClass(41);
		// Ten features at IDs 0 to 9, mixing attributes and references.
		createEAttribute(jobEClass, 0);
		createEAttribute(jobEClass, 1);
		createEAttribute(jobEClass, 2);
		createEAttribute(jobEClass, 3);
		createEAttribute(jobEClass, 4);
		createEReference(jobEClass, 5);
		createEReference(jobEClass, 6);
		createEAttribute(jobEClass, 7);
		createEAttribute(jobEClass, 8);
		createEReference(jobEClass, 9);

		stackTraceEClass = createEClass(42);
		// Two attributes at 0 and 1.
		createEAttribute(stackTraceEClass, 0);
		createEAttribute(stackTraceEClass, 1);

		jobSetEClass = createEClass(43);
		// One reference at 0.
		createEReference(jobSetEClass, 0);

		purgeResultEClass = createEClass(44);
		// Three attributes at 0 to 2.
		createEAttribute(purgeResultEClass, 0);
		createEAttribute(purgeResultEClass, 1);
		createEAttribute(purgeResultEClass, 2);

		purgeResultsEClass = createEClass(45);
		// One reference at 0.
		createEReference(purgeResultsEClass, 0);

		recordCountsEClass = createEClass(46);
		// Six attributes at 0 to 5, inherited by the three counts subclasses.
		createEAttribute(recordCountsEClass, 0);
		createEAttribute(recordCountsEClass, 1);
		createEAttribute(recordCountsEClass, 2);
		createEAttribute(recordCountsEClass, 3);
		createEAttribute(recordCountsEClass, 4);
		createEAttribute(recordCountsEClass, 5);

		policyCountsEClass = createEClass(47);
		// Three attributes at 0 to 2.
		createEAttribute(policyCountsEClass, 0);
		createEAttribute(policyCountsEClass, 1);
		createEAttribute(policyCountsEClass, 2);

		entityRecordCountsEClass = createEClass(48);
		// Starts at 6, after RecordCounts' six attributes.
		createEAttribute(entityRecordCountsEClass, 6);
		createEAttribute(entityRecordCountsEClass, 7);
		createEReference(entityRecordCountsEClass, 8);

		serviceRecordCountsEClass = createEClass(49);
		// One reference at 6.
		createEReference(serviceRecordCountsEClass, 6);

		operationRecordCountsEClass = createEClass(50);
		// IDs 6 and 7.
		createEAttribute(operationRecordCountsEClass, 6);
		createEReference(operationRecordCountsEClass, 7);

		overrideDescriptorEClass = createEClass(51);
		// Seven features at 9 to 15, with the group reference at 14.
		createEAttribute(overrideDescriptorEClass, 9);
		createEAttribute(overrideDescriptorEClass, 10);
		createEAttribute(overrideDescriptorEClass, 11);
		createEAttribute(overrideDescriptorEClass, 12);
		createEAttribute(overrideDescriptorEClass, 13);
		createEReference(overrideDescriptorEClass, 14);
		createEAttribute(overrideDescriptorEClass, 15);

		overrideGroupDescriptorEClass = createEClass(52);
		// Starts at 16, after OverrideDescriptor's 16 features.
		createEReference(overrideGroupDescriptorEClass, 16);

		overrideAttributeDescriptorEClass = createEClass(53);
		// Eleven attributes at 16 to 26.
		createEAttribute(overrideAttributeDescriptorEClass, 16);
		createEAttribute(overrideAttributeDescriptorEClass, 17);
		createEAttribute(overrideAttributeDescriptorEClass, 18);
		createEAttribute(overrideAttributeDescriptorEClass, 19);
		createEAttribute(overrideAttributeDescriptorEClass, 20);
		createEAttribute(overrideAttributeDescriptorEClass, 21);
		createEAttribute(overrideAttributeDescriptorEClass, 22);
		createEAttribute(overrideAttributeDescriptorEClass, 23);
		createEAttribute(overrideAttributeDescriptorEClass, 24);
		createEAttribute(overrideAttributeDescriptorEClass, 25);
		createEAttribute(overrideAttributeDescriptorEClass, 26);

		overrideValueEClass = createEClass(54);
		// Three attributes at 0 to 2.
		createEAttribute(overrideValueEClass, 0);
		createEAttribute(overrideValueEClass, 1);
		createEAttribute(overrideValueEClass, 2);

		zosHostInformationEClass = createEClass(55);
		// Twenty-four attributes at 8 to 31. Each getter reads index ID minus 8.
		createEAttribute(zosHostInformationEClass, 8);
		createEAttribute(zosHostInformationEClass, 9);
		createEAttribute(zosHostInformationEClass, 10);
		createEAttribute(zosHostInformationEClass, 11);
		createEAttribute(zosHostInformationEClass, 12);
		createEAttribute(zosHostInformationEClass, 13);
		createEAttribute(zosHostInformationEClass, 14);
		createEAttribute(zosHostInformationEClass, 15);
		createEAttribute(zosHostInformationEClass, 16);
		createEAttribute(zosHostInformationEClass, 17);
		createEAttribute(zosHostInformationEClass, 18);
		createEAttribute(zosHostInformationEClass, 19);
		createEAttribute(zosHostInformationEClass, 20);
		createEAttribute(zosHostInformationEClass, 21);
		createEAttribute(zosHostInformationEClass, 22);
		createEAttribute(zosHostInformationEClass, 23);
		createEAttribute(zosHostInformationEClass, 24);
		createEAttribute(zosHostInformationEClass, 25);
		createEAttribute(zosHostInformationEClass, 26);
		createEAttribute(zosHostInformationEClass, 27);
		createEAttribute(zosHostInformationEClass, 28);
		createEAttribute(zosHostInformationEClass, 29);
		createEAttribute(zosHostInformationEClass, 30);
		createEAttribute(zosHostInformationEClass, 31);

		// Create enums
		executionPlanTypeEEnum = createEEnum(56);
		// The enums take classifier IDs 56 to 66, so classes and enums share one sequence, 0 to
		// 66, in the order they join the package's classifier list.
		serviceLogLevelEEnum = createEEnum(57);
		serviceOperationScopeEEnum = createEEnum(58);
		dataStoreTypeEEnum = createEEnum(59);
		updatePolicyTypeEEnum = createEEnum(60);
		artifactTypeEEnum = createEEnum(61);
		jobRequestTypeEEnum = createEEnum(62);
		jobStateTypeEEnum = createEEnum(63);
		jobStatusTypeEEnum = createEEnum(64);
		successFailureStatusEEnum = createEEnum(65);
		// ID 66 is the last classifier.
		renderingHintEEnum = createEEnum(66);
	}

	/**
	 * Whether the package contents have already been initialized.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// A repeat call returns at once, so supertypes, literals and the resource are never added
		// twice.
		if (isInitialized) {
			return;
		}
		// The flag is set before any work. A failure part way through leaves the remaining steps
		// undone on later calls.
		isInitialized = true;

		// Initialize package
		setName("svc");
		// Name, prefix and namespace URI are set here, not at construction.
		setNsPrefix("svc");
		// This URI must match the one the constructor registers under and the one init() looks up.
		// If any copy differs, init()'s registry lookups miss this package.
		setNsURI("http://www.ibm.com/nex/ecore/2.2.0/svc");

		// Obtain other dependent packages
		XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2003/XMLType");
		// Each dependency is fetched from the global registry by URI and cast. None is initialized
		// here, so each must already be registered when this runs.
		PolicyPackage thePolicyPackage = (PolicyPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.0/policy");
		// Supplies SQLObject, ObjectExtension and Database, which serve as supertypes and
		// reference types below.
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage) EPackage.Registry.INSTANCE.getEPackage("http:///org/eclipse/datatools/modelbase/sql/schema.ecore");
		// Ecore types come through either this variable or the inherited ecorePackage field; both
		// name Ecore's package.
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		DistributedPackage theDistributedPackage = (DistributedPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed");
		ZosPackage theZosPackage = (ZosPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos");
		// Supplies SQLDataType for AttributeExtension.sqlDataType.
		SQLDataTypesPackage theSQLDataTypesPackage = (SQLDataTypesPackage) EPackage.Registry.INSTANCE.getEPackage("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore");

		// Add supertypes to classes
		baseStatusEClass.getESuperTypes().add(ecorePackage.getENamedElement());
		// Supertypes are added only after every class in this package exists, so a class can point
		// to one created later; for example insertOperation, classifier 15, gets serviceOperation,
		// classifier 29.
		successEClass.getESuperTypes().add(this.getBaseStatusType());
		failureEClass.getESuperTypes().add(this.getBaseStatusType());
		// ServiceStatus, ServiceOperationStatus and EntityStatus each inherit statistics and type
		// from BaseStatus.
		serviceStatusEClass.getESuperTypes().add(this.getBaseStatus());
		serviceOperationStatusEClass.getESuperTypes().add(this.getBaseStatus());
		entityStatusEClass.getESuperTypes().add(this.getBaseStatus());
		entityStatisticsEClass.getESuperTypes().add(this.getBaseStatistics());
		policyStatisticsEClass.getESuperTypes().add(this.getBaseStatistics());
		dataAccessPlanEClass.getESuperTypes().add(this.getAccessPlan());
		// The order of these two adds fixes the order of inherited features. All of AccessPlan's
		// descendants start their own IDs at 9.
		accessPlanEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		accessPlanEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		interoperabilityAccessPlanEClass.getESuperTypes().add(this.getAccessPlan());
		serviceAccessPlanEClass.getESuperTypes().add(this.getDataAccessPlan());
		// Chain of four levels: ExecutionPlan, ServiceAccessPlan, DataAccessPlan, AccessPlan.
		executionPlanEClass.getESuperTypes().add(this.getServiceAccessPlan());
		insertOperationEClass.getESuperTypes().add(this.getServiceOperation());
		// SelectInsertOperation lists three supertypes. Its features combine SelectOperation's
		// attributes, InsertOperation's lockTables and the two TransactionalOperation attributes.
		selectInsertOperationEClass.getESuperTypes().add(this.getSelectOperation());
		selectInsertOperationEClass.getESuperTypes().add(this.getInsertOperation());
		selectInsertOperationEClass.getESuperTypes().add(this.getTransactionalOperation());
		transactionalOperationStatusEClass.getESuperTypes().add(this.getServiceOperationStatus());
		selectOperationEClass.getESuperTypes().add(this.getServiceOperation());
		selectTransformOperationEClass.getESuperTypes().add(this.getSelectOperation());
		selectTransformOperationEClass.getESuperTypes().add(this.getTransactionalOperation());
		// SelectUpdateOperation extends SelectInsertOperation, so it inherits all three of that
		// class's supertypes.
		selectUpdateOperationEClass.getESuperTypes().add(this.getSelectInsertOperation());
		namedReferenceEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		namedReferenceEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		serviceEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		serviceRequestEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		executorServiceRequestEClass.getESuperTypes().add(this.getServiceRequest());
		distributedServiceRequestEClass.getESuperTypes().add(this.getServiceRequest());
		zosServiceRequestEClass.getESuperTypes().add(this.getServiceRequest());
		serviceResponseEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		serviceOperationEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		serviceOperationContextEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		transformationContextEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		// UpdateOperation extends InsertOperation, so it gets lockTables but not the select
		// attributes.
		updateOperationEClass.getESuperTypes().add(this.getInsertOperation());
		attributeExtensionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		attributeExtensionEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		// The three counts classes extend RecordCounts, which is why their own IDs start at 6.
		entityRecordCountsEClass.getESuperTypes().add(this.getRecordCounts());
		serviceRecordCountsEClass.getESuperTypes().add(this.getRecordCounts());
		operationRecordCountsEClass.getESuperTypes().add(this.getRecordCounts());
		overrideDescriptorEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		overrideDescriptorEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		// The group and attribute descriptors extend OverrideDescriptor, which is why both start
		// at 16.
		overrideGroupDescriptorEClass.getESuperTypes().add(this.getOverrideDescriptor());
		overrideAttributeDescriptorEClass.getESuperTypes().add(this.getOverrideDescriptor());
		zosHostInformationEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());

		// Initialize classes and features; add operations and parameters
		initEClass(baseStatusEClass, BaseStatus.class, "BaseStatus", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// initEReference arguments: feature, type, opposite, name, default, lower bound, upper
		// bound, container class, then the transient, volatile, changeable, containment,
		// resolve-proxies, unsettable, unique, derived and ordered flags. An upper bound of -1
		// means unbounded.
		initEReference(getBaseStatus_Statistics(), this.getBaseStatistics(), null, "statistics", null, 0, 1, BaseStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBaseStatus_Type(), this.getBaseStatusType(), null, "type", null, 0, 1, BaseStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// initEClass arguments: class, Java interface, name, then the abstract and interface
		// flags. BaseStatusType is concrete.
		initEClass(baseStatusTypeEClass, BaseStatusType.class, "BaseStatusType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(successEClass, Success.class, "Success", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// initEAttribute arguments: feature, type, name, default literal, lower bound, upper
		// bound, container class, then the transient, volatile, changeable, unsettable, ID,
		// unique, derived and ordered flags.
		initEAttribute(getSuccess_ReportURL(), theXMLTypePackage.getAnyURI(), "reportURL", null, 0, 1, Success.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(failureEClass, Failure.class, "Failure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFailure_TraceURL(), theXMLTypePackage.getAnyURI(), "traceURL", null, 0, 1, Failure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceStatusEClass, ServiceStatus.class, "ServiceStatus", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// This list is non-containment, so the EntityStatus objects it lists must have a container
		// or resource of their own to be saved.
		initEReference(getServiceStatus_EntityStatus(), this.getEntityStatus(), null, "entityStatus", null, 0, -1, ServiceStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceOperationStatusEClass, ServiceOperationStatus.class, "ServiceOperationStatus", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getServiceOperationStatus_EntityStatus(), this.getEntityStatus(), null, "entityStatus", null, 0, -1, ServiceOperationStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(entityStatusEClass, EntityStatus.class, "EntityStatus", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(baseStatisticsEClass, BaseStatistics.class, "BaseStatistics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// These ELong attributes have no default literal, so they read 0 until set.
		initEAttribute(getBaseStatistics_NumberProcessed(), ecorePackage.getELong(), "numberProcessed", null, 0, 1, BaseStatistics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBaseStatistics_StartTime(), ecorePackage.getELong(), "startTime", null, 0, 1, BaseStatistics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBaseStatistics_EndTime(), ecorePackage.getELong(), "endTime", null, 0, 1, BaseStatistics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(entityStatisticsEClass, EntityStatistics.class, "EntityStatistics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEntityStatistics_PolicyStatistics(), this.getPolicyStatistics(), null, "policyStatistics", null, 0, -1, EntityStatistics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(policyStatisticsEClass, PolicyStatistics.class, "PolicyStatistics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPolicyStatistics_BindingName(), ecorePackage.getEString(), "bindingName", null, 0, 1, PolicyStatistics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPolicyStatistics_PolicyId(), ecorePackage.getEString(), "policyId", null, 0, 1, PolicyStatistics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataAccessPlanEClass, DataAccessPlan.class, "DataAccessPlan", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Every containment reference in this method turns proxy resolution off, and every
		// non-containment reference turns it on. This one contains PolicyBinding objects.
		initEReference(getDataAccessPlan_SourcePolicyBindings(), thePolicyPackage.getPolicyBinding(), null, "sourcePolicyBindings", null, 0, -1, DataAccessPlan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// IS_ABSTRACT is true only for AccessPlan, ServiceRequest and TransactionalOperation.
		initEClass(accessPlanEClass, AccessPlan.class, "AccessPlan", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(interoperabilityAccessPlanEClass, InteroperabilityAccessPlan.class, "InteroperabilityAccessPlan", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInteroperabilityAccessPlan_ReferencedModelPath(), theEcorePackage.getEString(), "referencedModelPath", null, 0, 1, InteroperabilityAccessPlan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInteroperabilityAccessPlan_UriFragment(), theEcorePackage.getEString(), "uriFragment", null, 0, 1, InteroperabilityAccessPlan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceAccessPlanEClass, ServiceAccessPlan.class, "ServiceAccessPlan", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// sourceToTargetMap is single and non-containment, while both binding lists of this class
		// are containment.
		initEReference(getServiceAccessPlan_SourceToTargetMap(), thePolicyPackage.getPolicyBinding(), null, "sourceToTargetMap", null, 0, 1, ServiceAccessPlan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceAccessPlan_ReferencedModelPaths(), ecorePackage.getEString(), "referencedModelPaths", null, 0, -1, ServiceAccessPlan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceAccessPlan_Overrides(), thePolicyPackage.getOverrideBinding(), null, "overrides", null, 0, -1, ServiceAccessPlan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceAccessPlan_TargetPolicyBindings(), thePolicyPackage.getPolicyBinding(), null, "targetPolicyBindings", null, 0, -1, ServiceAccessPlan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(executionPlanEClass, ExecutionPlan.class, "ExecutionPlan", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typed EString here, not the ExecutionPlanType enum.
		initEAttribute(getExecutionPlan_ExecutionPlanType(), ecorePackage.getEString(), "executionPlanType", null, 0, 1, ExecutionPlan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getExecutionPlan_ExecutionModels(), theSQLSchemaPackage.getSQLObject(), null, "executionModels", null, 0, -1, ExecutionPlan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(insertOperationEClass, InsertOperation.class, "InsertOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The XMLType boolean is a primitive, so it reads false while unset.
		initEAttribute(getInsertOperation_LockTables(), theXMLTypePackage.getBoolean(), "lockTables", null, 0, 1, InsertOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(selectInsertOperationEClass, SelectInsertOperation.class, "SelectInsertOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(transactionalOperationStatusEClass, TransactionalOperationStatus.class, "TransactionalOperationStatus", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTransactionalOperationStatus_RecordsRead(), ecorePackage.getELong(), "recordsRead", null, 0, 1, TransactionalOperationStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransactionalOperationStatus_RecordsCommitted(), ecorePackage.getELong(), "recordsCommitted", null, 0, 1, TransactionalOperationStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransactionalOperationStatus_DataStoreErrors(), ecorePackage.getELong(), "dataStoreErrors", null, 0, 1, TransactionalOperationStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(selectOperationEClass, SelectOperation.class, "SelectOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The XMLType integer is BigInteger, so this reads null while unset.
		initEAttribute(getSelectOperation_MaxEntityCount(), theXMLTypePackage.getInteger(), "maxEntityCount", null, 0, 1, SelectOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSelectOperation_GroupOnEntity(), ecorePackage.getEString(), "groupOnEntity", null, 0, 1, SelectOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSelectOperation_DistinctGroupCount(), theXMLTypePackage.getInteger(), "distinctGroupCount", null, 0, 1, SelectOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSelectOperation_EntitiesPerGroup(), theXMLTypePackage.getInteger(), "entitiesPerGroup", null, 0, 1, SelectOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(selectTransformOperationEClass, SelectTransformOperation.class, "SelectTransformOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(selectUpdateOperationEClass, SelectUpdateOperation.class, "SelectUpdateOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(namedReferenceEClass, NamedReference.class, "NamedReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamedReference_Type(), ecorePackage.getEString(), "type", null, 0, 1, NamedReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The list is unique. Adding a duplicate returns false, and inserting one at an index
		// throws IllegalArgumentException.
		initEAttribute(getNamedReference_References(), ecorePackage.getEString(), "references", null, 0, -1, NamedReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceEClass, Service.class, "Service", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getService_ProductPlatform(), theEcorePackage.getEString(), "productPlatform", null, 0, 1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getService_Type(), ecorePackage.getEString(), "type", null, 0, 1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getService_TemplateId(), ecorePackage.getEString(), "templateId", null, 0, 1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A containment reference typed by abstract AccessPlan, so it holds a concrete subclass
		// instance and owns it.
		initEReference(getService_AccessPlan(), this.getAccessPlan(), null, "accessPlan", null, 0, 1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceNotificationEClass, ServiceNotification.class, "ServiceNotification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getServiceNotification_Period(), ecorePackage.getEInt(), "period", null, 0, 1, ServiceNotification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EBigInteger has no primitive default, so it reads null while unset.
		initEAttribute(getServiceNotification_EntityCount(), ecorePackage.getEBigInteger(), "entityCount", null, 0, 1, ServiceNotification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceRequestEClass, ServiceRequest.class, "ServiceRequest", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getServiceRequest_ProductPlatform(), theEcorePackage.getEString(), "productPlatform", null, 0, 1, ServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceRequest_Type(), theEcorePackage.getEString(), "type", null, 0, 1, ServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1 marks responseURL as required. Multiplicity validation reports it if
		// missing.
		initEAttribute(getServiceRequest_ResponseURL(), theXMLTypePackage.getAnyURI(), "responseURL", null, 1, 1, ServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The enum object already exists from createPackageContents, so it can serve as a type
		// before its literals are added at the end of this method.
		initEAttribute(getServiceRequest_LogLevel(), this.getServiceLogLevel(), "logLevel", null, 0, 1, ServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceRequest_OverrideGroups(), this.getOverrideGroupDescriptor(), null, "overrideGroups", null, 0, -1, ServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(executorServiceRequestEClass, ExecutorServiceRequest.class, "ExecutorServiceRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExecutorServiceRequest_ServiceName(), ecorePackage.getEString(), "serviceName", null, 0, 1, ExecutorServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExecutorServiceRequest_ServiceVersion(), ecorePackage.getEString(), "serviceVersion", null, 0, 1, ExecutorServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getExecutorServiceRequest_ExecutionPlan(), this.getExecutionPlan(), null, "executionPlan", null, 0, 1, ExecutorServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExecutorServiceRequest_RequiredLicenses(), theEcorePackage.getEString(), "requiredLicenses", null, 0, -1, ExecutorServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getExecutorServiceRequest_Notification(), this.getServiceNotification(), null, "notification", null, 0, 1, ExecutorServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment of Ecore string-to-string entries, giving requiredArtifacts map behaviour.
		initEReference(getExecutorServiceRequest_RequiredArtifacts(), theEcorePackage.getEStringToStringMapEntry(), null, "requiredArtifacts", null, 0, -1, ExecutorServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(distributedServiceRequestEClass, DistributedServiceRequest.class, "DistributedServiceRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDistributedServiceRequest_Directory(), theEcorePackage.getEString(), "directory", null, 0, 1, DistributedServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDistributedServiceRequest_Server(), theEcorePackage.getEString(), "server", null, 0, 1, DistributedServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDistributedServiceRequest_Overrides(), theEcorePackage.getEString(), "overrides", null, 0, 1, DistributedServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDistributedServiceRequest_Quiet(), theEcorePackage.getEBoolean(), "quiet", null, 0, 1, DistributedServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDistributedServiceRequest_Monitor(), theEcorePackage.getEBoolean(), "monitor", null, 0, 1, DistributedServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default literal "true": an unset overwrite reads true, while quiet and monitor read
		// false.
		initEAttribute(getDistributedServiceRequest_Overwrite(), theEcorePackage.getEBoolean(), "overwrite", "true", 0, 1, DistributedServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment of the distributed package's AbstractDistributedRequest.
		initEReference(getDistributedServiceRequest_Request(), theDistributedPackage.getAbstractDistributedRequest(), null, "request", null, 0, 1, DistributedServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDistributedServiceRequest_Relationships(), theDistributedPackage.getRelationship(), null, "relationships", null, 0, -1, DistributedServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zosServiceRequestEClass, ZosServiceRequest.class, "ZosServiceRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getZosServiceRequest_HostInformation(), this.getZosHostInformation(), null, "hostInformation", null, 0, 1, ZosServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZosServiceRequest_Request(), theZosPackage.getAbstractZosRequest(), null, "request", null, 0, 1, ZosServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getZosServiceRequest_Relationships(), theZosPackage.getRelationship(), null, "relationships", null, 0, -1, ZosServiceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceResponseEClass, ServiceResponse.class, "ServiceResponse", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// applicationProcessID is required, with lower bound 1.
		initEAttribute(getServiceResponse_ApplicationProcessID(), ecorePackage.getEString(), "applicationProcessID", null, 1, 1, ServiceResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceResponse_RequestURL(), theXMLTypePackage.getAnyURI(), "requestURL", null, 0, 1, ServiceResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceResponse_StatusURL(), theXMLTypePackage.getAnyURI(), "statusURL", null, 0, 1, ServiceResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceResponse_JobName(), theEcorePackage.getEString(), "jobName", null, 0, 1, ServiceResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceResponse_ReturnCode(), theEcorePackage.getEInt(), "returnCode", null, 0, 1, ServiceResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment, so each response owns its operation status entries.
		initEReference(getServiceResponse_OperationsStatus(), this.getServiceOperationStatus(), null, "operationsStatus", null, 0, -1, ServiceResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceResponse_ServiceStatus(), this.getServiceStatus(), null, "serviceStatus", null, 0, 1, ServiceResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceResponse_Service(), theXMLTypePackage.getAnyURI(), "service", null, 0, 1, ServiceResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceResponse_ServiceCounts(), this.getServiceRecordCounts(), null, "serviceCounts", null, 0, 1, ServiceResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceOperationEClass, ServiceOperation.class, "ServiceOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getServiceOperation_Type(), ecorePackage.getEString(), "type", null, 1, 1, ServiceOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceOperation_RuntimeName(), ecorePackage.getEString(), "runtimeName", null, 1, 1, ServiceOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceOperation_RuntimeGroup(), theEcorePackage.getEString(), "runtimeGroup", null, 1, 1, ServiceOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Bounds 1 to -1: at least one data store is expected, held by reference.
		initEReference(getServiceOperation_Datastores(), this.getDataStore(), null, "datastores", null, 1, -1, ServiceOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceOperation_Context(), this.getServiceOperationContext(), null, "context", null, 0, 1, ServiceOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceOperation_Request(), this.getExecutorServiceRequest(), null, "request", null, 0, 1, ServiceOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceOperationContextEClass, ServiceOperationContext.class, "ServiceOperationContext", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// sourceDAM and sinkDAM are both required and non-containment.
		initEReference(getServiceOperationContext_SourceDAM(), theSQLSchemaPackage.getSQLObject(), null, "sourceDAM", null, 1, 1, ServiceOperationContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceOperationContext_Databases(), theSQLSchemaPackage.getDatabase(), null, "databases", null, 0, -1, ServiceOperationContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceOperationContext_ImplicitTransformContext(), this.getTransformationContext(), null, "implicitTransformContext", null, 0, 1, ServiceOperationContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceOperationContext_SinkDAM(), theSQLSchemaPackage.getSQLObject(), null, "sinkDAM", null, 1, 1, ServiceOperationContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// TransactionalOperation is both abstract and an interface.
		initEClass(transactionalOperationEClass, TransactionalOperation.class, "TransactionalOperation", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTransactionalOperation_RecordCommitFrequency(), theXMLTypePackage.getInteger(), "recordCommitFrequency", null, 0, 1, TransactionalOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransactionalOperation_ConstraintErrorLimit(), theXMLTypePackage.getInteger(), "constraintErrorLimit", null, 0, 1, TransactionalOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(transformationContextEClass, TransformationContext.class, "TransformationContext", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// base64Binary maps to a byte array.
		initEAttribute(getTransformationContext_SrcToDestMap(), theXMLTypePackage.getBase64Binary(), "srcToDestMap", null, 0, 1, TransformationContext.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(updateOperationEClass, UpdateOperation.class, "UpdateOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(userCredentialsEClass, UserCredentials.class, "UserCredentials", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both credential attributes have lower bound 1.
		initEAttribute(getUserCredentials_Username(), theXMLTypePackage.getBase64Binary(), "username", null, 1, 1, UserCredentials.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserCredentials_Password(), theXMLTypePackage.getBase64Binary(), "password", null, 1, 1, UserCredentials.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataStoreEClass, DataStore.class, "DataStore", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A non-null default literal with lower bound 1: an unset name reads this default.
		initEAttribute(getDataStore_Name(), ecorePackage.getEString(), "name", "org.eclipse.datatools.connectivity.db.category", 1, 1, DataStore.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStore_Type(), theEcorePackage.getEString(), "type", null, 0, 1, DataStore.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStore_Description(), ecorePackage.getEString(), "description", null, 0, 1, DataStore.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataStore_User(), this.getUserCredentials(), null, "user", null, 0, 1, DataStore.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataStore_Properties(), theEcorePackage.getEStringToStringMapEntry(), null, "properties", null, 0, -1, DataStore.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attributeExtensionEClass, AttributeExtension.class, "AttributeExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// EBooleanObject allows null as a third state.
		initEAttribute(getAttributeExtension_Identity(), theEcorePackage.getEBooleanObject(), "identity", null, 0, 1, AttributeExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment of one SQLDataType, owned by the extension.
		initEReference(getAttributeExtension_SqlDataType(), theSQLDataTypesPackage.getSQLDataType(), null, "sqlDataType", null, 0, 1, AttributeExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeExtension_Overridable(), theEcorePackage.getEBooleanObject(), "overridable", null, 0, 1, AttributeExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(jobReferenceEClass, JobReference.class, "JobReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name is required, with lower bound 1.
		initEAttribute(getJobReference_Name(), ecorePackage.getEString(), "name", null, 1, 1, JobReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJobReference_JobId(), ecorePackage.getEString(), "jobId", null, 0, 1, JobReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJobReference_CreateTime(), theXMLTypePackage.getDateTime(), "createTime", null, 0, 1, JobReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJobReference_StartTime(), theXMLTypePackage.getDateTime(), "startTime", null, 0, 1, JobReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJobReference_EndTime(), theXMLTypePackage.getDateTime(), "endTime", null, 0, 1, JobReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(jobRequestEClass, JobRequest.class, "JobRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-containment, unlike DataStore.user.
		initEReference(getJobRequest_User(), this.getUserCredentials(), null, "user", null, 0, 1, JobRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJobRequest_Type(), this.getJobRequestType(), "type", null, 0, 1, JobRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJobRequest_Service(), ecorePackage.getEString(), "service", null, 0, 1, JobRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(jobResponseEClass, JobResponse.class, "JobResponse", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getJobResponse_Job(), this.getJobReference(), null, "job", null, 0, 1, JobResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJobResponse_Status(), this.getJobStatus(), null, "status", null, 0, 1, JobResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(jobStatusEClass, JobStatus.class, "JobStatus", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// status and state take two different enum types.
		initEAttribute(getJobStatus_Status(), this.getJobStatusType(), "status", null, 0, 1, JobStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJobStatus_State(), this.getJobStateType(), "state", null, 0, 1, JobStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJobStatus_ServiceRequest(), this.getExecutorServiceRequest(), null, "serviceRequest", null, 0, 1, JobStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJobStatus_ServiceResponse(), this.getServiceResponse(), null, "serviceResponse", null, 0, 1, JobStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJobStatus_ExecutorProcessId(), ecorePackage.getEString(), "executorProcessId", null, 0, 1, JobStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(jobEClass, Job.class, "Job", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// state is a required EString here.
		initEAttribute(getJob_State(), ecorePackage.getEString(), "state", null, 1, 1, Job.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJob_JobId(), ecorePackage.getEString(), "jobId", null, 0, 1, Job.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ELong here, unlike the dateTime times of JobReference.
		initEAttribute(getJob_CreateTime(), ecorePackage.getELong(), "createTime", null, 0, 1, Job.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJob_StartTime(), ecorePackage.getELong(), "startTime", null, 0, 1, Job.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJob_EndTime(), ecorePackage.getELong(), "endTime", null, 0, 1, Job.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJob_ServiceRequest(), this.getExecutorServiceRequest(), null, "serviceRequest", null, 0, 1, Job.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJob_ServiceResponse(), this.getServiceResponse(), null, "serviceResponse", null, 0, 1, Job.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJob_ProcessId(), ecorePackage.getEString(), "processId", null, 0, 1, Job.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJob_LogData(), theXMLTypePackage.getBase64Binary(), "logData", null, 0, 1, Job.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A non-containment list of StackTrace.
		initEReference(getJob_StackTraces(), this.getStackTrace(), null, "stackTraces", null, 0, -1, Job.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stackTraceEClass, StackTrace.class, "StackTrace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStackTrace_Name(), ecorePackage.getEString(), "name", null, 0, 1, StackTrace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStackTrace_Data(), theXMLTypePackage.getBase64Binary(), "data", null, 0, 1, StackTrace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(jobSetEClass, JobSet.class, "JobSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A non-containment list of Job.
		initEReference(getJobSet_Jobs(), this.getJob(), null, "jobs", null, 0, -1, JobSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(purgeResultEClass, PurgeResult.class, "PurgeResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPurgeResult_JobId(), ecorePackage.getEString(), "jobId", null, 0, 1, PurgeResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the SuccessFailureStatus enum.
		initEAttribute(getPurgeResult_Result(), this.getSuccessFailureStatus(), "result", null, 0, 1, PurgeResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPurgeResult_Message(), ecorePackage.getEString(), "message", null, 0, 1, PurgeResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(purgeResultsEClass, PurgeResults.class, "PurgeResults", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A non-containment list of PurgeResult.
		initEReference(getPurgeResults_Results(), this.getPurgeResult(), null, "results", null, 0, -1, PurgeResults.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(recordCountsEClass, RecordCounts.class, "RecordCounts", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRecordCounts_ReadCount(), theEcorePackage.getELong(), "readCount", null, 0, 1, RecordCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRecordCounts_WriteSuccessCount(), theEcorePackage.getELong(), "writeSuccessCount", null, 0, 1, RecordCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRecordCounts_WriteErrorCount(), theEcorePackage.getELong(), "writeErrorCount", null, 0, 1, RecordCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRecordCounts_StartTime(), theEcorePackage.getELong(), "startTime", null, 0, 1, RecordCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRecordCounts_EndTime(), theEcorePackage.getELong(), "endTime", null, 0, 1, RecordCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A primitive boolean that reads false while unset.
		initEAttribute(getRecordCounts_Success(), theEcorePackage.getEBoolean(), "success", null, 0, 1, RecordCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(policyCountsEClass, PolicyCounts.class, "PolicyCounts", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPolicyCounts_PolicyName(), theEcorePackage.getEString(), "policyName", null, 0, 1, PolicyCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPolicyCounts_ApplySuccessCount(), theEcorePackage.getELong(), "applySuccessCount", null, 0, 1, PolicyCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPolicyCounts_ApplyErrorCount(), theEcorePackage.getELong(), "applyErrorCount", null, 0, 1, PolicyCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(entityRecordCountsEClass, EntityRecordCounts.class, "EntityRecordCounts", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEntityRecordCounts_SourceEntityName(), theEcorePackage.getEString(), "sourceEntityName", null, 0, 1, EntityRecordCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntityRecordCounts_TargetEntityName(), theEcorePackage.getEString(), "targetEntityName", null, 0, 1, EntityRecordCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment forms the chain from operation counts to entity counts to policy counts.
		initEReference(getEntityRecordCounts_PolicyCounts(), this.getPolicyCounts(), null, "policyCounts", null, 0, -1, EntityRecordCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceRecordCountsEClass, ServiceRecordCounts.class, "ServiceRecordCounts", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment of OperationRecordCounts, the top of that chain.
		initEReference(getServiceRecordCounts_OperationCounts(), this.getOperationRecordCounts(), null, "operationCounts", null, 0, -1, ServiceRecordCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(operationRecordCountsEClass, OperationRecordCounts.class, "OperationRecordCounts", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOperationRecordCounts_OperationName(), theEcorePackage.getEString(), "operationName", null, 0, 1, OperationRecordCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment of EntityRecordCounts.
		initEReference(getOperationRecordCounts_EntityCounts(), this.getEntityRecordCounts(), null, "entityCounts", null, 0, -1, OperationRecordCounts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(overrideDescriptorEClass, OverrideDescriptor.class, "OverrideDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOverrideDescriptor_Id(), theEcorePackage.getEString(), "id", null, 0, 1, OverrideDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideDescriptor_Uuid(), theEcorePackage.getEString(), "uuid", null, 0, 1, OverrideDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default literal "true" for enabled.
		initEAttribute(getOverrideDescriptor_Enabled(), ecorePackage.getEBoolean(), "enabled", "true", 0, 1, OverrideDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideDescriptor_DelegateClassName(), theEcorePackage.getEString(), "delegateClassName", null, 0, 1, OverrideDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideDescriptor_UseDelegateValidation(), theEcorePackage.getEBoolean(), "useDelegateValidation", null, 0, 1, OverrideDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Its opposite is overrideDescriptors. Setting group on a descriptor adds it to that
		// group's list, and adding it to the list sets group. Both features already exist, so each
		// can name the other.
		initEReference(getOverrideDescriptor_Group(), this.getOverrideGroupDescriptor(), this.getOverrideGroupDescriptor_OverrideDescriptors(), "group", null, 0, 1, OverrideDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideDescriptor_Visible(), theEcorePackage.getEBoolean(), "visible", "true", 0, 1, OverrideDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(overrideGroupDescriptorEClass, OverrideGroupDescriptor.class, "OverrideGroupDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The containment end of the pair. Its opposite is group.
		initEReference(getOverrideGroupDescriptor_OverrideDescriptors(), this.getOverrideDescriptor(), this.getOverrideDescriptor_Group(), "overrideDescriptors", null, 0, -1, OverrideGroupDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(overrideAttributeDescriptorEClass, OverrideAttributeDescriptor.class, "OverrideAttributeDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOverrideAttributeDescriptor_ExtendedDescription(), theEcorePackage.getEString(), "extendedDescription", null, 0, 1, OverrideAttributeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeDescriptor_Type(), theEcorePackage.getEString(), "type", null, 0, 1, OverrideAttributeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeDescriptor_Path(), theEcorePackage.getEString(), "path", null, 0, 1, OverrideAttributeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the RenderingHint enum.
		initEAttribute(getOverrideAttributeDescriptor_RenderingHint(), this.getRenderingHint(), "renderingHint", null, 0, 1, OverrideAttributeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeDescriptor_ReadOnly(), theEcorePackage.getEBoolean(), "readOnly", null, 0, 1, OverrideAttributeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeDescriptor_MinLength(), theEcorePackage.getEInt(), "minLength", null, 0, 1, OverrideAttributeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeDescriptor_MaxLength(), theEcorePackage.getEInt(), "maxLength", null, 0, 1, OverrideAttributeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeDescriptor_MinValue(), theEcorePackage.getEString(), "minValue", null, 0, 1, OverrideAttributeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeDescriptor_MaxValue(), theEcorePackage.getEString(), "maxValue", null, 0, 1, OverrideAttributeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeDescriptor_RegexPattern(), theEcorePackage.getEString(), "regexPattern", null, 0, 1, OverrideAttributeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A many-valued, unique string list.
		initEAttribute(getOverrideAttributeDescriptor_Choices(), theEcorePackage.getEString(), "choices", null, 0, -1, OverrideAttributeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(overrideValueEClass, OverrideValue.class, "OverrideValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOverrideValue_Uuid(), theEcorePackage.getEString(), "uuid", null, 0, 1, OverrideValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideValue_Value(), theEcorePackage.getEString(), "value", null, 0, 1, OverrideValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed via ecorePackage.getEString(), while uuid and value use theEcorePackage; both give
		// Ecore's EString.
		initEAttribute(getOverrideValue_Type(), ecorePackage.getEString(), "type", null, 0, 1, OverrideValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(zosHostInformationEClass, ZosHostInformation.class, "ZosHostInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getZosHostInformation_HostName(), theEcorePackage.getEString(), "hostName", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_UserName(), theEcorePackage.getEString(), "userName", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_Password(), theEcorePackage.getEString(), "password", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_JobName(), theEcorePackage.getEString(), "jobName", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_AccountingInformation(), theEcorePackage.getEString(), "accountingInformation", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_ProgrammersName(), theEcorePackage.getEString(), "programmersName", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EChar is a primitive char.
		initEAttribute(getZosHostInformation_JobClass(), theEcorePackage.getEChar(), "jobClass", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_MessageClass(), theEcorePackage.getEChar(), "messageClass", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_Program(), theEcorePackage.getEString(), "program", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EInt reads 0 while unset.
		initEAttribute(getZosHostInformation_Statements(), theEcorePackage.getEInt(), "statements", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_Messages(), theEcorePackage.getEInt(), "messages", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_Notify(), theEcorePackage.getEString(), "notify", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_SiteOptionsLibrary(), theEcorePackage.getEString(), "siteOptionsLibrary", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_DatasetName(), theEcorePackage.getEString(), "datasetName", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The use flags are primitive booleans that read false while unset.
		initEAttribute(getZosHostInformation_UseDataset(), theEcorePackage.getEBoolean(), "useDataset", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_RequestDatasetName(), theEcorePackage.getEString(), "requestDatasetName", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_UseRequestDataset(), theEcorePackage.getEBoolean(), "useRequestDataset", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_OutputDatasetName(), theEcorePackage.getEString(), "outputDatasetName", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_UseOutputDataset(), theEcorePackage.getEBoolean(), "useOutputDataset", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_CharacterSetName(), theEcorePackage.getEString(), "characterSetName", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_SubSystem(), theEcorePackage.getEString(), "subSystem", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_PlanName(), theEcorePackage.getEString(), "planName", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getZosHostInformation_SqlId(), theEcorePackage.getEString(), "sqlId", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The last attribute of ZosHostInformation.
		initEAttribute(getZosHostInformation_StepLibraries(), theEcorePackage.getEString(), "stepLibraries", null, 0, 1, ZosHostInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(executionPlanTypeEEnum, ExecutionPlanType.class, "ExecutionPlanType");
		// addEEnumLiteral appends, so the call order fixes the order of getELiterals(). Values and
		// names come from the enum constants.
		addEEnumLiteral(executionPlanTypeEEnum, ExecutionPlanType.ENTITY_BY_ENTITY);
		addEEnumLiteral(executionPlanTypeEEnum, ExecutionPlanType.RDB_SQL_INNER_JOIN);
		addEEnumLiteral(executionPlanTypeEEnum, ExecutionPlanType.RDB_SQL_OUTER_JOIN);

		initEEnum(serviceLogLevelEEnum, ServiceLogLevel.class, "ServiceLogLevel");
		// ServiceLogLevel gets nine literals in this order.
		addEEnumLiteral(serviceLogLevelEEnum, ServiceLogLevel.INFO);
		addEEnumLiteral(serviceLogLevelEEnum, ServiceLogLevel.WARNING);
		addEEnumLiteral(serviceLogLevelEEnum, ServiceLogLevel.SEVERE);
		addEEnumLiteral(serviceLogLevelEEnum, ServiceLogLevel.FINE);
		addEEnumLiteral(serviceLogLevelEEnum, ServiceLogLevel.FINER);
		addEEnumLiteral(serviceLogLevelEEnum, ServiceLogLevel.FINEST);
		addEEnumLiteral(serviceLogLevelEEnum, ServiceLogLevel.CONFIG);
		addEEnumLiteral(serviceLogLevelEEnum, ServiceLogLevel.OFF);
		addEEnumLiteral(serviceLogLevelEEnum, ServiceLogLevel.ALL);

		initEEnum(serviceOperationScopeEEnum, ServiceOperationScope.class, "ServiceOperationScope");
		// Two literals.
		addEEnumLiteral(serviceOperationScopeEEnum, ServiceOperationScope.INLINE_OPERATION);
		addEEnumLiteral(serviceOperationScopeEEnum, ServiceOperationScope.GLOBAL_OPERATION);

		initEEnum(dataStoreTypeEEnum, DataStoreType.class, "DataStoreType");
		// Five literals. DataStore.type is typed EString, so this enum is not its type.
		addEEnumLiteral(dataStoreTypeEEnum, DataStoreType.RDB_JDBC);
		addEEnumLiteral(dataStoreTypeEEnum, DataStoreType.RDB_NATIVE);
		addEEnumLiteral(dataStoreTypeEEnum, DataStoreType.ODS);
		addEEnumLiteral(dataStoreTypeEEnum, DataStoreType.DIRECTORY);
		addEEnumLiteral(dataStoreTypeEEnum, DataStoreType.FILE);

		initEEnum(updatePolicyTypeEEnum, UpdatePolicyType.class, "UpdatePolicyType");
		// Three literals.
		addEEnumLiteral(updatePolicyTypeEEnum, UpdatePolicyType.UPDATE);
		addEEnumLiteral(updatePolicyTypeEEnum, UpdatePolicyType.INSERT);
		addEEnumLiteral(updatePolicyTypeEEnum, UpdatePolicyType.UPDATE_OR_INSERT);

		initEEnum(artifactTypeEEnum, ArtifactType.class, "ArtifactType");
		// Three literals.
		addEEnumLiteral(artifactTypeEEnum, ArtifactType.JDBC_DRIVER_JAR);
		addEEnumLiteral(artifactTypeEEnum, ArtifactType.POLICY_JAR);
		addEEnumLiteral(artifactTypeEEnum, ArtifactType.PLUGIN_JAR);

		initEEnum(jobRequestTypeEEnum, JobRequestType.class, "JobRequestType");
		// Used by JobRequest.type.
		addEEnumLiteral(jobRequestTypeEEnum, JobRequestType.START);
		addEEnumLiteral(jobRequestTypeEEnum, JobRequestType.GET_STATUS);
		addEEnumLiteral(jobRequestTypeEEnum, JobRequestType.STOP);

		initEEnum(jobStateTypeEEnum, JobStateType.class, "JobStateType");
		// Used by JobStatus.state.
		addEEnumLiteral(jobStateTypeEEnum, JobStateType.WAITING_FOR_RESPONSE);
		addEEnumLiteral(jobStateTypeEEnum, JobStateType.LAUNCHING);
		addEEnumLiteral(jobStateTypeEEnum, JobStateType.LAUNCH_ERROR);
		addEEnumLiteral(jobStateTypeEEnum, JobStateType.JOB_ERROR);
		addEEnumLiteral(jobStateTypeEEnum, JobStateType.JOB_COMPLETE);

		initEEnum(jobStatusTypeEEnum, JobStatusType.class, "JobStatusType");
		// Used by JobStatus.status.
		addEEnumLiteral(jobStatusTypeEEnum, JobStatusType.ACTIVE);
		addEEnumLiteral(jobStatusTypeEEnum, JobStatusType.INACTIVE);

		initEEnum(successFailureStatusEEnum, SuccessFailureStatus.class, "SuccessFailureStatus");
		// Used by PurgeResult.result.
		addEEnumLiteral(successFailureStatusEEnum, SuccessFailureStatus.SUCCESS);
		addEEnumLiteral(successFailureStatusEEnum, SuccessFailureStatus.FAILURE);

		initEEnum(renderingHintEEnum, RenderingHint.class, "RenderingHint");
		// Used by OverrideAttributeDescriptor.renderingHint.
		addEEnumLiteral(renderingHintEEnum, RenderingHint.TEXT_FIELD);
		addEEnumLiteral(renderingHintEEnum, RenderingHint.TEXT_AREA);
		addEEnumLiteral(renderingHintEEnum, RenderingHint.LIST);
		addEEnumLiteral(renderingHintEEnum, RenderingHint.COMBO);
		addEEnumLiteral(renderingHintEEnum, RenderingHint.TREE);
		addEEnumLiteral(renderingHintEEnum, RenderingHint.PASSWORD_FIELD);
		addEEnumLiteral(renderingHintEEnum, RenderingHint.CHECK_BOX);
		// After this last literal, the package is placed in a resource under its namespace URI.
		// References from other models to its classifiers then resolve through that URI.
		addEEnumLiteral(renderingHintEEnum, RenderingHint.RADIO_BUTTON);

		// Create resource
		createResource("http://www.ibm.com/nex/ecore/2.2.0/svc");
	}

} //SvcPackageImpl
