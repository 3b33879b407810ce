package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import com.ibm.nex.datatools.policy.ui.distributed.utils.Messages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Radio options None, Incremental, Specific Year and Multiple Rule, each with its own text fields.
 * Only the text fields of the selected option are enabled.
 */
public class AgingParametersPanel extends Composite {
	
	private static final String PLUS = "+"; //$NON-NLS-1$
	private static final String MINUS = "-"; //$NON-NLS-1$
	
	private Button noneButton;
	private Button incrementalButton;
	private ControlDecoration incrementalErrorDecoration;
	private Button specificYearButton;
	private ControlDecoration specificYearErrorDecoration;
	private Text weeksText;
	private Text specificYearText;
	private Text multipleRuleText;
	private Text daysText;
	private Text monthsText;
	private Text yearsText;
	private Button multipleRuleButton;
	private ControlDecoration multipleRuleErrorDecoration;
	
	public AgingParametersPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			// Five columns give one for a radio plus four for the incremental fields. None spans
			// all five, and the specific year and multiple rule texts span the last four.
			thisLayout.numColumns = 5;
			thisLayout.makeColumnsEqualWidth = false;
			this.setLayout(thisLayout);
			{
				noneButton = new Button(this, SWT.RADIO | SWT.LEFT);
				GridData noneButtonLData = new GridData();
				noneButtonLData.horizontalSpan = 5;
				noneButton.setLayoutData(noneButtonLData);
				noneButton.setText(Messages.AgingParametersPage_None);
				// None starts selected and every text field starts disabled, matching what
				// handleRadioSwitching sets for None.
				noneButton.setSelection(true);		
				noneButton.setBackground(this.getBackground());
			}
			{
				incrementalButton = new Button(this, SWT.RADIO | SWT.LEFT);
				GridData incrementalButtonLData = new GridData();
				incrementalButton.setLayoutData(incrementalButtonLData);
				incrementalButton.setText(Messages.AgingParametersPage_Incremental);
				incrementalButton.setBackground(this.getBackground());
			}
			{
				yearsText = new Text(this, SWT.BORDER);
				GridData yearsLData = new GridData(SWT.FILL, SWT.FILL, true, false);
				yearsText.setLayoutData(yearsLData);
				// Incremental fields start out holding their default message texts. Validation
				// treats a field equal to that text, ignoring case, like an empty one.
				yearsText.setText(Messages.AgingParametersPage_IncrementalYears);
				yearsText.setEnabled(false);
			}
			{
				monthsText = new Text(this, SWT.BORDER);
				GridData monthsTextLData = new GridData(SWT.FILL, SWT.FILL, true, false);
				monthsText.setLayoutData(monthsTextLData);
				monthsText.setText(Messages.AgingParametersPage_IncrementalMonths);
				monthsText.setEnabled(false);
			}
			{
				weeksText = new Text(this, SWT.BORDER);
				GridData weeksTextLData = new GridData(SWT.FILL, SWT.FILL, true, false);
				weeksText.setLayoutData(weeksTextLData);
				weeksText.setText(Messages.AgingParametersPage_IncrementalWeeks);
				weeksText.setEnabled(false);
			}
			{
				daysText = new Text(this, SWT.BORDER);
				GridData daysTextLData = new GridData(SWT.FILL, SWT.FILL, true, false);
				daysText.setLayoutData(daysTextLData);
				daysText.setText(Messages.AgingParametersPage_IncrementalDays);
				daysText.setEnabled(false);
			}
			{
				specificYearButton = new Button(this, SWT.RADIO | SWT.LEFT);
				GridData specificYearButtonLData = new GridData();
				specificYearButton.setLayoutData(specificYearButtonLData);
				specificYearButton.setText(Messages.AgingParametersPage_SpecificYear);
				specificYearButton.setBackground(this.getBackground());
			}
			{
				GridData specificYearTextLData = new GridData(SWT.FILL, SWT.FILL, true, false);
				specificYearTextLData.horizontalSpan = 4;
				specificYearText = new Text(this, SWT.BORDER);
				specificYearText.setLayoutData(specificYearTextLData);
				specificYearText.setEnabled(false);
			}
			{
				multipleRuleButton = new Button(this, SWT.RADIO | SWT.LEFT);
				GridData multipleRuleButtonLData = new GridData();
				multipleRuleButton.setLayoutData(multipleRuleButtonLData);
				multipleRuleButton.setText(Messages.AgingParametersPage_MultipleRule);
				multipleRuleButton.setBackground(this.getBackground());
			}
			{
				GridData multipleRuleTextLData = new GridData(SWT.FILL, SWT.FILL, true, false);
				multipleRuleTextLData.horizontalSpan = 4;
				multipleRuleText = new Text(this, SWT.BORDER);
				multipleRuleText.setLayoutData(multipleRuleTextLData);
				multipleRuleText.setEnabled(false);
			}
			this.layout();
			this.pack();
		} catch (Exception e) {
		    e.printStackTrace();
		}
		// Decorations must exist before hideErrorDecorations, which calls hide on each of them.
		initializeErrorDecorations();
		hideErrorDecorations();
	}
	
	public Button getNoneButton() {
		return noneButton;
	}
	
	public Button getIncrementalButton() {
		return incrementalButton;
	}
	
	public Button getSpecificYearButton() {
		return specificYearButton;
	}
	
	public Button getMultipleRuleButton() {
		return multipleRuleButton;
	}
	
	public Text getYearsText() {
		return yearsText;
	}
	
	public Text getMonthsText() {
		return monthsText;
	}
	
	public Text getWeeksText() {
		return weeksText;
	}
	
	public Text getDaysText() {
		return daysText;
	}
	
	public Text getSpecificYearText() {
		return specificYearText;
	}
	
	public Text getMultipleRuleText() {
		return multipleRuleText;
	}
	
	/**
	 * Restores the default texts, which validation reads as "no value entered".
	 */
	public void resetIncrementalToDefaultValues() {
		getYearsText().setText(Messages.AgingParametersPage_IncrementalYears);
		getMonthsText().setText(Messages.AgingParametersPage_IncrementalMonths);
		getWeeksText().setText(Messages.AgingParametersPage_IncrementalWeeks);
		getDaysText().setText(Messages.AgingParametersPage_IncrementalDays);
	}
	
	/**
	 * Each radio enables only its own fields and clears the other options. Incremental fields go
	 * back to their default texts, and the specific year and multiple rule fields become empty.
	 * Selecting Incremental keeps whatever the incremental fields already hold.
	 */
	public void handleRadioSwitching(SelectionEvent e) {
		if (e.getSource() == getNoneButton()) {
			setAllTextEnabledState(false);
			resetIncrementalToDefaultValues();
			getSpecificYearText().setText(""); //$NON-NLS-1$
			getMultipleRuleText().setText(""); //$NON-NLS-1$
		} else if (e.getSource() == getIncrementalButton()) {
			setAllTextEnabledState(false);
			getYearsText().setEnabled(true);
			getMonthsText().setEnabled(true);
			getWeeksText().setEnabled(true);
			getDaysText().setEnabled(true);
			getSpecificYearText().setText(""); //$NON-NLS-1$
			getMultipleRuleText().setText(""); //$NON-NLS-1$
		} else if (e.getSource() == getSpecificYearButton()) {
			setAllTextEnabledState(false);
			getSpecificYearText().setEnabled(true);
			resetIncrementalToDefaultValues();
			getMultipleRuleText().setText(""); //$NON-NLS-1$
		} else if (e.getSource() == getMultipleRuleButton()) {
			setAllTextEnabledState(false);
			getMultipleRuleText().setEnabled(true);
			resetIncrementalToDefaultValues();
			getSpecificYearText().setText(""); //$NON-NLS-1$
		}		
	}
	/**
	 * Passing true enables all six text fields and false disables them.
	 */
	public void setAllTextEnabledState(boolean setDisabled) {
		getYearsText().setEnabled(setDisabled);
		getMonthsText().setEnabled(setDisabled);
		getWeeksText().setEnabled(setDisabled);
		getDaysText().setEnabled(setDisabled);
		getSpecificYearText().setEnabled(setDisabled);
		getMultipleRuleText().setEnabled(setDisabled);
	}
	
	/**
	 * Checks only the selected option and returns OK, INFO (incremental left at defaults) or
	 * ERROR. Later failing checks overwrite the status, so with bad years and bad days the days
	 * message wins.
	 */
	public IStatus validatePropertyValues(boolean showDecorators) {
		IStatus status = Status.OK_STATUS;
		boolean incrementalError = false;
		boolean specificYearError = false;
		boolean multipleRuleError = false;
		
		try {
			if (getIncrementalButton().getSelection()) {
				// Entered values must start with a sign prefix
				if ((!getYearsText().getText().isEmpty() && !getYearsText().getText().equalsIgnoreCase(Messages.AgingParametersPage_IncrementalYears) && !getYearsText().getText().startsWith(PLUS) && !getYearsText().getText().startsWith(MINUS)) || 
					(!getMonthsText().getText().isEmpty() && !getMonthsText().getText().equalsIgnoreCase(Messages.AgingParametersPage_IncrementalMonths) && !getMonthsText().getText().startsWith(PLUS) && !getMonthsText().getText().startsWith(MINUS)) ||
					(!getWeeksText().getText().isEmpty() && !getWeeksText().getText().equalsIgnoreCase(Messages.AgingParametersPage_IncrementalWeeks) && !getWeeksText().getText().startsWith(PLUS) && !getWeeksText().getText().startsWith(MINUS)) ||
					(!getDaysText().getText().isEmpty() && !getDaysText().getText().equalsIgnoreCase(Messages.AgingParametersPage_IncrementalDays) && !getDaysText().getText().startsWith(PLUS) && !getDaysText().getText().startsWith(MINUS))) {
					// A non-empty field that differs from its default text must start with + or -.
					// For example "5" fails here and "+5" passes.
					status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui.distributed", Messages.AgingParametersPanel_prefixError);
					incrementalError = true;
				} else if (getYearsText().getText().equalsIgnoreCase(Messages.AgingParametersPage_IncrementalYears) &&
						   getMonthsText().getText().equalsIgnoreCase(Messages.AgingParametersPage_IncrementalMonths) &&
						   getWeeksText().getText().equalsIgnoreCase(Messages.AgingParametersPage_IncrementalWeeks) &&
						   getDaysText().getText().equalsIgnoreCase(Messages.AgingParametersPage_IncrementalDays)) {
					// Nothing was entered in any incremental field. An empty INFO message keeps
					// the page incomplete without showing an error.
					status = new Status(IStatus.INFO, "com.ibm.nex.datatools.policy.ui.distributed", ""); //$NON-NLS-1$
				} else {
					// Fields that are empty or still at their default are skipped, so a mix of
					// defaults and values is allowed.
					if (!getYearsText().getText().isEmpty() && !getYearsText().getText().equalsIgnoreCase(Messages.AgingParametersPage_IncrementalYears)) {
						// The first character, the sign, is dropped because SWT clamps the range
						// end to the last index. So "+12" and "-12" both parse as 12, and a lone
						// "+" yields "" and a NumberFormatException.
						int year = Integer.parseInt(getYearsText().getText(1, getYearsText().getText().length()));
						// The parsed years value must lie in -2500..1581 inclusive.
						if (year < -2500 || year > 1581) {
							status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui.distributed", Messages.AgingParametersPage_incrementalYearsError);
							incrementalError = true;
						}
					}
					if (!getMonthsText().getText().isEmpty() && !getMonthsText().getText().equalsIgnoreCase(Messages.AgingParametersPage_IncrementalMonths)) {
						int month = Integer.parseInt(getMonthsText().getText(1, getMonthsText().getText().length()));
						// The parsed months value must lie in -30000..30000 inclusive.
						if (month < -30000 || month > 30000) {
							status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui.distributed", Messages.AgingParametersPage_incrementalMonthsError);
							incrementalError = true;
						}
					}
					if (!getWeeksText().getText().isEmpty() && !getWeeksText().getText().equalsIgnoreCase(Messages.AgingParametersPage_IncrementalWeeks)) {
						int week = Integer.parseInt(getWeeksText().getText(1, getWeeksText().getText().length()));
						// The parsed weeks value must lie in -30000..30000 inclusive.
						if (week < -30000 || week > 30000) {
							status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui.distributed", Messages.AgingParametersPage_incrementalWeeksError);
							incrementalError = true;
						}
					}
					if (!getDaysText().getText().isEmpty() && !getDaysText().getText().equalsIgnoreCase(Messages.AgingParametersPage_IncrementalDays)) {
						int day = Integer.parseInt(getDaysText().getText(1, getDaysText().getText().length()));
						// The parsed days value must lie in -99999..99999 inclusive.
						if (day < -99999 || day > 99999) {
							status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui.distributed", Messages.AgingParametersPage_incrementalDaysError);
							incrementalError = true;
						}
					}	
				}
			} else if (getSpecificYearButton().getSelection()) {
				// The whole text is parsed with no sign prefix, so an empty field throws and
				// reports a number format error. Valid years are 1582..3999 inclusive.
				int year = Integer.parseInt(getSpecificYearText().getText());
				if (year < 1582 || year > 3999) {
					status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui.distributed", Messages.AgingParametersPage_specificYearError);
					specificYearError = true;
				}				
			} else if (getMultipleRuleButton().getSelection()) {
				// Valid values are 1..30000 inclusive. Empty or non-numeric text throws.
				int mr = Integer.parseInt(getMultipleRuleText().getText());
				if (mr < 1 || mr > 30000) {
					status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui.distributed", Messages.AgingParametersPage_multipleRuleError);
					multipleRuleError = true;
				}				
			} 
		} catch (NumberFormatException e) {
		    // No error flag is set here, so a number format error never shows a decoration.
		    status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui.distributed", Messages.numberFormatException);
		}
		
		// Compared by identity with OK_STATUS. At most one flag can be set, because only the
		// selected option is checked. An INFO or number-format status sets no flag, so the
		// decorations are left as they were.
		if (showDecorators && status != Status.OK_STATUS) {
			if (incrementalError) {
		    	incrementalErrorDecoration.show();
		    	incrementalErrorDecoration.setShowHover(true);
		    	incrementalErrorDecoration.setDescriptionText(status.getMessage());
			} else if (specificYearError) {
		    	specificYearErrorDecoration.show();
		    	specificYearErrorDecoration.setShowHover(true);
		    	specificYearErrorDecoration.setDescriptionText(status.getMessage());
			} else if (multipleRuleError) {
				multipleRuleErrorDecoration.show();
				multipleRuleErrorDecoration.setShowHover(true);
				multipleRuleErrorDecoration.setDescriptionText(status.getMessage());
			}
		} else {
			hideErrorDecorations();
		}
		
		return status;
	}
	
	private void initializeErrorDecorations() {
		FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR);
		
		// One decoration covers all four incremental fields and sits beside the days field.
		// Decorations are drawn on the parent so they can extend past this composite.
		incrementalErrorDecoration = new ControlDecoration(getDaysText(), SWT.RIGHT, this.getParent());
		incrementalErrorDecoration.setImage(fieldDecoration.getImage());
		specificYearErrorDecoration = new ControlDecoration(getSpecificYearText(), SWT.RIGHT, this.getParent());
		specificYearErrorDecoration.setImage(fieldDecoration.getImage());
		multipleRuleErrorDecoration = new ControlDecoration(getMultipleRuleText(), SWT.RIGHT, this.getParent());
		multipleRuleErrorDecoration.setImage(fieldDecoration.getImage());
	}
	
	private void hideErrorDecorations() {
		incrementalErrorDecoration.hide();
		specificYearErrorDecoration.hide();
		multipleRuleErrorDecoration.hide();
	}
	
}
