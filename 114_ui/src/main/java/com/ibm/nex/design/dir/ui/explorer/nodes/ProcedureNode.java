/*
 * Shows a column map procedure stored as a GlobalPolicy and opens it with the Lua editor id.
 * Before opening, a policy whose object state is TRANSFORM_NEEDED is upgraded, and opening is
 * abandoned if the upgrade fails. Otherwise the model entity's PolicyBinding is loaded on the UI
 * thread and passed with the element name to ColumnMapProcedureFolderNode.openProcedure. Deletion
 * skips directory removal for incomplete objects. getUpgradeRunnable builds the upgrade job from
 * an "owner.script" name.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.optim.entity.GlobalPolicyModelEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradePSTObjectRunnable;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradeRunnable;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OptimDirectoryMaintenanceHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.repository.ObjectType;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This element node represents an column map procedure
 *
 * 
 */
public class ProcedureNode extends AbstractEditableElementNode<GlobalPolicy> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private final static String EDITOR_ID = "org.keplerproject.ldt.ui.editors.LuaEditor"; //$NON-NLS-1$

	private PolicyBinding policyBinding;

	public ProcedureNode(Object parent, GlobalPolicy procedure) {
		super(GlobalPolicy.class, EDITOR_ID, parent, procedure);
	}

	@Override
	public Image getImage() {
		return super.getImage(ImageDescription.POINT_AND_SHOOT);
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public <I extends DesignDirectoryEditorInput<AbstractModelEntity>> I getEditorInput() {
		return null;
	}

	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_ColumnMapProcedure;
	}
	
	@Override
	public boolean canDelete() {
		return true;
	}

	@Override
	public boolean onDelete() {
		
		GlobalPolicy element = getElement();
		
		// An incomplete object only needs the inherited delete; this check expects a non-null
		// object state.
		if (element.getObjectState().equals(ObjectState.INCOMPLETE_OBJECT.getLiteral())) {
			return super.onDelete();
		}
		
		// Otherwise the directory removal must succeed first, and true is returned only if the
		// inherited delete also succeeds.
		if (OptimDirectoryMaintenanceHelper.removeFromOptimDirectory(getElement())) {
			if (super.onDelete()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void open(IWorkbenchPage page) {

		// The inherited upgrade step must succeed before anything is opened; if it fails, open
		// returns without opening.
		if (isUpgradeRequired() ) {
			if (!upgrade()) {
				return;
			}
		}
		
		Display display = Display.getDefault();

		// syncExec blocks until the block has run on the UI thread, so the binding is stored
		// before super.open runs.
		display.syncExec(new Runnable() {
			public void run() {
				try {

					GlobalPolicyModelEntity modelEntity = getModelEntity();

					policyBinding = modelEntity.getModelEntity();

					String luaFileName = getElement().getName();

					ColumnMapProcedureFolderNode.openProcedure(luaFileName,
							policyBinding);

				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().logException(e);
				} catch (IOException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
		});

		super.open(page);

	}

	@Override
	public GlobalPolicyModelEntity getModelEntity() throws SQLException,
			IOException {
		// Both SQLException and IOException propagate to the caller; open catches and logs them.
		return GlobalPolicyModelEntity.getGlobalPolicyModelEntity(
				getDesignDirecotryEntityService(), getElement().getId());
	}
	
	@Override
	public boolean isUpgradeRequired() {
		
		// A missing element or a null state means no upgrade; only TRANSFORM_NEEDED returns true.
		if (getElement() == null) {
			return false;
		}
		
		String objectState = getElement().getObjectState();
		
		if (objectState == null) {
			return false;
		}
		
		if (objectState.equals(ObjectState.TRANSFORM_NEEDED.getLiteral())) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public UpgradeRunnable getUpgradeRunnable() {
		
		UpgradeRunnable upgradeRunnable = null;
		
		GlobalPolicy element = getElement();
		
		if (element != null) {

			DatabaseConnection databaseConnection = DesignDirectoryUI.getDefault().getDefaultConnection();
			
			String qualifiedName = element.getName();
			
			// The dot is escaped because split takes a regular expression. "OWNER.SCRIPT" gives
			// owner OWNER and script SCRIPT, while "A.B.C" or a name without a dot returns a null
			// runnable.
			String[] names = qualifiedName.split("\\.");
			
			if (names != null && names.length == 2) {
				String ownerName = names[0];
				String scriptName = names[1];
				upgradeRunnable = new UpgradePSTObjectRunnable(databaseConnection, ownerName,
						scriptName, ObjectType.SCRIPT);
			}
			
		}
		return upgradeRunnable;
	}

}
