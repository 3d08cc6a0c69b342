package model;

/**
 * A favourite row: the 1-based song number that is saved or looked up.
 */
public final class MusicItem {

    /**
     * 1-based, so the first song is 1.
     */
    public int position;

    public MusicItem(int position) {
        this.position = position;
    }
}
