/*
 * The three roles an action plan can play: source, sink or mapping.
 */
package com.ibm.nex.execution.plan;

public enum ActionPlanType {

	SOURCE_TYPE, SINK_TYPE, MAPPING_TYPE;

}
