// Stand-in for the installer program's class ZeroGRegistryException, which is not rebuilt: only the members this project calls.
package unnamed;

/** A Windows registry value could not be read or written. */
public class ZeroGRegistryException extends Exception {

    private static final long serialVersionUID = 1L;

    public ZeroGRegistryException(String message) {
        super(message);
    }
}
