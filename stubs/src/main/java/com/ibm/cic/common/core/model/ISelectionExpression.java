/*
 * Stand-in for the installation agent's selection expression extension point (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.common.core.model;

import org.eclipse.core.runtime.IStatus;

/**
 * An expression the agent evaluates to decide whether a feature applies (and, while it checks
 * prerequisites, whether the install may go on).
 */
public interface ISelectionExpression {

	/** What the agent hands to an expression: adaptable to the agent, the job and the selection data. */
	interface EvaluationContext {
	}

	IStatus evaluate(EvaluationContext context);
}
