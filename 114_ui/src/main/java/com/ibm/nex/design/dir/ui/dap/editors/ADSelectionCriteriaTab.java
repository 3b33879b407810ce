package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.ui.dialogs.AbstractTableSpecificationTab;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The selection criteria of a table of the access definition: its correlation name and the
 * delimiter of the variables in its criteria, over a folder of the column level and the table
 * level criteria tabs. The dialog puts the table's correlation name and variable delimiter in the
 * property context before the tab is made; the tab keeps them in the context as they change, so
 * the table level tab's SELECT names the table with its correlation name, and in the table on
 * save.
 */
public class ADSelectionCriteriaTab extends AbstractTableSpecificationTab implements ModifyListener {

	private AccessDefinitionEditorPropertyContext propertyContext;

	private Text correlationNameText;

	private Combo variableDelimiterCombo;

	private CTabFolder childTabFolder;

	private StartRelatedTableItem entityNode;

	private ADColumnLevelSelectionCriteriaTab columnLevelTab;

	private ADTableLevelSelectionCriteriaTab tableLevelTab;

	public ADSelectionCriteriaTab(CTabFolder tabFolder, EditCriteriaDialog parentDialog, AccessDefinitionEditorPropertyContext propertyContext) {
		super(tabFolder, parentDialog, Messages.DAPEditor_TableSection_SelectionCriteriaTab);
		this.propertyContext = propertyContext;
	}

	@Override
	protected Composite doCreateControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// Four columns put both label and field pairs on one row. The child folder below spans all
		// four.
		composite.setLayout(new GridLayout(4, false));
		new Label(composite, SWT.NONE).setText(Messages.SelectionCriteriaDialog_CorrelationNameLabel);
		correlationNameText = new Text(composite, SWT.BORDER);
		GridData correlationData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		correlationData.widthHint = 120;
		correlationNameText.setLayoutData(correlationData);
		new Label(composite, SWT.NONE).setText(Messages.SelectionCriteriaDialog_VariableDelimiterLabel);
		// Read-only, so only the listed delimiters can be chosen.
		variableDelimiterCombo = new Combo(composite, SWT.READ_ONLY);
		variableDelimiterCombo.setItems(AccessDefinitionEditorPropertyContext.VARIABLE_DELIMETERS);
		childTabFolder = new CTabFolder(composite, SWT.BORDER | SWT.TOP);
		childTabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		childTabFolder.setSimple(true);
		childTabFolder.setTabHeight(20);
		return composite;
	}

	/**
	 * Shows the correlation name and the variable delimiter of the table, once the child tabs are
	 * there.
	 */
	public void createContent() {
		String correlationName = propertyContext.getStringProperty("CORRELATION_NAME"); //$NON-NLS-1$
		// A missing correlation name is shown as empty text.
		correlationNameText.setText(correlationName == null ? "" : correlationName); //$NON-NLS-1$
		variableDelimiterCombo.setText(propertyContext.getStringProperty("VARIABLE_DELIMETER")); //$NON-NLS-1$
		// Listeners are added only after the fields are filled. Otherwise setting the initial text
		// would fire modifyText and mark the tab modified.
		correlationNameText.addModifyListener(this);
		variableDelimiterCombo.addModifyListener(this);
		// A read-only tab shows both values but lets neither change.
		correlationNameText.setEnabled(!readOnly);
		variableDelimiterCombo.setEnabled(!readOnly);
	}

	@Override
	public void modifyText(ModifyEvent e) {
		String correlationName = correlationNameText.getText().trim();
		// A blank correlation name is stored as null, the same rule as doSave.
		propertyContext.addStringProperty("CORRELATION_NAME", correlationName.isEmpty() ? null : correlationName); //$NON-NLS-1$
		propertyContext.addStringProperty("VARIABLE_DELIMETER", variableDelimiterCombo.getText()); //$NON-NLS-1$
		// The table level tab may not be set yet. The SELECT is refreshed only once it is.
		if (tableLevelTab != null) {
			tableLevelTab.updateSelectClause();
		}
		setModified(true);
	}

	@Override
	protected boolean doValidate() {
		// Neither field can be invalid: an empty name means none, and the combo only offers listed
		// values.
		return true;
	}

	/**
	 * Keeps the correlation name and the variable delimiter in the table.
	 */
	@Override
	public void doSave() {
		String correlationName = correlationNameText.getText().trim();
		// Whitespace alone counts as no correlation name.
		entityNode.setCorrelationName(correlationName.isEmpty() ? null : correlationName);
		entityNode.setVariableDelimiter(variableDelimiterCombo.getText());
		// The table is updated before the base save runs.
		super.doSave();
	}

	public CTabFolder getChildTabFolder() {
		return childTabFolder;
	}

	/**
	 * Must be set before doSave, which writes into this table.
	 */
	public void setEntityNode(StartRelatedTableItem entityNode) {
		this.entityNode = entityNode;
	}

	public void setColumnLevelTab(ADColumnLevelSelectionCriteriaTab columnLevelTab) {
		this.columnLevelTab = columnLevelTab;
	}

	public void setTableLevelTab(ADTableLevelSelectionCriteriaTab tableLevelTab) {
		this.tableLevelTab = tableLevelTab;
	}
}
