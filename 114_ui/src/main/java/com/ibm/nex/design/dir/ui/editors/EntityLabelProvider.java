/*
 * Supplies icons and text for logical-model attributes in a two-column table showing name and data
 * type, and hands every other element to the base provider.
 */
package com.ibm.nex.design.dir.ui.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import org.eclipse.swt.graphics.Image;

/**
 * The <code>EntityLabelProvider</code> class is used to provide specific labels
 * for Entity viewers.
 * 
 */
public class EntityLabelProvider extends TableColumnLabelProvider {

	/**
	 * These indexes are compared with the column index reported by the column data that this
	 * provider is bound to.
	 */
	private static final int ENTITY_COLUMN_NAME = 0;

	private static final int ENTITY_COLUMN_DATA_TYPE = 1;

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2012";

    @Override
    public Image getImage(Object element) {
        // Only the name column shows the attribute icon; the data-type column falls through to the
        // base image.
        if (element instanceof Attribute) {
        	int columnIndex = getTableColumnData().getColumnIndex();
            if(columnIndex == ENTITY_COLUMN_NAME ) {
                return DesignDirectoryUI.getImage(ImageDescription.ATTRIBUTE);
            }
        }
        return super.getImage(element);
    }

    @Override
    public String getText(Object element) {
        if (!(element instanceof Attribute)) {
            return super.getText(element);
        }

        Attribute attribute = (Attribute) element;
		int columnIndex = getTableColumnData().getColumnIndex();
        // Any index other than 0 or 1 throws, so the provider may be used only on tables that have
        // exactly these two columns.
        switch(columnIndex) {
	        case ENTITY_COLUMN_NAME:
	        	return attribute.getName();
	        case ENTITY_COLUMN_DATA_TYPE:
	        	return DatastoreModelEntity.getAttributeDataType(attribute);
	        default:
	        	throw new IllegalStateException("The table column is not being handled.");
        }
    }

}
