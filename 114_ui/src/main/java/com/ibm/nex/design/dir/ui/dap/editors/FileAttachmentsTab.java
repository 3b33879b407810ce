/*
 * Shows and edits the file attachments of one table of an access definition, and the default file
 * paths shared by all its tables. createContents builds the panel, then turns each file attachment
 * policy binding of the table into rows, and a map records which binding each row came from.
 * Removing rows only changes the row list. doSave then drops every binding of the table that no
 * remaining row came from, records whether the table still has attachments, and writes the paths
 * in the text back to the selection policy. If reading the paths failed, that write is skipped
 * until the user edits the text.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.models.oim.extract.DistributedExtractFileAttachmentBuilder;
import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dialogs.AbstractTableSpecificationTab;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.FileAttachment;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The file attachments of a table of the access definition: the file attachment policies named
 * after the table, each with its file name parts, and the default paths searched for the files of
 * all tables. Attachments can be removed here; on save the removed ones leave the access
 * definition, and the default paths are those of the text.
 */
public class FileAttachmentsTab extends AbstractTableSpecificationTab implements ISelectionChangedListener, ModifyListener {

	/**
	 * Policy id that marks a source policy binding as a file attachment; together with the table
	 * name it picks the bindings this tab handles.
	 */
	private static final String FILE_ATTACHMENTS_POLICY_ID = "com.ibm.nex.ois.runtime.policy.fileAttachmentsPolicy"; //$NON-NLS-1$

	/**
	 * Name of the list property of the selection policy that holds the default paths;
	 * getDefaultPathsProperty reads it and doSave writes it.
	 */
	private static final String DEFAULT_PATHS = "com.ibm.nex.core.models.policy.defaultPaths"; //$NON-NLS-1$

	private Shell shell;

	private StartRelatedTableItem selectedTable;

	private AccessDefinitionModelEntity inputModel;

	private FileAttachmentsPanel panel;

	/**
	 * Binding each row was built from, keyed by row; doSave asks it which bindings still have a
	 * row. Entries stay after their row is removed, so the row list, not this map, decides what is
	 * kept.
	 */
	private Map<FileAttachmentTableItem, PolicyBinding> bindings = new HashMap<FileAttachmentTableItem, PolicyBinding>();

	/**
	 * Rows of the attachments table and also the viewer's input; the remove buttons edit this list
	 * directly and then refresh the viewer.
	 */
	private List<FileAttachmentTableItem> items = new ArrayList<FileAttachmentTableItem>();

	/**
	 * Set when reading the default paths failed. While it is set, doSave leaves the stored paths
	 * alone so the empty text does not replace them. Editing the text clears it.
	 */
	private boolean defaultPathsUnread;

	public FileAttachmentsTab(CTabFolder tabFolder, EditCriteriaDialog parentDialog, Shell shell, StartRelatedTableItem selectedTable,
			AccessDefinitionModelEntity inputModel) {
		super(tabFolder, parentDialog, Messages.DAPEditor_TableSection_FileAttachmentsLabel, false);
		this.shell = shell;
		this.selectedTable = selectedTable;
		this.inputModel = inputModel;
	}

	/**
	 * Builds the panel on the tab with the table's attachments and the default paths.
	 */
	public void createContents() {
		// createControl builds the panel through doCreateControl, so panel is usable only after
		// this line.
		setControl(createControl(getParent()));
		for (PolicyBinding binding : getSourcePolicyBindings()) {
			if (isAttachmentOfTable(binding)) {
				// One builder per binding, so every attachment it yields can be tied to that one
				// binding; a binding that yields several attachments maps all their rows to it.
				DistributedExtractFileAttachmentBuilder builder = new DistributedExtractFileAttachmentBuilder();
				builder.setDataAccessPlanPolicies(Collections.singletonList(binding));
				builder.setTriggerId(FILE_ATTACHMENTS_POLICY_ID);
				for (OIMObject object : builder.build()) {
					FileAttachmentTableItem item = new FileAttachmentTableItem((FileAttachment) object);
					items.add(item);
					bindings.put(item, binding);
				}
			}
		}
		// The viewer shows this same list, so later removals from items appear after a refresh.
		panel.getFileAttachmentsTableViewer().setInput(items);
		StringBuilder paths = new StringBuilder();
		for (String path : getDefaultPathsProperty()) {
			// Paths are joined with "; ", the separator doSave splits on: ["/a", "/b"] gives "/a;
			// /b".
			paths.append(paths.length() > 0 ? "; " : "").append(path); //$NON-NLS-1$ //$NON-NLS-2$
		}
		panel.getDefaultFilePathsText().setText(paths.toString());
		// The listener is added after the text is filled, so filling it here neither marks the tab
		// modified nor clears defaultPathsUnread.
		panel.getDefaultFilePathsText().addModifyListener(this);
		panel.getFileAttachmentsRemoveButton().setEnabled(!readOnly);
		panel.getFileAttachmentsRemoveAllButton().setEnabled(!readOnly);
		// Removing file name parts stays disabled; nothing in this tab enables it.
		panel.getFileNamePartsRemoveButton().setEnabled(false);
		panel.getFileNamePartsRemoveAllButton().setEnabled(false);
		panel.getDefaultFilePathsText().setEnabled(!readOnly);
		panel.getDefaultFilePathsBrowseButton().setEnabled(!readOnly);
	}

	@Override
	protected Composite doCreateControl(Composite parent) {
		panel = new FileAttachmentsPanel(parent, SWT.NONE);
		panel.getTableNameLabel().setText(selectedTable.getThreePartName());
		panel.getFileAttachmentsTableViewer().setContentProvider(new ArrayContentProvider());
		for (TableViewerColumn column : panel.getFileAttachmentsColumns()) {
			column.setLabelProvider(new TableColumnLabelProvider());
		}
		panel.getFileNamePartsTableViewer().setContentProvider(new ArrayContentProvider());
		for (TableViewerColumn column : panel.getFileNamePartsColumns()) {
			column.setLabelProvider(new TableColumnLabelProvider());
		}
		panel.getFileAttachmentsTableViewer().addSelectionChangedListener(this);
		panel.getFileAttachmentsRemoveButton().addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only the first selected row is removed, even when several are selected.
				Object selected = ((IStructuredSelection) panel.getFileAttachmentsTableViewer().getSelection()).getFirstElement();
				if (selected != null) {
					items.remove(selected);
					attachmentsChanged();
				}
			}
		});
		panel.getFileAttachmentsRemoveAllButton().addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				items.clear();
				attachmentsChanged();
			}
		});
		panel.getDefaultFilePathsBrowseButton().addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// open returns null when the dialog is cancelled. A chosen directory is appended
				// after "; ", or becomes the whole text when the text is blank; the setText fires
				// modifyText, which marks the tab modified.
				String path = new DirectoryDialog(shell).open();
				if (path != null) {
					String paths = panel.getDefaultFilePathsText().getText().trim();
					panel.getDefaultFilePathsText().setText(paths.isEmpty() ? path : paths + "; " + path); //$NON-NLS-1$
				}
			}
		});
		return panel;
	}

	private void attachmentsChanged() {
		panel.getFileAttachmentsTableViewer().refresh();
		// The name parts table is cleared because the row it showed may be the one just removed.
		panel.getFileNamePartsTableViewer().setInput(null);
		setModified(true);
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// Shows the name parts of the first selected row; an empty selection or another element
		// type clears the parts table.
		Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
		panel.getFileNamePartsTableViewer().setInput(
				selected instanceof FileAttachmentTableItem ? ((FileAttachmentTableItem) selected).getFileNamePartsTableItem() : null);
	}

	@Override
	public void modifyText(ModifyEvent e) {
		// Any edit of the paths text, typed or from the browse button, lets doSave write the text,
		// even after a failed read.
		defaultPathsUnread = false;
		setModified(true);
	}

	@Override
	protected boolean doValidate() {
		return true;
	}

	/**
	 * Removes the policies of the attachments removed and keeps the default paths of the text.
	 */
	@Override
	public void doSave() {
		List<PolicyBinding> policyBindings = getSourcePolicyBindings();
		// Removes from the list the model entity returns, so a dropped binding leaves the access
		// definition; bindings of other tables or other policies are not touched.
		for (Iterator<PolicyBinding> iterator = policyBindings.iterator(); iterator.hasNext();) {
			PolicyBinding binding = iterator.next();
			if (isAttachmentOfTable(binding) && !keeps(binding)) {
				iterator.remove();
			}
		}
		// The table counts as attached while any row remains.
		selectedTable.setFileAttached(!items.isEmpty());
		List<String> paths = new ArrayList<String>();
		// The text is split on ';', each part trimmed, and blank parts dropped: "/a; ;/b " gives
		// ["/a", "/b"].
		for (String path : panel.getDefaultFilePathsText().getText().split(";")) { //$NON-NLS-1$
			if (!path.trim().isEmpty()) {
				paths.add(path.trim());
			}
		}
		PolicyProperty defaultPaths = PolicyModelHelper.getInputProperty(inputModel.getSelectionPolicyBinding().getPolicy(), DEFAULT_PATHS);
		// Without the property there is nothing to write; a list that could not be read is kept as
		// stored.
		if (defaultPaths != null && !defaultPathsUnread) {
			defaultPaths.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.MODEL_PATH, paths));
		}
		super.doSave();
	}

	private boolean keeps(PolicyBinding binding) {
		for (FileAttachmentTableItem item : items) {
			// Identity comparison. A binding stays when at least one remaining row was built from
			// it, so removing one of two attachments of a binding keeps that binding.
			if (bindings.get(item) == binding) {
				return true;
			}
		}
		return false;
	}

	private List<PolicyBinding> getSourcePolicyBindings() {
		return inputModel.getModelEntity().getSourcePolicyBindings();
	}

	private boolean isAttachmentOfTable(PolicyBinding binding) {
		// A binding without a policy is rejected before its id is read.
		return binding.getPolicy() != null && FILE_ATTACHMENTS_POLICY_ID.equals(binding.getPolicy().getId())
				&& selectedTable.getThreePartName().equals(PolicyBuilderUtilities.getTableNameFromFileAttachmentPolicyBinding(binding));
	}

	private List<String> getDefaultPathsProperty() {
		try {
			List<String> paths = PolicyModelHelper.getListPropertyValues(inputModel.getSelectionPolicyBinding().getPolicy(), DEFAULT_PATHS);
			// A null list returns an empty one without setting the flag, so a save writes the text
			// as usual.
			if (paths != null) {
				return paths;
			}
		} catch (CoreException e) {
			// The empty list returned below leaves the text empty; the flag keeps doSave from
			// saving that empty text over the stored paths.
			defaultPathsUnread = true;
			DesignDirectoryUI.getDefault().logException(e);
		}
		return new ArrayList<String>();
	}
}
