/*
 * Concrete policy builder context that takes all of its behavior from AbstractBuildContext and
 * adds nothing.
 */
package com.ibm.nex.core.models.oim.policy;

import com.ibm.nex.core.models.AbstractBuildContext;

public class OIMPolicyBuilderContextImpl extends AbstractBuildContext implements
		OIMPolicyBuilderContext {

	public final static String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

}
