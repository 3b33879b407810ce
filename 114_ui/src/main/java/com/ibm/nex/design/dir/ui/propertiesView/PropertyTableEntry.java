/*
 * Represents one row of a two-column property table: column 0 is the descriptor's display name and
 * column 1 is the property source's current value for that descriptor's id, rendered as text.
 * Image, name and tooltip support are inert, either returning null or ignoring the argument. The
 * setters let an entry be pointed at another source or descriptor.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.nex.core.ui.tree.AbstractTableNode;

import java.util.Date;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * An entry for the Property sheet
 * 
 *
 */

public class PropertyTableEntry extends AbstractTableNode<IPropertySource>{
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private IPropertySource propertySource;
	
	/**
	 * One formatter shared by all entries; dates render as year-month-day hour:minute:second with
	 * milliseconds.
	 */
	private static final SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	
	private IPropertyDescriptor  descriptor;
	/**
	 * @param source The property source
	 * @param descriptor The property descriptor
	 */
    public PropertyTableEntry(IPropertySource source, IPropertyDescriptor descriptor) {
    	this.propertySource = source;
    	this.descriptor = descriptor;
	}



	public Image getImage(int columnIndx) {
		return null;
	}



	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getName()
	 */
	@Override
	public String getName() {
		return null;
	}



	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getText(int)
	 */
	@Override
	public String getText(int columnIndx) {
		// With no descriptor, every column returns null.
		if (descriptor != null) {
			if (columnIndx == 0) {
				return descriptor.getDisplayName();
			} else if (columnIndx == 1) {
				if (propertySource != null) {
					 // The value is looked up on each call, so the row reflects the source's
					 // current state and not a cached copy.
					 Object value = propertySource.getPropertyValue(descriptor.getId());
						// Strings are returned as-is, Dates go through displayFormat, and any
						// other value goes through String.valueOf. A null value, a missing source,
						// or a column other than 0 or 1 returns null.
						if (value instanceof String) {
							return (String) value;
						}else if (value instanceof Date) {
							return displayFormat.format((Date) value);
						}else if (value != null) {
							return String.valueOf(value);
						}
				}
			}
		}
		return null;
	}



	public String getToolTipsString(int columnIndex) {
		return null;
	}



	public void setImage(Image image, int columnIndex) {

	}



	public void setName(String name) {
		

	}
	
	public IPropertySource getPropertySource() {
		return propertySource;
	}



	public void setPropertySource(IPropertySource propertySource) {
		this.propertySource = propertySource;
	}



	public IPropertyDescriptor getDescriptor() {
		return descriptor;
	}



	public void setDescriptor(IPropertyDescriptor descriptor) {
		this.descriptor = descriptor;
	}


	
}
