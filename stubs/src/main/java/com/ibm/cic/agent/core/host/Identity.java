/*
 * Stand-in for the installation agent (com.ibm.cic, not served by any registry): the identity of an offering or feature.
 */
package com.ibm.cic.agent.core.host;

import com.ibm.cic.common.core.model.IIdentity;

public class Identity implements IIdentity {

	private final String id;

	public Identity(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public boolean equals(Object other) {
		return other instanceof IIdentity && id.equals(((IIdentity) other).getId());
	}

	public int hashCode() {
		return id.hashCode();
	}

	public String toString() {
		return id;
	}
}
