/*
 * Adds a filter area above the reference-table selection panel, laid out as a three-column grid.
 * The first row holds a data store combo and an edit button. The second holds a search-pattern
 * label, an editable pattern combo and a Find button, followed by optional table-type controls and
 * a primary-key checkbox. The class attaches no listeners: callers fill the combos and react to
 * the buttons through the getters. The checkbox starts hidden and excluded from layout, and only
 * the five-argument constructor can show it.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This class extends the ReferenceTablesSelectionPanel and adds a data store
 * selector and a table pattern filter above the table viewer.
 *
 */
public class DatastoreAndTablesSelectionPanel extends ReferenceTablesSelectionPanel {

	/**
	 * Constant Copyright field.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private ComboViewer datastoresViewer;
	private Button editDatastoreButton;
	private ComboViewer referenceTablePatternTextViewer;
	private Button findButton;
	private Label filterLabel;
	private Button primaryKeyFilterButton;
	/**
	 * Decoration on the pattern combo. The data store combo's decoration is held only in a local
	 * variable in createFilterComposite, not in this field.
	 */
	private ControlDecoration decoration;
	private Label extendedObjectLabel;

	public static String TABLE_TWO_PARTS_NAME_PATTERN_HISTORY = "Two part names history"; //$NON-NLS-1$
	public static String TABLE_Three_PARTS_NAME_PATTERN_HISTORY = "Three part names history"; //$NON-NLS-1$

	/**
	 * Instantiates a new DatastoreAndTablesSelectionPanel
	 *
	 * @param parent
	 * @param style
	 */
	public DatastoreAndTablesSelectionPanel(Composite parent, int style, boolean multiSelection) {
		super(parent, style, multiSelection);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	/**
	 * Relies on the superclass constructor having built the filter area through
	 * createFilterComposite, which creates primaryKeyFilterButton. The three-argument constructor
	 * leaves the checkbox hidden.
	 */
	public DatastoreAndTablesSelectionPanel(Composite parent, int style, boolean multiSelection, boolean showPrimaryKeyFilter, TableColumnData[] columnDataArray) {
		super(parent, style, multiSelection, columnDataArray);
		// The button's GridData exclude flag follows its visibility, so a shown button gets
		// layout space.
		((GridData) primaryKeyFilterButton.getLayoutData()).exclude = !showPrimaryKeyFilter;
		primaryKeyFilterButton.setVisible(showPrimaryKeyFilter);
	}

	/**
	 * @see AbstractFilterTableButtonsPanel#createFilterComposite()
	 */
	@Override
	public Composite createFilterComposite() {

		/**
		 * Create the composite that will hold the filter widgets
		 */
		Composite filterComposite = new Composite(this, SWT.NONE);
		// The filter area fills the width but does not grow vertically. Cells fill three per row:
		// label, control, button.
		filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		GridLayout layout = new GridLayout(3, false);
		filterComposite.setLayout(layout);

		/**
		 * create the datastore combo viewer
		 */
		Label datastoreLabel = new Label(filterComposite, SWT.NONE);
		datastoreLabel.setText(Messages.AddReferenceTableDialog_DSALabel);
		datastoreLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));
		datastoresViewer = new ComboViewer(filterComposite, SWT.DROP_DOWN | SWT.BORDER | SWT.READ_ONLY);
		datastoresViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		((Combo)datastoresViewer.getControl()).setVisibleItemCount(10);
		// Created on the left like the pattern combo's decoration in fillFilterButtonsComposite,
		// but hidden at once and kept only in this local.
		ControlDecoration decoration = createInformationDecoration(datastoresViewer
				.getControl(), SWT.LEFT, Messages.RelatedReferenceSelectionPanel_referenceInfoLabel, Messages.RelatedReferenceSelectionPanel_referenceInfoTitle);
					decoration.hide();

		/**
		 * create edit button
		 */
		editDatastoreButton = new Button(filterComposite, SWT.PUSH);
		editDatastoreButton.setText(Messages.DataStoreSchemaPanel_editConnectionButton);

		// The first row is full after the data store label, combo and edit button, so this label
		// starts the second row.
		filterLabel = new Label(filterComposite, SWT.NONE);
		filterLabel.setText(Messages.ColumnMapTableSelectionPanel_labelSearchPattern);
		filterLabel.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false, 1, 1));


		/**
		 * Fill the table pattern filter widgets
		 */
		fillFilterButtonsComposite(filterComposite);

		return filterComposite;
	}

	/**
	 * @see ReferenceTablesSelectionPanel#fillFilterButtonsComposite(Composite)
	 */
	@Override
	protected void fillFilterButtonsComposite(Composite tablePatternComosite) {

		// With a null composite nothing is created, and the pattern combo, Find button,
		// decoration, type label and checkbox fields all stay null.
		if(tablePatternComosite != null){

			// Not READ_ONLY, so the user can type a pattern or pick one of the items callers
			// supply.
			referenceTablePatternTextViewer=new ComboViewer(tablePatternComosite, SWT.DROP_DOWN | SWT.BORDER);
			referenceTablePatternTextViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			((Combo)referenceTablePatternTextViewer.getControl()).setVisibleItemCount(10);

			decoration=createInformationDecoration(referenceTablePatternTextViewer.getControl(), SWT.LEFT, Messages.RelatedReferenceSelectionPanel_referenceInfoLabel, Messages.RelatedReferenceSelectionPanel_referenceInfoTitle);

			findButton = new Button(tablePatternComosite, SWT.PUSH);
			findButton.setText(Messages.RelatedTablesSelectionPanel_findButtons);
			findButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
			findButton.setEnabled(true);

			// True in this class. A subclass that returns false skips the type label, the hidden
			// label and the superclass's type-filter widgets.
			if (isShowTableTypesFilter()) {
				Label typeLabel =new Label(tablePatternComosite, SWT.NONE);
				typeLabel.setText(Messages.ReferenceTablesSelectionPanel_type);
				// Created empty, hidden and excluded, so it takes no grid cell. A caller showing
				// it through getExtendedObjectLabel would also need to clear exclude, as the
				// constructor does for the checkbox.
				extendedObjectLabel = new Label(tablePatternComosite, SWT.NONE);
				extendedObjectLabel.setText(""); //$NON-NLS-1$
				GridData extendedObjectGD=new GridData(SWT.LEFT, SWT.FILL, true, false);
				extendedObjectGD.exclude=true;
				extendedObjectLabel.setLayoutData(extendedObjectGD);
				extendedObjectLabel.setVisible(false);

				// Created and hidden straight away; its own text marks it as existing only for
				// alignment.
				ControlDecoration labelDecoration = createInformationDecoration(extendedObjectLabel, SWT.LEFT, "Just for the aligning", "Just for the aligning"); //$NON-NLS-1$ //$NON-NLS-2$
				
				labelDecoration.hide();
				// The superclass adds its type-filter widgets into this same composite, after the
				// type label.
				super.fillFilterButtonsComposite(tablePatternComosite);
			}

			// Added last, hidden and excluded from layout. The five-argument constructor flips
			// both settings to show it.
			primaryKeyFilterButton =new Button(tablePatternComosite,SWT.CHECK);
			primaryKeyFilterButton.setText(Messages.NewPrimaryKeyWizard_SelectTableShowOnlyTablesWithoutPrimaryKeysCheckbox);
			GridData primaryKeyGD=new GridData(SWT.FILL, SWT.FILL, true, false);
			primaryKeyGD.exclude=true;
			primaryKeyFilterButton.setLayoutData(primaryKeyGD );
			primaryKeyFilterButton.setVisible(false);
		}
	}

	public Button getFindButton() {
		return findButton;
	}

	public Button getPrimaryKeyFilterButton() {
		return primaryKeyFilterButton;
	}


	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Uses the three-argument constructor, so the primary-key checkbox stays hidden in the
	 * preview.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout());
		new DatastoreAndTablesSelectionPanel(shell, SWT.NONE,true);
		shell.layout();
		shell.setSize(600, 500);
		shell.open();

		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}

		}
	}

	public Label getFilterLabel() {
		return this.filterLabel;
	}

	/**
	 * @return the decoration
	 */
	public ControlDecoration getDecoration() {
		return decoration;
	}

	/**
	 * @param decoration the decoration to set
	 */
	public void setDecoration(ControlDecoration decoration) {
		this.decoration = decoration;
	}

	/**
	 * @return true to show the table types combo viewer.
	 */
	protected boolean isShowTableTypesFilter() {
		// Hook for subclasses; the default shows the table-type filter.
		return true;
	}


	public ComboViewer getReferenceTablePatternTextViewer() {
		return this.referenceTablePatternTextViewer;
	}

	public ComboViewer getDatastoresViewer() {
		return datastoresViewer;
	}

	public Button getEditDatastoreButton() {
		return editDatastoreButton;
	}

	public Label getExtendedObjectLabel() {
		return extendedObjectLabel;
	}
}
