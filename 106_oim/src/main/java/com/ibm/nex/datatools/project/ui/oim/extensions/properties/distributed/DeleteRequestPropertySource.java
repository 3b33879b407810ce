/*
 * Supplies the property descriptors of a distributed delete request: its name and description, the
 * extract and control files, the commit, locking and comparison options, and the delete-by-row-id
 * settings. The one member is the createPropertyDescriptors override, which returns 18 text
 * descriptors keyed by feature name for the inherited definition property source.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * Describes a distributed delete request for the Eclipse Properties view.
 */
public class DeleteRequestPropertySource extends AbstractDefinitionPropertySource {

	/**
	 * All 18 are TextPropertyDescriptors, so boolean options such as lockTables and numbers such
	 * as commitFrequency or deleteByRowIdInvalidThresholdValue are entered as free text with no
	 * checking here. Each id has to match the request's feature name exactly, and the labels are
	 * literal strings rather than bundle messages.
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// One text descriptor per attribute of the object, the id being the feature's name.
		return new IPropertyDescriptor[] {
			new TextPropertyDescriptor("name", "Name"),
			new TextPropertyDescriptor("description", "Description"),
			new TextPropertyDescriptor("extractFileName", "Extract File Name"),
			new TextPropertyDescriptor("controlFileName", "Control File Name"),
			new TextPropertyDescriptor("discardRowLimit", "Discard Row Limit"),
			new TextPropertyDescriptor("commitFrequency", "Commit Frequency"),
			new TextPropertyDescriptor("databaseConnectionCount", "Database Connection Count"),
			new TextPropertyDescriptor("lockTables", "Lock Tables"),
			new TextPropertyDescriptor("reviewArchiveDeleteList", "Review Archive Delete List"),
			new TextPropertyDescriptor("deleteControlFileIfSuccessful", "Delete Control File If Successful"),
			new TextPropertyDescriptor("isSourceFileArchive", "Is Source File Archive"),
			new TextPropertyDescriptor("includeLOBColumnsInRowComparison", "Include LOB Columns In Row Comparison"),
			new TextPropertyDescriptor("compareRowContents", "Compare Row Contents"),
			new TextPropertyDescriptor("verifyTableStructureInDatabase", "Verify Table Structure In Database"),
			new TextPropertyDescriptor("generateStatisticalReport", "Generate Statistical Report"),
			new TextPropertyDescriptor("enableDeleteByRowId", "Enable Delete By Row Id"),
			new TextPropertyDescriptor("deleteByRowIdInvalidThresholdValue", "Delete By Row Id Invalid Threshold Value"),
			new TextPropertyDescriptor("deleteByRowIdInvalidThresholdAction", "Delete By Row Id Invalid Threshold Action")
		};
	}
}
