package com.ibm.nex.executor.operations;

import com.ibm.nex.executor.component.ActionDescriptor;

import java.util.Map;

/**
 * Selects the data source of a lookup select from its map, keyed by regular expressions, by
 * matching the value of the context.
 */
public class DefaultLookupSelectSwitch implements LookupSelectSwitch {

	private Map<String, ? extends ActionDescriptor> switchableEntities;

	/**
	 * Each switch gets its own regular expression evaluator.
	 */
	private LookupSelectSwitchEvaluator evaluator = new RegexSelectEvaluator();

	public void setSwitchableEntities(Map<String, ? extends ActionDescriptor> switchableEntities) {
		this.switchableEntities = switchableEntities;
	}

	public ActionDescriptor selectSwitchableEntity(BaseSwitchContext context) {
		// Until setSwitchableEntities is called, the evaluator is given a null map.
		return evaluator.selectSwitchableEntity(context, switchableEntities);
	}
}
