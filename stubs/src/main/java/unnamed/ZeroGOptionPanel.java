// Stand-in for the installer program's class ZeroGOptionPanel, which is not rebuilt: only the members this project calls.
package unnamed;

import javax.swing.Icon;

/** One option of an option list: its radio button, icon, name and description. */
public class ZeroGOptionPanel extends ZeroGChoicePanel {

    private static final long serialVersionUID = 1L;

    public ZeroGOptionPanel(ZeroGRadioButton button, Icon icon, String name, String description) {
        super(button, icon, name, description);
    }
}
