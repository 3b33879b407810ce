/*
 * Manages data-management services for a console. It lists projects and services through the
 * plug-in's workspace service, loads service models and turns them into service requests. Each
 * request is run either as a batch job through the JobService or as a local process through the
 * pr0cmnd LaunchProvider. Every run is saved as an execution.properties file plus .log files in a
 * subdirectory of the configured directory, named after the run's id. A background Eclipse Job
 * polls the live monitors every 15 seconds and writes each run's final state to disk. Archives are
 * published over HTTP and workspace events are passed on to listeners. The directory, launch
 * provider and job service must be set before init.
 */
package com.ibm.nex.designer.console.mgr.internal;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.lifecycle.DefaultReaper;
import com.ibm.nex.core.models.OptimModelsPlugin;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.models.svc.OverrideDecorator;
import com.ibm.nex.core.models.svc.ServicePlugin;
import com.ibm.nex.core.models.svc.ServiceRequestFactory;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.designer.console.mgr.Activator;
import com.ibm.nex.designer.console.mgr.DistributedOptionConstants;
import com.ibm.nex.designer.console.mgr.ExecutorOptionConstants;
import com.ibm.nex.designer.console.mgr.ServiceExecution;
import com.ibm.nex.designer.console.mgr.ServiceManagementEvent;
import com.ibm.nex.designer.console.mgr.ServiceManagementListener;
import com.ibm.nex.designer.console.mgr.ServiceManager;
import com.ibm.nex.designer.console.mgr.ZosOptionConstants;
import com.ibm.nex.designer.console.mgr.util.Messages;
import com.ibm.nex.designer.console.svc.WorkspaceEvent;
import com.ibm.nex.designer.console.svc.WorkspaceListener;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.jes.service.JobDescriptor;
import com.ibm.nex.jes.service.JobInformation;
import com.ibm.nex.jes.service.JobMonitor;
import com.ibm.nex.jes.service.JobService;
import com.ibm.nex.jes.service.JobSubmissionContext;
import com.ibm.nex.jes.service.ftp.FtpJobService;
import com.ibm.nex.launch.component.AbstractLaunchProvider;
import com.ibm.nex.launch.component.LaunchContext;
import com.ibm.nex.launch.component.LaunchProvider;
import com.ibm.nex.launch.component.ProcessMonitor;
import com.ibm.nex.launch.component.pr0cmnd.Pr0cmndProcessMonitor;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.svc.ArtifactType;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.ExecutionPlan;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.ZosHostInformation;
import com.ibm.nex.model.svc.ZosServiceRequest;
import com.ibm.nex.ois.batch.BatchHostInformation;
import com.ibm.nex.ois.batch.ui.BatchUIPlugin;
import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.executor.ServiceArchiveBuilder;
import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;
import com.ibm.nex.rest.client.rr.DefaultHttpRegistryClient;
import com.ibm.nex.rest.client.rr.DefaultHttpRepositoryClient;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;
import com.ibm.nex.rest.client.rr.HttpRepositoryClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/**
 * The lifecycle comes from AbstractLifecycle: doInit and doDestroy do the setup and teardown, and
 * most public methods call ensureIsInitialized first. The option-constant interfaces are
 * implemented only to bring their constants into scope.
 */
public class DefaultServiceManager extends AbstractLifecycle implements ServiceManager, WorkspaceListener,
		ZosOptionConstants, DistributedOptionConstants, ExecutorOptionConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

	/**
	 * Guarded by synchronizing on the list itself. Adding, removing and every fire method hold
	 * that lock, so listener callbacks run while it is held, and other threads' add or remove
	 * calls wait until delivery ends.
	 */
	private List<ServiceManagementListener> listeners;
	/**
	 * Used only by validateCommandLines to check the import and run command lines.
	 */
	private CommandLineHelper helper;
	/**
	 * Created in doInit. It hands out one LaunchContext per project, service and request, so
	 * getCommandLines and a later executeServiceRequest can work on the same prepared context.
	 */
	private LaunchContextManager launchContextManager;
	/**
	 * Root of the execution store. Each execution lives in a child directory named by its id,
	 * holding execution.properties and any *.log files.
	 */
	private File directory;
	private LaunchProvider pr0cmndLaunchProvider;
	private JobService jobService;
	/**
	 * Created and first scheduled in doInit; executeServiceRequest queues each new id on it for
	 * polling.
	 */
	private ServiceExecutionMonitorJob job;
	/**
	 * In-memory fallback from execution id to the service name, platform and type recorded at
	 * submission. It is used when a stored execution lacks these values. It is filled only by
	 * executeServiceRequest and is not written to disk, so a restart empties it.
	 */
	private HashMap<String, ServiceDetails> serviceDetails;

	/**
	 * Creates a new instance of {@code DefaultServiceManager}.
	 */
	public DefaultServiceManager() {
		// Only these fields exist before init. The directory, launch provider and job service come
		// from the setters, and doInit rejects a missing one.
		listeners = new ArrayList<ServiceManagementListener>();
		helper = new CommandLineHelper();
		serviceDetails = new HashMap<String, ServiceDetails>();
	}

	public File getDirectory() {
		return directory;
	}

	public void setDirectory(File directory) {
		this.directory = directory;
	}

	public LaunchProvider getPr0cmndLaunchProvider() {
		return pr0cmndLaunchProvider;
	}

	public void setPr0cmndLaunchProvider(LaunchProvider pr0cmndLaunchProvider) {
		this.pr0cmndLaunchProvider = pr0cmndLaunchProvider;
	}

	public JobService getJobService() {
		return jobService;
	}

	public void setJobService(JobService jobService) {
		this.jobService = jobService;
	}

	public void addServiceManagementListener(
			ServiceManagementListener listener) {

		ensureIsInitialized();

		// A null listener is ignored rather than rejected.
		if (listener == null) {
			return;
		}

		synchronized (listeners) {
			// A listener added twice is kept once, so it receives each event once.
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	public void removeServiceManagementListener(
			ServiceManagementListener listener) {

		ensureIsInitialized();

		if (listener == null) {
			return;
		}

		synchronized (listeners) {
			if (listeners.contains(listener)) {
				listeners.remove(listener);
			}
		}
	}

	public List<String> getProjectNames() {

		ensureIsInitialized();

		return Activator.getDefault().getWorkspaceService().getProjectNames();
	}

	public List<String> getServiceNames(String projectName) {

		ensureIsInitialized();

		return Activator.getDefault().getWorkspaceService().getServiceNames(projectName);
	}

	public Service loadService(String projectName, String serviceName)
			throws ErrorCodeException {

		ensureIsInitialized();

		// For example, project "P" and service "a.svc" give the platform resource path "/P/a.svc".
		URI uri = createServiceURI(projectName, serviceName);
		Session session = OptimModelsPlugin.getModelManager().createSession();
		try {
			return session.load(uri, Service.class);
		} catch (CoreException e) {
			// The CoreException is turned into error 1300 carrying the URI text; the original
			// exception is not attached.
			throw new ErrorCodeException("IOQCO", 1300, uri.toString()); //$NON-NLS-1$
		}
	}

	public ServiceRequest createServiceRequest(Service service)
			throws ErrorCodeException {

		ensureIsInitialized();

		// The factory is chosen from the service itself. A null factory means none handles its
		// product platform and type, and both values go into error 1301.
		ServiceRequestFactory serviceRequestFactory = ServicePlugin
				.getDefault().getServiceRequestFactory(service);
		if (serviceRequestFactory == null) {
			throw new ErrorCodeException("IOQCO", 1301, //$NON-NLS-1$
					new String[] { service.getProductPlatform(),
							service.getType() });
		}

		try {
			return serviceRequestFactory.createServiceRequest(service);
		} catch (CoreException e) {
			throw new ErrorCodeException("IOQCO", 1302, e); //$NON-NLS-1$
		}
	}

	public String[][] getCommandLines(ServiceRequest serviceRequest)
			throws ErrorCodeException {
		// The names "Unknown" and "Unknown.svc" are passed as the project and service names for
		// the launch context lookup.
		return getCommandLines("Unknown", "Unknown.svc", serviceRequest); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String[][] getCommandLines(String projectName, String serviceName,
			ServiceRequest serviceRequest) throws ErrorCodeException {

		ensureIsInitialized();

		if (projectName == null) {
			throw new IllegalArgumentException("The argument 'projectName' is null"); //$NON-NLS-1$
		}
		if (serviceName == null) {
			throw new IllegalArgumentException("The argument 'serviceName' is null"); //$NON-NLS-1$
		}
		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
		}
		
		// Batch requests run as submitted jobs, not command lines, so an empty array is returned
		// and no launch context is created or prepared.
		if (serviceRequest instanceof ZosServiceRequest) {
			return new String[0][];
		}

		// The context may already be prepared by an earlier call. prepareContext serializes the
		// request only when the context has no "serviceRequestBytes" yet.
		LaunchContext context = launchContextManager.getLaunchContext(projectName, serviceName, serviceRequest);
		try {
			prepareContext(context, serviceRequest);
		} catch (IOException e) {
			throw new ErrorCodeException("IOQCO", 1310, e); //$NON-NLS-1$
		}

		// The quiet and monitor flags apply only to distributed requests. They are written on
		// every call, so the latest request values win on a shared context.
		if (serviceRequest instanceof DistributedServiceRequest) {
			context.setProperty("quiet", //$NON-NLS-1$
					((DistributedServiceRequest) serviceRequest).isQuiet());
			context.setProperty("monitor", //$NON-NLS-1$
					((DistributedServiceRequest) serviceRequest).isMonitor());
		}

		return pr0cmndLaunchProvider.getCommandLines(context);
	}

	public String[] validateCommandLines(String projectName, String serviceName,
			ServiceRequest serviceRequest, String[][] commandLines) {

		ensureIsInitialized();

		if (projectName == null) {
			throw new IllegalArgumentException("The argument 'projectName' is null"); //$NON-NLS-1$
		}
		if (serviceName == null) {
			throw new IllegalArgumentException("The argument 'serviceName' is null"); //$NON-NLS-1$
		}
		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
		}
		if (commandLines == null) {
			throw new IllegalArgumentException("The argument 'commandLines' is null"); //$NON-NLS-1$
		}
		
		// One slot per command line. A null slot means no error was found, and non-distributed
		// requests return an array of nulls.
		String[] messages = new String[commandLines.length];

		// Distributed requests must supply at least two command lines. Index 0 is checked as the
		// import action and index 1 as the run action, and only ERROR severity is reported.
		if (serviceRequest instanceof DistributedServiceRequest) {
			IStatus status = helper.validateCommandLine(Action.IMPORT, commandLines[0]);
			if (status.getSeverity() == IStatus.ERROR) {
				messages[0] = status.getMessage();
			} 
			status = helper.validateCommandLine(Action.RUN, commandLines[1]);
			if (status.getSeverity() == IStatus.ERROR) {
				messages[1] = status.getMessage();
			} 
		}
		
		return messages;
	}

	public JobInformation getJobInformation(ZosServiceRequest serviceRequest)
			throws ErrorCodeException {

		ensureIsInitialized();

		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
		}

		// Only the request is set on the context, so the job service derives the job information
		// from the request alone. createJobInformation does the same.
		JobSubmissionContext context = new JobSubmissionContext();
		context.setServiceRequest(serviceRequest);
		return jobService.createJobInformation(context);
	}

	public String executeServiceRequest(ServiceRequest serviceRequest, Map<String, Object> options)
			throws ErrorCodeException {
		return executeServiceRequest("Unknown", "Unknown.svc", serviceRequest, options); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String executeServiceRequest(String projectName, String serviceName,
			ServiceRequest serviceRequest, Map<String, Object> options) throws ErrorCodeException {

		ensureIsInitialized();

		if (projectName == null) {
			throw new IllegalArgumentException("The argument 'projectName' is null"); //$NON-NLS-1$
		}
		if (serviceName == null) {
			throw new IllegalArgumentException("The argument 'serviceName' is null"); //$NON-NLS-1$
		}
		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
		}

		ServiceExecution execution;
		// Batch requests go to the job service and everything else goes to the pr0cmnd launch
		// provider. Either way, the id returned by the back end becomes the execution id.
		if (serviceRequest instanceof ZosServiceRequest) {
			JobSubmissionContext context = new JobSubmissionContext();
			context.setServiceRequest((ZosServiceRequest) serviceRequest);
			// The jobData and jcl options, converted to strings by getOption, replace what the job
			// service would otherwise use. When they are absent or null, the context is left as
			// is.
			String jobData = getOption(options, "jobData", String.class, null); //$NON-NLS-1$
			if (jobData != null) {
				context.setJobData(jobData);
			}
			String jcl = getOption(options, "jcl", String.class, null); //$NON-NLS-1$
			if (jcl != null) {
				context.setJcl(jcl);
			}
			// The descriptor's id is used both to look up the job monitor and as the execution id
			// that findMonitor later resolves.
			JobDescriptor jobDescriptor = jobService.submit(context);
			String id = jobDescriptor.getId();
			JobMonitor jobMonitor = jobService.getJobMonitor(id);
			execution = createServiceExecution(id, jobMonitor);
		} else {
			LaunchContext context = launchContextManager.getLaunchContext(projectName, serviceName, serviceRequest);
			try {
				// Failure to serialize the request is reported as error 1313, before anything is
				// started.
				prepareContext(context, serviceRequest);
			} catch (IOException e) {
				throw new ErrorCodeException("IOQCO", 1313, e); //$NON-NLS-1$
			}

			// Caller-supplied command lines are applied only when the option really is a
			// String[][]. getOption returns null for any other type, and the provider then builds
			// its own.
			String[][] commandLines = getOption(options, "commandLines", String[][].class, null); //$NON-NLS-1$
			if (commandLines != null) {
				context.setProperty("commandLines", commandLines); //$NON-NLS-1$
			}
			ProcessInstance processInstance = pr0cmndLaunchProvider
					.start(context);
			String id = processInstance.getId();
			// The monitor is read as a Pr0cmndProcessMonitor so that its request, response and log
			// data can be copied into the execution.
			Pr0cmndProcessMonitor processMonitor = (Pr0cmndProcessMonitor) pr0cmndLaunchProvider.getProcessMonitor(id);
			execution = createServiceExecution(id, processMonitor);

			// The context is removed once the process has started, so the next getCommandLines or
			// execute for the same key prepares a fresh context from the current request.
			launchContextManager.removeLaunchContext(projectName, serviceName, serviceRequest);
		}

		// Monitors do not carry the service name, platform or type, so they are set from the
		// arguments here. They are also kept in serviceDetails below so later refreshes can
		// restore them.
		execution.setServiceName(serviceName);
		execution.setProductPlatform(serviceRequest.getProductPlatform());
		execution.setType(serviceRequest.getType());

		String id = execution.getId();
		
		serviceDetails.put(execution.getId(), new ServiceDetails(serviceName, serviceRequest.getProductPlatform(), serviceRequest.getType()));

		try {
			// A failed save is only logged. The run has already started, so the caller still gets
			// its id, and the monitor job will try to save again when the run ends.
			storeServiceExecution(execution);
		} catch (IOException e) {
			Activator.getDefault().getLog()
					.log(new Status(IStatus.ERROR, "com.ibm.nex.designer.console.mgr", e.getMessage(), e)); //$NON-NLS-1$
		}

		// Queued for the background job, which polls the monitor every 15 seconds and saves the
		// final state once the run has ended.
		job.addId(id);

		return id;
	}

	@Deprecated
	public ServiceResponse getPendingServiceResponse(String id) {
		return null;
	}

	public String executeServiceRequest(String projectName, String serviceName,
			ServiceRequest serviceRequest) throws ErrorCodeException {

		return executeServiceRequest(projectName, serviceName, serviceRequest, null);
	}

	public String executeServiceRequest(ServiceRequest serviceRequest) throws ErrorCodeException {

		return executeServiceRequest(serviceRequest, null);
	}

	public String[] getBatchHostNames() throws ErrorCodeException {

		ensureIsInitialized();

		return BatchUIPlugin.getDefault().getHostManager().getHostNames();
	}

	public String[] getConfigurationNames() throws ErrorCodeException {

		ensureIsInitialized();

		return BatchUIPlugin.getDefault().getHostManager().getConfigurationNames();
	}

	public BatchHostInformation getBacthHost(String hostName)
			throws ErrorCodeException {

		ensureIsInitialized();

		return BatchUIPlugin.getDefault().getHostManager().getHost(hostName);
	}

	public BatchHostInformation getConfiguration(String configurationName)
			throws ErrorCodeException {

		ensureIsInitialized();

		return BatchUIPlugin.getDefault().getHostManager().getConfiguration(configurationName);
	}

	public BatchHostInformation[] getBatchHosts() throws ErrorCodeException {

		ensureIsInitialized();

		return BatchUIPlugin.getDefault().getHostManager().getHosts();
	}

	public BatchHostInformation[] getConfigurations() throws ErrorCodeException {

		ensureIsInitialized();

		return BatchUIPlugin.getDefault().getHostManager().getConfigurations();
	}

	public void applyBatchHost(ZosServiceRequest serviceRequest, BatchHostInformation host) {

		ensureIsInitialized();

		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
		}
		if (host == null) {
			throw new IllegalArgumentException("The argument 'host' is null"); //$NON-NLS-1$
		}

		// A request without host information gets a new ZosHostInformation, so every field below
		// can be written.
		ZosHostInformation hostInformation = serviceRequest.getHostInformation();
		if (hostInformation == null) {
			hostInformation = SvcFactory.eINSTANCE.createZosHostInformation();
			serviceRequest.setHostInformation(hostInformation);
		}

		hostInformation.setHostName(host.getHostName());
		hostInformation.setUserName(host.getUserName());
		hostInformation.setPassword(host.getPassword());
		hostInformation.setJobName(host.getJobName());
		hostInformation.setAccountingInformation(host.getAccountingInformation());
		hostInformation.setProgrammersName(host.getProgrammersName());
		hostInformation.setProgram(host.getProgram());
		hostInformation.setJobClass(host.getJobClass());
		hostInformation.setMessageClass(host.getMessageClass());
		hostInformation.setStatements(host.getStatements());
		hostInformation.setMessages(host.getMessages());
		hostInformation.setNotify(host.getNotify());
		hostInformation.setSiteOptionsLibrary(host.getSiteOptionsLibrary());
		// datasetName is cleared so that only requestDatasetName holds the request dataset after a
		// host is applied. extractBatchHost reads it back the same way.
		hostInformation.setDatasetName(null);
		hostInformation.setRequestDatasetName(host.getRequestDatasetName());
		hostInformation.setOutputDatasetName(host.getOutputDatasetName());
		hostInformation.setCharacterSetName(host.getCharacterSetName());
		hostInformation.setSubSystem(host.getSubSystem());
		hostInformation.setPlanName(host.getPlanName());
		hostInformation.setSqlId(host.getSqlId());
		hostInformation.setStepLibraries(host.getStepLibraries());
	}

	public BatchHostInformation extractBatchHost(ZosServiceRequest serviceRequest) {

		ensureIsInitialized();

		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
		}

		ZosHostInformation hostInformation = serviceRequest.getHostInformation();
		if (hostInformation == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' does not contain host information"); //$NON-NLS-1$
		}

		BatchHostInformation host = new BatchHostInformation();
		host.setHostName(hostInformation.getHostName());
		host.setUserName(hostInformation.getUserName());
		host.setPassword(hostInformation.getPassword());
		host.setJobName(hostInformation.getJobName());
		host.setAccountingInformation(hostInformation.getAccountingInformation());
		host.setProgrammersName(hostInformation.getProgrammersName());
		host.setProgram(hostInformation.getProgram());
		host.setJobClass(hostInformation.getJobClass());
		host.setMessageClass(hostInformation.getMessageClass());
		host.setStatements(hostInformation.getStatements());
		host.setMessages(hostInformation.getMessages());
		host.setNotify(hostInformation.getNotify());
		host.setSiteOptionsLibrary(hostInformation.getSiteOptionsLibrary());
		// Falls back to datasetName when requestDatasetName is null, so requests whose host
		// information carries only datasetName still give a request dataset name.
		String requestDatasetName = hostInformation.getRequestDatasetName();
		if (requestDatasetName == null) {
			requestDatasetName = hostInformation.getDatasetName();
		}
		host.setRequestDatasetName(requestDatasetName);
		host.setOutputDatasetName(hostInformation.getOutputDatasetName());
		host.setCharacterSetName(hostInformation.getCharacterSetName());
		host.setSubSystem(hostInformation.getSubSystem());
		host.setPlanName(hostInformation.getPlanName());
		host.setSqlId(hostInformation.getSqlId());
		host.setStepLibraries(hostInformation.getStepLibraries());

		return host;
	}

	public JobInformation createJobInformation(ZosServiceRequest serviceRequest)
			throws ErrorCodeException {

		ensureIsInitialized();

		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
		}

		JobSubmissionContext context = new JobSubmissionContext();
		context.setServiceRequest(serviceRequest);
		return jobService.createJobInformation(context);
	}

	public List<ServiceExecution> getExecutions() {

		ensureIsInitialized();

		// Every subdirectory name is treated as an id, and getExecution may refresh and rewrite
		// each one. The TreeSet orders results by ServiceExecution's own ordering, so two
		// executions that compare as equal collapse into one.
		SortedSet<ServiceExecution> executions = new TreeSet<ServiceExecution>();
		File[] directories = directory.listFiles(new DirectoryFileFilter());
		for (File directory : directories) {
			String id = directory.getName();
			ServiceExecution execution = getExecution(id);
			if (execution != null) {
				executions.add(execution);
			}
		}

		return new ArrayList<ServiceExecution>(executions);
	}

	/**
	 * This calls getExecution, so checking a running execution also refreshes its stored file from
	 * the live monitor.
	 */
	public boolean hasExecution(String id) {

		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		if (getExecution(id) != null) {
			return true;
		}

		return false;
	}

	public ServiceExecution getExecution(String id) {

		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		ServiceExecution execution;
		try {
			// Returns null when the id has no directory or no readable execution.properties. An
			// IOException is logged and treated the same way.
			execution = loadServiceExecution(id);
		} catch (IOException e) {
			Activator.getDefault().getLog()
					.log(new Status(IStatus.ERROR, "com.ibm.nex.designer.console.mgr", e.getMessage(), e)); //$NON-NLS-1$
			execution = null;
		}

		if (execution == null) {
			return null;
		}
		// A finished execution is returned exactly as stored, without contacting any monitor.
		if (execution.isHasEnded()) {
			return execution;
		}

		// A running execution with no monitor, for example one whose monitor the provider has
		// already dropped, is returned as stored.
		Object monitor = findMonitor(id);
		if (monitor == null) {
			return execution;
		}

		String serviceName = execution.getServiceName();
		String productPlatform = execution.getProductPlatform();
		String type = execution.getType();

		// Any monitor that is not a Pr0cmndProcessMonitor is treated as a JobMonitor, matching the
		// two places findMonitor looks.
		if (monitor instanceof Pr0cmndProcessMonitor) {
			execution = createServiceExecution(id,
					(Pr0cmndProcessMonitor) monitor);
		} else {
			execution = createServiceExecution(id, (JobMonitor) monitor);
		}
		
		ServiceDetails details = null;
		if (serviceDetails.containsKey(id)) {
			details = serviceDetails.get(id);
		}

		// Values from the stored file win. The serviceDetails entry written at submission is used
		// only when the stored value is null.
		if (serviceName != null) {
			execution.setServiceName(serviceName);
		} else {
			execution.setServiceName(details.getServiceName());
		}
		if (productPlatform != null) {
			execution.setProductPlatform(productPlatform);
		} else {
			execution.setProductPlatform(details.getProductPlatform());
		}
		if (type != null) {
			execution.setType(type);
		} else {
			execution.setType(details.getType());			
		}

		try {
			// The refreshed state is written back, so the next load sees the latest end time,
			// return code and logs.
			storeServiceExecution(execution);
		} catch (IOException e) {
			Activator.getDefault().getLog()
					.log(new Status(IStatus.ERROR, "com.ibm.nex.designer.console.mgr", e.getMessage(), e)); //$NON-NLS-1$
		}

		return execution;
	}

	public void deleteExecution(String id) {

		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		ServiceExecution execution;
		// An id that cannot be loaded, whether missing or unreadable, is ignored without error.
		try {
			execution = loadServiceExecution(id);
		} catch (IOException e) {
			execution = null;
		}
		if (execution == null) {
			return;
		}
		// Running executions cannot be deleted, because storeServiceExecution would recreate the
		// directory when the run's final state is saved.
		if (execution.isHasEnded() == false) {
			throw new IllegalStateException(
					"The execution with id '" + id + "' has not yet ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Only the files directly inside the execution directory are removed before the directory
		// itself is deleted.
		File directory = new File(this.directory, id);
		File[] files = directory.listFiles();
		for (File file : files) {
			file.delete();
		}
		directory.delete();
		
		// Also drops the in-memory details so they cannot be applied to a later execution with the
		// same id.
		if (serviceDetails.containsKey(id)) {
			serviceDetails.remove(id);
		}
	}

	@Deprecated
	public boolean hasEnded(String id) throws ErrorCodeException {

		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		Object monitor;
		// Deprecated: this reads only the live monitor. An id whose monitor is gone raises error
		// 1312 even if its execution is stored on disk.
		monitor = findMonitor(id);
		if (monitor == null) {
			throw new ErrorCodeException("IOQCO", 1312, id); //$NON-NLS-1$
		}

		if (monitor instanceof ProcessMonitor) {
			return ((ProcessMonitor) monitor).hasEnded();
		}
		
		return ((JobMonitor) monitor).hasEnded();
	}

	@Deprecated
	public int getReturnCode(String id) throws ErrorCodeException {

		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		Object monitor = findMonitor(id);
		if (monitor == null) {
			throw new ErrorCodeException("IOQCO", 1312, id); //$NON-NLS-1$
		}

		// -1 is returned while the run is still going. This is the same value
		// createServiceExecution(Properties) uses when no return code was stored.
		int returnCode = -1;

		if (monitor instanceof ProcessMonitor) {
			ProcessMonitor processMonitor = (ProcessMonitor) monitor;
			if (processMonitor.hasEnded()) {
				returnCode = processMonitor.getExitValue();
			}
		} else {
			JobMonitor jobMonitor = (JobMonitor) monitor;
			if (jobMonitor.hasEnded()) {
				returnCode = jobMonitor.getReturnCode();
			}
		}

		return returnCode;
	}

	@Deprecated
	public String getServiceResponse(String id) throws ErrorCodeException {

		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		Object monitor = findMonitor(id);
		if (monitor == null) {
			throw new ErrorCodeException("IOQCO", 1312, id); //$NON-NLS-1$
		}

		// Like the other deprecated accessors, this needs a live monitor; getExecution is the path
		// that also covers stored executions.
		if (monitor instanceof Pr0cmndProcessMonitor) {
			return ((Pr0cmndProcessMonitor) monitor).getResponse();
		}
		
		return ((JobMonitor) monitor).getResponse();
	}

	@Deprecated
	public HashMap<String, String> getLogFileData(String id) throws ErrorCodeException {

		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		Object monitor = findMonitor(id);
		if (monitor == null) {
			throw new ErrorCodeException("IOQCO", 1312, id); //$NON-NLS-1$
		}

		if (monitor instanceof Pr0cmndProcessMonitor) {
			return ((Pr0cmndProcessMonitor) monitor).getLogFileData();
		}
		
		return ((JobMonitor) monitor).getLogFileData();
	}

	public void publishServiceArchive(ServiceRequest serviceRequest, String serviceName, 
			Version serviceVersion, String repositoryURL, 
			String registryURL) throws ErrorCodeException {
		// The serviceName argument is ignored; the name comes from the request itself.
		publishServiceArchive(serviceRequest, serviceVersion, repositoryURL, registryURL);
	}

	public void publishServiceArchive(ServiceRequest serviceRequest, 
			Version serviceVersion, String repositoryURL, 
			String registryURL) throws ErrorCodeException {
		
		ensureIsInitialized();

		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
		}
		// The archive name, the repository content name and the registry URI all use the request's
		// own name, so a request without a name is rejected before any work is done.
		String serviceName = serviceRequest.getName();
		if (serviceName == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' has null name"); //$NON-NLS-1$
		}
		if (serviceVersion == null) {
			throw new IllegalArgumentException("The argument 'serviceVersion' is null"); //$NON-NLS-1$
		}
		if (repositoryURL == null) {
			throw new IllegalArgumentException("The argument 'repositoryURL' is null"); //$NON-NLS-1$
		}
		if (registryURL == null) {
			throw new IllegalArgumentException("The argument 'registryURL' is null"); //$NON-NLS-1$
		}

		// The decorator and the two adjust methods change the caller's request in place before the
		// archive is built, so the caller sees the decorated request, the rewritten driver jar
		// list and the new version afterwards.
		OverrideDecorator overrideDecorator = ServicePlugin.getDefault().getOverrideDecorator(serviceRequest);
		if (overrideDecorator != null) {
			try {
				overrideDecorator.decorate(serviceRequest);
			} catch (CoreException e) {
				throw new ErrorCodeException("IOQCO", 1315, e); //$NON-NLS-1$
			}
		}

		if (serviceRequest instanceof ExecutorServiceRequest) {
			adjustDriverJars((ExecutorServiceRequest) serviceRequest);
			adjustServiceVersion((ExecutorServiceRequest) serviceRequest, serviceVersion);
		}

		File file;

		ServiceArchiveBuilder builder = new ServiceArchiveBuilder();
		try {
			// The builder writes the archive to a file of its choosing and returns it. That file
			// is then uploaded as octet-stream content under the service name and version.
			file = builder.build(serviceRequest, serviceVersion);
		} catch (IOException e) {
			throw new ErrorCodeException("IOQCO", 1304, e); //$NON-NLS-1$
		} 

		try {
			HttpRepositoryClient repositoryClient = new DefaultHttpRepositoryClient(repositoryURL);
			FileInputStream inputStream = new FileInputStream(file);
			repositoryClient.addContent(serviceName, "Service '" + serviceName + "' version " + serviceVersion.toString(), //$NON-NLS-1$ //$NON-NLS-2$
					"application/octet-stream", null, serviceVersion, inputStream); //$NON-NLS-1$
			inputStream.close();
		} catch (IOException e) {
			throw new ErrorCodeException("IOQCO", 1305, //$NON-NLS-1$
					new String[] { file.getAbsolutePath(), repositoryURL }, e);
		} catch (HttpClientException e) {
			throw new ErrorCodeException("IOQCO", 1306, repositoryURL, e); //$NON-NLS-1$
		}

		// Registration happens only after the upload succeeds. A registry failure leaves the
		// archive in the repository without a registry entry.
		HttpRegistryClient registryClient = new DefaultHttpRegistryClient(registryURL);
		Set<String> categoryNames = new HashSet<String>();
		categoryNames.add("http://www.ibm.com/category/OptimService"); //$NON-NLS-1$
		String productPlatform = serviceRequest.getProductPlatform();
		String type = serviceRequest.getType();
		try {
			// Only the name is URL-encoded. For example, repository "R", name "My Svc", version
			// text "V", platform "P" and type "T" give "R?name=My+Svc&version=V&type=P&request=T".
			// The platform goes in the type parameter and the type goes in the request parameter.
			String serviceURI = String.format("%s?name=%s&version=%s&type=%s&request=%s", //$NON-NLS-1$
					repositoryURL, URLEncoder.encode(serviceName, "UTF-8"), serviceVersion.toString(), productPlatform, type); //$NON-NLS-1$
			registryClient.addRegistration(serviceURI, null, categoryNames);
		} catch (UnsupportedEncodingException e) {
			throw new ErrorCodeException("IOQCO", 1307, serviceName, e); //$NON-NLS-1$
		} catch (IOException e) {
			throw new ErrorCodeException("IOQCO", 1308, registryURL, e); //$NON-NLS-1$
		} catch (HttpClientException e) {
			throw new ErrorCodeException("IOQCO", 1309, registryURL, e); //$NON-NLS-1$
		} 
	}

	public void publishServiceArchive(ServiceRequest serviceRequest, String serviceName, Version serviceVersion,
			File file) throws ErrorCodeException {
		// The serviceName argument is ignored here too.
		publishServiceArchive(serviceRequest, serviceVersion, file);
	}

	/**
	 * Same preparation as the repository variant, but the archive is only written to the given
	 * file; nothing is uploaded or registered.
	 */
	public void publishServiceArchive(ServiceRequest serviceRequest, Version serviceVersion,
			File file) throws ErrorCodeException {
		
		ensureIsInitialized();

		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
		}
		if (serviceVersion == null) {
			throw new IllegalArgumentException("The argument 'serviceVersion' is null"); //$NON-NLS-1$
		}
		if (file == null) {
			throw new IllegalArgumentException("The argument 'file' is null"); //$NON-NLS-1$
		}

		OverrideDecorator overrideDecorator = ServicePlugin.getDefault().getOverrideDecorator(serviceRequest);
		if (overrideDecorator != null) {
			try {
				overrideDecorator.decorate(serviceRequest);
			} catch (CoreException e) {
				throw new ErrorCodeException("IOQCO", 1315, e); //$NON-NLS-1$
			}
		}

		if (serviceRequest instanceof ExecutorServiceRequest) {
			adjustDriverJars((ExecutorServiceRequest) serviceRequest);
			adjustServiceVersion((ExecutorServiceRequest) serviceRequest, serviceVersion);
		}

		ServiceArchiveBuilder builder = new ServiceArchiveBuilder();
		try {
			builder.build(file, serviceRequest, serviceVersion);
		} catch (IOException e) {
			throw new ErrorCodeException("IOQCO", 1303, file.getAbsolutePath(), e); //$NON-NLS-1$
		} 
	}

	public void projectCreated(WorkspaceEvent event) {

		IProject project = event.getProject();
		String projectName = project.getName();
		// Only open projects with the database design nature are announced. A CoreException while
		// reading the nature is ignored, and no event is sent.
		if (project.isOpen()) {
			try {
				if (project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) { //$NON-NLS-1$
					fireProjectAvailable(projectName);
				}
			} catch (CoreException e) {
			}
		}
	}

	public void projectDeleted(WorkspaceEvent event) {

		IProject project = event.getProject();
		String projectName = project.getName();
		// Sent even for projects that were never announced, so listeners must tolerate unknown
		// project names.
		fireProjectUnavailable(projectName);
	}

	public void projectOpened(WorkspaceEvent event) {

		IProject project = event.getProject();
		String projectName = project.getName();
		try {
			if (project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) { //$NON-NLS-1$
				fireProjectAvailable(projectName);
			}
		} catch (CoreException e) {
		}
	}

	public void projectClosed(WorkspaceEvent event) {

		IProject project = event.getProject();
		String projectName = project.getName();
		fireProjectUnavailable(projectName);
	}

	/**
	 * The nature is checked again on every change, so listeners may receive repeated available or
	 * unavailable events for the same project.
	 */
	public void projectChanged(WorkspaceEvent event) {

		IProject project = event.getProject();
		String projectName = project.getName();
		try {
			if (project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) { //$NON-NLS-1$
				fireProjectAvailable(projectName);
			} else {
				fireProjectUnavailable(projectName);
			}
		} catch (CoreException e) {
		}
	}

	public void serviceCreated(WorkspaceEvent event) {

		IProject project = event.getProject();
		String projectName = project.getName();
		IFile file = event.getFile();
		// The service name is the file name with its extension, the same form getServiceNames and
		// loadService use.
		String serviceName = file.getName();
		fireServiceAvailable(projectName, serviceName);
	}

	public void serviceDeleted(WorkspaceEvent event) {

		IProject project = event.getProject();
		String projectName = project.getName();
		IFile file = event.getFile();
		String serviceName = file.getName();
		fireServiceUnavailable(projectName, serviceName);
	}

	public void serviceChanged(WorkspaceEvent event) {

		IProject project = event.getProject();
		String projectName = project.getName();
		IFile file = event.getFile();
		String serviceName = file.getName();
		fireServiceChanged(projectName, serviceName);
	}

	@Override
	protected void doInit() {
		// All three dependencies must be set before init, and init fails fast otherwise.
		if (directory == null) {
			throw new IllegalStateException("A directory has not been set"); //$NON-NLS-1$
		}

		if (pr0cmndLaunchProvider == null) {
			throw new IllegalStateException("A launch provider for 'pr0cmnd' has not been set"); //$NON-NLS-1$
		}

		if (jobService == null) {
			throw new IllegalStateException("A JES job service has not been set"); //$NON-NLS-1$
		}

		// 24*60*60*1000 = 86,400,000 ms. This is computed in int arithmetic, well within range,
		// before being widened to long, and it is passed only to the provider and job service
		// types known here.
		long delay = 24*60*60*1000; // one day

		if (pr0cmndLaunchProvider instanceof AbstractLaunchProvider) {
			((AbstractLaunchProvider) pr0cmndLaunchProvider).setDelay(delay);
		}
		if (jobService instanceof FtpJobService) {
			((FtpJobService) jobService).setDelay(delay);
		}

		launchContextManager = new LaunchContextManager();
		// The reaper is initialized before being handed to the manager; doDestroy reverses this by
		// destroying the reaper before the manager.
		DefaultReaper<LaunchContextDescriptor> reaper = new DefaultReaper<LaunchContextDescriptor>();
		reaper.init();
		launchContextManager.setReaper(reaper);
		launchContextManager.init();

		// Executions still marked as running were left over from an earlier session
		File[] directories = directory.listFiles(new DirectoryFileFilter());
		for (File directory : directories) {
			String id = directory.getName();
			ServiceExecution execution;
			try {
				execution = loadServiceExecution(id);
			} catch (IOException e) {
				Activator.getDefault().getLog()
				.log(new Status(IStatus.ERROR, "com.ibm.nex.designer.console.mgr", e.getMessage(), e)); //$NON-NLS-1$
				execution = null;
			}
			// Anything marked as running at init has no monitor in this session. Such an execution
			// is closed as ended and flagged orphan, so it is not shown as running forever and can
			// be deleted. Its return code stays as stored.
			if ((execution == null) || (execution.isHasEnded())) {
				continue;
			}

			execution.setHasEnded(true);
			execution.setOrphan(true);
			try {
				storeServiceExecution(execution);
			} catch (IOException e) {
				Activator.getDefault().getLog()
				.log(new Status(IStatus.ERROR, "com.ibm.nex.designer.console.mgr", e.getMessage(), e)); //$NON-NLS-1$
			}
		}

		job = new ServiceExecutionMonitorJob(Messages.DefaultServiceManager_JobName);
		// The first poll runs after 15 seconds, and each run reschedules itself with the same
		// delay.
		job.schedule(15000L);

		// The manager registers for workspace events last, so events arrive only after the context
		// manager and job exist.
		Activator.getDefault().getWorkspaceService().addWorkspaceListener(this);
	}

	@Override
	protected void doDestroy() {
		// The job is cancelled first so that no new poll is scheduled while the launch context
		// manager is torn down.
		job.cancel();

		Activator.getDefault().getWorkspaceService().removeWorkspaceListener(this);

		// The cast relies on the reaper being the DefaultReaper installed in doInit.
		DefaultReaper<LaunchContextDescriptor> reaper = (DefaultReaper<LaunchContextDescriptor>) launchContextManager.getReaper();
		reaper.destroy();
		launchContextManager.destroy();
	}

	/**
	 * Converts an option to the wanted type, returning the default for a null map or missing
	 * value. For example, Integer from "42" gives 42 and from "x" gives the default. String uses
	 * toString, so a StringBuilder becomes its text. String[][] is accepted only as that exact
	 * type. Any other target type throws UnsupportedOperationException.
	 */
	private <T> T getOption(Map<String, Object> options, String name, Class<T> type, T defaultValue) {
		if (options == null) {
			return defaultValue;
		}
		Object value = options.get(name);
		if (value == null) {
			return defaultValue;
		}
		
		if (type == Boolean.class) {
			if (value instanceof Boolean) {
				return (T) value;
			}
			if (!(value instanceof String)) {
				value = value.toString();
			}
			// Boolean.valueOf(String) is true only for "true", ignoring case, so "yes" yields
			// false rather than the default.
			return (T) Boolean.valueOf((String) value);
		}

		if (type == Integer.class) {
			if (value instanceof Integer) {
				return (T) value;
			}
			if (!(value instanceof String)) {
				value = value.toString();
			}
			try {
				return (T) Integer.valueOf((String) value);
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}
		
		if (type == String.class) {
			if (!(value instanceof String)) {
				value = value.toString();
			}
			return (T) value;
		}
		
		if (type == String[][].class) {
			if (value instanceof String[][]) {
				return (T) value;
			}
			return defaultValue;
		}
		
		throw new UnsupportedOperationException("Cannot convert to " + type.getName()); //$NON-NLS-1$
	}

	private URI createServiceURI(String projectName, String serviceName) {
		return URI.createPlatformResourceURI(
				String.format("/%s/%s", projectName, serviceName), true); //$NON-NLS-1$
	}

	private void prepareContext(LaunchContext context, ServiceRequest serviceRequest) throws IOException {

		// The request is serialized once per context. Later changes to the request are not picked
		// up until the context is removed, as executeServiceRequest does after a start.
		if (context.hasProperty("serviceRequestBytes") == false) { //$NON-NLS-1$
			if (serviceRequest instanceof ExecutorServiceRequest) {
				// Required artifacts are added before saving the model, so the serialized request
				// includes the driver jars it needs.
				addRequiredArtifacts((ExecutorServiceRequest) serviceRequest);
			}
			context.setProperty("serviceRequestBytes", //$NON-NLS-1$
					EcoreUtils.saveModel(serviceRequest));
		}
	}

	@Deprecated
	private void adjustDriverJars(ExecutorServiceRequest serviceRequest) {

		ExecutionPlan executionPlan = serviceRequest.getExecutionPlan();
		if (executionPlan == null) {
			return;
		}

		List<Policy> policies = getDatastorePolicies(executionPlan);
		if (policies.isEmpty()) {
			return;
		}

		for (Policy policy : policies) {
			EList<PolicyProperty> inputProperties = policy.getInputProperties();
			for (PolicyProperty policyProperty : inputProperties) {
				if (policyProperty.getId().equals("com.ibm.nex.core.models.policy.dataStorePropertyMap") == false) { //$NON-NLS-1$
					continue;
				}
				PropertyBinding binding = policyProperty.getBinding();
				if ((binding instanceof MapPropertyBinding) == false) {
					continue;
				}
				MapPropertyBinding mapPropertyBinding = (MapPropertyBinding) binding;
				EMap<String, String> valueMap = mapPropertyBinding.getValueMap();
				String value = valueMap.get("org.eclipse.datatools.connectivity.db.driverJars"); //$NON-NLS-1$
				if (value == null) {
					continue;
				}
				StringBuilder builder = new StringBuilder();
				String[] driverJars = value.split(File.pathSeparator);
				for (String driverJar : driverJars) {
					String path;
					try {
						URL url = new URL(driverJar);
						path = url.getPath();
					} catch (MalformedURLException e) {
						path = driverJar;
					}
					File file = new File(path);
					if (builder.length() > 0) {
						builder.append(File.pathSeparatorChar);
					}
					builder.append(file.getName());
				}
				valueMap.put("org.eclipse.datatools.connectivity.db.driverJars", builder.toString()); //$NON-NLS-1$
			}
		}
	}

	@Deprecated
	private void addRequiredArtifacts(ExecutorServiceRequest serviceRequest) {

		ExecutionPlan executionPlan = serviceRequest.getExecutionPlan();
		if (executionPlan == null) {
			return;
		}

		List<Policy> policies = getDatastorePolicies(executionPlan);
		if (policies.isEmpty()) {
			return;
		}

		for (Policy policy : policies) {
			EList<PolicyProperty> inputProperties = policy.getInputProperties();
			for (PolicyProperty policyProperty : inputProperties) {
				if (policyProperty.getId().equals("com.ibm.nex.core.models.policy.dataStorePropertyMap") == false) { //$NON-NLS-1$
					continue;
				}
				PropertyBinding binding = policyProperty.getBinding();
				if ((binding instanceof MapPropertyBinding) == false) {
					continue;
				}
				MapPropertyBinding mapPropertyBinding = (MapPropertyBinding) binding;
				EMap<String, String> valueMap = mapPropertyBinding.getValueMap();
				String value = valueMap.get("org.eclipse.datatools.connectivity.db.driverJars"); //$NON-NLS-1$
				if (value == null) {
					continue;
				}
				String[] driverJars = value.split(File.pathSeparator);
				for (String driverJar : driverJars) {
					URI uri = null;
					try {
						uri = URI.createURI(driverJar);
						String scheme = uri.scheme();
						// A one-letter scheme is a Windows drive letter
						if ((scheme == null) || (scheme.length() == 1)) {
							uri = URI.createFileURI(driverJar);
						} else if (scheme.equals("jar")) { //$NON-NLS-1$
							uri = URI.createFileURI(uri.path());
						}
					} catch (IllegalArgumentException e) {
						uri = null;
					}
					if (uri == null) {
						try {
							uri = URI.createFileURI("file://" + driverJar); //$NON-NLS-1$
						} catch (IllegalArgumentException e) {
							uri = null;
						}
					}
					if (uri != null) {
						String requiredArtifact = uri.toString();
						// Duplicates are detected by value only, so a jar listed in both source
						// and target policies is added once.
						if (serviceRequest.getRequiredArtifacts().containsValue(requiredArtifact) == false) {
							EClass entryClass = EcorePackage.eINSTANCE.getEStringToStringMapEntry();
							EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) entryClass.getEPackage().getEFactoryInstance().create(entryClass);
							entry.setKey(ArtifactType.JDBC_DRIVER_JAR.getLiteral());
							entry.setValue(requiredArtifact);
							serviceRequest.getRequiredArtifacts().add(entry);
						}
					}
				}
			}
		}
	}

	private List<Policy> getDatastorePolicies(ExecutionPlan executionPlan) {

		List<Policy> policies = new ArrayList<Policy>();

		for (PolicyBinding policyBinding : executionPlan.getSourcePolicyBindings()) {
			Policy policy = policyBinding.getPolicy();
			if (policy.getId().equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) { //$NON-NLS-1$
				policies.add(policy);
			}
		}

		for (PolicyBinding policyBinding : executionPlan.getTargetPolicyBindings()) {
			Policy policy = policyBinding.getPolicy();
			if (policy.getId().equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) { //$NON-NLS-1$
				policies.add(policy);
			}
		}

		return policies;
	}

	private Object findMonitor(String id) {

		ProcessMonitor monitor = pr0cmndLaunchProvider.getProcessMonitor(id);
		if (monitor != null) {
			return monitor;
		}

		return jobService.getJobMonitor(id);
	}

	private ServiceExecution createServiceExecution(String id, Pr0cmndProcessMonitor processMonitor) {
		// Builds an execution from a live process monitor.
		ServiceExecution execution = new ServiceExecution();
		execution.setId(id);
		execution.setStartTime(processMonitor.getStartTime());
		execution.setRequest(processMonitor.getRequest());
		boolean hasEnded = processMonitor.hasEnded();
		long endTime = processMonitor.getEndTime();
		// A process counts as ended only when it reports ending and also has a positive end time.
		// Otherwise it stays running and the monitor job polls it again. The exit value, response
		// and logs are copied only then.
		if (hasEnded && (endTime > 0L)) {
			execution.setHasEnded(true);
			execution.setEndTime(endTime);
			execution.setReturnCode(processMonitor.getExitValue());
			execution.setResponse(processMonitor.getResponse());
			execution.setLogFileData(processMonitor.getLogFileData());
		}
		return execution;
	}

	private ServiceExecution createServiceExecution(String id, JobMonitor jobMonitor) {
		// Builds an execution from a live job monitor.
		ServiceExecution execution = new ServiceExecution();
		execution.setId(id);
		execution.setStartTime(jobMonitor.getStartTime());
		execution.setRequest(jobMonitor.getRequest());
		boolean hasEnded = jobMonitor.hasEnded();
		execution.setJobName(jobMonitor.getJobDescriptor().getJobId());
		// Unlike the process case, a job's ended flag is copied directly. The response, logs and
		// end time are copied even while it runs, but the JCL error, abend code and return code
		// only after it ends.
		execution.setHasEnded(hasEnded);
		if (hasEnded) {
			execution.setJclError(jobMonitor.isJclError());
			execution.setAbendCode(jobMonitor.getAbendCode());
			execution.setReturnCode(jobMonitor.getReturnCode());
		}
		execution.setResponse(jobMonitor.getResponse());
		execution.setLogFileData(jobMonitor.getLogFileData());
		execution.setEndTime(jobMonitor.getEndTime());
		return execution;
	}

	/**
	 * Rebuilds an execution from stored properties. Missing keys default to start and end time 0,
	 * hasEnded, orphan and jclError false, and return code -1. A malformed number throws
	 * NumberFormatException, which is not caught by the IOException handlers of the callers.
	 */
	private ServiceExecution createServiceExecution(String id, Properties properties) {
		ServiceExecution execution = new ServiceExecution();
		execution.setId(id);
		execution.setServiceName(properties.getProperty("serviceName")); //$NON-NLS-1$
		execution.setProductPlatform(properties.getProperty("productPlatform")); //$NON-NLS-1$
		execution.setType(properties.getProperty("type")); //$NON-NLS-1$

		String startTime = properties.getProperty("startTime", "0"); //$NON-NLS-1$ //$NON-NLS-2$
		execution.setStartTime(Long.parseLong(startTime));
		String request = properties.getProperty("request"); //$NON-NLS-1$
		execution.setRequest(request);
		String hasEnded = properties.getProperty("hasEnded", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		execution.setHasEnded(Boolean.parseBoolean(hasEnded));
		String orphan = properties.getProperty("orphan", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		execution.setOrphan(Boolean.parseBoolean(orphan));
		String jobName = properties.getProperty("jobName"); //$NON-NLS-1$
		execution.setJobName(jobName);
		String jclError = properties.getProperty("jclError", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		execution.setJclError(Boolean.parseBoolean(jclError));
		String abendCode = properties.getProperty("abendCode"); //$NON-NLS-1$
		execution.setAbendCode(abendCode);
		String returnCode = properties.getProperty("returnCode", "-1"); //$NON-NLS-1$ //$NON-NLS-2$
		execution.setReturnCode(Integer.parseInt(returnCode));
		String response = properties.getProperty("response"); //$NON-NLS-1$
		execution.setResponse(response);
		String endTime = properties.getProperty("endTime", "0"); //$NON-NLS-1$ //$NON-NLS-2$
		execution.setEndTime(Long.parseLong(endTime));

		return execution;
	}

	private ServiceExecution loadServiceExecution(String id) throws IOException {
		// Returns null when the id has no directory or its execution.properties cannot be read, so
		// callers treat both cases as an unknown id.
		File directory = new File(this.directory, id);
		if (!directory.isDirectory()) {
			return null;
		}

		File file = new File(directory, "execution.properties"); //$NON-NLS-1$
		if (!file.canRead()) {
			return null;
		}

		Properties properties = new Properties();
		FileInputStream inputStream = new FileInputStream(file);
		properties.load(inputStream);
		inputStream.close();

		ServiceExecution execution = createServiceExecution(id, properties);

		// Every readable *.log file in the execution directory is loaded, keyed by its full file
		// name including ".log". The log lists are set only when at least one such file exists.
		File[] logFiles = directory.listFiles(new LogFileFilter());
		if (logFiles.length > 0) {
			HashMap<String, String> logFileData = new HashMap<String, String>();
			ArrayList<String> jobList = new ArrayList<String>();
			for (int i = 0; i < logFiles.length; i++) {
				File logfile = logFiles[i];
				jobList.add(logfile.getName());
				logFileData.put(logfile.getName(), readLogFile(logfile));
			}
			execution.setLogFileNameList(jobList);
			execution.setLogFileData(logFileData);			
		}
		return execution;
	}

	private void storeServiceExecution(ServiceExecution execution) throws IOException {
		// Creates the directory if needed, writes the properties with the id as the header
		// comment, then writes one file per log entry. Log files already on disk but absent from
		// the map are left in place.
		String id = execution.getId();
		File directory = new File(this.directory, id);
		if (!directory.isDirectory() && !directory.mkdir()) {
			throw new IOException("Unable to create directory '" + directory.getAbsolutePath() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		File file = new File(directory, "execution.properties"); //$NON-NLS-1$
		Properties properties = createProperties(execution);
		FileOutputStream outputStream = new FileOutputStream(file);
		properties.store(outputStream, id);
		outputStream.close();

		HashMap<String, String> logFileData = execution.getLogFileData();
		if (logFileData == null) {
			return;
		}
		Iterator<String> i = logFileData.keySet().iterator();
		while (i.hasNext()) {
			String fileName = i.next();
			String data = logFileData.get(fileName);
			// The ".log" suffix is added when missing so that LogFileFilter finds the file on
			// reload. The key "step1" is written as "step1.log" and read back under that name.
			if (!fileName.endsWith(".log")) { //$NON-NLS-1$
				fileName += ".log"; //$NON-NLS-1$
			}
			File logFile = new File(directory, fileName);
			writeLogFile(logFile, data);
		}
	}

	private Properties createProperties(ServiceExecution execution) {
		// Each descriptive field falls back to serviceDetails when the execution has none. Null
		// values are left out because Properties does not accept null, and a missing key loads
		// back as null.
		ServiceDetails details = null;
		if (serviceDetails.containsKey(execution.getId())) {
			details = serviceDetails.get(execution.getId());
		}
		Properties properties = new Properties();
		String serviceName = execution.getServiceName();
		if (serviceName != null) {
			properties.setProperty("serviceName", serviceName); //$NON-NLS-1$
		} else {
			if(details != null) {
				properties.setProperty("serviceName", details.getServiceName()); //$NON-NLS-1$
			}
		}
		String productPlatform = execution.getProductPlatform();
		if (productPlatform != null) {
			properties.setProperty("productPlatform", productPlatform); //$NON-NLS-1$
		} else {
			if(details != null) {
				properties.setProperty("productPlatform", details.getProductPlatform()); //$NON-NLS-1$
			}
		}
		String type = execution.getType();
		if (type != null) {
			properties.setProperty("type", type); //$NON-NLS-1$
		} else {
			if(details != null) {
				properties.setProperty("type", details.getType()); //$NON-NLS-1$
			}
		}
		properties.setProperty("startTime", Long.toString(execution.getStartTime())); //$NON-NLS-1$
		String request = execution.getRequest();
		if (request != null) {
			properties.setProperty("request", request); //$NON-NLS-1$
		}
		properties.setProperty("hasEnded", Boolean.toString(execution.isHasEnded())); //$NON-NLS-1$
		properties.setProperty("orphan", Boolean.toString(execution.isOrphan())); //$NON-NLS-1$
		String jobName = execution.getJobName();
		if (jobName != null) {
			properties.setProperty("jobName", jobName); //$NON-NLS-1$
		}
		properties.setProperty("jclError", Boolean.toString(execution.isJclError())); //$NON-NLS-1$
		String abendCode = execution.getAbendCode();
		if (abendCode != null) {
			properties.setProperty("abendCode", abendCode); //$NON-NLS-1$
		}
		properties.setProperty("returnCode", Integer.toString(execution.getReturnCode())); //$NON-NLS-1$
		String response = execution.getResponse();
		if (response != null) {
			properties.setProperty("response", response); //$NON-NLS-1$
		}
		properties.setProperty("endTime", Long.toString(execution.getEndTime())); //$NON-NLS-1$
		return properties;
	}

	private String readLogFile(File logFile) throws IOException {

		byte[] buffer = new byte[4096];
		FileInputStream inputStream = new FileInputStream(logFile);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		int length;
		do {
			length = inputStream.read(buffer);
			if (length > 0) {
				outputStream.write(buffer, 0, length);
			}
		} while (length > 0);
		inputStream.close();

		return new String(outputStream.toByteArray(), "UTF-8"); //$NON-NLS-1$
	}

	private void writeLogFile(File logFile, String logFileData)
			throws IOException {
		FileOutputStream outputStream = new FileOutputStream(logFile);
		outputStream.write(logFileData.getBytes("UTF-8")); //$NON-NLS-1$
		outputStream.close();
	}

	@Deprecated
	protected void adjustServiceVersion(ExecutorServiceRequest serviceRequest, Version serviceVersion) {

		// If either argument is null the request is left unchanged. Otherwise the version's
		// toString text is stored on the request.
		if ((serviceRequest == null) || (serviceVersion == null)) {
			return;
		}

		serviceRequest.setServiceVersion(serviceVersion.toString());
	}

	private void fireProjectAvailable(String projectName) {

		synchronized (listeners) {
			if (listeners.isEmpty()) {
				return;
			}

			ServiceManagementEvent event = new ServiceManagementEvent(this,
					1, projectName);
			for (ServiceManagementListener listener : listeners) {

				try {
					listener.projectAvailable(event);
				} catch (Throwable t) {
				}
			}
		}
	}

	private void fireProjectUnavailable(String projectName) {

		synchronized (listeners) {
			if (listeners.isEmpty()) {
				return;
			}

			ServiceManagementEvent event = new ServiceManagementEvent(this,
					2, projectName);
			for (ServiceManagementListener listener : listeners) {

				try {
					listener.projectUnavailable(event);
				} catch (Throwable t) {
				}
			}
		}
	}

	private void fireServiceAvailable(String projectName, String serviceName) {

		synchronized (listeners) {
			if (listeners.isEmpty()) {
				return;
			}

			ServiceManagementEvent event = new ServiceManagementEvent(this,
					3, projectName,
					serviceName);
			for (ServiceManagementListener listener : listeners) {

				try {
					listener.serviceAvailable(event);
				} catch (Throwable t) {
				}
			}
		}
	}

	private void fireServiceUnavailable(String projectName, String serviceName) {

		synchronized (listeners) {
			if (listeners.isEmpty()) {
				return;
			}

			ServiceManagementEvent event = new ServiceManagementEvent(this,
					4, projectName,
					serviceName);
			for (ServiceManagementListener listener : listeners) {

				try {
					listener.serviceUnavailable(event);
				} catch (Throwable t) {
				}
			}
		}
	}

	private void fireServiceChanged(String projectName, String serviceName) {

		synchronized (listeners) {
			if (listeners.isEmpty()) {
				return;
			}

			ServiceManagementEvent event = new ServiceManagementEvent(this,
					5, projectName,
					serviceName);
			for (ServiceManagementListener listener : listeners) {

				try {
					listener.serviceChanged(event);
				} catch (Throwable t) {
				}
			}
		}
	}

	/**
	 * Accepts every subdirectory, so any folder placed under the store directory is treated as an
	 * execution id.
	 */
	private class DirectoryFileFilter implements FileFilter {

		public DirectoryFileFilter() {
		}

		public boolean accept(File file) {
			return file.isDirectory();
		}
	}

	/**
	 * Accepts readable files whose names end with ".log"; the suffix check is case-sensitive.
	 */
	private class LogFileFilter implements FileFilter {

		public LogFileFilter() {
		}

		public boolean accept(File file) {
			if (!file.canRead()) {
				return false;
			}
			String name = file.getName();
			if (!name.endsWith(".log")) { //$NON-NLS-1$
				return false;
			}
			return true;
		}
	}

	/**
	 * The id list is shared by the threads calling executeServiceRequest and the job thread, and
	 * is guarded by synchronizing on it. Each run copies a snapshot so that checks run without the
	 * lock. Ids whose check returns true are removed, and the rest are polled again on the next
	 * run.
	 */
	private class ServiceExecutionMonitorJob extends Job {

		private List<String> ids;

		public ServiceExecutionMonitorJob(String name) {
			super(name);
			ids = new ArrayList<String>();
		}

		public void addId(String id) {
			synchronized (ids) {
				ids.add(id);
			}
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {

			List<String> ids = new ArrayList<String>();
			synchronized (this.ids) {
				ids.addAll(this.ids);
			}

			monitor.beginTask(
					Messages.DefaultServiceManager_TaskName,
					ids.size());

			for (String id : ids) {
				if (checkServiceExecution(id)) {
					synchronized (this.ids) {
						this.ids.remove(id);
					}
				}

				monitor.worked(1);
			}

			monitor.done();

			// Rescheduled after every run whatever the results, so polling continues every 15
			// seconds until the job is cancelled.
			schedule(15000L);

			return Status.OK_STATUS;
		}

		/**
		 * Returns true to stop watching when the id has no monitor or no stored execution, or when
		 * it has ended and was saved. It returns false while the run is going or when saving
		 * failed, so the id is retried on the next run.
		 */
		private boolean checkServiceExecution(String id) {

			Object monitor = findMonitor(id);
			if (monitor == null) {
				return true;
			}

			ServiceExecution execution;
			try {
				execution = loadServiceExecution(id);
			} catch (IOException e) {
				execution = null;
			}

			if (execution == null) {
				return true;
			}

			String serviceName = execution.getServiceName();
			String productPlatform = execution.getProductPlatform();
			String type = execution.getType();

			if (monitor instanceof Pr0cmndProcessMonitor) {
				execution = createServiceExecution(id,
						(Pr0cmndProcessMonitor) monitor);
			} else {
				execution = createServiceExecution(id, (JobMonitor) monitor);
			}

			// The stored name, platform and type are copied onto the rebuilt execution, because
			// monitors do not supply them.
			if (execution.isHasEnded()) {
				execution.setServiceName(serviceName);
				execution.setProductPlatform(productPlatform);
				execution.setType(type);
				try {
					storeServiceExecution(execution);
					return true;
				} catch (IOException e) {
					Activator
							.getDefault()
							.getLog()
							.log(new Status(Status.ERROR,
									"com.ibm.nex.designer.console.mgr", e.getMessage(), //$NON-NLS-1$
									e));
					return false;
				}
			}

			return false;
		}
	}
	
	public void saveJCLToWorkspace(String projectName, String fileName, String content) throws ErrorCodeException {

		// Unlike most public methods, this does not require the manager to be initialized; it
		// works directly on the Eclipse workspace.
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject project = workspace.getRoot().getProject(projectName);
		IFile file = project.getFile(fileName);
		// An existing file is never overwritten; error 1316 is raised with the file name.
		if (file.exists()) {
			throw new ErrorCodeException("IOQCO", 1316, fileName); //$NON-NLS-1$
		}

		try {
			ByteArrayInputStream byteArray = new ByteArrayInputStream(content.getBytes("UTF-8")); //$NON-NLS-1$
			SaveJCLOperation operation = new SaveJCLOperation(file, byteArray);
			// The file is created inside a workspace runnable so that creating it, setting its
			// charset and refreshing it form one workspace operation. Both failure kinds are
			// logged and then raised as error 1317.
			workspace.run(operation, null);
		} catch (CoreException e) {
			Activator.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.designer.console.mgr", e.getMessage(), e)); //$NON-NLS-1$
			throw new ErrorCodeException("IOQCO", 1317, fileName, e); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			Activator.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.designer.console.mgr", e.getMessage(), e)); //$NON-NLS-1$
			throw new ErrorCodeException("IOQCO", 1317, fileName, e); //$NON-NLS-1$
		}
	}

	private class SaveJCLOperation implements IWorkspaceRunnable {

		private IFile file;
		private ByteArrayInputStream content;

		public SaveJCLOperation(IFile file, ByteArrayInputStream content) {
			this.file = file;
			this.content = content;
		}

		public void run(IProgressMonitor monitor) throws CoreException {

			// The charset is set to UTF-8 to match the bytes that saveJCLToWorkspace encoded.
			file.create(content, true, monitor);
			file.setCharset("UTF-8", monitor); //$NON-NLS-1$
			file.refreshLocal(IResource.DEPTH_ZERO, monitor);
		}
	}

	public void invokeServiceAction(String serviceActionURL) {
		
		synchronized (listeners) {
			if (listeners.isEmpty()) {
				return;
			}

			ServiceManagementEvent event = new ServiceManagementEvent(this,
					6, null);
			event.setServiceActionURL(serviceActionURL);
			for (ServiceManagementListener listener : listeners) {
				try {
					listener.serviceAction(event);
				} catch (Throwable t) {
					// ignore
				}
			}
		}
	}
}
