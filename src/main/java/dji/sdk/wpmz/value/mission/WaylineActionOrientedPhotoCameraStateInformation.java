/*
 * Holds the camera settings recorded with an oriented photo and converts them to and from JSON and
 * a fixed-order byte stream. fromJson and toJson use JSON keys spelled exactly like the field
 * names. serializedLength, toBytes and fromBytes walk the same eight fields in the same order:
 * focal_distance and cameraShutterTime (first and sixth) as doubles, all others as integers.
 * Changing the order or type in any one of these three methods without the other two breaks the
 * byte round trip. Every field defaults to zero, so a freshly built instance can be serialized
 * without any setup.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import java.util.Objects;

import org.json.JSONObject;

public class WaylineActionOrientedPhotoCameraStateInformation  implements DJIValue, JNIProguardKeepTag, ByteStream {
    //拍照时的焦距
    Double focal_distance = 0.0;
    //拍照时的AF位置
    Integer AF_position = 0;
    //拍照时的相机光圈
    Integer cameraApertue = 0;
    //摄像头亮度
    Integer cameraLuminance = 0;
    //	相机物距
    Integer cameraObjectDistance = 0;
    //	快门速度
    Double cameraShutterTime = 0.0;
    //	相机ISO
    Integer cameraISO = 0;
    //	相机EV
    Integer cameraEvBias = 0;


    public WaylineActionOrientedPhotoCameraStateInformation() {
    }

    /**
     * A null argument leaves that field at its zero default, so callers can pass only the values
     * they have; for example, passing null for cameraISO keeps it at 0 while the other fields are
     * set.
     */
    public WaylineActionOrientedPhotoCameraStateInformation(Double focal_distance, Integer AF_position, Integer cameraApertue, Integer cameraLuminance, Integer cameraObjectDistance, Double cameraShutterTime, Integer cameraISO, Integer cameraEvBias) {
        if (focal_distance != null) {
            this.focal_distance = focal_distance;
        }
        if (AF_position != null) {
            this.AF_position = AF_position;
        }
        if (cameraApertue != null) {
            this.cameraApertue = cameraApertue;
        }
        if (cameraLuminance != null) {
            this.cameraLuminance = cameraLuminance;
        }

        if (cameraObjectDistance != null) {
            this.cameraObjectDistance = cameraObjectDistance;
        }
        if (cameraShutterTime != null) {
            this.cameraShutterTime = cameraShutterTime;
        }
        if (cameraISO != null) {
            this.cameraISO = cameraISO;
        }
        if (cameraEvBias != null) {
            this.cameraEvBias = cameraEvBias;
        }
    }

    /**
     * All eight keys must be present, because getDouble and getInt throw on a missing key or a
     * value they cannot convert. The catch then turns any such failure into a null return rather
     * than a partly filled object.
     */
    public static WaylineActionOrientedPhotoCameraStateInformation fromJson(String str) {
        WaylineActionOrientedPhotoCameraStateInformation orientedPhotoCameraStateInformation = new WaylineActionOrientedPhotoCameraStateInformation();
        try {
            JSONObject jsonObject = new JSONObject(str);
            orientedPhotoCameraStateInformation.setFocal_distance(jsonObject.getDouble("focal_distance"));
            orientedPhotoCameraStateInformation.setAF_position(jsonObject.getInt("AF_position"));
            orientedPhotoCameraStateInformation.setCameraApertue(jsonObject.getInt("cameraApertue"));
            orientedPhotoCameraStateInformation.setCameraLuminance(jsonObject.getInt("cameraLuminance"));
            orientedPhotoCameraStateInformation.setCameraObjectDistance(jsonObject.getInt("cameraObjectDistance"));
            orientedPhotoCameraStateInformation.setCameraShutterTime(jsonObject.getDouble("cameraShutterTime"));
            orientedPhotoCameraStateInformation.setCameraISO(jsonObject.getInt("cameraISO"));
            orientedPhotoCameraStateInformation.setCameraEvBias(jsonObject.getInt("cameraEvBias"));
        } catch (Exception e) {
            orientedPhotoCameraStateInformation = null;
        }
        return orientedPhotoCameraStateInformation;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // The null checks only matter after a setter has stored null. Such a key is omitted
            // from the output, and fromJson, which needs all eight keys, returns null when given
            // that JSON.
            if (focal_distance != null) {
                jsonObject.put("focal_distance", focal_distance);
            }
            if (AF_position != null) {
                jsonObject.put("AF_position", AF_position);
            }
            if (cameraApertue != null) {
                jsonObject.put("cameraApertue", cameraApertue);
            }
            if (cameraLuminance != null) {
                jsonObject.put("cameraLuminance", cameraLuminance);
            }

            if (cameraObjectDistance != null) {
                jsonObject.put("cameraObjectDistance", cameraObjectDistance);
            }
            if (cameraShutterTime != null) {
                jsonObject.put("cameraShutterTime", cameraShutterTime);
            }
            if (cameraISO != null) {
                jsonObject.put("cameraISO", cameraISO);
            }
            if (cameraEvBias != null) {
                jsonObject.put("cameraEvBias", cameraEvBias);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public int serializedLength() {
        // Sums the helper's per-type lengths for the same eight fields that toBytes writes, so the
        // array allocated in toBytes() is exactly large enough.
        return ByteStreamHelper.doubleGetLength(focal_distance) +
                ByteStreamHelper.integerGetLength(AF_position) +
                ByteStreamHelper.integerGetLength(cameraApertue) +
                ByteStreamHelper.integerGetLength(cameraLuminance) +
                ByteStreamHelper.integerGetLength(cameraObjectDistance) +
                ByteStreamHelper.doubleGetLength( cameraShutterTime) +
                ByteStreamHelper.integerGetLength(cameraISO) +
                ByteStreamHelper.integerGetLength(cameraEvBias);
    }

    @Override
    public int toBytes(byte[] bytes, int start) {
        // Each helper call returns the next free index, which becomes the start for the following
        // field; the value returned at the end is one past the last byte written.
        start = ByteStreamHelper.doubleToBytes(bytes, focal_distance,start);
        start = ByteStreamHelper.integerToBytes(bytes, AF_position, start);
        start = ByteStreamHelper.integerToBytes(bytes, cameraApertue, start);
        start = ByteStreamHelper.integerToBytes(bytes, cameraLuminance, start);
        start = ByteStreamHelper.integerToBytes(bytes, cameraObjectDistance, start);
        start = ByteStreamHelper.doubleToBytes(bytes, cameraShutterTime, start);
        start = ByteStreamHelper.integerToBytes(bytes, cameraISO, start);
        start = ByteStreamHelper.integerToBytes(bytes, cameraEvBias, start);
        return start;
    }

    @Override
    public byte[] toBytes() {
        // Allocates exactly serializedLength bytes and fills them from index 0; the end index is
        // not checked.
        byte[] bytes = new byte[serializedLength()];
        toBytes(bytes, 0);
        return bytes;
    }

    @Override
    public int fromBytes(byte[] bytes, int start) {
        // Each read starts at the previous field's endIndex, mirroring the write order in toBytes.
        // The method returns the index after cameraEvBias so that an enclosing structure can keep
        // decoding from there.
        ByteResult<Double> byteResultFocal_distance = ByteStreamHelper.doubleFromBytes(bytes, start);
        this.focal_distance = byteResultFocal_distance.result;
        ByteResult<Integer> byteResultAF_position = ByteStreamHelper.integerFromBytes(bytes, byteResultFocal_distance.endIndex);
        this.AF_position = byteResultAF_position.result;
        ByteResult<Integer> byteResultcameraApertue = ByteStreamHelper.integerFromBytes(bytes, byteResultAF_position.endIndex);
        this.cameraApertue = byteResultcameraApertue.result;
        ByteResult<Integer> byteResultcameraLuminance = ByteStreamHelper.integerFromBytes(bytes, byteResultcameraApertue.endIndex);
        this.cameraLuminance = byteResultcameraLuminance.result;
        ByteResult<Integer> byteResultcameraObjectDistance = ByteStreamHelper.integerFromBytes(bytes, byteResultcameraLuminance.endIndex);
        this.cameraObjectDistance = byteResultcameraObjectDistance.result;
        ByteResult<Double> byteResultcameraShutterTime = ByteStreamHelper.doubleFromBytes(bytes, byteResultcameraObjectDistance.endIndex);
        this.cameraShutterTime = byteResultcameraShutterTime.result;
        ByteResult<Integer> byteResultcameraISO = ByteStreamHelper.integerFromBytes(bytes, byteResultcameraShutterTime.endIndex);
        this.cameraISO = byteResultcameraISO.result;
        ByteResult<Integer> byteResultcameraEvBias = ByteStreamHelper.integerFromBytes(bytes, byteResultcameraISO.endIndex);
        this.cameraEvBias = byteResultcameraEvBias.result;
        return byteResultcameraEvBias.endIndex;
    }

    public Double getFocal_distance() {
        return focal_distance;
    }

    public void setFocal_distance(Double focal_distance) {
        this.focal_distance = focal_distance;
    }

    public Integer getAF_position() {
        return AF_position;
    }

    public void setAF_position(Integer AF_position) {
        this.AF_position = AF_position;
    }

    public Integer getCameraApertue() {
        return cameraApertue;
    }

    public void setCameraApertue(Integer cameraApertue) {
        this.cameraApertue = cameraApertue;
    }

    public Integer getCameraLuminance() {
        return cameraLuminance;
    }

    public void setCameraLuminance(Integer cameraLuminance) {
        this.cameraLuminance = cameraLuminance;
    }

    public Integer getCameraObjectDistance() {
        return cameraObjectDistance;
    }

    public void setCameraObjectDistance(Integer cameraObjectDistance) {
        this.cameraObjectDistance = cameraObjectDistance;
    }

    public Double getCameraShutterTime() {
        return cameraShutterTime;
    }

    public void setCameraShutterTime(Double cameraShutterTime) {
        this.cameraShutterTime = cameraShutterTime;
    }

    public Integer getCameraISO() {
        return cameraISO;
    }

    public void setCameraISO(Integer cameraISO) {
        this.cameraISO = cameraISO;
    }

    public Integer getCameraEvBias() {
        return cameraEvBias;
    }

    public void setCameraEvBias(Integer cameraEvBias) {
        this.cameraEvBias = cameraEvBias;
    }

    @Override
    public String toString() {
        // Builds the JSON twice and returns its text, using the field-name keys.
        return toJson() != null ? toJson().toString() : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WaylineActionOrientedPhotoCameraStateInformation))
            return false;
        WaylineActionOrientedPhotoCameraStateInformation orientedPhotoCameraStateInformation = (WaylineActionOrientedPhotoCameraStateInformation) o;
        // Compares all eight boxed fields with Objects.equals. For the two Double fields,
        // Double.equals treats 0.0 and -0.0 as different and NaN as equal to NaN.
        return Objects.equals(focal_distance, orientedPhotoCameraStateInformation.focal_distance) && Objects.equals(AF_position, orientedPhotoCameraStateInformation.AF_position) && Objects.equals(cameraApertue, orientedPhotoCameraStateInformation.cameraApertue) && Objects.equals(cameraLuminance, orientedPhotoCameraStateInformation.cameraLuminance) && Objects.equals(cameraObjectDistance, orientedPhotoCameraStateInformation.cameraObjectDistance) && Objects.equals(cameraShutterTime, orientedPhotoCameraStateInformation.cameraShutterTime) && Objects.equals(cameraISO, orientedPhotoCameraStateInformation.cameraISO) && Objects.equals(cameraEvBias, orientedPhotoCameraStateInformation.cameraEvBias);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal instances get equal hash
        // codes.
        return Objects.hash(focal_distance, AF_position, cameraApertue, cameraLuminance, cameraObjectDistance, cameraShutterTime, cameraISO, cameraEvBias);
    }
}
