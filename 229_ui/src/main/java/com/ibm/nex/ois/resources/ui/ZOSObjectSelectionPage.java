/*
 * Ten check boxes, one for each kind of object, share a listener that copies all ten states into
 * the extract and archive context after any click. onVisible copies the context back into the
 * boxes, so the page shows earlier choices. getSummaryData lists each box's label with its state
 * rendered by getSummaryBooleanString. The index constants link each box to one context property
 * and to one position in both label arrays, so all three must keep the same order.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.ois.resources.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The page on which the user picks the kinds of z/OS objects an extract or archive request takes
 * along with the data.
 */
public class ZOSObjectSelectionPage extends AbstractRequestWizardPage<ExtractArchiveRequestWizardContext> {

	/**
	 * Indexes into buttons. The label arrays in createControl and getSummaryData are matched to
	 * the buttons by position only.
	 */
	private static final int PRIMARY_KEYS_AND_RELATIONSHIPS = 0;
	private static final int INDEXES = 1;
	private static final int VIEWS = 2;
	private static final int MATERIALIZED_QUERY_TABLES = 3;
	private static final int ALIASES = 4;
	private static final int SYNONYMS = 5;
	private static final int COLUMN_FIELD_PROCEDURE_NAMES = 6;
	private static final int TRIGGERS = 7;
	private static final int USER_DEFINED_TYPES_AND_FUNCTIONS = 8;
	private static final int STORED_PROCEDURES = 9;

	/**
	 * The length of 10 must equal the number of index constants and of labels in each array, since
	 * the loops index labels with the button index.
	 */
	private Button[] buttons = new Button[10];

	public ZOSObjectSelectionPage(String pageName) {
		super(pageName);
	}

	public ZOSObjectSelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		// Label i names button i, e.g. labels[2] is the views label and buttons[VIEWS] is
		// buttons[2].
		String[] labels = { Messages.ZOSObjectSelectionPanel_PrimaryKeysAndRelationshipsButtonLabel,
				Messages.ZOSObjectSelectionPanel_IndexesButtonLabel, Messages.ZOSObjectSelectionPanel_ViewsButtonLabel,
				Messages.ZOSObjectSelectionPanel_MaterilizedQueryTablesButtonLabel,
				Messages.ZOSObjectSelectionPanel_AliasesButtonLabel, Messages.ZOSObjectSelectionPanel_SynonymsButtonLabel,
				Messages.ZOSObjectSelectionPanel_ColumnFieldProcedureNamesButtonLabel,
				Messages.ZOSObjectSelectionPanel_TriggersButtonLabel,
				Messages.ZOSObjectSelectionPanel_UserDefinedTypesAndFunctionsButtonLabel,
				Messages.ZOSObjectSelectionPanel_StoredProceduresButtonLabel };
		SelectionAdapter listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Writes all ten values, not only the clicked box, so after any click the context
				// matches every box.
				updateContext();
			}
		};
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = new Button(composite, SWT.CHECK);
			buttons[i].setText(labels[i]);
			buttons[i].addSelectionListener(listener);
		}
		// Nothing here marks the page incomplete, so any combination of boxes, including none, is
		// accepted.
		setControl(composite);
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		ExtractArchiveRequestWizardContext context = getContext();
		// In SWT, setSelection on a check box sends no selection event, so restoring the boxes
		// does not call updateContext.
		buttons[PRIMARY_KEYS_AND_RELATIONSHIPS].setSelection(context.getPrimaryKeysAndRelationships());
		buttons[INDEXES].setSelection(context.getIndexes());
		buttons[VIEWS].setSelection(context.getViews());
		buttons[MATERIALIZED_QUERY_TABLES].setSelection(context.getMaterializedQueryTables());
		buttons[ALIASES].setSelection(context.getAliases());
		buttons[SYNONYMS].setSelection(context.getSynonyms());
		buttons[COLUMN_FIELD_PROCEDURE_NAMES].setSelection(context.getColumnFieldProcedureNames());
		buttons[TRIGGERS].setSelection(context.getTriggers());
		buttons[USER_DEFINED_TYPES_AND_FUNCTIONS].setSelection(context.getUserDefinedTypesAndFunctions());
		// The stored procedures box maps to the context's procedures property.
		buttons[STORED_PROCEDURES].setSelection(context.getProcedures());
	}

	/**
	 * Copies the check boxes into the context.
	 */
	private void updateContext() {
		ExtractArchiveRequestWizardContext context = getContext();
		context.setPrimaryKeysAndRelationships(buttons[PRIMARY_KEYS_AND_RELATIONSHIPS].getSelection());
		context.setIndexes(buttons[INDEXES].getSelection());
		context.setViews(buttons[VIEWS].getSelection());
		context.setMaterializedQueryTables(buttons[MATERIALIZED_QUERY_TABLES].getSelection());
		context.setAliases(buttons[ALIASES].getSelection());
		context.setSynonyms(buttons[SYNONYMS].getSelection());
		context.setColumnFieldProcedureNames(buttons[COLUMN_FIELD_PROCEDURE_NAMES].getSelection());
		context.setTriggers(buttons[TRIGGERS].getSelection());
		context.setUserDefinedTypesAndFunctions(buttons[USER_DEFINED_TYPES_AND_FUNCTIONS].getSelection());
		context.setProcedures(buttons[STORED_PROCEDURES].getSelection());
	}

	@Override
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		String[] labels = { Messages.ZOSObjectSelectionPage_SummaryPrimaryKeysAndRelationships,
				Messages.ZOSObjectSelectionPage_SummaryIndexes, Messages.ZOSObjectSelectionPage_SummaryViews,
				Messages.ZOSObjectSelectionPage_SummaryMaterializedQueryTables,
				Messages.ZOSObjectSelectionPage_SummaryAliases, Messages.ZOSObjectSelectionPage_SummarySynonyms,
				Messages.ZOSObjectSelectionPage_SummaryColumnFieldProcedureNames,
				Messages.ZOSObjectSelectionPage_SummaryTriggers,
				Messages.ZOSObjectSelectionPage_SummaryUserDefinedTypesAndFunctions,
				Messages.ZOSObjectSelectionPage_SummaryStoredProcedures };
		// Reads the buttons rather than the context, so createControl must already have run. Rows
		// come out in index order, one for each box.
		for (int i = 0; i < buttons.length; i++) {
			summaryData.add(new String[] { labels[i], getSummaryBooleanString(buttons[i].getSelection()) });
		}
		return summaryData;
	}
}
