package com.ibm.nex.core.models.oim.restore;

import com.ibm.nex.core.models.oim.util.RequestUtils;
import com.ibm.nex.core.models.policy.AbstractServiceDefaultPolicyBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The default builder for restore request policies.
 */
public class DefaultDistributedRestorePolicyBuilder extends AbstractServiceDefaultPolicyBuilder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014";

	private Map<String, String> fileNameAndServerNameMap;

	/**
	 * The ids of the default bindings this builder targets; the file entries policy is not listed
	 * because its bindings are made per file in doBuild.
	 */
	public static String[] restorePolicyIds = {
		"com.ibm.nex.ois.runtime.policy.generalOptionsRestorePolicy",
		"com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy",
		"com.ibm.nex.ois.runtime.policy.restoreProcessorsPolicy",
		"com.ibm.nex.ois.runtime.policy.restoreSubsetFilesPolicy",
		"com.ibm.nex.ois.runtime.policy.selectionPolicy",
	};

	/**
	 * Creates the builder for restore requests.
	 */
	public DefaultDistributedRestorePolicyBuilder() {
		super("com.ibm.nex.model.oim.distributed.RestoreRequest");
	}

	/**
	 * Returns the ids of the policies this builder creates bindings for.
	 * 
	 * @return The policy ids.
	 */
	public String[] getTargetPolicyIDs() {
		return restorePolicyIds;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<PolicyBinding> doBuild(Resource resource) {
		
		List<PolicyBinding> policies = super.doBuild(resource);
		
		// Create a policy binding for each new restore request file entry and add them to the resource.
		List<PolicyBinding> fileEntriesPolicyBindings = createFileEntriesPolicyBindings();
		// The file entry bindings are only attached to a resource when one is given, but they are
		// returned either way.
		if (resource != null) {
			resource.getContents().addAll(fileEntriesPolicyBindings);
		}
						
		policies.addAll(fileEntriesPolicyBindings);
		return policies;
	}

	/**
	 * Create policy bindings for each restore request file entry.
	 * 
	 * @return The list of policy bindings.
	 */
	private List<PolicyBinding> createFileEntriesPolicyBindings() {
		
		List<PolicyBinding> fileEntriesPolicyBindings = new ArrayList<PolicyBinding>();
		
		// setFileNameAndServerNameMap must be called before building, or this throws
		// NullPointerException. Each key is a file name and its value the server name.
		for (Map.Entry<String, String> fileAndServcerName : fileNameAndServerNameMap.entrySet()) {
			try {
				PolicyBinding restoreFileEntriesPolicyBinding = RequestUtils.createNewRestoreRequestFileEntryPolicyBinding(
																fileAndServcerName.getKey(), 
																fileAndServcerName.getValue());
				fileEntriesPolicyBindings.add(restoreFileEntriesPolicyBinding);
			} catch (CoreException e) {
				getContext().addDiagnostics(
						CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}
		}
		
		return fileEntriesPolicyBindings;
	}

	/**
	 * Sets the map of file names to server names.
	 * 
	 * @param fileNameAndServerNameMap The map.
	 */
	public void setFileNameAndServerNameMap(
			Map<String, String> fileNameAndServerNameMap) {
		
		this.fileNameAndServerNameMap = fileNameAndServerNameMap;
	}
}
