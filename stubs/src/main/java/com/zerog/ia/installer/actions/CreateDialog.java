// Stand-in for the installer program's class CreateDialog, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

import java.awt.Color;
import java.awt.Font;

import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.VariableManager;

/** A user input step: its prompt, entries and kind of input; the user's answer goes into its result variable. */
public class CreateDialog extends InstallPanelAction {

    private String prompt;
    private String promptText;
    private String inputMethod;
    private EntryAtom[] entryAtoms = new EntryAtom[0];
    private String[] defaultSelections;
    private boolean labelsBeside;
    private int bidiOption;
    private String resultVariable;
    private Font labelsFont;
    private Color labelsFontColor;
    private Font controlsFont;
    private Color controlsFontColor;
    private Color controlsBackgroundColor;

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getPromptText() {
        return promptText;
    }

    public void setPromptText(String promptText) {
        this.promptText = promptText;
    }

    public String getInputMethod() {
        return inputMethod;
    }

    public void setInputMethod(String inputMethod) {
        this.inputMethod = inputMethod;
    }

    public EntryAtom[] getEntryAtoms() {
        return entryAtoms;
    }

    public void setEntryAtoms(EntryAtom[] entryAtoms) {
        this.entryAtoms = entryAtoms;
    }

    public int getItemCount() {
        return entryAtoms.length;
    }

    public String[] getDefaultSelections() {
        return defaultSelections;
    }

    public void setDefaultSelections(String[] defaultSelections) {
        this.defaultSelections = defaultSelections;
    }

    public boolean isLabelsBeside() {
        return labelsBeside;
    }

    public void setLabelsBeside(boolean labelsBeside) {
        this.labelsBeside = labelsBeside;
    }

    public int getBidiOption() {
        return bidiOption;
    }

    public void setBidiOption(int bidiOption) {
        this.bidiOption = bidiOption;
    }

    public String getResultVariable() {
        return resultVariable;
    }

    public void setResultVariable(String resultVariable) {
        this.resultVariable = resultVariable;
    }

    /** Stores the user's answer in the result variable. */
    public void setResults(String results) {
        VariableManager.getInstance().setVariable(resultVariable, results);
    }

    public boolean isUseDefaultLabelsFontSettings() {
        return labelsFont == null;
    }

    public boolean isUseDefaultLabelsFontColor() {
        return labelsFontColor == null;
    }

    public Font getLabelsFont() {
        return labelsFont;
    }

    public Color getLabelsFontColor() {
        return labelsFontColor;
    }

    public void setLabelsFont(Font font, Color color) {
        this.labelsFont = font;
        this.labelsFontColor = color;
    }

    public boolean isUseDefaultControlsFontSettings() {
        return controlsFont == null;
    }

    public boolean isUseDefaultControlsFontColor() {
        return controlsFontColor == null;
    }

    public boolean isUseDefaultControlsBackgroundColor() {
        return controlsBackgroundColor == null;
    }

    public Font getControlsFont() {
        return controlsFont;
    }

    public Color getControlsFontColor() {
        return controlsFontColor;
    }

    public Color getControlsBackgroundColor() {
        return controlsBackgroundColor;
    }

    public void setControlsStyle(Font font, Color color, Color background) {
        this.controlsFont = font;
        this.controlsFontColor = color;
        this.controlsBackgroundColor = background;
    }
}
