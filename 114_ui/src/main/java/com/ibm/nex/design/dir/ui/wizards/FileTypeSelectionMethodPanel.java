package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * <p>
 * Selection method page for the creation of a File Type Definition.
 * </p>
 * 
 */
public class FileTypeSelectionMethodPanel extends
		RadioButtonSelectionMethodPanel implements SelectionListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";
	/**
	 * 
	 * The BrowseLocalOptimFileOptionSection
	 */
	protected BrowseLocalOptimFileOptionSection localOptimOptionSection;

	/**
	 * 
	 * The LocateOptimFileInDirectoryOptionSection
	 */
	protected LocateOptimFileInDirectoryOptionSection locateOptimFileInDirectoryOptionSection;

	/**
	 * 
	 * The locate Optim file in directory button control
	 */
	protected Button locateOptimFileInDirectoryButton;

	/**
	 * 
	 * The browse to Optim file button control
	 */
	protected Button browseToOptimFileButton;

	/**
	 * 
	 * Constructs an instance of FileTypeSelectionMethodPanel.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 * @param buttonNames
	 *            the button names
	 */
	public FileTypeSelectionMethodPanel(Composite parent, int style, String[] buttonNames) {
		super(parent, style, buttonNames);
		// GridData requires the parent to use a GridLayout; the panel fills it in both directions.
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}
	/**
	 * 
	 * Default constructor
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public FileTypeSelectionMethodPanel(Composite parent, int style) {
		// Default buttons in order: locate in registry, then browse to a local file.
		this(parent, style, new String[]{Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistry, 
				Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFile} );
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}



	/**
	 * 
	 * Answers whether the given button results in a group.
	 * 
	 * @param buttonName
	 *            the button name
	 * @return false for the browse local Optim file button, otherwise true
	 */
	@Override
	protected boolean isGroupComposite(String buttonName) {
		// Only the browse-local button is placed without a group; every other name gets one.
		if (buttonName.equals(Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFile)) {
			return false;
		}
		return true;

	}

	/**
	 * 
	 * Override the creation of the group for Locate Optim file in directory and
	 * Browse to local Optim file.
	 * 
	 * @param parentGroup
	 *            the parent composite of the created section
	 * @param name
	 *            the button name used to determine which section is created
	 * 
	 */
	@Override
	protected void fillPanelForButton(String name, Composite parentGroup) {

		// A null name creates the browse section. A name matching neither message creates no
		// section.
		if (name != null) {
			if (name.equals(Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistry)) {
				locateOptimFileInDirectoryOptionSection = new LocateOptimFileInDirectoryOptionSection(
						parentGroup, 0);
			} else if (name.equals(Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFile)) {
				localOptimOptionSection = new BrowseLocalOptimFileOptionSection(
						parentGroup, 0);
			}
		} else {
			localOptimOptionSection = new BrowseLocalOptimFileOptionSection(
					parentGroup, 0);
		}

	}
	/**
	 * <p>
	 * Creates the group containing the different selection method options.
	 * </p>
	 */
	@Override
	protected void createSelectionMethodGroup() {
		super.createSelectionMethodGroup();
		// Buttons are looked up only when at least two names exist; otherwise both button fields
		// stay null.
		if (getButtonNames().length >= 2) {
			browseToOptimFileButton = getButtonByName(Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFile);
			locateOptimFileInDirectoryButton = getButtonByName(Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistry);
		}
	}


	/**
	 * 
	 * Gets the LocateOptimFileInDirectoryOptionSection
	 * 
	 * @return the LocateOptimFileInDirectoryOptionSection
	 */
	public LocateOptimFileInDirectoryOptionSection getLocateOptimFileInDirectoryOptionSection() {
		return locateOptimFileInDirectoryOptionSection;
	}

	/**
	 * 
	 * Gets the BrowseLocalOptimFileOptionSection
	 * 
	 * @return the BrowseLocalOptimFileOptionSection
	 */
	public BrowseLocalOptimFileOptionSection getLocalOptimOptionSection() {
		return localOptimOptionSection;
	}

	/**
	 * Gets the Locate Optim file in directory control button
	 * 
	 * @return the button
	 */
	public Button getLocateOptimFileInDirectoryButton() {
		return locateOptimFileInDirectoryButton;
	}

	/**
	 * Gets the browse to Optim file control button
	 * 
	 * @return the button
	 */
	public Button getBrowseToOptimFileButton() {
		return browseToOptimFileButton;
	}

	/**
	 * Entry point for showing the panel on its own.
	 */
	public static void main(String[] args) {
		 showGUI();
	}

	/**
	 * Shows this panel in a new shell and runs the event loop until the shell
	 * is disposed.
	 */
	public static void showGUI() {
		// Runs its own event loop, sleeping when idle, and returns once the shell is disposed; the
		// display is left open.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout());
		new FileTypeSelectionMethodPanel(shell, SWT.NULL);
		shell.layout();
		// Window size is 600 by 500 pixels.
		shell.setSize(600, 500);
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
