/*
 * Shows a user-input dialog panel: an optional prompt label above one input component whose type
 * comes from the action's input method string. The first displayPanel call creates the component,
 * applies the font and colour settings, lays it out and applies entry defaults; later calls only
 * refresh the prompt and labels. Every call then reapplies the action's default selections by
 * label. saveValues hands the component's results to the action, and copyValues exposes the value
 * list captured when the component was created.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.actions.CreateDialog;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.util.iGetUserInput;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Iterator;
import java.util.List;

import unnamed.ZeroGLabel;
import unnamed.ZeroGValueSource;

public class CreateDialogPanel extends ZGInstallPanelProxy implements ZeroGValueSource {

    private CreateDialog dialogAction;
    private boolean initialized;
    private ZeroGLabel promptLabel;
    private InputComponent inputComponent;
    private List inputValues = null;

    public CreateDialogPanel(InstallPanelAction action) {
        super(action);
        this.dialogAction = (CreateDialog) action;
    }

    /**
     * Always returns true, so this panel is never skipped.
     */
    public boolean displayPanel(CustomCodePanelProxy ccpp) {
        if (this.initialized) {
            if(this.promptLabel != null) {
                this.promptLabel.updateText(this.dialogAction.getPrompt());
            }
            this.inputComponent.setLabels(this.dialogAction.getEntryAtoms());
        }
        else {
            this.inputComponent = this.createInputComponent();
            this.inputValues = this.inputComponent.getInputValues();
            this.applyFonts(this.inputComponent);
            String method = this.dialogAction.getInputMethod();
            int x = 0;
            int xx = 0;
            // Horizontal insets depend on the method. Text field and List get none, Popup menu
            // gets 15 on both sides, and Checkboxes and Radio buttons get 15 left and 5 right.
            if(!method.equals(iGetUserInput.TEXT_FIELD_METHOD) && !method.equals("List")) {
                x = 15;
                if(method.equals("Popup menu")) {
                    xx = 15;
                }
                else {
                    xx = 5;
                }
            }
            int spacer = 10;
            int numItems = this.dialogAction.getItemCount();
            // Example: a Checkboxes dialog with 2 items gets a 25-pixel gap under the prompt; a
            // List, or any method with 3 or more items, gets 10.
            if (!method.equals("List") && numItems < 3) {
                spacer = 25;
            }
            String prompt = this.dialogAction.getPrompt();
            String yVal = this.dialogAction.getPromptText();
            // The label is created only when both the prompt and the prompt text are non-blank. If
            // it is skipped on first display, later displays never add it.
            if (prompt != null && !prompt.trim().equals("") && yVal != null && !yVal.trim().equals("")) {
                this.promptLabel = new ZeroGLabel(prompt);
                super.contentPanel.addWithConstraints(this.promptLabel, 0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, new Insets(0, 0, spacer, 0), GridBagConstraints.NORTHWEST, 1.0D, 0.0D);
            }
            super.contentPanel.addWithConstraints(this.inputComponent, 0, 1, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.BOTH, new Insets(0, x, 0, xx), GridBagConstraints.NORTHWEST, 1.0D, 1.0D);
            this.inputComponent.setDefaultSelections(this.dialogAction.getEntryAtoms());
        }
        // Runs on every display, so the action's default selections are reapplied by label and
        // override whatever the user picked earlier, as long as the action returns a non-null
        // array.
        this.setDefaultValues();
        this.initialized = true;
        return true;
    }

    /**
     * Label font and colour apply only to text-field input. Each colour is applied only when its
     * font settings are also non-default; the background colour is the one exception.
     */
    private void applyFonts(InputComponent inputComponent) {
        if (inputComponent instanceof TextFieldInput) {
            if (!this.dialogAction.isUseDefaultLabelsFontSettings()) {
                ((TextFieldInput) inputComponent).setLabelsFont(this.dialogAction.
                        getLabelsFont());
            }
            if (!this.dialogAction.isUseDefaultLabelsFontSettings() &&
                    !this.dialogAction.isUseDefaultLabelsFontColor()) {
                ((TextFieldInput) inputComponent).setLabelsColor(this.dialogAction.
                        getLabelsFontColor());
            }
        }
        if (!this.dialogAction.isUseDefaultControlsFontSettings()) {
            inputComponent.setFont(this.dialogAction.getControlsFont());
        }
        if (!this.dialogAction.isUseDefaultControlsFontSettings() &&
                !this.dialogAction.isUseDefaultControlsFontColor()) {
            inputComponent.setForeground(this.dialogAction.
                                         getControlsFontColor());
        }
        if (!this.dialogAction.isUseDefaultControlsBackgroundColor()) {
            inputComponent.setBackground(this.dialogAction.
                                         getControlsBackgroundColor());
        }
    }

    private void setDefaultValues() {
        String[] defaultSelections = this.dialogAction.getDefaultSelections();
        if (defaultSelections != null) {
            this.inputComponent.selectByLabels(defaultSelections);
        }
    }

    /**
     * Maps the input method string to a component class; any unrecognised method ends in an
     * IllegalStateException.
     */
    private InputComponent createInputComponent() {
        String method = this.dialogAction.getInputMethod();
        if (method.equals(iGetUserInput.TEXT_FIELD_METHOD)) {
            return new TextFieldInput(this.dialogAction.getEntryAtoms(), this.dialogAction.isLabelsBeside());
        }
        else if (method.equals("Checkboxes")) {
            return new CheckBoxInput(this.dialogAction.getEntryAtoms(),this.dialogAction.getBidiOption());
        }
        else if (method.equals("Radio buttons")) {
            return new RadioButtonInput(this.dialogAction.getEntryAtoms(),this.dialogAction.getBidiOption());
        }
        else if (method.equals("Popup menu")) {
            return new ComboBoxInput(this.dialogAction.getEntryAtoms(),this.dialogAction.getBidiOption());
        }
        else {
            if(method.equals("List")) {
                return new ListInput(this.dialogAction.getEntryAtoms(),this.dialogAction.getBidiOption());            	
            }        }
        throw new IllegalStateException("Unable to identify input method: " + method);

    }

    public void refresh() {
        if(this.promptLabel != null)
            this.promptLabel.repaint();
    }

    public boolean saveValues() {
        this.dialogAction.setResults(this.inputComponent.getResults());
        return true;
    }

    public String getTitleProxy() {
        return this.dialogAction.getTitle();
    }

    public String getAccessibleDescriptionProxy() {
        return this.dialogAction.getPrompt();
    }

    /**
     * Appends the values captured when the component was created; before the first display the
     * list is null and nothing is added.
     */
    public void copyValues(List list) {
        if (this.inputValues != null) {
            Iterator iterator = this.inputValues.iterator();
            while (iterator.hasNext()) {
                Object o = iterator.next();
                list.add(o);
            }
        }
    }

}
