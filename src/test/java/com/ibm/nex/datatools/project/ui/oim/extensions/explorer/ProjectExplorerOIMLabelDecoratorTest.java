package com.ibm.nex.datatools.project.ui.oim.extensions.explorer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;

/**
 * The labels of the definitions of an interoperability model in the data project explorer.
 */
public class ProjectExplorerOIMLabelDecoratorTest {

	/** A restore processor entry not yet given a request is labelled unnamed. */
	@Test
	public void aProcessorEntryWithoutRequestIsLabelledUnnamed() {
		RestoreRequestProcessorEntry entry = DistributedFactory.eINSTANCE.createRestoreRequestProcessorEntry();

		// The incoming text ends in "null" for the missing request. The decorator replaces it with
		// the unnamed name in parentheses.
		assertEquals("Processor (" + Messages.ProjectExplorerOIMLabelDecorator_UnnamedDefinitionName + ")",
				new ProjectExplorerOIMLabelDecorator().decorateText("Processor null", entry));
	}
}
