package com.ibm.nex.core.models.policy;

import com.ibm.nex.core.models.AbstractModelBuilder;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

public abstract class AbstractPolicyBuilder extends
		AbstractModelBuilder<PolicyBinding> implements PolicyBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	public static final String DUMMY_FILE_EXTENSION = "ply"; //$NON-NLS$

	private String policyId;

	/**
	 * Default constructor. 
	 */
	public AbstractPolicyBuilder() {
		super(PolicyBinding.class, DUMMY_FILE_EXTENSION);
		super.setName("PolicyBuilder");
	}

	/**
	 * doBuild implementation.
	 * 
	 * @param resource
	 *            The resource used to host the returned model instance
	 * @return The PolicyBinding instance
	 */
	protected PolicyBinding doBuild(Resource resource) {
		PolicyBinding policyBinding;
		try {
			// The checked CoreException is rethrown unchecked, so doBuild needs no throws clause.
			policyBinding = PolicyModelHelper.createDefaultPolicyBinding(policyId);
		} catch (CoreException e) {
			throw new IllegalStateException(e);
		}
		// A null resource is allowed. The binding is then returned without being attached to any
		// resource.
		if (resource != null) {
			resource.getContents().add(policyBinding);
		}
		return policyBinding;
	}

	/**
	 * Validate Policy id. 
	 * 
	 * @throws IllegalStateException if policy id is null or empty.
	 */
	protected void validate() {
		super.validate();
		// Runs after the base checks. An unset or empty policy id stops the build.
		if (policyId == null || policyId.isEmpty()) {
			throw new IllegalStateException("Policy id must be set. It is null or empty.");
		}
	}

	/**
	 * @return the policyId
	 */
	public String getPolicyId() {
		return policyId;
	}

	/**
	 * @param policyId the policyId to set
	 */
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

}
