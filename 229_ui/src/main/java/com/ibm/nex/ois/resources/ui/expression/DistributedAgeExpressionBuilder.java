/*
 * Age builder that reports the DISTRIBUTED platform; expression building is inherited unchanged
 * from its parent.
 */
package com.ibm.nex.ois.resources.ui.expression;

public class DistributedAgeExpressionBuilder extends AgeExpressionBuilder{

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";
	
	@Override
	protected String getPlatform(){
		return DISTRIBUTED;
	}

}
