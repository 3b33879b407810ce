package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.design.dir.ui.util.FileTableViewerComparator;

/**
 * Sorts the table map details by the text of the column last chosen, as the file tables do.
 */
public class TableMapAssignmentItemComparator extends FileTableViewerComparator {
}
