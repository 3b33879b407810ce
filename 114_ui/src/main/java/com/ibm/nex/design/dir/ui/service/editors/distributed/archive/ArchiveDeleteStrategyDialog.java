/*
 * Shows a resizable dialog that hosts an ArchiveAccessStrategyPage for editing per-table access
 * strategies and writes the result back into policy bindings. The process and access-strategy
 * bindings can be set before or after the page exists. createDialogArea hands the stored bindings
 * and the property context to a new page. The setters forward later changes to the page. On OK,
 * the page's strategies replace the table-name property's AccessStrategy extensions, and the
 * dialog records that it was confirmed.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.archive;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.dialog.AbstractPropertyContextDialog;
import com.ibm.nex.design.dir.ui.service.editors.distributed.delete.AccessStrategyPage;
import com.ibm.nex.design.dir.ui.service.editors.distributed.delete.AccessStrategyTableDataItem;
import com.ibm.nex.model.oim.distributed.AccessStrategy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A dialog that presents the Archive Access strategy properties.
 * 
 */
public class ArchiveDeleteStrategyDialog extends AbstractPropertyContextDialog
		implements SelectionListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	protected FormToolkit formToolkit;

	private PolicyBinding processPolicyBinding;
	private PolicyBinding accessStrategyPolicyBinding;

	private boolean isDirty = false;
	private AccessStrategyPage page;
	
	/**
	 * Creates an instance.
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param name
	 *            the name
	 * @param title
	 *            the title
	 * @param message
	 *            the message
	 * @param formToolkit
	 *            the form toolkit
	 */
	public ArchiveDeleteStrategyDialog(Shell parentShell, String name,
			String title, String message, FormToolkit formToolkit) {
		super(parentShell, name, title, message);
		// OR-ing in SWT.RESIZE keeps the inherited shell style bits and only adds resizability.
		this.setShellStyle(getShellStyle() | SWT.RESIZE);
		this.formToolkit = formToolkit;
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {

	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	/*
	 * (Javadoc should be inherited)
	 * 
	 * @see
	 * com.ibm.nex.core.ui.dialog.AbstractPropertyContextDialog#createDialogArea
	 * (org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);

		setDialogElements();

		// Bindings set before this point are stored in fields and passed to the page here.
		// Bindings set later reach the page through the setters.
		page = new ArchiveAccessStrategyPage();
		page.setContext(getPropertyContext());
		page.setAccessStrategyPolicyBinding(accessStrategyPolicyBinding);
		page.setProcessPolicyBinding(processPolicyBinding);

		page.createPanel(dialogArea, formToolkit, true);
		return dialogArea;
	}

	/**
	 * @param processPolicyBinding the processPolicyBinding to set
	 */
	public void setProcessPolicyBinding(PolicyBinding processPolicyBinding) {
		this.processPolicyBinding = processPolicyBinding;
		// The page is null until createDialogArea runs, so a binding set earlier is only stored
		// and is applied when the page is built.
		if (page != null) {
			page.setProcessPolicyBinding(processPolicyBinding);
		}
	}

	/**
	 * @param accessStrategyPolicyBinding the accessStrategyPolicyBinding to set
	 */
	public void setAccessStrategyPolicyBinding(PolicyBinding accessStrategyPolicyBinding) {
		this.accessStrategyPolicyBinding = accessStrategyPolicyBinding;
		if (page != null) {
			page.setAccessStrategyPolicyBinding(accessStrategyPolicyBinding);
		}
	}

	
	/*
	 * (Javadoc should be inherited)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	public void okPressed() {
		// Only the OK path sets this flag, so a cancelled dialog reports isDirty() as false.
		isDirty = true;

		// update extensions to policy input
		if (accessStrategyPolicyBinding != null) {
			PolicyProperty tableNameProperty = PolicyModelHelper.getInputProperty(accessStrategyPolicyBinding.getPolicy(),
					"com.ibm.nex.core.models.policy.accessStrategyTableName");
			List<AccessStrategy> accessStrategyList = AnnotationHelper.getObjectExtensionsByType(tableNameProperty, AccessStrategy.class);
			// All existing AccessStrategy extensions are removed before re-adding, so the property
			// mirrors the page exactly. For example, with two old extensions and three page items,
			// one of which has no strategy, the property ends with two extensions.
			tableNameProperty.getExtensions().removeAll(accessStrategyList);
			List<AccessStrategyTableDataItem> tableItems = page.getTableItems();
			for (AccessStrategyTableDataItem tableItem : tableItems) {
				// Null items, and items without a strategy, add nothing.
				if (tableItem != null && tableItem.getAccessStrategy() != null) {
					AnnotationHelper.addObjectExtension(tableNameProperty, tableItem.getAccessStrategy());
				}
			}
		}
		if (processPolicyBinding != null) {
			// The default row compare option is saved only when a process binding was supplied.
			page.saveDefaultRowCompareOption();
		}
		
		// The superclass closes the dialog only after the policy model has been updated.
		super.okPressed();
	}
	
	/**
	 * 
	 * @return the isDirty
	 */
	public boolean isDirty() {
		return isDirty;
	}
}
