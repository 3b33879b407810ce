/*
 * Stand-in for the installer runtime's what a custom rule is given (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

public class RuleProxy extends InstallerResources {

	public RuleProxy(InstallerResources shared) {
		super(shared);
	}
}
