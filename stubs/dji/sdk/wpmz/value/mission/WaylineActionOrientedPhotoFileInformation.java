// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineActionOrientedPhotoFileInformation (the WPMZ library is not served):
// the file record of an oriented photo, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineActionOrientedPhotoFileInformation {
    private String file_path = "";
    private String fileSuffix = "";

    public WaylineActionOrientedPhotoFileInformation() {
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }
}
