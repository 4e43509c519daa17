/*
 * Minimal presenter contract: detachView lets the owning screen release the presenter's reference
 * to its view.
 */
package com.torviza.carpooltravel.base;

public interface Presenter {
    void detachView();
}
