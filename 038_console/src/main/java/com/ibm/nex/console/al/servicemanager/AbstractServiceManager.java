/*
 * Provides the shared console logic for listing services and service groups, managing their
 * override values, and starting or restarting service runs; publishing and runtime-parameter
 * lookups are left to subclasses. Most collaborators are fetched on each call from the embedded
 * activator's entity service manager, using the current directory connection of the request, so
 * those calls fail with an ErrorCodeException when no connection is bound. getServiceRootNode
 * fills the serviceConfigNodeMap cache, which the group methods, getServicePath and
 * updateServiceConfigNode read later, so it has to run first for them to find service data.
 * Override values are layered from the request's defaults, then saved database entries, then
 * values sent by the user interface. Runs go either to a remote proxy or to the local dispatcher,
 * and each is registered under a generated execution id.
 */
package com.ibm.nex.console.al.servicemanager;

import com.ibm.nex.console.clients.DefaultClientFactory;
import com.ibm.nex.console.clients.EmbeddedActivator;
import com.ibm.nex.console.framework.logging.AbstractLoggableDelegate;
import com.ibm.nex.console.proxy.beans.ProxyInfo;
import com.ibm.nex.console.proxy.managers.ProxyManager;
import com.ibm.nex.console.services.managers.IServiceID;
import com.ibm.nex.console.services.managers.beans.RuntimeParameters;
import com.ibm.nex.console.services.managers.beans.ServiceConfigNode;
import com.ibm.nex.console.services.managers.beans.ServiceConfigurationData;
import com.ibm.nex.console.services.managers.beans.ServiceGroupConfigNode;
import com.ibm.nex.console.services.managers.beans.ServiceGroupConfigurationData;
import com.ibm.nex.console.services.managers.impl.State;
import com.ibm.nex.console.services.util.CommonUtils;
import com.ibm.nex.core.crypt.Cryptor;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.dita.DefaultMessageManager;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.ExecutionComponent;
import com.ibm.nex.core.models.svc.override.DefaultOverrideService;
import com.ibm.nex.core.models.svc.override.OverrideContext;
import com.ibm.nex.core.models.svc.override.OverrideDescriptorEvent;
import com.ibm.nex.core.models.svc.override.OverrideDescriptorListener;
import com.ibm.nex.core.models.svc.override.ValidationError;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderServiceException;
import com.ibm.nex.dispatch.service.ServiceRequestDispatcher;
import com.ibm.nex.dispatch.service.ServiceRequestDispatcherService;
import com.ibm.nex.manager.common.ManagerRequestContext;
import com.ibm.nex.manager.common.ManagerUtils;
import com.ibm.nex.manager.serviceset.ServiceSetDBManager;
import com.ibm.nex.manager.serviceset.entity.ServiceGroup;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;
import com.ibm.nex.manager.serviceset.internal.DefaultServiceSetDBManager;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.ZosServiceRequest;
import com.ibm.nex.rest.client.job.Job;
import com.ibm.nex.rest.client.job.JobGroup;
import com.ibm.nex.service.assignment.IServiceAssignmentProvider;
import com.ibm.nex.service.assignment.entity.ServiceAssignment;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManagerException;
import com.ibm.nex.service.execution.management.remote.internal.RemoteServiceExecutionManager;
import com.ibm.nex.service.instance.management.api.entity.RestartRetryHistory;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;
import com.ibm.nex.service.instance.management.internal.AbstractServiceInstanceManager;
import com.ibm.nex.service.instance.management.local.internal.LocalServiceInstanceManager;
import com.ibm.nex.service.instance.management.remote.internal.RemoteServiceInstanceManager;
import com.ibm.nex.service.override.manager.ServiceOverrideDBManager;
import com.ibm.nex.service.override.manager.entity.OverrideEntry;
import com.ibm.nex.service.override.manager.entity.Overrides;
import com.ibm.nex.service.override.manager.entity.ServiceOverrideValues;
import com.ibm.nex.serviceset.service.ServiceSetExecutionService;
import com.ibm.nex.serviceset.service.internal.DefaultServiceSetExecutionService;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Implements OverrideDescriptorListener so that updateOverrides can register this instance on an
 * override context and count the change events that an update fires back through attributeChanged.
 */
public abstract class AbstractServiceManager implements IServiceManager, OverrideDescriptorListener {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Corp. 2014 \ufffd Copyright Globex\ufffd Labs 2017"; //$NON-NLS-1$

	/**
	 * Reassigned from getServiceOverrideDbManager before every use inside this class, so a value
	 * passed to the setter is replaced by the directory lookup the next time overrides are read,
	 * saved or deleted.
	 */
	private ServiceOverrideDBManager serviceOverrideDbManager;
	private DefaultClientFactory clientFactory;

	/**
	 * Cache of display data keyed by service id. getServiceRootNode clears and refills it, and
	 * group building, getServicePath and updateServiceConfigNode read or change the cached
	 * entries.
	 */
	private Map<String, ServiceConfigurationData> serviceConfigNodeMap = new HashMap<String, ServiceConfigurationData>();
	 
	/**
	 * Maps each service group name to the service ids listed for that group;
	 * getServiceGroupChildNodes writes it for every group it reads, including groups it hides from
	 * the user.
	 */
	private Map<String, String[]> serviceSetList = new HashMap<String, String[]>();
	

	/**
	 * Optional injected dispatcher service; while it stays null the getter falls back to the one
	 * held by the embedded activator.
	 */
	private ServiceRequestDispatcherService serviceDispatcherService = null;
	
	/**
	 * Set by each call to getOverrideValues to a map built from the request's own override values,
	 * taken before saved or UI values are layered on.
	 */
	private Map<String, OverrideValue> originalOverrides = null;
	
	private RemoteServiceInstanceManager remoteServiceInstanceManager;
	
	private LocalServiceInstanceManager localServiceInstanceManager;
	
	
	public RemoteServiceExecutionManager getRemoteServiceExecutionManager() {
		// Builds a new execution manager on every call and binds it to the request's current
		// directory connection, so callers never share one instance.
		RemoteServiceExecutionManager executionManager = new RemoteServiceExecutionManager();
		executionManager.setDatabaseConnection(ManagerRequestContext.getInstance().getCurrentDirectoryConnection());
		return executionManager;

	}

	public ServiceRequestDispatcherService getServiceRequestDispatcherService() {
		// The activator fallback is returned without being stored, so a later setter call still
		// takes priority.
		if (serviceDispatcherService == null) {
			return EmbeddedActivator.getDefault().getServiceRequestDispatcherService();
		}
		return serviceDispatcherService;
	}

	public void setServiceRequestDispatcherService(ServiceRequestDispatcherService dispatcherService) {
		this.serviceDispatcherService = dispatcherService;
	}

	public ServiceSetDBManager getServiceSetDBManager() throws ErrorCodeException{
		// Both the connection wrapper and its underlying JDBC connection must be present; a
		// missing one is reported as error 1078 instead of failing deeper inside the entity
		// lookup.
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		if(databaseConnection == null || databaseConnection.getConnection() == null){
			throw new ErrorCodeException("IOQCO", 1078, "Connection is null"); //$NON-NLS-1$
		}
		DirectoryEntityServiceManager entityServiceManager = EmbeddedActivator.getDefault()
				.getEntityServiceManager();
		// The entity service manager resolves the implementation by this identifier against the
		// given connection, and the result is cast to the concrete DB manager class.
		return (DefaultServiceSetDBManager)entityServiceManager.getDirectoryEntityService(databaseConnection,
				"com.ibm.nex.manager.serviceset.DefaultServiceSetDBManager");		
	
	}
	
	public RemoteServiceInstanceManager getRemoteServiceInstanceManagerService() throws ErrorCodeException {
		// The directory is queried on every call while the field is null; the value returned from
		// that branch is not written back to the field.
		if(remoteServiceInstanceManager == null){
			DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
			if(databaseConnection == null || databaseConnection.getConnection() == null){
				throw new ErrorCodeException("IOQCO", 1078, "Connection is null"); //$NON-NLS-1$
			}
			DirectoryEntityServiceManager entityServiceManager = EmbeddedActivator.getDefault()
					.getEntityServiceManager();
			return (RemoteServiceInstanceManager)entityServiceManager.getDirectoryEntityService(databaseConnection,"com.ibm.nex.service.instance.management.remote.RemoteServiceInstanceManager");		
		}
		return remoteServiceInstanceManager;
		
	}
	
	public LocalServiceInstanceManager getLocalServiceInstanceManagerService() throws ErrorCodeException {
		// Follows the same lookup as the remote variant: it checks the connection, then resolves
		// the local instance manager by its identifier while the field is null.
		if(localServiceInstanceManager == null){
			DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
			if(databaseConnection == null || databaseConnection.getConnection() == null){
				throw new ErrorCodeException("IOQCO", 1078, "Connection is null"); //$NON-NLS-1$
			}
			DirectoryEntityServiceManager entityServiceManager = EmbeddedActivator.getDefault()
					.getEntityServiceManager();
			return (LocalServiceInstanceManager)entityServiceManager.getDirectoryEntityService(databaseConnection,"com.ibm.nex.service.instance.management.local.LocalServiceInstanceManager");		
		}
		return localServiceInstanceManager;
		
	}
	
	
	/**
	 * Filled by attributeChanged while service.update runs inside updateOverrides; it is cleared
	 * just before each update so its size counts only the changes from that call.
	 */
	private List<OverrideDescriptorEvent> overrideUpdateEvents = new ArrayList<OverrideDescriptorEvent>();
	protected DefaultMessageManager messageManager = DefaultMessageManager
            .getDefault();
	private AbstractLoggableDelegate logger = 
			new AbstractLoggableDelegate(getClass());

    private ProxyManager proxyManager;
    private ServiceSetExecutionService serviceSetExecutionService;
    
	public AbstractServiceManager() throws ParserConfigurationException, CoreException {
		
	}
	
	public DefaultDesignDirectoryFolderService getDesignDirectoryFolderService() throws ErrorCodeException {
		// Resolves the design directory folder service, which supplies service definitions,
		// requests and folder paths, and throws error 1078 when no directory connection is
		// available.
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		if(databaseConnection == null || databaseConnection.getConnection() == null){
			throw new ErrorCodeException("IOQCO", 1078, "Connection is null"); //$NON-NLS-1$
		}
		DirectoryEntityServiceManager entityServiceManager = EmbeddedActivator.getDefault()
			.getEntityServiceManager();
		return (DefaultDesignDirectoryFolderService)entityServiceManager.getDirectoryEntityService(databaseConnection,
			DefaultDesignDirectoryFolderService.ID);		
	}
	
	@Override
	public DefaultClientFactory getClientFactory() {
		return clientFactory;
	}

	@Override
	public void setClientFactory(DefaultClientFactory clientFactory) {
		this.clientFactory = clientFactory;
	}

	@Override
	public ServiceOverrideDBManager getServiceOverrideDbManager() throws ErrorCodeException {
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		if(databaseConnection == null || databaseConnection.getConnection() == null){
			throw new ErrorCodeException("IOQCO", 1078, "Connection is null"); //$NON-NLS-1$
		}
		DirectoryEntityServiceManager entityServiceManager = EmbeddedActivator.getDefault()
				.getEntityServiceManager();
		return (ServiceOverrideDBManager)entityServiceManager.getDirectoryEntityService(databaseConnection,
				"com.ibm.nex.service.override.manager.ServiceOverrideManager");		
	}

	@Override
	public void setServiceOverrideDbManager(ServiceOverrideDBManager serviceOverrideDbManager) {
		this.serviceOverrideDbManager = serviceOverrideDbManager;
	}

	@Override
	public ProxyManager getProxyManager() {
		return proxyManager;
	}

	@Override
	public void setProxyManager(ProxyManager proxyManager) {
		this.proxyManager = proxyManager;
	}
	
	@Override
	public ServiceSetExecutionService getServiceSetExecutionService() {
		// The execution service is a singleton fetched once; its database connection is reset on
		// every call so it follows the current request's directory connection.
		if(serviceSetExecutionService == null){
			serviceSetExecutionService = DefaultServiceSetExecutionService.getInstance();
		}
		
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		serviceSetExecutionService.setDatabaseConnection(databaseConnection);
		return serviceSetExecutionService;
		
	}

	@Override
	public void setServiceSetExecutionService(
			ServiceSetExecutionService serviceSetExecutionService) {
		this.serviceSetExecutionService = serviceSetExecutionService;
	}

	public IServiceAssignmentProvider getServiceAssignmentProvider() throws ErrorCodeException {
		// Resolves the provider holding per-service proxy assignments, which getServiceRootNode
		// reads to decide each service's proxy and online state.
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		if(databaseConnection == null || databaseConnection.getConnection() == null){
			throw new ErrorCodeException("IOQCO", 1078, "Connection is null"); //$NON-NLS-1$
		}
		DirectoryEntityServiceManager entityServiceManager = EmbeddedActivator.getDefault()
				.getEntityServiceManager();
		return (IServiceAssignmentProvider)entityServiceManager.getDirectoryEntityService(databaseConnection,
				"com.ibm.nex.service.assignment.ServiceAsignementService");		
	}

	@Override
	public Map<String, OverrideValue> getOriginalOverrides() {
		return originalOverrides;
	}
	
	@Override
	public abstract File publishServiceAsFile(IServiceID serviceID, String registryURL, String repositoryURL) throws IOException, ErrorCodeException;
	
	@Override
	public abstract void publishService(String serviceName, String serviceVersion, String registryURL, String repositoryURL, String comments) throws Exception;
	
	@Override
	public File  promoteServiceAsFile(String serviceName, String serviceVersion, String registryURL) throws HttpClientException, IOException, ErrorCodeException, Exception {
		return null;
	}
	
	@Override
	@Deprecated	
	public void promoteService(IServiceID serviceID,
			String promoteServiceVersion, String registryURL) throws Exception {
	}

	@Override
	@Deprecated	
	public void deleteServiceNode(String serviceName, String serviceVersion,
			Boolean isDeployed, String serviceType, String requestType)
			throws ErrorCodeException {

	}
	
	/**
	 * Builds the effective override map in three layers, each overwriting the last by uuid. The
	 * first layer is the request's defaults, the second is saved entries whose uuid already exists
	 * in the request, and the third is every UI value, including new uuids. For example, request
	 * {a=1,b=2}, saved {b=5,c=9} and UI {a=7} give {a=7,b=5}, because c is not in the request.
	 * hasSavedOverrideValues becomes true only when at least one saved entry matched.
	 */
	@Override
	public ServiceOverrideValues getOverrideValues(ServiceRequest serviceRequest, String serviceID, List<OverrideValue> overrideValues) throws ErrorCodeException {
		// Without a request and an id there is nothing to return
		if (serviceRequest == null || serviceID == null) {
			return null;
		}
		boolean overridesUpdated = false;
		
		DefaultOverrideService service = new DefaultOverrideService();
		ServiceOverrideValues serviceOverrideValues = new ServiceOverrideValues();

		Map<String, OverrideValue> values = service.getValuesAsMap(serviceRequest);
		// Records the request-level values before any saved or UI value is merged in, so
		// getOriginalOverrides exposes the pre-merge state.
		originalOverrides = makeCopyOfOriginalOverride(values);
		// if previously saved overrides exists then load them onto the map.
		serviceOverrideDbManager = getServiceOverrideDbManager();
		if (serviceOverrideDbManager != null) {
			Overrides overrides = serviceOverrideDbManager.getServiceOverrides(serviceID);
			if (overrides != null) {

				for (OverrideEntry override : overrides.getOverrideEntries()) {
					if (values.containsKey(override.getUuid())) {
						OverrideValue overrideValue = SvcFactory.eINSTANCE
								.createOverrideValue();
						overrideValue.setUuid(override.getUuid());
						overrideValue.setValue(override.getValue());
						values.put(overrideValue.getUuid(), overrideValue);
						overridesUpdated = true;
					}

				}
				// This flag is set only when a saved Overrides record exists; with no record it
				// keeps the ServiceOverrideValues default.
				serviceOverrideValues.setHasSavedOverrideValues(overridesUpdated);
			}
		}

		// Values sent from User Interface
		if(overrideValues != null) {
			for (OverrideValue ov : overrideValues) {
				values.put(ov.getUuid(), ov);
			}
		}
		
		serviceOverrideValues.setOverrideValues(values);
		return serviceOverrideValues;
	}
	
	/**
	 * Returns a fresh map keyed by each entry's own uuid, or an empty map when the input is null,
	 * so callers can store the result without a null check.
	 */
	private Map<String, OverrideValue> makeCopyOfOriginalOverride(Map<String, OverrideValue> valuesMap) {
		Map<String, OverrideValue> newOverrideCopy = new HashMap<String, OverrideValue>();
		if(valuesMap != null){
			Iterator<String> i = valuesMap.keySet().iterator();
			while(i.hasNext()) {
				String uuid = i.next();
				OverrideValue overrideValue = valuesMap.get(uuid);				
				OverrideValue overrideValueCopy = SvcFactory.eINSTANCE
						.createOverrideValue();
				overrideValueCopy.setUuid(overrideValue.getUuid());
				overrideValueCopy.setValue(overrideValue.getValue());
				newOverrideCopy.put(overrideValue.getUuid(), overrideValue);
			}
			return newOverrideCopy;
		}
		return newOverrideCopy;
	}
	/**
	 * Validates the merged overrides from getOverrideValues. For z/OS requests, each non-empty
	 * value is first passed through password decryption. A value is replaced only when decryption
	 * yields a non-null string that differs from the input, so plain values that fail to decrypt
	 * are validated as they are. Returns null when the request or id is missing or no map was
	 * produced.
	 */
	@Override
	public List<ValidationError> validateOverrideValues(
			ServiceRequest serviceRequest, String serviceID, List<OverrideValue> uiOverrideValues) throws ErrorCodeException {

		if (serviceRequest == null || serviceID == null) {
			return null;
		}
		DefaultOverrideService service = new DefaultOverrideService();

		ServiceOverrideValues sov = 	getOverrideValues(serviceRequest, serviceID, uiOverrideValues);
		
		if(sov != null){
			Map<String, OverrideValue> values = sov.getOverrideValues();
			if(values != null){

			 if (serviceRequest instanceof ZosServiceRequest) { 
					Iterator<String> i = values.keySet().iterator();
					while(i.hasNext()) {
						OverrideValue servicePlanOverride = values.get(i.next());						
						String override_value = servicePlanOverride.getValue();
						if (override_value != null 
								&& !override_value.isEmpty()) {
							String decryptedValue = decryptPassword(override_value);
							if (decryptedValue == null
									|| decryptedValue.equals(override_value)) {
								continue;
							} else {
									OverrideValue updatedOverrideValue = SvcFactory.eINSTANCE
											.createOverrideValue();
									updatedOverrideValue.setUuid(servicePlanOverride.getUuid());
									updatedOverrideValue.setValue(decryptedValue);
									// Replacing the value of an existing key while iterating over
									// keySet does not change the map's structure, so the iterator
									// keeps working.
									values.put(servicePlanOverride.getUuid(), updatedOverrideValue);
								}
							}
						}
				 } 
			 
			return service.validate(serviceRequest, new ArrayList<OverrideValue>(values.values()));
			}
		}
		return null;
	}

	/**
	 * Applies the merged overrides to the request through a new override context and reports
	 * whether anything changed. This instance is registered as a listener before the update, so
	 * each changed attribute adds an event through attributeChanged, and a non-empty event list
	 * after update means true. Returns false for a null request or id.
	 */
	@Override
	public Boolean updateOverrides(
			ServiceRequest serviceRequest, String serviceID, List<OverrideValue> uiOverrideValues) throws ErrorCodeException {

		if (serviceRequest == null || serviceID == null) {
			return false;
		}
		DefaultOverrideService service = new DefaultOverrideService();

		ServiceOverrideValues updatedValues = 	getOverrideValues(serviceRequest, serviceID, uiOverrideValues);
		if(updatedValues != null){
			Map<String, OverrideValue> values = updatedValues.getOverrideValues();
			OverrideContext overrideContext = service.createContext(
					serviceRequest);
			overrideContext.addOverrideDescriptorListener(this);
			// Clearing has to happen before service.update; otherwise events left from an earlier
			// call would make an unchanged update return true.
			overrideUpdateEvents.clear();
			List<OverrideValue> overrideValues = new ArrayList<OverrideValue>(
					values.values());
			service.update(overrideContext, overrideValues);
	
		    if(overrideUpdateEvents.size() > 0) {
		    	return true;
		    }
		}
	    return false;
	}

	/**
	 * Callback fired by the override context during service.update; it only collects events, which
	 * updateOverrides counts afterwards.
	 */
	public void attributeChanged(OverrideDescriptorEvent event) {
	   	overrideUpdateEvents.add(event);
	}

	/**
	 * Upserts override entries for one service. An entry with a matching uuid is overwritten and a
	 * new uuid is appended. The record is then written with update when it already existed, or
	 * with set when it was created here. For example, saved {a=1} plus new {a=2,b=3} stores
	 * {a=2,b=3} through update. A null service id does nothing.
	 */
	@Override
	public void saveOverrides(String serviceId, List<OverrideValue> newOverrideValues) throws ErrorCodeException {
		// save overrides in the DB
		serviceOverrideDbManager = getServiceOverrideDbManager();
		if (serviceOverrideDbManager != null) {
			ServiceOverrideDBManager overrideDBManager = serviceOverrideDbManager;
			if (serviceId != null) {
				Overrides overrides = overrideDBManager.getServiceOverrides(serviceId);
				boolean update = true;
				if (overrides == null) {
					overrides = new Overrides();
					update = false;
				}
				if(newOverrideValues != null) {
					for (OverrideValue ov : newOverrideValues) {
						OverrideEntry override = overrides.getOverrideEntry(ov.getUuid());
						if (override == null) {
							override = new OverrideEntry();
							overrides.getOverrideEntries().add(override);
						}
						override.setUuid(ov.getUuid());
						override.setValue(ov.getValue());
						override.setType(ov.getType());
					}
				}
				if (update) {
					overrideDBManager.updateServiceOverrides(serviceId,
							overrides);
				} else {
					overrideDBManager.setServiceOverrides(serviceId,
							overrides);
				}
			}
		}
	}

	@Override
	public void deleteOverrides(String serviceId) throws ErrorCodeException {
		if (serviceId != null) {
			// delete overrides in the DB
			serviceOverrideDbManager = getServiceOverrideDbManager();
			if (serviceOverrideDbManager != null) {
				serviceOverrideDbManager.deleteServiceOverrides(serviceId);
			}
		}
	}
	
	/**
	 * String.replace changes every occurrence, so a URL ending in "/registry" becomes one ending
	 * in "/repository", and a URL without that segment comes back unchanged. A null URL throws
	 * NullPointerException.
	 */
	@Override
	public String lookupRepository(String registryURL) throws Exception {
		return (registryURL.replace("/registry", "/repository"));
	}
	
	@Override
	public abstract RuntimeParameters getEmbeddedRuntimeParameters(String nodeName,
			String nodeFilePath) throws ErrorCodeException ;
	
	@Override
	public abstract RuntimeParameters getEmbeddedDataSetParameter(String responseType, String requestType, String templatePath) throws ErrorCodeException ;
	
	@Override
	public abstract RuntimeParameters getEmbeddedJCLParameter(String responseType, String requestType, String jclType, String templatePath, String jclId) throws ErrorCodeException ;
	
	@Override
	public String importServiceFromFile(File file, String registryURL) throws Exception {
		return null;

	}

	private String importServiceFromFile(File file, String registryURL,
			String newVersionString, ServiceRequest serviceRequest) throws Exception {
		return null;
	}
	
	@Override
	public abstract void saveJCLToWorkspace(String serviceName, String serviceVersion, String jclContent) throws ErrorCodeException;
	
/************************ SERVICE GROUP MANAGEMENT STARTS *******************************************/
	@Override
	public ServiceGroupConfigNode getServiceGroupRootNode(Locale locale, HashSet<String> filteredServicesForUser, boolean populateServiceSets) throws ErrorCodeException{
		
		// Builds a fixed folder root with id 1 and version 0.0.0. Group children are added only
		// when populateServiceSets is true, and their service data comes from
		// serviceConfigNodeMap, which must already be filled by getServiceRootNode.
		ServiceGroupConfigNode rootFolder = new ServiceGroupConfigNode();
		ServiceGroupConfigurationData nodeData = new ServiceGroupConfigurationData();
		nodeData.setId(1);
		nodeData.setName("Assigned Groups");
		nodeData.setIsFolder("true");
		nodeData.setVersion("0.0.0");
		rootFolder.setNodeData(nodeData);
		
		if(populateServiceSets) {
			getServiceGroupChildNodes( rootFolder, filteredServicesForUser);
		}		
		return rootFolder;
	}
	

	/**
	 * Turns every stored service group into a child node. A non-null filter hides a group when any
	 * of its member ids is missing from it; for example, member list "s1,s2" with filter {s1}
	 * hides the group. Member ids absent from serviceConfigNodeMap are skipped when attaching
	 * service data. The node's child list is replaced only when at least one group is visible.
	 */
	private void getServiceGroupChildNodes(ServiceGroupConfigNode node, HashSet<String> filteredServicesForUser) throws ErrorCodeException {
		
		ServiceSetDBManager serviceSetDBManager = getServiceSetDBManager();
		
		if(serviceSetDBManager != null){
			List<ServiceGroup> serviceSets = serviceSetDBManager.getAllServiceSet();
			List<ServiceGroupConfigNode> children = new ArrayList<ServiceGroupConfigNode>();

			for(ServiceGroup serviceSet:serviceSets){
				ServiceGroupConfigNode set = new ServiceGroupConfigNode();
				ServiceGroupConfigurationData setData = new ServiceGroupConfigurationData();
				setData.setName(serviceSet.getGroupName());
				setData.setDescription(serviceSet.getGroupDescription());
				setData.setVersion(serviceSet.getGroupVersion());
				// The node id is the hash of the group name, so groups with the same name share an
				// id whatever their version.
				setData.setId(serviceSet.getGroupName().hashCode());
				setData.setServiceSetId(serviceSet.getSetId());
				String serviceDetails = serviceSet.getServiceListId();
				String[] serviceDetailsAsArray = serviceDetails.split(",");
				boolean showServiceSet = true;
				if (filteredServicesForUser!= null) {
					for (String serviceId : serviceDetailsAsArray) {
						if(!filteredServicesForUser.contains(serviceId)) {
							showServiceSet = false;
							break;
						}
					}
				}
				
				if (showServiceSet) {
					for (String serviceId : serviceDetailsAsArray) {
						if(serviceConfigNodeMap.containsKey(serviceId)){
							setData.addServiceConfigurationData(serviceConfigNodeMap.get(serviceId));
						}
					}
				}
				setData.setStopOnFailure(serviceSet.isStopOnFailure());
				set.setNodeData(setData);
				if (showServiceSet) {
					children.add(set);
				}
				// Recorded for every group, visible or not, so getServiceSetList covers all groups
				// and not only those shown.
				serviceSetList.put(serviceSet.getGroupName(),serviceDetailsAsArray);
			}
			if(children.size() >0){
				node.setChildNodes(children);
			}
		}
	
	}	
		
	@Override
	public void saveServiceGroup(ServiceGroup serviceGroup) throws ErrorCodeException {
		ServiceSetDBManager serviceSetDBManager = getServiceSetDBManager();
		if(serviceSetDBManager != null){
			serviceSetDBManager.saveServiceSet(serviceGroup);		
		}
		
	}

	@Override
	public void deleteServiceGroup(String name, String version)
			throws ErrorCodeException {
		ServiceSetDBManager serviceSetDBManager = getServiceSetDBManager();
		if(serviceSetDBManager != null){
			serviceSetDBManager.deleteServiceSet(name, version);
		}
		
	}
	
	/**
	 * Loads one group by name and version and attaches cached service data for its comma-separated
	 * member ids, with no user filtering. Returns null only when no DB manager is available.
	 */
	@Override
	public ServiceGroupConfigurationData getServiceGroupByNameAndVersion(String serviceGroupName, String serviceGroupVersion) throws ErrorCodeException {
		ServiceSetDBManager serviceSetDBManager = getServiceSetDBManager();
		if(serviceSetDBManager != null){
			ServiceGroup serviceGroup = serviceSetDBManager.getServiceSetByNameandVersion(serviceGroupName, serviceGroupVersion);
			ServiceGroupConfigurationData setData = new ServiceGroupConfigurationData();
			setData.setName(serviceGroup.getGroupName());
			setData.setVersion(serviceGroup.getGroupVersion());
			setData.setId(serviceGroup.getGroupName().hashCode());
			setData.setServiceSetId(serviceGroup.getSetId());
			setData.setStopOnFailure(serviceGroup.isStopOnFailure());
			setData.setDescription(serviceGroup.getGroupDescription());
			String serviceDetails = serviceGroup.getServiceListId();
			String[] serviceDetailsAsArray = serviceDetails.split(",");
			for (String serviceId : serviceDetailsAsArray) {
				if(serviceConfigNodeMap.containsKey(serviceId)){
					setData.addServiceConfigurationData(serviceConfigNodeMap.get(serviceId));
				}
			}
			return setData;		
		}
		return null;
	}
	
	@Override
	public Boolean validateServiceGroupVersion(String serviceGroupName, String serviceGroupVersion){
		return false;
	}
	 
	@Override
	public File  promoteServiceGroupAsFile(String serviceGroupName, String serviceGroupVersion, String registryURL) throws HttpClientException, IOException, ErrorCodeException, Exception {
		return null;
	}
	
	
	@Override
	public String importServiceGroupFromFile(File file, String registryURL)
			throws ErrorCodeException {
		return null;
	}

/************************ SERVICE GROUP MANAGEMENT ENDS *******************************************/
	
	/**
	 * Starts the service group with the given name
	 * @param serviceGroupName
	 */
	public JobGroup runServiceGroup(String serviceGroupName, String userId, ExecutionComponent origin) throws Exception {
		// Starts a service group through the service set execution service and passes along the
		// current proxy URI to server map so the service set execution service can route each
		// member service. The resulting instance is turned into a JobGroup holding its id, jobs,
		// name, version and stop-on-failure flag. Returns null when the service or the started
		// instance is missing.
		if (serviceGroupName == null) {
			throw new IllegalArgumentException("The argument 'serviceName' is null");
		}
		serviceSetExecutionService = getServiceSetExecutionService();
		if(serviceSetExecutionService != null){
			ProxyHelper helper = new ProxyHelper(getProxyManager());
			Map<String, String> proxyURIMap = helper.getProxyURIToServerMap();
			ServiceSetInstance serviceSet = serviceSetExecutionService.startServiceSet(serviceGroupName, userId, origin.getLiteral(), proxyURIMap);
			if(serviceSet != null){
				JobGroup jobGroup = new JobGroup();
				jobGroup.setJobId(serviceSet.getId());
				jobGroup.setJobList(serviceSet.getJobs());
				jobGroup.setServiceName(serviceSet.getName());
				jobGroup.setServiceVersion(serviceSet.getServicesetVersion());
				jobGroup.setStopOnFailure(serviceSet.getIsStopOnFailure());
				return jobGroup;
			}
		}
		return null;
	}
	
	/************************ SERVICE MANAGEMENT STARTS *******************************************/
	
	@Override
	public ServiceConfigNode getServiceRootNode(Locale locale, HashSet<String> filteredServicesForUser, boolean populateChildNode)
			throws Exception {
		// The cache is cleared first, so after a call with populateChildNode false it stays empty
		// until a populating call refills it.
		serviceConfigNodeMap.clear();
		ProxyHelper helper = new ProxyHelper(getProxyManager());
		
		// Server name to proxy list map, used by updateServiceAssignmentDetails for services that
		// have no explicit assignment.
		Map<String, List<ProxyInfo>> proxyStatusMap = helper.getServerNameMap();
		ServiceConfigNode serviceRootNode = new ServiceConfigNode();
		ServiceConfigurationData rootFolder = new ServiceConfigurationData();
		rootFolder.setIsFolder(true);
		rootFolder.setServiceId(1);
		rootFolder.setName("Assigned Services");
		serviceRootNode.setNodeData(rootFolder);
		serviceRootNode.setChildNodes(new ArrayList<ServiceConfigNode>());
		if(!populateChildNode){
			return serviceRootNode;
		}
		// Assignments are indexed by service id so each service in the loop can find its own
		// assignment with one map lookup; a later duplicate id overwrites an earlier one.
		HashMap<String, ServiceAssignment> serviceAssignmentMap = new HashMap<String, ServiceAssignment>();
		
		IServiceAssignmentProvider serviceAssignmentProvider = getServiceAssignmentProvider();
		if (serviceAssignmentProvider != null) {
			List<ServiceAssignment> serviceAssignments = serviceAssignmentProvider.getAllServiceAssignments();		
			for(ServiceAssignment sa:serviceAssignments){
				serviceAssignmentMap.put(sa.getServiceId(), sa);
			}
		}
		DefaultDesignDirectoryFolderService designDirectoryFolderService = getDesignDirectoryFolderService();
		if (designDirectoryFolderService != null) {
			List<Service> serviceList = designDirectoryFolderService.getAllValidServices();
			
			List<ServiceConfigNode> children = new ArrayList<ServiceConfigNode>();

			// Clears cached proxy running results so each service listing checks proxy status
			// again.
			CommonUtils.clearProxyRunningCache();
			
			if (serviceList != null && serviceList.size() > 0) {
				// These timers and totals feed only the log lines after the loop; they do not
				// affect the tree that is built.
				long time1 = 0;
				long time2 = 0;
				long time3 = 0;
				long time3a = 0;
				long time4 = 0;
				long time5 = 0;
				long time6 = 0;
					
				long totalTime1 = 0;
				long totalTime2 = 0;
				long totalTime3 = 0;
				long totalTime3a = 0;
				long totalTime4 = 0;
				long totalTime5 = 0;
				long totalTime6 = 0;
				long startTime = 0;
				long endTime = 0;
				logger.info("***getServiceRootNode: Beginning service loop***");
				designDirectoryFolderService.resetTotalTimes();
				
				startTime = System.currentTimeMillis();
				// Returns server names in the same order as serviceList, which is why the loop
				// reads serverNames.get(i) by position.
				List<String> serverNames = designDirectoryFolderService.getServerNames(serviceList);
				endTime = System.currentTimeMillis();
				logger.info("***getServiceRootNode: getServerNames time: %d***", endTime - startTime);

				for (int i = 0; i < serviceList.size(); i++) {
					Service service = serviceList.get(i);
					startTime = System.currentTimeMillis();
					String serviceId = service.getId();
					String serviceState = service.getServiceState();
					// Only services in the READY_TO_RUN state become nodes or cache entries;
					// services in any other state are skipped entirely.
					if (serviceState.equals(ObjectState.READY_TO_RUN.getLiteral())) {
						endTime = System.currentTimeMillis();
						time1 = endTime - startTime;
						
						totalTime1 += time1;
						
						startTime = System.currentTimeMillis();						
						boolean showService = true;
						if (filteredServicesForUser!= null && !filteredServicesForUser.contains(serviceId)) {
							showService = false;
						}							
						endTime = System.currentTimeMillis();
						time2 = endTime - startTime;
						
						totalTime2 += time2;
						startTime = System.currentTimeMillis();						
						ServiceConfigNode serviceNode = new ServiceConfigNode();
						ServiceConfigurationData serviceData = new ServiceConfigurationData();
						serviceData.setName(service.getName());
						serviceData.setDescription(service.getDescription());
						serviceData.setRequestType(service.getServiceType());
						serviceData.setServiceType(service.getProductPlatform());
						serviceData.setPath(service.getFolderPath());
						serviceData.setId(serviceId);
						// The numeric node id is the hash of folder path plus name, so services
						// with the same path and name get the same id.
						serviceData.setServiceId((serviceData.getPath()+service.getName()).hashCode());
						endTime = System.currentTimeMillis();
						time3 = endTime - startTime;
						
						totalTime3 += time3;
						startTime = System.currentTimeMillis();						
						String serverName = serverNames.get(i);
						if(serverName != null){
							serviceData.setServerName(serverName);
						}											
						endTime = System.currentTimeMillis();
						time3a = endTime - startTime;
						
						totalTime3a += time3a;
						startTime = System.currentTimeMillis();						
						// Fills proxy URI, online state and deployment flags from the assignment
						// or the server name, and returns the matching ProxyInfo, if one is found,
						// for formatting the displayed server.
						ProxyInfo proxy = updateServiceAssignmentDetails(proxyStatusMap, serviceData, serviceAssignmentMap.get(serviceId)); 
						addFormattedServerName(proxy, serviceData);						
						endTime = System.currentTimeMillis();
						time4 = endTime - startTime;
						totalTime4 += time4;
						
						startTime = System.currentTimeMillis();						
						//Status is R (ready to run) when the proxy is online and there is no override error, else P (pending)
						serviceData.setIsOverrideError(false);
						if (serviceData.getIsProxyOnline() && !serviceData.getIsOverrideError()) {
							serviceData.setServiceStatus("R");
						} else {
							serviceData.setServiceStatus("P");

						}
						serviceNode.setNodeData(serviceData);

						if (showService) {
							children.add(serviceNode);
						}
						endTime = System.currentTimeMillis();
						time5 = endTime - startTime;
						
						totalTime5 += time5;
						startTime = System.currentTimeMillis();						
						// Cached even when the user filter hides the service, so groups and later
						// lookups can still reach its data.
						serviceConfigNodeMap.put(serviceId, serviceData);
						endTime = System.currentTimeMillis();
						time6 = endTime - startTime;
						
						totalTime6 += time6;
					}
				}	
				logger.info("***getServiceRootNode: End service loop***");

				logger.info("***getServiceRootNode: Service size: %d, totalTime1: %d, totalTime2: %d, totalTime3: %d, totalTime3a: %d, totalTime4: %d, totalTime5: %d, totalTime6: %d",
						serviceList.size(), totalTime1, totalTime2, totalTime3, totalTime3a, totalTime4, totalTime5, totalTime6 );
				logger.info("***getServiceRootNode: designDirectoryFolderService times: totalTime1: %d, totalTime2: %d, totalTime3: %d, totalTime4: %d",
						designDirectoryFolderService.totalTime1, designDirectoryFolderService.totalTime2,
						designDirectoryFolderService.totalTime3, designDirectoryFolderService.totalTime4 );
			}
			serviceRootNode.setChildNodes(children);
		}
		return serviceRootNode;
	}

	/**
	 * Returns true only when saved overrides exist and every uuid in missingUUIDs is among them.
	 * With no saved entries the result is false; with saved entries and an empty list it is true.
	 */
	private boolean checkIfOverridesAreUpdated(String serviceId, List<String> missingUUIDs) throws ErrorCodeException {
		boolean foundAll = false;	
		serviceOverrideDbManager = getServiceOverrideDbManager();
		if (serviceOverrideDbManager != null) {
			Overrides overrides = serviceOverrideDbManager.getServiceOverrides(serviceId);
			Vector<String> savedOverridesUUID = new Vector<String>();		
			if (overrides != null) {
				for (OverrideEntry override : overrides.getOverrideEntries()) {
					savedOverridesUUID.add(override.getUuid());
				}
			}
			if (savedOverridesUUID.size() > 0) {
				for (String reqdUUId : missingUUIDs) {
					if (savedOverridesUUID.contains(reqdUUId)) {
						continue;
					} else {
						return false;
					}
				}
				foundAll = true;
			}
		}
		return foundAll;
	}

	@Override
	public ServiceRequest getServiceRequest(String serviceId) throws ErrorCodeException {
		ServiceRequest serviceRequest = null;
		if (serviceId != null) {
			serviceRequest = getDesignDirectoryFolderService().getServiceRequest(serviceId);
		}
		return serviceRequest;
	}

	/**
	 * Resolves proxy state in three cases. With an assignment, automatic proxies and blank or
	 * "LOCAL" URIs count as online, while other URIs are probed; the method then returns the first
	 * ProxyInfo across all servers whose URI equals the assigned one. Without an assignment but
	 * with a server name, the server's proxies are looked up, using the online one when there are
	 * several. Without either, the URI is set to empty and the status to P.
	 */
	private ProxyInfo updateServiceAssignmentDetails(Map<String, List<ProxyInfo>> proxyStatusMap,
			ServiceConfigurationData serviceData, ServiceAssignment sa) throws ErrorCodeException {
		if (sa != null) {
			serviceData.setIsAutomaticProxy(sa.getIsAutomaticProxy());
			String proxyURI = sa.getProxyUri();
			if(sa.getIsAutomaticProxy()){
				serviceData.setIsProxyOnline(true);
			}else if(proxyURI == null || proxyURI.isEmpty() || proxyURI.equals("LOCAL")){
				serviceData.setIsProxyOnline(true);				
			}else{
				serviceData.setIsProxyOnline(CommonUtils.isProxyRunning(proxyURI));
			}
			serviceData.setProxyUri(proxyURI);
			serviceData.setIsDeployed(true);			
			for (List<ProxyInfo> proxies : proxyStatusMap.values()) {
				for (ProxyInfo proxy : proxies) {
					// proxy.getUri() is the receiver, so a null assigned URI simply matches
					// nothing and the method falls through to return null.
					if (proxy.getUri().equals(proxyURI)) {
						return proxy;
					}
				}
			}				
		} else if (serviceData.getServerName() != null) {
			String serverName = serviceData.getServerName();				
			List<ProxyInfo> proxyInfoList = proxyStatusMap.get(serverName);
			ProxyInfo proxyInfo = null;
			if(proxyInfoList != null) {
				if (proxyInfoList.size() > 1) {
					proxyInfo = ProxyHelper.getOnlineServerIfMultipleEntries(proxyInfoList);
				} else if(proxyInfoList.size() == 1) {
					proxyInfo = proxyInfoList.get(0);
				}
			}
			if (proxyInfo != null) {	
				serviceData.setIsProxyOnline(proxyInfo.isRunning());
				serviceData.setProxyUri(proxyInfo.getUri());
				return proxyInfo;
				}
			else {
				// With no known proxy for the server, the raw server name is shown and the service
				// is marked offline.
				serviceData.setFormattedServer(serverName);
				serviceData.setIsProxyOnline(false);
				serviceData.setProxyUri(null);
			}
		} else {
			serviceData.setProxyUri(""); //$NON-NLS-1$
			serviceData.setServiceStatus("P");
		}
		return null;
	}

	/**
	 * Chooses the displayed server. A non-empty proxy URI shows the proxy's canonical name when
	 * the given ProxyInfo has that same URI, and otherwise shows the URI itself. With no URI, an
	 * embedded console shows "LOCAL" if nothing is displayed yet, and a non-embedded one turns a
	 * null display value into an empty string.
	 */
	private void addFormattedServerName(ProxyInfo proxyInfo, ServiceConfigurationData serviceData) {
		String serverURI = serviceData.getProxyUri();
		String formattedServer = serviceData.getFormattedServer();
		
		if (serverURI != null && !serverURI.isEmpty()) {
			if  ((proxyInfo != null) && (proxyInfo.getUri()!= null) && (proxyInfo.getUri().equals(serverURI))) {
				serviceData.setFormattedServer(proxyInfo.getCanonicalName());
			} else {
				serviceData.setFormattedServer(serverURI);
			}
		} else if (ManagerUtils.isEmbedded()) {
			if ((serverURI == null || serverURI.equals("")) && (formattedServer == null || formattedServer.equals(""))) {
				serviceData.setFormattedServer("LOCAL");
			}
		} else if(formattedServer == null){
			serviceData.setFormattedServer("");
		}
	}

	/**
	 * Decrypts with the factory's password cryptor using UTF-8 on both sides. Any failure is
	 * logged and yields null, which validateOverrideValues treats as "keep the original value".
	 */
	private String decryptPassword(String password) {
		CryptorFactory factory = CryptorFactory.getInstance();
		Cryptor cryptor = factory.getPasswordCryptor();
		byte[] decryptedPasswordBytes = null;
		try {
			decryptedPasswordBytes = cryptor.decrypt(password.getBytes("UTF-8"));
			return new String(decryptedPasswordBytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.error(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		return null;
	}

	@Override
	public void removeAllServiceSetInfo()  {
	}
	
	/**
	 * Stamps the request with the user, origin, folder path and service id, and adds the control
	 * file only when one is given. Every other argument must be non-null or an
	 * IllegalArgumentException is thrown before any annotation is added.
	 */
	protected void annotateServiceRequest(ServiceRequest serviceRequest,
			String serviceId, String controlFile, String userId,
			ExecutionComponent origin, String folderPath) {
		if (serviceRequest == null)
			throw new IllegalArgumentException(
					"The argument 'serviceRequest' is null");
		if (serviceId == null)
			throw new IllegalArgumentException(
					"The argument 'serviceId' is null");
		if (userId == null)
			throw new IllegalArgumentException("The argument 'userId' is null");
		if (origin == null)
			throw new IllegalArgumentException(
					"The argument 'origin' is null");
		if (folderPath == null)
			throw new IllegalArgumentException(
					"The argument 'folderPath' is null");
		if (controlFile != null) {
			AnnotationHelper.addAnnotation(serviceRequest,
					"com.ibm.optim.control.file",
					controlFile);
		}
		AnnotationHelper.addAnnotation(serviceRequest,
				"com.ibm.optim.user.name",
				userId);
		AnnotationHelper.addAnnotation(serviceRequest,
				"com.ibm.optim.execution.component",
				origin.getLiteral());

		// Add in folder path
		AnnotationHelper.addAnnotation(serviceRequest, "com.ibm.optim.folder.path",folderPath);

		// Add in Service ID
		AnnotationHelper.addAnnotation(serviceRequest, "com.ibm.optim.service.id",serviceId);
	}

	/**
	 * Restarts a previous execution as a new one. Remote restarts go through the execution manager
	 * for the given proxy URL and local ones through the dispatcher. The new id is registered with
	 * the matching instance manager, and a restart history record linking the parent instance id
	 * to the new execution id is saved. controlFile must be non-null, since it is checked for
	 * commas before anything else.
	 */
	public Job restartService(String instanceID, String serviceId, int discardRowLimit, int commitFrequency,
			String proxyURL, String controlFile, String userID, ExecutionComponent origin) throws ErrorCodeException, ServiceExecutionManagerException {
		ServiceRequest serviceRequest = getServiceRequest(serviceId);
		if (controlFile.contains(",")) {
			// For a comma-separated value only the second element is kept; for example "a,b"
			// becomes "b". A value with nothing after its only comma, such as "a,", has no second
			// element and throws an exception.
			controlFile = controlFile.split(",")[1];
		}
		annotateServiceRequest(serviceRequest, serviceId, controlFile, userID, origin, getServicePath(serviceId));
		
		List<OverrideValue> values = new ArrayList<OverrideValue>();
		// A negative limit or frequency leaves that override out; zero is kept and sent as the
		// string "0".
		if (discardRowLimit >= 0) {
			OverrideValue ov = SvcFactory.eINSTANCE.createOverrideValue();
			ov.setUuid("discard");
			ov.setValue ("" + discardRowLimit);
			values.add(ov);
		}
		if (commitFrequency >= 0) {
			OverrideValue ov = SvcFactory.eINSTANCE.createOverrideValue();
			ov.setUuid("commit");
			ov.setValue ("" + commitFrequency);
			values.add(ov);				
		}
		// The random id is used for local restarts; a remote restart replaces it with the id
		// returned by the execution manager.
		String serviceExecutionId = UUID.randomUUID().toString();
 		if (proxyURL != null && proxyURL.length() > 0) {
			setServerName(serviceRequest, proxyURL);
			RemoteServiceExecutionManager seManager = getRemoteServiceExecutionManager();
			serviceExecutionId = seManager.restartServiceRequest(serviceRequest, proxyURL, values);
			AbstractServiceInstanceManager instanceManager = getRemoteServiceInstanceManagerService();
			if(instanceManager != null){
				instanceManager.register(serviceExecutionId, proxyURL, userID, "");				
			}
		} else {
			ServiceRequestDispatcher srDispatcher = getServiceRequestDispatcherService().getServiceRequestDispatcher(
					serviceRequest);
			srDispatcher.restart(serviceExecutionId, serviceRequest, values);
			AbstractServiceInstanceManager instanceManager = getLocalServiceInstanceManagerService();
			if(instanceManager != null){
				instanceManager.register(serviceExecutionId, "", userID, "");				
			}
		}
	
		RestartRetryHistory rrh = new RestartRetryHistory();
		rrh.setParentExecutionId(instanceID);
		rrh.setServiceExecutionId(serviceExecutionId);
		rrh.setControlFilePath(controlFile);
				
		RemoteServiceInstanceManager remoteServiceInstanceManagerService = getRemoteServiceInstanceManagerService();
		if(remoteServiceInstanceManagerService != null){
			remoteServiceInstanceManagerService.saveRestartRetryHistory(rrh);
		}else{
			logger.error("Unable to retrieve RemoteServiceInstanceManagerService.");
		}
		
		
		Job job = new Job();
		job.setJobId(serviceExecutionId);
		long currentTimeMillis = System.currentTimeMillis();
		job.setCreateTime(currentTimeMillis);
		job.setStartTime(currentTimeMillis);
		job.setServiceRequest(serviceRequest);
		job.setServiceRequestType(serviceRequest.getType());
		job.setServiceType(serviceRequest.getProductPlatform());
		job.setProcessId(serviceExecutionId);
		job.setServiceName(serviceRequest.getName());
		job.setProxyURL(proxyURL);
		job.setState(State.STARTED.name());
		return job;
	}

	
	
	/**
	 * Looks up the server associated with this proxy URL and writes it to a distributed request
	 * only when the request has no server yet or a different one. Requests of other types, or URLs
	 * with no association, are left untouched. The lookup uses the URL exactly as given, so a
	 * trailing slash matters.
	 */
	private void setServerName(ServiceRequest serviceRequest, String proxyURL) {
		if (proxyManager.getProxyServerAssociationMap() != null && proxyManager.getProxyServerAssociationMap().containsKey(proxyURL)) {
			if (serviceRequest instanceof DistributedServiceRequest) {
				DistributedServiceRequest request = (DistributedServiceRequest) serviceRequest;
				String server = proxyManager.getProxyServerAssociationMap().get(proxyURL);
				if (request.getRequest() == null || request.getRequest().getServer() == null) {
					request.setServer(server);
				} else {
					if (!request.getRequest().getServer().equals(server)) {
						request.setServer(server);
					}
				}
			}
		}
	}
	
	//overload the method above
    private void setServerName(ServiceRequest serviceRequest, String proxyURL, String server) {
		// Same rule as the two-argument version, but the caller supplies the server name directly
		// instead of resolving it from the proxy association map.
		if (serviceRequest instanceof DistributedServiceRequest) {
			DistributedServiceRequest request = (DistributedServiceRequest) serviceRequest;
			if (request.getRequest() == null || request.getRequest().getServer() == null) {
				request.setServer(server);
			} else {
				if (!request.getRequest().getServer().equals(server)) {
					request.setServer(server);
				}
			}
		}
	}
	
	@SuppressWarnings("unused")
	private void setServerNameForRestoreRequest(ServiceRequest serviceRequest) {
		// For a distributed restore request, sets the request's server from its file entries; when
		// several entries name a server, the last non-empty one wins.
		if (serviceRequest instanceof DistributedServiceRequest) {
			DistributedServiceRequest distributedRequest = (DistributedServiceRequest) serviceRequest;
			AbstractDistributedRequest request = distributedRequest.getRequest();
			if(request != null && request instanceof RestoreRequest){
				RestoreRequest restoreRequest = (RestoreRequest)request;
				List<RestoreRequestFileEntry> files = restoreRequest.getFileEntries();
				if(files != null && files.size() > 0){
					for(RestoreRequestFileEntry file : files){
						if(file.getServer() != null && !file.getServer().isEmpty()){
							request.setServer(file.getServer());
						}
					}
				}
			}
		}
	}
	
	private String getServerNameForRestoreRequest(ServiceRequest serviceRequest) {
		// Collects the distinct servers named by a restore request's file entries. Names are
		// compared case-insensitively, with the last spelling kept, and a blank server stands for
		// local and contributes an empty item. Items are joined with commas in HashMap order. For
		// example, entries "srvA", "SRVA" and a blank one give either "SRVA," or ",SRVA". The
		// result is an empty string when nothing is found.
		Map<String,String> serversMap = new HashMap<String,String>();

		if (serviceRequest instanceof DistributedServiceRequest) {
			DistributedServiceRequest distributedRequest = (DistributedServiceRequest) serviceRequest;
			AbstractDistributedRequest request = distributedRequest.getRequest();
			if(request != null && request instanceof RestoreRequest){
				RestoreRequest restoreRequest = (RestoreRequest)request;
				List<RestoreRequestFileEntry> files = restoreRequest.getFileEntries();
					if(files != null && files.size() > 0){
					for(RestoreRequestFileEntry file : files){
						String fileServer = file.getServer();
						if(fileServer != null && !fileServer.isEmpty()){
							serversMap.put(fileServer.toUpperCase(), fileServer);
						}else{
							serversMap.put("LOCAL", "");
						}
					}
				}
			}
		}
		String servers = "";
		if(serversMap.size() > 0){
			for(String key : serversMap.keySet()){
				servers += serversMap.get(key) + ",";
			}
			servers = servers.substring(0, servers.length()-1);
			return servers;
		}
		return servers;
	}
	
	/**
	 * Prefers the folder path cached by getServiceRootNode and otherwise asks the design
	 * directory. A lookup error is logged and the path stays an empty string.
	 */
	protected String getServicePath(String serviceId) {
		String path = "";
		if (serviceConfigNodeMap.containsKey(serviceId)) {
			ServiceConfigurationData data = serviceConfigNodeMap.get(serviceId);
			path = data.getPath();
		} else {
			try {
				Service service = getDesignDirectoryFolderService().getService(serviceId);
				path = service.getFolderPath();
			} catch (DesignDirectoryFolderServiceException e) {
				logger.error("Unable to retrieve OptimService for %s: %s.", serviceId, e.getMessage());
			} catch (ErrorCodeException e) {
				logger.error("Unable to retrieve OptimService for %s: %s.", serviceId, e.getMessage());
			}
		}
		return path;
	}
	
	/**
	 * Records a run that failed before it started as an ended service instance, with identical
	 * start and end times and return code -3, and adds an audit record carrying the message.
	 * Request-lookup failures get a descriptive prefix in front of the message. Any exception
	 * raised here is printed and swallowed, so the caller's return path is not interrupted.
	 */
	private void handleUnExpectedError(String serviceId, 
			String proxyUrl, String userId, ExecutionComponent origin, Long finishTime, String message, boolean isServiceRequestError){
		 try {
			 RemoteServiceInstanceManager rim = getRemoteServiceInstanceManagerService();
					
			Service service = getDesignDirectoryFolderService().getService(serviceId);
			if(service != null){
				ServiceInstance serviceInstance = new ServiceInstance();
				serviceInstance.setStartTime(finishTime);
				serviceInstance.setEndTime(finishTime);
				serviceInstance.setId(UUID.randomUUID().toString());
				serviceInstance.setPlatformType(service.getProductPlatform());
				serviceInstance.setRequestType(service.getServiceType());
				serviceInstance.setServiceName(service.getName());
				serviceInstance.setServiceId(serviceId);
				serviceInstance.setServiceVersion("1.0.0");
				serviceInstance.setProxyUrl(proxyUrl);
				serviceInstance.setExecutedBy(userId);
				serviceInstance.setOrigin(origin.getLiteral());
				serviceInstance.setFolderPath(service.getFolderPath());
				rim.addServiceInstance(serviceInstance);
				// These flags are set after addServiceInstance; the instance object passed on to
				// the audit record call carries them.
				serviceInstance.setHasEnded(true);
				serviceInstance.setReturnCode(-3);
				if(isServiceRequestError){
					String msg = "Error when getting service request for service Id " + serviceId + " for job name " + service.getName(); //$NON-NLS-1$ //$NON-NLS-2$ 
					message = msg + " \n " + message;
				}
				rim.addAuditRecordForEmptyProcessReport(serviceInstance, message);				
			}
		 }catch(Exception ex){
			 ex.printStackTrace();
		 }
	}
	
	/**
	 * Captures the full stack trace as text so it can be stored as the audit message.
	 */
	private String getErrorMessage(Exception e){
		 StringWriter errors = new StringWriter(); 
		 e.printStackTrace(new PrintWriter(errors)); 
		 return errors.toString(); 				
	}

	/**
	 * Starts the service with the given serviceId
	 * @param serviceId
	 * @throws ErrorCodeException 
	 */
	protected List<Job> runService(String serviceId, String proxyUrl, String userId, ExecutionComponent origin, String serverName) throws ErrorCodeException {
		// Runs one service and returns a list holding its single Job, or an empty list when the
		// request cannot be loaded or the remote proxy is offline; in those cases the failure is
		// recorded through handleUnExpectedError. All saved overrides for the service are passed
		// to the run, whether or not their uuid exists in the request.
		if (serviceId == null) {
			throw new IllegalArgumentException("The argument 'serviceId' is null");
		}
		
		List<Job> jobs = new ArrayList<Job>();
		
		ServiceRequest serviceRequest = null;
		try{
			// Work on a copy of the EMF service request
			serviceRequest = EcoreUtil.copy(getServiceRequest(serviceId));
		   }catch(Exception ex){
				String msg = "Error when getting service request for service Id " + serviceId ; //$NON-NLS-1$ $NON-NLS-2$ 
				handleUnExpectedError(serviceId, proxyUrl, userId, origin, System.currentTimeMillis(), getErrorMessage(ex), true);
				return jobs;
		   }
	
	
		if(serviceRequest == null){
			Exception ex = new Exception("Error when getting service request for service Id " + serviceId + ". Found null value") ; //$NON-NLS-1$ $NON-NLS-2$ 
			handleUnExpectedError(serviceId, proxyUrl, userId, origin, System.currentTimeMillis(), getErrorMessage(ex), true);
			return jobs;
		}
		annotateServiceRequest(serviceRequest, serviceId, null, userId, origin, getServicePath(serviceId));
		
		List<OverrideValue> overrideList = new ArrayList<OverrideValue>();
		// get saved overrides in the DB
		serviceOverrideDbManager = getServiceOverrideDbManager();
		if (serviceOverrideDbManager != null) {
			Overrides overrides = serviceOverrideDbManager.getServiceOverrides(serviceId);
			if(overrides != null){
				for (OverrideEntry override : overrides.getOverrideEntries()) {
					OverrideValue overrideValue = SvcFactory.eINSTANCE.createOverrideValue();
					overrideValue.setUuid(override.getUuid());
					overrideValue.setValue(override.getValue());
					overrideList.add(overrideValue);
				}
			}
		}			
		//Generating the service execution id here because the same id is used by service instance manager 
		//while registering the service.
		String serviceExecutionId = UUID.randomUUID().toString();
		// A blank URL or "LOCAL", in any letter case, selects local dispatch; anything else is
		// treated as a remote proxy.
		if (proxyUrl != null && !proxyUrl.isEmpty() && !proxyUrl.equalsIgnoreCase("LOCAL")) {
				RemoteServiceExecutionManager seManager = getRemoteServiceExecutionManager();
				String url = proxyUrl;
				// The trailing slash is added only for the server lookup; execution, the online
				// check and registration still use the original proxyUrl.
				if (!url.endsWith("/")) {
					url += "/";
				}
				if(serverName != null && !serverName.isEmpty()){
					setServerName(serviceRequest, url, serverName);
				}else{
					setServerName(serviceRequest, url);
				}
				seManager.setDatabaseConnection(ManagerRequestContext.getInstance().getCurrentDirectoryConnection());
			// The proxy is checked before dispatch; an offline proxy is recorded as a failed
			// instance and no job is returned.
			if (ManagerUtils.isProxyRunning(proxyUrl, false)) {
				serviceExecutionId = seManager.executeServiceRequest(serviceRequest, proxyUrl, overrideList);
				RemoteServiceInstanceManager remoteServiceInstanceManagerService = getRemoteServiceInstanceManagerService();
				if(remoteServiceInstanceManagerService != null){
					remoteServiceInstanceManagerService.register(serviceExecutionId, proxyUrl, userId, serverName);
				}
			}else{
				String errorMessage = "The Optim Server for proxy " + proxyUrl + " is not online. Please start the Optim Server and run the service again."; //$NON-NLS-1$ //$NON-NLS-2$ 
				handleUnExpectedError(serviceId, proxyUrl, userId, origin, System.currentTimeMillis(), errorMessage, false);
				return jobs;
			}
		} else {
			ServiceRequestDispatcher dispatcher = getServiceRequestDispatcherService().getServiceRequestDispatcher(
					serviceRequest);
			// Locally the pre-generated id is passed to the dispatcher, so the same id is
			// registered and returned in the Job.
			dispatcher.dispatch(serviceExecutionId, serviceRequest, overrideList);
			LocalServiceInstanceManager localServiceInstanceManagerService = getLocalServiceInstanceManagerService();
			if(localServiceInstanceManagerService != null){
				localServiceInstanceManagerService.register(serviceExecutionId, "", userId, "");
			}
		}
		Job job = new Job();
		job.setJobId(serviceExecutionId);
		long currentTimeMillis = System.currentTimeMillis();
		job.setCreateTime(currentTimeMillis);
		job.setStartTime(currentTimeMillis);
		job.setServiceRequest(serviceRequest);
		job.setServiceRequestType(serviceRequest.getType());
		job.setServiceType(serviceRequest.getProductPlatform());
		job.setProcessId(serviceExecutionId);
		job.setServiceName(serviceRequest.getName());
		job.setProxyURL(proxyUrl);
		job.setState(State.STARTED.name());
		jobs.add(job);
		return jobs;
	}
	/************************ SERVICE MANAGEMENT ENDS *******************************************/
	
    
	@Override
	public Map<String, String[]> getServiceSetList(){
    	// Returns the live map filled by getServiceGroupChildNodes; it stays empty until groups
    	// have been listed with populateServiceSets true.
    	return serviceSetList;
    }
    
	/**
	 * Points the cached entries of the given services at a new proxy and online state, then
	 * refreshes their displayed server from the proxy map. Ids missing from serviceConfigNodeMap
	 * are ignored, so this changes nothing before getServiceRootNode has filled the cache.
	 */
	@Override
	public void updateServiceConfigNode(String[] serviceIds,String proxyUri,
			boolean isProxyOnline){
		ProxyHelper helper = new ProxyHelper(getProxyManager());
		
	    Map<String, ProxyInfo> proxyStatusMap =helper.getProxyURIMap();
		for(String serviceId:serviceIds){
			if(serviceConfigNodeMap.containsKey(serviceId)){
				ServiceConfigurationData data = serviceConfigNodeMap.get(serviceId);
				data.setProxyUri(proxyUri);
				data.setIsProxyOnline(isProxyOnline);
				addFormattedServerName(proxyStatusMap.get(proxyUri), data);
			}
		}
	}
    
}
