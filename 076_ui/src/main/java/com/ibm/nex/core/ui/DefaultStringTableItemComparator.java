package com.ibm.nex.core.ui;

import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.design.dir.ui.dap.editors.GenericTableItemComparator;

import org.eclipse.jface.viewers.TableViewer;

/**
 * Generic comparator to sort table nodes for lists of strings
 * 
 */
public class DefaultStringTableItemComparator extends GenericTableItemComparator<TableNode> {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; 

	/**
	 * Adds no behaviour; sorting comes entirely from GenericTableItemComparator.
	 */
	public DefaultStringTableItemComparator(TableViewer tableViewer) {
		super(tableViewer);
	}
}
