/*
 * Wizard page that lets the user pick an Optim archive or extract file and loads its file meta
 * data into the wizard's property context. The file comes either from a table of registered files
 * in the directory, looked up by GUID, or from a typed or browsed name on the local machine or on
 * a remote server. createControl wires the panel's radio buttons, filter controls, server combo
 * and file-name combo to this one object, so each event handler first branches on the event
 * source. A successful validation leaves fileMetaParser and one of archiveOutputFile or
 * extractOutputFile set; addFileMetaIntoContext copies them into the context, and the fast-path
 * checks compare typed names against them. The chosen method and typed file names are kept in
 * plugin history under keys that subclasses supply, restored the first time the page becomes
 * visible and saved on Next.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.configuration.jaxb.FileInfo;
import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFile;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.properties.BasePropertyContextPage;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextRunnableWithProgress;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.FileMetaParserProperty;
import com.ibm.nex.design.dir.ui.service.editors.distributed.FileExtensionConstants;
import com.ibm.nex.design.dir.ui.service.editors.distributed.RemoteFileBrowseDialog;
import com.ibm.nex.design.dir.ui.service.editors.distributed.ServerNameStringLabelProvider;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OCMRestClientHelper;
import com.ibm.nex.design.dir.ui.util.OptimFileMetaDataHelper;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.rest.client.proxy.config.HttpProxyConfigurationClient;
import com.ibm.nex.xml.schema.common.ArchiveOutputFile;
import com.ibm.nex.xml.schema.common.ExtractOutputFile;
import com.ibm.nex.xml.schema.common.FileBaseType;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Abstract only in the two history keys, so each subclass keeps its own file-name and
 * selection-method history while sharing all widget handling.
 */
public abstract class FileSelectionMethodPage extends AbstractPropertyContextWizardPage implements
        SelectionListener, ISelectionChangedListener, ModifyListener, FocusListener,
        IPropertyChangeListener {

    public static final String COPYRIGHT = "\ufffd Copyright Example Company 2013 \ufffd Copyright Sample\ufffd Group 2019"; //$NON-NLS-1$
    /**
     * Fetched lazily by isValidOptimFile when it was not injected through setEntityService.
     */
    protected DesignDirectoryEntityService entityService;
    /**
     * Created by createPanel; every other method assumes it already exists.
     */
    protected FileTypeSelectionMethodPanel panel;
    /**
     * Set only when the panel has a locate section, so handlers for that section's widgets can
     * only fire after it is assigned.
     */
    protected LocateOptimFileInDirectoryOptionSection locateOptimFileInDirectoryOptionSection;
    private TableViewer optimFileTableViewer;
    private Button keywordOptionsButton;
    protected Button displayFilesButton;
    private Button clearFiltersButton;
    private ComboViewer optimFileNameComboViewer;
    private ComboViewer serverNameComboViewer;
    private Button optimLocalFileBrowseButton;
    /**
     * Labels of the two selection methods, in the order locate-in-registry, then
     * browse-local-file.
     */
    public static String[] fileSelectionMethods = { Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistry,
        Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFile };
    protected String DEFAULT_FILTER_PATTERN = "%." + "%." + "%";
    /**
     * Backing list handed to the file-name combo as its input, so adding to it or clearing it
     * changes what the combo shows once the viewer refreshes; saveOptimFileHistory and
     * refreshOptimFileNameComboViewer treat an empty list as not yet loaded from history.
     */
    protected List<String> optimFileNameHistory = new ArrayList<String>();
    /**
     * Filled by populateServerList, which appends on each call.
     */
    private List<String> serverList = new ArrayList<String>();
    /**
     * Assigned by each meta-data lookup (local query, remote query or registry GUID) and left null
     * when that lookup fails; read by the fast-path name checks, getFileGuid and getEntityCount.
     */
    protected FileMetaParser fileMetaParser = null;
    /**
     * Client for the selected server's configuration endpoint, rebuilt by
     * createProxyConfigurationClient or updateProxyConfigurationClient and passed to the remote
     * meta-data lookup.
     */
    private HttpProxyConfigurationClient proxyConfigClient;
    /**
     * Last server looked up by name; getServerInformation overwrites it on a cache miss, and
     * updateServerAndProxy compares against it to decide whether to rebuild the proxy client.
     */
    private ServerRegistration server;
    protected Button locateDirectoryButton;
    protected Button browseToOptimFileButton;
    private Text endDate;
    private Label optimFileNameLabel;
    private boolean historyInitalized = false;
    /**
     * Mirrors the browse radio button's selection and is refreshed at the start of every selection
     * event.
     */
    protected boolean useLocalFile;
    private Text filterText;
    /**
     * After retrieveFileInfo at most one of these two is non-null, depending on whether the parser
     * reports an archive.
     */
    private ArchiveOutputFile archiveOutputFile;
    private ExtractOutputFile extractOutputFile;
    /**
     * History stores these constants rather than the button labels, so a stored entry stays
     * independent of the label text; getButtonFromHistory maps them back.
     */
    public static final String BROWSE_LOCAL_FILE = "BrowseLocalFile"; //$NON-NLS-1$
    /**
     * Per-page cache of name lookups so repeated validation of the same server does not query
     * again; failed lookups are not cached.
     */
    private Map<String, ServerRegistration> serverInformation = new HashMap<String, ServerRegistration>();
    public static final String LOCATE_FILE_IN_DIR = "LocateFileInDir"; //$NON-NLS-1$

    public FileSelectionMethodPage(String pageName, String title,
            ImageDescriptor titleImage) {
        super(pageName, title, titleImage);

    }

    public FileSelectionMethodPage(String pageName, String title,
            String description) {
        super(pageName);
        setTitle(title);
        setDescription(description);
    }

    public FileSelectionMethodPage(String pageName) {
        super(pageName);
    }

    /**
     * Builds the panel first because every later step reads its buttons and sections. The locate
     * section is wired only when both its radio button and its section exist, and the page listens
     * to the context's property changes only when a context is already set.
     */
    public void createControl(Composite parent) {

        createPanel(parent);

        // register to handle button selection
        locateDirectoryButton = panel.getLocateOptimFileInDirectoryButton();
        if (locateDirectoryButton != null) {
            locateDirectoryButton.addSelectionListener(this);
            if (panel.getLocateOptimFileInDirectoryOptionSection() != null) {
                addLocateOptimFileInDirectorySectionControls();
            }
        }

        browseToOptimFileButton = panel.getBrowseToOptimFileButton();
        if (browseToOptimFileButton != null) {
            browseToOptimFileButton.addSelectionListener(this);
        }

        addLocalOptimSectionControls();

        if (getContext() != null) {
            getContext().addPropertyChangeListener(this);
        }

        // Layout runs after all sections have been filled; the panel then becomes the control the
        // wizard shows for this page.
        panel.layout();

        setControl(panel);
    }

    /**
     * Hook for subclasses to supply a different panel; an override must assign panel, because
     * createControl uses it right after this call.
     */
    protected void createPanel(Composite parent) {
        panel = new FileTypeSelectionMethodPanel(parent, SWT.NONE);
    }

    public void setEntityService(DesignDirectoryEntityService entityService) {
        this.entityService = entityService;
    }

    public DesignDirectoryEntityService getEntityService() {
        return this.entityService;
    }

    /**
     * Registers this page on the locate section's filter text, keyword, display, clear and date
     * widgets, so modifyText, handleSelectedEvent and the focus handlers keep the filters and the
     * Display Files button in step.
     */
    private void addLocateOptimFileInDirectorySectionControls() {
        this.locateOptimFileInDirectoryOptionSection = panel
                .getLocateOptimFileInDirectoryOptionSection();

        // add listeners for file name filter option section
        filterText = locateOptimFileInDirectoryOptionSection.getFilterText();
        filterText.addModifyListener(this);

        keywordOptionsButton = locateOptimFileInDirectoryOptionSection
                .getKeywordOptions();
        keywordOptionsButton.addSelectionListener(this);

        displayFilesButton = locateOptimFileInDirectoryOptionSection
                .getDisplayFilesButton();
        displayFilesButton.addSelectionListener(this);

        clearFiltersButton = locateOptimFileInDirectoryOptionSection
                .getClearFiltersButton();
        clearFiltersButton.addSelectionListener(this);

        locateOptimFileInDirectoryOptionSection.getStartDate()
        .addFocusListener(this);

        Date date = new Date();
        endDate = locateOptimFileInDirectoryOptionSection.getEndDate();
        endDate.addFocusListener(this);
        // The end date starts as today, formatted with the section's shared date format.
        endDate.setText(LocateOptimFileInDirectoryOptionSection.dateFormat.format(date));

        // add listener for the table viewer
        optimFileTableViewer = locateOptimFileInDirectoryOptionSection.getTableViewer();
        // The table gets an array content provider and one generic column label provider per
        // column; selecting a row drives selectionChanged, which loads that file's meta data.
        optimFileTableViewer.setContentProvider(new ArrayContentProvider());

        TableViewerColumn columns[] = locateOptimFileInDirectoryOptionSection
                .getColumns();
        for (TableViewerColumn column : columns) {
            column.setLabelProvider(new TableColumnLabelProvider());
        }

        optimFileTableViewer.refresh();
        optimFileTableViewer.addSelectionChangedListener(this);
    }

    protected void populateServerList() {
        // setup server combo viewer
        serverNameComboViewer.addSelectionChangedListener(this);
        serverNameComboViewer.setContentProvider(new ArrayContentProvider());
        serverNameComboViewer.setLabelProvider(new ServerNameStringLabelProvider());

        // Appends to serverList, so a second call would list each server twice.
        serverList.addAll(OCMRestClientHelper.getRSIServerListNames());
        Combo serverCombo = this.serverNameComboViewer.getCombo();
        serverNameComboViewer.setInput(serverList);
        // With an empty list nothing is selected, the selection read below stays empty and Browse
        // ends up disabled.
        if (serverList.size() > 0) {
            serverNameComboViewer.setSelection(new StructuredSelection(
                    serverList.get(0)));
            serverCombo.setToolTipText(serverList.get(0));
        }
        // handle combo tooltip and browse enablement
        StructuredSelection selection = (StructuredSelection) serverNameComboViewer
                .getSelection();
        boolean browseEnable = false;
        Point preferSize;
        if (!(selection.isEmpty())) {
            String serverName = (String) selection.getFirstElement();
            // Browse is enabled here only when the first server is the literal (Local) entry; the
            // setEnabled call at the end overrides whatever the selection-triggered validation
            // set.
            if ("(Local)".equals(serverName)) {
                browseEnable = true;
            }
        }

        // limit the combo width to half the shell width when its preferred
        // width is larger than the shell
        preferSize = serverCombo.computeSize(-1, -1);
        // For a preferred width of 900 pixels in an 800-pixel shell the hint becomes 400; a
        // preferred width of 300 is kept as is.
        int wizardWidth = (preferSize.x > panel.getShell().getBounds().width) ? panel.getShell().getBounds().width
                / 2 : preferSize.x;

        // Reuses the combo's existing layout data, so the combo must already carry GridData for
        // this cast to succeed.
        GridData gd = (GridData) this.serverNameComboViewer.getCombo()
                .getLayoutData();
        gd.widthHint = wizardWidth;
        serverCombo.setLayoutData(gd);
        serverCombo.getParent().layout();

        this.panel.getLocalOptimOptionSection().getBrowseButton()
        .setEnabled(browseEnable);
    }

    /**
     * Does nothing when the panel has no local section. Otherwise the server combo is filled
     * before the file-name combo is wired, so server selection events raised during setup see a
     * null file-name viewer.
     */
    private void addLocalOptimSectionControls() {
        if (panel.getLocalOptimOptionSection() != null) {
            panel.getLocalOptimOptionSection().setServerVisible(true);
            serverNameComboViewer = panel.getLocalOptimOptionSection()
                    .getServerNameComboViewer();
            populateServerList();

            this.optimFileNameComboViewer = panel.getLocalOptimOptionSection()
                    .getOptimFileNameComboViewer();
            // The file-name combo shows the history list through a sorter built with an empty
            // pattern; both its selection changes and its text edits come back to this page.
            this.optimFileNameComboViewer.setSorter(new TablePatternSorter(""));
            optimFileNameComboViewer
            .setContentProvider(new ArrayContentProvider());
            this.optimFileNameComboViewer
            .setLabelProvider(new StringLabelProvider());
            this.optimFileNameComboViewer.setInput(optimFileNameHistory);
            this.optimLocalFileBrowseButton = panel
                    .getLocalOptimOptionSection().getBrowseButton();
            optimFileNameLabel = panel.getLocalOptimOptionSection()
                    .getOptimFileNameLabel();
            this.optimFileNameComboViewer.addSelectionChangedListener(this);
            this.optimFileNameComboViewer.getCombo().addModifyListener(this);
            this.optimLocalFileBrowseButton.addSelectionListener(this);
        }
    }

    // The history is initialized only once, the first time this page
    // becomes visible.
    @Override
    protected void onVisible() {
        super.onVisible();
        if (!historyInitalized) {
            initHistory();
        }
    }

    /**
     * Translates the selected radio label into a history constant; any other label gives null.
     */
    protected String getSelectedMethodForHistory(String selectedButton) {
        if (selectedButton.equals(panel.getBrowseToOptimFileButton().getText())) {
            return BROWSE_LOCAL_FILE;

        } else if (selectedButton.equals(panel.getLocateOptimFileInDirectoryButton().getText())) {
            return LOCATE_FILE_IN_DIR;
        }
        return null;
    }

    /**
     * Inverse of getSelectedMethodForHistory; an unknown stored value gives null, which
     * initHistory treats as no matching button.
     */
    protected String getButtonFromHistory(String historyConstant) {
        if (historyConstant.equals(BROWSE_LOCAL_FILE)) {
            return panel.getBrowseToOptimFileButton().getText();

        } else if (historyConstant.equals(LOCATE_FILE_IN_DIR)) {
            return panel.getLocateOptimFileInDirectoryButton().getText();
        }
        return null;
    }

    public void saveSelectionMethodHistory() {

        // maintain only a single entry for the method of selection.
        OptimUIPlugin.getDefault().clearHistoryEntries(
                "com.ibm.nex.design.dir.ui", getSelectionMethodHistoryKey());
        // Subclasses can override doSaveSelectionMethodHistory to change what is written; the
        // clearing above still happens first.
        doSaveSelectionMethodHistory();

    }

    protected void doSaveSelectionMethodHistory() {
        UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui",
                getSelectionMethodHistoryKey(),
                getSelectedMethodForHistory(getSelectedMethodButtonName()));
    }

    /**
     * Scans every named button; if several report selected, the last in getButtonNames order wins,
     * and null is returned when none is selected.
     */
    public String getSelectedMethodButtonName() {

        String selectedButton = null;

        for (String buttonName : panel.getButtonNames()) {
            Button button = panel.getButtonByName(buttonName);
            if (button.getSelection()) {
                selectedButton = buttonName;
            }
        }
        return selectedButton;
    }

    @Override
    public boolean onWizardNext() {

        // Runs before the superclass step, so the method is stored even if the superclass refuses
        // to advance.
        saveSelectionMethodHistory();

        // only save the file name history if the radio button to use a local
        // file is chosen.
        String selectedButton = getSelectedMethodButtonName();
        if (selectedButton != null
                && selectedButton.equals(panel.getBrowseToOptimFileButton()
                        .getText())) {

            // Passing null makes saveOptimFileHistory take the name from the current combo text.
            saveOptimFileHistory(null);
        }

        return super.onWizardNext();
    }

    /**
     * Sets the guard first, then restores the stored method, defaulting to LOCATE_FILE_IN_DIR when
     * no entry exists; a stored value that maps to no button also falls back to the locate button.
     */
    protected void initHistory() {

        historyInitalized = true;
        String selectionMethod = ""; //$NON-NLS-1$

        selectionMethod = UIUtilities.getHistoryEntry(
                "com.ibm.nex.design.dir.ui", getSelectionMethodHistoryKey(),
                LOCATE_FILE_IN_DIR);

        String buttonName = getButtonFromHistory(selectionMethod);
        Button button = panel.getButtonByName(buttonName);
        if (button == null) {

            // set to default value
            button = panel.getButtonByName(getButtonFromHistory(LOCATE_FILE_IN_DIR));
        }
        // Requires the panel to expose the locate button, since the fallback result is used
        // without a null check.
        button.setSelection(true);
        panel.setSelectedOptionSection(button.getText());

        // When the restored method is browse and the combo is blank, history is loaded so earlier
        // file names are offered.
        if (button.equals(browseToOptimFileButton)) {
            if ((getFileNameComboViewer() != null)
                    && getFileNameComboViewer().getCombo().getText()
                    .isEmpty()) {
                refreshOptimFileNameComboViewer();
            }
        }

    }

    /**
     * Normal and default selection both go to the same handler, so pressing Enter on a widget
     * behaves like clicking it.
     */
    public void widgetSelected(SelectionEvent e) {
        handleSelectedEvent(e);
    }

    public void widgetDefaultSelected(SelectionEvent e) {
        handleSelectedEvent(e);
    }

    /**
     * Dispatches by event source. A radio button also fires when it is deselected, which is why
     * the browse branch acts only when useLocalFile shows that button is now selected.
     */
    protected void handleSelectedEvent(SelectionEvent e) {

        Object source = e.getSource();
        useLocalFile = panel.getBrowseToOptimFileButton().getSelection();

        if (source.equals(panel.getLocateOptimFileInDirectoryButton())) {

            this.setErrorMessage(null);

            panel.setSelectedOptionSection(panel
                    .getLocateOptimFileInDirectoryButton().getText());
            // handle table viewer
            IStructuredSelection selection = (IStructuredSelection) locateOptimFileInDirectoryOptionSection
                    .getTableViewer().getSelection();
            // Switching to locate clears the error and marks the page complete only when a table
            // row is already selected.
            this.setPageComplete(!selection.isEmpty());

        } else if (source.equals(panel.getBrowseToOptimFileButton())) {

            this.setErrorMessage(null);
            if (useLocalFile) {
                panel.setSelectedOptionSection(panel
                        .getBrowseToOptimFileButton().getText());
                // An empty file name loads history first; if the text is still empty afterwards,
                // no validation runs and completion is left as it was.
                String fileName = optimFileNameComboViewer.getCombo().getText();
                if (fileName.isEmpty()) {
                    refreshOptimFileNameComboViewer();
                    fileName = optimFileNameComboViewer.getCombo().getText();
                }
                if (fileName != null && !fileName.isEmpty()) {

                    boolean isServerLocal = isLocalFile();

                    // A local server with an existing file goes through full meta-data validation;
                    // any other case, including a local name that fails
                    // validateLocalOptimFileName, re-validates the selected server instead of the
                    // file.
                    if (isServerLocal && validateLocalOptimFileName(fileName)) {

                        this.setPageComplete(isValidOptimFile(fileName));

                    } else {
                        // validate against the selected remote server
                        StructuredSelection selection = (StructuredSelection) serverNameComboViewer
                                .getSelection();
                        String serverName = (String) selection.getFirstElement();
                        validateFileForRemoteServer(serverName);
                    }
                }
            }
        } else if (source.equals(keywordOptionsButton)) {
            showAdvancedFilteringDialog();
        } else if (source.equals(optimLocalFileBrowseButton)) {
            showBrowseDialog(null);

        } else if (source.equals(displayFilesButton)) {

            // Display Files errors become the page error message and are logged; success clears
            // the message.
            try {
                locateOptimFileInDirectoryOptionSection.handleDisplayFiles();
                this.setErrorMessage(null);
            } catch (CoreException exception) {
                this.setErrorMessage(exception.getMessage());
                DesignDirectoryUI.getDefault().logException(exception);
            }
        } else if (source.equals(clearFiltersButton)) {

            locateOptimFileInDirectoryOptionSection.clearFilters();
            this.setErrorMessage(null);

        }
    }

    /**
     * Opens a local file dialog filtered by file type and adds the selected
     * file to the file name history.
     *
     * @param fileCombo the combo holding the current file name
     * @param fileType the file type label used to narrow the extensions
     */
    protected void showFileSelectionDialog(Combo fileCombo, String fileType) {

        // The user initiated the browse function so just save the file as is
        // to History, even if it could be invalid.
        saveOptimFileHistory(null);

        FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
        dialog.setText(Messages.FileSelectionMethodPage_FileSelectionDialogTitle);

        // filter on extensions dependant on file type.
        String[] extensions;
        // Restore requests default to archive extensions only; an explicit archive-index or
        // archive file-type label narrows the filter further, and any other label keeps the
        // default.
        extensions = isDefaultFileTypeArchive() ? FileExtensionConstants.FILE_EXTENSIONS_ARCHIVE_ONLY
                : FileExtensionConstants.FILE_EXTENSIONS_ALL;

        if (fileType != null && !fileType.isEmpty()) {

            if (fileType.equals(Messages.ArchiveEditor_Archive_Index_File_Label)) {
                extensions = FileExtensionConstants.FILE_EXTENSIONS_ARCHIVE_INDEX_ONLY;

            } else if (fileType.equals(Messages.Archive_File_Label)) {
                extensions = FileExtensionConstants.FILE_EXTENSIONS_ARCHIVE_ONLY;
            }
        }
        dialog.setFilterExtensions(extensions);
        dialog.open();

        // Test to see if a file was selected.
        String filterPath = dialog.getFilterPath();

        // The chosen path is rebuilt from the dialog's filter path and file name, adding a
        // separator when the directory lacks one; for directory D:\work and name f this gives
        // D:\work\f.
        if (filterPath.length() > 0) {
            if (filterPath.charAt(filterPath.length() - 1) != File.separatorChar) {
                filterPath = filterPath + File.separatorChar;
            }

            String fileName = filterPath + dialog.getFileName();
            // replace a mapped network drive letter with its remote path
            Runtime runTime = Runtime.getRuntime();
            try {
                // Runs the Windows net use command and, for each output line with more than two
                // whitespace-separated columns whose second column equals the path's first two
                // characters, replaces that drive with the third column; for a line whose columns
                // are OK, Z: and a share path, a file under Z: becomes the share path plus the
                // rest of the name. A failure to run the command is only logged and the name is
                // kept.
                Process process = runTime.exec("net use");
                InputStream inStream = process.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(
                        inStream);
                BufferedReader bufferedReader = new BufferedReader(
                        inputStreamReader);
                String line = null;
                String[] components = null;
                while ((line = bufferedReader.readLine()) != null) {
                    components = line.split("\\s+");

                    if ((components.length > 2)
                            && components[1].equals(fileName.substring(0, 2))) {
                        fileName = fileName
                                .replace(components[1], components[2]);
                    }
                }
            } catch (IOException e) {
                DesignDirectoryUI.getDefault().logException(e);
            }
            String currentSelect = fileCombo.getText().trim();
            // The name is added to history and selected only when the combo text does not already
            // end with it, so picking the file already shown changes nothing.
            if (currentSelect != null && !currentSelect.endsWith(fileName)) {
                saveOptimFileHistory(fileName);
                getFileNameComboViewer().refresh();
                getFileNameComboViewer().setSelection(new StructuredSelection(fileName),
                        true);

            }
        }
    }

    /**
     * Shows the remote file browsing dialog
     *
     * @param serverName
     * @param fileType
     */
    protected void showRemoteFileBrowseDialog(String serverName,
            String fileType) {
        // The description is the server-specific text followed by the data-directory note, joined
        // by one space.
        String serverDescription = MessageFormat.format(
                Messages.RemoteFileBrowserDialog_Description,
                new Object[] { serverName });
        serverDescription = serverDescription
                + " "
                + Messages.RemoteFileBrowserDialog_DataDir_Description;
        // Server details come from getServerInformation, which on a cache miss also replaces the
        // server field.
        RemoteFileBrowseDialog dialog = new RemoteFileBrowseDialog(getShell(),
                Messages.RemoteFileBrowserDialog_Title,
                Messages.RemoteFileBrowserDialog_Title, serverDescription,
                getServerInformation(serverName));

        // If the file type is archive or archive index then allow to show only
        // that file extension
        if (fileType != null && !fileType.isEmpty()) {

            if (fileType.equals(Messages.ArchiveEditor_Archive_Index_File_Label)) {
                dialog.setAllowOnlyArchiveIndexExtension(true);

            } else if (fileType.equals(Messages.Archive_File_Label)) {
                dialog.setAllowOnlyArchiveExtension(true);
            }
        }

        // Only OK writes the path; setting the combo text raises a modify event, so modifyText
        // then validates the chosen remote file.
        if (dialog.open() == Window.OK) {
            String sourceFilePath = dialog.getSelectedFileNameWithPath();
            getFileNameComboViewer().getCombo().setText(sourceFilePath);
        }
    }

    /**
     * Chooses the dialog from the ServerName context property, which validateFileForRemoteServer
     * and addFileMetaIntoContext write; no property or the local label opens the native file
     * dialog, and any other name opens the remote browser.
     */
    protected void showBrowseDialog(String fileType) {
        String serverName = this.getContext()
                .getStringProperty("ServerName");
        if (serverName != null) {
            if (serverName
                    .equals(Messages.TransformRequestToServiceWizard_LocalObject)) {
                showFileSelectionDialog(this.getFileNameComboViewer()
                        .getCombo(), fileType);
            } else {
                // remote file selection
                showRemoteFileBrowseDialog(serverName, fileType);
            }
        } else {
            showFileSelectionDialog(this.getFileNameComboViewer().getCombo(), fileType);
        }
    }

    /**
     * Determine if the file browser dialog should open with the default
     * archive extension
     *
     * @return <code>true</code> if the service type is Restore and
     *         <code>false</code> otherwise
     */
    protected boolean isDefaultFileTypeArchive() {
        // Only this one service-type value switches the default filter to archives; a missing
        // property counts as not archive.
        String serviceType = this.getContext().getStringProperty("com.ibm.nex.datatools.svc.ui.svcType");
        if (serviceType != null
                && serviceType.equals("com.ibm.nex.model.oim.distributed.RestoreRequest")) {
            return true;
        }

        return false;

    }

    /**
     * Full validation that loads file meta data. If a parser is already loaded for exactly this
     * name it returns at once. Otherwise a blank server name is treated as local, local files run
     * FileQueryOperation in the wizard container and remote ones query the server. The file counts
     * as valid only when a parser exists, the entity count is positive and a GUID is found, and
     * then the meta data is copied into the context.
     */
    protected boolean isValidOptimFile(String fileName) {
        boolean isValid = false;
        try {
            if (this.getEntityService() == null) {
                this.setEntityService((DesignDirectoryUI.getDefault()).getModelEntityServiceManager().getEntityService());
            }
            if (fileMetaParser != null && fileName.equals(getFileNameFromFileBaseType())) {
                isValid = true;
            } else {
                String serverName = null;
                if (getServerNameComboViewer() != null) {
                    serverName = getServerNameComboViewer().getCombo().getText();
                }
                if (serverName == null || serverName.isEmpty()) {
                    serverName = Messages.TransformRequestToServiceWizard_LocalObject;
                }

                FileQueryOperation queryOperation = null;
                boolean queryFileMetaFromServerSuccess = false;

                if (serverName.equals(Messages.TransformRequestToServiceWizard_LocalObject)) {
                    // getOptimDirectoryName may throw SQLException, which the outer catch logs and
                    // turns into an invalid result.
                    queryOperation = startQueryOperation(fileName, this.getEntityService().getOptimDirectoryName());
                } else {
                    queryFileMetaFromServerSuccess = getFileMetaDataFromRemoteServer(fileName, serverName, this.getEntityService().getOptimDirectoryName());
                }

                // The local path succeeds while the operation's status is still the OK_STATUS it
                // starts with; execute replaces it only when no parser was found.
                if ((queryOperation != null && queryOperation.getOperationStatus().equals(Status.OK_STATUS))
                        || queryFileMetaFromServerSuccess) {
                    if (fileMetaParser != null && getEntityCount() > 0) {
                        String fileGUID = getFileGuid();
                        if (fileGUID != null) {
                            addFileMetaIntoContext();
                            isValid = true;
                        } else {
                            DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", "file guid is null");
                        }
                    } else {
                        DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", "file meta is null or entities are null");
                    }
                } else {
                    isValid = false;
                    setErrorMessage(Messages.FileSelectionMethodPage_FileQueryError);

                    // Without a local operation, which means the remote path, a generic error
                    // status is built so a status is logged either way.
                    IStatus status = null;
                    if (queryOperation != null) {
                        status = queryOperation.getOperationStatus();
                    } else {
                        status = new Status(IStatus.ERROR,
                                "com.ibm.nex.design.dir.ui",
                                "The query operation failed");
                    }
                    DesignDirectoryUI.getDefault().logStatus(status);

                }
            }
        } catch (SQLException e) {
            isValid = false;
            DesignDirectoryUI.getDefault().logException(e);
        }

        return isValid;
    }

    /**
     * Reads the GUID from whichever output file matches the parser's archive flag, returning an
     * empty string rather than null when neither applies; fileMetaParser must be non-null whenever
     * an output file is set, since isArchive is called on it.
     */
    private String getFileGuid() {

        String fileGuid = "";

        if (archiveOutputFile != null && fileMetaParser.isArchive()) {
            fileGuid = archiveOutputFile.getFileGUID();

        } else if (extractOutputFile != null && !fileMetaParser.isArchive()) {
            fileGuid = extractOutputFile.getFileGUID();
        }
        return fileGuid;
    }

    /**
     * Zero when no output file matching the parser's archive flag is loaded, which
     * isValidOptimFile treats as invalid.
     */
    protected int getEntityCount() {

        int entityCount = 0;
        if (archiveOutputFile != null && fileMetaParser.isArchive()) {
            entityCount = archiveOutputFile.getEntityCount();

        } else if (extractOutputFile != null && !fileMetaParser.isArchive()) {
            entityCount = extractOutputFile.getEntityCount();
        }
        return entityCount;
    }

    /**
     * Reads the file meta data of a file on a remote server.
     *
     * @param sourceFilePath
     * @param serverName
     * @param optimDirName
     * @return <code>true</code> if the file meta data was found
     */
    private boolean getFileMetaDataFromRemoteServer(String sourceFilePath,
            String serverName, String optimDirName) {
        // A null directory name is looked up from the entity service; a lookup failure is logged
        // and the null name is passed on.
        if (optimDirName == null) {
            try {
                optimDirName = getEntityService().getOptimDirectoryName();
            } catch (SQLException e) {
                DesignDirectoryUI.getDefault().log(
                        "com.ibm.nex.design.dir.ui",
                        "Error querying optim entity", e);
            }
        }
        // Uses the current proxyConfigClient, so it must already target this server, as
        // validateOptimFile ensures by creating it after isServerFileValid succeeds.
        fileMetaParser = OptimFileMetaDataHelper.getFileMetaParser(
                sourceFilePath, optimDirName, serverName, proxyConfigClient,
                true);
        if (fileMetaParser != null) {
            retrieveFileInfo();
            return true;
        } else {
            setErrorMessage(Messages.FileSelectionMethodPage_FileQueryError);
            DesignDirectoryUI.getDefault().log(
                    "com.ibm.nex.design.dir.ui", "Query Operation failed");
            return false;

        }

    }

    /**
     * Update this page to reference the specified server
     *
     * @param serverName
     */
    private void updateServerAndProxy(String serverName) {
        // if the server is different from the current one; retrieve the new
        // server information and update the proxyConfigurationClient
        if (server == null || !server.getServerName().equals(serverName)) {
            server = getServerInformation(serverName);
            updateProxyConfigurationClient();
        }
    }

    /**
     * Always stores the parser under sourceFileMetaParser. The file name, under two keys, and the
     * server name are stored only when the loaded output file has a name, and the server name
     * comes from that output file, not from the combo. retrieveFileInfo must have filled an output
     * file first, because the name lookups dereference getFileBaseType whenever a parser is set.
     */
    protected void addFileMetaIntoContext() {
        getContext().addProperty(new FileMetaParserProperty(
                "sourceFileMetaParser",
                fileMetaParser
                ));
        String fileName = getFileNameFromFileBaseType();
        String serverName = getServerNameFromFileBaseType();
        if (fileName != null && !fileName.isEmpty()) {
            getContext().addStringProperty(
                    "fileName", fileName);
            getContext()
            .addStringProperty(
                    "com.ibm.nex.datatools.svc.ui.sourceFileName",
                    fileName);

            getContext().addStringProperty(
                    "ServerName", serverName);
        } else {
            DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
                    "FileSelectionMethodPage: addFileMetaIntoContext fileName is null");
        }

    }

    /**
     * Empty string when no parser is loaded, which never equals a non-empty typed name, so the
     * fast paths fall through to a real lookup.
     */
    private String getFileNameFromFileBaseType() {
        String fileName = "";
        if (fileMetaParser != null) {
            fileName = getFileBaseType().getName();
        }
        return fileName;
    }

    private String getServerNameFromFileBaseType() {
        String serverName = "";
        if (fileMetaParser != null) {
            serverName = getFileBaseType().getServerName();
        }
        return serverName;
    }

    /**
     * Handles three viewers: the registered-file table, the file-name combo and the server combo.
     */
    public void selectionChanged(SelectionChangedEvent event) {

        if (event.getSource() == optimFileTableViewer) {
            Object selection = ((StructuredSelection) event.getSelection()).getFirstElement();
            if (selection instanceof OptimFileDataItem) {
                // this selection is a registered file
                OptimRegisteredFile selectedFile = ((OptimFileDataItem) selection).getOptimFileData();
                // The path is built as directory, platform separator and name; a blank GUID is
                // rejected before any lookup, and the page completes only when the GUID yields a
                // parser with a loaded output file.
                String fileName = selectedFile.getFilePath()
                        + File.separatorChar + selectedFile.getFileName();
                String fileGuid = selectedFile.getFileGuid();

                if ((fileName == null) || (fileName.isEmpty()) || (fileGuid == null) || fileGuid.isEmpty()) {
                    setErrorMessage(Messages.TableMapCreationSelectionMethodPage_TableMapCreateErrorMetaDataError);
                } else {

                    try {
                        fileMetaParser = OptimFileMetaDataHelper.getFileMetaParserFromGuid(fileGuid);
                        // verify the file meta data
                        if (fileMetaParser != null) {

                            retrieveFileInfo();
                            if (getFileBaseType() != null) {
                                addFileMetaIntoContext();
                                this.setErrorMessage(null);
                                this.setPageComplete(true);
                            } else {
                                setErrorMessage(Messages.TableMapCreationSelectionMethodPage_TableMapCreateErrorMetaDataError);
                            }

                        } else {
                            setErrorMessage(Messages.TableMapCreationSelectionMethodPage_TableMapCreateErrorMetaDataError);
                        }

                    } catch (CoreException e) {
                        setErrorMessage(Messages.TableMapCreationSelectionMethodPage_TableMapCreateErrorMetaDataError);
                        DesignDirectoryUI.getDefault().logException(
                                e.getMessage(), e);
                    }
                }

            }

        } else if (event.getSource() == optimFileNameComboViewer) {
            Object selection = ((StructuredSelection) event.getSelection())
                    .getFirstElement();
            // Picking the clear-history entry empties the history; any other pick is left to the
            // combo's modify event.
            if (selection instanceof String) {
                String fileName = (String) selection;
                if (fileName != null
                        && fileName
                        .equals(Messages.CommonMessage_ClearHistory)) {
                    clearOptimFileNameHistory();
                    return;
                }
            }

        } else if (event.getSource() == serverNameComboViewer) {
            // the server changed; clear the file name and validate the server
            Object selection = ((StructuredSelection) event.getSelection())
                    .getFirstElement();
            if (selection instanceof String) {
                // The file name is cleared before validation because a name entered for the old
                // server no longer applies; the cleared text raises a modify event that modifyText
                // ignores as blank.
                clearFileNameComboViewer();
                this.serverNameComboViewer.getCombo().setToolTipText(
                        (String) selection);
                validateFileForRemoteServer((String) selection);
            }

        }
    }

    /**
     * Validates the server, not a file. An unknown name disables Browse and blocks the page, the
     * local label enables Browse, and a remote server enables Browse only while its RSI service
     * answers. ServerName is written to the context whenever the name resolves, even for a server
     * that is not running, and this method never marks the page complete.
     */
    private void validateFileForRemoteServer(String serverName) {
        ServerRegistration server = OCMRestClientHelper
                .getServerByName(serverName);
        if (server == null) {
            setErrorMessage(MessageFormat.format(
                    Messages.FilesPage_ServerNotFound,
                    new Object[] { serverName }));
            this.panel.getLocalOptimOptionSection().getBrowseButton()
            .setEnabled(false);
            setPageComplete(false);
        } else {
            // allow browsing only for the local server or a running remote
            // server; otherwise show an error
            if (serverName
                    .equals(Messages.TransformRequestToServiceWizard_LocalObject)) {
                this.panel.getLocalOptimOptionSection().getBrowseButton()
                .setEnabled(true);

            } else { // remote, is rsi server running
                boolean isRSIServerRunning = OCMRestClientHelper.isRSIServerRunning(serverName, server.getRsiUrl());
                this.panel.getLocalOptimOptionSection().getBrowseButton()
                .setEnabled(isRSIServerRunning);
                if (!isRSIServerRunning) {
                    setErrorMessage(MessageFormat
                            .format(Messages.FilesPage_ServerNotRunning,
                                    new Object[] { serverName }));
                    setPageComplete(false);
                }
            }
            getContext().addStringProperty(
                    "ServerName", serverName);
        }
    }

    /**
     * Tolerates a null viewer, as happens while populateServerList runs during setup.
     */
    private void clearFileNameComboViewer() {
        ComboViewer viewer = getFileNameComboViewer();
        if (viewer != null) {
            viewer.getCombo().setText("");
        }
    }

    /**
     * Both fields are cleared first so a previous file's data cannot survive a new read. A parse
     * failure is only logged and leaves both null, so getFileBaseType returns null and callers
     * report a meta-data error. With no parser at all, the old fields are kept.
     */
    protected void retrieveFileInfo() {
        // handle 2 cases Archive and Extract file
        if (this.fileMetaParser != null) {
            archiveOutputFile = null;
            extractOutputFile = null;
            try {
                if (fileMetaParser.isArchive()) {
                    archiveOutputFile = fileMetaParser.getArchiveOutputFile();
                } else {
                    extractOutputFile = fileMetaParser.getExtractOutputFile();
                }
            } catch (UnsupportedOperationException e) {
                DesignDirectoryUI.getDefault().log(
                        "com.ibm.nex.design.dir.ui", e.getMessage(), e);
            } catch (XMLStreamException e) {
                DesignDirectoryUI.getDefault().log(
                        "com.ibm.nex.design.dir.ui", e.getMessage(), e);
            }
        }
    }

    public void modifyText(ModifyEvent e) {

        this.setErrorMessage(null); // modify event occurs before select event
        // so reset error

        if (optimFileNameComboViewer != null
                && e.getSource() == optimFileNameComboViewer.getCombo()) { // optim file name

            // Blank text returns early, so emptying the combo changes nothing except clearing the
            // error message.
            String optimFileName = optimFileNameComboViewer.getCombo().getText().trim();
            if ((optimFileName == null) || optimFileName.isEmpty()) {
                return;
            }

            boolean pageCompleted = false;
            // Typing while the locate method is active marks the page incomplete, since
            // pageCompleted stays false.
            if (panel.getBrowseToOptimFileButton().getSelection()) {
                this.setErrorMessage(null);

                // The clear-history entry can also arrive as combo text when picked from the list.
                if (Messages.CommonMessage_ClearHistory.equals(optimFileName)) {
                    clearOptimFileNameHistory();
                    return;
                }
                pageCompleted = validateOptimFile(optimFileName);
            }

            this.setPageComplete(pageCompleted);
            if (pageCompleted) {
                this.setErrorMessage(null);
            }
        } else if (e.getSource() == filterText) {

            // Filter text edits only re-evaluate the Display Files button.
            enableDisplayFile();
        }

    }

    private boolean validateOptimFile(String optimFileName) {
        boolean pageCompleted = false;

        if (optimFileName != null && !optimFileName.isEmpty()) {
            // The shared system busy cursor is only shown on the slow path. The old
            // cursor is always restored afterwards.
            Cursor oldCursor = getShell().getCursor();
            Cursor busyCursor = getShell().getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
            // This fast path compares ignoring case, unlike the exact match in isValidOptimFile.
            if (fileMetaParser != null
                    && optimFileName.equalsIgnoreCase(getFileNameFromFileBaseType())) {
                pageCompleted = true;
            } else {
                getShell().setCursor(busyCursor);
                try {

                boolean isValid = false;

                // Local names must exist on disk; remote names need a resolvable, running server
                // that confirms the file, and only then is the proxy client built so
                // isValidOptimFile can fetch meta data through it.
                if (isLocalFile()) {
                    isValid = this
                            .validateLocalOptimFileName(optimFileName);

                } else {
                    StructuredSelection selection = (StructuredSelection) serverNameComboViewer
                            .getSelection();
                    String serverName = (String) selection.getFirstElement();
                    ServerRegistration server = getServerInformation(serverName);
                    if (server != null && OCMRestClientHelper.isRSIServerRunning(serverName, server.getRsiUrl())) {
                        isValid = OCMRestClientHelper.isServerFileValid(
                                server, optimFileName);
                        if (isValid) {
                            createProxyConfigurationClient(server);
                        }
                    }

                }
                // Full meta-data loading runs only after the cheaper existence check passes; a
                // failed check shows the invalid-file message, replacing the does-not-exist
                // message validateLocalOptimFileName may have set.
                pageCompleted = isValid ? isValidOptimFile(optimFileName)
                        : false;

                if (!isValid) {
                    setErrorMessage(Messages.FilesPage_InvalidFileErrorMessage);
                }
                } finally {
                    getShell().setCursor(oldCursor);
                }
            }
        }
        return pageCompleted;
    }

    /**
     * Remote only when the server combo is visible and its text differs from the local label; a
     * missing or hidden combo means local. For example, a visible combo showing a remote server
     * name gives false, while the same combo hidden gives true.
     */
    private boolean isLocalFile() {
        if (getServerNameComboViewer() != null) {
            return getServerNameComboViewer().getCombo().isVisible()
                    && !getServerNameComboViewer()
                    .getCombo()
                    .getText()
                    .equals(Messages.TransformRequestToServiceWizard_LocalObject) ? false
                            : true;
        }
        return true;
    }

    /**
     * Resolves the absolute path locally through File or remotely through the proxy client; I/O
     * and HTTP failures are rethrown unchecked.
     */
    private String getCanonicalFilename(String filename) {

        if (isLocalFile()) {
            File file = new File(filename);
            try {
                return file.getCanonicalPath();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            StructuredSelection selection = (StructuredSelection) serverNameComboViewer
                    .getSelection();
            String serverName = (String) selection.getFirstElement();
            return getCanonicalFilenameFromRemoteServer(filename, serverName);
        }
    }

    /**
     * Resolves the absolute path of a file on the remote server.
     *
     * @param filename
     * @param serverName
     * @return the absolute path of the file
     */
    private String getCanonicalFilenameFromRemoteServer(String filename,
            String serverName) {

        // Makes proxyConfigClient target serverName before the request is sent.
        updateServerAndProxy(serverName);

        FileInfo fileInfo;
        try {
            fileInfo = proxyConfigClient.getFileInfo(filename);
        } catch (HttpClientException e) {
            throw new RuntimeException(e);
        }

        return fileInfo.getAbsolutePath();

    }

    /**
     * Update the proxy configuration client with the current server
     */
    private void updateProxyConfigurationClient() {
        // A trailing slash is added only when missing, so base URLs ending in rsi and in rsi/ both
        // yield rsi/configuration.
        String rsiUrl = server.getRsiUrl();
        if (!rsiUrl.endsWith("/")) {
            rsiUrl = rsiUrl + "/";
        }
        proxyConfigClient = DesignDirectoryUI.getDefault()
                .getHttpClientFactory()
                .createProxyConfigurationClient(rsiUrl + "configuration");
    }

    /**
     * Same URL construction as updateProxyConfigurationClient, but for an explicit registration
     * and without touching the server field.
     */
    private void createProxyConfigurationClient(ServerRegistration serverReg) {
        String rsiUrl = serverReg.getRsiUrl();
        if (!rsiUrl.endsWith("/")) {
            rsiUrl = rsiUrl + "/";
        }
        proxyConfigClient = DesignDirectoryUI.getDefault()
                .getHttpClientFactory()
                .createProxyConfigurationClient(rsiUrl + "configuration");
    }

    public ComboViewer getFileNameComboViewer() {
        return optimFileNameComboViewer;
    }

    public FileMetaParser getFileMetaParser() {
        return fileMetaParser;
    }

    /**
     * A null or empty argument means the combo text is used, and a name that is still empty saves
     * nothing. The name goes to persistent history first; the in-memory list is then either loaded
     * from history when empty, or gets the name inserted at the front unless it is already
     * present.
     */
    public void saveOptimFileHistory(String newFileName) {

        if (null == newFileName || newFileName.isEmpty()) {
            newFileName = getFileNameComboViewer().getCombo().getText();
        }
        if (newFileName != null && !newFileName.isEmpty()) {
            // just in case add to the local file name list
            UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui",
                    getLocalOptimFileNamesHistoryKey(), newFileName);

            if (optimFileNameHistory.isEmpty()) {
                UIUtilities.initializeHistoryComboViewer(
                        getFileNameComboViewer(), "com.ibm.nex.design.dir.ui",
                        getLocalOptimFileNamesHistoryKey(),
                        optimFileNameHistory, null);

            } else if (!this.optimFileNameHistory.contains(newFileName)) {
                this.optimFileNameHistory.add(0, newFileName);
            }
        }
    }

    /**
     * Loads persistent history into the list only when the list is empty, so it does nothing once
     * names are shown.
     */
    protected void refreshOptimFileNameComboViewer() {
        if (optimFileNameHistory.isEmpty()) {
            UIUtilities.initializeHistoryComboViewer(
                    getFileNameComboViewer(), "com.ibm.nex.design.dir.ui",
                    getLocalOptimFileNamesHistoryKey(), optimFileNameHistory,
                    null);
        }
    }

    /**
     * Stored entries are cleared before the refresh, so the reload cannot bring the old names
     * back.
     */
    protected void clearOptimFileNameHistory() {
        optimFileNameHistory.clear();
        OptimUIPlugin.getDefault().clearHistoryEntries("com.ibm.nex.design.dir.ui", getLocalOptimFileNamesHistoryKey());
        refreshOptimFileNameComboViewer();
    }

    /**
     * Runnable that loads local file meta data into the enclosing page's fileMetaParser and
     * output-file fields, reporting failure only through operationStatus.
     */
    protected class FileQueryOperation extends
    AbstractPropertyContextRunnableWithProgress {

        private String sourceFile;
        private String optimDir;

        /**
         * Starts as OK, so only the failure check at the end of execute changes the outcome.
         */
        private IStatus operationStatus = Status.OK_STATUS;

        public FileQueryOperation(IWizardContainer container,
                BasePropertyContextPage page, String sourceFile, String optimDir) {
            super(container, page);
            this.sourceFile = sourceFile;
            this.optimDir = optimDir;
        }

        @Override
        protected void execute(IProgressMonitor monitor)
                throws InvocationTargetException, InterruptedException {
            if (monitor != null) {
                // A one-unit task; the monitor is null when the page runs the operation outside a
                // wizard container.
                monitor.beginTask("Processing file", 1);
            }

            File source = new File(sourceFile);
            String fileName = source.getName();
            int dotIndex = fileName.indexOf(".");
            if (dotIndex >= 0) {
                fileName = fileName.substring(0, dotIndex);
            }

            // The parser is cleared before the lookup so a failed lookup cannot leave the previous
            // file's parser in place; retrieveFileInfo then does nothing and the old output-file
            // fields remain.
            fileMetaParser = null;
            fileMetaParser = OptimFileMetaDataHelper.getFileMetaParser(sourceFile, optimDir, "(Local)");
            retrieveFileInfo();
            if (fileMetaParser == null) {
                operationStatus = new Status(IStatus.ERROR,
                        "com.ibm.nex.design.dir.ui", "cannot find file meta");
            }

            if (monitor != null) {

                monitor.done();
            }

        }

        public void setOperationStatus(IStatus operationStatus) {
            this.operationStatus = operationStatus;
        }

        public IStatus getOperationStatus() {
            return operationStatus;
        }
    }

    /**
     * Runs the query forked and cancelable inside the wizard container, or synchronously with a
     * null monitor when the page has no container; exceptions are logged and the operation is
     * returned anyway, so callers judge the result by its status.
     */
    protected FileQueryOperation startQueryOperation(String sourceFile,
            String optimDir) {
        FileQueryOperation operation = new FileQueryOperation(getContainer(),
                this, sourceFile, optimDir);
        try {
            if (getContainer() != null) {
                getContainer().run(true, true, operation);
            } else {
                operation.run(null);
            }
        } catch (InvocationTargetException e) {
            DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", "Error getting file contents", e);

        } catch (InterruptedException e) {
            DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", "Error getting file contents", e);
        }
        return operation;
    }

    /**
     * Key, supplied by the subclass, under which typed file names are stored.
     */
    public abstract String getLocalOptimFileNamesHistoryKey();

    /**
     * Key, supplied by the subclass, for the single stored selection method.
     */
    protected abstract String getSelectionMethodHistoryKey();

    /**
     * Existence check only; as a side effect it sets or clears the does-not-exist message.
     */
    protected boolean validateLocalOptimFileName(String localOptimFileName) {
        boolean valid = OptimFileMetaDataHelper.validateLocalFile(localOptimFileName);
        if (!valid) {
            setErrorMessage(Messages.FileSelectionMethodPage_FileDoesNotExistError);
        } else {
            setErrorMessage(null);

        }
        return valid;

    }

    private void showAdvancedFilteringDialog() {
        locateOptimFileInDirectoryOptionSection
        .showKeywordOptionsDialog(keywordOptionsButton);
    }

    public void focusGained(FocusEvent e) {
        enableDisplayFile(e);
    }

    public void focusLost(FocusEvent e) {
        enableDisplayFile(e);
    }

    /**
     * Only the start and end date fields trigger re-evaluation; focus events from other sources
     * are ignored.
     */
    private void enableDisplayFile(FocusEvent event) {
        if ((event.getSource() == locateOptimFileInDirectoryOptionSection
                .getStartDate())
                || (event.getSource() == locateOptimFileInDirectoryOptionSection
                .getEndDate())) {
            enableDisplayFile();
        }
    }

    /**
     * A CoreException from the section's check becomes the page error message; success clears it.
     */
    private void enableDisplayFile() {
        try {
            locateOptimFileInDirectoryOptionSection
            .enableDisplayFileButton();
            setErrorMessage(null);
        } catch (CoreException e) {
            setErrorMessage(e.getMessage());

        }
    }

    public Label getOptimFileNameLabel() {
        return optimFileNameLabel;
    }

    public ComboViewer getServerNameComboViewer() {
        return serverNameComboViewer;
    }

    public List<String> getServerList() {
        return serverList;
    }

    public boolean isUseLocalFile() {
        return useLocalFile;
    }

    /**
     * Records in the context whether the source file is browsed in the file system or located in
     * the Optim directory.
     */
    protected void setBrowseAndLocatePropertyValues(boolean browse, boolean locate) {
        PropertyContext context = getContext();
        context.addBooleanProperty("com.ibm.nex.datatools.svc.ui.browseSourceFileInFilesystem", browse); //$NON-NLS-1$
        context.addBooleanProperty("com.ibm.nex.datatools.svc.ui.locateSourceFileInOptimDirectory", locate); //$NON-NLS-1$
    }

    /**
     * The archive output wins when both are set, though retrieveFileInfo leaves at most one
     * non-null.
     */
    public FileBaseType getFileBaseType() {
        if (archiveOutputFile != null) {
            return archiveOutputFile;

        } else if (extractOutputFile != null) {
            return extractOutputFile;

        } else {
            return null;
        }
    }

    /**
     * Retrieves the server information that has the server name
     *
     * @param serverName
     * @return server information object
     */
    private ServerRegistration getServerInformation(String serverName) {
        // Null or empty names give null without a lookup. On a cache miss the result is also
        // stored in the server field, which affects the change check in updateServerAndProxy;
        // unknown servers are not cached, so they are queried again on the next call.
        if (serverName != null && !serverName.isEmpty()) {
            if (serverInformation.containsKey(serverName)) {
                return serverInformation.get(serverName);
            }
            // Get the server by name from OCM
            server = OCMRestClientHelper.getServerByName(serverName);
            if (server != null) {
                serverInformation.put(serverName, server);
                return server;
            }
        }
        return null;
    }

}
