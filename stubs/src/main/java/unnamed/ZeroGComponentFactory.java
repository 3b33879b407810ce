// Stand-in for the installer program's class ZeroGComponentFactory, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Color;

import javax.swing.JScrollPane;

/** Makes the controls of the installer's panels. */
public class ZeroGComponentFactory {

    /** The panels' background where the installer's theme sets one. */
    public static Color panelBackground;

    public static ZeroGLabel createFieldLabel(String text) {
        return new ZeroGLabel(text);
    }

    public static ZeroGLabel createLabel(String text, int alignment) {
        return new ZeroGSwingLabel(text, alignment);
    }

    public static ZeroGTextField createTextField() {
        return new ZeroGTextField();
    }

    public static ZeroGCheckBox createCheckBox(String text) {
        return new ZeroGCheckBox(text);
    }

    public static ZeroGRadioButton createRadioButton() {
        return new ZeroGRadioButton();
    }

    public static ZeroGButtonGroup createButtonGroup() {
        return new ZeroGButtonGroup();
    }

    public static ZeroGScrollPane createScrollPane() {
        return new ZeroGScrollPane();
    }

    public static ZeroGScrollPane createPlainScrollPane() {
        ZeroGScrollPane pane = new ZeroGScrollPane();
        pane.setBorderShown(false);
        return pane;
    }

    /** A scroll pane that scrolls by the unit increment given; with horizontal policy 1 it never scrolls sideways. */
    public static ZeroGScrollPane createScrollPane(int unitIncrement, int horizontalPolicy) {
        ZeroGScrollPane pane = new ZeroGScrollPane();
        pane.getVerticalScrollBar().setUnitIncrement(unitIncrement);
        pane.setHorizontalScrollBarPolicy(horizontalPolicy == 1 ? JScrollPane.HORIZONTAL_SCROLLBAR_NEVER : JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        return pane;
    }
}
