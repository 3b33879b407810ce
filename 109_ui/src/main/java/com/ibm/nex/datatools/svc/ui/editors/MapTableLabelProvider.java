/*
 * Supplies the text and icons for each column of a table that pairs source attributes with target
 * attributes. Each call reads its column index from the data stored on the column widget that
 * initialize captured. Columns 0 and 1 show the source attribute's name and data type, column 2
 * shows a mapping icon, and columns 3 and 4 show the target attribute's name and type. Other
 * elements and missing attributes yield null.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.datatools.svc.ui.ImageDescription;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.graphics.Image;

public class MapTableLabelProvider extends ColumnLabelProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	private TableViewerColumn viewerColumn;

	private TableViewer viewer;

	@Override
	protected void initialize(ColumnViewer viewer, ViewerColumn viewerColumn) {
		super.initialize(viewer, viewerColumn);
		// Both casts throw ClassCastException unless the provider is attached to a TableViewer
		// column.
		this.viewer = (TableViewer)viewer;
		this.viewerColumn = (TableViewerColumn)viewerColumn;
	}
	
	@Override
	public Image getImage(Object element) {
		if (element instanceof MapTableEntity) {
			MapTableEntity entity = (MapTableEntity)element;
			// The column's data must already hold an Integer index; null data fails here when it
			// is unboxed.
			int columnIndex = (Integer)viewerColumn.getColumn().getData();
			switch(columnIndex) {
			
			case 0:
				if (entity.getSourceAttribute() == null) {
					return null;
				}
				return imageService.getLabelService(Attribute.class).getIcon();
				
			case 1: 
				return null;
			case 2:
				// Column 2 shows the selection-map icon even when both attributes are null.
				return ServiceUIPlugin.getImage(ImageDescription.SELECTION_MAP);
				
			case 3:
				return null;
			case 4:
				return null;
		}
		}
		return null;
	}
	
	@Override
	public String getText(Object element) {
		if (element instanceof MapTableEntity) {
			MapTableEntity entity = (MapTableEntity)element;
			int columnIndex = (Integer)viewerColumn.getColumn().getData();
			switch(columnIndex) {
			
			case 0:
				if (entity.getSourceAttribute() == null) {
					return null;
				}
				return entity.getSourceAttribute().getName();
			case 1: 
				if (entity.getSourceAttribute() == null) {
					return null;
				}
				return entity.getSourceAttribute().getDataType();
			case 2:
				return null;
			case 3:
				// A row with only a source attribute shows empty target cells.
				if (entity.getTargetAttribute() == null) {
					return null;
				}
				return entity.getTargetAttribute().getName();
			case 4:
				if (entity.getTargetAttribute() == null) {
					return null;
				}
				return entity.getTargetAttribute().getDataType();
		}
		}
		return null;
	}

}
