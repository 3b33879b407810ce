/*
 * Stand-in for the installer runtime's custom console action (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

/** A step of the console installer; the installer sets consoleProxy first. */
public abstract class CustomCodeConsoleAction {

	protected CustomCodeConsoleProxy consoleProxy;

	public abstract void executeConsoleAction() throws PreviousRequestException;

	public abstract String getTitle();

	public void setConsoleProxy(CustomCodeConsoleProxy consoleProxy) {
		this.consoleProxy = consoleProxy;
	}
}
