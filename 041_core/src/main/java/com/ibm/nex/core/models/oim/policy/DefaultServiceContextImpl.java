/*
 * Concrete service build context that takes all of its behavior from AbstractBuildContext and adds
 * nothing of its own.
 */
package com.ibm.nex.core.models.oim.policy;

import com.ibm.nex.core.models.AbstractBuildContext;
import com.ibm.nex.core.models.policy.ServiceBuildContext;

public class DefaultServiceContextImpl extends AbstractBuildContext implements
		ServiceBuildContext {

	public final static String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

}
