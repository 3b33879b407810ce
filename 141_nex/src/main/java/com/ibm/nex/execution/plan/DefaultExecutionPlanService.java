/*
 * Builds and tears down runtime execution plans for executor service requests. init reads
 * processing-model declarations from the Eclipse extension registry and creates an execution plan
 * builder, plus an optional operation plan builder, for each one. It wires OSGi services obtained
 * through service trackers into the operation plan builders and stores the execution plan builders
 * by processing-model id. createExecutionPlan validates a request, picks a builder by the
 * request's plan type and delegates to it. destroyExecutionPlan returns each operation context's
 * sessions to the session pool.
 */
package com.ibm.nex.execution.plan;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.datastore.mapping.DatastoreMappingComponent;
import com.ibm.nex.executor.component.ExecutorContext;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.OperationFactory;
import com.ibm.nex.executor.component.SessionPool;
import com.ibm.nex.executor.component.SessionPoolException;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.ExecutorServiceRequest;

import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The <code>DefaultExecutionPlanService</code> class implements the
 * <code>ExecutionPlanService</code> interface
 * 
 * 
 */
public class DefaultExecutionPlanService extends AbstractLoggable implements
		ExecutionPlanService, ExecutionErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011"; //$NON-NLS-1$

	/**
	 * Keys are the processing-model id attributes, and the map is filled only in init. Every
	 * request naming an id gets the same builder instance, so each createExecutionPlan call
	 * overwrites that builder's model and context.
	 */
	private HashMap<String, ExecutionPlanBuilder> executionPlanBuilders;
	/**
	 * Unlike the other three trackers, which are read only in init, this one is asked for the
	 * current pool on every teardown.
	 */
	private ServiceTracker sessionPoolTracker;
	private ServiceTracker operationFactoryTracker;
	private ServiceTracker actionPlanBuilderFactoryTracker;
	private ServiceTracker datastoreMappingComponentTracker;

	/**
	 * Creates a new instance of <code>DefaultExecutionPlanService</code>.
	 */
	public DefaultExecutionPlanService() {
		executionPlanBuilders = new HashMap<String, ExecutionPlanBuilder>();
	}

	/**
	 * Initializes the instance of the execution plan service so that the
	 * service may create execution plans when needed.
	 * 
	 * @param bundleContext
	 *            a <code>BundleContext</code> that provides access to the OSGi
	 *            service registry
	 */
	public void init(BundleContext bundleContext) {
		// Each tracker is opened before getService is called, because a ServiceTracker reports no
		// service until it is open. A service that is not registered yet comes back as null and
		// reaches the builders as null.
		sessionPoolTracker = new ServiceTracker(bundleContext,
				SessionPool.class.getName(), null);
		sessionPoolTracker.open();
		operationFactoryTracker = new ServiceTracker(bundleContext,
				OperationFactory.class.getName(), null);
		operationFactoryTracker.open();
		actionPlanBuilderFactoryTracker = new ServiceTracker(bundleContext,
				ActionPlanBuilderFactory.class.getName(), null);
		actionPlanBuilderFactoryTracker.open();
		datastoreMappingComponentTracker = new ServiceTracker(bundleContext,
				DatastoreMappingComponent.class.getName(), null);
		datastoreMappingComponentTracker.open();
		
		SessionPool sessionPool = (SessionPool) sessionPoolTracker.getService();
		OperationFactory operationFactory = (OperationFactory) operationFactoryTracker
				.getService();
		ActionPlanBuilderFactory actionPlanBuilderFactory = (ActionPlanBuilderFactory) actionPlanBuilderFactoryTracker
				.getService();
		DatastoreMappingComponent datastoreMappingComponent = (DatastoreMappingComponent) datastoreMappingComponentTracker
				.getService();
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		//
		// Find all of the extensions to the common models plug-in processing
		// model extension point
		//
		IExtensionPoint extensionPoint = pluginRegistry
				.getExtensionPoint(
						"com.ibm.nex.core.models.policy", "ProcessingModel"); //$NON-NLS-1$
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElements) {
				if (configurationElement.getName().equals(
						"processingModel")) { //$NON-NLS-1$
					// This id is the map key that createExecutionPlan later matches against the
					// request's execution plan type.
					String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
					IConfigurationElement[] executionPlanProcessingElements = configurationElement
							.getChildren("executionPlanProcessing"); //$NON-NLS-1$
					for (IConfigurationElement executionPlanProcessingElement : executionPlanProcessingElements) {
						String executionPlanBuilderClass = executionPlanProcessingElement
								.getAttribute("executionPlanBuilder"); //$NON-NLS-1$
						// An element without an executionPlanBuilder attribute is skipped, and its
						// operationPlanBuilder attribute is ignored with it.
						if (executionPlanBuilderClass != null) {
							try {
								// load plan builders
								Class<?> clazz = Class
										.forName(executionPlanBuilderClass);
								// Class.forName resolves the name through this class's own loader.
								// A missing class, a failing constructor or the wrong type all end
								// in the catch below.
								ExecutionPlanBuilder executionPlanBuilder = (ExecutionPlanBuilder) clazz
										.newInstance();
								// if null, create the default
								if (executionPlanBuilder == null) {
									executionPlanBuilder = new DefaultExecutionPlanBuilder();
								}
								// The builder is stored before its operation plan builder is
								// loaded. If that later step fails, the id still maps to a builder
								// without one, and DefaultExecutionPlanBuilder.build then throws
								// ERROR_CODE_NO_OPERATION_PLAN_BUILDER. A repeated id replaces the
								// earlier entry.
								this.executionPlanBuilders.put(id,
										executionPlanBuilder);
								String operationPlanBuilderClass = executionPlanProcessingElement
										.getAttribute("operationPlanBuilder"); //$NON-NLS-1$
								if (operationPlanBuilderClass != null) {
									clazz = Class
											.forName(operationPlanBuilderClass);
									OperationPlanBuilder operationPlanBuilder = (OperationPlanBuilder) clazz
											.newInstance();
									// if null, create the default
									if (operationPlanBuilder == null) {
										operationPlanBuilder = new EntityProcessingOperationPlanBuilder();
									}
									// The four services captured once above go to every operation
									// plan builder created in this loop, so all of these builders
									// share the same instances.
									operationPlanBuilder
											.setSessionPool(sessionPool);
									operationPlanBuilder
											.setOperationFactory(operationFactory);
									operationPlanBuilder
											.setActionPlanBuilderFactory(actionPlanBuilderFactory);
									operationPlanBuilder
											.setDatastoreMappingComponent(datastoreMappingComponent);
									executionPlanBuilder
											.setOperationPlanBuilder(operationPlanBuilder);
								}
							} catch (Exception e) {
								// A failure is logged with the model's id, and the loop continues
								// with the next element.
								warn("Could not load processing model: %s.", new Object[] { id } ); //$NON-NLS-1$
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Notifies this service it is shutting down and should release any
	 * resources.
	 * 
	 * @param bundleContext
	 *            a <code>BundleContext</code> that provides access to the nodes
	 *            in the registry
	 */
	public void destroy(BundleContext bundleContext) {
		this.executionPlanBuilders = null;
	}

	/**
	 * Returns an execution plan according to the specified service request.
	 * 
	 * @param serviceRequest
	 *            an {@link ExecutorServiceRequest} object
	 * @param executorContext
	 *            the executor's runtime context
	 * @return an <code>ExecutionPlan</code> instance
	 * @throws <code>ExecutionPlanException</code> if an error occurs while
	 *         creating the execution plan
	 */
	public ExecutionPlan createExecutionPlan(
			ExecutorServiceRequest serviceRequest,
			ExecutorContext executorContext) throws ExecutionPlanException {
		// The request must carry a plan model with at least one source policy binding. Each
		// failure has its own error code and is raised before any builder is touched.
		com.ibm.nex.model.svc.ExecutionPlan executionPlanModel = serviceRequest
				.getExecutionPlan();
		if (executionPlanModel == null) {
			throw new ExecutionPlanException(ERROR_CODE_NO_EXECUTION_PLAN,
					null, "No execution plan found on service request"); //$NON-NLS-1$
		}
		List<PolicyBinding> policyBindings = executionPlanModel
				.getSourcePolicyBindings();
		if (policyBindings == null || policyBindings.size() == 0) {
			throw new ExecutionPlanException(ERROR_CODE_NO_POLICY_BINDING,
					null, "At least one policy binding must be present"); //$NON-NLS-1$
		}
		// A missing plan type falls back to the entity-by-entity id, which resolves only if init
		// registered a builder under it.
		String processingModel = serviceRequest.getExecutionPlan().getExecutionPlanType();
		if (processingModel == null) {
			processingModel = "com.ibm.nex.processing.model.entitybyentity"; //$NON-NLS-1$
		}
		ExecutionPlanBuilder executionPlanBuilder = executionPlanBuilders
				.get(processingModel);
		if (executionPlanBuilder == null) {
			throw new ExecutionPlanException(
					ERROR_CODE_NO_EXECUTION_PLAN_BUILDER, null,
					"No execution plan builder was found for the processing model"); //$NON-NLS-1$
		}
		executionPlanBuilder.setExecutionPlan(executionPlanModel);
		// DefaultExecutionPlanBuilder.build reads the statistics manager from this context without
		// a null check.
		executionPlanBuilder.setExecutorContext(executorContext);
		try {
			// A PlanBuilderException is rethrown as ERROR_CODE_UNEXPECTED_EXCEPTION, with its
			// class name and this method's name filling {0} and {1} and the original kept as the
			// cause. Runtime exceptions pass through unchanged.
			return executionPlanBuilder.build();
		} catch (PlanBuilderException e) {
			throw new ExecutionPlanException(ExecutionErrorCodes.ERROR_CODE_UNEXPECTED_EXCEPTION, new String [] {
					e.getClass().getCanonicalName(), "DefaultExecutionPlanService.createExecutionPlan()" },
					"Unexpected exception {0} received by {1}.", e);
		}
	}

	/**
	 * Destroys an execution plan, releasing the sessions held by the
	 * contexts of its operations.
	 * 
	 * @param executionPlan
	 *            an <code>ExecutionPlan</code> instance
	 * @throws ExecutionPlanException
	 *             if the session pool service is no longer available
	 */
	public void destroyExecutionPlan(ExecutionPlan executionPlan)
			throws ExecutionPlanException {
		if (executionPlan != null) {
			List<OperationPlan> operationPlans = executionPlan
					.getOperationPlans();
			// Plans are torn down in list order, and an operation whose context is null is
			// skipped.
			for (OperationPlan operationPlan : operationPlans) {
				OperationContext operationContext = operationPlan
						.getOperation().getOperationContext();
				if (operationContext != null) {
					// The pool is looked up again for each context, so a pool that has
					// unregistered is detected. The resulting exception stops the loop and leaves
					// the remaining contexts unreleased.
					SessionPool sessionPool = (SessionPool) sessionPoolTracker
							.getService();
					if (sessionPool == null) {
						throw new ExecutionPlanException(
								ERROR_CODE_SESSIONPOOL_UNREGISTER,
								null,
								"The session pool service has unregistered itself, with outstanding open sessions."); //$NON-NLS-1$
					}
					teardownOperationContext(operationContext, sessionPool);
				}
			}
		}
	}

	private void teardownOperationContext(OperationContext operationContext,
			SessionPool sessionPool) throws ExecutionPlanException {
		// The source side is released before the sink side.
		teardownSource(operationContext, sessionPool);
		teardownSink(operationContext, sessionPool);

	}

	private void teardownSource(OperationContext operationContext,
			SessionPool sessionPool) throws ExecutionPlanException {
		try {
			// A failed release is only logged at debug level, so teardown goes on with the sink
			// side and the next operation.
			sessionPool.release(operationContext.getSourceDataStore(),
					operationContext.getSourceSession());
		} catch (SessionPoolException e) {
			debug(String
					.format("Error occurred while trying to release the session %s",
							e.getLocalizedMessage()));
		}
		// The session and DAM references are cleared even if the release failed.
		operationContext.setSourceSession(null);
		operationContext.setSourceDAM(null);
	}

	private void teardownSink(OperationContext operationContext,
			SessionPool sessionPool) throws ExecutionPlanException {
		try {
			sessionPool.release(operationContext.getSinkDataStore(),
					operationContext.getSinkSession());
		} catch (SessionPoolException e) {
			debug(String
					.format("Error occurred while trying to release the session %s",
							e.getLocalizedMessage()));
		}
		operationContext.setSinkSession(null);
		operationContext.setSinkDAM(null);
	}
}
