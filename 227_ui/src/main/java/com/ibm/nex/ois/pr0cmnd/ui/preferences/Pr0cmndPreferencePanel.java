package com.ibm.nex.ois.pr0cmnd.ui.preferences;

import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;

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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The controller of this page's SWT composite.
 *
 */
public class Pr0cmndPreferencePanel extends Composite {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	
	private Group serverGroup;
	private Button removeButton;
	private Button editButton;
	private Button addButton;
	private TableColumn serverDescriptionTableColumn;
	private TableColumn serverNameTableColumn;
	private Table serverPreferenceTable;
	private Composite buttonsComposite;
	private Composite serverPreferenceComposite;

	/**
	 * Main method to display this org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void main(String[] args) {
		showGUI();
	}	
	
	/**
	 * Allows this composite to be subclassed.
	 */
	protected void checkSubclass() {
		
	}
	
	/**
	 * Displays this org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		Pr0cmndPreferencePanel inst = new Pr0cmndPreferencePanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means no explicit size was set, so the shell takes its preferred size.
		// Otherwise the shell is sized to fit the composite plus its trim.
		if(size.x == 0 && size.y == 0){
			inst.pack();
			shell.pack();
		}else{
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop. It returns only when the shell is disposed, so it is for
		// standalone display only.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * Create a composite instance for this page.
	 * 
	 * @param parent the parent composite
	 * @param style the SWT style for this composite
	 */
	public Pr0cmndPreferencePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Initialize all of the SWT controllers for this page.
	 */
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				GridData serverGroupLData = new GridData();
				
				serverGroupLData.verticalAlignment = GridData.FILL;
				serverGroupLData.grabExcessVerticalSpace = true;
				serverGroupLData.horizontalAlignment = GridData.FILL;
				serverGroupLData.grabExcessHorizontalSpace = true;
				serverGroup = new Group(this, SWT.NONE);
				{
					GridLayout serverGroupLayout = new GridLayout();
					
					// Two columns: the table area fills the first column and grows, while the
					// buttons take the second column.
					serverGroupLayout.numColumns = 2;
					serverGroup.setLayout(serverGroupLayout);
					serverGroup.setLayoutData(serverGroupLData);
					serverGroup.setText(Messages.Pr0cmndPreferencePanel_ServerGroupLabel);
					{
						GridData serverPreferenceCompositeLData = new GridData();
						
						serverPreferenceCompositeLData.verticalAlignment = GridData.FILL;
						serverPreferenceCompositeLData.grabExcessVerticalSpace = true;
						serverPreferenceCompositeLData.horizontalAlignment = GridData.FILL;
						serverPreferenceCompositeLData.grabExcessHorizontalSpace = true;
						serverPreferenceComposite = new Composite(serverGroup, SWT.NONE);
						{
							GridLayout serverPreferenceCompositeLayout = new GridLayout();
							
							serverPreferenceCompositeLayout.makeColumnsEqualWidth = true;
							serverPreferenceComposite.setLayout(serverPreferenceCompositeLayout);
							serverPreferenceComposite.setLayoutData(serverPreferenceCompositeLData);
							{
								GridData serverPreferenceTableLData = new GridData();
								
								serverPreferenceTableLData.verticalAlignment = GridData.FILL;
								serverPreferenceTableLData.grabExcessVerticalSpace = true;
								serverPreferenceTableLData.horizontalAlignment = GridData.FILL;
								serverPreferenceTableLData.grabExcessHorizontalSpace = true;
							
								// SWT.SINGLE allows at most one selected row, which matches the
								// handlers' use of only the first selected element.
								serverPreferenceTable = new Table(serverPreferenceComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
								serverPreferenceTable.setLayoutData(serverPreferenceTableLData);
								serverPreferenceTable.setHeaderVisible(true);
								serverPreferenceTable.setLinesVisible(true);
								{
									serverNameTableColumn = new TableColumn(serverPreferenceTable, SWT.NONE);
									serverNameTableColumn.setText(Messages.Pr0cmndPreferencePanel_ServerNameTableColumnLabel);
									// These starting widths apply only until the page's resize
									// listener splits the table width 40/60.
									serverNameTableColumn.setWidth(60);
								}
								{
									serverDescriptionTableColumn = new TableColumn(serverPreferenceTable, SWT.NONE);
									serverDescriptionTableColumn.setText(Messages.Pr0cmndPreferencePanel_ServerDescriptionTableColumnLabel);
									serverDescriptionTableColumn.setWidth(60);
								}
							}
						}
					}
					{
						GridData buttonsCompositeLData = new GridData();
						
						// BEGINNING keeps the buttons at the top instead of stretching them beside
						// a tall table.
						buttonsCompositeLData.verticalAlignment = GridData.BEGINNING;
						buttonsComposite = new Composite(serverGroup, SWT.NONE);
						{
							GridLayout buttonsCompositeLayout = new GridLayout();
							
							buttonsCompositeLayout.makeColumnsEqualWidth = true;
							buttonsComposite.setLayout(buttonsCompositeLayout);
							buttonsComposite.setLayoutData(buttonsCompositeLData);
							{
								GridData addButtonLData = new GridData();
								
								addButtonLData.horizontalAlignment = GridData.FILL;
								addButton = new Button(buttonsComposite, SWT.PUSH | SWT.CENTER);
								addButton.setLayoutData(addButtonLData);
								addButton.setText(Messages.Pr0cmndPreferencePanel_AddButtonLabel);
							}
							{
								GridData editButtonLData = new GridData();
								
								editButtonLData.horizontalAlignment = GridData.FILL;
								editButton = new Button(buttonsComposite, SWT.PUSH | SWT.CENTER);
								editButton.setLayoutData(editButtonLData);
								editButton.setText(Messages.Pr0cmndPreferencePanel_EditButtonLabel);
							}
							{
								GridData removeButtonLData = new GridData();
								
								removeButtonLData.horizontalAlignment = GridData.FILL;
								removeButton = new Button(buttonsComposite, SWT.PUSH | SWT.CENTER);
								removeButton.setLayoutData(removeButtonLData);
								removeButton.setText(Messages.Pr0cmndPreferencePanel_RemoveButtonLabel);
							}
						}
					}
				}
			}
			this.layout();
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	/**
	 * @return the composite containing the server preference table.
	 */
	public Composite getServerPreferenceComposite() {
		return serverPreferenceComposite;
	}

	/**
	 * @return the composite containing all of the buttons.
	 */
	public Composite getButtonsComposite() {
		return buttonsComposite;
	}

	/**
	 * @return the reference to the table containing the server preferences.
	 */
	public Table getServerPreferenceTable() {
		return serverPreferenceTable;
	}

	/**
	 * @return the reference to the column for the server name.
	 */
	public TableColumn getServerNameTableColumn() {
		return serverNameTableColumn;
	}

	/**
	 * @return the reference to the column for the server description.
	 */
	public TableColumn getServerDescriptionTableColumn() {
		return serverDescriptionTableColumn;
	}
	
	/**
	 * @return the reference to the button for adding a server preference.
	 */
	public Button getAddButton() {
		return addButton;
	}

	/**
	 * @return the reference to the button for removing a server preference.
	 */
	public Button getRemoveButton() {
		return removeButton;
	}

	/**
	 * @return the reference to the button for editing a server preference.
	 */
	public Button getEditButton() {
		return editButton;
	}

	/**
	 * @return the group containing the server preference controls.
	 */
	public Group getServerGroup() {
		return serverGroup;
	}

}
