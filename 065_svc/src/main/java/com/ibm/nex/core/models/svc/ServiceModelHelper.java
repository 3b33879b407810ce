package com.ibm.nex.core.models.svc;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PackageContent;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.core.crypt.Cryptor;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.DataStore;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.ExecutionPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.UserCredentials;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.internal.DataValue;

@Deprecated
public class ServiceModelHelper extends AnnotationHelper {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	public static final String SERVICE_IDENTIFIER = "SERVICE_IDENTIFIER";
	
	public static final String ODS_DATASTORE_USERNAME_STUB = "ODS_User";

	public static final void addDataAccessPlanExtension(Package dataAccessModel,
			DataAccessPlan dap) {
		addObjectExtension(dataAccessModel, dap);
	}

	public static final DataAccessPlan getDataAccessPlan(Package dataAccessModel,
			String planName) {
		List<SQLObject> extensions = dataAccessModel.getExtensions();
		for (SQLObject extension : extensions) {
			// Returns the first data access plan with the given name; later plans with the same
			// name are never reached.
			if (DataAccessPlan.class.isAssignableFrom(extension.getClass()) && extension.getName().equals(planName)) {
				return (DataAccessPlan) extension;
			}
		}
		return null;
	}

	public static final List<DataAccessPlan> getDataAccessPlans(Package dataAccessModel) {
		List<DataAccessPlan> dataAccessPlans = new ArrayList<DataAccessPlan>();
		List<SQLObject> extensions = dataAccessModel.getExtensions();
		for (SQLObject extension : extensions) {
			if (DataAccessPlan.class.isAssignableFrom(extension.getClass())) {
				dataAccessPlans.add((DataAccessPlan) extension);
			}
		}
		return dataAccessPlans;
	}

	public static final List<String> getDataAccessPlanNames(Package dataAccessModel) {
		List<String> dataAccessPlans = new ArrayList<String>();
		List<SQLObject> extensions = dataAccessModel.getExtensions();
		for (SQLObject extension : extensions) {
			if (DataAccessPlan.class.isAssignableFrom(extension.getClass())) {
				dataAccessPlans.add(extension.getName());
			}
		}
		return dataAccessPlans;
	}

	/**
	 * Returns all datastores in the data access model
	 * 
	 * @param dataAccessModel the data access model
	 * @return the list of datastores
	 */
	public static final List<DataStore> getDataStores(Package dataAccessModel) throws CoreException {
		List<DataStore> dataStores = new ArrayList<DataStore>();
		// Returns an empty list unless the model carries the data access model annotation set to
		// "true", compared without case.
		if (!"true".equalsIgnoreCase(getAnnotation(dataAccessModel, "ibm.optim.DataAccessModel"))) { 
		    return dataStores;
		}
		getDataStores(dataAccessModel, dataStores);
		return dataStores;
	}

	/**
	 * Return datastore profile objects
	 * 
	 * @param packageObject
	 * @param dataStores
	 */
	public static final void getDataStores(Package packageObject,
			List<DataStore> dataStores) throws CoreException {
		// Depth-first, pre-order: a package's own datastore is added before those of its children,
		// so the list follows definition order.
		DataStore dataStore = getDataStore(packageObject);
		if (dataStore != null) {
			dataStores.add(dataStore);
		}
		List<Package> children = packageObject.getChildren();
		for (Package childPackage : children) {
			getDataStores(childPackage, dataStores);
		}
	}	

	/**
	 * Returns a list of datastore descriptions for each data access model
	 * within an execution plan. The lists are returned in the order that the data
	 * access models were added to the execution plan. Each list contains the
	 * datastore descriptions for the corresponding data access model, in the
	 * order they were defined in the data access model. 
	 * 
	 * @param executionPlan the execution plan
	 * @return the list of list of datastore descriptions
	 * @throws CoreException exception thrown if unable to get URL or create a datastore description
	 */
	public static final List<List<DataStore>> getDataStores(
			ExecutionPlan executionPlan) throws CoreException {
		List<SQLObject> executionModels = executionPlan.getExecutionModels();
		List<List<DataStore>> dataStores = new ArrayList<List<DataStore>>();
		for (SQLObject object : executionModels) {
			// Every execution model is assumed to be a Package; any other SQLObject makes the cast
			// fail.
			Package dataAccessModel = (Package) object;
			List<DataStore> datastores = getDataStores(dataAccessModel);
			dataStores.add(datastores);
		}
		return dataStores;	
	}

	/**
	 * Return the datastore policy for this package.
	 * 
	 * @param aPackage
	 * @return
	 */
	public static final PolicyBinding getDataStorePolicyBinding(
			Package aPackage) throws CoreException {
		List<SQLObject> extensions = aPackage.getExtensions();
		PolicyBinding dataStorePolicyBinding = null;
		for (SQLObject extension : extensions) {
			// Only the first PolicyBinding extension is considered, whatever its policy id.
			if (PolicyBinding.class.isAssignableFrom(extension.getClass())) {
				dataStorePolicyBinding = (PolicyBinding) extension;
				break;
			} 			 
		}
		return dataStorePolicyBinding;
	}


	/**
	 * Returns the datastore description defined for the package
	 * 
	 * @param aPackage
	 * @return the datastore desription
	 */
	public static final DataStore getDataStore(Package aPackage)
			throws CoreException {

		PolicyBinding dataStorePolicy = getDataStorePolicyBinding(aPackage);
		
		// does this package own a datastore policy?
		if (dataStorePolicy != null) {
			return createDataStoreFromPolicyBinding(dataStorePolicy);
		}

		DataStore dataStore = null;
		String url = getAnnotation(aPackage, "org.eclipse.datatools.connectivity.db.URL");
		// Packages with no URL annotation, or an empty one, define no datastore, and callers treat
		// the null as "not a datastore package".
		if (url == null || url.isEmpty()) {
			return null;			
		} else {
			// Packages whose URL starts with "sap:" stop the whole lookup with a logged error
			// rather than being skipped.
			if (url.startsWith("sap:")){
				String msg = "The model contains UDP annotations for an SAP datastore." +
						" This type of LDM is no longer supported. Please recreate your LDM";
				IStatus status = new Status(IStatus.ERROR,
						"com.ibm.nex.core.models.svc", msg);
				ServicePlugin.getDefault().getLog().log(status);
				throw new CoreException(status);				
			}else {
				dataStore = SvcFactory.eINSTANCE.createDataStore();
			}
		}
		String profileName = getAnnotation(aPackage, "org.eclipse.datatools.connectivity.db.providerName");
		// Name is "<providerName>-<packageName>", for example "MyDB-SALES"; a missing provider
		// annotation shows as "null-SALES".
		dataStore.setName(String.format("%s-%s", profileName, aPackage.getName())); //$NON-NLS-1$
		dataStore.setType(getDataStoreType(aPackage));
		UserCredentials userCredentials = SvcFactory.eINSTANCE .createUserCredentials();
		try {
			String userName = getAnnotation(aPackage, "org.eclipse.datatools.connectivity.db.username");
			if (userName != null) {
				userCredentials.setUsername(userName.getBytes("UTF-8"));
			}
			String password = getAnnotation(aPackage, "org.eclipse.datatools.connectivity.db.password");
			if (password != null) {
				// The password annotation is expected to be Base64 text; the decoded bytes are
				// stored on the credentials as they are.
				byte[] passwordBytes = DataValue.Base64.decode(password);
				userCredentials.setPassword(passwordBytes);
			}
		} catch (UnsupportedEncodingException e) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.core.models.svc", "Error getting user name or password", e));
		}			

		dataStore.setUser(userCredentials);
		// Every listed annotation is added as an entry even when it is absent, in which case its
		// value is null.
		dataStore.getProperties().add(createDataStoreProperty(aPackage, "org.eclipse.datatools.connectivity.db.vendor"));
		dataStore.getProperties().add(createDataStoreProperty(aPackage, "org.eclipse.datatools.connectivity.db.version"));
		dataStore.getProperties().add(createDataStoreProperty(aPackage, "org.eclipse.datatools.connectivity.db.URL"));
		dataStore.getProperties().add(createDataStoreProperty(aPackage, "org.eclipse.datatools.connectivity.db.driverClass"));
		dataStore.getProperties().add(createDataStoreProperty(aPackage, "org.eclipse.datatools.connectivity.db.driverJars"));
		dataStore.getProperties().add(createDataStoreProperty(aPackage, "org.eclipse.datatools.connectivity.db.driverDefinitionName"));
		dataStore.getProperties().add(createDataStoreProperty(aPackage, "org.eclipse.datatools.connectivity.db.driverDefinitionVersion"));
		dataStore.getProperties().add(createDataStoreProperty(aPackage, "org.eclipse.datatools.connectivity.db.driverDefinitionServerName"));
		dataStore.getProperties().add(createDataStoreProperty(aPackage, "database.type"));
		dataStore.getProperties().add(createDataStoreProperty(aPackage, "database.charset"));
		dataStore.getProperties().add(createDataStoreProperty(aPackage, "connection.string"));
		return dataStore;
	}

	/**
	 * Returns the package that defines the datastore policy for this
	 * tables's schema or null if not found
	 * 
	 * @param rootPackage
	 * @param entity
	 * @return
	 */
	public static final Package getDataStorePackage(Package rootPackage,
			Entity entity) throws CoreException {

		Package parent = entity.getPackage();
		DataStore dataStore = getDataStore(parent);
		if (dataStore != null)
			return parent;

		// Walks up the parent chain until a package defines a datastore; the root is checked
		// before stopping, so the root itself can be returned.
		if (parent.equals(rootPackage)) {
			return null;
		}
		while (true) {
			parent = parent.getParent();
			dataStore = getDataStore(parent);
			if (dataStore != null) {
				break;
			} else if (parent.equals(rootPackage)) {
				return null;
			}
		}
		return parent;
	}

	/**
	 * Return the datastore type for this package.
	 * 
	 * @param dataStorePackage
	 * @return
	 */
	private static String getDataStoreType(
			Package dataStorePackage) {

		try {
			// A policy binding decides the type first; if reading it throws, the URL prefix is
			// used instead.
			PolicyBinding dataStorePolicy = ServiceModelHelper.getDataStorePolicyBinding(dataStorePackage);
			if (dataStorePolicy != null) {
				return PolicyModelHelper.getPropertyValue(dataStorePolicy.getPolicy(),
						"com.ibm.nex.core.models.policy.dataStoreType");
			}
		} catch (CoreException e) {
			// do nothing, go on to see if we can figure it out from the URL.
		}
		// First, get the type from the URL use jdbc as default
		String url = getAnnotation(dataStorePackage, "org.eclipse.datatools.connectivity.db.URL");
		return getDataStoreType(url);
	}
	
	/**
	 * Return the datastore type for the given url, jdbc by default.
	 * 
	 * @param url
	 * @return
	 */	
	public static String getDataStoreType(String url) {
		// Falls back to the JDBC literal for a null URL or any unrecognised prefix.
		String type = DataStoreType.RDB_JDBC.getLiteral();
		if (url != null) {
			if (url.startsWith("jdbc:")) {
				type = DataStoreType.RDB_JDBC.getLiteral();
			} else if (url.startsWith("mds:")) {
				type = DataStoreType.ODS.getLiteral();
			} else if (url.startsWith("nds:")) {
				type = DataStoreType.RDB_NATIVE.getLiteral();
			}
		}
		return type;
	}
	
	/**
	 * Entries are created through the Ecore factory so they are proper model objects that can be
	 * added to EMF maps.
	 */
	public static EStringToStringMapEntryImpl createStringToStringMapEntry(String key, String value) {
		EClass entryClass=EcorePackage.eINSTANCE.getEStringToStringMapEntry();
		EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)entryClass.getEPackage().getEFactoryInstance().create(entryClass);
    	entry.setKey(key);
    	entry.setValue(value);
    	return entry;
	}

	/**
	 * Retrieve the property and return the property entry.
	 * 
	 * @param sqlObject
	 * @param propertyName
	 * @return
	 */
	private static Entry<String, String> createDataStoreProperty(SQLObject sqlObject,
			String propertyName) {
		return createStringToStringMapEntry(propertyName, getAnnotation(sqlObject, propertyName));
	} 
	
	/**
	 * Get the object referenced by the URI.
	 * 
	 * @param executionPlan
	 * @param objectPath
	 * @return
	 */
	public static SQLObject getObject(ExecutionPlan executionPlan, String objectPath) {

        Pattern slash = Pattern.compile("/");
        String[] objects = slash.split(objectPath);
        StringBuffer remainingPath = new StringBuffer();
        if (objects.length < 2){
        	return null;
        }		       
        // Segments 0 and 1 of the split path are skipped; for "/a.dam/Root/T", split yields "",
        // "a.dam", "Root", "T", so the remaining path is "Root/T".
        for (int i = 2; i < objects.length; i++) {
        	remainingPath.append(objects[i]);
        	if (i < objects.length - 1) {
        		remainingPath.append("/");
        	}
        }

        List<SQLObject> executionModels = executionPlan.getExecutionModels(); 
        SQLObject sqlObject = null;
		for(SQLObject object : executionModels) { 
			// Models carrying neither the prefixed nor the unprefixed path annotation are skipped
			// entirely and never searched.
			String modelPath = getAnnotation(object, "ibm.optim.DataAccessModelPath");
			if (modelPath == null) {
				modelPath = getAnnotation(object, "DataAccessModelPath");
				if (modelPath == null) {
					continue;
				}
			}
			sqlObject = getSQLObject((Package) object, remainingPath.toString());
			if (sqlObject != null) {
				return sqlObject;
			}		
		}
		return null;
	}
	
	/**
	 * Get the object referenced by the URI.
	 * 
	 * @param sqlObject
	 * @param objectPath
	 * @return
	 */
	public static SQLObject getObject(Package sqlObject, String objectPath) {
		if (sqlObject == null) {
			return null;
		}
		
        Pattern slash = Pattern.compile("/");
        String[] objects = slash.split(objectPath);
        boolean foundPackage = false;
        StringBuffer remainingPath = new StringBuffer();
        if (objects.length < 2){
        	return null;
        }		       
        // Copying starts at the segment equal to this package's name, so any leading segments
        // before it are dropped; if the name never appears, the remaining path is empty.
        for (int i = 2; i < objects.length; i++) {
        	if (objects[i].equals(sqlObject.getName())) {
        		foundPackage = true;
        	}
        	if (foundPackage) {
        		remainingPath.append(objects[i]);
        		if (i < objects.length - 1) {
        			remainingPath.append("/");
        		}
        	}
        }
		return getSQLObject(sqlObject, remainingPath.toString());	
	}
	

	/**
	 * Return the first segment of the object path.
	 * 
	 * @param objectPath
	 * @return
	 */
	private static String getObjectName(String objectPath) {

		if (objectPath == null) {
			return null;
		}
		if (objectPath.indexOf("/") < 0) {
			return objectPath;
		}
		objectPath = objectPath.substring(0, objectPath.indexOf("/"));
		return objectPath;
	}

	/**
	 * Get the object referenced by the URI.
	 * 
	 * @param sqlObject
	 * @param objectPath
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static SQLObject getSQLObject(Package sqlObject, String objectPath) {

		if (sqlObject == null) {
			return null;
		}

		SQLObject returnSQLObject = null;

		if (sqlObject.getName().equals(objectPath)) {
			return sqlObject;
		}

		// Need to get the model path from the dam object
		String modelPath = getDataAccessModelPath(sqlObject);

		// Strip the model path part from the object path
		if (modelPath != null && modelPath.length() > 0
				&& objectPath.startsWith(modelPath)) {
			// The extra 1 drops the '/' that follows the model path, so "models/a.dam/Root/T"
			// becomes "Root/T".
			objectPath = objectPath.substring(modelPath.length() + 1);
		}

		if (sqlObject instanceof Package) {
			List<Package> packages = sqlObject.getChildren();
			String entityName = null;
			String attributeName = null;

			if (!packages.isEmpty()) {
				// With child packages present, the first segment is taken to name this package and
				// is dropped before the next segment is matched against the children.
				objectPath = objectPath.substring(objectPath.indexOf("/") + 1, objectPath.length());
				String objectName = getObjectName(objectPath);
				for (Package child : packages) {
					if (objectName.equals(child.getName())) {
						returnSQLObject = child;
						// A later child with the same name overwrites an earlier match, so the
						// last matching child's result is kept, even when it is null.
						returnSQLObject = getSQLObject(
								(Package) returnSQLObject, objectPath);
					}
				}
			}  else { // No more packages to process.
				// Remove root package name from the object path
				if (sqlObject !=null && objectPath.startsWith(sqlObject.getName())) {
					objectPath = objectPath.substring(objectPath.indexOf("/") + 1, objectPath.length());
				}
				
				String[] paths = objectPath.split("/");
				if (paths.length == 2) {
					entityName = paths[0];
					attributeName = paths[1];	
				} else if(paths.length == 1){
					entityName = paths[0];
				}
			}
			// Check contents
			if ((sqlObject != null) && (returnSQLObject == null)) {
				List contents = sqlObject.getContents();
				int pos = objectPath.indexOf("/");
				// Only splits the path here when the leaf branch above did not already set the
				// names, so a path of three or more segments is split at its first '/' into entity
				// and the remainder.
				if (pos > -1 && entityName == null && attributeName == null) {
					entityName = objectPath.substring(0, pos);
					attributeName = objectPath.substring(pos+1, objectPath.length());
					
				} else if (pos == -1) {
					entityName = objectPath;
				}
				
				for (Object object : contents) {
					if (object instanceof Entity) {
						Entity entity = (Entity) object;
						if (entity == null) {
							continue;
						}							
						if (entity.getName().equals(entityName)) {
							List<Attribute> attributes = entity.getAttributes();
							
							// When an attribute name is given but the entity has no attributes,
							// the entity itself is returned rather than null.
							if (!attributes.isEmpty() && attributeName != null) {
								Iterator it = attributes.iterator();
								while (it.hasNext()) {
									Attribute attribute = (Attribute) it.next();
									if (attribute.getName().equals(attributeName)) {
										return attribute;
									}
								}
								// attribute not found, keep searching the remaining contents
							} else {
								return entity;
							}
						}
					}
					// Any RelationshipEnd met during the scan is returned at once, even when an
					// entity with the wanted name appears later in the contents.
					if (object instanceof RelationshipEnd) {
						return (RelationshipEnd) object;
					}
				}
				return returnSQLObject;
			}
			return returnSQLObject;
		}

		return null;
	}

	/**
	 * Add the data access model path to the EAnnotation.
	 * 
	 * @param dataAccessModel
	 * @param damPath
	 */
	public static void addDataAccessModelPath(Package dataAccessModel,
			String damPath) {
		EAnnotation annotation = createEAnnotation(dataAccessModel);
		addAnnotation(annotation, "ibm.optim.DataAccessModelPath", damPath);
	}

	/**
	 * Return true if model is a data access model.
	 * 
	 * @param dataAccessModel
	 * @return
	 */
	public static boolean isDataAccessModel(Package dataAccessModel) {
		return Boolean.parseBoolean(getAnnotation(dataAccessModel,
				"ibm.optim.DataAccessModel"));
	}

	/**
	 * Return the data access model path extension
	 * 
	 * @param dataAccessModel
	 * @return
	 */
	public static String getDataAccessModelPath(Package dataAccessModel) {
		String path = getAnnotation(dataAccessModel, "ibm.optim.DataAccessModelPath");
		// Tries the prefixed annotation, then the unprefixed one, then the path of the loaded
		// resource; an empty value counts as absent.
		if (path == null || path.equals("")) {
			path = getAnnotation(dataAccessModel, "DataAccessModelPath");
		}
		if (path == null || path.equals("")) {
			Resource resource = dataAccessModel.eResource();
			if (resource != null) {
				return getResourcePath(resource);
			}
		}
		return path;
	}
	
	/**
	 * Return a policy binding by binding name
	 * 
	 * @param dataAccessPlan
	 * @param policyBindingName
	 * @return
	 */
	public static PolicyBinding getPolicyBindingByName(
			DataAccessPlan dataAccessPlan, String policyBindingName) {
		
		if (dataAccessPlan == null || policyBindingName == null){
			return null;
		}
			
		Iterator<PolicyBinding> policyBindingIterator = dataAccessPlan.getSourcePolicyBindings().iterator();
		while (policyBindingIterator.hasNext()) {
			PolicyBinding policyBinding =policyBindingIterator.next();
			if (policyBinding.getName().equals(policyBindingName)) {
				return policyBinding;
			}
		}			
		return null;
	}

	/**
	 * Return a list of selection policy bindings by policy ID
	 * 
	 * @param dataAccessPlan
	 * @param policyBindingID
	 * @return
	 */
	public static List<PolicyBinding> getPolicyBindingsByPolicyID(DataAccessPlan dataAccessPlan,
			String policyBindingID) {
		List<PolicyBinding> bindings = new ArrayList<PolicyBinding>();
		
		if (dataAccessPlan == null || policyBindingID == null){
			return bindings;
		}
			
		Iterator<PolicyBinding> policyBindingIterator = dataAccessPlan.getSourcePolicyBindings().iterator();
		while (policyBindingIterator.hasNext()) {
			PolicyBinding policyBinding =policyBindingIterator.next();
			// Assumes every binding has a policy with a non-null id; the target variant below
			// tolerates a null id.
			if (policyBinding.getPolicy().getId().equals(policyBindingID)) {
				bindings.add(policyBinding);
			}
		}			
		return bindings;
	}
	
	/**
	 * Return a list of target policy bindings by policy ID
	 * 
	 * @param serviceAccessPlan
	 * @param policyBindingID
	 * @return
	 */
	public static List<PolicyBinding> getTargetPolicyBindingsByPolicyID(ServiceAccessPlan serviceAccessPlan,
			String policyBindingID) {
		List<PolicyBinding> bindings = new ArrayList<PolicyBinding>();
		
		if (serviceAccessPlan == null || policyBindingID == null){
			return bindings;
		}
			
		Iterator<PolicyBinding> policyBindingIterator = serviceAccessPlan.getTargetPolicyBindings().iterator();
		while (policyBindingIterator.hasNext()) {
			PolicyBinding policyBinding =policyBindingIterator.next();
			if (policyBinding.getPolicy().getId() != null &&
					policyBinding.getPolicy().getId().equals(policyBindingID)) {
				bindings.add(policyBinding);
			}
		}			
		return bindings;
	}


	/**
	 * Return the selection policy for the data access plan.
	 * 
	 * @param dataAccessPlan
	 * @return
	 */
	public static PolicyBinding getSelectionPolicy(DataAccessPlan dataAccessPlan) {
		List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindindByPolicyTypeId(
				dataAccessPlan.getSourcePolicyBindings(), 
				"com.ibm.nex.ois.runtime.policy.selectionPolicyType");
		
		if (bindings.isEmpty()) {
			return null;
		}
		// When several selection bindings exist, only the first is used.
		return bindings.get(0);
		
	}
	
	/**
	 * Return the update policy for the service access plan.
	 * 
	 * @param serviceAccessPlan
	 * @return
	 */
	public static PolicyBinding getUpdatePolicy(ServiceAccessPlan serviceAccessPlan) {
		List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindindByPolicyTypeId(
				serviceAccessPlan.getTargetPolicyBindings(), 
				"com.ibm.nex.ois.runtime.policy.updatePolicyType");
		
		// A missing update policy is logged here as well as reported to the caller through the
		// null result.
		if (bindings.isEmpty()) {
			String msg = "The required update policy binding is missing!!";
			ServicePlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.core.models.svc", msg));
			return null;
		}
			
		return bindings.get(0);
		
	}
	
	public static List<Package> getDataStorePackages(Package dataAccessModel) throws CoreException {
		List<Package> dataStorePackages = new ArrayList<Package>();
		getDataStorePackages(dataAccessModel, dataStorePackages);
		return dataStorePackages;			
	}
	
	public static List<Package> getOMDSDataStorePackages(Package dataAccessModel) throws CoreException {
		List<Package> dataStorePackages = new ArrayList<Package>();
		List<Package> omdsDataStorePackages = new ArrayList<Package>();
		getDataStorePackages(dataAccessModel, dataStorePackages);
		for(Package pkg : dataStorePackages){
			// Filters datastore packages to those whose resolved type equals the ODS literal.
			String type = getDataStoreType(pkg);
			if(type.equals(DataStoreType.ODS.getLiteral())){
				omdsDataStorePackages.add(pkg);
			}
		}
		return omdsDataStorePackages;			
	}
	
	private static final void getDataStorePackages(Package packageObject,
			List<Package> dataStorePackages) throws CoreException {
		DataStore dataStore = getDataStore(packageObject);
		if (dataStore != null) {
			dataStorePackages.add(packageObject);
		}
		List<Package> children = packageObject.getChildren();
		for (Package childPackage : children) {
			getDataStorePackages(childPackage, dataStorePackages);
		}
	}		

	public static final List<Package> getAllPackagesWithEntities(Package dataAccessModel) {
		
		List<Package> packages = new ArrayList<Package>();
		// The top package is added before recursion so it comes first in the list; the name check
		// in the recursion then stops it being added twice.
		if (!dataAccessModel.getContents().isEmpty()) {
			packages.add(dataAccessModel);
		}
		getAllPackagesWithEntities(dataAccessModel, packages);
		return packages;
	}
	
	private static final void getAllPackagesWithEntities(Package packageObject,
			List<Package> packages) {

		// Duplicates are judged by package name, so two distinct packages sharing a name are
		// listed only once.
		if (!packageObject.getContents().isEmpty()) {

			boolean exists = false;
			for (Package pkg : packages) {
				if (pkg.getName().equals(packageObject.getName())) {
					exists = true;
					break;
				}
			}
			if (!exists) {
				packages.add(packageObject);
			}
		}
		List<Package> children = packageObject.getChildren();
		for (Package childPackage : children) {
			getAllPackagesWithEntities(childPackage, packages);
		}
	}


	/**
	 * Return the path to the entity.
	 * 
	 * @param modelPath
	 * @param root
	 * @param entity
	 * @return
	 */
	public static String getEntityPath(String modelPath, Package root, Entity entity) {
		
		StringBuffer pathBuffer = new StringBuffer(modelPath + '/');
		pathBuffer.append(root.getName() + '/');
		Package entityPackage = entity.getPackage();
		List<Package> packages = new ArrayList<Package>();
		// Packages are gathered from the entity upward until one named like the root, then written
		// root-first; for model "m.dam", root "R", package "P" under R and entity "T", the path is
		// "m.dam/R/P/T".
		while (entityPackage != null && !entityPackage.getName().equals(root.getName())) {
			packages.add(entityPackage);
			entityPackage = entityPackage.getParent();
		}
		for (int i = packages.size(); i > 0; i--) {
			Package pkg = packages.get(i-1);
			pathBuffer.append(pkg.getName() + '/');
		}
		pathBuffer.append(entity.getName());
		return pathBuffer.toString();
	}

	public static List<String> getEntityPaths(String modelPath, Package root, List<Entity> entities) {
		List<String> paths = new ArrayList<String>(entities.size());
		for (Entity entity : entities) {
			paths.add(getEntityPath(modelPath, root, entity));
		}
		return paths;
	}

	/**
	 * Return a list of policy bindings that are data store policies
	 * 
	 * @param dataAccessPlan
	 * @return
	 */
	public static List<PolicyBinding> getSourceDataStorePolicies(DataAccessPlan dataAccessPlan) throws CoreException {
		List<PolicyBinding> sourceDataStorePolicyBindings = new ArrayList<PolicyBinding>();
		PolicyBinding selectionPolicyBinding = getSelectionPolicy(dataAccessPlan);
		
		// can't update the datastores. There is no selection policy binding
		if (selectionPolicyBinding == null) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.core.models.svc", "Unable to update datastores. The data access plan '" + dataAccessPlan.getName() + "' does not contain any selection policy."));
		}
		
		List<PolicyBinding> sourceBindings = dataAccessPlan.getSourcePolicyBindings();
		List<String> bindingReferences = null;
		bindingReferences = PolicyModelHelper.getListPropertyValues(selectionPolicyBinding.getPolicy(), 
				"com.ibm.nex.core.models.policy.dataStoreBindingReference");

		 // for each data store policy binding reference in the selection policy, 
		 // add one or more source policy bindings that are referenced by name or empty if none.

		if (bindingReferences != null && !bindingReferences.isEmpty()) {
				// Each reference adds every source binding with that name, so duplicate names give
				// several entries and a reference with no match adds nothing.
				for (String reference : bindingReferences) {
						for (PolicyBinding binding : sourceBindings) {
							if (reference.equals(binding.getName())) {
								sourceDataStorePolicyBindings.add(binding);
							}
						}
					}
				return sourceDataStorePolicyBindings;
		}
		return sourceDataStorePolicyBindings;
	}

	/**
	 * Return a list of policy bindings that are data store policies. This will look at the defined
	 * target policy bindings and match these with any source policy bindings that are data store
	 * policies
	 * 
	 * @param servicePlan
	 * @return
	 */
	public static List<PolicyBinding> getTargetDataStorePolicies(
			ServiceAccessPlan servicePlan) throws CoreException {

		List<PolicyBinding> targetDataStorePolicyBindings = new ArrayList<PolicyBinding>();
		PolicyBinding updatePolicyBinding = getUpdatePolicy(servicePlan);
		
		// can't update the datastores. There is no update policy binding
		if (updatePolicyBinding == null) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.core.models.svc", "Unable to update datastores. The data access plan '" + servicePlan.getName() + "' does not contain any update policy."));			
		}
		
		List<PolicyBinding> sourceBindings = servicePlan.getSourcePolicyBindings();
		List<PolicyBinding> targetBindings = servicePlan.getTargetPolicyBindings();
		List<String> bindingReferences = null;
		bindingReferences = PolicyModelHelper.getListPropertyValues(updatePolicyBinding.getPolicy(), 
				"com.ibm.nex.core.models.policy.dataStoreBindingReference");

		 // for each data store policy binding reference in the update policy, 
		 // add one or more target policy bindings that are referenced by name or empty if none.

		if (bindingReferences != null && !bindingReferences.isEmpty()) {
				// Target bindings are searched first and only the first match is taken; source
				// bindings are searched only when no target binding has the name.
				for (String reference : bindingReferences) {
					boolean found = false;
					for (PolicyBinding binding : targetBindings) {
						if (reference.equals(binding.getName())) {
							targetDataStorePolicyBindings.add(binding);
							found = true;
							break;
						}
					}
					if (!found) {
						for (PolicyBinding binding : sourceBindings) {
							if (reference.equals(binding.getName())) {
								targetDataStorePolicyBindings.add(binding);
								found = true;
								break;
							}
						}	
					}
										
				}
				return targetDataStorePolicyBindings;
		}
		return targetDataStorePolicyBindings;
	}	
		
	/**
	 * Using informtaion from a DataStore, create a policy binding that represents the DataStore.
	 * 
	 * @param datastore, e.g. a datastore of type: DataStoreType.ODS.getLiteral()
	 * @return PolicyBinding that represents the datastore. 
	 */
	public static PolicyBinding createDataStorePolicy(DataStore datastore) throws CoreException {
	    // A null datastore gives a null binding rather than an exception.
	    if (datastore == null) {
	      return null;
	    }
	    
	    // Create a policy binding
	    PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
	    Policy policy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.dataStorePolicy");	    

	    // Store the data store type on the policy
	    PolicyProperty storeTypeProp = PolicyModelHelper.getInputProperty(
	            policy, "com.ibm.nex.core.models.policy.dataStoreType");
	    String storeType = datastore.getType();	    
	    storeTypeProp.setBinding(PolicyModelHelper.createPropertyBinding(
	            PropertyBindingType.LITERAL,
	            "com.ibm.nex.core.models.policy.dataStoreType",
	            storeType, true));

	    // store the data store name on the policy	    
	    String storeName = datastore.getName();
	    // Without a datastore name the name property and the binding name are both left unset.
	    if (storeName != null) {
	    	PolicyProperty storeNameProp = PolicyModelHelper.getInputProperty(
		            policy, "com.ibm.nex.core.models.policy.dataStoreName");
	    	storeNameProp.setBinding(PolicyModelHelper.createPropertyBinding(
	    			PropertyBindingType.LITERAL,
	    			"com.ibm.nex.core.models.policy.dataStoreName",
	    			storeName, true));
	    }
	    
	    // store the user name on the policy
	    UserCredentials uc = datastore.getUser();
	    if (uc != null) {
	      byte[] userName = uc.getUsername();
	      if (userName != null) {
				PolicyProperty storeUserName = PolicyModelHelper
						.getInputProperty(policy,
								"com.ibm.nex.core.models.policy.dataStoreUserName");
				try {
				storeUserName.setBinding(PolicyModelHelper
						.createPropertyBinding(
								PropertyBindingType.LITERAL,
								"com.ibm.nex.core.models.policy.dataStoreUserName",
								new String(userName, "UTF-8"), true));				
				} catch (UnsupportedEncodingException e) {
					// This should never happen
					throw new RuntimeException(e);
				}								
	      }

	      // store the password on the policy
	      byte[] pwd = uc.getPassword();
	      if (pwd != null) {
	        PolicyProperty storePasswordProp = PolicyModelHelper.getInputProperty(
	                policy, "com.ibm.nex.core.models.policy.dataStorePassword");
	        storePasswordProp.setBinding(PolicyModelHelper.createPropertyBinding(
	                PropertyBindingType.LITERAL,
	                "com.ibm.nex.core.models.policy.dataStorePassword", 
					DataValue.Base64.encode(pwd), true));
	      }
	    }
	    
	    // store the URL on the policy
	    PolicyProperty storeUrlProp = PolicyModelHelper.getInputProperty(
	            policy, "com.ibm.nex.core.models.policy.dataStoreURL");
	    storeUrlProp.setBinding(PolicyModelHelper.createPropertyBinding(
	            PropertyBindingType.LITERAL,
	            "com.ibm.nex.core.models.policy.dataStoreURL",
	            datastore.getProperties().get(
	                    "org.eclipse.datatools.connectivity.db.URL"), true));
	    
	    // store other properties on the policy
	    List<Entry<String, String>> propMap = new ArrayList<Entry<String, String>>();
	    // Entries with a null value are left out of the copied property map; a null key is still
	    // copied.
	    for (Entry<String, String> entry: datastore.getProperties()) {	 
	      if (entry.getValue() != null) {
	        propMap.add(createStringToStringMapEntry(entry.getKey(), entry.getValue()));
	      }
	    }
	    PolicyProperty propMapProperty = PolicyModelHelper.getInputProperty( 
	            policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap");
	    propMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, propMap));        
	    binding.setPolicy(policy);
	    // Datastore bindings created here always take binding order 0.
	    binding.setBindingOrder(0);
	    if (storeName != null) {
	    	binding.setName(storeName);
	    }
	    
	    return binding;
	  }	
	

	/**
	 * Create a policy binding that represents a datastore from the given values.
	 * 
	 * @return PolicyBinding that represents the datastore. 
	 */
	public static PolicyBinding createDataStorePolicy(String name, String type, String userName, String password, String url, 
			Properties properties) throws CoreException {
	    // Create a policy binding
	    PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
	    Policy policy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.dataStorePolicy");
	    binding.setPolicy(policy);
	    binding.setName(name);

	    // Store the data store type on the policy
	    PolicyProperty storeTypeProp = PolicyModelHelper.getInputProperty(
	            policy, "com.ibm.nex.core.models.policy.dataStoreType");	    
	    storeTypeProp.setBinding(PolicyModelHelper.createPropertyBinding(
	            PropertyBindingType.LITERAL,
	            "com.ibm.nex.core.models.policy.dataStoreType",
	            type, true));

	    PolicyProperty storeNameProp = PolicyModelHelper.getInputProperty(
	            policy, "com.ibm.nex.core.models.policy.dataStoreName");
	    storeNameProp.setBinding(PolicyModelHelper.createPropertyBinding(
	    			PropertyBindingType.LITERAL,
	    			"com.ibm.nex.core.models.policy.dataStoreName",
	    			name, true));
	    
	    // store the user name on the policy
	    
	    try {
			if (userName != null) {
				byte[] userNameBytes = userName.getBytes("UTF-8");
				if (userNameBytes != null) {
					PolicyProperty storeUserName = PolicyModelHelper
							.getInputProperty(
									policy,
									"com.ibm.nex.core.models.policy.dataStoreUserName");
					try {
						storeUserName.setBinding(PolicyModelHelper
								.createPropertyBinding(
										PropertyBindingType.LITERAL,
										"com.ibm.nex.core.models.policy.dataStoreUserName",
										new String(userNameBytes, "UTF-8"),
										true));
					} catch (UnsupportedEncodingException e) {
						// This should never happen
						throw new RuntimeException(e);
					}
				}
					// store the password on the policy; without one the binding has no password
					// property, as createDataStorePolicy(DataStore) does
	    			if (password != null) {
	    			CryptorFactory factory = CryptorFactory.getInstance();
	    			Cryptor cryptor = factory.getDefaultCryptor();
	    			// The default cryptor encrypts the platform-default-charset bytes of the
	    			// password, and it is the encrypted bytes, Base64 encoded, that end up on the
	    			// policy.
	    			byte[] encryptedPassword = cryptor.encrypt(password.getBytes());	    			
	      
	    			byte[] pwd = password.getBytes("UTF-8");
	    			if (pwd != null) {
	    				PolicyProperty storePasswordProp = PolicyModelHelper
	    						.getInputProperty(
	    								policy,
	    								"com.ibm.nex.core.models.policy.dataStorePassword");
	    					storePasswordProp
	    						.setBinding(PolicyModelHelper
	    								.createPropertyBinding(
	    										PropertyBindingType.LITERAL,
	    										"com.ibm.nex.core.models.policy.dataStorePassword",
	    										DataValue.Base64.encode(encryptedPassword),
	    										true));
	    				}
	    			}
	    		}       
	    	} catch (UnsupportedEncodingException e1) {    			
	    		throw new RuntimeException(e1);    			
			} catch (Exception e) {    			
				throw new RuntimeException(e);
			}
	         
	    // store the URL on the policy
	    PolicyProperty storeUrlProp = PolicyModelHelper.getInputProperty(
	            policy, "com.ibm.nex.core.models.policy.dataStoreURL");
	    storeUrlProp.setBinding(PolicyModelHelper.createPropertyBinding(
	            PropertyBindingType.LITERAL,
	            "com.ibm.nex.core.models.policy.dataStoreURL",
	            url, true));
	    
		List<Entry<String, String>> propertyMap = new ArrayList<Entry<String, String>>();
	    Set<Entry<Object,Object>> entries = properties.entrySet();
	    for (Entry<Object,Object> entry : entries) {
	    	// The casts require every key and value in the Properties to be a String; any other
	    	// type throws ClassCastException.
	    	propertyMap.add(createStringToStringMapEntry((String) entry.getKey(), (String) entry.getValue()));	    	
	    }
		PolicyProperty propMapProperty = PolicyModelHelper.getInputProperty( 
		            policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap");
		propMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, propertyMap));        
	    
	    return binding;
	  }	

	  /**
	   * Given a PolicyBinding that represents a datastore, return a DataStore that represents the same
	   * informtaion.
	   * @return
	   */
	  public static DataStore createDataStoreFromPolicyBinding(PolicyBinding datastorePolicy) throws CoreException 
	  {
	    Policy policy = datastorePolicy.getPolicy();
	    // Bindings whose policy is not a datastore policy yield null instead of a datastore.
	    if (!policy.getId().equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) {
	      return null;
	    }
	    
	    DataStore datastore = SvcFactory.eINSTANCE.createDataStore();
	    
	    String dataStoreType = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dataStoreType");
	    datastore.setType(dataStoreType);
	    
	    String dataStoreName = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dataStoreName");
	    datastore.setName(dataStoreName);
	    
	    
	    String storeUserName = null;
	    // ODS datastores always receive the stub user name, and any user name stored on the policy
	    // is ignored for them.
	    if (datastore.getType().equals(DataStoreType.ODS.getLiteral())) {
	    	// ODS datastores get a stub user name
	    	storeUserName = ODS_DATASTORE_USERNAME_STUB;
	    } else {
	    	storeUserName = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dataStoreUserName");
	    }
	    
	    String storePassword = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dataStorePassword");

	    UserCredentials uc = SvcFactory.eINSTANCE.createUserCredentials();	    
	    if (storeUserName != null && !storeUserName.isEmpty()) {
	    	try {
	    		uc.setUsername(storeUserName.getBytes("UTF-8"));
	    	} catch (UnsupportedEncodingException e) {
	    		throw new CoreException(new Status(IStatus.ERROR,
						"com.ibm.nex.core.models.svc", "Unable to initialize username in a datastore."));
	    	}
	    } 
	    if (storePassword != null && !storePassword.isEmpty()) {
			try {
				// The stored password is Base64 text; it is decoded back to the raw bytes that
				// createDataStorePolicy encoded, and any decoding failure becomes a CoreException.
				byte[] passwordBytes = DataValue.Base64.decode(storePassword);
				uc.setPassword(passwordBytes);
			} catch (Exception e) {
	    		throw new CoreException(new Status(IStatus.ERROR,
						"com.ibm.nex.core.models.svc", "Unable to initialize password in a datastore."));
			}
		}
	    datastore.setUser(uc);
	    
	    EMap<String,String> propertyMap = PolicyModelHelper.getMapPropertyValues(policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap");
	    // Entries from the property map go in before the URL, so a URL entry in the map is
	    // overwritten by the dedicated URL property.
	    for (Iterator iterator = propertyMap.iterator(); iterator.hasNext();) {
			Entry<String,String> entry = (Entry<String,String>) iterator.next();
			datastore.getProperties().put(entry.getKey(), entry.getValue());
		}
	    
	    String storeUrl = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dataStoreURL");
	    datastore.getProperties().put("org.eclipse.datatools.connectivity.db.URL", storeUrl);

	    return datastore;
	    
	  }
	  
	  /**
	   * Get datastore polices from a list of policy bindings
	   * @param bindings
	   * @return
	   */
	  public static List<PolicyBinding> getDataStorPolicyBindings(List<PolicyBinding> bindings) {
		  List<PolicyBinding> dataStoreBindings = new ArrayList<PolicyBinding>();
		  for (PolicyBinding binding : bindings) {
			  // Keeps only bindings whose policy id is the datastore policy id, in their original
			  // order.
			  if (!binding.getPolicy().getId()
						.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) {
					continue;
				}
			  dataStoreBindings.add(binding);
		  }
		  return dataStoreBindings;
	  }
	  
	  /**
	   * Return the service reference from the data access plan extensions
	   * 
	   * @param plan
	   * @return
	   */
	  public static NamedReference getServiceReference(DataAccessPlan plan) {
		  
		  List<SQLObject> extensions = plan.getExtensions();
		  for (SQLObject extension : extensions) {
			if (extension instanceof NamedReference) {
				// A reference matches when its type equals the simple class name, here "Service".
				if (((NamedReference)extension).getType().equals(Service.class.getSimpleName())) {
					return (NamedReference) extension;
				}
			}
		  }
		  return null;
	  }

	  
	  /**
	   * Return the named reference from the data access plan extensions
	   * 
	   * @param plan
	   * @return
	   */
	  public static NamedReference getNamedReference(DataAccessPlan plan, Class classType) {
		  
		  List<SQLObject> extensions = plan.getExtensions();
		  for (SQLObject extension : extensions) {
			if (extension instanceof NamedReference) {
				if (((NamedReference)extension).getType().equals(classType.getSimpleName())) {
					return (NamedReference) extension;
				}
			}
		  }
		  return null;
	  }

	  
	  /**
	   * Return the resource path for a loaded resource.
	   * 
	   * @param resource
	   * @return
	   */
	  public static String getResourcePath(Resource resource) {
		  if (resource == null) {
			  return null;
		  }
		  URI uri = resource.getURI();
		  if (uri ==null) {
			  return null;
		  }
		  
		  // check if it's in a project
		  if (uri.isPlatform() && uri.segmentCount() > 1 &&
					uri.segment(0).equals("resource")) {
		  
		  	StringBuffer platformResourcePath  = new StringBuffer();
		  	for (int i = 1; i < uri.segmentCount(); i++) {
		  		platformResourcePath.append('/');
		  		platformResourcePath.append(uri.segment(i));
		  	}
		  	// Segments of an EMF URI keep their percent-encoding, so the rebuilt path is decoded
		  	// before it is returned, turning "%20" back into a space.
		  	return URI.decode(platformResourcePath.toString());
		  }
		  // check if it's in the file system
		  else if (uri.isFile()) {
			  String filePath = uri.toFileString();
			  String fileSeparator = System.getProperty("file.separator");
			  // String.split takes a regular expression, so a lone backslash separator must be
			  // escaped to "\\\\" before splitting.
			  if (fileSeparator.equals("\\")) {
				  fileSeparator = "\\\\";
			  }
			  String[] segments = filePath.split(fileSeparator);
			  if (segments != null) {
				int segmentsSize = segments.length;
				if (segmentsSize > 1) {
					// return the last 2 segments, e.g. <folder_name>/<file_name>
					StringBuffer fileResourcePath  = new StringBuffer();
					// Keeps only the last two path segments, so "/home/user/models/a.dam" becomes
					// "models/a.dam"; the separator in the result is always '/' whatever the
					// platform uses.
					for (int i = segments.length - 2; i < segmentsSize; i++) {
			  			fileResourcePath.append(segments[i]);
			  			if (i != segmentsSize - 1) {
			  				fileResourcePath.append('/');
			  			}
					}
			  		return fileResourcePath.toString();
			  }
			}
		  }
		// Reached for a file URI with no separator in its path, or for any URI that is neither a
		// platform resource nor a file; toFileString yields null for the latter.
		return uri.toFileString();
	  }
	  
	  /**
	   * Return the service reference from the target logical model
	   * 
	   * @param targetLogicalModel
	   * @return
	   */
	  public static NamedReference getServiceReference(Package targetLogicalModel) {
		  List<SQLObject> extensions = targetLogicalModel.getExtensions();
		  for (SQLObject extension : extensions) {
			if (extension instanceof NamedReference) {
				if (((NamedReference)extension).getType().equals(Service.class.getSimpleName())) {
					return (NamedReference) extension;
				}
			}
		  }
		  return null;
		
	  }
	  /**
	   * Find the root package of the given package content
	   *
	   * @param content
	   * @return
	   */
	  public static Package getRootPackage(PackageContent content) {
	      Package parent = content.getPackage();
	      if (parent == null) { 
	        return null;
	      } else {
	        // Climbs until a package with no parent is reached, which is the root of the model.
	        while (parent.getParent() != null) { 
	          parent = parent.getParent();
	        }
	        return parent;
	      }
	    }	  
	  
	  /**
	   * Find the policy binding by binding name and policy id
	   * 
	   * @param bindings
	   * @param bindingName
	   * @param policyId
	   * @return
	   */
	  public static PolicyBinding findPolicyBinding(List<PolicyBinding> bindings, String bindingName, String policyId) {
		  for (PolicyBinding binding : bindings) {
			// Both the policy id and the binding name must match; a null id or name argument
			// throws NullPointerException.
			if (policyId.equals(binding.getPolicy().getId()) && 
					bindingName.equals(binding.getName())) {
				return binding;
			}
		  }
		  return null;
	  }
	  
}
