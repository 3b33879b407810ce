package com.ibm.nex.mds.oda.ui.editor;

import com.ibm.nex.mds.oda.ui.MdsOdaUIPlugin;
import com.ibm.nex.mds.oda.ui.Messages;
import com.ibm.nex.mds.oda.ui.driver.MdsOdaDriverHelper;
import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableSet;
import com.ibm.nex.xdsref.jmr.XDSAdt;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.oda.OdaException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * This class is an MDS Table Data Editor which handles the UI aspect
 * of the MDS Data Editor (the MDS ODA driver retrieval of metadata and data
 * which is eventually passed to an instance of {@link MdsTableSetDataEditorRowData}).
 * 
 *
 */
public class MdsTableSetDataEditor extends EditorPart {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * The table viewer that displays the table set data.
	 */
	
	protected TableViewer tableViewer;
	
	/**
	 * This is a sizable {@link List} of {@link MdsTableSetDataEditorRowData} objects; each row object
	 * contains the values of all columns.
	 */
	
	protected List<MdsTableSetDataEditorRowData> tableSetData;
	
	/**
	 * This is the input object (an {@link MdsTableSet}) which is passed to the {@link MdsTableSetDataEditor}.
	 */
	
	private MdsTableSet tableSet;
	
	/**
	 * The dirty flag, used to determine if the user needs to respond to a dialog when shutting down
	 * the application.  Since we don't allow users to update the data, there is no need to save a
	 * modified {@link MdsTableSetDataEditor}.
	 */
	
	private boolean dirty = false;
	
	public MdsTableSetDataEditor() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.ISaveablePart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	
	public void doSave(IProgressMonitor monitor) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.ISaveablePart#doSaveAs()
	 */
	
	public void doSaveAs() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.ISaveablePart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		// Rejecting other input types here protects the cast below.
		if (!(input instanceof MdsTableSetDataEditorInput)) {
			throw new PartInitException("Invalid Input: Must be MdsTableSetDataEditor"); //$NON-NLS-1
		}
		setSite(site);
		setInput(input);
		tableSet = ((MdsTableSetDataEditorInput)input).getTableSet();
		setPartName(tableSet.getMdsTable().getName());
		try {
			// Data is loaded while the editor is initialised, so a driver failure stops the editor
			// from opening.
			tableSetData = MdsOdaDriverHelper.getMdsTableSetData(tableSet, getMaxRows() );
		} catch (OdaException e) {
			throw new PartInitException(Messages.getString("MdsTableSetDataEditor.failToGetDataFromTable"), e);
		}
		// If we reach the max rows to show without throwing an Exception, then let the user know.
		int maxRowToShow = MdsOdaUIPlugin.getDefault().getPreferenceStore().getInt("tableSetMaxRow");			
		// A result exactly equal to the limit is taken to mean rows were cut off. The limit used
		// for the query comes from getTableSetMaxRows, while this check reads the "tableSetMaxRow"
		// preference, so both must give the same value for the message to appear.
		if (tableSetData.size() == maxRowToShow) {
			MessageDialog.openInformation(site.getShell(), Messages.getString("MdsTableSetDataEditor.maxRowReachedDialogTitle"),  //$NON-NLS-1$
					Messages.getString("MdsTableSetDataEditor.maxRowReachedDialogMessage")); //$NON-NLS-1$
		}
	}
		
	/**
	 * Gets the maximum number of rows to display from the {@link MdsOdaUIPlugin}
	 * and returns that value.
	 * 
	 * @return Integer value for the maximum number of rows
	 */
	
	private int getMaxRows() {
			return MdsOdaUIPlugin.getDefault().getTableSetMaxRows();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.ISaveablePart#isDirty()
	 */
	
	public boolean isDirty() {
		return dirty;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.ISaveablePart#isSaveAsAllowed()
	 */
	
	public boolean isSaveAsAllowed() {
		return false;
	}
	
	/**
	 * Creates one {@link TableColumn} for each column in the MDS table metadata.
	 * 
	 * @param table
	 */
	
	private void createColumns(Table table) {

		// Columns are created only after init has set tableSet.
		if (tableSet != null) {
			MdsTable mdsTable = tableSet.getMdsTable();
			// Here the lookup uses locateMdsTypeForCategoryType, while the query builder uses
			// locateTypeForCategory.
			XDSTypeInCategory mdsType = XDSCategory.locateMdsTypeForCategoryType(mdsTable
					.getXdsCat(), mdsTable.getXdsType());
			TableColumn column = null;
			String baseName;
			List<MdsColumn> columns = mdsTable.getColumns();
			for (MdsColumn mdsColumn : columns) {
				String refName = mdsColumn.getName();
				XDSAdt nativeType = mdsType.getNativeType(mdsColumn.getNtvRNum());
				String ntvType = nativeType.getName();
				// Length takes priority over precision and scale. For example, a
				// precision-and-scale column shows as "AMT [DECIMAL(9,2)]", and a length column
				// shows as "NAME [CHAR(10)]".
				if (nativeType.useLengthInDisplay()) {
					baseName =  new StringBuilder(String.valueOf(refName)).append(" [").append(ntvType).append("(").append(mdsColumn.getLength()).append(")]").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				} else if (nativeType.usePrecisionInDisplay() && nativeType.useScaleInDisplay()) {
					baseName =  new StringBuilder(String.valueOf(refName)).append(" [").append(ntvType).append("(").append(mdsColumn.getPrecision()).append(",").append(mdsColumn.getScale()).append(")]").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} else if (nativeType.usePrecisionInDisplay() && !nativeType.useScaleInDisplay()) {
					baseName =  new StringBuilder(String.valueOf(refName)).append(" [").append(ntvType).append("(").append(mdsColumn.getPrecision()).append(")]").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					baseName =  new StringBuilder(String.valueOf(refName)).append(" [").append(nativeType.getName()).append("]").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				}
				// Each column is inserted at its ordinal minus one, so ordinals must be 1-based. A
				// column whose ordinal is beyond the columns created so far makes SWT throw.
				column = new TableColumn(table, SWT.NONE,  mdsColumn.getOrdNo() -1);
				column.setText(baseName);
				column.pack();
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	
	public void createPartControl(Composite parent) {
		
		tableViewer = new TableViewer(parent, 
				SWT.H_SCROLL | 
				SWT.V_SCROLL |
				SWT.HIDE_SELECTION);
		tableViewer.getTable().setHeaderVisible(true);
	    tableViewer.getTable().setLinesVisible(true);
	    tableViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
	    // Columns must exist before the input is set, or the label provider has no column indexes
	    // to render into.
	    createColumns(tableViewer.getTable());
	    tableViewer.setLabelProvider(new MdsTableSetDataLabelProvider());
	    tableViewer.setContentProvider(new MdsTableSetDataContentProvider());
	    tableViewer.setInput(tableSetData);
	    tableViewer.refresh();
	    parent.layout();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	
	public void setFocus() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#dispose()
	 */
	@Override
	public void dispose() {
		tableSet = null;
		tableSetData = null;
		tableViewer = null;
		super.dispose();
	}

}
