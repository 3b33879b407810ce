package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ReconcileRecord;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.swt.widgets.Display;

/**
 * The Class RelationalLDMReconciler. This class
 * uses a change record generator to build a set of change records that represent
 * the difference between the schema and package associated with a logical entity. Several maps
 * are also constructed to relate the change records to a table or column.
 */
public class RelationalLDMReconciler extends AbstractLDMReconcilerWithProgress {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		
		ReconcileProgress reconcileProgress = getReconcileProgress();
		
		Set<Package> packages = getDatasourcePackageMap().getPackageMap().keySet();
		Iterator<Package> iter = packages.iterator();
		while(iter.hasNext()) {
			Package pack = iter.next();
			// Every package must map to a schema that is also a catalog object, or this cast
			// fails.
			Schema schema = (Schema) getDatasourcePackageMap().getPackageMap().get(pack);
		
			ChangeRecordGenerator changeRecordGenerator =
				new ChangeRecordGenerator((ICatalogObject) schema, monitor, pack);
			try {
				changeRecordGenerator.matchEntities();
			} catch (SQLException e) {
				DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
			}
			
			List<ReconcileRecord> crecs = changeRecordGenerator.getSchemaCR().getRecords();
			
			for(ReconcileRecord crec :crecs) {
				// Only change records go to the progress list; other reconcile records are kept
				// just in the schema record map.
				if(crec instanceof ChangeRecord) {
					reconcileProgress.getChangeRecords().add((ChangeRecord)crec);
				}
			}
			
			
			// Packages whose schema produced no records get no entry in the schema record map.
			if (changeRecordGenerator.getSchemaCR().getRecords().size() != 0) {
				getProgressPage().getWizardContext().getSchemaChangeRecordMap().put(pack, changeRecordGenerator.getSchemaCR());
			}

					

			// These putAll calls merge into context maps that all data sources share, so a later
			// package overwrites equal keys.
			getProgressPage().getWizardContext().getPathChangeRecordBucket().putAll(changeRecordGenerator.getPathCRMap());
			getProgressPage().getWizardContext().getPathObjectMap().putAll(changeRecordGenerator.getPathObjectMap());
			getProgressPage().getWizardContext().getPhysicalToLogical().putAll(changeRecordGenerator.getPhysicalToLogicalMap());
			getProgressPage().getWizardContext().getPathRelMap().putAll(changeRecordGenerator.getPathRelMap());
			
		}
		
		
		// Progress refresh and completion run later on the UI thread, since this method may run on
		// a worker thread.
		Display.getDefault().asyncExec( new Runnable(){
			public void run() {
				refreshProgress();
				threadComplete();
			}
		});		
	}
    /**
     * This class expects a wizard container for updating progress, a map of packages
     * to the physical schemas they are resolved to and a page that
     * reports progress of the reconcile.
     * 
     * @param container wizard container for updating progress
     * @param datasourcePackageMap map of packages to their physical schemas
     * @param progressPage progress page for reporting the reconcile results
     */
	public RelationalLDMReconciler(IWizardContainer container,
			DatasourcePackageMap<?> datasourcePackageMap,
			ReconcileProgressPage progressPage) {
		super(container, datasourcePackageMap, progressPage);
	}

}
