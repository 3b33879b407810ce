// Stand-in for the installer program's class ZeroGRadioButton, which is not rebuilt: only the members this project calls.
package unnamed;

import javax.swing.JRadioButton;

/** A radio button of the installer's choice panels. */
public class ZeroGRadioButton extends JRadioButton {

    private static final long serialVersionUID = 1L;

    public void setLabelText(String text) {
        setText(text);
    }

    public String getLabelText() {
        return getText();
    }
}
