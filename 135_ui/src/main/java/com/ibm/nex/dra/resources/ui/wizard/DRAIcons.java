package com.ibm.nex.dra.resources.ui.wizard;

/**
 * DRA icons.
 */
public interface DRAIcons {

    /**
     * The base directory for the icons.
     */
    static final String DRA_PATH = "icons/small/dra/"; //$NON-NLS-1$
    /**
     * Database icon.
     */
    static final String DATABASE_ICON = DRAIcons.DRA_PATH + "database.gif"; //$NON-NLS-1$
    /**
     * Set icon.
     */
    static final String SET_ICON = DRAIcons.DRA_PATH + "set.gif"; //$NON-NLS-1$
    /**
     * View icon.
     */
    static final String CONFIGURATION_ICON = DRAIcons.DRA_PATH + "configuration.gif"; //$NON-NLS-1$
    /**
     * Version icon.
     */
    static final String VERSION_ICON = DRAIcons.DRA_PATH + "version.gif"; //$NON-NLS-1$
    /**
     * Group icon.
     */
    static final String GROUP_ICON = DRAIcons.DRA_PATH + "group.gif"; //$NON-NLS-1$    
}
