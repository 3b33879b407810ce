/*
 * Builds the column controls: sixteen in ColumnProperties order, with text fields for free-form
 * values and combos given enum classes for fixed choices. The archive pivot-year, years, months,
 * weeks and days fields each also get an IntegerVerifyListener, which SWT consults before every
 * edit to that field. The label width factor is set in the constructor, so it is in place before
 * doCreateControls runs.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.AscendingDescendingChoice;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ArchiveIndexType;
import com.ibm.nex.model.oim.zos.EditAccess;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The property section for {@link Column} objects.
 */
public class ColumnSection extends AbstractDefinitionPropertySection implements
		ColumnProperties {

	/** The copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public ColumnSection() {
		setLabelWidthFactor(1.8);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		createText(parent, NAME, Messages.ColumnSection_NameLabel);
		createCombo(parent, DISPLAY, Messages.ColumnSection_DisplayLabel,
				YesNoChoice.class);
		createCombo(parent, HEADING_DISPLAY, Messages.ColumnSection_HeadingDisplayLabel,
				NameLabelChoice.class);
		createCombo(parent, HEADING_POSITION, Messages.ColumnSection_HeadingPositionLabel, LeftCenterRightChoice.class);
		// Sort level is a plain text field with no verify listener, unlike the archive count
		// fields below.
		createText(parent, SORT_LEVEL, Messages.ColumnSection_SortLevelLabel);
		createCombo(parent, SORT_ORDER, Messages.ColumnSection_SortOrderLabel,
				AscendingDescendingChoice.class);
		// Access uses the z/OS EditAccess enum, and archive index type uses the z/OS
		// ArchiveIndexType enum.
		createCombo(parent, ACCESS, Messages.ColumnSection_AccessLabel,
				EditAccess.class);
		createText(parent, PREDICATE, Messages.ColumnSection_PredicateLabel);
		createCombo(parent, ARCHIVE_INDEX_TYPE, Messages.ColumnSection_ArchiveIndexTypeLabel,
				ArchiveIndexType.class);
		// The archive date format and archive date are free text without a verify listener.
		createText(parent, ARCHIVE_DATE_FORMAT, Messages.ColumnSection_ArchiveDateFormatLabel);
		createText(parent, ARCHIVE_DATE, Messages.ColumnSection_ArchiveDateLabel);

		// The returned Text is kept only to attach a listener, and each field gets its own
		// IntegerVerifyListener instance rather than a shared one.
		Text archivePivotYearText = createText(parent, ARCHIVE_PIVOT_YEAR, Messages.ColumnSection_ArchivePivotYearLabel);
		archivePivotYearText.addVerifyListener(new IntegerVerifyListener());

		Text archiveYearsText = createText(parent, ARCHIVE_YEARS, Messages.ColumnSection_ArchiveYearsLabel);
		archiveYearsText.addVerifyListener(new IntegerVerifyListener());

		Text archiveMonthsText = createText(parent, ARCHIVE_MONTHS, Messages.ColumnSection_ArchiveMonthsLabel);
		archiveMonthsText.addVerifyListener(new IntegerVerifyListener());

		Text archiveWeeksText = createText(parent, ARCHIVE_WEEKS, Messages.ColumnSection_ArchiveWeeksLabel);
		archiveWeeksText.addVerifyListener(new IntegerVerifyListener());

		Text archiveDaysText = createText(parent, ARCHIVE_DAYS, Messages.ColumnSection_ArchiveDaysLabel);
		archiveDaysText.addVerifyListener(new IntegerVerifyListener());
	}
}
