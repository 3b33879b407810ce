/*
 * SSNExpressionBuilder subclass whose useParens override returns true, leaving all other behaviour
 * to its parent.
 */
package com.ibm.nex.ois.resources.ui.expression;

public class DistributedSSNExpressionBuilder extends SSNExpressionBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";
	
	public DistributedSSNExpressionBuilder(){
	}
	
	@Override
	protected boolean useParens() {
		return true;
	}
	
	

}
