// Stand-in for the installer program's class ZGInstallPanelProxy, which is not rebuilt: only the members this project calls.
package com.zerog.ia.api.priv;

import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.util.IAResourceBundle;

import unnamed.ZeroGGridBagPanel;

/**
 * The installer's side of one of its own panels: the step (action) it shows and the grid-bag
 * content area it fills. The content area goes by the names the panels use for it.
 */
public class ZGInstallPanelProxy {

    protected InstallPanelAction action;
    protected InstallPanelAction panelAction;
    protected ZeroGGridBagPanel contentPanel = new ZeroGGridBagPanel();
    protected ZeroGGridBagPanel gridPanel = contentPanel;
    protected ZeroGGridBagPanel panelContainer = contentPanel;
    protected boolean prepared;
    protected boolean panelInitialized;

    public ZGInstallPanelProxy(InstallPanelAction action) {
        this.action = action;
        this.panelAction = action;
    }

    public InstallPanelAction getAction() {
        return action;
    }

    /** The component the installer shows for this panel. */
    public ZeroGGridBagPanel getContentPanel() {
        return contentPanel;
    }

    /** Builds the panel the first time it is shown. */
    public void initializePanel() {
        buildPanel();
        panelInitialized = true;
    }

    public void buildPanel() {
    }

    public void initialize() {
        prepareForDisplay();
    }

    public void prepareForDisplay() {
        prepared = true;
    }

    public String getLocalizedString(String key) {
        return IAResourceBundle.getValue(key);
    }
}
