/*
 * Callback that reports the list position of a tapped track row.
 */
package com.bradalia.fourteen.defencedaynew2019;

public interface TrackPositionClickTimTim {
    void itemPosition(int position);
}
