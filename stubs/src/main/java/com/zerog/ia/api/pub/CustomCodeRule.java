/*
 * Stand-in for the installer runtime's custom code rule (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

/** A rule deciding whether a step of the installer runs; the installer sets ruleProxy first. */
public abstract class CustomCodeRule {

	protected RuleProxy ruleProxy;

	public abstract boolean evaluateRule();

	public void setRuleProxy(RuleProxy ruleProxy) {
		this.ruleProxy = ruleProxy;
	}
}
