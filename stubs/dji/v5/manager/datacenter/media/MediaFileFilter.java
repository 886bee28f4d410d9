// Stands in for DJI MSDK v5's dji.v5.manager.datacenter.media.MediaFileFilter (the served jar holds only an API
// shell of it): the entries the app names.
package dji.v5.manager.datacenter.media;

public enum MediaFileFilter {
    VIDEO(0),
    PHOTO(1),
    ALL(2);

    private final int value;

    MediaFileFilter(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
