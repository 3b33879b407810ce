/*
 * Picks, from the providers held by the inherited provider component, the first one that reports
 * support for a given process model name. A lookup requires the component to be initialized and a
 * non-null model.
 */
package com.ibm.nex.executor.component;

import com.ibm.nex.common.component.AbstractProviderComponent;
import com.ibm.nex.core.lifecycle.State;

import java.util.List;

/**
 * The default implementation of an executor component. 
 * 
 *
 */
public class DefaultExecutorComponent extends
		AbstractProviderComponent<ExecutorProvider> implements
		ExecutorComponent, DefaultExecutorComponentMBean {

	/**
	 * Standard Header
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	/**
	 * Header Information
	 */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.executor.component/src/main/java/com/ibm/nex/executor/component/DefaultExecutorComponent.java,v 1.4 2008-06-25 19:04:55 devuser1 Exp $"; //$NON-NLS-1$

	public ExecutorProvider getProviderForProcessModel(String processModel) {

        // Checked before the argument, so an uninitialized component fails on state even when the
        // model is null.
        ensureIsInState(State.INITIALIZED);

        if (processModel == null) {
            throw new IllegalArgumentException(
                    "The argument 'processModel' is null"); //$NON-NLS-1$
        }
        
        List<ExecutorProvider> providers = getProviders();

        for (ExecutorProvider provider : providers) {

            // List order decides ties: when two providers both support "default", the earlier one
            // is returned.
            if (provider.supportsProcessModel(processModel)) {
                return provider;
            }

        }

        // No match gives null, not an exception, so callers must check.
        return null;

    }

}
