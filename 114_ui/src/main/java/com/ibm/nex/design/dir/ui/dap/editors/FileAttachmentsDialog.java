/*
 * Edits the file attachments of one table in a data access plan, inside a resizable title-area
 * dialog. The caller sets the table and the plan entity before opening. createDialogArea builds
 * the panel, gathers the table's character columns as trigger choices and attaches editing
 * supports to the two viewers. createContents then loads existing attachments from the plan's file
 * attachments policy bindings and fills in the default search paths. Each attachment row owns its
 * own list of file name parts, which the second viewer shows whenever the first viewer's selection
 * changes. Every edit goes through setModified, which refreshes both viewers and enables the
 * parent's OK button only while isComplete passes; okPressed rebuilds this table's bindings and
 * the selection policy's default paths.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.oim.extract.DistributedExtractFileAttachmentBuilder;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper2;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.design.dir.model.entity.DataAccessPlanModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.FileAttachment;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * One instance listens to the panel's buttons as a SelectionListener and to the attachments viewer
 * as an ISelectionChangedListener, so widgetSelected and selectionChanged handle both event kinds
 * for the whole dialog.
 */
public class FileAttachmentsDialog extends AbstractTitleAreaDialog implements SelectionListener,
		ISelectionChangedListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Created in createDialogArea. getDefaultPaths checks it for null, while appendDefaultPath and
	 * isComplete use it directly and so expect the dialog area to have been built.
	 */
	private FileAttachmentsPanel panel;
    /**
     * The table whose attachments are edited. It must be set through setSelectedTable before the
     * dialog opens, because createContents reads its name whenever dapEntity is set.
     */
    private StartRelatedTableItem selectedTable;
    /**
     * Holds the source policy bindings and the selection policy. When it is null, createContents
     * loads no existing attachments and no default paths.
     */
    private DataAccessPlanModelEntity dapEntity;
	/**
	 * Names of the selected table's CHAR, VARCHAR, NCHAR and NVARCHAR columns. It is rebuilt in
	 * createDialogArea and set as input on both combo editors each time they open.
	 */
	private List<String> triggerColumns = new ArrayList<String>();
	
	/**
	 * Both viewers are assigned from the panel in createDialogArea and are null before that, which
	 * is why setModified checks them.
	 */
	protected TableViewer fileAttachmentsTableViewer;
	protected TableViewer fileNamePartsTableViewer;
    
	/**
	 * Backing list of the attachments viewer. The viewer is given this list as its input, so rows
	 * added or removed here appear after the refresh that setModified performs.
	 */
	private List<FileAttachmentTableItem> fileAttachmentTableItems = new ArrayList<FileAttachmentTableItem>();
	/**
	 * Gates okPressed: bindings are rewritten only while this is true. createContents sets it to
	 * true straight away, so pressing OK after opening always rewrites.
	 */
	private boolean modified = false;
	
    /**
     * Only the first constructor sets this. With the image constructor it stays null, and
     * setModified then skips updating any OK button.
     */
    private Button parentOkButton;

	/**
	 * Instantiates a new file attachments dialog.
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param name
	 *            the name
	 * @param title
	 *            the title
	 * @param message
	 *            the message
	 * @param parentOkButton
	 *            the OK button of the parent, enabled only when the input is complete
	 */
	public FileAttachmentsDialog(Shell parentShell, String name, String title, String message, Button parentOkButton) {
		super(parentShell, name, title, message);

		// Adds SWT.RESIZE to the inherited shell style bits so that the user can resize the
		// dialog.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.parentOkButton = parentOkButton;
	}
	
	/**
	 * Instantiates a new file attachments dialog.
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param name
	 *            the name
	 * @param title
	 *            the title
	 * @param message
	 *            the message
	 * @param image
	 *            the image
	 */
	public FileAttachmentsDialog(Shell parentShell, String name,
			String title, String message, Image image) {
		super(parentShell, name, title, message, image);

		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#createContents(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		// The code below uses fileAttachmentsTableViewer, which only createDialogArea assigns, so
		// the superclass call must have built the dialog area before this point.
		Control control = super.createContents(parent);
		// Hides this dialog's own button bar. Completeness is reported through the parent's OK
		// button in setModified instead.
		getButtonBar().setVisible(false);
		
		// Cleared so that opening the dialog again does not stack rows from an earlier load on top
		// of new ones.
		fileAttachmentTableItems.clear();
		if(this.dapEntity != null) {
			DistributedExtractFileAttachmentBuilder fileAttachmentsBuilder = new DistributedExtractFileAttachmentBuilder();
			// The builder receives the plan's source policy bindings and the file attachments
			// policy id as its trigger id. Each object it returns is cast to FileAttachment below.
			fileAttachmentsBuilder.setDataAccessPlanPolicies(dapEntity.getModelEntity().getSourcePolicyBindings());
			fileAttachmentsBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.fileAttachmentsPolicy");
			List<OIMObject> fileAttachmentBuildObjects = fileAttachmentsBuilder.build();
			for(OIMObject oimObject : fileAttachmentBuildObjects) {
				FileAttachment fileAttachment = (FileAttachment)oimObject;
				// The table name is the attachment name up to its first dot, for example ORDERS
				// from ORDERS.ID. A name without a dot makes indexOf return -1, and substring then
				// throws.
				String tableName = ((FileAttachment)oimObject).getName().substring(0, ((FileAttachment)oimObject).getName().indexOf("."));
				// compareTo returning 0 means exact, case-sensitive equality with the selected
				// table's name, so attachments of other tables in the plan are skipped.
				if(tableName.compareTo(selectedTable.getName()) == 0) {					
					FileAttachmentTableItem item = new FileAttachmentTableItem(fileAttachment);
					fileAttachmentTableItems.add(item);
				}
			}
			// Default search paths stored on the selection policy are appended one at a time into
			// the panel's text field, where appendDefaultPath joins them with a semicolon and a
			// space.
			List<String> defaultPathsProperties = getDefaultPathsProperties();
			if(defaultPathsProperties != null && !defaultPathsProperties.isEmpty()) {
				for(String path : defaultPathsProperties) {
					appendDefaultPath(path);
				}
			}
		}
		
		// Append a dummy item
		FileAttachmentTableItem dummyItem = new FileAttachmentTableItem();
		// The trailing placeholder row gives the user an empty row to type a new prefix into.
		// ColumnPrefixEditSupport turns it into a real row and appends a fresh placeholder.
		fileAttachmentTableItems.add(dummyItem);
		
		fileAttachmentsTableViewer.setInput(fileAttachmentTableItems);
		// JFace fires selectionChanged on setSelection, which loads this row's name parts into the
		// second viewer. When no stored attachment matched, the selected row is the placeholder
		// itself.
		fileAttachmentsTableViewer.setSelection(new StructuredSelection(fileAttachmentTableItems.get(0)));
		
		// Runs before the user has edited anything. It refreshes both viewers, evaluates
		// isComplete for the parent's OK button and lets okPressed rewrite the bindings.
		setModified(true);
		
		return control;
	}
	
	
    /* (non-Javadoc)
     * @see com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite dialogArea = (Composite) super.createDialogArea(parent);
        // The panel owns every widget used below, including both viewers, their columns, the
        // buttons and the default paths text field.
        panel = new FileAttachmentsPanel(dialogArea, SWT.NONE);
        
        // Trigger choices are recomputed from the selected table's entity attributes. Without a
        // selected table, or without directory content, the list stays empty and both combos offer
        // no choices.
        triggerColumns.clear();
		if (selectedTable != null) {
			panel.getTableNameLabel().setText(selectedTable.getName());
	        @SuppressWarnings("unchecked")
	        SQLObjectDirectoryContent<Entity> entity = (SQLObjectDirectoryContent<Entity>) selectedTable.getEntity().getDirectoryContent();
	        if(entity != null) {
		        List<Attribute> attributes = entity.getContent().getAttributes();
		        for(Attribute attribute : attributes) {
		        	String dataType = attribute.getDataType();
		        	// Only these four character types qualify, compared case-insensitively. For
		        	// example, a column typed varchar is offered as a choice, while an INTEGER
		        	// column is not.
		        	if(dataType.equalsIgnoreCase("CHAR") ||
		        			dataType.equalsIgnoreCase("VARCHAR") ||
		        			dataType.equalsIgnoreCase("NCHAR") ||
		        			dataType.equalsIgnoreCase("NVARCHAR")) {
		        		this.triggerColumns.add(attribute.getName());
		        	}
		        }
	        }
		}
		
		fileAttachmentsTableViewer = panel.getFileAttachmentsTableViewer();
		GridData fileAttachmentsTableViewerdata = (GridData) fileAttachmentsTableViewer.getControl().getParent().getLayoutData();
		// Gives the table a preferred height of 100 pixels through the GridData of the viewer
		// control's parent composite. The same is done for the name parts table below.
		fileAttachmentsTableViewerdata.heightHint = 100;
		if(fileAttachmentsTableViewer != null) {

			BasePanel.createTableViewerEditor(fileAttachmentsTableViewer);
			fileAttachmentsTableViewer.setContentProvider(new ArrayContentProvider());			
			// The panel fixes the column order: 0 prefix, 1 trigger, 2 to 4 the three YES/NO flags
			// whose indices CheckboxSelectSupport switches on, and 5 search paths.
			TableViewerColumn[] columns = panel.getFileAttachmentsColumns();
			if(columns != null) {
				columns[0].setLabelProvider(new TableColumnLabelProvider());
				columns[0].setEditingSupport(new ColumnPrefixEditSupport(fileAttachmentsTableViewer));

				columns[1].setLabelProvider(new TableColumnLabelProvider());
				columns[1].setEditingSupport(new TriggerColumnComboSelectSupport(fileAttachmentsTableViewer));

				columns[2].setLabelProvider(new TableColumnLabelProvider());
				columns[2].setEditingSupport(new CheckboxSelectSupport(fileAttachmentsTableViewer, 2));

				columns[3].setLabelProvider(new TableColumnLabelProvider());
				columns[3].setEditingSupport(new CheckboxSelectSupport(fileAttachmentsTableViewer, 3));

				columns[4].setLabelProvider(new TableColumnLabelProvider());
				columns[4].setEditingSupport(new CheckboxSelectSupport(fileAttachmentsTableViewer, 4));

				columns[5].setLabelProvider(new TableColumnLabelProvider());
				columns[5].setEditingSupport(new FilePathEditSupport(fileAttachmentsTableViewer));
			}

            // This listener makes selectionChanged swap the name parts viewer's input to the
            // selected attachment's own list.
            fileAttachmentsTableViewer.addSelectionChangedListener(FileAttachmentsDialog.this);
		}       
		
		// The name parts viewer has a single editable column. Its input is set only by
		// selectionChanged, never here.
		fileNamePartsTableViewer = panel.getFileNamePartsTableViewer();
		GridData fileNamePartsTableViewerData = (GridData) fileNamePartsTableViewer.getControl().getParent().getLayoutData();
		fileNamePartsTableViewerData.heightHint = 100;
		if(fileNamePartsTableViewer != null) {
			BasePanel.createTableViewerEditor(fileNamePartsTableViewer);
			fileNamePartsTableViewer.setContentProvider(new ArrayContentProvider());			
			TableViewerColumn[] columns = panel.getFileNamePartsColumns();
			if(columns != null) {
				// File name part editor - pick one of the trigger columns from drop down
				columns[0].setEditingSupport(new FileNamePathsComboSelectSupport(fileNamePartsTableViewer));
				columns[0].setLabelProvider(new TableColumnLabelProvider());
			}
		}       
        
		// Handle button links
        panel.getFileAttachmentsRemoveAllButton().addSelectionListener(this);;
        panel.getFileAttachmentsRemoveButton().addSelectionListener(this);
        panel.getFileNamePartsRemoveAllButton().addSelectionListener(this);;
        panel.getFileNamePartsRemoveButton().addSelectionListener(this);;
        panel.getDefaultFilePathsBrowseButton().addSelectionListener(this);
        
        panel.layout();
        setDialogElements();
        return dialogArea;
    }


	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Refresh the selected table's data access plan model to persist 
		// entity meta data
		if(this.isModified()) {
			// The selected table's old file attachment bindings are removed and rebuilt from the
			// current rows, so after OK the plan holds exactly one binding per real row.
			if (selectedTable != null) {
				String selectedTableName = selectedTable.getName();
				List<PolicyBinding> policyBindings = dapEntity.getModelEntity().getSourcePolicyBindings();
		        // Picks the bindings that carry the file attachments policy id out of the plan's
		        // source bindings. policyBindings is the list that new bindings are added to
		        // below.
		        List<PolicyBinding> fileAttachmentPolicyBindings = PolicyModelHelper.getPolicyBindingByPolicyId(policyBindings, "com.ibm.nex.ois.runtime.policy.fileAttachmentsPolicy");
		        for(PolicyBinding policyBinding : fileAttachmentPolicyBindings) {
		        	// Same extraction as in createContents: the binding name up to its first dot
		        	// must equal the selected table's name exactly.
		        	String tableName = policyBinding.getName().substring(0, policyBinding.getName().indexOf("."));
		        	if(tableName.compareTo(selectedTableName) == 0) {
		        		policyBindings.remove(policyBinding);
		        	}
		        }
		        
		        // Cleared first and set back to true for each real row added below, so a table
		        // left with only its placeholder ends up not marked as attached.
		        selectedTable.setFileAttached(false);
		        // Append new file attachments to the specified table
				try {    	   
		            List<Map.Entry<String, String>> displayColumns = new ArrayList<Map.Entry<String, String>>();
		            List<Map.Entry<String, String>> nativeLOBModeMap = new ArrayList<Map.Entry<String, String>>();
		            List<Map.Entry<String, String>> excludeLOBMap = new ArrayList<Map.Entry<String, String>>();
		            List<Map.Entry<String, String>> filterExpressionMap = new ArrayList<Map.Entry<String, String>>();
		            // Renew selection policies before adding a new one for the file attachments
		            // Selected table entity
		            @SuppressWarnings("unchecked")
		            SQLObjectDirectoryContent<Entity> entity = (SQLObjectDirectoryContent<Entity>) selectedTable.getEntity().getDirectoryContent();
		            // The four selection policy maps are seeded only when the table's entity
		            // content is available. After createContents the row list holds at least the
		            // placeholder, so it is not empty.
		            if(entity != null && !fileAttachmentTableItems.isEmpty()) {
		            	List<Attribute> attributes = entity.getContent().getAttributes();
		            	for(Attribute attribute : attributes) {
						    // Column path built from the three part name of the table
							String columnPath = selectedTable.getThreePartName().replace('.', '/') + "/" + attribute.getName();
		                    // Default per column: displayed YES, native LOB mode FALSE, excluded
		                    // TRUE and an empty filter expression.
		                    displayColumns.add(
		                            ServiceModelHelper2.createStringToStringMapEntry(
		                                    columnPath, YesNoChoice.YES.getName()));
		                    nativeLOBModeMap.add(
		                    		ServiceModelHelper2.createStringToStringMapEntry(
			                                columnPath, TrueFalseChoice.FALSE.getName()));
		                    excludeLOBMap.add(
		                    		ServiceModelHelper2.createStringToStringMapEntry(
				                                columnPath, TrueFalseChoice.TRUE.getName()));
		                    filterExpressionMap.add(
		                    		ServiceModelHelper2.createStringToStringMapEntry(
				                                columnPath, ""));
		                }

		                // Get existing selection policy binding
		                PolicyBinding selectionPolicy = dapEntity.getSelectionPolicyBinding();
		                Policy policy = selectionPolicy.getPolicy();

		                // Make sure the selection policy has specified display columns property
		                // before setting its binding.
		                if (PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(),
		                        "com.ibm.nex.core.models.policy.displayColumnMap").isEmpty()) {
		                    PolicyProperty displayColumnsProp = PolicyModelHelper.getInputProperty(policy,
		                            "com.ibm.nex.core.models.policy.displayColumnMap");
		                    displayColumnsProp.setBinding(PolicyModelHelper.createMapPropertyBinding(
		                            PropertyBindingType.MODEL_PATH, displayColumns));
		                }

		                if (PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(),
		                		"com.ibm.nex.core.models.policy.nativeLOBModeMap").isEmpty()) {
		                    PolicyProperty nativeLOBModeMapProp = PolicyModelHelper.getInputProperty(policy,
		                    		"com.ibm.nex.core.models.policy.nativeLOBModeMap");
		                    nativeLOBModeMapProp.setBinding(PolicyModelHelper.createMapPropertyBinding(
		                            PropertyBindingType.MODEL_PATH, nativeLOBModeMap));
		                }

		                if (PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(),
		                		"com.ibm.nex.core.models.policy.excludeExtractMap").isEmpty()) {
		                    PolicyProperty excludeExtractMapProp = PolicyModelHelper.getInputProperty(policy,
		                    		"com.ibm.nex.core.models.policy.excludeExtractMap");
		                    excludeExtractMapProp.setBinding(PolicyModelHelper.createMapPropertyBinding(
		                            PropertyBindingType.MODEL_PATH, excludeLOBMap));
		                }

		                if (PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(),
		                		"com.ibm.nex.core.models.policy.filterExpressionMap").isEmpty()) {
		                    PolicyProperty filterExpressionMapProp = PolicyModelHelper.getInputProperty(policy,
		                    		"com.ibm.nex.core.models.policy.filterExpressionMap");
		                    filterExpressionMapProp.setBinding(PolicyModelHelper.createMapPropertyBinding(
		                            PropertyBindingType.MODEL_PATH, filterExpressionMap));
		                }
		            }
			
					// Each real row gets a new policy and binding, and placeholder rows are
					// skipped. Each added binding also marks the table as attached.
					for (FileAttachmentTableItem tableItem : fileAttachmentTableItems) {
						if(tableItem.getDummyTableItem())
							continue;
						FileAttachment attachment = tableItem.getFileAttachment();
			            PolicyBinding fileAttachmentPolicyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
			            // Create new file attachment policy with properties values set to selected file attachment table item
			            Policy policy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.fileAttachmentsPolicy");
			            PolicyProperty prefixProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.policyProperty.prefix");
			            // The prefix is bound as a model path and the trigger as a literal. The
			            // three flags are stored directly as property values.
			            prefixProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.MODEL_PATH, attachment.getPrefix()));
			            PolicyProperty triggerProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.policyProperty.trigger");
			            triggerProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, attachment.getTrigger()));
			            PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.policyProperty.stop", attachment.getStop());
			            PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.policyProperty.includeDefaultPaths", attachment.getDeleteFile());
			            PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.policyProperty.deleteFile", attachment.getIncludeDefaultPaths());
			            // Names of the row's non-placeholder parts, kept in table order, become
			            // the list-valued nameParts property and also form the binding name.
			            List<String> nameParts = new ArrayList<String>();
			            for(FileNamePartsTableItem item : tableItem.getFileNamePartsTableItem()) {
			            	if(item.getDummyTableItem())
			            		continue;
			            	nameParts.add(item.getName());
			            }
			            PolicyProperty namePartsProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.policyProperty.nameParts");
			            namePartsProperty.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.MODEL_PATH, nameParts));
			            PolicyProperty searchPathsProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.policyProperty.searchPaths");
			            // The attachment's own search paths list is bound as a literal list.
			            searchPathsProperty.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL, attachment.getSearchPaths()));
			            
			        	// The parts are joined with no separator. For example, the parts ID and
			        	// ".pdf" (quoted because it was typed) give ID".pdf".
			        	StringBuffer referencedFileName = new StringBuffer();
			            if(nameParts != null) {
                          for(String namePart : nameParts) {
                        	  referencedFileName.append(namePart);
                          }
			            }
	        			// The binding name is the table name, a dot, then the joined parts, for
	        			// example ORDERS.ID".pdf". createContents and the removal loop above split
	        			// names at that first dot.
	        			String fileAttachmentPolicyName = String.format(
	                            "%s.%s", selectedTableName, referencedFileName.toString());

	                    fileAttachmentPolicyBinding.setName(fileAttachmentPolicyName);
	                    fileAttachmentPolicyBinding.setDescription(policy.getDescription());
			            fileAttachmentPolicyBinding.setPolicy(policy);
	                    policyBindings.add(fileAttachmentPolicyBinding);
                    
	                    selectedTable.setFileAttached(true);
					}
			        
				} catch (CoreException e) {
					// A CoreException from the policy helpers is only logged. Bindings removed
					// before the try block, and any added before the failure, stay as they are.
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}
			// Also adjust global default paths used for searching for all file
			// attachments.
			if(this.dapEntity != null) {
				// The list read from the selection policy is cleared. A new list binding is set
				// only when the panel's text field yields at least one path.
				List<String> defaultPathsProperties = getDefaultPathsProperties();
				if(defaultPathsProperties != null && !defaultPathsProperties.isEmpty()) {
					defaultPathsProperties.clear();
				}
				List<String> newDefaultPaths = getDefaultPaths();
				if(newDefaultPaths.size() > 0) {
					PolicyBinding binding = dapEntity.getSelectionPolicyBinding();
					if(binding != null) {
						Policy policy = binding.getPolicy();
						if(policy != null) {
							PolicyProperty defaultPathsProp = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.defaultPaths");
							defaultPathsProp.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.MODEL_PATH, newDefaultPaths));
						}
					}
	
				}			     
			}

		}
		
	}

	/**
	 * Sets the selected table for which file attachments are to be set.
	 * 
	 * @param selectedTable
	 *            the new selected table
	 */
	public void setSelectedTable(StartRelatedTableItem selectedTable) {
		this.selectedTable = selectedTable;
	}

	/**
	 * Sets the data access plan model entity object.
	 * 
	 * @param inputModel
	 *            the new data access plan model entity
	 */
	public void setDataAccessPlanModelEntity(DataAccessPlanModelEntity inputModel) {
		this.dapEntity = inputModel;
	}

	public boolean isModified() {
		return modified;
	}

	/**
	 * Every edit ends here. The refresh shows rows added to or removed from the backing lists, and
	 * the parent's OK button follows isComplete, which also sets or clears the error message.
	 */
	public void setModified(boolean modified) {
		this.modified = modified;
		if(fileAttachmentsTableViewer != null) {
			fileAttachmentsTableViewer.refresh();
		}		
		if(fileNamePartsTableViewer != null) {
			fileNamePartsTableViewer.refresh();
		}
		if(parentOkButton != null) {
			parentOkButton.setEnabled(isComplete());
		}
	}


	/**
	 * Edits the prefix column. Entering a non-empty prefix on the placeholder row turns it into a
	 * real attachment.
	 */
	public class ColumnPrefixEditSupport extends EditingSupport {
		
		private CellEditor editor;
		
		public ColumnPrefixEditSupport(ColumnViewer viewer) {
			super(viewer);
			// A plain text editor over the viewer's table. canEdit allows every row, including the
			// placeholder, because that row is where new attachments start.
			editor = new TextCellEditor(((TableViewer) getViewer()).getTable(), SWT.NONE);			
		}

		protected boolean canEdit(Object element) {
			return true;
		}

		protected CellEditor getCellEditor(Object element) {
			return editor;
		}

	
	@Override
	protected Object getValue(Object element) {
		// The placeholder shows an empty field, so typing starts from nothing rather than from any
		// stored prefix.
		if (element instanceof FileAttachmentTableItem) {
			FileAttachmentTableItem item = (FileAttachmentTableItem)element;
			if(item.getDummyTableItem())
				return "";
			else
				return item.getFileAttachment().getPrefix();
		}
		return "";
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof FileAttachmentTableItem) {
			FileAttachmentTableItem item = (FileAttachmentTableItem)element;
			if(value instanceof String) {
				String prefixName = (String)value;
				// Empty input is ignored, so a prefix cannot be cleared to empty and an untouched
				// placeholder stays a placeholder.
				if(!prefixName.isEmpty()){
					if (item.getDummyTableItem()) {
						// Turns the placeholder into a real row and appends a new placeholder to
						// the backing list. It then gives the row's first name part the
						// click-to-edit text, which relies on a new row already holding at least
						// one name part.
						item.setDummyTableItem(false);
						FileAttachmentTableItem dummyTableItem = new FileAttachmentTableItem();
						fileAttachmentTableItems.add(dummyTableItem);
						// Also set a default name in the file name portion table
						item.getFileNamePartsTableItem().get(0).setName(Messages.CommonMessage_ClickToEdit);
					}
					// The prefix also becomes the row's name and the attachment's name.
					item.setName(prefixName);
					item.getFileAttachment().setName(prefixName);
					item.getFileAttachment().setPrefix(prefixName);
					setModified(true);
				}	
			}
		}
	}
	}
	
	/**
	 * This defines the cell editor for the trigger table column.
	 * Trigger selection is offered only for those columns whose 
	 * elements are string types (char, nchar, varchar, nvarchar).
	 */
	public class TriggerColumnComboSelectSupport extends EditingSupport {
		
		/**
		 * A read-only combo, so a trigger can only be one of the listed character columns.
		 */
		private ComboBoxViewerCellEditor editor;
		
		public TriggerColumnComboSelectSupport(ColumnViewer viewer) {
			super(viewer);
			this.editor = new ComboBoxViewerCellEditor((Composite) getViewer().getControl(),
					SWT.READ_ONLY);
			this.editor.setLabelProvider(new LabelProvider());
			this.editor.setContenProvider(new ArrayContentProvider());
		}

		@Override
		protected boolean canEdit(Object element) {
			// Trigger, flags and search paths can be edited only on a real row with a non-empty
			// prefix, so the prefix column has to be filled in first.
			if (element instanceof FileAttachmentTableItem) {
				if(((FileAttachmentTableItem)element).getDummyTableItem())
					return false;
				FileAttachment fileAttachment = ((FileAttachmentTableItem)element).getFileAttachment();
				if(fileAttachment != null) {
					String columnPrefix = fileAttachment.getPrefix();
					if(columnPrefix != null && !columnPrefix.isEmpty()) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			// Lazily load trigger column choices
			this.editor.setInput(triggerColumns);
			return this.editor;
		}

		@Override
		protected Object getValue(Object element) {
			if (element instanceof FileAttachmentTableItem) {
				FileAttachment fileAttachment = ((FileAttachmentTableItem)element).getFileAttachment();
				if(fileAttachment != null) {
					return fileAttachment.getTrigger();
				}
			}
			return null;
		}

		@Override
		protected void setValue(Object element, Object value) {
			if (element instanceof FileAttachmentTableItem) {
				FileAttachment fileAttachment = ((FileAttachmentTableItem)element).getFileAttachment();
				// A null value means no list entry was picked, so the text shown in the combo is
				// used instead.
				if(value == null) {
					value = ((CCombo) this.editor.getControl()).getText();
				}
				if(fileAttachment != null && value instanceof String) {
					fileAttachment.setTrigger((String)value);
					setModified(true);
				}
			}
		}		
	}
	
	/**
	 * One class serves columns 2, 3 and 4. columnIndex chooses the stop, delete-file or
	 * include-default-paths flag, and any other index reads false and writes nothing.
	 */
	public class CheckboxSelectSupport extends EditingSupport {
		
		private CellEditor editor;
		private int columnIndex;
		
		public CheckboxSelectSupport(ColumnViewer viewer, int columnIndex) {
			super(viewer);
			this.columnIndex = columnIndex;
			editor = new CheckboxCellEditor(((TableViewer) getViewer()).getTable(), SWT.CHECK);			
		}

		@Override
		protected boolean canEdit(Object element) {
			if (element instanceof FileAttachmentTableItem) {
				if(((FileAttachmentTableItem)element).getDummyTableItem())
					return false;
				FileAttachment fileAttachment = ((FileAttachmentTableItem)element).getFileAttachment();
				if(fileAttachment != null) {
					String columnPrefix = fileAttachment.getPrefix();
					if(columnPrefix != null && !columnPrefix.isEmpty()) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return editor;
		}

		@Override
		protected Object getValue(Object element) {
			if (element instanceof FileAttachmentTableItem) {
				FileAttachment fileAttachment = ((FileAttachmentTableItem)element).getFileAttachment();
				if(fileAttachment != null) {
					boolean select = false;
					switch(columnIndex) {
						case 2:
							// YES gives a checked box, and NO or an unset flag gives an unchecked
							// one.
							select = fileAttachment.getStop() == YesNoChoice.YES ? true : false;
							break;
						case 3:
							select = fileAttachment.getDeleteFile() == YesNoChoice.YES ? true : false;
							break;
						case 4:
							select = fileAttachment.getIncludeDefaultPaths() == YesNoChoice.YES ? true : false;
							break;
						default:
							select = false;
							break;
					}
					return new Boolean(select);
				}
			}
			// Returning null here only happens for elements that are not attachment rows or that
			// have no attachment.
			return null;
		}

		@Override
		protected void setValue(Object element, Object value) {
			// The checkbox editor hands back a Boolean: true becomes YES and false becomes NO for
			// whichever flag columnIndex names.
			Boolean selected = (Boolean)value;
			YesNoChoice newValue;
			if(selected) {
				newValue = YesNoChoice.YES;
			} else {
				newValue = YesNoChoice.NO;
			}
			if (element instanceof FileAttachmentTableItem) {
				FileAttachment fileAttachment = ((FileAttachmentTableItem)element).getFileAttachment();
				if(fileAttachment != null) {
					switch(columnIndex) {
						case 2:
							fileAttachment.setStop(newValue);
							break;
						case 3:
							fileAttachment.setDeleteFile(newValue);
							break;
						case 4:
							fileAttachment.setIncludeDefaultPaths(newValue);
							break;
						default:
							break;
					}
					setModified(true);
				}
			}
		}		
	}
    
	/**
	 * Edits search paths as text. The editor's button opens a directory chooser, and the chosen
	 * folder is appended to the search paths of the row selected in the attachments viewer.
	 */
	public class FilePathEditSupport extends EditingSupport implements SelectionListener {
		
		private TextButtonCellEditor editor;
		
		public FilePathEditSupport(ColumnViewer viewer) {
			super(viewer);
			this.editor =  new TextButtonCellEditor((Composite) getViewer().getControl());			
			this.editor.getButton().addSelectionListener(FilePathEditSupport.this);
		}

		protected boolean canEdit(Object element) {
			if (element instanceof FileAttachmentTableItem) {
				if(((FileAttachmentTableItem)element).getDummyTableItem())
					return false;
				FileAttachment fileAttachment = ((FileAttachmentTableItem)element).getFileAttachment();
				if(fileAttachment != null) {
					String columnPrefix = fileAttachment.getPrefix();
					if(columnPrefix != null && !columnPrefix.isEmpty()) {
						return true;
					}
				}
			}
			return false;
		}

		protected CellEditor getCellEditor(Object element) {
			return editor;
		}

	
	@Override
	protected Object getValue(Object element) {
		if (element instanceof FileAttachmentTableItem) {
			FileAttachmentTableItem item = (FileAttachmentTableItem)element;
			// Shows the search paths in the string form the row item provides, and setValue writes
			// the edited string back through the same item.
			return item.getSearchPathsValue();
		}
		return "";
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof FileAttachmentTableItem) {
			FileAttachmentTableItem item = (FileAttachmentTableItem)element;
			if(value instanceof String) {
				item.setSearchPathsValue((String)value);
				setModified(true);
			}
		}
	}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			// Not Implemented
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
	        // DirectoryDialog returns null on cancel, and blank choices are skipped too. Otherwise
	        // the trimmed folder is added to the first selected row's attachment search paths.
	        DirectoryDialog directroyDialog = new DirectoryDialog(getShell(), SWT.OPEN);
			String dir = directroyDialog.open();
			if(dir != null) {
				dir = dir.trim();
				if(!dir.isEmpty()) {
					StructuredSelection selection = (StructuredSelection) fileAttachmentsTableViewer.getSelection();
					if(selection != null && !selection.isEmpty()) {
						FileAttachmentTableItem selectedItem = (FileAttachmentTableItem)selection.getFirstElement();
						if(selectedItem != null) {
							selectedItem.getFileAttachment().getSearchPaths().add(dir);
							setModified(true);
						}
					}
					
	            }
			}
            // Give the focus back to the file attachments table
			fileAttachmentsTableViewer.getTable().setFocus();
		}
	}

	
	/**
	 * Edits a name part with an editable combo. The user can pick one of the trigger columns or
	 * type free text, and typed text is stored wrapped in double quotes as a literal.
	 */
	public class FileNamePathsComboSelectSupport extends EditingSupport {
		
		private ComboBoxViewerCellEditor editor;

		public FileNamePathsComboSelectSupport(ColumnViewer viewer) {
			super(viewer);
			// Unlike the trigger editor, this combo is not read-only, which is what allows typed
			// text.
			this.editor = new ComboBoxViewerCellEditor((Composite) getViewer().getControl());
			this.editor.setLabelProvider(new LabelProvider());
			this.editor.setContenProvider(new ArrayContentProvider());
		}

		@Override
		protected boolean canEdit(Object element) {
			// Parts cannot be edited while the placeholder attachment is selected, so parts are
			// added only to rows that already have a prefix.
			StructuredSelection selection = (StructuredSelection) fileAttachmentsTableViewer.getSelection();
			if(selection != null && !selection.isEmpty()) {
				FileAttachmentTableItem selectedItem = (FileAttachmentTableItem)selection.getFirstElement();
				if(selectedItem != null) {
					if(selectedItem.getDummyTableItem())
						return false;
				}
			}
			if (element instanceof FileNamePartsTableItem) {
				return true;
			}
			return false;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			// Lazily load trigger column choices
			this.editor.setInput(triggerColumns);
			return this.editor;
		}

		@Override
		protected Object getValue(Object element) {
			if (element instanceof FileNamePartsTableItem) {
				FileNamePartsTableItem item = (FileNamePartsTableItem)element;
				if(item.getDummyTableItem())
					return "";
				else 
					return item.getName();
			}
			return "";
		}

		@Override
		protected void setValue(Object element, Object value) {
			if (element instanceof FileNamePartsTableItem) {
				// A picked column arrives as value. Typed text arrives as null and is read from
				// the combo's text instead.
				String path = (String)value;
				if(value == null) {
					// Free text typed into the combo is quoted as a literal
					value = ((CCombo) this.editor.getControl()).getText();
					path = (String)value;
					if(!path.isEmpty()) {
						// Quotes are added only where they are missing: ab becomes "ab", and "ab
						// becomes "ab" as well.
						if(path.charAt(0) != '"')
							path = "\"" + path;
						int length = path.length();
						if(path.charAt(length-1) != '"')
							path += "\"";
					}
				}
				// Empty input is ignored, so the placeholder part stays a placeholder until
				// something is entered.
				if(!path.isEmpty()) {
					FileNamePartsTableItem item = (FileNamePartsTableItem)element;
					// Turns the placeholder part into a real one and appends a new placeholder to
					// the selected attachment's part list, so an empty row remains for the next
					// part.
					if (item.getDummyTableItem()) {
						StructuredSelection selection = (StructuredSelection) fileAttachmentsTableViewer.getSelection();
						if(selection != null && !selection.isEmpty()) {
							FileAttachmentTableItem selectedItem = (FileAttachmentTableItem)selection.getFirstElement();
							if(selectedItem != null) {
								item.setDummyTableItem(false);
								FileNamePartsTableItem dummyTableItem = new FileNamePartsTableItem(true);
								selectedItem.getFileNamePartsTableItem().add(dummyTableItem);
							}
						}
					}
					((FileNamePartsTableItem)element).setName(path);
					setModified(true);
				}	
			}
		}		
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Not Implemented
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// Dispatches on the event source to one of the five panel buttons. Changes take effect in
		// the policy model only when okPressed runs.
		if (e.getSource() == this.panel.getFileAttachmentsRemoveAllButton()) {
			removeAllFileAttachmentTableItems();
        } else if (e.getSource() == this.panel.getFileAttachmentsRemoveButton()) {
    		removeFileAttachmentTableItem();
        } else if (e.getSource() == this.panel.getFileNamePartsRemoveAllButton()) {
        	removeAllFileNamePartsTableItems();
        } else if (e.getSource() == this.panel.getFileNamePartsRemoveButton()) {
    		removeFileNamePartsTableItem();
        } else if(e.getSource() == this.panel.getDefaultFilePathsBrowseButton()) {
        	// A cancelled chooser returns null, which appendDefaultPath ignores. setModified still
        	// runs, so completeness is checked again either way.
        	DirectoryDialog directroyDialog = new DirectoryDialog(this.getShell(), SWT.OPEN);
    		String dir = directroyDialog.open();
    		appendDefaultPath(dir);
    		setModified(true);
    		// Give the focus back to the browse button
    		this.panel.getDefaultFilePathsBrowseButton().setFocus();        			
        }
	}
	
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// Only events from the attachments viewer switch the name parts viewer to the selected
		// row's own part list.
		if(event.getSource() == this.fileAttachmentsTableViewer) {
			StructuredSelection selection = (StructuredSelection) fileAttachmentsTableViewer.getSelection();
			if(selection != null && !selection.isEmpty()) {
				FileAttachmentTableItem selectedItem = (FileAttachmentTableItem)selection.getFirstElement();
				if(selectedItem != null) {
					// Set the input for the related file name parts displayed on the table viewer
					fileNamePartsTableViewer.setInput(selectedItem.getFileNamePartsTableItem());
				}
			}
		}
	}

	/**
	 * First clears the selected row's name parts, then replaces every row with one fresh
	 * placeholder. Selecting it fires selectionChanged, which shows that placeholder's parts.
	 */
	private void removeAllFileAttachmentTableItems() {					
		StructuredSelection selection = (StructuredSelection) fileAttachmentsTableViewer.getSelection();
		if(selection != null && !selection.isEmpty()) {
			FileAttachmentTableItem selectedItem = (FileAttachmentTableItem)selection.getFirstElement();
			if(selectedItem != null) {
				// Clear all file name parts associated with this file attachment
				selectedItem.getFileNamePartsTableItem().clear();
			}
		}

		fileAttachmentTableItems.clear();
		FileAttachmentTableItem item = new FileAttachmentTableItem();
		fileAttachmentTableItems.add(item);
		fileAttachmentsTableViewer.setSelection(new StructuredSelection(fileAttachmentTableItems.get(0)));
		setModified(true);
	}

	/**
	 * Removes only the selected row. The placeholder is protected, so the list keeps its empty row
	 * for new entries.
	 */
	private void removeFileAttachmentTableItem() {
		// Find the selected entry on the file attachments table
		StructuredSelection selection = (StructuredSelection) fileAttachmentsTableViewer.getSelection();
		if(selection != null && !selection.isEmpty()) {
			FileAttachmentTableItem selectedItem = (FileAttachmentTableItem)selection.getFirstElement();
			if(selectedItem != null) {
				// Trying to remove last item which is the default editable item?
				if(selectedItem.getDummyTableItem())
					return;

				// Remove whole row
				fileAttachmentTableItems.remove(selectedItem);
				setModified(true);
			}
		}
	}

	/**
	 * Empties the selected attachment's parts and adds one new part whose flag is the negation of
	 * the attachment's placeholder state. For a real attachment that is true, the same flag used
	 * for placeholder parts in FileNamePathsComboSelectSupport.
	 */
	private void removeAllFileNamePartsTableItems() {					
		StructuredSelection selectedFileAttachment = (StructuredSelection) fileAttachmentsTableViewer.getSelection();
		if(selectedFileAttachment != null && !selectedFileAttachment.isEmpty()) {
			FileAttachmentTableItem selectedFileAttachmentItem = (FileAttachmentTableItem)selectedFileAttachment.getFirstElement();
			if(selectedFileAttachmentItem != null) {
				selectedFileAttachmentItem.getFileNamePartsTableItem().clear();
				FileNamePartsTableItem fileNamePartsTableItem = new FileNamePartsTableItem(!selectedFileAttachmentItem.getDummyTableItem());
				selectedFileAttachmentItem.getFileNamePartsTableItem().add(fileNamePartsTableItem);
				setModified(true);
			}
		}
	}

	/**
	 * Removes the selected part from the part list of the selected attachment. Placeholder parts
	 * are protected the same way as placeholder rows.
	 */
	private void removeFileNamePartsTableItem() {
		// Find the selected entry on the file attachments table
		StructuredSelection selectedFileAttachment = (StructuredSelection) fileAttachmentsTableViewer.getSelection();
		if(selectedFileAttachment != null && !selectedFileAttachment.isEmpty()) {
			FileAttachmentTableItem selectedFileAttachmentItem = (FileAttachmentTableItem)selectedFileAttachment.getFirstElement();
			if(selectedFileAttachmentItem != null) {
				// Find the selected entry on the file name parts table
				StructuredSelection selection = (StructuredSelection) fileNamePartsTableViewer.getSelection();
				if(selection != null && !selection.isEmpty()) {
					FileNamePartsTableItem selectedItem = (FileNamePartsTableItem)selection.getFirstElement();
					if(selectedItem != null) {
						// Trying to remove last item which is the default editable item?
						if(selectedItem.getDummyTableItem())
							return;
						// Remove whole row
						selectedFileAttachmentItem.getFileNamePartsTableItem().remove(selectedItem);
						setModified(true);
					}
				}
			}
		}
	}

	/**
	 * Adds a trimmed path to the end of the text field, separated from existing text by a
	 * semicolon and a space. For example, /a followed by " /b " gives "/a; /b". Null or blank
	 * paths change nothing.
	 */
	private void appendDefaultPath(String path) {
		if(path != null) {
			path = path.trim();
			if(!path.isEmpty()) {
				String newValue = "";
				Text text = this.panel.getDefaultFilePathsText();
				if(text != null) {
					String oldValue = text.getText();
					if(oldValue != null) {
						if(!oldValue.isEmpty()) {
							oldValue += "; ";
						}
						newValue = oldValue;
					}
					newValue += path;
					text.setText(newValue);
				}
			}
		}
	}
	
	/**
	 * Splits the field on semicolons and trims each piece, so "/a; /b" gives [/a, /b]. split drops
	 * trailing empty pieces, so "/a;" gives [/a], but "/a; ;/b" keeps an empty middle entry. An
	 * empty field gives an empty list.
	 */
	private List<String> getDefaultPaths() {
		List<String> defaultPaths = new ArrayList<String>();
		if(this.panel != null) {
			String paths = this.panel.getDefaultFilePathsText().getText();
			if(paths != null && !paths.isEmpty()) {
				String[] parts = paths.split("\\;");
				for(String path : parts) {
					defaultPaths.add(path.trim());
				}
				return defaultPaths;
			}
		}
		return defaultPaths;		
	}

	/**
	 * Reads the selection policy's defaultPaths list values. It returns null when there is no plan
	 * entity, binding or policy, and also when the read throws and the exception is logged.
	 */
	private List<String> getDefaultPathsProperties() {		
		List<String>defaultPathsProperties = null;
		if(this.dapEntity != null) {
			PolicyBinding binding = dapEntity.getSelectionPolicyBinding();
			if(binding != null) {
				Policy policy = binding.getPolicy();
				if(policy != null) {
					try {
						defaultPathsProperties = PolicyModelHelper.getListPropertyValues(policy, "com.ibm.nex.core.models.policy.defaultPaths");
					} catch (CoreException e) {
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
					}
				}
			}
		}		
		return defaultPathsProperties;		
	}

	/**
	 * Checks if the entire table is complete by validating all the file
	 * attachments defined within it.
	 * 
	 * @return true, if is complete
	 */
	private boolean isComplete() {
		// With no rows it passes. Otherwise real rows are checked in order, and the first failure
		// sets its error message and returns false.
		if(fileAttachmentTableItems.isEmpty()) return true;

		boolean enabled = true;
		for(FileAttachmentTableItem tableItem : fileAttachmentTableItems) {
            // Placeholder rows are skipped, so a list holding only the placeholder passes and the
            // error message is cleared.
            if(tableItem.getDummyTableItem())
			    continue;
            List<FileNamePartsTableItem> namePartsList = tableItem.getFileNamePartsTableItem();
			// A real row with an empty part list fails here without setting any error message.
			if (namePartsList.isEmpty()) {
				return false;
			}

            // User has not entered a prefix value for this file attachment item
			FileAttachment fileAttachment = tableItem.getFileAttachment();
			String prefix = fileAttachment.getPrefix();
			if(prefix == null || (prefix != null && prefix.isEmpty())) {
				enabled = false;
				setErrorMessage(Messages.FileAttachments_PrefixRequiredError);
				return enabled;
			}
			List<FileNamePartsTableItem> fileNameParts = tableItem.getFileNamePartsTableItem();
			if(fileNameParts == null) {
				enabled = false;
				setErrorMessage(Messages.FileAttachments_FileNamePartsRequiredError);
				return enabled;
			}
			
			// Joins the names of the non-placeholder parts. A list holding only placeholders gives
			// an empty string, which fails the check below.
			String allSearchPaths = "";
			for(FileNamePartsTableItem fileNamePart : fileNameParts) {
				if(fileNamePart.getDummyTableItem())
					continue;
				allSearchPaths += fileNamePart.getName();
			}
			if(allSearchPaths.isEmpty()) {
				enabled = false;
				setErrorMessage(Messages.FileAttachments_FileNamePartsRequiredError);
				return enabled;
			}
			
			// When the row includes default paths, the panel's shared default paths field must be
			// non-empty. Otherwise the row's own search paths string must be non-null and
			// non-empty.
			if(fileAttachment.getIncludeDefaultPaths() == YesNoChoice.YES) {
				String defaultPaths = this.panel.getDefaultFilePathsText().getText();
				if(defaultPaths == null || (defaultPaths != null && defaultPaths.isEmpty())) {
					enabled = false;
					setErrorMessage(Messages.FileAttachments_DefaultFilePathRequiredError);
					return enabled;
				}
			} else {
				String searchPaths = tableItem.getSearchPathsValue();
				if(searchPaths == null) {
					enabled = false;
					setErrorMessage(Messages.FileAttachments_FileSearchPathRequiredError);
					return enabled;
				} else if(searchPaths != null && searchPaths.isEmpty()) {
					enabled = false;
					setErrorMessage(Messages.FileAttachments_FileSearchPathRequiredError);
					return enabled;
				}
			}
		}
		// Reached only when every real row passed, so any error message left from an earlier check
		// is cleared.
		setErrorMessage(null);
		return enabled;
	}

}
