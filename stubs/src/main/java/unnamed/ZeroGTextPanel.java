// Stand-in for the installer program's class ZeroGTextPanel, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/** A panel of wrapped, read-only text. */
public class ZeroGTextPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JTextArea area;

    public ZeroGTextPanel(String text) {
        super(new BorderLayout());
        area = new JTextArea(text);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setOpaque(false);
        add(area, BorderLayout.CENTER);
    }

    public void updateText(String text) {
        area.setText(text);
    }
}
