/*
 * Shows and edits the per-table settings of one table chosen in the tables master block of an
 * access definition editor, on two tabs: basic details (vendor, every-Nth, row limit and the
 * vendor and table options) and table specifications (selection criteria summary plus actions,
 * archive indexes, file attachments and column specifications). The page holds the selected
 * StartRelatedTableItem in a field, and each control handler writes its value straight into that
 * item. Each change then goes through markDirty, which sets a DIRTY property on the shared
 * property context and notifies the managed form. setInputModel, setReadOnly and
 * setOverrideAccessDefinitionEditor must run before createContents, because those flags and the
 * input model decide which controls get built. Refresh is driven by selection events from the
 * master block, and the page also listens to the property context for changes to the selection
 * criteria type.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.DistributedAccessDefinitionPolicyBuilder;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationStyle;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.core.ui.LongVerifyListener;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.core.ui.editors.MasterDetailsBlock;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dialogs.ColumnLevelSelectionCriteriaTab;
import com.ibm.nex.design.dir.ui.service.editors.distributed.restore.OverrideAccessDefinitionSelectionCriteriaDialog;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.distributed.AccessByRowIdOption;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaType;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A Details page that shows the details of a selected table in a Tables
 * master block. The page has two tabs: Table Details and Table
 * Specifications.
 */
public class TableDetailsPage
  implements IDetailsPage, SelectionListener, ModifyListener, IPropertyChangeListener {
    
  public static final String COPYRIGHT = "\ufffd Copyright Example Company 2013  \ufffd Copyright Sample\ufffd Software Ltd. 2017"; //$NON-NLS-1$

  /**
   * Format used for the read-only summary: the first %s receives the table's three-part name and
   * the second the combined criteria, for example T and "A = 5" give "SELECT * FROM T WHERE A =
   * 5".
   */
  public static String SELECT_CLAUSE = "SELECT * FROM %s WHERE %s"; //$NON-NLS-1$

  /**
   * These tab indexes are handed to the criteria dialog by editCriteria so that it opens on the
   * tab matching the button that was pressed.
   */
  public static final int COLUMNS_TAB_INDEX = 0;

  public static final int SELECTION_CRITERIA_TAB_INDEX = 1;

  public static final int ACTIONS_TAB_INDEX = 2;
  
  public static final int ARCHIVE_INDEX_TAB_INDEX = 3;
  
  public static final int FILE_ATTACHMENT_TAB_INDEX = 4;

  private IManagedForm managedForm;

  private AccessDefinitionEditorPropertyContext propertyContext;

  private CTabFolder tabFolder;

  /**
   * The table whose settings are shown; every refresh and handler reads or writes this item, so it
   * must be set (via setTable) before refresh can do anything.
   */
  private StartRelatedTableItem selectedItem;

  private boolean isPageInitialized; // flag to keep track of whether the page is in initialization

  private Label vendorLabel;

  private Text selectionCriteriaSummaryText;

  private Button editSelectionCriteriaButton;
  private Button removeSelectionCriteriaButton;

  /**
   * Source of the selection policy binding and of the local/file flags;
   * isDeleteAfterArchiveSupported dereferences it while building controls, so it must be non-null
   * before createContents.
   */
  private AccessDefinitionModelEntity inputModel;

  private Label actionsDefinedLabel;

  private Label archiveIndexDefinedLabel;

  private Label fileAttachmentsLabel;

  private Text everyNthText;

  private Text rowLimitText;

  /**
   * Error marker shown beside the row limit whenever the item reports its row limit as invalid
   * after an edit; hidden at creation.
   */
  private ControlDecoration rowLimitErrorDecorator;

  private Button editActionsButton;

  private Button editArchiveIndexButton;
  
  private Button editFileAttachmentsButton;
  
  private Button extractUncommittedRowsCheckbox;
  
  private Button disableDatabaseCipherCheckbox;
  
  /**
   * Combo positions 0, 1 and 2 map to AccessByRowIdOption values 1, 2 and 3; see widgetSelected
   * and setBasicTableDetailsInfo for the plus/minus one shift.
   */
  private Combo extractRowIdsCombo;

  private Button removeActionsButton;

  private Button removeArchiveIndexButton;

  private Button removeFileAttachmentsButton;

  private Label columnSpecificationsLabel;

  private Button editColumnSpecificationsButton;

  private Button removeColumnSpecificationsButton;

  /**
   * Kept so that setTableSpecificationsInfo can re-lay it out after button captions change width.
   */
  private Composite selectionCriteriaPanel;

  /**
   * Expected to be a TablesSection: the code casts it to that type to refresh the master viewer
   * after criteria change.
   */
  private MasterDetailsBlock masterDetailsBlock;

  private Group vendorSpecificOptionsGroup;

  private Button deleteAfterArchiveCheckBox;

  /**
   * Both flags are read during control creation, so they must be settled before createContents;
   * setInputModel derives them from the input model and never sets both to true.
   */
  private boolean readOnly;
  private boolean isOverrideAccessDefinitionEditor;

  /**
   * This method initializes a part of the details page. It is called by a form.
   */
  public void initialize(IManagedForm form) {
    // Only stores the form; its toolkit is used later by createContents and its dirty-state
    // notification by markDirty.
    managedForm = form;
  }

  public void dispose() {
  }

  public boolean isDirty() {
    return false;
  }

  public void commit(boolean onSave) {
    // no op
  }

  public boolean setFormInput(Object input) {
    return false;
  }

  public void setFocus() {
  }

  public boolean isStale() {
    return false;
  }

  public void refresh() {
    // No table selected yet means the widgets have nothing to show, so they are left as they are.
    if (selectedItem == null) {
      return;
    }
    
    // Basic details go first; the specifications step then rebuilds the criteria summary and
    // button captions from the same item.
    setBasicTableDetailsInfo();
    setTableSpecificationsInfo();
  }

  public void selectionChanged(IFormPart part, ISelection selection) {
    // Selections from any other form part are ignored, so only the tables master block drives this
    // page.
    if (!isPartTablesMasterBlock(part)) {
      return;
    }
    // The flag is cleared for the duration of the refresh so it marks when widgets are being
    // filled programmatically rather than edited by the user.
    isPageInitialized = false;
    refresh();
    isPageInitialized = true;
  }

  public void createContents(Composite parent) {
    // A one-column grid with no side margins so the tab folder fills the whole details area.
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    layout.marginLeft = 0;
    layout.marginRight = 0;
    layout.marginWidth = 0;
    parent.setLayout(layout);
    FormToolkit toolkit = managedForm.getToolkit();
    
    Composite panel = parent;
    tabFolder = new CTabFolder(panel, SWT.BORDER | SWT.TOP);
    tabFolder.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
    toolkit.adapt(tabFolder, true, true);
    tabFolder.setSimple(true);
    tabFolder.setTabHeight(20);
    EditorUtil.setTabFolderBackground(tabFolder, toolkit);
    
    Composite basicTableDetailsPanel = toolkit.createComposite(tabFolder, SWT.NONE);
    createBasicTableDetailsPanelContents(toolkit, basicTableDetailsPanel);
    // First tab holds basic details and starts selected; the second tab holds the table
    // specifications.
    CTabItem item = new CTabItem(tabFolder, SWT.BORDER);
    item.setText(Messages.DAPEditor_TableSection_DetailsTabTableDetails);
    item.setControl(basicTableDetailsPanel);
    tabFolder.setSelection(item);
    
    // Stored in a field rather than a local so later refreshes can call layout on it.
    selectionCriteriaPanel = toolkit.createComposite(tabFolder, SWT.NONE);
    createTableSpecificationsPanelContents(toolkit, selectionCriteriaPanel);
    item = new CTabItem(tabFolder, SWT.BORDER);
    item.setText(Messages.DAPEditor_TableSection_DetailsTabTableSpecification);
    item.setControl(selectionCriteriaPanel);
    
    toolkit.paintBordersFor(panel);
  }

  /**
   * @return the propertyContext
   */
  public PropertyContext getPropertyContext() {
    return propertyContext;
  }

  public int getSelectedTabIndex() {
    // Before createContents the folder does not exist, so index 0 is reported as a default.
    if (tabFolder != null) {
      return tabFolder.getSelectionIndex();
    }
    
    return 0;
  }

  public void setSelectedTabIndex(int index) {
    if (tabFolder != null) {
      tabFolder.setSelection(index);
    }
  }

  /**
   * @param propertyContext
   *          the propertyContext to set
   */
  public void setPropertyContext(
    AccessDefinitionEditorPropertyContext propertyContext) {
    // The page detaches from a previous context only when a different one is supplied, then
    // registers on the new one; the argument must be non-null because a listener is added to it
    // without a check.
    if (this.propertyContext != null &&
      this.propertyContext != propertyContext) {
      this.propertyContext.removePropertyChangeListener(this);
    }
    
    this.propertyContext = propertyContext;
    this.propertyContext.addPropertyChangeListener(this);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.
   * swt.events.SelectionEvent)
   */
  public void widgetSelected(SelectionEvent e) {
    // Every control on the page shares this one listener, so the event source decides the action:
    // edit buttons open the criteria dialog on the matching tab, and option controls copy their
    // state into the selected item and mark the page dirty.
    if (e.getSource() == editFileAttachmentsButton) {
        editCriteria(FILE_ATTACHMENT_TAB_INDEX);
      } else if (e.getSource() == editActionsButton) {
        editCriteria(ACTIONS_TAB_INDEX);
      } else if (e.getSource() == editArchiveIndexButton) {
        editCriteria(ARCHIVE_INDEX_TAB_INDEX);
      } else if (e.getSource() == editSelectionCriteriaButton) {
        editCriteria(SELECTION_CRITERIA_TAB_INDEX);
      } else if (e.getSource() == editColumnSpecificationsButton) {
        editCriteria(COLUMNS_TAB_INDEX);
      } else if (e.getSource() == removeSelectionCriteriaButton) {
        removeSelectionCriteria();
      } else if (e.getSource() == extractUncommittedRowsCheckbox) {
        selectedItem.setExtractUncommittedRows(extractUncommittedRowsCheckbox.getSelection());
        markDirty();
      } else if (e.getSource() == disableDatabaseCipherCheckbox) {
        selectedItem.setDisableDatabaseCipher(disableDatabaseCipherCheckbox.getSelection());
        markDirty();
      } else if (e.getSource() == extractRowIdsCombo) {
        // Combo index is zero-based while the option values start at 1, so index 2 (the third
        // entry) becomes option value 3.
        selectedItem.setExtractRowIdsSetting(AccessByRowIdOption.get(extractRowIdsCombo.getSelectionIndex() + 1));
        markDirty();
      } else if (e.getSource() == deleteAfterArchiveCheckBox) {
        selectedItem.setDeleteAfterArchive(deleteAfterArchiveCheckBox.getSelection());
        markDirty();
      }
  }

  /**
   * Default selection (for example Enter in the combo) is treated the same as a normal selection.
   */
  public void widgetDefaultSelected(SelectionEvent e) {
    widgetSelected(e);
  }

  /**
   * Create the Basic Table Details panel contents.
   *
   * @param toolkit
   *          the FormToolkit.
   * @param parent
   *          the Composite parent.
   */
  private void createBasicTableDetailsPanelContents(FormToolkit toolkit,
    Composite parent) {
    // Two columns on the outer panel; all visible content lives in a nested three-column composite
    // that also hosts the option groups.
    GridLayout parentLayout = new GridLayout(2, false);
    parentLayout.horizontalSpacing = 20;
    parent.setLayout(parentLayout);
    
    // -----------------
    // Details Description
    // -----------------
    
    Composite detailsDescriptionComposite = toolkit.createComposite(parent);
    GridLayout detailsDescriptionCompositeLayout = new GridLayout(3, false);
    detailsDescriptionCompositeLayout.marginWidth = 5;
    detailsDescriptionCompositeLayout.marginHeight = 5;
    detailsDescriptionCompositeLayout.horizontalSpacing = 10;
    detailsDescriptionCompositeLayout.verticalSpacing = 10;
    detailsDescriptionComposite.setLayout(detailsDescriptionCompositeLayout);
    GridData detailsDescriptionCompositeLayoutData = 
        new GridData(SWT.FILL, SWT.FILL, false, false);
    detailsDescriptionComposite.setLayoutData(detailsDescriptionCompositeLayoutData);
    
    Label detailsDescription = toolkit.createLabel(detailsDescriptionComposite, Messages.DAPEditor_TableSection_DetailsTabTableDetailsDescription);
    GridData detailsDescriptionLayoutData = new GridData();
    detailsDescriptionLayoutData.horizontalSpan = 3;
    detailsDescription.setLayoutData(detailsDescriptionLayoutData);
    
    // ---------------
    // Details
    // ---------------
    
    Composite detailsComposite = toolkit.createComposite(detailsDescriptionComposite);
    GridLayout detailsCompositeLayout = new GridLayout(2, false);
    detailsCompositeLayout.marginWidth = 5;
    detailsCompositeLayout.marginHeight = 5;
    detailsCompositeLayout.horizontalSpacing = 10;
    detailsCompositeLayout.verticalSpacing = 10;
    detailsComposite.setLayout(detailsCompositeLayout);
    GridData detailsCompositeLayoutData = new GridData(SWT.FILL, SWT.FILL, false, false);
    detailsComposite.setLayoutData(detailsCompositeLayoutData);
    
    // Vendor
    toolkit.createLabel(detailsComposite, Messages.DAPEditor_TableSection_VendorLabel);
    // Starts empty and is filled from the selected item on each refresh.
    vendorLabel = toolkit.createLabel(detailsComposite,""); //$NON-NLS-1$
    vendorLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));

    // Every Nth
    toolkit.createLabel(detailsComposite, Messages.DAPEditor_TableSection_EveryNthLabel);
    everyNthText = new Text(detailsComposite, SWT.BORDER | SWT.SINGLE);
    GridData everyNthTextData = new GridData(SWT.LEFT, SWT.FILL, true, false);
    everyNthTextData.widthHint = 70;
    everyNthText.setLayoutData(everyNthTextData);
    // Both numeric fields route edits through modifyText via this page as the modify listener; the
    // text limits of 4 and 10 characters bound how large the typed numbers can get.
    everyNthText.addVerifyListener(new LongVerifyListener());
    everyNthText.addModifyListener(this);
    everyNthText.setTextLimit(4);
    ControlDecoration everyNthInfo =
      ControlDecorationUtil.createInformationDecoration(everyNthText, SWT.LEFT, parent, ControlDecorationStyle.SENTENCE, Messages.DAPEditor_TableSection_EveryNthHover_Title);
    everyNthInfo.setDescriptionText(Messages.DAPEditor_TableSection_EveryNthHover_Text);
    everyNthInfo.setShowHover(true);
    everyNthInfo.show();

    // Row limit
    toolkit.createLabel(detailsComposite, Messages.DAPEditor_TableSection_RowLimitLabel);
    rowLimitText = new Text(detailsComposite, SWT.BORDER | SWT.SINGLE);
    GridData rowLimitTextData = new GridData(SWT.LEFT, SWT.FILL, true, false);
    rowLimitTextData.widthHint = 70;
    rowLimitText.setLayoutData(rowLimitTextData);
    rowLimitText.addVerifyListener(new LongVerifyListener());
    rowLimitText.addModifyListener(this);
    rowLimitText.setTextLimit(10);
    ControlDecoration rowLimitInfo =
      ControlDecorationUtil.createInformationDecoration(rowLimitText, SWT.LEFT, parent, ControlDecorationStyle.SENTENCE, Messages.DAPEditor_TableSection_RowLimitHover_Title);
    rowLimitInfo.setDescriptionText(Messages.DAPEditor_TableSection_RowLimitHover_Text);
    rowLimitInfo.setShowHover(true);
    rowLimitInfo.show();

    // Created hidden; modifyText shows or hides it according to the item's row limit validity.
    rowLimitErrorDecorator = ControlDecorationUtil.createErrorDecoration(rowLimitText, detailsComposite);
    rowLimitErrorDecorator.setDescriptionText(Messages.DAPEditor_TableSection_RowLimitInvalidError);
    rowLimitErrorDecorator.hide();
    
    // ---------------
    // Vendor Specific Options
    // ---------------
    
    boolean isExtractRowIdsSupported = readOnly ? true : isExtractRowIdsSupported();
    boolean isExtractUncommittedRowsSupported = readOnly ? true : isExtractUncommittedRowsSupported();
    boolean isDisableDatabaseCipherSupported = readOnly ? true : isDisableDatabaseCipherSupported();
    
    // The group is built only if at least one option applies, which is why the option controls can
    // be null and are null-checked elsewhere.
    if (isExtractRowIdsSupported  || 
        isExtractUncommittedRowsSupported ||
        isDisableDatabaseCipherSupported) {
      vendorSpecificOptionsGroup = new Group(detailsDescriptionComposite, SWT.NONE);
      vendorSpecificOptionsGroup.setBackground(parent.getBackground());
      vendorSpecificOptionsGroup.setText(Messages.DAPEditor_TableSection_VendorSpecificOptionsGroup);
      GridLayout vendorSpecificOptionsGroupLayout = new GridLayout(2, false);
      vendorSpecificOptionsGroupLayout.horizontalSpacing = 10;
      vendorSpecificOptionsGroupLayout.verticalSpacing = 10;
      vendorSpecificOptionsGroupLayout.marginHeight = 10;
      vendorSpecificOptionsGroupLayout.marginWidth = 10;
      vendorSpecificOptionsGroup.setLayout(vendorSpecificOptionsGroupLayout);
      vendorSpecificOptionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
      
      // Offered only when the row-ID check passes; as written that is read-only mode or an ORACLE
      // vendor profile.
      if (isExtractRowIdsSupported) {
        toolkit.createLabel(
            vendorSpecificOptionsGroup, 
            Messages.DAPEditor_TableSection_ExtractRowIDsLabel);
        extractRowIdsCombo = new Combo(vendorSpecificOptionsGroup, SWT.BORDER | SWT.READ_ONLY);
        GridData extractRowIdsComboData = new 
            GridData(SWT.LEFT, SWT.FILL, true, false);
        extractRowIdsCombo.setLayoutData(extractRowIdsComboData);
        extractRowIdsCombo.add(Messages.DAPEditor_TableSection_ExtractRowIDType_Never);
        extractRowIdsCombo.add(Messages.DAPEditor_TableSection_ExtractRowIDType_Dynamic);
        extractRowIdsCombo.add(Messages.DAPEditor_TableSection_ExtractRowIDType_Always);
        // Default shown until setBasicTableDetailsInfo selects the item's stored setting.
        extractRowIdsCombo.select(0);
        extractRowIdsCombo.addSelectionListener(this);
        ControlDecoration extractRowIdsInfo = 
            ControlDecorationUtil.
              createInformationDecoration(extractRowIdsCombo, 
                                          SWT.LEFT, 
                                          parent, 
                                          ControlDecorationStyle.SENTENCE, 
                                          Messages.DAPEditor_TableSection_ExtractRowIDsHover_Title);
          extractRowIdsInfo.setDescriptionText(Messages.DAPEditor_TableSection_ExtractRowIDsHover_Text);
          extractRowIdsInfo.setShowHover(true);
          extractRowIdsInfo.show();
      }
      
      // Vendor support for this option is decided by isExtractUncommittedRowsSupported, which
      // includes a version test for SQL_SERVER.
      if (isExtractUncommittedRowsSupported) {
        extractUncommittedRowsCheckbox = toolkit.createButton(
            vendorSpecificOptionsGroup, 
            Messages.DAPEditor_TableSection_ExtractUncommittedRows, 
            SWT.CHECK);
        extractUncommittedRowsCheckbox.addSelectionListener(this);
        GridData extractUncommittedRowsCheckboxData = new 
            GridData(SWT.LEFT, SWT.FILL, true, false);
        extractUncommittedRowsCheckboxData.horizontalSpan = 2;
        extractUncommittedRowsCheckbox.setLayoutData(extractUncommittedRowsCheckboxData);
      }
      
      if (isDisableDatabaseCipherSupported) {
        disableDatabaseCipherCheckbox = toolkit.createButton(
            vendorSpecificOptionsGroup, 
            Messages.DAPEditor_TableSection_DisableDatabaseCipher, 
            SWT.CHECK);
        disableDatabaseCipherCheckbox.addSelectionListener(this);
        GridData disableDatabaseCipherCheckboxData = new 
            GridData(SWT.LEFT, SWT.FILL, true, false);
        disableDatabaseCipherCheckboxData.horizontalSpan = 2;
        disableDatabaseCipherCheckbox.setLayoutData(disableDatabaseCipherCheckboxData);
      }
    }
    
    // ---------------
    // Table Level Option
    // ---------------
    
    if (isDeleteAfterArchiveSupported()) {
      // Table-level group holding delete-after-archive; it is built whenever
      // isDeleteAfterArchiveSupported returns true, regardless of read-only mode.
      Group tableOptionsGroup = new Group(detailsDescriptionComposite, SWT.NONE);
      tableOptionsGroup.setBackground(parent.getBackground());
      tableOptionsGroup.setText(Messages.DAPEditor_TableSection_TableLevelOptionGroup);
      GridLayout tableOptionsGroupLayout = new GridLayout(2, false);
      tableOptionsGroupLayout.horizontalSpacing = 10;
      tableOptionsGroupLayout.verticalSpacing = 10;
      tableOptionsGroupLayout.marginHeight = 10;
      tableOptionsGroupLayout.marginWidth = 10;
      tableOptionsGroup.setLayout(tableOptionsGroupLayout);
      tableOptionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
      deleteAfterArchiveCheckBox = toolkit.createButton(tableOptionsGroup, Messages.DAPEditor_TableSection_DeleteAfterArchiveLabel, SWT.CHECK);
      GridData deleteAfterArchiveCheckBoxnData = new GridData(SWT.LEFT, SWT.FILL, true, false);
      deleteAfterArchiveCheckBoxnData.horizontalSpan = 2;
      deleteAfterArchiveCheckBox.setLayoutData(deleteAfterArchiveCheckBoxnData);
      deleteAfterArchiveCheckBox.addSelectionListener(this);
    }
  }

  /**
   * The option is not offered for a local access definition that is
   * referenced by an extract request.
   */
  private boolean isDeleteAfterArchiveSupported() {
    // Non-local access definitions always offer the option, without consulting referencing
    // services.
    if (!inputModel.isLocal()) {
      return true;
    }
    
    // A local definition is checked against every service that references it; the first service
    // whose type names the distributed ExtractRequest model class turns the option off.
    try {
      List<ServiceModelEntity> serviceModels = inputModel.getReferencedServiceModelEntities();
      for (ServiceModelEntity serviceModel : serviceModels) {
        String serviceType = serviceModel.getDesignDirectoryEntity().getServiceType();
        if ("com.ibm.nex.model.oim.distributed.ExtractRequest".equals(serviceType)) { //$NON-NLS-1$
          return false;
        }
      }
    } catch (SQLException e) {
      DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e //$NON-NLS-1$
          .getMessage(), e);
    } catch (IOException e) {
      DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e //$NON-NLS-1$
          .getMessage(), e);
    }
    
    // No extract request was found, or the lookup failed with SQL or IO errors that were only
    // logged, so the option stays available.
    return true;
  }

  /**
   * Returns true for TERADATA, DB2ZOS and DB2UDB; for SQL_SERVER it requires the DLL version
   * computed from vendor name and version to be at least 49; every other profile, an unknown
   * vendor or no selected item gives false.
   */
  private boolean isExtractUncommittedRowsSupported() {
    if (selectedItem != null) {
      VendorProfile vendorProfile = getVendorProfile();
      if (vendorProfile == null) {
        return false;
      }
      
      switch (vendorProfile) {
        case TERADATA:
        case DB2ZOS: 
        case DB2UDB:
          return true; 
        case SQL_SERVER:
          // getVendorVersion may return null here when the item has no version text.
          int dbmsDLLVendorVersion = VendorProfile.getDbmsDllVersion(VendorProfile.SQL_SERVER.getVendorName(), getVendorVersion());
          if (dbmsDLLVendorVersion >= 49) {
            return true;
          }
          return false;  
      }
    }

    
    return false;
  }


  /**
   * Constant false, so the cipher checkbox is only built in read-only mode, where the support
   * checks are bypassed.
   */
  private boolean isDisableDatabaseCipherSupported() {
    // not supported
    return false;
  }


  /**
   * Only the ORACLE vendor profile qualifies; no selection or an empty vendor yields false.
   */
  private boolean isExtractRowIdsSupported() {
    if (selectedItem != null) {
      VendorProfile vendorProfile = getVendorProfile();
      if (vendorProfile == null) {
        return false;
      }
      
      switch (vendorProfile) {
        case ORACLE:
          return true;
      }
    }

    
    return false;
  }
  
  /**
   * Requires a selected item; empty or null vendor text yields null so callers can treat the
   * vendor as unknown before converting.
   */
  private VendorProfile getVendorProfile() {
    String vendorString = selectedItem.getVendor();
    if (vendorString == null || vendorString.isEmpty()) {
      return null;
    }
    
    return VendorProfile.convertVendorProfile(vendorString);
  }
  
  /**
   * Normalises an empty version string to null for the DLL version lookup.
   */
  private String getVendorVersion() {
    String vendorVersion = selectedItem.getVendorVersion();
    if (vendorVersion == null || vendorVersion.isEmpty()) {
      return null;
    }
    
    return vendorVersion;
  }
  

  /**
   * Create the Table Specifications panel contents.
   *
   * @param toolkit
   *          the FormToolkit.
   * @param parent
   *          the Composite parent.
   */
  private void createTableSpecificationsPanelContents(FormToolkit toolkit,
    Composite parent) {
    // Five columns per row: header label, a three-column summary area, and a fifth column filled
    // by a spacer that spans four rows; each following row supplies label, yes/no label, edit
    // button and remove button.
    GridLayout parentLayout = new GridLayout(5, false);
    parentLayout.verticalSpacing = 10;
    parent.setLayout(parentLayout);

    Label tableSpecificationsDescription = toolkit.createLabel(parent, Messages.DAPEditor_TableSection_DetailsTabTableSpecificationDescription);
      
    GridData tableSpecificationDescriptionLayoutData = new GridData();
    tableSpecificationDescriptionLayoutData.horizontalSpan = 5;
    tableSpecificationsDescription.setLayoutData(tableSpecificationDescriptionLayoutData);
    
    // ----------
    // Selection Criteria header
    // ----------
    Label selectionCriteriaHeaderLabel = toolkit.createLabel(parent, Messages.DAPEditor_TableSection_SelectionCriteriaLabel);
    selectionCriteriaHeaderLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));

    // ----------
    // Selection Criteria Summary
    // ----------
    Composite selectionCriteriaComposite = toolkit.createComposite(parent);
    GridLayout selectionCriteriaCompositeLayout = new GridLayout(2, false);
    selectionCriteriaCompositeLayout.marginWidth = 0;
    selectionCriteriaCompositeLayout.marginHeight = 0;
    selectionCriteriaComposite.setLayout(selectionCriteriaCompositeLayout);
    GridData selectionCriteriaCompositeLayoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
    selectionCriteriaCompositeLayoutData.horizontalSpan = 3;
    selectionCriteriaComposite.setLayoutData(selectionCriteriaCompositeLayoutData);
    
    // Read-only, wrapping and scrollable so long WHERE clauses can be read but not typed into; the
    // summary is rebuilt by setTableSpecificationsInfo.
    selectionCriteriaSummaryText = toolkit.createText(selectionCriteriaComposite,"", SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY); //$NON-NLS-1$
    selectionCriteriaSummaryText.setEditable(false);
    selectionCriteriaSummaryText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    selectionCriteriaSummaryText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
    selectionCriteriaSummaryText.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

    //
    // Selection Criteria Buttons
    //
    Composite selectionCriteriaButtonComposite = toolkit.createComposite(selectionCriteriaComposite);
    GridLayout selectionCriteriaButtonCompositeLayout = new GridLayout(1, false);
    selectionCriteriaButtonCompositeLayout.marginWidth = 0;
    selectionCriteriaButtonCompositeLayout.marginHeight = 0;
    selectionCriteriaButtonComposite.setLayout(selectionCriteriaButtonCompositeLayout);
    selectionCriteriaButtonComposite.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));

    editSelectionCriteriaButton = toolkit.createButton(selectionCriteriaButtonComposite, Messages.DAPEditor_TableSection_Edit_SelectionCriteria, SWT.PUSH);
    editSelectionCriteriaButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
    editSelectionCriteriaButton.addSelectionListener(this);

    removeSelectionCriteriaButton = toolkit.createButton(selectionCriteriaButtonComposite, Messages.DAPEditor_TableSection_RemoveSelectionCriteria, SWT.PUSH);
    // Created disabled and hidden; updateTableSpecificationButtons later toggles only its enabled
    // state, not its visibility.
    removeSelectionCriteriaButton.setEnabled(false);
    removeSelectionCriteriaButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
    removeSelectionCriteriaButton.setVisible(false);
    removeSelectionCriteriaButton.addSelectionListener(this);

    // The override editor shows only the selection criteria row, so the actions, archive index,
    // file attachment and column specification controls stay null in that mode.
    if (!isOverrideAccessDefinitionEditor) {
      //
      // Spacer
      //
      Composite spacerComposite = toolkit.createComposite(parent);
      GridLayout spacerCompositeLayout = new GridLayout(1, false);
      spacerCompositeLayout.marginWidth = 0;
      spacerCompositeLayout.marginHeight = 0;
      spacerComposite.setLayout(selectionCriteriaCompositeLayout);
      // The last two arguments make the spacer one column wide and four rows tall, filling the
      // fifth column beside the four rows below.
      GridData spacerCompositeLayoutLayoutData = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 4);
      spacerCompositeLayoutLayoutData.widthHint = 200;
      spacerComposite.setLayoutData(spacerCompositeLayoutLayoutData);
  
      // ----------
      // Actions
      // ----------
      toolkit.createLabel(parent, Messages.DAPEditor_TableSection_ActionsLabel);
      actionsDefinedLabel = toolkit.createLabel(parent, ""); //$NON-NLS-1$
  
      editActionsButton = toolkit.createButton(parent, Messages.DAPEditor_TableSection_Edit_Actions, SWT.PUSH);
      GridData editActionsButtonLayoutData = new GridData(SWT.FILL, SWT.FILL, false, false);
      editActionsButtonLayoutData.horizontalIndent = 5;
      editActionsButton.setLayoutData(editActionsButtonLayoutData);
      editActionsButton.addSelectionListener(this);
  
      removeActionsButton = toolkit.createButton(parent, Messages.DAPEditor_TableSection_Remove_Actions, SWT.PUSH);
      GridData removeActionsButtonLayoutData = new GridData(SWT.FILL, SWT.FILL, false, false);
      removeActionsButton.setLayoutData(removeActionsButtonLayoutData);
      removeActionsButton.setVisible(false);
      removeActionsButton.addSelectionListener(this);
  
      // ----------
      // Archive Indexes
      // ----------
      toolkit.createLabel(parent, Messages.DAPEditor_TableSection_ArchiveIndexesLabel);
      archiveIndexDefinedLabel = toolkit.createLabel(parent, ""); //$NON-NLS-1$
  
      editArchiveIndexButton = toolkit.createButton(parent, Messages.DAPEditor_TableSection_Edit_ArchiveIndexes, SWT.PUSH);
      GridData editArchiveIndexButtonLayoutData = new GridData(SWT.FILL, SWT.FILL, false, false);
      editArchiveIndexButtonLayoutData.horizontalIndent = 5;
      editArchiveIndexButton.setLayoutData(editArchiveIndexButtonLayoutData);
      editArchiveIndexButton.addSelectionListener(this);
  
      removeArchiveIndexButton = toolkit.createButton(parent, Messages.DAPEditor_TableSection_Remove_ArchiveIndexes, SWT.PUSH);
      GridData removeArchiveIndexButtonLayoutData = new GridData(SWT.FILL, SWT.FILL, false, false);
      removeArchiveIndexButton.setLayoutData(removeArchiveIndexButtonLayoutData);
      removeArchiveIndexButton.setVisible(false);
      removeArchiveIndexButton.addSelectionListener(this);
  
      // ----------
      // File Attachments
      // ----------
      toolkit.createLabel(parent, Messages.DAPEditor_TableSection_FileAttachmentsLabel);
      fileAttachmentsLabel = toolkit.createLabel(parent, ""); //$NON-NLS-1$
  
      editFileAttachmentsButton = toolkit.createButton(parent, Messages.DAPEditor_TableSection_Edit_FileAttachments, SWT.PUSH);
      GridData editFileAttachmentsButtonLayoutData = new GridData(SWT.FILL, SWT.FILL, false, false);
      editFileAttachmentsButtonLayoutData.horizontalIndent = 5;
      editFileAttachmentsButton.setLayoutData(editFileAttachmentsButtonLayoutData);
      editFileAttachmentsButton.addSelectionListener(this);
  
      removeFileAttachmentsButton = toolkit.createButton(parent, Messages.DAPEditor_TableSection_Remove_FileAttachments, SWT.PUSH);
      GridData removeFileAttachmentsButtonLayoutData = new GridData(SWT.FILL, SWT.FILL, false, false);
      removeFileAttachmentsButton.setLayoutData(removeFileAttachmentsButtonLayoutData);
      removeFileAttachmentsButton.setVisible(false);
      removeFileAttachmentsButton.addSelectionListener(this);
  
      // ----------
      // Column Specifications
      // ----------
      toolkit.createLabel(parent, Messages.DAPEditor_TableSection_ColumnSpecificationsLabel);
      columnSpecificationsLabel = toolkit.createLabel(parent, ""); //$NON-NLS-1$
  
      editColumnSpecificationsButton = toolkit.createButton(parent, Messages.DAPEditor_TableSection_Edit_ColumnSpecifications, SWT.PUSH);
      GridData editColumnSpecificationsLayoutData = new GridData(SWT.FILL, SWT.FILL, false, false);
      editColumnSpecificationsLayoutData.horizontalIndent = 5;
      editColumnSpecificationsButton.setLayoutData(editColumnSpecificationsLayoutData);
      editColumnSpecificationsButton.addSelectionListener(this);
  
      removeColumnSpecificationsButton = toolkit.createButton(parent, Messages.DAPEditor_TableSection_Remove_ColumnSpecifications, SWT.PUSH);
      GridData removeColumnSpecificationsButtonLayoutData = new GridData(SWT.FILL, SWT.FILL, false, false);
      removeColumnSpecificationsButton.setLayoutData(removeColumnSpecificationsButtonLayoutData);
      removeColumnSpecificationsButton.setVisible(false);
      removeColumnSpecificationsButton.addSelectionListener(this);
    } else {
      // In the override editor the edit button starts enabled unless the context's
      // SelectionCriteriaType is GLOBAL; a missing property counts as NONE and so leaves it
      // enabled.
      if (propertyContext != null) {
        Property selectionCriteriaTypeProperty = propertyContext.getProperty("SelectionCriteriaType"); //$NON-NLS-1$
        SelectionCriteriaType type = SelectionCriteriaType.NONE;
        if (selectionCriteriaTypeProperty != null) {
          type = (SelectionCriteriaType) selectionCriteriaTypeProperty.getValue();
        }
        
        editSelectionCriteriaButton.setEnabled((SelectionCriteriaType.GLOBAL != type));
      }
    }
  }

  /**
   * True only for a section part whose section sits directly in a TablesSectionPanel.
   */
  private boolean isPartTablesMasterBlock(IFormPart part) {
    if (part instanceof SectionPart &&
      ((SectionPart) part).getSection().getParent() instanceof TablesSectionPanel) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Clearing the table-level criteria leaves column-level criteria in the policy untouched; the
   * summary and master viewer are then refreshed so they match the item.
   */
  private void removeSelectionCriteria() {
    selectedItem.setEntityCriteria(null);
    markDirty();
    setTableSpecificationsInfo();
    ((TablesSection) masterDetailsBlock).refreshStartRelatedEntitiesViewer();
  }

  // Mark the page dirty.
  public void markDirty() {
    // Without a property context nothing is recorded and the form is not notified, so edits made
    // before a context is set do not mark the editor dirty.
    if (propertyContext != null) {
      propertyContext.addBooleanProperty("DIRTY", true); //$NON-NLS-1$
      managedForm.dirtyStateChanged();
    }
  }

  /**
   * Sets the Basic Table Details information.
   */
  private void setBasicTableDetailsInfo() {
    // Requires the widgets from createContents and a selected item; null every-Nth and row limit
    // values show as empty text.
    vendorLabel.setText(selectedItem.getText(StartRelatedTableItem.VENDOR_TEXT));
    
    Long value = selectedItem.getEveryNth();
    String valueString = value == null ? "" : value.toString(); //$NON-NLS-1$
    // The modify listener is detached while text is set programmatically, otherwise modifyText
    // would write the value back and mark the page dirty on every selection change.
    everyNthText.removeModifyListener(this);
    everyNthText.setText(valueString);
    everyNthText.addModifyListener(this);
    
    value = selectedItem.getRowLimit();
    valueString = value == null ? "" : value.toString(); //$NON-NLS-1$
    rowLimitText.removeModifyListener(this);
    rowLimitText.setText(valueString);
    rowLimitText.addModifyListener(this);
    
    if (extractUncommittedRowsCheckbox != null) {
      extractUncommittedRowsCheckbox.setSelection(selectedItem.getExtractUncommittedRows());
    }
    
    if (disableDatabaseCipherCheckbox != null) {
      disableDatabaseCipherCheckbox.setSelection(selectedItem.getDisableDatabaseCipher());
    }
    
    if (deleteAfterArchiveCheckBox != null) {
      deleteAfterArchiveCheckBox.setSelection(selectedItem.isDeleteAfterArchive());
    }
    
    if (extractRowIdsCombo != null) {
      // Reverse of the shift in widgetSelected: stored option value 1 selects combo index 0.
      extractRowIdsCombo.select(selectedItem.getExtractRowIdsSetting().getValue() - 1);
    }
  }
  
  /**
   * Used for the Defined/not defined labels in the specifications tab.
   */
  private String getYesNoString(boolean value) {
    return value ? Messages.DAPEditor_TableSection_Yes : Messages.DAPEditor_TableSection_No;
  }

  /**
   * Set the Table Specifications information.
   */
  private void setTableSpecificationsInfo() {
    // An empty or null combination leaves the summary blank rather than showing a bare SELECT.
    String criteria = buildSelectionCriteria();
    if (criteria != null && !criteria.isEmpty()) {
      // Combined criteria are placed after WHERE in the SELECT_CLAUSE template with the table's
      // three-part name.
      criteria = String.format(SELECT_CLAUSE, selectedItem.getThreePartName(), criteria);
    } else {
      criteria = ""; //$NON-NLS-1$
    }
    selectionCriteriaSummaryText.setText(criteria); 
    selectionCriteriaSummaryText.redraw();
    selectionCriteriaSummaryText.update();
    // The yes/no labels exist only outside the override editor, so they are updated only there.
    if (!isOverrideAccessDefinitionEditor) {
      actionsDefinedLabel.setText(getYesNoString(selectedItem.isActionDefined()));
      archiveIndexDefinedLabel.setText(getYesNoString(selectedItem.isArchiveIndexDefined()));
      fileAttachmentsLabel.setText(getYesNoString(selectedItem.isFileAttached()));
      columnSpecificationsLabel.setText(getYesNoString(selectedItem.hasColumnSpecifications()));
    }
    // Captions can change between Add, Edit and View, so the panel is laid out again afterwards to
    // fit the new widths.
    updateTableSpecificationButtons();
    selectionCriteriaPanel.layout();
  }

  /**
   * Builds the selection criteria of the selected table from its column level
   * and table level criteria.
   */
  private String buildSelectionCriteria() {
    // Column-level criteria live in the selection policy as SelectionCriteriaTable extensions on
    // one input property; the entry whose name equals the selected table's three-part name is
    // used, the first match winning.
    PolicyBinding bindings = inputModel.getSelectionPolicyBinding();
    PolicyProperty tableNameProperty = 
        PolicyModelHelper.getInputProperty(
            bindings.getPolicy(), 
            "com.ibm.nex.core.models.policy.selectionCriteriaTablesProperty"); //$NON-NLS-1$
    List<SelectionCriteriaTable> selectionCriteriaTables = 
        AnnotationHelper.getObjectExtensionsByType(
            tableNameProperty, 
            SelectionCriteriaTable.class);
    List<SelectionCriteriaColumn> columnList = null;
    String andOrOperator = null;
    if (selectionCriteriaTables != null) {
      for (SelectionCriteriaTable selectionCriteriaTable : selectionCriteriaTables) {
        if (selectionCriteriaTable.getName().equals(selectedItem.getThreePartName())) {
          columnList = selectionCriteriaTable.getColumns();
          andOrOperator = selectionCriteriaTable.getPredicateOperator().getName();
          break;
        }
      }
    }
    
    // When no entry matches, the column list and operator stay null and only the item's
    // table-level criteria contribute.
    return buildSelectionCriteria(columnList, andOrOperator, selectedItem.getEntityCriteria());
  }

  /**
   * Combines the column level criteria, joined by the given operator, with the
   * table level criteria.
   *
   * @return the combined criteria, or null if there is none
   */
  public static String buildSelectionCriteria(
      List<SelectionCriteriaColumn> columnList, String andOrOperator, String tableLevelSelectionCriteria) {
    // Column terms are joined by andOrOperator; with columns A "=" "5" and C ">" "2" and operator
    // AND the result is "A = 5 AND C > 2". Adding table-level text " X > 1 " gives "(A = 5 AND C >
    // 2) <AND choice name> (X > 1)" after trimming.
    String columnLevelSelectionCriteria = null;
    if (columnList != null) {
      StringBuffer buffer = new StringBuffer();
      int count = 0;
      for (SelectionCriteriaColumn column : columnList) {
        // Columns without valid criteria, as judged by the policy builder, are skipped and do not
        // count toward the separator logic.
        if (DistributedAccessDefinitionPolicyBuilder.doesColumnHaveValidSelectionCriteria(column)) {
          String operator = column.getOperator().trim();
          String predicate = column.getPredicate();
          if (count > 0) {
            buffer.append(' ');
            buffer.append(andOrOperator);
            buffer.append(' ');
          }
          buffer.append(column.getName());
          buffer.append(' ');
          // BEFORE is shown as a "<" comparison; other operators are written as trimmed, directly
          // after the column name and a space.
          if (operator.equals("BEFORE")) { //$NON-NLS-1$
            buffer.append('<');
            buffer.append(' ');
          } else {
            buffer.append(operator);
          }
          // A BEFORE operator, or any operator with a null or empty predicate, has its predicate
          // passed through parseBeforePredicate; all other predicates are appended as stored.
          if (predicate == null || predicate.isEmpty() || operator.equals("BEFORE")) { //$NON-NLS-1$
            buffer.append(' ');
            buffer.append(ColumnLevelSelectionCriteriaTab.parseBeforePredicate(predicate));
          } else {
            buffer.append(' ');
            buffer.append(predicate);
          }
          count++;
        }
      }
      // If no column qualified, the column part stays null instead of an empty string, so it
      // cannot produce empty parentheses below.
      if (count > 0) {
        columnLevelSelectionCriteria = buffer.toString();
      }
    }
    
    // Whitespace-only table-level text is treated the same as none.
    if (tableLevelSelectionCriteria != null) {
      tableLevelSelectionCriteria = tableLevelSelectionCriteria.trim();
      if (tableLevelSelectionCriteria.isEmpty()) {
        tableLevelSelectionCriteria = null;
      }
    }
    
    String selectionCriteria = null;
    // With both parts present each is parenthesised before joining; otherwise whichever part
    // exists is returned alone, and null when neither does.
    if (tableLevelSelectionCriteria != null && columnLevelSelectionCriteria != null) {
      selectionCriteria = String.format("(%s) %s (%s)", //$NON-NLS-1$
          columnLevelSelectionCriteria,
          AndOrChoice.AND.getName(), 
          tableLevelSelectionCriteria);
    } else if (columnLevelSelectionCriteria != null) {
      selectionCriteria = columnLevelSelectionCriteria;
    } else if (tableLevelSelectionCriteria != null) {
      selectionCriteria = tableLevelSelectionCriteria;
    }

    return selectionCriteria;
  }

  /**
   * Criteria count as present when the item has either table-level or column-level selection
   * criteria.
   */
  private void updateTableSpecificationButtons() {
    boolean hasCriteria = (selectedItem.hasSelectionCriteria() ||
        selectedItem.hasColumnLevelSelectionCriteria());
    String criteriaText = ""; //$NON-NLS-1$
    
    boolean hasColumnSpecifications = (selectedItem.hasColumnSpecifications());
    String columnText = ""; //$NON-NLS-1$
    
    boolean hasActions = (selectedItem.isActionDefined());
    String actionText = ""; //$NON-NLS-1$
    
    boolean hasArchiveIndex = (selectedItem.isArchiveIndexDefined());
    String indexText = ""; //$NON-NLS-1$
    
    boolean hasFileAttachments = (selectedItem.isFileAttached());
    String fileAttachmentText = ""; //$NON-NLS-1$
    
    // Read-only mode shows View captions and enables a button only when there is something to
    // view; edit mode switches between Add and Edit and enables remove buttons only when something
    // exists to remove.
    if (readOnly) {
      criteriaText = Messages.DAPEditor_TableSection_ViewSelectionCriteria;
      editSelectionCriteriaButton.setEnabled(hasCriteria);
    } else {
      criteriaText = hasCriteria ? Messages.DAPEditor_TableSection_Edit_SelectionCriteria :	Messages.DAPEditor_TableSection_Add_SelectionCriteria;
      removeSelectionCriteriaButton.setEnabled(hasCriteria);
    }

    editSelectionCriteriaButton.setText(criteriaText);

    // The remaining buttons are null in the override editor, so they are touched only outside it.
    if (!isOverrideAccessDefinitionEditor) {
      if (readOnly) {
        columnText = Messages.DAPEditor_TableSection_ViewColumnSpecification;
        actionText = Messages.DAPEditor_TableSection_ViewActions;
        indexText = Messages.DAPEditor_TableSection_ViewArchiveIndex;
        fileAttachmentText = Messages.DAPEditor_TableSection_ViewFileAttachment;
        editColumnSpecificationsButton.setEnabled(hasColumnSpecifications);
        editActionsButton.setEnabled(hasActions);
        editArchiveIndexButton.setEnabled(hasArchiveIndex);
        editFileAttachmentsButton.setEnabled(hasFileAttachments);
      } else {
        columnText = hasColumnSpecifications ?	Messages.DAPEditor_TableSection_Edit_ColumnSpecifications :	Messages.DAPEditor_TableSection_Add_ColumnSpecifications;
        actionText = hasActions ?	Messages.DAPEditor_TableSection_Edit_Actions : Messages.DAPEditor_TableSection_Add_Actions;
        indexText = hasArchiveIndex ?	Messages.DAPEditor_TableSection_Edit_ArchiveIndexes : Messages.DAPEditor_TableSection_Add_ArchiveIndexes;
        fileAttachmentText = hasFileAttachments ?	Messages.DAPEditor_TableSection_Edit_FileAttachments : Messages.DAPEditor_TableSection_Add_FileAttachments;
        removeColumnSpecificationsButton.setEnabled(hasColumnSpecifications);
        removeActionsButton.setEnabled(hasActions);
        removeArchiveIndexButton.setEnabled(hasArchiveIndex);
        removeFileAttachmentsButton.setEnabled(hasFileAttachments);
      }

      editColumnSpecificationsButton.setText(columnText);

      editActionsButton.setText(actionText);

      editArchiveIndexButton.setText(indexText);

      editFileAttachmentsButton.setText(fileAttachmentText);
    }
  }

  /**
   * Opens the criteria dialog for the selected table on the given tab.
   *
   * @param index
   *          the dialog tab index.
   */
  private void editCriteria(int index) {
    // Does nothing without a selected table.
    if (selectedItem != null) {
      EditCriteriaDialog dialog = null;
      Shell parentShell = Display.getDefault().getActiveShell();
      // The override editor opens its own dialog subclass; both dialogs receive the same item,
      // property context and input model.
      if (isOverrideAccessDefinitionEditor) {
        dialog = new OverrideAccessDefinitionSelectionCriteriaDialog(
            parentShell,
            Messages.TableSpecification_Header,
            selectedItem,
            propertyContext,
            inputModel, null);      
      } else {
        dialog = new EditCriteriaDialog(
          parentShell,
          Messages.TableSpecification_Header,
          selectedItem,
          propertyContext,
          inputModel, null);
      }
      // The index chooses the dialog tab, and read-only mode is passed through so the dialog can
      // only view.
      dialog.setIndex(index);
      dialog.setReadOnly(readOnly);
      dialog.open();

      // Only a modified dialog triggers dirty marking and a refresh of the summary and the master
      // viewer; cancelled or unchanged dialogs leave the page as it was.
      if (dialog.isModified()) {
        markDirty();
        setTableSpecificationsInfo();
        ((TablesSection) masterDetailsBlock).refreshStartRelatedEntitiesViewer();
      }
    }
  }
  
  /**
   * Sets the input entity model.
   *
   * @param inputModel
   *          the input entity model.
   */
  public void setInputModel(AccessDefinitionModelEntity inputModel) {
    this.inputModel = inputModel;
    if (inputModel != null) {
      // The override flag is set before setReadOnly because setReadOnly immediately recomputes
      // control enablement from both flags. A local file definition becomes the override editor, a
      // non-local file becomes read-only, and anything else is neither; a null model leaves both
      // flags unchanged.
      setOverrideAccessDefinitionEditor(inputModel.isFile() && inputModel.isLocal());
      setReadOnly(inputModel.isFile() && !inputModel.isLocal());
    }
  }

  /**
   * Modify the text as follows: (1) if modified text is every n and row limit,
   * mark dirty, (2) if modified text is row limit, check if the row limit text
   * is valid and show an error tooltip for an invalid text.
   */
  public void modifyText(ModifyEvent e) {
    if (e.getSource() == everyNthText) {
      String value = everyNthText.getText();
      // Empty text is stored as 0. Text set programmatically never reaches here because
      // setBasicTableDetailsInfo detaches this listener first.
      selectedItem.setEveryNth(value.isEmpty() ?  0L : Long.parseLong(value));
    } else if (e.getSource() == rowLimitText) {
      String value = rowLimitText.getText();
      long rowLimit = value.isEmpty() ? 0L : Long.parseLong(value);
      selectedItem.setRowLimit(rowLimit);
      // Validity is decided by the item after the new value is stored, so the marker always
      // reflects the current row limit.
      if (selectedItem.isRowLimitValid()) {
        rowLimitErrorDecorator.hide();
      } else {
        rowLimitErrorDecorator.show();
      }
    }
    
    // Any text change reaching this listener marks the page dirty, including a row limit that was
    // just flagged invalid.
    markDirty();
  }

  /**
   * @param masterDetailsBlock the masterDetailsBlock to set
   */
  public void setMasterDetailsBlock(MasterDetailsBlock masterDetailsBlock) {
    this.masterDetailsBlock = masterDetailsBlock;
  }

  /**
   * @param table the table to set
   */
  public void setTable(StartRelatedTableItem table) {
    // Only stores the item; widgets are not updated until the next refresh.
    this.selectedItem = table;
  }

  /**
   * @param readOnly the readOnly to set
   */
  public void setReadOnly(boolean readOnly) {
    // Enablement is reapplied at once so an already built page follows the new mode.
    this.readOnly = readOnly;
    updateTableDetailsPage();
  }
  
  private void updateTableDetailsPage() {
    // Inputs are editable only when the page is neither read-only nor the override editor; null
    // checks cover controls not yet created or never built for this vendor.
    boolean enable = !readOnly && !isOverrideAccessDefinitionEditor;
    if (everyNthText != null) {
      everyNthText.setEnabled(enable);
    }
    if (rowLimitText != null) {
      rowLimitText.setEnabled(enable);
    }
    if (extractRowIdsCombo != null) {
      extractRowIdsCombo.setEnabled(enable);
    }
    if (extractUncommittedRowsCheckbox != null) {
      extractUncommittedRowsCheckbox.setEnabled(enable);
    }
    if (disableDatabaseCipherCheckbox != null) {
      disableDatabaseCipherCheckbox.setEnabled(enable);
    }
    if (deleteAfterArchiveCheckBox != null) {
      deleteAfterArchiveCheckBox.setEnabled(enable);
    }
  }

  /**
   * @param isOverrideAccessDefinitionEditor the isOverrideAccessDefinitionEditor to set
   */
  public void setOverrideAccessDefinitionEditor(
      boolean isOverrideAccessDefinitionEditor) {
    // Does not touch any widgets itself; it must be set before createContents to choose which rows
    // are built.
    this.isOverrideAccessDefinitionEditor = isOverrideAccessDefinitionEditor;
  }

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Keeps the edit criteria button in step with the criteria type: a GLOBAL type disables
		// per-table editing and any other value enables it.
		if (event.getProperty().equals("SelectionCriteriaType")) { //$NON-NLS-1$
			SelectionCriteriaType selectionCriteriaType = (SelectionCriteriaType) event.getNewValue();
			editSelectionCriteriaButton.setEnabled((SelectionCriteriaType.GLOBAL != selectionCriteriaType));
		}
	}
}
