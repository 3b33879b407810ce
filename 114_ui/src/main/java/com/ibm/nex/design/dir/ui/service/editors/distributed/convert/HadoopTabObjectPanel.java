package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * objects panel for the convert file options panel
 * 
 *
 */
public class HadoopTabObjectPanel extends ConvertTargetFileFormatTabObjectPanel {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	private ObjectFilePanel objectTable;
	private HadoopCSVOptionsSection hadoopOptionSection;
	
	private String currentFileFormat;
	
	List<ObjectTargetFileObject> inputs = new ArrayList<ObjectTargetFileObject>();
	
	private static  TableColumnData[] columnDataArray;
	static {
		columnDataArray = new TableColumnData[2];
		columnDataArray[0] = new TableColumnData(Messages.ConvertTargetFileObjectFiles_ObjectNameColumnTitle, 50);
		columnDataArray[1] = new TableColumnData(Messages.ConvertTargetFileObjectFiles_FileNameColumnTitle, 50);
	}
	
	/**
	 * The value (in a text widget) to indicate that a variable/entry for which
	 * this is the value is to be ignored. We store this value in a text widget so
	 * we need to covert to a String. This gets stored into the policy as a
	 * Map&lt;String,String&gt;.
	 *
	 */
	protected static String IGNORE_VALUE = "0";
	
	/**
	 * Construct a new HadoopTabObjectPanel using the given parent, type and toolkit.
	 * 
	 * @param parent
	 *            The parent SWT composite.
	 * @param type
	 *            THe SWT creation styles.
	 * @param toolkit
	 *            The form toolkit.
	 */
	public HadoopTabObjectPanel(final Composite parent, int type, final FormToolkit toolkit) {
		super(parent, type, toolkit);
	}
	
	/*
	 * (non-Java doc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.service.editors.distributed.convert.
	 * ConvertTargetFileFormatTabObjectPanel
	 * #createTab(org.eclipse.swt.custom.CTabFolder)
	 */
	@Override
	protected void createTab(CTabFolder tabFolder) {
		// The object files tab is created first and selected, so it stays the visible tab even
		// after the Hadoop and common tabs are added after it.
		Composite objectOptionsPanel = createObjectFilesTabComposite(tabFolder);
		CTabItem objectFilesTab = new CTabItem(tabFolder, SWT.BORDER);
		objectFilesTab
				.setText(Messages.ConvertTargetFileFormatOptionsPanel_ObjectFilesTabTitle);
		objectFilesTab.setControl(objectOptionsPanel);
		tabFolder.setSelection(objectFilesTab);
		
		/*
		 * ==============================================
		 * Add Hadoop option section tab
		 * ==============================================
		 */
		Composite hadoopOptionSectionPanel = toolkit.createComposite(tabFolder);
		hadoopOptionSectionPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		hadoopOptionSectionPanel.setLayout( new GridLayout(1, true));
		
		Label hadoopOptionDescriptionLabel = toolkit.createLabel(hadoopOptionSectionPanel, Messages.ConvertTargetFileFormatOptionsPanel_HDFSOptionsTab_Description, SWT.WRAP);
		
		hadoopOptionDescriptionLabel.setLayoutData( new GridData(SWT.TOP, SWT.RIGHT, true, false));

		// This field stays null until createTab has run, and setPropertyContext and
		// getErrorDecorationWidgets dereference it without a check.
		this.hadoopOptionSection = new HadoopCSVOptionsSection(hadoopOptionSectionPanel, SWT.NONE, toolkit);
		hadoopOptionSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));		
		hadoopOptionSectionPanel.layout();
		
		CTabItem hadooTab = new CTabItem(tabFolder, SWT.BORDER);
		hadooTab.setText(Messages.ConvertTargetFileFormatOptionsPanel_HadoopOptionsTabTitle);
		hadooTab.setControl(hadoopOptionSectionPanel);
		
		/*
		 * ==============================================
		 * Add the common options tabs
		 * ==============================================
		 */		
		super.createTab(tabFolder);
	}


	
	public void setObjecCommonPolicyBinding(PolicyBinding policyBinding) {

		// Both a null binding and a binding for any other policy end in the
		// IllegalArgumentException below, so callers must pass only the common settings policy.
		if (policyBinding != null
				&& policyBinding
						.getPolicy()
						.getId()
						.equals("com.ibm.nex.core.models.policy.convertDataObjectCommonSettingsPolicy")) {
			
			Policy policy = policyBinding.getPolicy();
			EMap<String, String> fileNamesMap = null;
			Set<Map.Entry<String, String>> fileNamesEntries = null;

			try {
				fileNamesMap = PolicyModelHelper.getMapPropertyValues(policy, "com.ibm.nex.core.models.policy.convertDataObjectFilenamesProperty");
				// If the property lookup fails, the exception is logged and the entry set stays
				// null, so the table is still rebuilt, only with no rows.
				fileNamesEntries = fileNamesMap.entrySet();
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}		
			
			List<ObjectTargetFileObject> fileObjects = new ArrayList<ObjectTargetFileObject>();
			if( fileNamesEntries != null ) {
				
				for( Map.Entry<String, String> fileNamesEntry : fileNamesEntries) {
	
					String tableName = fileNamesEntry.getKey();
					String fileNameValue= fileNamesEntry.getValue();
	
					// The ignore value means no file name was set for this object
					ObjectTargetFileObject fileObject = new ObjectTargetFileObject(tableName);
					// Any value other than the ignore value "0" becomes the file name, so an
					// object whose file really is named "0" reads back as having no name.
					if( fileNameValue.compareTo(IGNORE_VALUE) != 0) {
						fileObject.setFileName(fileNameValue);
					}
					fileObjects.add(fileObject);
				}
			}
			
			TableViewerColumn[] columns = objectTable.getColumns();
			
			if (columns != null) {
				for (int i = 0; i < columns.length; i++) {
					TableViewerColumn column = columns[i];

					TableColumnLabelProvider labelProvider = new TableColumnLabelProvider();
					column.setLabelProvider(labelProvider);

					// Every column except the object name column is editable
					if (i != 0) {
						ObjectTargetFileEditingSupport editingSupport = new ObjectTargetFileEditingSupport(
								objectTable.getTableViewer(), i);

						// Editing support built before a property context has been set is left
						// without one.
						if (propertyContext != null) {
							editingSupport.setPropertyContext(propertyContext);
						}

						column.setEditingSupport(editingSupport);
					}
				}
			}
			
			// The content provider must be set before the input, because setInput hands the list
			// to whichever provider is current.
			objectTable.getTableViewer().setContentProvider(new ArrayContentProvider());
			
			objectTable.getTableViewer().setInput(fileObjects);
			 
			objectTable.refreshViewer();
		} else {
			throw new IllegalArgumentException(
					"The policyBinding must be com.ibm.nex.core.models.policy.convertDataObjectCommonSettingsPolicy");
		}
	}

	/**
	 * Create the content of the object files tab.
	 * @param parent
	 *            The parent tab folder to create the composite stack layout on.
	 * @return The object files tab composite.
	 */
	private Composite createObjectFilesTabComposite(Composite parent) {

		Composite objectOptionsPanel = toolkit.createComposite(parent);
		objectOptionsPanel
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GridLayout layout = new GridLayout(1, true);
		objectOptionsPanel.setLayout(layout);
		
		
		Label descriptionLabel = toolkit
				.createLabel(
						objectOptionsPanel,
						Messages.ConvertTargetFileFormatOptionsPanel_ObjectFilesTabTitle_Description_HDFS,
						SWT.WRAP);
		descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 5, 1));
		
		Group objectSpecificGroup = new Group(objectOptionsPanel, SWT.NONE);
		objectSpecificGroup.setText(Messages.ConvertTargetFileObjectFiles_ObjectSpecifcGroupTitle);
		objectSpecificGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,1));
	    objectSpecificGroup.setLayout(new GridLayout());
	    objectSpecificGroup.setBackground(objectOptionsPanel.getBackground());
		
	    objectTable = new ObjectFilePanel(
				toolkit,
				objectSpecificGroup,
				SWT.NONE,
				columnDataArray);	   
	    
		return objectOptionsPanel;
	}
	
	
	public void saveObjectOption( PolicyBinding policyBinding) {
		String policyId = policyBinding.getPolicy().getId();
		// Only the Hadoop file options policy is saved by this method, and any other binding is
		// silently ignored.
		if(policyId.equals("com.ibm.nex.core.models.policy.convertFileOptionsHadoopPolicy") )
		{
			hadoopOptionSection.saveOptions(policyBinding);
		}
	}
	/**
	 * Update the object file names policy based upon the contents of the tableViewer
	 * 
	 * Call this method to have the policy be updated with any modifications to the tableViewer.
	 */
	@Override
	public void updateObjectFiles( PolicyBinding policyBinding ) {
		
		// The superclass is updated first, before the policy check, so the check below runs only
		// after the superclass update has already happened.
		super.updateObjectFiles(policyBinding);
		
		if (policyBinding != null
				&& policyBinding
						.getPolicy()
						.getId()
						.equals("com.ibm.nex.core.models.policy.convertDataObjectCommonSettingsPolicy")) {

			// Update the necessary bindings in the policy 
			
			Object inputObject = objectTable.getTableViewer().getInput();
			
			// A null input also fails this instanceof test and returns here, so the null test
			// further down never fires.
			if(!(inputObject instanceof List<?>) ) {
				return;
			}
			
			@SuppressWarnings("unchecked")
			List<ObjectTargetFileObject> fileObjects = (List<ObjectTargetFileObject>) inputObject;
			
			if(fileObjects == null) {
				// everything still OK if there's nothing in the input
				return;
			}
			
			Map<String,String> fileNames = new HashMap<String,String>();
			Map<String,String> rowCounts = new HashMap<String,String>();
			Map<String,String> maximumFileSizes = new HashMap<String,String>();
			Map<String,String> maximumFileCounts = new HashMap<String,String>();
			
			/*
			 * An empty file name is stored as the ignore value
			 */
			String value = IGNORE_VALUE;
			
			for( ObjectTargetFileObject fileObject : fileObjects) {
				String entityName = fileObject.getName();
				String fileName = fileObject.getFileName();
				
				if( fileName != null && !fileName.isEmpty()  ) {
					
					// See first if the filename has a suffix; if not, add .CSV
					
					if( fileName.indexOf(".") == -1) { // no suffix
						fileName += ".CSV";
					}
				}
				else {
					fileName = value;
				}
				
				// Rows without an entity name are dropped, and if two rows share a name the later
				// one replaces the earlier.
				if( entityName != null && !entityName.isEmpty() ) {
					fileNames.put(entityName, fileName);
				}
			}			
			
			Policy policy = policyBinding.getPolicy();
			
			// File Names
			PolicyProperty property = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.convertDataObjectFilenamesProperty");
			// Each call replaces the whole binding, so entries for objects that are no longer in
			// the table are removed from the policy.
			property.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, fileNames));
			
			// Row Counts
			property = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.convertDataObjectRowCountsProperty");
			// The row count, maximum file size and maximum file count maps are never filled here,
			// so each of these properties is bound to an empty map.
			property.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, rowCounts));
			
			// MaximumFileSizes
			property = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.convertDataObjectMaximumFileSizesProperty");
			property.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, maximumFileSizes));
			
			// Maximum File Counts
			property = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.convertDataObjectMaximumFileCountsProperty");
			property.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, maximumFileCounts));
	
		} else {
			throw new IllegalArgumentException(
					"The policyBinding must be com.ibm.nex.core.models.policy.convertDataObjectCommonSettingsPolicy");
		}
	
		
	}
	
	/**
	 * 
	 * @param policyBindings
	 */
	@Override
	public void setOptionsPolicies(List<PolicyBinding> policyBindings) {
		super.setOptionsPolicies(policyBindings);
		
		if (policyBindings != null) {
			for (PolicyBinding policyBinding : policyBindings) {
				// Bindings for any other policy are skipped, and so is every binding if the Hadoop
				// section has not been built yet.
				if( policyBinding != null && policyBinding.getPolicy().getId().equals("com.ibm.nex.core.models.policy.convertFileOptionsHadoopPolicy")
						&& hadoopOptionSection != null) {
					hadoopOptionSection.setObjectOptionBinding(policyBinding);
				}
			}
		}	
	}
	
	// only needed by the command line method
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	 * only needed by the command line method
	 */
	public static void showGUI() {		
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		FormToolkit toolkit  = new FormToolkit(display);

		// The panel is built directly on the shell for standalone display, with no policy bindings
		// attached.
		new HadoopTabObjectPanel(shell, SWT.NONE, toolkit);

		
		shell.setLayout( new FillLayout());
		shell.setSize(700, 500);
		shell.layout();
		shell.open();
		
		// This is the usual SWT event loop, which keeps dispatching events until the shell is
		// closed and sleeps while there is nothing to do.
		while(!shell.isDisposed()) {
			if( !display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
	
	public String getCurrentFileFormat() {
		return currentFileFormat;
	}
	
	@Override
	public void setPropertyContext(PropertyContext propertyContext) {
		super.setPropertyContext(propertyContext);
		
		hadoopOptionSection.setProeprtyContext(propertyContext);
	}
	/**
	 * Get all the error decoration widgets contained in the table viewer and return them.
	 * 
	 * @param widgets
	 */
	@Override
	public void getErrorDecorationWidgets(List<Widget> widgets) {
		super.getErrorDecorationWidgets(widgets);
		
		// The Hadoop section's widgets are added only when a list is given, while the superclass
		// call receives the list even when it is null.
		if( widgets != null) {
			hadoopOptionSection.getErrorDecorationWidgets(widgets);
		}
	}
	
}
