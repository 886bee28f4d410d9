// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CustomExpandNameSettings (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.camera;

import dji.sdk.keyvalue.value.common.EnCodingType;
import dji.sdk.keyvalue.value.common.RelativePosition;
import java.util.Objects;

public class CustomExpandNameSettings {
    private EnCodingType encodingType;
    private RelativePosition relativePosition;
    private String customContent;
    private Integer priority;
    private Boolean forceCreateFolder;

    public CustomExpandNameSettings() {
    }

    public EnCodingType getEncodingType() {
        return encodingType;
    }

    public void setEncodingType(EnCodingType encodingType) {
        this.encodingType = encodingType;
    }

    public RelativePosition getRelativePosition() {
        return relativePosition;
    }

    public void setRelativePosition(RelativePosition relativePosition) {
        this.relativePosition = relativePosition;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Boolean getForceCreateFolder() {
        return forceCreateFolder;
    }

    public void setForceCreateFolder(Boolean forceCreateFolder) {
        this.forceCreateFolder = forceCreateFolder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomExpandNameSettings)) return false;
        CustomExpandNameSettings other = (CustomExpandNameSettings) o;
        return Objects.equals(encodingType, other.encodingType) && Objects.equals(relativePosition, other.relativePosition) && Objects.equals(customContent, other.customContent) && Objects.equals(priority, other.priority) && Objects.equals(forceCreateFolder, other.forceCreateFolder);
    }

    @Override
    public int hashCode() {
        return Objects.hash(encodingType, relativePosition, customContent, priority, forceCreateFolder);
    }
}
