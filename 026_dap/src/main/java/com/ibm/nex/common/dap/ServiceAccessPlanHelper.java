/*
 * Reads the selection and update policies attached to execution plans and service access plans,
 * and turns the path strings stored in their properties into logical model objects. Each lookup
 * finds a policy binding by policy type id, reads one named property of its policy as a map, a
 * list or a single path, and resolves every path through ServiceModelHelper.getObject. The only
 * shared state is a set of constants, so the static methods can be called in any order. Several of
 * them call getSelectionPolicyBinding first and so fail with a CoreException when the plan has no
 * selection policy binding.
 */
package com.ibm.nex.common.dap;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.svc.ExecutionPlan;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;

/**
 * Utility methods for handling service access plans.
 * 
 */
public class ServiceAccessPlanHelper {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Used as the plugin id of the Status inside every CoreException this class throws.
	 */
	private final static String PLUGIN_ID = "com.ibm.nex.common.dap";

	/**
	 * getBasePath searches for this marker case-sensitively and takes its first occurrence
	 * anywhere in the path, not only a whole segment.
	 */
	public static final String PACKAGE_NAME = "Package1";

	/**
	 * Matched against a lower-cased copy of the path, so a suffix written as ".LDM" also matches.
	 */
	public final static String LOGICAL_MODEL_LC_SUFFIX = ".ldm";

	/**
	 * Returns the selection policy binding from an execution plan.
	 * 
	 * @param servicePlan
	 * @return The selection policy binding
	 * @throws CoreException
	 */
	public static PolicyBinding getSelectionPolicyBinding(ExecutionPlan servicePlan) throws CoreException {

		// Only the source policy bindings are searched; when several match, the first in list
		// order is returned.
		List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindindByPolicyTypeId(servicePlan.getSourcePolicyBindings(), "com.ibm.nex.ois.runtime.policy.selectionPolicyType");

		// An empty match raises a CoreException, so callers get an error instead of an empty
		// result.
		if (bindings.isEmpty()) {
			String msg = "The required selection policy binding is missing!!";
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, msg));
		}

		return bindings.get(0);
	}

	/**
	 * Gets the entity custom filters
	 * 
	 * @return
	 * @throws CoreException
	 */
	public static EMap<String, String> getEntityCustomFilters(ExecutionPlan serviceAccessPlan) throws CoreException {

		PolicyBinding selectionPolicyBinding = getSelectionPolicyBinding(serviceAccessPlan);

		if (selectionPolicyBinding == null) {
			String msg = "The required select policy binding is missing!!";
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, msg));
		}

		EMap<String, String> references = null;

		try {
			// A CoreException here means the property is absent; it becomes an empty map, so
			// callers can iterate without a null check. Other exception types are not caught.
			references = PolicyModelHelper.getMapPropertyValues(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.entityCustomFilters");
		} catch (CoreException e) {
			// Not all selection policies will have to have a custom filter
			references = new BasicEMap<String, String>();
		}

		return references;
	}

	/**
	 * Gets the filter criteria map, which is a hash of all the filter criteria for
	 * reference and related Schema Entities.
	 * 
	 * @return
	 * @throws CoreException
	 */
	public static EMap<String, String> getFilterCriteria(ExecutionPlan serviceAccessPlan) throws CoreException {

		PolicyBinding selectionPolicyBinding = getSelectionPolicyBinding(serviceAccessPlan);

		if (selectionPolicyBinding == null) {
			String msg = "The required select policy binding is missing!!";
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, msg));
		}

		// Unlike getEntityCustomFilters, a missing filter property propagates as a CoreException
		// to the caller.
		EMap<String, String> references = PolicyModelHelper.getMapPropertyValues(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.filterExpressionMap");

		return references;
	}

	/**
	 * Gets the entity operator.
	 * 
	 * @return The entity operator
	 * @throws CoreException
	 */
	public static String getEntityOperator(ExecutionPlan serviceAccessPlan) throws CoreException {

		PolicyBinding selectionPolicyBinding = getSelectionPolicyBinding(serviceAccessPlan);

		if (selectionPolicyBinding == null) {
			String msg = "The required select policy binding is missing!!";
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, msg));
		}

		// The property's path is returned, not its value.
		String entityOperator = PolicyModelHelper.getPropertyPath(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.entityOperator");

		return entityOperator;
	}

	/**
	 * Gets the attribute operator map, hashmap of all the attribute name and
	 * operator
	 * 
	 * @return
	 * @throws CoreException
	 */
	public static Map<String, String> getAttributeOperator(ExecutionPlan serviceAccessPlan) throws CoreException {

		// Keyed by entity name rather than by path, so a caller can look up the operator with only
		// the entity in hand.
		Map<String, String> attributesMap = new HashMap<String, String>();

		PolicyBinding selectionPolicyBinding = getSelectionPolicyBinding(serviceAccessPlan);

		if (selectionPolicyBinding == null) {
			String msg = "The required select policy binding is missing!!";
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, msg));
		}

		EMap<String, String> entities = PolicyModelHelper.getMapPropertyValues(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.attributeOperatorMap");
		Set<String> set = entities.keySet();
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			String entityPath = iterator.next();
			// Each key is an entity path resolved against the plan and cast to Entity; two paths
			// whose entities share a name end up as one key, and the later one iterated wins.
			Entity entity = (Entity) ServiceModelHelper.getObject(serviceAccessPlan, entityPath);
			attributesMap.put(entity.getName(), entities.get(entityPath));
		}

		return attributesMap;
	}

	/**
	 * Constructs the path, which is everything after the package
	 * 
	 * @param suppliedPath
	 *            is the path provided by the policy, valid formats are
	 *            [model]/[package]/[server alias] , [modelName].ldm/[server
	 *            alias]/[database alias]/[schema]/[table], Package1/[server
	 *            alias]/[database alias]/[schema]/[table] .
	 * @return local path [server alias]/[database alias]/[schema]/[table]
	 */
	public static String getBasePath(String suppliedPath) {
		// Null or empty input is returned unchanged.
		if (suppliedPath == null || suppliedPath.isEmpty()) {
			return suppliedPath;
		}

		// Example: "Model/Package1/srv/db/sch/tbl" finds the marker at index 6.
		int index = suppliedPath.indexOf(PACKAGE_NAME);

		// No marker found, so the path is treated as starting with a model file name ending in the
		// logical model suffix.
		if (index == -1) {
			// This is the case with lower case ldm
			String lowerCaseSuppliedPath = suppliedPath.toLowerCase();

			// The suffix is matched with its trailing slash, so ".ldm" counts only when another
			// segment follows it.
			index = lowerCaseSuppliedPath.indexOf(LOGICAL_MODEL_LC_SUFFIX + "/");

			if (index == -1) {
				// Neither form is recognised, so the path is passed back untouched.
				return suppliedPath;
			}

			// Index now points at the slash that follows the suffix; for
			// "m.ldm/pkg/srv/db/sch/tbl" it is 1 + 4 = 5, giving "/pkg/srv/db/sch/tbl".
			index = index + LOGICAL_MODEL_LC_SUFFIX.length();
			String packagePath = suppliedPath.substring(index, suppliedPath.length());

			String[] packagePathComponents = packagePath.split("/");

			// Too few segments to contain a package followed by a path
			if (packagePathComponents.length < 4) {
				// The leading slash produces an empty first element, so "/pkg/srv" splits into 3
				// parts and the path is returned unchanged; "/pkg/srv/db/sch/tbl" gives 6 parts
				// and goes on.
				return suppliedPath;
			}

			// Dropping the leading slash lets the next indexOf find the slash that ends the
			// package segment: "pkg/srv/db/sch/tbl" gives index 3.
			packagePath = packagePath.substring(1);
			index = packagePath.indexOf('/');

			if (index == -1) {
				return suppliedPath;
			}

			// The slash is kept, so the result "/srv/db/sch/tbl" starts with '/', the same shape
			// the marker branch returns.
			packagePath = packagePath.substring(index);
			return packagePath;
		}

		// In the example, 6 + 8 = 14, and the substring from there is "/srv/db/sch/tbl".
		index = index + PACKAGE_NAME.length();

		return suppliedPath.substring(index, suppliedPath.length());
	}

	/**
	 * Collects, for each entity, the attributes named by the policy's input and output entity
	 * properties and by the keys of its lookup bindings map, each resolved inside the given
	 * package.
	 */
	public static Map<Entity, List<Attribute>> getPolicyEntities(com.ibm.db.models.logical.Package pkg, PolicyBinding policyBinding) {
		// The same entity may appear multiple times and should be included only once.
		Map<Entity, List<Attribute>> entityAttributes = new HashMap<Entity, List<Attribute>>();

		Policy policy = policyBinding.getPolicy();

		List<PolicyProperty> policyProperties = policy.getInputProperties();

		for (PolicyProperty policyProperty : policyProperties) {

			if (policyProperty.getId().equals("com.ibm.nex.core.models.policy.inputEntity") || (policyProperty.getId().equals("com.ibm.nex.core.models.policy.outputEntity"))) {

				PropertyBinding propertyBinding = policyProperty.getBinding();

				// Taken together, this skips a property whose binding is null or whose binding
				// type name is not RECORD_PATH, so only RECORD_PATH bindings reach the cast below.
				if (propertyBinding == null || !(propertyBinding == null || propertyBinding.getBindingType().getName().equals("RECORD_PATH"))) {
					continue; // skip value types which cannot be mapped to attributes
				}

				// For a RECORD property the model location is held in the binding's path; for any
				// other type it is held in its value.
				boolean propertyIsRecordType = policyProperty.getPropertyType().getLiteral().equals("RECORD");

				String value = null;
				if (propertyIsRecordType) {
					value = ((BaseJavaTypePropertyBinding) propertyBinding).getPath();
				} else {
					value = ((BaseJavaTypePropertyBinding) propertyBinding).getValue();
				}

				// Only record paths carry the model and package prefix, so only they are shortened
				// to the base path before lookup.
				if (value != null && propertyIsRecordType) {
					value = getBasePath(value);
				}

				// The value is resolved inside pkg; anything that does not resolve to an Attribute
				// is silently ignored there.
				amendEntityToAttributesMap(pkg, value, entityAttributes);

			} else if (policyProperty.getId().equals("com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty")) {

				// Only the keys are used, as lookup column paths; the map's values play no part
				// here.
				Set<String> lookupColumnSet = ((MapPropertyBinding) policyProperty.getBinding()).getValueMap().keySet();

				for (String entry : lookupColumnSet) {
					// Each key is reduced to its base path so it can be resolved relative to pkg.
					String entity = getBasePath(entry);

					amendEntityToAttributesMap(pkg, entity, entityAttributes);

				}

			}
		}

		return entityAttributes;
	}

	/**
	 * Resolves the path inside the package and adds the result to its entity's list only when it
	 * is an Attribute; a null result fails the instanceof test and is skipped.
	 */
	private static void amendEntityToAttributesMap(com.ibm.db.models.logical.Package pkg, String attributeName, Map<Entity, List<Attribute>> entityToAttributesMap) {
		SQLObject object = ServiceModelHelper.getObject(pkg, attributeName);
		if (object instanceof Attribute) {
			Attribute attribute = (Attribute) object;
			List<Attribute> attributes = entityToAttributesMap.get(attribute.getEntity());
			// A missing or empty list is replaced by a fresh one; a non-empty list is reused and
			// changed in place.
			if (attributes == null || (attributes != null && attributes.isEmpty())) {
				attributes = new ArrayList<Attribute>();
			}
			// Keeps each attribute at most once per entity even when several properties name it.
			if (attributes.contains(attribute)) {
				return;
			}
			attributes.add(attribute);
			// Either registers the new list or stores the same list again under its entity.
			entityToAttributesMap.put(attribute.getEntity(), attributes);
		}
	}

	/**
	 * Builds the entity-to-attributes map from the keys of the policy's JavaScript property map,
	 * resolving each key as an attribute path against the execution plan.
	 */
	public static Map<Entity, List<Attribute>> getJavascriptPolicyEntities(ExecutionPlan executionPlan, PolicyBinding policyBinding) throws CoreException {
		// The same entity may appear multiple times and should be included only once.
		Map<Entity, List<Attribute>> entityAttributes = new HashMap<Entity, List<Attribute>>();

		Policy policy = policyBinding.getPolicy();

		EMap<String, String> propertyMap = PolicyModelHelper.getMapPropertyValues(policy, "com.ibm.nex.core.models.policy.javaScriptPropertyMap");

		Set<String> attributePaths = propertyMap.keySet();

		for (String attributePath : attributePaths) {

			// Each key is expected to resolve to an Attribute; a null result is skipped below.
			Attribute attribute = (Attribute) ServiceModelHelper.getObject(executionPlan, attributePath);

			if (attribute != null) {

				List<Attribute> attributes = entityAttributes.get(attribute.getEntity());

				if (attributes == null || (attributes != null && attributes.isEmpty())) {
					attributes = new ArrayList<Attribute>();
				}

				// Unlike amendEntityToAttributesMap, no contains check is made here, so each key
				// that resolves adds one entry.
				attributes.add(attribute);

				entityAttributes.put(attribute.getEntity(), attributes);
			}

		}

		return entityAttributes;
	}

	/**
	 * For an entity, returns its package or, when that package has a parent, the parent (one level
	 * up only); a package path returns itself; any other object or null gives null.
	 */
	public static com.ibm.db.models.logical.Package getPackage(ExecutionPlan executionPlan, String objectPath) {
		SQLObject sqlObject = ServiceModelHelper.getObject(executionPlan, objectPath);

		if (sqlObject instanceof Entity) {
			com.ibm.db.models.logical.Package schemaPackage = ((Entity) sqlObject).getPackage();
			if (schemaPackage.getParent() != null) {
				return schemaPackage.getParent();
			}
			return schemaPackage;

		}

		if (sqlObject instanceof com.ibm.db.models.logical.Package) {
			return (com.ibm.db.models.logical.Package) sqlObject;
		}

		return null;

	}

	/**
	 * Drops the first two segments (model and package) and joins the rest with '/':
	 * "model/pkg/srv/db/tbl" gives "srv/db/tbl". Fewer than three segments give an empty string,
	 * and unlike getBasePath there is no leading slash.
	 */
	public static String getPackageName(String objectPath) {
		if (objectPath == null) {
			return null;
		}

		String[] segments = objectPath.split("/");
		StringBuffer builder = new StringBuffer();
		/*
		 * segments[0] is the model segments[1] is the package
		 */
		for (int i = 2; i < segments.length; i++) {
			builder.append(segments[i]);
			if (i < segments.length - 1) {
				builder.append("/");
			}
		}
		return builder.toString();
	}

	/**
	 * Returns an update policy binding.
	 * 
	 * @param servicePlan
	 * @return
	 * @throws CoreException
	 */
	public static PolicyBinding getUpdatePolicyBinding(ServiceAccessPlan servicePlan) throws CoreException {

		// Update policies are looked up among the target bindings, whereas selection policies come
		// from the source bindings.
		List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindindByPolicyTypeId(servicePlan.getTargetPolicyBindings(), "com.ibm.nex.ois.runtime.policy.updatePolicyType");

		if (bindings.isEmpty()) {
			String msg = "The required update policy binding is missing!!";
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, msg));
		}

		return bindings.get(0);
	}

	/**
	 * Returns all the entities in an update policy binding
	 * 
	 * @param policyBinding
	 * @param servicePlan
	 * @return
	 * @throws CoreException
	 */
	public static List<Entity> getAllEntitiesFromUpdatePolicyBinding(PolicyBinding policyBinding, ServiceAccessPlan servicePlan) throws CoreException {

		// This lookup only confirms that the plan has an update binding; the entities themselves
		// are read from the policyBinding argument.
		List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindindByPolicyTypeId(servicePlan.getTargetPolicyBindings(), "com.ibm.nex.ois.runtime.policy.updatePolicyType");

		if (bindings.isEmpty()) {
			String msg = "The required update policy binding is missing!!";
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, msg));
		}
		Policy policy = policyBinding.getPolicy();
		// Keys of the update property map are entity paths; their values are not used here.
		EMap<String, String> references = PolicyModelHelper.getMapPropertyValues(policy, "com.ibm.nex.core.models.policy.updatePropertyMap");
		List<Entity> models = new ArrayList<Entity>(references.size());
		Set<String> set = references.keySet();
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			String reference = iterator.next();
			// The service plan is cast to ExecutionPlan so that getObject can resolve the path
			// against it.
			models.add((Entity) ServiceModelHelper.getObject((ExecutionPlan) servicePlan, reference));
		}

		return models;

	}

	/**
	 * Returns the distinct packages of the update entities in first-seen order; duplicates are
	 * detected with List.contains, so equals decides.
	 */
	public static List<com.ibm.db.models.logical.Package> getAllPackagesFromUpdatePolicyBinding(PolicyBinding policyBinding, ServiceAccessPlan servicePlan) throws CoreException {

		List<com.ibm.db.models.logical.Package> models = new ArrayList<com.ibm.db.models.logical.Package>();

		List<Entity> entities = getAllEntitiesFromUpdatePolicyBinding(policyBinding, servicePlan);

		for (Entity entity : entities) {

			com.ibm.db.models.logical.Package model = entity.getPackage();

			if (!models.contains(model)) {
				models.add(model);
			}
		}

		return models;
	}

	/**
	 * Returns the packages of the reference entities
	 * 
	 * @param executionPlan
	 * @param selectionPolicyBinding
	 * @return packages containing the reference entities
	 * @throws CoreException
	 */
	private static List<com.ibm.db.models.logical.Package> getReferenceEntitiesModels(ExecutionPlan executionPlan, PolicyBinding selectionPolicyBinding) throws CoreException {
		// One package per reference entry, duplicates kept, with null where a path resolves to
		// neither an entity nor a package.
		List<String> references = PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.referenceEntities");
		List<com.ibm.db.models.logical.Package> models = new ArrayList<com.ibm.db.models.logical.Package>(references.size());
		for (String reference : references) {
			models.add(getPackage(executionPlan, reference));
		}
		return models;
	}

	/**
	 * Returns a list of reference entities
	 * 
	 * @param executionPlan
	 * @param selectionPolicyBinding
	 * @return the reference entities
	 * @throws CoreException
	 */
	public static List<Entity> getReferencedEntities(ExecutionPlan executionPlan, PolicyBinding selectionPolicyBinding) throws CoreException {
		// The returned list keeps the order of the property's paths, one entity per path.
		List<String> references = PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.referenceEntities");
		List<Entity> models = new ArrayList<Entity>(references.size());
		for (String reference : references) {
			models.add((Entity) ServiceModelHelper.getObject(executionPlan, reference));
		}
		return models;
	}

	/**
	 * Returns a list of related entities
	 * 
	 * @param executionPlan
	 * @param selectionPolicyBinding
	 * @return the related entities
	 * @throws CoreException
	 */
	public static List<Entity> getRelatedEntities(ExecutionPlan executionPlan, PolicyBinding selectionPolicyBinding) throws CoreException {
		List<String> references = PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.relatedEntities");
		List<Entity> models = new ArrayList<Entity>(references.size());
		for (String reference : references) {
			models.add((Entity) ServiceModelHelper.getObject(executionPlan, reference));
		}
		return models;
	}

	public static List<String> getIgnoredRelationships(PolicyBinding selectionPolicyBinding) throws CoreException {
		List<String> ignoredRelationships = null;
		try {
			// Only PolicyPropertyNotFoundException is treated as "none configured"; any other
			// CoreException reaches the caller.
			ignoredRelationships = PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.ignoredRelationships");
		} catch (PolicyModelHelper.PolicyPropertyNotFoundException e) {
			// Not all selection policies will have ignored relationships
			ignoredRelationships = new ArrayList<String>(0);
		}
		// Get relationship name, this is needed as a string and not an
		// object identifier.
		for (int idx = 0; idx < ignoredRelationships.size(); idx++) {
			// Each path is cut down to its last segment, e.g. "model/pkg/REL_A" becomes "REL_A",
			// and that segment replaces the entry in place.
			String[] pathElements = ignoredRelationships.get(idx).split("/");
			ignoredRelationships.set(idx, pathElements[pathElements.length - 1]);
		}
		return ignoredRelationships;
	}

	/**
	 * Returns the selection starting entity Modeling entity
	 * 
	 * @param executionPlan
	 * @param selectionPolicyBinding
	 * @return the start entity, or null if its binding is not a base Java type binding
	 * @throws CoreException
	 */
	public static Entity getStartEntity(ExecutionPlan executionPlan, PolicyBinding selectionPolicyBinding) throws CoreException {
		// The start entity property is required, and its absence is reported as a CoreException.
		PolicyProperty listProperty = PolicyModelHelper.getInputProperty(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.startEntity");

		if (listProperty == null) {
			String msg = MessageFormat.format("Property {0} not found!!", "com.ibm.nex.core.models.policy.startEntity");
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, msg));
		}

		PropertyBinding propertyBinding = listProperty.getBinding();

		if (propertyBinding instanceof BaseJavaTypePropertyBinding) {
			BaseJavaTypePropertyBinding basePropertyBinding = (BaseJavaTypePropertyBinding) propertyBinding;

			// The binding's path, not its value, locates the source entity.
			String objectPath = basePropertyBinding.getPath();

			return (Entity) ServiceModelHelper.getObject(executionPlan, objectPath);
		}

		return null;
	}

	/**
	 * Returns the packages of the related entities
	 * 
	 * @param executionPlan
	 * @param selectionPolicyBinding
	 * @return packages containing the related entities
	 * @throws CoreException
	 */
	private static List<com.ibm.db.models.logical.Package> getRelatedEntitiesModels(ExecutionPlan executionPlan, PolicyBinding selectionPolicyBinding) throws CoreException {
		// Unlike getReferenceEntitiesModels, duplicate packages are dropped here, keeping
		// first-seen order.
		List<String> references = PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.relatedEntities");
		List<com.ibm.db.models.logical.Package> models = new ArrayList<com.ibm.db.models.logical.Package>(references.size());
		for (String reference : references) {
			com.ibm.db.models.logical.Package model = getPackage(executionPlan, reference);
			if (!models.contains(model)) {
				models.add(model);
			}

		}
		return models;
	}

	/**
	 * Returns the selection policy entity map from source to target entity for
	 * the start entity and its related and reference entities
	 * 
	 * @return
	 * @throws CoreException
	 */
	public static Map<Entity, Entity> getSelectionPolicyEntityMap(ExecutionPlan executionPlan, PolicyBinding selectionPolicyBinding) throws CoreException {

		// Maps each source entity to its target entity, filled in three passes: the start entity,
		// then related entities, then reference entities.
		Map<Entity, Entity> entityMap = new HashMap<Entity, Entity>();

		PolicyProperty listProperty = PolicyModelHelper.getInputProperty(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.startEntity");

		if (listProperty == null) {
			String msg = MessageFormat.format("Property {0} not found!!", "com.ibm.nex.core.models.policy.startEntity");
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, msg));
		}

		PropertyBinding propertyBinding = listProperty.getBinding();

		Entity sourceEntity = null;
		Entity targetEntity = null;

		// In the start entity binding, the path names the source entity and the value names the
		// target entity.
		if (propertyBinding instanceof BaseJavaTypePropertyBinding) {
			BaseJavaTypePropertyBinding basePropertyBinding = (BaseJavaTypePropertyBinding) propertyBinding;
			String sourcePath = basePropertyBinding.getPath();
			String targetPath = basePropertyBinding.getValue();
			sourceEntity = (Entity) ServiceModelHelper.getObject(executionPlan, sourcePath);
			targetEntity = (Entity) ServiceModelHelper.getObject(executionPlan, targetPath);
			entityMap.put(sourceEntity, targetEntity);
		}

		// Source paths and target values of the same list property are paired by index position.
		List<String> relatedSourcePaths = PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.relatedEntities");

		List<String> relatedTargetPaths = PolicyModelHelper.getListPropertyValues(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.relatedEntities");

		if ((relatedSourcePaths != null) && (relatedTargetPaths != null)) {
			int size = relatedSourcePaths.size();

			// A length mismatch raises an unchecked IllegalStateException rather than a
			// CoreException, and the partly filled map is discarded.
			if (size != relatedTargetPaths.size()) {
				throw new IllegalStateException(
						"The number of source entities does not match the mapping target entities for 'related' entities");
			}

			for (int i = 0; i < size; i++) {
				sourceEntity = (Entity) ServiceModelHelper.getObject(executionPlan, relatedSourcePaths.get(i));
				targetEntity = (Entity) ServiceModelHelper.getObject(executionPlan, relatedTargetPaths.get(i));
				// Later puts replace earlier mappings for the same source entity, so a reference
				// mapping overrides a related or start mapping.
				entityMap.put(sourceEntity, targetEntity);

			}
		}

		List<String> referenceSourcePaths = PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.referenceEntities");

		List<String> referenceTargetPaths = PolicyModelHelper.getListPropertyValues(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.referenceEntities");

		// When either list is null the reference pass is skipped; both branches return the same
		// map.
		if ((referenceSourcePaths != null) && (referenceTargetPaths != null)) {
			int size = referenceSourcePaths.size();

			if (size != referenceTargetPaths.size()) {
				throw new IllegalStateException(
						"The number of source entities does not match the mapping target entities for 'reference' entities");
			}

			for (int i = 0; i < size; i++) {
				sourceEntity = (Entity) ServiceModelHelper.getObject(executionPlan, referenceSourcePaths.get(i));
				targetEntity = (Entity) ServiceModelHelper.getObject(executionPlan, referenceTargetPaths.get(i));
				entityMap.put(sourceEntity, targetEntity);

			}
		} else {
			return entityMap;
		}

		return entityMap;
	}

}
