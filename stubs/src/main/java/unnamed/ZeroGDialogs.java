// Stand-in for the installer program's class ZeroGDialogs, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import com.zerog.ui.gui.iStandardDialog;

/** Makes the installer's dialogs. */
public class ZeroGDialogs {

    /** A message dialog; without a display its message goes to the error stream. */
    public static iStandardDialog createStandardDialog(final Frame owner, final String title, final String label, final String narrative) {
        return new iStandardDialog() {
            private String buttonLabel = "OK";

            public void setDefaultButtonLabel(String buttonLabel) {
                this.buttonLabel = buttonLabel;
            }

            public void setVisible(boolean visible) {
                if (!visible) {
                    return;
                }
                if (GraphicsEnvironment.isHeadless()) {
                    System.err.println(title + ": " + label + " " + narrative);
                } else {
                    JOptionPane.showOptionDialog(owner, label + "\n" + narrative, title, JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE, null, new Object[] {buttonLabel}, buttonLabel);
                }
            }
        };
    }
}
