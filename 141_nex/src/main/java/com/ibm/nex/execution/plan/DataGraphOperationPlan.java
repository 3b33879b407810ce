/*
 * Adds three ActionPlan slots to the default operation plan, each set on its own: a candidate
 * select plan, a data graph select plan and a data graph sink plan. These fields are private and
 * have no initializers, so each getter returns null until its setter runs.
 */
package com.ibm.nex.execution.plan;

public class DataGraphOperationPlan extends DefaultOperationPlan {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private ActionPlan candidateSelectActionPlan;
	private ActionPlan dataGraphSelectAction;
	private ActionPlan dataGraphSinkAction;
	
	public ActionPlan getCandidateSelectActionPlan() {
		return candidateSelectActionPlan;
	}

	public void setCandidateSelectActionPlan(ActionPlan actionPlan) {
		this.candidateSelectActionPlan = actionPlan;
	}

	public ActionPlan getDataGraphSelectAction() {
		return dataGraphSelectAction;
	}

	public void setDataGraphSelectAction(ActionPlan dataGraphSelectAction) {
		this.dataGraphSelectAction = dataGraphSelectAction;
	}

	public ActionPlan getDataGraphSinkAction() {
		return dataGraphSinkAction;
	}

	public void setDataGraphSinkAction(ActionPlan dataGraphSinkAction) {
		this.dataGraphSinkAction = dataGraphSinkAction;
	}
	
}
