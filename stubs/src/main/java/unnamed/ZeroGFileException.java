// Stand-in for the installer program's class ZeroGFileException, which is not rebuilt: only the members this project calls.
package unnamed;

/** A file of the installer could not be handled. */
public class ZeroGFileException extends Exception {

    private static final long serialVersionUID = 1L;

    public ZeroGFileException(String message) {
        super(message);
    }
}
