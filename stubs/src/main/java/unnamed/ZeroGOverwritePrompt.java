// Stand-in for the installer program's class ZeroGOverwritePrompt, which is not rebuilt: only the members this project calls.
package unnamed;

/** The user's last answer to the overwrite prompt: 0 none, 1 yes to all, 2 no to all, 3 no, 4 yes. */
public class ZeroGOverwritePrompt {

    public static int answer;
}
