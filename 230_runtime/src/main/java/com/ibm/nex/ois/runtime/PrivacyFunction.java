package com.ibm.nex.ois.runtime;

/**
 * A PrivacyFunction describes the basic properties of a PrivacyFunction. A
 * PrivacyFunction is a binding of an OISPolicy to a specific product version and
 * product platform. For example, PrivacyFunction V1.Z/OS could be Open Data
 * Manager Policy V1.Z/OS.
 * 
 */
public class PrivacyFunction extends AbstractDescriptor {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private Policy policy;
	
	private String expressionBuilder;
	
	/**
	 * Create a PrivacyFunction.
	 * @param id the PrivacyFunction's id
	 * @param label the PrivacyFunction's label
	 * @param description the PrivacyFunction's description
	 * @param expressionBuilder the PrivacyFunction's expression builder, ignored if empty
	 * @param privacyPolicy the PrivacyFunction's policy
	 */
	public PrivacyFunction(String id, String label, String description, String expressionBuilder, Policy privacyPolicy) {
		super(id, label, description);
		// A null or empty expression builder leaves the field null.
		if (expressionBuilder != null && !expressionBuilder.equals("")) {
			setExpressionBuilder(expressionBuilder);
		}
		// The policy is checked after the expression builder is set, but a null policy still fails
		// construction.
		if(privacyPolicy == null) {
			throw new IllegalArgumentException("The argument 'policy' is null"); //$NON-NLS-1$
		}
		this.policy = privacyPolicy;
	}

	/**
	 * @return the policy
	 */
	public Policy getPolicy() {
		return policy;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.runtime.AbstractDescriptor#createURI(java.lang.String)
	 */
	@Override
	protected String createURI(String id) {
		// Uses the last id segment lowercased, so two functions whose ids end alike share a URI.
		int index = id.lastIndexOf('.');
		String privacyFunction = id.substring(index + 1).toLowerCase();
		return String.format("http://www.ibm.com/nex/privacyfunction/%s", //$NON-NLS-1$
				privacyFunction);
	}

	/**
	 * Set the expression builder of this PrivacyFunction
	 * @param expressionBuilder
	 */
	public void setExpressionBuilder(String expressionBuilder) {
		this.expressionBuilder = expressionBuilder;
	}

	/**
	 * Return the expression builder associated with this PrivacyFunction
	 * @return the expressionBuilder
	 */
	public String getExpressionBuilder() {
		return expressionBuilder;
	}
}
