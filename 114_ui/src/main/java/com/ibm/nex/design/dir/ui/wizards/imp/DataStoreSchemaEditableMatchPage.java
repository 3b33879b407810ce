/*
 * Wizard page that hosts a panel for matching data source aliases to schemas and connections,
 * reading its data from the shared property context. createControl builds the panel and registers
 * the page as a context listener. onVisible loads the alias-to-schema-list property into the panel
 * until that succeeds, and propertyChange keeps the panel in sync afterward. Completion is cleared
 * whenever any alias flag in the panel is false, and on connection-map changes it is set by
 * comparing map sizes.
 */
package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.properties.StringToListOfStringsMapProperty;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class DataStoreSchemaEditableMatchPage extends AbstractPropertyContextWizardPage implements IPropertyChangeListener
{

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010";

	public static final String DATASOURCE_ALIAS_TO_SCHEMA_LIST_MAP = "Datasource Alias To Schema List Map";
	public static final String OPTIM_DIRECTORY_NAME_PROPERTY = "Optim Directory";
	public static final String DATASOURCE_ALIAS_TO_CONNECTION_MAP = "DS Alias to Connection name map";

	// UI
	private DataStoreSchemaEditableMatchPanel panel;
	/**
	 * Becomes true only when the panel's table viewer has input, so onVisible retries loading on
	 * each showing until data arrives.
	 */
	private boolean panelInitialized = false;

	public DataStoreSchemaEditableMatchPage(String pageName, String title, ImageDescriptor titleImage)
	{
		super(pageName, title, titleImage);
	}

	public DataStoreSchemaEditableMatchPage(String pageName, String title, String description)
	{
		super(pageName);
		setTitle(title);
		setDescription(description);
	}

	@Override
	public void createControl(Composite parent)
	{
		// The listener is registered after the panel exists; propertyChange also ignores events
		// while panel is null.
		panel = new DataStoreSchemaEditableMatchPanel(parent, SWT.NONE);

		setControl(panel);
		((PropertyContext) getContext()).addPropertyChangeListener(this);

	}

	@SuppressWarnings("unchecked")
	private void initializePanelProperty(StringToListOfStringsMapProperty p)
	{
		// initialize the panel
		panel.setPropertyContext((PropertyContext) getContext());
		// The panel gets the context and the connection-map property name, so it works on the same
		// property this page listens for.
		panel.setMapPropertyName(DATASOURCE_ALIAS_TO_CONNECTION_MAP);
		panel.setDsAliasToSchemaMap((Map<String, List<String>>) p.getValue());
		panelInitialized = (panel.getTableViewer().getInput() != null);

	}

	@Override
	protected void onVisible()
	{
		if (!panelInitialized)
		{
			StringToListOfStringsMapProperty p = (StringToListOfStringsMapProperty) getProperty(DATASOURCE_ALIAS_TO_SCHEMA_LIST_MAP, StringToListOfStringsMapProperty.class);
			if (p != null)
				initializePanelProperty(p);
		}
		// Any unmapped alias clears completion, but a fully mapped panel does not set completion
		// to true here.
		for (Boolean mapped : panel.getDbAliasMapped().values())
		{
			if (!mapped)
			{
				setPageComplete(false);
				break;
			}
		}
		super.onVisible();
	}

	@Override
	public boolean onWizardNext()
	{

		return super.onWizardNext();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void propertyChange(PropertyChangeEvent event)
	{
		if (panel != null)
		{
			// Events for other properties skip both branches but still run the unmapped check
			// below.
			if (event.getProperty().equals(DATASOURCE_ALIAS_TO_SCHEMA_LIST_MAP))
			{
				StringToListOfStringsMapProperty p = (StringToListOfStringsMapProperty) getProperty(DATASOURCE_ALIAS_TO_SCHEMA_LIST_MAP, StringToListOfStringsMapProperty.class);
				if (p != null)
				{
					panel.setDsAliasToSchemaMap((Map<String, List<String>>) p.getValue());
				}
			}
			else if (event.getProperty().equals(DATASOURCE_ALIAS_TO_CONNECTION_MAP))
			{
				Map<String, String>  dsAliasToConnectionNameMap  =    ((PropertyContext) getContext()).getMapProperty(DATASOURCE_ALIAS_TO_CONNECTION_MAP);
				
				StringToListOfStringsMapProperty p = (StringToListOfStringsMapProperty) getProperty(DATASOURCE_ALIAS_TO_SCHEMA_LIST_MAP, StringToListOfStringsMapProperty.class);
				if (p != null)
				{
					Map<String,List<String>>     dsAliasToSchemaListMap  =          (Map<String,List<String>>) p.getValue();
					 
					// This only compares counts: 3 aliases with schema lists and 3 connection
					// entries gives true, while 3 against 2 gives false, and the loop below can
					// still clear it.
					this.setPageComplete((dsAliasToSchemaListMap.size() == dsAliasToConnectionNameMap.size()));
				}
				
			}

			for (Boolean mapped : panel.getDbAliasMapped().values())
			{
				if (!mapped)
				{
					setPageComplete(false);
					break;
				}
			}
		}

	}
}
