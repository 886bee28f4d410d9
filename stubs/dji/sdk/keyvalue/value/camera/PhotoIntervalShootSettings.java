// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.PhotoIntervalShootSettings (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.camera;

import java.util.Objects;

public class PhotoIntervalShootSettings {
    private Integer count;
    private Double interval;

    public PhotoIntervalShootSettings() {
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Double getInterval() {
        return interval;
    }

    public void setInterval(Double interval) {
        this.interval = interval;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoIntervalShootSettings)) return false;
        PhotoIntervalShootSettings other = (PhotoIntervalShootSettings) o;
        return Objects.equals(count, other.count) && Objects.equals(interval, other.interval);
    }

    @Override
    public int hashCode() {
        return Objects.hash(count, interval);
    }
}
