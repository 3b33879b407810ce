/*
 * Stand-in for the installation agent's wizard custom panel data (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.ui.extensions;

/** The data of a wizard panel: the same as the agent's panel data. */
public interface ICustomPanelData extends com.ibm.cic.agent.core.api.ICustomPanelData {
}
