// Stand-in for the installer program's class ZeroGLabel, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;

/** A label of the installer's panels. */
public class ZeroGLabel extends JLabel {

    private static final long serialVersionUID = 1L;

    public ZeroGLabel() {
    }

    public ZeroGLabel(String text) {
        super(text);
    }

    public ZeroGLabel(String text, int alignment) {
        super(text, alignment);
    }

    /** The field this label names; its mnemonic moves the focus there. */
    public void setLabeledField(Component field) {
        setLabelFor(field);
    }

    public void updateText(String text) {
        setText(text);
    }
}
