/*
 * Page that lets the user attach a normalization expression to each hash value argument path. Each
 * time the page is shown, it reloads the paths that the arguments page stored in the shared
 * context, drops expressions for paths no longer chosen, and refreshes the table. A check box
 * turns the table and its editing on and off. While the box is off, getMappings gives an empty
 * map, but expressions typed earlier are kept. The page is always complete, so no expression is
 * required.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Page of the hash lookup wizards that gives each hash value argument chosen
 * on {@link HashValueArgumentsPage} an optional normalization expression, in
 * the order the arguments were put in.
 */
public class HashValueExpressionMapperPage extends AbstractBindWizardPage {

	/**
	 * Only paths with a non-empty expression have an entry.
	 */
	private Map<Object, String> mappings = new LinkedHashMap<Object, String>();
	/**
	 * The viewer's input list; setVisible refills it in place, so the viewer keeps the same input
	 * object.
	 */
	private List<String> argumentPaths = new ArrayList<String>();
	private TableViewer viewer;
	private Button normalizeButton;

	public HashValueExpressionMapperPage() {
		super("Hash value expression mapper", Messages.HashValueExpressionMapperPage_title, null); //$NON-NLS-1$
		setDescription(Messages.HashValueExpressionMapperPage_msg);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		normalizeButton = new Button(composite, SWT.CHECK);
		normalizeButton.setText(Messages.HashValueExpressionMapperPage_checkboxLabel);
		normalizeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The check box gates editing twice: here through the table widget, and again in
				// canEdit below.
				viewer.getTable().setEnabled(normalizeButton.getSelection());
			}
		});
		Label comment = new Label(composite, SWT.WRAP);
		comment.setText(Messages.HashValueExpressionMapperPage_expressionComment);
		viewer = new TableViewer(composite, SWT.BORDER | SWT.FULL_SELECTION);
		viewer.getTable().setHeaderVisible(true);
		viewer.getTable().setLinesVisible(true);
		viewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		// Disabled at start to match the unchecked box.
		viewer.getTable().setEnabled(false);
		TableViewerColumn argumentColumn = new TableViewerColumn(viewer, SWT.LEFT);
		argumentColumn.getColumn().setText(Messages.HashValueExpressionMapperPage_rightGroupEntityText);
		argumentColumn.getColumn().setWidth(250);
		// The plain label provider shows each element's toString, which for these String paths is
		// the path itself.
		argumentColumn.setLabelProvider(new ColumnLabelProvider());
		TableViewerColumn expressionColumn = new TableViewerColumn(viewer, SWT.LEFT);
		expressionColumn.getColumn().setText(Messages.HashValueExpressionMapperPage_expression);
		expressionColumn.getColumn().setWidth(250);
		expressionColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				String expression = mappings.get(element);
				return expression == null ? "" : expression; //$NON-NLS-1$
			}
			public String getToolTipText(Object element) {
				return Messages.HashValueExpressionMapperPage_editor_expressionComment;
			}
		});
		expressionColumn.setEditingSupport(new EditingSupport(viewer) {
			// One text cell editor is shared by all rows.
			private TextCellEditor editor = new TextCellEditor(viewer.getTable());

			protected CellEditor getCellEditor(Object element) {
				return editor;
			}

			protected boolean canEdit(Object element) {
				return normalizeButton.getSelection();
			}

			protected Object getValue(Object element) {
				String expression = mappings.get(element);
				return expression == null ? "" : expression; //$NON-NLS-1$
			}

			protected void setValue(Object element, Object value) {
				// Whitespace is trimmed, and an empty result removes the entry. Example: "  "
				// clears the path, while " upper(x) " is stored as "upper(x)".
				String expression = value == null ? "" : value.toString().trim(); //$NON-NLS-1$
				if (expression.length() == 0) {
					mappings.remove(element);
				} else {
					mappings.put(element, expression);
				}
				// Refreshes only this row's labels.
				viewer.update(element, null);
			}
		});
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setInput(argumentPaths);
		setControl(composite);
		// Complete from the start, since every expression is optional.
		setPageComplete(true);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setVisible(boolean visible) {
		if (visible && getPolicyBindWizardContext() != null) {
			// The list stored by HashValueArgumentsPage under its item name; the unchecked cast
			// assumes it holds strings.
			List<String> paths = (List<String>) getPolicyBindWizardContext().getValueMap().get(
					HashValueArgumentsPage.HASH_VALUE_ARGUMENTS_ITEM_NAME);
			argumentPaths.clear();
			if (paths != null) {
				argumentPaths.addAll(paths);
			}
			// Keeps only expressions whose path is still an argument. Example: with expressions
			// for A and B and the arguments changed to B and C, A's expression is dropped, B's is
			// kept, and C starts empty.
			mappings.keySet().retainAll(argumentPaths);
			// setVisible can run before createControl has made the viewer.
			if (viewer != null) {
				viewer.refresh();
			}
		}
		super.setVisible(visible);
	}

	/**
	 * The normalization expressions by hash value argument path; arguments
	 * without one are left out, and none are given while normalization is not
	 * chosen.
	 */
	public Map<Object, String> getMappings() {
		// Before the control exists, the stored map is returned. While the box is unchecked, a
		// fresh empty map is returned, so a caller's changes to it never reach the page.
		if (normalizeButton != null && !normalizeButton.getSelection()) {
			return new LinkedHashMap<Object, String>();
		}
		return mappings;
	}
}
