/*
 * Holds one catalogue tune's id, name and URL, plus a mutable flag telling whether it is playing.
 */
package models;

/**
 * A tune of the caller-tune catalogue.
 */
public class Song {
    public String id;
    public String name;
    public String url;
    public boolean isPlaying;

    public Song(String id, String name, String url, boolean isPlaying) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.isPlaying = isPlaying;
    }
}
