/*
 * Details page of a master-details form: it shows the relationship selected in the master part as
 * read-only labels on a single tab. initialize must run before createContents, because the managed
 * form it stores supplies the toolkit. selectionChanged keeps the chosen item, and refresh copies
 * that item's column texts into the labels. The selected tab index can be read and set from
 * outside.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The details of the relationship selected in the relationships of the access definition editor,
 * on a tab: its name, parent and child tables, type, whether it is used, and its status with the
 * message of the status when it is not OK. The relationships block keeps the tab chosen as the
 * selection changes.
 */
public class RelationshipDetailsPage implements IDetailsPage {

	private IManagedForm managedForm;

	private PropertyContext propertyContext;

	private CTabFolder tabFolder;

	private Label nameLabel;

	private Label parentLabel;

	private Label childLabel;

	private Label typeLabel;

	private Label selectedLabel;

	private Label statusLabel;

	/**
	 * Item last selected; it stays null until a relationship is selected, and while it is null
	 * refresh does nothing.
	 */
	private RelationshipTableItem relationship;

	private boolean readOnly;

	private boolean overrideAccessDefinitionEditor;

	@Override
	public void initialize(IManagedForm form) {
		managedForm = form;
	}

	@Override
	public void createContents(Composite parent) {
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		parent.setLayout(layout);
		FormToolkit toolkit = managedForm.getToolkit();
		// The details sit in a tab folder even with one tab; getSelectedTabIndex and
		// setSelectedTabIndex work on this folder.
		tabFolder = new CTabFolder(parent, SWT.BORDER | SWT.TOP);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		toolkit.adapt(tabFolder, true, true);
		tabFolder.setSimple(true);
		tabFolder.setTabHeight(20);
		EditorUtil.setTabFolderBackground(tabFolder, toolkit);
		Composite details = toolkit.createComposite(tabFolder, SWT.NONE);
		details.setLayout(new GridLayout(2, false));
		nameLabel = createField(toolkit, details, Messages.CommonMessage_NameColumn);
		parentLabel = createField(toolkit, details, Messages.DAPEditor_RelationshipSection_ParentColumn);
		childLabel = createField(toolkit, details, Messages.DAPEditor_RelationshipSection_ChildColumn);
		typeLabel = createField(toolkit, details, Messages.CommonMessage_TypeColumn);
		selectedLabel = createField(toolkit, details, Messages.DAPEditor_RelationshipSection_SelectedColumn);
		statusLabel = createField(toolkit, details, Messages.CommonMessage_StatusColumn);
		CTabItem item = new CTabItem(tabFolder, SWT.NONE);
		item.setText(Messages.DAPEditor_RelationshipSection_DetailsTab);
		item.setControl(details);
		tabFolder.setSelection(item);
	}

	/**
	 * Adds a caption label and an empty wrapping value label as one row of the two-column grid,
	 * and returns the value label for refresh to fill.
	 */
	private static Label createField(FormToolkit toolkit, Composite parent, String name) {
		toolkit.createLabel(parent, name);
		Label value = toolkit.createLabel(parent, "", SWT.WRAP); //$NON-NLS-1$
		value.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return value;
	}

	@Override
	public void selectionChanged(IFormPart part, ISelection selection) {
		// Any other selection, empty or of another element type, keeps the previous relationship
		// on show.
		if (selection instanceof IStructuredSelection
				&& ((IStructuredSelection) selection).getFirstElement() instanceof RelationshipTableItem) {
			relationship = (RelationshipTableItem) ((IStructuredSelection) selection).getFirstElement();
			refresh();
		}
	}

	@Override
	public void refresh() {
		// Covers a refresh before any selection and one before createContents has built the
		// labels.
		if (relationship == null || nameLabel == null) {
			return;
		}
		// Indexes follow RelationshipTableItem.getText: 0 name, 1 selected, 2 parent, 3 child, 4
		// status, 5 type.
		nameLabel.setText(relationship.getText(0));
		selectedLabel.setText(relationship.getText(1));
		parentLabel.setText(relationship.getText(2));
		childLabel.setText(relationship.getText(3));
		typeLabel.setText(relationship.getText(5));
		List<String> errors = relationship.getErrorMessages();
		// The status text is the model relationship's status literal. The message appended after
		// ": " comes from the item's IStatus, and only when that status is an error.
		statusLabel.setText(errors.isEmpty() ? relationship.getText(4) : relationship.getText(4) + ": " + errors.get(0)); //$NON-NLS-1$
		// Lays the labels out again, since the wrapping labels may need more or less room for the
		// new texts.
		nameLabel.getParent().layout();
	}

	public int getSelectedTabIndex() {
		// Returns 0 before createContents has built the folder.
		return tabFolder == null ? 0 : tabFolder.getSelectionIndex();
	}

	public void setSelectedTabIndex(int index) {
		// Indexes outside the folder's tabs are ignored.
		if (tabFolder != null && index >= 0 && index < tabFolder.getItemCount()) {
			tabFolder.setSelection(index);
		}
	}

	public void setPropertyContext(PropertyContext propertyContext) {
		this.propertyContext = propertyContext;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setOverrideAccessDefinitionEditor(boolean overrideAccessDefinitionEditor) {
		this.overrideAccessDefinitionEditor = overrideAccessDefinitionEditor;
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public void commit(boolean onSave) {
	}

	@Override
	public boolean setFormInput(Object input) {
		return false;
	}

	@Override
	public void setFocus() {
		if (tabFolder != null) {
			tabFolder.setFocus();
		}
	}

	@Override
	public boolean isStale() {
		return false;
	}
}
