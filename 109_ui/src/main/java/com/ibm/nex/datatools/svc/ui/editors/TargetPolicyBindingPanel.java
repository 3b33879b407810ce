/*
 * Builds a form section that holds a read-only target model field, Select All and Deselect All
 * buttons, and a two-column checkbox table with three push buttons stacked beside it. The
 * constructor stores the parent and managed form, then builds every widget in one pass. The panel
 * adds no listeners to its buttons, so the owning editor reaches them through the getters and
 * wires their behaviour. The add methods append more widgets to the same three-column client
 * composite and reflow the form after each one.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;

/**
 * 
 * The <code>TargetPolicyBindingPanel</code> class shows the target model and
 * a checkable table of target entities and service actions, with buttons to
 * insert, update and remove entries.
 * 
 *
 */
public class TargetPolicyBindingPanel {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private IManagedForm managedForm;
	private Section section;
	private Composite client;
	private Text targetModelText;
	private Button insertButton;
	private Button updateButton;
	private Button selectAllButton;
	private Button deselectAllButton;
	private Button removeButton;
	private CheckboxTableViewer tableViewer;
	private Composite parent;
	/**
	 * Holds two columns: index 0 is the target entity column and index 1 is the service action
	 * column, filled in that order by initGUI.
	 */
	private TableColumn[] columns = new TableColumn[2];

	/**
	 * Both fields must be set before initGUI runs, because it reads the parent and the form's
	 * toolkit.
	 */
	TargetPolicyBindingPanel(Composite parent, IManagedForm form) {
		this.parent = parent;
		this.managedForm = form;
		initGUI();
	}

	private void initGUI() {
		try {
			FormToolkit toolkit = managedForm.getToolkit();

			// During construction no setter can have run yet, so section is still null here and a
			// new section is always created.
			if (section == null) {
				section = toolkit.createSection(parent, Section.DESCRIPTION
						| ExpandableComposite.TITLE_BAR);
			}

			TableWrapData sectionGridData = new TableWrapData();
			sectionGridData.grabHorizontal = true;
			sectionGridData.grabVertical = true;
			section.setLayoutData(sectionGridData);

			client = toolkit.createComposite(section,
					SWT.WRAP);
			// Three columns. Row one holds the label and the text, which spans two columns. Row
			// two holds the button composite, which spans all three. After that, the table takes
			// two columns across three rows, and the insert, update and remove buttons fill the
			// third column, one per row.
			GridLayout clientlayout = new GridLayout();
			clientlayout.numColumns = 3;
			clientlayout.marginWidth = 2;
			clientlayout.marginHeight = 2;
			client.setLayout(clientlayout);

			TableWrapData clientGridData = new TableWrapData();
			clientGridData.grabHorizontal = true;
			clientGridData.grabVertical = true;
			client.setLayoutData(clientGridData);

			Label label = toolkit.createLabel(client,
					Messages.SourceToTargetMappingPolicyBindingSection_TargetModel);
			GridData labelGridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			label.setLayoutData(labelGridData);

			targetModelText = toolkit.createText(client, "", SWT.BORDER
					| SWT.READ_ONLY | SWT.SINGLE);
			GridData textGridData = new GridData(SWT.FILL,
					SWT.BEGINNING, true, false);
			textGridData.horizontalSpan = 2;
			targetModelText.setLayoutData(textGridData);

			Composite buttonComposite = toolkit.createComposite(client);
			GridData buttonCompositeGridData = new GridData(SWT.FILL,
							SWT.FILL, true, false);
			buttonCompositeGridData.horizontalSpan = 3;
			buttonComposite.setLayoutData(buttonCompositeGridData);
			GridLayout layout = new GridLayout();
			layout.numColumns = 2;
			layout.makeColumnsEqualWidth = false;
			buttonComposite.setLayout(layout);

			selectAllButton = toolkit.createButton(buttonComposite,
					Messages.UpdatePolicyBindingSection_SelectAllButton,
					SWT.PUSH);
			GridData selectAllGridData = new GridData(GridData.FILL,
					GridData.BEGINNING, false, false);
			selectAllButton.setLayoutData(selectAllGridData);

			deselectAllButton = toolkit.createButton(buttonComposite,
					Messages.UpdatePolicyBindingSection_DeselectAllButton,
					SWT.PUSH);
			GridData deselectAllGridData = new GridData(GridData.BEGINNING,
					GridData.BEGINNING, false, false);
			deselectAllButton.setLayoutData(deselectAllGridData);

			// The table is created right after the button composite, so grid order places it at
			// the start of the next row.
			tableViewer = CheckboxTableViewer.newCheckList(client,
					SWT.BORDER | SWT.CHECK | SWT.MULTI | SWT.HIDE_SELECTION
							| SWT.H_SCROLL | SWT.V_SCROLL);
			tableViewer.getTable().setHeaderVisible(true);
			tableViewer.getTable().setLinesVisible(true);

			columns[0] = new TableColumn(tableViewer.getTable(), SWT.LEFT);
			columns[0].setText(Messages.UpdatePolicyBindingSection_TargetEntityColumn);
			columns[0].pack();

			columns[1] = new TableColumn(tableViewer.getTable(), SWT.LEFT);
			columns[1].setText(Messages.UpdatePolicyBindingSection_ServiceActionColumn);
			columns[1].pack();

			// Rows are only checked, never kept selected
			tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

				public void selectionChanged(SelectionChangedEvent event) {
					// A click still selects a row at first, and this listener clears it at once.
					// As a result, getSelection on this viewer is normally empty, and callers
					// should read the checked elements instead.
					if (!tableViewer.getSelection().isEmpty()) {
						tableViewer.getTable().deselectAll();
					}
				}
			});

			// The vertical span of 3 matches the three buttons created next, so each button fills
			// one row of the third column beside the table.
			GridData tableGridData = new GridData(SWT.FILL, SWT.FILL, true,
					true);
			tableGridData.horizontalSpan = 2;
			tableGridData.verticalSpan = 3;
			tableViewer.getTable().setLayoutData(tableGridData);

			insertButton = toolkit.createButton(client,
					Messages.UpdatePolicyBindingSection_InsertButton, SWT.PUSH);
			GridData insertGridData = new GridData(GridData.FILL,
					GridData.BEGINNING, false, false);
			insertButton.setLayoutData(insertGridData);

			updateButton = toolkit.createButton(client,
					Messages.UpdatePolicyBindingSection_UpdateButton,
					SWT.PUSH);
			GridData updateGridData = new GridData(GridData.FILL,
					GridData.BEGINNING, false, false);
			updateButton.setLayoutData(updateGridData);

			removeButton = toolkit.createButton(client,
					Messages.UpdatePolicyBindingSection_UpdateButton,
					SWT.PUSH);
			GridData removeButtonGridData = new GridData(GridData.FILL,
					GridData.BEGINNING, false, false);
			removeButton.setLayoutData(removeButtonGridData);

			// setClient must come before layout and reflow, so the form measures the finished
			// client when it recomputes its size.
			toolkit.paintBordersFor(client);
			section.setClient(client);
			section.layout();
			managedForm.reflow(true);

		} catch (Exception e) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
					e.getMessage(), e);
		}
	}

	public CheckboxTableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * Only the field is replaced. The widget built by initGUI is neither disposed nor removed, so
	 * it stays on screen while the getter returns the new object. The other setters behave the
	 * same way.
	 */
	public void setTableViewer(CheckboxTableViewer tableViewer) {
		this.tableViewer = tableViewer;
	}

	public Section getSection() {
		return section;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public Text getTargetModelText() {
		return targetModelText;
	}

	public void setTargetModelText(Text targetModelText) {
		this.targetModelText = targetModelText;
	}

	/**
	 * The three vertical getters return the insert, update and remove buttons in that order, top
	 * to bottom in the third column.
	 */
	public Button getVerticalButton1() {
		return insertButton;
	}

	public Button getVerticalButton2() {
		return updateButton;
	}

	public Button getVerticalButton3() {
		return removeButton;
	}

	public Button getSelectAllButton() {
		return selectAllButton;
	}

	public void setSelectAllButton(Button selectAllButton) {
		this.selectAllButton = selectAllButton;
	}

	public Button getDeselectAllButton() {
		return deselectAllButton;
	}

	public void setDeselectAllButton(Button deselectAllButton) {
		this.deselectAllButton = deselectAllButton;
	}

	public TableColumn[] getColumns() {
		return columns;
	}

	public void setColumns(TableColumn[] columns) {
		this.columns = columns;
	}

	/**
	 * The new label is added to client after the remove button, so it takes the next free grid
	 * cell after the table block. The caller's gridData decides its span. Each add method calls
	 * reflow so the form grows to fit.
	 */
	public Label addLabel(String labelText, GridData gridData) {

		FormToolkit toolkit = managedForm.getToolkit();
		Label label = toolkit.createLabel(client, labelText);
		label.setLayoutData(gridData);
		managedForm.reflow(true);
		return label;
	}

	/**
	 * The text starts empty, and the style bits are passed through unchanged, for example
	 * SWT.BORDER | SWT.SINGLE.
	 */
	public Text addText(int style, GridData gridData) {

		FormToolkit toolkit = managedForm.getToolkit();
		Text newText = toolkit.createText(client, "", style);
		newText.setLayoutData(gridData);

		managedForm.reflow(true);
		return newText;
	}

	/**
	 * The composite gets no layout here, so the caller must set one before adding children to it.
	 */
	public Composite addComposite(int style, GridData gridData) {

		FormToolkit toolkit = managedForm.getToolkit();
		Composite panel = toolkit.createComposite(client, style);
		panel.setLayoutData(gridData);

		managedForm.reflow(true);
		return panel;
	}
}
