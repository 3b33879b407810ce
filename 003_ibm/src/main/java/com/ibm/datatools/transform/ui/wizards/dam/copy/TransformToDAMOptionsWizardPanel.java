/*
 * Builds an SWT options panel for the DAM transform with name case and name source choices,
 * defaults for data type, length, precision and scale, checkboxes for what to copy, and a package
 * name with a browse button. The constructor runs initGUI once, which creates each widget, stores
 * it in a field and sets the initial selections and texts. Callers then read the user's choices
 * from the widgets returned by the getters, because the panel has no value accessors or listeners
 * of its own. main and showGUI open the panel alone in a shell so it can be viewed outside a
 * wizard.
 */
package com.ibm.datatools.transform.ui.wizards.dam.copy;

import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TransformToDAMOptionsWizardPanel extends org.eclipse.swt.widgets.Composite {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software Inc. 2008, 2009";

	/**
	 * Displays this org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	 * Displays this org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void showGUI() {
		// getDefault returns the current display and creates one if none exists yet, so this also
		// runs without a workbench.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		TransformToDAMOptionsWizardPanel inst = new TransformToDAMOptionsWizardPanel(shell, SWT.NULL);
		// The size is read before any layout is done, and a new composite is 0 by 0 unless
		// something has set it, so the pack branch below is the one normally taken.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if(size.x == 0 && size.y == 0) {
			// pack sizes the panel to its preferred size and then sizes the shell around it.
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell borders and title bar, so a 400 by 300 panel gets an
			// outer shell larger than 400 by 300 whose client area is still 400 by 300.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		
		shell.open();
		// Standard SWT loop: it dispatches pending events, sleeps while none are queued, and ends
		// once the shell is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * This is one of four name case radios, and all four have nameCaseGroup as parent, so SWT
	 * keeps at most one of them selected.
	 */
	private Button lowerCaseNameButton;

	private Button capitalCaseNameButton;

	private Button existingCaseNameButton;

	/**
	 * The two source radios are exclusive only with each other, because they have a different
	 * parent group from the case radios.
	 */
	private Button nameSourceButton;

	private Button labelSourceButton;

	/**
	 * The four default fields start as CHAR, 10, 5 and 2 and are held as raw text; nothing in this
	 * class checks that the numbers parse.
	 */
	private Text defaultDataTypeText;

	private Text defaultLengthText;

	private Text defaultPrecisionText;

	private Text defaultScaleText;

	/**
	 * Five checkboxes in the copy group; each one starts checked.
	 */
	private Button commentsButton;

	private Button labelsButton;

	private Button annotationsButton;

	private Button urlsButton;
	
	private Button dependenciesButton;

	/**
	 * traceabilityButton is unchecked explicitly, while nonTablesButton is never set and so keeps
	 * SWT's unchecked default.
	 */
	private Button traceabilityButton;

	private Button nonTablesButton;

	private Text packageNameText;

	/**
	 * Only created and labelled here, and any action has to be attached by code that gets it
	 * through getBrowseButton.
	 */
	private Button browseButton;

	/**
	 * Declared last but created first in initGUI, and it is the only case radio selected at start.
	 */
	private Button upperCaseNameButton;
	
	/**
	* Creates the panel on the given parent composite
	*/
	public TransformToDAMOptionsWizardPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		// initGUI has to run after super, because each child widget uses this panel as its
		// ancestor.
		super(parent, style);
		initGUI();
	}
	
	/**
	* Initialize the GUI elements
	*/
	private void initGUI(){
		
		
		// When any step throws, the exception is logged under the plugin id and the widgets after
		// the failing step stay null, so their getters return null.
		try {
			// The panel is a one-column grid holding composite0, and composite0's default
			// one-column grid stacks the name, data type and miscellaneous groups vertically.
			GridLayout layout= new GridLayout();
    		layout.numColumns = 1;
			this.setLayout(layout);

			Composite composite0 = new Composite(this, SWT.NONE);
    		GridLayout compositelayout0= new GridLayout();
			composite0.setLayout(compositelayout0);
    		layout.numColumns = 1;
			// FILL_BOTH lets composite0 take all the space the panel receives.
			composite0.setLayoutData(new GridData(GridData.FILL_BOTH));
			
			{
				//Name Option Group
				Group nameOptionsGroup = new Group(composite0, SWT.NULL);
	    		GridLayout namelayout= new GridLayout();
	    		nameOptionsGroup.setLayout(namelayout);
				nameOptionsGroup.setText(Messages.TransformToDAMOptionsWizardPanel_NameOptionGroupText);
				// nameOptionsGroup ends up using gridLayout3. Setting numColumns after setLayout
				// still works because GridLayout reads it when it lays out, and the two columns
				// put the case group and the source group side by side.
				GridLayout gridLayout3 = new GridLayout();
				nameOptionsGroup.setLayout(gridLayout3);
				gridLayout3.numColumns = 2;
				nameOptionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				{
					//Name Case Group
					Group nameCaseGroup = new Group(nameOptionsGroup, SWT.NULL);
		    		GridLayout nameCaseLayout= new GridLayout();
		    		nameCaseGroup.setLayout(nameCaseLayout);
		    		nameCaseGroup.setText(Messages.TransformToDAMOptionsWizardPanel_NameCaseText);
					// Two columns arrange the four case radios in two rows: upper and lower first,
					// then capital and existing.
					GridLayout gridLayout4 = new GridLayout();
					nameCaseGroup.setLayout(gridLayout4);
					gridLayout4.numColumns = 2;
					nameCaseGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
					upperCaseNameButton = new Button(nameCaseGroup, SWT.RADIO);
					upperCaseNameButton.setText(Messages.TransformToDAMOptionsWizardPanel_NameUpperCaseText);
					GridData upperCaseNameButtonLData = new GridData();
					upperCaseNameButton.setLayoutData(upperCaseNameButtonLData);
				
					lowerCaseNameButton = new Button(nameCaseGroup, SWT.RADIO);
					lowerCaseNameButton.setText(Messages.TransformToDAMOptionsWizardPanel_NameLowerCaseText);
					GridData lowerCaseNameButtonLData = new GridData();
					lowerCaseNameButton.setLayoutData(lowerCaseNameButtonLData);
				
					capitalCaseNameButton = new Button(nameCaseGroup, SWT.RADIO);
					capitalCaseNameButton.setText(Messages.TransformToDAMOptionsWizardPanel_NameCapitalCaseText);
					GridData capitalCaseNameButtonLData = new GridData();
					capitalCaseNameButton.setLayoutData(capitalCaseNameButtonLData);
				
					existingCaseNameButton = new Button(nameCaseGroup, SWT.RADIO);
					existingCaseNameButton.setText(Messages.TransformToDAMOptionsWizardPanel_NameExistingCaseText);
					GridData existingCaseNameButtonLData = new GridData();
					existingCaseNameButton.setLayoutData(existingCaseNameButtonLData);
				
					// Upper case is the initial choice, and without this call none of the four
					// radios would be selected.
					upperCaseNameButton.setSelection(true);
				}
				{
					Group nameSourceGroup = new Group(nameOptionsGroup, SWT.NULL);
		    		// The default one-column grid stacks the name radio above the label radio.
		    		GridLayout gridLayout5= new GridLayout();
		    		nameSourceGroup.setLayout(gridLayout5);
		    		nameSourceGroup.setText(Messages.TransformToDAMOptionsWizardPanel_NameSourceText);
					nameSourceGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				
					nameSourceButton = new Button(nameSourceGroup, SWT.RADIO);
					nameSourceButton.setText(Messages.TransformToDAMOptionsWizardPanel_NameSourceOptionText);
					nameSourceButton.setLayoutData(new GridData());
				
					labelSourceButton = new Button(nameSourceGroup, SWT.RADIO);
					labelSourceButton.setText(Messages.TransformToDAMOptionsWizardPanel_NameSourceLabelOptionText);
					labelSourceButton.setLayoutData(new GridData());
				
					// Names, not labels, are the initial source.
					nameSourceButton.setSelection(true);

				}
				
			}
			{
				Group datatypeKeyGroup = new Group(composite0, SWT.NULL);
				datatypeKeyGroup.setText(Messages.TransformToDAMOptionsWizardPanel_DataType_Group_OptionsTitle);
				GridLayout gridLayout6 = new GridLayout();
				datatypeKeyGroup.setLayout(gridLayout6);
				// Four columns hold label, text, label, text, so the fields form two rows: type
				// and length, then precision and scale.
				gridLayout6.numColumns = 4;	
				datatypeKeyGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			
				Label defaultDataTypeLabel = new Label(datatypeKeyGroup, SWT.NONE);
				defaultDataTypeLabel.setText(Messages.TransformToDAMOptionsWizardPanel_Default_DataType_OptionText);
			
				defaultDataTypeText = new Text(datatypeKeyGroup, SWT.BORDER);
			
				GridData defaultDataTypeTextLData = new GridData();
				// widthHint gives each default field a preferred width of 100 pixels instead of
				// one sized to its initial text.
				defaultDataTypeTextLData.widthHint = 100;
				defaultDataTypeText.setLayoutData(defaultDataTypeTextLData);
				defaultDataTypeText.setText("CHAR");

			
			
				Label defaultLengthLabel = new Label(datatypeKeyGroup, SWT.NONE);
				defaultLengthLabel.setText(Messages.TransformToDAMOptionsWizardPanel_Default_Length_OptionText);
			
				defaultLengthText = new Text(datatypeKeyGroup, SWT.BORDER);
				
				GridData defaultLengthTextLData = new GridData();
				defaultLengthTextLData.widthHint = 100;
				defaultLengthText.setLayoutData(defaultLengthTextLData);
				// Length, precision and scale are plain strings, so a caller that converts them
				// must cope with any text the user types.
				defaultLengthText.setText("10");

				Label defaultPrecisionLabel = new Label(datatypeKeyGroup, SWT.NONE);
				defaultPrecisionLabel.setText(Messages.TransformToDAMOptionsWizardPanel_Default_Presion_OptionText);
			
				defaultPrecisionText = new Text(datatypeKeyGroup, SWT.BORDER);
			
				GridData defaultPrecisionTextLData = new GridData();
				defaultPrecisionTextLData.widthHint = 100;
				defaultPrecisionText.setLayoutData(defaultPrecisionTextLData);
				defaultPrecisionText.setText("5");

			
				Label defaultScaleLabel = new Label(datatypeKeyGroup, SWT.NONE);
				defaultScaleLabel.setText(Messages.TransformToDAMOptionsWizardPanel_Default_Scale_OptionText);
			
				defaultScaleText = new Text(datatypeKeyGroup, SWT.BORDER);
			
				GridData defaultScaleTextLData = new GridData();
				defaultScaleTextLData.widthHint = 100;
				defaultScaleText.setLayoutData(defaultScaleTextLData);

				defaultScaleText.setText("2");

			}
			{
				Group miscellaneousGroup = new Group(composite0, SWT.NULL);
				miscellaneousGroup.setText(Messages.TransformToDAMOptionsWizardPanel_Miscellaneous_Options_Group_Title);
			
				GridLayout gridLayout7 = new GridLayout();
				// One column stacks the copy group, the untitled other-options group and the
				// package row.
				gridLayout7.numColumns = 1;	
				miscellaneousGroup.setLayout(gridLayout7);
				GridData miscellaneousGroupLData = new GridData(GridData.FILL_HORIZONTAL);
				miscellaneousGroup.setLayoutData(miscellaneousGroupLData);

				{
					Group copyNameGroup = new Group(miscellaneousGroup, SWT.NULL);
					copyNameGroup.setText(Messages.TransformToDAMOptionsWizardPanel_Miscellaneous_Copy_Group_Title);
		
					GridLayout gridLayout8 = new GridLayout();
					// Two columns put the five copy checkboxes in three rows, with dependencies
					// alone on the last row.
					gridLayout8.numColumns = 2;	
					copyNameGroup.setLayout(gridLayout8);
					GridData copyNameGroupLData = new GridData(GridData.FILL_HORIZONTAL);
					copyNameGroup.setLayoutData(copyNameGroupLData);
				
					commentsButton = new Button(copyNameGroup, SWT.CHECK);
					commentsButton.setText(Messages.TransformToDAMOptionsWizardPanel_Miscellaneous_Comments_OptionText);
					commentsButton.setLayoutData(new GridData(GridData.FILL_BOTH));
				
					labelsButton = new Button(copyNameGroup, SWT.CHECK);
					labelsButton.setText(Messages.TransformToDAMOptionsWizardPanel_Miscellaneous_Labels_OptionText);
					labelsButton.setLayoutData(new GridData(GridData.FILL_BOTH));
				
					annotationsButton = new Button(copyNameGroup, SWT.CHECK);
					annotationsButton.setText(Messages.TransformToDAMOptionsWizardPanel_Miscellaneous_Annotations_OptionText);
					annotationsButton.setLayoutData(new GridData(GridData.FILL_BOTH));
				
					urlsButton = new Button(copyNameGroup, SWT.CHECK);
					urlsButton.setText(Messages.TransformToDAMOptionsWizardPanel_Miscellaneous_URLS_OptionText);
					urlsButton.setLayoutData(new GridData(GridData.FILL_BOTH));
				
					dependenciesButton = new Button(copyNameGroup, SWT.CHECK);
					dependenciesButton.setText(Messages.TransformToDAMOptionsWizardPanel_Miscellaneous_Dependencies_OptionText);
					dependenciesButton.setLayoutData(new GridData(GridData.FILL_BOTH));
				
				}
				{
					Group miscellaneousOtherGroup = new Group(miscellaneousGroup, SWT.NULL);
					// The default single column lists traceability above non-tables.
					GridLayout gridLayout9 = new GridLayout();
					miscellaneousOtherGroup.setLayout(gridLayout9);
					GridData miscellaneousOtherGroupLData = new GridData(GridData.FILL_HORIZONTAL);
					miscellaneousOtherGroup.setLayoutData(miscellaneousOtherGroupLData);
				
					traceabilityButton = new Button(miscellaneousOtherGroup, SWT.CHECK);
					traceabilityButton.setText(Messages.TransformToDAMOptionsWizardPanel_MISCELLANEOUS_TRACEABILITY_OPTION_TEXT);
					traceabilityButton.setLayoutData(new GridData(GridData.FILL_BOTH));
				
					nonTablesButton = new Button(miscellaneousOtherGroup, SWT.CHECK);
					nonTablesButton.setText(Messages.TransformToDAMOptionsWizardPanel_MISCELLANEOUS_NON_TABLES_OPTION_TEXT);
					nonTablesButton.setLayoutData(new GridData(GridData.FILL_BOTH));
				
				}
				{
					Group miscellaneousNameGroup = new Group(miscellaneousGroup, SWT.NULL);
					GridLayout gridLayout10 = new GridLayout();
					miscellaneousNameGroup.setLayout(gridLayout10);
					// Three columns place the package label, the package text and the browse
					// button on one row.
					gridLayout10.numColumns = 3;
					GridData miscellaneousNameGroupLData = new GridData(GridData.FILL_BOTH);
					miscellaneousNameGroup.setLayoutData(miscellaneousNameGroupLData);
				
					Label packageNameLabel = new Label(miscellaneousNameGroup, SWT.NONE);
					packageNameLabel.setText(Messages.TransformToDAMOptionsWizardPanel_MISCELLANEOUS_PACKAGE_NAME_TEXT);
				
					packageNameText = new Text(miscellaneousNameGroup, SWT.BORDER);
				
					GridData packageNameTextLData = new GridData();
					packageNameTextLData.widthHint = 100;
					packageNameText.setLayoutData(packageNameTextLData);
				
					browseButton = new Button(miscellaneousNameGroup, SWT.PUSH);
					browseButton.setText(Messages.NewOptimLDMWizardPanel_Browse);
				
					// The initial check states for both checkbox groups are set here, after every
					// checkbox exists; moving these calls before the groups are built would
					// dereference null fields.
					traceabilityButton.setSelection(false);
					commentsButton.setSelection(true);
					labelsButton.setSelection(true);
					annotationsButton.setSelection(true);
					urlsButton.setSelection(true);
					dependenciesButton.setSelection(true);
					packageNameText.setText("Package");

				}	
			}			
			// Lays out all children once the whole tree has been created.
			this.layout();
		} catch (Exception e) {
    		DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
		}
	}
	
	/**
	 * @return the upperCaseNameButton
	 */
	public Button getUpperCaseNameButton() {
		// Returns the widget itself, so callers read its state with getSelection on the UI thread.
		return upperCaseNameButton;
	}

	/**
	 * @param upperCaseNameButton the upperCaseNameButton to set
	 */
	public void setUpperCaseNameButton(Button upperCaseNameButton) {
		// Only the stored reference changes. The given button is not added to the panel, and the
		// one built in initGUI stays visible and in the case group.
		this.upperCaseNameButton = upperCaseNameButton;
	}

	/**
	 * @return the lowerCaseNameButton
	 */
	public Button getLowerCaseNameButton() {
		// Selecting this radio clears the other three case radios because they share a parent.
		return lowerCaseNameButton;
	}

	/**
	 * @param lowerCaseNameButton the lowerCaseNameButton to set
	 */
	public void setLowerCaseNameButton(Button lowerCaseNameButton) {
		this.lowerCaseNameButton = lowerCaseNameButton;
	}

	/**
	 * @return the capitalCaseNameButton
	 */
	public Button getCapitalCaseNameButton() {
		// Starts unselected, like every case radio except upper.
		return capitalCaseNameButton;
	}

	/**
	 * @param capitalCaseNameButton the capitalCaseNameButton to set
	 */
	public void setCapitalCaseNameButton(Button capitalCaseNameButton) {
		this.capitalCaseNameButton = capitalCaseNameButton;
	}

	/**
	 * @return the existingCaseNameButton
	 */
	public Button getExistingCaseNameButton() {
		// Starts unselected, and it is part of the same exclusive set as upper, lower and capital.
		return existingCaseNameButton;
	}

	/**
	 * @param existingCaseNameButton the existingCaseNameButton to set
	 */
	public void setExistingCaseNameButton(Button existingCaseNameButton) {
		this.existingCaseNameButton = existingCaseNameButton;
	}

	/**
	 * @return the nameSourceButton
	 */
	public Button getNameSourceButton() {
		// Reading this radio's selection alone is enough to tell which source is active, because
		// it and labelSourceButton are the only two radios in their group.
		return nameSourceButton;
	}

	/**
	 * @param nameSourceButton the nameSourceButton to set
	 */
	public void setNameSourceButton(Button nameSourceButton) {
		this.nameSourceButton = nameSourceButton;
	}

	/**
	 * @return the labelSourceButton
	 */
	public Button getLabelSourceButton() {
		return labelSourceButton;
	}

	/**
	 * @param labelSourceButton the labelSourceButton to set
	 */
	public void setLabelSourceButton(Button labelSourceButton) {
		this.labelSourceButton = labelSourceButton;
	}

	/**
	 * @return the defaultDataTypeText
	 */
	public Text getDefaultDataTypeText() {
		// getText on this widget returns the raw user string, which is initially CHAR.
		return defaultDataTypeText;
	}

	/**
	 * @param defaultDataTypeText the defaultDataTypeText to set
	 */
	public void setDefaultDataTypeText(Text defaultDataTypeText) {
		this.defaultDataTypeText = defaultDataTypeText;
	}

	/**
	 * @return the defaultLengthText
	 */
	public Text getDefaultLengthText() {
		// Initially 10 and not checked as a number.
		return defaultLengthText;
	}

	/**
	 * @param defaultLengthText the defaultLengthText to set
	 */
	public void setDefaultLengthText(Text defaultLengthText) {
		this.defaultLengthText = defaultLengthText;
	}

	/**
	 * @return the defaultPrecisionText
	 */
	public Text getDefaultPrecisionText() {
		// Initially 5 and not checked as a number.
		return defaultPrecisionText;
	}

	/**
	 * @param defaultPrecisionText the defaultPrecisionText to set
	 */
	public void setDefaultPrecisionText(Text defaultPrecisionText) {
		this.defaultPrecisionText = defaultPrecisionText;
	}

	/**
	 * @return the defaultScaleText
	 */
	public Text getDefaultScaleText() {
		// Initially 2 and not checked as a number.
		return defaultScaleText;
	}

	/**
	 * @param defaultScaleText the defaultScaleText to set
	 */
	public void setDefaultScaleText(Text defaultScaleText) {
		this.defaultScaleText = defaultScaleText;
	}

	/**
	 * @return the commentsButton
	 */
	public Button getCommentsButton() {
		// Initially checked, and its state is independent of the other checkboxes.
		return commentsButton;
	}

	/**
	 * @param commentsButton the commentsButton to set
	 */
	public void setCommentsButton(Button commentsButton) {
		this.commentsButton = commentsButton;
	}

	/**
	 * @return the labelsButton
	 */
	public Button getLabelsButton() {
		return labelsButton;
	}

	/**
	 * @param labelsButton the labelsButton to set
	 */
	public void setLabelsButton(Button labelsButton) {
		this.labelsButton = labelsButton;
	}

	/**
	 * @return the annotationsButton
	 */
	public Button getAnnotationsButton() {
		return annotationsButton;
	}

	/**
	 * @param annotationsButton the annotationsButton to set
	 */
	public void setAnnotationsButton(Button annotationsButton) {
		this.annotationsButton = annotationsButton;
	}

	/**
	 * @return the urlsButton
	 */
	public Button getUrlsButton() {
		return urlsButton;
	}

	/**
	 * @param urlsButton the urlsButton to set
	 */
	public void setUrlsButton(Button urlsButton) {
		this.urlsButton = urlsButton;
	}

	/**
	 * @return the dependenciesButton
	 */
	public Button getDependenciesButton() {
		return dependenciesButton;
	}

	/**
	 * @param dependenciesButton the dependenciesButton to set
	 */
	public void setDependenciesButton(Button dependenciesButton) {
		this.dependenciesButton = dependenciesButton;
	}

	/**
	 * @return the traceabilityButton
	 */
	public Button getTraceabilityButton() {
		// Initially unchecked, because initGUI sets it to false explicitly.
		return traceabilityButton;
	}

	/**
	 * @param traceabilityButton the traceabilityButton to set
	 */
	public void setTraceabilityButton(Button traceabilityButton) {
		this.traceabilityButton = traceabilityButton;
	}

	/**
	 * @return the nonTablesButton
	 */
	public Button getNonTablesButton() {
		// Never given an initial state, so it starts unchecked.
		return nonTablesButton;
	}

	/**
	 * @param nonTablesButton the nonTablesButton to set
	 */
	public void setNonTablesButton(Button nonTablesButton) {
		this.nonTablesButton = nonTablesButton;
	}

	/**
	 * @return the packageNameText
	 */
	public Text getPackageNameText() {
		// Initially holds the text Package.
		return packageNameText;
	}

	/**
	 * @param packageNameText the packageNameText to set
	 */
	public void setPackageNameText(Text packageNameText) {
		this.packageNameText = packageNameText;
	}

	/**
	 * @return the browseButton
	 */
	public Button getBrowseButton() {
		// No listener is attached to it in this class.
		return browseButton;
	}

	/**
	 * @param browseButton the browseButton to set
	 */
	public void setBrowseButton(Button browseButton) {
		// As with the other setters, only the stored reference is swapped.
		this.browseButton = browseButton;
	}

}
