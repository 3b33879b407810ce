/*
 * Stores parsed design models (access definitions, column maps, table maps, services and
 * point-and-shoot lists) as entities in a design directory, creating folders on demand, all
 * through one shared DesignDirectoryEntityService. Each public save method that takes a folder
 * name finds or creates a root folder and, where needed, a child folder, then hands off to an
 * overload that takes the Folder. A save first looks for an existing entity: for local models by
 * their PERSISTENCE_ID annotation, otherwise by name. It then updates that entity in place or
 * creates and inserts a new one. Service saving drives the others: it saves the embedded local
 * access definition, table map, point-and-shoot list and dependent services, then links their ids
 * to the service record. Problems go to the OIMParserContextImpl as warnings or diagnostics and
 * are logged through the plugin, and several paths return null instead of throwing.
 */
package com.ibm.nex.design.dir.model;

import com.ibm.db.models.logical.Attribute;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.config.FolderTypeEnum;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.models.AbstractBuildContext;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.ConnectionLessLogicalModelBuilder;
import com.ibm.nex.core.models.logical.OptimLDMBuilderFactory;
import com.ibm.nex.core.models.oim.OIMParserContextImpl;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper2;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.PrimaryKeyModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.model.policy.expressions.ColumnMapExpressionUtility;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Holds no state besides the entity service and a lazily built expression utility, so every lookup
 * goes back to the directory. An instance made with the no-argument constructor has a null entity
 * service until setEntityService is called, and most methods use the field without checking it.
 */
public class BaseModelEntityServiceManager {

	/** Constant COPYRIGHT defines the copyright. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Annotation key under which a local model carries the id of its directory entity. Local
	 * access definitions, column maps, table maps and services are looked up through it. The
	 * service path writes it onto embedded models so that the later save finds and updates the
	 * same entry instead of creating another.
	 */
	public static final String PERSISTENCE_ID = "PERSISTENCE_ID"; //$NON-NLS-1$

	/** None: no dataAccess */
	public static final String NO_DATA = "None"; //$NON-NLS-1$

	/** ARCHIVE_SERVICE. the service type archive. */
	public static String ARCHIVE_SERVICE = "com.ibm.nex.model.oim.distributed.ArchiveRequest"; //$NON-NLS-1$
	/** EXTRACT_SERVICE. the service type extract. */
	public static String EXTRACT_SERVICE = "com.ibm.nex.model.oim.distributed.ExtractRequest"; //$NON-NLS-1$
	/** INSERT_SERVICE. the service type insert. */
	public static String INSERT_SERVICE = "com.ibm.nex.model.oim.distributed.InsertRequest"; //$NON-NLS-1$
	/** LOAD_SERVICE. the service type load. */
	public static String LOAD_SERVICE = "com.ibm.nex.model.oim.distributed.LoadRequest"; //$NON-NLS-1$
	/** CONVERT_SERVICE. the service type convert. */
	public static String CONVERT_SERVICE = "com.ibm.nex.model.oim.distributed.ConvertRequest"; //$NON-NLS-1$

	/** DesignDirectoryEntityService */
	protected DesignDirectoryEntityService entityService;

	/**
	 * Created on first use by getColumnMapExpressionUtility; only the column map assignment
	 * builder uses it.
	 */
	private ColumnMapExpressionUtility columnMapExpressionUtility;

	/**	
	 * Creates an instance of BaseModelEntityServiceManager. 
	 */
	public BaseModelEntityServiceManager() throws NoSuchDirectoryConnectionException, IOException {
	}

	/**	
	 * Creates an instance of BaseModelEntityServiceManager using the given entity service. 
	 *
	 * @param entityService the design directory entity service to use
	 */
	public BaseModelEntityServiceManager(DesignDirectoryEntityService entityService){
			// The no-argument constructor leaves this null; the directory calls in this class go
			// through this field.
			this.entityService = entityService;
	}

	/**
	 * Find the OIMRootObjectModelEntity with a specific id and class
	 * @param entityId id of the OIMRootObjectModelEntity to find
	 * @param modelEntityType the class of the the OIMRootObjectModelEntity
	 * @return a OIMRootObjectModelEntity
	 * @throws SQLException
	 * @throws CoreException
	 * @throws IOException
	 */
	  public OIMRootObjectModelEntity getOIMRootObjectModelEntity(String entityId, Class modelEntityType) throws SQLException, CoreException, IOException {

		  // isAssignableFrom is true when modelEntityType is the listed class or one of its
		  // supertypes, so the order of the tests matters. A type that is a supertype of several
		  // listed classes resolves to the first match, and PrimaryKeyModelEntity is tried first.
		  // Any type matching none of them yields null.
		  if (modelEntityType.isAssignableFrom(PrimaryKeyModelEntity.class)) {
			  return PrimaryKeyModelEntity.getPrimaryKeyModelEntity(entityService, entityId);
		  } else if (modelEntityType.isAssignableFrom(RelationshipModelEntity.class)) {
			  return RelationshipModelEntity.getRelationshipModelEntity(entityService, entityId);
		  } else if (modelEntityType.isAssignableFrom(ColumnMapModelEntity.class)) {
			  return ColumnMapModelEntity.getColumnMapModelEntity(entityService, entityId);
		  } else if (modelEntityType.isAssignableFrom(AccessDefinitionModelEntity.class)) {
			  return AccessDefinitionModelEntity.getDataAccessPlanModelEntity(entityService, entityId);
		  } else if (modelEntityType.isAssignableFrom(ServiceModelEntity.class)) {
			  return ServiceModelEntity.getServiceModelEntity(entityService, entityId);
		  } else if (modelEntityType.isAssignableFrom(TableMapModelEntity.class)) {
			  return TableMapModelEntity.getTableMapModelEntity(entityService, entityId);
		  }

		  return null;
	  }

	  /**
	   * Find a root folder with a specific name
	   * @param rootFolderName the name of the folder to find
	   * @return a Folder
	   * @throws SQLException
	   */
	  public Folder getRootFolder(String rootFolderName) throws SQLException {

		    // The existence check skips fetching all root folders when the name is absent. The
		    // scan then compares names with String.equals, which is case-sensitive, and returns
		    // the first exact match.
		    if (!entityService.hasRootFolderWithName(rootFolderName)) {
		    	return null;
		    }

		    List<Folder> rootFolders = entityService.getRootFolders();

		    for (Folder rootFolder : rootFolders) {

		    	if (rootFolder.getName().equals(rootFolderName)) {
		    		return rootFolder;
		    	}
		    }
		    return null;
	  	}


	  /**
	   * Find a folder with a specific name and parentFOlder id
	   * @param parentFolderId the parent folder id
	   * @param childFolderName the name of the folder to find
	   * @return a Folder
	   * @throws SQLException
	   */
	  private Folder getChildFolder(String parentFolderId, String childFolderName) throws SQLException {

		    // Same pattern as getRootFolder, but limited to the children of one parent: an
		    // existence check first, then a case-sensitive scan for the first exact name match.
		    if (!entityService.hasChildFolderWithName(parentFolderId, childFolderName)) {
		    	return null;
		    }

		    List<Folder> childFolders = entityService.getChildFolders(parentFolderId);

		    for (Folder childFolder : childFolders) {
		    
		    	if (childFolder.getName().equals(childFolderName)) {
		    		return childFolder;
		    	}
		    }
		    return null;
	 }


	/**
	 * Delegates with a null parent, which makes createFolder generate a self-parented root.
	 * Returns null when a root folder of that name already exists.
	 */
	public Folder createRootFolder(String rootFolderName,  FolderTypeEnum folderType) throws SQLException, IOException {
		return createFolder(rootFolderName, null, folderType);
	}

	/**
	 * A SQLException from the lookup is swallowed and treated as not found, so creation is
	 * attempted. If the folder does exist, createRootFolder returns null, and so does this method.
	 */
	public Folder findOrCreateARootFolder(String rootFolderName,  FolderTypeEnum folderType) throws SQLException, IOException {
		Folder rootFolder = null;
		try {
			 rootFolder = getRootFolder(rootFolderName);
		} catch  (SQLException e) {
		}

		if (rootFolder == null) {
			rootFolder = createRootFolder(rootFolderName, folderType);
		}

		return rootFolder;

	} 

	/**
	 * Same as the four-argument form, with a null description.
	 */
	public Folder createFolder(String folderName,  String parentFolderId , FolderTypeEnum folderType) throws SQLException, IOException {
		return createFolder(folderName, null, parentFolderId, folderType);
	}
	    

	/**
	 * Returns null instead of creating when a folder of this name already exists under the same
	 * parent, or among the roots when there is no parent. It also returns null when the parent id
	 * is unknown. The duplicate-name check runs before the parent check.
	 */
	public Folder createFolder(String folderName, String description,  String parentFolderId , FolderTypeEnum folderType) throws SQLException, IOException {

		if ((parentFolderId == null) || parentFolderId.isEmpty()) {
			if (entityService.hasRootFolderWithName(folderName)) {
				// If there is a pre-existing root folder, just return null
				return null;
			}
		} else {
			if (entityService.hasChildFolderWithName(parentFolderId, folderName)) {
				return null;
			}

			if (!entityService.hasFolderWithId(parentFolderId)) {
				return null;
			}
		}

		Folder folder =  entityService.createAbstractEntity(Folder.class);

		folder.setName(folderName);
		folder.setDescription(description);
		// Only ARTIFACTS maps to 0; every other value, null included, stores 1.
		Integer folderTypeValue = (folderType == FolderTypeEnum.ARTIFACTS) ? new Integer(0) : new Integer(1);
		folder.setFolderType(folderTypeValue);
		folder.setParentId(parentFolderId);
		// A root folder gets a fresh random UUID as its id and also as its own parent id, so roots
		// are self-parented rather than null-parented. A child keeps the parent id set above, and
		// its id is not set here.
		if (parentFolderId == null || parentFolderId.isEmpty()) {
			String id = UUID.randomUUID().toString();
			folder.setId(id);
			folder.setParentId(id);
		}

		/*
		 * Set the state to READY_TO_RUN, so the folder can be used by any run time service.
		 */
		folder.setObjectState(ObjectState.READY_TO_RUN.getLiteral());

		// The insert is the only write; the returned Folder is the object that was just inserted.
		entityService.insertAbstractEntity(folder);

		return folder;
   }


	/**
	 * Mirrors findOrCreateARootFolder under a parent. A lookup failure is ignored and creation is
	 * attempted. createFolder returns null when the name exists or the parent id is unknown. A
	 * null or empty parent id makes createFolder treat the name as a root folder.
	 */
	public Folder findOrCreateAFolder(String folderName,  String parentFolderId, FolderTypeEnum folderType) throws SQLException, IOException {
		Folder folder = null;
		try {
			 folder = getChildFolder(parentFolderId, folderName);
		} catch  (SQLException e) {
		}

		if (folder == null) {
			folder = createFolder(folderName, parentFolderId, folderType);
		}

		return folder;

  }

	/**
	 * Returns the entityService.
	 *
	 * @return the entityService.
	 */
	public DesignDirectoryEntityService getEntityService() {
		return entityService;
	}
	/**
	 * Sets the entityService.
	 *
	 * @param entityService The entityService to set.
	 */
	public void setEntityService(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
	}

	 public OptimAccessDefinition saveAccessDefinitionToDirectory(OIMParserContextImpl buildContext, String dapIdentifier, DataAccessPlan dataAccessPlan) throws NoSuchDirectoryConnectionException, IOException, SQLException, CoreException {

		 // Uses the identifier both as the root folder name and as the plan's folder identifier,
		 // so the plan is stored directly in that root folder. useExisting and update are both
		 // true, so an existing plan is refreshed in place.
		 return saveAccessDefinitionToDirectory(buildContext, dapIdentifier, dapIdentifier, dataAccessPlan, true, true);
	 }


	 /**
	  * Returns null for a null folder. The flags decide what happens to an access definition
	  * already in the directory. With useExisting and update it is refreshed and returned without
	  * the final insert. With useExisting alone it is returned untouched. Without useExisting it
	  * is deleted, and a new one is created and inserted.
	  */
	 public OptimAccessDefinition saveAccessDefinitionToDirectory(OIMParserContextImpl buildContext, Folder  dapFolder, DataAccessPlan dataAccessPlan, boolean useExisting, boolean update ) throws NoSuchDirectoryConnectionException, IOException, SQLException, CoreException {

		 if (dapFolder != null) {
			 OptimAccessDefinition accessDefinitionEntity = null;
			 AccessDefinitionModelEntity dapModel = null;

			 // Save the point and Shoot List in OPtim directory
			 boolean isLocalDataAccessPlan = Boolean.parseBoolean(AnnotationHelper.getAnnotation(dataAccessPlan, "IS_LOCAL")); //$NON-NLS-1$
			 String pointAndShootListId = null;
			 String startEntityPath = null;
			 PolicyBinding pnsPolicyBinding = null;

			 List<PolicyBinding> policyBindings = dataAccessPlan.getSourcePolicyBindings();
			 // Scans the source bindings for the point-and-shoot policy and the selection policy's
			 // start entity, and stops as soon as both are set. Until then, a later
			 // point-and-shoot binding replaces an earlier one.
			 for (PolicyBinding policyBinding : policyBindings) {
				String policyId = policyBinding.getPolicy().getId();
				if (policyId.equals("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy")){ //$NON-NLS-1$
					pnsPolicyBinding = policyBinding;
				} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")){ //$NON-NLS-1$
					startEntityPath = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.startEntity"); //$NON-NLS-1$
				}
				if (pnsPolicyBinding != null && startEntityPath != null) {
					break;
				}
			 }

			 // A point-and-shoot list is saved only when both were found, the list type is not
			 // NONE (compared ignoring case) and the start path is non-empty. Otherwise
			 // pointAndShootListId stays null and is written as null on update.
			 if (pnsPolicyBinding != null && startEntityPath != null) {
				 String pnsType = PolicyModelHelper.getPropertyValue(pnsPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.pointAndShootTypeProperty"); //$NON-NLS-1$
				 if ((pnsType != null) && (!pnsType.equalsIgnoreCase(NoneLocalNamedChoice.NONE.getLiteral())) && startEntityPath != null && !startEntityPath.isEmpty()) {
					// The regex splits on dots followed by an even number of double quotes up to
					// the end of the string, so dots inside quoted names are kept: DS."A.B".T
					// splits into DS, "A.B" and T. The limit of -1 keeps trailing empty parts, so
					// DS.S. gives three parts with an empty last one.
					String[] pathParts = startEntityPath.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1); //$NON-NLS-1$
					pointAndShootListId = savePointAndShootListToDirectory(buildContext, pnsPolicyBinding, pathParts, dataAccessPlan.getName(), isLocalDataAccessPlan);
				 }
			 }

			 // A local plan is found only through its PERSISTENCE_ID annotation; without one,
			 // dapModel stays null and a new plan is created. A shared plan is found by its name
			 // within this folder.
			 if (isLocalDataAccessPlan) {
				 String adId = AnnotationHelper.getAnnotation(dataAccessPlan, PERSISTENCE_ID);
				if (adId != null
						&& !adId.isEmpty()) {
					dapModel = AccessDefinitionModelEntity.getDataAccessPlanModelEntity(getEntityService(), adId);
				}
			 } else {
				 dapModel = AccessDefinitionModelEntity.getDataAccessPlanModelEntity(getEntityService(), dataAccessPlan.getName(), dapFolder.getId());
			 }

			 String description = dataAccessPlan.getDescription();

			 if (dapModel != null) {
				 if (useExisting) {
					 if (update) {
							 // The update clears the stored source bindings and adds deep copies
							 // made by EcoreUtil.copy rather than the incoming binding objects. A
							 // null description leaves the stored description unchanged.
							 dapModel.getDesignDirectoryEntity().setObjectState(ObjectState.READY_TO_RUN.getLiteral());
							 dapModel.getDesignDirectoryEntity().setPointAndShootListId(pointAndShootListId);
							 dapModel.setPointAndShootListId(pointAndShootListId);
							 dapModel.setLocal(isLocalDataAccessPlan);
							 dapModel.getModelEntity().getSourcePolicyBindings().clear();
							 for (PolicyBinding sourcePolicyBinding : dataAccessPlan.getSourcePolicyBindings()) {
								 dapModel.getModelEntity().getSourcePolicyBindings().add(EcoreUtil.copy(sourcePolicyBinding));
							 }

							 if (description != null)  {
								 dapModel.setDescription(description);
							 }
							 dapModel.updateInsert();
					 }

						accessDefinitionEntity = dapModel.getDesignDirectoryEntity();					 
						return accessDefinitionEntity;
				 } else {
					 //If not use existing then delete the exitsing dapModel and create a new one.
					 dapModel.delete();
					 // The old plan is deleted before its replacement is built. The new model gets
					 // the folder, the list id and the local flag, and it is inserted further
					 // down.
					 dapModel = AccessDefinitionModelEntity.createDataAccessPlanModel(dataAccessPlan,getEntityService(), dapFolder.getId(),pointAndShootListId, isLocalDataAccessPlan, false);
				 }
			 } else {
				 dapModel = AccessDefinitionModelEntity.createDataAccessPlanModel(dataAccessPlan,getEntityService(), dapFolder.getId(),pointAndShootListId, isLocalDataAccessPlan, false);
			 }

			 // Failing to get a plan is reported as a diagnostic on the build context and logged
			 // rather than thrown, so the caller receives null.
			 if (dapModel == null) {
				String message = "Unable to get or create the data access plan " + dataAccessPlan.getName(); //$NON-NLS-1$
				IllegalStateException e = new IllegalStateException(message);
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", message, e); //$NON-NLS-1$  
				buildContext.addDiagnostics(e);
				return null;
			 }

			 if (description != null)  {
				 dapModel.setDescription(description);
			 }

			 // Both a fresh creation and a delete-and-recreate end here; refreshed existing plans
			 // have already returned.
			 dapModel.insert();

			 accessDefinitionEntity = dapModel.getDesignDirectoryEntity();

			 return accessDefinitionEntity;
		 } else {
			 return null;
		 }

   }


	 public OptimAccessDefinition saveAccessDefinitionToDirectory(OIMParserContextImpl buildContext, String rootFolderName, String dapIdentifier, DataAccessPlan dataAccessPlan, boolean useExisting, boolean update) throws NoSuchDirectoryConnectionException, IOException, SQLException, CoreException {

			// The root folder is found or created first. The plan's folder is the root itself when
			// the identifier equals the root's name, and otherwise a child folder named by the
			// identifier.
			Folder dapFolder = null;


			Folder rootFolder = findOrCreateARootFolder( rootFolderName, FolderTypeEnum.ARTIFACTS);

			// A missing root folder leads to a diagnostic and a null result, while a missing plan
			// folder further down is thrown as IllegalStateException after logging.
			if (rootFolder == null) {
				String message = "Unable to get or create the root folder " + rootFolderName; //$NON-NLS-1$
				IllegalStateException e = new IllegalStateException(message);
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", message, e); //$NON-NLS-1$
				buildContext.addDiagnostics(e);
				return null;
			}

			// The null check comes after the root folder lookup, so a root folder may already have
			// been created when this throws.
			if (dataAccessPlan == null) {
				throw new IllegalArgumentException("The data access plan cannot be null"); //$NON-NLS-1$
			}

			if (dapIdentifier.equals(rootFolder.getName())) {
				dapFolder = rootFolder;
			} else {
				dapFolder = findOrCreateAFolder(dapIdentifier,  rootFolder.getId(), FolderTypeEnum.ARTIFACTS);
			}

			if (dapFolder == null ) {
				String message = "Unable to get or create the folder " + dapIdentifier;//$NON-NLS-1$
				IllegalStateException e = new IllegalStateException(message);
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", message, e); //$NON-NLS-1$  
				throw e;
			}

			return saveAccessDefinitionToDirectory(buildContext, dapFolder, dataAccessPlan, useExisting, update);
	 }


	 public ColumnMap saveColumnMapToDirectory(OIMParserContextImpl buildContext, String columnMapIdentifier, com.ibm.nex.model.oim.distributed.ColumnMap columnMap) throws NoSuchDirectoryConnectionException, IOException, SQLException, CoreException {

			// The identifier names a root folder, and the column map is stored directly in it as a
			// shared, non-local map.
			Folder rootFolder = findOrCreateARootFolder( columnMapIdentifier, FolderTypeEnum.ARTIFACTS);


			if (rootFolder == null) {
				String message = "Unable to get or create the root folder " + columnMapIdentifier; //$NON-NLS-1$
				IllegalStateException e = new IllegalStateException(message);
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", message, e); //$NON-NLS-1$
				buildContext.addDiagnostics(e);
				return null;
			}

			return saveColumnMapToDirectory(buildContext, rootFolder, columnMap,false);

	 }


	 public ColumnMap saveColumnMapToDirectory(OIMParserContextImpl buildContext, Folder columnMapFolder, com.ibm.nex.model.oim.distributed.ColumnMap columnMap, boolean isLocal) throws NoSuchDirectoryConnectionException, IOException, SQLException, CoreException {

		// No default qualifier is passed, so only full three-part table names yield a RawTable
		// here. Shorter names are left out of entity creation but are still written as the map's
		// left and right entity ids.
		if (columnMapFolder != null) {
			List<String> qualifiedTableNames = new ArrayList<String>();

			String sourceTableName = columnMap.getSourceTableName();
			String destinationTableName = columnMap.getDestinationTableName();

			RawTable rawTable = getRawTable(sourceTableName, null);
			if (rawTable != null) {
				qualifiedTableNames.add(rawTable.getThreePartName());
			}

			rawTable = getRawTable(destinationTableName, null);
			if (rawTable != null) {
				qualifiedTableNames.add(rawTable.getThreePartName());
			}

			// Create optim entities for the source and destination table
			createOptimEntities(buildContext, qualifiedTableNames, columnMap.getName());

			// Check for a pre-existing column map
			ColumnMap columnMapEntity = null;
			// A shared map is matched by name alone, whatever its folder, while a local map is
			// matched only by its PERSISTENCE_ID annotation. A local map without that annotation
			// always leads to a new entry.
			if (!isLocal) {
				columnMapEntity = entityService.queryEntity(ColumnMap.class, "getByName", new Object[] {columnMap.getName()});  //$NON-NLS-1$
			} else {
				String localColumnMapId = AnnotationHelper.getAnnotation(columnMap, "PERSISTENCE_ID");
				if (localColumnMapId != null && !localColumnMapId.isEmpty()) {
					columnMapEntity = entityService.queryEntity(ColumnMap.class, "getById", new Object[] {localColumnMapId});  //$NON-NLS-1$
				}
			}

			ColumnMapModelEntity columnMapModelEntity = null;

			// Captured before the branch below reassigns columnMapEntity, so it records whether
			// this call creates or updates.
			boolean create = columnMapEntity == null;

			// Update the pre-existing optim column map
			if (columnMapEntity != null) {
				// An existing map keeps its old assignments only until setColumnMapAssignments
				// below replaces them. Its description is overwritten even when the incoming
				// description is null.
				columnMapModelEntity =  ColumnMapModelEntity.getColumnMapModelEntity(entityService, columnMapEntity);
				columnMapModelEntity.setDescription(columnMap.getDescription());
				columnMapEntity = columnMapModelEntity.getDesignDirectoryEntity();
				columnMapEntity.setLeftEntityId(sourceTableName);
				columnMapEntity.setRightEntityId(destinationTableName);
			} else {
				// Else create a new optim column map
				columnMapModelEntity = ColumnMapModelEntity.createColumnMapModel(columnMap, entityService, columnMapFolder.getId(), false, sourceTableName, destinationTableName);
			}

			// Set the optim column map assignment data
			columnMapModelEntity.setColumnMapAssignments(createColumnMapAssignments(buildContext, columnMap, sourceTableName, destinationTableName));

			columnMapModelEntity.setLocal(isLocal);
			columnMapModelEntity.setNew(false);

			if (create) {
				columnMapModelEntity.insert();
			} else {

				/*
				 *  A column map in the "TRANSFORM_NEEDED" state is set to "READY_TO_RUN"
				 *  when it is updated.
				 */
				if (columnMapEntity != null && columnMapEntity.getObjectState().equals(ObjectState.TRANSFORM_NEEDED.getLiteral())) {
					columnMapEntity.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
				}

				columnMapModelEntity.updateInsert();
			}

			columnMapEntity = columnMapModelEntity.getDesignDirectoryEntity();

			return columnMapEntity;
		} else {
			return null;
		}
	}

	/**
	 * Builds one ColumnMapAssignmentData per non-null assignment, in order, each with a status.
	 * The status is Error when either side's name is null and NotUsed when the source is empty or
	 * NOT_SPECIFIED. When the names match it is Equal or Mapped, and otherwise it is the
	 * expression type of the assignment's policy binding. A null assignment list yields an empty
	 * list.
	 */
	private List<ColumnMapAssignmentData> createColumnMapAssignments(OIMParserContextImpl buildContext, com.ibm.nex.model.oim.distributed.ColumnMap columnMap, String leftEntityThreePartName, String rightEntityThreePartName) {

		List<ColumnMapAssignmentData> columnMapAssignments = new ArrayList<ColumnMapAssignmentData>();
		List<ColumnMapEntryAssignment> columnMapEntryAssignments = columnMap.getColumnAssignments();

		if (columnMapEntryAssignments != null) {

			Attribute targetAttribute = null;

			List<Attribute>sourceAttributes = null;

			boolean sourceIsUtf8OrMultibyte = false;
			// Failures while reading the encoding or the attributes become build warnings, not
			// exceptions. Anything read before the failure is kept, and the rest stays at its
			// default (a null list and a false flag) while the loop still runs with those values.
			try {
				sourceIsUtf8OrMultibyte = DatastoreModelEntity.isUtf8OrMultibyte(entityService, leftEntityThreePartName);
				sourceAttributes = OptimModelEntity.getEntityAttributesByThreePartName(leftEntityThreePartName, entityService);
				DatastoreModelEntity.updateDelimitedAttributeName(entityService, sourceAttributes, leftEntityThreePartName);
			} catch (SQLException e) {
				buildContext.addWarning("SQL exception in retrieving attribute list of source Optim entity", new Object[] {}); //$NON-NLS-1$
				buildContext.addWarning(AbstractBuildContext.toIStatus(e));
			} catch (IOException e) {
				buildContext.addWarning("I/O exception in retrieving attribute list of source Optim entity", new Object[] {}); //$NON-NLS-1$
				buildContext.addWarning(AbstractBuildContext.toIStatus(e));
			}

			List<Attribute>targetAttributes = null;
			boolean targetIsUtf8OrMultibyte = false;
			try {
				targetIsUtf8OrMultibyte = DatastoreModelEntity.isUtf8OrMultibyte(entityService, rightEntityThreePartName);
				targetAttributes = OptimModelEntity.getEntityAttributesByThreePartName(rightEntityThreePartName, entityService);
				DatastoreModelEntity.updateDelimitedAttributeName(entityService, targetAttributes, rightEntityThreePartName);
			} catch (SQLException e) {
				buildContext.addWarning("SQL exception in retrieving attribute list of destination Optim entity", new Object[] {}); //$NON-NLS-1$
				buildContext.addWarning(AbstractBuildContext.toIStatus(e));
			} catch (IOException e) {
				buildContext.addWarning("I/O exception in retrieving attribute list of destination Optim entity", new Object[] {}); //$NON-NLS-1$
				buildContext.addWarning(AbstractBuildContext.toIStatus(e));
			}


			for ( ColumnMapEntryAssignment columnMapEntryAssignment : columnMapEntryAssignments) {

				if (columnMapEntryAssignment == null)
					continue;

				String sourceAttributeName = columnMapEntryAssignment.getLeft(); 
				String targetAttributeName = columnMapEntryAssignment.getRight();

				
				// A target name containing any character outside letters, digits and underscore is
				// wrapped in double quotes, and the assignment itself is changed. For example, my
				// col becomes "my col". A name that is already enclosed in double quotes is left
				// as it is.
				if (targetAttributeName != null && targetAttributeName.matches(".*[^0-9A-Za-z_]+.*")
						&& !(targetAttributeName.length() > 1 && targetAttributeName.startsWith("\"") && targetAttributeName.endsWith("\""))) {
					targetAttributeName = new StringBuilder("\"").append(targetAttributeName).append("\"").toString();
					// setRight changes the caller's ColumnMapEntryAssignment, so the quoted name
					// is what gets stored with the map, not only what is matched here.
					columnMapEntryAssignment.setRight(targetAttributeName);
				}



				Attribute sourceAttribute = null;
				targetAttribute = null;
				// The target attribute is resolved before the status checks, using the possibly
				// quoted name. The source attribute is resolved later, and only for a real source
				// name. For NotUsed and Error entries the source type therefore stays None, from
				// getSourceAttributeDataType(null).
				targetAttribute = DatastoreModelEntity.findAttribute(targetAttributes, targetAttributeName);

				String sourceDataType = null;
				String targetDataType = null;

				sourceDataType = getSourceAttributeDataType(sourceAttribute);

				if (targetAttribute == null)
					targetDataType = null;
				else
					targetDataType =  DatastoreModelEntity.getAttributeDataType(targetAttribute);
				PolicyBinding policyBinding = null;

				ColumnMapAssignmentStatusType status;

				if (sourceAttributeName != null && targetAttributeName != null) {

					if ( sourceAttributeName.isEmpty() || sourceAttributeName.equals("NOT_SPECIFIED")) {
						status = ColumnMapAssignmentStatusType.NotUsed;
					} else {
						sourceAttribute = DatastoreModelEntity.findAttribute(sourceAttributes, sourceAttributeName);
						sourceDataType = getSourceAttributeDataType(sourceAttribute);

						// equalName decides whether the names are equal. Equal, non-null type
						// strings then give Equal, and anything else gives Mapped. For example, a
						// source and target with the same type string give Equal. But if the
						// target is a character column and only one side is UTF-8 or multibyte,
						// the status falls back to Mapped.
						if (ColumnMapExpressionUtility.equalName(sourceAttributeName, targetAttributeName)) {
							//equal
							if (sourceDataType == null  ||  targetDataType == null || !targetDataType.equals(sourceDataType)) {
									status=ColumnMapAssignmentStatusType.Mapped;
							} else {
								status=ColumnMapAssignmentStatusType.Equal;
								if ((DatastoreModelEntity.isAttributeCharacter(targetAttribute)) && (sourceIsUtf8OrMultibyte != targetIsUtf8OrMultibyte)) {
									status = ColumnMapAssignmentStatusType.Mapped;
								}
							}
						} else {

							// When the names differ, the status comes from the expression attached
							// to the assignment. If a binding is present, the source name is
							// replaced by the name of the source attribute matching the target
							// name, or by an empty string if there is none. sourceAttribute and
							// the type already computed are not updated.
							policyBinding = getColumnMapExpressionUtility().getPolicyBinding(columnMapEntryAssignment);
							status= getColumnMapExpressionUtility().getExpressionType(policyBinding);

							if (policyBinding != null) {
								sourceAttribute = DatastoreModelEntity.findAttribute(sourceAttributes, targetAttributeName);
								if (sourceAttribute != null)
									sourceAttributeName = sourceAttribute.getName();
								else {
									sourceAttributeName = "";
								}
							
							}

						}
					}
				} else {
					status = ColumnMapAssignmentStatusType.Error;
				}

				ColumnMapAssignmentData data = new ColumnMapAssignmentData(sourceAttributeName, targetAttributeName, sourceDataType, targetDataType, status);

				// Both encoding flags describe whole tables, so every entry of one map carries the
				// same pair.
				data.setSourceIsUtf8OrMultibyte(sourceIsUtf8OrMultibyte);
				data.setTargetIsUtf8OrMultibyte(targetIsUtf8OrMultibyte);

				// A target column that is not nullable is marked as requiring a mapping.
				data.setTargetMappingRequired(!DatastoreModelEntity.isAttributeNullable(targetAttribute));

				data.setColumnAssignment(columnMapEntryAssignment);

				if (policyBinding != null) {
					data.setPolicy(policyBinding);
				}
				columnMapAssignments.add(data);
			}
			
			return columnMapAssignments;
		}
	
		return columnMapAssignments;

	}


	/**
	 * Makes sure the directory holds entity definitions for the given three-part tables. Names not
	 * yet known are grouped by datastore alias and schema, and a connection-less logical model is
	 * built for them. Each datastore's package from that model then replaces the datastore's
	 * stored model content.
	 */
	private void createOptimEntities(OIMParserContextImpl buildContext,
			List<String> qualifiedTableNames, String columnMapName) throws SQLException, IOException, CoreException {
		Map<String, List<String>> dsAliasToSchemaMap = new HashMap<String, List<String>>();
		Map<String, List<String>> schemaToTableMap = new HashMap<String, List<String>>();
		Map<String, DatastoreModelEntity> dataStoreModelEntityMap = new HashMap<String, DatastoreModelEntity>();

		for (String qualifiedTableName : qualifiedTableNames) {

			// Split with the same quote-aware regex as elsewhere. Fewer than three parts gives a
			// warning and the name is skipped; with more than three, only the first three are
			// used.
			String[] parts = qualifiedTableName.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1); //$NON-NLS-1$
			String dataStoreName = null;
			String schema = null;
			String tableName = null;

			if (parts.length < 3) {
				buildContext.addWarning(Messages.ModelEntityService_TableNameIsNotThreeParts, qualifiedTableName);
				continue;
			}
			
			dataStoreName = parts[0];
			schema = parts[1];
			tableName = parts[2];

			// Only datastores of type DS_ALIAS or DS_ALIAS_AND_DIRECTORY are looked up. A table
			// whose datastore is missing is skipped with a warning that names the column map.
			DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity.getDatastoreModelEntity(entityService, dataStoreName, DataStoreType.DS_ALIAS, DataStoreType.DS_ALIAS_AND_DIRECTORY);

			if (datastoreModelEntity == null)  {
				DesignDirectoryModelPlugin.getDefault().logWarningMessage(buildContext, Messages.ModelEntityService_NoDatastoreAliasForTable, columnMapName, dataStoreName, qualifiedTableName);
				continue;				
			}

			// The datastore is added to this map even when its table already exists, so this map
			// can be non-empty while the other two stay empty; the guard below therefore checks
			// all three.
			dataStoreModelEntityMap.put(dataStoreName, datastoreModelEntity);

			OptimEntity entity = datastoreModelEntity.getOptimEntity(schema, tableName);

			if (entity !=  null) {
				continue;
			}

			// Example: DS1.S1.T1 and DS1.S1.T2 give DS1 -> [S1] and DS1.S1 -> [T1, T2]. The
			// contains checks keep each schema and table once when a name repeats, as when a map's
			// source and target are the same table.
			List<String> schemaList = dsAliasToSchemaMap.get(dataStoreName);
			if (schemaList == null) {
				schemaList = new ArrayList<String>();
			}

			if (!schemaList.contains(schema)) {

				schemaList.add(schema);

			}

			dsAliasToSchemaMap.put(dataStoreName, schemaList);

			String schemaKey = String.format("%s.%s", dataStoreName, schema); //$NON-NLS-1$
			List<String> tableList = schemaToTableMap.get(schemaKey);

			if (tableList == null) {
				tableList = new ArrayList<String>();
			}

			if (!tableList.contains(tableName)) {
				tableList.add(tableName);
			}


			schemaToTableMap.put(schemaKey, tableList);


		}

		com.ibm.db.models.logical.Package rootPackage = null;

		// The builder runs only when at least one table still needs an entity.
		if (!dataStoreModelEntityMap.isEmpty() && !dsAliasToSchemaMap.isEmpty() && !schemaToTableMap.isEmpty())  {
			OptimLDMBuilderFactory builderFactory = new OptimLDMBuilderFactory();
			ConnectionLessLogicalModelBuilder connectionLessLdmBuilder = builderFactory
					.createConnectionLessBuilder();

			connectionLessLdmBuilder.setName("DEFAULT");
			connectionLessLdmBuilder.setDBAliasToSchemaNamesMap(dsAliasToSchemaMap);
			connectionLessLdmBuilder.setSchemaToTableNamesMap(schemaToTableMap);

			connectionLessLdmBuilder.setReconcileRelationships(null);
			connectionLessLdmBuilder.setAccessDefinitionRelationships(null);

			// Pass the top-level progress monitor to the builder so it can respond
			// to cancellation events.
			connectionLessLdmBuilder.getBuildContext().setProgressMonitor(buildContext.getProgressMonitor());

			// Each child package of the built root is matched to a datastore by package name. Its
			// content replaces the datastore's stored raw content through
			// updateInsertModelContent, after which the model reference is cleared again. A
			// package with no matching datastore becomes an error diagnostic.
			rootPackage = connectionLessLdmBuilder.build();
			List<com.ibm.db.models.logical.Package> dsaPackages = rootPackage.getChildren();
			for (com.ibm.db.models.logical.Package dsaPackage : dsaPackages) {
				DatastoreModelEntity datastoreModelEntity = dataStoreModelEntityMap.get(dsaPackage.getName());
				if (datastoreModelEntity != null) {
					datastoreModelEntity.setDataStoreModel(dsaPackage);
					datastoreModelEntity.getRawModelContent().clear();
					datastoreModelEntity.updateInsertModelContent();
					datastoreModelEntity.setDataStoreModel(null);
				} else {

					buildContext.addDiagnostics(new Status(Status.ERROR, "com.ibm.nex.design.dir.model", "Unexpected error locating data store model entity"));  //$NON-NLS-1$  //$NON-NLS-2$
				}
			}
		}
	}



	private ColumnMapExpressionUtility getColumnMapExpressionUtility() {

		// Built once per manager on first use and reused for every later assignment.
		if (columnMapExpressionUtility == null)
			columnMapExpressionUtility = new ColumnMapExpressionUtility(); 

		return columnMapExpressionUtility;
	}


	private String getSourceAttributeDataType( Attribute sourceAttribute) {

		// Returns NO_DATA (None) for a null attribute or for a data type that is null, empty or
		// already None. Only other attributes are asked for their formatted type.
		String sourceAttributeDataType = NO_DATA;

		if (!(sourceAttribute == null || sourceAttribute.getDataType() == null
				|| sourceAttribute.getDataType().isEmpty() || sourceAttribute
					.getDataType().equals(NO_DATA)))
			sourceAttributeDataType = DatastoreModelEntity
					.getAttributeDataType(sourceAttribute);

		return sourceAttributeDataType;
	}

	private RawTable getRawTable(String tableName, String defaultQualifier) {
		
		
		// Completes a table name to datastore, schema and table. Three non-empty parts are used as
		// given. Otherwise the default qualifier, split the same way, supplies what is missing.
		// Two parts take the qualifier's first part as the datastore. Any other count takes the
		// qualifier's first two parts, with the name's first part as the table. Example: with
		// qualifier DS.SCH, T gives DS.SCH.T and SCH2.T gives DS.SCH2.T. Null, empty or incomplete
		// input gives null.
		if (tableName == null || tableName.isEmpty()) {
			return null;
		}
		
		RawTable rawTable = null;
		String[] parts = tableName.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1); //$NON-NLS-1$;


		if (parts != null) {
			if (parts.length == 3) {
				if (parts[0] != null && !parts[0].isEmpty() 
						&& parts[1]!= null && !parts[1].isEmpty()
						&& parts[2]!= null && !parts[2].isEmpty()) {
					rawTable = new RawTable(parts[0], parts[1], parts[2]);
				}
			} else {
				// Without a default qualifier a partial name cannot be completed
				String[] qualifierParts = defaultQualifier == null ? null : defaultQualifier.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1); //$NON-NLS-1$;
				if (qualifierParts != null) {
					if (parts.length == 2) {
						if (qualifierParts[0] != null && !qualifierParts[0].isEmpty()) {
							rawTable = new RawTable(qualifierParts[0], parts[0], parts[1]);
						}
					} else {
						if (qualifierParts.length > 1 && qualifierParts[0] != null && !qualifierParts[0].isEmpty()
								&& qualifierParts[1] != null && !qualifierParts[1].isEmpty()) {
							rawTable = new RawTable(qualifierParts[0], qualifierParts[1], parts[0]);
						}
					}
							
				}
				
				
			}
			
			
		}
		
		return rawTable;

	}
	
	public TableMap saveTableMapToDirectory(OIMParserContextImpl buildContext, String tableMapIdentifier, com.ibm.nex.model.oim.distributed.TableMap tableMap) throws NoSuchDirectoryConnectionException, IOException, SQLException, CoreException {

		// The identifier names a root folder, and the table map is stored directly in it.
		Folder rootFolder = findOrCreateARootFolder( tableMapIdentifier, FolderTypeEnum.ARTIFACTS);


		if (rootFolder == null) {
			String message = "Unable to get or create the root folder " + tableMapIdentifier; //$NON-NLS-1$
			IllegalStateException e = new IllegalStateException(message);
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", message, e); //$NON-NLS-1$
			buildContext.addDiagnostics(e);
			return null;
		}

		return saveTableMapToDirectory(buildContext, rootFolder, tableMap);

 }


	public TableMap saveTableMapToDirectory(OIMParserContextImpl buildContext,Folder tableMapFolder, com.ibm.nex.model.oim.distributed.TableMap tableMap)
			throws NoSuchDirectoryConnectionException, IOException, SQLException, CoreException {
		// Returns null for a null folder. Before the lookup, left names are completed with the
		// map's first source qualifier and right names with the second. Only names that changed
		// are written back into the assignments.
		if (tableMapFolder != null) {
						
			// Update the table names to three part
			for (TableAssignment tableAssignment : tableMap.getTableAssignments() ) {
				String left = tableAssignment.getLeft();
				RawTable leftRawTable = getRawTable(left, tableMap.getSourceQualifier1());
				if (leftRawTable != null) {
					String threePartName = leftRawTable.getThreePartName();
					if (threePartName != null && !threePartName.equals(left)) {
						tableAssignment.setLeft(threePartName);
					}
				}	
				
				String right = tableAssignment.getRight();
				RawTable rightRawTable = getRawTable(right, tableMap.getSourceQualifier2());
				if (rightRawTable != null) {
					String threePartName = rightRawTable.getThreePartName();
					if (threePartName != null && !threePartName.equals(right)) {
						tableAssignment.setRight(threePartName);
					}
				}	
				
			}
			
		
			// Local maps are found only by PERSISTENCE_ID and shared ones by name within this
			// folder. A local map without the annotation is always created anew.
			boolean isLocal = Boolean.parseBoolean(AnnotationHelper.getAnnotation(tableMap, "IS_LOCAL")); //$NON-NLS-1$
			TableMapModelEntity modelEntity = null;
			if (isLocal) {
				String tableMapId = AnnotationHelper.getAnnotation(tableMap, PERSISTENCE_ID);
				if (tableMapId != null && !tableMapId.isEmpty()) {
					modelEntity = TableMapModelEntity.getTableMapModelEntity(entityService, tableMapId);
				}
			} else {
				modelEntity = TableMapModelEntity.getTableMapModelEntity(entityService, tableMap.getName(), tableMapFolder.getId());
			}		

			boolean create = false;


			if (modelEntity == null) {
				modelEntity = new TableMapModelEntity(tableMap, entityService);
				create = true;
			} else {
				// An existing map has its action bindings cleared and its table assignments
				// replaced by the incoming ones. Folder, description, new flag and local flag are
				// set on both paths.
				modelEntity.getActionsPolicyBindings().clear();

				modelEntity.getModelEntity().getTableAssignments().clear();
				modelEntity.getModelEntity().getTableAssignments().addAll(tableMap.getTableAssignments());

			}

			modelEntity.setFolderId(tableMapFolder.getId());
			modelEntity.setDescription(tableMap.getDescription());
			modelEntity.setNew(false);
			modelEntity.setLocal(isLocal);

			if (create) {
				modelEntity.insert();
			} else {
				// On update, the local column map refresh is forced and the content is written
				// with updateInsert. The state is then set to READY_TO_RUN and the entity written
				// again with updateAbstractEntity to store that state.
				modelEntity.setForceLocalColumnMapUpdate(true);
				modelEntity.updateInsert();
				modelEntity.getDesignDirectoryEntity().setObjectState(ObjectState.READY_TO_RUN.toString());	
				entityService.updateAbstractEntity(modelEntity.getDesignDirectoryEntity());
			}

			return modelEntity.getDesignDirectoryEntity();
		}
		return null;
	}

	public Service saveServiceToDirectory(OIMParserContextImpl buildContext,
			String rootFolderName, 
			String serviceIdentifier,
			com.ibm.nex.model.svc.Service service,
			List<com.ibm.nex.model.svc.Service> localDependentServiceList,
			List<String> dependentServiceNamesList,
			String dependentServiceType) throws SQLException, IOException, CoreException {

		//Create the root Folder, if it does not already exist.
		Folder rootFolder  = findOrCreateARootFolder(rootFolderName, FolderTypeEnum.ARTIFACTS);
		// Unlike the access definition path, a missing root or service folder yields null rather
		// than an exception.
		Folder serviceFolder = null;
		
		// Use the root folder itself when the service identifier equals the root folder name,
		// otherwise find or create a child folder named after the service identifier.
		if (rootFolder != null) {
			if (serviceIdentifier.equals(rootFolderName)) {
				serviceFolder = rootFolder;
			} else {
				serviceFolder = findOrCreateAFolder(serviceIdentifier, rootFolder.getId(), FolderTypeEnum.ARTIFACTS);
			}
		}
		
		if (serviceFolder != null) {
			return saveServiceToDirectory(buildContext,
					serviceFolder, service, localDependentServiceList, dependentServiceNamesList, dependentServiceType);
		}
		return null;
	}

	/**
	 * Saves a service and everything it points at: its point-and-shoot list, its access
	 * definition, its table map and, for extract or restore services, its dependent services. It
	 * then creates or updates the service record with those ids. Old local access definitions and
	 * table maps the service no longer refers to are deleted only after the service is saved.
	 * Returns null for a null folder.
	 */
	public Service saveServiceToDirectory(OIMParserContextImpl buildContext,
			Folder serviceFolder,
      com.ibm.nex.model.svc.Service service,
			List<com.ibm.nex.model.svc.Service> localDependentServiceList,
			List<String> dependentServiceNamesList,
			String dependentServiceType) throws SQLException, IOException, CoreException {
		
			if (serviceFolder != null) {
				
			String pointAndShootListId = null;
			String startEntityPath = null;
			String sourceFileName = null;
			PolicyBinding pnsPolicyBinding = null;
			String adId = null;
			String tableMapId = null;
			String previousADId = null;
			String previousTableMapId = null;
			
			ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan) service.getAccessPlan();
			
			List<PolicyBinding> policyBindings = serviceAccessPlan.getTargetPolicyBindings();
			// The loop collects three values from the target bindings without stopping early, so
			// for each of them the last matching binding wins. sourceFileName comes from the
			// insert, load or convert general options.
			for (PolicyBinding policyBinding : policyBindings) {
				String policyId = policyBinding.getPolicy().getId();
				
				if (policyId.equals("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy")){ //$NON-NLS-1$
					pnsPolicyBinding = policyBinding;
				} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.generalOptionsExtractPolicy")){ //$NON-NLS-1$
					startEntityPath = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.pointAndShootStartTableName"); //$NON-NLS-1$
				} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.generalOptionsInsertPolicy") || //$NON-NLS-1$
					policyId.equals("com.ibm.nex.ois.runtime.policy.generalOptionsLoadPolicy") || //$NON-NLS-1$
					policyId.equals("com.ibm.nex.ois.runtime.policy.generalOptionsConvertPolicy")){ //$NON-NLS-1$
					sourceFileName = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.sourceFileName"); //$NON-NLS-1$
				}
			}
			
			// Save the point and Shoot List in OL directory
			pointAndShootListId = getOrCreatePointAndShootListId(pnsPolicyBinding, service, startEntityPath, buildContext, serviceFolder);
			
			boolean isLocalService = false;
			// IS_LOCAL is matched against true ignoring case; a missing annotation means a shared
			// service.
			String isLocal = AnnotationHelper.getAnnotation(service, "IS_LOCAL"); //$NON-NLS-1$
			if (isLocal != null && isLocal.equalsIgnoreCase("true")) {	//$NON-NLS-1$
				isLocalService = true;
			}
			
			ServiceModelEntity serviceModelEntity = null;

			// Any exception during the lookup is logged and treated as not found, which leads to a
			// new service being created below.
			try {
				if (isLocalService) {
					String serviceId = AnnotationHelper.getAnnotation(service, PERSISTENCE_ID);
						if (serviceId != null && !serviceId.isEmpty()) {
							serviceModelEntity = ServiceModelEntity.getServiceModelEntity(entityService, serviceId);
						}
					} else {
						serviceModelEntity = ServiceModelEntity.getServiceModelEntity(entityService, service.getName(), serviceFolder.getId(), service.getType());
					}
			} catch(Exception e) {
					DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e.getMessage(),e);   //$NON-NLS-1$
			}

			// The ids the stored service currently holds are kept, so the access definition and
			// table map saves can reuse local entries and replaced local entries can be deleted.
			if (serviceModelEntity != null) {
				previousADId = serviceModelEntity.getDataAccessPlanId();
				previousTableMapId = serviceModelEntity.getTableMapId();
			}
					
			// These calls may write new or updated local access definitions and table maps into
			// the service folder before the service itself is saved.
			adId = getOrCreateAccessDefinitionId(service, buildContext, serviceFolder, previousADId);
			
			tableMapId = getOrCreateTableMapId(service, buildContext, serviceFolder, isLocalService, previousTableMapId);  
			

			boolean create = false;
			TableMapModelEntity tableMapModelEntityToDelete = null;
			AccessDefinitionModelEntity accessDefinitionModelEntityToDelete = null;

			// A new service is created with all the resolved ids; if creation fails, the error is
			// logged and thrown.
			if (serviceModelEntity == null) {
				serviceModelEntity = ServiceModelEntity.createServiceModelEntity(entityService, service, serviceFolder.getId(), adId, tableMapId, pointAndShootListId);
				if (serviceModelEntity == null) {
					String message = "Unable to get or create the service " + service.getName(); //$NON-NLS-1$
					IllegalStateException e = new IllegalStateException(message);
					DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", message, e); //$NON-NLS-1$  
					throw e;
				}
				create = true;
			} else {
				// A changed table map id clears the access definition id, and a changed access
				// definition id clears the table map id, so the record keeps one of the two. When
				// both change, the access definition branch runs last and wins: the record ends
				// with the new access definition and no table map. A null new id leaves the stored
				// one in place.
				if (tableMapId != null && !tableMapId.equals(previousTableMapId)) {				
					serviceModelEntity.getDesignDirectoryEntity().setTableMapId(tableMapId);
					serviceModelEntity.getDesignDirectoryEntity().setDapId(null);
					// The previous table map is scheduled for deletion only if it is local; shared
					// maps stay in the directory.
					if (previousTableMapId != null) {
						TableMap tableMapEntity = entityService.queryEntity(TableMap.class, "getById",  //$NON-NLS-1$
								new Object[] { previousTableMapId });
						if (tableMapEntity != null) {
							if (tableMapEntity.isLocal()) {
								tableMapModelEntityToDelete = TableMapModelEntity.getTableMapModelEntity(entityService, tableMapEntity);
							}
						}
					}
				}
				if (adId != null && !adId.equals(previousADId)) {
					serviceModelEntity.getDesignDirectoryEntity().setDapId(adId);
					serviceModelEntity.getDesignDirectoryEntity().setTableMapId(null);
					// The same rule applies to access definitions: only a local previous
					// definition is scheduled for deletion.
					if (previousADId != null) {
						OptimAccessDefinition adEntity = entityService.queryEntity(OptimAccessDefinition.class, "getById",  //$NON-NLS-1$
								new Object[] { previousADId });
						if (adEntity != null) {
							if (adEntity.isLocal()) {
								accessDefinitionModelEntityToDelete = AccessDefinitionModelEntity.getDataAccessPlanModelEntity(entityService, adEntity);
							}
						}
					}
				}				
				// The point-and-shoot id is always overwritten, so a service that no longer has a
				// list ends up with null here.
				serviceModelEntity.getDesignDirectoryEntity().setPointAndShootListId(pointAndShootListId);				
			}
			// setLocal is called only for a local service, so an existing record's local flag is
			// not reset here.
			if (isLocalService) {
				serviceModelEntity.setLocal(isLocalService);
			}

			String serviceType = service.getType();
			
			

			// Only extract and restore services carry dependent services. On update, the
			// previously stored ids are passed along so that matching local dependents are reused
			// instead of duplicated.
			if ("com.ibm.nex.model.oim.distributed.ExtractRequest".equals(serviceType) || //$NON-NLS-1$
				"com.ibm.nex.model.oim.distributed.RestoreRequest".equals(serviceType)) { //$NON-NLS-1$
					
				List<String> previousDependentServiceIds = null;
				if (!create) {
					previousDependentServiceIds = serviceModelEntity.getDependentServiceIds();
				}			

				
				List<String> dependentServiceIds =  getOrCreateDependentServiceIds(buildContext,serviceFolder, localDependentServiceList, dependentServiceNamesList, previousDependentServiceIds, dependentServiceType);
			
				serviceModelEntity.setDependentServiceIds(dependentServiceIds);
				
				// For an extract, the source file name found earlier is written into the first
				// convert general options binding of the incoming access plan. It may be null when
				// no insert, load or convert option supplied one.
				if ("com.ibm.nex.model.oim.distributed.ExtractRequest".equals(serviceType)) { //$NON-NLS-1$
				  List<PolicyBinding> servicePolicies = serviceAccessPlan.getTargetPolicyBindings();
          List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindingByPolicyId(servicePolicies, "com.ibm.nex.ois.runtime.policy.generalOptionsConvertPolicy"); //$NON-NLS-1$
          if (bindings.size() > 0) {
          	final PolicyBinding generalOptionsPolicyBinding = bindings.get(0);
          	
          	if (generalOptionsPolicyBinding != null) {
          		Policy generalOptionsPolicy = generalOptionsPolicyBinding.getPolicy();
          		PolicyModelHelper.setPropertyValue(generalOptionsPolicy, "com.ibm.nex.core.models.policy.sourceFileName", sourceFileName); //$NON-NLS-1$
          	}

          }
          
				}
			}

			// On update, the stored access plan's target bindings are replaced by the incoming
			// ones and the model is written. The record is then set to READY_TO_RUN and written
			// again. A new service is inserted once.
			if (!create) {
				   ((ServiceAccessPlan) serviceModelEntity.getModelEntity().getAccessPlan()).getTargetPolicyBindings().clear();
				   ((ServiceAccessPlan) serviceModelEntity.getModelEntity().getAccessPlan()).getTargetPolicyBindings().addAll(serviceAccessPlan.getTargetPolicyBindings());
					serviceModelEntity.updateInsert();
					serviceModelEntity.getDesignDirectoryEntity().setObjectState(ObjectState.READY_TO_RUN.getLiteral());	
					entityService.updateAbstractEntity(serviceModelEntity.getDesignDirectoryEntity());
			} else {
					serviceModelEntity.insert();
			}
			
			// Deletions run last, after the saved service no longer points at these entities.
			if (tableMapModelEntityToDelete != null) {
				tableMapModelEntityToDelete.delete();
			}
			if (accessDefinitionModelEntityToDelete != null) {
				accessDefinitionModelEntityToDelete.delete();
			}

			return serviceModelEntity.getDesignDirectoryEntity();
		}
			return null;
	}

	private String getOrCreatePointAndShootListId(PolicyBinding pnsPolicyBinding,
		      com.ibm.nex.model.svc.Service service, String startEntityPath,
		      OIMParserContextImpl buildContext, Folder serviceFolder)
		          throws SQLException, CoreException, IOException {
    // Returns null unless a point-and-shoot binding exists with a type other than NONE. A missing
    // start path is taken from a selection policy. That policy comes from the first embedded
    // access definition when the service has any. Otherwise it comes from the directory access
    // definition named by the service's first access definition reference. The list is always
    // saved as local.
    String pointAndShootListId = null;

		if (pnsPolicyBinding != null) {
		  String pnsType = PolicyModelHelper.getPropertyValue(pnsPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.pointAndShootTypeProperty"); //$NON-NLS-1$
		  if ((pnsType != null) && (!pnsType.equalsIgnoreCase(NoneLocalNamedChoice.NONE.getLiteral()))) {

		    if (startEntityPath == null || startEntityPath.isEmpty()) {
		    	Policy selectionPolicy = null;

          //First try to get the access definition object extension and find the selection policy
          //this way.
		    	List<DataAccessPlan> adList = AnnotationHelper.getObjectExtensionsByType(service, DataAccessPlan.class);
          if (adList != null && adList.size() > 0) {
            //Check the first access definition object extesnion to see if it has a slection policy.
            DataAccessPlan ad = adList.get(0);
            if (ad != null) {
              List<PolicyBinding> dapPolicyBindings = ad.getSourcePolicyBindings();
              if (dapPolicyBindings != null && ! dapPolicyBindings.isEmpty()) {
                for (PolicyBinding policyBinding : dapPolicyBindings) {
                  String policyId = policyBinding.getPolicy().getId();
                  if (policyId.equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")){ //$NON-NLS-1$
                    selectionPolicy = policyBinding.getPolicy();
                    break;
                  }
                }
              }
            }
          } else {
            //Now check if service as a reference to a AccessDefition. 
            //Then get the AccessDefition from the Optim DIrectory and get the point and shoot from that policy
            ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan) service.getAccessPlan();
            NamedReference adReference = ServiceModelHelper2.getNamedReference(serviceAccessPlan, DataAccessPlan.class);
            // Only the first referenced name is used, and a name unknown to the directory leaves
            // the start path empty.
            if (adReference != null && adReference.getReferences().size() > 0) {
              String adName = adReference.getReferences().get(0);
              if (adName != null) {
                OptimAccessDefinition adEntity = entityService.queryEntity(OptimAccessDefinition.class, "getByName",  //$NON-NLS-1$
                    new Object[] { adName });
                if (adEntity != null) {
                  PolicyBinding selectionPolicyBinding =  AccessDefinitionModelEntity.getADSelectionPolicy(entityService, adEntity.getId());
                  if (selectionPolicyBinding != null) {
                    selectionPolicy = selectionPolicyBinding.getPolicy();
                  }
                }
              }
            }
          }
          
          if (selectionPolicy != null) {
            startEntityPath = PolicyModelHelper.getPropertyValue(selectionPolicy, "com.ibm.nex.core.models.policy.startEntity"); //$NON-NLS-1$
          }
                
		    }

		     // Same quote-aware split as elsewhere; savePointAndShootListToDirectory then uses the
		     // last three parts.
		     if (startEntityPath != null && !startEntityPath.isEmpty()) {
		       String[] pathParts = startEntityPath.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1); //$NON-NLS-1$
		       pointAndShootListId = savePointAndShootListToDirectory(buildContext, pnsPolicyBinding, pathParts, service.getName(), true);
	        }
		  }
		}
			return pointAndShootListId;

	}
	

  private String getOrCreateAccessDefinitionId(
      com.ibm.nex.model.svc.Service service,
      OIMParserContextImpl buildContext, Folder serviceFolder,
      String prevADId) throws IOException, SQLException, CoreException {
    // Only the first embedded access definition is considered, and only if it is annotated
    // IS_LOCAL true; an embedded shared definition yields null. If the service previously pointed
    // at a local definition, its id goes into the embedded model's PERSISTENCE_ID and both flags
    // are set, so the save updates that entry in place. Without an embedded definition, the id of
    // the directory definition named by the first reference is returned, and any lookup error
    // gives null.
    String adId = null;

	// Next get the DataAccessPlan (for optim.
    List<DataAccessPlan> adList = AnnotationHelper.getObjectExtensionsByType(service, DataAccessPlan.class);
    if (adList != null && adList.size() > 0) {
      DataAccessPlan ad = adList.get(0);
      
      if (ad != null) {
        String isLocal = AnnotationHelper.getAnnotation(ad, "IS_LOCAL");      //$NON-NLS-1$
        if (isLocal != null && isLocal.equalsIgnoreCase("true")) {  //$NON-NLS-1$
          boolean useExisting = false;
          boolean update = false;
          // Without a local previous definition, both flags stay false. If the save still finds a
          // definition through an existing PERSISTENCE_ID, it deletes and recreates it.
          if (prevADId != null && !prevADId.isEmpty()) {
            OptimAccessDefinition adEntity = entityService.queryEntity(OptimAccessDefinition.class, "getById",  //$NON-NLS-1$
                new Object[] { prevADId });
            if (adEntity != null) {
              if (adEntity.isLocal()) {
                AnnotationHelper.addAnnotation(ad, PERSISTENCE_ID, prevADId);
                useExisting = true;
                update = true;
              }
            } 
          }
          OptimAccessDefinition adEntity = saveAccessDefinitionToDirectory(buildContext, serviceFolder, ad, useExisting, update);
          if (adEntity != null) {
            adId = adEntity.getId();
          }                           
        }
      }
    } else {
      //Now check if service has a reference to a AccessDefition. 
      //Then get the AccessDefition from the Optim DIrectory
      ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan) service.getAccessPlan();
      NamedReference adReference = ServiceModelHelper2.getNamedReference(serviceAccessPlan, DataAccessPlan.class);
      if (adReference != null && adReference.getReferences().size() > 0) {
        String adName = adReference.getReferences().get(0);
        if (adName != null) {
          try {
            OptimAccessDefinition adEntity = entityService.queryEntity(OptimAccessDefinition.class, "getByName",  //$NON-NLS-1$
                      new Object[] { adName });
            if (adEntity != null) {
              adId = adEntity.getId();
            }
          } catch (Exception e) {
            //adId will be null;
          }          
        }
      }
    }
	return adId;
  }

  private String getOrCreateTableMapId(
      com.ibm.nex.model.svc.Service service,
      OIMParserContextImpl buildContext, Folder serviceFolder,
      boolean isLocalService, String prevTableMapId) throws IOException, SQLException, CoreException {
    // Follows the same pattern as getOrCreateAccessDefinitionId, for table maps. The first
    // embedded map is saved only when it is local, and a previous local map's id is attached as
    // PERSISTENCE_ID so that map is updated in place. Without an embedded map, the id of the map
    // named by the first reference is looked up, and any error gives null.
    String tableMapId = null;
	 // Get the TableMap (for optim.
    List<com.ibm.nex.model.oim.distributed.TableMap> tmList = AnnotationHelper.getObjectExtensionsByType(service, com.ibm.nex.model.oim.distributed.TableMap.class);
    if (tmList != null && tmList.size() > 0) {
     com.ibm.nex.model.oim.distributed.TableMap tableMap = tmList.get(0);
      if (tableMap != null) {
        String isLocal = AnnotationHelper.getAnnotation(tableMap, "IS_LOCAL");      //$NON-NLS-1$
        if (isLocal != null && isLocal.equalsIgnoreCase("true")) {  //$NON-NLS-1$
         if (prevTableMapId != null && !prevTableMapId.isEmpty()) {
            TableMap tableMapEntity = entityService.queryEntity(TableMap.class, "getById",  //$NON-NLS-1$
                new Object[] { prevTableMapId });
            if (tableMapEntity != null) {
              if (tableMapEntity.isLocal()) {
                AnnotationHelper.addAnnotation(tableMap, PERSISTENCE_ID, prevTableMapId);
              }
            }             
          }
          
          // For a local convert service, the map's first source type is set to a local access
          // definition before saving, so that choice is stored with the map.
          if (isLocalService && service.getType().equals("com.ibm.nex.model.oim.distributed.ConvertRequest")) { //$NON-NLS-1$
        	  tableMap.setSourceType1(MapSourceType.LOCAL_ACCESS_DEFINITION);
          }
          TableMap tmEntity = saveTableMapToDirectory(buildContext, serviceFolder, tableMap);
          if (tmEntity != null) {
         	tableMapId = tmEntity.getId();
          }                           
        }
      }
    } else {
      //Now check if service has a reference to a TableMap. 
      //Then get the TableMap from the Optim DIrectory
      ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan) service.getAccessPlan();
      NamedReference tableMapReference = ServiceModelHelper2.getNamedReference(serviceAccessPlan, com.ibm.nex.model.oim.distributed.TableMap.class);
      if (tableMapReference != null && tableMapReference.getReferences().size() > 0) {
      String tableMapName = tableMapReference.getReferences().get(0);
        if (tableMapName != null) {
          try {
        	TableMap tmEntity = entityService.queryEntity(TableMap.class, "getByName",  //$NON-NLS-1$
                    new Object[] { tableMapName });
            if (tmEntity != null) {
            	tableMapId = tmEntity.getId();
            }
          } catch (Exception e) {
            //tableMapId will be null;
          }          
        }
      }
    }
	return tableMapId;
  }
  

	private List<java.lang.String> getOrCreateDependentServiceIds(OIMParserContextImpl buildContext, Folder serviceFolder, List<com.ibm.nex.model.svc.Service> localDependentServiceList,
			List<String> dependentServiceNamesList, List<String> prevDependentServiceIdList, String dependentServiceType) throws SQLException, IOException, CoreException {
		
		// Builds the ids in two passes: one per local dependent that could be matched or saved,
		// then one per named service found by name and type. The order follows the two input
		// lists.
		List<String> dependentServiceIds =  new ArrayList<String>();
		String dependentServiceId = null;


		
		if (localDependentServiceList != null) {
			for (com.ibm.nex.model.svc.Service localDependentService : localDependentServiceList ) {
				boolean createNewLocalService = true;
				dependentServiceId = null;
				// A local dependent is reused when a previous dependent id belongs to a local
				// service whose stored model is equal to it by equals. That id is then attached as
				// PERSISTENCE_ID and no save happens. The previous ids are queried one at a time
				// for each local dependent until a match is found.
				if (prevDependentServiceIdList != null && !prevDependentServiceIdList.isEmpty()) {
					for (String prevDependentServiceId : prevDependentServiceIdList) {
						Service serviceEntity = entityService.queryEntity(Service.class, "getById",  //$NON-NLS-1$
								new Object[] { prevDependentServiceId });
						if (serviceEntity != null && serviceEntity.isLocal()) {
							ServiceModelEntity serviceModelEntity =  ServiceModelEntity.getServiceModelEntity(entityService, serviceEntity);
							com.ibm.nex.model.svc.Service prevLocalDependentService = serviceModelEntity.getModelEntity();
							if (prevLocalDependentService != null && prevLocalDependentService.equals(localDependentService)) {
								AnnotationHelper.addAnnotation(localDependentService, PERSISTENCE_ID, prevDependentServiceId);
								dependentServiceId	= prevDependentServiceId;
								createNewLocalService = false;
								break;
							}
						}
					}
				}
				
				if (createNewLocalService) {
					// Without a match, the dependent is saved into the same folder with no
					// dependents of its own. If that fails, the error is logged and the dependent
					// is left out of the result.
					Service newLocalServiceEntity = saveServiceToDirectory(buildContext, serviceFolder, localDependentService, null, null, dependentServiceType);
					if (newLocalServiceEntity != null) {
						dependentServiceId = newLocalServiceEntity.getId();
					} else {
						DesignDirectoryModelPlugin.getDefault().logErrorMessage("saveServiceToDirectory. Unable to get or create the local convert service."); //$NON-NLS-1$ 
					}				
				}
				
				if (dependentServiceId != null) {
					dependentServiceIds.add(dependentServiceId);
				}
			}		
		} 
		
		// Named dependents need a non-null type. Empty names are skipped, and lookup failures and
		// missing services are logged without stopping the loop.
		if (dependentServiceNamesList != null && dependentServiceType != null) { 
			for (String dependentServiceName : dependentServiceNamesList) {
				if (dependentServiceName.isEmpty() || dependentServiceType == null || dependentServiceType.isEmpty() ) {
					continue;
				}
				
				try {
					Service serviceEntity = entityService.queryEntity(Service.class, "getByNameAndType",  //$NON-NLS-1$
							new Object[] { dependentServiceName, dependentServiceType });
					if (serviceEntity != null) {
						dependentServiceIds.add(serviceEntity.getId());
					} else {
						DesignDirectoryModelPlugin.getDefault().logErrorMessage("saveServiceToDirectory. Unable to get the id for the named service  " + dependentServiceName); //$NON-NLS-1$ 
					}
				} catch(Exception e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
				}
			}
			return dependentServiceIds;
		}

		return dependentServiceIds;
	}

	public String savePointAndShootListToDirectory(OIMParserContextImpl buildContext, PolicyBinding policyBinding, String [] pathParts, String originalName, boolean isLocal) throws SQLException, IOException, CoreException {
		// Returns the id of the saved list. It returns null when an argument is missing, when the
		// path has fewer than three parts, or when no directory entity could be found or created
		// for the start table.
		if (buildContext == null ||
				policyBinding == null ||
				pathParts == null ||
				originalName == null ||
				originalName.isEmpty()) {
			return null;
		}

		// The start entity path will be datastore name, the schema name and then the table name. It will separated by "."
		String pointAndShootListId = null;
		String pointAndShootListName = originalName;
		int partsLength = pathParts.length;
		if (!(partsLength >= 3)) {  // Need a data store name schema name and start table name
			String message ="The start entity path ''{0}'' is not in ''datastoreName.schema.tableName'' format. P&S list is not saved";  //$NON-NLS-1$
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model",MessageFormat.format(message, originalName ));  //$NON-NLS-1$
			buildContext.addWarning(message, originalName);
			return pointAndShootListId;
		}

		
		Policy pointAndShootPolicy = policyBinding.getPolicy();
		String pointAndShootType = PolicyModelHelper.getPropertyValue(pointAndShootPolicy, "com.ibm.nex.core.models.policy.pointAndShootTypeProperty"); //$NON-NLS-1$
		// A file-based list, type F in any letter case, must name its file and is stored under
		// that file name; any other type is stored under originalName.
		if (pointAndShootType.equalsIgnoreCase("F")) { //$NON-NLS-1$
			String pnsFile = PolicyModelHelper.getPropertyValue(pointAndShootPolicy, "com.ibm.nex.core.models.policy.pointAndShootFileName"); //$NON-NLS-1$
			if (pnsFile == null) {
				throw new IllegalArgumentException("savePointAndShootToRepository requires F and file name");  //$NON-NLS-1$
			}
			
			pointAndShootListName = pnsFile;
		}
		

		// The last three parts are used, so A.DS.S.T gives datastore DS, schema S and table T.
		String datastoreName = pathParts[partsLength - 3];
		String schemaName = pathParts[partsLength - 2];
		String tableName = pathParts[partsLength - 1];

		if (entityService != null) {
			// The start table is looked up by name within its datastore and schema, and created
			// from its three-part name when absent.
			OptimEntity  optimEntity = entityService.queryEntity(OptimEntity.class, "getByNameForSchema", //$NON-NLS-1$
					new Object[] {tableName, datastoreName, schemaName });

			if (optimEntity == null) {
				optimEntity = OptimModelEntity.createOptimEntity(entityService, String.format("%s.%s.%s", datastoreName, schemaName,  tableName)); //$NON-NLS-1$
			} 

			if (optimEntity != null) {
				PointAndShootList pointAndShootEntity = createPointAndShootList(policyBinding, optimEntity.getId(), pointAndShootListName, isLocal);
				pointAndShootListId = pointAndShootEntity.getId();
			} else {
				String entityName = String.format("%s.%s.%s", datastoreName, schemaName,  tableName);  //$NON-NLS-1$
				String message = "The start entity path ''{0}'' is not find/create in optim directory"; //$NON-NLS-1$
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model",MessageFormat.format(message, entityName ));  //$NON-NLS-1$
				buildContext.addWarning(message, entityName);
			}
		}

		return pointAndShootListId;
	}

	public PointAndShootList createPointAndShootList(PolicyBinding policy, String optimEntityId,
			String pointAndShootListName, boolean isLocal) throws SQLException, IOException {
		// Works as an upsert keyed by entity id and list name. A failed lookup is logged and
		// treated as absent, which leads to an insert. On either path, the name, entity, local
		// flag and a copy of the binding are set before the write. With no entity service nothing
		// is written and null is returned.
		PointAndShootList entityPnS = null;

		if (entityService != null) {
			try {
				entityPnS = entityService.queryEntity(PointAndShootList.class, "getByEntityIdAndName", new Object[] {optimEntityId, pointAndShootListName }); //$NON-NLS-1$
			} catch (SQLException e) {
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model",e.getMessage(), e); //$NON-NLS-1$
			}

			// EcoreUtil.copy makes a deep copy, so the stored content does not share objects with
			// the caller's binding.
			PolicyBinding policyCopy = EcoreUtil.copy(policy);

			if (entityPnS == null) {
				entityPnS = entityService.createAbstractEntity(PointAndShootList.class);

				entityPnS.setName(pointAndShootListName);
				entityPnS.setEntityId(optimEntityId);
				entityPnS.setLocal(isLocal);
				entityPnS.setDirectoryContent(new PolicyBindingDirectoryContent(policyCopy));
				entityService.insertDirectoryEntity(entityPnS);
			} else {
				entityPnS.setName(pointAndShootListName);
				entityPnS.setEntityId(optimEntityId);
				entityPnS.setLocal(isLocal);
				entityPnS.setDirectoryContent(new PolicyBindingDirectoryContent(policyCopy));
				entityService.updateDirectoryEntity(entityPnS);
			}
		}
		return entityPnS;
	}

  

  
}
