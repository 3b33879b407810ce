/*
 * Builds and drives two tabs of a convert target editor. The first is an Object Files tab with a
 * group of three default thresholds (file size, row count, maximum files), an edit button, and a
 * table of per-object file settings. The second is a format options tab whose StackLayout shows
 * the XML, CSV or enterprise CSV options section for the chosen format.
 * setObjecCommonPolicyBinding copies the defaults and per-object maps from the common settings
 * policy into the labels and table rows, and updateObjectFiles writes the table and labels back
 * into that policy. IGNORE_VALUE marks an unset value in the policy, while the labels show the
 * None message instead. The widgets and sections are only created in createTab, so the methods
 * that touch them need it to have run first.
 */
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

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This class is used to display and allow editing of the object files and file format
 * options
 *
 */
public class ConvertTargetTabObjectPanel extends ConvertTargetFileFormatTabObjectPanel implements SelectionListener {
	
	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2012";
	
	// labels to show the default threshold values
	private Label sizeLabel, rowCountLabel, maxFileLabel;
	
	// default threshold edit button
	private Button defaultButton; 
	// table showning all the object files
	private ObjectFilePanel objectTable;
	
	// a layout for showing different file format options per selected file format
	private StackLayout formatOptionLayout;
	/**
	 * Parent of the three option composites; its StackLayout shows one of them at a time, chosen
	 * by setCurrentFileFormat.
	 */
	private Composite formatOptionPanel;
	/**
	 * Second tab of this panel; its text starts as a placeholder and is replaced by
	 * setCurrentFileFormat for the XML and both CSV formats.
	 */
	private CTabItem formatOptionTab;
	private Composite xmlOptionPanel;
	private Composite csvOptionPanel;
	private Composite ecmOptionPanel;
	
	/**
	 * One options section per non-extract format; saveObjectOption, setOptionsPolicies and
	 * setPropertyContext dispatch to them, and getErrorDecorationWidgets picks one by
	 * currentFileFormat.
	 */
	private CsvOptionsSection csvOptionsSection;
	private XmlOptionsSection xmlOptionsSection;
	private EnterpriseCsvOptionsSection ecmOptionsSection;

	/**
	 * Display strings of the file formats, taken from the message bundle; setCurrentFileFormat and
	 * getErrorDecorationWidgets match currentFileFormat against them with equals, so the caller
	 * must pass these exact strings.
	 */
	public static String EXTRACT_FORMAT = Messages.ConvertTargetFileFormatOptionsPanel_ExtractFormat;
	public static String BUSINESS_FORMAT_CSV = Messages.ConvertTargetFileFormatOptionsPanel_BusinessCSVFormat;
	public static String CSV = Messages.ConvertTargetFileFormatOptionsPanel_CSVFormat;
	public static String XML = Messages.ConvertTargetFileFormatOptionsPanel_XMLFormat;
	public static String BUSINESS_FORMAT_XML = Messages.ConvertTargetFileFormatOptionsPanel_BusinessCSVFormat;
	public static String ENTERPRISE_CSV = Messages.ConvertTargetFileFormatOptionsPanel_EnterpriseCSVFormat;
	
	/**
	 * Holds the four formats EXTRACT_FORMAT, CSV, ENTERPRISE_CSV and XML in that order; the
	 * business formats are not in it.
	 */
	public static String[] fileFormats = {EXTRACT_FORMAT, CSV, ENTERPRISE_CSV, XML};
	
	// current file format selected on the file format panel
	private String currentFileFormat;
	/**
	 * Extension for the current format, including the dot, or null for the extract format;
	 * updateObjectFiles appends it to file names that contain no dot.
	 */
	private String fileExtension;
	
	List<ObjectTargetFileObject> inputs = new ArrayList<ObjectTargetFileObject>();	
	
	// column titles and widths of the object files table
	private static TableColumnData[] columnDataArray = new TableColumnData[5];
	
	// value stored in the policy when a threshold or file name is not set
	protected static String IGNORE_VALUE;
	
	static {
		// Columns of the object table in the order the editing support is indexed by: 0 object
		// name, 1 file name, 2 row count, 3 file size, 4 maximum files. The widths add up to 100.
		columnDataArray[0] = new TableColumnData(Messages.ConvertTargetFileObjectFiles_ObjectNameColumnTitle, 25);
		columnDataArray[1] = new TableColumnData(Messages.ConvertTargetFileObjectFiles_FileNameColumnTitle, 15);
		columnDataArray[2] = new TableColumnData(Messages.ConvertTargetFileObjectFiles_RowCountColumnTitle, 15);
		columnDataArray[3] = new TableColumnData(Messages.ConvertTargetFileObjectFiles_FileSizeColumnTitle, 15);
		columnDataArray[4] = new TableColumnData(Messages.ConvertTargetFileObjectFiles_MaximumFilesColumnTitle, 30);
		// Stored for a threshold, count or file name that is not set; the load code maps it to the
		// None message or leaves the table field unset, and the save code maps unset values back
		// to it.
		IGNORE_VALUE = "0";
	}
	
	public ConvertTargetTabObjectPanel(Composite parent, int style, FormToolkit toolkit) {
		super(parent, style, toolkit);
	}
	
	/**
	 * Builds the Object Files tab first and selects it, then the format options tab, then lets the
	 * superclass add its tabs, so any superclass tabs follow these two in the folder.
	 */
	protected void createTab(CTabFolder tabFolder){
		Composite objectOptionsPanel = createObjectFilesTabComposite(tabFolder);
		CTabItem objectFilesTab = new CTabItem(tabFolder,SWT.BORDER);
		objectFilesTab.setText(Messages.ConvertTargetFileFormatOptionsPanel_ObjectFilesTabTitle);
		objectFilesTab.setControl(objectOptionsPanel);
		tabFolder.setSelection(objectFilesTab);
		
		// create options composite for each file format
		formatOptionPanel = toolkit.createComposite(tabFolder, SWT.NONE);
		GridData formatOptionPanelGD = new GridData(GridData.FILL, GridData.FILL, true, true);
		formatOptionPanelGD.widthHint = 400;
		formatOptionPanelGD.heightHint = 100;
		formatOptionPanel.setLayoutData(formatOptionPanelGD);
		// A StackLayout shows only its topControl, so until setCurrentFileFormat assigns one no
		// options composite is visible.
		formatOptionLayout = new StackLayout();
		formatOptionPanel.setLayout(formatOptionLayout);
		formatOptionTab = new CTabItem(tabFolder,SWT.BORDER);
		formatOptionTab.setText("option tab"); //$NON-NLS-1$
		formatOptionTab.setControl(formatOptionPanel);
		
		// Each options composite is a child of formatOptionPanel so the StackLayout can switch
		// between them; the XML one has no description label, unlike the two CSV ones.
		xmlOptionPanel = toolkit.createComposite(formatOptionPanel);
		xmlOptionPanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		xmlOptionPanel.setLayout(new GridLayout(1, true));
		xmlOptionsSection = new XmlOptionsSection(xmlOptionPanel, SWT.NONE, toolkit);
		
		csvOptionPanel = toolkit.createComposite(formatOptionPanel);
		csvOptionPanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		csvOptionPanel.setLayout(new GridLayout(1, true));
		Label csvOptionDescriptionLabel = toolkit.createLabel(csvOptionPanel, 
				Messages.ConvertTargetFileFormatOptionsPanel_CSVOptionsTab_Description, SWT.WRAP);
		csvOptionDescriptionLabel.setLayoutData(new GridData(SWT.TOP, SWT.RIGHT, true, false));
		csvOptionsSection = new CsvOptionsSection(csvOptionPanel, SWT.NONE, toolkit);
		
		ecmOptionPanel = toolkit.createComposite(formatOptionPanel);
		ecmOptionPanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		ecmOptionPanel.setLayout(new GridLayout(1, true));
		Label ecmOptionDescriptionLabel = toolkit.createLabel(ecmOptionPanel, 
				Messages.ConvertTargetFileFormatOptionsPanel_EnterpriseCSVOptionsTabTitle_Description, SWT.WRAP);
		ecmOptionDescriptionLabel.setLayoutData(new GridData(SWT.TOP, SWT.RIGHT, true, false));
		ecmOptionsSection = new EnterpriseCsvOptionsSection(ecmOptionPanel, SWT.NONE, toolkit);
		
		super.createTab(tabFolder);
	}
	
	/**
	 * Loads the Object Files tab from the common settings policy. A null binding, or one whose
	 * policy id differs, throws IllegalArgumentException. The default thresholds are read first
	 * and written into the labels, because each per-object value is then compared with that label
	 * text. A CoreException from the helper is logged and the method goes on with whatever was
	 * read, so a failure before the file names map is read yields an empty table.
	 */
	public void setObjecCommonPolicyBinding(PolicyBinding policyBinding){
		
		if (policyBinding!=null){
			if (!policyBinding.getPolicy().getId().equals("com.ibm.nex.core.models.policy.convertDataObjectCommonSettingsPolicy")){
				 throw  new IllegalArgumentException("The policyBinding must be com.ibm.nex.core.models.policy.convertDataObjectCommonSettingsPolicy");
			}
			Policy policy = policyBinding.getPolicy();
			Object[] fileNamesEntries = null;
			EMap<String, String> rowCountsMap = null, maxFileSizesMap = null, maxFileCountsMap = null;
			List<ObjectTargetFileObject> fileObjects;
			try {
				
				String defaultNone = Messages.ConvertTargetFileObjectFiles_DefaultThresholdNone;
				String defaultFileSize = PolicyModelHelper.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.convertDataObjectDefaultMaximumFileSizeProperty");
				String defaultRowCount = PolicyModelHelper.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.convertDataObjectDefaultRowCountProperty");
				String defaultMaxFiles = PolicyModelHelper.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.convertDataObjectDefaultMaximumFileCountProperty");
				// update the content for the default threshold panel
				if (defaultFileSize==null || defaultFileSize.isEmpty() || (defaultFileSize.compareTo(IGNORE_VALUE) ==0)){
					defaultFileSize = defaultNone;
				}
				sizeLabel.setText(defaultFileSize);
						
				if (defaultRowCount==null || defaultRowCount.isEmpty() || (defaultRowCount.compareTo(IGNORE_VALUE)==0)){
					defaultRowCount = defaultNone;
				}
				rowCountLabel.setText(defaultRowCount);

				if (defaultMaxFiles==null || defaultMaxFiles.isEmpty() || (defaultMaxFiles.compareTo(IGNORE_VALUE) ==0)){
					defaultMaxFiles = defaultNone;
				}
				maxFileLabel.setText(defaultMaxFiles);

				// for object specific targe file settings
				EMap<String, String> fileNamesMap = PolicyModelHelper.getMapPropertyValues(policy, "com.ibm.nex.core.models.policy.convertDataObjectFilenamesProperty");
				rowCountsMap = PolicyModelHelper.getMapPropertyValues(policy, "com.ibm.nex.core.models.policy.convertDataObjectRowCountsProperty");
				maxFileSizesMap = PolicyModelHelper.getMapPropertyValues(policy, "com.ibm.nex.core.models.policy.convertDataObjectMaximumFileSizesProperty");
				maxFileCountsMap = PolicyModelHelper.getMapPropertyValues(policy, "com.ibm.nex.core.models.policy.convertDataObjectMaximumFileCountsProperty");

				// Only the file names map creates rows: an object that has a row count, size or
				// file count entry but no file name entry gets no row in the table.
				if (fileNamesMap != null && !fileNamesMap.isEmpty()) {
					fileNamesEntries = fileNamesMap.toArray();
				}

			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);

			}
			
			
			 fileObjects = new ArrayList<ObjectTargetFileObject>();
			if (fileNamesEntries != null) {
				for (Object object : fileNamesEntries) {
					// The cast relies on the EMap holding Map.Entry elements, which is what its
					// toArray returns.
					Map.Entry<String, String> fileNamesEntry = (Map.Entry<String, String>) object;
					String tableName = fileNamesEntry.getKey();
					String fileNameValue = fileNamesEntry.getValue();
					ObjectTargetFileObject fileObject = new ObjectTargetFileObject(tableName);					
					// A file name of "0" means no name was set, so the row is left without a file
					// name.
					if (fileNameValue.compareTo(IGNORE_VALUE) != 0) {
						fileObject.setFileName(fileNameValue);
					}
					
					if (rowCountsMap != null && !rowCountsMap.isEmpty()) {
						String rowValue = rowCountsMap.get(tableName);
						// Example: with the row count label showing 1000, a stored "1000" is not
						// set on the row, "500" is parsed and set, and "0" is skipped. A value
						// that is not a whole number makes Integer.parseInt throw
						// NumberFormatException, which is not caught here.
						if (rowValue != null && !rowValue.isEmpty()&& (rowValue.compareTo(IGNORE_VALUE) != 0)){
							// only set the row count if it differs from the default shown in the panel
							if (rowValue.compareTo(rowCountLabel.getText()) != 0) {
								fileObject.setRow(Integer.parseInt(rowValue));
							}
						}
					}
					// Same rule as the row count, with the stored size compared against the text
					// of sizeLabel.
					if (maxFileSizesMap != null && !maxFileSizesMap.isEmpty()) {
						String maxSizeValue = maxFileSizesMap.get(tableName);
						if (maxSizeValue != null && !maxSizeValue.isEmpty()&& (maxSizeValue.compareTo(IGNORE_VALUE) != 0)){
							// only set the file size if it differs from the default shown in the panel
							if (maxSizeValue.compareTo(sizeLabel.getText()) != 0) {
								fileObject.setSize(Integer.parseInt(maxSizeValue));
							}
						}
					}
					// Same rule again, with the stored file count compared against the text of
					// maxFileLabel.
					if (maxFileCountsMap != null && !maxFileCountsMap.isEmpty()) {
						String maxCountValue = maxFileCountsMap.get(tableName);
						if (maxCountValue != null && !maxCountValue.isEmpty() && (maxCountValue.compareTo(IGNORE_VALUE) != 0)) {
							// only set the file count if it differs from the default shown in the panel
							if (maxCountValue.compareTo(maxFileLabel.getText()) != 0) {
								fileObject.setFileNumber(Integer.parseInt(maxCountValue));
							}
						}
					}

					
					fileObjects.add(fileObject);
					

				}
				
			}
			// Label providers and editing support are attached again on every load. Column 0, the
			// object name, gets no editing support, so only the other four columns can be edited;
			// each editing support is given its column index.
			TableViewerColumn[] existingColumns = objectTable.getColumns();
			if (existingColumns != null) {
				for (int i = 0; i < existingColumns.length; i++) {
					TableViewerColumn column = existingColumns[i];
					column.setLabelProvider(new TableColumnLabelProvider());
					if (i != 0) {
						ObjectTargetFileEditingSupport editingSupport = new ObjectTargetFileEditingSupport(objectTable.getTableViewer(), i);
						// propertyContext is inherited from the superclass; when it is null the
						// editing support is attached without one.
						if (propertyContext != null){
							editingSupport.setPropertyContext(propertyContext);
						}
						column.setEditingSupport(editingSupport);
						
					}
				}
			}		
			// The list built above becomes the viewer input, which updateObjectFiles later reads
			// back and casts to a list of ObjectTargetFileObject.
			objectTable.getTableViewer().setContentProvider(new ArrayContentProvider());
			objectTable.getTableViewer().setInput(fileObjects);
			objectTable.refreshViewer();
			 
		}else {
			throw  new IllegalArgumentException("The policyBinding must be com.ibm.nex.core.models.policy.convertDataObjectCommonSettingsPolicy");

		}
	}
	
	
	/**
	 * Create the default settings and each object settings composite for the Object Files tab
	 */
	private Composite createObjectFilesTabComposite(Composite parent){
		// Lays out the Object Files tab top to bottom: a description label, a four-column default
		// thresholds group holding three label pairs and the edit button, then the object-specific
		// group with the table.
		Composite objectOptionsPanel = toolkit.createComposite(parent);
		objectOptionsPanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));		
		objectOptionsPanel.setLayout(new GridLayout(1, true));
		// create table description label
		Label descriptionLabel = toolkit.createLabel(objectOptionsPanel, 
				Messages.ConvertTargetFileFormatOptionsPanel_ObjectFilesTabTitle_Description, SWT.WRAP);
		descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 5, 1));
		
		// create default panel
		Group defaultGroup = new Group(objectOptionsPanel, SWT.NONE);
		defaultGroup.setBackground(objectOptionsPanel.getBackground());
		defaultGroup.setText(Messages.ConvertTargetFileObjectFiles_DefaultThresholdGroupTitle);
		defaultGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
		defaultGroup.setLayout(new GridLayout(4, false));

		
		// Each threshold gets a two-column composite of a caption label and a value label; the
		// value label is the field that the load, save and dialog code read and write.
		Composite sizCompoiste = toolkit.createComposite(defaultGroup, SWT.NONE);
		GridLayout sizCompoisteLayout = new GridLayout(2, false);
		sizCompoisteLayout.marginTop = 0;
		sizCompoisteLayout.marginLeft = 0;
		sizCompoisteLayout.marginRight = 0;
		sizCompoiste.setLayout(sizCompoisteLayout);
		GridData sizeCompositeGD = new GridData(GridData.FILL, GridData.FILL, true, false);
		sizCompoiste.setLayoutData(sizeCompositeGD);
		
		toolkit.createLabel(sizCompoiste, Messages.ConvertTargetFileObjectFiles_DefaultThresholdFileSizeLabelTitle);
		sizeLabel = toolkit.createLabel(sizCompoiste, "999999999999"); // add it as a place holder for now
		
		Composite rowCompoiste = toolkit.createComposite(defaultGroup, SWT.NONE);
		GridLayout rowCompoisteLayout = new GridLayout(2, false);
		rowCompoisteLayout.marginTop = 0;
		rowCompoisteLayout.marginLeft = 0;
		rowCompoisteLayout.marginRight = 0;
		rowCompoiste.setLayout(rowCompoisteLayout);
		GridData rowCompositeGD = new GridData(GridData.FILL, GridData.FILL, true, false);
		rowCompoiste.setLayoutData(rowCompositeGD);
		
		toolkit.createLabel(rowCompoiste, Messages.ConvertTargetFileObjectFiles_DefaultThresholdRowCountLableTitle);
		rowCountLabel = toolkit.createLabel(rowCompoiste, "999999999999"); // add it as a place holder for now

		
		Composite maxCompoiste = toolkit.createComposite(defaultGroup, SWT.NONE);
		GridLayout maxCompoisteLayout = new GridLayout(2, false);
		maxCompoisteLayout.marginTop = 0;
		maxCompoisteLayout.marginLeft = 0;
		maxCompoisteLayout.marginLeft = 0;
		maxCompoisteLayout.marginRight = 0;
		maxCompoiste.setLayout(maxCompoisteLayout);
		GridData maxCompositeGD = new GridData(GridData.FILL, GridData.FILL, true, false);
		maxCompoiste.setLayoutData(maxCompositeGD);

		toolkit.createLabel(maxCompoiste, Messages.ConvertTargetFileObjectFiles_DefaultThresholdMaxFilesLabelTitle);
		maxFileLabel = toolkit.createLabel(maxCompoiste, "999999999999"); // add it as a place holder for now

		
		defaultButton = toolkit.createButton(defaultGroup, Messages.ConvertTargetFileObjectFiles_DefaultThresholdEditDefaultsButtonTitle, SWT.PUSH);
		// make sure the button is full size
		GridData defaultButtonGD =
			    new GridData(SWT.END, SWT.FILL, true, false);
		defaultButton.pack();
		Point preferedSize = defaultButton.computeSize(-1, -1);
		// The minimum width is the computed preferred size plus 8 pixels, so the grid cannot
		// squeeze the button below the width its text needs.
		defaultButtonGD.minimumWidth = preferedSize.x + 8;
		defaultButton.setLayoutData(defaultButtonGD);
		
		// The panel listens to its own button; widgetSelected reacts only when the event source is
		// this button.
		defaultButton.addSelectionListener(this);
		


		// create object specificgroup
		Group objectSpecificGroup = new Group(objectOptionsPanel, SWT.NONE);
		objectSpecificGroup.setText(Messages.ConvertTargetFileObjectFiles_ObjectSpecifcGroupTitle);
		objectSpecificGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1));
		objectSpecificGroup.setLayout(new GridLayout());
		objectSpecificGroup.setBackground(objectOptionsPanel.getBackground());

		GridLayout objectSpecificGrouplayout = new GridLayout(1, false);
		setLayout(objectSpecificGrouplayout);
		
		// create object specific target files description label
		Label objectSpecificGroupDescriptionLabel = toolkit.createLabel(objectSpecificGroup, 
				Messages.ConvertTargetFileFormatOptionsPanel_ObjectSpecificTargetFilesGroupTitle_Description, SWT.WRAP);
		objectSpecificGroupDescriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 5, 1));

		
		// The table is built from columnDataArray; setObjecCommonPolicyBinding later gives its
		// columns label providers and editing support.
		objectTable = new ObjectFilePanel(toolkit, objectSpecificGroup, SWT.NONE, columnDataArray);
		
		return objectOptionsPanel;

	}
	
	/**
	 * Saves the format options through the section that matches the policy id; any other id is
	 * ignored, and a null binding throws NullPointerException.
	 */
	public void saveObjectOption(PolicyBinding policyBinding){
		String policyId = policyBinding.getPolicy().getId();
		if (policyId.equals("com.ibm.nex.core.models.policy.convertFileOptionsXMLPolicy")){
			xmlOptionsSection.saveOptions(policyBinding);
		} else if (policyId.equals("com.ibm.nex.core.models.policy.convertFileOptionsCSVPolicy")){
			csvOptionsSection.saveOptions(policyBinding);
		} else if (policyId.equals("com.ibm.nex.core.models.policy.convertFileOptionsECMPolicy")){
			ecmOptionsSection.saveOptions(policyBinding);
		}

	}
	
	/**
	 * Writes the table rows and default thresholds back into the common settings policy. The
	 * superclass runs first, then the same id check as the loader. If the viewer input is not a
	 * list, for example before any load, nothing is written.
	 */
	public void updateObjectFiles(PolicyBinding policyBinding){
		super.updateObjectFiles(policyBinding);
		if (policyBinding!=null){
			if (!policyBinding.getPolicy().getId().equals("com.ibm.nex.core.models.policy.convertDataObjectCommonSettingsPolicy")){
				 throw  new IllegalArgumentException("The policyBinding must be com.ibm.nex.core.models.policy.convertDataObjectCommonSettingsPolicy");
			}
			Object inputObject = objectTable.getTableViewer().getInput();
			if (inputObject instanceof  List<?>){
				
			} else {
				
				return;
			}
					
			List<ObjectTargetFileObject> fileObjects = (List<ObjectTargetFileObject>)inputObject;
			if (fileObjects != null) {
				List<Map.Entry<String, String>> fileNames = new ArrayList<Map.Entry<String, String>>();
				Map<String, String> rowCounts = new HashMap<String, String>();
				Map<String, String> maximumFileSizes = new HashMap<String, String>();
				Map<String, String> maximumFileCounts = new HashMap<String, String>();
				
				// Example: with fileExtension ".CSV", a row named "orders" is saved as
				// "orders.CSV" and the row itself is updated, "orders.dat" stays as it is, and an
				// empty name is saved as "0".
				String value =  IGNORE_VALUE;
				for (ObjectTargetFileObject fileObject : fileObjects) {
					String entityName = fileObject.getName();
					String fileName = fileObject.getFileName();
					int rowCount = fileObject.getRow();
					int maximumFileSize = fileObject.getSize();
					int maximumFileCount = fileObject.getFileNumber();

					if (fileName != null && !fileName.isEmpty()) {
						// append the file extension to the filename if it has no extension
						if ((fileName.indexOf(".") == -1) && (fileExtension != null) && (!fileExtension.isEmpty())){
							fileName = fileName + fileExtension;
							fileObject.setFileName(fileName);
						}
						
					} else {
						fileName = value;
					}

					// Rows without an object name are left out of all four maps. A field of -1
					// counts as unset and is saved as "0"; a row count of 500 is saved as "500".
					if (entityName != null && !entityName.isEmpty()) {
						// File names go into a list of entries, which keeps row order and any
						// duplicates, while the other three go into HashMaps, where a later row
						// with the same object name replaces an earlier one.
						fileNames.add(new AbstractMap.SimpleEntry(entityName, fileName));
						// unset values (-1) are stored as the ignore value
						String rowCountValue = "";
						String maxFileSizeValue = "";
						String maxFileCountValue = "";
						if (rowCount != -1) {
							rowCountValue = Integer.toString(rowCount);

						} else {
							rowCountValue = IGNORE_VALUE;
						}
						if (maximumFileSize != -1) {
							maxFileSizeValue = Integer.toString(maximumFileSize);
						} else {
							maxFileSizeValue =IGNORE_VALUE;
						}

						if (maximumFileCount != -1) {
							maxFileCountValue = Integer.toString(maximumFileCount);
						} else {
							maxFileCountValue = IGNORE_VALUE;
						}

						rowCounts.put(entityName, rowCountValue);
						maximumFileSizes.put(entityName, maxFileSizeValue);
						maximumFileCounts.put(entityName, maxFileCountValue);
					}
				}

				Policy policy = policyBinding.getPolicy();
				// Each of the four map properties gets a new literal binding built from the rows
				// above, replacing its previous binding instead of merging with it.
				PolicyProperty property = PolicyModelHelper.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.convertDataObjectFilenamesProperty");//$NON-NLS-1$

				property.setBinding(PolicyModelHelper.createMapPropertyBinding(
						PropertyBindingType.LITERAL, fileNames));

				property = PolicyModelHelper.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.convertDataObjectRowCountsProperty");
				property.setBinding(PolicyModelHelper.createMapPropertyBinding(
						PropertyBindingType.LITERAL, rowCounts));

				property = PolicyModelHelper.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.convertDataObjectMaximumFileSizesProperty");
				property.setBinding(PolicyModelHelper.createMapPropertyBinding(
						PropertyBindingType.LITERAL, maximumFileSizes));

				property = PolicyModelHelper.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.convertDataObjectMaximumFileCountsProperty");
				property.setBinding(PolicyModelHelper.createMapPropertyBinding(
						PropertyBindingType.LITERAL, maximumFileCounts));

				// set the default value
				String defaultNone = Messages.ConvertTargetFileObjectFiles_DefaultThresholdNone;
				// The defaults come back from the label text. The None message maps back to "0"
				// for row count and maximum files, while the file size is written as the integer 0
				// when it shows None and as the label text otherwise.
				String defaultFileSize = sizeLabel.getText();
				String defaultRowCount = rowCountLabel.getText();
				String defaultMaxFiles = maxFileLabel.getText();
				if (defaultFileSize==null){
					defaultFileSize = "5"; // use the dafult no if not set
				}
				if (defaultRowCount==null ||defaultRowCount.isEmpty()|| (defaultRowCount.compareTo(defaultNone)==0)){
					defaultRowCount = IGNORE_VALUE;
				} 
				if (defaultMaxFiles==null || defaultMaxFiles.isEmpty() || (defaultMaxFiles.compareTo(defaultNone)==0)){
					defaultMaxFiles = IGNORE_VALUE;
				}
				
				try {

					if (!defaultFileSize.isEmpty()
							&& !defaultFileSize
									.equals(Messages.ConvertTargetFileObjectFiles_DefaultThresholdNone)) {
						PolicyModelHelper
								.setPropertyValue(policy,
								"com.ibm.nex.core.models.policy.convertDataObjectDefaultMaximumFileSizeProperty",
										defaultFileSize);
					} else {
						PolicyModelHelper
						.setPropertyValue(policy,
								"com.ibm.nex.core.models.policy.convertDataObjectDefaultMaximumFileSizeProperty",
								0);
						
					}
					PolicyModelHelper
							.setPropertyValue(policy,
							"com.ibm.nex.core.models.policy.convertDataObjectDefaultRowCountProperty",
									defaultRowCount);
					PolicyModelHelper
							.setPropertyValue(policy,
							"com.ibm.nex.core.models.policy.convertDataObjectDefaultMaximumFileCountProperty",
									defaultMaxFiles);

				} catch (CoreException e) {
										DesignDirectoryUI
											.getDefault()
											.log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}

				// Refreshing shows the rows whose file names gained the extension during the loop
				// above.
				objectTable.getTableViewer().refresh();

			}
		} else {
			throw  new IllegalArgumentException("The policyBinding must be com.ibm.nex.core.models.policy.convertDataObjectCommonSettingsPolicy");
		}
				
				
	}
	
	/**
	 * Hands each format options policy to its section by policy id. Null entries and other ids are
	 * skipped, and a section is skipped while createTab has not yet created it. A null list does
	 * nothing after the superclass call.
	 */
	public void setOptionsPolicies(List<PolicyBinding> policyBindings){
		super.setOptionsPolicies(policyBindings);
		if ((policyBindings !=null) && (policyBindings != null)){
			for (PolicyBinding policyBinding : policyBindings) {
				
				if ((policyBinding !=null) && policyBinding.getPolicy().getId().equals("com.ibm.nex.core.models.policy.convertFileOptionsECMPolicy")){
					if (ecmOptionsSection!=null){
						ecmOptionsSection.setObjectOptionBinding(policyBinding);				
					}
				} else if ((policyBinding !=null) && policyBinding.getPolicy().getId().equals("com.ibm.nex.core.models.policy.convertFileOptionsCSVPolicy")){
					if (csvOptionsSection!=null){
						csvOptionsSection.setObjectOptionBinding(policyBinding);					
					}
				} else if ((policyBinding !=null) && policyBinding.getPolicy().getId().equals("com.ibm.nex.core.models.policy.convertFileOptionsXMLPolicy")){
					if (xmlOptionsSection!=null){
						xmlOptionsSection.setObjectOptionBinding(policyBinding);			
					}
				}
			}
		} else {
			return;
		}
	}

	
	/**
	 * Passes the context to the superclass and to all three sections; the sections are used
	 * without a null check, so createTab must have run first.
	 */
	public void setPropertyContext(PropertyContext propertyContext){
		super.setPropertyContext(propertyContext);
		xmlOptionsSection.setProeprtyContext(propertyContext);
		csvOptionsSection.setProeprtyContext(propertyContext);
		ecmOptionsSection.setProeprtyContext(propertyContext);

	}
	
	/**
	 * Stand-alone entry point that opens the panel in its own shell.
	 */
	public static void main(String[] args){
		showGUI();
	}
	
	
	/**
	 * Runs a minimal SWT event loop. The shell uses a FillLayout so the panel fills the 700 by 500
	 * pixel window, and the loop dispatches events, sleeping when none are queued, until the shell
	 * is closed.
	 */
	public static void showGUI(){
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		FormToolkit toolkit = new FormToolkit(display);
		new ConvertTargetTabObjectPanel(shell, SWT.NONE, toolkit);
		shell.setLayout(new FillLayout());
		shell.setSize(700, 500);
		shell.layout();
		shell.open();
	    while (!shell.isDisposed()) {
	      if (!display.readAndDispatch())
	        display.sleep();
	    }
		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Opens the default threshold dialog for the edit button. The label text is first turned
		// into dialog values: the None message becomes "5" for the file size and "0" for the other
		// two. On OK the returned values are turned back, with "0", null or empty becoming None,
		// and the panel is marked dirty even if nothing changed. Cancel leaves the labels
		// untouched.
		if (e.getSource() == defaultButton){
			
			ConvertTargetFileDefaultThresholdDialog dialog = new ConvertTargetFileDefaultThresholdDialog(defaultButton.getShell());

				
				String defaultNone = Messages.ConvertTargetFileObjectFiles_DefaultThresholdNone;
				String defaultFileSize = sizeLabel.getText();
				String defaultRowCount = rowCountLabel.getText();
				String defaultMaxFiles = maxFileLabel.getText();
				
				
				// make sure the default values are valid when popping up for the default dialog
				if (defaultFileSize==null || defaultFileSize.isEmpty() || (defaultFileSize.compareTo(defaultNone)==0)){
					defaultFileSize = "5"; // use the default no initial value
				} 
				if (defaultRowCount==null || defaultRowCount.isEmpty() ||  (defaultRowCount.compareTo(defaultNone)==0)){
					defaultRowCount = IGNORE_VALUE;
				}
				if (defaultMaxFiles==null || defaultMaxFiles.isEmpty() || (defaultMaxFiles.compareTo(defaultNone)==0)){
					defaultMaxFiles = IGNORE_VALUE;
				}
			dialog.setFileSize(defaultFileSize);
			dialog.setRowCount(defaultRowCount);
			dialog.setMaxFiles(defaultMaxFiles);
		
			int status = dialog.open();
			if (status == Window.OK){
				defaultFileSize = dialog.getFileSize();
				defaultRowCount = dialog.getRowCount();
				defaultMaxFiles = dialog.getMaxFiles();
				
				
				if (defaultFileSize==null || defaultFileSize.isEmpty() || (defaultFileSize.compareTo(IGNORE_VALUE)==0)){
					defaultFileSize = defaultNone;
				} 
				if (defaultRowCount==null || defaultRowCount.isEmpty() ||  (defaultRowCount.compareTo(IGNORE_VALUE)==0)){
					defaultRowCount = defaultNone;
				}
				if (defaultMaxFiles==null || defaultMaxFiles.isEmpty() || (defaultMaxFiles.compareTo(IGNORE_VALUE)==0)){
					defaultMaxFiles = defaultNone;
				}
				

				
				
				sizeLabel.setText(defaultFileSize);
				sizeLabel.pack();

				
				rowCountLabel.setText(defaultRowCount);
				rowCountLabel.pack();

				maxFileLabel.setText(defaultMaxFiles);
				maxFileLabel.pack();

				// Laying out each parent lets its composite resize to the new label text after
				// pack has changed the label size.
				sizeLabel.getParent().layout();
				rowCountLabel.getParent().layout();
				maxFileLabel.getParent().layout();
				
				this.markDirty();
			}
			
		} 

	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection, such as pressing Enter on the button, is handled the same as a click.
		widgetSelected(e);
	}
	
	public String getCurrentFileFormat() {
		return currentFileFormat;
	}

	/**
	 * Records the format, shows its options composite, sets the tab text and sets the extension
	 * used by updateObjectFiles. A string that matches none of the four formats, such as a
	 * business format, leaves the visible panel, tab text and extension as they were.
	 */
	public void setCurrentFileFormat(String currentFileFormat) {
		this.currentFileFormat = currentFileFormat;
		// The extract format shows no option page and clears the file extension. Both CSV
		// formats use ".CSV". A null format throws
		// NullPointerException.
		if (currentFileFormat.equals(ENTERPRISE_CSV)) {
			formatOptionLayout.topControl = ecmOptionPanel;
			formatOptionTab.setText(Messages.ConvertTargetFileFormatOptionsPanel_EnterpriseCSVOptionsTabTitle);
			fileExtension = ".CSV";
		} else if (currentFileFormat.equals(XML)) {
			formatOptionLayout.topControl = xmlOptionPanel;
			formatOptionTab.setText(Messages.ConvertTargetFileFormatOptionsPanel_XMLOptionsTabTitle);
			fileExtension = ".XML";
		} else if (currentFileFormat.equals(CSV)) {
			formatOptionLayout.topControl = csvOptionPanel;
			formatOptionTab.setText(Messages.ConvertTargetFileFormatOptionsPanel_CSVOptionsTabTitle);
			fileExtension = ".CSV";
		} else if (currentFileFormat.equals(EXTRACT_FORMAT)) {
			formatOptionLayout.topControl = null;
			fileExtension = null;
		}
		
		// The relayout is needed for the StackLayout to show the new topControl.
		formatOptionPanel.layout();
	}
	
	/**
	 * Opens the default threshold dialog and returns whether any default value was changed
	 */
	public boolean modifyDefaultThreshold(){
		// Follows the same dialog flow as widgetSelected, but instead of marking the panel dirty
		// it reports a change to the caller.
		ConvertTargetFileDefaultThresholdDialog dialog = new ConvertTargetFileDefaultThresholdDialog(defaultButton.getShell());

		boolean modified  = false;
		String defaultNone = Messages.ConvertTargetFileObjectFiles_DefaultThresholdNone;
		String defaultFileSize = sizeLabel.getText();
		String defaultRowCount = rowCountLabel.getText();
		String defaultMaxFiles = maxFileLabel.getText();
		
		
		// make sure the default values are valid when popping up for the default dialog
		if (defaultFileSize==null || defaultFileSize.isEmpty() || (defaultFileSize.compareTo(defaultNone)==0)){
			defaultFileSize = "5"; // use the default no initial value
		} 
		if (defaultRowCount==null || defaultRowCount.isEmpty() ||  (defaultRowCount.compareTo(defaultNone)==0)){
			defaultRowCount = IGNORE_VALUE;
		}
		if (defaultMaxFiles==null || defaultMaxFiles.isEmpty() || (defaultMaxFiles.compareTo(defaultNone)==0)){
			defaultMaxFiles = IGNORE_VALUE;
		}
	dialog.setFileSize(defaultFileSize);
	dialog.setRowCount(defaultRowCount);
	dialog.setMaxFiles(defaultMaxFiles);

	int status = dialog.open();
	if (status == Window.OK){
		String newDefaultFileSize = dialog.getFileSize();
		String newDefaultRowCount = dialog.getRowCount();
		String newDefaultMaxFiles = dialog.getMaxFiles();
		
		
		if (newDefaultFileSize==null || newDefaultFileSize.isEmpty() || (newDefaultFileSize.compareTo(IGNORE_VALUE)==0)){
			newDefaultFileSize = defaultNone;
		} 
		if (newDefaultRowCount==null || newDefaultRowCount.isEmpty() ||  (newDefaultRowCount.compareTo(IGNORE_VALUE)==0)){
			newDefaultRowCount = defaultNone;
		}
		if (newDefaultMaxFiles==null || newDefaultMaxFiles.isEmpty() || (newDefaultMaxFiles.compareTo(IGNORE_VALUE)==0)){
			newDefaultMaxFiles = defaultNone;
		}
		
	
		sizeLabel.setText(newDefaultFileSize);
		sizeLabel.pack();
		
		rowCountLabel.setText(newDefaultRowCount);
		rowCountLabel.pack();

		maxFileLabel.setText(newDefaultMaxFiles);
		maxFileLabel.pack();

		sizeLabel.getParent().layout();
		rowCountLabel.getParent().layout();
		maxFileLabel.getParent().layout();
		
		// Compares the values passed into the dialog with the values now shown in the labels and
		// stops at the first difference; modified stays false on cancel or when all three match.
		if (defaultFileSize.compareTo(newDefaultFileSize)!=0){
			modified = true;			
		} else if (defaultRowCount.compareTo(newDefaultRowCount)!=0){
			modified = true;
		} else if (defaultMaxFiles.compareTo(newDefaultMaxFiles)!=0){
			modified = true;
		}

	
		
	}
	return modified;
	}
	
	/**
	 * Adds the superclass widgets, then those of the options section for the current format; the
	 * extract format adds none. currentFileFormat must be set first, because a null value throws
	 * NullPointerException.
	 */
	public void getErrorDecorationWidgets(List<Widget> widgets) {
		
		super.getErrorDecorationWidgets(widgets);
		if (currentFileFormat.equals(ENTERPRISE_CSV)) {
			ecmOptionsSection.getErrorDecorationWidgets(widgets);
		} else if (currentFileFormat.equals(XML)) {
			xmlOptionsSection.getErrorDecorationWidgets(widgets);
		} else if (currentFileFormat.equals(CSV)) {
			csvOptionsSection.getErrorDecorationWidgets(widgets);
		}
	}
	


}
