/*
 * Stand-in for the installer runtime's what a custom console action is given (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

public class CustomCodeConsoleProxy extends InstallerResources {

	public CustomCodeConsoleProxy(InstallerResources shared) {
		super(shared);
	}
}
