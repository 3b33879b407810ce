// Stand-in for the installer program's class ZeroGClassFileReader, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Reads the package of a class from its class file. */
public class ZeroGClassFileReader {

    /** The package of the class, with '/' separators ("" for the default package). */
    public static String readPackageName(DataInputStream in) {
        try {
            try {
                if (in.readInt() != 0xCAFEBABE) {
                    throw new IOException("Not a class file");
                }
                in.readUnsignedShort();
                in.readUnsignedShort();
                int count = in.readUnsignedShort();
                String[] utf8 = new String[count];
                int[] classNameIndex = new int[count];
                for (int i = 1; i < count; i++) {
                    int tag = in.readUnsignedByte();
                    switch (tag) {
                    case 1:
                        utf8[i] = in.readUTF();
                        break;
                    case 7:
                        classNameIndex[i] = in.readUnsignedShort();
                        break;
                    case 8: case 16: case 19: case 20:
                        in.readUnsignedShort();
                        break;
                    case 15:
                        in.readUnsignedByte();
                        in.readUnsignedShort();
                        break;
                    case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                        in.readInt();
                        break;
                    case 5: case 6:
                        in.readLong();
                        i++;
                        break;
                    default:
                        throw new IOException("Bad constant pool tag " + tag);
                    }
                }
                in.readUnsignedShort();
                String name = utf8[classNameIndex[in.readUnsignedShort()]];
                int slash = name.lastIndexOf('/');
                return slash < 0 ? "" : name.substring(0, slash);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
