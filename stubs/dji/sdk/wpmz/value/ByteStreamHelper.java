// Stands in for DJI WPMZ's dji.sdk.wpmz.value.ByteStreamHelper (the WPMZ library is not served):
// little-endian field coding for the committed WPMZ value classes. Integers take 4 bytes, doubles 8,
// booleans 1, a string its 4-byte length then its UTF-8 bytes, a list its 4-byte count then each item.
package dji.sdk.wpmz.value;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ByteStreamHelper {

    private static ByteBuffer at(byte[] bytes, int index, int length) {
        return ByteBuffer.wrap(bytes, index, length).order(ByteOrder.LITTLE_ENDIAN);
    }

    public static void intArrayTobyte(byte[] bytes, int index, int value) {
        at(bytes, index, 4).putInt(value);
    }

    public static int integerGetLength(Integer value) {
        return 4;
    }

    public static int integerToBytes(byte[] bytes, Integer value, int index) {
        intArrayTobyte(bytes, index, value == null ? 0 : value);
        return index + 4;
    }

    public static ByteResult<Integer> integerFromBytes(byte[] bytes, int index) {
        return new ByteResult<>(at(bytes, index, 4).getInt(), index + 4);
    }

    public static int doubleGetLength(Double value) {
        return 8;
    }

    public static int doubleToBytes(byte[] bytes, Double value, int index) {
        at(bytes, index, 8).putDouble(value == null ? 0.0 : value);
        return index + 8;
    }

    public static ByteResult<Double> doubleFromBytes(byte[] bytes, int index) {
        return new ByteResult<>(at(bytes, index, 8).getDouble(), index + 8);
    }

    public static int booleanGetLength(Boolean value) {
        return 1;
    }

    public static int booleanToBytes(byte[] bytes, Boolean value, int index) {
        bytes[index] = (byte) (value != null && value ? 1 : 0);
        return index + 1;
    }

    public static ByteResult<Boolean> booleanFromBytes(byte[] bytes, int index) {
        return new ByteResult<>(bytes[index] != 0, index + 1);
    }

    public static int stringGetLength(String value) {
        return 4 + (value == null ? 0 : value.getBytes(StandardCharsets.UTF_8).length);
    }

    public static int stringToBytes(byte[] bytes, String value, int index) {
        byte[] data = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        intArrayTobyte(bytes, index, data.length);
        System.arraycopy(data, 0, bytes, index + 4, data.length);
        return index + 4 + data.length;
    }

    public static ByteResult<String> stringFromBytes(byte[] bytes, int index) {
        int length = at(bytes, index, 4).getInt();
        return new ByteResult<>(new String(bytes, index + 4, length, StandardCharsets.UTF_8), index + 4 + length);
    }

    public static int arrayGetLength(List<? extends ByteStream> list) {
        int length = 4;
        if (list != null) {
            for (ByteStream item : list) {
                length += item.serializedLength();
            }
        }
        return length;
    }

    public static int arrayToBytes(byte[] bytes, List<? extends ByteStream> list, int index) {
        int count = list == null ? 0 : list.size();
        intArrayTobyte(bytes, index, count);
        index += 4;
        for (int i = 0; i < count; i++) {
            index = list.get(i).toBytes(bytes, index);
        }
        return index;
    }

    public static <T extends ByteStream> ByteResult<List<T>> arrayFromBytes(byte[] bytes, int index, Class<T> type) {
        int count = at(bytes, index, 4).getInt();
        index += 4;
        List<T> list = new ArrayList<>();
        try {
            for (int i = 0; i < count; i++) {
                T item = type.getDeclaredConstructor().newInstance();
                index = item.fromBytes(bytes, index);
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return new ByteResult<>(list, index);
    }
}
