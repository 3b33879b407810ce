// Stand-in for the installer program's class ZeroGPanel, which is not rebuilt: only the members this project calls.
package unnamed;

import javax.swing.JPanel;

/** A panel of the installer. */
public class ZeroGPanel extends JPanel {

    private static final long serialVersionUID = 1L;
}
