/*
 * Builds every control of the entity specification section once, from the constructor, on a
 * two-column grid that becomes the section's client, and hands each control out through a getter.
 * Other code fills the controls and adds listeners to them; the panel keeps no data of its own.
 * The toolkit is taken from the managed form before any control is made, since each control is
 * created or adapted through it. Rows meant to fill the width span both grid columns, while the
 * path caption and the path label share one row.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The controls of the entity specification section: the entity whose
 * criteria are shown, its path, the attributes with their selection criteria
 * (name, type and criteria columns, the column index kept as each column's
 * data), how the criteria are combined, and the SQL summary of them.
 */
public class EntitySpecificationSectionPanel {

	/**
	 * Receives the client composite as its content at the end of initGUI.
	 */
	private Section section;
	private FormToolkit toolkit;

	private ComboViewer entityComboViewer;
	private Label pathText;
	private Label totalAttributesLabel;
	private TableViewer tableViewer;
	private TableViewerColumn[] columns;
	private Button andButton;
	private Button orButton;
	private Label criteriaSummaryLabel;
	private Button viewSummaryButton;
	private Button editSummaryButton;
	private StyledText criteriaSummaryText;

	/**
	 * The toolkit must be assigned before initGUI runs, since initGUI uses it for every control
	 * and would otherwise fail on a null toolkit.
	 */
	public EntitySpecificationSectionPanel(IManagedForm managedForm, Section section) {
		this.toolkit = managedForm.getToolkit();
		this.section = section;
		initGUI();
	}

	private void initGUI() {
		// Two grid columns, which is why most rows below are given a horizontal span of 2.
		Composite client = toolkit.createComposite(section, SWT.WRAP);
		client.setLayout(new GridLayout(2, false));
		client.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Read-only, so the user can only pick one of the listed entries; the wrapping viewer gets
		// its content and input from other code.
		Combo entityCombo = new Combo(client, SWT.READ_ONLY);
		toolkit.adapt(entityCombo, true, true);
		entityCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		entityComboViewer = new ComboViewer(entityCombo);

		// The caption takes the first column and the path label the second; the label starts empty
		// and wraps long paths.
		toolkit.createLabel(client, Messages.EntitySelectionCriteriaSection_EntityPathLable);
		pathText = toolkit.createLabel(client, "", SWT.WRAP); //$NON-NLS-1$
		pathText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		totalAttributesLabel = toolkit.createLabel(client, "", SWT.NONE); //$NON-NLS-1$
		totalAttributesLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		Group attributeGroup = new Group(client, SWT.NONE);
		toolkit.adapt(attributeGroup);
		attributeGroup.setText(Messages.EntitySelectionCriteriaSection_AttributeGroup);
		attributeGroup.setLayout(new GridLayout(1, false));
		attributeGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		// The table gets its own composite because a TableColumnLayout sizes the columns of the
		// one table in the composite it is set on; the height hint of 150 gives the table a
		// starting height.
		Composite tablePanel = toolkit.createComposite(attributeGroup);
		GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tableData.heightHint = 150;
		tablePanel.setLayoutData(tableData);
		TableColumnLayout tableLayout = new TableColumnLayout();
		tablePanel.setLayout(tableLayout);
		Table table = toolkit.createTable(tablePanel, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		tableViewer = new TableViewer(table);
		String[] titles = { Messages.EntitySelectionCriteriaSection_NameColumn, Messages.EntitySelectionCriteriaSection_TypeColumn,
				Messages.EntitySelectionCriteriaSection_SelectionCriteriaColumn };
		// The weights share the table width in proportion and add up to 100, so a table 500 pixels
		// wide gives name 150, type 100 and criteria 250 pixels.
		int[] weights = { 30, 20, 50 };
		columns = new TableViewerColumn[titles.length];
		for (int i = 0; i < titles.length; i++) {
			columns[i] = new TableViewerColumn(tableViewer, SWT.LEFT);
			columns[i].getColumn().setText(titles[i]);
			// Each column keeps its index (0 name, 1 type, 2 criteria) as its data, so code given
			// only the column can tell which one it is.
			columns[i].getColumn().setData(Integer.valueOf(i));
			tableLayout.setColumnData(columns[i].getColumn(), new ColumnWeightData(weights[i]));
		}

		// Three columns put the caption, AND and OR on one row.
		Composite operatorPanel = toolkit.createComposite(attributeGroup);
		operatorPanel.setLayout(new GridLayout(3, false));
		toolkit.createLabel(operatorPanel, Messages.EntitySelectionCriteriaSection_AND_OR);
		andButton = toolkit.createButton(operatorPanel, "AND", SWT.RADIO); //$NON-NLS-1$
		orButton = toolkit.createButton(operatorPanel, "OR", SWT.RADIO); //$NON-NLS-1$
		// Radio buttons in the same parent exclude each other, so selecting AND here leaves OR off
		// and one of the two is always on from the start.
		andButton.setSelection(true);

		criteriaSummaryLabel = toolkit.createLabel(client, "", SWT.NONE); //$NON-NLS-1$
		criteriaSummaryLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		Composite summaryButtons = toolkit.createComposite(client);
		summaryButtons.setLayout(new GridLayout(2, false));
		summaryButtons.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		viewSummaryButton = toolkit.createButton(summaryButtons, Messages.EntitySelectionCriteriaSection_View_SQL, SWT.CHECK);
		editSummaryButton = toolkit.createButton(summaryButtons, Messages.EntitySelectionCriteriaSection_EditSummaryButton, SWT.PUSH);
		// The summary is shown read-only and wraps; its height hint of 60 is kept because it does
		// not grab extra vertical space.
		criteriaSummaryText = new StyledText(client, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.READ_ONLY | SWT.V_SCROLL);
		toolkit.adapt(criteriaSummaryText);
		GridData summaryData = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);
		summaryData.heightHint = 60;
		criteriaSummaryText.setLayoutData(summaryData);
		toolkit.createLabel(client, Messages.EntitySelectionCriteriaSection_EditSummaryNoteLable, SWT.WRAP)
				.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		// Called after all children exist, so the toolkit draws its flat borders around them.
		toolkit.paintBordersFor(client);
		section.setClient(client);
	}

	public ComboViewer getEntityComboViewer() {
		return entityComboViewer;
	}

	public Label getPathText() {
		return pathText;
	}

	public Label getTotalAttributesLabel() {
		return totalAttributesLabel;
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * Returns the panel's own array, in the same order as the column indices stored as data, not a
	 * copy.
	 */
	public TableViewerColumn[] getColumns() {
		return columns;
	}

	public Button getAndButton() {
		return andButton;
	}

	public Button getOrButton() {
		return orButton;
	}

	public Label getCriteriaSummaryLabel() {
		return criteriaSummaryLabel;
	}

	public Button getViewSummaryButton() {
		return viewSummaryButton;
	}

	public Button getEditSummaryButton() {
		return editSummaryButton;
	}

	public StyledText getCriteriaSummaryText() {
		return criteriaSummaryText;
	}
}
