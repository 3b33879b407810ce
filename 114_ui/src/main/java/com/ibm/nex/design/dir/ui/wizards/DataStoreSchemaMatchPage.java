/*
 * Lets the user map the schemas of each data source alias to schemas of an Optim directory through
 * DataStoreSchemaMatchPanel. The alias-to-schema map, the platform ID and the directory name are
 * read from the shared property context, and the page listens to that context so the panel
 * refreshes when the map or the selected folder changes. The panel is set up on the first showing
 * at which the map property exists. Page completion comes from comparing the panel's per-alias
 * mapped flags with the size of the map.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.properties.StringToListOfStringsMapProperty;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;

import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class DataStoreSchemaMatchPage extends
        AbstractPropertyContextWizardPage implements IPropertyChangeListener {

    public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2010";

    /**
     * Context property keys shared with other wizard pages.
     */
    public static final String DATASOURCE_ALIAS_TO_SCHEMA_LIST_MAP = "Datasource Alias To Schema List Map";

    public static final String OPTIM_DIRECTORY_NAME_PROPERTY = "Optim Directory";

    public static final String DATASOURCE_ALIAS_TO_CONNECTION_MAP = "DS Alias to Connection name map";

    public static final String DATASOURCE_CONNECTION_STATUS_CHANGED = "DATASOURCE_CONNECTION_STATUS_CHANGED";

    private DataStoreSchemaMatchPanel panel;

    private String optimDirectory;

    private String platformID;

    /**
     * Becomes true only once the mapper table has input, so onVisible retries the setup on every
     * showing until then.
     */
    private boolean panelInitialized = false;

    public DataStoreSchemaMatchPage(String pageName, String title,
            ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    public void createControl(Composite parent) {
        panel = new DataStoreSchemaMatchPanel(parent, SWT.NONE);
        setControl(panel);
        // The listener is registered after the panel exists; propertyChange also ignores events
        // while the panel is null.
        getContext().addPropertyChangeListener(this);
    }

    /**
     * Hands the context to the panel and names the property that holds the alias-to-connection
     * map.
     */
    private void initializePanelProperty(
            StringToListOfStringsMapProperty property) {
        panel.setPropertyContext(getContext());
        panel.setMapPropertyName(DATASOURCE_ALIAS_TO_CONNECTION_MAP);

        String platformId = getContext()
                .getStringProperty("Platform ID Property");
        // An empty platform ID is ignored, whereas a directory name is applied whenever it is not
        // null, even if empty.
        if (platformId != null && !platformId.isEmpty()) {
            setPlatformID(platformId);
        }

        String optimDirectory = getContext()
                .getStringProperty(OPTIM_DIRECTORY_NAME_PROPERTY);
        if (optimDirectory != null) {
            setOptimDirectory(optimDirectory);
        }

        // show datasource alias-to-schema list mapping on the panel
        panel.setDsAliasToSchemaMap(property
                .getValue());

        // panel initialization is complete once the mapper table has input
        panelInitialized = (panel.getMapperViewer().getTableViewer().getInput() != null);
    }

    /**
     * With no mapped flags the page is always incomplete; otherwise updatePageStatus decides.
     */
    protected void onVisible() {
        if (!panelInitialized) {
            StringToListOfStringsMapProperty property = getProperty(
                    DATASOURCE_ALIAS_TO_SCHEMA_LIST_MAP,
                    StringToListOfStringsMapProperty.class);
            if (property != null)
                initializePanelProperty(property);
        }

        if (panel.getDbAliasMapped().isEmpty()) {
            setPageComplete(false);
        } else {
            updatePageStatus();
        }
        super.onVisible();
    }

    public boolean onWizardNext() {
        return super.onWizardNext();
    }

    /**
     * Ignores events that arrive before createControl has built the panel.
     */
    public void propertyChange(PropertyChangeEvent event) {
        if (panel == null)
            return;

        if (event.getProperty().equals(DATASOURCE_ALIAS_TO_SCHEMA_LIST_MAP)) {
            StringToListOfStringsMapProperty property = getProperty(
                    DATASOURCE_ALIAS_TO_SCHEMA_LIST_MAP,
                    StringToListOfStringsMapProperty.class);
            if (property != null) {
                // show datasource alias-to-schema list mapping on the panel
                panel.setDsAliasToSchemaMap(property
                        .getValue());
            }
        } else if (event.getProperty().equals("Selected Folder")) {
            // The "Selected Folder" property holds a project, whose name becomes the directory
            // before the panel reloads its input.
            IProject project = (IProject) getContext()
                    .getResourceProperty("Selected Folder");
            if (project != null) {
                setOptimDirectory(project.getName());
                panel.updateInput();
            }
        }
        // Completion is recomputed after every property change, including changes to unrelated
        // keys.
        updatePageStatus();
    }

    /**
     * @return the optimDirectory
     */
    public String getOptimDirectory() {
        return optimDirectory;
    }

    /**
     * @param optimDirectory the optimDirectory to set
     */
    public void setOptimDirectory(String optimDirectory) {
        // The setters forward to the panel, so they need createControl to have run.
        this.optimDirectory = optimDirectory;
        panel.setOptimDirectory(optimDirectory);
    }

    /**
     * @return the platformID
     */
    public String getPlatformID() {
        return platformID;
    }

    /**
     * @param platformID the platformID to set
     */
    public void setPlatformID(String platformID) {
        this.platformID = platformID;
        panel.setPlatformID(platformID);
    }

    /**
     * Example: a map of 3 aliases with flags {A: true, B: false, C: true} first marks the page
     * complete because the sizes match, then the false flag marks it incomplete; if the sizes
     * differ and all flags are true, completion is left unchanged.
     */
    private void updatePageStatus() {
        StringToListOfStringsMapProperty property = getProperty(
                DATASOURCE_ALIAS_TO_SCHEMA_LIST_MAP,
                StringToListOfStringsMapProperty.class);

        // All of the set schemas for the datasource aliases are mapped to the optim dir schemas List
        if (property != null
                && property.getValue()
                        .size() == panel.getDbAliasMapped().size()) {
            setPageComplete(true);
        }

        // At least one of the set schemas for the datasource aliases is not mapped to the optim dir schemas List
        for (Boolean mapped : panel.getDbAliasMapped().values()) {
            if (!mapped) {
                setPageComplete(false);
                break;
            }
        }

    }

}
