package com.ibm.nex.executor.component;

import com.ibm.icu.text.DateFormat;
import com.ibm.nex.audit.component.AuditProvider;
import com.ibm.nex.common.component.AbstractProvider;
import com.ibm.nex.core.lifecycle.State;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.execution.plan.ExecutionPlan;
import com.ibm.nex.execution.plan.ExecutionPlanException;
import com.ibm.nex.execution.plan.ExecutionPlanService;
import com.ibm.nex.execution.plan.OperationPlan;
import com.ibm.nex.executor.component.statistics.StatisticsManager;
import com.ibm.nex.model.svc.ArtifactType;
import com.ibm.nex.model.svc.BaseStatusType;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.Failure;
import com.ibm.nex.model.svc.ServiceOperationStatus;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.ServiceStatus;
import com.ibm.nex.model.svc.Success;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.TransactionalOperationStatus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EMap;

/**
 * The <code>AbstractExecutorProvider</code> class provides common
 * implementation functionality to sub-classes.
 * 
 * 
 */
public abstract class AbstractExecutorProvider extends AbstractProvider
		implements ExecutorProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011"; //$NON-NLS-1$

	/**
	 * Every operation from the plan built by the latest preExecute is appended here; the list is
	 * cleared before each new plan's operations are added.
	 */
	private List<Operation> operations = new ArrayList<Operation>();

	private AuditProvider auditProvider;
	private ExecutionPlanService executionPlanService;
	private ArtifactManager artifactManager;

	/**
	 * Gets the audit provider to be used by instances of this class.
	 * 
	 * @return the audit provider
	 */
	public AuditProvider getAuditProvider() {
		return auditProvider;
	}

	/**
	 * Sets the audit provider service to be used by instances of this class.
	 * 
	 * @param auditProvider
	 *            the audit provider to set
	 */
	public void setAuditProvider(AuditProvider auditProvider) {
		// Set-once rule: a second call fails even with the same provider, so wiring happens
		// exactly once per instance and doDestroy clears it to null.
		if (this.auditProvider != null) {
			throw new IllegalStateException(
					"The audit provider has already been set"); //$NON-NLS-1$
		}
		if (auditProvider == null) {
			throw new IllegalArgumentException(
					"The argument 'auditProvider' is null"); //$NON-NLS-1$
		}
		this.auditProvider = auditProvider;
	}

	/**
	 * Returns the execution plan service to be used to create execution plans.
	 * 
	 * @return the execution plan service
	 */
	public ExecutionPlanService getExecutionPlanService() {
		return executionPlanService;
	}

	/**
	 * Sets the execution plan service to be used to create the execution plan
	 * for the service request.
	 * 
	 * @param executionPlanService
	 */
	public void setExecutionPlanService(
			ExecutionPlanService executionPlanService) {
		// Set-once rule, as for the audit provider; unlike that one, doDestroy does not clear this
		// field, so a second call after destroy still fails.
		if (this.executionPlanService != null) {
			throw new IllegalStateException(
					"The execution plan service has already been set"); //$NON-NLS-1$
		}
		if (executionPlanService == null) {
			throw new IllegalArgumentException(
					"The argument 'executionPlanService' is null"); //$NON-NLS-1$
		}
		this.executionPlanService = executionPlanService;
	}

	@Override
	public void execute(ExecutorContext executorContext)
			throws ExecutorException {

		// Requests are refused until the provider lifecycle has reached INITIALIZED, which
		// requires doInit to have passed its audit provider check.
		ensureIsInState(State.INITIALIZED);

		if (executorContext == null) {
			throw new IllegalArgumentException(
					"The argument 'executorContext' is null"); //$NON-NLS-1$
		}

		// Stays false unless both preExecute and doExecute return normally, so postExecute marks
		// the response FAILURE for any throw.
		boolean success = false;

		try {
			preExecute(executorContext);
			doExecute(executorContext);
			success = true;
		} catch (ExecutorException e) {
			error(e.getLocalizedMessage(), e);
			executorContext.getErrorNotifier().executorError(e);
			// ExecutorException is rethrown as is; the error notifier has already been told, so
			// callers must not notify again.
			throw e;
		} catch (Exception e) {

			error(e.getLocalizedMessage(), e);
			executorContext.getErrorNotifier().executorError(e);
			// Any other Exception is wrapped with code 4507, naming its class and this method, and
			// keeps the original as the cause.
			throw new ExecutorException(
					4507,
					new String[] { e.getClass().getCanonicalName(),
							"AbstractExecutorProvider.execute()" },
					"Unexpected exception {0} received by {1}.", //$NON-NLS-1$
					e);
		} catch (Throwable t) {

			error(t.getLocalizedMessage(), t);

			ExecutorException executorException = new ExecutorException(
					4507,
					new String[] { t.getClass().getCanonicalName(),
							"AbstractExecutorProvider.execute()" },
					"Unexpected exception {0} received by {1}.",
					t);

			executorContext.getErrorNotifier().executorError(executorException);
			throw executorException;
		} finally {
			// Runs on every path, including failures inside preExecute before the statistics
			// manager was started or a plan was set.
			postExecute(executorContext, success);
		}
	}

	/**
	 * Pre-process the service request.
	 * 
	 * @param executorContext
	 *            the executor context
	 * @throws ExecutorException
	 *             a <code>ExecutorException</code>
	 */
	protected void preExecute(ExecutorContext executorContext)
			throws ExecutorException {
		// A missing request or response fails fast with its own code (4746, 4747) before any
		// statistics or plan work begins.
		ExecutorServiceRequest request = executorContext.getRequest();
		if (request == null) {
			throw new ExecutorException(
					4746,
					null, "No request found on context");
		}

		ServiceResponse response = executorContext.getResponse();
		if (response == null) {
			throw new ExecutorException(
					4747,
					null, "No response found on context");
		}

		// Serializing the whole request model is costly, so it is done only when debug logging is
		// on; failures are logged and never abort the service.
		if (isDebugEnabled()) {
			try {
				debug("Service Request is " //$NON-NLS-1$
						+ new String(
								EcoreUtils.saveModel(request),
								"UTF-8")); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				error("UnsupportedEncodingException while trying to print service request to log. " //$NON-NLS-1$
						+ e.getMessage());
			} catch (IOException e) {
				error("IOException while trying to print service request to log. " //$NON-NLS-1$
						+ e.getMessage());
			}
		}

		// start the statistics manager
		StatisticsManager statisticsManager = executorContext
				.getStatisticsManager();
		// The statistics manager is dereferenced here without a null check, unlike postExecute, so
		// a null manager surfaces as the wrapped 4507 failure.
		statisticsManager.startOfService();
		long startTime = System.currentTimeMillis();
		info("SERVICE EXECUTION START TIME (+/- 1 second): " //$NON-NLS-1$
				+ DateFormat.getDateTimeInstance().format(
						new Date(startTime)) + " (" //$NON-NLS-1$
				+ startTime + " milliseconds)"); //$NON-NLS-1$

		// add the required artifacts of the request to the artifact manager
		// classpath if present
		this.addRequiredArtifacts(executorContext);

		// create the execution plan from the service request
		try {
			ExecutionPlan executionPlan = executionPlanService
					.createExecutionPlan(request, executorContext);
			// A null plan is treated as a failure (4740) rather than an empty run.
			if (executionPlan == null) {
				throw new ExecutorException(
						4740,
						null,
						"No execution plan was created from the Service request");
			}

			// add the operations from the execution plan to the context
			List<OperationPlan> operationPlans = executionPlan
					.getOperationPlans();
			operations.clear();
			// Operations are added to the context only when none with the same type and id exists,
			// so an operation already there stays and the plan's copy is skipped.
			for (OperationPlan operationPlan : operationPlans) {

				Operation operation = operationPlan.getOperation();
				operations.add(operation);

				// copy the operation to the context
				if (!executorContext.operationExists(operation.getType(),
						operation.getId())) {
					executorContext.addOperation(operation);
				}
			}
			// Store execution plan in executorcontext
			executorContext.setExecutionPlan(executionPlan);

		} catch (ExecutionPlanException e) {
			throw new ExecutorException(
					4748,
					null,
					"Failed to create Execution Plan",
					e);
		}
	}

	/**
	 * Do the execution.
	 * 
	 * @param executorContext
	 *            the executor context
	 * @throws ExecutorException
	 *             a <code>ExecutorException</code>
	 */
	protected abstract void doExecute(ExecutorContext executorContext)
			throws ExecutorException;

	/**
	 * Post-process the service request.
	 * 
	 * @param executorContext
	 *            the executor context
	 * @param success
	 *            a true if doExecution succeeded
	 */
	protected void postExecute(ExecutorContext executorContext, boolean success) {
		// shut down the statistics manager
		StatisticsManager statisticsManager = executorContext
				.getStatisticsManager();
		// The statistics manager may be null here because this also runs when preExecute failed
		// before using it.
		if (statisticsManager != null) {
			long endTime = System.currentTimeMillis();
			info("SERVICE EXECUTION END TIME (+/- 1 second): " //$NON-NLS-1$
					+ DateFormat.getDateTimeInstance().format(
							new Date(endTime)) + " (" //$NON-NLS-1$
					+ endTime + " milliseconds)"); //$NON-NLS-1$
			statisticsManager.endOfService(success);
		}

		// Without a response there is nowhere to record the status, so plan teardown is also
		// skipped on this path.
		if (executorContext.getResponse() == null) {
			return;
		}

		ServiceStatus serviceStatus = SvcFactory.eINSTANCE
				.createServiceStatus();

		BaseStatusType type;

		if (success) {
			info("Service was successful -- setting service response status to SUCCESS."); //$NON-NLS-1$
			type = SvcFactory.eINSTANCE.createSuccess();
		} else {
			info("Service failed -- setting service response status to FAILURE."); //$NON-NLS-1$
			type = SvcFactory.eINSTANCE.createFailure();
		}

		serviceStatus.setType(type);
		executorContext.getResponse().setServiceStatus(serviceStatus);

		// ensure that all resources used by the execution plan are cleanly
		// removed
		try {
			// Plan teardown failures are logged at debug level only, so they never replace the
			// outcome already set on the response.
			executionPlanService.destroyExecutionPlan(executorContext
					.getExecutionPlan());
		} catch (ExecutionPlanException e) {
			debug("Error occurred releasing resources and tearing down the execution plan {0}",
					e);
		}
	}

	/**
	 * Executes the operation
	 * 
	 * @param operation
	 *            the operation to execute
	 * @return the operation status from the execution
	 */
	protected ServiceOperationStatus execute(ExecutorContext executorContext,
			Operation operation) {

		// Returns a status instead of throwing: an operation failure becomes a Failure status and
		// the caller decides whether to go on.
		TransactionalOperationStatus operationStatus = SvcFactory.eINSTANCE
				.createTransactionalOperationStatus();
		operationStatus.setName(operation.getName());

		boolean operationInProgress = false;
		boolean succeeded = false;
		try {
			executorContext.getStatisticsManager().startOfOperation(
					operation.getName());
			// Set only after startOfOperation succeeds, so endOfOperation is called just for
			// operations that were actually started.
			operationInProgress = true;
			operation.execute(executorContext);

			Success status = SvcFactory.eINSTANCE.createSuccess();
			operationStatus.setType(status);
			succeeded = true;

		} catch (Exception e) {
			error("Operation error occurred", e); //$NON-NLS-1$

			executorContext.getErrorNotifier().operationError(e,
					operation.getName(), operation.getType());

			Failure status = SvcFactory.eINSTANCE.createFailure();
			operationStatus.setType(status);
		} finally {
			if (operationInProgress) {
				executorContext.getStatisticsManager().endOfOperation(
						operation.getName(), succeeded);
				operationInProgress = false;
			}
		}

		return operationStatus;
	}

	/**
	 * The characters of the Japanese words for 'katakana', written to the log
	 * at initialization to check that UTF-8 log output is handled properly.
	 */
	private static final char[] KATAKANA_UTF16BE_CHARS = { (char) 0x7247,
			(char) 0x4eee, (char) 0x540d, (char) 0x002c, (char) 0x0020,
			(char) 0x30ab, (char) 0x30bf, (char) 0x30ab, (char) 0x30ca,
			(char) 0x0020, (char) 0x006f, (char) 0x0072, (char) 0x0020,
			(char) 0x304b, (char) 0x305f, (char) 0x304b, (char) 0x306a
			};

	/**
	 * Logs locale, OS and library path details for diagnostics, then requires the audit provider;
	 * the artifact manager is obtained only after that check passes.
	 */
	protected void doInit() {

		info("Validating UTF-8 log output. This should be 'katakana' in Japanese: "
				+ new String(KATAKANA_UTF16BE_CHARS));

		Locale defaultLocale = Locale.getDefault();
		info("Locale Name: %s -- (%s)", defaultLocale.getDisplayName(),
				defaultLocale.getDisplayName(Locale.US));

		info("Locale Country: %s (%s) (%s)",
				defaultLocale.getDisplayCountry(), defaultLocale.getCountry(),
				defaultLocale.getISO3Country());
		info("Locale Language: %s (%s) (%s)",
				defaultLocale.getDisplayLanguage(),
				defaultLocale.getLanguage(), defaultLocale.getISO3Language());
		info("Locale Variant: %s (%s)", defaultLocale.getDisplayVariant(),
				defaultLocale.getVariant());

		info("Operating System(java) is %s",
				System.getProperty("os.name", "<null>"));
		info("Operating System(java) architecture is %s",
				System.getProperty("os.arch", "<null>"));
		info("Operating System version(java) is %s",
				System.getProperty("os.version", "<null>"));

		info("Operating System(OSGi) is %s",
				System.getProperty("osgi.os", "<null>"));
		info("Operating System(OSGi) architecture is %s",
				System.getProperty("osgi.arch", "<null>"));

		info("Java library path is %s",
				System.getProperty("java.library.path", "<null>"));

		// The audit provider must be injected before init; this is the only place its presence is
		// enforced.
		if (auditProvider == null) {
			throw new IllegalStateException(
					"The audit provider has not been set");
		}

		// Get ahold of artifact manager
		this.artifactManager = ArtifactManager.getInstance();
	}

	protected void doDestroy() {
		// Only the audit provider is released, so setAuditProvider can be called again after
		// destroy; the plan service stays set.
		this.auditProvider = null;
	}

	/**
	 * For any required artifacts like database customization-values/JDBC driver
	 * jars, make sure they are added to the classpath if they are not already
	 * loaded.
	 * 
	 * @param executorContext
	 *            The executor request/context
	 */
	private void addRequiredArtifacts(ExecutorContext executorContext) {
		// Get the request from the context.
		final ExecutorServiceRequest service = executorContext.getRequest();
		// A null request is ignored here; preExecute has already rejected it before this is
		// called.
		if (service == null) {
			return;
		}

		// Loop through the required artifacts looking for JDBC Jars, Policies
		// to add to classpath.
		final EMap<String, String> entries = service.getRequiredArtifacts();
		List<URL> urls = new ArrayList<URL>();

		if (entries != null) { // not all services are going to have required
			// artifacts.
			this.debug(
					"addRequiredArtifacts.  Found required artifacts: "
							+ entries.size());
			final Set<Map.Entry<String, String>> entrySet = entries.entrySet();
			for (final Map.Entry<String, String> entry : entrySet) {
				final String key = entry.getKey();

				// Only JDBC driver jars and policy jars are added to the
				// classpath; location type is based on ArtifactType enum.
				if (key.equals(ArtifactType.JDBC_DRIVER_JAR.getLiteral())
						|| key.equals(ArtifactType.POLICY_JAR.getLiteral())) {
					final String locationURL = entry.getValue();
					debug("required artifact: Type: " + key + " | Location: "
							+ locationURL);
					// Right now only support plain file (not ftp, http, etc).
					try {
						// Null or blank locations are skipped rather than treated as errors.
						if (locationURL != null
								&& !locationURL.trim().isEmpty()) {
							URL url = null;
							try {
								url = new URL(locationURL);
							} catch (MalformedURLException e) {
								// malformed urls are treated as plain file
								// paths
								url = new URL("file", null, locationURL);
							}
							// URLs with any protocol other than file, such as http, are dropped
							// without logging.
							if (url.getProtocol().equals("file")) {
								debug("required artifact at Location: "
										+ locationURL
										+ " is a file.  Adding it to file URL list");
								urls.add(url);
							}
						}
					} catch (Exception e) {
						// Building a URL fails the whole request, but a failure to add it to the
						// classpath below is only logged.
						throw new RuntimeException(
								"Could not locate a required artifact for the executor",
								e);
					}
				}
			}

		} else {
			debug("addRequiredArtifacts -- no required artifacts found/present.");
		}

		// Add artifacts to the classpath.
		if (!urls.isEmpty()) {
			this.debug("requiredArtifacts URL list is not empty");
			for (URL url : urls) {
				// Ask the ArtifactManager to add the URL's to the classpath if
				// not yet present.
				try {
					debug("Using artifact manager to add URL " + url);
					// Failures are only logged here, so a missing jar shows up later when its
					// classes are needed.
					this.artifactManager.addArtifact(url);
				} catch (Exception e) {
					// failures are only logged, not rethrown
					warn("Could not add required artifact " + url, e);
					warn("Exception: " + e.getClass().getCanonicalName()
							+ " : " + e.getMessage());
				}
			}
		}
	}

}
