// Stand-in for the installer program's class NavigationState, which is not rebuilt: only the members this project calls.
package unnamed;

/** Which navigation buttons of the installer's window are on. */
public class NavigationState {

    public static final NavigationState current = new NavigationState();

    private int buttonState;

    public void setButtonState(int buttonState) {
        this.buttonState = buttonState;
    }

    public int getButtonState() {
        return buttonState;
    }
}
