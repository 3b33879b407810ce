/*
 * Shows batch hosts, their jobs and their spool files in a five-column tree, backed by a
 * BatchManager model built from the client manager's clients. The model is kept current in two
 * ways: listener callbacks from the client manager and from each client, and an optional
 * background job that polls every client on an interval set in preferences. Every model change
 * reaches the viewer through refresh, which runs the viewer update on the UI thread with syncExec.
 * Double-clicking a spool file downloads it under a progress dialog and shows its text in a
 * SpoolFileDialog. createPartControl registers the listeners and starts polling, and dispose
 * removes the listeners and cancels the polling job.
 */
package com.ibm.nex.ois.batch.ui.views;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.ois.batch.BatchClient;
import com.ibm.nex.ois.batch.BatchClientEvent;
import com.ibm.nex.ois.batch.BatchClientListener;
import com.ibm.nex.ois.batch.BatchClientManager;
import com.ibm.nex.ois.batch.BatchClientManagerEvent;
import com.ibm.nex.ois.batch.BatchClientManagerListener;
import com.ibm.nex.ois.batch.BatchPlugin;
import com.ibm.nex.ois.batch.JesJob;
import com.ibm.nex.ois.batch.JesSpoolFile;
import com.ibm.nex.ois.batch.ui.BatchHost;
import com.ibm.nex.ois.batch.ui.BatchJob;
import com.ibm.nex.ois.batch.ui.BatchManager;
import com.ibm.nex.ois.batch.ui.BatchSpoolFile;
import com.ibm.nex.ois.batch.ui.BatchUIPlugin;
import com.ibm.nex.ois.batch.ui.JobColumn;
import com.ibm.nex.ois.batch.ui.JobContentProvider;
import com.ibm.nex.ois.batch.ui.util.Messages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.part.ViewPart;

/**
 * Provides the Batch Job View.
 */
public class JobView extends ViewPart implements IDoubleClickListener,
		BatchClientManagerListener, BatchClientListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** Defines the TreeViewer */
	private TreeViewer viewer;

	/** Defines the BatchClientManager */
	private BatchClientManager clientManager = BatchPlugin.getDefault().getClientManager();

	/** Defines the BatchManager */
	private BatchManager batchManager;

	/** Defines the JobRefreshJob */
	private JobRefreshJob jobRefreshJob;

	/**
	 * Constructor.
	 * 
	 */
	public JobView() {
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		// Each of the five columns stores its JobColumn constant as widget data and gets its own
		// JobColumnLabelProvider instance; widths are fixed pixel values and no column can be
		// moved.
		viewer =
				new TreeViewer(parent, SWT.FULL_SELECTION);
		Tree tree =
				viewer.getTree();
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		TreeViewerColumn viewerColumn =
				new TreeViewerColumn(viewer, SWT.NONE);
		viewerColumn.getColumn().setData(JobColumn.HOST);
		viewerColumn.getColumn().setWidth(200);
		viewerColumn.getColumn().setMoveable(false);
		viewerColumn.getColumn().setText(Messages.JobView_HostColumn);
		viewerColumn.setLabelProvider(new JobColumnLabelProvider());
		viewerColumn =
				new TreeViewerColumn(viewer, SWT.NONE);
		viewerColumn.getColumn().setData(JobColumn.JOB);
		viewerColumn.getColumn().setWidth(100);
		viewerColumn.getColumn().setMoveable(false);
		viewerColumn.getColumn().setText(Messages.JobView_JobColumn);
		viewerColumn.setLabelProvider(new JobColumnLabelProvider());
		viewerColumn =
				new TreeViewerColumn(viewer, SWT.NONE);
		viewerColumn.getColumn().setData(JobColumn.RC);
		viewerColumn.getColumn().setWidth(50);
		viewerColumn.getColumn().setMoveable(false);
		viewerColumn.getColumn().setText(Messages.JobView_RCColumn);
		viewerColumn.setLabelProvider(new JobColumnLabelProvider());
		viewerColumn =
				new TreeViewerColumn(viewer, SWT.NONE);
		viewerColumn.getColumn().setData(JobColumn.SPOOL_FILE);
		viewerColumn.getColumn().setWidth(100);
		viewerColumn.getColumn().setMoveable(false);
		viewerColumn.setLabelProvider(new JobColumnLabelProvider());
		viewerColumn.getColumn().setText(Messages.JobView_SpoolFileColumn);
		viewerColumn =
				new TreeViewerColumn(viewer, SWT.NONE);
		viewerColumn.getColumn().setData(JobColumn.SIZE);
		viewerColumn.getColumn().setWidth(100);
		viewerColumn.getColumn().setMoveable(false);
		viewerColumn.getColumn().setText(Messages.JobView_SizeColumn);
		viewerColumn.setLabelProvider(new JobColumnLabelProvider());
		viewer.setContentProvider(new JobContentProvider());
		// Besides building the model, createBatchManager registers this view as a listener on the
		// client manager and on every existing client; the model then becomes the viewer's input
		// root.
		batchManager = createBatchManager();
		viewer.setInput(batchManager);

		long delay =
				getDelay();
		// A delay of 0 means polling is disabled, so jobRefreshJob stays null, which dispose
		// checks before cancelling.
		if (delay > 0) {
			jobRefreshJob =
					new JobRefreshJob();
			jobRefreshJob.schedule(delay);
		}
		viewer.addDoubleClickListener(this);
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	public void dispose() {
		// Removes the manager listener and the per-client listeners added in createBatchManager
		// and clientCreated.
		clientManager.removeBatchClientManagerListener(this);
		// Only clients still known to the manager are reached here; a client that was destroyed
		// earlier is not visited.
		for (BatchClient client : clientManager.getClients()) {
			client.removeBatchClientListener(this);
		}
		if (jobRefreshJob != null) {
			// Cancelling also stops the rescheduling loop, because JobRefreshJob.run reschedules
			// only when its monitor is not cancelled.
			jobRefreshJob.cancel();
		}
		super.dispose();
	}

	/**
	 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
	 */
	public void doubleClick(DoubleClickEvent event) {
		IStructuredSelection selection =
				(IStructuredSelection) event.getSelection();
		Object element =
				selection.getFirstElement();
		// Host and job rows are ignored; only spool file rows open a dialog.
		if (!(element instanceof BatchSpoolFile)) {
			return;
		}
		BatchSpoolFile spoolFile =
				(BatchSpoolFile) element;
		BatchJob job =
				spoolFile.getJob();
		BatchHost host =
				job.getHost();
		// The client is found by the host's name, so host names in the model must match the client
		// host names used as keys by the manager.
		BatchClient client =
				clientManager.getClient(host.getName());
		String fileName =
				spoolFile.getName();
		RetrieveSpoolFileRunnable runnable =
				new RetrieveSpoolFileRunnable(client, fileName);
		ProgressMonitorDialog progressMonitorDialog =
				new ProgressMonitorDialog(getViewSite().getShell());
		try {
			// fork is true, so the download runs off the UI thread, and cancelable is false; any
			// failure, including an IOException wrapped by the runnable, shows the error dialog
			// and returns without opening the viewer dialog.
			progressMonitorDialog.run(true, false, runnable);
		} catch (Exception e) {
			MessageDialog.openError(getViewSite().getShell(), Messages.JobView_SpoolRetrievalErrorTitle,
					MessageFormat.format(Messages.JobView_SpoolRetrievalErrorMessage, new Object[]{
							fileName, host.getName()
					}));
			return;
		}
		SpoolFileDialog spoolFileDialog =
				new SpoolFileDialog(getViewSite().getShell());
		spoolFileDialog.setFileName(fileName);
		// Contents are read only after run has returned normally, so they are set by this point.
		spoolFileDialog.setContents(runnable.getContents());
		spoolFileDialog.open();
	}

	/**
	 * @see com.ibm.nex.ois.batch.BatchClientManagerListener#clientCreated(com.ibm.nex.ois.batch.BatchClientManagerEvent)
	 */
	@Override
	public void clientCreated(BatchClientManagerEvent event) {
		BatchClient client =
				event.getClient();
		// An existing host of the same name is dropped and replaced by a fresh one, so a recreated
		// client starts with no jobs; polling fills them in later.
		BatchHost host =
				batchManager.getHost(client.getHostName());
		if (host != null) {
			batchManager.removeHost(host);
		}
		host =
				new BatchHost(client.getHostName());
		host.setConnected(client.isConnected());
		batchManager.addHost(host);
		client.addBatchClientListener(this);
		// A null element refreshes the whole tree, since the root's list of hosts changed.
		refresh(null);
	}

	/**
	 * @see com.ibm.nex.ois.batch.BatchClientManagerListener#clientDestroyed(com.ibm.nex.ois.batch.BatchClientManagerEvent)
	 */
	@Override
	public void clientDestroyed(BatchClientManagerEvent event) {
		BatchClient client =
				event.getClient();
		BatchHost host =
				batchManager.getHost(client.getHostName());
		// Nothing is refreshed when the destroyed client had no host in the model.
		if (host != null) {
			batchManager.removeHost(host);
			refresh(null);
		}
	}

	/**
	 * @see com.ibm.nex.ois.batch.BatchClientListener#clientConnected(com.ibm.nex.ois.batch.BatchClientEvent)
	 */
	@Override
	public void clientConnected(BatchClientEvent event) {
		BatchHost host =
				batchManager.getHost(event.getBatchClient().getHostName());
		if (host == null) {
			return;
		}
		// The viewer is refreshed only when the connected flag actually changes, so repeated
		// connect events cause no redraw.
		if (!host.isConnected()) {
			host.setConnected(true);
			refresh(host);
		}
	}

	/**
	 * @see com.ibm.nex.ois.batch.BatchClientListener#clientDisconnected(com.ibm.nex.ois.batch.BatchClientEvent)
	 */
	@Override
	public void clientDisconnected(BatchClientEvent event) {
		BatchHost host =
				batchManager.getHost(event.getBatchClient().getHostName());
		if (host == null) {
			return;
		}
		if (host.isConnected()) {
			host.setConnected(false);
			refresh(host);
		}
	}

	/**
	 * @see com.ibm.nex.ois.batch.BatchClientListener#jobSubmitted(com.ibm.nex.ois.batch.BatchClientEvent)
	 */
	@Override
	public void jobSubmitted(BatchClientEvent event) {
		BatchClient client =
				event.getBatchClient();
		BatchHost host =
				batchManager.getHost(client.getHostName());
		if (host == null) {
			return;
		}
		String jobId =
				event.getJobId();
		// The new job has no return code or spool files yet; the next polling pass sets them from
		// the client.
		BatchJob job =
				new BatchJob(jobId);
		host.addJob(job);
		refresh(host);
	}

	/**
	 * Creates the {@link BatchManager}.
	 * 
	 * @return the {@link BatchManager}
	 */
	private BatchManager createBatchManager() {
		// One host per current client, each taking the client's connected state; the client
		// listener is added per client so connect, disconnect and submit events reach this view.
		BatchManager batchManager =
				new BatchManager();
		for (BatchClient client : clientManager.getClients()) {
			BatchHost host =
					new BatchHost(client.getHostName());
			host.setConnected(client.isConnected());
			batchManager.addHost(host);
			client.addBatchClientListener(this);
		}
		clientManager.addBatchClientManagerListener(this);
		return batchManager;
	}

	/**
	 * Refreshes the given element in the viewer.
	 * 
	 * @param element
	 *            the object to refresh; null to refresh the whole viewer
	 */
	private void refresh(Object element) {
		// syncExec blocks the caller until the viewer has been updated on the UI thread, which
		// lets the listener callbacks and the polling job call this from any thread.
		Display.getDefault().syncExec(new RefreshRunnable(element));
	}

	/**
	 * Returns the delay in milliseconds between job refresh checks.
	 * 
	 * @return the active delay; 0 if no job refresh checks are made
	 */
	private long getDelay() {
		int jobRefreshInterval =
				BatchUIPlugin.getDefault().getPreferenceStore().getInt("jobRefreshInterval"); //$NON-NLS-1$
		// The preference is in seconds and is converted to milliseconds, e.g. 30 gives 30000; zero
		// or a negative value gives 0, which turns polling off.
		long delay =
				jobRefreshInterval > 0 ? jobRefreshInterval * 1000l : 0l;
		return delay;
	}

	/**
	 * <p>
	 * Provides the JobRefreshJob.
	 * </p>
	 */
	private class JobRefreshJob extends Job {

		/**
		 * Constructor.
		 * 
		 */
		public JobRefreshJob() {
			super(Messages.JobView_RefreshJobName);
		}

		/**
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus run(IProgressMonitor monitor) {
			// The task counts one unit per client, and a cancel request stops the loop before the
			// next client.
			List<BatchClient> clients =
					clientManager.getClients();
			monitor.beginTask(Messages.JobView_RefreshJobsTask, clients.size());
			for (BatchClient client : clients) {
				if (monitor.isCanceled()) {
					break;
				}
				refreshClient(monitor, client);
				monitor.worked(1);
			}
			monitor.done();
			// The delay is read again on each pass, so a changed preference applies from the next
			// cycle and setting it to 0 stops polling after this pass.
			if (!monitor.isCanceled()) {
				long delay =
						getDelay();
				if (delay > 0) {
					schedule(delay);
				}
			}
			return Status.OK_STATUS;
		}

		private void refreshClient(IProgressMonitor monitor, BatchClient client) {
			monitor.subTask(client.getHostName());
			BatchHost host =
					batchManager.getHost(client.getHostName());
			// A client with no host in the model gets a new host and a full refresh; its jobs are
			// only fetched on a later pass.
			if (host == null) {
				host = new BatchHost(client.getHostName());
				host.setConnected(client.isConnected());
				batchManager.addHost(host);
				refresh(null);
			} else {
				// The host's connected flag is copied from the client, and jobs are fetched only
				// from connected clients.
				if (host.isConnected() != client.isConnected()) {
					host.setConnected(client.isConnected());
					refresh(host);
				}
				if (client.isConnected()) {
					refreshJobs(monitor, client, host);
				}
			}
		}

		private void refreshJobs(IProgressMonitor monitor, BatchClient client, BatchHost host) {
			try {
				List<JesJob> clientJobs =
						client.getJobs();
				// Both sides are keyed by job id: jobs new on the client are added with their
				// return code, changed return codes are copied, and host jobs missing on the
				// client are removed; one refresh of the host covers all of these changes.
				Map<String, JesJob> clientJobMap =
						createJobMap(clientJobs);
				BatchJob[] hostJobs =
						host.getJobs();
				Map<String, BatchJob> hostJobMap =
						createJobMap(hostJobs);
				boolean refresh = false;
				for (String jobId : clientJobMap.keySet()) {
					JesJob clientJob =
							clientJobMap.get(jobId);
					BatchJob hostJob =
							hostJobMap.get(jobId);
					if (hostJob == null) {
						hostJob = new BatchJob(jobId);
						hostJob.setReturnCode(clientJob.getReturnCode());
						host.addJob(hostJob);
						refresh = true;
						continue;
					}
					if (hostJob.getReturnCode() != clientJob.getReturnCode()) {
						hostJob.setReturnCode(clientJob.getReturnCode());
						refresh = true;
					}
				}
				for (String jobId : hostJobMap.keySet()) {
					if (!clientJobMap.containsKey(jobId)) {
						host.removeJob(jobId);
						refresh = true;
					}
				}
				if (refresh) {
					refresh(host);
				}
				// Every client job now has a matching host job from the step above, so each one's
				// spool files can be reconciled.
				for (JesJob clientJob : clientJobs) {
					refresh = false;
					BatchJob hostJob =
							host.getJob(clientJob.getId());
					refreshSpoolFiles(monitor, client, clientJob, hostJob);
				}
			} catch (Throwable t) {
				BatchUIPlugin.getDefault().getLog().log(
						new Status(IStatus.ERROR, "com.ibm.nex.ois.batch.ui", t.getClass() + "[" + t.getMessage() + "]")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}

		/**
		 * Spool files are reconciled the same way as jobs, keyed by name, with the client byte
		 * count copied into the size; the catch is per job, so one job's failure does not stop the
		 * others.
		 */
		private void refreshSpoolFiles(IProgressMonitor monitor, BatchClient client, JesJob clientJob, BatchJob hostJob) {
			try {
				boolean refresh =
						false;
				monitor.subTask(MessageFormat.format("{0} ({1})", new Object[]{ //$NON-NLS-1$
						client.getHostName(), clientJob.getId()
				}));
				List<JesSpoolFile> clientSpoolFiles =
						client.getSpoolFiles(clientJob);
				Map<String, JesSpoolFile> clientSpoolFileMap =
						createSpoolFileMap(clientSpoolFiles);
				BatchSpoolFile[] hostSpoolFiles =
						hostJob.getSpoolFiles();
				Map<String, BatchSpoolFile> hostSpoolFileMap =
						createSpoolFileMap(hostSpoolFiles);
				for (String spoolFileName : clientSpoolFileMap.keySet()) {
					JesSpoolFile clientSpoolFile =
							clientSpoolFileMap.get(spoolFileName);
					BatchSpoolFile hostSpoolFile =
							hostSpoolFileMap.get(spoolFileName);
					if (hostSpoolFile == null) {
						hostSpoolFile = new BatchSpoolFile(spoolFileName);
						hostSpoolFile.setSize(clientSpoolFile.getByteCount());
						hostJob.addSpoolFile(hostSpoolFile);
						refresh = true;
						continue;
					}
					if (hostSpoolFile.getSize() != clientSpoolFile.getByteCount()) {
						hostSpoolFile.setSize(clientSpoolFile.getByteCount());
						refresh = true;
					}
				}
				for (String spoolFileName : hostSpoolFileMap.keySet()) {
					if (!clientSpoolFileMap.containsKey(spoolFileName)) {
						hostJob.removeSpoolFile(spoolFileName);
						refresh = true;
					}
				}
				if (refresh) {
					refresh(hostJob);
				}
			} catch (Throwable t) {
				BatchUIPlugin.getDefault().getLog().log(
						new Status(IStatus.ERROR, "com.ibm.nex.ois.batch.ui", t.getClass() + "[" + t.getMessage() + "]")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}

		/**
		 * With duplicate ids, HashMap.put keeps the last job in list order; the three helpers
		 * below follow the same rule for their keys.
		 */
		private Map<String, JesJob> createJobMap(List<JesJob> jobs) {
			Map<String, JesJob> map =
					new HashMap<String, JesJob>();
			for (JesJob job : jobs) {
				map.put(job.getId(), job);
			}
			return map;
		}

		private Map<String, BatchJob> createJobMap(BatchJob[] jobs) {
			Map<String, BatchJob> map =
					new HashMap<String, BatchJob>();
			for (BatchJob job : jobs) {
				map.put(job.getId(), job);
			}
			return map;
		}

		private Map<String, JesSpoolFile> createSpoolFileMap(List<JesSpoolFile> spoolFiles) {
			Map<String, JesSpoolFile> map =
					new HashMap<String, JesSpoolFile>();
			for (JesSpoolFile spoolFile : spoolFiles) {
				map.put(spoolFile.getName(), spoolFile);
			}
			return map;
		}

		private Map<String, BatchSpoolFile> createSpoolFileMap(BatchSpoolFile[] spoolFiles) {
			Map<String, BatchSpoolFile> map =
					new HashMap<String, BatchSpoolFile>();
			for (BatchSpoolFile spoolFile : spoolFiles) {
				map.put(spoolFile.getName(), spoolFile);
			}
			return map;
		}
	}

	/**
	 * <p>
	 * Provides the RefreshRunnable.
	 * </p>
	 */
	private class RefreshRunnable implements Runnable {

		private Object element;

		/**
		 * Constructor.
		 * 
		 * @param element
		 *            the object to refresh; null to refresh the viewer
		 */
		public RefreshRunnable(Object element) {
			this.element = element;
		}

		/**
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			// A null element refreshes the whole tree; otherwise only that element and its subtree
			// are refreshed.
			if (element == null) {
				viewer.refresh();
			} else {
				viewer.refresh(element);
			}
		}
	}

	/**
	 * <p>
	 * Provides the RetrieveSpoolFileRunnable.
	 * </p>
	 */
	private class RetrieveSpoolFileRunnable implements IRunnableWithProgress {

		private BatchClient client;
		private String fileName;
		private String contents;

		/**
		 * Constructor.
		 * 
		 * @param client
		 *            the BatchClient
		 * @param fileName
		 *            the spool file name
		 */
		public RetrieveSpoolFileRunnable(BatchClient client, String fileName) {
			this.client = client;
			this.fileName = fileName;
		}

		/**
		 * Returns the contents.
		 * 
		 * @return the contents
		 */
		public String getContents() {
			return contents;
		}

		/**
		 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			// A total of -1 (IProgressMonitor.UNKNOWN) gives an indeterminate progress bar, since
			// the file size is not known in advance.
			monitor.beginTask(Messages.JobView_RetrieveSpoolFileTask, -1);
			try {
				monitor.subTask(fileName);
				ByteArrayOutputStream outputStream =
						new ByteArrayOutputStream();
				// The whole spool file is held in memory before it is decoded.
				client.retrieveSpoolFile(fileName, outputStream);
				outputStream.flush();
				byte[] bytes =
						outputStream.toByteArray();
				// Replace NUL bytes with spaces so the text can be displayed
				for (int i = 0; i < bytes.length; i++) {
					if (bytes[i] == (byte) 0) {
						bytes[i] = (byte) 32;
					}
				}
				// The bytes are decoded as UTF-8 whatever encoding the host used.
				contents = new String(bytes, "UTF-8"); //$NON-NLS-1$
			} catch (IOException e) {
				// The IOException is wrapped so that ProgressMonitorDialog.run passes it to
				// doubleClick, which shows the error dialog.
				throw new InvocationTargetException(e);
			}
			monitor.done();
		}
	}
}
