// Stand-in for the installer program's class ZeroGSwingLabel, which is not rebuilt: only the members this project calls.
package unnamed;

/** A Swing label that can show HTML-wrapped text. */
public class ZeroGSwingLabel extends ZeroGLabel {

    private static final long serialVersionUID = 1L;

    public ZeroGSwingLabel(String text, int alignment) {
        super(text, alignment);
    }
}
