/*
 * Details page shown for the selected start or related entity in the selection policy editor.
 * selectionChanged copies the entity's attributes into a working list of entries and fills each
 * one with any criteria stored under the same attribute name. The table edits those entries in
 * place through the ICellModifier methods, which mark the page dirty. commit then replaces the
 * entity's stored criteria with the entries that are not blank and records the AND/OR choice.
 * createContents must run before selectionChanged, because it creates the labels, viewer and
 * buttons that selectionChanged writes to.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Details page of the selection policy editor for an entity of the start and
 * related entities table: its attributes with the selection criteria entered
 * for them, and whether the criteria are combined with AND or OR. Committing
 * puts the criteria and the operator back into the table row.
 */
public class EntitySelectionCriteriaSection implements IDetailsPage, ICellModifier {

	/**
	 * Column property of the criteria column; canModify accepts only this property, so only the
	 * third column can be edited.
	 */
	private static final String CRITERIA = "criteria"; //$NON-NLS-1$

	private IManagedForm managedForm;
	private StartRelatedTableEntity tableEntity;
	/**
	 * The same list is the viewer's input. Clearing and refilling it and then calling refresh
	 * updates the table without calling setInput again.
	 */
	private List<EntitySelectionCriteriaEntry> rows = new ArrayList<EntitySelectionCriteriaEntry>();
	private boolean dirty;

	private Label pathLabel;
	private Label totalLabel;
	private TableViewer viewer;
	private Button andButton;
	private Button orButton;

	public void initialize(IManagedForm form) {
		this.managedForm = form;
	}

	public void createContents(Composite parent) {
		FormToolkit toolkit = managedForm.getToolkit();
		parent.setLayout(new GridLayout(1, false));
		Section section = toolkit.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION);
		section.setText(Messages.EntitySelectionCriteriaSection_SectionName);
		section.setDescription(Messages.EntitySelectionCriteriaSection_Description);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite client = toolkit.createComposite(section);
		client.setLayout(new GridLayout(2, false));

		toolkit.createLabel(client, Messages.EntitySelectionCriteriaSection_EntityPathLable);
		pathLabel = toolkit.createLabel(client, "", SWT.WRAP); //$NON-NLS-1$
		pathLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		totalLabel = toolkit.createLabel(client, ""); //$NON-NLS-1$
		totalLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		Table table = toolkit.createTable(client, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		tableData.heightHint = 150;
		table.setLayoutData(tableData);
		String[] titles = { Messages.EntitySelectionCriteriaSection_NameColumn, Messages.EntitySelectionCriteriaSection_TypeColumn,
				Messages.EntitySelectionCriteriaSection_SelectionCriteriaColumn };
		int[] widths = { 150, 100, 250 };
		for (int i = 0; i < titles.length; i++) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(titles[i]);
			column.setWidth(widths[i]);
		}
		viewer = new TableViewer(table);
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new CriteriaLabelProvider());
		// Property names line up by index with the columns and the cell editors. Only index 2 has
		// an editor, a text cell editor.
		viewer.setColumnProperties(new String[] { "name", "type", CRITERIA }); //$NON-NLS-1$ //$NON-NLS-2$
		viewer.setCellEditors(new CellEditor[] { null, null, new TextCellEditor(table) });
		viewer.setCellModifier(this);
		viewer.setInput(rows);

		Composite operators = toolkit.createComposite(client);
		operators.setLayout(new GridLayout(3, false));
		operators.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		toolkit.createLabel(operators, Messages.EntitySelectionCriteriaSection_AND_OR);
		andButton = toolkit.createButton(operators, "AND", SWT.RADIO); //$NON-NLS-1$
		orButton = toolkit.createButton(operators, "OR", SWT.RADIO); //$NON-NLS-1$
		// AND stays the default until a row is selected, and selectionChanged then sets both radio
		// buttons from the row.
		andButton.setSelection(true);
		// Only AND has a listener. SWT also sends a selection event to the radio button that loses
		// the selection, so choosing OR fires this listener too. The page is marked dirty only
		// when the choice differs from the row's stored operator.
		andButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (tableEntity != null && andButton.getSelection() != tableEntity.isAndAttributeOperator()) {
					markDirty();
				}
			}
		});

		toolkit.paintBordersFor(client);
		section.setClient(client);
	}

	/**
	 * Shows the attributes of the entity of the selected row, each with the
	 * criteria stored for it in the row.
	 */
	public void selectionChanged(IFormPart part, ISelection selection) {
		Object selected = ((IStructuredSelection) selection).getFirstElement();
		// Any other selection is ignored, and the page keeps showing the previous entity.
		if (!(selected instanceof StartRelatedTableEntity)) {
			return;
		}
		tableEntity = (StartRelatedTableEntity) selected;
		rows.clear();
		for (Object object : tableEntity.getEntity().getAttributes()) {
			EntitySelectionCriteriaEntry row = new EntitySelectionCriteriaEntry((Attribute) object);
			// Stored criteria are matched by attribute name, and the first match wins. An
			// attribute with no stored entry keeps null criteria, which shows as a blank cell.
			for (EntitySelectionCriteriaEntry stored : tableEntity.getCriteriaEntry()) {
				if (stored.getAttribute().getName().equals(row.getAttribute().getName())) {
					row.setSelectionCriteria(stored.getSelectionCriteria());
					break;
				}
			}
			rows.add(row);
		}
		pathLabel.setText(ModelUIHelper.getSQLObjectPath(tableEntity.getEntity()));
		// The count is passed as a string, so MessageFormat applies no number formatting; 1000
		// attributes show as "1000", not "1,000".
		totalLabel.setText(MessageFormat.format(Messages.EntitySelectionCriteriaSection_TotalAttributes,
				new Object[] { Integer.toString(rows.size()) }));
		andButton.setSelection(tableEntity.isAndAttributeOperator());
		orButton.setSelection(!tableEntity.isAndAttributeOperator());
		viewer.refresh();
		// The dirty flag is reset without telling the form. Edits made for the previous entity and
		// not committed are not carried into the new rows.
		dirty = false;
	}

	/**
	 * Puts the criteria entered, and the operator, into the table row.
	 */
	public void commit(boolean onSave) {
		if (tableEntity != null) {
			// The stored list is replaced, not merged. Rows whose criteria are null, "", "  " and
			// "> 5" leave a single stored entry, so clearing a cell removes that attribute's
			// criterion.
			tableEntity.getCriteriaEntry().clear();
			for (EntitySelectionCriteriaEntry row : rows) {
				if (row.getSelectionCriteria() != null && !row.getSelectionCriteria().trim().isEmpty()) {
					// The same entry objects are now held both by rows and by the stored list,
					// until the next selectionChanged rebuilds rows.
					tableEntity.getCriteriaEntry().add(row);
				}
			}
			tableEntity.setAndAttributeOperator(andButton.getSelection());
		}
		dirty = false;
	}

	private void markDirty() {
		dirty = true;
		// Relies on initialize having set managedForm; the form is notified on every call.
		managedForm.dirtyStateChanged();
	}

	public boolean canModify(Object element, String property) {
		return CRITERIA.equals(property);
	}

	public Object getValue(Object element, String property) {
		String criteria = ((EntitySelectionCriteriaEntry) element).getSelectionCriteria();
		return criteria == null ? "" : criteria; //$NON-NLS-1$
	}

	public void modify(Object element, String property, Object value) {
		// JFace passes the table Item rather than the element to modify, so the entry is taken
		// from the item's data.
		if (element instanceof Item) {
			element = ((Item) element).getData();
		}
		EntitySelectionCriteriaEntry row = (EntitySelectionCriteriaEntry) element;
		// A null new or old value counts as "", so leaving an empty cell empty is not a change and
		// does not mark the page dirty.
		String criteria = value == null ? "" : value.toString(); //$NON-NLS-1$
		String old = row.getSelectionCriteria() == null ? "" : row.getSelectionCriteria(); //$NON-NLS-1$
		if (!old.equals(criteria)) {
			row.setSelectionCriteria(criteria);
			// Passing null properties relabels every column of this row.
			viewer.update(row, null);
			markDirty();
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	public boolean isStale() {
		return false;
	}

	public void refresh() {
		if (viewer != null) {
			viewer.refresh();
		}
	}

	public void setFocus() {
		if (viewer != null) {
			viewer.getTable().setFocus();
		}
	}

	public boolean setFormInput(Object input) {
		return false;
	}

	public void dispose() {
	}

	private static class CriteriaLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			EntitySelectionCriteriaEntry row = (EntitySelectionCriteriaEntry) element;
			// Column indexes follow the titles in createContents: 0 is the name, 1 the data type,
			// and any other index the criteria, shown blank when null.
			switch (columnIndex) {
			case 0:
				return row.getAttribute().getName();
			case 1:
				return row.getAttribute().getDataType();
			default:
				return row.getSelectionCriteria() == null ? "" : row.getSelectionCriteria(); //$NON-NLS-1$
			}
		}
	}
}
