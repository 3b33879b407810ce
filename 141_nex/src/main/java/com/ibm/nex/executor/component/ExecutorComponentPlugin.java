/*
 * Activates the executor bundle under OSGi: start builds the executor's services in dependency
 * order and registers each with the framework, and stop tears them down. The operation factory is
 * filled from Operation elements declared on this bundle's OperationFactory extension point. The
 * session pool is given whatever DatastoreComponent the tracker holds at that moment. The
 * execution plan service is initialised with the bundle context before the executor provider is
 * wired to it. Every registration goes into one list, so stop can unregister them all after
 * destroying the executor component and the plan service.
 */
package com.ibm.nex.executor.component;

import com.ibm.nex.audit.component.LoggingAuditProvider;
import com.ibm.nex.datastore.component.DatastoreComponent;
import com.ibm.nex.execution.plan.ActionPlanBuilderFactory;
import com.ibm.nex.execution.plan.DefaultActionPlanBuilderFactory;
import com.ibm.nex.execution.plan.DefaultExecutionPlanService;
import com.ibm.nex.execution.plan.ExecutionPlanService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The plug-in class for com.ibm.nex.executor.component.
 * 
 */
public class ExecutorComponentPlugin implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Inc. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The plug-in ID for com.ibm.nex.executor.component.
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.executor.component"; //$NON-NLS-1$

	/**
	 * Shared instance, set in start and cleared in stop, so it is null whenever the bundle is not
	 * active.
	 */
	private static ExecutorComponentPlugin plugin;
	
	/**
	 * Every service registered in start, in registration order, so that stop can unregister each
	 * one.
	 */
	private List<ServiceRegistration> serviceRegistrations;
	
	private ExecutionPlanService executionPlanService;
	
	private DefaultExecutorComponent executorComponent;
	
	/**
	 * Tracks DatastoreComponent services; it is opened in start and read once, when the session
	 * pool is built.
	 */
	private ServiceTracker datastoreComponentTracker;
	
	private BundleContext context;
	
	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		plugin = this;
		
		this.context = context;
		
		datastoreComponentTracker = new ServiceTracker(context, DatastoreComponent.class.getName(), null);
		// The tracker has to be open before getService is called below, or it reports no service.
		datastoreComponentTracker.open();
		
		serviceRegistrations = new ArrayList<ServiceRegistration>();
		
		DefaultOperationFactory operationFactory = new DefaultOperationFactory();
		// The factory is filled from the extension registry before it is registered, so it is
		// complete by the time other bundles can see it.
		setupOperationFactory(operationFactory);
		
		serviceRegistrations.add(
				context.registerService(OperationFactory.class.getName(), operationFactory, null));
		
		SessionPool sessionPool = new SessionPool();
		// getService returns the datastore component registered right now, or null if there is
		// none; this code sets it on the pool only once.
		sessionPool.setDatastoreComponent((DatastoreComponent) datastoreComponentTracker.getService());
		serviceRegistrations.add(
				context.registerService(SessionPool.class.getName(), sessionPool, null));
		
		ActionPlanBuilderFactory actionPlanBuilderFactory = new DefaultActionPlanBuilderFactory();
		
		serviceRegistrations.add(
				context.registerService(ActionPlanBuilderFactory.class.getName(), actionPlanBuilderFactory, null));
		
		
		executionPlanService = new DefaultExecutionPlanService();
		
		// The service is initialised with the bundle context before it is registered and before
		// the executor provider below receives it.
		executionPlanService.init(context);
		
		serviceRegistrations.add(
				context.registerService(ExecutionPlanService.class.getName(), executionPlanService, null));
		
		// The executor of the default process model, on the plan service above; it audits to the log.
		LoggingAuditProvider auditProvider = new LoggingAuditProvider();
		auditProvider.setName("log"); //$NON-NLS-1$
		auditProvider.init();
		DefaultExecutorProvider executorProvider = new DefaultExecutorProvider();
		executorProvider.setName(DefaultExecutorProvider.PROCESS_MODEL);
		executorProvider.setAuditProvider(auditProvider);
		executorProvider.setExecutionPlanService(executionPlanService);
		// The audit provider and the executor provider are initialised before the component that
		// holds them, and the component is initialised before it is registered.
		executorProvider.init();
		executorComponent = new DefaultExecutorComponent();
		// The component receives exactly one provider, named for the default process model.
		executorComponent.setProviders(Collections.<ExecutorProvider> singletonList(executorProvider));
		executorComponent.init();
		serviceRegistrations.add(
				context.registerService(ExecutorComponent.class.getName(), executorComponent, null));
	}

	/**
	 * Sets up the operation factory by querying the extension points
	 * for the operation factories declared by the developer.
	 * 
	 * @param operationFactory the operation factory to set up
	 */

	private void setupOperationFactory(DefaultOperationFactory operationFactory) {
		// Reads the OperationFactory extension point under this bundle's own id; each
		// configuration element named Operation that has a className attribute yields one
		// instance.
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint   extensionPoint  = pluginRegistry.getExtensionPoint("com.ibm.nex.executor.component", //$NON-NLS-1$
				"OperationFactory"); //$NON-NLS-1$
		
		IExtension[] extensions = extensionPoint.getExtensions();
		
		ArrayList<Operation> operations = new ArrayList<Operation>();
		
		for (IExtension extension : extensions) {
		    IConfigurationElement [] configurationElements = extension.getConfigurationElements();
		    for (IConfigurationElement configurationElement : configurationElements) {
		    	// Configuration elements with any other name are ignored.
		    	if (configurationElement.getName().equals("Operation")) { //$NON-NLS-1$
				    String name = configurationElement.getAttribute("name"); //$NON-NLS-1$
				    String type = configurationElement.getAttribute("type"); //$NON-NLS-1$
		    		String operationClass = configurationElement.getAttribute("className"); //$NON-NLS-1$
		    		Operation operation = null;
		    				    		
		    		// An Operation element without a className is skipped.
		    		if (operationClass != null)
					{
						try
						{
							Class<?> clazz = Class.forName(operationClass);
							operation = (Operation) clazz.newInstance();
						}
						catch (Exception e)
						{
							// A class that cannot be loaded, instantiated or cast is printed and
							// left out, and the remaining operations still load.
							e.printStackTrace();
						}

						if (operation != null)
						{
							// Each instance gets a fresh random id, so two elements naming the
							// same class still give two distinct operations.
							operation.setId(UUID.randomUUID().toString());
							
							// The declared name and type attributes only fill in values the
							// operation did not already set itself.
							if
							(
								operation.getName() == null
							)
							{
								operation.setName(name);
							}
							
							if
							(
								operation.getType() == null
							)
							{
								operation.setType(type);
							}
							
							operations.add(operation);
						}
					}
		    	}
		    }
		}
		
		// Every operation gathered here goes into a factory whose type is fixed to
		// DataManagementOperation, whatever each operation's own type is.
		operationFactory.setType("DataManagementOperation"); //$NON-NLS-1$
		operationFactory.setOperations(operations);
	
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// The executor component and the plan service are destroyed before their registrations are
		// withdrawn.
		executorComponent.destroy();
		executionPlanService.destroy(context);
		
		for (ServiceRegistration serviceRegistration : serviceRegistrations) {
			serviceRegistration.unregister();
		}
		
		// Once these are cleared, getInstance and getBundleContext return null after stop.
		plugin = null;
		this.context = null;
	}

	/**
	 * Returns the shared instance.
	 *
	 * @return the shared instance
	 */
	public static ExecutorComponentPlugin getInstance() {
		return plugin;
	}
	
	/**
	 * @return the context
	 */
	public BundleContext getBundleContext()
	{
		return context;
	}

}
