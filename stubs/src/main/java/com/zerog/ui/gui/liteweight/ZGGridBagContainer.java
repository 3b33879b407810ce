// Stand-in for the installer program's class ZGGridBagContainer, which is not rebuilt: only the members this project calls.
package com.zerog.ui.gui.liteweight;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/** A lightweight container laid out by a GridBagLayout. */
public class ZGGridBagContainer extends Container {

    private static final long serialVersionUID = 1L;

    public ZGGridBagContainer() {
        setLayout(new GridBagLayout());
    }

    public void addWithConstraints(Component c, int gridx, int gridy, int gridwidth, int gridheight, int fill, Insets insets, int anchor, double weightx, double weighty) {
        add(c, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, 0, 0));
    }

    public void addToGrid(Component c, int gridx, int gridy, int gridwidth, int gridheight, int fill, Insets insets, int anchor, double weightx, double weighty) {
        addWithConstraints(c, gridx, gridy, gridwidth, gridheight, fill, insets, anchor, weightx, weighty);
    }
}
