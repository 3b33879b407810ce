// Stand-in for the installer program's class ZeroGSerializationFilter, which is not rebuilt: only the members this project calls.
package unnamed;

/** Decides what of an installer goes into its serialized script; this one leaves nothing out. */
public class ZeroGSerializationFilter {

    public boolean accept(Object piece) {
        return true;
    }
}
