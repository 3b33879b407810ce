/*
 * Stand-in for the installation agent's user interface service (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.ui.api;

import org.eclipse.ui.forms.widgets.FormToolkit;

public interface IAgentUI {

	FormToolkit getFormToolkit();
}
