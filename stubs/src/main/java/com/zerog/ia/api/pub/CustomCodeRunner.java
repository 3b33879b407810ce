/*
 * Stand-in for the installer runtime (com.zerog.ia.api.pub, not served by any registry): runs
 * custom code as the installer does, handing each piece the proxy over the shared variables and
 * services.
 */
package com.zerog.ia.api.pub;

public class CustomCodeRunner {

	private final InstallerResources resources;

	public CustomCodeRunner(InstallerResources resources) {
		this.resources = resources;
	}

	public void install(CustomCodeAction action) throws InstallException {
		InstallerProxy proxy = new InstallerProxy(resources);
		action.installerProxy = proxy;
		action.install(proxy);
	}

	public void uninstall(CustomCodeAction action) throws InstallException {
		action.uninstall(new UninstallerProxy(resources));
	}

	public void rollBack(RollbackHandler handler) throws InstallException {
		handler.rollBack(new InstallerProxy(resources));
	}

	public boolean evaluate(CustomCodeRule rule) {
		rule.setRuleProxy(new RuleProxy(resources));
		return rule.evaluateRule();
	}

	public void execute(CustomCodeConsoleAction action) throws PreviousRequestException {
		action.setConsoleProxy(new CustomCodeConsoleProxy(resources));
		action.executeConsoleAction();
	}

	/** Sets the panel up; true when it can be shown. */
	public boolean setUp(CustomCodePanel panel) {
		CustomCodePanelProxy proxy = new CustomCodePanelProxy(resources);
		panel.setCustomCodePanelProxy(proxy);
		return panel.setupUI(proxy);
	}
}
