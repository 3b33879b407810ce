package com.ibm.nex.core.cheatsheets.ui;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * This class is a superclass for handlers that locate an element in a view
 * and open it or perform an operation on it.
 */
public abstract class AbstractOpenHandler extends AbstractCheatSheetHandler {

  public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2007, 2008, 2009";
  public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.plugins/com.ibm.nex.core.cheatsheets.ui/src/main/java/com/ibm/nex/core/cheatsheets/ui/AbstractOpenHandler.java,v 1.3 2008/02/15 16:30:21 devuser01 Exp $";

  /**
   * This parameter identifies the Id of the view to activate.
   */
  public static final String PARAMETER_ID = "id";

  /**
   * This parameter identifies path of the element to activate or open.
   */
  public static final String PARAMETER_PATH = "path";

  /**
   * This parameter identifies the type name of the element to open.
   */
  public static final String PARAMETER_TYPE = "type";

  /**
   * This parameter identifies a flag indicating whether or not the declared
   * view and element are required to proceed.  If this parameter does not
   * indicate "true", no dialog will be presented if an associated view or
   * element is not found.
   */
  public static final String PARAMETER_REQUIRED = "required";

  /**
   * Open or operate on the specified element.
   * 
   * @param event The event used to trigger the handler execution
   * @param element The element to activate or open
   * @return {@link Window#OK} if open operation was successful, 
   * {@link Window#CANCEL} if the operation was cancelled, or any other value
   * if the operation failed
   * @exception ExecutionException If an error occurs
   */
  protected abstract int doOpen(ExecutionEvent event, Object element)
      throws ExecutionException;

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.nex.core.cheatsheets.ui.AbstractCheatSheetHandler#doExecute(org.eclipse.core.commands.ExecutionEvent)
   */
  protected Object doExecute(ExecutionEvent event) throws ExecutionException {
    /*
     * Obtain the view.
     */
    IViewPart part = null;
    // All parameters are optional; a missing one comes back null.
    String id = event.getParameter(PARAMETER_ID);
    String path = event.getParameter(PARAMETER_PATH);
    String typeName = event.getParameter(PARAMETER_TYPE);
    Class<?> type;
    if (typeName != null) {
      try {
        // Loads the type through this class's loader; any failure, including linkage errors, turns
        // into an ExecutionException rather than a failed result.
        type = Class.forName(typeName);
      }
      catch(Throwable t) {
        throw new ExecutionException(String.format("Unable to load class '%s'", typeName), t);
      }
    }
    else {
      type = null;
    }
    // Only the text "true", in any case, makes the view and element required; a missing or other
    // value means not required.
    boolean required = "true".equalsIgnoreCase(event.getParameter(PARAMETER_REQUIRED));
    // When a path or type is given without a view id, the explorer view is searched by default.
    if((id != null || path != null || type != null)
        && (path != null || type != null)
        && id == null) {
      id = ID_EXPLORER;
    }
    if (id != null) {
      part = activate(id);
      // If the view is missing and not required, processing goes on with a null part, and select
      // then returns null.
      if (part == null) {
        if (required) {
          MessageDialog.openError(
              getShell(), 
              Messages.getString("AbstractOpenHandler.missingViewTitle"),
              Messages.getString("AbstractOpenHandler.missingViewMessage"));
          return RESULT_FAILED;
        }
      }
    }
    /*
     * Obtain the handler operand element.
     */
    Object element = null;
    // With neither a path nor a type, the element is the first item of the view's current
    // selection, or null.
    if(path == null && type == null) {
      if (part instanceof CommonNavigator) {
        CommonNavigator navigator = (CommonNavigator) part;
        ISelection selection = navigator.getCommonViewer().getSelection();
        if(selection instanceof IStructuredSelection) {
          element = ((IStructuredSelection) selection).getFirstElement();
        }
      }
    }
    else {
      if(path != null) {
        element = select(part, path, type);
      }
      else {
        element = select(part, type);
      }
      if (element == null && required) {
        MessageDialog.openError(
            getShell(), 
            Messages.getString("AbstractOpenHandler.missingElementTitle"),
            Messages.getString("AbstractOpenHandler.missingElementMessage"));
        return RESULT_FAILED;        
      }
    }
    // doOpen may get a null element when nothing is required or found, so implementations must
    // handle null.
    int returnCode = doOpen(event, element);
    // Window.OK and Window.CANCEL map to the result codes; any other return code is reported as
    // failure.
    switch(returnCode) {
    case Window.OK:
      return RESULT_OK;
    case Window.CANCEL:
      return RESULT_CANCEL;
    }
    return RESULT_FAILED;
  }
}
