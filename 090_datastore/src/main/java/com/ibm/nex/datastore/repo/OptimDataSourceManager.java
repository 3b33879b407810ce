/*
 * Keeps datastore policy bindings in one EMF resource loaded from a URI. An in-memory map from
 * binding name to binding mirrors that resource: the constructor fills it, and addDataSourcePolicy
 * and deleteDataSourcePolicy update the map and the resource together. getDataSourcePolicy and the
 * profile finders return copies, while findDataSourcePolicyByName and the reference lists hand out
 * the live objects. Model, schema and data access plan paths are stored as NamedReference
 * extensions on each binding, found by type and name through findNamedReference. Changes are
 * written by saving the whole resource through the session made in the constructor.
 */
package com.ibm.nex.datastore.repo;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.models.internal.DefaultModelManager;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datastore.ui.Messages;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.ois.runtime.ProductPlatform;
import com.ibm.nex.ois.runtime.ProductVersion;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Manages a repository of datastores stored in a file.
 * 
 * 
 */
public class OptimDataSourceManager implements OptimDataSourceRepository {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private static final String MODEL_REFERENCE = "Model Reference"; //$NON-NLS-1$
	public static final String MODEL_REFERENCE_TYPE = "Model Paths"; //$NON-NLS-1$
	private static final String SCHEMA_REFERENCE_TYPE = "Schema"; //$NON-NLS-1$
	private static final String DATA_ACCESS_PLAN_REFERENCE = "Data Access Plan Reference"; //$NON-NLS-1$
	private static final String DATA_ACCESS_PLAN_REFERENCE_TYPE = "Data Access Plan Paths"; //$NON-NLS-1$
	private static final String SOA_PRODUCT_VERSION = "com.ibm.nex.ois.runtime.productversion.soa.2.1.0"; //$NON-NLS-1$
	private URI repositoryURI = null;
	/**
	 * Keyed by binding name. Only bindings whose policy id passes getDataSourceName get in, and
	 * the values are the same objects held in repositoryResource's contents.
	 */
	private Map<String, PolicyBinding> dataSourceMap = new HashMap<String, PolicyBinding>();
	private ModelManager modelManager = new DefaultModelManager();
	/**
	 * Created once in the constructor and used for every load, create and save of the repository
	 * resource.
	 */
	private Session session = null;
	/**
	 * Package-visible. Its top-level contents hold the mapped bindings, and saving it rewrites the
	 * repository file.
	 */
	Resource repositoryResource = null;

	/**
	 * Loads the repository file once and indexes every datastore binding by name. If no file
	 * exists or the load yields nothing, an empty resource is created at the same URI, so later
	 * saves write a new file there. An existing file that fails to load raises an
	 * IllegalStateException.
	 */
	public OptimDataSourceManager(URI repositoryURI) {
		this.repositoryURI = repositoryURI;

		session = modelManager.createSession();
		try {
			// A CoreException from the load is swallowed here only when no file exists.
			// repositoryResource then stays null and the else branch creates a fresh, empty resource.
			repositoryResource = session.load(repositoryURI);
		} catch (CoreException e) {
			if (URIConverter.INSTANCE.exists(repositoryURI, null)) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}

		if (repositoryResource != null) {
			for (Object object : repositoryResource.getContents()) {
				// Only top-level PolicyBinding objects are indexed, and other contents stay in the
				// resource untouched. If two bindings share a name, the later one replaces the
				// earlier in the map, but both remain in the resource.
				if (PolicyBinding.class.isAssignableFrom(object.getClass())) {
					String name = getDataSourceName((PolicyBinding) object);
					if (name == null) {
						continue;
					}
					dataSourceMap.put(name, (PolicyBinding) object);
				}
			}
		} else {
			repositoryResource = session.createResource(this.repositoryURI);
		}
	}

	@Override
	public void addDataSourcePolicy(PolicyBinding dataSourcePolicy)
			throws CoreException {
		addDataSourcePolicy(dataSourcePolicy, false);
	}

	@Override
	public void addDataSourcePolicy(PolicyBinding dataSourcePolicy,
			boolean overwrite) throws CoreException {
		// A binding whose policy is not one of the two accepted datastore policies gets a null
		// name and is rejected, so the map and resource only gain datastore bindings.
		String name = getDataSourceName(dataSourcePolicy);
		if (name == null) {
			throw new IllegalArgumentException(
					"Data source policy bidning has a null name!!"); //$NON-NLS-1$
		}
		// If a binding with this name exists and overwrite is false, the call returns without
		// saving and keeps the stored binding.
		PolicyBinding old = dataSourceMap.get(name);
		if (old != null) {
			if (!overwrite) {
				return;
			}
			repositoryResource.getContents().remove(old);
			dataSourceMap.remove(old);
		}
		// The stored object is a copy, so later edits by the caller to its own binding do not
		// reach the repository; put then replaces any entry under the same name.
		PolicyBinding clone = EcoreUtil
				.copy(dataSourcePolicy);
		dataSourceMap.put(name, clone);
		repositoryResource.getContents().add(clone);
		// Saves the whole resource. If the save throws CoreException, the map and resource
		// contents have already changed.
		session.save(repositoryResource);
	}

	@Override
	public PolicyBinding deleteDataSourcePolicy(String dataSourceName) throws CoreException {
		// Returns null for an unknown name. The map entry is dropped before the resource removal,
		// so a binding missing from the resource contents still loses its name, and null comes
		// back without a save.
		PolicyBinding old = dataSourceMap.get(dataSourceName);
		if (old == null) {
			return null;
		}
		dataSourceMap.remove(dataSourceName);
		if (repositoryResource.getContents().remove(old)) {
			session.save(repositoryResource);
			return old;
		}
		return null;
	}

	@Override
	public void deleteDataSourcePolicy(PolicyBinding dataSourcePolicy)
			throws CoreException {
		// Deletes by the binding's own name, the map key, and discards the returned binding.
		deleteDataSourcePolicy(dataSourcePolicy.getName());
	}

	@Override
	public PolicyBinding getDataSourcePolicy(String dataSourceName) {
		PolicyBinding policyBinding = dataSourceMap.get(dataSourceName);
		if (policyBinding == null) {
			return null;
		}
		// Callers get a copy, so edits to it change nothing until they are passed back through
		// addDataSourcePolicy with overwrite true.
		return EcoreUtil.copy(policyBinding);
	}

	// get the data source name from the policy binding
	private String getDataSourceName(PolicyBinding policyBinding) {
		// Returns null unless the policy id is one of the two datastore policy ids; the
		// constructor and addDataSourcePolicy filter bindings this way.
		String policyId = policyBinding.getPolicy().getId();
		if(!(policyId.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy") || policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy"))){
			return null;
		}
		return policyBinding.getName();
	}

	@Override
	public List<PolicyBinding> getDataSourcePolicies() throws CoreException {
		List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>();

		// remove the z/os lookup, distributed lookup and single server lookup
		// datastores from the list
		for (PolicyBinding binding : dataSourceMap.values()) {

			// Leaves out the three named lookup datastores, which the get...LookupDataSourcePolicy
			// methods reach instead. The list holds the stored bindings, not copies, in HashMap
			// order.
			if (!(binding.getName().equals("Lookup Policy Datastore")
					|| binding.getName().equals("Distributed Lookup Datastore") || binding
					.getName().equals("z/OS Lookup Datastore")))
				policyBindings.add(binding);
		}

		return policyBindings;
	}

	/**
	 * A data source belongs to the platform when a product version of the platform knows its
	 * policy, under its own id or the id mapped from the SOA 2.1.0 version (as policies of a
	 * platform are chosen in the policy UI). An unknown platform has none.
	 */
	@Override
	public List<PolicyBinding> getDataSourcePolicies(String platformId) throws CoreException {
		List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>();
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
		ProductPlatform platform = runtimeInfo.getProductPlatformById(platformId);
		if (platform == null) {
			return policyBindings;
		}
		List<ProductVersion> versions = runtimeInfo.getProductVersionsForPlatform(platform);
		// Starts from getDataSourcePolicies, so the lookup datastores never appear here either.
		for (PolicyBinding binding : getDataSourcePolicies()) {
			String policyId = binding.getPolicy().getId();
			for (ProductVersion version : versions) {
				// Maps the binding's policy id from the SOA 2.1.0 product version to this
				// version's id, and checks the id unchanged when no mapping exists. The first
				// version that knows the id adds the binding, and break keeps later versions from
				// adding it again.
				String desiredPolicyId = runtimeInfo.getEquivalentPolicyId(SOA_PRODUCT_VERSION, policyId, version.getId());
				if (desiredPolicyId == null) {
					desiredPolicyId = policyId;
				}
				if (runtimeInfo.getPolicyMapManager().isKnownPolicyId(version.getId(), desiredPolicyId)) {
					policyBindings.add(binding);
					break;
				}
			}
		}
		return policyBindings;
	}

	@Override
	public List<PolicyBinding> getFileDataSourcePolicies() {
		List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>();
		for (PolicyBinding binding : dataSourceMap.values()) {
			try {
				String dataStoreType = PolicyModelHelper.getPropertyValue(binding.getPolicy(),
						"com.ibm.nex.core.models.policy.dataStoreType"); //$NON-NLS-1$
				// The FILE literal is the receiver of equals, so a null property value simply
				// fails the test.
				if (DataStoreType.FILE.getLiteral().equals(dataStoreType)) {
					policyBindings.add(binding);
				}
			} catch (CoreException e) {
				// a policy without a data store type is not a file data source
			}
		}
		return policyBindings;
	}

	@Override
	public PolicyBinding getExecutorLookupDataSourcePolicy() throws CoreException {
		// Returns a copy, or null when no binding has this name.
		return getDataSourcePolicy("Lookup Policy Datastore");
	}

	@Override
	public PolicyBinding findDataSourcePolicyByName(String dataSourceName)
			throws CoreException {
		// Unlike getDataSourcePolicy, this returns the stored binding itself, so changes to it
		// belong to the repository and are written by the next save.
		return dataSourceMap.get(dataSourceName);
	}

	@Override
	public PolicyBinding findDataSourcePolicyByProfileName(
			String databaseConnectionName) throws CoreException {
		String dataSourceName = null;
		// Scans every binding in HashMap order and returns a copy of the first whose datastore
		// name property matches.
		for (PolicyBinding binding : dataSourceMap.values()) {
			dataSourceName = PolicyModelHelper
					.getPropertyValue(binding.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStoreName");
			if (dataSourceName.equals(databaseConnectionName)) {
				return EcoreUtil.copy(binding);
			}
		}
		return null;
	}

	@Override
	public PolicyBinding findDataSourcePolicyByProfileURL(String databaseURL)
			throws CoreException {
		String dataSourceUrl = null;
		for (PolicyBinding binding : dataSourceMap.values()) {
			dataSourceUrl = PolicyModelHelper
					.getPropertyValue(binding.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStoreURL");
			if (dataSourceUrl.equals(databaseURL)) {
				return EcoreUtil.copy(binding);
			}
		}
		return null;
	}

	@Override
	public PolicyBinding findDataSourcePolicyByProfileURLAndUser(
			String databaseURL, String userName) throws CoreException {
		String dataSourceUrl = null;
		String dataSourceUser = null;
		// A binding matches only when both URL and user name are equal; a copy of the first such
		// binding is returned.
		for (PolicyBinding binding : dataSourceMap.values()) {
			dataSourceUrl = PolicyModelHelper
					.getPropertyValue(binding.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStoreURL");
			
			dataSourceUser = PolicyModelHelper
					.getPropertyValue(binding.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStoreUserName");
			
			if (dataSourceUrl.equals(databaseURL) && dataSourceUser.equals(userName)) {
				return EcoreUtil.copy(binding);
			}
		}
		return null;
	}

	@Override
	public void addModelReference(String dataSourceName, String modelPath)
			throws CoreException {

		// Works on the stored binding, not a copy, so the reference added below goes into the
		// repository file.
		PolicyBinding policyBinding = dataSourceMap.get(dataSourceName);

		if (policyBinding == null) {
			String message = MessageFormat.format(
					Messages.Repository_dataSourceNotFoundError,
					new Object[] { dataSourceName });
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
		}

		NamedReference modelReference = getModelReference(policyBinding);
		if (modelReference == null) {
			// createModelReference attaches a new, empty extension and saves at once. A path that
			// is already present then returns before the second save.
			modelReference = createModelReference(policyBinding);
		}
		if (exists(modelReference, modelPath)) {
			return;
		}
		modelReference.getReferences().add(modelPath);
		session.save(repositoryResource);
	}

	@Override
	public void removeModelReference(String dataSourceName, String modelPath)
			throws CoreException {
		PolicyBinding policyBinding = dataSourceMap.get(dataSourceName);

		if (policyBinding == null) {
			String message = MessageFormat.format(
					Messages.Repository_dataSourceNotFoundError,
					new Object[] { dataSourceName });
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
		}

		NamedReference modelReference = getModelReference(policyBinding);
		if (modelReference == null || !exists(modelReference, modelPath)) {
			return;
		}
		// Removing a model path also drops the schema extension named after that path, and its
		// schema list goes with it.
		modelReference.getReferences().remove(modelPath);
		List<ObjectExtension> extensions = AnnotationHelper
				.getObjectExtensionsByType(policyBinding, ObjectExtension.class);
		NamedReference schemaReference = findNamedReference(extensions,
				SCHEMA_REFERENCE_TYPE, modelPath);
		if (schemaReference != null) {
			policyBinding.getExtensions().remove(schemaReference);
		}
		session.save(repositoryResource);

	}

	/**
	 * Exact equals match over the reference list, the same test List.contains would make.
	 */
	private boolean exists(NamedReference modelReference, String modelPath) {
		List<String> references = modelReference.getReferences();
		for (String reference : references) {
			if (reference.equals(modelPath)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Throws the not-found error for an unknown name instead of returning null. A known binding
	 * without a model reference still yields null.
	 */
	private NamedReference getModelReference(String dataSourceName)
			throws CoreException {
		PolicyBinding policyBinding = getDataSourcePolicyInternal(dataSourceName);
		if (policyBinding == null) {
			String message = MessageFormat.format(
					Messages.Repository_dataSourceNotFoundError,
					new Object[] { dataSourceName });
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
		}
		return getModelReference(policyBinding);
	}

	private PolicyBinding getDataSourcePolicyInternal(String dataSourceName) {
		return dataSourceMap.get(dataSourceName);
	}

	/**
	 * Null when the binding has no object extensions or none of them has the model-path type and
	 * name.
	 */
	private NamedReference getModelReference(PolicyBinding policyBinding)
			throws CoreException {
		List<ObjectExtension> extensions = AnnotationHelper
				.getObjectExtensionsByType(policyBinding, ObjectExtension.class);
		if (extensions.isEmpty()) {
			return null;
		}
		return findNamedReference(extensions, MODEL_REFERENCE_TYPE,
				MODEL_REFERENCE);
	}

	/**
	 * Builds a binding's model-path extension with the fixed name and type that getModelReference
	 * searches for, attaches it and saves immediately.
	 */
	private NamedReference createModelReference(PolicyBinding policyBinding)
			throws CoreException {
		NamedReference modelReference = SvcFactory.eINSTANCE
				.createNamedReference();
		modelReference.setName(MODEL_REFERENCE);
		modelReference.setType(MODEL_REFERENCE_TYPE);
		AnnotationHelper.addObjectExtension(policyBinding, modelReference);
		session.save(repositoryResource);
		return modelReference;
	}

	/**
	 * Finds or creates the schema extension for a model path, named by the path itself. The path
	 * must already be in the model reference, or the model-not-found error is thrown. A new
	 * extension is saved right away, so even getSchemaReferences can write the file.
	 */
	private NamedReference getSchemaReference(PolicyBinding policyBinding,
			String modelPath) throws CoreException {

		NamedReference modelReference = getModelReference(policyBinding);
		if (modelReference != null
				&& modelReference.getReferences().contains(modelPath)) {
			List<ObjectExtension> extensions = AnnotationHelper
					.getObjectExtensionsByType(policyBinding,
							ObjectExtension.class);
			NamedReference schemaReference = findNamedReference(extensions,
					SCHEMA_REFERENCE_TYPE, modelPath);
			if (schemaReference == null) {
				schemaReference = SvcFactory.eINSTANCE.createNamedReference();
				schemaReference.setName(modelPath);
				schemaReference.setType(SCHEMA_REFERENCE_TYPE);
				AnnotationHelper.addObjectExtension(policyBinding,
						schemaReference);
				session.save(repositoryResource);
			}
			return schemaReference;
		}
		String message = MessageFormat.format(
				Messages.Repository_modelNotFoundError,
				new Object[] { modelPath });
		throw new CoreException(new Status(IStatus.ERROR,
				"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
	}

	/**
	 * Returns the first NamedReference with both the given type and name, skipping extensions of
	 * other kinds.
	 */
	private NamedReference findNamedReference(
			List<ObjectExtension> extensions, String referenceType,
			String reference) {
		for (ObjectExtension extension : extensions) {
			if (!(extension instanceof NamedReference)) {
				continue;
			}
			NamedReference aReference = (NamedReference) extension;
			// An extension named Model Reference that has no type is given the model-path type in
			// memory, so it matches MODEL_REFERENCE_TYPE searches. The change reaches the file
			// only on a later save.
			if ((aReference.getType() == null)
					&& aReference.getName().equals(MODEL_REFERENCE)) {
				aReference.setType(MODEL_REFERENCE_TYPE);
			}

			if (aReference.getType().equals(referenceType)
					&& aReference.getName().equals(reference)) {
				return aReference;
			}
		}
		return null;
	}

	@Override
	public List<String> getModelReferences(String dataSourceName)
			throws CoreException {
		PolicyBinding policyBinding = getDataSourcePolicyInternal(dataSourceName);
		if (policyBinding == null) {
			String message = MessageFormat.format(
					Messages.Repository_dataSourceNotFoundError,
					new Object[] { dataSourceName });
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
		}

		// Reading creates and saves an empty model reference when none exists. The returned list
		// is the extension's live list, so editing it edits the model.
		NamedReference modelReference = getModelReference(policyBinding);
		if (modelReference == null) {
			modelReference = createModelReference(policyBinding);
		}
		return modelReference.getReferences();

	}

	@Override
	public void addSchemaReference(String dataSourceName, String modelPath,
			String schema) throws CoreException {
		PolicyBinding policyBinding = getDataSourcePolicyInternal(dataSourceName);
		if (policyBinding == null) {
			String message = MessageFormat.format(
					Messages.Repository_dataSourceNotFoundError,
					new Object[] { dataSourceName });
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
		}

		// Looks the binding up by name again. After the check above, this is null only when the
		// binding has no model reference.
		NamedReference modelReference = getModelReference(dataSourceName);
		if (modelReference == null) {
			String message = MessageFormat.format(
					Messages.Repository_modelNotFoundError,
					new Object[] { modelPath });
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
		}

		// Creates the schema extension if it is missing, and throws when modelPath is not a
		// registered model path. There is no duplicate check, so adding the same schema twice
		// stores it twice.
		NamedReference schemaReference = getSchemaReference(policyBinding,
				modelPath);
		schemaReference.getReferences().add(schema);
		session.save(repositoryResource);

	}

	@Override
	public List<String> getSchemaReferences(String dataSourceName,
			String modelPath) throws CoreException {
		PolicyBinding policyBinding = getDataSourcePolicyInternal(dataSourceName);
		if (policyBinding == null) {
			String message = MessageFormat.format(
					Messages.Repository_dataSourceNotFoundError,
					new Object[] { dataSourceName });
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
		}

		NamedReference modelReference = getModelReference(dataSourceName);
		if (modelReference == null) {
			String message = MessageFormat.format(
					Messages.Repository_modelNotFoundError,
					new Object[] { modelPath });
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
		}

		NamedReference schemaReference = getSchemaReference(policyBinding,
				modelPath);
		// The extension's live schema list, possibly created and saved just now.
		return schemaReference.getReferences();

	}

	@Override
	public void removeSchemaReference(String dataSourceName, String modelPath,
			String schema) throws CoreException {
		PolicyBinding policyBinding = getDataSourcePolicyInternal(dataSourceName);
		if (policyBinding == null) {
			String message = MessageFormat.format(
					Messages.Repository_dataSourceNotFoundError,
					new Object[] { dataSourceName });
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
		}

		NamedReference modelReference = getModelReference(dataSourceName);
		if (modelReference == null) {
			String message = MessageFormat.format(
					Messages.Repository_modelNotFoundError,
					new Object[] { modelPath });
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
		}

		NamedReference schemaReference = getSchemaReference(policyBinding,
				modelPath);
		// An empty list returns without saving, though getSchemaReference may already have created
		// and saved the extension. A schema not in a non-empty list still triggers a save.
		if (schemaReference.getReferences().isEmpty()) {
			return;
		}
		schemaReference.getReferences().remove(schema);
		session.save(repositoryResource);

	}

	/**
	 * Kept like the model paths: one "Data Access Plan Reference" extension of the binding, made
	 * on first use, holding each plan path once.
	 */
	@Override
	public void addDataAccessPlanReference(String dataSourceName, String dapPath)
			throws CoreException {
		PolicyBinding policyBinding = dataSourceMap.get(dataSourceName);

		if (policyBinding == null) {
			String message = MessageFormat.format(
					Messages.Repository_dataSourceNotFoundError,
					new Object[] { dataSourceName });
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
		}

		// A newly made extension is empty, so in that case the path is always added and saved. An
		// existing extension that already holds the path returns with nothing saved.
		NamedReference dapReference = getDataAccessPlanReference(policyBinding);
		if (dapReference == null) {
			dapReference = SvcFactory.eINSTANCE.createNamedReference();
			dapReference.setName(DATA_ACCESS_PLAN_REFERENCE);
			dapReference.setType(DATA_ACCESS_PLAN_REFERENCE_TYPE);
			AnnotationHelper.addObjectExtension(policyBinding, dapReference);
		}
		if (exists(dapReference, dapPath)) {
			return;
		}
		dapReference.getReferences().add(dapPath);
		session.save(repositoryResource);
	}

	/**
	 * The live list of plan paths; empty when none was added.
	 */
	@Override
	public List<String> getDataAccessPlanReferences(String dataSourceName)
			throws CoreException {
		PolicyBinding policyBinding = getDataSourcePolicyInternal(dataSourceName);
		if (policyBinding == null) {
			String message = MessageFormat.format(
					Messages.Repository_dataSourceNotFoundError,
					new Object[] { dataSourceName });
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datastore.ui", message)); //$NON-NLS-1$
		}

		NamedReference dapReference = getDataAccessPlanReference(policyBinding);
		if (dapReference == null) {
			return new ArrayList<String>();
		}
		return dapReference.getReferences();
	}

	/**
	 * Null when the binding has no extension with the fixed plan name and type.
	 */
	private NamedReference getDataAccessPlanReference(PolicyBinding policyBinding)
			throws CoreException {
		List<ObjectExtension> extensions = AnnotationHelper
				.getObjectExtensionsByType(policyBinding, ObjectExtension.class);
		return findNamedReference(extensions, DATA_ACCESS_PLAN_REFERENCE_TYPE,
				DATA_ACCESS_PLAN_REFERENCE);
	}

	@Override
	public PolicyBinding getDistributedLookupDataSourcePolicy()
			throws CoreException {
		// Returns a copy of the named lookup binding, or null; getDataSourcePolicies leaves this
		// name out.
		return getDataSourcePolicy("Distributed Lookup Datastore");
	}

	@Override
	public PolicyBinding getZosLookupDataSourcePolicy()
			throws CoreException {
		return getDataSourcePolicy("z/OS Lookup Datastore");
	}

}
