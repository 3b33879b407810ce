package com.ibm.nex.core.cheatsheets.ui;

import com.ibm.nex.core.models.OptimModelsPlugin;
import com.ibm.nex.core.models.Session;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This abstract class is the superclass of handlers used by contextual cheat
 * sheets.  It provides functionality needed by subclasses to locate and
 * interact with Common Navigator views.
 */
public abstract class AbstractCheatSheetHandler extends AbstractHandler {

  public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2007, 2008, 2009";
  public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.plugins/com.ibm.nex.core.cheatsheets.ui/src/main/java/com/ibm/nex/core/cheatsheets/ui/AbstractCheatSheetHandler.java,v 1.7 2008/02/15 16:30:20 devuser01 Exp $";

  /**
   * The identifier of the Optim Explorer view used by default by subclasses.
   */
  public static final String ID_EXPLORER = "com.ibm.nex.core.ui.optimExplorer";

  /**
   * This is the code returned by <code>doExecute</code> if the operation
   * succeeded.
   * 
   * @see #doExecute
   */
  public static final String RESULT_OK = "ok";

  /**
   * This is the code returned by <code>doExecute</code> if the operation was
   * cancelled
   * 
   * @see #doExecute
   */
  public static final String RESULT_CANCEL = "cancel";

  /**
   * This is the code returned by <code>doExecute</code> if the operation
   * failed.
   * 
   * @see #doExecute
   */
  public static final String RESULT_FAILED = "failed";

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
   */
  public Object execute(ExecutionEvent event) throws ExecutionException {
    // Stays false unless doExecute returns normally, so postExecute sees false for both thrown
    // exceptions and an ExecutionException from preExecute.
    boolean success = false;

    try {
      preExecute(event);
      Object result = doExecute(event);
      // A null result from doExecute is reported as failure, but success is still set true,
      // because the handler ran without throwing.
      if (result == null) {
        result = RESULT_FAILED;
      }
      success = true;
      return result;
    } catch (ExecutionException e) {
      // ExecutionException passes through unchanged; only other exceptions, including runtime
      // ones, are wrapped below.
      throw e;
    } catch (Exception e) {
      throw new ExecutionException("Handler execution failed", e);
    } finally {
      // Runs on every exit path, including failures in preExecute, so overrides must cope with
      // setup that never completed.
      postExecute(event, success);
    }
  }

  /**
   * This method is called prior to the processing of the handler.  Any
   * necessary setup or preparation should be performed here.
   * 
   * @param event The event triggering the handler execution
   * @exception ExecutionException If an error occurs
   */
  protected void preExecute(ExecutionEvent event) throws ExecutionException {
    // Do nothing by default
  }

  /**
   * This method is called to process the handler.
   * 
   * @param event The event triggering the handler execution
   * @return The result of the execution; <code>null</code> is treated as
   * {@link #RESULT_FAILED}
   * @exception ExecutionException If a framework/system exception occurs.
   * Normal condition such as workflow failure should be communicated by the
   * return value from this method, not the exceptions thrown.
   */
  protected abstract Object doExecute(ExecutionEvent event)
      throws ExecutionException;

  /**
   * This method is called after the {@link #doExecute} method is called.
   * 
   * @param event The current event
   * @param success A flag indicating whether the handler execution succeeded
   */
  protected void postExecute(ExecutionEvent event, boolean success) {
    // Do nothing by default
  }

  /**
   * Answer the active workbench window.
   * 
   * @return The active workbench window.
   */
  protected IWorkbenchWindow getActiveWindow() {
    return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
  }

  /**
   * Answer the active workbench page.
   * 
   * @return The active workbench page.
   */
  protected IWorkbenchPage getActivePage() {
    return getActiveWindow().getActivePage();
  }

  /**
   * Answer the shell of the active workbench window.
   * 
   * @return The shell of the active workbench window.
   */
  protected Shell getShell() {
    return getActiveWindow().getShell();
  }

  /**
   * Attempt to locate the view part with the specified identifier and
   * activate it.  If the view is not opened, no activation is performed.
   * 
   * @param id The view identifier
   * @return The view part or <code>null</code> if not found
   */
  protected IViewPart activate(String id) {
    IViewPart part = findView(id);
    if (part == null) {
      return null;
    }
    // Skips activation when the part is already active, so focus and part listeners are left
    // alone.
    if (getActivePage().getActivePart() == part) {
      return part;
    }
    getActivePage().activate(part);
    return part;
  }

  /**
   * Attempt to locate and select an element identified by the specified
   * path within the specified view part.  If no matching element is found,
   * <code>null</code> is returned.
   * 
   * The path is composed of a series of element names separated by forward
   * slash characters (/).
   * 
   * <pre>
   * Folder 1/Folder 2/Child 1
   * </pre>
   * 
   * The path may be left empty to refer to the top-level element.
   * 
   * @param part The view part
   * @param path The path to the element
   * @param type The type of element matched
   * @return The selected element
   */
  protected Object select(IViewPart part, String path, Class<?> type) {
    if (!(part instanceof CommonNavigator)) {
      return null;
    }
    CommonNavigator navigator = (CommonNavigator) part;
    CommonViewer viewer = navigator.getCommonViewer();
    /*
     * Locate the path to the target.
     */
    TreePath treePath = findChild(viewer, path);
    if (treePath == null) {
      return null;
    }
    // A path match whose last element is not of the requested type counts as not found, and the
    // tree is left unexpanded and unselected.
    if ((type != null)
        && (!type.isAssignableFrom(treePath.getLastSegment().getClass()))) {
      return null;
    }
    /*
     * Expand down to the last element in the path.
     */
    for (int i = 0; i < treePath.getSegmentCount(); i++) {
      viewer.expandToLevel(treePath.getSegment(i), 1);
    }
    /*
     * Select the found element.
     */
    TreeSelection selection = new TreeSelection(treePath);
    // The second argument asks the viewer to reveal the selection, scrolling it into view.
    viewer.setSelection(selection, true);
    return treePath.getLastSegment();
  }

  /**
   * Attempt to locate and select an element identified by the specified type
   * within the specified view part.  Each level is searched for an element of
   * the specified type before descending into its children.
   * 
   * @param part The view part
   * @param type The type of element matched
   * @return The selected element
   */
  protected Object select(IViewPart part, Class<?> type) {
    if (!(part instanceof CommonNavigator)) {
      return null;
    }
    CommonNavigator navigator = (CommonNavigator) part;
    CommonViewer viewer = navigator.getCommonViewer();
    /*
     * Locate the path to the target.
     */
    TreePath treePath = findChild(viewer, type);
    if (treePath == null) {
      return null;
    }
    /*
     * Expand down to the last element in the path.
     */
    for (int i = 0; i < treePath.getSegmentCount(); i++) {
      viewer.expandToLevel(treePath.getSegment(i), 1);
    }
    /*
     * Select the found element.
     */
    TreeSelection selection = new TreeSelection(treePath);
    viewer.setSelection(selection, true);
    return treePath.getLastSegment();
  }

  /**
   * Answer the user's session.
   * 
   * @return The user session.
   * @deprecated This method returns the shared session of the model manager.
   */
  @Deprecated
  protected Session getSession() {
    return OptimModelsPlugin.getModelManager().getSharedSession();
  }

  /**
   * Returns null both when the view is not open on the active page and when it is not an instance
   * of the requested type.
   */
  private <T extends IViewPart> T findView(String id, Class<T> type) {
    IViewPart part = getActivePage().findView(id);
    if (part == null) {
      return null;
    }
    if (!type.isAssignableFrom(part.getClass())) {
      return null;
    }
    return type.cast(part);
  }

  private IViewPart findView(String id) {
    return findView(id, IViewPart.class);
  }

  private TreePath findChild(CommonViewer viewer, String path) {
    /*
     * Cast the content and label providers to their proper types for
     * easier access.
     */
    ITreeContentProvider contentProvider = (ITreeContentProvider) viewer
        .getContentProvider();
    ILabelProvider labelProvider = (ILabelProvider) viewer.getLabelProvider();
    /*
     * Parse the path into its elements.
     */
    String[] names = path.split("/");
    List<Object> segments = new ArrayList<Object>();
    // The viewer input is always the first segment, so every returned path starts at the root even
    // when the input itself is never shown.
    Object segment = viewer.getInput();
    segments.add(segment);
    /*
     * Locate each of the specified elements.
     */
    for (String name : names) {
      if (name.length() == 0) {
        continue;
      }
      // Each name must match the label of a child of the previous segment exactly and
      // case-sensitively; the first match wins when labels repeat.
      segment = findChild(contentProvider, labelProvider, segment, name);
      if (segment == null) {
        return null;
      }
      segments.add(segment);
    }
    return new TreePath(segments.toArray());
  }

  private TreePath findChild(CommonViewer viewer, Class<?> type) {
    /*
     * Cast the content and label providers to their proper types for
     * easier access.
     */
    ITreeContentProvider contentProvider = (ITreeContentProvider) viewer
        .getContentProvider();
    ILabelProvider labelProvider = (ILabelProvider) viewer.getLabelProvider();
    List<Object> segments = new ArrayList<Object>();
    Object segment = viewer.getInput();
    segments.add(segment);
    if (!findChild(contentProvider, labelProvider, segment, type, segments)) {
      return null;
    }
    return new TreePath(segments.toArray());
  }

  private Object findChild(ITreeContentProvider contentProvider,
      ILabelProvider labelProvider, Object parent, String name) {
    // getElements rather than getChildren is called for every level, so the content provider must
    // answer with the children of any parent passed to it.
    Object[] children = contentProvider.getElements(parent);
    if((children == null) || (children.length == 0)) {
      return null;
    }
    for (Object child : children) {
      String text = labelProvider.getText(child);
      if (name.equals(text)) {
        return child;
      }
    }
    return null;
  }

  /**
   * Searches level by level at each node: all direct children are tested before recursing into any
   * of them, so a match near the top of a branch is preferred, though a deep match in an earlier
   * sibling still beats a shallow one in a later sibling.
   */
  private boolean findChild(ITreeContentProvider contentProvider,
      ILabelProvider labelProvider, Object parent, Class<?> type,
      List<Object> segments) {
    Object[] children = contentProvider.getElements(parent);
    if((children == null) || (children.length == 0)) {
      return false;
    }
    /*
     * Check all the children at the current level first.
     */
    for (Object child : children) {
      if (type.isAssignableFrom(child.getClass())) {
        // On success segments holds the whole path from the input to the match; the caller turns
        // it into a TreePath.
        segments.add(child);
        return true;
      }
    }
    /*
     * If there is no child of the correct type at the current level,
     * then descend a level.
     */
    for (Object child : children) {
      segments.add(child);
      if (findChild(contentProvider, labelProvider, child, type, segments)) {
        return true;
      }
      // Backtracks so that segments holds only the current branch; this removes by equals, so the
      // first equal element in the list is the one taken out.
      segments.remove(child);
    }
    return false;
  }

}
