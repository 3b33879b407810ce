package com.ibm.nex.console.services.managers.beans;

import com.ibm.nex.scheduler.service.api.Schedule;

/**
 * Holds a scheduler schedule with its repeat settings. The repeat option is kept as a plain
 * string, so nothing here ties it to the REPEAT_OPTION names.
 */
public class ServiceSchedule {
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    /**
     * The repeat kinds a schedule can use. Their names may be stored as strings, so renaming a
     * constant changes the stored text.
     */
    public static enum REPEAT_OPTION {
        smNoRepeatOption,
        smDailyOption,
        smHourlyOption,
        smMonthlyByDayOption;
    };

    private Schedule schedule;
    private String repeatOption;
    /**
     * Kept as a double, so an interval can be fractional.
     */
    private double repeatInterval;

    /**
     * @return Returns the schedule.
     */
    public Schedule getSchedule() {
        return schedule;
    }

    /**
     * @param schedule The schedule to set.
     */
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    /**
     * @return Returns the repeatOption.
     */
    public String getRepeatOption() {
        return repeatOption;
    }

    /**
     * @param repeatOption The repeatOption to set.
     */
    public void setRepeatOption(String repeatOption) {
        this.repeatOption = repeatOption;
    }

    /**
     * @return Returns the repeatInterval.
     */
    public double getRepeatInterval() {
        return repeatInterval;
    }

    /**
     * @param repeatInterval The repeatInterval to set.
     */
    public void setRepeatInterval(double repeatInterval) {
        this.repeatInterval = repeatInterval;
    }
}
