// Stand-in for the installer program's class TextLabel, which is not rebuilt: only the members this project calls.
package unnamed;

/** A label of body text. */
public class TextLabel extends ZeroGLabel {

    private static final long serialVersionUID = 1L;

    public TextLabel(String text) {
        super(text);
    }
}
