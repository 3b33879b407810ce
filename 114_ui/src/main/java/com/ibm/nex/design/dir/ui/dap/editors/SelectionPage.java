package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The page of the access definition editor: the tables of the access definition (its default
 * qualifier, start, related and reference tables, with the details of the table selected) on one
 * tab, its relationships on the other. The relationships count as shown once their tab has been
 * chosen. A change of the sections marks the page dirty; saving the page keeps the tables and the
 * relationships in the access definition's selection and sampling policies.
 */
public class SelectionPage extends AbstractPropertyContextFormPage implements IPropertyChangeListener {

	private TablesSection tablesSection;

	private RelationshipsMasterBlock relationshipsBlock;

	public SelectionPage(String id, String title) {
		super(id, title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		AccessDefinitionEditorPropertyContext context = (AccessDefinitionEditorPropertyContext) getContext();
		// This listener is removed again in dispose.
		context.addPropertyChangeListener(this);
		FormToolkit toolkit = managedForm.getToolkit();
		final CTabFolder tabFolder = new CTabFolder(managedForm.getForm().getBody(), SWT.BORDER | SWT.TOP);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		toolkit.adapt(tabFolder, true, true);
		tabFolder.setSimple(true);
		tabFolder.setTabHeight(20);
		EditorUtil.setTabFolderBackground(tabFolder, toolkit);

		tablesSection = new TablesSection();
		tablesSection.setPropertyContext(context);
		// The tables tab is created first, so it is index 0 and the relationships tab is index 1.
		// The listener below depends on that order.
		tablesSection.createContent(managedForm, createTab(toolkit, tabFolder, Messages.DAPEditor_TableSectionTitle));
		tablesSection.setInputModel(context.getModelEntity());

		relationshipsBlock = new RelationshipsMasterBlock();
		relationshipsBlock.setPropertyContext(context);
		relationshipsBlock.createContent(managedForm, createTab(toolkit, tabFolder, Messages.DAPEditor_RelationshipSectionTitle));
		relationshipsBlock.setInputModel(context.getModelEntity());

		// Selecting the first tab here raises no selection event. The relationships count as shown
		// only once the user picks their tab.
		tabFolder.setSelection(0);
		tabFolder.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (tabFolder.getSelectionIndex() == 1) {
					relationshipsBlock.setShown(true);
				}
			}
		});
	}

	private static Composite createTab(FormToolkit toolkit, CTabFolder tabFolder, String title) {
		Composite composite = toolkit.createComposite(tabFolder, SWT.NONE);
		composite.setLayout(new GridLayout());
		CTabItem item = new CTabItem(tabFolder, SWT.NONE);
		item.setText(title);
		item.setControl(composite);
		return composite;
	}

	/**
	 * A section's change (the property DIRTY) makes the page dirty.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Only a change to true matters. A DIRTY of false leaves the page dirty until it is saved.
		if ("DIRTY".equals(event.getProperty()) && Boolean.TRUE.equals(event.getNewValue())) { //$NON-NLS-1$
			setDirty(true);
		}
	}

	/**
	 * Keeps the tables and relationships in the policies of the access definition.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		// Both sections are made together in createFormContent, so a null tablesSection means
		// neither exists yet. The sections save before super.doSave.
		if (tablesSection != null) {
			tablesSection.doSave(monitor);
			relationshipsBlock.doSave(monitor);
		}
		super.doSave(monitor);
	}

	@Override
	public IStatus validatePage() {
		if (tablesSection == null) {
			return Status.OK_STATUS;
		}
		// The MultiStatus takes the worst severity of the statuses merged into it, so one
		// section's error makes the page status an error.
		MultiStatus status = new MultiStatus("com.ibm.nex.design.dir.ui", IStatus.OK, getTitle(), null); //$NON-NLS-1$
		status.merge(tablesSection.validate());
		status.merge(relationshipsBlock.validate());
		return status;
	}

	/**
	 * Checks the tables against their data stores and finds the relationships among them.
	 */
	@Override
	public IStatus refreshPage(IProgressMonitor monitor) {
		// Nothing is refreshed before the form content exists.
		if (tablesSection == null) {
			return Status.OK_STATUS;
		}
		MultiStatus status = new MultiStatus("com.ibm.nex.design.dir.ui", IStatus.OK, getTitle(), null); //$NON-NLS-1$
		status.merge(tablesSection.refresh(monitor));
		status.merge(relationshipsBlock.refresh(monitor));
		return status;
	}

	@Override
	public void dispose() {
		PropertyContext context = getContext();
		if (context != null) {
			context.removePropertyChangeListener(this);
		}
		super.dispose();
	}
}
