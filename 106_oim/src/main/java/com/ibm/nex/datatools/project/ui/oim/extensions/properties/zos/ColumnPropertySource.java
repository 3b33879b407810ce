/*
 * Lists all sixteen ColumnProperties keys as text-edited descriptors for a column, covering
 * display, sorting, access, predicate and archive settings.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The property source for {@link Column} objects.
 */
public class ColumnPropertySource extends AbstractDefinitionPropertySource
		implements ColumnProperties {

	/** The copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The order follows ColumnSection's controls. Every descriptor here is text, while the
		// section uses enum combos for display, heading, sort order, access and archive index
		// type. The section also adds verify listeners to the archive pivot-year and period
		// fields. Labels here are fixed English strings, unlike the Messages labels the section
		// uses.
		return new IPropertyDescriptor[] { new TextPropertyDescriptor(NAME, "Name"),
				new TextPropertyDescriptor(DISPLAY, "Display"),
				new TextPropertyDescriptor(HEADING_DISPLAY,
						"Heading Display"),
				new TextPropertyDescriptor(HEADING_POSITION,
						"Heading Position"),
				new TextPropertyDescriptor(SORT_LEVEL, "Sort Level"),
				new TextPropertyDescriptor(SORT_ORDER, "Sort Order"),
				new TextPropertyDescriptor(ACCESS, "Access"),
				new TextPropertyDescriptor(PREDICATE, "Predicate"),
				new TextPropertyDescriptor(ARCHIVE_INDEX_TYPE, "Archive Index Type"),
				new TextPropertyDescriptor(ARCHIVE_DATE_FORMAT, "Archive Date Format"),
				new TextPropertyDescriptor(ARCHIVE_DATE, "Archive Date"),
				new TextPropertyDescriptor(ARCHIVE_PIVOT_YEAR, "Archive Pivot Year"),
				new TextPropertyDescriptor(ARCHIVE_YEARS, "Archive Years"),
				new TextPropertyDescriptor(ARCHIVE_MONTHS, "Archive Months"),
				new TextPropertyDescriptor(ARCHIVE_WEEKS, "Archive Weeks"),
				new TextPropertyDescriptor(ARCHIVE_DAYS, "Archive Days") };
	}

}
