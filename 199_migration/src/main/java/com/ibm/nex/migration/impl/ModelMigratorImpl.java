package com.ibm.nex.migration.impl;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.nex.migration.ModelMigrator;
import com.ibm.nex.migration.WorkspaceMigratorPlugin;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The base of the migrators of old models: they read the old objects by feature name, since the
 * old packages are only known at run time, and build the new logical model, data access plan and
 * policy bindings.
 */
public abstract class ModelMigratorImpl implements ModelMigrator {

	/**
	 * The name of the root package of a migrated logical model.
	 */
	protected static final String DEFAULT_PACKAGE_NAME = "Package"; //$NON-NLS-1$

	/**
	 * Runs model changes as commands of the data tools.
	 */
	protected static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	/**
	 * The project the migrated models go into; set from the target folder on the first migration.
	 */
	protected String projectName;

	/**
	 * The resource the migrated model was saved in.
	 */
	protected Resource resource;

	/**
	 * The root package of the migrated logical model.
	 */
	protected com.ibm.db.models.logical.Package rootPackage;

	/**
	 * The schema package being filled.
	 */
	protected com.ibm.db.models.logical.Package schemaPackage;

	/**
	 * The data access plan of the migrated model.
	 */
	protected DataAccessPlan dataAccessPlan;

	public DataAccessPlan getDataAccessPlan() {
		return dataAccessPlan;
	}

	/**
	 * Collects every object of a model's content tree, in the tree's order.
	 */
	public static void buildObjectTree(Iterator<EObject> tree, ArrayList<EObject> objects) {
		// Appends to the list it is given, which is not cleared, and drains the iterator.
		while (tree.hasNext()) {
			objects.add(tree.next());
		}
	}

	/**
	 * The value of an old object's feature of the given name, with proxies resolved; null when
	 * the object is null or has no such feature.
	 */
	protected Object resolveReference(EObject object, String featureName) {
		if (object == null) {
			return null;
		}
		EStructuralFeature feature = object.eClass().getEStructuralFeature(featureName);
		if (feature == null) {
			return null;
		}
		// With resolve true a proxy is loaded, which can load another resource into its resource
		// set.
		return object.eGet(feature, true);
	}

	/**
	 * The text of an old object's attribute of the given name; null when it has no such attribute
	 * or no value.
	 */
	protected String getElementAttribute(EObject object, String attributeName) {
		Object value = resolveReference(object, attributeName);
		// A many-valued feature gives the text of its whole list, not of one value.
		return value == null ? null : value.toString();
	}

	/**
	 * Loads the policy binding files an old data source model names in its "policyBindings"
	 * feature; the file names are relative to the model's own file.
	 */
	protected ArrayList<Resource> getPolicyBindings(EObject dataSourceModel) {
		ArrayList<Resource> resourceArray = new ArrayList<Resource>();
		Object policyBindings = resolveReference(dataSourceModel, "policyBindings"); //$NON-NLS-1$
		// A null model has no feature, so it returns here before eResource is read; a feature that
		// is not a list, or a model outside a resource, also gives an empty list.
		if (!(policyBindings instanceof List) || dataSourceModel.eResource() == null) {
			return resourceArray;
		}
		URI modelURI = dataSourceModel.eResource().getURI();
		ResourceSet resourceSet = WorkspaceLoaderImpl.getResourceSet();
		for (Object policyBinding : (List<?>) policyBindings) {
			// Resolved against the model's URI, so "p.pb" next to ".../m/ds.x" is ".../m/p.pb"; an
			// absolute URI stays as it is.
			URI policyURI = URI.createURI(policyBinding.toString()).resolve(modelURI);
			// Loaded into the shared resource set; a file that cannot be loaded throws instead of
			// being skipped.
			resourceArray.add(resourceSet.getResource(policyURI, true));
		}
		return resourceArray;
	}

	/**
	 * Adds the policies of the loaded policy binding files to the plan's source bindings, after
	 * the bindings it has. A file may hold policy bindings or bare policies; a bare policy gets a
	 * binding named after the policy. Other objects are not policies and are left out with a
	 * warning.
	 */
	protected void applyPolicyBindings(ArrayList<Resource> policyResources, DataAccessPlan plan,
			com.ibm.db.models.logical.Package rootPackage) {
		// Files and their contents are taken in order, so the binding order follows the list of
		// files, then the order within each file.
		for (Resource policyResource : policyResources) {
			for (EObject object : policyResource.getContents()) {
				if (object instanceof PolicyBinding) {
					// Copied, so the plan holds its own object and the loaded file keeps its
					// contents.
					PolicyBinding binding = (PolicyBinding) EcoreUtil.copy(object);
					updateBindings(plan, binding, binding.getPolicy());
				} else if (object instanceof Policy) {
					Policy policy = (Policy) EcoreUtil.copy(object);
					PolicyBinding binding = com.ibm.nex.model.policy.PolicyFactory.eINSTANCE.createPolicyBinding();
					binding.setName(policy.getId());
					binding.setPolicy(policy);
					updateBindings(plan, binding, policy);
				} else {
					// Only the last segment of the file's URI is logged.
					WorkspaceMigratorPlugin.getDefault().logWarning(
							"An object of the policy file " + policyResource.getURI().lastSegment() //$NON-NLS-1$
									+ " is not a policy and is not migrated."); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Adds a binding to the plan's source bindings, ordered after those it has.
	 */
	protected void updateBindings(DataAccessPlan plan, PolicyBinding binding, Policy policy) {
		// Orders start at 1: the first binding of an empty plan gets 1, and one added after three
		// gets 4.
		binding.setBindingOrder(plan.getSourcePolicyBindings().size() + 1);
		plan.getSourcePolicyBindings().add(binding);
	}

	/**
	 * Logs a migration error.
	 */
	protected void error(String message) {
		WorkspaceMigratorPlugin.getDefault().logError(message);
	}
}
