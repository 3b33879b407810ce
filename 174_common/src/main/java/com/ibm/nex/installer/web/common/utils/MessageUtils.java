/*
 * Shows a modal SWT message box on the parent's shell, built from either one string or a list of
 * lines, and returns the id of the button the user pressed.
 */
package com.ibm.nex.installer.web.common.utils;

import com.ibm.nex.installer.web.common.CommonConstants;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;

public class MessageUtils implements CommonConstants {
	
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2014";  //$NON-NLS-1$
    
    public static int displayMessage(Composite parent, String dialogTitle, int style, List<String> messageList)
    {
    	String message = "";
    	int i= 0;
    	
    	for (i=0; i<messageList.size(); i++) {
    		// A newline goes only between entries, so the list a, b gives "a\nb" and an empty list
    		// gives an empty message.
    		if (i>0) {
    			message+='\n';
    		}
    		
    		message += messageList.get(i);
    	}
    	
    	MessageBox messageBox = new MessageBox (parent.getShell(), style);
    	messageBox.setText(dialogTitle);
    	messageBox.setMessage(message);
    	return messageBox.open();
    }
	
    public static int displayMessage(Composite parent, String dialogTitle, int style, String message)
    {
    	MessageBox messageBox = new org.eclipse.swt.widgets.MessageBox (parent.getShell(), style);
    	messageBox.setText(dialogTitle);
    	messageBox.setMessage(message);
    	return messageBox.open();
    }
}
