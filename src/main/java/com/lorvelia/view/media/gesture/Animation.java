/*
 * A step animation: update applies the elapsed time and returns true to keep running.
 */
package com.lorvelia.view.media.gesture;

public interface Animation {
   public boolean update(GestureImageView view, long duration);
}
