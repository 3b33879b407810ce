// Stand-in for the installer program's class RadioButtonComponent, which is not rebuilt: only the members this project calls.
package unnamed;

import javax.swing.JRadioButton;

/** A radio button of the installer's input panels. */
public class RadioButtonComponent extends JRadioButton {

    private static final long serialVersionUID = 1L;

    public RadioButtonComponent(String text) {
        super(text);
    }
}
