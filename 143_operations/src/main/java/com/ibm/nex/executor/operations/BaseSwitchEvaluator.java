package com.ibm.nex.executor.operations;

import java.util.Map;

/**
 * Picks, for a switch context, one of the switchable entities of a map keyed by selection criteria.
 */
public interface BaseSwitchEvaluator<P, C extends BaseSwitchContext> {

	/**
	 * @return the entity selected, or <code>null</code> if no criterion matches the context
	 */
	public P selectSwitchableEntity(C context, Map<String, ? extends P> providerMap);
}
