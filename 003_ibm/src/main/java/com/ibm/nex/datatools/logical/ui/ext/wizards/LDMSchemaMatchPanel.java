/*
 * Builds an SWT panel with four parts: read-only fields for the selected model, profile, number of
 * entities to match and number matched; a "..." button; a two-column table wrapped in a JFace
 * TableViewer; and a row with match and save buttons. The constructor calls initGUI, which creates
 * every widget in one pass. The panel adds no listeners and no table content. Callers use the
 * getters to fill the fields, attach providers to the viewer and wire the buttons. showGUI and
 * main open the panel by itself in a new shell for standalone display.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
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

/**
 * This panel will contain the match table and buttons
 *
 */
public class LDMSchemaMatchPanel extends Composite {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	// variables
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
	 * The column indexes follow creation order in initGUI: schemaColumn is created first and
	 * becomes index 0, and matchedEntities becomes index 1.
	 */
	public static final int SCHEMA_COLUMN_INDEX = 0;
	public static final int MATCHED_COLUMN_INDEX = 1;
	
	private TableViewer tableViewer;
	
	public static void main(String[] args){
		showGUI();
	}
	
	/**
	 * This override has an empty body, so constructing this Composite subclass runs no subclass
	 * check.
	 */
	@Override
	protected void checkSubclass() {

	}
	
	/**
	 * Blocks the calling thread until the shell is disposed. It needs a Display on the current
	 * thread, which Display.getDefault creates or returns.
	 */
	public static void showGUI(){
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		LDMSchemaMatchPanel inst = new LDMSchemaMatchPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means nothing has sized the panel, so both the panel and the shell are
		// packed to their preferred sizes.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders and title bar to the panel's size. For a
			// 400x300 panel the shell becomes 400x300 plus its trim, so the panel's area stays
			// exactly 400x300.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop: it handles pending events and sleeps when none are queued,
		// until the shell closes.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * Constructor
	 * @param parent
	 * @param style
	 */
	public LDMSchemaMatchPanel(Composite parent, int style) {
		// The composite must exist before initGUI can create children with this as their parent.
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Initialise the UI
	 */
	private void initGUI() {
		// If any step throws, the exception is logged and the panel stays half built. Widgets
		// created after the failing step remain null, and so do the getters that return them.
		try {
			GridLayout thisLayout = new GridLayout();
			// numColumns keeps its default of one, so the details composite, the table and the
			// button row stack vertically in that order.
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);


			GridData selectedCompositeLData = new GridData();
			selectedCompositeLData.grabExcessHorizontalSpace = true;
			selectedCompositeLData.horizontalAlignment = GridData.FILL;
			selectedComposite = new Composite(this, SWT.NONE);
			GridLayout selectedCompositeLayout = new GridLayout();
			// Each row holds a label, a read-only text spanning two cells, and a fourth cell. The
			// fourth cell is a blank label or the "..." button. The matched-count row fills only
			// three cells.
			selectedCompositeLayout.numColumns = 4;
			selectedComposite.setLayout(selectedCompositeLayout);
			selectedComposite.setLayoutData(selectedCompositeLData);

			GridData modelLabelLData = new GridData();
			modelLabel = new Label(selectedComposite, SWT.NONE);
			modelLabel.setLayoutData(modelLabelLData);
			modelLabel.setText(Messages.LDMSchemaMapPanel_selectedModelLabel);
						
			GridData selectedModelLData = new GridData();
			selectedModelLData.horizontalSpan = 2;
			selectedModelLData.grabExcessHorizontalSpace = true;
			selectedModelLData.horizontalAlignment = GridData.FILL;
			selectedModel = new Text(selectedComposite, SWT.BORDER);
			selectedModel.setLayoutData(selectedModelLData);
			selectedModel.setEditable(false);
			
			// This blank label takes the fourth cell of the model row, so the profile label starts
			// a new row.
			GridData dummy1LData = new GridData();
			dummy1 = new Label(selectedComposite, SWT.NONE);
			dummy1.setLayoutData(dummy1LData);
			
			GridData profileLabelLData = new GridData();
			profileLabel = new Label(selectedComposite, SWT.NONE);
			profileLabel.setLayoutData(profileLabelLData);
			profileLabel.setText(Messages.LDMSchemaMapPanel_profileLabel);
			
			profileText = new Text(selectedComposite, SWT.BORDER);
			GridData profileTextLData = new GridData();
			profileTextLData.horizontalSpan = 2;
			profileTextLData.grabExcessHorizontalSpace = true;
			profileTextLData.horizontalAlignment = GridData.FILL;
			profileText.setLayoutData(profileTextLData);
			profileText.setEditable(false);
			
			// This blank label fills the profile row's fourth cell, so the entities-to-match label
			// wraps to the next row.
			GridData dummy2LData = new GridData();
			dummy2 = new Label(selectedComposite, SWT.NONE);
			dummy2.setLayoutData(dummy2LData);
			
			GridData numEntitiesLabelLData = new GridData();
			numEntitiesLabel = new Label(selectedComposite, SWT.NONE);
			numEntitiesLabel.setLayoutData(numEntitiesLabelLData);
			numEntitiesLabel.setText(Messages.LDMSchemaMapPanel_numberOfEntitiesToMatchLabel);
			
			numberOfEntitiesText = new Text(selectedComposite, SWT.BORDER);
			GridData numberOfEntitiesTextLData = new GridData();
			numberOfEntitiesTextLData.grabExcessHorizontalSpace = true;
			numberOfEntitiesTextLData.horizontalAlignment = GridData.FILL;
			numberOfEntitiesTextLData.horizontalSpan = 2;
			numberOfEntitiesText.setLayoutData(numberOfEntitiesTextLData);
			numberOfEntitiesText.setEditable(false);
			
			GridData unmatchedButtonLData = new GridData();
			unmatchedButton = new Button(selectedComposite, SWT.PUSH | SWT.CENTER);
			unmatchedButton.setLayoutData(unmatchedButtonLData);
			// The "..." button sits beside the entities-to-match field. It gets no listener here;
			// callers reach it through getUnmatchedButton.
			unmatchedButton.setText("..."); //$NON-NLS-1$
			
			GridData numEntitiesMatchedLabelLData = new GridData();
			numEntitiesMatchedLabel = new Label(selectedComposite, SWT.NONE);
			numEntitiesMatchedLabel.setLayoutData(numEntitiesMatchedLabelLData);
			numEntitiesMatchedLabel.setText(Messages.LDMSchemaMapPanel_numberOfEntitiesMatchedLabel);
			
			numberOfEntitiesMatchedText = new Text(selectedComposite, SWT.BORDER);
			GridData numberOfEntitiesMatchedTextLData = new GridData();
			numberOfEntitiesMatchedTextLData.horizontalSpan = 2;
			numberOfEntitiesMatchedTextLData.grabExcessHorizontalSpace = true;
			numberOfEntitiesMatchedTextLData.horizontalAlignment = GridData.FILL;
			numberOfEntitiesMatchedText.setLayoutData(numberOfEntitiesMatchedTextLData);
			numberOfEntitiesMatchedText.setEditable(false);
	
			// The table grabs space both ways, so it takes all the height left over by the details
			// and button rows.
			GridData schemaTableLData = new GridData();
			schemaTableLData.grabExcessHorizontalSpace = true;
			schemaTableLData.grabExcessVerticalSpace = true;
			schemaTableLData.horizontalAlignment = GridData.FILL;
			schemaTableLData.verticalAlignment = GridData.FILL;
			// FULL_SELECTION highlights the whole row, so a schema and its match count are
			// selected together.
			schemaTable = new Table(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
			schemaTable.setLayoutData(schemaTableLData);
			schemaTable.setHeaderVisible(true);
			schemaTable.setLinesVisible(true);
			
			schemaColumn = new TableColumn(schemaTable, SWT.NONE);
			schemaColumn.setText(Messages.LDMSchemaMapPanel_availabelSchemasColTitle);
			// Column widths are fixed pixel values and are not recomputed from content.
			schemaColumn.setWidth(123);
			
			matchedEntities = new TableColumn(schemaTable, SWT.NONE);
			matchedEntities.setText(Messages.LDMSchemaMapPanel_noEntitiesMatchedColTitle);
			matchedEntities.setWidth(245);
					
			GridData buttonCompositeLData = new GridData();
			buttonCompositeLData.grabExcessHorizontalSpace = true;
			buttonCompositeLData.horizontalAlignment = GridData.FILL;
			buttonComposite = new Composite(this, SWT.NONE);
			GridLayout buttonCompositeLayout = new GridLayout();
			// The layout has three columns but only two buttons are added. Because the match
			// button grabs the spare width and aligns to END, both buttons sit at the right edge.
			buttonCompositeLayout.numColumns = 3;
			buttonComposite.setLayout(buttonCompositeLayout);
			buttonComposite.setLayoutData(buttonCompositeLData);
			
			matchButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
			GridData matchButtonLData = new GridData();
			matchButtonLData.horizontalAlignment = GridData.END;
			matchButtonLData.grabExcessHorizontalSpace = true;
			matchButton.setLayoutData(matchButtonLData);
			matchButton.setText(Messages.LDMSchemaMapPanel_matchEntitiesButton);
				
			GridData showMatchedLData = new GridData();
			showMatchedLData.horizontalAlignment = GridData.END;
			saveModel = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
			saveModel.setLayoutData(showMatchedLData);
			saveModel.setText(Messages.LDMSchemaMapPanel_saveModelButton);
			
			// The viewer wraps the table created above and sets no content or label provider.
			// Callers must set these through getTableViewer before giving it input.
			tableViewer = new TableViewer(schemaTable);
			// layout positions the children under the new grid data, and pack then sizes the panel
			// to its preferred size. showGUI relies on the size set here.
			this.layout();
			pack();
		} catch (Exception e) {
			// Logged under the plug-in id; the message passed may be null when the exception
			// carries none.
			DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	// Getters and Setters
	
	/**
	 * Retrieve the text field showing the selected model
	 * @return
	 */
	public Text getSelectedModel() {
		// Returns the widget itself, so callers set its text directly; the field is read-only to
		// the user.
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
	 * Replaces only the stored reference. The table widget stays the same, and getTableViewer
	 * returns whatever viewer was set last.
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
