// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineActionTreeNode (the WPMZ library is not
// served): one node of an action group's tree, in the JSON and byte forms the committed
// WaylineActionNodeList reads and writes it in.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import org.json.JSONObject;

public class WaylineActionTreeNode implements DJIValue, JNIProguardKeepTag, ByteStream {
    private WaylineActionsRelationType nodeType = WaylineActionsRelationType.UNKNOWN;
    private Integer childrenNum = 0;
    private Integer actionIndex = 0;

    public WaylineActionTreeNode() {
    }

    public static WaylineActionTreeNode fromJson(String str) {
        WaylineActionTreeNode node = new WaylineActionTreeNode();
        try {
            JSONObject jsonObject = new JSONObject(str);
            node.nodeType = WaylineActionsRelationType.find(jsonObject.getInt("nodeType"));
            node.childrenNum = jsonObject.getInt("childrenNum");
            node.actionIndex = jsonObject.getInt("actionIndex");
        } catch (Exception e) {
            node = null;
        }
        return node;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nodeType", nodeType.value());
            jsonObject.put("childrenNum", childrenNum);
            jsonObject.put("actionIndex", actionIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public int serializedLength() {
        return ByteStreamHelper.integerGetLength(nodeType.value())
                + ByteStreamHelper.integerGetLength(childrenNum)
                + ByteStreamHelper.integerGetLength(actionIndex);
    }

    @Override
    public int toBytes(byte[] bytes, int startIndex) {
        int index = ByteStreamHelper.integerToBytes(bytes, nodeType.value(), startIndex);
        index = ByteStreamHelper.integerToBytes(bytes, childrenNum, index);
        return ByteStreamHelper.integerToBytes(bytes, actionIndex, index);
    }

    @Override
    public byte[] toBytes() {
        byte[] bytes = new byte[serializedLength()];
        toBytes(bytes, 0);
        return bytes;
    }

    @Override
    public int fromBytes(byte[] bytes, int startIndex) {
        ByteResult<Integer> result = ByteStreamHelper.integerFromBytes(bytes, startIndex);
        nodeType = WaylineActionsRelationType.find(result.result);
        result = ByteStreamHelper.integerFromBytes(bytes, result.endIndex);
        childrenNum = result.result;
        result = ByteStreamHelper.integerFromBytes(bytes, result.endIndex);
        actionIndex = result.result;
        return result.endIndex;
    }

    public WaylineActionsRelationType getNodeType() {
        return nodeType;
    }

    public void setNodeType(WaylineActionsRelationType nodeType) {
        this.nodeType = nodeType;
    }

    public Integer getChildrenNum() {
        return childrenNum;
    }

    public void setChildrenNum(Integer childrenNum) {
        this.childrenNum = childrenNum;
    }

    public Integer getActionIndex() {
        return actionIndex;
    }

    public void setActionIndex(Integer actionIndex) {
        this.actionIndex = actionIndex;
    }
}
