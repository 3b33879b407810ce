/*
 * Holds the state shared by the wizard's pages and its build job: model name, description,
 * project, the DRA connection profiles with a selected index, the source connection profile, the
 * schemas found by validation, and the chosen group. DRA tables and relationships are loaded
 * lazily from the shared DRARepositoryHelper the first time either getter runs, using the selected
 * DRA profile and group. Choosing a different group discards both lists, so the next read reloads
 * them. A DRA profile index must be selected before that load, or getSelectedDraProfile throws
 * IllegalStateException.
 */
package com.ibm.nex.dra.resources.ui.wizard;

import com.ibm.nex.common.repository.SchemaProfile;
import com.ibm.nex.core.models.dra.DRADatabase;
import com.ibm.nex.core.models.dra.DRAGroup;
import com.ibm.nex.core.models.dra.DRARelationship;
import com.ibm.nex.core.models.dra.DRATable;
import com.ibm.nex.repository.dra.DRARepositoryHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class DRAModelWizardContext {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    private String name;

    private String description;
    
    private IProject project;

    private List<SchemaProfile> draConnectionProfiles;
    
    /**
     * -1 means no DRA profile has been chosen yet. Otherwise it indexes into
     * draConnectionProfiles.
     */
    private int selectedDraProfileIndex;

    private IConnectionProfile selectedSourceConnectionProfile;

    /**
     * Keyed by schema name. The wizard's validation clears and refills it, and the summary reports
     * its size.
     */
    private Map<String, Schema> selectedSourceSchemas;
    
    private List<DRADatabase> draDatabases;

    private DRAGroup selectedGroup;
    
    private List<DRATable> draTables;
    
    private List<DRARelationship> draRelationships;

    public DRAModelWizardContext() {
        draConnectionProfiles = new ArrayList<SchemaProfile>();
        selectedDraProfileIndex = -1;
        
        selectedSourceConnectionProfile = null;
        selectedSourceSchemas = new HashMap<String, Schema>();
        
        // Null here means not loaded. The getters use null as the signal to load.
        draDatabases = null;
        selectedGroup = null;
        draTables = null;
        draRelationships = null;
    }
    
    /**
     * Returns the live list, so callers add profiles to it directly, and the selected index refers
     * into this same list.
     */
    public List<SchemaProfile> getDraConnectionProfiles() {
        return draConnectionProfiles;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    public IProject getProject() {
        return project;
    }
    
    public void setProject(IProject project) {
        this.project = project;
    }

    public int getSelectedDraProfileIndex() {
        return selectedDraProfileIndex;
    }

    public void setSelectedDraProfileIndex(int index) {
        selectedDraProfileIndex = index;
    }
    
    /**
     * Only the unset value -1 is rejected here. Any other index goes straight to List.get.
     */
    public SchemaProfile getSelectedDraProfile() {
        if (selectedDraProfileIndex == -1) {
            throw new IllegalStateException("The DRA profile has not been selected.");
        }
        
        return draConnectionProfiles.get(selectedDraProfileIndex);
    }

    public IConnectionProfile getSelectedSourceConnectionProfile() {
        return selectedSourceConnectionProfile;
    }

    public void setSelectedSourceConnectionProfile(
            IConnectionProfile selectedSourceConnectionProfile) {
        this.selectedSourceConnectionProfile = selectedSourceConnectionProfile;
    }

    public List<DRADatabase> getDraDatabases() {
        return draDatabases;
    }

    public void setDraDatabases(List<DRADatabase> draDatabases) {
        this.draDatabases = draDatabases;
    }

    public DRAGroup getSelectedGroup() {
        return selectedGroup;
    }

    public void setSelectedGroup(DRAGroup selectedGroup) {
        // Compares by reference. Setting the same group object keeps the cached tables and
        // relationships, while a different group, including null, clears them.
        if (this.selectedGroup != selectedGroup) {
            this.selectedGroup = selectedGroup;
            
            clearDRAData();
        }
    }

    public List<DRATable> getDraTables() {
        // If the load fails the field stays null, so this returns null and the next call tries
        // again.
        if (draTables == null) {
            loadDRAData();
        }
        
        return draTables;
    }

    public List<DRARelationship> getDraRelationships() {
        // Tables and relationships are loaded together, so whichever getter runs first fills both.
        if (draRelationships == null) {
            loadDRAData();
        }
        
        return draRelationships;
    }
    
    public Map<String, Schema> getSelectedSourceSchemas() {
        return selectedSourceSchemas;
    }

    private void clearDRAData() {
        this.draTables = null;
        this.draRelationships = null;
    }
    
    /**
     * Clears the cached lists first, so a failed load never leaves data from the previous group.
     * The getters ignore the boolean result and rely on the fields staying null instead.
     */
    private boolean loadDRAData() {    
        clearDRAData();
        
        DRARepositoryHelper helper = DRARepositoryHelper.getSharedInstance();
        
        boolean success = helper.loadGroupData(getSelectedDraProfile(), selectedGroup);
        if (!success) {
            return false;
        }
        
        // Both lists are read from the shared helper right after loadGroupData, while it holds
        // this group's data.
        draTables = helper.getDraTables();
        draRelationships = helper.getDraRelationships();
        
        return true;
    }
}
