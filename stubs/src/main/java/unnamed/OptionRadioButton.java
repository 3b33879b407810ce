// Stand-in for the installer program's class OptionRadioButton, which is not rebuilt: only the members this project calls.
package unnamed;

import javax.swing.JRadioButton;

/** The radio button of a maintenance option. */
public class OptionRadioButton extends JRadioButton {

    private static final long serialVersionUID = 1L;
}
