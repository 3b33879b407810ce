package com.ibm.nex.ois.runtime;

/**
 * A policy type describes the basics of an OIS runtime policy type. Each policy
 * type specifies a data transform capabilities, such as masking, encrypting,
 * omitting data, part of the Optim Integrated Solution (OIS) runtime model. As
 * a general rule, clients of the OIS runtime model revolve around the
 * selection, execution, and reporting of the effects of policies against data.
 * Policy types are the type associated with the constituent parts of a policy.
 * For example, the masking policy type has column rules and the encrypting
 * policy has sensitive data rules which are considered member elements of a
 * policy. Policy types are considered privacy policy types or masking policy
 * types.
 * 
 */
public class PolicyType extends AbstractDescriptor {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private PolicyTypeKind policyTypeKind;
	
	/**
	 * Create a policy type.
	 * 
	 * @param id
	 *            the policy id
	 * @param label
	 *            the policy label
	 * @param description
	 *            the policy description
	 * @param policyTypeKind
	 *            the policy type kind of this policy type as defined in the
	 *            OIS runtime plugin.xml
	 */
	public PolicyType(String id, String label, String description,
			PolicyTypeKind policyTypeKind) {
		super(id, label, description);
		// The kind is checked after the base constructor, so an invalid id or label is reported
		// first.
		if (policyTypeKind == null) {
			throw new IllegalArgumentException(
					"The argument 'policyTypeKind' is null"); //$NON-NLS-1$
		}
		this.policyTypeKind = policyTypeKind;
	}

	/**
	 * Return this policy type's kind.
	 * 
	 * @return the policyTypeKind.
	 */
	public PolicyTypeKind getPolicyTypeKind() {
		return this.policyTypeKind;
	}

	@Override
	protected String createURI(String id) {
		// Uses the last id segment lowercased: "x.y.Masking" gives ".../policytype/masking".
		int index = id.lastIndexOf('.');
		String policyType = id.substring(index + 1).toLowerCase();
		return String.format("http://www.ibm.com/nex/policytype/%s", //$NON-NLS-1$
				policyType);
	}

}
