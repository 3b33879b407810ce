package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.datatools.svc.ui.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.TableItem;

/**
 * Wraps a TableViewer and overlays a read-only combo on column 1 of each row whose input object
 * offers more than one target schema; the combo choice is written back as that object's mapped
 * schema.
 */
public class SchemaMapTableViewer implements SelectionListener, ControlListener {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010"; //$NON-NLS-1$
	private TableViewer viewer;
	private java.util.List<SourceTargetMapInputObject> inputList;
	private java.util.List<TableEditor> comboEditors = new ArrayList<TableEditor>();
	private java.util.List<CCombo> comboList = new ArrayList<CCombo>();
	private java.util.List<String> comboInputs = new ArrayList<String>();
	private SourceTargetMapPage page;

	/**
	 * Constructor.
	 * 
	 * @param viewer
	 */
	public SchemaMapTableViewer(TableViewer viewer, SourceTargetMapPage page) {
		this.viewer = viewer;
		this.page = page;
	}


	/**
	 * @return the inputList
	 */
	public List<SourceTargetMapInputObject> getInputList() {
		return inputList;
	}

	/**
	 * @param newInputList
	 *            the inputList to set
	 */
	@SuppressWarnings("rawtypes")
	public void setInputList(List<SourceTargetMapInputObject> newInputList) {
		this.inputList = newInputList;
		updateWizardContext();
		// Old combos are disposed before the new input is set so no editor stays over a row that
		// no longer matches its object.
		for (TableEditor editor : comboEditors) {
			destroyEditor(editor);
		}
		comboList.clear();
		comboEditors.clear();
		viewer.setInput(inputList);
		int itemCount = viewer.getTable().getItemCount();
		for (int i = 0; i < itemCount; i++) {
			TableItem item = viewer.getTable().getItem(i);
			// Assumes row i of the table shows inputList.get(i), so the viewer must keep the list
			// order with no sorting or filtering.
			SourceTargetMapInputObject object = inputList.get(i);
			if (object.getTargetSchemas().size() > 1
					&& item.getText(0) != null
					&& !item.getText(0).equals("")) {
				// only put in combo boxes if the table item has an object in
				// the table, the object has more than one schema to choose
				// from, and the text (schema name) is not blank
				createEditor(item, object);
			}
		}
		// Called again after the editors are rebuilt so the page sees the final state, not just
		// the new list.
		updateWizardContext();
	}

	/**
	 * @return the viewer
	 */
	public TableViewer getViewer() {
		return viewer;
	}

	/**
	 * @param viewer
	 *            the viewer to set
	 */
	public void setViewer(TableViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * Get the list of combo inputs.
	 * 
	 * @return List - the combo box input list.
	 */
	public List<String> getComboInputs() {
		return comboInputs;
	}

	/**
	 * Remove the given editor and clean up.
	 * 
	 * @param editor
	 *            TableEditor to remove
	 * 
	 */
	private void destroyEditor(TableEditor editor) {
		// Obtain the current editor
		org.eclipse.swt.widgets.Control oldEditor = editor.getEditor();
		// Remove the old editor
		oldEditor.dispose();
		
	}

	/**
	 * Create combo edit widget for table cell.
	 * 
	 * @param item
	 *            the TableItem containing target schema.
	 * @param obj
	 *            the SourceTargetMapInputObject representing all the source and
	 *            target objects for the source field.
	 */
	@SuppressWarnings("rawtypes")
	private void createEditor(TableItem item, SourceTargetMapInputObject obj) {
		CCombo combo = new CCombo(viewer.getTable(), SWT.READ_ONLY);
		combo.setBackground(viewer.getTable().getBackground());
		combo.addSelectionListener(this);
		combo.setData(obj);
		// comboInputs is shared and rebuilt for each row, so after setInputList it only holds the
		// items of the last combo created.
		comboInputs.clear();
		// The first entry always stands for "no mapping"; choosing it clears the mapped schema.
		comboInputs.add(Messages.SourceTargetMapPanel_NoMapColumn);
		List targetSchemas = obj.getTargetSchemas();
		for (Iterator iterator = targetSchemas.iterator(); iterator.hasNext();) {
			com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package) iterator.next();
			comboInputs.add(pkg.getName());
		}
		String[] comboItems = new String[comboInputs.size()];
		combo.setItems(comboInputs.toArray(comboItems));
		comboList.add(combo);
		Point pt = combo.computeSize(-1, -1);
		TableItem tableItem = item;
		// Column 1 text is read before the editor covers the cell, so the combo starts on the
		// schema already shown.
		String text = tableItem.getText(1);
		final TableEditor actionEditor = new TableEditor(viewer.getTable());
		comboEditors.add(actionEditor);
		actionEditor.grabHorizontal = true;
		actionEditor.grabVertical = true;
		actionEditor.horizontalAlignment = SWT.RIGHT;
		actionEditor.setEditor(combo, item, 1);
		// The extra 5 pixels add room beyond the combo's preferred width, e.g. a 120 wide combo
		// gives a minimum of 125.
		actionEditor.minimumWidth = pt.x + 5;

		// Widens column 1 to fit the combo, or else stretches the combo to the wider column; the
		// editor is never narrower than the column.
		if (viewer.getTable().getColumn(1).getWidth() < actionEditor.minimumWidth) {
			viewer.getTable().getColumn(1).setWidth(actionEditor.minimumWidth);
		} else {
			actionEditor.minimumWidth = viewer.getTable().getColumn(1)
					.getWidth();
		}
		combo.setText(text);
		actionEditor.getEditor().addControlListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse
	 * .swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
		if (event.getSource() instanceof CCombo) {
			CCombo combo = (CCombo) event.getSource();
			Point p = combo.getSize();
			int screenX = 0;
			p.x += screenX;
			Point pt = new Point(p.x, 0);
			combo.setSelection(pt);
			// Each combo carries the input object of its own row, so rows skipped in
			// setInputList do not shift which object is updated.
			for (int i = 0; i < comboList.size(); i++) {
				CCombo c = comboList.get(i);
				if (c == combo) {
					SourceTargetMapInputObject object = (SourceTargetMapInputObject) combo.getData();
					@SuppressWarnings("rawtypes")
					Iterator it = object.getTargetSchemas()
							.iterator();
					String comboText = combo.getText();
					
					if (!comboText.equals(Messages.SourceTargetMapPanel_NoMapColumn)) {
						inputsloop: while (it.hasNext()) {
							com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package) it.next();
							
							// Schemas are matched by name, so with duplicate names the first one
							// in the list wins.
							if (pkg.getName().equals(comboText)) {
							object.setMappedSchema(pkg);
							break inputsloop;
							}
						}
					} else {
						object.setMappedSchema(null);
					}
					break;
				}
			}
			updateWizardContext();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event) {
		// Both plain and default selection are handled the same way.
		widgetDefaultSelected(event);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.ControlListener#controlMoved(org.eclipse.swt.
	 * events.ControlEvent)
	 */
	public void controlMoved(ControlEvent event) {
		// Each move or resize of an editor resets column 1 to half the table's client width.
		if (event.getSource() instanceof TableEditor) {
			int x = viewer.getTable().getClientArea().width;
			viewer.getTable().getColumn(1).setWidth(x / 2);
			
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.ControlListener#controlResized(org.eclipse.swt
	 * .events.ControlEvent)
	 */
	public void controlResized(ControlEvent event) {
		if (event.getSource() instanceof TableEditor) {
			int x = viewer.getTable().getClientArea().width;
			viewer.getTable().getColumn(1).setWidth(x / 2);
			
		}

	}

	
	/**
	 * The page may be null, in which case no update is pushed.
	 */
	private void updateWizardContext() {
		if (page != null) {
			page.updateWizardContext();
		}
	}

	
	
}
