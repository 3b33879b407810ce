/*
 * Provides an editing tab for the WHERE criteria of a generated "SELECT * FROM <entity> WHERE "
 * statement for one table, showing the fixed prefix read-only above a source viewer that holds
 * only the criteria. doCreateControl must run first to build the prefix field, the viewer and the
 * buttons; createContent then fills the viewer from getEntityCriteria and, when the property
 * context supplies an SQL domain model, loads the full statement into that model through
 * loadInput. Each text change is copied into the parent dialog's table property context and flags
 * a pending syntax check, which confirmClose runs before allowing the tab to close. Syntax checks
 * use the domain model when one exists, otherwise the default SQL parser, whose errors are
 * underlined in the viewer.
 */
package com.ibm.nex.design.dir.ui.dialogs;

import com.ibm.nex.common.sqlparser.SQLParseError;
import com.ibm.nex.common.sqlparser.SQLParseStatus;
import com.ibm.nex.common.sqlparser.SQLParserPlugin;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dap.editors.InsertColumnAction;
import com.ibm.nex.design.dir.ui.dap.editors.SelectionCriteriaSourceViewer;
import com.ibm.nex.design.dir.ui.util.FullyQualifiedTableName;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.ParseException;
import org.eclipse.datatools.sqltools.sqlbuilder.model.IOmitSchemaInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ISQLStatementInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.OmitSchemaInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLStatementInfo;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This class provides the contents for the table level selection criteria tab.
 * 
 * 
 */
public abstract class AbstractTableLevelSelectionCriteriaTab extends
		AbstractTableSpecificationTab implements FocusListener,
		SelectionListener, INotifyChangedListener, ModifyListener,
		IPropertyChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Format with a single %s that getSelectClauseString fills with the entity name and optional
	 * correlation name, e.g. "S.T" gives "SELECT * FROM S.T WHERE ".
	 */
	public static String SELECT_CLAUSE = "SELECT * FROM %s WHERE ";  //$NON-NLS-1$

	/**
	 * Applied to the domain model's source format in loadInput before the statement is parsed.
	 */
	public static char DELIMITED_IDENTIFIER_QUOTE = '"';  //$NON-NLS-1$

	// Configuration properties
	/** This indicate whether we should combine operators into one token */
	private boolean combineOperators = false;

	/**
	 * Holds only the criteria text, not the prefix; it is created in createSQLTextArea, so it
	 * stays null until doCreateControl has run, and createContent dereferences it without a check.
	 */
	protected SelectionCriteriaSourceViewer freeFormText;
	private Button verifyButton;
	private Button insertColumnButton;

	public static String[] OPERATORS = { "<", "<=", "=", "<>", "^=", "!=", ">", ">=", };  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$
	public static String[] LOGICAL_OPERATORS = { "AND", "OR", "IS NOT NULL", "LIKE", "NOT LIKE", "BETWEEN AND", "NOT BETWEEN AND", "BEFORE()" };  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$

	// Model
	protected SQLDomainModel sqlDomainModel; // the SQL domain model for the
												// builder
	protected int statementType = 0;

	/**
	 * Created by the first createContent call with the full prefix-plus-criteria SQL and updated
	 * in place by later calls; loadInput reads its SQL to decide how to initialise the domain
	 * model.
	 */
	private ISQLStatementInfo sqlStatementInfo; // the SQL statement info for
												// the builder

	protected Text selectStatementPrefixText;
	/**
	 * Gate for createContents: while false, no control is built.
	 */
	private boolean readyToCreateContents;

	/**
	 * Supplies the schema and table for the prefix, the entity name for the viewer and the
	 * insert-column action, and the current schema for the omit-schema info.
	 */
	private FullyQualifiedTableName tableName;

	/**
	 * Source of the "SQL Domain Model" and CORRELATION_NAME properties; doCreateControl registers
	 * this tab on it so propertyChange can replace the model later.
	 */
	protected PropertyContext propertyContext;

	private Button clearButton;

	private Button previewButton;

	/**
	 * Set by every text modification and cleared only after confirmClose's check returns true.
	 */
	private boolean needsSyntaxCheck = false;

	/**
	 * Key under which the current criteria text is stored in the parent dialog's table property
	 * context, both on load and on every edit.
	 */
	public final static String TABLE_LEVEL_SELECTION_CRITERIA = "TableLevelSelectionCriteria";  //$NON-NLS-1$

	/**
	 * Construct an instance of TableLevelSelectionCriteriaTab
	 * 
	 * @param tabFolder
	 *            the tab folder for the tab
	 * @param tableName
	 *            the Fully Qualified name for the table
	 */
	public AbstractTableLevelSelectionCriteriaTab(
			CTabFolder tabFolder,
			FullyQualifiedTableName tableName,
			AbstractTableSpecificationTabDialog parentDialog,
			PropertyContext propertyContext) {

		super(tabFolder, parentDialog,
				Messages.TableLevelSelectionCriteriaTab_TabTitle, false);

		this.propertyContext = propertyContext;

		this.tableName = tableName;

		setCombineOperators(true);

		// When the property is absent, sqlDomainModel stays null and the tab runs without a model:
		// the viewer gets a connectionless content provider and checkSyntax falls back to the
		// default SQL parser.
		final Property sqlDomainModelProperty = propertyContext
				.getProperty("SQL Domain Model"); //$NON-NLS-1$
		if (sqlDomainModelProperty != null) {
			sqlDomainModel = (SQLDomainModel) sqlDomainModelProperty.getValue();
		}
	}

	/**
	 * Create the Free Form SQL for SQL viewer
	 * 
	 * @param parent
	 *            the parent of the text area control
	 * @param heightHint
	 *            the height of the text area control
	 * @param horizontalSpan
	 *            the horizontal span for the text area
	 * @param verticalSpan
	 *            the vertical span for the text area
	 * 
	 */
	protected void createSQLTextArea(final Composite parent,
			int heightHint, int horizontalSpan, int verticalSpan) {

		// Bordered panel that fills both directions across the requested span, with its height set
		// by heightHint.
		Composite panel = new Composite(parent, SWT.BORDER);
		GridData panelGD = new GridData(GridData.FILL, GridData.FILL, true,
				true, horizontalSpan, verticalSpan);
		panelGD.heightHint = heightHint;
		panel.setLayoutData(panelGD);
		GridLayout gridLayout = new GridLayout();
		panel.setLayout(gridLayout);

		// Create the FF Text
		freeFormText = new SelectionCriteriaSourceViewer(sqlDomainModel, panel,
				propertyContext, true, true);
		freeFormText.setEntityName(tableName.toString());

		freeFormText.initDBContext();
		// Content provider choice follows the same model or no-model split that checkSyntax uses.
		if (sqlDomainModel != null) {
			freeFormText.setContentProvider(sqlDomainModel
					.createContentProvider());
		} else {
			freeFormText
					.setContentProvider(new ConnectionlessSelectionCriteriaContentProvider());
		}

		GridData freeFormTextGD = new GridData(GridData.FILL, GridData.FILL,
				true, true);
		// Layout data goes on the parent of the viewer's text control; the tab then listens to the
		// StyledText so that every edit reaches modifyText.
		freeFormText.getControl().getParent().setLayoutData(freeFormTextGD);
		((StyledText) freeFormText.getControl()).addModifyListener(this);
	}

	/**
	 * Create the button area of the Selection Criteria dialog.
	 * 
	 * @param parent
	 *            the parent of the button area
	 * @param horizontalSpan
	 *            the horizontal span for the button area
	 * @param verticalSpan
	 *            the vertical span for the button area
	 */
	protected void createButtonArea(final Composite parent,
			int horizontalSpan, int verticalSpan) {

		Composite buttonComposite = new Composite(parent, SWT.NONE);
		// Six columns with no margins, so Preview, Clear and the buttons added by
		// createButtonsForButtonArea sit on one right-aligned row while there are at most six.
		GridLayout buttonCompositeLayout = new GridLayout(6, false);
		buttonCompositeLayout.marginHeight = 0;
		buttonCompositeLayout.marginWidth = 0;
		buttonComposite.setLayout(buttonCompositeLayout);
		buttonComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, true,
				false, horizontalSpan, verticalSpan));

		previewButton = new Button(buttonComposite, SWT.PUSH);
		previewButton.setLayoutData(new GridData(SWT.RIGHT, SWT.END, true,
				true));
		previewButton
				.setText(Messages.ColumnLevelSelectionCriteriaTabPanel_Preview);
		previewButton.addSelectionListener(this);

		clearButton = new Button(buttonComposite, SWT.PUSH);
		clearButton.setText(Messages.SelectionCriteriaDialog_ClearButton);
		clearButton.addSelectionListener(this);

		// The default implementation creates the insert-column and verify buttons; an override
		// that does not call super leaves those fields null, and createContent calls setEnabled on
		// both.
		createButtonsForButtonArea(buttonComposite);

	}

	/**
	 * Override this method to craete addditional buttons for this button area.
	 * 
	 * @param parent
	 *            the parent of the buttons
	 */
	protected void createButtonsForButtonArea(final Composite parent) {
		insertColumnButton = new Button(parent, SWT.PUSH);
		insertColumnButton
				.setText(Messages.SelectionCriteriaDialog_InsertColumnButton);
		insertColumnButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL,
				true, false));
		insertColumnButton.addSelectionListener(this);

		verifyButton = new Button(parent, SWT.PUSH);
		verifyButton.setText(Messages.SelectionCriteriaDialog_Syntax_Check);
		GridData verifyButtonGD = new GridData(SWT.BEGINNING);
		verifyButton.setLayoutData(verifyButtonGD);
		verifyButton.addSelectionListener(this);
	}

	/**
	 * Returns null until the viewer exists and createContent has given it an input; after that it
	 * returns the criteria text only, without the prefix.
	 */
	protected String getSQLSummary() {
		String s = null;
		if (freeFormText != null) {
			if (freeFormText.getInput() != null) {
				s = freeFormText.getText();
			}
		}
		return s;
	}

	public void createContent() {
		// Prefix built without the data store alias; the same form is used for parsing and for
		// offsetting error positions.
		String selectClause = getSelectClauseString();

		final String whereClause = getEntityCriteria();

		// Example: prefix "SELECT * FROM S.T WHERE " plus criteria "C1 = 5" gives "SELECT * FROM
		// S.T WHERE C1 = 5".
		final String fullSqlString = selectClause + whereClause;

		final StyledText freeFormTextControl = ((StyledText) freeFormText
				.getControl());

		// The viewer receives the prefix separately because its own text holds only the criteria.
		freeFormText.setSelectClause(selectClause);

		if (sqlDomainModel != null) {

			if (sqlStatementInfo == null) {
				sqlStatementInfo = new SQLStatementInfo(fullSqlString);
			} else {
				sqlStatementInfo.setSQL(fullSqlString);
			}

			// Sets the table's schema as the current schema for the model.
			final IOmitSchemaInfo omitSchemaInfo = new OmitSchemaInfo();
			omitSchemaInfo.setCurrentSchema(tableName.getSchema());
			sqlDomainModel.setOmitSchemaInfo(omitSchemaInfo);

			((IChangeNotifier) sqlDomainModel.getAdapterFactory())
					.addListener(this);

			// A ParseException from loadInput is printed and otherwise ignored; the viewer still
			// gets the criteria text below, and its input becomes the model's statement only if
			// the model produced one.
			try {
				loadInput();
			} catch (ParseException e) {
				e.printStackTrace();
			}

			if (sqlDomainModel.getSQLStatement() != null) {
				freeFormText.setInput(sqlDomainModel.getSQLStatement());
			}

		} else {
			// Without a model, the viewer's input is the bare criteria string.
			freeFormText.setInput(whereClause);
		}

		// Text is set after the input so the viewer shows only the criteria; the caret is then
		// moved to its end.
		freeFormTextControl.setText(whereClause);
		freeFormTextControl.forceFocus();

		if (freeFormTextControl.getText() != null) {
			freeFormTextControl.setCaretOffset(freeFormTextControl.getText()
					.length());

			// Stores the initial criteria so the table property context holds a value even if the
			// user never edits.
			parentDialog.getTablePropertyContext().addStringProperty(
					TABLE_LEVEL_SELECTION_CRITERIA, freeFormText.getText());

			freeFormTextControl.setEnabled(!readOnly);

		}

		// updateSyntaxButton may then narrow these states according to whether the text is empty,
		// but only when a domain model exists.
		clearButton.setEnabled(!readOnly);
		verifyButton.setEnabled(!readOnly);
		insertColumnButton.setEnabled(!readOnly);
		updateSyntaxButton();
		// Clears the modified state after the initial load so that loading does not count as a
		// user edit.
		setModified(false);
	}

	@Override
	public boolean confirmClose() {

		// Checks only when the text changed since the last passing check; errors prompt the user,
		// and choosing to continue returns true, which also clears the flag.
		if (needsSyntaxCheck) {
			if (!checkSyntax(true, true)) {
				return false;
			}

			needsSyntaxCheck = false;
		}

		return true;
	}

	/**
	 * Checks the syntax of the free form text. Returns true if there are no
	 * errors or false if there are errors.
	 * 
	 * @param showRequiredActionMessage
	 *            whether to ask the user to confirm continuing when
	 *            encountering errors
	 * @param ignoreValidMessage
	 *            whether to suppress the message shown when no errors are found
	 * 
	 * @return true or false
	 */
	public boolean checkSyntax(boolean showRequiredActionMessage,
			boolean ignoreValidMessage) {
		try {

			// Blank criteria count as valid without calling forceReparse, as does any text for
			// which forceReparse reports true.
			if (freeFormText.getText().trim().isEmpty()
					|| freeFormText.forceReparse()) {
				if (!ignoreValidMessage) {
					MessageDialog.openInformation(Display.getDefault()
							.getActiveShell(),
							Messages.SelectionCriteriaDialog_Syntax_Check_Title,
							Messages.SelectionCriteriaDialog_Syntax_NoError);
				}
				return true;
			}

			// With a model, errors come only from getImproperStatement; a null value falls through
			// to the final return true.
			if (sqlDomainModel != null) {
				if (sqlDomainModel.getImproperStatement() != null) {
					if (showRequiredActionMessage) {
						// Error text from the model, then a newline, then the continue prompt;
						// openConfirm returns the user's choice as the result.
						String errorMessage = sqlDomainModel
								.getImproperStatement()
								+ "\n"
								+ Messages.SelectionCriteriaDialog_Coninute_Confirm;

						return MessageDialog
								.openConfirm(
										Display.getDefault().getActiveShell(),
										Messages.SelectionCriteriaDialog_Error_Title,
										errorMessage);
					} else {
						MessageDialog
								.openInformation(
										Display.getDefault().getActiveShell(),
										Messages.SelectionCriteriaDialog_Error_Title,
										sqlDomainModel.getImproperStatement());
						return false;
					}
				}
			} else {
				SQLParseStatus parsingResult = null;

				try {
					// Without a model, the prefix and criteria are parsed together as one
					// statement; a null parse status counts as success.
					String sqlSummary = getSelectClauseString(false)
							+ freeFormText.getText();
					parsingResult = SQLParserPlugin.getDefault()
							.getDefaultSQLParser().parse(sqlSummary);

					if (parsingResult == null || parsingResult.isOK()) {
						if (!ignoreValidMessage) {
							MessageDialog
									.openInformation(
											Display.getDefault()
													.getActiveShell(),
											Messages.SelectionCriteriaDialog_Syntax_Check_Title,
											Messages.SelectionCriteriaDialog_Syntax_NoError);
						}
						return true;
					}

					// In confirm mode the user's answer is returned without highlighting;
					// otherwise an error dialog is shown and the error positions are underlined.
					if (showRequiredActionMessage) {
						return MessageDialog
								.openConfirm(
										Display.getDefault().getActiveShell(),
										Messages.SelectionCriteriaDialog_Error_Title,
										Messages.SelectionCriteriaDialog_Error_Confirmation);
					} else {
						MessageDialog
								.openInformation(
										Display.getDefault().getActiveShell(),
										Messages.SelectionCriteriaDialog_Error_Title,
										Messages.SelectionCriteriaDialog_Error);
						showSQLError(parsingResult, sqlSummary);

						return false;
					}
				} catch (CoreException coreException) {
					// Parser lookup or parse failure is logged and reported as an internal error,
					// but returns true so it never blocks closing.
					DesignDirectoryUI
							.getDefault()
							.log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
									coreException.getMessage(), coreException);
					MessageDialog.openInformation(Display.getDefault()
							.getActiveShell(),
							Messages.SelectionCriteriaDialog_Error_Title,
							Messages.CommonMessage_InternalError);
					return true;
				}

			}
			return true;

		} catch (Exception e) {
			// Any other failure is logged and treated as valid.
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
					e.getMessage(), e);

			// Cannot verify due to exception, just assume statement is correct
			return true;
		}
	}

	/**
	 * Required by FocusListener; focus changes cause no action.
	 */
	public void focusGained(FocusEvent event) {
	}

	public void focusLost(FocusEvent event) {
	}

	/**
	 * Method highlights the area of error in the SQL statement
	 * 
	 * @param parseStatus
	 *            is the SQLParseStatus that contains the errors
	 * @param sqlSummary
	 *            the SQL statement to parse
	 * 
	 */
	private void showSQLError(SQLParseStatus parseStatus, String sqlSummary) {
		// Initiate variables used in method
		if (parseStatus != null && freeFormText != null && sqlSummary != null) {
			// Error positions are 1-based line and column numbers in sqlSummary (prefix plus
			// criteria); each is turned into one StyleRange whose start is later shifted into
			// viewer coordinates.
			List<SQLParseError> errors = parseStatus.getSqlParseErrors();
			List<StyleRange> styles = new ArrayList<StyleRange>();
			SQLParseError error = null;
			int lineStart;
			int lineEnd;
			int start;
			int end;
			if (sqlSummary != null) {
				// Lines are split on "\n" so offsets of earlier lines can be added up into
				// textIndex.
				String[] lines = sqlSummary.split("\n");// Break viewer text into individual lines
				if (lines != null) {
					// Get error location
					for (int errorIndex = 0; errorIndex < errors.size(); errorIndex++) {
						int textIndex = -1;
						error = errors.get(errorIndex);
						lineStart = error.getLineNumberStart();
						lineEnd = error.getLineNumberEnd();
						start = error.getColumnNumberStart();
						end = error.getColumnNumberEnd();
						StyleRange styleRange = new StyleRange();
						// Mark the location of the error
						for (int i = 0; i <= (lineEnd - 1); i++) {
							// The start line sets the range start and the end line sets its
							// length; when both are the same line, both happen in one pass, and
							// lines before the start line only add their length plus one to
							// textIndex.
							if (i == (lineStart - 1) || i == (lineEnd - 1)) {
								if (i == (lineStart - 1)) {
									if (textIndex == -1) {
										// Single-line example: error columns 25 to 27 give start
										// 24 and length 3; subtracting the 24-character prefix
										// "SELECT * FROM S.T WHERE " yields start 0, underlining
										// the first three criteria characters.
										styleRange.start = start - 1;
									} else {
										styleRange.start = textIndex + start - 1;
									}
								}
								if (i == (lineEnd - 1)) {
									// Clips the end column to the line length when the parser
									// reports a position past the end of the line.
									if (end > lines[i].length()) {//Handle case when something is missing off of the end
										end = lines[i].length();
									}
									if (textIndex == -1) {
										styleRange.length = end - styleRange.start;
									} else {
										textIndex += end;
										styleRange.length = textIndex - styleRange.start;
									}
								}
							} else {
								textIndex += lines[i].length() + "\n".length();
							}
							styleRange.underline = true;
							styleRange.underlineColor = Display.getDefault().getSystemColor(SWT.COLOR_RED);
							styleRange.underlineStyle = SWT.UNDERLINE_ERROR;
						}
						// Converts an offset in the full statement into an offset in the viewer,
						// which does not contain the prefix.
						styleRange.start -= getSelectClauseString(false).length();
						styles.add(styleRange);
					}
				}
			}
			// Note SWT does not allow style ranges to over lap therefore they
			// must be sorted and duplicates removed or cased down
			if (styles != null && styles.size() > 0) {
				if (styles.size() > 1) {
					styles = sortStyleRanges(styles);
					if (styles.size() == 0) {
						return;
					}
				}
				((StyledText) freeFormText.getControl()).setStyleRanges(styles.toArray(new StyleRange[styles.size()]));
			}
		}
	}

	/**
	 * Helper method used in showSQLError(...) to sort the styles so they can be
	 * applied
	 * 
	 * @param ranges
	 *            is a {code List<StyleRange>} that contains the style ranges
	 *            to sort; it is emptied by this method
	 * @return {code List<StyleRange>}
	 * 
	 */
	private List<StyleRange> sortStyleRanges(List<StyleRange> ranges) {
		// Selection sort by start offset that removes each smallest element from the input,
		// leaving the caller's list empty.
		List<StyleRange> sortedStyleRange = new ArrayList<StyleRange>();
		// This first portion sorts the styles
		while (ranges.size() > 0) {
			int smallestIndex = 0;
			for (int i = 1; i < ranges.size(); i++) {
				if (ranges.get(smallestIndex).start > ranges.get(i).start) {
					smallestIndex = i;
				}
			}
			// Ties keep their original order, because only a strictly smaller start replaces the
			// current choice.
			sortedStyleRange.add(ranges.get(smallestIndex));
			ranges.remove(smallestIndex);
		}

		// This portion removes the duplicates and cased downs
		int lastOffset = 0;
		// With a single range nothing can overlap, so it is returned as is.
		if (sortedStyleRange.size() > 1) {
			Iterator<StyleRange> styleIterator = sortedStyleRange.iterator();
			while (styleIterator.hasNext()) {
				StyleRange style = styleIterator.next();
				// lastOffset is set once from the first range whose end is non-zero; each later
				// range is compared only with that offset and dropped when it starts before it,
				// e.g. (0,5),(3,4),(10,2) keeps (0,5) and (10,2).
				if (lastOffset == 0) {
					lastOffset = style.start + style.length;
				} else {
					if (style.start < lastOffset) {
						styleIterator.remove();
					}
				}
			}
			return sortedStyleRange;
		} else {
			return sortedStyleRange;
		}
	}

	/**
	 * Builds the control only after setReadyToCreateContents(true); otherwise no control is set.
	 */
	public void createContents(Composite parent) {
		if (readyToCreateContents) {
			setControl(createControl(parent));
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

	/**
	 * Prepares the domain model from sqlStatementInfo; the boolean result is
	 * initializeFromString's result for ordinary SQL, true after a missing-database error, and
	 * false otherwise.
	 */
	protected boolean loadInput() throws ParseException {
		final SQLQuerySourceFormat sqlSourceFormat = sqlDomainModel
				.getSqlSourceFormat();
		if (sqlSourceFormat != null) {
			sqlSourceFormat.setDelimitedIdentifierQuote(DELIMITED_IDENTIFIER_QUOTE);
		}
		final ISQLEditorConnectionInfo connInfo = sqlDomainModel
				.getConnectionInfo();
		Database db = null;
		boolean load = false;
		if (connInfo != null) {
			db = connInfo.getDatabase();
		}
		// A connection without a database shows an error and returns before the model is
		// initialised; with no connection at all, loading continues with a null database.
		if (db == null) {
			// the SQL statement should embed the schema name
			if (connInfo != null) {
				// database connection has NOT established or has been
				// dropped.
				MessageDialog.openError(Display.getDefault().getActiveShell(),
						Messages.SelectionCriteriaDialog_Error_Title,
						Messages.SelectionCriteriaDialog_Error_DatabaseNull);
				return true;
			}
		}
		sqlDomainModel.setDatabase(db);
		sqlDomainModel.getSqlSourceFormat().setGenerateAsKeywordForTableCorrID(
				false); // don't generate 'AS'
		boolean shouldCheckUnmatchedSource = true;
		// Empty SQL initialises from statementType (0 unless changed); SQL equal to the bare
		// prefix, i.e. empty criteria, initialises from the prefix and skips the unmatched-source
		// check; other SQL is parsed only when no dialect info is set.
		if (sqlStatementInfo != null) {
			String strSQL = sqlStatementInfo.getSQL();
			if (strSQL == null || strSQL.length() == 0) {
				try {
					sqlDomainModel.initializeFromType(statementType);
				} catch (Exception ex) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
							ex.getMessage(), ex);
				}

			} else if (strSQL.equals(getSelectClauseString())) {
				String basicSelect = strSQL;
				sqlDomainModel.initializeFromString(basicSelect, null);
				// Marks the bare prefix as unmatched source on purpose; skipping the check below
				// keeps this case from raising a ParseException.
				sqlDomainModel.setUnmatchedSource(true);
				shouldCheckUnmatchedSource = false;
			} else {
				if (sqlStatementInfo.getSQLDialectInfo() == null) {
					try {
						load = sqlDomainModel.initializeFromString(strSQL, null);
					} catch (Exception ex) {
						DesignDirectoryUI.getDefault().log(
								"com.ibm.nex.design.dir.ui", ex.getMessage(), ex); //$NON-NLS-1$
					}
				}
			}
		}
		// A model left in an unmatched-source state after parsing makes this method throw, which
		// createContent prints and ignores.
		if (shouldCheckUnmatchedSource) {
			if (sqlDomainModel.isUnmatchedSource()) {
				throw new ParseException("Can't not parse the input string");
			}
		}
		return load;
	}

	@Override
	protected Composite doCreateControl(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, true));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// Subclass hook runs first so its controls appear above the prefix.
		createControlBeforeSQLText(composite);

		// Create the section heading
		selectStatementPrefixText = new Text(composite, SWT.BORDER
				| SWT.READ_ONLY | SWT.SINGLE);
		selectStatementPrefixText.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false));
		// The prefix is rendered once here, in the same form used by parsing and error offsets.
		selectStatementPrefixText.setText(getSelectClauseString(false));

		// Registering here lets propertyChange pick up a domain model replaced after construction.
		propertyContext.addPropertyChangeListener(this);
		selectStatementPrefixText.setForeground(Display.getDefault()
				.getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
		selectStatementPrefixText.setBackground(Display.getDefault()
				.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

		final Label selectClauseLabel = new Label(composite, SWT.NONE);
		selectClauseLabel
				.setText(Messages.SelectionCriteriaDialog_WhereClauseLabel);
		GridData dataTypeLabelGD = new GridData(SWT.BEGINNING, SWT.FILL, true, false);
		selectClauseLabel.setLayoutData(dataTypeLabelGD);

		// Create the FF Text
		createSQLTextArea(composite, 250, 1, 1);

		// Create the buttons
		createButtonArea(composite, 1, 1);

		return composite;
	}

	/**
	 * Override this method to create any controls before the source viewer
	 * 
	 * @param parent
	 */
	protected void createControlBeforeSQLText(Composite parent) {
	}

	/**
	 * Validity is enforced through the verify button and confirmClose instead of here.
	 */
	@Override
	public boolean doValidate() {
		return true;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection is handled like a normal click.
		widgetSelected(e);
	}

	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();

		if (source == verifyButton) {
			// Asks the user on errors; a false result, including declining to continue, marks the
			// tab as erroneous.
			final boolean validSyntax = checkSyntax(true, false);
			setErrorTab(!validSyntax);

		} else if (source == insertColumnButton) {
			// Inserts a column reference into the viewer's StyledText for this table's entity
			// name.
			InsertColumnAction insertColumnAction = new InsertColumnAction(
					(StyledText) freeFormText.getControl(),
					tableName.toString());

			insertColumnAction.run();
		} else if (source == clearButton) {
			((StyledText) freeFormText.getControl()).setText("");
		} else if (source == previewButton) {
			// Preview is handled by the parent dialog.
			parentDialog.showSelectionCriteriaPreviewDialog();
		}
	}

	public void modifyText(ModifyEvent e) {
		// Each edit refreshes button states, republishes the criteria text, marks the tab modified
		// and schedules a syntax check for closing.
		updateSyntaxButton();

		parentDialog.getTablePropertyContext().addStringProperty(
				TABLE_LEVEL_SELECTION_CRITERIA, freeFormText.getText());

		setModified(true);
		needsSyntaxCheck = true;
	}

	public void notifyChanged(Notification notification) {
	}

	protected String getSelectClauseString() {
		// Defaults to the form without the data store alias.
		return getSelectClauseString(false);
	}

	/**
	 * With the flag set, the full tableName string is used; otherwise schema.table, where, if the
	 * full name contains "/", each part containing "/" is double-quoted, e.g. schema "A/B" and
	 * table "T" give "A/B" in quotes followed by ".T".
	 */
	protected String getSelectClauseString(boolean includeDataStoreAliasName) {
		String entityName = "";

		if (includeDataStoreAliasName) {
			entityName = tableName.toString();
		} else {
			if (tableName.toString().indexOf("/") != -1) {
				if (tableName.getSchema().toString().indexOf("/") != -1) {
					entityName = "\"" + tableName.getSchema() + "\"";
				} else {
					entityName = tableName.getSchema();
				}
				entityName += ".";
				if (tableName.getTableName().toString().indexOf("/") != -1) {
					entityName += "\"" + tableName.getTableName() + "\"";
				} else {
					entityName += tableName.getTableName();
				}
			} else {
				entityName = tableName.getSchema() + "."
						+ tableName.getTableName();
			}
		}

		// A correlation name such as "X" is appended after a space, e.g. "SELECT * FROM S.T X
		// WHERE ".
		if (getSelectedCorrelationName() != null) {
			entityName += " " + getSelectedCorrelationName();
		}

		return String.format(SELECT_CLAUSE, entityName);
	}

	/**
	 * Read from the property context on every call, so it can change between calls.
	 */
	protected String getSelectedCorrelationName() {
		return propertyContext.getStringProperty("CORRELATION_NAME"); //$NON-NLS-1$
	}

	/**
	 * Supplies the initial criteria text, without the prefix, that createContent loads.
	 */
	protected abstract String getEntityCriteria();

	public void updateSyntaxButton() {
		// Runs only when the tab is editable, its buttons exist and a domain model is present;
		// without a model, button states stay as createContent left them.
		if (!readOnly && verifyButton != null && sqlDomainModel != null) {
			final String modifiedCriteria = freeFormText.getText();

			clearButton.setEnabled(!modifiedCriteria.isEmpty());
			verifyButton.setEnabled(!modifiedCriteria.isEmpty());

			// Empty criteria cannot hold an error, so the error marker is cleared.
			if (modifiedCriteria.isEmpty()) {
				setErrorTab(false);
			}
		}
	}

	public boolean isReadyToCreateContents() {
		return readyToCreateContents;
	}

	public void setReadyToCreateContents(boolean readyToCreateContents) {
		this.readyToCreateContents = readyToCreateContents;
	}

	public PropertyContext getPropertyContext() {
		return propertyContext;
	}

	/**
	 * Only "SQL Domain Model" changes are handled, and only the field is replaced; other property
	 * names are ignored.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		final String propertyName = event.getProperty();
		if (propertyName.equals("SQL Domain Model")) { //$NON-NLS-1$
			sqlDomainModel = (SQLDomainModel) event.getNewValue();
		}
	}
}
