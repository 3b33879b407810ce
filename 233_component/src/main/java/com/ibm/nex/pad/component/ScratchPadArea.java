package com.ibm.nex.pad.component;

import com.ibm.nex.db.component.ProvidedEnvironment;

/**
 * Plain mutable holder that ties an area's name and description to the policy governing its
 * content and to the environment it uses. No field is validated, so any of them may be null.
 */
public class ScratchPadArea {
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.pad.component/src/main/java/com/ibm/nex/pad/component/ScratchPadArea.java,v 1.3 2008-07-01 17:02:29 devuser Exp $";
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private String name;
	private String description;
	private AreaPolicy policy;
	private ProvidedEnvironment environment;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the policy
	 */
	public AreaPolicy getPolicy() {
		return policy;
	}

	/**
	 * @param policy
	 *            the policy to set
	 */
	public void setPolicy(AreaPolicy policy) {
		this.policy = policy;
	}

	/**
	 * @return the environment
	 */
	public ProvidedEnvironment getEnvironment() {
		return environment;
	}

	/**
	 * @param environment
	 *            the environment to set
	 */
	public void setEnvironment(ProvidedEnvironment environment) {
		this.environment = environment;
	}
}
