package com.ibm.nex.execution.plan;

import com.ibm.nex.executor.component.Action;

/**
 * This is a container for an {@link Action} and its corresponding {@link ActionPlan} object
 * type.
 */
public class DefaultActionPlan implements ActionPlan {
	
	/**
	 * Holds an action together with its plan type and a global flag.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	private ActionPlanType actionPlanType;
	private Action action;
	/**
	 * The global flag is false until it is set.
	 */
	private boolean global;
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.ActionPlan#getAction()
	 */
	@Override
	public Action getAction() {
		return action;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.ActionPlan#getActionPlanType()
	 */
	@Override
	public ActionPlanType getActionPlanType() {
		return actionPlanType;
	}

	@Override
	public boolean isGlobal() {
		return global;
	}

	/**
	 * @param actionPlanType the actionPlanType to set
	 */
	public void setActionPlanType(ActionPlanType actionPlanType) {
		this.actionPlanType = actionPlanType;
	}

	/**
	 * @param action the action to set
	 */
	public void setAction(Action action) {
		this.action = action;
	}

	public void setGlobal(boolean global) {
		this.global = global;
	}

}
