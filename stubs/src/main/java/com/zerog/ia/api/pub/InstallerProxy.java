/*
 * Stand-in for the installer runtime's what install-time custom code is given (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

public class InstallerProxy extends InstallerResources {

	public InstallerProxy(InstallerResources shared) {
		super(shared);
	}
}
