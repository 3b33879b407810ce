// Stand-in for the installer program's class ButtonGroupModel, which is not rebuilt: only the members this project calls.
package unnamed;

import javax.swing.ButtonGroup;

/** A group of buttons of which one at most is selected. */
public class ButtonGroupModel extends ButtonGroup {

    private static final long serialVersionUID = 1L;
}
