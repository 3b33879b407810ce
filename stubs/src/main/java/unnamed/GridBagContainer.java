// Stand-in for the installer program's class GridBagContainer, which is not rebuilt: only the members this project calls.
package unnamed;

/** A container laid out by a GridBagLayout. */
public class GridBagContainer extends com.zerog.ui.gui.liteweight.ZGGridBagContainer {

    private static final long serialVersionUID = 1L;
}
