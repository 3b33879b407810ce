/*
 * Builds the widgets of a schema match dialog without wiring them: a grid of read-only model and
 * count fields with a filter selector, a row of four action buttons, and a multi-select list
 * wrapped by a JFace ListViewer. The constructor runs initGUI once, which lays everything out and
 * fixes the panel at 540 by 420 pixels. No listeners or content are attached here. Owning code
 * reaches each control through the getters and adds the behaviour, values and viewer providers
 * itself. showGUI and main only host the panel in a bare shell with its own event loop.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.datatools.models.ui.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class LDMSchemaMatchDialogPanel extends org.eclipse.swt.widgets.Composite {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Label modelLabel;
	private Text numberOfMatchedText;
	private Label numberOfMatchedLabel;
	private List matchedList;
	private Button removeAll;
	private Label dummyLabel;
	private Button unmatchedButton;
	private Button cancelButton;
	private ListViewer matchedListViewer;
	private Composite buttonComposite;
	private Button removeButton;
	private Button beginMatchButton;
	private Text selectedModel;
	private Text numberOfEntitiesText;
	private Composite selectedComposite;
	private Label filterLabel;
	private Text filterExpressionText;
	private Label numOfEntitiesToMatchLabel;
	private Combo filterExpressionCombo;
	
	/**
	 * Items of filterExpressionCombo in this order; the combo starts on index 0, the first entry,
	 * so inserting or reordering entries shifts the indexes callers read from the combo.
	 */
	private String filterExpressions[] = {
		"",
		Messages.LDMSchemaMatchDialogPanel_filter_expression_no_filter,
		Messages.LDMSchemaMatchDialogPanel_filter_expression_start_with,
		Messages.LDMSchemaMatchDialogPanel_filter_expression_contains,
		Messages.LDMSchemaMatchDialogPanel_filter_expression_end_with,
		Messages.LDMSchemaMatchDialogPanel_filter_expression_not_start_with,
		Messages.LDMSchemaMatchDialogPanel_filter_expression_not_contains,
		Messages.LDMSchemaMatchDialogPanel_filter_expression_not_end_with
	};

	/**
	* Main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	* Overriding checkSubclass allows this class to extend org.eclipse.swt.widgets.Composite
	*/	
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	/**
	* Displays this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// Standalone preview: builds the panel in a new shell on the default display and blocks in
		// the event loop until that shell is closed.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		LDMSchemaMatchDialogPanel inst = new LDMSchemaMatchDialogPanel(shell, SWT.NULL);
		org.eclipse.swt.graphics.Point size = inst.getSize();
		shell.setLayout(new org.eclipse.swt.layout.FillLayout());
		shell.layout();
		// Because initGUI ends with setSize(540, 420), the normal path is the else branch, where
		// computeTrim adds the shell border and title bar around 540 by 420; zero by zero falls
		// back to packing.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			org.eclipse.swt.graphics.Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Dispatch pending events, sleep when none are queued, and return once the shell is
		// disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	public LDMSchemaMatchDialogPanel(Composite parent, int style) {
		super(parent, style);
		// All child widgets exist once the constructor returns, unless initGUI failed partway.
		initGUI();
	}

	private void initGUI() {
		try {
			// A default GridLayout has one column, so the selection grid, the button row and the
			// matched list stack top to bottom in creation order.
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				GridData selectedCompositeLData = new GridData();
				selectedCompositeLData.grabExcessHorizontalSpace = true;
				selectedCompositeLData.horizontalAlignment = GridData.FILL;
				selectedComposite = new Composite(this, SWT.NONE);
				GridLayout selectedCompositeLayout = new GridLayout();
				// Three columns filled in creation order give four rows: the model label plus the
				// two-column model field; filter label, combo and filter text; entity count label,
				// field and the ... button; matched count label, field and dummyLabel.
				selectedCompositeLayout.numColumns = 3;
				selectedComposite.setLayout(selectedCompositeLayout);
				selectedComposite.setLayoutData(selectedCompositeLData);
				{
					GridData modelLabelLData = new GridData();
					modelLabel = new Label(selectedComposite, SWT.NONE);
					modelLabel.setLayoutData(modelLabelLData);
					modelLabel.setText(Messages.LDMSchemaMapPanel_selectedModelLabel);
				}
				{
					GridData selectedModelLData = new GridData();
					selectedModelLData.horizontalSpan = 2;
					selectedModelLData.grabExcessHorizontalSpace = true;
					selectedModelLData.horizontalAlignment = GridData.FILL;
					selectedModel = new Text(selectedComposite, SWT.BORDER);
					selectedModel.setLayoutData(selectedModelLData);
					selectedModel.setEditable(false);
				}
				
				{
					GridData filterLabelLData = new GridData();
					filterLabel = new Label(selectedComposite, SWT.NONE);
					filterLabel.setLayoutData(filterLabelLData);
					filterLabel.setText(Messages.LDMSchemaMatchDialogPanel_filterLabel);
				}
				{
					filterExpressionCombo = new Combo(selectedComposite, SWT.READ_ONLY);
					filterExpressionCombo.setItems(filterExpressions);
					filterExpressionCombo.select(0);
					filterExpressionCombo.setEnabled(true);
				}
				{
					
					GridData filterTextLData = new GridData();
					filterTextLData.horizontalAlignment = GridData.FILL;
					filterTextLData.grabExcessHorizontalSpace = true;
					filterExpressionText = new Text(selectedComposite, SWT.BORDER);
					filterExpressionText.setLayoutData(filterTextLData);
					// Starts disabled showing *; nothing in this class enables it, so any change
					// must come through getFilterExpressionText.
					filterExpressionText.setText("*");
					filterExpressionText.setEnabled(false);
				}
				{
					GridData numOfEntitiesToMatchLabelLData = new GridData();
					numOfEntitiesToMatchLabel = new Label(selectedComposite, SWT.NONE);
					numOfEntitiesToMatchLabel.setLayoutData(numOfEntitiesToMatchLabelLData);
					numOfEntitiesToMatchLabel.setText(Messages.LDMSchemaMapPanel_numberOfEntitiesToMatchLabel);
				}
				{
					numberOfEntitiesText = new Text(selectedComposite, SWT.BORDER);
					GridData numberOfEntitiesTextLData = new GridData();
					numberOfEntitiesTextLData.grabExcessHorizontalSpace = true;
					numberOfEntitiesTextLData.horizontalAlignment = GridData.FILL;
					numberOfEntitiesText.setLayoutData(numberOfEntitiesTextLData);
					numberOfEntitiesText.setEditable(false);
				}
				{
					GridData unmatchedButtonLData = new GridData();
					unmatchedButton = new Button(selectedComposite, SWT.PUSH | SWT.CENTER);
					unmatchedButton.setLayoutData(unmatchedButtonLData);
					// Marked not for translation; the ellipsis button gets no listener here.
					unmatchedButton.setText("..."); //$NON-NLS-1$
				}
				{
					numberOfMatchedLabel = new Label(selectedComposite, SWT.NONE);
					numberOfMatchedLabel.setText(Messages.LDMSchemaMatchDialogPanel_numberOfMatchedEntities);
				}
				{
					numberOfMatchedText = new Text(selectedComposite, SWT.BORDER);
					GridData numberOfMatchedTextLData = new GridData();
					numberOfMatchedTextLData.grabExcessHorizontalSpace = true;
					numberOfMatchedTextLData.horizontalAlignment = GridData.FILL;
					numberOfMatchedText.setLayoutData(numberOfMatchedTextLData);
					numberOfMatchedText.setEditable(false);
				}
				{
					
					// Fills the third cell of the last row so the grid keeps three full columns.
					GridData dummyLabelLData = new GridData();
					dummyLabel = new Label(selectedComposite, SWT.NONE);
					dummyLabel.setLayoutData(dummyLabelLData);
				}
				
			}
			{
				GridData buttonCompositeLData = new GridData();
				buttonCompositeLData.horizontalAlignment = GridData.FILL;
				buttonCompositeLData.grabExcessHorizontalSpace = true;
				buttonComposite = new Composite(this, SWT.NONE);
				GridLayout buttonCompositeLayout = new GridLayout();
				// Four columns hold all four buttons on one row; begin match grabs the spare width
				// and aligns END, which pushes the whole row to the right edge.
				buttonCompositeLayout.numColumns = 4;
				buttonComposite.setLayout(buttonCompositeLayout);
				buttonComposite.setLayoutData(buttonCompositeLData);
				{
					GridData beginMatchButtonLData = new GridData();
					beginMatchButtonLData.horizontalAlignment = GridData.END;
					beginMatchButtonLData.grabExcessHorizontalSpace = true;
					beginMatchButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
					beginMatchButton.setLayoutData(beginMatchButtonLData);
					beginMatchButton.setText(Messages.LDMSchemaMatchDialogPanel_beginMatchButton);
				}
				{
					GridData cancelButtonLData = new GridData();
					cancelButtonLData.horizontalAlignment = GridData.END;
					cancelButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
					cancelButton.setLayoutData(cancelButtonLData);
					cancelButton.setText(IDialogConstants.CANCEL_LABEL);
				}
				{
					// No GridData, so this button takes the default size and alignment in its
					// cell.
					removeButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
					removeButton.setText(Messages.LDMSchemaMatchDialogPanel_removeSelectedButton);
				}
				{
					GridData removeAllLData = new GridData();
					removeAllLData.horizontalAlignment = GridData.END;
					removeAll = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
					removeAll.setLayoutData(removeAllLData);
					removeAll.setText(Messages.LDMSchemaMatchDialogPanel_removeAllButton);
				}
			}
			{
				GridData matchedListLData = new GridData();
				matchedListLData.verticalAlignment = GridData.FILL;
				matchedListLData.horizontalAlignment = GridData.FILL;
				matchedListLData.grabExcessHorizontalSpace = true;
				matchedListLData.grabExcessVerticalSpace = true;
				// MULTI allows several entries to be selected at once; grabbing spare width and
				// height makes the list absorb whatever space the first two rows leave.
				matchedList = new List(this, SWT.MULTI | SWT.BORDER);
				matchedList.setLayoutData(matchedListLData);
				
				// The viewer gets no content or label provider here; JFace requires a content
				// provider before setInput, so callers must set one.
				matchedListViewer = new ListViewer(matchedList);
			}
			// layout and pack first size the panel to its preferred size, then setSize overrides
			// that with a fixed 540 by 420, which showGUI reads back.
			this.layout();
			this.pack();
			this.setSize(540, 420);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Getters hand out the live widgets; callers attach listeners and set values on them directly,
	 * since the class keeps no state beyond the widgets.
	 */
	public Combo getFilterExpressionCombo() {
		return filterExpressionCombo;
	}

	public Text getNumberOfMatchedText() {
		return numberOfMatchedText;
	}

	public Button getRemoveButton() {
		return removeButton;
	}
	
	public Text getNumberOfEntitiesText() {
		return numberOfEntitiesText;
	}

	public Text getFilterExpressionText() {
		return filterExpressionText;
	}

	public Button getBeginMatchButton() {
		return beginMatchButton;
	}

	public List getMatchedList() {
		return matchedList;
	}

	public ListViewer getMatchedListViewer() {
		return matchedListViewer;
	}

	public Text getSelectedModel() {
		return selectedModel;
	}

	public Button getRemoveAllButton() {
		return removeAll;
	}

	public Button getCancelButton() {
		return cancelButton;
	}

	public Button getUnmatchedButton() {
		return unmatchedButton;
	}
}
