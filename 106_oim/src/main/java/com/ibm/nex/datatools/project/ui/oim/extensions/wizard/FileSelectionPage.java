/*
 * Import wizard page where the user names an export file, by typing it, picking it from history or
 * browsing for it. The file is loaded into a definitions tree grouped by category. Each change of
 * the combo text reloads the file through a runnable on the wizard container, and validatePage
 * then checks the file and the load result. On a valid result it stores the file in the shared
 * ImportContext, rebuilds the DB alias credential list and decides whether the credentials page is
 * skipped. The descriptors field carries the load result, and null means the file cannot be
 * imported.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.DBAlias;
import com.ibm.nex.ois.common.DBAliasCredential;
import com.ibm.nex.ois.common.VendorName;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class FileSelectionPage extends AbstractImportExportWizardPage<ImportContext> implements ISelectionChangedListener,
		ModifyListener, SelectionListener {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * One static instance is shared by all pages and is set as the tree input whenever nothing
     * could be loaded.
     */
    private static DefinitionCategoryManager EMPTY_MANAGER = new DefinitionCategoryManager();

    private FileSeletionPanel panel;
    private File inputFile;
    /**
     * Holds the descriptors from the last load, and is null after a failed load or a load with no
     * descriptors; validatePage reports null as an invalid file.
     */
    private List<OIMObjectDescriptor> descriptors;
    private DefinitionContentProvider definitionContentProvider;

    public FileSelectionPage(String pageName, String title,
            ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    public FileSelectionPage(String pageName) {
        super(pageName);
    }

    @Override
    public void createControl(Composite parent) {
        panel = new FileSeletionPanel(parent, SWT.NONE);
        definitionContentProvider = new DefinitionContentProvider();
        panel.getDefinitionViewer().setContentProvider(definitionContentProvider);
        panel.getDefinitionViewer().setLabelProvider(
                new DecoratingLabelProvider(new DefinitionLabelProvider(),
                        new DefinitionLabelDecorator()));
        panel.getDefinitionViewer().addSelectionChangedListener(this);
        panel.getDefinitionViewer().setInput(
                new DefinitionCategoryManager());
        // History entries fill the combo and the first is selected before the modify listener is
        // added below, so no load happens here; onVisible loads that entry later.
        List<String> importExportFileNames = OptimUIPlugin.getDefault().getHistoryEntries(
                "com.ibm.nex.datatools.project.ui.oim.extensions", OIMUIPlugin.IMPORT_EXPORT_NAME);
        for (String fileName : importExportFileNames) {
            panel.getInputFileCombo().add(fileName);
        }
        if (!importExportFileNames.isEmpty()) {
            panel.getInputFileCombo().select(0);
        }
        // The check box starts from the context value, so the option already held in the context
        // is shown.
        panel.getOverwriteButton().setSelection(getContext().isOverwriteDefinitions());
        panel.getInputFileCombo().addModifyListener(this);
        panel.getBrowseButton().addSelectionListener(this);
        panel.getOverwriteButton().addSelectionListener(this);
        setControl(panel);
        setPageComplete(false);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
     */
    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        validatePage();
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    @Override
    public void modifyText(ModifyEvent event) {
        // Every text change reloads, so typing a path such as "a.oef" triggers a load attempt
        // after each character, and each attempt is validated.
        String fileName = panel.getInputFileCombo().getText().trim();
        inputFile = new File(fileName);
        loadOEF();
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetDefaultSelected(SelectionEvent event) {
        // Do nothing
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetSelected(SelectionEvent event) {
        if (event.widget == panel.getBrowseButton()) {
            String[] filterExtensions = getFileFilterExtensions();
            // A null result means the dialog was cancelled and the combo is left alone; setting
            // the text fires modifyText, which loads the chosen file.
            String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(),
                    filterExtensions, FILE_FILTER_EXTENSION_NAMES);
            if (fileName != null) {
                panel.getInputFileCombo().setText(fileName);
            }
        } else if (event.widget == panel.getOverwriteButton()) {
            getContext().setOverwriteDefinitions(panel.getOverwriteButton().getSelection());
        }
    }

    /**
     * Loads whatever the combo holds, such as the history entry selected in createControl; a blank
     * combo leaves the page unchanged.
     */
    protected void onVisible() {
        String fileName = panel.getInputFileCombo().getText().trim();
        if (fileName.isEmpty()) {
            // There's no input file specified.
            return;
        }
        inputFile = new File(fileName);
        loadOEF();
    }

    private void loadOEF() {
        DefinitionCategoryManager manager = null;
        // An unreadable file skips loading, leaves manager null and so shows the empty manager.
        if (inputFile.canRead()) {
            // The OEF file is readable.
            LoadOEFRunnable runnable = new LoadOEFRunnable(inputFile);
            try {
                // With fork false the runnable runs on the UI thread, and with cancelable false
                // the user cannot cancel it.
                getContainer().run(false, false, runnable);
                descriptors = runnable.getDescriptors();
                if (!descriptors.isEmpty()) {
                    manager = new DefinitionCategoryManager();
                    for (OIMObjectDescriptor descriptor : descriptors) {
                        // Categories are keyed by the EClass name; a DBAlias object, for example,
                        // lands in the category named "DBAlias", which getDBAliasDescriptors
                        // searches for later.
                        DefinitionCategory category = manager.getCategory(descriptor.getObject().eClass().getName());
                        if (category == null) {
                            // It will not be possible to import this object.
    						continue;
                        }
                        category.addChild(descriptor);
                    }
                } else {
                    // A file that yields no descriptors is treated like an invalid one.
                    descriptors = null;
                }
            } catch (Exception e) {
                // On a load failure descriptors from an earlier file are reset, so the page is not
                // complete.
                descriptors = null;
                manager = null;
            }
        }
        if (manager == null) {
            manager = EMPTY_MANAGER;
        }
        // The new input is set before validation, which reads the categories back through the
        // content provider.
        panel.getDefinitionViewer().setInput(manager);
        validatePage();
    }

    private void validatePage() {
        boolean complete = false;
        IStructuredSelection selection = (IStructuredSelection) panel.getDefinitionViewer().getSelection();
        // The checks run in order: no file, missing file, directory, then failed load; the first
        // one that matches sets the error.
        if (inputFile == null) {
            setMessage(Messages.FileSelectionPage_NoOEFFileSelectedMessage, ERROR);
        } else if (!inputFile.exists()) {
            setMessage(MessageFormat.format(Messages.FileSelectionPage_OEFFileDoesNotExistMessage, new Object[] {inputFile.getAbsolutePath()}), ERROR);
        } else if (inputFile.isDirectory()) {
            setMessage(MessageFormat.format(Messages.FileSelectionPage_OEFFileIsADirectoryMessage, new Object[] {inputFile.getAbsolutePath()}), ERROR);
        } else if (descriptors == null) {
            setMessage(MessageFormat.format(Messages.FileSelectionPage_OEFFileIsNotValidMessage, new Object[] {inputFile.getAbsolutePath()}), ERROR);
        } else {
            // The OEF file is valid.
            getContext().setInputFile(inputFile);
            updateDBAliasCredentialsInfo();
            complete = true;
        }
        if (complete) {
            // Any tree selection triggers a warning that the whole file is imported anyway. This
            // warning takes precedence over the non-Windows warning, and the message is cleared
            // only when neither applies.
            if (!selection.isEmpty()) {
                setMessage(Messages.FileSelectionPage_EntireOEFWillBeImportedMessage, WARNING);
            } else if (!Platform.OS_WIN32.equals(Platform.getOS())) {
                setMessage(Messages.ProjectSelectionPage_NoImportOnNonWindowsMessage, WARNING);
            } else {
                setMessage(null);
            }
        }
        if (complete != isPageComplete()) {
            setPageComplete(complete);
        }
    }

    private void updateDBAliasCredentialsInfo() {
        List<DBAliasCredential> dbAliasCredentials = getContext().getDbAliasCredentials();
        // The context's list is cleared in place and rebuilt on each valid validation, so entries
        // from an earlier file do not remain.
        dbAliasCredentials.clear();
        // This can return null when the file has no DBAlias category, and then no entry is added.
        OIMObjectDescriptor[] dbAliasDescriptors = getDBAliasDescriptors();
        if (dbAliasDescriptors != null) {
            for (OIMObjectDescriptor descriptor : dbAliasDescriptors) {
                // The name is null for objects that are not ENamedElement, and the vendor is null
                // for database types outside the switch.
                DBAliasCredential credential = new DBAliasCredential(getOIMObjectName(descriptor));
                credential.setVendor(getVendor(descriptor));
                dbAliasCredentials.add(credential);
            }
        }
        updateDBAliasCredentialsPage();
    }

    private VendorName getVendor(OIMObjectDescriptor descriptor) {
        OIMObject object = descriptor.getObject();
        if (object instanceof DBAlias) {
            DBAlias dbAlias = (DBAlias) object;
            // Maps the alias database type to a credential vendor; the default branch returns null
            // for types that are not listed.
            switch (dbAlias.getDatabaseType()) {
            case DB2CS:
                return VendorName.DB2LUW;
            case DB2MVS:
                return VendorName.DB2ZOS;
            case INFORMIX:
                return VendorName.INFORMIX;
            case ORACLE:
                return VendorName.ORACLE;
            case SQLSERVER:
                return VendorName.SQLSERVER;
            case SYBASEASE:
                return VendorName.SYBASE;
            default:
                return null;
            }
        }
        return null;
    }

    private String getOIMObjectName(OIMObjectDescriptor descriptor) {
        OIMObject object = descriptor.getObject();
        if (object instanceof ENamedElement) {
            return ((ENamedElement) object).getName();
        } else {
            return null;
        }
    }

    private void updateDBAliasCredentialsPage() {
        OIMObjectDescriptor[] dbAliasDescriptors = getDBAliasDescriptors();
        // The credentials page is skipped both when there is no DBAlias category (null) and when
        // that category is empty.
        boolean hasDbAliasDescriptors = dbAliasDescriptors != null && dbAliasDescriptors.length > 0;
        DBAliasCredentialsPage credentialsPage = getPage(DBAliasCredentialsPage.class);
        credentialsPage.setSkip(!hasDbAliasDescriptors);
        // The container refreshes its buttons so that Next and Finish reflect the new skip state.
        getWizard().getContainer().updateButtons();
    }

    private OIMObjectDescriptor[] getDBAliasDescriptors() {
        for (Object rootElement : definitionContentProvider.getRootElements()) {
            // The class name is matched against the EClass name used as the category key in
            // loadOEF; the children are cast to a descriptor array.
            if (rootElement instanceof DefinitionCategory
                    && ((DefinitionCategory) rootElement).getClassName().equals("DBAlias")) {
                return (OIMObjectDescriptor[]) definitionContentProvider.getChildren(rootElement);
            }
        }
        return null;
    }
}
