/*
 * Builds a distributed service request from a service stored in the design directory, along with
 * the OIM objects that the request depends on. createServiceRequestById loads the populated
 * service and, for extract services only, looks up a dependent service id before handing off to
 * createServiceRequestByService. That method first builds any dependent request and then the main
 * request through createRequest, and both add to one shared list of OIM objects. createRequest
 * selects a RequestBuilder by service type and platform, then gathers relationships or table and
 * column maps; for restore requests it searches folders for each named processor request. Both
 * public methods throw IllegalStateException unless a persistence manager has been set.
 */
package com.ibm.nex.design.dir.service;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.oim.AbstractTableMapBasedRequestBuilder;
import com.ibm.nex.core.models.oim.DefaultRequestBuilderFactory;
import com.ibm.nex.core.models.oim.OIMParser;
import com.ibm.nex.core.models.oim.OIMParserFactory;
import com.ibm.nex.core.models.oim.RequestBuilder;
import com.ibm.nex.core.models.oim.extract.AbstractDistributedExtractRequestBuilder;
import com.ibm.nex.core.models.oim.extract.ExtractRequestBuilder;
import com.ibm.nex.core.models.svc.decorator.DistributedRequestAnnotationHelper;
import com.ibm.nex.design.dir.entity.Folder;
import com.ibm.nex.design.dir.entity.Relationship;
import com.ibm.nex.design.dir.entity.Service;
import com.ibm.nex.design.dir.entity.ServiceDependentEntity;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.SvcFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A default mechanism for creating ServiceRequest objects
 * 
 * 
 */
public class DefaultDesignDirectoryServiceRequestFactory

extends AbstractDesignDirectoryServiceRequestFactory {

	/**
	 * {@value} holds the Copyright string
	 */
	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * The default constructor
	 */
	public DefaultDesignDirectoryServiceRequestFactory() {
		super();
	}
	
	/**
	 * The constructor with a persitence manager
	 * 
	 * @param persistenceManager the persistence manager
	 */
	public DefaultDesignDirectoryServiceRequestFactory(PersistenceManager persistenceManager) {
		super(persistenceManager);
	}
		
	/**
	 * Searches the given folders and their sub-folders for the service with the given
	 * name in a folder named by the request identifier, creates a corresponding 
	 * request, adding all dependent objects into the given list of OIMObjects
	 * 
	 * @param oimObjects the list of OIMObjects to populate
	 * @param folders the folders
	 * @param requestIdentifier the request service identification
	 * @param requestName the name of the requested service
	 * @return the newly created Request
	 * @throws SQLException 
	 */
	private Request createRequestWithDependentObjectsForService(final List<OIMObject> oimObjects, 
			final List<Folder> folders, final String requestIdentifier, final String requestName) throws SQLException {
		
		// The persistence manager check comes before the argument checks, so an unset manager
		// fails even when the arguments are null.
		if(persistenceManager == null) {
			throw new IllegalStateException("Persistence manager must be set"); //$NON-NLS-1$
		}
		
		// Null lists or blank names return null rather than throwing; callers treat null as "no
		// matching service found".
		if ((oimObjects == null) || (folders == null)) {
			return null;
		}
		
		if (requestIdentifier == null || requestIdentifier.isEmpty()) {
			return null;
		}
	
		if ((requestName == null) || requestName.isEmpty()) {
			return null;
		}
		
		// Searches depth first: each folder is checked for a name match and then its children are
		// searched recursively. The first non-null request wins, and folders after it are never
		// visited.
		for (Folder folder : folders) {
			if (folder == null) {
				continue;
			}
			// The folder name must equal the identifier exactly. For example, a restore entry
			// "F1.Ext" searches for a folder named "F1" that holds a service named "Ext".
			if (requestIdentifier.equals(folder.getName())) {
				String folderId = folder.getId();
				
				Service serviceEntity = persistenceManager.queryEntity(Service.class, 
						"getByNameAndFolder", new Object[] { requestName, folderId }); //$NON-NLS-1$
				if (serviceEntity != null) {
					com.ibm.nex.model.svc.Service service = ServiceModelEntity.getPopulatedService(serviceEntity.getId(), persistenceManager);
					// Dependent objects are added to oimObjects as part of this call; if no
					// request comes back, the search goes on into this folder's children.
					Request request = createRequest(folderId, service, oimObjects);
					if (request != null) {
						return request;
					}
				}
			}
			// Child folders are searched even when this folder matched by name but held no such
			// service.
			Request request = createRequestWithDependentObjectsForService(oimObjects, 
					persistenceManager.getChildFolders(folder), requestIdentifier, requestName);
			if (request != null) {
				return request;
			}
		}
		return null;
	}
	
	/**
	 * Create a new request for the given folder and service and populate the given list of OIMObjects
	 * 
	 * @param folderId the service folder id
	 * @param service the service
	 * @param oimObjects the OMObjects 
	 * @return the newly created Request
	 * @throws SQLException 
	 */
	private Request createRequest(final String folderId, final com.ibm.nex.model.svc.Service service, final List<OIMObject> oimObjects) throws SQLException {
		// Assumes the access plan is a ServiceAccessPlan; any other plan type causes a
		// ClassCastException.
		ServiceAccessPlan servicePlan = (ServiceAccessPlan) service.getAccessPlan();
		List<PolicyBinding> servicePolicies = servicePlan.getTargetPolicyBindings();
		PolicyBinding sourceToTargetPolicy = servicePlan.getSourceToTargetMap();
		if (sourceToTargetPolicy != null) {
			// The source-to-target map binding is added to the target binding list, so the builder
			// receives both through setServicePolicies.
			servicePolicies.add(sourceToTargetPolicy);
		}
		
		String serviceType = service.getType();
		
		// retrieve a request builder for the given request type and product platform
		RequestBuilder requestBuilder = 
			DefaultRequestBuilderFactory.getRequestBuilder(serviceType, service.getProductPlatform());
		
		// An unsupported pairing of type and platform stops the build with an error naming the
		// type.
		if(requestBuilder == null){
			throw new IllegalStateException(new StringBuilder("No builder available for ")
			                                .append(serviceType).toString());
		}
		
		List<DataAccessPlan> extensions = 
			AnnotationHelper.getObjectExtensionsByType(service, DataAccessPlan.class);
		DataAccessPlan dataAccessPlan = null;
		
		// Only the first DataAccessPlan extension is used. When there is none, dataAccessPlan
		// stays null and the extract-specific settings below are skipped.
		if (extensions != null && extensions.size() > 0) {
			dataAccessPlan = extensions.get(0);
			requestBuilder.setDataAccessPlanPolicies(dataAccessPlan.getSourcePolicyBindings());
		}
		// retrieve the folder from the persistence manager
		Folder serviceFolder = 
			persistenceManager.getEntityWithId(Folder.class, folderId);
		// set the service folder name
		requestBuilder.setServiceFolderName(serviceFolder.getName());
		
		// set the service name
		requestBuilder.setServiceName(service.getName());
		
		// set the service policies
		requestBuilder.setServicePolicies(servicePolicies);
		
		// Only extract and archive builders get the DAP settings. Boolean.parseBoolean turns a
		// missing IS_LOCAL annotation, or any value other than "true" in any case, into false.
		if ((serviceType.equals("com.ibm.nex.model.oim.distributed.ExtractRequest") || 
				serviceType.equals("com.ibm.nex.model.oim.distributed.ArchiveRequest")) &&
				dataAccessPlan != null) {
			((AbstractDistributedExtractRequestBuilder) requestBuilder).setLocalDataAccessPlan(Boolean.parseBoolean(AnnotationHelper.getAnnotation(dataAccessPlan, "IS_LOCAL")));
			((AbstractDistributedExtractRequestBuilder)requestBuilder).setDataAccessPlanName(dataAccessPlan.getName());	
		}
		
		// Any non-empty IS_LOCAL value, even "false", builds the request but leaves its generated
		// objects out of oimObjects. createServiceRequestByService sets this annotation for local
		// dependent services.
		String isLocal = AnnotationHelper.getAnnotation(service, "IS_LOCAL");
		if (isLocal != null && isLocal.isEmpty() == false) {
			requestBuilder.build();
		} else {
			oimObjects.addAll(requestBuilder.build());
		}
		
		// The request is read from the builder only after build() has run.
		Request request = requestBuilder.getRequest();
		if (requestBuilder instanceof ExtractRequestBuilder) {
			List<AccessDefinitionRelationship> relationshipsInUse = ((ExtractRequestBuilder) requestBuilder).getRelationshipsInUse();
			for (AccessDefinitionRelationship relationshipInUse: relationshipsInUse) {
				
				// Get all relationships with the specified name.
				// If there are multiple relationships (i.e. from inference) use the one that matches the specified table names.
				List<Relationship> rels =
						persistenceManager.getRelationshipWithName(relationshipInUse.getName());
						
				// A relationship name with no stored match is logged and skipped, and the request
				// is still produced.
				if (rels.isEmpty()) {
					DesignDirectoryModelPlugin.getDefault().logMessage(new StringBuilder("Unable to locate relationship '")
						.append(relationshipInUse)
						.append("'").toString());
					continue;
				}
				
				// Inference can produce several relationships with the same name. Only the first
				// one whose parent and child table names both match and whose RelationshipType
				// annotation is LOGICAL or GENERIC is added; the break stops at that one.
				for (Relationship rel: rels) {
					Relationship relationship = rel;
	
					com.ibm.nex.model.oim.distributed.Relationship optimRelationship =
							persistenceManager.getContentObjectWithId(relationship.getId(), com.ibm.nex.model.oim.distributed.Relationship.class, true);
					
					// A relationship entity without stored content is logged, and the next
					// candidate is tried.
					if (optimRelationship == null) {
						DesignDirectoryModelPlugin.getDefault().logMessage(new StringBuilder("Unable to locate relationship content for '")
							.append(relationshipInUse)
							.append("'").toString());
						continue;
					}
					
					// A candidate is skipped unless both its parent and child table names match
					// the relationship in use.
					if (!(optimRelationship.getParentTableName().equals(relationshipInUse.getParentTableName()) &&
							optimRelationship.getChildTableName().equals(relationshipInUse.getChildTableName()))) {
						continue;
					}
					
					String relationshipType = AnnotationHelper.getAnnotation(optimRelationship, "RelationshipType");
					
					if (relationshipType != null && 
							(relationshipType.equals(OptimRelationshipType.LOGICAL.getLiteral()) || relationshipType.equals(OptimRelationshipType.GENERIC.getLiteral()))) {
						oimObjects.add(optimRelationship);
						break;
					}
				}
			}
		} else if (requestBuilder instanceof AbstractTableMapBasedRequestBuilder) {
			
			// Table-map-based builders contribute their named table map, if present, and all named
			// column maps as dependencies.
			AbstractTableMapBasedRequestBuilder tableMapRequestBuilder = (AbstractTableMapBasedRequestBuilder) requestBuilder;
			
			TableMap namedTableMap = tableMapRequestBuilder.getNamedTableMap();
			if (namedTableMap != null) {
				oimObjects.add(namedTableMap);
			}
			
			oimObjects.addAll( tableMapRequestBuilder.getNamedColumnMaps() );
			
		}

		// Each restore processor entry names an earlier request as "identifier.name", split at the
		// first dot. For example, "F1.Ext.A" gives the folder "F1" and the service "Ext.A". Names
		// with no dot, or with a dot at index 0, are skipped. The search starts at the root
		// folders; the request it returns is discarded, and only the objects it adds to oimObjects
		// are kept.
		if (serviceType.equals("com.ibm.nex.model.oim.distributed.RestoreRequest")) {
			// We have a restore request, get the processor entries and add the previous requests as a dependent object.
			List<RestoreRequestProcessorEntry> entries = ((RestoreRequest) request).getProcessorEntries();
			for (RestoreRequestProcessorEntry entry: entries) {
				String namedRequestName = entry.getRequestName();
	            if ((namedRequestName == null) || namedRequestName.isEmpty()) {
	                continue;
	            }
	            int index = namedRequestName.indexOf("."); //$NON-NLS-1$
	            if (index > 0) {
	            	// Add the named dependent request.
	            	String processorIdentifier = namedRequestName.substring(0, index);
	            	String processorName = namedRequestName.substring(index + 1);
	            	createRequestWithDependentObjectsForService(oimObjects, 
							persistenceManager.getRootFolders(), processorIdentifier, processorName);
	            }
			}
		}
			
		return request;
	}
	 
	@Override
	public ServiceRequest createServiceRequestById(final String folderId,
			final String serviceId) throws SQLException {
		if(persistenceManager == null) {
			throw new IllegalStateException("Persistence manager must be set"); //$NON-NLS-1$
		}
		com.ibm.nex.model.svc.Service service =
				ServiceModelEntity.getPopulatedService(serviceId, persistenceManager);
		String dependentServiceId = null;
		// Only extract services look up a dependent service; all other types pass a null dependent
		// id.
		if (service.getType().equals("com.ibm.nex.model.oim.distributed.ExtractRequest")) {
			ServiceDependentEntity serviceDependentEntity = 
				(ServiceDependentEntity) 
				getPersistenceManager().queryEntity( ServiceDependentEntity.class, "getById", new Object[]{ serviceId } );		
		
			if ( serviceDependentEntity != null) {
				dependentServiceId = serviceDependentEntity.getDependentServiceId();
			}
		}
		
		return createServiceRequestByService(folderId, service, dependentServiceId);
	}
	
	/**
	 * Fills in name, platform and type from the service, builds the request, and attaches override
	 * groups and dependency objects. oimObjects collects the objects for both the dependent and
	 * the main request, so the parser below sees both.
	 */
	public ServiceRequest createServiceRequestByService(final String folderId, final com.ibm.nex.model.svc.Service service, 
			final String dependentServiceId) throws SQLException {
		
		if (persistenceManager == null) {
			throw new IllegalStateException("Persistence manager must be set"); //$NON-NLS-1$
		}

		// create a new ServiceRequest
		DistributedServiceRequest serviceRequest = SvcFactory.eINSTANCE.createDistributedServiceRequest();
		
		// set the service request properties
		serviceRequest.setName(service.getName());
		
		serviceRequest.setProductPlatform(service.getProductPlatform());
		
		serviceRequest.setType(service.getType());
		
		// Create a list of all the OIM objects to be generated for refdata/metadata
		List<OIMObject> oimObjects = new ArrayList<OIMObject>();
		// The dependent service is handled only for extract services that have a non-null
		// dependent id.
		if (service.getType().equals("com.ibm.nex.model.oim.distributed.ExtractRequest") && dependentServiceId != null) {
			Service dependentServiceEntity = 
					(Service) 
					getPersistenceManager().queryEntity( Service.class, "getById", new Object[]{ dependentServiceId } );
			com.ibm.nex.model.svc.Service dependentService =
					ServiceModelEntity.getPopulatedService( dependentServiceId, persistenceManager);
			// Only handle the dependent service if it was found
			if ((dependentServiceEntity != null) && (dependentService != null)) {
				Boolean isLocal = dependentServiceEntity.isLocal();
				// A local dependent is annotated IS_LOCAL, so createRequest builds it without
				// adding its generated objects to the shared list.
				if (isLocal) {
					AnnotationHelper.addAnnotation(dependentService, "IS_LOCAL", isLocal.toString()); //$NON-NLS-1$
				}
				// The dependent request is built before the main request.
				Request dependentRequest = 
					createRequest( dependentServiceEntity.getFolderId(), dependentService, oimObjects);	
					if (dependentRequest != null) {
						ServiceAccessPlan servicePlan = (ServiceAccessPlan) service.getAccessPlan();
						List<PolicyBinding> servicePolicies = servicePlan.getTargetPolicyBindings();
						// Each binding of the data privacy extract policy is linked to the
						// dependent request. A local dependent attaches the whole request as an
						// extension, while a remote one records only its name under
						// DEPENDENT_SERVICE_NAME.
						for (PolicyBinding policyBinding : servicePolicies) {
							if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.dataPrivacyExtractPolicy")) {
								if (isLocal) {
									AnnotationHelper.addObjectExtension(policyBinding, dependentRequest);
								} else {
									AnnotationHelper.addAnnotation(policyBinding, 
										"DEPENDENT_SERVICE_NAME", dependentRequest.getName());
								}
							}
						}
					}
				}	
		}

		Request request =
			createRequest( folderId, service, oimObjects);
		
		// Only distributed requests get annotations, override groups and placement on the service
		// request. For other request types the service request carries no request, but
		// dependencies are still attached below.
		if (request instanceof AbstractDistributedRequest) {
			AbstractDistributedRequest distributedRequest = (AbstractDistributedRequest) request;
			
			// add the request annotations
			DistributedRequestAnnotationHelper.addRequestAnnotations(distributedRequest);
		
			// Override groups from the request and then from the service are copied with
			// EcoreUtil.copyAll, so the originals stay with their owners.
			List<OverrideGroupDescriptor> groups = 
				AnnotationHelper.getObjectExtensionsByType( distributedRequest, OverrideGroupDescriptor.class);
		
			if (groups.isEmpty() == false) {
				serviceRequest.getExtensions().addAll(EcoreUtil.copyAll(groups));
			}
			
			groups = AnnotationHelper.getObjectExtensionsByType( service, OverrideGroupDescriptor.class);
			
			if (groups.isEmpty() == false) {
				serviceRequest.getExtensions().addAll(EcoreUtil.copyAll(groups));
			}
			
			serviceRequest.setRequest(distributedRequest);
		}
		
		// The parser looks at every collected object and returns those the request depends on.
		OIMParser parser = OIMParserFactory.getOIMParser(oimObjects);
		List<OIMObject> requestObjects = parser.getRequestDependencies(request);
		
		// Annotate the request that dependency objects should be saved in the repository
		for (OIMObject oimObject: requestObjects) {
			// Only dependencies that are both OIMRootObject and ObjectExtension are attached; all
			// others are left out of the request's extensions.
			if (oimObject instanceof OIMRootObject && oimObject instanceof ObjectExtension) {
				AnnotationHelper.addObjectExtension(request, oimObject);
			}
		}
		
		return serviceRequest;
	}
}
