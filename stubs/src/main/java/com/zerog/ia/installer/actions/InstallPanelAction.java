// Stand-in for the installer program's class InstallPanelAction, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

import java.util.Properties;

import com.zerog.ia.installer.Action;

/** A step of the installer that shows a panel. */
public class InstallPanelAction extends Action {

    private String stepTitle;
    private String imagePath;
    private String imageName;
    private int imageOption;
    private final Properties settings = new Properties();

    /** Sets one of the step's texts, by the name of its getter without "get" ("AddLabel"). */
    public void setSetting(String name, String value) {
        settings.setProperty(name, value);
    }

    protected String getSetting(String name) {
        return settings.getProperty(name);
    }

    public String getStepTitle() {
        return stepTitle;
    }

    public void setStepTitle(String stepTitle) {
        this.stepTitle = stepTitle;
    }

    public String getTitle() {
        return getStepTitle();
    }

    public void setTitle(String title) {
        setStepTitle(title);
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getImageOption() {
        return imageOption;
    }

    public void setImageOption(int imageOption) {
        this.imageOption = imageOption;
    }
}
