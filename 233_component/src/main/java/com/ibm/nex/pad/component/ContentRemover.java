package com.ibm.nex.pad.component;

import com.ibm.nex.core.lifecycle.AbstractRunnable;
import com.ibm.nex.db.component.ProvidedEnvironment;
import com.ibm.nex.pad.component.bind.ContentDescriptorBinding;
import com.sleepycat.db.Cursor;
import com.sleepycat.db.Database;
import com.sleepycat.db.DatabaseEntry;
import com.sleepycat.db.DatabaseException;
import com.sleepycat.db.LockMode;
import com.sleepycat.db.OperationStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * This class implements a modest content remove daemon.
 * </p>
 * 
 */
public class ContentRemover extends AbstractRunnable {

    /**
     * The name copyright
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

    /**
     * The name header
     */
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.pad.component/src/main/java/com/ibm/nex/pad/component/ContentRemover.java,v 1.3 2008-07-01 17:02:29 devuser Exp $";

    /**
     * One shared binding for all instances, used only to read metadata records back into
     * descriptors.
     */
    private static final ContentDescriptorBinding binding = new ContentDescriptorBinding();

    private Map<String, ScratchPadArea> areas = new HashMap<String, ScratchPadArea>();

    private long delay = 60000L;

    /**
     * <p>
     * Creates an instance of this class.
     * </p>
     * 
     */
    public ContentRemover() {
    }

    /**
     * <p>
     * Return the map of areas to remove from.
     * </p>
     * 
     * @return the areas
     */
    public Map<String, ScratchPadArea> getAreas() {
        return areas;
    }

    /**
     * <p>
     * Set the map of areas to remove from to the specified value.
     * </p>
     * 
     * @param areas the areas
     */
    public void setAreas(Map<String, ScratchPadArea> areas) {
        // Areas may be given only once; an empty map leaves the set empty, so a later call is
        // still allowed.
        if (this.areas.size() > 0) {
            throw new IllegalStateException("The areas have already been set");
        }
        if (areas == null) {
            throw new IllegalArgumentException("The argument 'areas' is null");
        }
        this.areas.putAll(areas);
    }

    /**
     * <p>
     * Return the content removal delay in milliseconds.
     * </p>
     * 
     * @return the delay
     */
    public long getDelay() {
        return delay;
    }

    /**
     * <p>
     * Set the content removal delay to the specified value.
     * </p>
     * 
     * @param delay the new delay
     */
    public void setDelay(long delay) {
        if (delay < 0) {
            throw new IllegalArgumentException("The argument 'delay' is negative");
        }
        this.delay = delay;
    }

    /**
     * Sleeps before the first pass, so nothing is removed until one full delay after start-up.
     */
    protected void doRun() {
        while (isActive()) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException ie) {
            }
            // Checked again after waking so a remover deactivated during the sleep does not run
            // one more pass.
            if (isActive()) {
                doRemove();
            }
        }
    }

    protected void doRemove() {
        for (String areaName : areas.keySet()) {
            ScratchPadArea area = areas.get(areaName);
            removeExpiredContent(area);
        }
    }

    /**
     * Entries are gathered while the cursor is open and deleted only after it is closed, so the
     * scan and the deletes do not overlap.
     */
    private void removeExpiredContent(ScratchPadArea area) {
        long now = System.currentTimeMillis();
        ProvidedEnvironment environment = area.getEnvironment();
        // The environment is created lazily on first access to the area
        if (environment == null) {
            return;
        }
        Database metadataDatabase = environment.getDatabase(DefaultScratchPadProvider.DATABASE_METADATA);
        Database contentDatabase = environment.getDatabase(DefaultScratchPadProvider.DATABASE_CONTENT);
        DatabaseEntry key = new DatabaseEntry();
        DatabaseEntry value = new DatabaseEntry();
        try {
            List<byte[]> keys = new ArrayList<byte[]>();
            Cursor cursor = metadataDatabase.openCursor(null, null);
            try {
                while (cursor.getNext(key, value, LockMode.DEFAULT) == OperationStatus.SUCCESS) {
                    ContentDescriptor contentDescriptor = (ContentDescriptor) binding.entryToObject(value);
                    // Expired when strictly past creation plus retention; with 48 hours and creation
                    // at T, the entry goes on the first pass after T + 172800000.
                    if (now > contentDescriptor.getCreationTime() + area.getPolicy().getRetentionPeriod()) {
                        keys.add(key.getData());
                    }
                }
            } finally {
                cursor.close();
            }
            for (byte[] data : keys) {
                // The same key is used for both databases because putContent stores metadata and
                // content under the same UUID key.
                key.setData(data);
                metadataDatabase.delete(null, key);
                contentDatabase.delete(null, key);
            }
        } catch (DatabaseException de) {
            // A failure is logged and the area is skipped; the next pass tries again.
            warn("Content removal failed", new Object[] { de });
        }
    }

}
