package com.ibm.nex.core.models.policy;

import com.ibm.nex.core.models.BuildContext;

/**
 * 
 * A context interface for service builds.
 *
 */
public interface ServiceBuildContext extends BuildContext {

}
