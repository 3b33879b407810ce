/*
 * Wires the attribute table for editing: the constructor gives the viewer its column properties,
 * one text editor for the criteria column only, and this object as cell modifier, after which
 * JFace calls canModify, getValue and modify. The list set through setInputList decides which rows
 * an edit may change; until it is set, no edit is kept.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.EntitySelectionCriteriaEntry;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Item;

/**
 * The attribute table of the entity specification section with the editor of
 * its selection criteria column: an edited criterion is kept in the row, the
 * section is marked dirty and its summary rebuilt.
 */
public class EntitySpecificationSectionTableViewerPair implements ICellModifier {

	private static final String NAME = "name"; //$NON-NLS-1$
	private static final String TYPE = "type"; //$NON-NLS-1$
	private static final String CRITERIA = "criteria"; //$NON-NLS-1$

	private EntitySpecificationSection section;

	private TableViewer viewer;

	private List<EntitySelectionCriteriaEntry> inputList;

	public EntitySpecificationSectionTableViewerPair(EntitySpecificationSection section, TableViewer viewer) {
		this.section = section;
		this.viewer = viewer;
		// The property names follow the column order, and the editor array below uses the same
		// positions, so only the third column has an editor.
		viewer.setColumnProperties(new String[] { NAME, TYPE, CRITERIA });
		viewer.setCellEditors(new CellEditor[] { null, null, new TextCellEditor(viewer.getTable()) });
		viewer.setCellModifier(this);
	}

	public void setInputList(List<EntitySelectionCriteriaEntry> inputList) {
		this.inputList = inputList;
	}

	public boolean canModify(Object element, String property) {
		return CRITERIA.equals(property) && element instanceof EntitySelectionCriteriaEntry;
	}

	public Object getValue(Object element, String property) {
		String criteria = ((EntitySelectionCriteriaEntry) element).getSelectionCriteria();
		// A missing criterion is shown as empty text, since the text editor works with strings.
		return criteria == null ? "" : criteria; //$NON-NLS-1$
	}

	public void modify(Object element, String property, Object value) {
		// JFace hands modify the table item rather than the row object, so the entry is taken from
		// the item's data.
		if (element instanceof Item) {
			element = ((Item) element).getData();
		}
		EntitySelectionCriteriaEntry entry = (EntitySelectionCriteriaEntry) element;
		String criteria = value == null ? "" : value.toString(); //$NON-NLS-1$
		String old = entry.getSelectionCriteria() == null ? "" : entry.getSelectionCriteria(); //$NON-NLS-1$
		// Null and empty text count as the same, so opening and closing the editor without a
		// change leaves the section clean; rows not in the input list are ignored.
		if (!old.equals(criteria) && inputList != null && inputList.contains(entry)) {
			entry.setSelectionCriteria(criteria);
			viewer.update(entry, null);
			section.setDirty(true);
			section.updateSummary();
		}
	}
}
