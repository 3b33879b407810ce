/*
 * Fills a header panel and a two-list column panel from the editor input's primary key model
 * entity. It splits the table's attributes into available columns and key columns, and sends each
 * later edit through the single modifyText listener. That listener tells the filter, description
 * and column-panel widgets apart and writes every change except filtering straight to the model
 * entity. The dirty flag is kept on the editor input, so the editor and the page read the same
 * state.
 */
package com.ibm.nex.design.dir.ui.primaryKey.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.core.ui.wizard.SingleStringMatcherFilter;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.PrimaryKeyModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

/**
 * The page of the primary key editor: the data store alias, schema and table of the key and its
 * description above, and the columns of the table beside the columns of the key, in the key's
 * order. Each change is made to the key's model at once and makes the editor dirty.
 */
public class PrimaryKeyEditorPage extends AbstractPropertyContextFormPage implements ModifyListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Shows the key's alias, schema and table as read-only values, along with its editable
	 * description.
	 */
	private PrimaryKeyEditorHeaderPanel headerPanel;

	/**
	 * Holds the table's available columns beside the key's columns.
	 */
	private PrimaryKeyEditorPanel panel;

	/**
	 * Narrows only the available list, matching on column name; the key's own list is never
	 * filtered.
	 */
	private SingleStringMatcherFilter filter;

	public PrimaryKeyEditorPage() {
		super(PrimaryKeyEditorPage.class.getName(), Messages.DesignDirectoryNode_PrimaryKey);
	}

	public IStatus validatePage() {
		// The page itself never reports an error, even when the key has no columns; saving marks
		// such a key incomplete.
		return Status.OK_STATUS;
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		Composite body = managedForm.getForm().getBody();
		headerPanel = new PrimaryKeyEditorHeaderPanel(managedForm.getToolkit(), body);
		panel = new PrimaryKeyEditorPanel(body, SWT.NONE);
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		PrimaryKeyModelEntity modelEntity = getPrimaryKeyModelEntity();
		// Starts with all of the table's columns and moves the key's columns out in key order. For
		// table columns A, B and C with key names C and A, available ends as [B] and the key list
		// as [C, A].
		List<Attribute> available = new ArrayList<Attribute>();
		List<Attribute> keyColumns = new ArrayList<Attribute>();
		try {
			headerPanel.getDatastoreValue().setText(text(modelEntity.getDataStoreName()));
			headerPanel.getSchemaValue().setText(text(modelEntity.getSchemaName()));
			headerPanel.getTableValue().setText(text(modelEntity.getTableName()));
			// When there is no entity or no content, both lists stay empty while the header is
			// still filled.
			OptimEntity optimEntity = modelEntity.createEntity();
			if (optimEntity != null && optimEntity.getDirectoryContent() != null) {
				Entity entity = (Entity) optimEntity.getDirectoryContent().getContent();
				available.addAll(entity.getAttributes());
				for (String columnName : modelEntity.getColumnNames()) {
					Attribute attribute = DatastoreModelEntity.findAttribute(entity, columnName);
					// A key column name with no matching attribute is left out of both lists.
					if (attribute != null) {
						available.remove(attribute);
						keyColumns.add(attribute);
					}
				}
			}
		} catch (Exception e) {
			// Any failure is only logged, and the page is built from whatever was filled before
			// it.
			DesignDirectoryUI.getDefault().logException(e);
		}
		headerPanel.getDescriptionText().setText(text(((OptimPrimaryKey) modelEntity.getDesignDirectoryEntity()).getDescription()));
		// the directory's primary keys name no base creator, so the key is not generic
		headerPanel.getGenericButton().setEnabled(false);
		panel.setItems(available, keyColumns);

		filter = new SingleStringMatcherFilter() {

			@Override
			protected String getElementValue(Object element) {
				// Elements of the available viewer are Attributes, so the cast holds.
				return ((Attribute) element).getName();
			}
		};
		// The clear button writes this same text back, which returns the filter to its default
		// match.
		filter.setDefaultMatchValue(Messages.CommonMessage_FilterDefault);
		panel.getAvailableTableViewer().addFilter(filter);
		// Sets the clear button's state once for the starting text.
		BasePanel.setClearFilterButtonState(panel.getFilterText(), panel.getClearButton());
		panel.getFilterText().addModifyListener(this);
		panel.getClearButton().addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				panel.getFilterText().setText(Messages.CommonMessage_FilterDefault);
			}
		});
		// Listeners are added only after the initial texts are set, so filling the widgets does
		// not mark the editor dirty.
		headerPanel.getDescriptionText().addModifyListener(this);
		panel.addModifyListener(this);
	}

	/**
	 * Filters the table's columns by the filter text; puts the description or the key's columns,
	 * after they were moved, into the key.
	 */
	public void modifyText(ModifyEvent e) {
		PrimaryKeyModelEntity modelEntity = getPrimaryKeyModelEntity();
		// Filtering changes only the view, so it returns before the model is touched and the
		// editor is marked dirty.
		if (e.widget == panel.getFilterText()) {
			filter.setMatchValue(panel.getFilterText().getText());
			panel.getAvailableTableViewer().refresh();
			BasePanel.setClearFilterButtonState(panel.getFilterText(), panel.getClearButton());
			return;
		}
		if (e.widget == headerPanel.getDescriptionText()) {
			((OptimPrimaryKey) modelEntity.getDesignDirectoryEntity()).setDescription(headerPanel.getDescriptionText().getText());
		} else {
			// Rebuilds the whole name list from the panel each time, so both moves and reorders
			// reach the model in the key's order.
			List<String> columnNames = new ArrayList<String>();
			for (Object attribute : panel.getSelectedItems()) {
				columnNames.add(((Attribute) attribute).getName());
			}
			modelEntity.setColumnNames(columnNames);
		}
		setDirty(true);
	}

	@Override
	public void setDirty(boolean isDirty) {
		// the dirty state is the editor input's, which the editor reads
		((AbstractDesignDirectoryEditorInput<?>) getEditorInput()).setDirty(isDirty);
		super.setDirty(isDirty);
	}

	@Override
	public boolean isDirty() {
		// Reads the flag from the input rather than the page, so the editor and the page agree.
		return ((AbstractDesignDirectoryEditorInput<?>) getEditorInput()).isDirty();
	}

	private PrimaryKeyModelEntity getPrimaryKeyModelEntity() {
		// Assumes the page always runs inside an editor whose input is a PrimaryKeyEditorInput.
		return ((PrimaryKeyEditorInput) getEditorInput()).getModelEntity();
	}

	private static String text(String value) {
		// SWT text widgets reject null, so absent values are shown as empty.
		return value == null ? "" : value; //$NON-NLS-1$
	}
}
