/*
 * Stand-in for the installer runtime's what a custom panel is given (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

public class CustomCodePanelProxy extends InstallerResources {

	public CustomCodePanelProxy(InstallerResources shared) {
		super(shared);
	}
}
