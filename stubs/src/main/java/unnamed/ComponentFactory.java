// Stand-in for the installer program's class ComponentFactory, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Color;

/** Makes the controls of the installer's input and maintenance panels. */
public class ComponentFactory {

    /** The panels' background where the installer's theme sets one. */
    public static Color background;

    public static ButtonGroupModel createButtonGroup() {
        return new ButtonGroupModel();
    }

    public static ButtonGroupModel createOptionButtonGroup() {
        return new ButtonGroupModel();
    }

    public static OptionRadioButton createOptionRadioButton() {
        return new OptionRadioButton();
    }

    public static RadioButtonComponent createRadioButton(String text) {
        return new RadioButtonComponent(text);
    }

    public static PanelContainer createPanel() {
        return new PanelContainer();
    }
}
