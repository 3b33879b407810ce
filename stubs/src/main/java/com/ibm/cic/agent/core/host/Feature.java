/*
 * Stand-in for the installation agent (com.ibm.cic, not served by any registry): a feature of an offering.
 */
package com.ibm.cic.agent.core.host;

import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IIdentity;

public class Feature implements IFeature {

	private final IIdentity identity;

	public Feature(String id) {
		this.identity = new Identity(id);
	}

	public IIdentity getIdentity() {
		return identity;
	}
}
