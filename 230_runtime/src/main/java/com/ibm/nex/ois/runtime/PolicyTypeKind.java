package com.ibm.nex.ois.runtime;

/**
 * A PolicyTypeKind descriptor defines a policy set. A policy group defines the
 * scope in which a set of policies can be defined and executed in a transform
 * slicing type.
 * 
 */
public class PolicyTypeKind extends AbstractDescriptor {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Create a policy type kind.
	 * 
	 * @param id
	 *            the policy id
	 * @param label
	 *            the policy label
	 * @param description
	 *            the policy description
	 */
	public PolicyTypeKind(String id, String label, String description) {
		super(id, label, description);
	}

	@Override
	protected String createURI(String id) {
		// Uses the last id segment lowercased: "x.y.Privacy" gives ".../policytypekind/privacy".
		int index = id.lastIndexOf('.');
		String policyTypeKind = id.substring(index + 1).toLowerCase();
		return String.format("http://www.ibm.com/nex/policytypekind/%s", //$NON-NLS-1$
				policyTypeKind);
	}
}
