/*
 * Modal title-area dialog that lists a selection policy's entities in a three-column table and
 * lets the user pick one row. The caller sets the policy before the dialog opens. createDialogArea
 * then builds the columns and loads the rows once through getEntityPaths, which reads the start,
 * related and reference entity properties of the policy. Selecting a row stores it and enables OK,
 * and a double-click confirms it. After the dialog closes, getSelectedEntityPath returns the last
 * selected row, or null if nothing was selected.
 */
package com.ibm.nex.datatools.policy.ui.dialogs;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.Policy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog listing the start, related and reference entities of a selection
 * policy, from which the user picks one.
 */
public class SelectionPolicyEntitySelectorDialog extends TitleAreaDialog {

	private String shellTitle;
	private String title;
	private String message;
	private Policy selectionPolicy;
	private TableViewer viewer;
	/**
	 * Rewritten on every selection change, including back to null when the selection is cleared,
	 * and read by the caller once the dialog has closed.
	 */
	private EntityPathTableItem selectedEntityPath;

	public SelectionPolicyEntitySelectorDialog(Shell parentShell, String shellTitle, String title, String message) {
		super(parentShell);
		this.shellTitle = shellTitle;
		this.title = title;
		this.message = message;
	}

	/**
	 * Must be called before the dialog opens, because the table input is read only once, while the
	 * dialog area is created.
	 */
	public void setSelectionPolicy(Policy selectionPolicy) {
		this.selectionPolicy = selectionPolicy;
	}

	public EntityPathTableItem getSelectedEntityPath() {
		return selectedEntityPath;
	}

	/**
	 * The entities of the selection policy: the start entity, then the related
	 * and the reference entities.
	 */
	public List<EntityPathTableItem> getEntityPaths() throws CoreException {
		List<EntityPathTableItem> items = new ArrayList<EntityPathTableItem>();
		// A missing policy gives an empty list rather than null, so the table simply shows no
		// rows.
		if (selectionPolicy == null) {
			return items;
		}
		// A null or empty start entity adds no row, so in that case the list begins with the
		// related entities.
		String startEntity = PolicyModelHelper.getPropertyPath(selectionPolicy, "com.ibm.nex.core.models.policy.startEntity"); //$NON-NLS-1$
		if (startEntity != null && startEntity.length() > 0) {
			items.add(new EntityPathTableItem(startEntity, 0));
		}
		// Type codes 1 (related) and 2 (reference) become the entityType of each row. Related rows
		// are added before reference rows.
		addPaths(items, PolicyModelHelper.getListPropertyPaths(selectionPolicy, "com.ibm.nex.core.models.policy.relatedEntities"), 1); //$NON-NLS-1$
		addPaths(items, PolicyModelHelper.getListPropertyPaths(selectionPolicy, "com.ibm.nex.core.models.policy.referenceEntities"), 2); //$NON-NLS-1$
		return items;
	}

	private static void addPaths(List<EntityPathTableItem> items, List<String> paths, int type) {
		// A null list of paths adds nothing.
		if (paths != null) {
			for (String path : paths) {
				items.add(new EntityPathTableItem(path, type));
			}
		}
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(shellTitle);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(title);
		setMessage(message);
		// SWT.SINGLE allows one row at a time, so the first element of a selection is the whole
		// selection.
		viewer = new TableViewer(area, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 250;
		viewer.getTable().setLayoutData(data);
		viewer.getTable().setHeaderVisible(true);
		viewer.getTable().setLinesVisible(true);
		// createColumn attaches the enum value to each column as data and gives each column its
		// own label provider instance.
		createColumn(SelectionPolicyColumnEnum.ENTITYPATH, Messages.SelectionPolicyEntitySelectonPanel_Entity, 250);
		createColumn(SelectionPolicyColumnEnum.TYPE, Messages.SelectionPolicyEntitySelectonPanel_EntityType, 100);
		createColumn(SelectionPolicyColumnEnum.MODELNAME, Messages.SelectionPolicyEntitySelectonPanel_EntityModel, 150);
		ColumnViewerToolTipSupport.enableFor(viewer);
		viewer.setContentProvider(new ArrayContentProvider());
		try {
			// If reading the policy throws a CoreException, the table stays empty and the message
			// appears in the title area; the dialog still opens.
			viewer.setInput(getEntityPaths());
		} catch (CoreException e) {
			setErrorMessage(e.getMessage());
		}
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// When the selection is cleared, getFirstElement returns null, which disables OK
				// again.
				selectedEntityPath = (EntityPathTableItem) ((IStructuredSelection) event.getSelection()).getFirstElement();
				getButton(IDialogConstants.OK_ID).setEnabled(selectedEntityPath != null);
			}
		});
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				// A double-click only confirms when a row is selected; okPressed then closes the
				// dialog with the OK return code.
				if (selectedEntityPath != null) {
					okPressed();
				}
			}
		});
		return area;
	}

	private void createColumn(SelectionPolicyColumnEnum columnEnum, String text, int width) {
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.LEFT);
		column.getColumn().setText(text);
		column.getColumn().setWidth(width);
		column.getColumn().setData(columnEnum);
		column.setLabelProvider(new SelectionPolicyEntitySelectorLabelProvider());
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// OK starts disabled because no row is selected yet. Only the selection listener turns it
		// back on.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}
}
