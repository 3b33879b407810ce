package com.ibm.nex.executor.operations;

import com.ibm.nex.executor.component.ActionDescriptor;

/**
 * <p>
 * This class evaluates the action descriptor instances for a LookupSelect or a LookupSelectSwitch action.
 * </p> 
 * 
 *
 */
public class RegexSelectEvaluator 
extends RegexBaseEvaluator<ActionDescriptor, BaseSwitchContext> 
implements LookupSelectSwitchEvaluator{

	/** Header copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

}
