/*
 * Preference page for DRA schema profiles. It reuses the generic schema-profile page and supplies
 * the DRA add dialog, a DRA table label, a help context and the DRA plugin's preference store.
 */
package com.ibm.nex.dra.resources.ui.preferences;

import com.ibm.nex.core.ui.preferences.AddSchemaProfileDialog;
import com.ibm.nex.core.ui.preferences.SchemaProfilePreferencePage;
import com.ibm.nex.core.ui.wizard.ContextIdHelper;
import com.ibm.nex.dra.resources.ui.DRAResourcesUIPlugin;
import com.ibm.nex.dra.resources.ui.Messages;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * DRA preferences page.
 */
public class DRAPreferencesPage extends SchemaProfilePreferencePage {

  public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009"; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  @Override
  protected AddSchemaProfileDialog createAddSchemaProfileDialog() {
    // Adding a profile therefore goes through the DRA schema checks in AddDRAProfileDialog.
    return new AddDRAProfileDialog(getShell());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Control createContents(Composite parent) {
    Control contents = super.createContents(parent);
    panel.getSchemaProfileTableLabel().setText(Messages.getString("DRAPreferencesPanel.draProfileTableLabelText"));
    String contextId = ContextIdHelper.getDefault().getContextId(this);
    // Help is attached only when a context id is registered for this page.
    if (contextId != null) {
      PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, contextId);
    }
    return contents;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected IPreferenceStore doGetPreferenceStore() {
    // This is the same store that DRAConnectionProfilePage reads profiles from when the wizard
    // context holds none.
    return DRAResourcesUIPlugin.getDefault().getPreferenceStore();
  }
}
