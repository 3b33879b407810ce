/*
 * Builds the JDBC connection form for the data store alias wizard and exposes its widgets through
 * getters, so other code fills them and attaches listeners. Each constructor runs initGUI once,
 * which lays out a three-column grid inside a titled group: a label column, then fields that span
 * the other two columns. The showValueLabels flag, stored before initGUI runs, chooses read-only
 * labels or editable Text fields for host, port, server and database. Only one control of each
 * pair is created, so the getter for the other returns null. The inner TableControlAdapter keeps
 * the two jar table columns at 40 and 60 percent of the table's width as it resizes.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class JDBCConnectionPanel extends AbstractDataStoreAliasWizardPanel {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2012"; //$NON-NLS-1$
	
	/**
	 * hostText, portNumberText, serverText and databaseNameText are created only when
	 * showValueLabels is false and stay null otherwise.
	 */
	private Text hostText;
	
	private Label hostLabel;
	
	private Text portNumberText;
	
	private Label portNumberLabel;
	
	private Text serverText;
	
	private Label serverLabel;
	
	private Text databaseNameText;
	
	private Label databaseNameLabel;
	
	private Combo catalogCombo;
	
	private Label catalogLabel;

	/**
	 * Holds two columns, required jar name and availability; this panel never sets a content or
	 * label provider, so the rows depend on whatever other code installs.
	 */
	private TableViewer jarFilesTableViewer;

	private Button addButton;

	private Button editButton;

	private Button editOptioanlPropButton;

	private Button testConnectionButton;

	private Button useOptimJarsButton;

	/**
	 * A check box on its own row under the action buttons; initGUI attaches no listener to it.
	 */
	private Button addAdditionalPropertiesButton;

	// With showValueLabels the host, port, server and database are shown, not entered.
	private boolean showValueLabels;

	/**
	 * These value labels are the counterpart of the Text fields: they are created only when
	 * showValueLabels is true, null otherwise, and initGUI leaves them blank for other code to
	 * fill.
	 */
	private Label hostValueLabel;

	private Label portNumberValueLabel;

	private Label serverValueLabel;

	private Label databaseNameValueLabel;
	
	/**
	 * Leaves showValueLabels false, so host, port, server and database are built as editable Text
	 * fields.
	 */
	public JDBCConnectionPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	public JDBCConnectionPanel(Composite parent, int style, boolean showValueLabels) {
		super(parent, style);
		// The flag has to be stored before initGUI, because initGUI reads it to choose between
		// labels and Text fields.
		this.showValueLabels = showValueLabels;
		initGUI();
	}

	/**
	 * The creation order fixes each control's grid position, because GridLayout places children
	 * left to right and wraps after three cells, so adding or removing a control here shifts every
	 * row after it.
	 */
	private void initGUI() {

		FillLayout fillLayout = new FillLayout();
		// FillLayout makes the single Group fill the whole panel.
		setLayout(fillLayout);

		Group container = new Group(this, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 10;
		container.setLayout(layout);
		// GridLayout reads numColumns when it lays out, so setting it after setLayout still gives
		// three columns.
		layout.numColumns = 3;
		container.setText(Messages.JDBCConnectionPanel_JDBCConnectionProperties);

		GridData hostLabelLData = new GridData();
		hostLabel = new Label(container, SWT.NONE);
		hostLabel.setLayoutData(hostLabelLData);
		hostLabel.setText(Messages.JDBCConnectionPanel_Host);
		createRequriedDecorator(hostLabel);

		GridData hostTextLData = createFullSizeGridData(2);
		// Both branches use the same GridData, so the host value occupies the same cells in either
		// mode.
		if (showValueLabels) {
			hostValueLabel = new Label(container, SWT.NONE);
			hostValueLabel.setLayoutData(hostTextLData);
		} else {
		hostText = new Text(container, SWT.BORDER);
		hostText.setLayoutData(hostTextLData);
		}
		
		GridData portNumberLabelLData = new GridData();
		portNumberLabel = new Label(container, SWT.NONE);
		portNumberLabel.setLayoutData(portNumberLabelLData);
		portNumberLabel.setText(Messages.JDBCConnectionPanel_PortNumber);
		createRequriedDecorator(portNumberLabel);

		GridData portNumberTextLData = createFixedSizeGridData(2);
		// widthHint asks for a 50-pixel-wide port field instead of the default computed width.
		portNumberTextLData.widthHint = 50;
		if (showValueLabels) {
			portNumberValueLabel = new Label(container, SWT.NONE);
			portNumberValueLabel.setLayoutData(portNumberTextLData);
		} else {
		portNumberText = new Text(container, SWT.BORDER);
		portNumberText.setLayoutData(portNumberTextLData);
		}
		
		GridData nameLabelLData = new GridData();
		serverLabel = new Label(container, SWT.NONE);
		serverLabel.setLayoutData(nameLabelLData);
		serverLabel.setText(Messages.JDBCConnectionPanel_Server);
		createRequriedDecorator(serverLabel);
		
		GridData serverTextLData = createFixedSizeGridData(2);
		if (showValueLabels) {
			serverValueLabel = new Label(container, SWT.NONE);
			serverValueLabel.setLayoutData(serverTextLData);
		} else {
		serverText = new Text(container, SWT.BORDER);
		serverText.setLayoutData(serverTextLData);
		}
		
		GridData databaseNameLabelLData = new GridData();
		databaseNameLabel = new Label(container, SWT.NONE);
		databaseNameLabel.setLayoutData(databaseNameLabelLData);
		databaseNameLabel.setText(Messages.JDBCConnectionPanel_Database);
		createRequriedDecorator(databaseNameLabel);
		
		GridData databaseNameTextLData = createFixedSizeGridData(2);
		if (showValueLabels) {
			databaseNameValueLabel = new Label(container, SWT.NONE);
			databaseNameValueLabel.setLayoutData(databaseNameTextLData);
		} else {
		databaseNameText = new Text(container, SWT.BORDER);
		databaseNameText.setLayoutData(databaseNameTextLData);
		}
		
		// The jar row fills all three cells: this label, top-aligned with the table; the table in
		// one cell; and the button column in the third.
		GridData jarFilesLabelLData = new GridData();
		jarFilesLabelLData.verticalAlignment = SWT.BEGINNING;
		Label jarFilesLabel = new Label(container, SWT.NONE);
		jarFilesLabel.setLayoutData(jarFilesLabelLData);
		jarFilesLabel.setText(Messages.JDBCConnectionPanel_JarFiles);
		createRequriedDecorator(jarFilesLabel);
		
		// The table takes a single cell so the button column fits in the third;
		// grabExcessVerticalSpace lets this row absorb extra height when the panel grows, with 30
		// as the preferred height.
		GridData jarFilesTableViewerLData = createFullSizeGridData(1);
		jarFilesTableViewerLData.widthHint = 400;
		jarFilesTableViewerLData.heightHint = 30;
		jarFilesTableViewerLData.verticalAlignment = SWT.FILL;
		jarFilesTableViewerLData.grabExcessVerticalSpace = true;

		jarFilesTableViewer = new TableViewer(container, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		jarFilesTableViewer.getControl().setLayoutData(jarFilesTableViewerLData);
		jarFilesTableViewer.getTable().setHeaderVisible(true);
		jarFilesTableViewer.getTable().setLinesVisible(true);
		// Column widths are never set directly; the adapter derives them from the table's client
		// area whenever the table moves or resizes.
		jarFilesTableViewer.getTable().addControlListener(new TableControlAdapter());

		// Column 0 holds the jar name and column 1 its availability, matching the column indexes
		// used by adjustColumnSize.
		TableViewerColumn nameColumnViewer = new TableViewerColumn( jarFilesTableViewer, SWT.FULL_SELECTION);
		nameColumnViewer.getColumn().setText( Messages.JDBCConnectionPanel_RequiredJarFiles ); 
		nameColumnViewer.getColumn().setToolTipText( Messages.JDBCConnectionPanel_RequiredJarFiles ); 
		nameColumnViewer.getColumn().setResizable(true);
		
		TableViewerColumn vendorColumnViewer = new TableViewerColumn( jarFilesTableViewer, SWT.FULL_SELECTION);
		vendorColumnViewer.getColumn().setText( Messages.JDBCConnectionPanel_Availability ); 
		vendorColumnViewer.getColumn().setToolTipText( Messages.JDBCConnectionPanel_Availability ); 
		vendorColumnViewer.getColumn().setResizable(true);
		
		// The default single column stacks the buttons vertically, and horizontal FILL gives each
		// button the width of the widest one.
		Composite buttonComposite = new Composite(container, SWT.NONE);
		GridLayout buttonCompositeLayout = new GridLayout();
		buttonCompositeLayout.makeColumnsEqualWidth = true;
		GridData buttonCompositeLData = new GridData();
		buttonCompositeLData.verticalAlignment = SWT.BEGINNING;
		buttonCompositeLData.horizontalAlignment = SWT.FILL;
		buttonComposite.setLayoutData(buttonCompositeLData);
		buttonComposite.setLayout(buttonCompositeLayout);

		addButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		GridData newButtonLData = new GridData();
		newButtonLData.horizontalAlignment = GridData.FILL;
		newButtonLData.verticalAlignment = GridData.BEGINNING;
		addButton
			.setLayoutData(newButtonLData);
		addButton.setText(Messages.JDBCConnectionPanel_Add);

		editButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		GridData editButtonLData = new GridData();
		editButtonLData.horizontalAlignment = GridData.FILL;
		editButtonLData.verticalAlignment = GridData.BEGINNING;
		editButton
			.setLayoutData(editButtonLData);
		editButton.setText(Messages.JDBCConnectionPanel_Edit);

		useOptimJarsButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		GridData useOptimJarsButtonLData = new GridData();
		useOptimJarsButtonLData.horizontalAlignment = GridData.FILL;
		useOptimJarsButtonLData.verticalAlignment = GridData.BEGINNING;
		useOptimJarsButton.setLayoutData(useOptimJarsButtonLData);
		useOptimJarsButton.setText(Messages.JDBCConnectionPanel_UsePackagedJars);
		
		// The catalog row has a read-only drop-down spanning two cells; unlike the fields above,
		// its label gets no required decorator.
		GridData catalogLabelLData = new GridData();
		catalogLabel = new Label(container, SWT.NONE);
		catalogLabel.setLayoutData(catalogLabelLData);
		catalogLabel.setText(Messages.JDBCConnectionPanel_Catalog);

		GridData catalogComboLData = createFixedSizeGridData(2);
		catalogCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		catalogCombo.setLayoutData(catalogComboLData);
		// Shows up to six entries before the list scrolls.
		catalogCombo.setVisibleItemCount(6);
		
		// This empty label fills the first column, so the button row below lines up under the
		// fields.
		GridData dummyLabelLData = new GridData();
		Label dummyLabel = new Label(container, SWT.NONE);
		dummyLabel.setLayoutData(dummyLabelLData);

		//Composite with horizontal layout that will have children buttons
		// placed side by side as opposed to vertically
		Composite urlButtonComposite = new Composite(container, SWT.NONE);
		GridLayout urlButtonCompositeLayout = new GridLayout();
		urlButtonCompositeLayout.numColumns = 2;
		// Unequal columns let each button keep the width of its own text.
		urlButtonCompositeLayout.makeColumnsEqualWidth = false;
		GridData urlButtonCompositeLData = createMinimumSizeGridData(2); 
		urlButtonComposite.setLayoutData(urlButtonCompositeLData);
		urlButtonComposite.setLayout(urlButtonCompositeLayout);

		GridData testConnectionButtonLData = createMinimumSizeGridData(1);
		testConnectionButton = new Button(urlButtonComposite, SWT.PUSH | SWT.CENTER);
		testConnectionButton.setLayoutData(testConnectionButtonLData);
		testConnectionButton.setText(Messages.JDBCConnectionPanel_TestConnection);
		
		GridData editOptioanlPropButtonLData = createMinimumSizeGridData(1);
		editOptioanlPropButton = new Button(urlButtonComposite, SWT.PUSH | SWT.CENTER);
		editOptioanlPropButton.setLayoutData(editOptioanlPropButtonLData);
		editOptioanlPropButton.setText(Messages.JDBCConnectionPanel_ButtonLabelAddAdditionalProperties);

		// Check box row, under the action buttons.
		Label dummyLabel2 = new Label(container, SWT.NONE);
		// dummyLabel2 takes the first column, so the check box lands under the buttons and spans
		// the remaining two cells.
		dummyLabel2.setLayoutData(new GridData());
		addAdditionalPropertiesButton = new Button(container, SWT.CHECK);
		addAdditionalPropertiesButton.setLayoutData(createMinimumSizeGridData(2));
		addAdditionalPropertiesButton.setText(Messages.DataStoreAliasWizard_EnterAdditionalProperties);
	}

	/**
	 * Switches the edit button between its two roles: editing a valid jar entry (true) and
	 * uploading a jar for an entry that is missing or invalid (false).
	 */
	public void switchUploadButton(boolean validEntrySelected) {
		editButton.setText(validEntrySelected ? Messages.JDBCConnectionPanel_Edit : Messages.JDBCConnectionPanel_Upload);
		// The new text can change the button's preferred width, so the parent is laid out again;
		// without this, the button would keep its old size for the new text.
		editButton.getParent().layout();
	}

	public Button getUseOptimJarsButton() {
		return useOptimJarsButton;
	}

	public Button getAddAdditionalPropertiesButton() {
		return addAdditionalPropertiesButton;
	}

	/**
	 * Value label getters return null unless the panel was built with showValueLabels true.
	 */
	public Label getHostValueLabel() {
		return hostValueLabel;
	}

	public Label getPortNumberValueLabel() {
		return portNumberValueLabel;
	}

	public Label getServerValueLabel() {
		return serverValueLabel;
	}

	public Label getDatabaseNameValueLabel() {
		return databaseNameValueLabel;
	}

	public TableViewer getJarFilesTableViewer() {
		return jarFilesTableViewer;
	}

	public Button getAddButton() {
		return addButton;
	}

	public Button getEditButton() {
		return editButton;
	}
	
	/**
	 * Text getters return null when the panel was built with showValueLabels true.
	 */
	public Text getHostText() {
		return hostText;
	}

	public Label getHostLabel() {
		return hostLabel;
	}

	public Text getPortNumberText() {
		return portNumberText;
	}

	public Label getPortNumberLabel() {
		return portNumberLabel;
	}

	public Text getServerText() {
		return serverText;
	}

	public Label getServerLabel() {
		return serverLabel;
	}

	public Text getDatabaseNameText() {
		return databaseNameText;
	}

	public Label getDatabaseNameLabel() {
		return databaseNameLabel;
	}

	public Combo getCatalogCombo() {
		return catalogCombo;
	}

	public Label getCatalogLabel() {
		return catalogLabel;
	}

	public Button getEditOptioanlPropButton() {
		return editOptioanlPropButton;
	}

	public Button getTestConnectionButton() {
		return testConnectionButton;
	}
	
	/**
	 * Sizes the jar table's two columns to fill its client area on both move and resize events.
	 */
	private class TableControlAdapter extends ControlAdapter {
		
		private void adjustColumnSize(TableViewer viewer) {
			
			if (viewer != null) {
				
				// The client area excludes the border and the vertical scroll bar, so the two
				// widths fit the visible space.
				Rectangle area = viewer.getTable().getClientArea();
				
				TableColumn column0 = viewer.getTable().getColumn(0);
				TableColumn column1 = viewer.getTable().getColumn(1);
				
				// A zero width is skipped so the columns are not collapsed to nothing.
				if (area.width > 0) {
					// Multiplying before dividing keeps integer precision, so a width of 500 gives
					// 200 and 300, while 4/10 on its own would be 0. Rounding down can leave
					// pixels unused: a width of 7 gives 2 and 4.
					column0.setWidth(area.width * 4/10);
					column1.setWidth(area.width * 6/10);
					viewer.getTable().redraw();
				}
			}
		}
		
		public void controlMoved(ControlEvent e) {
			adjustColumnSize(jarFilesTableViewer);
		}
		
		public void controlResized(ControlEvent e) {
			adjustColumnSize(jarFilesTableViewer);
		}
	}
}
