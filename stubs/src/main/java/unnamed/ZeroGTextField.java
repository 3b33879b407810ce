// Stand-in for the installer program's class ZeroGTextField, which is not rebuilt: only the members this project calls.
package unnamed;

import javax.swing.JTextField;

/** A text field of the installer's panels. */
public class ZeroGTextField extends JTextField {

    private static final long serialVersionUID = 1L;
}
