/*
 * Holds one Boolean flag that callers can read and replace after construction; it may be null.
 */
package com.torviza.carpooltravel.home.state;

/**
 * <p>描述：主页标记</p>
 */
public class HomeFlag {

    private Boolean flag;

    public HomeFlag(Boolean flag) {
        this.flag = flag;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }
}
