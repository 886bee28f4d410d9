// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.DateTime (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.camera;

import java.util.Objects;

public class DateTime {
    private Integer year;
    private Integer month;
    private Integer day;
    private Integer hour;
    private Integer minute;
    private Integer second;

    public DateTime() {
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public Integer getSecond() {
        return second;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DateTime)) return false;
        DateTime other = (DateTime) o;
        return Objects.equals(year, other.year) && Objects.equals(month, other.month) && Objects.equals(day, other.day) && Objects.equals(hour, other.hour) && Objects.equals(minute, other.minute) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, month, day, hour, minute, second);
    }
}
