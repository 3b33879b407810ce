package com.ibm.nex.executor.operations;

import java.util.Map;

/**
 * Selects one of its switchable entities (mask providers, data sources) for a switch context.
 */
public interface BaseSwitch<P, C extends BaseSwitchContext> {

	/**
	 * The keys are the criteria the evaluator matches the context's value against.
	 */
	public void setSwitchableEntities(Map<String, ? extends P> switchableEntities);

	/**
	 * @return the entity selected, or <code>null</code> if none matches the context
	 */
	public P selectSwitchableEntity(C context);
}
