/*
 * Builds SWT and JFace widgets for panels with consistent grid layouts: filled composites,
 * label-and-field rows, read-only property rows, table and tree viewers with percentage-sized
 * columns, decorations, filter fields and image buttons. Most helpers are static and keep no
 * state; they create children on a given parent, attach GridData and return what they made, so
 * they expect the parent to be laid out by a GridLayout. The label-and-field helpers all funnel
 * into one worker that can wrap the row in its own grid composite and uses a FormToolkit when one
 * is given. Table viewers share a core builder that writes each column's index and viewer column
 * back onto its TableColumnData. Tree viewers keep their column list on the viewer and resize the
 * columns by percentage whenever the tree is resized.
 */
package com.ibm.nex.core.ui;

import com.ibm.nex.core.ui.tree.TreeColumnData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.FocusCellOwnerDrawHighlighter;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.jface.viewers.TableViewerFocusCellManager;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * Base class for panels.
 * 
 * The public methods of this class aim to provide consistent means by which to
 * create panels.
 */
public class BasePanel extends Composite {
    public static final String COPYRIGHT = "\ufffd Copyright Example Company 2010"; //$NON-NLS-1$

    /**
     * Key under which the tree viewer builder stores its TreeColumnData list via setData; code
     * that reads the list back must use this same key.
     */
    private static final String TREE_DATA = "TreeViewerData"; //$NON-NLS-1$

    public static final int INFO_DECORATOR_WIDTH = 20;

    public static final int ERROR_DECORATOR_WIDTH = 5;

    /**
     * Passes parent and style straight to Composite and sets no layout, so callers choose the
     * layout before adding children through the grid-based helpers.
     */
    public BasePanel(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Delegates to ControlDecorationUtil, which places the decoration for the control on the given
     * parent composite.
     */
    public ControlDecoration createFieldRequriedDecoration(Control control, Composite parent) {
        return ControlDecorationUtil.createFieldRequriedDecoration(control, parent);
    }

    /**
     * Creates a one-column, equal-width grid composite that fills this panel in both directions.
     */
    public Composite createFilledComposite() {
        return createFilledComposite(this);
    }

    public ControlDecoration createErrorDecoration(Control control, Composite parent) {
        return ControlDecorationUtil.createErrorDecoration(control, parent);
    }

    public ControlDecoration createInformationDecoration(Control control, Composite parent) {
        // Places the information decoration on the right side of the control, on the given parent.
        return ControlDecorationUtil.createInformationDecoration(control, SWT.RIGHT, parent);
    }

    /**
     * Same as the four-argument overload with the decoration fixed to the left side of the
     * control.
     */
    public ControlDecoration createInformationDecoration(Control control, String message, String name) {
        return createInformationDecoration(control, SWT.LEFT, message, name);
    }

    /**
     * Unlike the parent-taking overload, this one hosts the decoration on the control's own
     * parent, uses the word-wrapping style, sets the message as the description and shows it
     * before returning, so the caller gets a decoration that is already visible.
     */
    public ControlDecoration createInformationDecoration(Control control, int position, String message, String name) {
        ControlDecoration decoration = ControlDecorationUtil.createInformationDecoration(control, position,
                control.getParent(), ControlDecorationStyle.WORDWRAP, name);
        decoration.setDescriptionText(message);
        decoration.show();

        return decoration;
    }

    /**
     * Uses this panel as the parent; the column count and equal-width flag go straight into the
     * composite's GridLayout.
     */
    public Composite createFilledComposite(int numberOfColumns, boolean makeColumnWidthsEqual) {
        return createFilledComposite(this, numberOfColumns, makeColumnWidthsEqual);
    }

    /**
     * One column with equal widths, so children stack vertically.
     */
    public Composite createFilledComposite(Composite parent) {
        return createFilledComposite(parent, 1, true);
    }

    /**
     * A width hint of -1 means no hint, because the four-argument version applies the hint only
     * when it is positive.
     */
    public Composite createFilledComposite(Composite parent, int numberOfColumns, boolean makeColumnWidthsEqual) {
        return createFilledComposite(parent, numberOfColumns, makeColumnWidthsEqual, -1);
    }

    /**
     * The new composite fills and grabs extra space in both directions. A widthHint of 0 or below
     * leaves SWT to compute the preferred width; for example, 300 makes the composite ask for 300
     * pixels of width while still stretching if more room is available.
     */
    public Composite createFilledComposite(Composite parent, int numberOfColumns, boolean makeColumnWidthsEqual,
            int widthHint) {
        GridData compositeLData = new GridData();
        compositeLData.verticalAlignment = GridData.FILL;
        compositeLData.grabExcessVerticalSpace = true;
        compositeLData.horizontalAlignment = GridData.FILL;
        compositeLData.grabExcessHorizontalSpace = true;

        if (widthHint > 0) {
            compositeLData.widthHint = widthHint;
        }

        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout compositeLayout = new GridLayout();
        compositeLayout.numColumns = numberOfColumns;
        compositeLayout.makeColumnsEqualWidth = makeColumnWidthsEqual;
        composite.setLayout(compositeLayout);
        composite.setLayoutData(compositeLData);

        return composite;
    }

    /**
     * Fills and grabs only horizontally, so the composite keeps its preferred height and does not
     * stretch vertically.
     */
    public Composite createHorizontallyFilledComposite(Composite parent, int numberOfColumns,
            boolean makeColumnWidthsEqual) {
        GridData compositeLData = new GridData();
        compositeLData.horizontalAlignment = GridData.FILL;
        compositeLData.grabExcessHorizontalSpace = true;

        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout compositeLayout = new GridLayout();
        compositeLayout.numColumns = numberOfColumns;
        compositeLayout.makeColumnsEqualWidth = makeColumnWidthsEqual;
        composite.setLayout(compositeLayout);
        composite.setLayoutData(compositeLData);

        return composite;
    }

    /**
     * Fills and grabs only vertically, so the composite keeps its preferred width.
     */
    public Composite createVerticallyFilledComposite(Composite parent, int numberOfColumns,
            boolean makeColumnWidthsEqual) {
        GridData compositeLData = new GridData();
        compositeLData.verticalAlignment = GridData.FILL;
        compositeLData.grabExcessVerticalSpace = true;

        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout compositeLayout = new GridLayout();
        compositeLayout.numColumns = numberOfColumns;
        compositeLayout.makeColumnsEqualWidth = makeColumnWidthsEqual;
        composite.setLayout(compositeLayout);
        composite.setLayoutData(compositeLData);

        return composite;
    }

    /**
     * When no toolkit is passed, a new FormToolkit on the default display is created for this
     * call. The table goes into a bordered holder composite that fills both directions with a 200
     * by 200 hint, and that holder is laid out by a TableColumnLayout so column widths follow the
     * weights set in the core builder.
     */
    public static TableViewer createTableViewer(FormToolkit toolkit, Composite parent, TableColumnData[] columns,
            boolean isMultiSelection) {
        if (toolkit == null) {
            toolkit = new FormToolkit(Display.getDefault());
        }
        Composite panel = toolkit.createComposite(parent, SWT.BORDER);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        gd.heightHint = 200;
        gd.widthHint = 200;
        panel.setLayoutData(gd);

        TableColumnLayout tableLayout = new TableColumnLayout();
        panel.setLayout(tableLayout);

        Table table;
        // Multi-selection adds SWT.MULTI; otherwise no selection flag is passed and the table uses
        // the SWT default.
        if (isMultiSelection) {
            table = toolkit.createTable(panel, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        } else {
            table = toolkit.createTable(panel, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        }
        return createTableViewer(table, tableLayout, columns);
    }

    /**
     * Same as the four-argument toolkit version with single selection.
     */
    public static TableViewer createTableViewer(FormToolkit toolkit, Composite parent, TableColumnData[] columns) {
        return createTableViewer(toolkit, parent, columns, false);
    }

    /**
     * Builds without a toolkit, using a plain composite and single selection.
     */
    public static TableViewer createTableViewer(Composite parent, TableColumnData[] columns) {
        return createTableViewer(parent, columns, false);
    }

    /**
     * Core builder shared by all the table overloads: it wraps the table in a viewer, shows
     * headers and grid lines, and adds one left-aligned column per entry in array order. Each
     * TableColumnData is changed in place, receiving its column index and its TableViewerColumn,
     * so callers can attach label providers or editors later; passing the same data objects to
     * another table overwrites these fields. An empty array gives a table with no columns.
     */
    public static TableViewer createTableViewer(Table table, TableColumnLayout tableLayout,
            TableColumnData[] columns) {

        TableViewer tableViewer = new TableViewer(table);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        int columnIndex = 0;
        for (TableColumnData columnData : columns) {
            TableColumn tableColumn = new TableColumn(table, SWT.LEFT);

            // track the index of the column
            columnData.setColumnIndex(columnIndex++);
            // save column data for later
            tableColumn.setData(columnData);

            tableColumn.setText(columnData.getName());
            tableColumn.setResizable(true);
            // Weights are relative, so percent widths of 30 and 70 in a 500-pixel panel give
            // columns of about 150 and 350 pixels. This only takes effect because tableLayout is
            // the layout of the table's parent.
            tableLayout.setColumnData(tableColumn, new ColumnWeightData(columnData.getPercentWidth()));

            TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, tableColumn);
            // save the table viewer column as well
            columnData.setTableViewerColumn(tableViewerColumn);
        }

        return tableViewer;
    }

    /**
     * The holder composite copies the parent's background, fills both directions but grabs only
     * horizontal space, and asks for a height of 100 pixels.
     */
    public static TableViewer createTableViewer(Composite parent, TableColumnData[] columns, boolean isMultiSelection) {

        Composite panel = new Composite(parent, SWT.NONE);
        panel.setBackground(parent.getBackground());
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
        gd.heightHint = 100;
        panel.setLayoutData(gd);

        TableColumnLayout tableLayout = new TableColumnLayout();
        panel.setLayout(tableLayout);

        // Selection mode is set explicitly here: SWT.MULTI or SWT.SINGLE, both with full-row
        // selection and scrollbars.
        int style = SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL;
        if (isMultiSelection) {
            style = style | SWT.MULTI;
        } else {
            style = style | SWT.SINGLE;
        }

        Table table = new Table(panel, style);

        return createTableViewer(table, tableLayout, columns);
    }

    /**
     * A null GridData makes the four-argument version use its default layout data.
     */
    public TableViewer createTableViewer(Composite parent, List<TableColumnData> columns) {
        return createTableViewer(parent, columns, (GridData) null);
    }

    /**
     * Default table style: full-row selection, border and both scrollbars, with no multi-selection
     * flag.
     */
    public static TableViewer createTableViewer(Composite parent, List<TableColumnData> columns, GridData compositeGD) {
        return createTableViewer(parent, columns, compositeGD, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL
                | SWT.H_SCROLL);
    }

    /**
     * A non-null compositeGD is applied to the bordered holder as given. A null one becomes fill
     * in both directions, horizontal grab only, and a 100-pixel height hint. tableStyle is passed
     * to the Table unchanged, so it must include any scrollbar or selection flags the caller
     * wants. The list is turned into an array in its own order for the core builder.
     */
    public static TableViewer createTableViewer(Composite parent, List<TableColumnData> columns, GridData compositeGD,
            int tableStyle) {
        Composite panel = new Composite(parent, SWT.BORDER);

        if (compositeGD == null) {
            compositeGD = new GridData(SWT.FILL, SWT.FILL, true, false);
            compositeGD.heightHint = 100;
        }
        panel.setLayoutData(compositeGD);

        TableColumnLayout tableLayout = new TableColumnLayout();
        panel.setLayout(tableLayout);

        Table table = new Table(panel, tableStyle);

        return createTableViewer(table, tableLayout, columns.toArray(new TableColumnData[0]));
    }

    /**
     * Builds without a toolkit and returns only the text field.
     */
    public static Text createLabelAndTextField(Composite parent, String label, String text, boolean ownComposite) {
        return createFormLabelAndTextField(null, parent, label, text, ownComposite);
    }

    /**
     * Index 1 is the text field because the worker always adds the label first and, with the combo
     * flag off, the text second.
     */
    public static Text createFormLabelAndTextField(FormToolkit formToolkit, Composite parent, String label, String text, boolean ownComposite) {
        Control[] controls = createFormLabelAndTextFieldControls(formToolkit, parent, label, text, ownComposite);

        return (Text) controls[1];
    }

    /**
     * Returns [label, text] built with plain SWT widgets.
     */
    public static Control[] createLabelAndTextFieldControls(Composite parent, String label, String text,
            boolean ownComposite) {
        return createFormLabelAndTextFieldControls(null, parent, label, text, ownComposite);
    }

    /**
     * With both browse and combo off, the worker returns exactly two controls: the label and the
     * text field.
     */
    public static Control[] createFormLabelAndTextFieldControls(FormToolkit formToolkit,
            Composite parent,
            String label,
            String text, boolean ownComposite) {
        return createFormLabelTextFieldAndOptionalBrowse(formToolkit, parent, label, text, ownComposite, false, false);
    }

    /**
     * Returns [label, text, button]; the caller attaches its own listener to the button at index
     * 2.
     */
    public static Control[] createLabelTextFieldAndBrowse(Composite parent, String label, String text,
            boolean ownComposite) {
        return createLabelTextFieldAndOptionalBrowse(parent, label, text, ownComposite, true, false);
    }

    /**
     * Returns [label, combo]; the combo is read-only and starts with no items, so the caller must
     * fill it.
     */
    public static Control[] createLabelComboField(Composite parent, String label, String text,
            boolean ownComposite) {
        return createFormLabelComboField(null, parent, label, text, ownComposite);
    }

    public static Control[] createFormLabelComboField(FormToolkit formToolkit, Composite parent, String label,
            String text,
            boolean ownComposite) {
        return createFormLabelTextFieldAndOptionalBrowse(formToolkit, parent, label, text,
                ownComposite, false, true);
    }

    /**
     * Returns [label, combo, button], built with plain SWT widgets.
     */
    public static Control[] createLabelComboFieldAndNew(Composite parent, String label, String text,
            boolean ownComposite) {
        return createLabelTextFieldAndOptionalBrowse(parent, label, text, ownComposite, true, true);
    }

    public static Control[] createLabelTextFieldAndOptionalBrowse(Composite parent, String label, String text,
            boolean ownComposite, boolean browseRequired, boolean comboRequired) {
        return createFormLabelTextFieldAndOptionalBrowse(null, parent, label, text, ownComposite, browseRequired, comboRequired);
    }

    /**
     * The returned array is always ordered as label, then combo or text, then the optional button,
     * so index 1 is the field and index 2 the button. If ownComposite is false the controls go
     * straight into parent, whose grid needs 2 or 3 columns to keep them on one row. When a
     * toolkit is given it creates the composite, label, text and button; the combo is always
     * created directly.
     */
    public static Control[] createFormLabelTextFieldAndOptionalBrowse(FormToolkit formToolkit, Composite parent, String label, String text,
            boolean ownComposite, boolean browseRequired, boolean comboRequired) {
        List<Control> controls = new ArrayList<Control>();

        Composite internalParent = parent;

        if (ownComposite) {
            if (formToolkit != null) {
                internalParent = formToolkit.createComposite(parent, SWT.NONE);
            } else {
                internalParent = new Composite(parent, SWT.NONE);
            }
            GridLayout internalParentLayout = new GridLayout();
            internalParentLayout.makeColumnsEqualWidth = false;
            // Zero horizontal margin keeps the row's edges in line with controls placed directly
            // in the outer parent.
            internalParentLayout.marginWidth = 0;
            // The column count matches the controls that follow: 3 with a button, 2 without, so
            // the whole row sits on one grid line.
            if (browseRequired) {
                internalParentLayout.numColumns = 3;
            } else {
                internalParentLayout.numColumns = 2;
            }
            internalParent.setLayout(internalParentLayout);

            GridData internalParentGridData = new GridData();
            internalParentGridData.grabExcessHorizontalSpace = true;
            internalParentGridData.horizontalAlignment = GridData.FILL;
            internalParent.setLayoutData(internalParentGridData);
        }

        Label labelControl = null;
        if (formToolkit != null) {
            // A null label becomes an empty string for the toolkit label; the setText below still
            // runs only for a non-null label.
            labelControl = formToolkit.createLabel(internalParent, label == null ? "" : label); //$NON-NLS-1$
        } else {
            labelControl = new Label(internalParent, SWT.NONE);
        }

        GridData labelLayoutData = new GridData();
        labelControl.setLayoutData(labelLayoutData);

        if (label != null) {
            labelControl.setText(label);
        }

        controls.add(labelControl);

        if (comboRequired) {
            // READ_ONLY limits the user to picking one of the combo's items.
            Combo comboControl = new Combo(internalParent, SWT.READ_ONLY | SWT.BORDER);

            GridData comboLayoutData = new GridData();
            comboLayoutData.grabExcessHorizontalSpace = true;
            comboLayoutData.horizontalAlignment = GridData.FILL;
            comboControl.setLayoutData(comboLayoutData);

            controls.add(comboControl);
        } else {
            Text textControl = null;
            if (formToolkit != null) {
                // The toolkit text gets SWT.SINGLE along with the border, while the plain Text
                // gets only SWT.BORDER; the text is filled in only when it is non-null.
                textControl = formToolkit.createText(internalParent, text == null ? "" : text, SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
            } else {
                textControl = new Text(internalParent, SWT.BORDER);
            }

            GridData textLayoutData = new GridData();
            textLayoutData.grabExcessHorizontalSpace = true;
            textLayoutData.horizontalAlignment = GridData.FILL;

            textControl.setLayoutData(textLayoutData);

            if (text != null) {
                textControl.setText(text);
            }

            controls.add(textControl);
        }

        if (browseRequired) {
            // The button caption comes from Messages.BasicPanel_New whichever helper asked for the
            // button.
            String buttonText = Messages.BasicPanel_New;

            Button browseButton;
            if (formToolkit != null) {
                browseButton = formToolkit.createButton(internalParent, buttonText, SWT.PUSH | SWT.CENTER);
            } else {
                browseButton = new Button(internalParent, SWT.PUSH | SWT.CENTER);
            }

            GridData browseButtonLData = new GridData();
            browseButton.setLayoutData(browseButtonLData);
            browseButton.setText(buttonText);

            controls.add(browseButton);
        }

        return controls.toArray(new Control[0]);
    }

    /**
     * Builds a stacked row: with one column and no button, the label sits above the text field.
     * Returns [label, text].
     */
    public Control[] createStackedLabelAndTextFieldControls(Composite parent, String label, String text,
            boolean ownComposite) {

        return createStackedLabelTextFieldAndOptionalBrowse(parent, label, text, ownComposite, false, false);
    }

    /**
     * Mirrors the flat worker with one column fewer and no toolkit. With ownComposite and a
     * button, the 2-column grid puts label and text on the first row and moves the button to the
     * second. Without a button, every control gets its own row. If ownComposite is false, the
     * parent's grid decides the placement. The array order is the same: label, field, optional
     * button.
     */
    private Control[] createStackedLabelTextFieldAndOptionalBrowse(Composite parent, String label, String text,
            boolean ownComposite, boolean browseRequired, boolean comboRequired) {
        List<Control> controls = new ArrayList<Control>();

        Composite internalParent = parent;

        if (ownComposite) {
            internalParent = new Composite(parent, SWT.NONE);
            GridLayout internalParentLayout = new GridLayout();
            internalParentLayout.makeColumnsEqualWidth = false;
            internalParentLayout.marginWidth = 0;
            if (browseRequired) {
                internalParentLayout.numColumns = 2;
            } else {
                internalParentLayout.numColumns = 1;
            }
            internalParent.setLayout(internalParentLayout);

            GridData internalParentGridData = new GridData();
            internalParentGridData.grabExcessHorizontalSpace = true;
            internalParentGridData.horizontalAlignment = GridData.FILL;
            internalParent.setLayoutData(internalParentGridData);
        }

        Label labelControl = new Label(internalParent, SWT.NONE);

        GridData labelLayoutData = new GridData();
        labelControl.setLayoutData(labelLayoutData);

        if (label != null) {
            labelControl.setText(label);
        }

        controls.add(labelControl);

        if (comboRequired) {
            Combo comboControl = new Combo(internalParent, SWT.READ_ONLY | SWT.BORDER);

            GridData comboLayoutData = new GridData();
            comboLayoutData.grabExcessHorizontalSpace = true;
            comboLayoutData.horizontalAlignment = GridData.FILL;
            comboControl.setLayoutData(comboLayoutData);

            controls.add(comboControl);
        } else {
            Text textControl = new Text(internalParent, SWT.BORDER);

            GridData textLayoutData = new GridData();
            textLayoutData.grabExcessHorizontalSpace = true;
            textLayoutData.horizontalAlignment = GridData.FILL;

            textControl.setLayoutData(textLayoutData);

            if (text != null) {
                textControl.setText(text);
            }

            controls.add(textControl);
        }

        if (browseRequired) {
            Button browseButton = new Button(internalParent, SWT.PUSH | SWT.CENTER);
            GridData browseButtonLData = new GridData();
            browseButton.setLayoutData(browseButtonLData);
            browseButton.setText(Messages.BasicPanel_New);

            controls.add(browseButton);
        }

        return controls.toArray(new Control[0]);
    }

    /**
     * Create a control panel by taking the label & value parameters.
     * 
     * @param parent
     *            parent
     * @param label
     *            label
     * @param value
     *            value for the label value panel
     * @param ownComposite
     *            false to add panel on existing parent
     * @return label that holds the value of the property
     */
    public Label createReadOnlyPropertyPanel(Composite parent, String label, String value, boolean ownComposite) {

        List<Control> controls = new ArrayList<Control>();

        Composite internalParent = parent;

        // A two-column grid keeps the label and its value side by side.
        if (ownComposite) {
            internalParent = new Composite(parent, SWT.NONE);
            GridLayout internalParentLayout = new GridLayout();
            internalParentLayout.makeColumnsEqualWidth = false;
            internalParentLayout.marginWidth = 0;
            internalParentLayout.numColumns = 2;
            internalParent.setLayout(internalParentLayout);

            GridData internalParentGridData = new GridData();
            internalParentGridData.grabExcessHorizontalSpace = true;
            internalParentGridData.horizontalAlignment = GridData.FILL;
            internalParent.setLayoutData(internalParentGridData);
        }

        Label labelControl = new Label(internalParent, SWT.NONE);

        GridData labelLayoutData = new GridData();
        labelControl.setLayoutData(labelLayoutData);

        if (label != null) {
            labelControl.setText(label);
        }

        controls.add(labelControl);

        // The value label fills and grabs horizontal space, so a long value gets all the width the
        // label leaves.
        Label valueControl = new Label(internalParent, SWT.NONE);
        GridData textLayoutData = new GridData();
        textLayoutData.grabExcessHorizontalSpace = true;
        textLayoutData.horizontalAlignment = GridData.FILL;

        valueControl.setLayoutData(textLayoutData);

        if (value != null) {
            valueControl.setText(value);
        }

        controls.add(valueControl);

        // Only the value label is returned, so the caller can update the shown value later; the
        // name label is not returned.
        return valueControl;

    }

    /**
     * Creates a panel with a label, a value, and a hyperlink.<br/>
     * Assumes that parent's layout can accept three controls.
     * 
     * @param parent
     *            parent composite
     * @param label
     *            label at the left
     * @param value
     *            value in the middle
     * @param link
     *            text of the link at the right
     * @param ownComposite
     *            whether the controls should be on an own composite
     * @return array of three controls
     *         array[0] label
     *         array[1] value
     *         array[2] hyperlink
     */
    public Control[] createReadOnlyPropertyPanelWithHyperLink(Composite parent, String label, String value,
            String link, boolean ownComposite) {

        List<Control> controls = new ArrayList<Control>();

        Composite internalComposite = parent;
        // The own composite has all margins at zero and 5 pixels between columns. Its GridData is
        // left at the defaults, so it keeps its preferred size and does not stretch.
        if (ownComposite) {
            internalComposite = new Composite(parent, SWT.NONE);
            GridLayout internalCompositeLayout = new GridLayout();
            internalCompositeLayout.numColumns = 3;
            internalCompositeLayout.makeColumnsEqualWidth = false;
            internalCompositeLayout.marginLeft = 0;
            internalCompositeLayout.marginTop = 0;
            internalCompositeLayout.marginBottom = 0;
            internalCompositeLayout.marginRight = 0;
            internalCompositeLayout.marginWidth = 0;
            internalCompositeLayout.marginHeight = 0;
            internalCompositeLayout.horizontalSpacing = 5;
            GridData internalCompositeLData = new GridData();
            internalComposite.setLayoutData(internalCompositeLData);
            internalComposite.setLayout(internalCompositeLayout);
        }

        Label theLabel = new Label(internalComposite, SWT.NONE);
        GridData theLabelLData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
        theLabel.setLayoutData(theLabelLData);
        theLabel.setText(label);
        controls.add(theLabel);

        GridData theValueLData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
        Label theValue = new Label(internalComposite, SWT.NONE);
        theValue.setLayoutData(theValueLData);
        if (value != null) {
            theValue.setText(value);
        }
        controls.add(theValue);

        // The hyperlink sits in a nested composite that grabs the remaining horizontal space but
        // aligns to the beginning, so the link stays right after the value instead of drifting to
        // the far edge.
        Composite linkComposite = new Composite(internalComposite, SWT.NONE);
        GridLayout linkFormLayout = new GridLayout();
        linkFormLayout.makeColumnsEqualWidth = true;
        linkFormLayout.marginLeft = 0;
        linkFormLayout.marginTop = 0;
        linkFormLayout.marginBottom = 0;
        linkFormLayout.marginRight = 0;
        linkFormLayout.marginWidth = 0;
        linkFormLayout.horizontalSpacing = 0;
        GridData linkFormLData = new GridData();
        linkFormLData.grabExcessHorizontalSpace = true;
        linkFormLData.horizontalAlignment = SWT.BEGINNING;
        linkComposite.setLayoutData(linkFormLData);
        linkComposite.setLayout(linkFormLayout);

        // The hyperlink is made through a FormToolkit on this panel's display and takes this
        // panel's background rather than the link composite's, which is why this method is not
        // static.
        FormToolkit toolkit = new FormToolkit(getDisplay());
        Hyperlink detailsLink = toolkit.createHyperlink(linkComposite, link, SWT.WRAP);
        detailsLink.setBackground(this.getBackground());
        detailsLink.setText(link);

        controls.add(detailsLink);

        return controls.toArray(new Control[0]);
    }

    /**
     * Adds an empty label that takes up one grid cell, used to skip a column so the next control
     * lands in the following cell.
     */
    public static void createFillerLabel(Composite parent) {
        createFormFillerLabel(null, parent);
    }

    /**
     * Creates the filler through the toolkit when one is given, otherwise as a plain Label, and
     * gives it default GridData.
     */
    public static void createFormFillerLabel(FormToolkit formToolkit, Composite parent) {
        Label dummy;
        if (formToolkit != null) {
            dummy = formToolkit.createLabel(parent, "", SWT.NONE); //$NON-NLS-1$
        } else {
            dummy = new Label(parent, SWT.NONE);
        }
        GridData dummyValueLData = new GridData();
        dummy.setLayoutData(dummyValueLData);
    }

    /**
     * The group has a one-column grid and fills horizontally. A null title leaves the group
     * without a caption.
     */
    public Group createGroupPanel(Composite parent, String title) {
        Group group = new Group(parent, SWT.NONE);

        GridLayout groupLayout = new GridLayout();
        groupLayout.numColumns = 1;
        groupLayout.makeColumnsEqualWidth = false;
        group.setLayout(groupLayout);

        GridData groupGridData = new GridData();
        groupGridData.grabExcessHorizontalSpace = true;
        groupGridData.horizontalAlignment = GridData.FILL;
        group.setLayoutData(groupGridData);

        if (title != null) {
            group.setText(title);
        }

        return group;
    }

    /**
     * multiSelection takes precedence: if both flags are true the tree is MULTI. If both are
     * false, no selection or full-selection flag is set and SWT's default applies. The widthHint
     * is applied only when positive. Headers and lines are made visible here, although columns are
     * added only by the column-taking overload.
     */
    public TreeViewer createTreeViewer(Composite parent, int widthHint, boolean singleSelection, boolean multiSelection) {
        GridData treeViewerLData = new GridData();
        treeViewerLData.grabExcessHorizontalSpace = true;
        treeViewerLData.grabExcessVerticalSpace = true;
        treeViewerLData.horizontalAlignment = GridData.FILL;
        treeViewerLData.verticalAlignment = GridData.FILL;

        if (widthHint > 0) {
            treeViewerLData.widthHint = widthHint;
        }

        int style = SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER;
        if (multiSelection) {
            style |= SWT.MULTI | SWT.FULL_SELECTION;
        } else if (singleSelection) {
            style |= SWT.SINGLE | SWT.FULL_SELECTION;
        }

        TreeViewer treeViewer = new TreeViewer(parent, style);
        treeViewer.getControl().setLayoutData(treeViewerLData);

        Tree tree = treeViewer.getTree();
        tree.setHeaderVisible(true);
        tree.setLinesVisible(true);

        return treeViewer;
    }

    /**
     * A tree with no columns and no selection flags.
     */
    public TreeViewer createTreeViewer(Composite parent, int widthHint) {
        return createTreeViewer(parent, widthHint, false, false);
    }

    /**
     * A column-based tree with no selection flags set.
     */
    public TreeViewer createTreeViewer(Composite parent, int widthHint, List<TreeColumnData> columns) {
        return createTreeViewer(parent, widthHint, columns, false, false);
    }

    /**
     * Builds the tree, stores the column list on the viewer under TREE_DATA and adds one
     * left-aligned column per entry, with each TreeColumnData as that column's data and its index
     * assigned in list order. Column widths are not set here; the resize listener sets them from
     * percentages once the tree has a positive client width.
     */
    public TreeViewer createTreeViewer(Composite parent, int widthHint, List<TreeColumnData> columns,
            boolean singleSelection, boolean multiSelection) {
        TreeViewer treeViewer = createTreeViewer(parent, widthHint, singleSelection, multiSelection);
        treeViewer.setData(TREE_DATA, columns);

        int counter = 0;
        for (TreeColumnData column : columns) {
            TreeColumn treeColumn = new TreeColumn(treeViewer.getTree(), SWT.LEFT);
            // save column data for later
            treeColumn.setData(column);

            treeColumn.setText(column.getName());
            treeColumn.setResizable(true);
            column.setColumnIndex(counter);
            counter++;
        }

        treeViewer.getTree().addControlListener(new ControlAdapter() {
            @Override
            public void controlMoved(ControlEvent e) {
                // doing nothing
            }

            @Override
            public void controlResized(ControlEvent e) {
                // Size each column by its percentage of the tree's client area width.

                Object object = e.getSource();
                // Runs on every resize of the tree, so column widths follow the tree as the user
                // resizes it and override any manual column widths after the next resize.
                if (object instanceof Tree) {
                    Tree tree = (Tree) object;

                    Rectangle area = tree.getClientArea();
                    // A zero-width client area, as before the first layout, is skipped so that
                    // columns do not all collapse to zero.
                    if (area.width > 0) {

                        for (TreeColumn column : tree.getColumns()) {
                            Object data = column.getData();
                            // Only columns created from TreeColumnData are resized; any other
                            // columns keep their width.
                            if (data != null && data instanceof TreeColumnData) {
                                TreeColumnData columnData = (TreeColumnData) data;
                                // Integer percentage of the client width: with a 600-pixel area
                                // and 25 percent, 600 * 25 / 100 = 150 pixels. Division truncates,
                                // so percentages summing to 100 can leave a few pixels unused.
                                // Columns with a percent of 0 or less keep their current width.
                                if (columnData.getPercentWidth() > 0) {
                                    column.setWidth((area.width * columnData.getPercentWidth()) / 100);
                                }
                            }
                        }
                    }
                }
            }
        });

        return treeViewer;
    }

    /**
     * Configure TableViewerEditor to support cell editing in native swt
     * 
     * @param viewer
     *            viewer to configure as an editable table viewer
     */
    public static void createTableViewerEditor(TableViewer viewer) {

        TableViewerFocusCellManager focusCellManager =
                new TableViewerFocusCellManager(viewer,
                        new FocusCellOwnerDrawHighlighter(viewer));

        ColumnViewerEditorActivationStrategy activationStrategy =
                new ColumnViewerEditorActivationStrategy(viewer) {
                    @Override
                    protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
                        // An editor opens only for the event-type codes listed here; for type 1
                        // the key code must also match one of the two values. Any other event
                        // returns false and the cell stays unedited.
                        return (event.eventType == 5) ||
                                (event.eventType == 2) ||
                                (event.eventType == 1 && (event.keyCode == 32 || event.keyCode == 13)) ||
                                (event.eventType == 4);
                    }
                };

        TableViewerEditor.create(viewer,
                focusCellManager, activationStrategy,
                ColumnViewerEditor.TABBING_HORIZONTAL | ColumnViewerEditor.TABBING_MOVE_TO_ROW_NEIGHBOR
                        | ColumnViewerEditor.TABBING_VERTICAL
                        | ColumnViewerEditor.KEYBOARD_ACTIVATION);

    }

    /**
     * Creates a Text widget as a filter with a focus listener to support a
     * filter text place holder.
     */
    public static Text createFilterTextWithFocusListener(Composite parent, String placeHolder) {
        // The placeholder is shown as the initial text in the dark-shadow system colour.
        // BasePanelClosure3 receives both the field and the placeholder, so it can compare the
        // text against the placeholder when focus changes.
        final Text filterText = new Text(parent, SWT.SINGLE | SWT.BORDER);
        final String message = placeHolder;
        filterText.setText(message);
        filterText.setEnabled(true);
        // Spans three columns and fills both directions, so the parent's grid needs at least three
        // columns.
        GridData filterTextGd = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
        filterText.setLayoutData(filterTextGd);
        filterText.setForeground(filterText.getDisplay().getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
        filterText.addFocusListener(new BasePanelClosure3(filterText, message));
        return filterText;
    }

    /**
     * Enables or disables the clear filter button based on the user entered filter.
     * The button is enabled only when the filter text is neither empty nor the
     * default filter hint value.
     * 
     * @param filterText
     *            Text object that contains the filter text
     * @param clearButton
     *            filter reset button object
     */
    public static void setClearFilterButtonState(Text filterText, Button clearButton) {
        // A null filterText counts as no text, so the button is disabled. With a null clearButton
        // the method does nothing. Text equal to Messages.CommonMessage_FilterDefault also
        // disables the button, so a field that still shows the hint cannot be cleared.
        String filterTxt = null;
        if (filterText != null) {
            filterTxt = filterText.getText();
        }
        if (clearButton != null) {
            clearButton.setEnabled(filterTxt != null && !filterTxt.isEmpty() && !filterTxt.equals(Messages.CommonMessage_FilterDefault));
        }

    }

    /**
     * Make {@link Control} visible as well as adjust the layout information.
     * 
     * @param control
     *            {@link Control} to show or hide
     * @param show
     *            <code>true</code> to show {@link Control}
     */
    public static void setControlVisible(Control control, boolean show) {
        // If the visibility already matches, the method returns without checking the layout data,
        // so a control without GridData fails only when a change is actually requested. Setting
        // exclude removes the control's grid cell, so siblings close the gap instead of leaving
        // empty space.
        Object data = control.getLayoutData();
        if (control.getVisible() != show) {
            if (data instanceof GridData) {
                GridData gridData = (GridData) data;
                gridData.exclude = !show;
                control.setVisible(show);

                Composite parent = control.getParent();
                while (parent != null) {
                    // layout(true) discards cached sizes; walking every ancestor up to the shell
                    // lets each enclosing composite resize to the added or removed space.
                    parent.layout(true);
                    parent = parent.getParent();
                }
                return;
            }
            // Thrown for any layout data other than GridData, including null.
            throw new IllegalArgumentException("The control is on a composite whose layout type is not supported."); //$NON-NLS-1$
        }
    }

    public static void setControlVisibleWithoutParentLayout(Control control, boolean show) {
        // Replaces any existing layout data with new GridData aligned left and vertically centred,
        // grabbing vertical space, so earlier hints or spans are lost. No layout is run, so the
        // caller must lay out the parent for the change to show.
        GridData labelGD = new GridData(SWT.LEFT, SWT.CENTER, false, true);
        labelGD.exclude = !show; // set the exclude property in the label as well.
        control.setVisible(show);
        control.setLayoutData(labelGD);
    }

    /**
     * Selects the first item in the {@link TableViewer}. If current selection is not empty, then it
     * keeps the current selection intact.
     * 
     * @param tableViewer
     */
    public static void selectDefaultItem(TableViewer tableViewer) {
        // An existing selection is kept. Otherwise the element behind row 0, which is the first
        // row in display order after any sorting or filtering, is selected through the viewer, so
        // selection listeners run as they would for a user selection.
        if (tableViewer != null && tableViewer.getSelection().isEmpty() &&
                tableViewer.getTable().getItemCount() > 0) {

            tableViewer.setSelection(new StructuredSelection(
                    tableViewer.getTable().getItem(0).getData()));
        }
    }

    /**
     * Make the Table widget not draw the selection highlight of its items.
     * 
     * @param tableViewer
     */
    public static void hideSelection(TableViewer tableViewer) {
        if (tableViewer != null) {
            // The EraseItem handler clears the SELECTED bit before the row is painted, so rows
            // stay selected in the viewer but are drawn without the highlight.
            tableViewer.getControl().addListener(SWT.EraseItem, new Listener() {
                @Override
                public void handleEvent(Event event) {
                    if ((event.detail & SWT.SELECTED) > 0) {
                        event.detail &= ~SWT.SELECTED;
                    }
                }
            });
        }
    }

    /**
     * Add the drag and drop support to the table viewer.
     * 
     * @param viewer
     * @param transfers
     * @param operations
     * @param dragListeners
     * @param dropListeners
     */
    public static void addDragDropListeners(TableViewer viewer, List<Transfer> transfers, int operations, List<AbstractTableViewerDragListener> dragListeners, List<AbstractTableViewerDropListener> dropListeners) {
        // A null viewer is ignored; the transfer and listener lists must not be null.
        if (viewer == null) {
            return;
        }
        Transfer[] transferTypes = transfers.toArray(new Transfer[transfers.size()]);

        // Each drag listener gets its own addDragSupport call with the same operations and
        // transfer types; drop listeners are added the same way below.
        for (AbstractTableViewerDragListener dragListener : dragListeners) {
            viewer.addDragSupport(operations, transferTypes, dragListener);
        }

        for (AbstractTableViewerDropListener dropListener : dropListeners) {
            viewer.addDropSupport(operations, transferTypes, dropListener);
        }

    }

    /**
     * Create the button that has the image and description passed by caller.
     * 
     * @param buttonImage
     *            the image loaded for image button
     * @param accessibleText
     *            the text for accessibility
     */
    public static Button createImageButton(Composite composite, final Image buttonImage, final String accessibleText) {
        // The button is laid out left and vertically centred, without grabbing space, and sized to
        // fit the image.
        Button imageButton = new Button(composite, SWT.PUSH);
        GridData startButtonGd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        imageButton.setImage(buttonImage);

        // computeSize treats the image's width and height as hints and adds the button's trim, so
        // the width and height hints leave room for the border around the image.
        Point preferSize = imageButton.computeSize(buttonImage.getBounds().width, buttonImage.getBounds().height);
        startButtonGd.widthHint = preferSize.x;
        startButtonGd.heightHint = preferSize.y;

        // The button has no visible text, so the accessible name is supplied here for screen
        // readers.
        imageButton.getAccessible().addAccessibleListener(new AccessibleAdapter() {
            @Override
            public void getName(AccessibleEvent e) {
                e.result = accessibleText;
            }
        });
        imageButton.setLayoutData(startButtonGd);

        return imageButton;

    }
}
