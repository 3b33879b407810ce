// Stand-in for the installer program's class ZeroGScriptSerializer, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;

/** Writes an installer's script: its pieces, by class and name, as XML. */
public class ZeroGScriptSerializer {

    public static ZeroGSerializationFilter filter = new ZeroGSerializationFilter();

    public static ZeroGSerializedScript serialize(File file, Installer installer, boolean resolveVariables) throws IOException {
        PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
        try {
            out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            out.println("<installer>");
            write(out, "visualChildren", installer.getVisualChildren(), resolveVariables);
            write(out, "installChildren", installer.getInstallChildren(), resolveVariables);
            write(out, "preInstallActions", installer.getPreInstallActions().elements(), resolveVariables);
            write(out, "postInstallActions", installer.getPostInstallActions().elements(), resolveVariables);
            write(out, "preUninstallActions", installer.getPreUninstallActions().elements(), resolveVariables);
            write(out, "postUninstallActions", installer.getPostUninstallActions().elements(), resolveVariables);
            out.println("</installer>");
        } finally {
            out.close();
        }
        if (out.checkError()) {
            throw new IOException("Could not write " + file);
        }
        return new ZeroGSerializedScript(file);
    }

    private static void write(PrintWriter out, String list, Enumeration pieces, boolean resolveVariables) {
        out.println("  <" + list + ">");
        while (pieces.hasMoreElements()) {
            Object piece = pieces.nextElement();
            if (!filter.accept(piece)) {
                continue;
            }
            String name = piece instanceof InstallPiece ? ((InstallPiece) piece).getVisualName() : null;
            if (name != null && resolveVariables) {
                name = InstallPiece.variables.substitute(name);
            }
            out.println("    <piece class=\"" + piece.getClass().getName() + "\" name=\"" + escape(name) + "\"/>");
        }
        out.println("  </" + list + ">");
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
