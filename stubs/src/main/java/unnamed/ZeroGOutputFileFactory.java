// Stand-in for the installer program's class ZeroGOutputFileFactory, which is not rebuilt: only the members this project calls.
package unnamed;

/** Makes the files the installer writes. */
public class ZeroGOutputFileFactory {

    private static final ZeroGOutputFileFactory instance = new ZeroGOutputFileFactory();

    public static ZeroGOutputFileFactory getInstance() {
        return instance;
    }

    public ZeroGOutputFile create(String path) {
        return new ZeroGOutputFile(path);
    }
}
