/*
 * Evaluator type for switches that choose data mask providers.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.AbstractDataMaskProvider;

public interface DataMaskProviderSwitchEvaluator extends
		BaseSwitchEvaluator<AbstractDataMaskProvider, BaseSwitchContext> {

}
