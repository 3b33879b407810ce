/*
 * Lets the user edit one entity's WHERE clause as a full SELECT statement: the generated "SELECT *
 * FROM schema.entity WHERE " prefix is shown but cannot be edited. The constructor binds an SQL
 * builder domain model to an editing domain. createDialogArea builds the text viewer and the row
 * of delimiter, variable and syntax-check controls, then calls initalize, which loads the
 * statement through loadInput, installs the prefix guard and picks the variable delimiter. Each
 * edit re-enables or disables the syntax-check and OK buttons depending on whether any text
 * follows the WHERE keyword. checkSyntax reparses the text and underlines parse errors, and
 * onOkPressed writes only the text after WHERE back to the entity.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.common.sqlparser.SQLParseError;
import com.ibm.nex.common.sqlparser.SQLParseStatus;
import com.ibm.nex.common.sqlparser.SQLParserPlugin;
import com.ibm.nex.core.ui.dialog.AbstractPropertyContextDialog;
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
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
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
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog for editing the WHERE clause (selection criteria) of an entity,
 * with variable support and a syntax check.
 * 
 */
public class SelectionCriteriaDialog extends AbstractPropertyContextDialog
		implements FocusListener, SelectionListener, INotifyChangedListener {

    public static final String COPYRIGHT =
    	"\ufffd Copyright Example Corp. 2011";

	/**
	 * Format pattern whose %s receives "schema.entity", so schema S and entity T give "SELECT *
	 * FROM S.T WHERE ", which is 24 characters.
	 */
	public static String SELECT_CLAUSE = "SELECT * FROM %s WHERE ";

	/**
	 * parseWhereStringIndex looks for both this keyword form and the newline form below, and uses
	 * whichever occurs first.
	 */
	public static String WHERE_STRING = " WHERE ";
	public static String ALTERNATE_WHERE_STRING = " WHERE\n";
	/**
	 * Passed to the domain model's source format in loadInput as the quote character for delimited
	 * identifiers.
	 */
	public static char DELIMITED_IDENTIFIER_QUOTE = '\"';

	private SelectionCriteriaSourceViewer freeFormText;

	private Button verifyButton;
	private Button newVariableButton;
	private Button insertVariableButton;
	

	// Comparison operators.
	public static String[] OPERATORS = new String[] { "<", "<=", "=", "<>",
			"^=", "!=", ">", ">=" };

	// Logical operators.
	public static String[] LOGICAL_OPERATORS = new String[] { "AND", "OR",
			"IS NOT NULL", "LIKE", "NOT LIKE", "BETWEEN AND",
			"NOT BETWEEN AND", "BEFORE()" };

	/**
	 * Only read and written through its getter and setter here; the new-variable dialog takes its
	 * bindings from the property context instead.
	 */
	private List<PolicyBinding> variablePolicies = new ArrayList<PolicyBinding>();

	private boolean combineOperators = false;

	// Model object that stores domain model for SQL select statement
	protected SQLDomainModel sqlDomainModel;
	/**
	 * Always initialized from the bare select clause, with no criteria, so it holds a statement
	 * for the entity's table alone.
	 */
	protected SQLDomainModel defaultDomainModel;
	private Combo delimeterCombo;
	private ComboViewer delimeterComboViewer;

	// Editing domain of the SQL domain model.
	protected AdapterFactoryEditingDomain editingDomain;

	// Model object to store sqlbuilder connection information
	protected SQLBuilderConnectionInfo connectionInfo;

	// statement type used when the model is initialized without SQL text
	protected int statementType = 0;

	// Model object to store SQL statement information
	private ISQLStatementInfo sqlStatementInfo;

	private DataAccessPlanEditorPropertyContext propertyContext;
	private StartRelatedTableItem entityNode;
	private Label selectClauseLabel;
	/**
	 * Set to true only by onOkPressed after the criteria have been written to the entity, so
	 * callers can tell whether anything was saved.
	 */
	private boolean modified = false;

	/**
	 * When this is non-null, the dialog is embedded: createContents hides its own button bar and
	 * this external button takes the OK role.
	 */
	private Button parentOkButton;

	/**
	 * Create a dialog
	 * 
	 * @param parentShell
	 * @param name
	 * @param title
	 * @param message
	 */
	public SelectionCriteriaDialog(Shell parentShell, String name,
			String title, String message, StartRelatedTableItem selectedEntry,
			DataAccessPlanEditorPropertyContext selectionContext, Button okButton) {
		// This constructor sets the entity and property context, which initalize and the delimiter
		// listener need; the other constructor leaves both null.
		super(parentShell, name, title, message);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		entityNode = selectedEntry;
		propertyContext = selectionContext;

		// Only this constructor turns combineOperators on; the image constructor keeps the field's
		// default of false.
		setCombineOperators(true);
		
		sqlDomainModel = new SQLDomainModel();
		defaultDomainModel = new SQLDomainModel();
		BasicCommandStack commandStack = new BasicCommandStack();
		commandStack.addCommandStackListener(new CommandStackListener() {
			
			@Override
			public void commandStackChanged(EventObject event) {
				
			}
		});

		// The SQL builder's adapter factory and a fresh command stack are both needed before the
		// domain model can take an editing domain.
		editingDomain = new AdapterFactoryEditingDomain(SQLBuilderPlugin.getAdapterFactory(), commandStack);
		sqlDomainModel.setEditingDomain(editingDomain);

		parentOkButton = okButton;
	}

	/**
	 * Returns the external OK button passed in, not the dialog's own button.
	 */
	public Button getOkButton() {
		return parentOkButton;
	}

	public void setOkButton(Button okButton) {
		this.parentOkButton = okButton;
	}

	/**
	 * Create a dialog
	 * 
	 * @param parentShell
	 * @param name
	 * @param title
	 * @param message
	 * @param titleImage
	 */
	public SelectionCriteriaDialog(Shell parentShell, String name,
			String title, String message, Image titleImage) {
		// Creates the same models and editing domain but has no entity or property context, so
		// initalize skips loading and the delimiter listener does not store a delimiter.
		super(parentShell, name, title, message, titleImage);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		sqlDomainModel = new SQLDomainModel();
		defaultDomainModel = new SQLDomainModel();
		editingDomain = new AdapterFactoryEditingDomain(SQLBuilderPlugin.getAdapterFactory(), new BasicCommandStack());
		sqlDomainModel.setEditingDomain(editingDomain);
		
	}

	/**
	 * Builds the bordered panel that holds the SQL source viewer; the viewer reads the shared
	 * sqlDomainModel, so the model must exist, as both constructors ensure.
	 */
	protected void createSQLTextArea(Composite parent, int heightHint,
			int horizontalSpan, int verticalSpan) {

		Composite panel = new Composite(parent, SWT.NONE | SWT.BORDER);
		GridData panelGD = new GridData(SWT.FILL, SWT.FILL, true, true,
				horizontalSpan, verticalSpan);
		panelGD.heightHint = heightHint;
		panel.setLayoutData(panelGD);
		panel.setLayout(new GridLayout());
		
		freeFormText = new SelectionCriteriaSourceViewer(sqlDomainModel, panel, propertyContext, true);
		// Database context is set up before the content provider is attached.
		freeFormText.initDBContext();
				
		freeFormText.setContentProvider(sqlDomainModel.createContentProvider());
		GridData freeFormTextGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The layout data goes on the viewer control's parent, because that parent is the widget
		// that sits in this panel's grid.
		freeFormText.getControl().getParent().setLayoutData(freeFormTextGD);
		
		((StyledText) freeFormText.getControl()).addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				// Runs on every keystroke so the syntax-check button tracks whether text follows
				// the WHERE keyword; the entity's saved criteria are the fallback for the OK
				// state.
				updateSyntaxButton();
				if (entityNode != null) {
					updateOKButton(entityNode.getEntityCriteria());
				}
			}
		});
        
	}

	/**
	 * Creates the row below the text area with the variable delimiter combo
	 * and the new variable, insert variable and syntax check buttons.
	 * 
	 * @param parent
	 *            Composite is the parent Composite used to house all
	 *            the controls created in this method.
	 * @param horizontalSpan
	 *            int is used to determine the number of columns the button
	 *            Composite container should occupy.
	 * @param verticalSpan
	 *            int is used to determine the number of rows the button
	 *            Composite container should occupy.
	 */
	protected void createButtonArea(Composite parent, int horizontalSpan,
			int verticalSpan) {
		// Create composite container
		Composite buttonComposite = new Composite(parent, SWT.NONE);
		// Five columns: delimiter label, delimiter combo, new-variable, insert-variable and
		// syntax-check buttons.
		GridLayout buttonCompositeLayout = new GridLayout(
				5, false);
		buttonCompositeLayout.marginHeight = 0;
		buttonCompositeLayout.marginWidth = 0;
		buttonComposite.setLayout(buttonCompositeLayout);
		buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true,
				false, horizontalSpan, verticalSpan));
		Label varialbeDelimiterLabel = new Label(buttonComposite, SWT.NONE);
		varialbeDelimiterLabel.setText(Messages.SelectionCriteriaDialog_VariableDelimiterLabel);
		varialbeDelimiterLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,false,false,1,1));
		GridData delimeterComboLData = new GridData(SWT.FILL, SWT.FILL, true, false);
		delimeterCombo = new Combo(buttonComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		delimeterCombo.setLayoutData(delimeterComboLData);
		delimeterComboViewer = new ComboViewer(delimeterCombo);
		delimeterComboViewer.setContentProvider(new ArrayContentProvider());
		// The choices come from a fixed list on the property context; initalize selects the
		// entity's current delimiter, or the first entry in that list.
		delimeterComboViewer.setInput(DataAccessPlanEditorPropertyContext.VARIABLE_DELIMETERS);	
		delimeterComboViewer.setLabelProvider(new StringLabelProvider());
		delimeterComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				
				// With no entity there is nowhere to store the delimiter, so selections made on
				// the viewer are ignored.
				if (event.getSource() == delimeterComboViewer && entityNode == null) {
					return;
				}
				String delimeter = (String)((IStructuredSelection)(delimeterComboViewer.getSelection())).getFirstElement();
				// The new delimiter is stored on the entity before the text is rewritten, so it is
				// saved even when the text is empty.
				entityNode.setVariableDelimiter(delimeter);
				 
				
				String entityCriteria = freeFormText.getText();
				WHERESringInfo whereStringInfo = parseWhereStringIndex(entityCriteria);
				boolean needsSummaryUpdate = false;
				if ((entityCriteria != null) && !entityCriteria.trim().isEmpty()) {
					// A null result means the property context made no replacement, so the text
					// and the summary stay as they are.
					String result = propertyContext.replaceOldDelimeter(entityCriteria, delimeter);
					if (result != null) {
						if (whereStringInfo != null) {
							// Only the part after the WHERE keyword is replaced. With " WHERE " at
							// index 17, startIndex is 17 + 7 = 24, so the locked prefix is left
							// alone and the verify listener does not block the change.
							int startIndex = whereStringInfo.getWhereStringIndex() + whereStringInfo.getWhereString().length();
							// The same startIndex is used to cut the replacement, which works only
							// if the rewritten string keeps the prefix length unchanged.
							int length = entityCriteria.length() - startIndex;
							
							((StyledText)freeFormText.getControl()).replaceTextRange(startIndex, length, result.substring(startIndex));
							((StyledText) freeFormText.getControl()).redraw();	
						}
						needsSummaryUpdate = true;
						
					}	
				}
				
				//refresh sql summary
				if (needsSummaryUpdate)  {
					// Reparses without the success message, so the user sees a dialog only when
					// the rewritten text has errors.
					checkSyntax(false, true);
				}	
			}
		});
		
		// All three buttons route through widgetSelected, which tells them apart by event source.
		newVariableButton = new Button(buttonComposite, SWT.PUSH);
		newVariableButton.setText(Messages.SelectionCriteriaDialog_NewVariableButton);
		newVariableButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, false,
				false));
		newVariableButton.addSelectionListener(this);
		insertVariableButton = new Button(buttonComposite, SWT.PUSH);
		insertVariableButton.setText(Messages.SelectionCriteriaDialog_InsertVariableButton);
 		insertVariableButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true,
				false));
	insertVariableButton.addSelectionListener(this);
		verifyButton = new Button(buttonComposite, SWT.PUSH);
		verifyButton.setText(Messages.SelectionCriteriaDialog_Syntax_Check);
		GridData verifyButtonGD = new GridData(SWT.BEGINNING);
		verifyButton.setLayoutData(verifyButtonGD); 
		verifyButton.addSelectionListener(this);
	}

	/**
	 * Returns the earliest WHERE keyword and which form matched, or null for null input or when
	 * neither form occurs. For "SELECT * FROM S.T WHERE A=1", " WHERE " is found at 17, so the
	 * criteria start at 17 + 7 = 24.
	 */
	private WHERESringInfo parseWhereStringIndex(String inputString) {
		int whereIndex = -1;
		int alternateWhereIndex = -1;

		if (inputString != null) {
			whereIndex = inputString.indexOf(WHERE_STRING);
			alternateWhereIndex = inputString.indexOf(ALTERNATE_WHERE_STRING);

			// When both forms are present, the lower index wins, so the prefix's own keyword is
			// picked over a later WHERE inside the criteria.
			if (whereIndex != -1 && alternateWhereIndex != -1) {
				return (whereIndex < alternateWhereIndex) ? new WHERESringInfo(
						whereIndex, WHERE_STRING) : new WHERESringInfo(
						alternateWhereIndex, ALTERNATE_WHERE_STRING);
			} else if (whereIndex != -1) {
				return new WHERESringInfo(whereIndex, WHERE_STRING);
			} else if (alternateWhereIndex != -1) {
				return new WHERESringInfo(alternateWhereIndex,
						ALTERNATE_WHERE_STRING);
			}
		}

		return null;
	}

	/**
	 * Returns the full SQL text of the editor, or <code>null</code> when the
	 * editor has no input.
	 */
	protected String getSQLSummary() {
		if (freeFormText != null && freeFormText.getInput() != null) {
			return freeFormText.getText();
		}
		return null;
	}

	/**
	 * Enables OK when text follows the WHERE keyword; otherwise OK stays enabled only if the given
	 * original criteria are non-empty, so clearing the text of an entity that already had criteria
	 * is still allowed.
	 */
	protected void updateOKButton(String originalCriteria) {
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton == null) {
			okButton = parentOkButton;
		}
		okButton = parentOkButton;
		if (okButton == null) {
			return;
		}
		// With no viewer input there is no statement to save, so OK is disabled.
		if (freeFormText.getInput() == null) {
			okButton.setEnabled(false);;
		} else {
			String modifiedCriteria = freeFormText.getText();
			WHERESringInfo whereInfo  = parseWhereStringIndex(modifiedCriteria);
			// For "SELECT * FROM S.T WHERE " the length is 24 and the index 17, and 17 < 24 - 7 is
			// false, so the fallback rule decides.
			if ( whereInfo != null && 
			     whereInfo.getWhereStringIndex() <
				modifiedCriteria.length() - whereInfo.getWhereString().length()) { 
				okButton.setEnabled(true);
			} else {
				okButton.setEnabled(originalCriteria != null && !originalCriteria.isEmpty());
			}
		}
	}
	
	/**
	 * Must run after createSQLTextArea and createButtonArea, because it uses the viewer and the
	 * delimiter combo viewer.
	 */
	protected void initalize() {
		
		updateOKButton(null);
		if (entityNode != null) {
			// The generated prefix plus any saved criteria, for example "SELECT * FROM S.T WHERE
			// A=1".
			String sqlStr = getSQLString();
			
			if (sqlStatementInfo == null) {
				sqlStatementInfo =  new SQLStatementInfo(sqlStr);
			} else {
				sqlStatementInfo.setSQL(sqlStr);
			}
			
			IOmitSchemaInfo omitSchemaInfo = new OmitSchemaInfo();
	    	omitSchemaInfo.setCurrentSchema(entityNode.getSchemaName());
	    	// The entity's schema is set as the current schema on both models.
	    	sqlDomainModel.setOmitSchemaInfo(omitSchemaInfo);
	    	
	    	((IChangeNotifier)sqlDomainModel.getAdapterFactory()).addListener(this);
	    	defaultDomainModel.setOmitSchemaInfo(omitSchemaInfo);
	    	
	    	try {
	    		// Three outcomes: a parsed statement is shown as loaded; if parsing failed but a
	    		// statement exists, the text becomes the bare select clause; on a ParseException
	    		// the raw SQL text is kept so the user can correct it.
	    		if (loadInput()) {  //note this may throw an exception even though it returns false
		    		if (sqlDomainModel.getSQLStatement() != null) {
		    			freeFormText.setInput(sqlDomainModel.getSQLStatement());
		    		}			
	    		} else if (sqlDomainModel.getSQLStatement() != null){
	    			freeFormText.setInput(sqlDomainModel.getSQLStatement());
	    			((StyledText)freeFormText.getControl()).setText(getSelectClauseString());
	    		}
	        } catch (ParseException e1) {
	    		if (sqlDomainModel.getSQLStatement() != null) {
	    			freeFormText.setInput(sqlDomainModel.getSQLStatement());
	    			((StyledText)freeFormText.getControl()).setText(sqlStr);
	    		} 
	    	}
	    	
	    	((StyledText)freeFormText.getControl()).forceFocus();
	    	// Puts the caret at the end, so typing starts after any existing criteria.
	    	if (((StyledText)freeFormText.getControl()).getText() != null) {
		    	((StyledText)freeFormText.getControl()).setCaretOffset(((StyledText)freeFormText.getControl()).getText().length());
	    	}
	
	    	// the generated SELECT ... WHERE prefix must not be edited
	    	((StyledText)freeFormText.getControl()).addVerifyListener(new VerifyListener() {
	
				@Override
				public void verifyText(VerifyEvent e) {
					
					String text = getSQLSummary();
					WHERESringInfo whereStringInfo = parseWhereStringIndex(text);
					// Rejects any edit whose start falls before the end of the WHERE keyword; with
					// " WHERE " at 17, offsets 0 to 23 are locked. It is added after the initial
					// text is set, so loading itself is not blocked.
					if ((whereStringInfo != null) && e.start < whereStringInfo.getWhereStringIndex() + whereStringInfo.getWhereString().length()){
						e.doit = false;
					} 
					
				}
	    		
	    	});
			
			String variableDelimiter = entityNode.getVariableDelimiter();
			if (variableDelimiter != null) {
				// Showing the stored delimiter fires the combo's listener, which may rewrite the
				// text and run a silent syntax check.
				delimeterComboViewer.setSelection(new StructuredSelection(variableDelimiter));
			} else {
				delimeterComboViewer.setSelection(new StructuredSelection(DataAccessPlanEditorPropertyContext.VARIABLE_DELIMETERS[0]));
			}
	    	
		}
		
		updateSyntaxButton();
		
		
	}
	
	/**
	 * Returns whether the caller may go on. okPressed turns error messages into confirmations that
	 * let the user continue; ignoreValidMessage hides the success message. An unexpected exception
	 * is logged and treated as success.
	 */
	public boolean checkSyntax(boolean okPressed, boolean ignoreValidMessage) {
		
		try {		
			// A successful reparse through the viewer ends the check at once.
			if (freeFormText.forceReparse()) { 
				if (!ignoreValidMessage) {
					MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.SelectionCriteriaDialog_Syntax_Check_Title, Messages.SelectionCriteriaDialog_Syntax_NoError);  				
				}
				return true;
			}
			
			// The domain model's own message about an improper statement takes priority over the
			// parser's result.
			if (sqlDomainModel.getImproperStatement() != null) {
				if (!okPressed) {
					MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.SelectionCriteriaDialog_Error_Title, sqlDomainModel.getImproperStatement());  
					return false;	
				} else {
					String errorMessage = sqlDomainModel.getImproperStatement() + "\n" +Messages.SelectionCriteriaDialog_Coninute_Confirm;
					return MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.SelectionCriteriaDialog_Error_Title, errorMessage);
				}
			}
			
			SQLParseStatus parsingResult = null;
			try {
			    String sqlSummary = freeFormText.getText();
				// The default SQL parser runs on the full text, prefix included, so error line and
				// column numbers are relative to the whole statement.
				parsingResult = SQLParserPlugin.getDefault().getDefaultSQLParser().parse(sqlSummary);
				// A null status counts as valid.
				if (parsingResult == null || parsingResult.isOK()) {
					if (!ignoreValidMessage) {
						MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.SelectionCriteriaDialog_Syntax_Check_Title, Messages.SelectionCriteriaDialog_Syntax_NoError);  				
					}
				} else if (okPressed) {
					if (MessageDialog.openConfirm(Display.getDefault().getActiveShell(), 
							Messages.SelectionCriteriaDialog_Error_Title,  Messages.SelectionCriteriaDialog_Error_Confirmation)) {
						return true;
					} else {
						showSQLError(parsingResult, sqlSummary);	
						return false;
					}
				} else {
					MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.SelectionCriteriaDialog_Error_Title, Messages.SelectionCriteriaDialog_Error);					
					showSQLError(parsingResult, sqlSummary);
					return false;
					
				}
			} catch (CoreException e1) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e1.getMessage(), e1);
				MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.SelectionCriteriaDialog_Error_Title, Messages.CommonMessage_InternalError);  
		        // A parser infrastructure failure is reported but does not block the caller.
		        return true;
			}
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			return true;
		}
		return true;
	}
	
	@Override
	public void focusGained(FocusEvent event) {

	}

    @Override
	public void focusLost(FocusEvent event) {
	}
	
    private void showSQLError(SQLParseStatus parseStatus, String sqlSummary) {
    	if (parseStatus != null && freeFormText != null  && sqlSummary != null) {
    		List<SQLParseError> errors = parseStatus.getSqlParseErrors();
    		List<StyleRange> styles = new ArrayList<StyleRange>();
    		if (sqlSummary != null) {
    			String[] lines = sqlSummary.split("\n");
    			if (lines != null) {
    				for (int errorIndex = 0; errorIndex < errors.size(); errorIndex++) {
		    			SQLParseError error = (SQLParseError)errors.get(errorIndex);	
		    			int lineStart = error.getLineNumberStart();
		    			int lineEnd = error.getLineNumberEnd();
		    			int start =  error.getColumnNumberStart();
		    			int end = error.getColumnNumberEnd();
		    			int textIndex = -1;
		    			StyleRange style = new StyleRange();
		    			// Lines before the error's start line only add their length plus one for
		    			// the newline to textIndex; that running offset positions the start and
		    			// end on later lines.
		    			for (int i = 0; i <= lineEnd - 1; i++) {
		    				if (i == lineStart - 1 || i == lineEnd - 1) {
		    					if (i == lineStart - 1) {
		    						if (textIndex == -1) {
		    							style.start = start - 1;
		    						} else {
		    							style.start = textIndex +  start - 1;
		    						}
		    					}
		    					if (i == lineEnd - 1) {
		    						// Clamps the end column to the line's length so the range
		    						// cannot run past that line.
		    						if (end > lines[i].length()) {
		    							end = lines[i].length();
		    						}
		    						if (textIndex == -1) {
		    							style.length = end - style.start;
		    						} else {
		    							textIndex = textIndex + end;
		    							style.length = textIndex - style.start;
		    						}
		    					} 
		    					
		    				} else {
		    					textIndex = textIndex + lines[i].length() + "\n".length();
		    					continue;
		    				}
		    				style.underline = true;
			    			style.underlineColor = Display.getDefault().getSystemColor(SWT.COLOR_RED);
			    			style.underlineStyle = SWT.UNDERLINE_ERROR;
		    			}
		    			styles.add(style);
					}
    			}
    		
    		}
    		// StyledText.setStyleRanges needs ranges in order without overlaps, so more than one
    		// range is sorted and trimmed first.
    		if (styles != null && styles.size() > 0) {
    			if (styles.size() > 1) {
    				styles = sortStyleRanges(styles);
    				if (styles.size() == 0) {
    					return;
    				}
    			}
    			((StyledText)freeFormText.getControl()).setStyleRanges(styles.toArray(new StyleRange[styles.size()]));
    		}			
    	}
		
	}
    
    /**
     * Selection-sorts the ranges by start offset, emptying the input list it receives. It then
     * keeps the first range and removes later ranges that begin before that range's end; for
     * example, ranges at 4 to 9 and 6 to 8 leave only the first.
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
    	if (sortedStyleRange.size() > 1) {
    		Iterator<StyleRange> styleIterator = sortedStyleRange.iterator();
    		while (styleIterator.hasNext()) {
    			StyleRange style = styleIterator.next();
    			// lastOffset is set only while it is still 0, so later ranges are compared with
    			// the end of the first range that ends past offset 0.
    			if (lastOffset == 0) {
    				lastOffset = style.start + style.length;
    			} else if (style.start < lastOffset) {
    				styleIterator.remove();
    			} 		
    		}
    		return sortedStyleRange;
    	} else {
    		return sortedStyleRange;
    	}
    	
    }
   
    public List<PolicyBinding> getVariablePolicies() {
		return variablePolicies;
	}

	public void setVariablePolicies(List<PolicyBinding> variablePolicies) {
		this.variablePolicies = variablePolicies;
	}

	/**
	 * The button bar is hidden only after super.createContents has built it; OK is then checked
	 * once more against the external button.
	 */
	@Override
	protected Control createContents(Composite parent) {
		Control control =  super.createContents(parent);
		if (parentOkButton != null) {
			getButtonBar().setVisible(false);
		}
		updateOKButton(null);
		return control;
	}

	public boolean isCombineOperators() {
		return combineOperators;
	}

	public void setCombineOperators(boolean combineOperators) {
		this.combineOperators = combineOperators;
	}

	
	/**
	 * @see #setSqlStatementInfo(ISQLStatementInfo)
	 * @return ISQLStatementInfo
	 */
	public ISQLStatementInfo getSqlStatementInfo() {
		return sqlStatementInfo;
	}

	/**
	 * @see #getSqlStatementInfo()
	 * @param sqlStatementInfo
	 */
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
	 * Returns true only when the stored SQL parsed as given, and false when the model had to fall
	 * back to the bare select clause or skipped parsing. An unmatched source in the model raises a
	 * ParseException instead.
	 */
	protected boolean loadInput() throws ParseException {
		SQLQuerySourceFormat sqlSourceFormat = sqlDomainModel
		.getSqlSourceFormat();
		
        if (sqlSourceFormat != null) {
        	sqlSourceFormat.setDelimitedIdentifierQuote(DELIMITED_IDENTIFIER_QUOTE);
        }
        
		ISQLEditorConnectionInfo connInfo = sqlDomainModel.getConnectionInfo();
		Database db = null;
        boolean load = false;
		if (connInfo != null) {
			db = connInfo.getDatabase();
		}
		// A connection without a database is reported, and true is returned before any model is
		// loaded.
		if (db == null && connInfo != null) {
			MessageDialog.openError(Display.getDefault().getActiveShell(), 
					Messages.SelectionCriteriaDialog_Error_Title,
					Messages.SelectionCriteriaDialog_Error_DatabaseNull);
			return true;
		}
		sqlDomainModel.setDatabase(db);
		// getSqlSourceFormat is called again here without a null check, unlike a few lines above.
		sqlDomainModel.getSqlSourceFormat().setGenerateAsKeywordForTableCorrID(false);
		if (sqlStatementInfo != null) {
			String strSQL = sqlStatementInfo.getSQL();
			if (strSQL == null || strSQL.length() == 0) {				
				try {
					// With no SQL text, the model is built from statementType instead of parsed.
					sqlDomainModel.initializeFromType(statementType);
				} catch (Exception ex) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", ex.getMessage(), ex);
				}
			} else if (sqlStatementInfo.getSQLDialectInfo() == null) {
				try {
					// entityNode is used here, so this branch needs the entity-aware constructor.
					String clausetring = String.format(SELECT_CLAUSE, (entityNode.getSchemaName() + "." + entityNode.getEntity().getName()));
			    	load = sqlDomainModel.initializeFromString(strSQL,
					null);
			    	if (!load) {
			    		// If the full statement does not parse, the model falls back to the prefix
			    		// alone, and load stays false so initalize shows the bare select clause.
			    		sqlDomainModel.initializeFromString(clausetring,
								null);
			    	}
				    //add select clause string to create the default model for back end parsing 
					defaultDomainModel.setDatabase(db);
					defaultDomainModel.getSqlSourceFormat().setGenerateAsKeywordForTableCorrID(false);
					defaultDomainModel.initializeFromString(clausetring, null);
			    
				}catch (Exception ex) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", ex.getMessage(), ex);
				}
			}
		}
		if (sqlDomainModel.isUnmatchedSource()) {
			throw new ParseException("Can't not parse the input string"); 
		}
		return load;
	}

	/**
	 * @param connProfile
	 */
	public void setConnectionProfile(IConnectionProfile connProfile) {
		this.connectionInfo = new SQLBuilderConnectionInfo(connProfile);
		if(sqlDomainModel != null) {
			sqlDomainModel.setConnectionInfo(connectionInfo);
		}
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Fixed starting size; the RESIZE style added in the constructors lets the user change it.
		newShell.setSize(700, 550);
		PlatformUI.getWorkbench().getHelpSystem()
        .setHelp(newShell, "com.ibm.nex.datatools.dap.ui.EntitySelectionCriteriaDialog");
	}

	@Override
    protected Control createDialogArea(Composite parent) {
    	
    	Composite dialogArea = (Composite) super.createDialogArea(parent);
    	
    	Composite composite = new Composite(dialogArea, SWT.NONE);
    	composite.setLayout(new GridLayout(4, true));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		selectClauseLabel = new Label(composite, SWT.NONE);
		selectClauseLabel.setText("Enter WHERE clause:");
		
		GridData dataTypeLabelGD = new GridData(SWT.BEGINNING, SWT.FILL, true,
				false, 4, 1);
		selectClauseLabel.setLayoutData(dataTypeLabelGD);
		
    	// The text area spans all four columns of the grid and has a height hint of 250.
    	createSQLTextArea(composite, 250, 4, 1);
    	createButtonArea(composite, 4, 1); 
    	
    	// Runs only after both areas exist; setDialogElements is called once initalize has
    	// finished.
    	initalize();
    	setDialogElements();
    	
    	return dialogArea;
    }

	
	@Override
	protected void okPressed() {
		// With an external OK button the dialog stays open after saving, and the owner of that
		// button closes it.
		if (onOkPressed() && parentOkButton == null) {
			super.okPressed();
		}
	}


	/**
	 * On OK, runs checkSyntax in confirm mode, then stores only the text after the WHERE keyword
	 * as the entity's criteria. For "SELECT * FROM S.T WHERE A=1" it stores "A=1"; if no WHERE is
	 * found, the whole text is stored. entityNode must be non-null.
	 */
	public boolean onOkPressed() {
		if (checkSyntax(true, true)) {
			String sqlString = getSQLSummary();
			WHERESringInfo whereStringInfo = parseWhereStringIndex(sqlString);
			if (whereStringInfo != null) {
				sqlString = sqlString.substring(whereStringInfo.whereStringIndex + whereStringInfo.getWhereString().length());   
			}
			entityNode.setEntityCriteria(sqlString);
			setModified(true);
			return true;
		}
		return false;
	}


	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
		
	}


	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == verifyButton) {
			 // A manual check shows both the success and the error messages.
			 checkSyntax(false, false);
		} else if (e.getSource() == newVariableButton){
			VariableDefinitionDialog dialog = new VariableDefinitionDialog( 
					newVariableButton.getShell(), 
					Messages.VariableDefinitionDialog_createDialogTitle, 
					Messages.VariableDefinitionDialog_title,
					Messages.VariableDefinitionDialog_message);
			if (propertyContext != null) {
				// The new-variable dialog sees the bindings that already exist; a confirmed
				// binding goes to the property context under the key "NEW_VARIABLE_POLICY".
				dialog.setVariablePolicies(propertyContext.getVariablePolicyBindings());
				if ( dialog.open() == Window.OK) {
					propertyContext.addProperty(new PolicyBindingProperty("NEW_VARIABLE_POLICY", dialog.getCurrentBinding()));
				}
			}
		} else if (e.getSource() == insertVariableButton){
			// The insert action works on the viewer with the property context, so the inserted
			// variable follows its rules.
			InsertVariableAction insertVariable = new InsertVariableAction(freeFormText, propertyContext);
			insertVariable.run();
					
		}
		
	}


	@Override
	public void notifyChanged(Notification notification) {
		
	}
	
	/**
	 * Holds where the first WHERE keyword was found and which form matched, so callers can add
	 * that form's length to reach the criteria.
	 */
	private class WHERESringInfo {
		int whereStringIndex;
		String whereString;
		WHERESringInfo(int index, String whereString) {
			this.whereStringIndex = index;
			this.whereString = whereString;
		}
		public int getWhereStringIndex() {
			return whereStringIndex;
		}	
		public String getWhereString() {
			return whereString;
		}
	}
	
	/**
	 * Without an entity the raw pattern, %s included, is returned.
	 */
	private String getSelectClauseString() {
		if (entityNode != null) {
			return String.format(SELECT_CLAUSE, (entityNode.getSchemaName() + "." + entityNode.getEntity().getName()));
		}
		return SELECT_CLAUSE;
	}
	

	
	/**
	 * Assumes a non-null entityNode; initalize calls it only inside its entity check.
	 */
	private String getSQLString() {
		String sqlString = getSelectClauseString();
		if (entityNode.getEntityCriteria() != null) {
			String selectionCriteria = entityNode.getEntityCriteria();
			sqlString = sqlString + selectionCriteria;
		}
		return sqlString;
	}
	
	/**
	 * Shares its rule with updateOKButton: the syntax check is enabled only when at least one
	 * character follows the WHERE keyword.
	 */
	private void updateSyntaxButton() {
		String modifiedCriteria = freeFormText.getText();
		if (verifyButton != null) {
			WHERESringInfo whereStringInfo  = parseWhereStringIndex(modifiedCriteria); 
			if (whereStringInfo != null && 
				whereStringInfo.getWhereStringIndex() <
				modifiedCriteria.length() - whereStringInfo.getWhereString().length()) {
				verifyButton.setEnabled(true);
			} else {
				verifyButton.setEnabled(false);
			}		
		}
		
	}
	

	public DataAccessPlanEditorPropertyContext getSelectionContext() {
		return propertyContext;
	}

	public void setSelectionContext(
			DataAccessPlanEditorPropertyContext selectionContext) {
		this.propertyContext = selectionContext;
	}


	public void setModified(boolean modified) {
		this.modified  = modified;
		
	}

	public boolean isModified() {
		return modified;
	}
}
