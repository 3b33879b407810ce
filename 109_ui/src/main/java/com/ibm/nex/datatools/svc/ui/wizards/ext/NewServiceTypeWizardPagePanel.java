/*
 * Builds the widgets of the new-service page: a two-column group holding a name label with its
 * text and a project label with a read-only combo, and below it a three-column service type table.
 * NewServiceTypeWizardPage reaches these widgets through the getters and sets their content, label
 * providers and listeners; the panel fills in no data itself. Each table column carries its index
 * as Integer data so that column label providers can tell the columns apart. main and showGUI open
 * the panel on its own in a shell and run an event loop.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class NewServiceTypeWizardPagePanel extends BasePanel {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$
	private Label serviceNameLabel;
	private Text serviceNameText;
	private Label projectLabel;
	private ComboViewer projectCombo;

	private Table serviceTypeTable;
	private TableViewer serviceTypeTableViewer;
	/**
	 * Filled in column order by initGUI. getColumns returns this same array, not a copy.
	 */
	private TableViewerColumn[] columns = new TableViewerColumn[3];

	/**
	 * Launch the application.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Opens an SWT GUI for testing the panel
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		NewServiceTypeWizardPagePanel inst = new NewServiceTypeWizardPagePanel(shell, SWT.NONE);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A panel that reports no size is packed. Otherwise computeTrim sizes the shell so that
		// its client area matches the panel's size.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop: dispatches events, sleeps when idle and returns once the shell
		// is closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param parent
	 * @param style
	 */
	public NewServiceTypeWizardPagePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Initializes the GUI.
	 */
	private void initGUI() {
		// Any exception during construction is logged and not rethrown, so widgets not yet created
		// stay null and their getters return null.
		try {
			GridLayout layout = new GridLayout();
			layout.numColumns = 1;
			setLayout(layout);

			Composite templateFolderGroup = new Composite(this, SWT.NONE);
			final GridLayout templateFolderGroupLayout = new GridLayout();
			// Two columns place each label beside its control: the name label next to the text,
			// and the destination folder label next to the combo.
			templateFolderGroupLayout.numColumns = 2;
			templateFolderGroupLayout.horizontalSpacing = 10;
			templateFolderGroupLayout.marginHeight = 0;
			templateFolderGroup.setLayout(templateFolderGroupLayout);
			templateFolderGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			final Label fileNamelabel = new Label(templateFolderGroup, SWT.NONE);
			fileNamelabel.setText(Messages.NewServiceWizardPanel_FileName);
			fileNamelabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
			// Puts a required-field decoration on the label, attached through the panel's parent
			// composite.
			ControlDecorationUtil.createFieldRequriedDecoration(fileNamelabel, getParent()).show();

			serviceNameText = new Text(templateFolderGroup, SWT.SINGLE | SWT.BORDER);
			serviceNameText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

			final Label label = new Label(templateFolderGroup, SWT.NONE);
			label.setText(Messages.NewServiceWizardPanel_DestinationFolder);
			label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
			ControlDecorationUtil.createFieldRequriedDecoration(label, getParent()).show();

			// READ_ONLY lets the user pick only listed items, so the viewer selection is always
			// one of its input elements.
			final Combo projectTextCombo = new Combo(templateFolderGroup, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
			projectTextCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			projectCombo = new ComboViewer(projectTextCombo);

			Composite tableComposite = new Composite(this, SWT.NONE);
			GridData tableCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
			// Filling and grabbing in both directions gives the table the remaining space, and
			// minimumHeight keeps at least 80 pixels for it.
			tableCompositeGD.minimumHeight = 80;
			tableComposite.setLayoutData(tableCompositeGD);
			TableColumnLayout tableLayout = new TableColumnLayout();
			// TableColumnLayout requires the table to be the only child of its composite, which is
			// why the table gets a composite of its own.
			tableComposite.setLayout(tableLayout);
			serviceTypeTable = new Table(tableComposite, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
			serviceTypeTableViewer = new TableViewer(serviceTypeTable);
			serviceTypeTable.setHeaderVisible(true);
			serviceTypeTable.setLinesVisible(true);
			// Hash lookup speeds up mapping elements to table items. It relies on the elements
			// having consistent equals and hashCode.
			serviceTypeTableViewer.setUseHashlookup(true);
			serviceTypeTableViewer.setColumnProperties(new String[] { Messages.NewServiceTypeWizardPagePanel_ServiceType, Messages.NewServiceTypeWizardPagePanel_ServicePlatform, Messages.NewServiceTypeWizardPagePanel_ServiceDescription });

			TableColumn tableColumn0 = new TableColumn(serviceTypeTable, SWT.LEFT);
			// These indices 0, 1 and 2 must match the switch cases in the page's label provider; a
			// different number selects no content.
			tableColumn0.setData(Integer.valueOf(0));
			tableColumn0.setText(Messages.NewServiceTypeWizardPagePanel_ServiceType);
			// The weights 20, 20 and 60 split the table width in those proportions: 20% for type,
			// 20% for platform and 60% for description.
			tableLayout.setColumnData(tableColumn0, new ColumnWeightData(20));
			columns[0] = new TableViewerColumn(serviceTypeTableViewer, tableColumn0);

			TableColumn tableColumn1 = new TableColumn(serviceTypeTable, SWT.LEFT);
			tableColumn1.setData(Integer.valueOf(1));
			tableColumn1.setText(Messages.NewServiceTypeWizardPagePanel_ServicePlatform);
			tableLayout.setColumnData(tableColumn1, new ColumnWeightData(20));
			columns[1] = new TableViewerColumn(serviceTypeTableViewer, tableColumn1);

			TableColumn tableColumn2 = new TableColumn(serviceTypeTable, SWT.LEFT);
			tableColumn2.setData(Integer.valueOf(2));
			tableColumn2.setText(Messages.NewServiceTypeWizardPagePanel_ServiceDescription);
			tableLayout.setColumnData(tableColumn2, new ColumnWeightData(60));
			columns[2] = new TableViewerColumn(serviceTypeTableViewer, tableColumn2);
			layout();
		} catch (Exception e) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}
	}

	public Label getTemplateContainerLabel() {
		return serviceNameLabel;
	}

	public Text getServiceNameText() {
		return serviceNameText;
	}

	public ComboViewer getProjectCombo() {
		return projectCombo;
	}

	public TableViewer getServiceTypeTableViewer() {
		return serviceTypeTableViewer;
	}

	public TableViewerColumn[] getColumns() {
		return columns;
	}

}
