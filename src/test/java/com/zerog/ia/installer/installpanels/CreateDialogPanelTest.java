/*
 * Builds installer panels in headless mode and checks what they write back or show. A small helper
 * assembles a dialog step with a fixed prompt. The tests then cover a text field, check boxes with
 * default selections, the choice among install sets, the uninstaller's command line, the text
 * field input's value arrays, and two panels whose option image getter throws. Results are read
 * from the installer's single variable manager, which all tests share.
 */
package com.zerog.ia.installer.installpanels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.DefaultButtonModel;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.ChooseInstallSetAction;
import com.zerog.ia.installer.actions.CreateDialog;
import com.zerog.ia.installer.actions.InstallUninstaller;
import com.zerog.ia.installer.actions.MaintModeAction;
import com.zerog.ia.installer.actions.UninstallAllOrFeaturesAction;
import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.LAXPropertyData;
import com.zerog.ia.installer.util.VariableManager;
import com.zerog.ia.installer.util.iGetUserInput;

public class CreateDialogPanelTest {

    @BeforeClass
    public static void headless() {
        // Set before any panel is created, so Swing components can be built without a display.
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Sets the input method, entries and result variable from the arguments; the prompt is always
     * "Enter:".
     */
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
        // The default value $USER_NAME$ names the variable set above, so the saved result must be
        // that variable's value.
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
        // Entries A and C are selected by default and B is not. The step's own selection B
        // replaces them all, and it matches the entry labelled &B, so the & is not part of the
        // compared label.
        action.setDefaultSelections(new String[] {"B"});
        CreateDialogPanel panel = new CreateDialogPanel(action);
        panel.displayPanel(null);
        panel.saveValues();
        assertEquals("B", VariableManager.getInstance().getVariable("BOXES"));
    }

    /** The custom set is not offered among the sets to choose, however many carry its name. */
    @Test
    public void choosesAmongTheSetsThatAreNotCustom() {
        Installer installer = new Installer(new File("."));
        installer.addInstallSet(new InstallSet("zg_custominstallsetname", "c1"));
        installer.addInstallSet(new InstallSet("zg_custominstallsetname", "c2"));
        // Two sets share the custom name and one is Typical, so typical is the only set left to
        // select.
        installer.addInstallSet(new InstallSet("Typical", "typical"));
        ChooseInstallSetAction action = new ChooseInstallSetAction();
        action.setInstaller(installer);
        ChooseInstallSetActionPanel panel = new ChooseInstallSetActionPanel(action);
        panel.displayPanel(null);
        assertEquals("typical", panel.getSelectedSet().getShortName());
    }

    /** The uninstaller's launcher gets the installer's arguments; a merge module's lose the response file. */
    @Test
    public void uninstallerLauncherTakesTheInstallerArguments() throws Exception {
        Installer installer = new Installer(new File("."));
        InstallUninstaller uninstaller = new InstallUninstaller();
        uninstaller.setInstaller(installer);
        // configureLaxProperties is not public, so it is reached and invoked by reflection.
        Method configure = InstallUninstaller.class.getDeclaredMethod("configureLaxProperties");
        configure.setAccessible(true);
        System.setProperty("lax.command.line.args", "-i silent -f \"my options.properties\" -x");
        uninstaller.setPropertyList(new LAXPropertyData("lax.command.line.args", "$CMD_LINE_ARGUMENTS$", ""));
        configure.invoke(uninstaller);
        // The installer's arguments are copied unchanged, quoted file name included, and -u is
        // appended.
        assertEquals("-i silent -f \"my options.properties\" -x -u", uninstaller.getLaxProperty("lax.command.line.args"));

        installer.setIsMergeModule(true);
        uninstaller.setPropertyList(new LAXPropertyData("lax.command.line.args", "$CMD_LINE_ARGUMENTS$", ""));
        configure.invoke(uninstaller);
        // For a merge module, -f and its quoted argument are dropped as one unit, even though the
        // file name contains a space.
        assertEquals("-i silent -x -u", uninstaller.getLaxProperty("lax.command.line.args"));
        System.clearProperty("lax.command.line.args");
    }

    /** An empty entry list still gives one field, and setValues stops at the shorter array. */
    @Test
    public void textFieldInputShapes() {
        TextFieldInput empty = new TextFieldInput(new EntryAtom[0], false);
        Vector values = new Vector();
        empty.getValues(values);
        // Even with no entries, the input reports one value.
        assertEquals(1, values.size());

        EntryAtom[] entries = {new EntryAtom("x", "1", false), new EntryAtom("y", "2", false)};
        TextFieldInput two = new TextFieldInput(entries, true);
        two.setDefaults(entries);
        two.setValues(new String[] {"only"});
        values.clear();
        two.getValues(values);
        // Only one value is given for two fields, so the second field keeps its default of 2.
        assertEquals("[only, 2]", values.toString());
    }

    /** A maintenance option image that cannot be loaded leaves its option without the image, not the panel unbuilt. */
    @Test
    public void maintenancePanelBuildsWhenAnImageFails() {
        MaintModeAction action = new MaintModeAction() {
            public String getAddImageName() {
                throw new IllegalStateException("no image");
            }
        };
        action.setInstaller(new Installer(new File(".")));
        MaintModePanel panel = new MaintModePanel(action);
        panel.ensureInitialized();
        // The add button still belongs to a button group, which shows the panel was built despite
        // the failing image getter.
        assertNotNull(((DefaultButtonModel) MaintModePanel.getAddRadio(panel).getModel()).getGroup());
    }

    /** An option image that cannot be loaded leaves the uninstall choice with both buttons, the all button chosen. */
    @Test
    public void uninstallChoicePanelBuildsWhenAnImageFails() {
        UninstallAllOrFeaturesAction action = new UninstallAllOrFeaturesAction() {
            public String getAllImageName() {
                throw new IllegalStateException("no image");
            }
        };
        action.setInstaller(new Installer(new File(".")));
        UninstallAllOrFeaturesPanel panel = new UninstallAllOrFeaturesPanel(action);
        panel.buildPanel();
        // The all button is built and selected even though its image getter throws.
        assertTrue(UninstallAllOrFeaturesPanel.getAllRadioButton(panel).isSelected());
    }
}
