package com.zerog.ia.installer.installpanels;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zerog.ia.installer.actions.CreateDialog;
import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.VariableManager;
import com.zerog.ia.installer.util.iGetUserInput;

public class CreateDialogPanelTest {

    @BeforeClass
    public static void headless() {
        System.setProperty("java.awt.headless", "true");
    }

    private static CreateDialog dialog(String method, String result, EntryAtom... entries) {
        CreateDialog action = new CreateDialog();
        action.setInputMethod(method);
        action.setPrompt("Enter:");
        action.setEntryAtoms(entries);
        action.setResultVariable(result);
        return action;
    }

    /** The job: a text field step shows the installer's variable and hands it back as its result. */
    @Test
    public void textFieldHandsVariableBack() {
        VariableManager.getInstance().setVariable("USER_NAME", "alice");
        CreateDialog action = dialog(iGetUserInput.TEXT_FIELD_METHOD, "NAME_RESULT", new EntryAtom("&Name:", "$USER_NAME$", false));
        CreateDialogPanel panel = new CreateDialogPanel(action);
        panel.displayPanel(null);
        panel.saveValues();
        assertEquals("alice", VariableManager.getInstance().getVariable("NAME_RESULT"));
    }

    /** The step's default selections override the entries' own defaults, matched by label. */
    @Test
    public void checkBoxDefaultSelectionsOverrideEntries() {
        CreateDialog action = dialog("Checkboxes", "BOXES", new EntryAtom("A", "", true), new EntryAtom("&B", "", false), new EntryAtom("C", "", true));
        action.setDefaultSelections(new String[] {"B"});
        CreateDialogPanel panel = new CreateDialogPanel(action);
        panel.displayPanel(null);
        panel.saveValues();
        assertEquals("B", VariableManager.getInstance().getVariable("BOXES"));
    }

    /** An empty entry list still gives one field, and setValues stops at the shorter array. */
    @Test
    public void textFieldInputShapes() {
        TextFieldInput empty = new TextFieldInput(new EntryAtom[0], false);
        Vector values = new Vector();
        empty.getValues(values);
        assertEquals(1, values.size());

        EntryAtom[] entries = {new EntryAtom("x", "1", false), new EntryAtom("y", "2", false)};
        TextFieldInput two = new TextFieldInput(entries, true);
        two.setDefaults(entries);
        two.setValues(new String[] {"only"});
        values.clear();
        two.getValues(values);
        assertEquals("[only, 2]", values.toString());
    }
}
