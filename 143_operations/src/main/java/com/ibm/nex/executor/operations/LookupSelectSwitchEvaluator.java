package com.ibm.nex.executor.operations;

import com.ibm.nex.executor.component.ActionDescriptor;

/**
 * Evaluator for switches that yield the data source (action descriptor) of a lookup select.
 */
public interface LookupSelectSwitchEvaluator extends BaseSwitchEvaluator<ActionDescriptor, BaseSwitchContext> {
}
