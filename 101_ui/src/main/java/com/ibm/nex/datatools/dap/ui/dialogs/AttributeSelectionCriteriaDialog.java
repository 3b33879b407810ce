/*
 * Edits the SQL selection criteria of one attribute as free text, with two lists of comparison and
 * logical operators that can be inserted at the caret. The existing criteria and the attribute's
 * data type are loaded into the widgets when the dialog area is built. The Syntax Check button and
 * OK both call checkSyntax, which wraps the text in a SELECT statement for the attribute's entity
 * and runs the default SQL parser. Parser errors are underlined in the text area. The text is
 * written back to the entry only when OK passes the check or the user confirms an invalid one.
 */
package com.ibm.nex.datatools.dap.ui.dialogs;

import com.ibm.nex.common.sqlparser.SQLParseError;
import com.ibm.nex.common.sqlparser.SQLParseStatus;
import com.ibm.nex.common.sqlparser.SQLParserPlugin;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.policy.ui.editors.EntitySelectionCriteriaEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog class allowing users to enter the selection criteria for the attribute
 * 
 *
 */
public class AttributeSelectionCriteriaDialog extends AbstractTitleAreaDialog implements IDoubleClickListener, KeyListener, FocusListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";	
	/**
	 * Supplies the initial criteria text, the data type shown in the label and the entity and
	 * attribute names used to build the parsed statement; it receives the edited text on OK. Only
	 * initalize checks it for null.
	 */
	private EntitySelectionCriteriaEntry criteriaEntry;
	private Label dataTypeLabel;
	private StyledText freeFormText;	
	private TableViewer operatorList;
	private TableViewer logicalOperatorList;
	private Button verifyButton;	
	/**
	 * Input array of the left-hand list; double-clicking an item, or pressing space on it, inserts
	 * it into the text.
	 */
	public static String[] OPERATORS = {"<","<=","=","<>","^=","!=",">",">="};
	/**
	 * Input array of the right-hand list, inserted the same way as OPERATORS.
	 */
	public static String[] LOGICAL_OPERATORS = {"AND","OR","IS NOT NULL","LIKE","NOT LIKE","BETWEEN AND","NOT BETWEEN AND","BEFORE()"};
	/**
	 * The first %s takes the entity name and the second takes the attribute name, a space, a
	 * newline and the user's text.
	 */
	public static String SELECT_CLAUSE = "SELECT * FROM %s WHERE %s";  

	/**
	 * Construct an instance of AttributeSelectionCriteriaDialog.
	 * 
	 * @param parentShell the parent shell
	 * @param name the dialog name
	 * @param title the title
	 * @param message the message
	 * @param criteriaEntry the entry whose selection criteria is edited
	 */
	public AttributeSelectionCriteriaDialog(Shell parentShell, String name, String title, 
			String message, EntitySelectionCriteriaEntry criteriaEntry) {
		super (parentShell, name, title, message);
		this.criteriaEntry = criteriaEntry;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}
	/**
	 * Construct an instance of AttributeSelectionCriteriaDialog.
	 * 
	 * @param parentShell the parent shell
	 * @param name the dialog name
	 * @param title the title
	 * @param message the message
	 * @param image the image displayed in the dialog
	 * @param criteriaEntry the entry whose selection criteria is edited
	 */
	public AttributeSelectionCriteriaDialog(Shell parentShell, String name, String title, 
			String message, Image image, EntitySelectionCriteriaEntry criteriaEntry) {
		super (parentShell, name, title, message, image);
		this.criteriaEntry = criteriaEntry;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Attaches the dialog's help context id to the shell, so the workbench help system can show
	 * help for it.
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		PlatformUI
		.getWorkbench()
		.getHelpSystem()
		.setHelp(newShell,
				"com.ibm.nex.datatools.dap.ui.AttributeSelectionCriteriaDialog"); //$NON-NLS-1$

	}
	
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(dialogArea, SWT.NONE);
		// Two columns: the label, text area and button each span both, and the two operator labels
		// and lists sit side by side below them.
		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);
		composite.setLayoutData (new GridData (GridData.FILL_BOTH));

		dataTypeLabel = new Label(composite, SWT.WRAP);
		dataTypeLabel.setText(Messages.SelectionCriteriaDialog_DataType);
		GridData dataTypeLabelGD = new GridData(SWT.BEGINNING, SWT.FILL, true, false, 2, 1);
		dataTypeLabel.setLayoutData(dataTypeLabelGD);
		
		
		freeFormText = new StyledText(composite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER);
		GridData freeFormTextGD = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		freeFormTextGD.heightHint = 100;
		freeFormText.setLayoutData(freeFormTextGD);
		// The listener is registered before verifyButton exists, so the null check covers any
		// modify event raised while the button is still unset.
		freeFormText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				if ( verifyButton != null){
					// The check button is enabled only while there is text to parse.
					boolean enabled = freeFormText.getText() != null &&  !freeFormText.getText().isEmpty(); 
					verifyButton.setEnabled(enabled);
				}
			}
		});
		
		verifyButton = new Button(composite, SWT.PUSH);
		verifyButton.setText(Messages.SelectionCriteriaDialog_Syntax_Check);
		GridData verifyButtonGD = new GridData(SWT.END, SWT.TOP, false, false, 2, 1);
		verifyButton.setLayoutData(verifyButtonGD);
		verifyButton.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				checkSyntax(false);
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);				
			}
		});
		
		Label operatorLabel = new Label(composite, SWT.WRAP);
		operatorLabel.setText(Messages.SelectionCriteriaDialog_Operator);
		
		Label logicalLabel = new Label(composite, SWT.WRAP);
		logicalLabel.setText(Messages.SelectionCriteriaDialog_Logical);
		
		operatorList = new TableViewer(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		GridData operatorListGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		operatorList.getControl().setLayoutData(operatorListGD);
		operatorList.setContentProvider(new ArrayContentProvider());
		operatorList.setInput(OPERATORS);
		// The dialog itself listens to both lists; each handler tells them apart by the event
		// source.
		operatorList.addDoubleClickListener(this);
		operatorList.getControl().addKeyListener(this);
		operatorList.getControl().addFocusListener(this);
		
		logicalOperatorList = new TableViewer(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		GridData logicalOperatorListGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		logicalOperatorList.getControl().setLayoutData(logicalOperatorListGD);
		logicalOperatorList.setContentProvider(new ArrayContentProvider());
		logicalOperatorList.setInput(LOGICAL_OPERATORS);
		logicalOperatorList.addDoubleClickListener(this);
		logicalOperatorList.getControl().addKeyListener(this);
		logicalOperatorList.getControl().addFocusListener(this);
		
		// Runs after every widget exists, because it can set text and disable verifyButton.
		initalize();
				
		setDialogElements();
		return dialogArea;
	}
	
    /**
     * Initialize dialog UI Elements
     */
    private void initalize() {
		// With a null entry the text stays empty and the label keeps its plain caption.
		if (criteriaEntry != null) {
			String criteriaStr = criteriaEntry.getSelectionCriteria();
			if (criteriaStr != null) {
				freeFormText.setText(criteriaStr);
			} else {
				// No setText happens on this path, so the modify listener never fires; the button
				// is disabled here directly.
				verifyButton.setEnabled(false);
			}
			String dataString = String.format("%s %s", Messages.SelectionCriteriaDialog_DataType, criteriaEntry.getAttribute().getDataType());
			dataTypeLabel.setText(dataString);
		}
    }
	
	/**
	 * Stores the selection criteria when the syntax check passes or the user accepts it.
	 */
	protected void okPressed() {	
		// If the check fails and the user declines the override, the dialog stays open and the
		// entry is unchanged.
		if ( checkSyntax(true) ) {
			criteriaEntry.setSelectionCriteria(freeFormText.getText());
			super.okPressed();
		}
	}
	/**
	 * This method check the syntax of the selection criteria using SQL Parser
	 * @param input if true, an invalid criteria can be accepted if user so chooses by pressing 
	 * the 'yes' button on the confirmation dialog; if false, the result of the check is reported  
	 * @return returns true if the criteria is valid or the user wishes to override it. False otherwise 
	 */
	private boolean checkSyntax( boolean input ){
		// Check the syntax here and if there is an error, get the message
		// and display the confirmation dialog, if "yes", return true, otherwise return false
		String inputText = freeFormText.getText();
		// Empty text counts as valid, so OK stores an empty string.
		if ( inputText == null || inputText.isEmpty()){
			return true;
		}
		
		// Clears underlines from an earlier check before the new parse.
		freeFormText.setStyleRange(null);					
		String sqlSummary = String.format(SELECT_CLAUSE, criteriaEntry.getAttribute().getEntity().getName(), criteriaEntry.getAttribute().getName() + " \n" + inputText );

		SQLParseStatus parsingResult = null;
		try{
			parsingResult = SQLParserPlugin.getDefault().getDefaultSQLParser().parse(sqlSummary);
			// A null parse result is treated like a successful one.
			if ( parsingResult != null && !parsingResult.isOK()){
				if (input){
					// In OK mode, a confirmed override returns true at once and no error is
					// underlined.
					if ( MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.SelectionCriteriaDialog_Error_Title,Messages.SelectionCriteriaDialog_Error_Confirmation)){
						return true;
					} 
				} else {
					MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.SelectionCriteriaDialog_Error_Title,Messages.SelectionCriteriaDialog_Error);
				}				
				// Reached when the user declines the override, or after the informational message
				// in check-button mode.
				showSQLError(parsingResult, sqlSummary);	
				return false;
			}	
			if (!input){
				MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.SelectionCriteriaDialog_Syntax_Check_Title,Messages.SelectionCriteriaDialog_Syntax_NoError);
			}			
		} catch ( CoreException co){
			DAPUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.dap.ui",
					co.getMessage(),
					co);
			// A parser failure is logged and reported, but the method still returns true, so OK
			// goes on to store the text.
			MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.SelectionCriteriaDialog_Error_Title,Messages.SelectionCriteriaDialog_Syntax_InternalError);
		}
		return true;
	}
	
	public void doubleClick(DoubleClickEvent event) {
		if (event.getSource() == operatorList){
			insertOperator();
		} else if ( event.getSource() == logicalOperatorList){
			insertLogicalOperator();
		}		
	}
	@Override
	public void focusGained(FocusEvent event) {
		// Preselects the first row when a list gains focus with nothing selected, so the space key
		// has an item to insert.
		if (event.getSource() == operatorList.getControl()){
			if ( operatorList.getElementAt(0) != null 
					&&(operatorList.getSelection() == null || operatorList.getSelection().isEmpty() ) ) {
				operatorList.setSelection(new StructuredSelection(operatorList.getElementAt(0)), true);
			}
		} else if ( event.getSource() == logicalOperatorList.getControl()){
			if ( logicalOperatorList.getElementAt(0) != null 
					&&(logicalOperatorList.getSelection() == null || logicalOperatorList.getSelection().isEmpty() ) ) {
				logicalOperatorList.setSelection(new StructuredSelection(logicalOperatorList.getElementAt(0)), true);
			}
		}		
	}
	@Override
	public void focusLost(FocusEvent event) {}
	
	private void insertLogicalOperator(){
		String selectedStr = ((String) ((StructuredSelection) logicalOperatorList.getSelection()).getFirstElement()) + " ";
		String freeFormTextStr = freeFormText.getText();
		// A separating space is added only when the whole text is non-empty and does not already
		// end in a space. The text's end is checked, not the character before the caret.
		if ( freeFormTextStr != null && !freeFormTextStr.isEmpty() && !freeFormTextStr.endsWith(" ")){
			selectedStr = " " + selectedStr;
		}
		freeFormText.insert(selectedStr);
		// Moves the caret past the inserted text so the next insertion follows it.
		freeFormText.setCaretOffset(freeFormText.getCaretOffset() + selectedStr.length());
		freeFormText.setFocus();
	}
	private void insertOperator(){
		String selectedStr = ((String) ((StructuredSelection) operatorList.getSelection()).getFirstElement()) + " ";
		String freeFormTextStr = freeFormText.getText();
		if ( freeFormTextStr != null && !freeFormTextStr.isEmpty() && !freeFormTextStr.endsWith(" ")){
			selectedStr = " " + selectedStr;
		}
		freeFormText.insert( selectedStr);
		freeFormText.setCaretOffset(freeFormText.getCaretOffset() + selectedStr.length());
		freeFormText.setFocus();		
	}
		
	@Override
	public void keyPressed(KeyEvent event) {				
	}
	@Override
	public void keyReleased(KeyEvent event) {
		if (event.getSource() == operatorList.getControl()){
			// Only the space character inserts; keyPressed is empty and other keys do nothing
			// here.
			if ( event.character == ' '){
				insertOperator();
			}
		} else if ( event.getSource() == logicalOperatorList.getControl()){
			if ( event.character == ' '){
				insertLogicalOperator();
			}
		}		
	}
	
	/**
	 * Converts the parser's 1-based line and column positions in sqlSummary into StyledText
	 * offsets within the user's text, and underlines each error in red.
	 */
	private void showSQLError( SQLParseStatus parseStatus, String sqlSummary ){
		freeFormText.setStyleRange(null);	
		
		if ( parseStatus == null || freeFormText == null || sqlSummary == null){
			return;
		}
		List<SQLParseError> error = parseStatus.getSqlParseErrors();
		List<StyleRange> styles = new ArrayList<StyleRange>(); 
		// lines[0] is the generated SELECT line; lines[1] onward are the user's lines.
		String [] lines = sqlSummary.split("\n");
			

		// Each error produces one StyleRange; overlapping ones are dropped later by
		// sortStyleRanges.
		for (int x = 0; x < error.size(); x++) {
			SQLParseError aError = error.get(x);
			int lineStart = aError.getLineNumberStart();
			int lineEnd = aError.getLineNumberEnd();
			int start = aError.getColumnNumberStart();
			int end = aError.getColumnNumberEnd();
			// Running offset built from -1 by adding each user line's length plus one for its
			// newline; while it stays -1, positions are treated as columns of the first user line.
			int textIndex = -1;
			
			StyleRange styleRange = new StyleRange();
			for (int k = 0; k <= lineEnd - 1; k++) {
				if (k == lineStart - 1) {
					// An error starting on the SELECT line starts the range at the beginning of
					// the user's text.
					if (k == 0) {
						styleRange.start = 0;
					} else {
						if (textIndex == -1) {
							styleRange.start = start - 1;
						} else {
							styleRange.start = (textIndex + start - 1);
						}
					}
				}
				if (k == lineEnd - 1) {
					// An error ending on the SELECT line underlines the whole first user line.
					if ((k == 0) && (lines.length > 1)) {
						styleRange.length = lines[k + 1].length();
					} else {
						// Clamps the end column to the length of that line.
						if (end > lines[k].length()) {
							end = lines[k].length();
						}
						if (textIndex == -1) {
							styleRange.length = end - styleRange.start;
						} else {
							textIndex += end;							
							styleRange.length = (textIndex - styleRange.start);
						}
					}
				}
				styleRange.underline = true;
				styleRange.underlineColor = Display.getDefault().getSystemColor(SWT.COLOR_RED);
				styleRange.underlineStyle = SWT.UNDERLINE_ERROR;
				// The SELECT line is skipped because it is not part of the text area.
				if ((k != 0) && (lines.length > 1)) {					
					textIndex = (textIndex + lines[k].length() + "\n".length());
				}
			}
			styles.add(styleRange);
		}
		if (styles != null && styles.size() > 0) {
			
			// A single range needs no sorting or overlap pruning.
			if (styles.size() > 1) {
				styles = sortStyleRanges(styles);
				if (styles.size() == 0) {
					return;
				}
			}
			StyleRange[] ranges = styles.toArray(new StyleRange[styles.size()]);
			freeFormText.setStyleRanges(ranges);
		}
	}
	
	/**
	 * Selection-sorts the ranges by start offset, emptying the given list, then drops later ranges
	 * that begin before the end of the first range. StyledText expects its ranges in ascending,
	 * non-overlapping order.
	 */
	private List<StyleRange> sortStyleRanges( List<StyleRange> styles){
		int smallest = 0;
		List<StyleRange> sortedStyleRange = new ArrayList<StyleRange>();
		
		while ( styles.size() > 0 ){
			smallest = 0;
			for ( int x = 1; x < styles.size(); x++ ){
				if ( styles.get(smallest).start > styles.get(x).start){
					smallest = x;
				}				
			}
			sortedStyleRange.add(styles.get(smallest));
			styles.remove(smallest);
		}
		
		// Set only once, from the first range that ends past offset 0, so each later range is
		// compared against that range's end alone.
		int lastOffset = 0;
		if ( sortedStyleRange.size() > 1){
			Iterator<StyleRange> it = sortedStyleRange.iterator();
			StyleRange style;  
			while ( it.hasNext() ) {
				style = it.next();
				if ( lastOffset == 0 ){
					lastOffset = style.start + style.length;
				} else{
					if ( style.start < lastOffset ){
						it.remove();
					}
				}				
			}			
		}			
		return sortedStyleRange;
	}
	
}
