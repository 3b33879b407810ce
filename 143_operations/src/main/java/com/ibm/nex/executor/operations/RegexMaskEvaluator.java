package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.AbstractDataMaskProvider;

/**
 * <p>This is a concrete implementation of a {@link BaseSwitchEvaluator},
 * which uses the regular expression, set as the key in the provider Map,
 * to evaluate the supplied evaluation context against. The evaluation
 *  context is a {@link BaseSwitchContext} instance that contains the value 
 *  for which to find a provider. The implementation of this evaluator 
 *  finds the first data mask provider in the supplied Map whose regular expression matches
 *  the value to be evaluated.</p>
 *  
 *  <p>See {@link BaseSwitchEvaluator} for a usage example.</p> 
 * 
 *
 */
public class RegexMaskEvaluator 
extends RegexBaseEvaluator<AbstractDataMaskProvider, BaseSwitchContext> 
implements DataMaskProviderSwitchEvaluator {
	
	/** Header copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
}
