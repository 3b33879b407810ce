package com.ibm.nex.nds.jnr.common;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class JnrCommonPlugin extends Plugin {

    // The plug-in ID
    public static final String PLUGIN_ID = "com.ibm.nex.nds.jnr.common"; //$NON-NLS-1$

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    // The shared instance
    private static JnrCommonPlugin plugin;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context) throws Exception {
        // The shared instance is set only after the superclass has started, so getDefault returns
        // null before start completes.
        super.start(context);
        plugin = this;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext context) throws Exception {
        // Force all cached attachments before the cache is cleared.
        NdsAttachmentCache.INSTANCE.shutdownCache();
        // Cleared after the cache is flushed, because shutdownCache logs failures through
        // getDefault and needs it still set.
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance
     * 
     * @return the shared instance
     */
    public static JnrCommonPlugin getDefault() {
        // Null before start and after stop; callers that log through this must run inside that
        // window.
        return plugin;
    }

}
