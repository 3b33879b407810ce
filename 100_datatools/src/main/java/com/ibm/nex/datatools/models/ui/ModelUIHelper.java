package com.ibm.nex.datatools.models.ui;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.Relationship;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DataStoreMatch;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.policy.compliance.ComplianceStatus;
import com.ibm.nex.datatools.policy.compliance.PrivacyComplianceService;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.svc.AccessPlan;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.DataStore;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.ois.runtime.PolicyType;
import com.ibm.nex.ois.runtime.PolicyTypeKind;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ModelUIHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Read once, when the class is first loaded, from the data tools plugin's default instance.
	 * getSQLObjectPath, getPackageObjectPath and getRootPackage(SQLObject) use it to find the root
	 * element and the direct container of logical model objects.
	 */
	private static ContainmentService containmentService = DataToolsPlugin
			.getDefault().getContainmentService();
	
	/**
	 * Package annotation keys. removeOldStyleDataStoreAnnotations deletes these three keys
	 * together with the connectivity annotations.
	 */
	public static final String DATABASE_TYPE = "database.type";

	public static final String DATABASE_CHARSET = "database.charset";
	
	public static final String CONNECTION_STRING = "connection.string";

	/**
	 * Annotation key that migrateDataSource writes to a schema package, with the match description
	 * as its value, when the repository already holds a matching data source.
	 */
	private static final String DATASTORE_MIGRATION = "com.ibm.optim.dataStoreMigration";
	
	public static final String SELECTED_OPTIM_SOURCE = "selected.optim.source";
	
	public static final String SELECTED_OPTIM_FILE = "selected.optim.file";
	
	public static final String SELECTED_PROJECT = "selected.optim.project";
	
	/**
	 * Data source repository, fetched once at class load. Repository lookups, additions and model
	 * or schema references during migration go through this field. getOptimDataSourcePolicyBinding
	 * instead asks the activator again on each call.
	 */
	private static final OptimDataSourceRepository repository = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
	/**
	 * Returns the path for the given physicalObject
	 * 
	 * @param physicalObject
	 *            the selected physical object
	 * @return the path of the given physical object
	 */
	public static String getPhysicalPath(Object physicalObject) {

		if (physicalObject == null) {
			return null;
		}
		// Only tables, columns, primary keys and foreign keys get a path, and any other object
		// yields null. For example, column ID of table EMP in schema HR gives "HR/EMP/ID".
		if (!(physicalObject instanceof Table || physicalObject instanceof Column
				|| physicalObject instanceof PrimaryKey || physicalObject instanceof ForeignKey)) {
			return null;
		}
		if (physicalObject instanceof Table) {
			Table table = (Table) physicalObject;
			return table.getSchema().getName() + "/"
					+ ((Table) physicalObject).getName();
		} else if (physicalObject instanceof Column) {
			Column column = (Column) physicalObject;
			return column.getTable().getSchema().getName() + "/"
					+ column.getTable().getName() + "/" + column.getName();
		} else if (physicalObject instanceof PrimaryKey) {
			PrimaryKey pkey = (PrimaryKey) physicalObject;
			return pkey.getBaseTable().getSchema().getName() + "/"
					+ pkey.getBaseTable() + "/" + pkey.getName();
		} else if (physicalObject instanceof ForeignKey) {
			ForeignKey fkey = (ForeignKey) physicalObject;
			return fkey.getBaseTable().getSchema().getName() + "/"
					+ fkey.getBaseTable().getName() + "/" + fkey.getName();
		} else {
			return null;
		}
	}

	/**
	 * Returns the logical model object for the given object path. The object
	 * path is an absolute path starting with the project name and the file
	 * name.
	 * 
	 * @param objectPath
	 *            the full path to the object.
	 * @return the object that maps to the model path.
	 * @throws CoreException
	 *             if unable to locate the object that maps to the object path.
	 */
	public static SQLObject getLogicalModelObject(String objectPath)
			throws CoreException {
		// A two-segment path such as "proj/model.ldm" names the model itself, so the root package
		// is returned. Longer paths are resolved below that root by ServiceModelHelper.getObject,
		// which receives the whole path.
		String[] segments = objectPath.split("/");
		Package dam = getRootPackage(objectPath);
		if (segments.length == 2) {
			return dam;
		}

		return ServiceModelHelper.getObject(dam, objectPath);
	}
	
	/**
	 * Loads the root package of the model file named by the first two segments of the path. Any
	 * further segments are ignored here, so "p/m.ldm/Pkg/Ent" loads p/m.ldm. A path with fewer
	 * than two segments raises a CoreException with the path in its message.
	 */
	public static Package getRootPackage(String objectPath)
			throws CoreException {

		String[] segments = objectPath.split("/");
		if (segments.length < 2) {
			String msg = MessageFormat
					.format("The object path input has less than 2 segments!! It must contain at least <project>/<model file>: {0}",
							new Object[] { objectPath });
			throw new CoreException(new Status(Status.ERROR,
					"com.ibm.nex.datatools.models.ui", msg));
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot()
				.getProject(segments[0]);
		if (project == null) {
			String msg = MessageFormat.format("Unable to locate project '{0}' ", new Object[]{segments[0]});
			throw new CoreException(new Status(Status.ERROR, 
					"com.ibm.nex.datatools.models.ui" , msg));
		}
		IFile file = project.getFile(segments[1]);
		if (file == null) {
			String msg = MessageFormat.format("Unable to locate file '{0}' ", new Object[]{segments[1]});
			throw new CoreException (new Status(Status.ERROR,
					"com.ibm.nex.datatools.models.ui", msg));
		}
		return getRootPackage(file);
	}
	
	/**
	 * The file is loaded through its file-system location rather than its workspace path, so
	 * file.getLocation() must resolve. Each call creates its own session, so two calls load two
	 * separate copies of the model.
	 */
	public static Package getRootPackage(IFile file)
			throws CoreException {
		URI fileURI = URI.createFileURI(file.getLocation().toOSString());
		ModelManager modelManager = ModelsUIPlugin.getDefault()
				.getModelManager();
		Session session = modelManager.createSession();
		return session.load(fileURI, Package.class);
	}

	public static List<IResource> getLogicalModels(String projectName)
			throws CoreException {
		List<IResource> models = new ArrayList<IResource>();

		IProject project = ResourcesPlugin.getWorkspace().getRoot()
				.getProject(projectName);
		if (project == null) {
			return models;
		}

		// Refreshing one level deep lets members() see model files that were written outside the
		// workbench.
		project.refreshLocal(IResource.DEPTH_ONE, null);
		
		IResource[] members = project.members();
		// Only files directly in the project whose names end in ".ldm" are collected. Files in
		// subfolders are not returned, and if the project has no such files the list is empty.
		for(IResource member: members){
			if (member instanceof IFile && member.getName().endsWith(".ldm")) {
				models.add(member);
			}
		}
		return models;
	}

	public static String getSQLObjectPath(SQLObject sqlObject) {
		if (sqlObject == null) {
			return null;
		}
		// Only packages, entities, attributes, relationships, alternate keys and logical foreign
		// keys get a path. Every other type, and null, yields null.
		if (!(sqlObject instanceof Package || sqlObject instanceof com.ibm.db.models.logical.Entity
				|| sqlObject instanceof com.ibm.db.models.logical.Attribute
				|| sqlObject instanceof Relationship
				|| sqlObject instanceof com.ibm.db.models.logical.AlternateKey
				|| sqlObject instanceof com.ibm.db.models.logical.ForeignKey)) {
			return null;
		}
		// The root element of the containment tree is cast to Package and serves as the model
		// root. Its data access model path is the prefix for entity paths.
		Package entityPackage = (Package) containmentService
				.getRootElement(sqlObject);
		if (entityPackage != null) {
			String damPath = ServiceModelHelper.getDataAccessModelPath(entityPackage);
			String path = null;
			if (sqlObject instanceof Package) {
				path = getPackageObjectPath((Package) sqlObject);
			} else {
				// Any non-entity member is taken to sit directly inside an entity, so its
				// container is cast to Entity and that entity's path is built first.
				com.ibm.db.models.logical.Entity entity = sqlObject instanceof com.ibm.db.models.logical.Entity ? (com.ibm.db.models.logical.Entity) sqlObject
						: (com.ibm.db.models.logical.Entity) containmentService
								.getContainer(sqlObject);
				path = ServiceModelHelper.getEntityPath(damPath, entityPackage, entity);
				if (sqlObject instanceof com.ibm.db.models.logical.Attribute
						|| sqlObject instanceof Relationship
						|| sqlObject instanceof com.ibm.db.models.logical.AlternateKey
						|| sqlObject instanceof com.ibm.db.models.logical.ForeignKey) {
					// Members get their own name appended to the entity path. For example,
					// attribute NAME under entity path P gives "P/NAME".
					path = path + "/" + sqlObject.getName();
				}
			}

			return path;
		} else {
			return null;
		}
	}
	
	/**
	 * Builds "<model path>/<root>/<child>/.../<package>/" with a trailing slash. Returns null for
	 * a null package or one with no root element.
	 */
	public static String getPackageObjectPath(Package entityPackage) {
		if (entityPackage == null
				|| !(entityPackage instanceof Package)) {
			return null;
		}

		Package root = (Package) containmentService
				.getRootElement(entityPackage);
		if (root == null) {
			return null;
		}
		String damPath = ServiceModelHelper.getDataAccessModelPath(root);
		StringBuffer pathBuffer = new StringBuffer(damPath + "/");

		List<Package> packages = new ArrayList<Package>();
		// Walks up from the given package through its parents until it reaches the root. The root
		// is then appended last, so the list runs from innermost to outermost and is read
		// backwards below.
		while (entityPackage != root && entityPackage != null) {
			packages.add(entityPackage);
			entityPackage = entityPackage.getParent();
		}

		packages.add(entityPackage);
		// Reading the list in reverse gives the order from the root down. For root R, child S and
		// grandchild T, the result is damPath + "/R/S/T/". For the root itself the result is
		// damPath + "/R/".
		for (int i = packages.size(); i > 0; i--) {
			Package pkg = packages.get(i - 1);
			pathBuffer.append(pkg.getName() + "/");
		}

		return pathBuffer.toString();
	}

	/**
	 * Linear, case-sensitive search by exact name in the entity's attribute order; the first match
	 * wins. Attributes with a null name are skipped. The method returns null when either argument
	 * is null or no name matches.
	 */
	public static Attribute getAttribute(com.ibm.db.models.logical.Entity entityObject,
			String attributeName) {
		if (entityObject == null) {
			return null;
		}
		if (attributeName == null) {
			return null;
		}
		
		List<Attribute> attributes = entityObject.getAttributes();
		for (Attribute attribute : attributes) {
			if (attribute.getName() == null) {
				continue;
			}
			if (attribute.getName().equals(attributeName)) {
				return attribute;
			}
		}
		return null;
	}

	/**
	 * This api returns the attribute names of the given entity
	 * 
	 * @param entity
	 *            the entity
	 * @return a list of attribute names or empty list if given entity doesn't
	 *         exist
	 */
	public static List<String> getAttributes(com.ibm.db.models.logical.Entity entity) {
		List<String> attributeNames = new ArrayList<String>();
		if (entity != null) {
			List<Attribute> attributes = entity.getAttributes();
			for (Attribute attribute : attributes) {
				// Names are copied in the entity's attribute order, and a null attribute name is
				// kept as a null entry.
				attributeNames.add(attribute.getName());
			}
			return attributeNames;

		}
		return attributeNames;
	}

	/**
	 * This api returns the primary key, alternate keys and foreign keys of the
	 * given entity
	 * 
	 * @param entity
	 *            the entity
	 * @return a list of primary, alternate and foreign key names or empty list
	 *         if given entity doesn't exist
	 */
	public static List<String> getKeys(com.ibm.db.models.logical.Entity entity) {
		List<String> keys = new ArrayList<String>();
		if (entity != null) {
			// The primary key name comes first, then alternate key names, then foreign key names.
			com.ibm.db.models.logical.PrimaryKey pKey = entity.getPrimaryKey();
			if (pKey != null) {
				keys.add(pKey.getName());
			}
			Iterator<AlternateKey> alternateKeyIterator = entity
					.getAlternateKeys().iterator();
			while (alternateKeyIterator.hasNext()) {
				String alternateKeyName = alternateKeyIterator.next().getName();
				// Only alternate key names are checked against the names already collected, so an
				// alternate key with the primary key's name appears once. Foreign key names are
				// always appended, even when they repeat an earlier name.
				if (!keys.contains(alternateKeyName))
					keys.add(alternateKeyName);
			}
			Iterator<com.ibm.db.models.logical.ForeignKey> fKeyIterator = entity
					.getForeignKeys().iterator();
			while (fKeyIterator.hasNext()) {
				keys.add(fKeyIterator.next().getName());
			}

		}
		return keys;
	}
	
	public static IFile getFileByPath(String filePath) throws CoreException {
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		// Only the first two segments are used: the project name and a file name directly inside
		// that project. The returned handle may name a file that does not exist, so callers test
		// for it with exists or fileExists.
		String[] segments = filePath.split("/");
		if (segments.length < 2) {
			String msg = MessageFormat
				.format("The file path input has less than 2 segments!! It must contain at least <project>/< file>: {0}",
						new Object[] { filePath });
			throw new CoreException(new Status(Status.ERROR,
					"com.ibm.nex.datatools.models.ui", msg));
		}
		IProject project = workspaceRoot.getProject(segments[0]);
		if (project == null) {
			String msg = MessageFormat.format("Unable to locate project '{0}' ", new Object[]{segments[0]});
			throw new CoreException(new Status(Status.ERROR, 
					"com.ibm.nex.datatools.models.ui" , msg));
		}
		return project.getFile(segments[1]);
	}
	
	public static String getFileContentString(String filePath) throws CoreException, IOException {
		IFile file = getFileByPath(filePath);
		return getFileContentString(file);
	}

	public static String getFileContentString(IFile file) throws CoreException, IOException {
		
		// Returns null when neither the workspace nor the file system has the file, rather than
		// letting getContents fail.
		if (!ModelUIHelper.fileExists(file)) {
			return null;
		}
			
	    final StringBuffer contentString = new StringBuffer();
	    BufferedInputStream inputStream = new BufferedInputStream(file.getContents());
	    // The contents are decoded as UTF-8 whatever charset the workspace records for the file.
	    InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
	    int amountRead = -1;
	    
	    do {
	    	// Each read asks for at least 1000 chars, or more when the byte stream reports more
	    	// bytes available. The loop keeps reading until the reader signals end of stream with
	    	// -1, so the buffer size only affects how many passes it takes.
	    	int amountRequested = Math.max(inputStream.available(), 1000);
	    	
	    	char[] readContents = new char[amountRequested];
	    	
	    	amountRead = reader.read(readContents, 0, amountRequested);

	    	if (amountRead != -1) {
	    		contentString.append(readContents, 0, amountRead);
	    	}
	    } while (amountRead != -1);
	    
	    // Closing the buffered stream also closes the stream obtained from file.getContents().
	    inputStream.close();
	    return contentString .toString();
	}

	/**
	 * A file counts as existing if the workspace knows it, or else if its file-system location
	 * exists on disk. The second test covers files that were written outside the workbench and not
	 * yet refreshed. It returns false when no location can be determined.
	 */
	public static boolean fileExists(IFile file) {
		boolean result = false;
		if (file.exists()) {
			result = true;
		} else {
			IPath path = file.getLocation();
			if (path != null) {
				String osPath = path.toOSString();
				File osFile = new File(osPath);
				result = osFile.exists();
			}
		}
		return result;
	}

	public static void saveAndRefreshResource(Resource resource)
			throws CoreException, IOException {

		if (resource == null) {
			return;
		}

		// Raw option keys for saving an XML resource: they ask for UTF-8 encoding and an XML
		// declaration at the top of the saved file.
		Map options = new HashMap();
		options.put("ENCODING", "UTF-8");
		options.put("DECLARE_XML", Boolean.TRUE);
		resource.save(options);

		// need to refresh the eclipse workbench
		URI resourceURI = resource.getURI();
		String filePathString = null;
		IResource fileResource = null;
		// Turns the resource URI into a path string the workspace can look up. A file URI becomes
		// its OS path. A "platform:/resource/..." URI loses its leading "resource" segment and is
		// decoded. For example, "platform:/resource/proj/dir/a%20b.ldm" becomes "/proj/dir/a
		// b.ldm".
		if (resourceURI.isFile()) {
			filePathString = resource.getURI().toFileString();
		} else if (resourceURI.isPlatform() && resourceURI.segmentCount() > 1
				&& resourceURI.segment(0).equals("resource")) {

			StringBuffer platformResourcePath = new StringBuffer();
			for (int i = 1, size = resourceURI.segmentCount(); i < size; ++i) {// start index is 1 -- don't need the 'resource'
				platformResourcePath.append('/');
				platformResourcePath.append(resourceURI.segment(i));
			}
			filePathString = URI.decode(platformResourcePath.toString());
		}

		if (resourceURI.isFile() && filePathString != null) {
			// For file URIs that have a device, such as a drive letter, any text before the device
			// is cut off so that the path starts at the device.
			if (resourceURI.device() != null) {
				filePathString = filePathString.substring(filePathString
						.indexOf(resourceURI.device()));
			}
			// An OS path is mapped back to a workspace file. If the path lies outside every
			// project, the result is null and no refresh happens.
			fileResource = ResourcesPlugin.getWorkspace().getRoot()
					.getFileForLocation(new Path(filePathString));
		} else {
			IPath filePath = new Path(filePathString);
			fileResource = ResourcesPlugin.getWorkspace().getRoot()
					.getFile(filePath);
		}

		// Only this one file is refreshed (depth zero), so the workbench sees the newly saved
		// contents without rescanning the whole project.
		if (fileResource != null && fileResource.exists()) {
			fileResource.refreshLocal(IResource.DEPTH_ZERO, null);
		}
	}

	/**
	 * Gets the root service based off a given iFile
	 * @param serviceFile The iFile representing the service file
	 * @return A service from the iFile
	 * @throws CoreException.
	 */
	public static Service getRootService(IFile serviceFile)
			throws CoreException {
		// A null or missing file yields null instead of an exception. Otherwise the file is loaded
		// as a Service in a new session, in the same way as getRootPackage(IFile).
		if (serviceFile != null && fileExists(serviceFile)) {
			URI fileURI = URI.createFileURI(serviceFile.getLocation()
					.toOSString());
			ModelManager modelManager = ModelsUIPlugin.getDefault()
					.getModelManager();
			Session session = modelManager.createSession();
			return session.load(fileURI, Service.class);
		}
		return null;
	}
	
	/**
	 * Gets the root service based off a given objectPath
	 * @param objectPath The object path (<project>/<file>) representing the 
	 * file path.
	 * @return A service from the iFile
	 * @throws CoreException
	 */
	public static Service getRootService(String objectPath)
			throws CoreException {

		String[] segments = objectPath.split("/");
		if (segments.length < 2) {
			String msg = MessageFormat
					.format("The object path input has less than 2 segments!! It must contain at least <project>/<model file>: {0}",
							new Object[] { objectPath });
			throw new CoreException(new Status(Status.ERROR,
					"com.ibm.nex.datatools.models.ui", msg));
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot()
				.getProject(segments[0]);
		if (project == null) {
			String msg = MessageFormat.format("Unable to locate project '{0}' ", new Object[]{segments[0]});
			throw new CoreException(new Status(Status.ERROR, 
					"com.ibm.nex.datatools.models.ui" , msg));
		}
		IFile file = project.getFile(segments[1]);
		if (file == null) {
			String msg = MessageFormat.format("Unable to locate file '{0}' ", new Object[]{segments[1]});
			throw new CoreException (new Status(Status.ERROR,
					"com.ibm.nex.datatools.models.ui", msg));
		}
		return getRootService(file);
	}
	
	/**
	 * Tries "name.ext", then "name1.ext", "name2.ext" and so on inside the project until a
	 * candidate exists neither in the workspace nor on disk, and returns only that file's name.
	 * For example, if model.ldm exists and model1.ldm does not, the result is "model1.ldm". If the
	 * project does not exist, the helper returns null at once and the plain fileName is returned
	 * without the extension.
	 */
	public static String makeFilename(String fileName, String fileExtension,
			String projectName) {
		IFile newFile = null;

		int i = 0;
		while ((newFile = makeAndAppendFilename(fileName, fileExtension,
				projectName, i)) != null) {
			if (!fileExists(newFile)) {
				return newFile.getName();
			}
			i++;
		}

		return fileName;
	}

	/**
	 * Index 0 adds no number, so the first candidate is "/proj/name.ext". A missing project
	 * returns null, which ends the caller's loop.
	 */
	private static IFile makeAndAppendFilename(String fileName,
			String fileExtension, String projectName, int i) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		Integer ii = new Integer(i);

		String number;
		if (i != 0) {
			number = new String(ii.toString());
		} else {
			number = new String("");
		}

		IProject project = workspace.getRoot().getProject(projectName);
		if (project == null || !project.exists()) {
			return null;
		}

		IPath newPath = new Path(Character.valueOf('/') + projectName
				+ Character.valueOf('/') + fileName + number + fileExtension);
		return workspace.getRoot().getFile(newPath);
	}
	
	/**
	 * Create a data access plan for the source data store.
	 * 
	 * @param modelPath
	 *            path of the Logical Data Model.
	 * @param ldm
	 *            The LDM object
	 * @param dapName
	 *            Name of the data access plan
	 * @param startEntity
	 *            the start entity of the data access plan
	 * @param relatedEntites
	 *            a list of related entities
	 * @param selectedEntities
	 *            selected entities for the UI.
	 * @return a data access plan that has plugged in default selection policy.
	 * @throws CoreException
	 */
	public static DataAccessPlan createDataAccessPlan(String modelPath,
			Package ldm, String dapName,
			Entity startEntity, List<Entity> relatedEntites,
			List<Entity> selectedEntities) throws CoreException {
		DataAccessPlan plan = SvcFactory.eINSTANCE.createDataAccessPlan();
		plan.setName(dapName);
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		// The selection policy is created from its runtime id, and its input properties are filled
		// in below before it is attached to the plan.
		Policy policy = PolicyModelHelper
				.createPolicy("com.ibm.nex.ois.runtime.policy.selectionPolicy");
		
		Entity dapStartEntity = startEntity;
		// Related entities are only bound relative to a start entity, so passing related entities
		// without one is rejected with a CoreException.
		if (startEntity == null && (relatedEntites != null && relatedEntites.size() > 0)) {
			String erroMessage = "Invalide parameters : Start Entity is null but Related entities list is not empty";
			throw new CoreException(new Status(Status.ERROR,
					"com.ibm.nex.datatools.models.ui", erroMessage));
		}
		
		if (startEntity != null){
			PolicyProperty startEntityProp = PolicyModelHelper
				.getInputProperty(
						policy,
						"com.ibm.nex.core.models.policy.startEntity");
			dapStartEntity = startEntity;
			// The start entity is stored as a MODEL_PATH binding built from the model path, the
			// model root package and the entity.
			String entityPath = ServiceModelHelper.getEntityPath(modelPath, ldm, startEntity);
			startEntityProp
				.setBinding(PolicyModelHelper
						.createPropertyBinding(
								PropertyBindingType.MODEL_PATH,
								entityPath));
			
			if (relatedEntites != null && relatedEntites.size() > 0){
				PolicyProperty relatedEntitiesProps = PolicyModelHelper
						.getInputProperty(
								policy,
								"com.ibm.nex.core.models.policy.relatedEntities");
				// Related entities become a list binding of model paths, in the order given.
				List<String> paths = ServiceModelHelper.getEntityPaths(modelPath, ldm, relatedEntites);
				relatedEntitiesProps
						.setBinding(PolicyModelHelper
								.createListPropertyBinding(
										PropertyBindingType.MODEL_PATH,
										paths));
				
			}
		}
		
		if (selectedEntities != null && selectedEntities.size() > 0){
			// Works on a copy so that removing the first element below does not change the
			// caller's list.
			List<Entity> references = new ArrayList<Entity>(selectedEntities);
			if (!references.isEmpty()) {
				// When no start entity was passed, the first selected entity becomes the start
				// entity and the rest become reference entities. For example, selected [A, B, C]
				// with no start entity gives start A and references [B, C]. When a start entity
				// was passed, all selected entities become references.
				if (dapStartEntity == null) {
					// indicates the related and start entities are not specified.
					PolicyProperty startEntityProp = PolicyModelHelper
						.getInputProperty(
							policy,
							"com.ibm.nex.core.models.policy.startEntity");
					dapStartEntity = references.get(0);
						String entityPath = ServiceModelHelper.getEntityPath(modelPath, ldm, dapStartEntity);
						startEntityProp
							.setBinding(PolicyModelHelper
								.createPropertyBinding(
									PropertyBindingType.MODEL_PATH,
									entityPath));
					references.remove(0);
				}
				if (references.size() > 0) {
					PolicyProperty referenceEntities = PolicyModelHelper
						.getInputProperty(
							policy,
							"com.ibm.nex.core.models.policy.referenceEntities");
					referenceEntities.setBinding(PolicyModelHelper
						.createListPropertyBinding(PropertyBindingType.MODEL_PATH,
							ServiceModelHelper.getEntityPaths(modelPath, ldm, references)));
				}
			}
		}
		binding.setPolicy(policy);
		binding.setName(plan.getName());
		// The selection binding takes the plan's name and order 0. updateBindingOrder renumbers
		// the plan's bindings at the end of this method.
		binding.setBindingOrder(0);
		plan.getSourcePolicyBindings().add(binding);

		// update the policy compliance
		PrivacyComplianceService service = (PrivacyComplianceService)ModelsUIPlugin.getDefault().getComplianceServiceTracker().getService();
		if (service != null) {
			ComplianceStatus status = service.checkCompliance(plan, ldm);
			if (status != null) {
				List<Attribute> policyAttributes = status.getNonCompliantAttributes(true);
				for (Attribute policyAttribute : policyAttributes) {
					status.createCompliantBindings(policyAttribute);
				}
			}
		}

		// This call must follow adding the selection binding to the plan, because it looks that
		// binding up among the plan's source bindings and throws if none is found. It then derives
		// data store binding references from the entity paths set above.
		updateSelectionPolicyDataStoreBindingReferences(ldm, plan);
		
		return plan;
	}
	
	/**
	 * Only entities, attributes and packages are accepted. A root element that is a Package is
	 * returned. A package with no root element is treated as its own root. Anything else yields
	 * null.
	 */
	public static Package getRootPackage(SQLObject object){
		if (object == null) {
			return null;
		}
		if (!(object instanceof com.ibm.db.models.logical.Entity || object instanceof com.ibm.db.models.logical.Attribute
				|| object instanceof Package)) {
			return null;
		}
		
		EObject rootElement = containmentService
				.getRootElement(object);
		if (rootElement != null && rootElement instanceof Package) {
			return (Package)rootElement;
		}
		if (rootElement == null && object instanceof Package) {
			return (Package)object;
		}
		else return null;
	}
	
	public static String getLogicalNameWithSeperator(String name,
			String logicalModelSeparator) {

		String orginalName = name;
		
		// The physical separator comes from the naming service and defaults to "_" when it is null
		// or empty.
		String physicalModelSeparator = INamingService.INSTANCE.getSeparatorForPhysical();
		
		if (physicalModelSeparator== null || physicalModelSeparator.length() <= 0){
			physicalModelSeparator="_";
		}
		
		
		if (logicalModelSeparator != null) {
			if (logicalModelSeparator.equals("<Space>")) {
				// In "<Space>" mode, each physical separator becomes a space. The separator is
				// escaped with a backslash so that a one-character separator is matched literally
				// in the regex. For example, "EMP_NAME" becomes "EMP NAME".
				orginalName = orginalName.replaceAll("\\" + physicalModelSeparator, " ");
			} else if (logicalModelSeparator.equals("<Title Case>")) {
				StringBuffer sb = new StringBuffer();
				// The start value '.' is not a letter, so the first letter of the name is always
				// upper-cased.
				char prevCh = '.';
				for (int i = 0; i < orginalName.length(); i++) {
					char ch = orginalName.charAt(i);
					// A letter is upper-cased when the previous character is not a letter; every
					// other character is lower-cased. Separators and digits therefore start new
					// words: "EMP_FIRST_NAME" becomes "Emp_First_Name" and "ADDR2_LINE" becomes
					// "Addr2_Line".
					if (Character.isLetter(ch) && !Character.isLetter(prevCh)) {
						sb.append(Character.toUpperCase(ch));
					} else {
						sb.append(Character.toLowerCase(ch));
					}
					prevCh = ch;
				}
				orginalName = sb.toString();
				// Removing the separators finishes Title Case, so "Emp_First_Name" becomes
				// "EmpFirstName". In this branch and below, the separator is used as a regex
				// pattern, and in the next branch the given logical separator is used as a regex
				// replacement string.
				orginalName = orginalName.replaceAll(physicalModelSeparator,
						"");
				return orginalName;
			} else {
				orginalName = orginalName.replaceAll(physicalModelSeparator,
						logicalModelSeparator);
			}
		} else {
			// With no logical separator, separators become spaces without escaping. For example,
			// "EMP_NAME" becomes "EMP NAME".
			orginalName = orginalName.replaceAll(physicalModelSeparator,
					" ");
		}
		return orginalName;
	}
	
	/**
	 * Resolves the data access plan referenced by the given service plan.
	 * 
	 * @param servicePlan
	 * @return the referenced data access plan or null
	 * @throws CoreException
	 */
	public static DataAccessPlan getReferencedDataAccessPlan(
			ServiceAccessPlan servicePlan) throws CoreException {
		if (servicePlan == null) {
			return null;
		}
		String dapPath = getReferencedDataAccessPlanPath(servicePlan);
		if (dapPath != null) {
			// The referenced path is "<model path>/<plan name>" and is split at its last slash.
			// For example, "proj/m.ldm/Plan1" gives model "proj/m.ldm" and plan "Plan1". The model
			// is loaded in a new session on each call. A path without a slash yields null.
			int index = dapPath.lastIndexOf("/");
			if (index != -1) {
				String ldmPath = dapPath.substring(0, dapPath.lastIndexOf("/"));
				String dapName = dapPath.substring(index + 1);
				Package rootPackage = ModelUIHelper.getRootPackage(ldmPath);
				DataAccessPlan dap = ServiceModelHelper.getDataAccessPlan(
						rootPackage, dapName);
				return dap;
			}
		}
		return null;
	}

	public static String getReferencedDataAccessPlanPath(
			ServiceAccessPlan servicePlan) throws CoreException {
		if (servicePlan == null) {
			return null;
		}

		NamedReference dapReference = ServiceModelHelper
				.getNamedReference(servicePlan, DataAccessPlan.class);
		if (dapReference != null) {
			// Only the first entry of the data access plan reference list is used.
			return dapReference.getReferences().get(0);
		}
		return null;
	}
	
	/**
	 * Gets a list of policy bindings that represent the data store policy bindings for a given root package
	 * @param rootPackage
	 * @return
	 * @throws CoreException
	 */
	public static final List<PolicyBinding> getDataStorePolicyBindings(Package rootPackage)
		throws CoreException{
		List<PolicyBinding> dataStoreBindings = new ArrayList<PolicyBinding>();
		
		Map<String, PolicyBinding> dataStoreMap = new HashMap<String, PolicyBinding>();
		
		// Collects data store bindings from two places among the root package's extensions: the
		// source bindings of each data access plan, and bindings stored directly on the package.
		// Bindings with either of the two data store policy ids are kept. The first binding seen
		// under a name wins, so same-named bindings from several plans collapse to one.
		List<SQLObject> extensions = rootPackage.getExtensions();
		for (SQLObject extension : extensions) {
			if (DataAccessPlan.class.isAssignableFrom(extension.getClass())) {
				DataAccessPlan accessPlan = (DataAccessPlan)extension;
				List<PolicyBinding> bindings = accessPlan.getSourcePolicyBindings();
				for (PolicyBinding binding : bindings) {
					String policyId = binding.getPolicy().getId();
					
					if (policyId.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy") ||
							policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) {
						if (dataStoreMap.get(binding.getName()) == null) {
							dataStoreMap.put(binding.getName(), binding);
						}
					}
				}
			}
			else if (PolicyBinding.class.isAssignableFrom(extension.getClass())) {
				PolicyBinding binding = (PolicyBinding)extension;
				String policyId = binding.getPolicy().getId();
				
				if (policyId.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy") ||
						policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) {
					if (dataStoreMap.get(binding.getName()) == null) {
						dataStoreMap.put(binding.getName(), binding);
					}
				}
			}
		}
		
		// When no such bindings exist, they are built from the data stores themselves. A data
		// store on the root package gives one binding. Otherwise, each direct child package that
		// has a data store gives one binding, keyed by name, so a later child with the same
		// binding name replaces an earlier one.
		if (dataStoreMap.isEmpty()) {
		
			// heterogeneous case
			// first check for a root package data store policy binding.  If it's null, then check for schema packages
			DataStore dataStore = ServiceModelHelper.getDataStore(rootPackage);
			
			if (dataStore == null) {
				List<SQLObject> children = rootPackage.getChildren();
				for (SQLObject sqlObject : children) {
					if (!(sqlObject instanceof Package)) {
						continue;
					}
					Package schemaPackage = (Package)sqlObject;
					
					dataStore = ServiceModelHelper.getDataStore(schemaPackage);
					
					if (dataStore != null) {
						PolicyBinding binding = ServiceModelHelper.createDataStorePolicy(dataStore);
						if (binding != null) {
							dataStoreMap.put(binding.getName(), binding);
							
						}
					}
				}
			} else {// root data store policy binding is not null
				
				PolicyBinding binding = ServiceModelHelper.createDataStorePolicy(dataStore);
				if (binding != null) {
					dataStoreMap.put(binding.getName(), binding);
					
				}
			}
		}
	
		// The result comes from the HashMap's values, so its order is not the order in which the
		// bindings were found.
		dataStoreBindings.addAll(dataStoreMap.values());
		return dataStoreBindings;
	}


	/**
	 * Collects, depth-first with parents before children, every package in the tree whose
	 * extensions hold a data source name reference with exactly this name.
	 */
	public static List<Package> getDataStorePackages(Package rootPackage, String dataSourceName)
	throws CoreException {
		List<Package> dataStorePackages = new ArrayList<Package>();
		getDataStorePackages(rootPackage, dataSourceName, dataStorePackages);
		return dataStorePackages;
	}

	/**
	 * Get data source packages for the data source specified.
	 * 
	 * @param packageObject
	 * @param dataSourceName
	 * @param dataStorePackages
	 * @throws CoreException
	 */
	private final static void getDataStorePackages (Package packageObject,
			String dataSourceName,
			List<Package> dataStorePackages)
	throws CoreException {
		
		NamedReference dataStoreReference = getDataStoreReference(packageObject, dataSourceName);
		if (dataStoreReference != null) {
			dataStorePackages.add(packageObject);
		}
		
		List<Package> children = packageObject.getChildren();
		for (Package childPackage : children) {
			getDataStorePackages(childPackage, dataSourceName, dataStorePackages);
		}
	}
	
	/**
	 * Gets the data store name reference with the given data source name from the package
	 * @param packageObject The package to retrieve the named reference from
	 * @return A named reference that represents the datastore
	 */
	private static NamedReference getDataStoreReference(Package packageObject,
			String dataSourceName) {
		
		// Returns the first extension that is a NamedReference of the data source name type whose
		// name equals dataSourceName exactly, or null if there is none.
		List<ObjectExtension> extensions = packageObject.getExtensions();
		for (ObjectExtension extension : extensions) {
			if (!(extension instanceof NamedReference)) {
				continue;
			}
			NamedReference ref = (NamedReference)extension;
			if (!ref.getType().equals(DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name())) {
				continue;
			}
			if (ref.getName().equals(dataSourceName)) {
				return ref;
			}
		}
		return null;
	}

	
	/**
	 * Gets the data store name reference from the package
	 * @param packageObject The package to retrieve the named reference from
	 * @return A named reference that represents the datastore
	 */
	public static NamedReference getDataStoreNamedReference(Package packageObject) {
		// Returns the first data source name reference whatever its name. Most lookups here find a
		// package's data source this way.
		List<ObjectExtension> extensions = packageObject.getExtensions();
		for (ObjectExtension extension : extensions) {
			if (!(extension instanceof NamedReference)) {
				continue;
			}
			NamedReference ref = (NamedReference)extension;
			if (ref.getType().equals(DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name())) {
				return ref;
			}
		}
		return null;
	}
	
	
	/**
	 * Returns the first reference of the data source user type, used by
	 * addOptimDataSourceReference to append user names.
	 */
	private static NamedReference getDataStoreUserReference(Package packageObject) {
		List<ObjectExtension> extensions = packageObject.getExtensions();
		for (ObjectExtension extension : extensions) {
			if (!(extension instanceof NamedReference)) {
				continue;
			}
			NamedReference ref = (NamedReference)extension;
			if (ref.getType().equals(DatasourceReferenceTypes.DATASOURCE_USER_TYPE.name())) {
				return ref;
			}
		}
		return null;
	}
	
	/**
	 * Determines if a relationship is an Optim relationship by examining its annotations.
	 * Non-enforced relationships return true. Enforced relationships return false if they
	 * (or their child foreign key) carry an original name annotation, true otherwise.
	 * @param relationship
	 */
	public static boolean isOptimRelationship(Relationship relationship) {
		if (relationship == null) {
			return false;
		}
		
		if (!relationship.isEnforced()) {
			return true;
		}
		
		String name = AnnotationHelper.getAnnotation(relationship, "ibm.optim.OriginalName");
		if (name == null || name.isEmpty()) {
			//fall back to looking at the child key
			Key key = relationship.getChildEnd().getKey();
			if (key instanceof com.ibm.db.models.logical.ForeignKey) {
				name = AnnotationHelper.getAnnotation(key, "ibm.optim.OriginalName");
			}
		}
		if (name != null && !name.isEmpty()) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Resolves the data store policy binding for a package in one of two ways. With a name
	 * reference, the data source name is its first listed reference, or the reference's own name
	 * when the list is empty, and the binding comes from the repository. Without a name reference,
	 * the package's own data store policy binding is used, and as a side effect a name reference,
	 * plus a user reference when the policy has a user, is added to the package.
	 */
	private static PolicyBinding getOptimDataSourcePolicyBinding(Package aPackage) throws CoreException {
		NamedReference reference = getDataStoreNamedReference(aPackage);
		String dataSourceName = null;
		if (reference != null) {
			if (reference.getReferences().isEmpty()) {
				//some packages only store the name
				dataSourceName = reference.getName();
			}
			else {
				dataSourceName = reference.getReferences().get(0);
			}
		}
		PolicyBinding policyBinding = null;
		
		// data source name is null, try the data store policy
		if (dataSourceName == null) {
			policyBinding = ServiceModelHelper.getDataStorePolicyBinding(aPackage);
			
			if (policyBinding != null) {
				String userName = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), 
						"com.ibm.nex.core.models.policy.dataStoreUserName");
				// After this reference is added, the next call for this package takes the
				// repository branch, using the binding's name as the data source name.
				addOptimDataSourceReference(aPackage, policyBinding.getName(), userName);
			}
		}
		else {
			// The repository service is fetched again here rather than taken from the static
			// field, and the method returns null when the service is not available.
			OptimDataSourceRepository repositoryService = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
			if (repositoryService == null) {
				return null;
			}
			policyBinding = repositoryService.getDataSourcePolicy(dataSourceName);
		}
		if (policyBinding == null) {
			return null;
		}
		
		return policyBinding;
	}
	
	public static String getVendorName(Package rootPackage) throws CoreException {
		
		PolicyBinding policyBinding = getOptimDataSourcePolicyBinding(rootPackage);
		if (policyBinding == null) {
			return null;
		}
		// The vendor is read from the resolved policy. The method returns null when the root
		// package resolves to no data store binding.
		return DatastorePolicyBindingFactory.getVendor(policyBinding.getPolicy());
	}

	/**
	 * Gets all packages which have data source references
	 * 
	 * @param rootPackage
	 *            The parent package to search
	 * @return A list of packages containing data source references
	 */
	public static List<Package> getDataStorePackages(Package rootPackage) {
		// Collects, depth-first with parents before children, every package that has any data
		// source name reference, whatever the source's name.
		List<Package> packages = new ArrayList<Package>();
		getDataStorePackages(rootPackage, packages);
		return packages;
	}

	/**
	 * This helper method does the actual work for
	 * {@link #getDataStorePackages(Package)}. It is recursive in that it is
	 * called for the current package and then for each of the package's
	 * children.
	 * 
	 */
	private static void getDataStorePackages(Package aPackage,
			List<Package> dataSourcePackages) {

		NamedReference dataSourceReference = getDataStoreNamedReference(aPackage);
		if (dataSourceReference != null) {
			dataSourcePackages.add(aPackage);
		}

		List<Package> children = aPackage.getChildren();
		for (Package childPackage : children) {
			getDataStorePackages(childPackage, dataSourcePackages);
		}
	}
	
	public static boolean isJDBCModel(Package rootPackage)
			throws CoreException {
		
		boolean isJDBCModel = false;
		// The model is JDBC only when at least one package carries a data source reference and
		// every such package resolves to a JDBC data store. The first package that does not
		// returns false at once. A model with none returns false.
		List<Package> dataStorePackages = getDataStorePackages(rootPackage);
		if (dataStorePackages == null || dataStorePackages.size() <= 0) {
			return isJDBCModel;
		}
		
		for (Package dataStorePackage : dataStorePackages) {
			boolean isJDBCPackage = isJDBCPackage(dataStorePackage);
			if (isJDBCPackage) {
				isJDBCModel = true;
			}
			else {
				return false;
			}
		}
		
		return isJDBCModel;
		
	}
	
	public static boolean isJDBCPackage(Package aPackage)
	throws CoreException {
		
		boolean isJDBCPackage = false;
		PolicyBinding policyBinding = getOptimDataSourcePolicyBinding(aPackage);
		if (policyBinding == null) {
			return isJDBCPackage;
		}
		
		// A package is JDBC when its data store policy's type property equals the RDB_JDBC
		// literal. It is false when no binding resolves or the type is unset.
		String type = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), 
				"com.ibm.nex.core.models.policy.dataStoreType");
		if (type != null) {
			if (type.equals(DataStoreType.RDB_JDBC.getLiteral())) {
				isJDBCPackage = true;
			}
		}
		return isJDBCPackage;
	}
	
	public static String getDataStoreType(Entity entity) throws CoreException {
		// Only the entity's direct package is consulted, not its ancestors. The method returns
		// null when the entity has no package or the package resolves to no binding.
		Package parent = entity.getPackage();
		if (parent == null) {
			return null;
		}
		PolicyBinding policyBinding = getOptimDataSourcePolicyBinding(parent);
		if (policyBinding == null) {
			return null;
		}
		return PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), 
				"com.ibm.nex.core.models.policy.dataStoreType");
		
	}
	
	public static PolicyBinding getUpdatePolicy(
			List<PolicyBinding> targetPolicies) {
		
		// The first binding whose policy type is the update policy type is returned. If none
		// exists, an error is logged to the plugin log and null is returned.
		List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindindByPolicyTypeId(targetPolicies, "com.ibm.nex.ois.runtime.policy.updatePolicyType");
		if (bindings.isEmpty()) {
			String msg = "The required update policy binding is missing!!";
			ModelsUIPlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.core.models.svc", msg));
			return null;
		}
		return bindings.get(0);
	}

	public static PolicyBinding getSelectionPolicy(
			List<PolicyBinding> sourcePolicyBindings) {
		// Like getUpdatePolicy, but for the selection policy type, and a missing binding returns
		// null without logging.
		List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindindByPolicyTypeId(sourcePolicyBindings, "com.ibm.nex.ois.runtime.policy.selectionPolicyType");
		if (bindings.isEmpty()) {
			return null;
		}
		return bindings.get(0);
	}
	
	/**
	 * Finds the policy binding with the given name in a list of policy bindings
	 * @param policyBindings
	 * @param bindingReference
	 * @return
	 */
	public static PolicyBinding getDataStorePolicyBinding(List<PolicyBinding> policyBindings, String bindingReference) {
		
		// Exact name match; the first binding in list order wins.
		for (PolicyBinding policyBinding : policyBindings) {
			if (policyBinding.getName().equals(bindingReference)) {
				return policyBinding;
			}
		}
		return null;
	}
	
	public static List<PolicyBinding> getReferenceDataStorePolicies(DataAccessPlan dataAccessPlan) throws CoreException{
		List<PolicyBinding> sourceDataStorePolicyBindings = new ArrayList<PolicyBinding>();
	
		PolicyBinding selectionPolicyBinding = ModelUIHelper.getSelectionPolicy(dataAccessPlan.getSourcePolicyBindings());
		if (selectionPolicyBinding == null) {
			throw new CoreException(new Status(Status.ERROR,
					"com.ibm.nex.datatools.models.ui","The data access plan '" 
					+ dataAccessPlan.getName()
					+ "' does not contain any selection policy."));
		}
		
		// The selection policy lists the names of its data store bindings. Each name is looked up
		// in the repository, and names the repository does not know are skipped, so the result can
		// be shorter than the list. An empty or missing list gives an empty result.
		List<String> bindingReferences = PolicyModelHelper.getListPropertyValues(selectionPolicyBinding.getPolicy(), 
				"com.ibm.nex.core.models.policy.dataStoreBindingReference");
		
		if (bindingReferences == null || bindingReferences.isEmpty()) {
			return sourceDataStorePolicyBindings;
		}
		for (String reference : bindingReferences) {
			PolicyBinding policyBinding = repository.getDataSourcePolicy(reference);
			if (policyBinding != null) {
				sourceDataStorePolicyBindings.add(policyBinding);
			}
		}
		
		return sourceDataStorePolicyBindings;
	}
	
	/**
	 * Replaces data store binding references in the data access plan's selection policy
	 * with references to the new data store policy bindings that should be serialized
	 * in the data access plan.
	 * 
	 * This method also updates the explicit DataStorePolicy bindings on the DataAccessPlan.
	 * @param dataAccessPlan
	 * @throws CoreException
	 */
	public static void updateSelectionPolicyDataStoreBindingReferences(
			Package rootPackage, DataAccessPlan dataAccessPlan) throws CoreException {
		
		PolicyBinding selectionPolicyBinding = getSelectionPolicy(dataAccessPlan.getSourcePolicyBindings());
		if (selectionPolicyBinding == null) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.core.models.svc",
					"Unable to update datastores. The data access plan '" 
					+ dataAccessPlan.getName()
					+ "' does not contain any selection policy."));
		}
		
		// remove all data store references
		List<PolicyBinding> dapBindings = dataAccessPlan.getSourcePolicyBindings();
		// First removes from the plan's source bindings every binding whose name the selection
		// policy currently references, then clears that reference list.
		removeDataStoreBindingReferences(dapBindings, selectionPolicyBinding.getPolicy());
		
		// now add the new ones
		List<Package> datastorePackages = new ArrayList<Package>();
		// get the entity paths to retrieve the datastore
		List<String> entityPaths = getSelectionPolicyEntityPaths(dataAccessPlan);
		
		// Each path is mapped to the package that holds its data source. Packages are kept once
		// per package name.
		datastorePackages.addAll(getDataStorePackagesForEntityPaths(rootPackage, entityPaths));
		
		List<PolicyBinding> bindings = dataAccessPlan.getSourcePolicyBindings();
		// The new reference list is built from the data source name references of those packages.
		// The list held in bindings is the same live list the plan owns, so the renumbering below
		// covers what remains in it.
		updateDataStoreBindingReferences(datastorePackages, selectionPolicyBinding.getPolicy());
		
		// update the binding order
		updateBindingOrder(bindings);
	}
	
	/**
	 * Gets all of the entity paths from a selection policy (start entity, related entities, reference entities)
	 * @param dataAccessPlan
	 * @return
	 * @throws CoreException
	 */
	private static List<String> getSelectionPolicyEntityPaths(
			DataAccessPlan dataAccessPlan) throws CoreException{
		
		PolicyBinding selectionPolicyBinding = getSelectionPolicy(dataAccessPlan.getSourcePolicyBindings());
		if (selectionPolicyBinding == null) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.core.models.svc",
					"Unable to update datastores. The data access plan '" 
					+ dataAccessPlan.getName()
					+ "' does not contain any selection policy."));
		}
		
		List<String> entityPaths = new ArrayList<String>();
		
		// A missing start entity path is tolerated later, because getDataStorePackage returns null
		// for a null or empty path.
		String startPath = PolicyModelHelper.getPropertyValue(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.startEntity");
		entityPaths.add(startPath);
		
		entityPaths.addAll(PolicyModelHelper.getListPropertyValues(selectionPolicyBinding.getPolicy(), 
				"com.ibm.nex.core.models.policy.relatedEntities"));
		
		entityPaths.addAll(PolicyModelHelper.getListPropertyValues(selectionPolicyBinding.getPolicy(), 
				"com.ibm.nex.core.models.policy.referenceEntities"));
		
		return entityPaths;
	}
	
	/**
	 * Updates the data store binding references of the update policy within the service's access plan
	 * based on the entity paths found in the update policy's property map.
	 * @param rootPackage
	 * @param serviceAccessPlan
	 * @param dataAccessPlan
	 * @throws CoreException
	 */
	public static void updateServiceWithTargetPolicyStores(
			Package rootPackage, ServiceAccessPlan serviceAccessPlan, 
			DataAccessPlan dataAccessPlan) throws CoreException {
		
		PolicyBinding updatePolicyBinding = ServiceModelHelper.getUpdatePolicy(serviceAccessPlan);
		if (updatePolicyBinding == null) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.core.models.svc",
					"Unable to update datastores. The service plan '" 
					+ serviceAccessPlan.getName()
					+ "' does not contain any update policy."));
		}
		// The entity paths are the keys of the update policy's property map; the values are not
		// used here.
		EMap<String, String> updateMap = PolicyModelHelper.getMapPropertyValues(updatePolicyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.updatePropertyMap");
		List<String> paths = new ArrayList<String>(updateMap.keySet());
		
		List<PolicyBinding> dapBindings = serviceAccessPlan.getTargetPolicyBindings();
		// The same steps as for selection policies run on the service plan's target bindings:
		// remove referenced bindings, map paths to packages, write the new references, and
		// renumber.
		removeDataStoreBindingReferences(dapBindings, updatePolicyBinding.getPolicy());
		
		List<Package> dataStorePackages = getDataStorePackagesForEntityPaths(rootPackage, paths);
		
		List<PolicyBinding> bindings = serviceAccessPlan.getTargetPolicyBindings();
		updateDataStoreBindingReferences(dataStorePackages, updatePolicyBinding.getPolicy());
		
		updateBindingOrder(bindings);
	}
	
	/**
	 * Adds the given data store policy binding references to the given policy.
	 * 
	 * This method will completely remove all existing data store policy binding references
	 * @param dataStorePackages
	 * @throws CoreException
	 */
	private static void updateDataStoreBindingReferences(
			List<Package> dataStorePackages, Policy policy) throws CoreException {
		// Clearing first means the property ends up holding only the references computed here.
		PolicyModelHelper.clearListPropertyBinding(policy, 
				"com.ibm.nex.core.models.policy.dataStoreBindingReference");
		
		List<String> bindingReferences = new ArrayList<String>(dataStorePackages.size());
		for (Package aPackage : dataStorePackages) {
			NamedReference reference = ModelUIHelper.getDataStoreNamedReference(aPackage);
			// Every entry of each package's name reference is added, so a package listing two data
			// source names contributes both, and duplicates across packages are kept. Each package
			// passed must carry a data source name reference, because the reference is used
			// without a null check.
			bindingReferences.addAll(reference.getReferences());

		}
		PolicyProperty bindingReferenceProperty = PolicyModelHelper.getInputProperty(
				policy, "com.ibm.nex.core.models.policy.dataStoreBindingReference");
		// Stored as LITERAL names, unlike the MODEL_PATH entity bindings set in
		// createDataAccessPlan.
		bindingReferenceProperty.setBinding(PolicyModelHelper.createListPropertyBinding(
				PropertyBindingType.LITERAL, bindingReferences));
	}
	/**
	 * Sets the lookup properties to reference platform dependent data stores.
	 * @param policy Should be a composite lookup policy
	 * @param productPlatform
	 * @throws CoreException On model errors
	 */
	public static void updatePlatformSpecificLookupBindingReference(Policy policy, String productPlatform) throws CoreException {
		
		PolicyModelHelper.clearListPropertyBinding(policy, 
				"com.ibm.nex.core.models.policy.dataStoreBindingReference");
		List<String> bindingReferences = new ArrayList<String>();
		
		// Each of the three product platform ids maps to one fixed lookup data store name. Any
		// other id throws IllegalStateException after the property has already been cleared.
		if (productPlatform.equals("com.ibm.nex.ois.runtime.productplatform.soa")) {
			bindingReferences.add("Lookup Policy Datastore");
		}
		else if (productPlatform.equals("com.ibm.nex.ois.runtime.productplatform.distributed")) {
			bindingReferences.add("Distributed Lookup Datastore");
		}
		else if (productPlatform.equals("com.ibm.nex.ois.runtime.productplatform.zos")) {
			bindingReferences.add("z/OS Lookup Datastore");
		}
		else {
			throw new IllegalStateException("Unknown platform!!");
		}
		
		PolicyProperty bindingReferenceProperty = PolicyModelHelper.getInputProperty(
				policy, "com.ibm.nex.core.models.policy.dataStoreBindingReference");
		bindingReferenceProperty.setBinding(PolicyModelHelper.createListPropertyBinding(
				PropertyBindingType.LITERAL, bindingReferences));
	}
	
	/**
	 * Updates the binding order in a given list of policy bindings based on the order in the list
	 * @param bindings
	 */
	public static void updateBindingOrder(List<PolicyBinding> bindings) {
		// Orders follow list position from 0. For example, bindings [a, b, c] get orders 0, 1 and
		// 2.
		int order = 0;
		for (PolicyBinding policyBinding : bindings) {
			policyBinding.setBindingOrder(order++);
		}
	}
	
	/**
	 * Removes all bindings with references in the given policy from the given list of bindings
	 * @param bindings
	 * @param policy
	 * @throws CoreException
	 */
	private static void removeDataStoreBindingReferences(List<PolicyBinding> bindings,
			Policy policy) throws CoreException{
		
		// With no references the method returns early and neither the bindings nor the property
		// change.
		List<String> bindingReferences = PolicyModelHelper.getListPropertyValues(policy, 
				"com.ibm.nex.core.models.policy.dataStoreBindingReference");
		if (bindingReferences == null || bindingReferences.isEmpty()) {
			return;
		}
		
		List<PolicyBinding> removeList = new ArrayList<PolicyBinding>(bindingReferences.size());
		for (String reference : bindingReferences) {
			
			// For each referenced name, only the first binding with that name is marked. A second
			// binding with the same name stays in the list.
			for (PolicyBinding binding : bindings) {
				if (reference.equals(binding.getName())) {
					removeList.add(binding);
					break;
				}
			}
		}
		bindings.removeAll(removeList);
		// The policy's reference list is cleared after the removal, so callers must write the new
		// references afterwards.
		PolicyModelHelper.clearListPropertyBinding(policy, "com.ibm.nex.core.models.policy.dataStoreBindingReference");
	}
	
	private static List<Package> getDataStorePackagesForEntityPaths(
			Package rootPackage, List<String> entityPaths) throws CoreException {
		
		List<Package> dataStorePackages = new ArrayList<Package>(entityPaths.size());
		for (String entityPath : entityPaths) {
			Package dataStorePackage = getDataStorePackage(rootPackage, entityPath);
			if (dataStorePackage == null) {
				continue;
			}
			// Duplicates are detected by package name, not identity, so two distinct packages with
			// the same name count once and the first one found is kept.
			if (findPackageByName(dataStorePackages, dataStorePackage.getName()) == null) {
				dataStorePackages.add(dataStorePackage);
			}
			
		}
		return dataStorePackages;
	}
	
	private static Package findPackageByName(List<Package> objects, String name) {
		for (Package object : objects) {
			if (name.equals(object.getName())) {
				return object;
			}
		}
		return null;
	}
	
	private final static Package getDataStorePackage(Package rootPackage, String entityPath) throws CoreException {
		// Finds the package that provides the data source for a model path. A null or empty path,
		// or a path that does not resolve, yields null.
		if (entityPath == null || entityPath.isEmpty()) {
			return null;
		}
		SQLObject object = ServiceModelHelper.getSQLObject(rootPackage, entityPath);
		if (object == null) {
			return null;
		}
		// An attribute is replaced by its entity, and an entity below by its package. Any other
		// resolved type except a package raises a CoreException.
		if (object instanceof Attribute) {
			object = ((Attribute)object).getEntity();
		}
		if (!(object instanceof Entity) && !(object instanceof Package)) {
			throw new CoreException(new Status(Status.ERROR,
					"com.ibm.nex.core.models.svc", "Unsupported object type for entity path "
							+ entityPath + ". Supported types are Attribute, Entity, Package."));
		}
			
		if (object instanceof Entity) {
			object = ((Entity)object).getPackage();
		}
		
		// the object is now a package
		// check for dataStore policy
		NamedReference reference = getDataStoreNamedReference((Package)object);
		String dataSourceName = null;
		// Same name resolution as in getOptimDataSourcePolicyBinding: the first listed reference,
		// or the reference's name when the list is empty.
		if (reference != null) {
			if (reference.getReferences().isEmpty()) {
				//some packages only store the name
				dataSourceName = reference.getName();
			}
			else {
				dataSourceName = reference.getReferences().get(0);
			}
		}
		if (dataSourceName != null) {
			return (Package)object;
		}
		// data source name is null, try the data store policy
		PolicyBinding policyBinding = null;
		// A package with an older-style data store policy binding of its own is converted on the
		// spot by adding a name reference and a user reference, and is then returned.
		if ((policyBinding = ServiceModelHelper.getDataStorePolicyBinding((Package)object)) != null) {
			// now we need to migrate it into our format
			String userName = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), 
					"com.ibm.nex.core.models.policy.dataStoreUserName");
			addOptimDataSourceReference((Package)object, policyBinding.getName(), userName);
			return (Package)object;
		}
		
		// drill up the hierarchy looking for the package that has the policy
		Package parent = (Package) object;
		// Otherwise the method climbs through the parents and returns the first one whose data
		// store binding resolves. For example, an entity in schema S under root R, where only R
		// has a reference, resolves to R. The climb stops after checking the root, and returns
		// null if nothing matched.
		while((parent = parent.getParent()) != null) {
			policyBinding = getOptimDataSourcePolicyBinding(parent);
			if (policyBinding != null) {
				return parent;
			}
			
			if (parent.equals(rootPackage)) {
				return null;
			}
		}
		
		return null;
	}
	
	/**
	 * The name reference is created on first use with the given name as both its name and its
	 * first entry. Later calls only append to its list, so the reference keeps its first name and
	 * may list the same source twice. The user reference follows the same rule when userName is
	 * not null.
	 */
	public static void addOptimDataSourceReference(Package aPackage,
			String dataSourceName, String userName) {
		if (dataSourceName == null) {
			throw new IllegalArgumentException("Data source name cannot be null for a reference");
		}
		NamedReference dataSourceReference = getDataStoreNamedReference(aPackage);
		if (dataSourceReference == null) {
			dataSourceReference = SvcFactory.eINSTANCE.createNamedReference();
			dataSourceReference.setName(dataSourceName);
			dataSourceReference.setType(DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name());
			dataSourceReference.getReferences().add(dataSourceName);
			AnnotationHelper.addObjectExtension(aPackage, dataSourceReference);
		}
		else {
			dataSourceReference.getReferences().add(dataSourceName);
		}
		
		// this is same as above, different named reference.  Package can have multiple
		// data source names, database users etc
		if (userName != null) {
			NamedReference userRef = getDataStoreUserReference(aPackage);
			if (userRef == null) {
				userRef = SvcFactory.eINSTANCE.createNamedReference();
				userRef.setName(userName);
				userRef.setType(DatasourceReferenceTypes.DATASOURCE_USER_TYPE.name());
				userRef.getReferences().add(userName);
				AnnotationHelper.addObjectExtension(aPackage, userRef);
			}
			else {
				userRef.getReferences().add(userName);
			}
		}
	}
	
	public static void migrateDataSources(Package rootPackage) throws CoreException{
		
		String modelPath = ServiceModelHelper.getDataAccessModelPath(rootPackage);
		// The data store bindings are gathered before anything is removed. When there are none,
		// the model is left untouched.
		List<PolicyBinding> bindings = ModelUIHelper.getDataStorePolicyBindings(rootPackage);
		if (bindings.isEmpty()) {
			return;
		}
		
		// 1st, remove all 'data store' policy bindings
		List<SQLObject> extensions = rootPackage.getExtensions();
		List<SQLObject> removeList = new ArrayList<SQLObject>();
		for (SQLObject extension : extensions) {

			if (!PolicyBinding.class.isAssignableFrom(extension.getClass())) {
				continue;
			}
			PolicyBinding policyBinding = (PolicyBinding) extension;

			if (DatastorePolicyBindingFactory.isDataStorePolicy(policyBinding)) {
				removeList.add(extension);
			}
		}
		
		if (!removeList.isEmpty()) {
			extensions.removeAll(removeList);
		}
		
		List<SQLObject> children = rootPackage.getChildren();
		
		
		for (SQLObject sqlObject : children) {
			if (!(sqlObject instanceof Package)) {
				continue;
			}
			Package schemaPackage = (Package)sqlObject;
			
			// Only direct child packages with a non-empty schema annotation are migrated.
			String schemaAnnotation = AnnotationHelper.getAnnotation(sqlObject, "ibm.optim.Schema");
			
			if (schemaAnnotation == null || schemaAnnotation.isEmpty()) {
				continue;
			}
			
			// find the data store policy that has the schema name
			PolicyBinding schemaBinding = getDataStoreBySchemaName(bindings, schemaPackage.getName());
			if (schemaBinding == null) {
				continue;
			}
			String schemaBindingName = schemaBinding.getName();
			// The data source name is the part of the binding name before the schema name, minus
			// one separator character. For example, binding "SRC.HR" with schema "HR" gives
			// indexOf 4 and the name "SRC".
			String dataSourceName = schemaBindingName.substring(0, schemaBindingName.indexOf(schemaPackage.getName()) - 1);
			
			String userName = DatastorePolicyBindingFactory.getUser(schemaBinding.getPolicy());
			
			// compare with existing data source policies
			PolicyBinding repoPolicy = migrateDataSource (schemaPackage, schemaBinding, dataSourceName);
			// The repository may hold the source under a different, unique name, so the name
			// actually stored is used from here on.
			dataSourceName = repoPolicy.getName();
			
			// replace all binding references in the access plan related to the a schema
			// to the new data source reference
			List<DataAccessPlan> plans = ServiceModelHelper.getDataAccessPlans(rootPackage);
			for (DataAccessPlan plan : plans) {
				migrateBindings(plan.getSourcePolicyBindings(), schemaBindingName, dataSourceName);
			}
			
			removeOldStyleDataStoreAnnotations(schemaPackage);
			// create a named reference and add to the package
			addOptimDataSourceReference(schemaPackage,
					dataSourceName, userName);
			
			addOptimDataSourceReference(rootPackage, dataSourceName, null);
			
			// The repository records that this model, and this schema within it, use the data
			// source.
			repository.addModelReference(dataSourceName, modelPath);
			repository.addSchemaReference(dataSourceName, modelPath, schemaPackage.getName());
			
		}
		
		// look through services as well
		List<DataAccessPlan> plans = ServiceModelHelper.getDataAccessPlans(rootPackage);
		for (DataAccessPlan plan : plans) {
			// Each data access plan may name service files. Each one is loaded and its target
			// bindings are migrated the same way. Paths that fail to load are logged and collected
			// for removal from the plan's service reference list.
			NamedReference serviceReference = ServiceModelHelper.getServiceReference(plan);
			if (serviceReference != null && serviceReference.getReferences().size() > 0) {
				List<String> servicePaths = serviceReference.getReferences();
				List<String> removePaths = new ArrayList<String>();
				for (String servicePath : servicePaths) {
					
					Service service = loadService(servicePath);
						
					if (service == null) {
						ModelsUIPlugin.getDefault().log("com.ibm.nex.datatools.models.ui", "Unable to load and migrate service" + servicePath);
						removePaths.add(servicePath);
						continue;
					}
					AccessPlan accessPlan = service.getAccessPlan();
					if (!(accessPlan instanceof ServiceAccessPlan)) {
						continue;
					}
					ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan)accessPlan;
					// get target map
					List<String> targetSchemas = getTargetSchemas(serviceAccessPlan);
					
					List<PolicyBinding> targetBindings = serviceAccessPlan.getTargetPolicyBindings();
					
					for (String schema : targetSchemas) {
						PolicyBinding schemaBinding;
						// A target schema's binding is looked up first among the service's target
						// bindings and then among the model's source data store bindings. Schemas
						// matched by neither are skipped.
						if ((schemaBinding = getDataStoreBySchemaName(targetBindings, schema)) == null) {
							// look in source bindings
							if ((schemaBinding = getDataStoreBySchemaName(bindings, schema)) == null) {
								continue;
							}
						}
						
						String schemaBindingName = schemaBinding.getName();
						String dataSourceName = schemaBindingName.substring(0, schemaBindingName.indexOf(schema) - 1);
						// A null package means no migration annotation is written for target data
						// stores.
						PolicyBinding repoPolicy = migrateDataSource (null, schemaBinding, dataSourceName);
						dataSourceName = repoPolicy.getName();
						migrateBindings(serviceAccessPlan.getTargetPolicyBindings(), 
								schemaBindingName, dataSourceName );
					}
					if (!removePaths.isEmpty()) {
						servicePaths.removeAll(removePaths);
					}
					// Each service is saved and refreshed. I/O errors are logged and the loop
					// continues; CoreExceptions propagate to the caller.
					try {
						saveAndRefreshResource(service.eResource());
					} catch (IOException e) {
						ModelsUIPlugin.getDefault().log("com.ibm.nex.datatools.models.ui", "I/O Error in saving service " + service.getName(), e);
					}
				}
			}
		}
		
	}
	
	private static List<String> getTargetSchemas(ServiceAccessPlan serviceAccessPlan) {
		
		List<String> schemas = new ArrayList<String>();
		// Returns an empty list when the service has no source-to-target map, no mapped policy or
		// no mapping root.
		PolicyBinding mapBinding = serviceAccessPlan.getSourceToTargetMap();
		if (mapBinding == null) {
			return schemas;
		}
		MappedPolicy mappedPolicy = (MappedPolicy)mapBinding.getPolicy();
		if (mappedPolicy == null) {
			return schemas;
		}
		MSLMappingRoot mappingRoot = mappedPolicy.getMap();
		if (mappingRoot == null) {
			return schemas;
		}
	    EList<Mapping> nestecMaps = mappingRoot.getNested();
	    for (Mapping mapping : nestecMaps) {
	    	 EList<EObject> outputPaths = mapping.getOutputs();
	    	 for (EObject obj : outputPaths) {
	    		 if (!(obj instanceof MSLPath)) {
	    			 continue;
	    		 }
	    		 MSLPath outputPath = (MSLPath) obj;
	    		 String value = outputPath.getValue();
	    		 if (value == null || value.isEmpty()) {
	    			 continue;
	    		 }
	    		 // The schema is the third slash-separated segment of each mapping output path.
	    		 // For example, "x/y/HR/EMP" gives "HR". Paths with fewer than three segments are
	    		 // skipped, and each schema is listed once, in the order first seen.
	    		 String[] segments = value.split("/");
	    		 if (segments.length < 3) {
	    			 continue;
	    		 }
	    		 if (schemas.contains(segments[2])) {
	    			 continue;
	    		 }
	    		 schemas.add(segments[2]);
	    	 }
	    }
	    return schemas;
	}
	
	private static void migrateBindings(EList<PolicyBinding> bindings, String originalBindingName, String dataSourceName) {
		List<PolicyBinding> removeList = new ArrayList<PolicyBinding>();
		for (PolicyBinding binding : bindings) {
			// move the value preservation options from the replacement policy to the lookup policy
			if (isBaseLookupPolicy(binding)) {
				PolicyProperty targetProperty = PolicyModelHelper.getInputProperty(binding.getPolicy(), 
						"com.ibm.nex.core.models.policy.valuePreservationOptions");
				if (targetProperty == null) {
					PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
					try {
						PolicyPropertyDescriptor propertyDescriptor =
							policyInfo.getPolicyPropertyDescriptor("com.ibm.nex.core.models.policy.valuePreservationOptions");
						targetProperty = propertyDescriptor.createPolicyProperty();
						binding.getPolicy().getInputProperties().add(targetProperty);
						
					} catch (CoreException e) {

						ModelsUIPlugin.getDefault().log("com.ibm.nex.datatools.models.ui", e.getMessage());
						// On failure the method returns at once, so none of the removals collected
						// for this list take place.
						return;
					}
				}
				PolicyBinding replacementBinding = getLookupReplacementPolicy(bindings, binding);
				if (replacementBinding != null) {
					Policy policy = replacementBinding.getPolicy();
					
					PolicyProperty sourceProperty = PolicyModelHelper.getInputProperty(policy, 
							"com.ibm.nex.core.models.policy.valuePreservationOptions");
					
					if (sourceProperty != null) {
						// no preservation map yet: rebuild it from the lookup bindings,
						// defaulting all properties to preserve so behavior doesn't change
						PropertyBinding propertyBinding = sourceProperty.getBinding();
						
						// When the replacement policy has the property but no binding, a map is
						// built from the keys of its lookup bindings, each set to the default
						// preservation value ("15"). If there are no keys, no map is set.
						if (propertyBinding == null) {
							PolicyProperty lookupMapProperties = PolicyModelHelper.getInputProperty(policy, 
									"com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty");
							
							if (lookupMapProperties != null) {
								PropertyBinding lookupMapPropertiesBinding = lookupMapProperties.getBinding();
								if (lookupMapPropertiesBinding instanceof MapPropertyBinding) {
									List<String> attributes = new ArrayList<String>();
									Iterator<String> keys = ((MapPropertyBinding)lookupMapPropertiesBinding).getValueMap().keySet().iterator();
									while (keys.hasNext()) {
										attributes.add(keys.next());
									}
									if (attributes.size() > 0) {
										String defaultValue = getDefaultValuePreservation();
										
										List<Map.Entry<String, String>> encodedPreservationOptionsList = 
											new ArrayList<Map.Entry<String, String>>(attributes.size());
										for (String attribute : attributes) {
											encodedPreservationOptionsList.add(new AbstractMap.SimpleEntry<String, String>(attribute, defaultValue));
										}
										targetProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(
												PropertyBindingType.LITERAL, encodedPreservationOptionsList));
									}
								}
							}
						}
						else if (propertyBinding instanceof MapPropertyBinding) {
							
							MapPropertyBinding mapPropertyBinding = (MapPropertyBinding)propertyBinding;
							
					    	if (targetProperty != null) {
					    		targetProperty.setBinding(mapPropertyBinding);
					    	}
					    	// An existing map binding is moved to the lookup policy and cleared on
					    	// the replacement policy, so the options live in only one place.
					    	sourceProperty.setBinding(null);
						}
					}
				}
			}
			// remove previous bindings
			if (binding.getName().equals(originalBindingName)) {
				removeList.add(binding);
			}
			// remove the lookup policy data store binding
			else if (binding.getName().equals("Lookup Policy Datastore")) {
				removeList.add(binding);
			}
			// point lookup policies to the platform specific lookup data store
			else if (isBaseLookupPolicy(binding)) {
				Policy policy = binding.getPolicy();
				PolicyProperty bindingReferenceProperty = null;
				try {
					// Any failure while reading the property is treated as a missing property,
					// which is then added from the policy's runtime descriptor.
					try {
						bindingReferenceProperty = PolicyModelHelper.getInputProperty(policy, 
								"com.ibm.nex.core.models.policy.dataStoreBindingReference");
					}
					catch (Throwable t) {}
					if (bindingReferenceProperty == null) {
						addLookupBindingReferenceProperty(policy);
					}
					// Lookup policies are always pointed at the SOA platform's lookup data store
					// during migration.
					updatePlatformSpecificLookupBindingReference(binding.getPolicy(), "com.ibm.nex.ois.runtime.productplatform.soa");
				} catch (CoreException e) {
					ModelsUIPlugin.getDefault().log("com.ibm.nex.datatools.models.ui", "Error in migration", e);
				}

			}
			
			// Runs for every binding, including those just marked for removal, and renames
			// references from the old binding name to the data source name.
			updateBindingReference(binding, originalBindingName, dataSourceName);
			
		}
		bindings.removeAll(removeList);
	}
	
	private static PolicyBinding getLookupReplacementPolicy(List<PolicyBinding> bindings, PolicyBinding policyBinding) {
		try {
			
			PolicyBinding replacementBinding = null;
			// Follows the composite lookup policy's binding references in order and returns the
			// first binding of the lookup replacement type. Any exception, such as a missing
			// property, yields null.
			List<String> references = PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(), 
					"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference");
			
			Iterator<String> iterator = references.iterator();
			while (iterator.hasNext()) {
				String reference = iterator.next();
				if ((replacementBinding = ServiceModelHelper.findPolicyBinding(bindings, reference, 
						"com.ibm.nex.core.models.policy.lookupReplacementPolicy")) != null) {
					break;
				}
				
			}
			return replacementBinding;
		} catch (Exception e) {
			// unable to get the values...just ignore it
		}
		return null;
	}
	
	private static void addLookupBindingReferenceProperty(Policy policy) {
		
		// Builds the full set of input properties from the runtime descriptor for the policy's id,
		// then adds only the data store binding reference property to the policy. If the
		// descriptor lacks that property, the method logs and leaves the policy unchanged.
		RuntimeInfo info = RuntimePlugin.getDefault().getRuntimeInfo();
		com.ibm.nex.ois.runtime.Policy policyDescriptor = info.getPolicyById(policy.getId());
		
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		List<PolicyProperty> properties = policyInfo.getPolicyInputProperties(policyDescriptor);
		PolicyProperty bindingReferenceProperty = findPolicyProperty(properties, 
				"com.ibm.nex.core.models.policy.dataStoreBindingReference");
		if (bindingReferenceProperty == null) {
			ModelsUIPlugin.getDefault().log("com.ibm.nex.datatools.models.ui", 
					"Unable to locate property com.ibm.nex.core.models.policy.dataStoreBindingReference");
			return;
			
		}
		policy.getInputProperties().add(bindingReferenceProperty);
	}
	
	private static PolicyProperty findPolicyProperty(List<PolicyProperty> properties, String propertyId) {
		
		for (PolicyProperty property : properties) {
			if (property.getId().equals(propertyId)) {
				return property;
			}
		}
		return null;
	}
	
	private static boolean isBaseLookupPolicy(PolicyBinding policyBinding) {
		// A missing policy or policy type returns false before the policy type kind lookup, which
		// needs the type id.
		if (policyBinding.getPolicy() == null) {
			return false;
		}
		if (policyBinding.getPolicy().getType() == null) {
			return false;
		}
		return ModelUIHelper.isBaseLookupPolicy(policyBinding.getPolicy());
	}
	
	private static boolean isBaseLookupPolicy(Policy policy) {
		
		// Both conditions must hold: the policy type kind is privacy and the type is the lookup
		// policy type.
		if (!getPolicyTypeKind(policy).getId().equals("com.ibm.nex.ois.runtime.policytypekind.privacy")) {
			return false;
		}
		if (policy.getType().equals("com.ibm.nex.core.models.policy.lookupPolicyType")) {
			return true;
		}
		return false;
	}
	
	private static PolicyTypeKind getPolicyTypeKind(Policy policy) {
		
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		// The policy type is looked up in the policy registry by the policy's type id, and its
		// kind is returned.
		PolicyType policyType = policyInfo.getPolicyTypeById(policy.getType());
		return policyType.getPolicyTypeKind();
	}
	
	private static void updateBindingReference(PolicyBinding binding, String originalBindingName, String dataSourceName) {
		try {
			Policy policy = binding.getPolicy();
			List<String> property = PolicyModelHelper.getListPropertyValues(policy, "com.ibm.nex.core.models.policy.dataStoreBindingReference");
			if (property == null || property.isEmpty()) {
				return;
			}
			// Nothing changes unless the old name is among the references. When it is, the whole
			// list is replaced by just the new name, so other entries are dropped. For example,
			// ["SRC.HR", "X"] becomes ["SRC"].
			if (!property.contains(originalBindingName)) {
				return;
			}
			PolicyModelHelper.clearListPropertyBinding(policy, 
					"com.ibm.nex.core.models.policy.dataStoreBindingReference");
			List<String> bindingReferences = new ArrayList<String>();
			bindingReferences.add(dataSourceName);
			PolicyProperty bindingReferenceProperty = PolicyModelHelper.getInputProperty(
					policy, "com.ibm.nex.core.models.policy.dataStoreBindingReference");
			bindingReferenceProperty.setBinding(PolicyModelHelper.createListPropertyBinding(
					PropertyBindingType.LITERAL, bindingReferences));
			
		} catch (CoreException e) {
			// There wasn't a data source policy 
		}

	}
	
	private static PolicyBinding getDataStoreBySchemaName(List<PolicyBinding> bindings, String schemaName) {
		for (PolicyBinding binding : bindings) {
			// Suffix match on the binding name: the first binding in list order whose name ends
			// with the schema name is returned.
			if (binding.getName().endsWith(schemaName)) {
				return binding;
			}
		}
		return null;
	}
	
	/**
	 * Removes connection properties from data store package. All values in these properties should be stored in the
	 * repository.
	 * @param dataStorePackage
	 */
	private static void removeOldStyleDataStoreAnnotations (Package dataStorePackage) {
		
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.providerName");
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.URL");
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.databaseName");
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.driverClass");
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.driverDefinitionID");
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.driverDefinitionName");
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.driverDefinitionVersion");
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.driverDefinitionServerName");
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.driverJars");
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.password");
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.username");
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.vendor");
		AnnotationHelper.removeAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.version");
		// Besides the connectivity keys above, the three package annotation keys defined at the
		// top of this class are removed too.
		AnnotationHelper.removeAnnotation(dataStorePackage, DATABASE_CHARSET);
		AnnotationHelper.removeAnnotation(dataStorePackage, DATABASE_TYPE);
		AnnotationHelper.removeAnnotation(dataStorePackage, CONNECTION_STRING);
		
	}
	
	/**
	 * Adds the given data store policy to the repository, unless a matching one already exists.
	 * 
	 * @param aPackage - if null, no migration annotation is added
	 * @param originalPolicyBinding
	 * @param dataSourceName
	 * @return
	 * @throws CoreException
	 */
	private static PolicyBinding migrateDataSource (Package aPackage, 
			PolicyBinding originalPolicyBinding, String dataSourceName) throws CoreException {
		
		// only data store policies can be migrated
		if (!DatastorePolicyBindingFactory.isDataStorePolicy(originalPolicyBinding)) {
			throw new IllegalArgumentException("The policyBinding must be a data store policy");
		}
		
		// Works on a copy, so renaming it does not touch the binding that is still in the model.
		PolicyBinding policyBinding = EcoreUtil.copy(originalPolicyBinding);
		
		String searchName = dataSourceName;
		PolicyBinding dataStorePolicy = repository.findDataSourcePolicyByName(searchName);
		
		// did we find a potential match?
		
		try {
			// With no repository policy of that name, the copy is converted to the designer form
			// and added to the repository under the derived name.
			if (dataStorePolicy == null) {
				policyBinding.setName(searchName);
				PolicyBinding designerBinding = DatastorePolicyBindingFactory.convertRuntimeDataStorePolicyToDeigner (policyBinding);
				repository.addDataSourcePolicy(designerBinding);
			} 
			else { // there is a data source policy, compare to see if they are the same
				DataStoreMatch dataStoreMatch = new DataStoreMatch(policyBinding, dataStorePolicy);
				// On a full match, or a match of everything but the name, or of the connection
				// properties, nothing is added to the repository. The package, if one was given,
				// is annotated with the match description instead.
				if (dataStoreMatch.allMatched()) {
					if (aPackage != null) {
						AnnotationHelper.addAnnotation(aPackage, DATASTORE_MIGRATION, 
							dataStoreMatch.getAnnotationString());
					}
				}
				else if (dataStoreMatch.allButNameMatched() || dataStoreMatch.connectionPropertiesMatched()){
					if (aPackage != null) {
						AnnotationHelper.addAnnotation(aPackage, DATASTORE_MIGRATION, 
							dataStoreMatch.getAnnotationString());
					}
				}
				else {   // a different data source with the same name, add it under a unique name
					// A same-named source that differs in its connection properties is added to
					// the repository under a new unique name.
					searchName = getUniqueDataSourceName(dataSourceName);
					policyBinding.setName(searchName);
					
					PolicyBinding designerBinding = DatastorePolicyBindingFactory.convertRuntimeDataStorePolicyToDeigner (policyBinding);
					repository.addDataSourcePolicy(designerBinding);
					
				}
				
			}
		}
		catch (CoreException ce) {
			// Repository errors surface as IllegalStateException, so callers see an unchecked
			// failure.
			throw new IllegalStateException("Error occurred in migrating data source '" + dataSourceName + "'");
		}
		
		// Returns the repository's binding under the name finally used. Callers take its name as
		// the data source name.
		return repository.getDataSourcePolicy(searchName);
	}
	
	private static String getUniqueDataSourceName(String dataSourceName)  {
		// Counts up from 1 while the repository holds a policy named dataSourceName followed by
		// the counter. The result is the name, a space, "migrated" and the counter: if "SRC1" is
		// free, the result is "SRC migrated1". A repository error stops the probe at the current
		// counter.
		int i = 1;
		try {
			while (repository.getDataSourcePolicy(dataSourceName + i) != null) {
				i++;
			}
		} catch (CoreException e) {
			return String.format("%s migrated%s", dataSourceName, i);
		}

		return String.format("%s migrated%s", dataSourceName, i);
	}
	
	public static Service loadService(String servicePath) {
		try {
			IFile svcFile = getFileByPath(servicePath);
			// Unlike fileExists, only the workspace's view is checked here. A missing file or any
			// CoreException yields null.
			if (!svcFile.exists()) {
				return null;
			}
			URI fileURI = URI.createFileURI(svcFile.getLocation().toOSString());
			ModelManager modelManager = ModelsUIPlugin.getDefault().getModelManager();
			Session session = modelManager.createSession();
			return session.load(fileURI, Service.class);
		}
		catch (CoreException e) {	
		}
		
		return null;
	}
	
	/**
	 * Loads the model file at the given path (<project>/<file>) into a new session.
	 * @return the loaded resource, or null if the file is missing or cannot be loaded.
	 */
	public static Resource loadResource(String resourcePath) {
		try {
			IFile file = getFileByPath(resourcePath);
			// Uses fileExists, so a file present on disk but not yet refreshed is still loaded.
			// The load is untyped and returns the whole resource.
			if (!fileExists(file)) {
				return null;
			}
			URI fileURI = URI.createFileURI(file.getLocation().toOSString());
			Session session = ModelsUIPlugin.getDefault().getModelManager().createSession();
			return session.load(fileURI);
		}
		catch (CoreException e) {
		}
		return null;
	}

	/**
	 * Returns the service reference among the extensions of the given OIM request, or null.
	 */
	public static NamedReference getServiceReference(Request request) {
		// A reference matches when its type equals the simple class name of Service ("Service").
		// The first match is returned.
		for (SQLObject extension : (List<SQLObject>) request.getExtensions()) {
			if (extension instanceof NamedReference
					&& Service.class.getSimpleName().equals(((NamedReference) extension).getType())) {
				return (NamedReference) extension;
			}
		}
		return null;
	}

	/**
	 * Returns the resource of the first element of the selection, directly or through its adapter.
	 */
	public static IResource getSelectedResource(IStructuredSelection selection) {
		if (selection == null || selection.isEmpty()) {
			return null;
		}
		// Only the first element of the selection counts. Adaptable elements are asked for an
		// IResource adapter, which may be null.
		Object element = selection.getFirstElement();
		if (element instanceof IResource) {
			return (IResource) element;
		}
		if (element instanceof IAdaptable) {
			return (IResource) ((IAdaptable) element).getAdapter(IResource.class);
		}
		return null;
	}

	/**
	 * Whether no project of the workspace holds a file of the given name, in any folder.
	 */
	public static boolean isFileNameUniqueInWorksapce(final String fileName) {
		final boolean[] found = new boolean[1];
		try {
			// Visits every resource in the workspace with no member flags. Once a file with this
			// exact, case-sensitive name is found, the visitor returns false so that no further
			// resources are descended into.
			ResourcesPlugin.getWorkspace().getRoot().accept(new IResourceProxyVisitor() {
				public boolean visit(IResourceProxy proxy) {
					if (proxy.getType() == IResource.FILE && proxy.getName().equals(fileName)) {
						found[0] = true;
					}
					return !found[0];
				}
			}, IResource.NONE);
		} catch (CoreException e) {
		}
		// A CoreException during the visit is ignored, so the answer reflects only what was
		// visited before the error.
		return !found[0];
	}

	/**
	 * Makes a file name that no project of the workspace holds yet: "name.ext", then "name1.ext",
	 * "name2.ext" and so on. The extension is appended as given.
	 */
	public static String makeWorkspaceUniqueFilename(String fileName, String fileExtension) {
		int i = 0;
		String candidate = fileName + fileExtension;
		// Candidates run "name.ext", "name1.ext", "name2.ext" and so on; each check scans the
		// whole workspace again.
		while (!isFileNameUniqueInWorksapce(candidate)) {
			candidate = fileName + (++i) + fileExtension;
		}
		return candidate;
	}

	public static List<Package> getPackagesWithAnnotation(Package rootPackage, String annotationKey) {
		List<Package> packages = new ArrayList<Package>();
		getPackagesWithAnnotation(rootPackage, annotationKey, packages);
		return packages;
	}
	
	/**
	 * Depth-first with parents before children. A package is collected whenever the annotation is
	 * present, even with an empty value.
	 */
	private static void getPackagesWithAnnotation(Package aPackage, String annotationKey, List<Package> packages) {
		
		String annotation = AnnotationHelper.getAnnotation(aPackage, annotationKey);
		if (annotation != null) {
			packages.add(aPackage);
		}
		List<Package> children = aPackage.getChildren();
		for (Package childPackage : children) {
			getPackagesWithAnnotation(childPackage, annotationKey, packages);
		}
	}
	
	public static boolean isDateType (String dataType) {
		// Exact matches for DATE, TIMESTAMP, DATETIME and TIME, plus any type containing TIMESTAMP
		// or DATETIME, so "TIMESTAMP(6)" counts. The check is case-sensitive, and null returns
		// false.
		if (dataType != null && (dataType.equals("DATE") || 
				dataType.equals("TIMESTAMP") || 
				dataType.equals("DATETIME") || 
				dataType.equals("TIME") || 
				dataType.contains("TIMESTAMP") || 
				dataType.contains("DATETIME") )) {
			return true;
		}
		return false;
	}
	
	private static String getDefaultValuePreservation() {
		
		// The bits 1, 2, 8 and 4 combine to 15, which is returned as the string "15".
		int option = 1;
		option |= 2;
		option |= 8;
		option |= 4;
		return new Integer(option).toString();
	}
}
