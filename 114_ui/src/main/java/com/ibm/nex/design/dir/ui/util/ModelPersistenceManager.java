/*
 * Writes imported logical models and service artifacts into a design-directory repository, and
 * reads them back, through the PersistenceManager held in one field. The constructor leaves that
 * field null, so setPersistenceManager must be called before the instance methods are used. Data
 * access plans, services, table maps, named column maps and point-and-shoot lists are each placed
 * in a folder named from their dotted name or the service identifier, under a root folder. Each is
 * looked up by name in that folder and then either reused or deleted and created again before
 * insert. Static helpers import a model entity into the runtime and decide whether an Optim entity
 * is still referenced.
 */
package com.ibm.nex.design.dir.ui.util;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.OverrideDecorator;
import com.ibm.nex.core.models.svc.ServicePlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.DefaultOIMImportExportContextFactory;
import com.ibm.nex.design.dir.ObjectState;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.entity.Content;
import com.ibm.nex.design.dir.entity.DAPPolicyEntity;
import com.ibm.nex.design.dir.entity.DataAccessPlan;
import com.ibm.nex.design.dir.entity.DataAccessPlanPolicy;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.entity.Folder;
import com.ibm.nex.design.dir.entity.GlobalPolicy;
import com.ibm.nex.design.dir.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.entity.PointAndShootList;
import com.ibm.nex.design.dir.entity.Relationship;
import com.ibm.nex.design.dir.entity.SQLObjectContent;
import com.ibm.nex.design.dir.entity.Schema;
import com.ibm.nex.design.dir.entity.Service;
import com.ibm.nex.design.dir.entity.ServicePolicyEntity;
import com.ibm.nex.design.dir.entity.TableMapAssignment;
import com.ibm.nex.design.dir.model.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.model.entity.DataAccessPlanModelEntity;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.entity.FileDatastoreModelEntity;
import com.ibm.nex.design.dir.model.entity.GlobalPolicyModelEntity;
import com.ibm.nex.design.dir.model.entity.PrimaryKeyModelEntity;
import com.ibm.nex.design.dir.model.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.model.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.model.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.service.DefaultDesignDirectoryServiceRequestFactory;
import com.ibm.nex.design.dir.service.DesignDirectoryServiceRequestFactory;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.model.exportimport.DataStoreType;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapProcedure;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.ois.common.RequestProcessingContext;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * <p>
 * A utility class used to manage the loading and saving elements of the
 * Optim/OIS model to the metadata repository.
 */
public class ModelPersistenceManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Annotation key read from logical entities by getEntityId to get the repository id of the
	 * matching entity.
	 */
	public static final String PERSISTENCE_ID = "PERSISTENCE_ID";

	/**
	 * Request class names compared with Service.getType(); saveTableMapToRepository accepts only
	 * the insert, load and convert names.
	 */
	public static String ARCHIVE_SERVICE = "com.ibm.nex.model.oim.distributed.ArchiveRequest";
	public static String EXTRACT_SERVICE = "com.ibm.nex.model.oim.distributed.ExtractRequest";
	public static String INSERT_SERVICE = "com.ibm.nex.model.oim.distributed.InsertRequest";
	public static String LOAD_SERVICE = "com.ibm.nex.model.oim.distributed.LoadRequest";
	public static String CONVERT_SERVICE = "com.ibm.nex.model.oim.distributed.ConvertRequest";

	/**
	 * Shared by every instance method; it stays null until setPersistenceManager is called, since
	 * the constructor does not set it.
	 */
	private PersistenceManager persistenceManager;
		
	/**
	 * Does no setup of its own; callers must call setPersistenceManager before using any instance
	 * method that touches the repository.
	 */
	public ModelPersistenceManager() throws NoSuchDirectoryConnectionException, IOException {	
	}

	/**
	 * The test is modelEntityType.isAssignableFrom(X), which is true when the argument is X itself
	 * or a supertype of X. A class that is a supertype of several listed types therefore resolves
	 * to the first one checked, in the order primary key, relationship, column map, data access
	 * plan, service, table map. Any other class yields null rather than an exception.
	 */
	public OIMRootObjectModelEntity getOIMRootObjectModelEntity(String entityId, Class modelEntityType) throws SQLException, CoreException {
		if (modelEntityType.isAssignableFrom(PrimaryKeyModelEntity.class)) {
			return PrimaryKeyModelEntity.getPrimaryKeyModelEntity(persistenceManager, entityId);
		} else if (modelEntityType.isAssignableFrom(RelationshipModelEntity.class)) {
			return RelationshipModelEntity.getRelationshipModelEntity(persistenceManager, entityId);
		} else if (modelEntityType.isAssignableFrom(ColumnMapModelEntity.class)) {
			return ColumnMapModelEntity.getColumnMapModelEntity(persistenceManager, entityId);
		} else if (modelEntityType.isAssignableFrom(DataAccessPlanModelEntity.class)) {
			return DataAccessPlanModelEntity.getDataAccessPlanModelEntity(persistenceManager, entityId);
		} else if (modelEntityType.isAssignableFrom(ServiceModelEntity.class)) {
			return ServiceModelEntity.getServiceModelEntity(persistenceManager, entityId);
		} else if (modelEntityType.isAssignableFrom(TableMapModelEntity.class)) {
			return TableMapModelEntity.getTableMapModelEntity(persistenceManager, entityId);
		} else {
			return null;
		}

	}

	private Folder getRootFolder(String rootFolderName) throws SQLException {

		// The cheap existence check returns null for a missing name before the full list of root
		// folders is fetched.
		if (!persistenceManager.hasRootFolderWithName(rootFolderName)) {
			return null;
		}
		
		List<Folder> rootFolders = persistenceManager.getRootFolders();

		// Exact, case-sensitive match; the first root folder with the name wins.
		for (Folder rootFolder : rootFolders) {
			if (rootFolder.getName().equals(rootFolderName)) {
				return rootFolder;
			}
		}

		return null;

	}

	private Folder getChildFolder(String parentFolderId, String childFolderName) throws SQLException {
		
		// Returns null for a missing child name without loading the parent's children.
		if (!persistenceManager.hasChildFolderWithName(parentFolderId, childFolderName)) {
			return null;
		}
		
		List<Folder> childFolders = persistenceManager.getChildFolders(parentFolderId);

		// Exact, case-sensitive match on the name among the parent's direct children only.
		for (Folder childFolder : childFolders) {
			if (childFolder.getName().equals(childFolderName)) {
				return childFolder;
			}
		}

		return null;		
	}

	private Folder createRootFolder(String rootFolderName, FolderTypeEnum folderType) throws SQLException, IOException {
		// A null parent id sends createFolder down its root-folder branch.
		return createFolder(rootFolderName, null, folderType);
	}
	
	private Folder findOrCreateARootFolder(String rootFolderName, FolderTypeEnum folderType) throws SQLException, IOException {
		Folder rootFolder = null;
		// A failed lookup is swallowed and treated as "not found", so the method falls through to
		// creation. Creation returns null when a root folder with that name already exists, so
		// callers must still check for null.
		try {
			rootFolder = getRootFolder(rootFolderName);
		} catch (SQLException e) {
			// Do nothing
		}
		
		if (rootFolder == null) {
			rootFolder = createRootFolder(rootFolderName, folderType);
		}

		return rootFolder;		
	}
	
	public Folder createFolder(String folderName, String parentFolderId, FolderTypeEnum folderType) throws SQLException, IOException {
		// Same as the four-argument form with a null description.
		return createFolder(folderName, null, parentFolderId, folderType);
	}
	
	public Folder createFolder(String folderName, String description, String parentFolderId, FolderTypeEnum folderType) throws SQLException, IOException {
		
		// A null or empty parent id means a root folder. Duplicates are refused by returning null,
		// not by throwing: a same-named root folder, a same-named sibling, or an unknown parent id
		// all give null and insert nothing.
		if ((parentFolderId == null) || (parentFolderId.isEmpty())) {
			if (persistenceManager.hasRootFolderWithName(folderName)) {
				return null;
			}
		}
		else {			
			// The sibling-name check runs before the parent-existence check; both must pass for
			// the insert to happen.
			if (persistenceManager.hasChildFolderWithName(parentFolderId, folderName)) {
				return null;
			}
			
			if (!persistenceManager.hasFolderWithId(parentFolderId)) {
				return null;
			}
		}		

		// The entity is created first, then filled in, then inserted, so the returned folder is
		// the one that was stored.
		Folder folder = persistenceManager.createAbstractEntity(Folder.class);
		
		folder.setName(folderName);
		folder.setDescription(description);

		// ARTIFACTS is stored as 0; any other value, including null, is stored as 1.
		Integer folderTypeValue = 
				(folderType == FolderTypeEnum.ARTIFACTS)
					? new Integer(0)
					: new Integer(1);
		folder.setFolderType(folderTypeValue);
				
		// The parent id is stored as given, so a root folder created with an empty id keeps the
		// empty string rather than null.
		folder.setParentId(parentFolderId);
		persistenceManager.insertEntity(folder);		
		
		return folder;
	}
	
	private Folder findOrCreateAFolder(String folderName, String parentFolderId, FolderTypeEnum folderType) throws SQLException, IOException {
		Folder folder = null;
		// Lookup errors are ignored so that a new folder is attempted instead. A null result from
		// createFolder, for example when the parent id is unknown, is passed back to the caller.
		try {
			folder = getChildFolder(parentFolderId, folderName);
		} catch (SQLException e) {
			// Do nothing
		}
		
		if (folder == null) {
			folder = createFolder(folderName, parentFolderId, folderType);
		}
		
		return folder;
		
	}
	
	public void populateDesignDirectory(PolicyBinding fileODSBinding, 
			Package rootPackage, ObjectState objectState, String datastoreType) throws NoSuchDirectoryConnectionException, IOException, SQLException, CoreException {
		
		// Fails fast because the root's children decide which branch runs.
		if (rootPackage == null) {
			throw new IllegalArgumentException("'rootPackage' can not be null.");
		}
		
		// you will now have a root package to extract data store packages from 
		List<Package> dataStorePackages = rootPackage.getChildren();
		
		// Two cases. If the root has children, or there is no file binding, each child is stored
		// on its own; this includes a childless root with no binding, where the loop does nothing.
		// If there is a file binding and no children, the root package itself is stored as the
		// single file datastore model.
		if (!dataStorePackages.isEmpty() || fileODSBinding == null) {
			
			for (Package dataStorePackage : dataStorePackages) {
				
				// With a binding, populateFileDatastoresModel runs once per child with the same
				// binding, so the file datastore record is created or updated again for every
				// child.
				if (fileODSBinding != null) {
					populateFileDatastoresModel(fileODSBinding, dataStorePackage, 
							objectState, datastoreType);
				} else {
					populateDatastoresModel(dataStorePackage);
				}
			}
			
			// Relationships are added only on the relational path, and only after every child
			// package has been stored as a datastore model.
			if (fileODSBinding == null) {
				DatastoreModelEntity.addOrCreateRelationships(persistenceManager, rootPackage);
			}
		} else {
			// single general data storeModel package (not a delivered model)
			populateFileDatastoresModel(fileODSBinding, 
					rootPackage, objectState, datastoreType);
		}
		
	}

	public void populateDesignDirectory(PolicyBinding fileODSBinding, 
			Package rootPackage) throws NoSuchDirectoryConnectionException, IOException, SQLException, CoreException {
		// Passing a null type means populateFileDatastoresModel stores only the file datastore
		// record and none of the child packages.
		populateDesignDirectory(fileODSBinding, rootPackage, null, null);
		
	}
	
	/**
	 * A null objectState stands for READY_TO_RUN, as in the file datastore lookup. Child
	 * packages are only stored as general datastore models when type is the FILE literal.
	 */
	public void populateFileDatastoresModel(PolicyBinding fileODSBinding,
			Package dataStoreRootPackage, ObjectState objectState, String type) throws SQLException, CoreException, IOException {
		FileDatastore fileDataStore = null;
		
			
			// The returned file datastore becomes the parent of every general datastore stored
			// below. It is created or updated whatever the type, even when no child packages are
			// then stored.
			fileDataStore =
					FileDatastoreModelEntity.createUpdateFileDatastoresModel(persistenceManager, fileODSBinding, 
											objectState != null ? objectState.getLiteral() : ObjectState.READY_TO_RUN.getLiteral(), type);
				
		//an optim general model
		if (dataStoreRootPackage != null && type != null 
				&& type.equals(DataStoreType.FILE.getLiteral())) { 
			// The loop works on a copy of the children list, so changes made to the package's own
			// child list while saving do not affect it.
			List<Package> generalDataStorePackages = new ArrayList<Package>();
			List<Package> children = dataStoreRootPackage.getChildren();
			generalDataStorePackages.addAll(children);
			
			populateDatastoresModelForFile(fileDataStore, generalDataStorePackages);
		}

			
	}

	private void populateDatastoresModelForFile(FileDatastore fileDataStore, 
			List<Package> generalDatastorePackages) throws SQLException, IOException, CoreException {
		String dataStoreName = null;
		
		// For each package the datastore is looked up by package name and file datastore id, and
		// is created when absent.
		for (Package generalDatastorePackage : generalDatastorePackages) {
			DatastoreModelEntity datastoreModelEntity = null;
			dataStoreName = generalDatastorePackage.getName();
		
			
			datastoreModelEntity = DatastoreModelEntity.getDataStoreModelEntityForFile(persistenceManager, dataStoreName, fileDataStore.getId());	
			
			if (datastoreModelEntity == null) {
				// The entity is read back after creation because createDataStoreForFile does not
				// return the model entity used below.
				DatastoreModelEntity.createDataStoreForFile(persistenceManager, dataStoreName, fileDataStore);
				datastoreModelEntity = DatastoreModelEntity.getDataStoreModelEntityForFile(persistenceManager, dataStoreName, fileDataStore.getId());	
				if (datastoreModelEntity == null) {
					// Throwing here ends the loop, so packages later in the list are not stored.
					throw new CoreException(new Status(Status.ERROR, 
							"com.ibm.nex.design.dir.ui", "Unable to create or get Datatsore entity " + dataStoreName + " for "
									+ fileDataStore.getName() + ". Skipping and proceeding with the rest"));
				}
			}
			
			// The package becomes the datastore's model and is then updated or inserted in the
			// repository.
			datastoreModelEntity.setDataStoreModel(generalDatastorePackage);
			datastoreModelEntity.updateInsert();
		}
	}
	
	private void populateDatastoresModel(Package dataStorePackage) throws SQLException, IOException, CoreException {
		String dataStoreName = null;
		DatastoreModelEntity datastoreModelEntity = null;
		
		dataStoreName = dataStorePackage.getName();
		
		// Only an existing RDB_JDBC datastore of the same name is used; this path never creates
		// one, so it must already be in the repository.
		datastoreModelEntity = 
				DatastoreModelEntity.getDataStoreModelEntity(
						persistenceManager, dataStoreName, com.ibm.nex.model.svc.DataStoreType.RDB_JDBC);
		
		if (datastoreModelEntity == null) {
			throw new CoreException(new Status(Status.ERROR, 
					"com.ibm.nex.design.dir.ui", 
					"datastoreModelEntity is null for " + dataStoreName));
		}
		
		datastoreModelEntity.setDataStoreModel(dataStorePackage);
		datastoreModelEntity.updateInsert();
				
	}
	
	public DataAccessPlan saveAccessDefinitionsToRepository(String rootFolderName, String serviceIdentifier, 
			boolean isFileODSModel, com.ibm.db.models.logical.Package rootPackage,
			com.ibm.nex.model.svc.DataAccessPlan dataAccessPlan,
			IProgressMonitor monitor, boolean useExisting)
			throws NoSuchDirectoryConnectionException, IOException, SQLException, CoreException {

		// The root folder is created when absent. A null here means it could be neither found nor
		// created, and that is logged and thrown.
		Folder rootFolder = findOrCreateARootFolder(rootFolderName, FolderTypeEnum.ARTIFACTS);

		if (rootFolder == null) {
			String message = "Unable to get or create the root folder " + rootFolderName;
			IllegalStateException e = new IllegalStateException(message);
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, e);
			throw e;
		}

		if (dataAccessPlan == null) {
			throw new IllegalArgumentException("The data access plan cannot be null");
		}
		
		// parseBoolean is true only for "true" in any letter case, so a missing IS_LOCAL
		// annotation makes the plan non-local.
		boolean isLocalDataAccessPlan = Boolean.parseBoolean(AnnotationHelper.getAnnotation(dataAccessPlan, "IS_LOCAL"));

		String dapIdentifier = null;
		if (isLocalDataAccessPlan) {
			dapIdentifier = serviceIdentifier;
		}
		else {
			// A non-local plan named "Folder1.MyPlan" splits into two parts and goes into folder
			// "Folder1". A plain "MyPlan", or a name like "A.B.C" with three parts, falls back to
			// the service identifier.
			String[] nameParts = dataAccessPlan.getName().split("\\.");
			if (nameParts.length == 2) {
				dapIdentifier = nameParts[0];
			}
			else {
				dapIdentifier = serviceIdentifier;
			}
		}
		
		String pointAndShootListId = null;
		PolicyBinding pnsPolicyBinding = null;
		String startEntityPath = null;
		
		List<PolicyBinding> policyBindings = dataAccessPlan.getSourcePolicyBindings();
		// Source bindings are scanned once; if a policy id occurs more than once, the last binding
		// seen wins.
		for (PolicyBinding policyBinding : policyBindings) {
			String policyId = policyBinding.getPolicy().getId();
			if (policyId.equals("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy")) {
				pnsPolicyBinding = policyBinding;
			}
			else if (policyId.equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")) {
				startEntityPath = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.startEntity");
			}
		}
		
		// A point-and-shoot list is saved only when both a point-and-shoot binding and a selection
		// start entity exist and the type is not the NONE literal, compared without regard to
		// case. For example, the start entity "DS/SCHEMA/TABLE" splits on slashes into three
		// parts.
		if ((pnsPolicyBinding != null) && (startEntityPath != null)) {
			String pnsType = PolicyModelHelper.getPropertyValue(pnsPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.pointAndShootTypeProperty");
			if ((pnsType != null) && (!pnsType.equalsIgnoreCase(NoneLocalNamedChoice.NONE.getLiteral()))) {
				String[] pathParts = startEntityPath.split("\\/");
				// The list is saved before the plan so that its id can be passed to
				// createDataAccessPlanModel.
				pointAndShootListId =
						savePointAndShootListToRepository(pnsPolicyBinding, pathParts, dataAccessPlan.getName(), isLocalDataAccessPlan);
			}
		}
		
		Folder dapFolder = findOrCreateAFolder(dapIdentifier, rootFolder.getId(), FolderTypeEnum.ARTIFACTS);
		
		if (dapFolder == null) {
			String message = "Unable to get or create the folder " + dapIdentifier;
			IllegalStateException e = new IllegalStateException(message);
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, e);
			throw e;
		}
		
		// The existing plan is looked up by plan name within the resolved folder.
		DataAccessPlanModelEntity dapModel = DataAccessPlanModelEntity.getDataAccessPlanModelEntity(getPersistenceManager(), dataAccessPlan.getName(), dapFolder.getId());
		if (dapModel != null) {
			// With useExisting the stored plan is returned unchanged and the new model is not
			// written. Otherwise the old plan is deleted and a fresh one is created.
			if (useExisting) {
				return (DataAccessPlan) dapModel.getDesignDirectoryEntity();
			}
			else {
				dapModel.delete();
			}
		}
		
		dapModel = DataAccessPlanModelEntity.createDataAccessPlanModel(dataAccessPlan, getPersistenceManager(), dapFolder.getId(), pointAndShootListId, isLocalDataAccessPlan, isFileODSModel);
		if (dapModel == null) {
			String message = "Unable to get or create the data access plan " + dataAccessPlan.getName();
			IllegalStateException e = new IllegalStateException(message);
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, e);
			throw e;
		}
		// The root package must be attached before insert so that it is stored with the plan.
		dapModel.setRootPackage(rootPackage);
		dapModel.insert();
		
		return ((DataAccessPlan) dapModel.getDesignDirectoryEntity());

	}
	
	public Service saveServiceToRepository(String rootFolderName, String serviceIdentifier,
			com.ibm.nex.model.svc.Service service, String dapPersistenceId, String tableMapId, boolean isLocal, String dependentServiceId) throws SQLException, IOException, CoreException {

		// When no manager is set, the UI plug-in is asked to reset its default manager and the
		// field is checked again. If it is still null, the failure is logged and null is returned
		// instead of throwing.
		if (persistenceManager == null) {
			DesignDirectoryUI.getDefault().resetDefaultPersistenceManager();
			if (persistenceManager == null) {

				String message = "Unable to to connect to the repository. Repository connection is required to proceed";				
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, new IllegalStateException(message));
				return null;
			}
		}
		
		String[] pathParts = null;
		String pointAndShootListId = null;
		String startEntityPath = null;
		PolicyBinding pnsPolicyBinding = null;
		
		// The access plan is cast to ServiceAccessPlan, so any other access plan type fails here.
		// Unlike the plan method, this one scans the target bindings.
		ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan) service.getAccessPlan();
		List<PolicyBinding> policyBindings = serviceAccessPlan.getTargetPolicyBindings();
		for (PolicyBinding policyBinding : policyBindings) {
			String policyId = policyBinding.getPolicy().getId();
			if (policyId.equals("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy")) {
				pnsPolicyBinding = policyBinding;
			}
			else if ((policyId.equals("com.ibm.nex.ois.runtime.policy.generalOptionsArchivePolicy")) ||
					(policyId.equals("com.ibm.nex.ois.runtime.policy.generalOptionsExtractPolicy"))) {
				// The start table path is read from either general options policy. A CoreException
				// is ignored and leaves the path null, which leads to the stored data access plan
				// being consulted below.
				try {
					startEntityPath = PolicyModelHelper.getPropertyPath(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.pointAndShootStartTableName");
				} catch (CoreException e) {
					// do nothing
				}
			}
		}
		
		// Path parts are only built when a data access plan id is given; without one no
		// point-and-shoot list is saved for the service.
		if (dapPersistenceId != null) {
			
			if (startEntityPath == null) {
				// With no start path in the service's own policies, the stored policies of the
				// data access plan are read. Their selection policy start entity is split on
				// slashes, for example "DS/SCHEMA/TABLE".
				List<DataAccessPlanPolicy> policies = persistenceManager.getDataAccessPlanPolicies(dapPersistenceId);
				for (DataAccessPlanPolicy policy : policies) {
					// Each stored policy is loaded as a PolicyBinding; if several are selection
					// policies, the last one's start entity is used.
					PolicyBinding policyBinding = persistenceManager.getContentObjectWithId(policy.getId(), PolicyBinding.class, true);
					if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")) {
						startEntityPath = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.startEntity");
					}
				}
				if (startEntityPath != null) {
					pathParts = startEntityPath.split("\\/");
				}
			}
			else {
				// A path taken from the general options policy is dotted, for example
				// "DS.SCHEMA.TABLE", so it is split on dots instead.
				pathParts = startEntityPath.split("\\.");
			}
		}
		
		if ((pnsPolicyBinding != null) && (pathParts != null)) {
			String pnsType = PolicyModelHelper.getPropertyValue(pnsPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.pointAndShootTypeProperty");
			if ((pnsType != null) && (!pnsType.equalsIgnoreCase(NoneLocalNamedChoice.NONE.getLiteral()))) {
				// Lists saved for a service are always marked local.
				pointAndShootListId =
						savePointAndShootListToRepository(pnsPolicyBinding, pathParts, service.getName(), true);	
			}
		}
		
		
		// This method does not create the root folder, so it must already exist; a missing root
		// folder fails at getId().
		Folder rootFolder = getRootFolder(rootFolderName);		
		Folder serviceFolder = findOrCreateAFolder(serviceIdentifier, rootFolder.getId(), FolderTypeEnum.ARTIFACTS);
		
		ServiceModelEntity serviceModelEntity;
		// Lookup failures are logged and treated as "no existing service".
		try {
			serviceModelEntity = ServiceModelEntity.getServiceModelEntity(persistenceManager, service.getName(), serviceFolder.getId());
		} catch (Exception e1) {
			serviceModelEntity = null;
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e1.getMessage(), e1);
		}
		// An existing service of the same name in the folder is always deleted and replaced; there
		// is no option to reuse it.
		if (serviceModelEntity != null) {
			serviceModelEntity.delete();
		}
		
		serviceModelEntity = ServiceModelEntity.createServiceModelEntity(persistenceManager, service, serviceFolder.getId(), dapPersistenceId, tableMapId, pointAndShootListId);
		if (serviceModelEntity == null) {
			String message = "Unable to get or create the service " + service.getName();
			IllegalStateException e = new IllegalStateException(message);
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, e);
			throw e;
		}
		
		// The local flag and the optional dependent service id are set on the new entity before it
		// is inserted.
		serviceModelEntity.setLocal(isLocal);
		if (dependentServiceId != null) {
			serviceModelEntity.setDependentServiceId(dependentServiceId);
		}
		serviceModelEntity.insert();
		
		return (Service) serviceModelEntity.getDesignDirectoryEntity();

	}

	public PersistenceManager getPersistenceManager() {
		return persistenceManager;
	}

	public void setPersistenceManager(PersistenceManager persistenceManager) {
		// Replacing the manager also calls DatastoreModelEntity.clearAllCache(), so no datastore
		// data cached for the earlier repository is used afterwards.
		this.persistenceManager = persistenceManager;
		
		DatastoreModelEntity.clearAllCache();
	}

	public PolicyBinding getDatastorePolicyBinding(OptimEntity optimEntity) throws SQLException {
		
		if (optimEntity == null) {
			throw new IllegalArgumentException("Argument 'optimEntity' is null");
		}
		
		// The binding is found by following the entity's schema id to the schema, then the
		// schema's datastore id to its stored content. It returns null when no manager is set or
		// the schema is not found.
		if (persistenceManager != null) {
			Schema schema = persistenceManager.getEntityWithId(Schema.class, optimEntity.getSchemaId());
			if (schema != null) {
				return (PolicyBinding) persistenceManager.getContentObjectWithId(schema.getDatastoreId(), false);
			}
		}
		return null;

	}
	
	public String saveTableMapToRepository(String rootFolderName, String serviceIdentifier, com.ibm.nex.model.svc.Service service,
				String fileDatastoreName, com.ibm.db.models.logical.Package sourceModel, com.ibm.db.models.logical.Package targetModel, boolean useExisting)
				throws SQLException, IOException, CoreException {
		String tableMapId = null;
		String serviceType = service.getType();
		// Any service type other than the insert, load or convert request names is rejected before
		// anything is read or written.
		if ((!serviceType.equals(INSERT_SERVICE)) && (!serviceType.equals(LOAD_SERVICE)) && (!serviceType.equals(CONVERT_SERVICE)))  {
			throw new IllegalArgumentException("saveTableMapToRepository is only applicable for Insert, Load, Convert and Restore request types");
		}
		
		TableMap tableMap =  this.getTableMapExtension(service);
		// A service with no table map extension saves nothing and returns null.
		if (tableMap != null) {		
			String tableMapIdentifier = null;
			// A local table map goes into the service identifier's folder. If it has no name, it
			// is named with the service name followed by a localized suffix, and the map object
			// itself is renamed.
			boolean localTableMap = isLocalTableMap(service);
			if (localTableMap) {
				if (tableMap.getName() == null) {
					String tableMapName = String.format("%s %s", service.getName(), Messages.TransformRequestToServiceWizard_LocalObject); 
					tableMap.setName(tableMapName);
				}
				tableMapIdentifier = serviceIdentifier;
			}
			else {
				// Non-local maps follow the same rule as plans: "Maps1.TM" goes into folder
				// "Maps1", and any other part count uses the service identifier.
				String[] nameParts = tableMap.getName().split("\\.");
				if (nameParts.length == 2) {
					tableMapIdentifier = nameParts[0];
				}
				else {
					tableMapIdentifier = serviceIdentifier;
				}
			}
			// The root folder is not created here, so it must already exist.
			Folder rootFolder = getRootFolder(rootFolderName);
			Folder tableMapFolder = findOrCreateAFolder(tableMapIdentifier, rootFolder.getId(), FolderTypeEnum.ARTIFACTS);					
			if (tableMapFolder == null) {
				String message = "Unable to get or create the folder " + tableMapIdentifier;
				IllegalStateException e = new IllegalStateException(message);
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, e);
				throw e;
			}
			TableMapModelEntity tableMapModel = TableMapModelEntity.getTableMapModelEntity(getPersistenceManager(), tableMap.getName(), tableMapFolder.getId());
			if (tableMapModel != null) {
				// With useExisting the id of the stored map is returned and nothing is written, so
				// named column maps are not saved either.
				if (useExisting) {
					return tableMapModel.getDesignDirectoryEntity().getId();
				}
				else {
					tableMapModel.delete();
				}
			}
			tableMapModel = TableMapModelEntity.createTableMapModel(tableMap, getPersistenceManager(), fileDatastoreName, tableMapFolder.getId(), localTableMap);
			if (tableMapModel == null) {
				String message = "Unable to get or create the table map " + tableMap.getName();
				IllegalStateException e = new IllegalStateException(message);
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, e);
				throw e;
			}
			tableMapModel.setSourcePackage(sourceModel);
			tableMapModel.setTargetPackage(targetModel);
			// Named column maps are saved first, so that the name-to-id map can be attached to the
			// table map before its insert.
			Map<String, String> namedColumnMapNameAndIdMap = saveNamedColumnMapsAndProceduresToRepository(rootFolderName, serviceIdentifier, service, sourceModel, targetModel);
			if (namedColumnMapNameAndIdMap != null) {
				tableMapModel.setNamedColumnMapNameAndIdMap(namedColumnMapNameAndIdMap);
			}
			tableMapModel.insert();
			
			tableMapId = tableMapModel.getDesignDirectoryEntity().getId();
		}
	
		return tableMapId;
	}
	
	private Map<String, String> saveNamedColumnMapsAndProceduresToRepository(String rootFolderName, String serviceIdentifier, com.ibm.nex.model.svc.Service service, com.ibm.db.models.logical.Package sourceModel, com.ibm.db.models.logical.Package targetModel) throws SQLException, IOException, CoreException {
		List<ColumnMap> namedColumnMapList = getNamedColumnMaps(service);
		Map<String, String> namedColumnMapNameAndIdMap = null;
		List<ColumnMapProcedure> namedColumnMapProcedureList = getNamedColumnMapProcedures(service);
		// The result stays null when the service has no named column maps. Every map must yield a
		// non-empty id or the whole call throws, and maps saved before the failure stay in the
		// repository.
		if ((namedColumnMapList != null) && (namedColumnMapList.size() > 0)) {
			namedColumnMapNameAndIdMap = new HashMap<String, String>(namedColumnMapList.size());
			for(ColumnMap columnMap : namedColumnMapList) {
				// useExisting is true, so a column map that already exists with the same name in
				// the folder is reused, not replaced.
				String columnMapId = saveNamedColumnMapToRepository(columnMap, rootFolderName, serviceIdentifier, sourceModel, targetModel, true);
				if ((columnMapId != null) && (!columnMapId.isEmpty())) {
					namedColumnMapNameAndIdMap.put(columnMap.getName(), columnMapId);
				}
				else {
					throw new IllegalArgumentException("column map id is null"+ columnMap.getName());
				}
			}
		}
		
		if ((namedColumnMapProcedureList != null) && (namedColumnMapProcedureList.size() > 0)) {
			for (ColumnMapProcedure columnMapProcedure : namedColumnMapProcedureList) {
				saveNamedColumnMapProcedureToRepository(columnMapProcedure);					
			}
		}
		
		return namedColumnMapNameAndIdMap;
	}
	
	private void saveNamedColumnMapProcedureToRepository(ColumnMapProcedure columnMapProcedure) {

	}

	private String saveNamedColumnMapToRepository(ColumnMap columnMap, String rootFolderName, 
			String serviceIdentifier, com.ibm.db.models.logical.Package sourceModel, 
			com.ibm.db.models.logical.Package targetModel, boolean useExisting)
			throws SQLException, IOException, CoreException {
		String columnMapId = null;
		// A column map whose name has two dotted parts goes into the folder named by the first
		// part; otherwise it goes into the service identifier's folder. Unlike the table map path,
		// the root folder is created here when missing.
		if (columnMap != null) {
			String columnMapIdentifier = null;
				String[] nameParts = columnMap.getName().split("\\.");
				if (nameParts.length == 2) {
					columnMapIdentifier = nameParts[0];
				}
				else {
					columnMapIdentifier = serviceIdentifier;
				}
				Folder rootFolder = findOrCreateARootFolder(rootFolderName, FolderTypeEnum.ARTIFACTS);
				Folder columnMapFolder = findOrCreateAFolder(columnMapIdentifier, rootFolder.getId(), FolderTypeEnum.ARTIFACTS);					
				if (columnMapFolder == null) {
					String message = "Unable to get or create the folder " + columnMapIdentifier;
					IllegalStateException e = new IllegalStateException(message);
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, e);
					throw e;
				}
				ColumnMapModelEntity columnMapModel = ColumnMapModelEntity.getColumnMapModelEntity(getPersistenceManager(), columnMap.getName(), columnMapFolder.getId());
				if (columnMapModel != null) {
					// An existing map is returned by id without checking that its source or target
					// tables still match.
					if (useExisting) {
						return columnMapModel.getDesignDirectoryEntityId();
					}
					else {
						columnMapModel.delete();
					}
				}
				
				// Both table names must resolve to entities carrying a persistence id in the given
				// source and target models, or an exception is thrown before anything is created.
				String leftEntityId = getEntityId(columnMap.getSourceTableName(), sourceModel);
				if ((leftEntityId == null) || (leftEntityId.isEmpty())) {
					throw new IllegalArgumentException("The leftEntityId is null for the  column map " + columnMap.getSourceTableName());
				}
				String rightEntityId = getEntityId(columnMap.getDestinationTableName(), targetModel);
				if ((rightEntityId == null) || (rightEntityId.isEmpty())) {
					throw new IllegalArgumentException("The rightEntityId is null for the  column map " + columnMap.getDestinationTableName());
				}
				// The new column map is created as non-local and linked to the resolved left and
				// right entity ids.
				columnMapModel = ColumnMapModelEntity.createColumnMapModel(columnMap, getPersistenceManager(), columnMapFolder.getId(), false, leftEntityId, rightEntityId);
				if (columnMapModel == null) {
					String message = "Unable to get or create the column map " + columnMap.getName();
					IllegalStateException e = new IllegalStateException(message);
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, e);
					throw e;
				}
				columnMapModel.insert();
				columnMapId = columnMapModel.getDesignDirectoryEntityId();
				
		}
		else {
			throw new IllegalArgumentException("The named columnmap is null");
		}
		
		return columnMapId;
	}

	/**
	 * Each entity's path is built as "grandparent package.package.entity"; for example, entity
	 * CUSTOMERS in package SALES under package DB1 gives "DB1.SALES.CUSTOMERS". The first exact,
	 * case-sensitive match returns its PERSISTENCE_ID annotation. Entities without two package
	 * levels are skipped, and a null model, no match, or a missing annotation gives null.
	 */
	private String getEntityId(String tableName, Package model) {
		String entityId = null;
		if (model != null) {
			List<Entity> entities = model.getEntitiesRecursively();
			for (Entity entity : entities) {
				String dbAliasName= null;
				String schemaName = null;
				if (entity.getPackage() != null) {
					if (entity.getPackage().getParent() != null) {
						dbAliasName = entity.getPackage().getParent().getName();
						schemaName = entity.getPackage().getName();
					}
				}
				if ((dbAliasName != null) && (schemaName != null)) {
					String path =
							String.format(
										"%s.%s.%s",
										dbAliasName,
										schemaName,
										entity.getName());
					
					if (tableName.equals(path)) {
						entityId = AnnotationHelper.getAnnotation(entity, PERSISTENCE_ID);
						break;
					}
				}
			}
		}
		
		return entityId;
	}

	private PolicyBinding getTableMapOptionsPolicyBinding(com.ibm.nex.model.svc.Service service) {
		
		// Only the target bindings are searched, and the first tableMapOptionsPolicy binding found
		// is used; when none exists the result is null.
		List<PolicyBinding> bindings =
				PolicyModelHelper.getPolicyBindingByPolicyId(((ServiceAccessPlan) service.getAccessPlan()).getTargetPolicyBindings(), "com.ibm.nex.ois.runtime.policy.tableMapOptionsPolicy");
		if (bindings.size() > 0) {
			return bindings.get(0);
		}
		
		return null;

	}

	public TableMap getTableMapExtension(com.ibm.nex.model.svc.Service service) {
		
		PolicyBinding tableMapOptionsPolicyBinding = getTableMapOptionsPolicyBinding(service);
		List<TableMap> tableMaps = AnnotationHelper.getObjectExtensionsByType(tableMapOptionsPolicyBinding, TableMap.class);
		// Only the first table map extension is used when the binding carries several.
		if ((tableMaps != null) && (!tableMaps.isEmpty()) )  {
				return tableMaps.get(0);
		}
		
		return null;
	}
	
	private List<ColumnMapProcedure> getNamedColumnMapProcedures(com.ibm.nex.model.svc.Service service) {

		PolicyBinding tableMapOptionsPolicyBinding = getTableMapOptionsPolicyBinding(service);
		List<ColumnMapProcedure> namedColumnMapProcedures = AnnotationHelper.getObjectExtensionsByType(tableMapOptionsPolicyBinding, ColumnMapProcedure.class);
		// Returns null rather than an empty list, so callers test for null before iterating.
		if ((namedColumnMapProcedures != null) && (!namedColumnMapProcedures.isEmpty()))  {
				return namedColumnMapProcedures;
		}
		return null;
	}

	private List<ColumnMap> getNamedColumnMaps(com.ibm.nex.model.svc.Service service) {

		PolicyBinding tableMapOptionsPolicyBinding = getTableMapOptionsPolicyBinding(service);
		List<ColumnMap> namedColumnMaps = AnnotationHelper.getObjectExtensionsByType(tableMapOptionsPolicyBinding, ColumnMap.class);
		// Returns null rather than an empty list when no named column maps are attached.
		if ((namedColumnMaps != null) && (!namedColumnMaps.isEmpty())) {
				return namedColumnMaps;
		}
		return null;
	}
	
	public boolean isLocalTableMap(com.ibm.nex.model.svc.Service service) throws CoreException {

		// The service must have a table map options binding, because getPolicy() is called on it
		// without a null check.
		PolicyBinding tableMapOptionsPolicyBinding = getTableMapOptionsPolicyBinding(service);
		String localTableMapExists = PolicyModelHelper.getPropertyValue(tableMapOptionsPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.localTableMap");
		// new Boolean(String) is true only for "true" in any letter case, so a missing property
		// gives false.
		return new Boolean(localTableMapExists);

	}
	
	public PointAndShootList createPointAndShootList(PolicyBinding policy,
			String optimEntityId, String pointAndShootListName, boolean isLocal)
			throws SQLException, IOException {

		PointAndShootList entityPnS = null;
		
		// Lookup errors are logged and treated as "not found", which leads to a new list being
		// inserted.
		try {
			entityPnS =
					DatastoreModelEntity.getPointAndShootListByEntityIdAndName(
							persistenceManager, optimEntityId,
							pointAndShootListName);
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
		}

		// The list is matched on entity id and name. Both branches set the same fields, so an
		// existing list is overwritten with the new policy and flags, and only the insert or
		// update call differs.
		if (entityPnS == null) {
			entityPnS = persistenceManager.createAbstractEntity(PointAndShootList.class);
			entityPnS.setName(pointAndShootListName);
			entityPnS.setEntityId(optimEntityId);
			entityPnS.setLocal(isLocal);
			entityPnS.setPersistenceContent(policy);			
			persistenceManager.insertEntity(entityPnS);
		} 
		else {
			entityPnS.setName(pointAndShootListName);
			entityPnS.setEntityId(optimEntityId);
			entityPnS.setLocal(isLocal);
			entityPnS.setPersistenceContent(policy);			
			persistenceManager.updateEntity(entityPnS);
		}

		return entityPnS;
	}

	public String savePointAndShootListToRepository(PolicyBinding policyBinding, String[] pathParts, String originalName, boolean isLocal) throws SQLException, IOException, CoreException {

		String pointAndShootListId = null;
		String pointAndShootListName = originalName;
		
		int partsLength = pathParts.length;	
		// Only the last three segments are used: a path "X/DS/SCH/TAB" gives datastore DS, schema
		// SCH and table TAB. Shorter paths are only logged, and null is returned.
		if (partsLength >= 3) {
			Policy pointAndShootPolicy = policyBinding.getPolicy();
			String pointAndShootType = PolicyModelHelper.getPropertyValue(pointAndShootPolicy, "com.ibm.nex.core.models.policy.pointAndShootTypeProperty");
			// The type property must be present, or this call fails. The callers in this class
			// call only after checking that it is non-null and not NONE. For type "F" the list is
			// named after its file property instead of the plan or service name.
			if (pointAndShootType.equalsIgnoreCase("F")) {
				String pnsFile = PolicyModelHelper.getPropertyValue(pointAndShootPolicy, "com.ibm.nex.core.models.policy.pointAndShootFileName");
				if (pnsFile == null) {
					throw new IllegalArgumentException("savePointAndShootToRepository requires F and file name");
				}
				pointAndShootListName = pnsFile;
			}

			String datastoreName = pathParts[partsLength - 3];
			String schemaName = pathParts[partsLength - 2];
			String tableName = pathParts[partsLength - 1];
			
			// Only an existing RDB_JDBC datastore is looked up. If the datastore or the schema and
			// table entity is not found, no list is saved and the id stays null.
			DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity.getDataStoreModelEntity(persistenceManager, datastoreName, com.ibm.nex.model.svc.DataStoreType.RDB_JDBC);
			if (datastoreModelEntity != null) {
				OptimEntity optimEntity = datastoreModelEntity.getOptimEntity(schemaName, tableName);
				if (optimEntity != null) {
					PointAndShootList pointAndShootEntity = createPointAndShootList(policyBinding, optimEntity.getId(), pointAndShootListName, isLocal);
					pointAndShootListId = pointAndShootEntity.getId();
				}
			}
		}
		else {
			String message = "start entity path is not 'datastoreName.Schema.tableName' format. P&SList is not saved";
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message);
		}
		
		return pointAndShootListId; 
	}
	
	public GlobalPolicy saveGlobalPolicyToRepository(PolicyBinding policyBinding, boolean isLocal) throws SQLException, IOException, CoreException {
		
		// An existing entity for the binding is updated in place and its isLocal flag is left as
		// it was. Only a newly created entity takes the isLocal argument.
		if (policyBinding != null) {
			GlobalPolicyModelEntity globalPolicyModel = GlobalPolicyModelEntity.getGlobalPolicyModelEntity(getPersistenceManager(), policyBinding);
			if (globalPolicyModel != null) {
				globalPolicyModel.updateInsert();
				return (GlobalPolicy) globalPolicyModel.getDesignDirectoryEntity();
			}
			
			globalPolicyModel = GlobalPolicyModelEntity.createGlobalPolicyModel(policyBinding, persistenceManager, isLocal);
			if (globalPolicyModel == null) {
				String message = "Unable to get or create the global policy entity " + policyBinding.getName();
				IllegalStateException e = new IllegalStateException(message);
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, e);
				throw e;
			}
			globalPolicyModel.insert();
			
			return (GlobalPolicy) globalPolicyModel.getDesignDirectoryEntity();
		}
		
		return null;
	}

	/**
	 * Check the given service paths and log those that are not valid.
	 * @param servicePaths a list of service paths to search for in the design directory
	 * @return a map of service path to Service; no services are added to it
	 * @throws SQLException if the database returns an error.
	 */	
	Map<String, Service> getServices(List<String> servicePaths)
			throws SQLException {
		Map<String, Service> serviceMap = new HashMap<String, Service>(servicePaths.size());
		
		// With no root folders, the empty map is returned before any path is checked or logged.
		List<Folder> rootFolders = persistenceManager.getRootFolders();
		if (rootFolders.isEmpty()) {
			return serviceMap;
		}

		for (String servicePath : servicePaths) {
			
			// Get the divider separator between the folder and the name of the entity
			String[] parts = servicePath.split("\\/");
			// For example, "svc" is logged as invalid while "folder/svc" passes the check.
			if (parts.length < 2) {
				DesignDirectoryUI.getDefault().logMessage(
						"Ignoring invalid service path in getServices '" + servicePath 
						+ "'. The path must be of the format <folder>/<folder>/<service name>.");
			}
		}
		
		return serviceMap;
	}

	/**
	 * Get the legacy request for a service
	 * @param serviceEntity the service entity
	 * @return the legacy request
	 * @throws SQLException if a persistence error occurs
	 * @throws CoreException if annotation of the object fails
	 */
	public AbstractDistributedRequest getServiceRequest(Service serviceEntity) throws SQLException, CoreException {
		
		// The factory builds the request from the service's folder id and entity id using this
		// instance's manager.
		DesignDirectoryServiceRequestFactory serviceRequestFactory = 
				new DefaultDesignDirectoryServiceRequestFactory(getPersistenceManager());
		ServiceRequest serviceRequest = 
				serviceRequestFactory.createServiceRequestById(serviceEntity.getFolderId(), serviceEntity.getId());
		
	    // Any override decorator for the request is applied before the inner request is taken out,
	    // so the overrides show up in the result.
	    OverrideDecorator overrideDecorator = ServicePlugin.getDefault().getOverrideDecorator(serviceRequest);
	    if (overrideDecorator != null) {
	      overrideDecorator.decorate(serviceRequest);
	    }
				
		// The request must be a DistributedServiceRequest, or the cast throws.
		return ((DistributedServiceRequest)serviceRequest).getRequest();
	}

	/**
	 * Import the OIMRootObject of a model entity into OIS.
	 * @param monitor the progress monitor
	 * @param modelEntity the model entity to import
	 * @return an integer value indicating success or failure. 0 indicates
	 *         success where a non-zero value indicates failure
	 * @throws CoreException if there is an error importing the request into OIS
	 */
	@SuppressWarnings("restriction")
	public static int importModelEntity(IProgressMonitor monitor,  AbstractModelEntity modelEntity) throws CoreException, IOException {
		
		// Entities that are not OIM root object entities are not imported and report success (0).
		if (OIMRootObjectModelEntity.class.isAssignableFrom(modelEntity.getClass())) {
			OIMRootObjectModelEntity oimRootObjectModelEntity = (OIMRootObjectModelEntity) modelEntity;
			OIMRootObject oimRootObject = oimRootObjectModelEntity.createOIMRootObject(modelEntity.getModelEntity());
			// Derive the required import context
			RequestProcessingContext importContext = DefaultOIMImportExportContextFactory.getInstance()
						.createImportContext(oimRootObject, false);

			// Import the request into OIS
			OIMRootObjectImporter importer = new OIMRootObjectImporter(importContext);	
						
			try {
				importer.run(monitor);
				IStatus processStatus = importer.getStatus();
				// Any severity other than ERROR, such as OK, INFO, WARNING or CANCEL, returns 0.
				// On ERROR the importer's error log is written to the plug-in log when it is
				// non-empty, and the importer's exit value is returned.
				if (processStatus.getSeverity() != IStatus.ERROR) {
					return 0;
				}
				else {
					String errorLog = importer.getErrorLogBuffer().toString();
					if ((errorLog != null) && (!errorLog.isEmpty())) {
						DesignDirectoryUI.getDefault().logErrorMessage(errorLog);
					}
				}
				return importer.getExitValue();
			} catch (InvocationTargetException e) {
				// Both importer failures are wrapped in a CoreException with the same message; the
				// cause keeps the original exception.
				throw new CoreException(
							new Status(
									IStatus.ERROR, 
									"com.ibm.nex.design.dir.ui", 
									"Error importing model", e));	
			} catch (InterruptedException e) {
				throw new CoreException(
						new Status(
								IStatus.ERROR, 
								"com.ibm.nex.design.dir.ui", 
								"Error importing model", e));	
			}
		}
		else {
			return 0;
		}
		
		
	}
	
	
	public void printAllContents() {

		try {
			// Lists every stored content row on standard output, as a debugging aid.
			List<Content> contents = persistenceManager.queryEntities(Content.class, "getContents", new Object[0]);
			if (contents != null) {
				// The index counts every content row, including kinds that print nothing, so gaps
				// in the printed numbers mark other kinds of content.
				int i = 0;
				for (Content content : contents) {
					SQLObject object = persistenceManager.getContentObjectWithId(content.getId(), true);
					if (object instanceof Schema) {
						System.out.println(i + ": Schema " + object.getName());
					}
					else if (object instanceof com.ibm.db.models.logical.Entity) {
						System.out.println(i + ": entity " + object.getName());
					}
					if (object instanceof PolicyBinding) {
						System.out.println(i + ": PolicyBinding " + object.getName() + "policyId = " + ((PolicyBinding)object).getPolicy().getId());
					}
					if (object instanceof SQLObjectContent) {
						SQLObject sqlObject = ((SQLObjectContent) object).getContent();
						if (sqlObject instanceof com.ibm.nex.model.svc.Service) {
							System.out.println(i + ": service " + sqlObject.getName());
						}
						else if (sqlObject instanceof com.ibm.nex.model.svc.DataAccessPlan) {
							System.out.println(i + ": dap " + sqlObject.getName());
						}
					}
					
					i++;
				}
			}
		} catch (SQLException e) {
			// SQL errors are printed and not rethrown, so a failed query prints nothing further.
			e.printStackTrace();
		}
	}
	
	/**
	 * The total is the sum of seven reference counts plus one for each file datastore match found
	 * in extract services. For example, an entity used by one primary key and two data access plan
	 * policy rows, with no other uses, counts 3. The counting queries use the persistenceManager
	 * argument, while the schema and datastore lookups in the loop use this instance's field, so
	 * both must refer to the same repository.
	 */
	public int getOptimEntityReferencedCount(PersistenceManager persistenceManager, OptimEntity optimEntity, boolean isFile) throws SQLException {
		
		int count = 0;
		if (optimEntity == null) {
			return count;
		}
		
		// The optim entity is being used in the primary key list
		String optimEntityId  = optimEntity.getId();
		
		// The relationship counts below include only LOGICAL relationships. The column map and
		// table map queries pass the id twice, once for each side.
		count = count + persistenceManager.queryCount(OptimPrimaryKey.class, "getPrimaryKeyWithEntityIdCount", new Object[] {optimEntityId});
		
		// The optim entity is being used in a parent relationship
		count = count + persistenceManager.queryCount(Relationship.class, "getRelationshipsByParentTableIdAndTypeCount", new Object[] {optimEntityId, OptimRelationshipType.LOGICAL.getValue()});
		
		// The optim entity is being used in a child relationship
		count = count + persistenceManager.queryCount(Relationship.class, "getRelationshipsByChildTableIdAndTypeCount", new Object[] {optimEntityId, OptimRelationshipType.LOGICAL.getValue()});
		
		// The optim entity is being used in a data access plan policy bindings 
		count = count + persistenceManager.queryCount(DAPPolicyEntity.class, "getDAPPolicyEntityForEntityIdCount", new Object[] {optimEntityId});
		
		// The optim entity is being used in named column maps (Left table or Right table)
		count = count + persistenceManager.queryCount(com.ibm.nex.design.dir.entity.ColumnMap.class, "getColumnMapByLefOrtRightEntityIdCount", new Object[] {optimEntityId, optimEntityId});
		
		// The optim entity is being used in Named table map (S)
		count = count + persistenceManager.queryCount(TableMapAssignment.class, "getTableMapEntitiesByEntityIdCount", new Object[] {optimEntityId, optimEntityId});
				
		// The optim entity is being used in Service policy bindings.
		count = count + persistenceManager.queryCount(ServicePolicyEntity.class, "getSVCPolicyEntityForEntityIdCount", new Object[] {optimEntityId});

		
		// Every extract service is checked. Each datastore id it references that names a file
		// datastore equal to the file datastore of the entity's own datastore adds one to the
		// count.
		List<com.ibm.nex.design.dir.entity.Service> serviceEntities = persistenceManager.queryEntities(com.ibm.nex.design.dir.entity.Service.class, "getAllServicesByType", new Object[] {"com.ibm.nex.model.oim.distributed.ExtractRequest"});
		for (com.ibm.nex.design.dir.entity.Service serviceEntity : serviceEntities) {
			com.ibm.nex.model.svc.Service service = (com.ibm.nex.model.svc.Service) ((SQLObjectContent)serviceEntity.getPersistenceContent()).getContent();
			List<NamedReference> extensions = DataAccessPlanModelEntity.getDataStoreNamedReferences(service.getAccessPlan());
			List<String> dataStoreIds = new ArrayList<String>();
			for (NamedReference extension : extensions) {
				dataStoreIds.addAll(extension.getReferences());				
			}
			
			for (String dataStoreId : dataStoreIds) {
				FileDatastore fileDatastore = persistenceManager.queryEntity(FileDatastore.class, "getFileDatastoreById", new Object[] {dataStoreId});
				Schema schema = getPersistenceManager().getEntityWithId(Schema.class, optimEntity.getSchemaId());
				if (schema != null) {
					Datastore datastore = getPersistenceManager().getEntityWithId(Datastore.class, schema.getDatastoreId());
					if ((datastore != null) && (datastore.getFileDataStoreId() != null) && (fileDatastore != null) && (fileDatastore.getId().equals(datastore.getFileDataStoreId()))) {
						count++;
					}
				}					
			}
		}
  	   
		return count;
	}

	public static boolean isInUse(PersistenceManager persistenceManager, OptimEntity optimEntity, boolean isFile) throws SQLException {
		
		// Same checks as getOptimEntityReferencedCount, but it stops at the first reference found,
		// and a null entity or manager counts as not in use.
		if ((optimEntity == null) || (persistenceManager == null)) {
			return false;
		}
		
		// The optim entity is being used in the primary key list
		String optimEntityId  = optimEntity.getId();
		
		if (persistenceManager.queryCount(OptimPrimaryKey.class, "getPrimaryKeyWithEntityIdCount", new Object[] {optimEntityId}) > 0) {
			return true;
		}
		
		// The optim entity is being used in a parent relationship
		if (persistenceManager.queryCount(Relationship.class, "getRelationshipsByParentTableIdAndTypeCount", new Object[] {optimEntityId, OptimRelationshipType.LOGICAL.getValue()}) > 0) {
			return true;
		}
		
		// The optim entity is being used in a child relationship
		if (persistenceManager.queryCount(Relationship.class, "getRelationshipsByChildTableIdAndTypeCount", new Object[] {optimEntityId, OptimRelationshipType.LOGICAL.getValue()}) > 0) {
			return true;
		}
		
		// The optim entity is being used in a data access plan policy bindings 
		if (persistenceManager.queryCount(DAPPolicyEntity.class, "getDAPPolicyEntityForEntityIdCount", new Object[] {optimEntityId}) > 0) {
			return true;
		}
		
		// The optim entity is being used in named column maps (Left table or Right table)
		if (persistenceManager.queryCount(com.ibm.nex.design.dir.entity.ColumnMap.class, "getColumnMapByLefOrtRightEntityIdCount", new Object[] {optimEntityId, optimEntityId}) > 0) {
			return true;
		}
		
		// The optim entity is being used in Named table map (S)
		if (persistenceManager.queryCount(TableMapAssignment.class, "getTableMapEntitiesByEntityIdCount", new Object[] {optimEntityId, optimEntityId}) > 0) {
			return true;
		}
				
		// The optim entity is being used in Service policy bindings.
		if (persistenceManager.queryCount(ServicePolicyEntity.class, "getSVCPolicyEntityForEntityIdCount", new Object[] {optimEntityId}) > 0) {
			return true;
		}
		
		List<com.ibm.nex.design.dir.entity.Service> serviceEntities = persistenceManager.queryEntities(com.ibm.nex.design.dir.entity.Service.class, "getAllServicesByType", new Object[] {"com.ibm.nex.model.oim.distributed.ExtractRequest"});
		for (com.ibm.nex.design.dir.entity.Service serviceEntity : serviceEntities) {
			com.ibm.nex.model.svc.Service service = (com.ibm.nex.model.svc.Service) ((SQLObjectContent)serviceEntity.getPersistenceContent()).getContent();
			// Services with no stored content are skipped here.
			if (service != null) {
				List<NamedReference> extensions = DataAccessPlanModelEntity.getDataStoreNamedReferences(service.getAccessPlan());
				List<String> dataStoreIds = new ArrayList<String>();
				for (NamedReference extension : extensions) {
					dataStoreIds.addAll(extension.getReferences());				
				}
				
				// The entity counts as in use when any extract service references the file
				// datastore that the entity's schema and datastore belong to.
				for (String dataStoreId : dataStoreIds) {
					FileDatastore fileDatastore = persistenceManager.queryEntity(FileDatastore.class, "getFileDatastoreById", new Object[] {dataStoreId});
					Schema schema = persistenceManager.getEntityWithId(Schema.class, optimEntity.getSchemaId());
					if (schema != null) {
						Datastore datastore = persistenceManager.getEntityWithId(Datastore.class, schema.getDatastoreId());
						if ((datastore != null) && (datastore.getFileDataStoreId() != null) && (fileDatastore != null) && (fileDatastore.getId().equals(datastore.getFileDataStoreId()))) {
							return true;
						}
					}					
				}
			}
		}

		return false;
	}	
}
