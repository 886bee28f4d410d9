/*
 * Wraps a list of WaylineActionTreeNode values and converts it to and from JSON and a byte stream.
 * JSON goes under the key "nodes", and each element is handled by the node type's own fromJson and
 * toJson. Bytes go through ByteStreamHelper's array routines, where serializedLength sizes the
 * buffer that toBytes(byte[], int) then fills. The list is held by reference, so it is shared with
 * whoever passed it to the constructor, read it through getNodes or set it through setNodes.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaylineActionNodeList implements  DJIValue, JNIProguardKeepTag, ByteStream {
    /**
     * Starts as an empty list, so a default-constructed instance writes an empty "nodes" array
     * rather than leaving the key out.
     */
    List<WaylineActionTreeNode> nodes = new ArrayList();

    public WaylineActionNodeList() {
    }

    /**
     * A null argument keeps the empty default list; a non-null list is stored as given, not
     * copied.
     */
    public WaylineActionNodeList(List<WaylineActionTreeNode> nodes) {
        if (nodes != null)
            this.nodes = nodes;
    }

    /**
     * Any exception while parsing, such as a missing "nodes" key or an element that fails to
     * parse, makes the whole result null instead of a partly filled list.
     */
    public static WaylineActionNodeList fromJson(String str) {
        WaylineActionNodeList value = new WaylineActionNodeList();
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONArray jsonArray = jsonObject.getJSONArray("nodes");
            for (int i = 0; i < jsonArray.length(); ++i) {
                value.nodes.add(WaylineActionTreeNode.fromJson(jsonArray.getString(i)));
            }

        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // nodes can be null after setNodes(null); the key is then left out and the result is
            // an empty object.
            if (nodes != null) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < nodes.size(); ++i) {
                    jsonArray.put(nodes.get(i).toJson());
                }
                jsonObject.put("nodes", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public int serializedLength() {
        return ByteStreamHelper.arrayGetLength(nodes);
    }

    @Override
    public int toBytes(byte[] bytes, int start) {
        return ByteStreamHelper.arrayToBytes(bytes, nodes, start);
    }

    @Override
    public byte[] toBytes() {
        // The buffer is sized exactly by serializedLength, so the end index that toBytes returns
        // is not needed here.
        byte[] bytes = new byte[serializedLength()];
        toBytes(bytes, 0);
        return bytes;
    }

    @Override
    public int fromBytes(byte[] bytes, int start) {
        // Replaces the current list with the decoded one and returns the index just past the
        // consumed bytes, so a caller can keep reading the same array from there.
        ByteResult<List<WaylineActionTreeNode>> byteResult = ByteStreamHelper.arrayFromBytes(bytes, start, WaylineActionTreeNode.class);
        this.nodes = byteResult.result;
        return byteResult.endIndex;
    }

    public List<WaylineActionTreeNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<WaylineActionTreeNode> nodes) {
        this.nodes = nodes;
    }

    @Override
    public String toString() {
        return toJson() != null ? toJson().toString() : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WaylineActionNodeList)) return false;
        WaylineActionNodeList that = (WaylineActionNodeList) o;
        // List equality is element by element and in order, so the same nodes in a different order
        // are not equal.
        return Objects.equals(nodes, that.nodes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nodes);
    }
}
