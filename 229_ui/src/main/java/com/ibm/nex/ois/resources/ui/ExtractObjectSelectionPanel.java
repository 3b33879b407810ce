/*
 * Builds an SWT panel that lets a user tick which kinds of database objects to include. The outer
 * grid has two columns. Its first row holds a primary group with three check boxes and an extended
 * group with check boxes laid out in three columns. Its second row holds an empty spacer and a
 * pair of push buttons. Every visible check box starts selected. No listeners are attached here,
 * so callers read or wire the widgets through the getters. main and showGUI host the panel in a
 * standalone shell.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.ois.resources.ui.util.Messages;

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
import org.eclipse.swt.widgets.Shell;

public class ExtractObjectSelectionPanel extends org.eclipse.swt.widgets.Composite {

	/**
	* Auto-generated main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		// Lets the panel be launched on its own, outside any wizard, to preview its look.
		showGUI();
	}
	
	/**
	* Auto-generated method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// getDefault reuses the display on the current thread or creates one, so this must run on
		// the thread that will own the UI.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		ExtractObjectSelectionPanel inst = new ExtractObjectSelectionPanel(shell, SWT.NULL);
		// The size is read before the shell is laid out; it is the 544 by 327 that initGUI set,
		// unless initGUI failed before reaching setSize.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means no explicit size was set, so both the panel and the shell shrink to
		// their preferred sizes instead.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders and title bar to the 544 by 327 client area, so
			// the panel itself keeps exactly that size inside the window.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop: it dispatches pending events and sleeps when none are queued,
		// returning only once the user closes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * Left cell of the outer grid's first row; holds the three primary check boxes in a single
	 * column.
	 */
	private Group primaryObjectgroup;
	private Button relationshipbutton;
	private Button partitionSchemabutton;
	private Button unCheckAllbutton;
	/**
	 * button8 through button14 are check boxes that are created but hidden. Hidden SWT controls
	 * still take a grid cell, so each one fills the middle column of a row in the extended group.
	 */
	private Button button14;
	private Button button13;
	private Button button12;
	private Button button11;
	private Button button10;
	private Button button9;
	private Button button8;
	/**
	 * Holds no children; it only fills the left cell of the outer grid's second row, so
	 * objectcomposite lands under the extended group.
	 */
	private Composite emptycomposite;
	/**
	 * Holds the Check All and Uncheck All push buttons side by side.
	 */
	private Composite objectcomposite;
	private Button checkAllbutton;
	private Button triggersbutton;
	private Button viewsbutton;
	private Button sequencesbutton;
	private Button UDTsbutton;
	private Button rulesbutton;
	private Button proceduresbutton;
	private Button partitionfunctionsbutton;
	private Button packagesbutton;
	private Button functionsbutton;
	private Button defaultbutton;
	private Button assembliesbutton;
	private Button aliasesbutton;
	/**
	 * Right cell of the outer grid's first row; a three-column grid of extended-object check
	 * boxes.
	 */
	private Group extendedObjectgroup;
	private Button indexesbutton;
	private Button primaryKeybutton;

	/**
	 * All child widgets are built during construction, so the getters return live widgets as soon
	 * as the constructor returns.
	 */
	public ExtractObjectSelectionPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			// Two columns: the first pair of children share row one and the second pair share row
			// two.
			thisLayout.numColumns = 2;
			setLayout(thisLayout);
			// This explicit size is what showGUI detects and wraps in the shell trim; a parent
			// layout may still resize the panel later.
			setSize(544, 327);
			primaryObjectgroup = new Group(this, SWT.NONE);
			GridLayout primaryObjectgroupLayout = new GridLayout();
			primaryObjectgroup.setLayout(primaryObjectgroupLayout);
			GridData primaryObjectgroupLData = new GridData();
			// Both groups fill their cells and both grab excess width, so any extra horizontal
			// space is split between the two columns.
			primaryObjectgroupLData.horizontalAlignment = GridData.FILL;
			primaryObjectgroupLData.grabExcessHorizontalSpace = true;
			primaryObjectgroupLData.verticalAlignment = GridData.FILL;
			primaryObjectgroup.setLayoutData(primaryObjectgroupLData);
			primaryObjectgroup.setText(Messages.ExtractObjectSelectionPanel_PrimaryObjectGroupName);
            primaryKeybutton = new Button(primaryObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData primaryKeybuttonLData = new GridData();
            primaryKeybutton.setLayoutData(primaryKeybuttonLData);
			primaryKeybutton.setText(Messages.ExtractObjectSelectionPanel_PrimaryKeyButtonName);
			// Each visible check box starts ticked, so by default every object kind is included
			// until the user clears it.
			primaryKeybutton.setSelection(true);
            relationshipbutton = new Button(primaryObjectgroup, SWT.CHECK
                    | SWT.LEFT);
            GridData relationshipbuttonLData = new GridData();
            relationshipbutton.setLayoutData(relationshipbuttonLData);
			relationshipbutton.setText(Messages.ExtractObjectSelectionPanel_RelationshipButtonName);	
			relationshipbutton.setSelection(true);
            indexesbutton = new Button(primaryObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData indexesbuttonLData = new GridData();
            indexesbutton.setLayoutData(indexesbuttonLData);
			indexesbutton.setText(Messages.ExtractObjectSelectionPanel_IndexButtonName);
			indexesbutton.setSelection(true);
			
			extendedObjectgroup = new Group(this, SWT.NONE);
			GridLayout extendedObjectgroupLayout = new GridLayout();
			// With three columns, the 21 children below form seven rows: a visible box, a hidden
			// placeholder, then another visible box. For example, row one is aliases, button8 and
			// procedures, and row two is assemblies, button9 and rules.
			extendedObjectgroupLayout.numColumns = 3;
			extendedObjectgroup.setLayout(extendedObjectgroupLayout);
			GridData extendedObjectgroupLData = new GridData();
			extendedObjectgroupLData.horizontalAlignment = GridData.FILL;
			extendedObjectgroupLData.grabExcessHorizontalSpace = true;
			extendedObjectgroupLData.verticalAlignment = GridData.FILL;
			extendedObjectgroup.setLayoutData(extendedObjectgroupLData);
			extendedObjectgroup.setText(Messages.ExtractObjectSelectionPanel_ExtendedObjectGroupName);
            aliasesbutton = new Button(extendedObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData aliasesbuttonLData = new GridData();
            aliasesbuttonLData.horizontalAlignment = GridData.FILL;
            aliasesbutton.setText(Messages.ExtractObjectSelectionPanel_AliasesButtonName);
            aliasesbutton.setSelection(true);
            button8 = new Button(extendedObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData button8LData = new GridData();
            button8LData.horizontalAlignment = GridData.FILL;
            button8.setLayoutData(button8LData);
            // The label is never shown because the button is hidden; the NON-NLS marker tells
            // Eclipse string-externalization tooling to ignore this literal.
            button8.setText("button8"); //$NON-NLS-1$
            // Hiding the placeholder keeps its cell, so the visible boxes in columns one and three
            // stay aligned down the group.
            button8.setVisible(false);
            proceduresbutton = new Button(extendedObjectgroup, SWT.CHECK
                                        | SWT.LEFT);
            GridData button2LData = new GridData();
            proceduresbutton.setLayoutData(button2LData);
			proceduresbutton.setText(Messages.ExtractObjectSelectionPanel_ProceduresButtonName);
			proceduresbutton.setSelection(true);
            assembliesbutton = new Button(extendedObjectgroup, SWT.CHECK
                                        | SWT.LEFT);
            GridData assembliesbuttonLData = new GridData();
            assembliesbutton.setLayoutData(assembliesbuttonLData);
			assembliesbutton.setText(Messages.ExtractObjectSelectionPanel_AssembliesButtonName);
			assembliesbutton.setSelection(true);
            // Placeholder for row two's middle cell, between assemblies and rules.
            button9 = new Button(extendedObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData button9LData = new GridData();
            button9LData.horizontalAlignment = GridData.FILL;
            button9.setLayoutData(button9LData);
            button9.setText("button8"); //$NON-NLS-1$
            button9.setVisible(false);
            rulesbutton = new Button(extendedObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData button3LData = new GridData();
            button3LData.horizontalAlignment = GridData.END;
            rulesbutton.setText(Messages.ExtractObjectSelectionPanel_RulesButtonName);
            rulesbutton.setSelection(true);
            defaultbutton = new Button(extendedObjectgroup, SWT.CHECK
                                        | SWT.LEFT);
            GridData defaultbuttonLData = new GridData();
            defaultbutton.setLayoutData(defaultbuttonLData);
			defaultbutton.setText(Messages.ExtractObjectSelectionPanel_DefaultsButtonName);
			defaultbutton.setSelection(true);
            // Placeholder for row three's middle cell, between defaults and sequences.
            button10 = new Button(extendedObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData button10LData = new GridData();
            button10LData.horizontalAlignment = GridData.FILL;
            button10.setLayoutData(button10LData);
            button10.setText("button8"); //$NON-NLS-1$
            button10.setVisible(false);
            sequencesbutton = new Button(extendedObjectgroup, SWT.CHECK
                                        | SWT.LEFT);
            GridData button5LData = new GridData();
            sequencesbutton.setLayoutData(button5LData);
			sequencesbutton.setText(Messages.ExtractObjectSelectionPanel_SequencesButtonName);
			sequencesbutton.setSelection(true);
            functionsbutton = new Button(extendedObjectgroup, SWT.CHECK
                                        | SWT.LEFT);
            GridData functionsbuttonLData = new GridData();
            functionsbutton.setLayoutData(functionsbuttonLData);
			functionsbutton.setText(Messages.ExtractObjectSelectionPanel_Functions);
			functionsbutton.setSelection(true);
            // Placeholder for row four's middle cell, between functions and triggers.
            button11 = new Button(extendedObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData button11LData = new GridData();
            button11LData.horizontalAlignment = GridData.FILL;
            button11.setLayoutData(button11LData);
            button11.setText("button8"); //$NON-NLS-1$
            button11.setVisible(false);
            triggersbutton = new Button(extendedObjectgroup, SWT.CHECK
                                        | SWT.LEFT);
            GridData button7LData = new GridData();
            triggersbutton.setLayoutData(button7LData);
			triggersbutton.setText(Messages.ExtractObjectSelectionPanel_TriggersButtonName);
			triggersbutton.setSelection(true);
            packagesbutton = new Button(extendedObjectgroup,
                                         SWT.CHECK | SWT.LEFT);
            GridData packagesbuttonLData = new GridData();
            packagesbutton.setLayoutData(packagesbuttonLData);
			packagesbutton.setText(Messages.ExtractObjectSelectionPanel_PackagesButtonName);
			packagesbutton.setSelection(true);
            // Placeholder for row five's middle cell, between packages and UDTs.
            button12 = new Button(extendedObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData button12LData = new GridData();
            button12LData.horizontalAlignment = GridData.FILL;
            button12.setLayoutData(button12LData);
            button12.setText("button8"); //$NON-NLS-1$        
            button12.setVisible(false);
            UDTsbutton = new Button(extendedObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData button4LData = new GridData();
            UDTsbutton.setLayoutData(button4LData);			
			UDTsbutton.setText(Messages.ExtractObjectSelectionPanel_UDTsButtonName);
			UDTsbutton.setSelection(true);
            partitionfunctionsbutton = new Button(extendedObjectgroup,
                                         SWT.CHECK | SWT.LEFT);
            GridData partitionfunctionsbuttonLData = new GridData();
            partitionfunctionsbutton.setLayoutData(partitionfunctionsbuttonLData);
			partitionfunctionsbutton.setText(Messages.ExtractObjectSelectionPanel_PartitionFunctionsButtonName);
			partitionfunctionsbutton.setSelection(true);
            // Placeholder for row six's middle cell, between partition functions and views.
            button13 = new Button(extendedObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData button13LData = new GridData();
            button13LData.horizontalAlignment = GridData.FILL;
            button13.setLayoutData(button13LData);
            button13.setText("button8"); //$NON-NLS-1$
            button13.setVisible(false);
            viewsbutton = new Button(extendedObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData button6LData = new GridData();
            viewsbutton.setLayoutData(button6LData);			
			viewsbutton.setText(Messages.ExtractObjectSelectionPanel_ViewsButtonName);
			viewsbutton.setSelection(true);
            partitionSchemabutton = new Button(extendedObjectgroup,
                                        SWT.CHECK | SWT.LEFT);
            GridData button1LData = new GridData();
            partitionSchemabutton.setLayoutData(button1LData);
			partitionSchemabutton.setText(Messages.ExtractObjectSelectionPanel_PartitionSchemasButtonName);
			partitionSchemabutton.setSelection(true);
            // Placeholder for the last row's middle cell, between partition schemas and the end of
            // the grid.
            button14 = new Button(extendedObjectgroup, SWT.CHECK | SWT.LEFT);
            GridData button14LData = new GridData();
            button14LData.horizontalAlignment = GridData.FILL;
            button14.setLayoutData(button14LData);
            button14.setText("button8"); //$NON-NLS-1$
            button14.setVisible(false);
			
			// Must be created before objectcomposite: children fill the outer grid in creation
			// order, and this spacer has to take the left cell.
			emptycomposite = new Composite(this, SWT.NONE);
			GridLayout emptycompositeLayout = new GridLayout();
			emptycompositeLayout.makeColumnsEqualWidth = true;
			emptycomposite.setLayout(emptycompositeLayout);
			GridData objectcompositeLData = new GridData();
			objectcompositeLData.grabExcessHorizontalSpace = true;
			// Grabbing excess width and aligning to the end pushes the two buttons against the
			// panel's right edge.
			objectcompositeLData.horizontalAlignment = GridData.END;
			objectcomposite = new Composite(this, SWT.NONE);
			GridLayout objectcompositeLayout = new GridLayout();
			objectcompositeLayout.makeColumnsEqualWidth = true;
			// Two equal-width columns make Check All and Uncheck All the same column width
			// regardless of label length.
			objectcompositeLayout.numColumns = 2;
			objectcomposite.setLayout(objectcompositeLayout);
			objectcomposite.setLayoutData(objectcompositeLData);
            // The push buttons get no selection listener here, so ticking or clearing the boxes
            // must be wired by whoever owns the panel.
            checkAllbutton = new Button(objectcomposite, SWT.PUSH | SWT.CENTER);
            GridData checkAllbuttonLData = new GridData();
            checkAllbutton.setLayoutData(checkAllbuttonLData);
			checkAllbutton.setText(Messages.ExtractObjectSelectionPanel_CheckAllButtonName);
            unCheckAllbutton = new Button(objectcomposite, SWT.PUSH
                    | SWT.CENTER);
            GridData unCheckAllbuttonLData = new GridData();
            unCheckAllbutton.setLayoutData(unCheckAllbuttonLData);
			unCheckAllbutton.setText(Messages.ExtractObjectSelectionPanel_UnCheckAllButtonName);
			// Lays out the children now that all of them exist, so sizes are computed before the
			// panel is first shown.
			layout();
		} catch (Exception e) {
			// Any failure during construction is logged under the plug-in id and swallowed. The
			// panel then stays partly built, and fields assigned after the failure remain null.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}
	
	/**
	 * @return the primaryObjectgroup
	 */
	public Group getPrimaryObjectgroup(Composite parent) {
		// Returns the group created in initGUI; no new widget is made here.
		return primaryObjectgroup;
	}
	
	/**
	 * @return the primaryKeybutton
	 */
	public Button getPrimaryKeybutton() {
		// The returned widget is live, so getSelection gives the user's current choice, which is
		// true unless the box was cleared.
		return primaryKeybutton;
	}

	/**
	 * @return the relationshipbutton
	 */
	public Button getRelationshipbutton() {
		return relationshipbutton;
	}
	
	/**
	 * @return the indexesbutton
	 */
	public Button getIndexesbutton() {
		return indexesbutton;
	}
	
	/**
	 * @return the extendedObjectgroup
	 */
	public Group getExtendedObjectgroup() {
		// Callers can iterate this group's children, but those include the seven hidden
		// placeholder check boxes as well as the visible ones.
		return extendedObjectgroup;
	}

	/**
	 * @return the aliasesbutton
	 */
	public Button getAliasesbutton() {
		return aliasesbutton;
	}

	/**
	 * @return the assembliesbutton
	 */
	public Button getAssembliesbutton() {
		return assembliesbutton;
	}
	
	/**
	 * @return the defaultbutton
	 */
	public Button getDefaultbutton() {
		return defaultbutton;
	}
	
	/**
	 * @return the functionsbutton
	 */
	public Button getFunctionsbutton() {
		return functionsbutton;
	}
	
	/**
	 * @return the packagesbutton
	 */
	public Button getPackagesbutton() {
		return packagesbutton;
	}
	
	/**
	 * @return the partitionfunctionsbutton
	 */
	public Button getPartitionfunctionsbutton() {
		return partitionfunctionsbutton;
	}
	
	/**
	 * @return the partitionSchemasbutton
	 */
	public Button getPartitionSchemasbutton() {
		// Returns the field partitionSchemabutton, whose name differs slightly from this getter's
		// name.
		return partitionSchemabutton;
	}
	
	/**
	 * @return the proceduresbutton
	 */
	public Button getProceduresbutton() {
		return proceduresbutton;
	}
	
	/**
	 * @return the rulesbutton
	 */
	public Button getRulesbutton() {
		return rulesbutton;
	}
	
	/**
	 * @return the sequencessbutton
	 */
	public Button getSequencessbutton() {
		// Returns the sequences check box from the extended group's fourth row.
		return sequencesbutton;
	}
	
	/**
	 * @return the triggersbutton
	 */
	public Button getTriggersbutton() {
		return triggersbutton;
	}
	
	/**
	 * @return the UDTsbutton
	 */
	public Button getUDTsbutton() {
		return UDTsbutton;
	}
	
	/**
	 * @return the viewsbutton
	 */
	public Button getViewsbutton() {
		return viewsbutton;
	}
	
	/**
	 * @return the checkAllbutton
	 */
	public Button getCheckAllbutton() {
		// Exposed so a caller can attach the listener that selects the check boxes; this class
		// never handles its clicks.
		return checkAllbutton;
	}
	
	/**
	 * @return the uncheckAllbutton
	 */
	public Button getUncheckAllbutton() {
		// Returns the field unCheckAllbutton; like Check All, it has no behavior until a caller
		// adds a selection listener.
		return unCheckAllbutton;
	}
}
