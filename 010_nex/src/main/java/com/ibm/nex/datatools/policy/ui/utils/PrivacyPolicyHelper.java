/*
 * Static helpers that classify policy bindings in a data access plan and work out which entity and
 * attributes a privacy policy targets. Each classification check starts from getPolicyTypeKind,
 * which looks the policy's type up in the core policy plugin's registry. Lookup policies are
 * composites: their sub-bindings are found by following the compositeLookupPolicyBindingReference
 * list into the plan's source policy bindings, and the trigger table of a random or hash
 * computation sub-binding decides the entity path. getTargetEntityPath writes the path it resolves
 * back into the binding's policy targets through the shared command manager, so a later call can
 * return early. getPrivacyPolicy and makePolicyName scan the same source bindings, to find the
 * binding that covers an attribute path or a name not yet used.
 */
package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.privacy.PrivacyInformationHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.runtime.PolicyType;
import com.ibm.nex.ois.runtime.PolicyTypeKind;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;

public class PrivacyPolicyHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Shared command manager; getTargetEntityPath changes the binding's policy targets only
	 * through it, not by editing the model directly.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	/**
	 * Resolved once, when the class is first loaded. Only getReferenceLookupDataStores uses it, to
	 * turn a data store reference string into its policy binding.
	 */
	private static final OptimDataSourceRepository repository = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();

	/**
	 * Return the path of the target entity for the specified privacy policy binding. The entity
	 * may be null.
	 * 
	 * @param privacyPolicyBinding
	 *            the privacy policy binding that the target entity path will be returned for.
	 * @return the path of the target entity.
	 */
	public static String getTargetEntityPath(DataAccessPlan dataAccessPlan, final PolicyBinding privacyPolicyBinding) {
		// Holds the first existing target when no path can be resolved, so a non-privacy binding
		// keeps its first target when the targets are written back below.
		String entityPath = null;
		try {
			// A first target containing '/' counts as already resolved and is returned without
			// touching the model. A target without a slash falls through and is recomputed.
			if (!privacyPolicyBinding.getPolicyTargets().isEmpty()) { // entityPath should already be set so simply return.
				entityPath = privacyPolicyBinding.getPolicyTargets().get(0);
				if (entityPath != null && entityPath.indexOf('/') >= 0) {
					return entityPath;
				}
			}
			if (isPrivacyPolicy(privacyPolicyBinding)) {
				Policy policy = privacyPolicyBinding.getPolicy();
				// For lookup policies, the trigger-table property of the random or hash
				// computation sub-binding wins. Only when there is no such sub-binding, or it has
				// no value, does the code fall back to the input entity and then the output
				// entity.
				if (isLookupPolicy(privacyPolicyBinding)) {
					PolicyBinding triggerBinding = null;
					if (isRandomLookupPolicy(privacyPolicyBinding)) {
						triggerBinding = PrivacyPolicyHelper.getLookupRandomValueComputationPolicy(dataAccessPlan, privacyPolicyBinding);
					} else if (isHashLookupPolicy(privacyPolicyBinding)) {
						triggerBinding = PrivacyPolicyHelper.getLookupHashValueComputationPolicy(dataAccessPlan, privacyPolicyBinding);
					}
					String triggerAttribute = null;
					if (triggerBinding != null) {
						triggerAttribute = PolicyModelHelper.getPropertyValue(triggerBinding.getPolicy(), "com.ibm.nex.core.models.policy.lookupActionTriggerTable"); //$NON-NLS-1$
					}
					if (triggerAttribute != null) {
						entityPath = triggerAttribute;
					} else {
						// Failures reading either property are swallowed so that the next fallback
						// is still tried. In the end entityPath is simply null.
						try {
							entityPath = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.inputEntity"); //$NON-NLS-1$
						} catch (CoreException ce) {
						}
						if (entityPath == null) {
							try {
								entityPath = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.outputEntity"); //$NON-NLS-1$
							} catch (Exception e) {
							}
						}
					}
				} else {
					try {
						entityPath = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.inputEntity"); //$NON-NLS-1$
					} catch (Exception e) {
					}
					if (entityPath == null) {
						// Unlike the lookup branch, this read has no inner guard. A CoreException
						// here jumps to the outer catch, so the targets are left as they were and
						// null is returned.
						entityPath = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.outputEntity"); //$NON-NLS-1$
					}
				}
			}
			final String entityFinal = entityPath;
			// Replaces all targets with the single resolved value, which may be null. A path with
			// '/' makes the next call return at the early exit.
			manager.runCommand(new Runnable() {
				public void run() {
					privacyPolicyBinding.getPolicyTargets().clear();
					privacyPolicyBinding.getPolicyTargets().add(entityFinal);
				}
			});
		} catch (CoreException e) {
		}
		return entityPath;
	}

	/**
	 * Return the name of the target entity for the specified privacy policy binding. The entity may
	 * be null.
	 * 
	 * @param privacyPolicyBinding
	 *            the privacy policy binding that the target entity name will be returned for.
	 * @return the name of the target entity.
	 */
	public static String getTargetEntityName(DataAccessPlan dataAccessPlan, PolicyBinding privacyPolicyBinding) {
		String entityPath = getTargetEntityPath(dataAccessPlan, privacyPolicyBinding);
		String entityName = null;
		if (entityPath != null && !entityPath.isEmpty()) {
			// String.split drops trailing empty strings. For example, "x/y/z" gives "y", "x/y/"
			// gives "x", and a path with no slash gives one segment and so null.
			String[] segments = entityPath.split("/"); //$NON-NLS-1$
			if (segments.length >= 2) {
				entityName = segments[segments.length - 2];
			}
		}
		return entityName;
	}

	/**
	 * Return the path of the target attribute for the specified privacy policy binding. Privacy
	 * policies that support using multiple columns will not have a target attribute.
	 * 
	 * @param privacyPolicyBinding
	 *            the privacy policy binding that the target attribute path will be returned for.
	 * @return the path of the target attribute.
	 */
	public static String getTargetAttributePath(PolicyBinding privacyPolicyBinding) {
		try {
			if (!isPrivacyPolicy(privacyPolicyBinding)) {
				return null;
			}
			Policy policy = privacyPolicyBinding.getPolicy();
			// Multi-value policies throw instead of returning null, so callers must check
			// isMultiValuePolicy first, as getPrivacyPolicy does. The path is read from the same
			// inputEntity and then outputEntity properties that getTargetEntityPath uses.
			if (isMultiValuePolicy(privacyPolicyBinding)) {
				throw new IllegalArgumentException("getTargetAttributePath has been called with a lookup policy. Please use getMappedAttributes instead."); //$NON-NLS-1$
			}
			String entityPath = null;
			try {
				entityPath = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.inputEntity"); //$NON-NLS-1$
			} catch (Exception e) {
			}
			if (entityPath == null) {
				entityPath = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.outputEntity"); //$NON-NLS-1$
			}
			return entityPath;
		} catch (CoreException ce) {
		}
		return null;
	}

	/**
	 * Resolves the path against the package and returns the PrivacyInformation extension of the
	 * object found, or null when the path does not name an Attribute.
	 */
	public static PrivacyInformation getPrivacyInformation(com.ibm.db.models.logical.Package rootPackage, String attributePath) {
		SQLObject obj;
		obj = ServiceModelHelper.getSQLObject(rootPackage, attributePath);
		if (obj instanceof Attribute) {
			Attribute attribute = (Attribute) obj;
			return PrivacyInformationHelper.getExtension(attribute, PrivacyInformation.class);
		}
		return null;
	}

	/**
	 * Return the name of the target attribute for the specified privacy policy binding. Privacy
	 * policies that support using multiple columns will not have a target attribute name.
	 * 
	 * @param privacyPolicyBinding
	 *            the privacy policy binding that the target attribute name will be returned for.
	 * @return the name of the target attribute.
	 */
	public static String getTargetAttributeName(PolicyBinding privacyPolicyBinding) {
		String attributePath = getTargetAttributePath(privacyPolicyBinding);
		if (attributePath == null) {
			return null;
		} else {
			// Takes the last segment. For example, "x/y/z" gives "z", while a path without '/' has
			// one segment and gives null.
			String[] segments = attributePath.split("/"); //$NON-NLS-1$
			if (segments.length >= 2) {
				return segments[segments.length - 1];
			} else {
				return null;
			}
		}
	}

	/**
	 * Return the target attribute names that are used with policy types that support multiple
	 * target attributes.
	 * 
	 * @param policyBinding
	 *            the privacy policy binding that the set of target attribute names will be
	 *            returned for.
	 * @return the set of target attribute names
	 */
	public static Set<String> getMappedAttributes(DataAccessPlan dataAccessPlan, PolicyBinding policyBinding) {
		// The result can be this empty set, a new HashSet, or, for both lookup types, the key set
		// of the model's map property rather than a copy made here.
		Set<String> mappedAttributes = new HashSet<String>();
		if (!isMultiValuePolicy(policyBinding)) {
			return mappedAttributes;
		}
		// Base lookup takes the keys of the lookupBindings map on its replacement sub-binding.
		// Database lookup takes the keys of its own attributeToLookupTableMap. Shuffle takes its
		// destinationAttributes paths. The composite support type passes isMultiValuePolicy but
		// matches no branch, so it yields an empty set.
		if (policyBinding.getPolicy().getType().equals("com.ibm.nex.core.models.policy.lookupPolicyType")) { //$NON-NLS-1$
			try {
				PolicyBinding replacementPolicy = getLookupReplacementPolicy(dataAccessPlan, policyBinding);
				if (replacementPolicy == null) {
					return mappedAttributes;
				}
				EMap<String, String> map = PolicyModelHelper.getMapPropertyValues(replacementPolicy.getPolicy(),
						"com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty"); //$NON-NLS-1$
				return map.keySet();
			} catch (CoreException e) {
				return mappedAttributes;
			}
		} else if (policyBinding.getPolicy().getType().equals("com.ibm.nex.core.models.policy.databaseLookupPolicyType")) { //$NON-NLS-1$
			try {
				EMap<String, String> map = PolicyModelHelper.getMapPropertyValues(policyBinding.getPolicy(),
						"com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap"); //$NON-NLS-1$
				return map.keySet();
			} catch (CoreException e) {
				return mappedAttributes;
			}
		} else if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.shuffle")) { //$NON-NLS-1$
			try {
				List<String> attributes = PolicyModelHelper.getListPropertyPaths(policyBinding.getPolicy(),
						"com.ibm.nex.core.models.policy.destinationAttributes"); //$NON-NLS-1$
				return new HashSet<String>(attributes);
			} catch (CoreException e) {
				return mappedAttributes;
			}
		}

		return mappedAttributes;
	}

	/**
	 * Walks the composite references in order and returns the first source binding that
	 * findPolicyBinding matches with the lookupReplacementPolicy id, or null. The next four
	 * methods differ only in the id they pass.
	 */
	public static PolicyBinding getLookupReplacementPolicy(DataAccessPlan dataAccessPlan, PolicyBinding policyBinding) throws CoreException {
		PolicyBinding replacementBinding = null;
		List<String> references = PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference"); //$NON-NLS-1$
		for (String reference : references) {
			// The assignment inside the condition leaves the last lookup result in the variable.
			// When no reference matches, that result is null.
			if ((replacementBinding = ServiceModelHelper.findPolicyBinding(dataAccessPlan.getSourcePolicyBindings(), reference, "com.ibm.nex.core.models.policy.lookupReplacementPolicy")) != null) { //$NON-NLS-1$
				break;
			}
		}
		return replacementBinding;
	}

	/**
	 * Same walk as getLookupReplacementPolicy, matching the randomValueComputationPolicy id; used
	 * by getTargetEntityPath to find the trigger table.
	 */
	public static PolicyBinding getLookupRandomValueComputationPolicy(DataAccessPlan dataAccessPlan, PolicyBinding policyBinding) throws CoreException {
		PolicyBinding computationBinding = null;
		List<String> references = PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference"); //$NON-NLS-1$
		for (String reference : references) {
			if ((computationBinding = ServiceModelHelper.findPolicyBinding(dataAccessPlan.getSourcePolicyBindings(), reference, "com.ibm.nex.core.models.policy.randomValueComputationPolicy")) != null) { //$NON-NLS-1$
				break;
			}
		}
		return computationBinding;
	}

	/**
	 * Same walk, matching the hashValueComputationPolicy id.
	 */
	public static PolicyBinding getLookupHashValueComputationPolicy(DataAccessPlan dataAccessPlan, PolicyBinding policyBinding) throws CoreException {
		PolicyBinding computationBinding = null;
		List<String> references = PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference"); //$NON-NLS-1$
		for (String reference : references) {
			if ((computationBinding = ServiceModelHelper.findPolicyBinding(dataAccessPlan.getSourcePolicyBindings(), reference, "com.ibm.nex.core.models.policy.hashValueComputationPolicy")) != null) { //$NON-NLS-1$
				break;
			}
		}
		return computationBinding;
	}

	/**
	 * Same walk, matching the lookupSelectPolicy id.
	 */
	public static PolicyBinding getLookupSelectPolicy(DataAccessPlan dataAccessPlan, PolicyBinding policyBinding) throws CoreException {
		PolicyBinding selectBinding = null;
		List<String> references = PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference"); //$NON-NLS-1$
		for (String reference : references) {
			if ((selectBinding = ServiceModelHelper.findPolicyBinding(dataAccessPlan.getSourcePolicyBindings(), reference, "com.ibm.nex.core.models.policy.lookupSelectPolicy")) != null) { //$NON-NLS-1$
				break;
			}
		}
		return selectBinding;
	}

	/**
	 * Same walk, matching the switchedLookupSelectPolicy id.
	 */
	public static PolicyBinding getSwitchedLookupSelectPolicy(DataAccessPlan dataAccessPlan, PolicyBinding policyBinding) throws CoreException {
		PolicyBinding selectBinding = null;
		List<String> references = PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference"); //$NON-NLS-1$
		for (String reference : references) {
			if ((selectBinding = ServiceModelHelper.findPolicyBinding(dataAccessPlan.getSourcePolicyBindings(), reference, "com.ibm.nex.core.models.policy.switchedLookupSelectPolicy")) != null) { //$NON-NLS-1$
				break;
			}
		}
		return selectBinding;
	}

	/**
	 * Every classification method here starts from this comparison of the registered type kind's
	 * id.
	 */
	public static boolean isPrivacyPolicy(PolicyBinding policyBinding) {
		return getPolicyTypeKind(policyBinding).getId().equals("com.ibm.nex.ois.runtime.policytypekind.privacy"); //$NON-NLS-1$
	}

	/**
	 * True for the three lookup policy types, plus the shuffle policy, which is matched by policy
	 * id rather than type.
	 */
	public static boolean isMultiValuePolicy(PolicyBinding policyBinding) {
		if (getPolicyTypeKind(policyBinding).getId().equals("com.ibm.nex.ois.runtime.policytypekind.privacy")) { //$NON-NLS-1$
			Policy policy = policyBinding.getPolicy();
			if (policy.getType().equals("com.ibm.nex.core.models.policy.lookupPolicyType") //$NON-NLS-1$
					|| policy.getType().equals("com.ibm.nex.core.models.policy.databaseLookupPolicyType") //$NON-NLS-1$
					|| policy.getType().equals("com.ibm.nex.core.models.policy.compositeSupportPolicyType") //$NON-NLS-1$
					|| policy.getId().equals("com.ibm.nex.ois.runtime.policy.shuffle")) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}

	public static boolean isLookupPolicy(PolicyBinding policyBinding) {
		return isLookupPolicy(policyBinding.getPolicy());
	}

	/**
	 * The same set as isMultiValuePolicy without shuffle, so a shuffle policy is multi-value but
	 * not a lookup.
	 */
	public static boolean isLookupPolicy(Policy policy) {
		if (getPolicyTypeKind(policy).getId().equals("com.ibm.nex.ois.runtime.policytypekind.privacy")) { //$NON-NLS-1$
			if (policy.getType().equals("com.ibm.nex.core.models.policy.lookupPolicyType") //$NON-NLS-1$
					|| policy.getType().equals("com.ibm.nex.core.models.policy.databaseLookupPolicyType") //$NON-NLS-1$
					|| policy.getType().equals("com.ibm.nex.core.models.policy.compositeSupportPolicyType")) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}

	/**
	 * Guards against a missing policy or type before delegating; the Policy overload does no such
	 * checks. True only for the base lookupPolicyType.
	 */
	public static boolean isBaseLookupPolicy(PolicyBinding policyBinding) {
		if (policyBinding.getPolicy() == null) {
			return false;
		}
		if (policyBinding.getPolicy().getType() == null) {
			return false;
		}
		return isBaseLookupPolicy(policyBinding.getPolicy());
	}

	public static boolean isBaseLookupPolicy(Policy policy) {
		if (getPolicyTypeKind(policy).getId().equals("com.ibm.nex.ois.runtime.policytypekind.privacy")) { //$NON-NLS-1$
			if (policy.getType().equals("com.ibm.nex.core.models.policy.lookupPolicyType")) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}

	/**
	 * Return true if the specified policy binding is part of a switched path policy.
	 * 
	 * @param policyBinding
	 *            the policy binding to test.
	 * @return true if the specified policy binding is part of a switched path policy.
	 */
	public static boolean isSwitchedPolicy(PolicyBinding policyBinding) {
		// Tests only for the presence of a switchPathPolicyProperty input property, whatever its
		// value, and without checking the policy kind.
		List<PolicyProperty> properties = policyBinding.getPolicy().getInputProperties();
		for (PolicyProperty property : properties) {
			if (property.getId().equals("com.ibm.nex.core.models.policy.switchPathPolicyProperty")) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}

	/**
	 * A base lookup counts as random when any composite reference string ends with
	 * "randomValueComputation". This is a suffix test on the reference, while
	 * getLookupRandomValueComputationPolicy matches the sub-binding by id. A failure reading the
	 * list gives false.
	 */
	public static boolean isRandomLookupPolicy(PolicyBinding policyBinding) {
		if (getPolicyTypeKind(policyBinding).getId().equals("com.ibm.nex.ois.runtime.policytypekind.privacy")) { //$NON-NLS-1$
			Policy policy = policyBinding.getPolicy();
			if (!policy.getType().equals("com.ibm.nex.core.models.policy.lookupPolicyType")) { //$NON-NLS-1$
				return false;
			}
			List<String> references = null;
			try {
				references = PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(),
						"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference"); //$NON-NLS-1$
			} catch (CoreException e) {
				return false;
			}
			for (String reference : references) {
				if (reference.endsWith("randomValueComputation")) { //$NON-NLS-1$
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same test as isRandomLookupPolicy, with the "hashValueComputation" suffix.
	 */
	public static boolean isHashLookupPolicy(PolicyBinding policyBinding) {
		if (getPolicyTypeKind(policyBinding).getId().equals("com.ibm.nex.ois.runtime.policytypekind.privacy")) { //$NON-NLS-1$
			Policy policy = policyBinding.getPolicy();
			if (!policy.getType().equals("com.ibm.nex.core.models.policy.lookupPolicyType")) { //$NON-NLS-1$
				return false;
			}
			List<String> references = null;
			try {
				references = PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(),
						"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference"); //$NON-NLS-1$
			} catch (CoreException e) {
				return false;
			}
			for (String reference : references) {
				if (reference.endsWith("hashValueComputation")) { //$NON-NLS-1$
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the first binding, in plan order, whose mapped attributes (multi-value) or single
	 * attribute path equals itemPath exactly, or null. Non-privacy bindings get a null path and
	 * are skipped.
	 */
	public static PolicyBinding getPrivacyPolicy(DataAccessPlan dataAccessPlan, String itemPath) {
		List<PolicyBinding> bindings = dataAccessPlan.getSourcePolicyBindings();
		for (PolicyBinding binding : bindings) {
			if (isMultiValuePolicy(binding)) {
				Set<String> attributes = getMappedAttributes(dataAccessPlan, binding);
				if (attributes.isEmpty()) {
					continue;
				} else {
					for (String attribute : attributes) {
						if (attribute.equals(itemPath)) {
							return binding;
						}
					}
				}
			} else {
				String attributePath = getTargetAttributePath(binding);
				if (attributePath != null && attributePath.equals(itemPath)) {
					return binding;
				}
			}
		}
		return null;

	}

	public static PolicyTypeKind getPolicyTypeKind(PolicyBinding policyBinding) {
		return getPolicyTypeKind(policyBinding.getPolicy());
	}

	/**
	 * Resolves the type through the core policy plugin's registry and dereferences the result
	 * directly.
	 */
	public static PolicyTypeKind getPolicyTypeKind(Policy policy) {
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		PolicyType policyType = policyInfo.getPolicyTypeById(policy.getType());
		return policyType.getPolicyTypeKind();
	}

	/**
	 * Generate a new unique name for a policy.
	 * 
	 * @param prefix
	 *            the prefix for the new name.
	 * @param dataAccessPlan
	 *            the data access plan to check against for used names.
	 * @return the new unique name for the policy binding.
	 */
	public static String makePolicyName(String prefix, DataAccessPlan dataAccessPlan) {
		// Tries the prefix itself, then the prefix followed by 1, 2, and so on. For example, with
		// "Mask" and "Mask1" taken, the result is "Mask2".
		for (int i = 0;; i++) {
			String newName;
			newName = makeAndAppendPolicyName(prefix, i);
			if (newName == null) {
				return prefix;
			} else if (!policyExists(newName, dataAccessPlan)) {
				return newName.toString();
			}
		}
	}

	/**
	 * Exact, case-sensitive comparison against the names of the plan's source bindings only.
	 */
	private static boolean policyExists(String newName, DataAccessPlan dataAccessPlan) {
		List<PolicyBinding> bindings = dataAccessPlan.getSourcePolicyBindings();
		for (PolicyBinding binding : bindings) {
			if (binding.getName().equals(newName)) {
				return true;
			}
		}
		return false;
	}

	private static String makeAndAppendPolicyName(String prefix, int i) {
		Integer integer = new Integer(i);
		String number;
		// Index 0 adds no suffix, so the first candidate is the bare prefix.
		if (i != 0) {
			number = new String(integer.toString());
		} else {
			number = new String("");
		}
		return  prefix + number;
	}
	
	/**
	 * For every lookup policy, resolves each dataStoreBindingReference through the repository and
	 * collects the distinct non-null bindings in the order they are first found. A failure reading
	 * one policy's references skips that policy and the scan goes on.
	 */
	public static List<PolicyBinding> getReferenceLookupDataStores(DataAccessPlan dataAccessPlan) {
		
		List<PolicyBinding> sourceDataStorePolicyBindings = new ArrayList<PolicyBinding>();
		
		List<PolicyBinding> sourcePolicyBindings = new ArrayList<PolicyBinding>();
		// Iterates over a copy, so the plan's own list is not walked directly while repository
		// calls run.
		sourcePolicyBindings.addAll(dataAccessPlan.getSourcePolicyBindings());
		
		for (PolicyBinding sourcePolicy : sourcePolicyBindings) {
			if (PrivacyPolicyHelper.isLookupPolicy(sourcePolicy)) {
				List<String> bindingReferences = null;
				try {
					bindingReferences = PolicyModelHelper.getListPropertyValues(sourcePolicy.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStoreBindingReference"); //$NON-NLS-1$
					if (bindingReferences != null && !bindingReferences.isEmpty()) {
						for (String reference : bindingReferences) {
							PolicyBinding policyBinding = repository.getDataSourcePolicy(reference);
							// Duplicates are found with a linear contains over the list, which
							// keeps the order of first appearance.
							if (policyBinding != null && !sourceDataStorePolicyBindings.contains(policyBinding)) {
								sourceDataStorePolicyBindings.add(policyBinding);
							}
						}
					}
				} catch (CoreException e) {
					
				}
			}
		}
		
		return sourceDataStorePolicyBindings;
		
	}

}
