// Stands in for DJI MSDK v5's dji.v5.manager.datacenter.media.MediaFileListData (the served jar holds only an API
// shell of it): the files the last pull from the camera returned.
package dji.v5.manager.datacenter.media;

import java.util.ArrayList;
import java.util.List;

public class MediaFileListData {
    private List<MediaFile> data = new ArrayList<>();

    public List<MediaFile> getData() {
        return data;
    }

    void setData(List<MediaFile> data) {
        this.data = data;
    }
}
