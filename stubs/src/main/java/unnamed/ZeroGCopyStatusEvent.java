// Stand-in for the installer program's class ZeroGCopyStatusEvent, which is not rebuilt: only the members this project calls.
package unnamed;

/** How many bytes of a file have been copied, and to where. */
public class ZeroGCopyStatusEvent extends ZeroGInstallEvent {

    private static final long serialVersionUID = 1L;

    private final long bytesCopied;
    private final String destinationPath;
    private float percentComplete;

    public ZeroGCopyStatusEvent(Object source, long bytesCopied, String destinationPath) {
        super(source);
        this.bytesCopied = bytesCopied;
        this.destinationPath = destinationPath;
    }

    public long getBytesCopied() {
        return bytesCopied;
    }

    public String getDestinationPath() {
        return destinationPath;
    }

    public void setPercentComplete(float percentComplete) {
        this.percentComplete = percentComplete;
    }

    public float getPercentComplete() {
        return percentComplete;
    }
}
