package com.ibm.nex.ois.runtime;

/**
 * An enforcement object describes the basic properties of an Enforcement.
 * 
 */
public class Enforcement extends AbstractDescriptor {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Create an Enforcement.
	 * @param id the enforcement's id
	 * @param label the enforcements's label
	 * @param description the enforcement's description
	 */
	public Enforcement(String id, String label, String description) {
		super(id, label, description);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.runtime.AbstractDescriptor#createURI(java.lang.String)
	 */
	@Override
	protected String createURI(String id) {
		// Uses the last id segment lowercased: "x.y.Audit" gives ".../enforcement/audit".
		int index = id.lastIndexOf('.');
		String enforcement = id.substring(index + 1).toLowerCase();
		return String.format("http://www.ibm.com/nex/enforcement/%s", //$NON-NLS-1$
				enforcement);
	}

}
