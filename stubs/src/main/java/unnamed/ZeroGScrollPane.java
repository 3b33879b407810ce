// Stand-in for the installer program's class ZeroGScrollPane, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/** A scroll pane; the component added to it becomes its view. */
public class ZeroGScrollPane extends JScrollPane {

    private static final long serialVersionUID = 1L;

    public Component add(Component view) {
        setViewportView(view);
        return view;
    }

    public void setBorderShown(boolean shown) {
        setBorder(shown ? BorderFactory.createEtchedBorder() : null);
    }

    public void setBorderVisible(boolean visible) {
        setBorderShown(visible);
    }
}
