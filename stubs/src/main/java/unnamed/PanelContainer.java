// Stand-in for the installer program's class PanelContainer, which is not rebuilt: only the members this project calls.
package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** A panel of the installer that may show a border. */
public class PanelContainer extends JPanel {

    private static final long serialVersionUID = 1L;

    public void setBorderVisible(boolean visible) {
        setBorder(visible ? BorderFactory.createEtchedBorder() : null);
    }
}
