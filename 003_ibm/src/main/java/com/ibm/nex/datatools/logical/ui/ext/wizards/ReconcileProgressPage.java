/*
 * Wizard page that builds one relational reconciler per datasource package map and shows running
 * totals in a two-column table. Showing the page resets the counters, seeds six zeroed rows,
 * clears the context's change maps and builds the reconcilers. The first request to flip to the
 * next page then runs each reconciler through the wizard container. Each reconciler reports back
 * through threadComplete, and the last one triggers impact record generation over the collected
 * change records; refreshPage sums the reconcilers' progress and the context's impact maps into
 * the rows.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap;
import com.ibm.nex.model.rec.ChangeRecord;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ReconcileProgressPage extends AbstractReconcileWizardPage {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private ReconcileProgressPanel panel;
	/**
	 * Keyed by package map and rebuilt on each showing, so refreshPage only sums the reconcilers
	 * of the current run.
	 */
	private Map<DatasourcePackageMap<?>, LDMReconcilerWithProgress> packageReconcilers = new HashMap<DatasourcePackageMap<?>, LDMReconcilerWithProgress>(); 
	/**
	 * Set on the first canFlipToNextPage call so the reconcilers run once per showing; onVisible
	 * resets it.
	 */
	private boolean reconciled = false;
	private List<ReconcileProgressTableItem> progressItems = new ArrayList<ReconcileProgressTableItem>();
	
	/*
	 * Counters to detect when all reconciler threads have completed.
	 */
	private static int reconcilerCounter = 0;
	/**
	 * Static, so these counts are shared by every instance of this page; threadComplete compares
	 * them to detect the last finished reconciler.
	 */
	private static int totalReconcilers = 0;

	/**
	 * Create a new instance of ReconcileProgressPage.
	 * @param pageName Page name.
	 * @param title Page title.
	 * @param titleImage Page image title.
	 */
	public ReconcileProgressPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public ReconcileProgressPage(String pageName) {
		super(pageName);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		panel = new ReconcileProgressPanel(parent, SWT.NONE);

		TableViewer tableViewer = panel.getTableViewer();
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new ReconcileProgressLabelProvider());

		setControl(panel);
		setPageComplete(false);
		
		
	}

	protected void onVisible() {
		super.onVisible();

		//Reset counters
		reconcilerCounter = 0;
		totalReconcilers = 0;
		reconciled = false;
		
		//initialize progress table entries to zero.
		progressItems.clear();
		// Rows are added in the exact order refreshPage fills them by position; changing the order
		// or count here requires a matching change there.
		progressItems.add(new ReconcileProgressTableItem(ReconcileProgressItemType.NO_OF_CHANGED_ENTITIES));
		progressItems.add(new ReconcileProgressTableItem(ReconcileProgressItemType.NO_OF_CHANGED_PHYSICAL_RELATIONSHIPS));
		progressItems.add(new ReconcileProgressTableItem(ReconcileProgressItemType.NO_OF_IMPACTED_OPTIM_RELATIONSHIPS));
		progressItems.add(new ReconcileProgressTableItem(ReconcileProgressItemType.NO_OF_IMPACTED_DAPS));
		progressItems.add(new ReconcileProgressTableItem(ReconcileProgressItemType.NO_OF_IMPACTED_SERVICES));
		progressItems.add(new ReconcileProgressTableItem(ReconcileProgressItemType.TOTAL_NO_OF_ITEMS));
		
		panel.getTableViewer().setInput(progressItems);
		
		// The DAP and service impact maps are not cleared here; threadComplete clears them when
		// the last reconciler finishes.
		getWizardContext().getSchemaChangeRecordMap().clear();
		getWizardContext().getPathChangeRecordBucket().clear();
		getWizardContext().getPathObjectMap().clear();
		getWizardContext().getPhysicalToLogical().clear();
		getWizardContext().getPathRelMap().clear();
		List<DatasourcePackageMap<?>> dataSourcePackageMaps = getWizardContext().getPackageMaps();
		packageReconcilers.clear();
		for(DatasourcePackageMap<?> datasourcePackageMap : dataSourcePackageMaps) {
			// Each package map gets a new reconciler that is handed this page for its callbacks;
			// the loop counts them into totalReconcilers.
			RelationalLDMReconciler reconciler = new RelationalLDMReconciler(getContainer(), datasourcePackageMap, this);
			packageReconcilers.put(datasourcePackageMap, reconciler);
			totalReconcilers++;
		}
	}
	
	/**
	 * Refresh the page with updated totals.
	 */
	public synchronized void refreshPage() {
		// Does nothing before createControl has built the panel, or when there are no reconcilers,
		// for example before onVisible or with no package maps.
		if (panel==null || packageReconcilers.isEmpty())
			return;
		int entityChanges = 0;
		int physicalRelationshipChanges = 0;
		int impactedOptimRelationshipCount = 0;
		int dapCount = getWizardContext().getDapPolicyImpactRecordMap().size();
		int serviceCount = getWizardContext().getSvcServiceImpactRecordMap().size();
		
		Collection<LDMReconcilerWithProgress> reconcilers = packageReconcilers.values();
		for(LDMReconcilerWithProgress reconciler : reconcilers) {
			//update change records. 
			List<ChangeRecord> changeRecordList = reconciler.getReconcileProgress().getChangeRecords();
			for(ChangeRecord crec : changeRecordList) {
				// Records are split by source class name: an Entity source counts as an entity
				// change, and any other source as a physical relationship change. For example, 3
				// Entity records and 2 others give 3 and 2.
				if (Entity.class.getSimpleName().equals(crec.getSourceClassName())) {
					entityChanges++;
				}
				else {
					physicalRelationshipChanges++;
				}
			}
			//update impacted relationships
			impactedOptimRelationshipCount += reconciler.getReconcileProgress().getImpactedRelationships().size();
		}

		// The iterator walks the six rows in the order onVisible added them, and the last row gets
		// the sum of the five counts, e.g. 3+2+1+4+0 = 10.
		Iterator<ReconcileProgressTableItem> iterator = progressItems.iterator();
		iterator.next().setQuantity(entityChanges);
		iterator.next().setQuantity(physicalRelationshipChanges);
		iterator.next().setQuantity(impactedOptimRelationshipCount);
		iterator.next().setQuantity(dapCount);
		iterator.next().setQuantity(serviceCount);
		iterator.next().setQuantity(entityChanges + physicalRelationshipChanges + impactedOptimRelationshipCount + dapCount + serviceCount);
		
		panel.getTableViewer().refresh();
	}
	
	/**
	 * Once a thread triggered by {@link RelationalLDMReconciler} completes it informs the parent page by
	 * calling this method.
	 */
	public synchronized void threadComplete() {
		reconcilerCounter++;
		//Last thread to complete triggers impact record generation.
		if (reconcilerCounter == totalReconcilers) {
			//Based on generated change records, generate Impact records.
			//Reset generated impact records. 
			getWizardContext().getDapPolicyImpactRecordMap().clear();
			getWizardContext().getSvcServiceImpactRecordMap().clear();
			
			//Only if there are generated change records
			if (!getWizardContext().getPathChangeRecordBucket().isEmpty() && getWizardContext().getPathChangeRecordBucket()!=null) {
				try {
					//impact records are generated in a forked thread.
					ImpactRecordGenerator impRecGenerator = new ImpactRecordGenerator(getWizardContext().getReconcileModel(), getWizardContext().getPathChangeRecordBucket());
					// Runs the generator forked and not cancellable; run returns only after it
					// finishes, so its maps can be copied straight after.
					getContainer().run(true, false, impRecGenerator);
					//copy generated elements
					getWizardContext().getDapPolicyImpactRecordMap().putAll(impRecGenerator.getDapPolicyImpactRecordMap());
					getWizardContext().getSvcServiceImpactRecordMap().putAll(impRecGenerator.getSvcPathServiceImpactRecordMap());
					//after generation, refresh page.
					refreshPage();
				} catch (InvocationTargetException e) {
					// If generation fails, the error is logged to the plugin and printed, and
					// nothing is copied, so the impact maps stay cleared.
					DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
					e.printStackTrace();
				} catch (InterruptedException e) {
					DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Runs all package reconcilers.
	 * @return true if the user can flip to next page.
		 */
	@Override
	public boolean canFlipToNextPage() {
		// Reconcilers run only on the first call after the page is shown; later calls return true
		// at once.
		if (reconciled)
			return true;
		reconciled = true;
		Iterator it = packageReconcilers.entrySet().iterator();
	    while (it.hasNext()) {
	        Map.Entry pairs = (Map.Entry)it.next();
	        try {
				// Each reconciler runs forked and not cancellable through the container, one after
				// another. The cast relies on onVisible storing only RelationalLDMReconciler
				// instances.
				getContainer().run(true, false, (RelationalLDMReconciler)pairs.getValue());
			} catch (InvocationTargetException e) {
				// A failing reconciler is logged, and the loop continues with the next one; the
				// method still returns true.
				DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
			} catch (InterruptedException e) {
				DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
			}
	    }
		return true;
	}

}
