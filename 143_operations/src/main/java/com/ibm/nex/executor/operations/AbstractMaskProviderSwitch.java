package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.AbstractDataMaskProvider;

import java.util.Map;

/**
 * Base of the mask provider switches: selects a provider from its map, keyed by regular
 * expressions, by matching the value of the context.
 */
public abstract class AbstractMaskProviderSwitch implements DataMaskProviderSwitch {

	private Map<String, ? extends AbstractDataMaskProvider> switchableEntities;

	/**
	 * Each switch gets its own regular expression evaluator.
	 */
	private DataMaskProviderSwitchEvaluator evaluator = new RegexMaskEvaluator();

	public void setSwitchableEntities(Map<String, ? extends AbstractDataMaskProvider> switchableEntities) {
		this.switchableEntities = switchableEntities;
	}

	public AbstractDataMaskProvider selectSwitchableEntity(BaseSwitchContext context) {
		// Until setSwitchableEntities is called, the evaluator is given a null map.
		return evaluator.selectSwitchableEntity(context, switchableEntities);
	}
}
