package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import org.eclipse.swt.graphics.Image;

/**
 * LabelProvider implementation used to render table columns when the
 * DataSampling object is provided from a Table viewer implementation.  This
 * implementation must be provided with a TableColumnData object via the method
 * <code>setTableColumnData.  The column information contained in the column data
 * object is used to indicate what information is displayed for any given
 * DataSampling object.
 * 
 */
public class DataSamplingTableLabelProvider extends TableColumnLabelProvider
		implements DataSamplingColumns {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010";

	@Override
	public String getText(Object element) {
		if (element instanceof DataSampling) {
			DataSampling entry = (DataSampling) element;
			// Column 0 is the entity, 1 every Nth, 2 row limit; any other index yields null text.
			int column = getTableColumnData().getColumnIndex();
			
			switch (column) {
			case 0:
				return entry.getEntityDisplayName();
			case 1:
				// Zero is treated like unset and rendered as a single space rather than "0".
				if (entry.getEveryNth() == null || entry.getEveryNth() == 0) {
					return " "; //$NON-NLS-1$
				} else {
					return entry.getEveryNth().toString();
				}
			case 2:
				if (entry.getRowLimit() == null || entry.getRowLimit() == 0) {
					return " "; //$NON-NLS-1$
				} else {
					return entry.getRowLimit().toString();
				}
			default:
				break;
			}
		}

		return null;
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof DataSampling) {
			int column = getTableColumnData().getColumnIndex();
			
			switch (column) {
			case 0:
				// Only the entity column carries an icon.
				return DesignDirectoryUI.getImage(ImageDescription.ENTITY);
			default:
				break;
			}
		}

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.ui.TableColumnLabelProvider#getToolTipText
	 * (java.lang.Object)
	 */
	public String getToolTipText(Object element) {
		// Tooltips repeat the cell text, so blank numbers give a one-space tooltip.
		return getText(element);
	}
}
