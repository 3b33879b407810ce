/*
 * Edits one restore request file entry as a details page with three tabs: file metadata plus
 * access definition override, process options (restore row limit and subset file), and the owning
 * service's details. The row limit and subset file name are written straight into the file entry,
 * while the override, original-definition and selection-criteria choices are published as
 * properties on the shared PropertyContext. This page also listens to that context, so it reacts
 * to its own published properties and to those of other parts. initialize and setContext must both
 * run before createContents, because building the controls reads the form toolkit and dereferences
 * the context. refresh and the property handlers assume the widgets already exist.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.restore;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.SelectionCriteriaTypeProperty;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.util.OptimFileMetaDataHelper;
import com.ibm.nex.design.dir.ui.wizards.LocateOptimFileInDirectoryOptionSection;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaType;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.xml.schema.common.ArchiveOutputFile;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.stream.XMLStreamException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * <p>
 * Edits the details of a RestoreRequestFileEntry.
 *
 */
public class RestoreArchiveFilesDetailsPage implements IDetailsPage, SelectionListener, IPropertyChangeListener, ModifyListener, ISelectionChangedListener, IHyperlinkListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * Preference Name for Subset File Name history key
	 */
	public static final String SUBSET_FILE_NAME_HISTORY_KEY = "RestoreSubsetFileNamesHistoryKey";
	
	/**
	 * The file subset list
	 */
	private List<String> subsetFileNames = new ArrayList<String>();
	
	/**
	 * Tree node this page is bound to for its whole life; it supplies the file entry, the metadata
	 * parser, the override access definition id and the parent whose service id drives the Service
	 * Details tab.
	 */
	private ArchiveFileOptionsNode node;
	/**
	 * Set by initialize; createContents takes its toolkit from here, so initialize must come
	 * first.
	 */
	private IManagedForm managedForm;
	private CTabFolder tabFolder;
	private Label serviceDescription;
	private Hyperlink serviceLink;
	private Label serviceModifiedUser;
	private Label serviceModifiedTime;
	private Label fileDescription;
	private Text restoreRowLimit;
	private ComboViewer subsetFileNameComboViewer;
	private Button useGlobalSelectionCriteria;
	private Button overrideADButton;
	/**
	 * Model object edited in place: row limit and subset file name are stored here directly, while
	 * the selection criteria type only reaches the context as a property.
	 */
	private RestoreRequestFileEntry fileEntry;
	private ModelEntityServiceManager modelEntityManager;
	/**
	 * Shared property bus, attached through setContext; enableGlobalSelectionCriteria and
	 * updateFileOptions use it without a null check, so it must be set before createContents or
	 * refresh.
	 */
	private PropertyContext context;
	private boolean dirty;
	private Label sourceFile;

	/**
	 * Shows Yes or No depending on whether an override access definition exists.
	 */
	private Label overrideADLabel;

	/**
	 * Shown only while an override exists; updateOverrideADButtons toggles it.
	 */
	private Button removeOverrideAD;

	private Button viewOriginalAD;
	/**
	 * May be null, in which case the file metadata column of the File Details tab is not built.
	 */
	private FileMetaParser fileMetaParser;

	private Button browseButton;

	/**
	 * Error marker on the subset combo, shown by modifyText and by the focus-lost check.
	 */
	private ControlDecoration subsetFileNameErrorDecoration;
	
	/**
	 * Create RestoreArchiveFilesDetailsPage 
	 * 
	 */
	public RestoreArchiveFilesDetailsPage(ArchiveFileOptionsNode node, ModelEntityServiceManager modelEntityManager) {
		// The entry and parser are read from the node once here and reused by every later call.
		this.node = node;
		this.fileEntry = node.getFileEntry();
		this.modelEntityManager = modelEntityManager;
		this.fileMetaParser = node.getFileMetaParser();
	}
	
	@Override
	public void initialize(IManagedForm form) {
		this.managedForm = form;
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public void commit(boolean onSave) {
	}

	@Override
	public boolean setFormInput(Object input) {
		// Input is ignored because the page is bound to its node at construction.
		return false;
	}

	@Override
	public void setFocus() {
	}

	@Override
	public boolean isStale() {
		return false;
	}

	@Override
	public void refresh() {
		// Reloads the widgets from the file entry and the service, so createContents must have run
		// already.
		updateFileOptions();
		updateServiceDetails();
	}

	@Override
	public void selectionChanged(IFormPart part, ISelection selection) {
	}

	/**
	 * Create controls
	 * 
	 * @param parent the parent of the panel
	 */
    public void createContents(Composite parent) {
        
        // A single column with no side margins lets the tab folder take the full parent area.
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.marginLeft = 0;
        layout.marginRight = 0;
        layout.marginWidth = 0;
        parent.setLayout(layout);
        
        // Needs managedForm, which only initialize sets.
        FormToolkit toolkit = managedForm.getToolkit();
        
        final Composite panel = parent;
        
        tabFolder = new CTabFolder(panel, SWT.BORDER | SWT.TOP);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		toolkit.adapt(tabFolder, true, true);
		tabFolder.setSimple(true);
		tabFolder.setTabHeight(20);
		EditorUtil.setTabFolderBackground(tabFolder, toolkit);
		
		Composite basicTableDetailsPanel = toolkit.createComposite(tabFolder, SWT.NONE);
		createFileDetailsPanel(toolkit, basicTableDetailsPanel);
		CTabItem item = new CTabItem(tabFolder, SWT.BORDER);
		item.setText("File Details");
		item.setControl(basicTableDetailsPanel);
		// File Details is the tab shown first.
		tabFolder.setSelection(item);
		
		Composite selectionCriteriaPanel = toolkit.createComposite(tabFolder, SWT.NONE);
		createProcessDetailsPanel(toolkit, selectionCriteriaPanel);
		item = new CTabItem(tabFolder, SWT.BORDER);
		item.setText("Process Details");
		item.setControl(selectionCriteriaPanel);
		
		// The tab item is created before its composite; setControl attaches the composite
		// afterwards, so the order is harmless.
		item = new CTabItem(tabFolder, SWT.BORDER);
		item.setText("Service Details");
		Composite serviceDetailsPanel = toolkit.createComposite(tabFolder, SWT.NONE);
		createServiceDetailsPanel(toolkit, serviceDetailsPanel);
		item.setControl(serviceDetailsPanel);
		
        toolkit.paintBordersFor(panel);
    }

    private void createProcessDetailsPanel(FormToolkit toolkit, Composite parentPanel) {
        // Three columns: label, input, and the browse button beside the subset combo.
        GridLayout layout = new GridLayout(3, false);
        parentPanel.setLayout(layout);
        
        toolkit.createLabel(parentPanel, Messages.RestoreArchiveFilesDetailsPage_RestoreRowLimit);
        
		restoreRowLimit = toolkit.createText(parentPanel, "");
        // Spans two columns so the row limit field lines up under the combo and the browse button.
        restoreRowLimit.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1));
        restoreRowLimit.addModifyListener(this);
        
        Label subsetFileNameLabel = toolkit.createLabel(parentPanel, Messages.RestoreArchiveFilesDetailsPage_SubsetFileName);
        // The label spans two rows of the grid.
        subsetFileNameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 2));
        subsetFileNameComboViewer = new ComboViewer(parentPanel, SWT.DROP_DOWN);
        
		// Fills the combo from the preference history under the plugin id and key, using
		// subsetFileNames as the element list and selecting the entry's current subset name.
		UIUtilities.initializeHistoryComboViewer(subsetFileNameComboViewer, "com.ibm.nex.design.dir.ui", SUBSET_FILE_NAME_HISTORY_KEY, 
				subsetFileNames, fileEntry.getSubsetFileName());
		subsetFileNameComboViewer.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// Typed text goes through modifyText, which validates and marks dirty. Picks from the list
		// go through selectionChanged, which stores the name in the entry.
		subsetFileNameComboViewer.getCombo().addModifyListener(this);
		subsetFileNameComboViewer.addSelectionChangedListener(this);
		subsetFileNameComboViewer.getCombo().addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent e) {}
			public void focusLost(FocusEvent e) {
				String errorMessage = "";
				// validateSubsetFileExtension can also rewrite the text and store it. For example,
				// "orders" becomes "orders.XF". This handler only ever shows the decoration;
				// hiding it is left to modifyText.
				if (!validateSubsetFileExtension(subsetFileNameComboViewer.getCombo().getText())){
					subsetFileNameErrorDecoration.show();
					errorMessage = Messages.FilesPage_InvalidFileErrorMessage;
					subsetFileNameErrorDecoration.setDescriptionText(errorMessage);
				}
			}});
		// The decoration is created after the focus listener is added, which works because the
		// listener reads the field only when focus is actually lost.
		subsetFileNameErrorDecoration = ControlDecorationUtil.createErrorDecoration(subsetFileNameComboViewer.getCombo(), parentPanel);
		subsetFileNameErrorDecoration.hide();
		
		browseButton = toolkit.createButton(parentPanel, Messages.CommonRequestPanelFileBrowse_BrowseButton3, SWT.PUSH);
		GridData browseButtonGD = new GridData(SWT.LEFT, SWT.FILL, true, false);
		browseButtonGD.horizontalIndent = 5;
		browseButton.setLayoutData(browseButtonGD);
		browseButton.addSelectionListener(this);
	}

	@SuppressWarnings("restriction")
	private void createFileDetailsPanel(FormToolkit toolkit, Composite fileDetailsPanel) {
		// Two columns: the metadata panel on the left, when it is built, and the override group on
		// the right.
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 20;
		fileDetailsPanel.setLayout(layout);
		
		if (fileMetaParser != null){
			ArchiveOutputFile archiveFile = null;
			// Metadata parse failures are only logged, so the override group is still built.
			try {
				archiveFile = fileMetaParser.getArchiveOutputFile();
			} catch (UnsupportedOperationException e) {
				DesignDirectoryUI.getDefault().log("RestoreArchiveFilesDetailsPage. file meta data is out of date", e);
			} catch (XMLStreamException e) {
				DesignDirectoryUI.getDefault().log("RestoreArchiveFilesDetailsPage. file meta data is invalid", e);
			}
			// With no parsed archive file the left panel is skipped, and the override group alone
			// takes the first column.
			if (archiveFile != null){
				Composite leftPanel = toolkit.createComposite(fileDetailsPanel);
				leftPanel.setLayout(new GridLayout(2, false));
				//File Name
				toolkit.createLabel(leftPanel, Messages.RestoreArchiveFilesDetailsPage_FileNameLabel);
				toolkit.createLabel(leftPanel, fileEntry.getFileName());
				// Description
				Label descriptionLabel = toolkit.createLabel(leftPanel, Messages.PrimaryKeyEditor_DescriptionLabel);
			    descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
				fileDescription = toolkit.createLabel(leftPanel, getDescription(fileEntry.getDescription()));
			    fileDescription.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
			    
			    toolkit.createLabel(leftPanel, Messages.RestoreArchiveFilesDetailsPage_CreationDateLabel);
			    // The creation date may be absent, in which case its label stays blank.
			    XMLGregorianCalendar creationDateCalendar = archiveFile.getCreationDate();
			    Label creationDate = toolkit.createLabel(leftPanel, "");
			    if (creationDateCalendar != null){
			    	creationDate.setText(LocateOptimFileInDirectoryOptionSection.dateTimeFormat.format(creationDateCalendar.toGregorianCalendar().getTime()));
			    }
			    
				toolkit.createLabel(leftPanel, Messages.RestoreArchiveFilesDetailsPage_GroupLabel);
				toolkit.createLabel(leftPanel, archiveFile.getGroup());
			}
		}
		
		Group rightPanel = new Group(fileDetailsPanel, SWT.NONE);
		rightPanel.setText(Messages.RestoreArchiveFilesDetailsPage_OverrideADGroupText);
		rightPanel.setBackground(fileDetailsPanel.getBackground());
		rightPanel.setLayout(new GridLayout(2, false));
		rightPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		toolkit.createLabel(rightPanel, Messages.RestoreArchiveFilesDetailsPage_OverrideADLabel);
        Composite adComposite = toolkit.createComposite(rightPanel);
        // Five columns, of which four are used here: status label, Add/Edit, Remove and View
        // Original.
        adComposite.setLayout(new GridLayout(5, false));
        adComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		overrideADLabel = toolkit.createLabel(adComposite, Messages.CommonMessage_No, SWT.NONE);
		
		overrideADButton = toolkit.createButton(adComposite, Messages.CommonMessage_AddWithEllipses, SWT.PUSH);
		GridData overrideADGD = new GridData(SWT.FILL, SWT.FILL, false, false);
		overrideADGD.horizontalIndent = 20;
		overrideADButton.setLayoutData(overrideADGD);
		overrideADButton.addSelectionListener(this);

		removeOverrideAD = toolkit.createButton(adComposite, Messages.CommonMessage_Remove, SWT.PUSH);
		removeOverrideAD.addSelectionListener(this);
		// Starts hidden; updateOverrideADButtons at the end of this method sets the real
		// visibility from the node.
		removeOverrideAD.setVisible(false);

		viewOriginalAD = toolkit.createButton(adComposite, Messages.RestoreArchiveFilesMasterBlock_ViewOriginalAccessDefinitionMenuItem, SWT.PUSH);
		viewOriginalAD.addSelectionListener(this);
		BasePanel.setControlVisibleWithoutParentLayout(removeOverrideAD, false);
		
		useGlobalSelectionCriteria = toolkit.createButton(rightPanel, Messages.OverrideAccessDefinitionEditor_UseGlobalSelectionCriteria, SWT.CHECK);
		useGlobalSelectionCriteria.addSelectionListener(this);
		
		// The checkbox is ticked only for GLOBAL; LOCAL and NONE both leave it clear.
		boolean useGlobal = fileEntry.getSelectionCriteriaType() == SelectionCriteriaType.GLOBAL;
		useGlobalSelectionCriteria.setSelection(useGlobal);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1);
		gridData.horizontalIndent = 10;
		useGlobalSelectionCriteria.setLayoutData(gridData);
		
		// Reads the context, so setContext must have been called before createContents.
		enableGlobalSelectionCriteria();
		
		boolean hasOverrideAD = false;
		// An override counts as present only when its id is non-null and non-empty.
		if (node.getOverrideAcessDefinitionId() != null && !node.getOverrideAcessDefinitionId().isEmpty()){
			hasOverrideAD = true;
		}
		updateOverrideADButtons(hasOverrideAD);	
	}
	
	private void enableGlobalSelectionCriteria() {
		// The checkbox is usable only while the context reports that global criteria exist.
		boolean enableGlobalSelectionCriteria = context.getBooleanProperty("GloablSelectionCriteriaExists");
		useGlobalSelectionCriteria.setEnabled(enableGlobalSelectionCriteria);
		
		// If global criteria vanish while the entry is GLOBAL, NONE is published. The entry itself
		// is not changed here, but propertyChange reacts to this property by clearing the
		// checkbox.
		if (!enableGlobalSelectionCriteria && fileEntry.getSelectionCriteriaType() == SelectionCriteriaType.GLOBAL){
			context.addProperty(new SelectionCriteriaTypeProperty("SelectionCriteriaType", SelectionCriteriaType.NONE));
		}
	}
	 
	/**
	 * Create service details panel
	 * 
	 * @param toolkit the form toolkit
	 * @param serviceDetailsPanel the parent of the panel
	 */
	private void createServiceDetailsPanel(FormToolkit toolkit, Composite serviceDetailsPanel) {
		// Without a node the tab is left empty, because updateServiceDetails needs the node's
		// parent.
		if (node != null){
			serviceDetailsPanel.setLayout(new GridLayout(2, false));
						
			toolkit.createLabel(serviceDetailsPanel, Messages.RestoreArchiveFilesDetailsPage_ServiceNameLabel);
			serviceLink = new Hyperlink(serviceDetailsPanel, SWT.NONE);
			serviceLink.setBackground(serviceDetailsPanel.getBackground());
			serviceLink.setText(Messages.CommonMessage_None);
			// Activation opens the service editor through linkActivated.
			serviceLink.addHyperlinkListener(this);
			toolkit.createLabel(serviceDetailsPanel, Messages.PrimaryKeyEditor_DescriptionLabel);
			serviceDescription = toolkit.createLabel(serviceDetailsPanel, Messages.CommonMessage_None);
			toolkit.createLabel(serviceDetailsPanel, Messages.CommonMessage_ServiceHeaderSourceFileLabel);
			sourceFile = toolkit.createLabel(serviceDetailsPanel, Messages.CommonMessage_None);
			
			toolkit.createLabel(serviceDetailsPanel, Messages.RestoreArchiveFilesDetailsPage_ModifiedByLabel);
			serviceModifiedUser = toolkit.createLabel(serviceDetailsPanel, Messages.CommonMessage_None);
			
			toolkit.createLabel(serviceDetailsPanel, Messages.RestoreArchiveFilesDetailsPage_LastModifiedLabel);
			serviceModifiedTime = toolkit.createLabel(serviceDetailsPanel, Messages.CommonMessage_None);
			
			updateServiceDetails();
		}
	}
	
	/**
	 * Get the description
	 * 
	 * @param description the description
	 * @return the description
	 */
	private String getDescription(String description) {
		// Null and empty descriptions both display as the None message.
		if (description == null || description.isEmpty()) {
			description = Messages.CommonMessage_None; 
		}
		
		return description;
	}
	
	/**
	 * Override access definition
	 * @param showAD true to override, false to remove override
	 */
	private void overrideAD(boolean showAD) {
		// propertyChange reacts to OverrideAD by switching the Add/Edit/Remove buttons and marking
		// the editor dirty.
		context.addBooleanProperty("OverrideAD", showAD);
	}
	
	private void updateUseGlobalSelectionCriteriaInProperty(boolean useGlobal) {
		// Unticking always maps to NONE, never back to LOCAL.
		SelectionCriteriaType type = useGlobal ? SelectionCriteriaType.GLOBAL : SelectionCriteriaType.NONE;
		context.addProperty(new SelectionCriteriaTypeProperty("SelectionCriteriaType", type));
	}
	
	/**
	 * Set the context
	 * @param context the context
	 */
	public void setContext(PropertyContext context) {
		// Re-setting the same context is a no-op. A new context moves the listener registration,
		// and null only detaches this page.
		if (this.context != context) {
			if (this.context != null) {
				this.context.removePropertyChangeListener(this);
			}
			
			this.context = context;
			
			if (context != null) {
				context.addPropertyChangeListener(this);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		// A single handler serves every button and tells them apart by their source.
		Object source = e.getSource();
		
		if (source == overrideADButton) {
			// The button reads Add... only when no override exists yet, so only adding marks dirty
			// here; editing an existing override does not.
			if (overrideADButton.getText().equals(Messages.CommonMessage_AddWithEllipses)){
				markDirty();
			}
			overrideAD(true);
		} else if (source == viewOriginalAD) {
			// Asks listeners on the context to show the original access definition.
			context.addBooleanProperty("OriginalAD", true);
		}else if (source == removeOverrideAD) {
			overrideAD(false);
			markDirty();
		} else if (source == useGlobalSelectionCriteria) {
			boolean useGlobal = useGlobalSelectionCriteria.getSelection();
			boolean confirm = true;
			// Confirmation is needed only when ticking global would replace LOCAL criteria; other
			// switches apply at once.
			if (useGlobal && fileEntry.getSelectionCriteriaType() == SelectionCriteriaType.LOCAL){
				// A stored true means the user chose not to be asked again, so the dialog is
				// skipped and confirm stays true.
				boolean checkState = UIUtilities.getBooleanPreferenceValue("com.ibm.nex.design.dir.ui", "ShowConfirmPopupForRemovingLocalSelectionCriteria");
				if (!checkState){
					MessageDialogWithToggle dialog = MessageDialogWithToggle.openOkCancelConfirm(Display.getCurrent().getActiveShell(), Messages.UseGlobalSelectionCriteria_ConfirmDialogTitle, 
							Messages.UseGlobalSelectionCriteria_ConfirmDialogDescription, 
							Messages.ServiceRequiresMappedTablesDialog_CheckBox, UIUtilities.getBooleanPreferenceValue("com.ibm.nex.design.dir.ui", "") , null, null);
					checkState = dialog.getToggleState();
					// The preference is written only when the toggle is checked.
					if (checkState){
				    	UIUtilities.setBooleanPreferenceValue("com.ibm.nex.design.dir.ui", "ShowConfirmPopupForRemovingLocalSelectionCriteria", checkState);
					}
					confirm = dialog.getReturnCode() == Window.OK;
				}
			} 
			if (confirm){
				updateUseGlobalSelectionCriteriaInProperty(useGlobal);
				markDirty();
			} else {
				// On cancel the checkbox is put back, and nothing is published or marked dirty.
				useGlobalSelectionCriteria.setSelection(!useGlobal);
			}
		} else if (source == browseButton){
			showFileSelectionDialog();
		}
	}
	
	/**
	 * Set the dirty state of the form to true
	 */
	public void markDirty() {
		// Dirty state travels through the context's DIRTY property; without a context nothing
		// happens.
		if (context != null) {
			context.addBooleanProperty("DIRTY", true);
		}
	}
	
    /**
     * Shows file selection dialog
     */
    protected void showFileSelectionDialog() {
    	FileDialog dialog = new FileDialog(
    			Display.getCurrent().getActiveShell(), SWT.OPEN);
    	dialog.setText(Messages.FileSelectionMethodPage_FileSelectionDialogTitle);
    	ArrayList<String> extensions = new ArrayList<String>();
    	extensions.add("*.xf");
    	extensions.add("*.*");
    	// The filter list holds the .xf pattern first, then the catch-all.
    	if (extensions != null && extensions.size() > 0) {
    		dialog.setFilterExtensions(extensions.toArray(new String[extensions.size()]));
    	}	
    	dialog.open();
    	
    	// The full name is built from the dialog's folder and file name. For example, "C:\data"
    	// and "sub.xf" give "C:\data\sub.xf".
    	String filterPath = dialog.getFilterPath();
    
    	if (filterPath.length() > 0) {
    		// A separator is appended only when the folder path lacks a trailing one.
    		if (filterPath.charAt(filterPath.length() - 1) != File.separatorChar) {
    			filterPath += File.separatorChar;
    		}
    		
    		String fileName = filterPath + dialog.getFileName();
    		// Keeps the list and the stored history free of duplicates.
    		if (!subsetFileNames.contains(fileName)){
    			subsetFileNames.add(fileName);
    			UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui", SUBSET_FILE_NAME_HISTORY_KEY, fileName);
    		}
    		// Rebuilds the combo with the browsed name selected.
    		UIUtilities.initializeHistoryComboViewer(subsetFileNameComboViewer, "com.ibm.nex.design.dir.ui", SUBSET_FILE_NAME_HISTORY_KEY, subsetFileNames, fileName);
    	}
    }
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Pressing Enter or double-clicking is treated the same as a normal selection.
		widgetSelected(e);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (event.getProperty().equals("OverrideAD")) {
			// The new value must be a Boolean; the buttons switch first, then the editor is marked
			// dirty.
			updateOverrideADButtons((Boolean)event.getNewValue());
	    	markDirty();
		}else if (event.getProperty().equals("GloablSelectionCriteriaExists")) {
			enableGlobalSelectionCriteria();
		}else if (event.getProperty().equals("SelectedArchiveFile")) {
			// Compared by identity, so selection events for other nodes leave this page untouched.
			if (node == event.getNewValue()){
				updateFileOptions();
				updateServiceDetails();
			}
		}else if (event.getProperty().equals("SelectionCriteriaType")) {
			// Keeps the checkbox in step with whatever type was last published, including the NONE
			// sent by enableGlobalSelectionCriteria.
			useGlobalSelectionCriteria.setSelection(SelectionCriteriaType.GLOBAL == (SelectionCriteriaType)event.getNewValue());
		}
	}

	private void updateFileOptions() {
		if (fileEntry != null){
			// Setting the text fires modifyText. Because the value equals the stored limit, the
			// limit is stored again and the editor is not marked dirty. For example, a stored 100
			// written back as "100" stays clean.
			restoreRowLimit.setText(String.valueOf(fileEntry.getRestoreRowLimit()));
			// Republishes the entry's type so listeners, including this page's checkbox, match the
			// entry.
			context.addProperty(new SelectionCriteriaTypeProperty("SelectionCriteriaType", fileEntry.getSelectionCriteriaType()));
			String subsetFileName = fileEntry.getSubsetFileName();
			if (subsetFileName != null && !subsetFileName.isEmpty()){
				// Adds the stored name to the combo's element list before selecting it, unless it
				// is already there.
				if (!subsetFileNames.contains(subsetFileName)){
					subsetFileNames.add(subsetFileName);
				}
				subsetFileNameComboViewer.setSelection(new StructuredSelection(subsetFileName));
			}
		}
	}

	private void updateServiceDetails() {
		AbstractArchiveFileOptionsNode parent = node.getParent();
		// The service shown belongs to the node's parent, not to the file entry.
		String serviceId = parent.getServiceId();
		boolean useUnderLine = false;
		if (serviceId != null && !serviceId.isEmpty()){
	    	try {
				Service service = modelEntityManager.getEntityService().queryEntityWithId(Service.class, serviceId);
				ServiceModelEntity serviceModelEntity = ServiceModelEntity.getServiceModelEntity(modelEntityManager.getEntityService(), serviceId);
				
				//Service name
				serviceLink.setText(service.getName());
				// Source File
				List<PolicyBinding> generalPolicyBindings = serviceModelEntity.getGeneralServicePolicies();
				// The source file label is updated only when there is exactly one general policy
				// binding; otherwise it keeps its earlier text.
				if(generalPolicyBindings.size() == 1) {
					PolicyBinding generalPolicyBining = generalPolicyBindings.get(0); 
					String fileName = PolicyModelHelper.getPropertyValue(generalPolicyBining.getPolicy(), "com.ibm.nex.core.models.policy.sourceFileName");
					sourceFile.setText(fileName);
				}
				//Service Description
				serviceDescription.setText(getDescription(service.getDescription()));
		    	serviceModifiedTime.setText(LocateOptimFileInDirectoryOptionSection.dateTimeFormat.format(service.getUpdateTime()));
		    	serviceModifiedUser.setText(service.getUpdateUser());
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("Error creating service details panel in restore service", e);
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().log("Error creating service details panel in restore service", e);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().log("Error creating service details panel in restore service", e);
			}
	    	// The link is enabled whenever a service id exists, even if the lookup failed.
	    	useUnderLine = true;
		} else {
			// Without a service id, every label shows the None message and the link is disabled
			// below.
			serviceLink.setText(Messages.CommonMessage_None);
			sourceFile.setText(Messages.CommonMessage_None);
			serviceDescription.setText(Messages.CommonMessage_None);
	    	serviceModifiedTime.setText(Messages.CommonMessage_None);
	    	serviceModifiedUser.setText(Messages.CommonMessage_None);
		}
		
		serviceLink.setUnderlined(useUnderLine);
		serviceLink.setEnabled(useUnderLine);
	}

	/**
	 * @param add true if an override access definition exists
	 */
	private void updateOverrideADButtons(boolean add) {
		// True gives Yes, Edit and a visible Remove; false gives No, Add... and a hidden Remove.
		String overrideADLabelText = add ? Messages.CommonMessage_Yes : Messages.CommonMessage_No;
		overrideADLabel.setText(overrideADLabelText);
		String addEditButtonText = add ? Messages.CommonMessage_Edit : Messages.CommonMessage_AddWithEllipses;
		overrideADButton.setText(addEditButtonText);
		BasePanel.setControlVisibleWithoutParentLayout(removeOverrideAD, add);
		// The grandparent is the override group; packing it and laying it out again resizes it for
		// the new button text and the Remove button's visibility.
		overrideADButton.getParent().getParent().pack();
		overrideADButton.getParent().getParent().layout();	
	}
	
	// Accepts XF and AF extensions; a name without extension gets ".XF" appended
	private boolean validateSubsetFileExtension(String fileName) {
		int extPos = fileName.lastIndexOf(".");
 		
		String ext = "";
		// Only a dot after the first character marks an extension, so ".xf" counts as having none
		// and becomes ".xf.XF".
		if (extPos > 0){
			ext = fileName.substring(extPos+1, fileName.length());
		}
		if (ext == null || ext.isEmpty()){	
			fileName +=".XF";
			// Setting the combo text fires modifyText, which validates the new name and marks
			// dirty.
			subsetFileNameComboViewer.getCombo().setText(fileName);
			 
			fileEntry.setSubsetFileName(fileName);
			return true;
		}else if (ext.equalsIgnoreCase("XF") || ext.equalsIgnoreCase("AF")){	
			fileEntry.setSubsetFileName(fileName);
			return true;
		}		
		
		return false;
	}
	
	@Override
	public void modifyText(ModifyEvent e) {
		if (e.getSource() == subsetFileNameComboViewer.getCombo()) {
			
    		String fileName = subsetFileNameComboViewer.getCombo().getText();

			// An empty name never shows the error; any non-empty name that fails the file name
			// check does.
			boolean showErrorDecorator = (!fileName.isEmpty() && !OptimFileMetaDataHelper.isValidOptimFileName(subsetFileNameComboViewer.getCombo().getText()));
			String errorMessage = "";
			if (showErrorDecorator){
				subsetFileNameErrorDecoration.show();
				errorMessage = Messages.FilesPage_InvalidFileErrorMessage;
			} else {
				subsetFileNameErrorDecoration.hide();
			}
			subsetFileNameErrorDecoration.setDescriptionText(errorMessage);
	    	// Lays out the parent again so the decoration's visibility change takes effect.
	    	subsetFileNameComboViewer.getCombo().getParent().layout();
			// Every change marks dirty, including text set by code such as the ".XF" completion.
			markDirty();
		} else if (e.getSource() == restoreRowLimit){
			String text = restoreRowLimit.getText();
			// A cleared field stores a row limit of 0 without marking the editor dirty. Text that is
			// not a number, or too large for one, is replaced by the stored row limit.
			if (!text.isEmpty()){
				int rowLimit;
				try {
					rowLimit = Integer.valueOf(text);
				} catch (NumberFormatException nfe) {
					restoreRowLimit.setText(String.valueOf(fileEntry.getRestoreRowLimit()));
					return;
				}
				// Dirty only when the value changes. For example, a stored 100 with "250" typed
				// marks dirty; typing "100" does not.
				if (fileEntry.getRestoreRowLimit() != rowLimit){
					markDirty();
				}
				fileEntry.setRestoreRowLimit(rowLimit);
			}else{
				fileEntry.setRestoreRowLimit(0);
			}
		}
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		if (event.getSource() == subsetFileNameComboViewer) {
			// Empty selections are ignored
	    	if (!event.getSelection().isEmpty()) {
	    		String fileName = (String)((StructuredSelection)event.getSelection()).getFirstElement();
	    		
	    		// A missing stored name or a different one marks dirty; this also happens when the
	    		// pick is the clear-history entry.
	    		if (fileEntry.getSubsetFileName() == null || !fileEntry.getSubsetFileName().equals(fileName)){
	    			markDirty();
	    		}
	    		// The clear-history pseudo-entry wipes the stored history and the list, then
	    		// rebuilds the combo with nothing selected; the entry's subset name is left as it
	    		// was.
	    		if (fileName.equals(Messages.CommonMessage_ClearHistory)) {
	    			
	    			UIUtilities.clearHistoryComboViewer(subsetFileNameComboViewer, "com.ibm.nex.design.dir.ui", SUBSET_FILE_NAME_HISTORY_KEY, subsetFileNames);
	    			UIUtilities.initializeHistoryComboViewer(subsetFileNameComboViewer, "com.ibm.nex.design.dir.ui", SUBSET_FILE_NAME_HISTORY_KEY, subsetFileNames, "");
	    		} else{
		    		fileEntry.setSubsetFileName(fileName);
	    		}
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.events.IHyperlinkListener#linkEntered(org.eclipse.ui.forms.events.HyperlinkEvent)
	 */
	@Override
	public void linkEntered(HyperlinkEvent e) {
	}

	@Override
	public void linkExited(HyperlinkEvent e) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.events.IHyperlinkListener#linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent)
	 */
	@Override
	public void linkActivated(HyperlinkEvent e) {
		// Opens the editor for the parent's service; updateServiceDetails enables the link only
		// when that service id is non-empty.
		RestoreServiceEditorUtils.openServiceEditor(modelEntityManager, 
				node.getParent().getServiceId()); 
	}
}
