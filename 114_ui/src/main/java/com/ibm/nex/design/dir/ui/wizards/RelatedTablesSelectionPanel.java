/*
 * Lays out the widgets for the related-tables page: a datastore alias line, the start table with a
 * Find button and search options, a filter box with a clear button, and a two-column table with
 * one Select All button below it. The superclass builds the table and bottom buttons and takes the
 * composite returned by createFilterComposite. The constructor then calls fillFilterComposite to
 * populate that composite. The page reads every widget through the getters and drives enabling
 * through enableRadioButtons and enableLevelSpinner.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

public class RelatedTablesSelectionPanel extends AbstractFilterTableButtonsPanel {
	public static final String COPYRIGHT = "© Copyright Example Vendor Inc. 2012";
	/**
	 * None of these fields has an initializer. They are assigned in createFilterComposite and
	 * createBottomButtons, so adding "= null" here would reset them after the superclass
	 * constructor runs.
	 */
	private Label datastoreAliasName;
	private Label startTableLabel;
	private Label startTableValueLabel;
	private Text tablePatternText;
	private Button parentButton;
	private Button childButton;
	private Button bothButton;
	private Button allLevelsButton;
	private Button findButton;
	private Button selectAllButton;
	private Label levelLabel;
	private Spinner levelSpinner;
	private Button clearFilterButton;
	

	/**
	 * One bottom button label; createBottomButtons takes the first created button as Select All.
	 */
	private static String[] buttonNames = { Messages.ReferenceTablesSelectionPanel_selectAllButton };
	/**
	 * Shared by every instance and handed to the page for building its filter: column 0 is the
	 * name (70) and column 1 the object type (30).
	 */
	private static TableColumnData[] columnDataArray;
	
	private Composite findOptionGroup;

	static {
		
		columnDataArray = new TableColumnData[2];
		columnDataArray[0] = new TableColumnData(Messages.CommonMessage_NameColumn, 70);
		columnDataArray[1] = new TableColumnData(Messages.CommonMessage_ObjectType, 30);
	}

	public RelatedTablesSelectionPanel(Composite parent, int style) {
		super(null, parent, buttonNames, columnDataArray, true,SWT.NONE, true);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// Runs after the superclass constructor and depends on findOptionGroup, which is only
		// assigned in createFilterComposite, already existing.
		fillFilterComposite();
	}



    /**
     * Creates three stacked rows: the alias line, an empty two-column options composite, and the
     * filter group. It returns the options composite, which fillFilterComposite fills in later.
     */
    public Composite createFilterComposite() {
    Composite datastoreComposite = new Composite(this, SWT.NONE);
	datastoreComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false));
	GridLayout datastoreCompositeLayout = new GridLayout(2, false);
	datastoreCompositeLayout.marginWidth = 0;
    datastoreComposite.setLayout(datastoreCompositeLayout);
		
	Label datastoreLabel = new Label(datastoreComposite, SWT.NONE);
	datastoreLabel.setText(Messages.CommonMessage_dsaFilterLabel);
    datastoreLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));

    datastoreAliasName = new Label(datastoreComposite, SWT.WRAP);
    datastoreAliasName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    
    findOptionGroup = new Composite(this, SWT.NONE);
	findOptionGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false));
	GridLayout findGroupLayout = new GridLayout(2, false);
	findGroupLayout.marginBottom = 0;
	findGroupLayout.marginWidth = 0;
	findOptionGroup.setLayout(findGroupLayout);
	
	
	Group filterGroup = new Group(this, SWT.NONE);
	filterGroup.setText(Messages.ExtractDataSamplingPanel_FilterGroup);
	filterGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false));
	filterGroup.setLayout(new GridLayout(3, false));
	
	Label matchingLable = new Label(filterGroup, SWT.NONE);
	matchingLable.setText(Messages.ExtractDataSamplingPanel_TableFilterLabel);
	matchingLable.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
	
	// The text starts with the default filter prompt, the same value the page's clear button
	// restores.
	tablePatternText = createFilterTextWithFocusListener(filterGroup, Messages.CommonMessage_FilterDefault);
	
	tablePatternText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
	
	clearFilterButton = new Button(filterGroup, SWT.PUSH);
	clearFilterButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
	clearFilterButton.setText(Messages.CommonMessage_ClearFilterButton);

	return findOptionGroup;
	}
	
	 public void fillFilterComposite() {	
		// The heading spans both columns, so the value label and Find button fall on the next row.
		startTableLabel = new Label(findOptionGroup, SWT.WRAP);
		startTableLabel.setText(Messages.RelatedReferenceSelectionPanel_addByRelatedLabel);
		startTableLabel.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false, 2 , 1));
		
		startTableValueLabel = new Label(findOptionGroup, SWT.BORDER);
		GridData startTableTextGD = new GridData(SWT.FILL, SWT.CENTER, true, false);
		startTableValueLabel.setLayoutData(startTableTextGD);

		Composite findButtonParent = findOptionGroup;
		
		findButton = new Button(findButtonParent, SWT.PUSH);
		findButton.setText(Messages.RelatedTablesSelectionPanel_findButtons);
		findButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		
		Composite findOptionsComposite = new Composite(findOptionGroup, SWT.NONE);
		findOptionsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false));
		// Six columns hold, in order, the Both, Parent and Child radios, the All Levels check, the
		// level label and the spinner.
		GridLayout findOptionsCompositeLayout = new GridLayout(6, false);
		findOptionsCompositeLayout.marginWidth = 0;
		findOptionsCompositeLayout.marginHeight = 0;		
	    findOptionsComposite.setLayout(findOptionsCompositeLayout);
		
		bothButton = new Button(findOptionsComposite, SWT.RADIO);
		bothButton.setText(Messages.RelatedTablesSelectionPanel_bothOption);
		bothButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		// Both is the default direction, and with All Levels checked the level spinner starts
		// disabled.
		bothButton.setSelection(true);
		
		parentButton = new Button(findOptionsComposite, SWT.RADIO);
		parentButton.setText(Messages.RelatedTablesSelectionPanel_parentOption);
		GridData parentGD = new GridData(SWT.FILL, SWT.FILL, false, false);
		parentButton.setLayoutData(parentGD);
				
		childButton = new Button(findOptionsComposite, SWT.RADIO);
		childButton.setText(Messages.RelatedTablesSelectionPanel_childOption);
		childButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		allLevelsButton = new Button(findOptionsComposite, SWT.CHECK);
		allLevelsButton.setText(Messages.RelatedTablesSelectionPanel_allLevel);
		allLevelsButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		allLevelsButton.setSelection(true);
		
		levelLabel= new Label(findOptionsComposite, SWT.NONE);
		levelLabel.setText(Messages.RelatedTablesSelectionPanel_searchLevel);
		levelLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false ));
		
		levelSpinner = new Spinner (findOptionsComposite, SWT.BORDER | SWT.WRAP);
		levelSpinner.setIncrement(1);
		// Levels range from 1 to 20, and WRAP makes stepping past either end cycle around.
		levelSpinner.setMinimum(1);
		levelSpinner.setMaximum(20);
		levelSpinner.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		enableLevelSpinner(false);
		
	}	

	
	@Override
	public void createTableViewer(TableColumnData[] columnDataArray, boolean multiSelection, boolean drawTotalLabel) {
		super.createTableViewer(columnDataArray, multiSelection, drawTotalLabel);
		// The table's parent gets a fill-and-grab layout in both directions, so the table takes
		// the remaining height.
		tableViewer.getControl().getParent().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	@Override
	public void createBottomButtons(String[] buttonLabels) {
		super.createBottomButtons(buttonLabels);

		// Select All is the first and only bottom button because buttonNames has one entry.
		if (getButtons() != null && getButtons().size() > 0) {
			selectAllButton = getButtons().get(0);
		}
	}
	
	/**
	 * A new single-column GridLayout stacks the panel's sections vertically.
	 */
	public GridLayout getPanelLayout() {
		return new GridLayout();
	}
	
	public Text getTablePatternText(){
		return this.tablePatternText;
	}

	public Button getParentButton() {
		return parentButton;
	}

	public Button getChildButton() {
		return childButton;
	}

	public Button getBothButton() {
		return bothButton;
	}

	public Button getAllLevelsButton() {
		return allLevelsButton;
	}

	public Button getFindButton() {
		return findButton;
	}



	public Spinner getLevelSpinner() {
		return levelSpinner;
	}



	public Button getSelectAllButton() {
		return selectAllButton;
	}



	public Label getStartTableValueLabel() {
		return startTableValueLabel;
	}


	public Button getClearFilterButton() {
		return clearFilterButton;
	}	
	
	public TableColumnData[] getColumnDataArray(){
		return columnDataArray;
	}

	public Label getDatastoreAliasName() {
		return datastoreAliasName;
	}

	public Label getStartTableLabel() {
		return startTableLabel;
	}

    /**
     * Turns all the search options on or off together. When enabling, the level spinner is enabled
     * only if All Levels is unchecked; when disabling, the spinner is turned off too.
     */
    public void enableRadioButtons(boolean enabled){
    	allLevelsButton.setEnabled(enabled);
    	if (!enabled) {
    		enableLevelSpinner(enabled);
    	} else {
    		enableLevelSpinner(!allLevelsButton.getSelection());
    	}
    	parentButton.setEnabled(enabled);
    	childButton.setEnabled(enabled);
    	bothButton.setEnabled(enabled);
    	
    }
    
	/**
	 * The label and spinner always share one enabled state.
	 */
	public void enableLevelSpinner(boolean enabled){
    	levelLabel.setEnabled(enabled);
		levelSpinner.setEnabled(enabled);
	}

    
	// -----------------------------------------------------------------------------------------------------------------
	// Test Driver
	// -----------------------------------------------------------------------------------------------------------------
	public static void main(String[] args) {
		showGUI();

	}
	
	/**
	 * Opens the panel alone in a 600x500 shell and runs the SWT event loop until the shell is
	 * closed.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout());
		new RelatedTablesSelectionPanel(shell, SWT.NONE);
		shell.layout();
		shell.setSize(600,500);
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}


}
