/*
 * Supplies the property descriptors of a DB2 for z/OS DB alias's load options: load behaviour,
 * statistics, code page, the z/OS transfer and job steps, and the FTP login and JCL template those
 * steps use. The one member is the createPropertyDescriptors override, which returns 21 text
 * descriptors keyed by feature name for the inherited definition property source.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * Describes the load options of a DB2 for z/OS DB alias for the property section and property source facilities.
 */
public class DB2MFDBAliasPropertySource extends AbstractDefinitionPropertySource {

	/**
	 * Every option is a TextPropertyDescriptor, so flags such as performLoggingDuringLoad and
	 * numbers such as ftpPort or discardRowLimit are all edited as free text with no checking
	 * here. Each id must match the alias's feature name exactly, and the labels are literal
	 * strings rather than bundle messages.
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// One text descriptor per attribute of the object, the id being the feature's name.
		return new IPropertyDescriptor[] {
			new TextPropertyDescriptor("loadType", "Load Type"),
			new TextPropertyDescriptor("workstationPathForTemporaryFiles", "Workstation Path For Temporary Files"),
			new TextPropertyDescriptor("performLoggingDuringLoad", "Perform Logging During Load"),
			new TextPropertyDescriptor("resetPendingFlag", "Reset Pending Flag"),
			new TextPropertyDescriptor("enforceReferentialIntegrityDuringLoad", "Enforce Referential Integrity During Load"),
			new TextPropertyDescriptor("useSingleLoadDataFile", "Use Single Load Data File"),
			new TextPropertyDescriptor("runInlineRunstats", "Run Inline Runstats"),
			new TextPropertyDescriptor("produceStatisticsReport", "Produce Statistics Report"),
			new TextPropertyDescriptor("loadWhenSourceIsEmpty", "Load When Source Is Empty"),
			new TextPropertyDescriptor("discardRowLimit", "Discard Row Limit"),
			new TextPropertyDescriptor("codePage", "Code Page"),
			new TextPropertyDescriptor("transferFileToZOS", "Transfer File To ZOS"),
			new TextPropertyDescriptor("submitJobOnZOS", "Submit Job On ZOS"),
			new TextPropertyDescriptor("reviewGeneratedJCLOnZOS", "Review Generated JCL On ZOS"),
			new TextPropertyDescriptor("saveGeneratedJCLOnZOS", "Save Generated JCL On ZOS"),
			new TextPropertyDescriptor("useFTPLoginFromPersonalOptions", "Use FTP Login From Personal Options"),
			new TextPropertyDescriptor("ftpServer", "Ftp Server"),
			new TextPropertyDescriptor("ftpPort", "Ftp Port"),
			new TextPropertyDescriptor("ftpUserId", "Ftp User Id"),
			new TextPropertyDescriptor("ftpDatasetQualifier", "Ftp Dataset Qualifier"),
			new TextPropertyDescriptor("jclTemplate", "Jcl Template")
		};
	}
}
