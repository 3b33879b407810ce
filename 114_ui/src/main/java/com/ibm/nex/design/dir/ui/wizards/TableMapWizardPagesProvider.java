package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.properties.StringListProperty;
import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ServiceTypeDescriptor;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * This class provides the services, objects and features for the Table Map
 * Wizard.
 */
public class TableMapWizardPagesProvider extends TableMapWizardPagesBaseProvider implements
        IPropertyChangeListener {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Software Ltd. 2012";

    private List<String> dbalias = new ArrayList<String>();
    /**
     * Creates a new instance of the wizard provider
     * 
     * @param includeTableMapSelection
     *            Flag to include the table map selection
     */
    public TableMapWizardPagesProvider(boolean includeTableMapSelection) {
        super(includeTableMapSelection);
    }

    public TableMapWizardPagesProvider(boolean includeTableMapSelection, boolean includeNamePage) {
        super(includeTableMapSelection, includeNamePage);
    }

    @Override
    public void setContext(PropertyContext context) {

        // Detach from the old context before replacing it, so a context that is no longer in use
        // stops calling propertyChange on this provider.
        if (getContext() != null) {
            getContext().removePropertyChangeListener(this);
        }

        super.setContext(context);

        // Paired with the removal above, this keeps the provider registered on at most one context
        // when contexts are swapped through this method.
        if (getContext() != null) {
            getContext().addPropertyChangeListener(this);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse
     * .jface.util.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent event) {

        List<BaseContextPage> pages = getPages();

        // Every property change starts by skipping the Hadoop Hive connection page. Later branches
        // may unskip it.
        for (BaseContextPage page : pages) {
            if (page instanceof SkippableWizardPage) {
                if(page instanceof HadoopHiveConnectionInfoPage)           
                    ((SkippableWizardPage) page).setSkip(true);
            }
        }

        // A table-map-based service type unskips every skippable page, including the Hive page.
        // Any other type, or one without a page provider, skips them all. A null new value falls
        // through and leaves only the Hive page skipped.
        if (event.getProperty().equals("com.ibm.nex.datatools.svc.ui.svcTypeDescriptor")) {
            ServiceTypeDescriptor newServiceType = (ServiceTypeDescriptor) event.getNewValue();

            if (newServiceType != null) {

                boolean skip = true;

                if (newServiceType.getWizardPageProvider() != null) {
                    if (newServiceType.getWizardPageProvider().isTableMapBasedService()) {
                        skip = false;
                    }
                }

                for (BaseContextPage page : pages) {
                    if (page instanceof SkippableWizardPage) {
                        ((SkippableWizardPage) page).setSkip(skip);
                    }
                }

                return;
            }
        } else if (event.getProperty().equals("com.ibm.nex.datatools.svc.ui.createNamedTM")) {
            // The new value must be a non-null Boolean, since it is unboxed here.
            boolean isNamed = (Boolean) event.getNewValue();

            for (BaseContextPage page : pages) {
                if (page instanceof SkippableWizardPage) {
                    // Only the name page follows this flag. It is skipped unless a named table map
                    // is being created.
                    if (page instanceof TableMapNamePage) {
                        ((SkippableWizardPage) page).setSkip(isNamed == false);
                    }
                }
            }

            return;
        }else if(event.getProperty().equals("com.ibm.nex.datatools.svc.ui.useNamedTM") && "com.ibm.nex.model.oim.distributed.LoadRequest".equals(getContext().getStringProperty("com.ibm.nex.datatools.svc.ui.svcType"))){
           //when the table map selection changes, remove the old dbaliases and refresh the listproperty
        	dbalias.clear();
       	 // Reached only when useNamedTM changes for a load request. The alias list is cleared
       	 // first so aliases from a previously chosen table map do not carry over.
       	 String tableMapId = getContext().getStringProperty("com.ibm.nex.datatools.svc.ui.tableMapId");
       	 if(tableMapId != null){
           	 boolean containsHadoopHiveDBAlias = false;
           	 if(tableMapContainsHadoopHiveDBAlias(tableMapId)){
           		 containsHadoopHiveDBAlias = true;
           		 // The existing list property is removed so the new one can be added under the
           		 // same name.
           		 if(getContext().getListProperty("hadoopHiveDbaliasList") != null)          					
           			 getContext().removeProperty("hadoopHiveDbaliasList");
           		 getContext().addProperty(new StringListProperty("hadoopHiveDbaliasList", dbalias));
           	 }
           	 for(BaseContextPage page : pages) {
           		 if(page instanceof SkippableWizardPage){
           			 // The page is refreshed before its skip state is set, so it shows the current
           			 // alias list.
           			 if(page instanceof HadoopHiveConnectionInfoPage){
           				((HadoopHiveConnectionInfoPage) page).refresh();
           				((SkippableWizardPage) page).setSkip(!containsHadoopHiveDBAlias);
           			 }
           		 }
           	 }
        }
        }
    }
    
    /**
     * Returns true at the first target table whose alias is a Hive datastore. Since dbalias is
     * cleared beforehand, it holds at most one entry after this call. With no persistence manager,
     * or after a logged SQLException, it returns false. An IOException for one map is logged and
     * the next map is tried.
     */
    private boolean tableMapContainsHadoopHiveDBAlias(String tableMapId){
    	
    	
		if (getPersistenceManager() != null) {
			
			try {
				List<TableMap> tableMaps = getPersistenceManager()
						.queryEntities(TableMap.class, "getById",
								new Object[] { tableMapId });
				for(TableMap map : tableMaps){
			    	try {
						TableMapModelEntity model = TableMapModelEntity.getTableMapModelEntity(getPersistenceManager(), map);
						List<TableMapAssignment> tableMapAssignments = model.getTableMapAssignmentEntities();
						for(TableMapAssignment tableMapAssignment : tableMapAssignments){
					        // The right entity id is the target table's three-part name. Null or
					        // empty names are skipped.
					        String targetTableThreePartName = tableMapAssignment.getRightEntityId();
					        if (targetTableThreePartName != null) {
					            if (!targetTableThreePartName.isEmpty()) {
					                final String dbaliasName = AccessDefinitionUtilities.getDBAliasNameForThreePartName(targetTableThreePartName);
					                if(isDbaliasHadoopHive(dbaliasName)){
					                	if(!dbalias.contains(dbaliasName))
					                	    dbalias.add(dbaliasName);
					                	return true;
					                }
					            }
					        }
						}
					} catch (IOException e) {
						DesignDirectoryUI.getDefault().log(
								"com.ibm.nex.design.dir.ui", e.getMessage(), e);					
					}
			    }
            } catch (SQLException e1) {
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", e1.getMessage(), e1);
			}
		} 
		return false;
    }
    
    /**
     * An unknown alias, with no datastore entity, counts as not Hive.
     */
    private boolean isDbaliasHadoopHive(String dbaliasName){
    	
    	DatastoreModelEntity datastoreModelEntity = AccessDefinitionUtilities.getDatastoreModelEntity(dbaliasName);
		if(datastoreModelEntity != null){
			String vendor = datastoreModelEntity.getVendorName();
			if(vendor.equals(VendorProfile.HIVE.getVendorName()))
			  return true;
		}
		return false;
    }
}
