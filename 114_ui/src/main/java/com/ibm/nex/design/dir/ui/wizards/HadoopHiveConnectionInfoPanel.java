/*
 * SWT composite that lays out, in a two-column grid, a read-only alias drop-down and then target
 * URL, user ID and password fields, each one beside its label. It holds no values and no
 * listeners; the getters hand the widgets to a page that wires and fills them. The static main
 * method opens the panel alone in a new shell, so it can be viewed outside a wizard.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class HadoopHiveConnectionInfoPanel extends Composite {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014";
	private Text userIDText;
	private Text passwordText;
	private Text targetURLText;
	private Combo dataStoreAliasCombo;



	public HadoopHiveConnectionInfoPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	private void initGUI() {
		// Two columns pair each label with the control created right after it, so the creation
		// order below sets the row order.
		setLayout(new GridLayout(2,false));
		setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
		this.layout();	
		
		Label dataStoreAliasLabel = new Label(this, SWT.NONE);
		dataStoreAliasLabel.setBackground(getBackground());
		GridData label1LData = new GridData(SWT.LEFT, GridData.FILL, false, false);
		dataStoreAliasLabel.setLayoutData(label1LData);
		dataStoreAliasLabel.setText(Messages.Load_Options_Target_Data_Store_Alias_Label);

		GridData creatorIdComboLData = new GridData(GridData.FILL, GridData.FILL, false, false);
		// Width hints set the preferred width in pixels; because these cells do not grab extra
		// space, the controls stay at about these widths.
		creatorIdComboLData.widthHint = 100;
		dataStoreAliasCombo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
		dataStoreAliasCombo.setLayoutData(creatorIdComboLData);
		
		// One GridData object is shared by the user ID and password fields, so both get the
		// 200-pixel width, and any change to it affects both.
		GridData textFieldGridData = new GridData(SWT.LEFT, GridData.FILL, false, false);
		textFieldGridData.widthHint = 200;
		

		Label targetURLLabel = new Label(this, SWT.NONE);
		targetURLLabel.setText(Messages.LoadHadoopHiveOptionPanel_TargetURL);
		targetURLText = new Text(this, SWT.BORDER);
		GridData targetURLTextGridData = new GridData(SWT.LEFT, GridData.FILL, false, false);
		targetURLTextGridData.widthHint = 400;
		targetURLText.setLayoutData(targetURLTextGridData);
		
		Label userIDLabel = new Label(this, SWT.NONE);	
		userIDLabel.setText(Messages.LoadHadoopHiveOptionPanel_UserID);
	
		userIDText = new Text(this, SWT.BORDER);
		userIDText.setLayoutData(textFieldGridData);
		
		Label passwordLabel = new Label(this, SWT.NONE);	
		passwordLabel.setText(Messages.LoadHadoopHiveOptionPanel_Password);
	
		// SWT.PASSWORD masks the typed characters on screen, while getText still returns the plain
		// text.
		passwordText = new Text(this, SWT.BORDER | SWT.PASSWORD);
		passwordText.setLayoutData(textFieldGridData);
		
		
		
		
	
		
	}

	
	/**
	 * @return the userIDText
	 */
	public Text getUserIDText() {
		return userIDText;
	}

	/**
	 * @return the passwordText
	 */
	public Text getPasswordText() {
		return passwordText;
	}

	/**
	 * @return the targetURLText
	 */
	public Text getTargetURLText() {
		return targetURLText;
	}


	
	/**
	 * @return the dataStoreAliasCombo
	 */
	public Combo getDataStoreAliasCombo() {
		return dataStoreAliasCombo;
	}

	
	
	/**
	* Main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	* Displays this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// The loop dispatches pending events and sleeps when there are none, until the shell is
		// disposed by closing it.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout());
		new HadoopHiveConnectionInfoPanel(shell, SWT.NONE);
		shell.layout();
		shell.setSize(500,400);
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
