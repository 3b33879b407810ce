/*
 * Lays out a schema matching panel without wiring it: a four-column grid of read-only fields for
 * the selected model, the profile and two entity counts, a two-column schema table driven by a
 * TableViewer, and a row with match and save model buttons. initGUI runs once from the constructor
 * and sizes the panel to its preferred size. Column positions are published as SCHEMA_COLUMN_INDEX
 * and MATCHED_COLUMN_INDEX, which LDMSchemaMatchLabelProvider reads to choose cell text. Callers
 * reach the controls through getters and attach listeners, providers and input themselves; showGUI
 * and main only preview the panel in a bare shell.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.datatools.models.ui.Messages;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class LDMSchemaMatchPanel extends Composite {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Label modelLabel;
	private Label numEntitiesLabel;
	private Button unmatchedButton;
	private Label dummy2;
	private Label dummy1;
	private Label numEntitiesMatchedLabel;
	private Text profileText;
	private Label profileLabel;
	private Text selectedModel;
	private Text numberOfEntitiesText;
	private Text numberOfEntitiesMatchedText;
	private Composite selectedComposite;
	private Button saveModel;
	private Button matchButton;
	private Composite buttonComposite;
	private TableColumn matchedEntities;
	private TableColumn schemaColumn;
	private Table schemaTable;
	/**
	 * Must match the creation order of the table columns in initGUI: schemaColumn is created first
	 * (0) and matchedEntities second (1). Reordering the columns without updating these makes the
	 * label provider put each text in the wrong column.
	 */
	public static final int SCHEMA_COLUMN_INDEX = 0;
	public static final int MATCHED_COLUMN_INDEX = 1;
	/**
	 * Created over schemaTable near the end of initGUI; setTableViewer can replace this reference.
	 */
	private TableViewer tableViewer;

	/**
	 * Main method to display this
	 * org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Overriding checkSubclass allows this class to extend
	 * org.eclipse.swt.widgets.Composite
	 */
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	/**
	 * Displays this
	 * org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		LDMSchemaMatchPanel inst = new LDMSchemaMatchPanel(shell, SWT.NULL);
		org.eclipse.swt.graphics.Point size = inst.getSize();
		shell.setLayout(new org.eclipse.swt.layout.FillLayout());
		shell.layout();
		// initGUI ends with pack, so the size is normally nonzero and the else branch adds shell
		// trim to the packed size via computeTrim; zero by zero falls back to packing both panel
		// and shell.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			org.eclipse.swt.graphics.Rectangle shellBounds = shell
					.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public LDMSchemaMatchPanel(Composite parent, int style) {
		super(parent, style);
		// Every child widget is built before the constructor returns; a getter returns null for
		// any widget not reached if initGUI fails.
		initGUI();
	}

	private void initGUI() {
		try {
			// One default column stacks selectedComposite, schemaTable and buttonComposite
			// vertically in creation order.
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				GridData selectedCompositeLData = new GridData();
				selectedCompositeLData.grabExcessHorizontalSpace = true;
				selectedCompositeLData.horizontalAlignment = GridData.FILL;
				selectedComposite = new Composite(this, SWT.NONE);
				GridLayout selectedCompositeLayout = new GridLayout();
				// Four columns, with each field spanning two, give these rows: model label, field
				// and dummy1; profile label, field and dummy2; entity count label, field and the
				// ... button; matched count label and field, leaving the fourth cell of the last
				// row empty.
				selectedCompositeLayout.numColumns = 4;
				selectedComposite.setLayout(selectedCompositeLayout);
				selectedComposite.setLayoutData(selectedCompositeLData);
				{
					GridData modelLabelLData = new GridData();
					modelLabel = new Label(selectedComposite, SWT.NONE);
					modelLabel.setLayoutData(modelLabelLData);
					modelLabel
							.setText(Messages.LDMSchemaMapPanel_selectedModelLabel);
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
					// Placeholder in column four so the profile label starts the next row.
					GridData dummy1LData = new GridData();
					dummy1 = new Label(selectedComposite, SWT.NONE);
					dummy1.setLayoutData(dummy1LData);
				}
				{
					GridData profileLabelLData = new GridData();
					profileLabel = new Label(selectedComposite, SWT.NONE);
					profileLabel.setLayoutData(profileLabelLData);
					profileLabel
							.setText(Messages.LDMSchemaMapPanel_profileLabel);
				}
				{

					profileText = new Text(selectedComposite, SWT.BORDER);
					GridData profileTextLData = new GridData();
					profileTextLData.horizontalSpan = 2;
					profileTextLData.grabExcessHorizontalSpace = true;
					profileTextLData.horizontalAlignment = GridData.FILL;
					profileText.setLayoutData(profileTextLData);
					profileText.setEditable(false);
				}
				{

					// Same role as dummy1, so the entity count label starts a new row.
					GridData dummy2LData = new GridData();
					dummy2 = new Label(selectedComposite, SWT.NONE);
					dummy2.setLayoutData(dummy2LData);
				}
				{
					GridData numEntitiesLabelLData = new GridData();
					numEntitiesLabel = new Label(selectedComposite, SWT.NONE);
					numEntitiesLabel.setLayoutData(numEntitiesLabelLData);
					numEntitiesLabel
							.setText(Messages.LDMSchemaMapPanel_numberOfEntitiesToMatchLabel);
				}
				{
					numberOfEntitiesText = new Text(selectedComposite,
							SWT.BORDER);
					GridData numberOfEntitiesTextLData = new GridData();
					numberOfEntitiesTextLData.grabExcessHorizontalSpace = true;
					numberOfEntitiesTextLData.horizontalAlignment = GridData.FILL;
					numberOfEntitiesTextLData.horizontalSpan = 2;
					numberOfEntitiesText
							.setLayoutData(numberOfEntitiesTextLData);
					numberOfEntitiesText.setEditable(false);
				}
				{
					GridData unmatchedButtonLData = new GridData();
					unmatchedButton = new Button(selectedComposite, SWT.PUSH
							| SWT.CENTER);
					unmatchedButton.setLayoutData(unmatchedButtonLData);
					// Not translated; the ellipsis button gets no listener in this class.
					unmatchedButton.setText("..."); //$NON-NLS-1$
				}
				{
					GridData numEntitiesMatchedLabelLData = new GridData();
					numEntitiesMatchedLabel = new Label(selectedComposite,
							SWT.NONE);
					numEntitiesMatchedLabel
							.setLayoutData(numEntitiesMatchedLabelLData);
					numEntitiesMatchedLabel
							.setText(Messages.LDMSchemaMapPanel_numberOfEntitiesMatchedLabel);
				}
				{
					numberOfEntitiesMatchedText = new Text(selectedComposite,
							SWT.BORDER);
					GridData numberOfEntitiesMatchedTextLData = new GridData();
					numberOfEntitiesMatchedTextLData.horizontalSpan = 2;
					numberOfEntitiesMatchedTextLData.grabExcessHorizontalSpace = true;
					numberOfEntitiesMatchedTextLData.horizontalAlignment = GridData.FILL;
					numberOfEntitiesMatchedText
							.setLayoutData(numberOfEntitiesMatchedTextLData);
					numberOfEntitiesMatchedText.setEditable(false);
				}
				{
					GridData schemaTableLData = new GridData();
					// Grabbing spare width and height makes the table take the height left after
					// the grid and the button row.
					schemaTableLData.grabExcessHorizontalSpace = true;
					schemaTableLData.grabExcessVerticalSpace = true;
					schemaTableLData.horizontalAlignment = GridData.FILL;
					schemaTableLData.verticalAlignment = GridData.FILL;
					// The parent is this panel, not selectedComposite, even though the table is
					// built inside that block, so it sits in the outer column below the grid.
					schemaTable = new Table(this, SWT.FULL_SELECTION
							| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
					schemaTable.setLayoutData(schemaTableLData);
					schemaTable.setHeaderVisible(true);
					schemaTable.setLinesVisible(true);
					{
						schemaColumn = new TableColumn(schemaTable, SWT.NONE);
						schemaColumn
								.setText(Messages.LDMSchemaMapPanel_availabelSchemasColTitle);
						// Fixed widths of 123 and 245 pixels; nothing in this class adjusts them
						// when the table resizes.
						schemaColumn.setWidth(123);
					}
					{
						matchedEntities = new TableColumn(schemaTable, SWT.NONE);
						matchedEntities
								.setText(Messages.LDMSchemaMapPanel_noEntitiesMatchedColTitle);
						matchedEntities.setWidth(245);
					}
				}
				{
					GridData buttonCompositeLData = new GridData();
					buttonCompositeLData.grabExcessHorizontalSpace = true;
					buttonCompositeLData.horizontalAlignment = GridData.FILL;
					// Also a child of the panel, placed below the table in the single outer
					// column.
					buttonComposite = new Composite(this, SWT.NONE);
					GridLayout buttonCompositeLayout = new GridLayout();
					// Three columns but only two buttons, so both sit on one row and the third
					// cell stays empty; matchButton grabs the spare width and aligns END, pushing
					// both buttons right.
					buttonCompositeLayout.numColumns = 3;
					buttonComposite.setLayout(buttonCompositeLayout);
					buttonComposite.setLayoutData(buttonCompositeLData);
					{
						matchButton = new Button(buttonComposite, SWT.PUSH
								| SWT.CENTER);
						GridData matchButtonLData = new GridData();
						matchButtonLData.horizontalAlignment = GridData.END;
						matchButtonLData.grabExcessHorizontalSpace = true;
						matchButton.setLayoutData(matchButtonLData);
						matchButton
								.setText(Messages.LDMSchemaMapPanel_matchEntitiesButton);
					}
					{

						GridData showMatchedLData = new GridData();
						showMatchedLData.horizontalAlignment = GridData.END;
						saveModel = new Button(buttonComposite, SWT.PUSH
								| SWT.CENTER);
						saveModel.setLayoutData(showMatchedLData);
						saveModel
								.setText(Messages.LDMSchemaMapPanel_saveModelButton);
					}
					// The viewer has no providers yet; callers must set a content provider before
					// setInput, and LDMSchemaMatchLabelProvider fits these two columns.
					tableViewer = new TableViewer(schemaTable);
				}
			}
			// No fixed setSize follows pack, unlike LDMSchemaMatchDialogPanel, so the panel keeps
			// its preferred size.
			this.layout();
			this.pack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Text getSelectedModel() {
		return selectedModel;
	}

	public Text getNumberOfEntitiesText() {
		return numberOfEntitiesText;
	}

	public Text getNumberOfEntitiesMatchedText() {
		return numberOfEntitiesMatchedText;
	}

	public Button getSaveModelButton() {
		return saveModel;
	}

	public Button getMatchButton() {
		return matchButton;
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * Only swaps the reference getTableViewer returns; schemaTable and the viewer created in
	 * initGUI are left as they are.
	 */
	public void setTableViewer(TableViewer tableViewer) {
		this.tableViewer = tableViewer;
	}

	public Text getProfileText() {
		return profileText;
	}

	public Table getSchemaTable() {
		return schemaTable;
	}

	public Button getUnmatchedButton() {
		return unmatchedButton;
	}

}
