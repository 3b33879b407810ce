package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.OIMObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * The import page for definition selection.
 * </p>
 * 
 */
public class ImportDefinitionSelectionPage extends AbstractImportExportWizardPage<ImportContext>
		implements ICheckStateListener, ModifyListener, FocusListener, SelectionListener {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * An empty category manager.
	 */
	private static DefinitionCategoryManager EMPTY_MANAGER = new DefinitionCategoryManager();

	/**
	 * The UI panel.
	 */
	private ImportDefinitionSelectionPanel panel;

	/**
	 * The input file.
	 */
	private File inputFile;

	/**
	 * The list of OIM object descriptors.
	 */
	private List<OIMObjectDescriptor> descriptors;

	/**
	 * Constructor.
	 * 
	 * @param pageName
	 *            the page name.
	 */
	public ImportDefinitionSelectionPage(String pageName) {
		super(pageName);
	}

	/**
	 * Constructor.
	 * 
	 * @param pageName
	 *            the page name.
	 * @param title
	 *            the title.
	 * @param image
	 *            the image descriptor.
	 */
	public ImportDefinitionSelectionPage(String pageName, String title, ImageDescriptor image) {
		super(pageName, title, image);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#
	 * createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// Create the UI panel
		panel = new ImportDefinitionSelectionPanel(parent, SWT.NONE);

		// Setup the viewer
		panel.getDefinitionViewer().setContentProvider(new DefinitionContentProvider());
		panel.getDefinitionViewer().setLabelProvider(
				new DecoratingLabelProvider(new DefinitionLabelProvider(), new DefinitionLabelDecorator()));
		panel.getDefinitionViewer().addCheckStateListener(this);
		// The viewer starts on the shared empty manager so it always has an input before any file
		// is loaded; loadOEF falls back to this same instance.
		panel.getDefinitionViewer().setInput(EMPTY_MANAGER);

		// Get the list of input files
		List<String> importExportFileNames = OptimUIPlugin.getDefault().getHistoryEntries(
				"com.ibm.nex.datatools.project.ui.oim.extensions", //$NON-NLS-1$
				OIMUIPlugin.IMPORT_EXPORT_NAME);

		// Add to the combo
		for (String fileName : importExportFileNames) {
			panel.getInputFileCombo().add(fileName);
		}

		// Select the first item (if found)
		if (!importExportFileNames.isEmpty()) {
			// Selecting the first history entry happens before the modify listener is attached, so
			// it does not trigger a load; onVisible loads it later.
			panel.getInputFileCombo().select(0);
		}

		// Add the listeners
		panel.getInputFileCombo().addModifyListener(this);
		panel.getInputFileCombo().addFocusListener(this);
		panel.getBrowseButton().addSelectionListener(this);

		// Set as the control
		setControl(panel);

		// Set page complete to be false.
		setPageComplete(false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse
	 * .jface.viewers.CheckStateChangedEvent)
	 */
	@Override
	public void checkStateChanged(CheckStateChangedEvent event) {
		// Derived checking runs first so the checked elements read next already include the
		// children or parents it adjusted.
		handleDerivedChecking(panel.getDefinitionViewer(), event);

		// Get the checked elements
		Object[] elements = panel.getDefinitionViewer().getCheckedElements();

		// No checked elements stores null in the context rather than an empty list; validatePage
		// reads getObjects() only after descriptors is non-null.
		if (elements.length != 0) {
			// Copy the selected objects
			List<OIMObject> objects = new ArrayList<OIMObject>();
			for (Object element : elements) {
				// Category nodes are also checkable, so only descriptors are copied; checking just
				// a category adds nothing by itself.
				if (element instanceof OIMObjectDescriptor) {
					objects.add(((OIMObjectDescriptor) element).getObject());
				}
			}

			// Set in context
			getContext().setObjects(objects);
		} else {
			// Reset
			getContext().setObjects(null);
		}

		// Revalidate
		validatePage();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.
	 * ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		// Every keystroke reloads, so a partial path clears the tree and shows an error until the
		// name resolves to a readable file.
		String fileName = panel.getInputFileCombo().getText().trim();

		// Check if no text entered
		if (fileName.isEmpty()) {
			inputFile = null;
		} else {
			inputFile = new File(fileName);
		}

		loadOEF();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.
	 * FocusEvent)
	 */
	@Override
	public void focusGained(FocusEvent e) {
		// Do nothing

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.
	 * FocusEvent)
	 */
	@Override
	public void focusLost(FocusEvent e) {
		// Get the file name
		String fileName = panel.getInputFileCombo().getText().trim();

		// Check if empty, then return
		if (fileName.isEmpty()) {
			return;
		}

		// Check if the file name has no extension
		if (fileName.contains(".")) { //$NON-NLS-1$
			// Any dot counts as an extension, including one in a directory name such as
			// "a.b/file", so that name is left as is.
			return;
		}

		// The offsets select just the added suffix: "defs" gives x=4, "defs.txt" gives y=8, so
		// typing replaces the ".txt" part.
		int x = fileName.length();

		// Add ".txt"
		fileName += ".txt"; //$NON-NLS-1$

		int y = fileName.length();

		// Reset
		panel.getInputFileCombo().setText(fileName);
		panel.getInputFileCombo().setSelection(new Point(x, y));

		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#
	 * widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.
	 * swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.widget == panel.getBrowseButton()) {
			// Get the extensions
			String[] filterExtensions = getFileFilterExtensions();

			// Get the file name
			String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions,
					FILE_FILTER_EXTENSION_NAMES);
			// A null name means the dialog was cancelled, so the combo keeps its text.
			if (fileName != null) {
				// Set in GUI
				panel.getInputFileCombo().setText(fileName);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datatools.project.ui.oim.extensions.wizard.AbstractImportExportWizardPage
	 * #onVisible()
	 */
	@Override
	protected void onVisible() {
		// Resource load failures are ignored on purpose; an empty resource is created instead, so
		// appending then behaves like writing a new file.
		Resource resource = null;

		// Get the file
		IFile file = getContext().getFile();

		// Get the URI
		URI uri = URI.createFileURI(file.getLocation().toOSString());

		// Check if appending
		if (getContext().isAppendToOutputFile()) {
			// Load the resource in the the session
			LoadOIMRunnable runnable = new LoadOIMRunnable(getContext().getSession(), uri);

			try {
				// The runnable runs in the UI thread and cannot be cancelled; both flags are
				// false.
				getContainer().run(false, false, runnable);

				// Get the resource
				resource = runnable.getResource();
			} catch (Exception e) {
				// Ignore
				resource = null;
			}
		}

		// If no resource, then create
		if (resource == null) {
			resource = getContext().getSession().createResource(uri);
		}

		// Reset
		getContext().setResource(resource);

		// Get the file
		String fileName = panel.getInputFileCombo().getText().trim();

		// Check if no text entered
		if (fileName.isEmpty()) {
			// An empty combo leaves inputFile as it was, so an earlier selection can still stand.
			return;
		} else {
			inputFile = new File(fileName);
		}

		// Attempt to load the file
		loadOEF();
	}

	/**
	 * Attempts to load the OEF file for displaying for selection.
	 */
	private void loadOEF() {
		DefinitionCategoryManager manager = null;

		// Check if the file is valid
		if (inputFile != null && inputFile.canRead()) {
			// An unreadable or missing file skips loading and leaves descriptors unchanged;
			// validatePage reports the file error first.
			LoadOEFRunnable runnable = new LoadOEFRunnable(inputFile);

			// Run
			try {
				getContainer().run(false, false, runnable);

				// Get the list of descriptors
				descriptors = runnable.getDescriptors();

				// An empty descriptor list is treated like invalid content by setting descriptors
				// to null.
				if (!descriptors.isEmpty()) {
					// Create the manager
					manager = new DefinitionCategoryManager();

					// Cluster the objects together in the manager
					for (OIMObjectDescriptor descriptor : descriptors) {
						DefinitionCategory category = manager.getCategory(descriptor.getObject().eClass().getName());

						// Check if not found
						if (category == null) {
							// Descriptors whose EClass name has no category are dropped and never
							// shown.
							continue;
						}

						// Add
						category.addChild(descriptor);
					}
				}
				// Reset
				else {
					descriptors = null;
				}

			} catch (Exception e) {
				// Any load failure shows the empty tree and marks the content as not valid.
				manager = null;
				descriptors = null;
			}
		}

		// Check if null
		if (manager == null) {
			manager = EMPTY_MANAGER;
		}

		// Set in the panel
		panel.getDefinitionViewer().setInput(manager);
		getContext().setObjects(null);

		// Validate
		validatePage();
	}

	/**
	 * Validates the state of the page.
	 */
	private void validatePage() {
		boolean complete = false;

		// Check for no input file
		if (inputFile == null) {
			// Checks run from most basic to most specific, so only the first problem found is
			// shown.
			setMessage(Messages.ImportDefinitionSelectionPage_NoOEFFileSelectedMessage, ERROR);
		}
		// Check if input file does not exist
		else if (!inputFile.exists()) {
			setMessage(
					MessageFormat.format(Messages.ImportDefinitionSelectionPage_OEFFileDoesNotExistMessage,
							new Object[] { inputFile.getAbsolutePath() }),
					ERROR);
		}
		// Check if the input file is a directory
		else if (inputFile.isDirectory()) {
			setMessage(
					MessageFormat.format(Messages.ImportDefinitionSelectionPage_OEFFileIsADirectoryMessage,
							new Object[] { inputFile.getAbsolutePath() }),
					ERROR);
		}
		// Check if the input file content is not valid
		else if (descriptors == null) {
			setMessage(
					MessageFormat.format(Messages.ImportDefinitionSelectionPage_OEFFileIsNotValidMessage,
							new Object[] { inputFile.getAbsolutePath() }),
					ERROR);
		}
		// Check if no definitions selected
		else if (getContext().getObjects().isEmpty()) {
			setMessage(Messages.ImportDefinitionSelectionPage_NoDefinitionsSelectedMessage, ERROR);
		}
		// Check if the user is going to append to an existing file and the two files
		// have different definitions
		else if (getContext().isAppendToOutputFile() && hasDifferentDefinitions()) {
			setMessage(MessageFormat.format(Messages.ImportDefinitionSelectionPage_MixedDefintionsSelected,
					new Object[] { inputFile.getName(), getContext().getFile().getName() }), ERROR);
		} else {
			// Complete
			complete = true;
		}

		// Check if complete
		if (complete) {
			// Set in context
			getContext().setInputFile(inputFile);

			// Reset
			setMessage(null);
		}

		// Check if complete state has changed
		if (complete != isPageComplete()) {
			setPageComplete(complete);
		}
	}

	/**
	 * Checks if the existing definitions and the definitions for import are of
	 * different kinds (z/OS versus non-z/OS).
	 * 
	 * @return <code>true</code> if exactly one of the existing definitions and
	 *         the import definitions is a z/OS definition, <code>false</code>
	 *         otherwise.
	 */
	private boolean hasDifferentDefinitions() {
		// Check if empty
		if (getContext().getResource().getContents().isEmpty()) {
			// An empty target resource accepts any kind of definition.
			return false;
		}

		// Check if no definitions selected
		if (getContext().getObjects().isEmpty()) {
			return false;
		}

		// The kind is worked out from the package of the implementation class, where a ".zos."
		// segment marks z/OS.
		boolean existingIsZos = getContext().getResource().getContents().get(0).getClass().getName().contains(".zos."); //$NON-NLS-1$
		boolean newIsZos = getContext().getObjects().get(0).getClass().getName().contains(".zos."); //$NON-NLS-1$

		return existingIsZos ^ newIsZos;
	}
}
