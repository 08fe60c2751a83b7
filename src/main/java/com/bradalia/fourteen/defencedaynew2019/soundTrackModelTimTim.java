package com.bradalia.fourteen.defencedaynew2019;

/**
 * One song of the playlist: the name shown in its row and the raw sound resource that it plays.
 */
public class soundTrackModelTimTim {
    private final String name;
    private final int tracks;

    public soundTrackModelTimTim(String name, int tracks) {
        this.name = name;
        this.tracks = tracks;
    }

    public String getName() {
        return name;
    }

    public int getTracks() {
        return tracks;
    }
}
