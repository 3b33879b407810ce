package com.ibm.nex.ois.runtime;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A policy describes a data transform that is performed on input data.
 * 
 * 
 */
public class Policy extends AbstractDescriptor {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private static final String PERSISTENCE_ENTITY_ATTRIBUTE = "entity"; //$NON-NLS-1$

	private PolicyType policyType;

	private boolean isAggregated;

	private List<String> childPolicyIds = new ArrayList<String>();
	
	private boolean isPersistent = false;
	
	private transient IConfigurationElement persistenceConfigurationElement;

	/**
	 * Create a policy.
	 * 
	 * @param id
	 *            the policy id
	 * @param label
	 *            the policy label
	 * @param description
	 *            the policy description
	 * @param policyType
	 *            the policy type
	 * @param isAggregated
	 *            <code>true</code> if this policy is a container for other
	 *            policies; <code>false</code> otherwise
	 * @param childPolicies
	 *            the associated child policies.
	 */
	public Policy(String id, String label, String description, PolicyType policyType,
			boolean isAggregated, List<String> childPolicies) {
		super(id, label, description);
		if (policyType == null) {
			throw new IllegalArgumentException(
					"The argument 'policyType' is null"); //$NON-NLS-1$			
		}
		// The list is kept by reference, not copied, and returned as is by getChildPolicyIds.
		if (childPolicies == null) {
			throw new IllegalArgumentException("The argument 'childPolicies' is null"); //$NON-NLS-1$						
		}
		this.policyType = policyType;
		this.isAggregated = isAggregated;
		this.childPolicyIds = childPolicies;
	}

	/**
	 * Create a policy.
	 * 
	 * @param id
	 *            the policy id
	 * @param label
	 *            the policy label
	 * @param description
	 *            the policy description
	 * @param policyType
	 *            the policy type
	 */
	public Policy(String id, String label, String description,
			PolicyType policyType) {
		super(id, label, description);
		if (policyType == null) {
			throw new IllegalArgumentException("The argument 'policyType' is null"); //$NON-NLS-1$
		}
		// With this constructor the child list starts empty and the policy is not aggregated.
		this.policyType = policyType;
	}

	/**
	 * Return the policy type of this policy.
	 * 
	 * @return the policyType
	 */
	public PolicyType getPolicyType() {
		return this.policyType;
	}

	/**
	 * Returns whether this policy is an aggregated policy which contains zero or
	 * more child policies. An aggregated Policy is itself not executable.  The
	 * child policies are executed in their logical order.
	 * 
	 * @return <code>true</code> if this policy contains other policies; <code>false</code> otherwise.
	 */
	public boolean isAggregated() {
		return this.isAggregated;
	}

	
	/**
	 * Return the list of this policy's child policy ids.
	 * 
	 * @return the list of this policy's child policy ids.
	 */
	public List<String> getChildPolicyIds() {
		return this.childPolicyIds;	
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.runtime.AbstractDescriptor#createURI(java.lang.String)
	 */
	@Override
	protected String createURI(String id) {
		// Uses the last id segment lowercased: "x.y.Mask" gives ".../policy/mask".
		int index = id.lastIndexOf('.');
		String policy = id.substring(index + 1).toLowerCase();
		return String.format("http://www.ibm.com/nex/policy/%s", //$NON-NLS-1$
				policy);
	}

	/**
	 * Return whether or not this Policy can be persisted or not
	 * @return <code>true</code> if this Policy is persistent or <code>false</code> if it is not
	 */
	public boolean isPersistent() {
		return isPersistent;
	}

	/**
	 * Set whether or not this Policy is persisted
	 * @param isPersistent
	 */
	public void setPersistent(boolean isPersistent) {
		this.isPersistent = isPersistent;
	}

	/**
	 * @return the persistenceConfigurationElement
	 */
	public IConfigurationElement getPersistenceConfigurationElement() {
		return persistenceConfigurationElement;
	}

	/**
	 * @param persistenceConfigurationElement the persistenceConfigurationElement to set
	 */
	public void setPersistenceConfigurationElement(
			IConfigurationElement persistenceConfigurationElement) {
		this.persistenceConfigurationElement = persistenceConfigurationElement;
	}

	/**
	 * Get an instance of the Policy persistence entity that can be used to store and load
	 * this instance of the Policy class.
	 *
	 * @return The PersistencEntity that is associated with this Policy class
	 * @throws IllegalStateException if this Policy is not persistent or if there is no {@link IConfigurationElement}
	 * associated with this Policy
	 * @throws CoreException if the {@link IConfigurationElement} cannot create the <code>entity</code> executable extension
	 */
	public Object getPersistencEntity() throws IllegalStateException, CoreException {
		// Both the persistent flag and a configuration element are required; either one missing is
		// reported the same way.
		if(!isPersistent || persistenceConfigurationElement == null) {
			throw new IllegalStateException("The policy " + getId() + " is not tagged as persistent");
		}
		
		// A new object is created from the element's "entity" attribute on each call.
		return persistenceConfigurationElement.createExecutableExtension(PERSISTENCE_ENTITY_ATTRIBUTE);
	}
}
