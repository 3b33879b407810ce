/*
 * Contract for one planned step: reports its plan type, whether it is global, and its Action.
 */
package com.ibm.nex.execution.plan;

import com.ibm.nex.executor.component.Action;

public interface ActionPlan {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public ActionPlanType getActionPlanType();

	public boolean isGlobal();

	public Action getAction();

}
