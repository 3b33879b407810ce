/*
 * Provides a dialog tab where the user edits the WHERE clause of one table's selection criteria,
 * along with a correlation name and a host-variable delimiter. The tab shows a read-only prefix of
 * the form SELECT * FROM schema.table [correlation] WHERE. Below it is a free-form SQL viewer
 * backed by an SQL builder domain model, with buttons to create or insert variables, insert
 * columns and check syntax. The correlation name and delimiter are kept as the string properties
 * CORRELATION_NAME and VARIABLE_DELIMETER in the shared property context, which the prefix and the
 * delimiter combo both read. The call order is: construct the tab, optionally set the connection
 * profile, set readyToCreateContents, then createContents builds the widgets and calls initialize.
 * onOkPressed checks the syntax and then writes the edited values back to the entity node.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.common.sqlparser.SQLParseError;
import com.ibm.nex.common.sqlparser.SQLParseStatus;
import com.ibm.nex.common.sqlparser.SQLParserPlugin;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.PolicyBindingProperty;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.ParseException;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.datatools.sqltools.sqlbuilder.model.IOmitSchemaInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ISQLStatementInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.OmitSchemaInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLBuilderConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLStatementInfo;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A tab for editing the selection criteria of a table.
 */
public class SelectionCriteriaTab extends AbstractTableSpecificationTab
		implements FocusListener, SelectionListener,
		INotifyChangedListener {

	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	/**
	 * Format template whose %s receives the entity name in getSelectClauseString; when no entity
	 * node is bound, that method returns the template as it is.
	 */
	private static String SELECT_CLAUSE = "SELECT * FROM %s WHERE "; //$NON-NLS-1$

	/**
	 * Applied as the delimited identifier quote of the SQL source format at the start of
	 * loadInput.
	 */
	public static char DELIMITED_IDENTIFIER_QUOTE = '"';

	private SelectionCriteriaSourceViewer freeFormText;
	private Button verifyButton;
	private Button newVariableButton;
	private Button insertVariableButton;
	private Button insertColumnButton;

	public static String[] OPERATORS = new String[] { "<", "<=", "=", "<>", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"^=", "!=", ">", ">=" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	public static String[] LOGICAL_OPERATORS = new String[] { "AND", "OR", //$NON-NLS-1$ //$NON-NLS-2$
			"IS NOT NULL", "LIKE", "NOT LIKE", "BETWEEN AND", "NOT BETWEEN AND", "BEFORE()"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	private List<PolicyBinding> variablePolicies = new ArrayList<PolicyBinding>();

	/**
	 * Set to true by the constructor and otherwise only exposed through its getter and setter.
	 */
	private boolean combineOperators = false;

	/**
	 * Holds the full statement (prefix plus criteria) that backs the free-form viewer;
	 * defaultDomainModel is loaded from the prefix alone in loadInput and shares the same
	 * omit-schema info.
	 */
	protected SQLDomainModel sqlDomainModel;
	protected SQLDomainModel defaultDomainModel;
	// the combo for choose among different variable delimiters.
	private Combo delimeterCombo;
	private ComboViewer delimeterComboViewer;
	protected AdapterFactoryEditingDomain editingDomain;
	protected SQLBuilderConnectionInfo connectionInfo;
	/**
	 * Passed to initializeFromType when the stored statement text is empty; 0 is the only value
	 * this class assigns.
	 */
	protected int statementType = 0;
	private ISQLStatementInfo sqlStatementInfo;
	private AccessDefinitionEditorPropertyContext propertyContext;
	private StartRelatedTableItem entityNode;
	private Text selectStatementPrefixText;

	private Text correlationNameText;

	/**
	 * Gates createContents, so the widgets are built only after the owner has called
	 * setReadyToCreateContents(true).
	 */
	private boolean readyToCreateContents;

	/**
	 * Both domain models must exist before createControl runs, because createSQLTextArea hands
	 * sqlDomainModel to the viewer. Only sqlDomainModel receives the editing domain, whose command
	 * stack listener does nothing.
	 */
	public SelectionCriteriaTab(EditCriteriaDialog parentDialog, StartRelatedTableItem selectedEntry, 
			AccessDefinitionEditorPropertyContext selectionContext) {
		super(parentDialog);
		this.entityNode = selectedEntry;
		this.propertyContext = selectionContext;
		setCombineOperators(true);
		// create the domain model first.
		this.sqlDomainModel = new SQLDomainModel();
		this.defaultDomainModel = new SQLDomainModel();
		BasicCommandStack commandStack = new BasicCommandStack();
		commandStack.addCommandStackListener(new CommandStackListener() {

			public void commandStackChanged(EventObject event) {

			}
		});
		editingDomain = new AdapterFactoryEditingDomain(SQLBuilderPlugin.getAdapterFactory(), commandStack);
		this.sqlDomainModel.setEditingDomain(editingDomain);
	}

	/**
	 * Create the free form SQL text area.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param heightHint
	 *            the height hint for the control
	 * @param horizontalSpan
	 *            the horizontal span
	 * @param verticalSpan
	 *            the vertical span
	 */
	protected void createSQLTextArea(Composite parent, int heightHint, int horizontalSpan, int verticalSpan) {
		// The bordered panel takes the given height hint, which is 250 when called from
		// createControl, and grows in both directions inside the parent grid.
		Composite panel = new Composite(parent, SWT.BORDER);
		GridData panelGD = new GridData(SWT.FILL, SWT.FILL, true, true, horizontalSpan, verticalSpan);
		panelGD.heightHint = heightHint;
		panel.setLayoutData(panelGD);
		GridLayout gl = new GridLayout();
		panel.setLayout(gl);

		// The viewer receives the entity node and initialises its database context before the
		// content provider is set, so the provider is attached to a viewer that already knows its
		// table.
		freeFormText = new SelectionCriteriaSourceViewer(sqlDomainModel, panel, propertyContext, true);
		((SelectionCriteriaSourceViewer) freeFormText).setEntityNode(entityNode);
		((SelectionCriteriaSourceViewer) freeFormText).initDBContext();
		freeFormText.setContentProvider(sqlDomainModel.createContentProvider());
		GridData freeFormTextGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The layout data goes on the parent of the viewer's control, not on the control itself.
		freeFormText.getControl().getParent().setLayoutData(freeFormTextGD);
		final StyledText textWidget = (StyledText) freeFormText.getControl();
		// Every edit re-evaluates whether the verify button is enabled. The tab is marked modified
		// only when an entity node is bound.
		textWidget.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				updateSyntaxButton();
				if (entityNode != null) {
					setModified(true);
				}
			}
		});
	}

	/**
	 * Create the button area.
	 * 
	 * @param parent the parent composite
	 * @param horizontalSpan the horizontal span for this area
	 * @param verticalSpan the vertical span for this area
	 */
	protected void createButtonArea(Composite parent, int horizontalSpan, int verticalSpan) {
		Composite buttonComposite = new Composite(parent, SWT.NONE);
		// Six columns hold the label, the combo and the four buttons in a single row.
		GridLayout buttonCompositeLayout = new GridLayout(6, false);
		buttonCompositeLayout.marginHeight = 0;
		buttonCompositeLayout.marginWidth = 0;
		buttonComposite.setLayout(buttonCompositeLayout);
		buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, horizontalSpan, verticalSpan));
		
		Label varialbeDelimiterLabel = new Label(buttonComposite, SWT.NONE);
		varialbeDelimiterLabel.setText(Messages.SelectionCriteriaDialog_VariableDelimiterLabel);
		GridData variableDelimiterLabelLData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		varialbeDelimiterLabel.setLayoutData(variableDelimiterLabelLData);
		
		GridData delimeterComboLData = new GridData(SWT.FILL, SWT.FILL, true, false);
		this.delimeterCombo = new Combo(buttonComposite, SWT.DROP_DOWN |SWT.READ_ONLY);
		this.delimeterCombo.setLayoutData(delimeterComboLData);
		
		this.delimeterComboViewer = new ComboViewer(this.delimeterCombo);
		this.delimeterComboViewer.setContentProvider(new ArrayContentProvider());
		this.delimeterComboViewer.setInput(AccessDefinitionEditorPropertyContext.VARIABLE_DELIMETERS);
		this.delimeterComboViewer.setLabelProvider(new StringLabelProvider());
		this.delimeterComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Selection events coming from the viewer are ignored while no entity node is
				// bound, so the text is never rewritten without a table.
				if (event.getSource() == delimeterComboViewer && entityNode == null) {
					return;
				}
				// firstly compare the new delimiter with the old one, if equals do nothing
				String delimiter = (String)((IStructuredSelection)delimeterComboViewer.getSelection()).getFirstElement();
				// initialize stores the delimiter in the property context before selecting it in
				// the combo, so that programmatic selection ends here and leaves the text
				// untouched.
				if (delimiter.equals(getSelectedVariableDelimiter())) {
					return;
				}
				// Updates both the context property and the model's host-variable prefix before
				// the text is rewritten.
				setVariableDelimiterIntoSqlDomainModel(delimiter);
				
				// replace the old delimiter in the sql criteria
				String entityCriteria = freeFormText.getText();
				boolean needsSummaryUpdate = false;
				if (entityCriteria == null || entityCriteria.trim().isEmpty()) {
					;// do nothing
				}
				else {
					// A null result is treated as nothing to replace, so neither the text nor the
					// syntax check is touched.
					String result = propertyContext.replaceOldDelimeter(entityCriteria, delimiter);
					if (result != null) {
						// With startIndex fixed at 0, the range covers the whole current text,
						// which is replaced by the whole converted string.
						int startIndex = 0;
						int length = entityCriteria.length() - startIndex;
						((StyledText) freeFormText.getControl()).replaceTextRange(startIndex, length, result
								.substring(startIndex));
						((StyledText) freeFormText.getControl()).redraw();
						needsSummaryUpdate = true;
					}
				}
				if (needsSummaryUpdate) {
					// Re-checks the new text without a success dialog and without a confirm
					// prompt; a parser failure therefore shows the error dialog and underlines the
					// errors.
					checkSyntax(false, true);
				}
			}
		});

		// This tab listens to all four buttons, and widgetSelected tells them apart by event
		// source.
		newVariableButton = new Button(buttonComposite, SWT.PUSH);
		newVariableButton.setText(Messages.SelectionCriteriaDialog_NewVariableButton);
		newVariableButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, false, false));
		newVariableButton.addSelectionListener(this);
		
		insertVariableButton = new Button(buttonComposite, SWT.PUSH);
		insertVariableButton.setText(Messages.SelectionCriteriaDialog_InsertVariableButton);
		insertVariableButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, false, false));
		insertVariableButton.addSelectionListener(this);
		
		insertColumnButton = new Button(buttonComposite, SWT.PUSH);
		insertColumnButton.setText(Messages.SelectionCriteriaDialog_InsertColumnButton);
		insertColumnButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false));
		insertColumnButton.addSelectionListener(this);
		

		verifyButton = new Button(buttonComposite, SWT.PUSH);
		verifyButton.setText(Messages.SelectionCriteriaDialog_Syntax_Check);
		GridData verifyButtonGD = new GridData(SWT.BEGINNING);
		verifyButton.setLayoutData(verifyButtonGD);
		verifyButton.addSelectionListener(this);

	}

	/**
	 * Return the SQL summary string, which is the same as the structured text
	 * of the free form text area.
	 * 
	 * @return the SQL statement
	 */
	protected String getSQLSummary() {
		// Returns null until initialize has given the viewer an input; onOkPressed then leaves the
		// stored criteria unchanged.
		if (freeFormText != null && freeFormText.getInput() != null) {
			return freeFormText.getText();
		}
		return null;
	}

	/**
	 * Initialize the select criteria tab.
	 */
	protected void initialize( ) {
		// The whole set-up runs only with an entity node; the verify button state is refreshed in
		// either case.
		if (entityNode != null) {
			String selectClause = getSelectClauseString();
			String whereClause = getEntityCriteria();
			// For example, schema HR, table EMP, correlation E and criteria SALARY > 1000 give
			// SELECT * FROM HR.EMP E WHERE SALARY > 1000.
			String fullSqlString = selectClause + whereClause;
			if (sqlStatementInfo == null) {
				sqlStatementInfo = new SQLStatementInfo(fullSqlString);
			}
			else {
				sqlStatementInfo.setSQL(fullSqlString);
			}
			
			// provide the default schema for the statement
			IOmitSchemaInfo omitSchemaInfo = new OmitSchemaInfo();
			// The entity's schema becomes the current schema, so the schema qualifier can be left
			// out when parsing. Both models share this info.
			omitSchemaInfo.setCurrentSchema(this.entityNode.getSchemaName());
			this.sqlDomainModel.setOmitSchemaInfo(omitSchemaInfo);
			((IChangeNotifier) this.sqlDomainModel.getAdapterFactory()).addListener(this);
			this.defaultDomainModel.setOmitSchemaInfo(omitSchemaInfo);
			
			// A parse failure is printed and set-up continues, so the viewer may be left without
			// input.
			try {
				loadInput();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			//INITIALIZE SOURCE VIEWER
			//initialize free form sql text
			StyledText freeFormTextControl = (StyledText) freeFormText.getControl();
			// The viewer gets input and the select prefix only when loading produced a statement.
			if (this.sqlDomainModel.getSQLStatement() != null) {
				freeFormText.setInput(this.sqlDomainModel.getSQLStatement());
				freeFormText.setSelectClause(selectClause);
			}
			// Focus goes to the editor with the caret after the last character.
			freeFormTextControl.forceFocus();
			if (freeFormTextControl.getText() != null ) {
				 freeFormTextControl.setCaretOffset(freeFormTextControl.getText().length());
			}
			
			/*
			 * default to the first entry of AccessDefinitionEditorPropertyContext.VARIABLE_DELIMETERS
			 */
			String selectedVariableDelimiter = this.entityNode.getVariableDelimiter();
			if (selectedVariableDelimiter == null) {
				selectedVariableDelimiter = AccessDefinitionEditorPropertyContext.VARIABLE_DELIMETERS[0];
			}
			// The delimiter must be stored before the combo selection below, so that the selection
			// listener sees an equal value and returns early.
			setVariableDelimiterIntoSqlDomainModel(selectedVariableDelimiter);
			this.delimeterComboViewer.setSelection(new StructuredSelection(selectedVariableDelimiter));		
		}
		updateSyntaxButton();
	}

	/**
	 * setup the variable delimiter settings via updating both the property context and the domain model
	 * @param delimiter variable delimiter, will be set to host variable prefix
	 */
	private void setVariableDelimiterIntoSqlDomainModel(String delimiter) {
		setSelectedVariableDelimiter(delimiter);
		// Only the first character of the delimiter becomes the host-variable prefix, so the
		// delimiter must be non-empty or charAt throws.
		this.sqlDomainModel.getSqlSourceFormat().setHostVariablePrefix(delimiter.charAt(0));
	}

	/**
	 * Verify the syntax for the statement
	 * 
	 * @return true, if this syntax is okay
	 */
	public boolean checkSyntax(boolean showRequiredActionMessage,
			boolean ignoreValidMessage) {
		// Three checks run in turn: the viewer's own reparse, the domain model's
		// improper-statement text, and the shared SQL parser on prefix plus criteria.
		// showRequiredActionMessage turns an error into an OK/Cancel prompt whose answer becomes
		// the result, and ignoreValidMessage suppresses the success dialog. Any unexpected
		// exception is logged and counts as success.
		try {
			if (freeFormText.forceReparse()) {
				if (!ignoreValidMessage)
					MessageDialog.openInformation(
							Display.getDefault().getActiveShell(),
							Messages.SelectionCriteriaDialog_Syntax_Check_Title,
							Messages.SelectionCriteriaDialog_Syntax_NoError);
				return true;
			} else if (this.sqlDomainModel.getImproperStatement() != null) {
				boolean syntaxOK = false; // fail
				if (showRequiredActionMessage) {
					String errorMessage = this.sqlDomainModel
							.getImproperStatement()
							+ "\n" + Messages.SelectionCriteriaDialog_Coninute_Confirm; //$NON-NLS-1$
					syntaxOK = MessageDialog.openConfirm(Display.getDefault()
							.getActiveShell(),
							Messages.SelectionCriteriaDialog_Error_Title,
							errorMessage);
				} else {
					MessageDialog.openInformation(Display.getDefault()
							.getActiveShell(),
							Messages.SelectionCriteriaDialog_Error_Title,
							this.sqlDomainModel
									.getImproperStatement());
					syntaxOK = false;
				}
				return syntaxOK;
			} else {
				// the statement is not empty, and does not have syntax error
				// detected
				// during the parse process
				// Then, use the shared parser to check whether the statement is
				// a valid
				// statement
				SQLParseStatus parsingResult = null;
				try {
					// The parser sees the same schema.table prefix the user sees, followed by the
					// edited criteria.
					String sqlSummary = getSelectClauseString(false)
							+ freeFormText.getText();
					parsingResult = SQLParserPlugin.getDefault()
							.getDefaultSQLParser().parse(sqlSummary);
					// A null parse status is accepted like an OK status.
					if (parsingResult == null || parsingResult.isOK()) {
						// the statement is acceptable
						if (!ignoreValidMessage)
							MessageDialog
									.openInformation(
											Display.getDefault()
													.getActiveShell(),
											Messages.SelectionCriteriaDialog_Syntax_Check_Title,
											Messages.SelectionCriteriaDialog_Syntax_NoError);
						return true;
					} else {
						if (showRequiredActionMessage) {
							// In the confirm path the user's choice is returned and no errors are
							// underlined.
							return  MessageDialog
							.openConfirm(
									Display.getDefault().getActiveShell(),
									Messages.SelectionCriteriaDialog_Error_Title,
									Messages.SelectionCriteriaDialog_Error_Confirmation); 
						} else {
							MessageDialog
									.openInformation(
											Display.getDefault()
													.getActiveShell(),
											Messages.SelectionCriteriaDialog_Error_Title,
											Messages.SelectionCriteriaDialog_Error);
							// Error underlining happens only in this informational path, after the
							// dialog closes.
							showSQLError(parsingResult, sqlSummary);
							return false;
						}

					}

				} catch (CoreException coreException) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", //$NON-NLS-1$
							coreException.getMessage(), coreException);
					MessageDialog.openInformation(Display.getDefault()
							.getActiveShell(),
							Messages.SelectionCriteriaDialog_Error_Title,
							Messages.CommonMessage_InternalError);
					// A parser plug-in failure is reported as an internal error but still lets the
					// caller proceed.
					return true;
				}
			}
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().log(
					"com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			return true;
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent event) {
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent event) {
	}

	/**
	 * Underlines each parse error in the free-form text. Parser positions are 1-based lines and
	 * columns measured on sqlSummary, and the resulting offsets are shifted back by the prefix
	 * length before being applied to the StyledText content. Returns silently if the status,
	 * viewer or text is missing.
	 */
	private void showSQLError(SQLParseStatus parseStatus, String sqlSummary) {
		if (parseStatus == null || freeFormText == null || sqlSummary == null)
			return;
		List<SQLParseError> errors = parseStatus.getSqlParseErrors();
		List<StyleRange> styles = new ArrayList<StyleRange>();
		// sqlSummary is the prefix followed by the viewer text, so this difference is the prefix
		// length used to map parser offsets back onto the editor.
		int prefixLength = sqlSummary.length() - freeFormText.getText().length();
		if (sqlSummary != null) {
			String[] lines = sqlSummary.split("\n"); //$NON-NLS-1$
			if (lines != null) {
				for (int errorIndex = 0; errorIndex < errors.size(); errorIndex++) {
					SQLParseError error = errors.get(errorIndex);
					int lineStart = error.getLineNumberStart();
					int lineEnd = error.getLineNumberEnd();
					int start = error.getColumnNumberStart();
					int end = error.getColumnNumberEnd();
					// A value of -1 means no earlier line lengths have been added, so columns on
					// the first line map directly to offsets.
					int textIndex = -1;
					StyleRange style = new StyleRange();
					for (int i = 0; i <= lineEnd - 1; i++) {
						if (i != lineStart - 1 && i != lineEnd - 1) {
							textIndex = textIndex + lines[i].length()
									+ "\n".length(); //$NON-NLS-1$
						} else {
							if (i == lineStart - 1) {
								if (textIndex == -1)
									style.start = start - 1;
								else
									style.start = textIndex + start - 1;
							}
							if (i == lineEnd - 1) {
								// Clamps the end column to the line length so the range cannot run
								// past the line.
								if (end > lines[i].length())
									end = lines[i].length();
								if (textIndex == -1)
									style.length = end - style.start;
								else {
									textIndex += end;
									style.length = textIndex - style.start;
								}
							}
						}
						style.underline = true;
						style.underlineColor = Display.getDefault()
								.getSystemColor(SWT.COLOR_RED);
						style.underlineStyle = SWT.UNDERLINE_ERROR;
					}
					// Continuing the example with a 27-character prefix, start becomes 29 - 27 =
					// 2. Errors that fall inside the read-only prefix get a negative start and are
					// dropped.
					style.start -= prefixLength;
					if (style.start >= 0) {
						styles.add(style);
					}
				}
			}
		}
		if (styles != null && styles.size() > 0) {
			// StyleRanges must be sorted by 'start'!
			if (styles.size() > 1) {
				styles = sortStyleRanges(styles);
				// Sorting can remove ranges but never the first, so this return is reached only if
				// the sorted list comes back empty.
				if (styles.size() == 0) {
					return;
				}
			}
			((StyledText) freeFormText.getControl()).setStyleRanges(styles
					.toArray(new StyleRange[styles.size()]));
		}
	}

	/**
	 * A selection sort that empties the given list into a new one ordered by start. It then drops
	 * every range starting before the end of the first range whose end is non-zero. For example,
	 * ranges at 10 (length 5), 2 (length 3) and 4 (length 1) sort to 2, 4, 10; the reference end
	 * is 5, so the range at 4 is removed and the one at 10 is kept.
	 */
	private List<StyleRange> sortStyleRanges(List<StyleRange> ranges) {
		List<StyleRange> sortedStyleRange = new ArrayList<StyleRange>();
		while (ranges.size() > 0) {
			int smallestIndex = 0;
			for (int i = 1; i < ranges.size(); i++) {
				if (ranges.get(smallestIndex).start > ranges.get(i).start) {
					smallestIndex = i;
				}
			}
			sortedStyleRange.add(ranges.get(smallestIndex));
			ranges.remove(smallestIndex);
		}
		int lastOffset = 0;
		// remove styles overlapping the first one.
		if(sortedStyleRange.size() > 1){
			for ( Iterator<StyleRange> it = sortedStyleRange.iterator(); it.hasNext(); ) {
				StyleRange style = it.next();
				if (lastOffset == 0) {
					lastOffset = style.start + style.length;
				} else {					
					if (style.start < lastOffset) {
						it.remove();
					}
				}
			}
		}
		return sortedStyleRange;
	}

	public List<PolicyBinding> getVariablePolicies() {
		return variablePolicies;
	}

	public void setVariablePolicies(List<PolicyBinding> variablePolicies) {
		this.variablePolicies = variablePolicies;
	}

	@Override
	protected void createContents(Composite parent) {
		// Without the flag nothing is built, and later calls that touch the widgets will find them
		// null.
		if (this.readyToCreateContents) {
			createControl(parent);
		}
	}

	public boolean isCombineOperators() {
		return combineOperators;
	}

	public void setCombineOperators(boolean combineOperators) {
		this.combineOperators = combineOperators;
	}

	public ISQLStatementInfo getSqlStatementInfo() {
		return sqlStatementInfo;
	}

	public void setSqlStatementInfo(ISQLStatementInfo sqlStatementInfo) {
		this.sqlStatementInfo = sqlStatementInfo;
	}

	protected Button getVerifyButton() {
		return verifyButton;
	}

	protected Button getClearButton() {
		return newVariableButton;
	}

	/**
	 * Loads the statement info into the domain models. If a connection exists but has no database,
	 * it shows an error and returns true without loading. Otherwise an empty SQL string
	 * initialises the model from statementType, and SQL without dialect info is parsed into
	 * sqlDomainModel while the prefix is parsed into defaultDomainModel. The result is what
	 * initializeFromString returned, or false when that step did not run.
	 */
	protected boolean loadInput() throws ParseException {
		SQLQuerySourceFormat sqlSourceFormat = sqlDomainModel.getSqlSourceFormat();
		if (sqlSourceFormat != null) {
			sqlSourceFormat.setDelimitedIdentifierQuote(DELIMITED_IDENTIFIER_QUOTE);
		}

		ISQLEditorConnectionInfo connInfo = sqlDomainModel.getConnectionInfo();
		Database db = null;
		boolean load = false;
		if (connInfo != null) {
			db = connInfo.getDatabase();
		}
		if (db == null && connInfo != null) {
			MessageDialog.openError(Display.getDefault().getActiveShell(),
					Messages.SelectionCriteriaDialog_Error_Title,
					Messages.SelectionCriteriaDialog_Error_DatabaseNull);
			return true;
		}
		// With no connection info the database is set to null and loading proceeds without one.
		this.sqlDomainModel.setDatabase(db);
		this.sqlDomainModel.getSqlSourceFormat().setGenerateAsKeywordForTableCorrID(false);
		if (this.sqlStatementInfo != null) {
			String strSQL = this.sqlStatementInfo.getSQL();
			if (strSQL == null || strSQL.length() == 0) {
				try {
					this.sqlDomainModel.initializeFromType(this.statementType);
				} catch (Exception ex) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", ex.getMessage(), ex); //$NON-NLS-1$
				}
			} else if (this.sqlStatementInfo.getSQLDialectInfo() == null) {
				try {
					String clauseString = getSelectClauseString();
					load = this.sqlDomainModel.initializeFromString(strSQL, null);
					defaultDomainModel.setDatabase(db);
					defaultDomainModel.getSqlSourceFormat().setGenerateAsKeywordForTableCorrID(false);
					defaultDomainModel.initializeFromString(clauseString, null);
				} catch (Exception ex) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", ex.getMessage(), ex); //$NON-NLS-1$
				}
			}
		}
		// An unmatched source after loading is reported to initialize as a ParseException.
		if (this.sqlDomainModel.isUnmatchedSource()) {
			throw new ParseException("Can't not parse the input string"); //$NON-NLS-1$
		}
		return load;
	}

	/**
	 * Must be called before initialize so that loadInput sees the connection and its database.
	 */
	public void setConnectionProfile(IConnectionProfile connProfile) {
		this.connectionInfo = new SQLBuilderConnectionInfo(connProfile);
		if (this.sqlDomainModel != null) {
			this.sqlDomainModel.setConnectionInfo(this.connectionInfo);
		}
	}

	/**
	 * The correlation name is stored in the property context before the prefix text is built,
	 * because getSelectClauseString reads it from there. initialize runs last because it needs the
	 * viewer and the delimiter combo.
	 */
	public void createControl(Composite parent) {
		Composite dialogArea = parent;

		Composite composite = new Composite(dialogArea, SWT.NONE);
		composite.setLayout(new GridLayout(1, true));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// render correlation name area
		Composite correlationNameArea = new Composite(composite, SWT.NONE);
		GridLayout correlationNameAreaLayout = new GridLayout(2, false);
		correlationNameAreaLayout.marginWidth = 0;
		correlationNameAreaLayout.marginHeight = 0;
		correlationNameArea.setLayout(correlationNameAreaLayout);
		correlationNameArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		Label correlationLabel = new Label(correlationNameArea, SWT.NONE);
		correlationLabel.setText(Messages.SelectionCriteriaDialog_CorrelationNameLabel);
		
		correlationNameText = new Text(correlationNameArea, SWT.BORDER | SWT.SINGLE);
		GridData correlationNameTextLData = new GridData(SWT.FILL, SWT.FILL, false, false);
		correlationNameTextLData.widthHint = 450; 
		correlationNameText.setLayoutData(correlationNameTextLData);
		correlationNameText.setTextLimit(64);
		
		// Dereferences the entity node directly, so this method needs a bound entity node.
		String correlationName = entityNode.getCorrelationName();
		if(correlationName == null){
			correlationName = ""; //$NON-NLS-1$
		}
		setSelectedCorrelationName(correlationName);
		correlationNameText.setText(correlationName);
		
		// Each keystroke stores the new name in the context; the listener below refreshes the
		// prefix when the context reports a CORRELATION_NAME change.
		correlationNameText.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				if (e.getSource() == correlationNameText) {
					setSelectedCorrelationName(correlationNameText.getText());
				}
			}
		});
		
		//Render the prefix SELECT xxx FROM xxx WHERE
		selectStatementPrefixText = new Text(composite, SWT.BORDER | SWT.SINGLE | SWT.READ_ONLY);
		selectStatementPrefixText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		selectStatementPrefixText.setText(getSelectClauseString(false));
		
		propertyContext.addPropertyChangeListener(new IPropertyChangeListener() {
			
			@Override
			public void propertyChange(PropertyChangeEvent event) {
				if (event.getProperty().equals("CORRELATION_NAME")) { //$NON-NLS-1$
					// Guards against the prefix widget being disposed while the listener is still
					// registered on the context.
					if (selectStatementPrefixText != null && !selectStatementPrefixText.isDisposed()) {
						selectStatementPrefixText.setText(getSelectClauseString(false));
					}
				}
			}
		});
		
		selectStatementPrefixText.setForeground(
				Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
		selectStatementPrefixText.setBackground(
				Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

		Label selectClauseLabel = new Label(composite, SWT.NONE);
		selectClauseLabel.setText(Messages.SelectionCriteriaDialog_WhereClauseLabel);
		GridData dataTypeLabelGD = new GridData(SWT.BEGINNING, SWT.FILL, true,
				false);
		selectClauseLabel.setLayoutData(dataTypeLabelGD);
		createSQLTextArea(composite, 250, 1, 1);
		createButtonArea(composite, 1, 1);

		initialize();
	}

	@Override
	protected void okPressed() {
		onOkPressed();
	}

	/**
	 * Checks the syntax without a success dialog, offering a confirm prompt on errors. If
	 * accepted, it writes back the criteria, correlation name and delimiter, each only if it
	 * differs, and marks the tab modified. A null stored criteria is compared as an empty string,
	 * so an untouched empty editor does not count as a change.
	 */
	public boolean onOkPressed() {
		if (checkSyntax(true, true)) {
			String sqlString = getSQLSummary();
			String storedSQLString = entityNode.getEntityCriteria();
			if(storedSQLString == null){
				storedSQLString = ""; //$NON-NLS-1$
			}
			if (sqlString != null && !sqlString.equals(storedSQLString)) {
				entityNode.setEntityCriteria(sqlString);
				setModified(true);
			}
			
			String selectedCorrelationName = getSelectedCorrelationName();
			if (!selectedCorrelationName.equals(entityNode.getCorrelationName())) {
				entityNode.setCorrelationName(selectedCorrelationName);
				setModified(true);
			}
			
			String selectedVariableDelimiter = getSelectedVariableDelimiter();
			// The delimiter property is set during initialize, so it is non-null here once the tab
			// has been initialised.
			if (!selectedVariableDelimiter.equals(entityNode.getVariableDelimiter())) {
				entityNode.setVariableDelimiter(selectedVariableDelimiter);
				setModified(true);
			}
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// A default selection, such as Enter on a focused button, is handled the same way as a
		// click.
		widgetSelected(e);
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == verifyButton) {
			checkSyntax(false, false);
		} else if (e.getSource() == newVariableButton) {
			VariableDefinitionDialog dialog = new VariableDefinitionDialog(newVariableButton.getShell(), Messages.VariableDefinitionDialog_createDialogTitle,
					Messages.VariableDefinitionDialog_title, Messages.VariableDefinitionDialog_message);
			if (propertyContext != null) {
				// The dialog is seeded with the existing variable bindings, and an accepted
				// binding is published to the context as NEW_VARIABLE_POLICY.
				dialog.setVariablePolicies(propertyContext.getVariablePolicyBindings());
				if (dialog.open() == Window.OK) {
					propertyContext.addProperty(new PolicyBindingProperty("NEW_VARIABLE_POLICY", dialog.getCurrentBinding())); //$NON-NLS-1$
				}
			}
		} else if (e.getSource() == insertVariableButton) {
			// Both insert actions edit the free-form viewer directly; the variable action draws on
			// the property context, the column action on the entity node.
			InsertVariableAction insertVariable = new InsertVariableAction(freeFormText, propertyContext);
			insertVariable.run();
		} else if (e.getSource() == insertColumnButton) {
			InsertColumnAction insertColumnAction = new InsertColumnAction(freeFormText, entityNode);
			insertColumnAction.run();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.edit.provider.INotifyChangedListener#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// do nothing
	}
	
	/**
	 * Return the SQL select clause.
	 * 
	 * @return the string
	 */
	private String getSelectClauseString() {
		return getSelectClauseString(false);
	}

	/**
	 * Return the SQL select clause, optionally using the three part name.
	 * 
	 * @param includeDataStoreAliasName 
	 * @return the string
	 */
	private String getSelectClauseString(boolean includeDataStoreAliasName) {
		// Builds the prefix from either the three-part name or schema.name, appending the
		// correlation name when the context holds one. Every call in this class passes false. For
		// example, HR, EMP and correlation E give SELECT * FROM HR.EMP E WHERE.
		if (entityNode != null) {
			String entityName;
			if (includeDataStoreAliasName) {
				entityName = entityNode.getThreePartName();
			}
			else {
				entityName = entityNode.getSchemaName() + "." + entityNode.getName(); //$NON-NLS-1$
			}
			if (getSelectedCorrelationName() != null) {
				entityName += " " + getSelectedCorrelationName(); //$NON-NLS-1$
			}
			return String.format(SELECT_CLAUSE, entityName);
		}
		return SELECT_CLAUSE;
	}

	/**
	 * A null stored criteria becomes an empty string, so the full SQL string is then the prefix
	 * alone.
	 */
	private String getEntityCriteria() {
		if (entityNode.getEntityCriteria() != null) {
			return entityNode.getEntityCriteria();
		} else {
			return ""; //$NON-NLS-1$
		}
	}
	
	private void updateSyntaxButton () {
		// The null check is needed because the viewer's modify listener can fire before
		// createButtonArea has created the button; empty text disables syntax checking.
		if (verifyButton != null) {
			String modifiedCriteria = freeFormText.getText();
			verifyButton.setEnabled(! modifiedCriteria.isEmpty());
		}
	}
	
	public AccessDefinitionEditorPropertyContext getSelectionContext() {
		return propertyContext;
	}

	/**
	 * @return the readyToCreateContents
	 */
	public boolean isReadyToCreateContents() {
		return readyToCreateContents;
	}

	/**
	 * @param readyToCreateContents the readyToCreateContents to set
	 */
	public void setReadyToCreateContents(boolean readyToCreateContents) {
		this.readyToCreateContents = readyToCreateContents;
	}
	
	// set correlation name through property context layer
	private void setSelectedCorrelationName(String correlationName) {
		// The key must match the one tested by the prefix listener in createControl.
		propertyContext.addStringProperty("CORRELATION_NAME", correlationName); //$NON-NLS-1$
	}
	
	private String getSelectedCorrelationName() {
		return propertyContext.getStringProperty("CORRELATION_NAME"); //$NON-NLS-1$
	}
	
	private void setSelectedVariableDelimiter(String delimiter) {
		// Stored under the same key that onOkPressed and the delimiter combo listener read through
		// getSelectedVariableDelimiter.
		propertyContext.addStringProperty("VARIABLE_DELIMETER", delimiter); //$NON-NLS-1$
	}
	
	private String getSelectedVariableDelimiter() {
		return propertyContext.getStringProperty("VARIABLE_DELIMETER"); //$NON-NLS-1$
	}
}
