// Stand-in for the installer program's class ZeroGGridBagPanel, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Component;
import java.awt.Insets;

import com.zerog.ui.gui.liteweight.ZGGridBagContainer;

/** The grid-bag content area of an install panel. */
public class ZeroGGridBagPanel extends ZGGridBagContainer {

    private static final long serialVersionUID = 1L;

    public void addComponent(Component c, int gridx, int gridy, int gridwidth, int gridheight, int fill, Insets insets, int anchor, double weightx, double weighty) {
        addWithConstraints(c, gridx, gridy, gridwidth, gridheight, fill, insets, anchor, weightx, weighty);
    }

    public void addConstrained(Component c, int gridx, int gridy, int gridwidth, int gridheight, int fill, Insets insets, int anchor, double weightx, double weighty) {
        addWithConstraints(c, gridx, gridy, gridwidth, gridheight, fill, insets, anchor, weightx, weighty);
    }
}
