/*
 * Provides cell editing for DataSampling rows in a table viewer. The constructor looks up the
 * policy property descriptor for propertyId and then builds a single text cell editor that only
 * accepts long input. getValue renders the column's Long as text. setValue parses the text back,
 * writes it to the row, fires a property change carrying the row and refreshes the viewer.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.ui.LongVerifyListener;
import com.ibm.nex.core.ui.PropertyChangeEditingSupport;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Text;

public class DataSamplingEditingSupport extends PropertyChangeEditingSupport
		implements DataSamplingColumns {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";
	
	private CellEditor editor;
	private int column;
	private String propertyId;
	private PolicyPropertyDescriptor propertyDescriptor;
	
	public DataSamplingEditingSupport(ColumnViewer viewer, int column,
			String propertyId) {
		super(viewer);
		this.column = column;
		this.propertyId = propertyId;
		// Must come after updatePropertyDescriptor, because initEditor reads propertyDescriptor to
		// set the text limit.
		updatePropertyDescriptor();
		initEditor(viewer);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
	 */
	@Override
	protected boolean canEdit(Object element) {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
	 */
	@Override
	protected CellEditor getCellEditor(Object element) {
		return editor;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.EditingSupport#getValue(java.lang.Object)
	 */
	@Override
	protected Object getValue(Object element) {
		if (element instanceof DataSampling) {
			DataSampling entry = (DataSampling) element;
			
			// Column 1 maps to every-Nth and column 2 to row limit; any other column yields null.
			switch (column) {
			case 1:
				return getEntryValue(entry.getEveryNth());
				
			case 2:
				return getEntryValue(entry.getRowLimit());
			}
		}

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object,
	 * java.lang.Object)
	 */
	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof DataSampling) {
			DataSampling entry = (DataSampling) element;
			String tableValue = (String) value;
			
			Long valueToStore = null;
			// Trim off whitespace
			tableValue = tableValue.trim();
			// if the table value is not empty, store as a long
			if (!tableValue.isEmpty()) {
				// The text is trimmed before parsing, so " 25 " is stored as 25L, while a blank
				// cell stores null and clears the setting.
				valueToStore = new Long(tableValue);
			}
			
			switch (column) {
			case 1:
				
				entry.setEveryNth(valueToStore);
				break;
			case 2:
				
				entry.setRowLimit(valueToStore);
				break;
			}
			
			// Fire changed event
			if (propertyId != null) {
				// The old value is null and the new value is the whole row, not just the changed
				// number, so listeners receive the entire DataSampling entry.
				PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
						this.propertyId, null, entry);

				firePropertyChangedEvent(changeEvent);
			}
		}

		// Refresh the viewer
		getViewer().refresh();
	}
	
	private void initEditor(ColumnViewer viewer) {
		// The viewer is cast to TableViewer, so this editing support needs a table-based viewer.
		editor = new TextCellEditor(((TableViewer) viewer).getTable(),
				SWT.NONE);
		
		Text text = (Text) editor.getControl();
		
		text.addVerifyListener(new LongVerifyListener());
		
		// Restrict the size of the cell to the length of the PolicyPropDesc
		if (propertyDescriptor != null) {
			// The limit is the character length of the descriptor's maximum value string, so a
			// maximum of "999999" allows 6 characters.
			text.setTextLimit(propertyDescriptor.getMax().length());
		}
	}
	
	public String getPropertyId() {
		return propertyId;
	}
	
	private void updatePropertyDescriptor() {
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		
		try {
			// If the lookup throws, the error is logged and propertyDescriptor stays null, so the
			// editor gets no text limit.
			propertyDescriptor = policyInfo.getPolicyPropertyDescriptor(propertyId);
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), //$NON-NLS-1$
	                e);
		}
	}
	
	private String getEntryValue(Long value) {
		// An empty string for null round-trips with setValue, which turns empty text back into
		// null.
		if (value == null) {
			return "";
		}
		
		return value.toString();
	}
}
