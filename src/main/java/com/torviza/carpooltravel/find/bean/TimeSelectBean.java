/*
 * Holds one selectable time option: an id, the text to display and a mutable selected flag, all
 * set and read through plain accessors.
 */
package com.torviza.carpooltravel.find.bean;

import com.torviza.carpooltravel.base.BaseBean;

public class TimeSelectBean extends BaseBean {

    private static final long serialVersionUID = -4745205929743485972L;

    private String timeId;

    private String timeShow;

    /**
     * Starts false and changes only through setSelected; selecting one option does not clear any
     * other option's flag.
     */
    private boolean isSelected;

    public String getTimeId() {
        return timeId;
    }

    public String getTimeShow() {
        return timeShow;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public void setTimeShow(String timeShow) {
        this.timeShow = timeShow;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
