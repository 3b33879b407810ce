// Stand-in for the installer program's class ZeroGOutputFile, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A file the installer writes; a tracked one is removed again by the uninstaller. */
public class ZeroGOutputFile {

    private final File file;
    private boolean tracked = true;

    public ZeroGOutputFile(String path) {
        this.file = new File(path);
    }

    public String getPath() {
        return file.getPath();
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    public boolean isTracked() {
        return tracked;
    }

    public OutputStream getOutputStream() throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return new ZeroGTargetOutputStream(file);
    }

    /** Writes the stream to the file, closing the stream if asked. */
    public void putStream(InputStream in, boolean close) throws IOException {
        if (in == null) {
            throw new IOException("Nothing to write to " + file);
        }
        OutputStream out = getOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            if (close) {
                in.close();
            }
        }
    }

    public void write(InputStream in) throws IOException {
        putStream(in, false);
    }
}
