// Stand-in for the installer program's class ZeroGFileWriter, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/** Writes a stream to a destination file and reports the bytes copied to its listeners. */
public class ZeroGFileWriter {

    private final String destinationPath;
    private boolean compressEnabled;
    private final Vector listeners = new Vector();

    public ZeroGFileWriter(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    /** Whether the payload may come compressed; a plain stream is written as it is. */
    public void setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
    }

    public void addStatusListener(ZeroGStatusListener listener) {
        listeners.addElement(listener);
    }

    public ZeroGCopyStatusEvent write(InputStream in) throws ZeroGCopyException, IOException {
        OutputStream out;
        try {
            out = new FileOutputStream(destinationPath);
        } catch (IOException e) {
            throw new ZeroGCopyException("Cannot write " + destinationPath + ": " + e.getMessage());
        }
        long copied = 0;
        ZeroGCopyStatusEvent event = new ZeroGCopyStatusEvent(this, 0, destinationPath);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
                copied += read;
                event = new ZeroGCopyStatusEvent(this, copied, destinationPath);
                for (int i = 0; i < listeners.size(); i++) {
                    ((ZeroGStatusListener) listeners.elementAt(i)).statusChanged(event);
                }
            }
        } finally {
            out.close();
        }
        return event;
    }
}
