package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.ui.util.FileTableViewerComparator;

/**
 * Sorts the relationships of the access definition editor by the text of the column last chosen,
 * as the file tables are sorted.
 */
public class RelationshipTableItemCompartor extends FileTableViewerComparator {
}
