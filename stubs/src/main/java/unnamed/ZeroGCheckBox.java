// Stand-in for the installer program's class ZeroGCheckBox, which is not rebuilt: only the members this project calls.
package unnamed;

import javax.swing.JCheckBox;

/** A check box of the installer's panels. */
public class ZeroGCheckBox extends JCheckBox {

    private static final long serialVersionUID = 1L;

    public ZeroGCheckBox(String text) {
        super(text);
    }
}
