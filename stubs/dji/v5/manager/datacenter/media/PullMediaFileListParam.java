// Stands in for DJI MSDK v5's dji.v5.manager.datacenter.media.PullMediaFileListParam (the served jar holds only an
// API shell of it): which files a pull asks for. The pull starts at mediaFileIndex (the last one given; the file
// itself included) and runs count files in the time order, newest first unless told otherwise.
package dji.v5.manager.datacenter.media;

import androidx.annotation.Nullable;

import dji.sdk.keyvalue.value.file.FileListRequestTimeOrderType;

public class PullMediaFileListParam {
    @Nullable
    final Integer mediaFileIndex;
    final int count;
    final MediaFileFilter filter;
    final FileListRequestTimeOrderType orderType;

    PullMediaFileListParam(Builder builder) {
        mediaFileIndex = builder.mediaFileIndex;
        count = builder.count;
        filter = builder.filter;
        orderType = builder.orderType;
    }

    public static final class Builder {
        @Nullable
        private Integer mediaFileIndex;
        private int count = -1;
        private MediaFileFilter filter = MediaFileFilter.ALL;
        private FileListRequestTimeOrderType orderType = FileListRequestTimeOrderType.NEW_FIRST;

        public Builder mediaFileIndex(int index) {
            mediaFileIndex = index;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder filter(MediaFileFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder orderType(FileListRequestTimeOrderType orderType) {
            this.orderType = orderType;
            return this;
        }

        public PullMediaFileListParam build() {
            return new PullMediaFileListParam(this);
        }
    }
}
