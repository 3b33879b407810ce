// Stand-in for the installer program's class ZeroGButtonGroup, which is not rebuilt: only the members this project calls.
package unnamed;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/** A group of buttons of which one at most is selected. */
public class ZeroGButtonGroup extends ButtonGroup {

    private static final long serialVersionUID = 1L;

    public void addButton(AbstractButton button) {
        add(button);
    }
}
