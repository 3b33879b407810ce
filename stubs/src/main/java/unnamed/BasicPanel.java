// Stand-in for the installer program's class BasicPanel, which is not rebuilt: only the members this project calls.
package unnamed;

import javax.swing.JPanel;

/** A plain panel of the installer. */
public class BasicPanel extends JPanel {

    private static final long serialVersionUID = 1L;
}
