package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.design.dir.entity.DataAccessPlan;
import com.ibm.nex.design.dir.entity.Service;
import com.ibm.nex.design.dir.model.entity.DataAccessPlanModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;

/**
 * A viewer table entity node for data access plan.
 *
 */
public class DataAccessPlanPageEntityNode implements TableNode<Service> {
public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	private DataAccessPlan dap;
	
	/**
	 * Resolved once when the class loads and shared by all instances, so the UI plugin must be
	 * active before first use.
	 */
	private static PersistenceManager persistenceManager = DesignDirectoryUI.getDefault().getModelPeristenceManager().getPersistenceManager();
	
	/**
	 * Constructor
	 * @param dap
	 */
	public DataAccessPlanPageEntityNode(DataAccessPlan dap) {
		this.dap = dap;
	}
	
	/**
	 * Returns the image of the node.
	 * In this case, a data access plan image for the first column.
	 */
	public Image getImage(int columnIndx) {
		// Only column 0 has an image; every other index returns null.
		switch (columnIndx) {
		case 0: 
			return DesignDirectoryUI.getImage(ImageDescription.DATA_ACCESS_PLAN);
			default: return null;
		}
	}

	/**
	 * Returns the name of the data access plan.
	 * 
	 * @return The name of the data access plan.
	 */
	public String getName() {
		if (dap != null)
			return dap.getName();
		return null;
	}

	/**
	 * Returns the name, description, modifying user and modified date
	 * strings corresponding to the columnIndx provided
	 * 
	 * @param columnIndx
	 *            The column index
	 * @return The string for the column indexed.
	 */
	public String getText(int columnIndx) {
		// Columns are fixed: 0 name, 1 description, 2 modifying user, 3 modified date; other
		// indexes return null.
		switch (columnIndx) {
		case 0: return getName();
		case 1: return getDescription();
		case 2: return getModifiedBy();
		case 3: return getModifiedDate();
		default: return null;
		}
	}
	
	
	
	/**
	 * The tool tips string. In this case is always null.
	 */
	public String getToolTipsString(int columnIndex) {
		return null;
	}
	
	/**
	 * This set method does nothing.
	 */
	public void setImage(Image image, int columnIndex) {
		
	}

	/**
	 * This set method does nothing.
	 */
	public void setName(String name) {
		// do nothing : as the content is readonly
		
	}
	
	
	/**
	 * Returns the description of the data access plan.
	 * @return The data access plan description.
	 */
	public String getDescription() {
		if (dap != null) return dap.getDescription() ;
		return null;
	}
	
	/**
	 * Returns the dap model entity
	 * @return The DataAccessPlanModelEntity.
	 */
	public DataAccessPlanModelEntity getDataAccessPlanModelEntity() {
		if (dap != null) {
			DataAccessPlanModelEntity mEntity = null;
			try {
				// Returns null when the lookup fails; the failure is logged with the plan name.
				mEntity = DataAccessPlanModelEntity.getDataAccessPlanModelEntity(persistenceManager, dap.getName(), dap.getFolderId());
			} catch (SQLException e) {
				
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", "Cannot get data access plan model entity for " + dap.getName(), e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return mEntity;
		}
		return null;
	}
	
	/**
	 * The dap represented by this node.
	 * @return The data access plan.
	 */
	public DataAccessPlan getService() {
		return dap;
	}

	public void setDap(DataAccessPlan dap) {
		this.dap = dap;
	}

	/**
	 * Returns the user who last modified the data access plan.
	 * 
	 * @return The modifying user.
	 */
	public String getModifiedBy() {
		if (dap != null)
			return dap.getUpdateUser();
		return null;
	}

	
	public String getModifiedDate() {
		// Assumes the update time is set whenever a plan is present.
		if (dap != null)
			return dap.getUpdateTime().toString();
		return null;
	}

}
