package com.ibm.nex.ois.batch.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.datatools.DesignerJobs;
import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.ois.batch.ftp.JesFtpServerStandIn;
import com.ibm.nex.ois.batch.ui.preferences.BatchHostPanel;
import com.ibm.nex.ois.batch.ui.preferences.BatchHostsPreferencePanel;
import com.ibm.nex.ois.batch.ui.util.Messages;
import com.ibm.nex.ois.common.ui.RequestsInDesignerTest;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.navigator.CommonNavigator;
import org.junit.Test;

/**
 * The batch plug-in in the designer as bin/launcher starts it, with the stand-in of a z/OS host's
 * job entry interface: the batch hosts preference page and its host dialog, Submit Job on JCL files
 * and the Jobs view.
 */
public class BatchJobsInDesignerTest {

	private static final String USER = "OPTUSER";

	private static final String PASSWORD = "secret";

	private static final String PAGE = "com.ibm.nex.ois.batch.ui.preferences.BatchHostsPreferencePage";

	/**
	 * The first text is also what the spool file dialog must show. COPY.jcl, made from it, must
	 * therefore stay the first file submitted.
	 */
	private static final String[] JCL = { "//COPYJOB JOB (ACCT),'OPTIM',CLASS=A\n//STEP1 EXEC PGM=IEFBR14\n",
			"//LISTJOB JOB (ACCT),'OPTIM'\n//STEP1 EXEC PGM=IEBGENER\n//SYSUT1 DD DSN=OPT.DATA,DISP=SHR\n" };

	/**
	 * A user adds the stand-in's host in Window > Preferences (an empty host name refused) with a
	 * refresh of the jobs every second, and the same host under another name with a wrong password;
	 * Submit Job on two JCL files of a data design project sends them to the host, the Jobs view
	 * lists the host with both jobs, and a job's spool file opens with the file's text; the host of
	 * the wrong password is refused.
	 */
	@Test
	public void jclFilesAreSubmittedAndListedInTheJobsView() throws Exception {
		// try-with-resources closes the host only after the workbench run returns. Its port
		// reaches the designer as a system property.
		try (JesFtpServerStandIn host = new JesFtpServerStandIn(0, USER, PASSWORD)) {
			WorkbenchHost.runInWorkbench(SubmitJobs.class, Files.createTempDirectory("workspace").toFile(),
					"-Dcom.ibm.nex.ois.batch.ftp.port=" + host.getPort());
		}
	}

	/**
	 * The host dialog's checks, each in turn as the user fills the fields in order, and a
	 * configuration or host name that another configuration has.
	 */
	@Test
	public void theHostDialogChecksItsFields() throws Exception {
		WorkbenchHost.runInWorkbench(HostDialogChecks.class);
	}

	public static class SubmitJobs implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				PreferenceDialog preferences = preferences();
				BatchHostsPreferencePanel page = DesignerJobs.find(preferences.getShell(), BatchHostsPreferencePanel.class).get(0);
				// A one-second refresh lets the polling loop below see both jobs well within its
				// minute.
				page.getJobRefreshIntervalText().setText("1");
				withDialogs(() -> DesignerJobs.press(page, "Add..."), dialog -> {
					// With an empty host name the dialog shows its error and keeps OK disabled.
					// press asserts OK is enabled, so the host name has to be set before pressing.
					BatchHostPanel panel = fill((TitleAreaDialog) dialog, "ZOS", "", USER, PASSWORD);
					assertEquals(Messages.BatchHostDialog_EmptyHostNameMessage, ((TitleAreaDialog) dialog).getErrorMessage());
					assertFalse(button(dialog, IDialogConstants.OK_ID).isEnabled());
					panel.getHostNameText().setText("127.0.0.1");
					press(dialog, IDialogConstants.OK_ID);
				});
				// The same host under another configuration name and another host text. It is
				// accepted, because the duplicate host check compares the names as typed.
				withDialogs(() -> DesignerJobs.press(page, "Add..."), dialog -> {
					fill((TitleAreaDialog) dialog, "ZOSBAD", "localhost", USER, "wrong");
					press(dialog, IDialogConstants.OK_ID);
				});
				press(preferences, IDialogConstants.OK_ID);
				// Configuration names come back in the order the hosts were added.
				assertArrayEquals(new String[] { "ZOS", "ZOSBAD" }, BatchUIPlugin.getDefault().getHostManager().getConfigurationNames());

				IProject project = DesignerJobs.dataProject("JOBS");
				project.getFile("COPY.jcl").create(new ByteArrayInputStream(JCL[0].getBytes(StandardCharsets.UTF_8)), true, null);
				project.getFile("LIST.jcl").create(new ByteArrayInputStream(JCL[1].getBytes(StandardCharsets.UTF_8)), true, null);
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.ibm.nex.ois.batch.ui.views.JobView");
				Tree jobs = jobsTree();
				CommonNavigator explorer = (CommonNavigator) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.showView("org.eclipse.ui.navigator.ProjectExplorer");

				List<String> messages = new ArrayList<String>();
				// Submitted in this order, so the host numbers the jobs JOB00001 and JOB00002. The
				// expected messages and rows below rely on that order.
				for (String file : new String[] { "COPY.jcl", "LIST.jcl" }) {
					submit(explorer, file, "127.0.0.1", messages, "OK");
				}
				// The job submitted message with {0} replaced by the job's number.
				assertEquals(Arrays.asList(Messages.JobSubmissionInformationRunnable_JobSubmittedMessage.replace("{0}", "JOB00001"),
						Messages.JobSubmissionInformationRunnable_JobSubmittedMessage.replace("{0}", "JOB00002")), messages);

				// the view's refresh lists the jobs with their spool files
				List<String> expected = Arrays.asList("127.0.0.1 JOB00001 JOB00001.1", "127.0.0.1 JOB00002 JOB00002.1");
				List<String> rows = rows(jobs);
				Display display = PlatformUI.getWorkbench().getDisplay();
				// Polls for up to 60 seconds, re-reading the rows each pass and dispatching UI
				// events so the view's refresh can run. It sleeps only when no event is waiting.
				// On timeout the assert below reports the rows last seen.
				for (long end = System.currentTimeMillis() + 60000; !rows.equals(expected) && System.currentTimeMillis() < end; rows = rows(jobs)) {
					if (!display.readAndDispatch()) {
						Thread.sleep(100);
					}
				}
				assertEquals(expected, rows);
				// a double click on the first job's spool file opens it
				TreeItem spoolFile = jobs.getItem(0).getItem(0).getItem(0);
				withDialogs(() -> {
					jobs.setSelection(spoolFile);
					Event event = new Event();
					event.item = spoolFile;
					// DefaultSelection is the event a double click sends.
					jobs.notifyListeners(SWT.DefaultSelection, event);
				}, dialog -> {
					assertEquals("JOB00001.1", dialog.getShell().getText());
					String text = null;
					// Only the text with a vertical scroll bar holds the file. If there were
					// several, the last one would win.
					for (Text contents : DesignerJobs.find(dialog.getShell(), Text.class)) {
						if ((contents.getStyle() & SWT.V_SCROLL) != 0) {
							text = contents.getText();
						}
					}
					assertEquals(JCL[0], text);
					press(dialog, IDialogConstants.OK_ID);
				});

				messages.clear();
				// The "localhost" configuration has the wrong password, and the message that
				// follows is answered "No".
				submit(explorer, "COPY.jcl", "localhost", messages, "No");
				assertEquals(Arrays.asList(Messages.SubmitJobActionDelegate_InvalidCredentialsMessage), messages);
			});
		}

		/**
		 * Submit Job of the file's context menu under the project's JCL folder, to the host picked in
		 * the host selector; the message that follows is answered with the button of the label.
		 */
		private static void submit(CommonNavigator explorer, String file, String host, List<String> messages, String answer) {
			// Submit Job is taken from the file's node under the project's JCL folder.
			MenuItem item = RequestsInDesignerTest.menuItem(explorer, "Submit Job", "JOBS", "JCL", file);
			withDialogs(() -> item.notifyListeners(SWT.Selection, new Event()), selector -> {
				org.eclipse.swt.widgets.List hosts = DesignerJobs.find(selector.getShell(), org.eclipse.swt.widgets.List.class).get(0);
				// The selection event lets the selector notice the pick before OK is pressed.
				hosts.select(hosts.indexOf(host));
				hosts.notifyListeners(SWT.Selection, new Event());
				press(selector, IDialogConstants.OK_ID);
			}, message -> {
				// The message is every non-empty label of its shell.
				for (Label label : DesignerJobs.find(message.getShell(), Label.class)) {
					if (!label.getText().isEmpty()) {
						messages.add(label.getText());
					}
				}
				DesignerJobs.press(message.getShell(), answer);
			});
			// Hides the context menu as closing it does, so the next submit shows it afresh.
			item.getParent().notifyListeners(SWT.Hide, new Event());
		}

		/** The tree of the Jobs view. */
		private static Tree jobsTree() {
			for (Tree tree : DesignerJobs.find(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Tree.class)) {
				// The Jobs view's tree is told apart by the text of its first column.
				if (tree.getColumnCount() > 0 && tree.getColumn(0).getText().equals(Messages.JobView_HostColumn)) {
					return tree;
				}
			}
			throw new AssertionError("no Jobs view");
		}

		/** The Jobs view's rows of spool files (host, job, spool file), its rows expanded. */
		private static List<String> rows(Tree tree) {
			List<String> rows = new ArrayList<String>();
			for (TreeItem host : tree.getItems()) {
				expand(tree, host);
				for (TreeItem job : host.getItems()) {
					expand(tree, job);
					for (TreeItem spoolFile : job.getItems()) {
						// Items whose data is null do not count as spool files.
						if (spoolFile.getData() != null) {
							rows.add(host.getText(0) + " " + job.getText(1) + " " + spoolFile.getText(3));
						}
					}
				}
			}
			return rows;
		}

		private static void expand(Tree tree, TreeItem item) {
			Event event = new Event();
			event.item = item;
			// Sends the Expand event a user's click would, then shows the item expanded, so its
			// children are there to read.
			tree.notifyListeners(SWT.Expand, event);
			item.setExpanded(true);
		}
	}

	public static class HostDialogChecks implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				PreferenceDialog preferences = preferences();
				BatchHostsPreferencePanel page = DesignerJobs.find(preferences.getShell(), BatchHostsPreferencePanel.class).get(0);
				// A saved configuration "ZOS" on host "mvs1", which the duplicate checks below run
				// into.
				withDialogs(() -> DesignerJobs.press(page, "Add..."), dialog -> {
					fill((TitleAreaDialog) dialog, "ZOS", "mvs1", USER, PASSWORD);
					press(dialog, IDialogConstants.OK_ID);
				});
				withDialogs(() -> DesignerJobs.press(page, "Add..."), dialog -> {
					TitleAreaDialog hostDialog = (TitleAreaDialog) dialog;
					BatchHostPanel panel = DesignerJobs.find(dialog.getShell(), BatchHostPanel.class).get(0);
					// a new configuration's fields, checked in order as the user fills them
					Object[][] steps = { { panel.getConfigurationNameText(), "ZOS", Messages.BatchHostDialog_DuplicateConfigurationNameMessage },
							{ panel.getConfigurationNameText(), "Z,OS", Messages.BatchHostDialog_InvalidConfigurationNameMessage },
							{ panel.getConfigurationNameText(), "", Messages.BatchHostDialog_EmptyConfigurationNameMessage },
							{ panel.getConfigurationNameText(), "ZOS2", Messages.BatchHostDialog_EmptyHostNameMessage },
							{ panel.getHostNameText(), "mvs1", Messages.BatchHostDialog_DuplicateHostNameMessage },
							{ panel.getHostNameText(), "mvs2", Messages.BatchHostDialog_EmptyUserNameMessage },
							{ panel.getUserNameText(), "1OPT", Messages.BatchHostDialog_InvalidUserNameMessage },
							{ panel.getUserNameText(), "OPTUSER99", Messages.BatchHostDialog_InvalidUserNameMessage },
							{ panel.getUserNameText(), "#OPT", Messages.BatchHostDialog_EmptyJobNameMessage },
							{ panel.getPasswordText(), "secret123", Messages.BatchHostDialog_InvalidPasswordMessage },
							{ panel.getPasswordText(), "s$cret", Messages.BatchHostDialog_EmptyJobNameMessage },
							{ panel.getJobNameText(), "OPT-JOB", Messages.BatchHostDialog_InvalidJobNameMessage },
							{ panel.getJobNameText(), "OPTJOB", Messages.BatchHostDialog_EmptyAccountingInformationMessage },
							{ panel.getAccountingInformationText(), "ACCT", Messages.BatchHostDialog_EmptyProgrammersNameMessage },
							{ panel.getProgrammersNameText(), "OPTIM", Messages.BatchHostDialog_EmptyNotifyMessage },
							{ panel.getProgramText(), "", Messages.BatchHostDialog_EmptyProgramMessage },
							{ panel.getProgramText(), "PDPMMAIN", Messages.BatchHostDialog_EmptyNotifyMessage },
							{ panel.getNotifyText(), "&SYSUID", Messages.BatchHostDialog_EmptySubSystemMessage },
							{ panel.getRequestDatasetNameText(), "OPT..REQ", Messages.BatchHostDialog_InvalidDatasetNameMessage },
							{ panel.getRequestDatasetNameText(), "OPT.REQ", Messages.BatchHostDialog_EmptySubSystemMessage },
							{ panel.getOutputDatasetNameText(), "OPT.REQUESTS.TOOLONGNAME", Messages.BatchHostDialog_InvalidDatasetNameMessage },
							{ panel.getOutputDatasetNameText(), "opt.req", Messages.BatchHostDialog_DuplicateDatasetNameMessage },
							{ panel.getOutputDatasetNameText(), "OPT.OUT", Messages.BatchHostDialog_EmptySubSystemMessage },
							{ panel.getSubSystemText(), "DSN1", Messages.BatchHostDialog_EmptyPlanNameMessage },
							{ panel.getPlanNameText(), "OPTPLAN", Messages.BatchHostDialog_EmptySqlIdMessage },
							{ panel.getSqlIdText(), "OPTSQL", null } };
					// The dialog shows only its first failing check, so each expected message
					// depends on every earlier step. Reordering steps changes the messages. Output
					// dataset "opt.req" is refused as a duplicate of "OPT.REQ", so dataset names
					// are compared regardless of case.
					for (Object[] step : steps) {
						((Text) step[0]).setText((String) step[1]);
						// The value typed is the assert's message, so a failure names its step. OK
						// must be enabled exactly when no message is expected.
						assertEquals(step[1].toString(), step[2], hostDialog.getErrorMessage());
						assertEquals(step[1].toString(), step[2] == null, button(dialog, IDialogConstants.OK_ID).isEnabled());
					}
					press(dialog, IDialogConstants.CANCEL_ID);
				});
				// the configuration edited keeps its names
				DesignerJobs.select(page, "ZOS");
				withDialogs(() -> DesignerJobs.press(page, "Edit..."), dialog -> {
					assertNull(((TitleAreaDialog) dialog).getErrorMessage());
					assertTrue(button(dialog, IDialogConstants.OK_ID).isEnabled());
					press(dialog, IDialogConstants.CANCEL_ID);
				});
				press(preferences, IDialogConstants.CANCEL_ID);
			});
		}
	}

	/** Window > Preferences, opened on the batch hosts page. */
	private static PreferenceDialog preferences() {
		// A non-blocking open returns at once, so the test goes on while the dialog is showing.
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), PAGE,
				null, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		return dialog;
	}

	/** Fills the host dialog's fields that a configuration needs, and returns its panel. */
	private static BatchHostPanel fill(TitleAreaDialog dialog, String name, String host, String user, String password) {
		BatchHostPanel panel = DesignerJobs.find(dialog.getShell(), BatchHostPanel.class).get(0);
		String[] values = { name, host, user, password, "OPTJOB", "ACCT", "OPTIM", "&SYSUID", "DSN1", "OPTPLAN", "OPTSQL" };
		Text[] texts = { panel.getConfigurationNameText(), panel.getHostNameText(), panel.getUserNameText(), panel.getPasswordText(),
				panel.getJobNameText(), panel.getAccountingInformationText(), panel.getProgrammersNameText(), panel.getNotifyText(),
				panel.getSubSystemText(), panel.getPlanNameText(), panel.getSqlIdText() };
		for (int i = 0; i < texts.length; i++) {
			texts[i].setText(values[i]);
		}
		return panel;
	}

	/** The dialog's button of the id. */
	private static Button button(Window dialog, int id) {
		for (Button button : DesignerJobs.find(dialog.getShell(), Button.class)) {
			// Dialog buttons carry their id as data. Integer.equals also copes with buttons that
			// have no data.
			if (Integer.valueOf(id).equals(button.getData())) {
				return button;
			}
		}
		throw new AssertionError("no button " + id + " in " + dialog.getShell().getText());
	}

	/** Presses the dialog's button of the id, as a click does. */
	private static void press(Window dialog, int id) {
		Button button = button(dialog, id);
		// An event sent by notifyListeners reaches the listeners whatever the button's state. The
		// check keeps the test from pressing what a user could not.
		assertTrue(button.getText() + " enabled", button.isEnabled());
		button.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Runs the job, giving each dialog it opens (a progress dialog aside) to the next of the steps;
	 * a step that fails closes its dialog and fails the job, as does a step left without dialog.
	 */
	@SafeVarargs
	private static void withDialogs(Runnable job, Consumer<Window>... steps) {
		Display display = PlatformUI.getWorkbench().getDisplay();
		// Shells open before the job are never handed to a step, only those it opens.
		Set<Shell> seen = new HashSet<Shell>(Arrays.asList(display.getShells()));
		Deque<Consumer<Window>> next = new ArrayDeque<Consumer<Window>>(Arrays.asList(steps));
		// One-element arrays let the timer's Runnable write back its outcome.
		Throwable[] failure = new Throwable[1];
		boolean[] done = new boolean[1];
		// Polls every 100 ms on the UI thread. A dialog the job opens runs its own event loop, in
		// which this timer keeps firing.
		display.timerExec(100, new Runnable() {

			@Override
			public void run() {
				// Once the job has returned, the timer stops rescheduling itself.
				if (done[0]) {
					return;
				}
				for (Shell shell : display.getShells()) {
					if (!seen.contains(shell) && shell.isVisible() && shell.getData() instanceof Window
							&& !(shell.getData() instanceof ProgressMonitorDialog)) {
						seen.add(shell);
						Window dialog = (Window) shell.getData();
						try {
							// A dialog with no step left fails like a failing step.
							assertTrue("a dialog more: " + shell.getText(), !next.isEmpty());
							next.poll().accept(dialog);
						} catch (Throwable e) {
							failure[0] = e;
							// Closing the dialog lets the job's blocking open return, so the
							// failure can surface.
							dialog.close();
						}
					}
				}
				display.timerExec(100, this);
			}
		});
		try {
			job.run();
		} finally {
			done[0] = true;
		}
		if (failure[0] != null) {
			// A failure inside the timer is rethrown here, after the job, so it is not lost.
			throw new AssertionError(failure[0]);
		}
		// Steps whose dialog never opened fail the job too.
		assertTrue(next.size() + " dialogs not shown", next.isEmpty());
	}
}
