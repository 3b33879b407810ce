// Stand-in for the installer program's class ZeroGTargetCheck, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.File;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.IAStatus;

/** Decides whether a file action may write its target, by the action's overwrite policy. */
public class ZeroGTargetCheck {

    private final FileAction action;
    private String target;
    private long sourceTimestamp = -1L;
    private boolean allowed;
    private String message;

    public ZeroGTargetCheck(FileAction action) {
        this.action = action;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setSourceTimestamp(long sourceTimestamp) {
        this.sourceTimestamp = sourceTimestamp;
    }

    /** A missing target always passes; an existing one by the action's target check kind. */
    public boolean passes() {
        File file = new File(target != null ? target : action.makeDestinationPath());
        if (!file.exists()) {
            return true;
        }
        switch (action.getTargetCheckKind()) {
        case 0:
            return true;
        case 2:
            return sourceTimestamp > file.lastModified();
        default:
            return false;
        }
    }

    public void check() {
        allowed = passes();
        message = allowed ? null : "Target not overwritten: " + (target != null ? target : action.makeDestinationPath());
    }

    public boolean isAllowed() {
        return allowed;
    }

    public String getMessage() {
        return message;
    }

    public IAStatus getStatus() {
        IAStatus status = new IAStatus(action, allowed ? 95 : 99);
        status.setStatus(message, allowed ? 95 : 99);
        return status;
    }
}
