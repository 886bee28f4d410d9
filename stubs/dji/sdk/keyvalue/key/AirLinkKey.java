// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.AirLinkKey (the served jar holds only an API shell of it): the
// keys of the aircraft's video transmission link that the app reads, writes or listens to, each named as in the MSDK.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.airlink.ChannelSelectionMode;

public class AirLinkKey {
    public static final DJIKeyInfo<ChannelSelectionMode> KeyChannelSelectionMode =
            new DJIKeyInfo<>("AirLink", "ChannelSelectionMode");
}
