// Stand-in for the installer program's class ZeroGCopyException, which is not rebuilt: only the members this project calls.
package unnamed;

/** A file could not be copied. */
public class ZeroGCopyException extends Exception {

    private static final long serialVersionUID = 1L;

    public ZeroGCopyException(String message) {
        super(message);
    }
}
