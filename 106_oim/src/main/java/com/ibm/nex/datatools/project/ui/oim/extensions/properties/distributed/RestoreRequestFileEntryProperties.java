package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * The RestoreRequestFileEntryProperties interface lists the available properties
 * of a restore request file entry.
 *
 */
public interface RestoreRequestFileEntryProperties {

    /**
     * Each value must match the attribute name on the restore request file entry model object.
     */
    public static final String FILE_NAME = "fileName";
    public final static String SERVER = "server";
    public static final String SUBSET_FILE_NAME = "subsetFileName";
    public static final String RESTORE_ROW_LIMIT = "restoreRowLimit";
    public static final String SELECTION_CRITERIA_TYPE = "selectionCriteriaType";
}
