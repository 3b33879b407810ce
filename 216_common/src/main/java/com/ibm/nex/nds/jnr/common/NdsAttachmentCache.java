/*
 * Keeps one shared cache of NDSAttachment objects, creating each on first request from a type's
 * category and its own unique ids. shutdownCache forces every cached attachment, logs any failure
 * and then empties the map; both methods lock on the single instance.
 */
package com.ibm.nex.nds.jnr.common;

import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;
import com.ibm.nex.xdsref.jnr.NDSAttachment;
import com.ibm.nex.xdsref.jnr.NDSException;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class NdsAttachmentCache {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2009"; //$NON-NLS-1$

    public static NdsAttachmentCache INSTANCE = new NdsAttachmentCache();

    private HashMap<String, NDSAttachment> ndsMap;

    /*
     * Singleton constructor
     */
    private NdsAttachmentCache() {
        ndsMap = new HashMap<String, NDSAttachment>();
    }

    public synchronized NDSAttachment getNDSAttachment(XDSTypeInCategory ndsType) throws NDSException {
        // The key is the category alias followed directly by the type alias, with no separator.
        String ndsRUdn = ndsType.getCategory().getAliasName() + ndsType.getAliasName();

        NDSAttachment ndsAtt = ndsMap.get(ndsRUdn);
        if (ndsAtt == null) {
            ndsAtt = new NDSAttachment(ndsType.getCategory().getUniqueId(), ndsType
                    .getUniqueId(), 0);
            ndsMap.put(ndsRUdn, ndsAtt);
        }
        return ndsAtt;
    }

    public synchronized void shutdownCache() {
        Iterator<NDSAttachment> attList = ndsMap.values().iterator();
        while (attList.hasNext()) {
            NDSAttachment ndsatt = attList.next();
            try {
                ndsatt.force();
            } catch (Exception e) {
                // Uses the plugin's log, so this needs the plugin still set; stop calls
                // shutdownCache before clearing it.
                JnrCommonPlugin.getDefault().getLog().log(
                        new Status(IStatus.ERROR, JnrCommonPlugin.PLUGIN_ID, e.getMessage(), e));
            }
        }
        // After clearing, later requests build fresh attachments.
        ndsMap.clear();
    }
}
