/*
 * Builds the restore request's editing controls on the given composite, one per
 * RestoreRequestProperties key, in declaration order. File names, limits and the commit frequency
 * get text fields. The restore method, report type, case-sensitive search flag and resolve search
 * method get combos.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ProcessReportType;
import com.ibm.nex.model.oim.zos.ResolveSearchMethod;

import org.eclipse.swt.widgets.Composite;

/**
 * This class creates the widgets for an oim restore request.
 * 
 */
public class RestoreRequestSection extends AbstractDefinitionPropertySection implements RestoreRequestProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	protected void doCreateControls(Composite parent) {
		
		createText(
				parent, 
				ARCHIVE_FILE_NAME,
				Messages.RestoreRequestSection_ArchiveFileNameLabel);
		
		// The restore method combo is given InsertProcessMethod, a type from com.ibm.nex.model.oim
		// rather than from its zos subpackage.
		createCombo(
				parent,
				RESTORE_METHOD,
				Messages.RestoreRequestSection_RestoreMethodLabel,
				InsertProcessMethod.class);
		
		// The row limit, commit frequency and discard row limit are plain text fields. Unlike the
		// count fields in LoadRequestSection, no verify listener is attached to them here.
		createText(
				parent, 
				RESTORE_ROW_LIMIT,
				Messages.RestoreRequestSection_RestoreRowLimitLabel);
		
		createText(
				parent, 
				COMMIT_FREQUENCY,
				Messages.RestoreRequestSection_CommitFrequencyLabel);
		
		createText(
				parent, 
				DISCARD_ROW_LIMIT,
				Messages.RestoreRequestSection_DiscardRowLimitLabel);
		
		createCombo(
				parent,
				PROCESS_REPORT_TYPE,
				Messages.RestoreRequestSection_ProcessReportTypeLabel,
				ProcessReportType.class);
		
		createText(
				parent, 
				SUBSET_FILE_NAME,
				Messages.RestoreRequestSection_SubsetFileNameLabel);
		
		createCombo(
				parent,
				USE_CASE_SENSITIVE_SEARCH,
				Messages.RestoreRequestSection_UseCaseSensitiveSearchLabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				RESOLVE_SEARCH_METHOD,
				Messages.RestoreRequestSection_ResolveSearchMethodLabel,
				ResolveSearchMethod.class);
	}

}
