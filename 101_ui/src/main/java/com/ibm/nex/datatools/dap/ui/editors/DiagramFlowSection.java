/*
 * Draws a left-to-right flow of clickable image buttons on a Draw2d canvas inside a form section,
 * and reports which step the user picks. drawDiagram builds one DiagramImage per step, places them
 * in a row joined by arrow connections, and selects the first. Mouse clicks, arrow keys and
 * mnemonics then move the shared selectedFigure, switch each figure between its selected,
 * unselected and hover images, and pass the chosen index to flowSelectionChanges on the managed
 * form. createSectionControl must load the three base images before any DiagramImage is built,
 * because each figure renders its state images from them. The accessibility callbacks expose each
 * figure as a child whose ID is its index in diagramSectionFigures.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.ImageDescription;
import com.ibm.nex.datatools.dap.ui.Messages;

import java.util.List;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FocusEvent;
import org.eclipse.draw2d.FocusListener;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.ManhattanConnectionRouter;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleControlEvent;
import org.eclipse.swt.accessibility.AccessibleControlListener;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;

public class DiagramFlowSection  extends AbstractBaseSection implements MouseListener, MouseMotionListener, AccessibleControlListener, AccessibleListener, TraverseListener, FocusListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";
	/**
	 * The focus rectangle in paintBorder is inset by this amount from the client area's top-left
	 * corner.
	 */
	public final static int DIAGRAM_FOCUS_INDENT = 5;
	/**
	 * This amount is taken off the width and height, which is twice the indent, so the rectangle
	 * keeps a 5 pixel margin on every side.
	 */
	public final static int DIAGRAM_FOCUS_OUTDENT = 10;

	/**
	 * Number of sections shown in the diagram
	 */
	protected int DIAGRAM_SECTIONS_SIZE = 3;
	
	/**
	 * internal reference to keep track of pieces of the diagram
	 */
	private DiagramImage[] diagramSectionFigures;
	
	/**
	 * Text for each section of the diagram
	 */
	protected String[] diagramSectionFiguresText = 
		{Messages.DiagramFlowSection_DataSource, Messages.DiagramFlowSection_Selection, Messages.DiagramFlowSection_Privacy, Messages.DiagramFlowSection_Services};

	/**
	 * This is the figure that shows its selected image, and it is the source of the index sent to
	 * the editor. It is shared by the mouse, key, focus and accessibility handlers.
	 */
	private DiagramImage selectedFigure;
	/**
	 * The three base images are read only in the DiagramImage constructor, which copies each one
	 * with the figure's text drawn on it; a null base leaves that state image null.
	 */
	private Image defaultSelectedImage;
	private Image defaultUnSelectedImage;
	private Image defaultHoverImage;
	private Canvas canvas;
	
	
	/**
	 * The constructor loads the base images but does not build the canvas; drawDiagram must be
	 * called afterwards to create the figures.
	 */
	public DiagramFlowSection(EditorFormContext accessPlanEditor,
			Composite parent, IManagedForm managedForm,
			int style) {
		super(accessPlanEditor, parent, managedForm, style);
		init();
		createSectionControl();
	}
	
	@Override
	protected void createSectionControl() {
		// These must be loaded before drawDiagram runs, because each DiagramImage renders its
		// three state images from them.
		defaultSelectedImage = DAPUIPlugin.getImage(ImageDescription.selectedButton);
		defaultUnSelectedImage = DAPUIPlugin.getImage(ImageDescription.unselectedButton);
		defaultHoverImage = DAPUIPlugin.getImage(ImageDescription.hover);
	}

	/**
	 * Frees the three images that createImage made for each figure. The canvas dispose listener
	 * calls it, so when drawDiagram disposes the old canvas, the previous figures' images are
	 * released before the array entries are replaced.
	 */
	private void disposeFigureImages() {
		for (int i = 0; i < diagramSectionFigures.length; i++) {
			DiagramImage figure = diagramSectionFigures[i];
			if (figure != null) {
				if (figure.getHoverStateImage() != null) figure.getHoverStateImage().dispose();
				if (figure.getSelectedStateImage() != null) figure.getSelectedStateImage().dispose();
				if (figure.getUnselectedStateImage() != null) figure.getUnselectedStateImage().dispose();
			}
		}
	}

	
	/**
	 * Rebuilds the whole diagram on each call: the old canvas is disposed, its dispose listener
	 * frees the old figure images, and a fresh client composite, canvas and figure tree are
	 * created.
	 */
	public void drawDiagram() {
		if (canvas != null && !canvas.isDisposed()) {
			canvas.dispose();
		}
		// The array is allocated once and reused on later redraws; every slot is overwritten in
		// the loop below.
		if (diagramSectionFigures == null) {
			diagramSectionFigures = new DiagramImage[DIAGRAM_SECTIONS_SIZE];
		}
		
		// The section fills horizontally but does not grab extra vertical space.
		GridData sectionGridData = new GridData(SWT.FILL,SWT.FILL,true,false);
		getSection().setLayoutData(sectionGridData);
		
		Composite client = getManagedForm().getToolkit().createComposite(getSection(), SWT.NONE);
		// The two-column grid puts the canvas in the first cell.
		GridLayout clientLayout = new GridLayout(2, false);
		client.setLayout(clientLayout);
		canvas = new Canvas(client, SWT.BORDER);
		canvas.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				disposeFigureImages();
			}
		});

		getManagedForm().getToolkit().getColors().initializeSectionToolBarColors();
		
		canvas.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true));
		Color selectedColor = getManagedForm().getToolkit().getColors().getColor(IFormColors.TB_BG);
		canvas.setBackground(selectedColor);
		
		// This object answers the accessibility queries for the canvas and its figure children.
		canvas.getAccessible().addAccessibleListener(this);
		canvas.getAccessible().addAccessibleControlListener(this);
		
		
		// The lightweight system hosts the Draw2d figure tree on the SWT canvas and passes mouse
		// and focus events to the figures.
		LightweightSystem lws = new LightweightSystem(canvas);
		// Create a new Figure as the root of the Figure hierarchy
		Figure contents = new Figure();
		contents.setFocusTraversable(true);
		XYLayout contentsLayout = new XYLayout();
		contents.setLayoutManager(contentsLayout);
		
		/*
		 * Go through and add tool tips, images etc.
		 */
		canvas.addTraverseListener(this);	
		// Figures start at (10,10), and each later x is the previous x plus the width of the
		// previous figure's current image plus a 20 pixel gap. For example, with a first image 100
		// wide, the second figure sits at x = 130.
		int x_position = 10;
		int y_position = 10;
		for (int i=0; i<DIAGRAM_SECTIONS_SIZE; i++) {
			diagramSectionFigures[i] = new DiagramImage(diagramSectionFiguresText[i]);
			
			Label tooltip = getToolTip(i);
			if (tooltip != null) {
				diagramSectionFigures[i].setToolTip(tooltip);
			}
			
			// The first figure starts selected, so it shows the selected image and becomes
			// selectedFigure; every other figure keeps the unselected image its constructor set.
			if (i == 0) {
				diagramSectionFigures[i].setImage(diagramSectionFigures[i].getSelectedStateImage());
				selectedFigure = diagramSectionFigures[i];			
			}
			
			if (i != 0) {
				x_position += diagramSectionFigures[i-1].getImage().getBounds().width + 20;
			}
			
			// A width and height of -1 tell XYLayout to use the figure's preferred size, which is
			// the size of its image.
			contentsLayout.setConstraint(diagramSectionFigures[i], new Rectangle(x_position, y_position, -1, -1));
			
			diagramSectionFigures[i].addFocusListener(this);
			diagramSectionFigures[i].setRequestFocusEnabled(true);
			diagramSectionFigures[i].setFocusTraversable(true);
			diagramSectionFigures[i].addMouseListener(this);
			diagramSectionFigures[i].addMouseMotionListener(this);
			
			if (i!=0) {
				// Each connection runs from the previous figure to the current one, with an
				// arrowhead at the target and right-angle routing. Chopbox anchors attach the ends
				// to the box edges.
				PolylineConnection connection = new PolylineConnection();
				PolylineDecoration decoration = new PolylineDecoration();
				connection.setTargetDecoration(decoration);
				connection.setConnectionRouter(new ManhattanConnectionRouter());
				
				ChopboxAnchor sourceAnchor = new ChopboxAnchor(diagramSectionFigures[i-1]);
				ChopboxAnchor targetAnchor = new ChopboxAnchor(diagramSectionFigures[i]);
				
				connection.setSourceAnchor(sourceAnchor);
				connection.setTargetAnchor(targetAnchor);

				//If we were just starting out, add the first figure
				if (i == 1) {
					contents.add(diagramSectionFigures[i-1]);
				}
				// A connection is added only after both of its end figures are in the tree.
				contents.add(diagramSectionFigures[i]);
				
				contents.add(connection);			
			}
		}
		lws.setContents(contents);		
		
		getSection().setClient(client);
		getManagedForm().getToolkit().paintBordersFor(client);
		
		// Focusing the first figure makes keyboard traversal start at step 0.
		if (diagramSectionFigures[0] != null) {
			diagramSectionFigures[0].requestFocus();
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.MouseListener#mousePressed(org.eclipse.draw2d.MouseEvent)
	 */
	public void mousePressed(MouseEvent me) {
		// The index defaults to 0 if no figure matches selectedFigure. The loop that follows shows
		// unselected images for all other figures and records the index of the clicked one.
		int selectedFlowPart = 0;
		if (me.getSource() instanceof DiagramImage) {
			selectedFigure = (DiagramImage) me.getSource();
			selectedFigure.setImage(selectedFigure.getSelectedStateImage());
		}
		for (int i = 0; i < DIAGRAM_SECTIONS_SIZE; i++) {
			if ((diagramSectionFigures[i] != null) && (diagramSectionFigures[i] != selectedFigure)) {
				diagramSectionFigures[i].setImage(diagramSectionFigures[i].getUnselectedStateImage());
			} else if (diagramSectionFigures[i] == selectedFigure){
				selectedFlowPart = i;
			}
		}
		// Focus follows the click so that arrow keys continue from here, and the index is then
		// reported to the editor context. The managed form must be an AccessPlanEditorContext for
		// that cast to succeed.
		selectedFigure.requestFocus();
		((AccessPlanEditorContext)getManagedForm()).flowSelectionChanges(selectedFlowPart);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.MouseListener#mouseReleased(org.eclipse.draw2d.MouseEvent)
	 */
	public void mouseReleased(MouseEvent me) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.MouseListener#mouseDoubleClicked(org.eclipse.draw2d.MouseEvent)
	 */
	public void mouseDoubleClicked(MouseEvent me) {
		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.dap.ui.editors.AbstractBaseSection#getParts()
	 */
	@Override
	public List<IFormPart> getParts() {
		// This section provides no form parts
		return null;
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.MouseMotionListener#mouseDragged(org.eclipse.draw2d.MouseEvent)
	 */
	public void mouseDragged(MouseEvent me) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.MouseMotionListener#mouseEntered(org.eclipse.draw2d.MouseEvent)
	 */
	public void mouseEntered(MouseEvent me) {
		// Only the figure under the pointer gets the hover image and the hand cursor, and this
		// includes the selected figure. mouseExited restores the right images afterwards.
		if (me.getSource() instanceof DiagramImage) {
			DiagramImage hoverSource = (DiagramImage) me.getSource();
			for (int i = 0; i < DIAGRAM_SECTIONS_SIZE; i++) {
				if (diagramSectionFigures[i] == hoverSource) {
					diagramSectionFigures[i].setImage(diagramSectionFigures[i].getHoverStateImage());
					Cursor c = Display.getDefault().getSystemCursor(SWT.CURSOR_HAND);
					diagramSectionFigures[i].setCursor(c);
				} 
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.MouseMotionListener#mouseExited(org.eclipse.draw2d.MouseEvent)
	 */
	public void mouseExited(MouseEvent me) {
		// Every figure is reset on exit, not only the one that was left, so the selected figure
		// returns to its selected image.
		for (int i = 0; i < DIAGRAM_SECTIONS_SIZE; i++) {
			if ((diagramSectionFigures[i] != null) && diagramSectionFigures[i] != selectedFigure) {
				diagramSectionFigures[i].setImage(diagramSectionFigures[i].getUnselectedStateImage());
			} else if (diagramSectionFigures[i] == selectedFigure){
				diagramSectionFigures[i].setImage(diagramSectionFigures[i].getSelectedStateImage());

			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.MouseMotionListener#mouseHover(org.eclipse.draw2d.MouseEvent)
	 */
	public void mouseHover(MouseEvent me) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.MouseMotionListener#mouseMoved(org.eclipse.draw2d.MouseEvent)
	 */
	public void mouseMoved(MouseEvent me) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleControlListener#getChildAtPoint(org.eclipse.swt.accessibility.AccessibleControlEvent)
	 */
	public void getChildAtPoint(AccessibleControlEvent e) {
		// Screen coordinates are converted to canvas coordinates before testing figure bounds. The
		// first figure that contains the point sets childID to its index; if no figure contains
		// it, childID is left unchanged.
		if (canvas != null) {
			Point pt = canvas.toControl(e.x, e.y);
			for (int i=0; i<diagramSectionFigures.length; i++) {
				if (diagramSectionFigures[i].getBounds().contains(pt.x, pt.y)) {
					e.childID = i;
					return;
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleControlListener#getLocation(org.eclipse.swt.accessibility.AccessibleControlEvent)
	 */
	public void getLocation(AccessibleControlEvent accessibiltyEvent) {
		// For the canvas itself the canvas bounds are reported, and for a valid child index that
		// figure's bounds. Any other childID leaves the event unchanged.
		if (canvas != null) {
			if (accessibiltyEvent.childID == ACC.CHILDID_SELF) {
				org.eclipse.swt.graphics.Rectangle bounds = canvas.getBounds();
				accessibiltyEvent.x = bounds.x;
				accessibiltyEvent.y = bounds.y;
				accessibiltyEvent.width = bounds.width;
				accessibiltyEvent.height = bounds.height;
			} else if ((accessibiltyEvent.childID >= 0) && (accessibiltyEvent.childID < diagramSectionFigures.length)  ) {
				Rectangle figureBound = diagramSectionFigures[accessibiltyEvent.childID].getBounds();
				accessibiltyEvent.x = figureBound.x;
				accessibiltyEvent.y = figureBound.y;
				accessibiltyEvent.width = figureBound.width;
				accessibiltyEvent.height = figureBound.height;
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleControlListener#getChildCount(org.eclipse.swt.accessibility.AccessibleControlEvent)
	 */
	public void getChildCount(AccessibleControlEvent accessibiltyEvent) {
		// The child count is the array length, so 3 with the default size.
		accessibiltyEvent.detail = diagramSectionFigures.length;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleControlListener#getRole(org.eclipse.swt.accessibility.AccessibleControlEvent)
	 */
	public void getRole(AccessibleControlEvent accessibiltyEvent) {
		// The canvas and every child are reported with the label role.
		accessibiltyEvent.detail = ACC.ROLE_LABEL;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleControlListener#getState(org.eclipse.swt.accessibility.AccessibleControlEvent)
	 */
	public void getState(AccessibleControlEvent e) {
		// The same fixed set of state flags is reported for the canvas and for every child.
		e.detail = ACC.STATE_SELECTED | ACC.STATE_FOCUSED | ACC.STATE_READONLY | ACC.STATE_FOCUSABLE | ACC.STATE_SELECTABLE;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleControlListener#getFocus(org.eclipse.swt.accessibility.AccessibleControlEvent)
	 */
	public void getFocus(AccessibleControlEvent e) {
		// While the canvas has focus, the focused child is the index of selectedFigure; with no
		// selection the canvas itself is reported. If selectedFigure is not in the array, childID
		// is left as it was.
		if (canvas != null && canvas.isFocusControl()) { 
			if (selectedFigure != null) {
				for (int i = 0; i < diagramSectionFigures.length; i++) {
					if (diagramSectionFigures[i] == selectedFigure) {
						e.childID = i;
					}
				}
			} else {
				e.childID = ACC.CHILDID_SELF;
			}
		} else {
			e.childID = ACC.CHILDID_NONE;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleControlListener#getChildren(org.eclipse.swt.accessibility.AccessibleControlEvent)
	 */
	public void getChildren(AccessibleControlEvent e) {
		// Children are plain Integer IDs from 0 to length-1, the same indexes that getLocation,
		// getName and getKeyboardShortcut accept.
		Integer[] childrenArray = new Integer[diagramSectionFigures.length];
		for (int i=0; i<diagramSectionFigures.length; i++) {
			childrenArray[i] = new Integer(i);
		}
		e.children = childrenArray;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleControlListener#getChild(org.eclipse.swt.accessibility.AccessibleControlEvent)
	 */
	public void getChild(AccessibleControlEvent e) {
		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleControlListener#getDefaultAction(org.eclipse.swt.accessibility.AccessibleControlEvent)
	 */
	public void getDefaultAction(AccessibleControlEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleControlListener#getSelection(org.eclipse.swt.accessibility.AccessibleControlEvent)
	 */
	public void getSelection(AccessibleControlEvent e) {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleControlListener#getValue(org.eclipse.swt.accessibility.AccessibleControlEvent)
	 */
	public void getValue(AccessibleControlEvent e) {
		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleListener#getDescription(org.eclipse.swt.accessibility.AccessibleEvent)
	 */
	public void getDescription(AccessibleEvent e) {
		
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleListener#getHelp(org.eclipse.swt.accessibility.AccessibleEvent)
	 */
	public void getHelp(AccessibleEvent e) {
		
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleListener#getKeyboardShortcut(org.eclipse.swt.accessibility.AccessibleEvent)
	 */
	public void getKeyboardShortcut(AccessibleEvent e) {
		// The canvas with no selection has no shortcut. A valid child index uses that figure's
		// mnemonic, and any other ID uses the selected figure's mnemonic; the character is then
		// formatted through the accessor message.
		String mnemonic = ""; //$NON-NLS-1$
		if (e.childID == ACC.CHILDID_SELF && (selectedFigure == null))  {
				e.result = null;
			return;
		} else if ((e.childID >= 0) && (e.childID < diagramSectionFigures.length)  ) {
			mnemonic = String.valueOf(diagramSectionFigures[e.childID].getMnemonic());
		} else if (selectedFigure != null) {
			for (int i = 0; i < diagramSectionFigures.length; i++) {
				if (selectedFigure == diagramSectionFigures[i]) {
				mnemonic = String.valueOf(diagramSectionFigures[i].getMnemonic());
				}
			}
		}
		e.result = MessageFormat.format(Messages.DiagramFlowSection_MnemonicAccessor, new String[] {mnemonic});

	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.accessibility.AccessibleListener#getName(org.eclipse.swt.accessibility.AccessibleEvent)
	 */
	public void getName(AccessibleEvent e) {
		// The canvas with no selection is named "Canvas", and a valid child uses its readable
		// text. Any other ID gets the selected figure's readable text, and childID is rewritten to
		// that figure's index. Readable text is null when the figure's text has no mnemonic.
		if (e.childID == ACC.CHILDID_SELF && (selectedFigure == null))  {
			e.result = "Canvas"; //$NON-NLS-1$
		} else if ((e.childID >= 0) && (e.childID < diagramSectionFigures.length)  ) {
			e.result = diagramSectionFigures[e.childID].getReadableText();
		} else if (selectedFigure != null) {
			for (int i = 0; i < diagramSectionFigures.length; i++) {
				if (selectedFigure == diagramSectionFigures[i]) {
				e.result = diagramSectionFigures[i].getReadableText();
				e.childID= i;
				return;
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.TraverseListener#keyTraversed(org.eclipse.swt.events.TraverseEvent)
	 */
	public void keyTraversed(org.eclipse.swt.events.TraverseEvent traverseEvent) {
		// Arrow keys move the selection from the focused figure and wrap at both ends, so with 3
		// figures, next from index 2 goes to 0 and previous from 0 goes to 2. If no figure has
		// focus, the current selected figure is kept as the target after the branch.
		int selectedFlowPart = 0;
		// The current selection is the default target, so a traverse that changes nothing still
		// reports this index.
		for (int i = 0; i < diagramSectionFigures.length; i++) {
			if (diagramSectionFigures[i] == selectedFigure) {
				selectedFlowPart = i;
			}
		}
		int cnt =0;		
		if (traverseEvent.detail == SWT.TRAVERSE_ARROW_NEXT) {
			for (cnt = 0; cnt < diagramSectionFigures.length; cnt++) {
				// The starting point is the figure that has focus, not selectedFigure. If no
				// figure has focus, nothing is changed here.
				if (diagramSectionFigures[cnt].hasFocus()) {
					selectedFlowPart = cnt != (diagramSectionFigures.length - 1) ? ((cnt + 1)) : 0;
					selectedFigure = diagramSectionFigures[selectedFlowPart];
					selectedFigure.setImage(selectedFigure.getSelectedStateImage());					
					diagramSectionFigures[cnt].setImage(diagramSectionFigures[cnt].getUnselectedStateImage());
					break;
				}
			}
		} else if (traverseEvent.detail == SWT.TRAVERSE_ARROW_PREVIOUS) {
			for (cnt = 0; cnt < diagramSectionFigures.length; cnt++) {
				if (diagramSectionFigures[cnt].hasFocus()) {
					selectedFlowPart = cnt != 0 ? ((cnt - 1)) : (diagramSectionFigures.length - 1);
					selectedFigure = diagramSectionFigures[selectedFlowPart];
					selectedFigure.setImage(selectedFigure.getSelectedStateImage());
					diagramSectionFigures[cnt].setImage(diagramSectionFigures[cnt].getUnselectedStateImage());					
					break;
				}				
			}
		} else if (traverseEvent.detail == SWT.TRAVERSE_TAB_NEXT ||
				traverseEvent.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
			// Tab traversal lets SWT move focus out of the canvas and returns early, so the
			// selection and editor state are left alone.
			traverseEvent.doit = true;
			return;
		} else if (traverseEvent.detail == SWT.TRAVERSE_MNEMONIC) {
			// This first pass only checks whether any figure owns the typed character. If none
			// does, doit is set so that the mnemonic can reach other controls.
			for (cnt =0; cnt < diagramSectionFigures.length; cnt++) {
				if (traverseEvent.character == diagramSectionFigures[cnt].getMnemonic()) {
					break;
				}
			}
			if (cnt < diagramSectionFigures.length) {
				// The second pass selects the matching figure and unselects the rest. If several
				// figures share a mnemonic, the last one wins.
				for (cnt =0; cnt < diagramSectionFigures.length; cnt++) {
					if (traverseEvent.character == diagramSectionFigures[cnt].getMnemonic()) {
						selectedFigure = diagramSectionFigures[cnt];
						selectedFigure.setImage(selectedFigure.getSelectedStateImage());
						selectedFlowPart = cnt;
					} else {
						diagramSectionFigures[cnt].setImage(diagramSectionFigures[cnt].getUnselectedStateImage());					
					}
				}
			} else {
				traverseEvent.doit = true;
				return;	
			}
		}
		// Arrow moves, matched mnemonics and any other traverse detail, such as return, all reach
		// this point. Each one focuses the target figure, moves accessible focus to its index and
		// reports it to the editor.
		selectedFigure.requestFocus();
		canvas.getAccessible().setFocus(selectedFlowPart);
		((AccessPlanEditorContext)getManagedForm()).flowSelectionChanges(selectedFlowPart);
	}
	
	@Override
	public void focusGained(FocusEvent fe) {
		
		// When focus moves from one figure to another, the gainer is repainted to draw its focus
		// rectangle. The scan stops at the first null slot, and a loser that is not a figure
		// causes no repaint.
		if (fe.loser != null) {
			for (int cnt = 0; cnt < DIAGRAM_SECTIONS_SIZE; cnt++) {
				if (diagramSectionFigures[cnt] != null) {
					if (fe.loser.equals(diagramSectionFigures[cnt])) {
						((DiagramImage)fe.gainer).repaint();
						return;
					}
				} else {
					break;
				}
			}
		} else {
			// When focus arrives from outside the figure tree, it is sent to the selected figure
			// so that the focus rectangle marks the current step.
			if (selectedFigure != null) {
				selectedFigure.repaint();
				selectedFigure.requestFocus();
				return;
			}			
			((DiagramImage)fe.gainer).repaint();			
		}
	}

	/**
	 * Repaints the figure that lost focus so that its focus rectangle is erased. The cast holds
	 * because this listener is added only to DiagramImage figures.
	 */
	@Override
	public void focusLost(FocusEvent fe) {
		((DiagramImage)fe.loser).repaint();					
	}
	
	/**
	 * An image figure that holds three text-labelled state images and a mnemonic, all derived from
	 * its text.
	 */
	public class DiagramImage extends ImageFigure {
		private Image hoverStateImage;
		private Image unselectedStateImage;
		private Image selectedStateImage;
		private String readableText;
		private String text;
		private char mnemonic;
		
		public DiagramImage(String text) {
			super();
			this.text = text;
			
			// The character after the first '&' is lowercased into the mnemonic, and readable text
			// drops that '&' and anything from the first later '('. For example, "Data &Source
			// (x)" gives 's' and "Data Source ".
			int keyIndex = text.indexOf("&");
			if (keyIndex != -1) {
				// A trailing '&' yields no mnemonic, and readableText stays null.
				if (keyIndex < (text.length() - 1)) {
					this.mnemonic = this.text.toLowerCase().charAt(keyIndex + 1);
					String tempText = "";
					if (keyIndex == 0) {
						tempText = this.text.substring(1);
					} else {
						tempText = this.text.substring(0, keyIndex);
						tempText = tempText.concat(this.text.substring(keyIndex+1));
					}		
					
					keyIndex = tempText.indexOf("("); 
					// A '(' at position 0 is kept, because only an index above 0 truncates the
					// text.
					if (keyIndex > 0) {
						tempText = tempText.substring(0, keyIndex);
					}
					
					setReadableText(tempText);
				}
			}
			
			// The images are drawn with the full text, '&' included, so SWT.DRAW_MNEMONIC in
			// createImage underlines the key letter.
			if (defaultHoverImage != null) {
				hoverStateImage = createImage(defaultHoverImage, this.text);
			}
			if (defaultSelectedImage != null) {
				selectedStateImage = createImage(defaultSelectedImage, this.text);
			}
			if (defaultUnSelectedImage != null) {
				unselectedStateImage = createImage(defaultUnSelectedImage, this.text);
			}
			// Each figure starts unselected; drawDiagram switches the first one to its selected
			// image.
			setImage(unselectedStateImage);
		}
		
		/**
		 * Paints an image with the given text.
		 */
		Image createImage(Image baseImage, String text) {
			// Returns a new image that the caller must dispose. For example, a 100x30 base with
			// text 130 wide becomes 150x30, and the text is drawn at x = (150-130)/2 = 10, centred
			// vertically. A base of zero size falls back to 40x40.
			Image image;
			GC gc;
			Font font;
			int width,height;
			Display display = Display.getDefault();

			final org.eclipse.swt.graphics.Rectangle size = baseImage.getBounds();
			width = (size.width > 0) ? size.width : 40;
			height = (size.height > 0) ? size.height : 40;

			// This GC on the base image is used only to measure the text and is disposed before
			// the new image is made.
			gc = new GC(baseImage);
			final Point textSize = gc.textExtent(text, SWT.DRAW_MNEMONIC);
			if (textSize.x > width) {
				// increase the width so that there is enough room for the text
				width = textSize.x + 20;
			}
			gc.dispose();

			// The base pixels are stretched to the widened size, so the background grows with long
			// text.
			image = new Image(display, baseImage.getImageData().scaledTo(width, height));
			gc = new GC(image);
			
			font = display.getSystemFont();
			gc.setFont(font);
			gc.drawText(text, (image.getBounds().width - textSize.x) / 2, (image.getBounds().height - textSize.y) / 2, SWT.DRAW_MNEMONIC | SWT.DRAW_TRANSPARENT);
			gc.dispose();

			return image;
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.draw2d.Figure#paintBorder(org.eclipse.draw2d.Graphics)
		 */
		protected void paintBorder(Graphics graphics) {
			// When the figure has focus, a dotted focus rectangle is drawn inside the client area.
			// For example, a 150x30 area at (0,0) gives a 140x20 rectangle at (5,5).
			super.paintBorder(graphics);
			if (hasFocus()) {
				graphics.setForegroundColor(ColorConstants.black);
				graphics.setBackgroundColor(ColorConstants.white);
				Rectangle area = getClientArea();
				graphics.drawFocus(area.x + DIAGRAM_FOCUS_INDENT, area.y + DIAGRAM_FOCUS_INDENT, area.width - DIAGRAM_FOCUS_OUTDENT, area.height - DIAGRAM_FOCUS_OUTDENT);
			}
		}

		
		public String getReadableText() {
			return readableText;
		}

		public void setReadableText(String text) {
			this.readableText = text;
		}
		
		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
		public Image getHoverStateImage() {
			return hoverStateImage;
		}
		public void setHoverStateImage(Image hoverStateImage) {
			this.hoverStateImage = hoverStateImage;
		}
		public Image getUnselectedStateImage() {
			return unselectedStateImage;
		}
		public void setUnselectedStateImage(Image unselectedStateImage) {
			this.unselectedStateImage = unselectedStateImage;
		}
		public Image getSelectedStateImage() {
			return selectedStateImage;
		}
		public void setSelectedStateImage(Image selectedStateImage) {
			this.selectedStateImage = selectedStateImage;
		}
		
		public char getMnemonic() {
			return mnemonic;
		}

		public void setMnemonic(char keyChar) {
			this.mnemonic = keyChar;
		}
	}


	@Override
	protected String getDescription() {
		return "";
	}


	@Override
	protected String getTitle() {
		return Messages.DiagramFlowSection_Title;
	}

	
	/**
	 * Indexes 0 to 2 each get a label, and index 3 and any other index get null, so drawDiagram
	 * sets no tooltip for them.
	 */
	protected Label getToolTip(int imageIndex) {
		Label tooltip = null;
		switch (imageIndex) {
		case 0: {
			tooltip = new Label(Messages.DiagramFlowSection_DataSource_Tooltip);
			break;
		}
		case 1: {
			tooltip = new Label(Messages.DiagramFlowSection_Selection_Tooltip);
			break;
		}
		case 2: {
			tooltip = new Label(Messages.DiagramFlowSection_Privacy_Tooltip);
			break;
		}
		case 3: {
			break;
		}
		default:
			//Do nothing
		}
		return tooltip;
	}
}
