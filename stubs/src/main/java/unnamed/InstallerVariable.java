// Stand-in for the installer program's class InstallerVariable, which is not rebuilt: only the members this project calls.
package unnamed;

/** One installer variable: its value and whether later assignments may replace it. */
public class InstallerVariable {

    private final String name;
    private Object value;
    private boolean overwrite = true;

    public InstallerVariable(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean getOverwrite() {
        return overwrite;
    }

    public void setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
    }
}
