/*
 * Stand-in for the installer runtime's what uninstall-time custom code is given (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

public class UninstallerProxy extends InstallerResources {

	public UninstallerProxy(InstallerResources shared) {
		super(shared);
	}
}
