package com.ibm.nex.core.models.oim;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.policy.OIMPolicyBuilder;
import com.ibm.nex.core.models.oim.policy.OIMPolicyBuilderContext;
import com.ibm.nex.core.models.oim.policy.OIMPolicyBuilderContextImpl;
import com.ibm.nex.core.models.policy.AbstractPolicyBindingListBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Base of the builders that turn a distributed request back into the policy bindings of a
 * service (the reverse of the request builders): the request is the trigger object; the
 * failures go to the context's diagnostics.
 */
public abstract class AbstractDistributedRequestPolicyBuilder<T extends AbstractDistributedRequest> extends
		AbstractPolicyBindingListBuilder implements OIMPolicyBuilder<T> {

	private Class<T> triggerType;

	private OIMObject triggerOIMObject;

	/**
	 * A context exists from the start, so failures can be recorded even when none is set.
	 */
	private OIMPolicyBuilderContext context = new OIMPolicyBuilderContextImpl();

	private Map<String, List<String>> dsAliasToSchemaMap;

	private String modelPath;

	private String fileODSName;

	public AbstractDistributedRequestPolicyBuilder(Class<T> triggerType, T request) {
		this.triggerType = triggerType;
		this.triggerOIMObject = request;
		// The simple name of the trigger type becomes the builder's name.
		setName(triggerType.getSimpleName());
	}

	public OIMPolicyBuilderContext getContext() {
		return context;
	}

	public void setContext(OIMPolicyBuilderContext context) {
		this.context = context;
	}

	public Class<T> getOIMTriggerType() {
		return triggerType;
	}

	public OIMObject getTriggerOIMObject() {
		return triggerOIMObject;
	}

	public void setTriggerOIMObject(OIMObject triggerOIMObject) {
		this.triggerOIMObject = triggerOIMObject;
	}

	public Map<String, List<String>> getDsAliasToSchemaMap() {
		return dsAliasToSchemaMap;
	}

	public void setDsAliasToSchemaMap(Map<String, List<String>> dsAliasToSchemaMap) {
		this.dsAliasToSchemaMap = dsAliasToSchemaMap;
	}

	public String getModelPath() {
		return modelPath;
	}

	public void setModelPath(String modelPath) {
		this.modelPath = modelPath;
	}

	public String getFileODSName() {
		return fileODSName;
	}

	public void setFileODSName(String fileODSName) {
		this.fileODSName = fileODSName;
	}

	/**
	 * @return a binding of a new policy of the given id named after the policy, or null when the
	 *         policy cannot be created (the failure is in the diagnostics)
	 */
	protected PolicyBinding createPolicyBinding(String policyId) {
		// Returns null instead of throwing. The callers check for null, and the failure is
		// recorded in the context's diagnostics.
		try {
			Policy policy = PolicyModelHelper.createPolicy(policyId);
			PolicyBinding binding = com.ibm.nex.model.policy.PolicyFactory.eINSTANCE.createPolicyBinding();
			binding.setName(policy.getName());
			binding.setDescription(policy.getDescription());
			binding.setPolicy(policy);
			return binding;
		} catch (CoreException e) {
			getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			return null;
		}
	}

	/**
	 * @return the e-mail notification policy binding carrying a copy of the request's settings as
	 *         its object extension, or null when the request has none
	 */
	public PolicyBinding getEmailNotifySettingsPolicyBinding(T request) {
		if (request.getEmailNotifySettings() == null) {
			return null;
		}
		PolicyBinding binding = createPolicyBinding("com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy"); //$NON-NLS-1$
		if (binding != null) {
			// A copy is attached, so the request keeps its own settings object.
			AnnotationHelper.addObjectExtension(binding, EcoreUtil.copy(request.getEmailNotifySettings()));
		}
		return binding;
	}

	/**
	 * Puts the request's description and server into the general options policy.
	 */
	protected void populateGeneralOptions(PolicyBinding generalOptionsPolicyBinding, T request) throws CoreException {
		Policy policy = generalOptionsPolicyBinding.getPolicy();
		// A null description or server is skipped, leaving the policy's value.
		if (request.getDescription() != null) {
			PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.requestDescription", request.getDescription()); //$NON-NLS-1$
		}
		if (request.getServer() != null) {
			PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.server", request.getServer()); //$NON-NLS-1$
		}
	}
}
