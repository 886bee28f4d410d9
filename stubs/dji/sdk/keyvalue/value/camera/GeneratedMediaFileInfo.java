// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.camera;

import java.util.Objects;

public class GeneratedMediaFileInfo {
    private MediaFileType type;
    private Integer index;
    private Integer fileSize;
    private DateTime createTime;

    public GeneratedMediaFileInfo() {
    }

    public MediaFileType getType() {
        return type;
    }

    public void setType(MediaFileType type) {
        this.type = type;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public DateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(DateTime createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeneratedMediaFileInfo)) return false;
        GeneratedMediaFileInfo other = (GeneratedMediaFileInfo) o;
        return Objects.equals(type, other.type) && Objects.equals(index, other.index) && Objects.equals(fileSize, other.fileSize) && Objects.equals(createTime, other.createTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, index, fileSize, createTime);
    }
}
