/*
 * Builds an SWT panel for browsing files: a tree on the left and a four-column table on the right
 * share a resizable top row, and a bottom row holds a label plus two combo viewers for a file name
 * and a file extension. The column definitions are built once for the class, and each constructor
 * call lays out all the widgets through initGUI. This class gives the viewers no input or
 * listeners; callers reach them through the getters and fill them.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RemoteFileBrowseDialogPanel extends BasePanel {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014";
	
	private TableViewer tableViewer;
	private TreeViewer treeViewer;
	
	ComboViewer fileNameComboViewer;
	ComboViewer fileExtensionComboViewer;
	
    /**
     * Shared by every instance and filled once when the class loads; the percent widths 40 + 10 +
     * 10 + 40 add up to 100.
     */
    private static List<TableColumnData> columnDatas = null;
    static {
        initializeColumnDataArray();
    }

    private static void initializeColumnDataArray() {
    	columnDatas = new ArrayList<TableColumnData>();
    	addColumnData(Messages.TableColumnFileName_Label, 40);
    	addColumnData(Messages.TableColumnFileSize_Label, 10);
    	addColumnData(Messages.TableColumnFileType_Label, 10);
    	addColumnData(Messages.TableColumnFileModifiedDate_Label, 40);

    }
    
    private static void addColumnData(String columnName, int columnPercentWidth) {
    	// create a table column data
        columnDatas.add(new TableColumnData(
                columnName, columnPercentWidth));
    }	
    
	/**
	 * @param parent
	 * @param style
	 */
	public RemoteFileBrowseDialogPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	private void initGUI() {
		// Fills and grabs both directions so the panel stretches with its parent.
		setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));

		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);

		// create first sash form to divide tree view and its following table view
		GridData sashFormUpPartgridData = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		// Preferred size of the top row: 800 by 250 pixels before the parent resizes it.
		sashFormUpPartgridData.heightHint = 250;
		sashFormUpPartgridData.widthHint = 800;
		SashForm sashFormUpPart = new SashForm(this, SWT.NONE);
		sashFormUpPart.setOrientation(SWT.HORIZONTAL);
		sashFormUpPart.setLayoutData(sashFormUpPartgridData);
		
		//tree view
		createTreeView(sashFormUpPart);		
		
		//table view
		createTableView(sashFormUpPart);
		
		// Weights follow the children in creation order, so the tree made first gets 2/7 of the
		// width and the table 5/7, about 229 and 571 of 800 pixels; SWT needs one weight per
		// child.
		sashFormUpPart.setWeights(new int[] {2,5});
		
		// create second sash form to divide label, File Name text, and File type combo
		GridData sashFormBottomPartgridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		SashForm sashFormBottomPart= new SashForm(this, SWT.NONE);
		sashFormBottomPart.setOrientation(SWT.HORIZONTAL);
		sashFormBottomPart.setLayoutData(sashFormBottomPartgridData);
		
		// add File Name Label.
		Label fileNameLabel = new Label(sashFormBottomPart, SWT.NONE);
		fileNameLabel.setText(Messages.AdvancedFilteringPanel_fileNameLabelText);
		fileNameLabel.setAlignment(SWT.RIGHT);
		fileNameLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));

		// add File Name text
		fileNameComboViewer = new ComboViewer(sashFormBottomPart, SWT.NONE);
		fileNameComboViewer.getCombo().setLayoutData(new GridData(GridData.FILL_BOTH |GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
		
		// add File Combo viewer	
		fileExtensionComboViewer = new ComboViewer(sashFormBottomPart, SWT.NONE);
		fileExtensionComboViewer.getCombo().setLayoutData(new GridData(GridData.FILL_BOTH |GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
	
		// One weight per child in creation order: label 4/14, file name combo 6/14, extension
		// combo 4/14 of the row width.
		sashFormBottomPart.setWeights(new int[] {4, 6, 4});
		
		// Lays out the children now that both sash forms and their weights are set.
		layout();
	}


	private void createTreeView(Composite parentComposite) {
		Composite composite = new Composite(parentComposite, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.marginWidth = 2;
		gridLayout.marginHeight = 2;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		composite.setLayout(gridLayout);								
		
        // The -1 argument is passed to the inherited helper as it stands.
        treeViewer = createTreeViewer(composite,  -1 );
        treeViewer.getTree().setLinesVisible(false);

	}
	
	private void createTableView(Composite parentComposite) {
		Composite composite = new Composite(parentComposite, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.marginWidth = 2;
		gridLayout.marginHeight = 2;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		composite.setLayout(gridLayout);								
		
		// Hands the shared static column list to the inherited helper that builds the table
		// columns.
		tableViewer = createTableViewer(composite, columnDatas, new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
        tableViewer.getTable().setLinesVisible(false);
	}
	
	/**
	 * These getters return the viewers created in initGUI, so they are only filled after the
	 * constructor has run.
	 */
	public ComboViewer getFileNameComboViewer( ) {
		return fileNameComboViewer;
	}
	
	public ComboViewer getFileExtensionComboViewer () {
		return fileExtensionComboViewer;
	}
	
	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public TreeViewer getTreeViewer() {
		return treeViewer;
	}


}
