/*
 * Modal calendar picker bound to a caller's Text field. It opens on the date parsed from that
 * field and writes the chosen date back on OK, on Enter, or on a double-click low enough in the
 * calendar. Parsing and formatting both use the static dateFormat on
 * LocateOptimFileInDirectoryOptionSection, so a written date reads back the same way.
 */
package com.ibm.nex.design.dir.ui.wizards;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DateCalendarDialog  extends TrayDialog {
	 /**
	 * Constant Copyright field.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$

	private String dialogTitle;
	private DateTime calendar;
	private Text dateText;
	
	protected DateCalendarDialog(Shell shell, String title, Text dateText) {
		super(shell);
		this.dialogTitle = title;
		this.dateText=dateText;
		setDialogHelpAvailable(false);
		setHelpAvailable(false);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setText(dialogTitle);
		
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		Composite calendarArea = new Composite(dialogArea, SWT.NONE);
		GridLayout layout =new GridLayout(1, false);
		calendarArea.setLayout(layout);
		calendar = new DateTime(calendarArea, SWT.CALENDAR);
		setDefaultDate();
		calendar.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// Double-clicks with y below 30 pixels are ignored; only lower ones commit the
				// date and close.
				if(e.y>=30){
					setSelectedDate();
					close();
				}
			}
		
		});
		calendar.addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
					// Enter commits and closes directly, without passing through okPressed.
					if(e.detail==SWT.TRAVERSE_RETURN){
						setSelectedDate();
						close();
					}
			}
		});
		calendarArea.layout();
		dialogArea.layout();
		return dialogArea;
	}

	/**
	 * A null field, an empty field or unparseable text leaves the calendar on its default date. A
	 * parse failure only prints its stack trace.
	 */
	private void setDefaultDate(){
		if(dateText!=null){
			String dateString=dateText.getText();
			if(dateString!=null&&!dateString.isEmpty()){
				try {
					Date date=LocateOptimFileInDirectoryOptionSection.dateFormat.parse(dateString);
					Calendar cal =Calendar.getInstance();
					cal.setTime(date);
					calendar.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
	}
	@Override
	protected void okPressed() {
		setSelectedDate();
		super.okPressed();

	}
	private void setSelectedDate(){
		Calendar cal = Calendar.getInstance();
		// DateTime.getMonth is zero-based like Calendar.MONTH, so it passes straight through. The
		// time-of-day fields keep the current time from getInstance.
		cal.set(calendar.getYear(), calendar.getMonth(), calendar.getDay());


		dateText.setText(LocateOptimFileInDirectoryOptionSection.dateFormat.format(cal.getTime()));
		dateText.setFocus();
	}
}
