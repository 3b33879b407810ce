package com.ibm.nex.core.cheatsheets.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * This class represents a bundle-instantiated plug-in for the Cheat Sheet UI.
 */
public class CheatSheetUIPlugin extends AbstractUIPlugin {

  public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2007, 2008, 2009";
  public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.plugins/com.ibm.nex.core.cheatsheets.ui/src/main/java/com/ibm/nex/core/cheatsheets/ui/CheatSheetUIPlugin.java,v 1.2 2008/02/15 16:30:21 devuser01 Exp $";
  
  /**
   * The plug-in identifier of the Cheat Sheet UI (value
   * <code>"com.ibm.nex.cheatsheets.ui"</code>).
   */
  public static final String PLUGIN_ID = "com.ibm.nex.cheatsheets.ui";

  // The shared instance
  private static CheatSheetUIPlugin plugin;

  /**
   * Answer the singleton default instance for this plug-in.
   * 
   * @return The default plug-in instance.
   */
  public static CheatSheetUIPlugin getDefault() {
    return plugin;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  public void start(BundleContext context) throws Exception {
    super.start(context);
    // Set only after super.start succeeds, so getDefault returns null until the bundle has fully
    // started.
    plugin = this;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  public void stop(BundleContext context) throws Exception {
    // Cleared before super.stop so that callers during shutdown see null rather than a plug-in
    // that is stopping.
    plugin = null;
    super.stop(context);
  }

}
