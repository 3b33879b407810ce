// Stand-in for the installer program's class InsetPanel, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Insets;

/** A panel that keeps its content the given distances from its top and bottom, and from its sides. */
public class InsetPanel extends PanelContainer {

    private static final long serialVersionUID = 1L;

    private final int vertical;
    private final int horizontal;

    public InsetPanel(int vertical, int horizontal) {
        this.vertical = vertical;
        this.horizontal = horizontal;
    }

    public Insets getInsets() {
        Insets border = super.getInsets();
        return new Insets(border.top + vertical, border.left + horizontal, border.bottom + vertical, border.right + horizontal);
    }
}
