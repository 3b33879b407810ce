package com.ibm.nex.core.ui.wizard;

import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Shows data design projects and their resources as the project explorer does: by name, with the
 * workbench's image for the kind of resource.
 */
public class DataDesignProjectExplorerLabelProvider extends WorkbenchLabelProvider {
}
