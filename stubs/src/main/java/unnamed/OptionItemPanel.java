// Stand-in for the installer program's class OptionItemPanel, which is not rebuilt: only the members this project calls.
package unnamed;

import javax.swing.Icon;

/** One maintenance option: its radio button, icon, name and description. */
public class OptionItemPanel extends ZeroGChoicePanel {

    private static final long serialVersionUID = 1L;

    public OptionItemPanel(OptionRadioButton button, Icon icon, String name, String description) {
        super(button, icon, name, description);
    }
}
