package com.ibm.nex.core.models.oim.policy;

import com.ibm.nex.core.models.BuildContext;

/**
 * The base interface for OIMObject-based policy model builder contexts
 * 
 */
public interface OIMPolicyBuilderContext extends
		BuildContext {

}
