package com.ibm.nex.design.dir.ui.dap.editors;

import org.eclipse.jface.viewers.TableViewer;

/**
 * The Class IndexAnalysisTableItemComparator.
 */
public class IndexAnalysisTableItemComparator extends
    GenericTableItemComparator<IndexAnalysisTableItem> {
    
    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

    /**
     * Instantiates a new index analysis table item comparator.
     *
     * @param tableViewer
     *            the table viewer
     */
    public IndexAnalysisTableItemComparator(TableViewer tableViewer) {
	// Sorting behaviour is inherited unchanged: text comparison by the clicked column.
	super(tableViewer);
    }
}
