package com.ibm.nex.datatools.dap.ui.dialogs;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.common.sqlparser.SQLParseError;
import com.ibm.nex.common.sqlparser.SQLParseStatus;
import com.ibm.nex.common.sqlparser.SQLParserPlugin;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.dap.ui.editors.StartRelatedTableTreeEntityNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.DataToolsUIServiceManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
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
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * This dialog enables the users to set the selection criteria for an entity.
 *
 */
public class EntitySelectionCriteriaDialog extends AbstractTitleAreaDialog implements IDoubleClickListener, KeyListener, FocusListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	private StartRelatedTableTreeEntityNode entityNode;
	
	private Label selectCluseLabel;
	private StyledText freeFormText;
	private TableViewer attributesViewer;
	private TableViewer operatorList;
	private TableViewer logicalOperatorList;
	
	//set it as enabled/disabled in the modify event of the free form text widget.
	private Button verifyButton;
	
	/**
	 * Shown in list order in the operator table; double-click or space inserts the string as is.
	 */
	public static String[] OPERATORS = {"<", "<=", "=", "<>", "^=", "!=",  ">", ">=", };
	public static String[] LOGICAL_OPERATORS = {"AND", "OR", "IS NOT NULL", "LIKE", "NOT LIKE", "BETWEEN AND", "NOT BETWEEN AND", "BEFORE()",};
	/**
	 * %s is replaced by the entity name. The trailing newline puts the user's criteria on line 2
	 * of the parsed statement, which showSQLError relies on.
	 */
	public static String SELECT_CLAUSE = "SELECT * FROM %s WHERE \n";
	
	/**
	 * @param parentShell
	 * @param name
	 * @param title
	 * @param message
	 * @param selectedNode
	 */
	public EntitySelectionCriteriaDialog(Shell parentShell, String name,
			String title, String message, StartRelatedTableTreeEntityNode selectedNode) {
		super(parentShell, name, title, message);
		this.entityNode = selectedNode;
		
		// RESIZE is added so the user can enlarge the dialog; the tables and text use FILL_BOTH
		// and grow with the shell.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/**
	 * @param parentShell
	 * @param name
	 * @param title
	 * @param message
	 * @param image
	 * @param selectedEntry
	 */
	public EntitySelectionCriteriaDialog(Shell parentShell, String name,
			String title, String message, Image image, StartRelatedTableTreeEntityNode selectedEntry) {
		super(parentShell, name, title, message, image);
		this.entityNode = selectedEntry;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		
		// Fixed starting size; the height hints below assume roughly this much room.
		newShell.setSize(700, 550);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(newShell,
				"com.ibm.nex.datatools.dap.ui.EntitySelectionCriteriaDialog");
	}

	/**
	 * {@inheritDoc}
	 */
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		
		Composite composite = new Composite(dialogArea, SWT.NONE);
		// Four equal columns: the label, text and button span all four, the attribute table takes
		// two, and each operator list takes one.
		GridLayout layout = new GridLayout(4, true);
		composite.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gd);

		selectCluseLabel = new Label(composite, SWT.WRAP);
		selectCluseLabel.setText(Messages.SelectionCriteriaDialog_DataType);
		GridData dataTypeLabelGD = new GridData(SWT.BEGINNING, SWT.FILL, true, false, 4, 1);
		selectCluseLabel.setLayoutData(dataTypeLabelGD);
		
		//free form text
		freeFormText = new StyledText(composite, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL );
		GridData freeFormTextGD = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		freeFormTextGD.heightHint = 150;
		freeFormText.setWordWrap(true);
		freeFormText.setLayoutData(freeFormTextGD);
		freeFormText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// Both checks are needed because this listener is attached before verifyButton is
				// created. The button is enabled only when the text is non-empty.
				if(verifyButton != null){
					boolean enabled = freeFormText.getText() != null && !freeFormText.getText().isEmpty();
					verifyButton.setEnabled(enabled);
				}
				
			}
		});
		
		verifyButton = new Button(composite, SWT.PUSH);
		verifyButton.setText(Messages.SelectionCriteriaDialog_Syntax_Check);
		GridData verifyButtonGD = new GridData(SWT.RIGHT, SWT.TOP, false, false, 4, 1);
		verifyButton.setLayoutData(verifyButtonGD);
		verifyButton.addSelectionListener(new SelectionListener(){
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
				
			}
			@Override
			public void widgetSelected(SelectionEvent e) {
				checkSyntax(false);
			}
		});
		
		//attributes list
		Composite tablePanel = new Composite(composite, SWT.NONE);
		GridData tablePanelGD = new GridData(SWT.FILL, SWT.FILL, true, true, 2,1);
		tablePanelGD.heightHint = 400;
		tablePanel.setLayoutData(tablePanelGD);
		TableColumnLayout tableLayout = new TableColumnLayout();
		tablePanel.setLayout(tableLayout);
		attributesViewer = new TableViewer(tablePanel, SWT.SINGLE | SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		attributesViewer.getTable().setLinesVisible(true);
		attributesViewer.getTable().setHeaderVisible(true);
		attributesViewer.addDoubleClickListener(this);
		attributesViewer.getControl().addKeyListener(this);
		attributesViewer.getControl().addFocusListener(this);
		
		TableColumn column1 = new TableColumn(attributesViewer.getTable(), SWT.LEFT);
		tableLayout.setColumnData(column1, new ColumnWeightData(70));
		// The column data string is the key that AttributeColumnLabelProvider reads to pick name
		// or data type; the two must stay in sync.
		column1.setData("name");
		column1.setText(Messages.SelectionCriteriaDialog_Attributename);
		TableViewerColumn column1Viewer = new TableViewerColumn(attributesViewer, column1);
		column1Viewer.setLabelProvider(new AttributeColumnLabelProvider());
		
		TableColumn column2 = new TableColumn(attributesViewer.getTable(), SWT.LEFT);
		tableLayout.setColumnData(column2, new ColumnWeightData(30));
		column2.setData("dataType");
		column2.setText(Messages.SelectionCriteriaDialog_DateType_column);
		TableViewerColumn column2Viewer = new TableViewerColumn(attributesViewer, column2);
		column2Viewer.setLabelProvider(new AttributeColumnLabelProvider());
		
		attributesViewer.setContentProvider(new ArrayContentProvider());
		
		//Operaator list
		Composite operatorPanel = new Composite(composite, SWT.NONE);
		GridData operatorPanelGD = new GridData(SWT.FILL, SWT.FILL, false, true);
		operatorPanelGD.heightHint = 400;
		operatorPanel.setLayoutData(operatorPanelGD);
		TableColumnLayout operatorLayout = new TableColumnLayout();
		operatorPanel.setLayout(operatorLayout);
		operatorList = new TableViewer(operatorPanel, SWT.SINGLE | SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL);
		operatorList.getTable().setHeaderVisible(true);
		operatorList.getTable().setLinesVisible(true);
		//a single column taking the whole table width
		TableColumn operatorColumn = new TableColumn(operatorList.getTable(), SWT.LEFT);
		operatorLayout.setColumnData(operatorColumn, new ColumnWeightData(100));
		operatorColumn.setText(Messages.SelectionCriteriaDialog_Operator);
		operatorList.setContentProvider(new ArrayContentProvider());
		operatorList.setLabelProvider(new StringLabelProvider());
		operatorList.setInput(OPERATORS);
		
		operatorList.addDoubleClickListener(this);
		operatorList.getControl().addKeyListener(this);
		operatorList.getControl().addFocusListener(this);
		
		//logical operator list
		Composite logicalPanel = new Composite(composite, SWT.NONE);
		GridData logicalPanelGD = new GridData(SWT.FILL, SWT.FILL, false, true);
		logicalPanelGD.heightHint = 400;
		logicalPanel.setLayoutData(logicalPanelGD);
		TableColumnLayout logicalLayout = new TableColumnLayout();
		logicalPanel.setLayout(logicalLayout);
		logicalOperatorList = new TableViewer(logicalPanel, SWT.SINGLE | SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL);
		logicalOperatorList.getTable().setHeaderVisible(true);
		logicalOperatorList.getTable().setLinesVisible(true);
		//a single column taking the whole table width
		TableColumn logicalColumn = new TableColumn(logicalOperatorList.getTable(), SWT.LEFT);
		logicalLayout.setColumnData(logicalColumn, new ColumnWeightData(100));
		logicalColumn.setText(Messages.SelectionCriteriaDialog_Logical);
		logicalOperatorList.setContentProvider(new ArrayContentProvider());
		logicalOperatorList.setLabelProvider(new StringLabelProvider());
		logicalOperatorList.setInput(LOGICAL_OPERATORS);
		
		logicalOperatorList.addDoubleClickListener(this);
		logicalOperatorList.getControl().addKeyListener(this);
		logicalOperatorList.getControl().addFocusListener(this);

		initalize();
		
		setDialogElements();
		
		return dialogArea;
	}
	
	/**
	 * Initialize the dialog.
	 * 
	 */
	private void initalize() {
		if(entityNode != null){
			// The label shows the same prefix that checkSyntax prepends, so what the user sees
			// matches what is parsed.
			String clausetring = String.format(SELECT_CLAUSE, entityNode.getEntity().getName());
			selectCluseLabel.setText(clausetring);
			
			attributesViewer.setInput(entityNode.getEntity().getAttributes());
			
			//restore the selection criteria
			if(entityNode.getEntityCriteria() != null){
				freeFormText.setText(entityNode.getEntityCriteria());
			} else {
				// With no stored criteria, setText is never called and no modify event fires, so
				// the button must be disabled explicitly.
				verifyButton.setEnabled(false);
			}
		}
		
	}
	
	@Override
	protected void okPressed() {
		//verify the syntax with user's warning for SyntaxError
		if(checkSyntax(true)){
			//compose the entity criteria
			String entityCriteria = freeFormText.getText();
			//set the entity criteria
			entityNode.setEntityCriteria(entityCriteria);
			// The criteria are written to the node only after the syntax check passes or the user
			// accepts the error.
			super.okPressed();
		}
		
	}
	
	/**
	 * The Column Label Provider for the attributes table.
	 *
	 */
	private class AttributeColumnLabelProvider extends ColumnLabelProvider {
		private TableViewerColumn viewerColumn;

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Image getImage(Object element) {
			if (element instanceof Attribute) {
				String column = (String) viewerColumn.getColumn().getData();

				if (column != null && column.equals("name")) {
					return DataToolsUIServiceManager.INSTANCE
							.getLabelService(Attribute.class).getIcon();
				}
			}

			return super.getImage(element);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getText(Object element) {
			if (element instanceof Attribute) {
				String column = (String) viewerColumn.getColumn().getData();

				if (column != null && column.equals("name")) {
					return ((Attribute) element).getName();
				}
				// Any column other than "name" shows the data type.
				return ((Attribute) element).getDataType();
			}
			return super.getText(element);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void initialize(ColumnViewer viewer, ViewerColumn column) {
			super.initialize(viewer, column);

			// The column is captured here so that one provider class can serve both columns by
			// reading the column's data key.
			this.viewerColumn = (TableViewerColumn) column;

		}

	}
	
	/**
	 * Check the query syntax
	 * 
	 * @param displayConfirmation the flag to indicate whether to display confirmation
	 *                            before dismissing the dialog.
	 */
	private boolean checkSyntax(boolean displayConfirmation) {
		// clear the verify marker everytime we check the syntax
		freeFormText.setStyleRange(null);

		// verify the syntax with user's warning for SyntaxError
		SQLParseStatus parsingResult;
		// The parser sees the criteria behind the SELECT prefix, so its line and column numbers
		// count from the start of sqlSummary, where line 1 is the prefix line and the user's text
		// begins on line 2.
		try {

			String select = String.format(SELECT_CLAUSE, entityNode
					.getEntity().getName());
			String sqlSummary = select + freeFormText.getText();

			// invoke the SQL parser
			parsingResult = SQLParserPlugin.getDefault()
					.getDefaultSQLParser().parse(sqlSummary);

			// A null parse status counts as success. On OK (checkSyntax(true)) a failed parse
			// still returns true if the user confirms, so criteria with syntax errors can be
			// saved.
			if (parsingResult != null && parsingResult.isOK() == false) {
				if (displayConfirmation) {
					if (MessageDialog
							.openConfirm(
									Display.getDefault().getActiveShell(),
									Messages.SelectionCriteriaDialog_Error_Title,
									Messages.SelectionCriteriaDialog_Error_Confirmation)) {
						// user confirms to continue
						return true;
					}
				} else {
					// for syntax check we don't offer confirmation continuation.
					MessageDialog
							.openInformation(
									Display.getDefault().getActiveShell(),
									Messages.SelectionCriteriaDialog_Error_Title,
									Messages.SelectionCriteriaDialog_Error
									);
				}

				// display the error marker
				showSQLError(parsingResult, sqlSummary);

				// Only a failed parse with no confirmation returns false. A parser CoreException
				// falls through to the final true, so an internal parser error never blocks OK.
				return false;
			}

			if (!displayConfirmation) {
				// for syntax check we don't offer confirmation continuation.
				MessageDialog.openInformation(Display.getDefault()
						.getActiveShell(),
						Messages.SelectionCriteriaDialog_Syntax_Check_Title,
						Messages.SelectionCriteriaDialog_Syntax_NoError);
			}

		} catch (CoreException e1) {
			DAPUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.dap.ui", 
					e1.getMessage(),
					e1);
			// report the internal error of the parser
			MessageDialog
					.openInformation(
							Display.getDefault().getActiveShell(),
							Messages.SelectionCriteriaDialog_Error_Title,
							Messages.SelectionCriteriaDialog_Syntax_InternalError
							);
		}

		return true;
	}
	
	public void doubleClick(DoubleClickEvent event) {
		// Each table registers this dialog as its listener, so the source decides which list to
		// insert from.
		if(event.getSource() == attributesViewer){
			insertAttribute();
		} else  if(event.getSource() == operatorList){
			insertOperator();
		} else if(event.getSource() == logicalOperatorList){
			insertLogicalOperator();
		}
	}

	public void focusGained(FocusEvent event) {
		if(event.getSource() == attributesViewer.getControl()){
			//if no selection in table, selects the first row
			if(attributesViewer.getElementAt(0) != null && (attributesViewer.getSelection() == null || attributesViewer.getSelection().isEmpty()) ){
				// A first row is selected on focus so that pressing space on a freshly focused
				// table has an element to insert. The insert methods assume a non-empty selection.
				attributesViewer.setSelection(new StructuredSelection(attributesViewer.getElementAt(0)), true);
			}
		} else if(event.getSource() == operatorList.getControl()){
			//if no selection in table, selects the first row
			if(operatorList.getElementAt(0) != null && (operatorList.getSelection() == null || operatorList.getSelection().isEmpty()) ){
				operatorList.setSelection(new StructuredSelection(operatorList.getElementAt(0)), true);
			}
		} else if(event.getSource() == logicalOperatorList.getControl()){
			//if no selection in table, selects the first row
			if(logicalOperatorList.getElementAt(0) != null && (logicalOperatorList.getSelection() == null || logicalOperatorList.getSelection().isEmpty()) ){
				logicalOperatorList.setSelection(new StructuredSelection(logicalOperatorList.getElementAt(0)), true);
			}
		}
	}

	public void focusLost(FocusEvent e) {
		
	}

	/**
	 * Insert the selected attribute name into the free form text.
	 */
	private void insertAttribute() {
		// The selection is assumed to hold one Attribute; an empty selection leaves this null.
		Attribute selectedAtrribute = (Attribute) ((StructuredSelection) attributesViewer
				.getSelection()).getFirstElement();
		// Every inserted token ends with a space, so consecutive inserts stay separated.
		String selectedStr = selectedAtrribute.getName() + " ";
		//prefix a space unless the text is empty or already ends with one
		String freeFormTextStr = freeFormText.getText();
		if(! (freeFormTextStr == null || freeFormTextStr.isEmpty())){
			if(! freeFormTextStr.endsWith(" ")){
				selectedStr = " " + selectedStr;
			}
		}
		
		if (!selectedStr.equals(" ")) {
			freeFormText.insert(selectedStr);
			// The caret is moved by hand past the inserted text so the next insert goes after it
			// rather than before it.
			freeFormText.setCaretOffset(freeFormText.getCaretOffset() + selectedStr.length());
			// Focus returns to the text so the user can keep typing after a double-click or space.
			freeFormText.setFocus();
		}

	}

	/**
	 * Insert the selected logical operator into the free form text.
	 */
	private void insertLogicalOperator() {
		String selectedStr = (String) ((StructuredSelection) logicalOperatorList
				.getSelection()).getFirstElement();
		// The logical operator is inserted verbatim, placeholders such as "BETWEEN AND" or
		// "BEFORE()" included; the user fills in the operands.
		selectedStr = selectedStr + " ";
		//prefix a space unless the text is empty or already ends with one
		String freeFormTextStr = freeFormText.getText();
		if(! (freeFormTextStr == null || freeFormTextStr.isEmpty())){
			if(! freeFormTextStr.endsWith(" ")){
				selectedStr = " " + selectedStr;
			}
		}
		if (!selectedStr.equals(" ")) {
			freeFormText.insert(selectedStr);
			freeFormText.setCaretOffset(freeFormText.getCaretOffset() + selectedStr.length());
			freeFormText.setFocus();
		}

	}

	/**
	 * Insert the selected operator into the free form text.
	 */
	private void insertOperator() {
		String selectedStr = (String) ((StructuredSelection) operatorList
				.getSelection()).getFirstElement();
		selectedStr = selectedStr + " ";

		//prefix a space unless the text is empty or already ends with one
		String freeFormTextStr = freeFormText.getText();
		if (!(freeFormTextStr == null || freeFormTextStr.isEmpty())) {
			if (!freeFormTextStr.endsWith(" ")) {
				selectedStr = " " + selectedStr;
			}
		}
		
		if (!selectedStr.equals(" ")) {
			freeFormText.insert(selectedStr);
			freeFormText.setCaretOffset(freeFormText.getCaretOffset() + selectedStr.length());
			freeFormText.setFocus();
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public void keyPressed(KeyEvent event) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void keyReleased(KeyEvent event) {
		// The space key inserts the selected row into the criteria text, mirroring a double-click
		// on that table.
		if(event.getSource() == attributesViewer.getControl()){
			if(event.character == ' '){
				insertAttribute();
			}
		} else  if(event.getSource() == operatorList.getControl()){
			if(event.character == ' '){
				insertOperator();
			}
		} else if(event.getSource() == logicalOperatorList.getControl()){
			if(event.character == ' '){
				insertLogicalOperator();
			}
		}
		
	}
	
	/**
	 * show a marker for the errors in the SQLParseStatus 
	 * 
	 * @param parseStatus the parsing status
	 * 
	 * @param sqlSummary the SQL summary with the add SELCT caluse
	 */
	private void showSQLError(SQLParseStatus parseStatus, String sqlSummary) {
		// clear the verify marker everytime we check the syntax
		freeFormText.setStyleRange(null);
		
		
		if(parseStatus == null || freeFormText == null || sqlSummary == null){
			return;
		}
		List<SQLParseError> errors = parseStatus.getSqlParseErrors();
		
		List<StyleRange> styles = new ArrayList<StyleRange>();
		
		// Errors are mapped back onto freeFormText, which holds lines[1..] only; lines[0] is the
		// SELECT prefix. Line numbers are 1-based, so loop index i is line i+1 of sqlSummary.
		String[] lines = sqlSummary.split("\n", -1);
		for(int errorIndex = 0; errorIndex < errors.size(); errorIndex++){
			SQLParseError error = errors.get(errorIndex);
			int lineStart = error.getLineNumberStart();
			int lineEnd = error.getLineNumberEnd();
			int start = error.getColumnNumberStart();
			int end = error.getColumnNumberEnd();
			// Offset bookkeeping starts at -1. At each i >= 1 it adds that line's length plus one
			// newline, so after line i it equals the freeFormText offset where line i+1 starts.
			// Example: lines[1] = "a = 1" (5 chars) gives -1 + 5 + 1 = 5, the offset of the next
			// line.
			int newEndInOneLine = -1;
			
			StyleRange style = new StyleRange();
			for(int i = 0; i <= lineEnd - 1; i++){
				//if this is the first line
				if(i == lineStart - 1){
					//if this is the only line
					if(i == 0){
						// An error starting on the prefix line is pinned to offset 0 of
						// freeFormText, since the prefix is not in the widget.
						style.start = 0;
					} else if(newEndInOneLine != -1){
						// Columns are 1-based, so column 3 on a line starting at offset 5 maps to
						// 5 + 3 - 1 = 7.
						style.start = newEndInOneLine + start - 1;
					} else {
						style.start = start - 1;
					}
				}
				
				
				if(i == lineEnd - 1){
					//if it is the only line
					if(i==0 && lines.length > 1){
						// An error that ends on the prefix line underlines the whole first user
						// line instead.
						style.length = lines[i + 1].length();
					} else {
						// The end column is clamped to the line length so the range cannot run
						// past that line.
						if(end > lines[i].length()){
							end = lines[i].length();
						}
						if(newEndInOneLine == -1){
							style.length = end - style.start;
						} else {
							newEndInOneLine = newEndInOneLine + end;
							style.length = newEndInOneLine - style.start;
						}
					}
					
					
				}
				
				style.underline = true;
				style.underlineColor = Display.getDefault().getSystemColor(SWT.COLOR_RED);
				style.underlineStyle = SWT.UNDERLINE_ERROR;
				
				//if new line is created
				if(i != 0 && lines.length > i){
					// The bounds check keeps the index inside lines when the parser reports a line
					// past the split text.
					newEndInOneLine = newEndInOneLine + lines[i].length() + "\n".length();
				}
			}
			
			// Each error contributes exactly one StyleRange, even when it spans several lines.
			styles.add(style);
		}
		
		if(styles != null){
			if(styles.size() > 0){
				// A single range is applied as is. Several ranges are ordered and overlaps
				// dropped, because StyledText.setStyleRanges takes ranges in ascending order
				// without overlap.
				if(styles.size() > 1){
					//sort the stype by start index
					styles = sortStyleRanges(styles);
					
					//there are no non-overlap range. don't show amything
					if(styles.size() == 0){
						return;
					}
				}
				freeFormText.setStyleRanges(styles.toArray(new StyleRange[styles.size()]));	
			}
		}
	}

	/**
	 * sort the styles, so we can get non-overlap styles to display. We achieve
	 * this by:
	 * 
	 * sort the styles by order their starting point;
	 * 
	 * We compute the ending point of the first, if the the next style's start
	 * point is < the prior ones ending point. Remove it if that happens.
	 * So all the styles are non-overlap.
	 * 
	 * @param styles
	 *            the styles for the error ranges
	 * @return the non overlapped styles.
	 */
	private List<StyleRange> sortStyleRanges(List<StyleRange> styles) {
		// The list is ordered by repeatedly taking the smallest start (selection sort, O(n²)) and
		// emptying the caller's list. On equal starts the earlier error wins because only a
		// strictly smaller start replaces it.
		List<StyleRange> sortedStyleRange = new ArrayList<StyleRange>();

		while (styles.size() > 0) {
			int smallestIndex = 0;
			for (int i = 1; i < styles.size(); i++) {
				// get the style with the smallest starting point.
				if (styles.get(smallestIndex).start > styles.get(i).start) {
					smallestIndex = i;
				}
			}
			// add the smallest starting point
			sortedStyleRange.add(styles.get(smallestIndex));
			styles.remove(smallestIndex);
		}

		// Collect the non-overlap ones
		int lastOffset = 0;
		if (sortedStyleRange.size() > 1) {
			Iterator<StyleRange> iter = sortedStyleRange.iterator();
			while (iter.hasNext()) {
				StyleRange style = iter.next();
				// A lastOffset of 0 means no range has been kept yet. Every later range starting
				// before the end of the last kept one is removed, so the first of each overlapping
				// group survives.
				if (lastOffset == 0) {
					lastOffset = style.start + style.length;
				} else {
					// if current offset < last offset, remove it
					if (style.start < lastOffset) {
						iter.remove();
					} else {
						lastOffset = style.start + style.length;
					}
				}
			}
			return sortedStyleRange;
		}
		return sortedStyleRange;
	}

}
