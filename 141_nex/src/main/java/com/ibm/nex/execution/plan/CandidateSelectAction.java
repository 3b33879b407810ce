package com.ibm.nex.execution.plan;

import com.ibm.nex.executor.component.Action;

/**
 * Marker type, so a candidate select can be told apart from other actions.
 */
public interface CandidateSelectAction extends Action {
	
	// A trivial extension of the Action interface to represent a candidate select in the
	// DataGraphOperationPlan framework.

}
