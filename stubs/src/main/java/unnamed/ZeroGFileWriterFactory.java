// Stand-in for the installer program's class ZeroGFileWriterFactory, which is not rebuilt: only the members this project calls.
package unnamed;

/** Makes the writers that put payload files on disk. */
public class ZeroGFileWriterFactory {

    private static final ZeroGFileWriterFactory instance = new ZeroGFileWriterFactory();

    public static ZeroGFileWriterFactory getInstance() {
        return instance;
    }

    public ZeroGFileWriter createWriter(String destinationPath) {
        return new ZeroGFileWriter(destinationPath);
    }
}
