/*
 * Hosts a multi-page form editor whose pages share one PropertyContext and report validation
 * through "formPageStatus" property events. A detail provider, passed to the constructor or
 * fetched from getEditorDetailProvider when first needed, supplies the header image, title, extra
 * header controls and the form pages, and decides whether a save succeeds. createHeaderContents
 * captures the header's message manager, which propertyChange then uses to turn each page status
 * into header messages and a tab icon. Clicking the header's message link opens a small popup that
 * lists the messages as FormText markup.
 */
package com.ibm.nex.core.ui.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.OptimUIPlugin;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.HyperlinkSettings;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessage;
import org.eclipse.ui.forms.IMessageManager;
import org.eclipse.ui.forms.editor.SharedHeaderFormEditor;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public abstract class AbstractPropertyContextSharedHeaderFormEditor extends
		SharedHeaderFormEditor implements IPropertyChangeListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	protected PropertyContextSharedHeaderFormEditorDetailProvider editorDetailProvider;

	private PropertyContext propertyContext;

	private List<AbstractPropertyContextFormPage> pages;

	/**
	 * Maps a page title to the highest number of MultiStatus children ever shown for it, so that
	 * clearing can remove every indexed message key added for that page.
	 */
	private Map<String, Integer> childMessageCounts = new HashMap<String, Integer>();

	protected IManagedForm managedForm;

	/**
	 * Assigned only in createHeaderContents; propertyChange calls it when adding or removing
	 * messages, so the header must exist before status events arrive.
	 */
	protected IMessageManager messageManager;

	/**
	 * Consulted only while editorDetailProvider is still null, from createHeaderContents or
	 * addPages, whichever runs first.
	 */
	public abstract PropertyContextSharedHeaderFormEditorDetailProvider getEditorDetailProvider();

	/**
	 * A null or empty ID means createPageContainer binds no help context to the shell.
	 */
	public abstract String getHelpID();

	public AbstractPropertyContextSharedHeaderFormEditor() {
		// The editor listens to its own context from construction, so page status changes
		// published on it reach propertyChange.
		setPropertyContext(new PropertyContext());
	}

	public AbstractPropertyContextSharedHeaderFormEditor(
			PropertyContextSharedHeaderFormEditorDetailProvider editorDetailProvider) {
		this();
		this.editorDetailProvider = editorDetailProvider;
		this.editorDetailProvider.setEditorInput(getEditorInput());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor
	 * )
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		// Pages are marked clean only when a provider exists and reports a successful save;
		// PROP_DIRTY is fired either way so the workbench asks isDirty again.
		if (editorDetailProvider != null && editorDetailProvider.onEditorSave()) {
			for (AbstractPropertyContextFormPage page : pages) {
				page.setDirty(false);
			}
		}

		firePropertyChange(PROP_DIRTY);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.EditorPart#doSaveAs()
	 */
	@Override
	public void doSaveAs() {
		// no saveas is allowed for Optim driven editors.

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
	 */
	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * @return the propertyContext
	 */
	public PropertyContext getPropertyContext() {
		return propertyContext;
	}

	/**
	 * @param propertyContext
	 *            the propertyContext to set
	 */
	public void setPropertyContext(PropertyContext propertyContext) {
		// Stops listening to a replaced context so events from it no longer reach this editor.
		if (this.propertyContext != null) {
			if (this.propertyContext != propertyContext) {
				this.propertyContext.removePropertyChangeListener(this);
			}
		}
		this.propertyContext = propertyContext;
		this.propertyContext.addPropertyChangeListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse
	 * .jface.util.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// Only "formPageStatus" events are handled, and their new value must be a FormPageStatus.
		if (event != null && event.getProperty().equals("formPageStatus")) {
			FormPageStatus pageStatus = (FormPageStatus) event.getNewValue();

			if (pageStatus != null && pageStatus.getStatus() != null
					&& !pageStatus.getStatus().isOK()) {

				int messageType = IMessageProvider.NONE;
				int statusServerity = pageStatus.getStatus().getSeverity();
				
				// This mapping is used for a plain status; for a MultiStatus it is overwritten per
				// child below.
				messageType = getMessageType(statusServerity);
                             
				if (pageStatus.getStatus() instanceof MultiStatus) {
					IStatus[] statusArray = ((MultiStatus) pageStatus.getStatus()).getChildren();
					if (statusArray != null) {
						Integer count = childMessageCounts.get(pageStatus.getPageTitle());
						// Keeping the maximum means the clearing pass reaches every index ever
						// used: a page that showed 3 children and now shows 2 keeps a count of 3,
						// so an OK status later removes Title_0, Title_1 and Title_2.
						childMessageCounts.put(pageStatus.getPageTitle(), Math.max(statusArray.length, count == null ? 0 : count));
						for(int i = 0; i < statusArray.length; i++)  {
							messageType = getMessageType(statusArray[i].getSeverity());
							
							// Children whose severity maps to NONE (OK or CANCEL) add no message,
							// but their index is still consumed, so keys can have gaps.
							if (messageType != IMessageProvider.NONE) {
	                             messageManager.addMessage(pageStatus.getPageTitle() + "_" + i, pageStatus.getPageTitle()
	                                                             + " : " + statusArray[i].getMessage(), null,
	                                             messageType);
							
							}
						}
					}
					else {
				        messageManager.addMessage(pageStatus.getPageTitle(), pageStatus.getStatus().getMessage(), null,
				                messageType);						
					}				}
				else {
			        messageManager.addMessage(pageStatus.getPageTitle(), pageStatus.getStatus().getMessage(), null,
			                messageType);
				}
			} else if (pageStatus != null) {
				// An OK or missing status clears the message keyed by the plain page title and
				// the keys like "Title_0" added for MultiStatus children.
				messageManager.removeMessage(pageStatus.getPageTitle());
				Integer count = childMessageCounts.remove(pageStatus.getPageTitle());
				for (int i = 0; count != null && i < count; i++) {
					messageManager.removeMessage(pageStatus.getPageTitle() + "_" + i);
				}
			}

			// Runs for OK statuses too, which updateTableItemIcon turns into clearing the tab's
			// image and tooltip.
			if (pageStatus != null && pageStatus.getStatus() != null) {
				updatePropertyPageIcon(pageStatus.getPageTitle(),
						pageStatus.getStatus());
			}

		}
	}

	/**
	 * Maps IStatus severities to message types one to one; OK, CANCEL and any other value yield
	 * NONE.
	 */
	private int getMessageType(int statusSeverity) {
		int messageType;
		switch (statusSeverity) {
		case IStatus.INFO:
		    messageType = IMessageProvider.INFORMATION;
		    break;
		case IStatus.WARNING:
			messageType = IMessageProvider.WARNING;
			break;
		case IStatus.ERROR:
			messageType = IMessageProvider.ERROR;
			break;
		default:
			messageType = IMessageProvider.NONE;
		}
		return messageType;
	}

	protected void createHeaderContents(final IManagedForm headerForm) {
		managedForm = headerForm;
		messageManager = managedForm.getMessageManager();
		final ScrolledForm sform = headerForm.getForm();

		getToolkit().getHyperlinkGroup()
				.setHyperlinkUnderlineMode(
						HyperlinkSettings.UNDERLINE_HOVER);
		// Header decoration must precede setting the image and text so they render in the styled
		// heading.
		getToolkit().decorateFormHeading(sform.getForm());

		if (editorDetailProvider == null) {
			editorDetailProvider = getEditorDetailProvider();
		}

		if (editorDetailProvider != null) {
			sform.setImage(editorDetailProvider.getEditorImage());
			sform.setText(editorDetailProvider.getEditorTitle());
			editorDetailProvider.createHeaderContents(getToolkit(), sform);
		}

		sform.getForm().addMessageHyperlinkListener(
				new HyperlinkAdapter() {
					public void linkActivated(HyperlinkEvent e) {
						Object href = e.getHref();
						if (href instanceof IMessage[]) {
							Point hl = ((Control) e.widget)
									.toDisplay(0, 0);

							// Places the popup 10 pixels right of and below the link's top-left
							// corner in display coordinates.
							hl.x += 10;
							hl.y += 10;
							MessagePopupDialog popupDialog = new MessagePopupDialog(
									sform.getShell(),
									(IMessage[]) href,
									hl);
							popupDialog.open();
						}
					}
				});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.editor.SharedHeaderFormEditor#addPages()
	 */
	protected void addPages() {
		// Tab styling is applied before pages are added; FormEditor.createPages calls addPages, so
		// this runs once per page build.
		configTabFolder();

		// Pages from an earlier call are disposed before the provider creates a new list.
		if (pages != null) {
			for (AbstractPropertyContextFormPage page : pages) {
				page.dispose();
			}
		}

		if (editorDetailProvider == null) {
			editorDetailProvider = getEditorDetailProvider();
		}

		if (editorDetailProvider != null) {
			pages = editorDetailProvider.createFormPages();
			if (pages != null) {

				// Sorting relies on AbstractPropertyContextFormPage being Comparable and fixes the
				// tab order.
				Collections.sort(pages);
				for (AbstractPropertyContextFormPage page : pages) {
					try {

						// The context is set before addPage so the page already holds it when the
						// editor adds it; initialize and listener registration follow. A
						// PartInitException skips the remaining steps for that page only, and the
						// loop goes on.
						page.setContext(propertyContext);
						addPage(page);
						page.initialize(this);
						page.addPropertyChangeListener(this);
					} catch (PartInitException e) {
						OptimUIPlugin.getDefault().log(
								"com.ibm.nex.core.ui", e.getMessage(),
								(Throwable) e);
					}
				}
			}
		}

	}

	/**
	 * Places the tabs on top, 20 pixels high, with rounded non-simple tabs and a border.
	 */
	protected void configTabFolder() {
		((CTabFolder) (Object) this.getContainer()).setTabPosition(SWT.TOP);
		((CTabFolder) (Object) this.getContainer()).setTabHeight(20);
		((CTabFolder) (Object) this.getContainer()).setSimple(false);
		((CTabFolder) (Object) this.getContainer()).setBorderVisible(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.editor.FormEditor#createPages()
	 */
	protected void createPages() {
		super.createPages();

		// With exactly one page the tab strip is collapsed to zero height and its border hidden,
		// which is why updatePropertyPageIcon skips single-page editors.
		if (this.getPageCount() == 1
				&& super.getContainer() instanceof CTabFolder) {
			((CTabFolder) (Object) this.getContainer()).setTabHeight(0);
			((CTabFolder) (Object) this.getContainer()).setBorderVisible(false);
		}
		if (this.getPageCount() > 0) {
			this.setActivePage(0);
		}
	}

	protected Composite createPageContainer(Composite parent) {
		// Pages go into the returned inner panel, which fills the grid-laid-out container in both
		// directions.
		Composite composite = super.createPageContainer(parent);
		GridLayout layout = new GridLayout();
		layout.marginTop = 0;
		composite.setLayout(layout);

		Composite panel = getToolkit().createComposite(composite, SWT.NONE);
		panel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true,
				true));
        if (parent.getShell() != null && getHelpID() != null && !getHelpID().isEmpty()) {
        	PlatformUI.getWorkbench().getHelpSystem().setHelp(parent.getShell(), getHelpID());
        }
		return panel;
	}

	/**
	 * Returns the workbench's shared error, warning or info task image; any other type gives null.
	 */
	private Image getImage(int type) {
		switch (type) {
		case IMessageProvider.ERROR:
			return PlatformUI.getWorkbench().getSharedImages()
					.getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
		case IMessageProvider.WARNING:
			return PlatformUI.getWorkbench().getSharedImages()
					.getImage(ISharedImages.IMG_OBJS_WARN_TSK);
		case IMessageProvider.INFORMATION:
			return PlatformUI.getWorkbench().getSharedImages()
					.getImage(ISharedImages.IMG_OBJS_INFO_TSK);
		default:
			return null;
		}
	}

	private void updatePropertyPageIcon(String pageTitle, IStatus status) {
		// A single page has no visible tab, so no icon is set.
		if (this.getPageCount() != 1 ) {
			EditorUtil
					.updateTableItemIcon(
							(CTabFolder) (Object) this.getContainer(),
							pageTitle, status);
		}
	}

	private class MessagePopupDialog extends PopupDialog {

		private IMessage[] messages;
		private Point initialLocation;

		/**
		 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
		 */
		protected void configureShell(Shell shell) {
			super.configureShell(shell);

			// Set the location
			shell.setLocation(initialLocation);
			// The popup always opens at a fixed 300 by 100 pixels, whatever the number of
			// messages.
			shell.setSize(300, 100);
		}

		MessagePopupDialog(Shell parent, IMessage[] messges,
				Point initialLocation) {
			// The shell takes no focus from its style bits, but the takeFocusOnOpen argument is
			// true, so the popup gets focus when it opens; focusLost on the text then closes it.
			super(parent, SWT.NO_FOCUS | SWT.ON_TOP | SWT.TOOL, true, false, false,
					false, false, null, null);
			this.messages = messges;
			this.initialLocation = initialLocation;
		}

		protected Control createDialogArea(Composite parent) {
			ScrolledForm form = getToolkit().createScrolledForm(parent);
			GridLayout layout = new GridLayout();
			layout.numColumns = 1;
			form.getBody().setLayout(layout);
			form.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true,
					true));
			FormText text = getToolkit().createFormText(form.getBody(), true);
			GridData gd = new GridData(GridData.FILL, GridData.FILL, true, true);
			gd.horizontalIndent = 1;
			gd.verticalIndent = 1;
			text.setLayoutData(gd);
			configureFormText(text);
			String textString = createFormTextContent();
			// The string is parsed as FormText tags, and URLs in it are not turned into links.
			text.setText(textString, true, false);
			text.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
				}

				public void focusLost(FocusEvent e) {
					close();
				}
			});
			return form;
		}

		private void configureFormText(FormText text) {
			// These keys must match the value attribute written for each list item in
			// createFormTextContent.
			text.setImage("error", AbstractPropertyContextSharedHeaderFormEditor.this.getImage(IMessageProvider.ERROR));
			text.setImage("warning", AbstractPropertyContextSharedHeaderFormEditor.this.getImage(IMessageProvider.WARNING));
			text.setImage("info", AbstractPropertyContextSharedHeaderFormEditor.this.getImage(IMessageProvider.INFORMATION));
		}

		private String createFormTextContent() {
			if (messages != null) {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				pw.println("<form>");

				for (int i = 0; i < messages.length; i++) {
					IMessage message = messages[i];

					// Each message becomes an image bullet indented 16 pixels; a type outside the
					// three known ones leaves value empty, so that item gets no registered image.
					pw.print("<li vspace=\"false\" style=\"image\" " + "indent=\"16\" value=\"");
					switch (message.getMessageType()) {
					case IMessageProvider.INFORMATION:
						pw.print("info");
						break;
					case IMessageProvider.WARNING:
						pw.print("warning");
						break;
					case IMessageProvider.ERROR:
						pw.print("error");
						break;
					}

					pw.print("\"> <b>");
					if (message.getPrefix() != null)
						pw.print(message.getPrefix());
					pw.print(message.getMessage());
					pw.println("</b></li>");
				}

				pw.println("</form>");
				pw.flush();
				return sw.toString();
			}
			// With no message array the FormText gets empty content.
			return "";
		}

	}

}
