/*
 * Converts between callback-policy events and their string names. parse lowercases its input
 * before matching, so "ChannelSearch" and "CHANNELSEARCH" both give CHANNEL_SEARCH. An unknown
 * name returns null, and a null input throws NullPointerException. toName switches on the event's
 * index and returns camel-case names, with null for indices 6 to 13 and any other unlisted index.
 */
package unnamed;

public final class SearchTypeMapper {
    public static CallbackPolicyEvent parse(String value) {
        String lowerCaseValue = value.toLowerCase();
        switch (lowerCaseValue) {
            case "channelsearch":
                return CallbackPolicyEvent.CHANNEL_SEARCH;
            case "uidestinationinstancesearch":
                return CallbackPolicyEvent.UI_DESTINATION_INSTANCE_SEARCH;
            case "uielementsearch":
                return CallbackPolicyEvent.UI_ELEMENT_SEARCH;
            case "partnerinfosearch":
                return CallbackPolicyEvent.PARTNER_INFO_SEARCH;
            case "stationsearch":
                return CallbackPolicyEvent.STATION_SEARCH;
            case "voicegac2cconfiginstructionsget":
                return CallbackPolicyEvent.VOICE_GA_C2C_CONFIG_INSTRUCTIONS_GET;
            case "common":
                return CallbackPolicyEvent.COMMON;
            case "streaming":
                return CallbackPolicyEvent.STREAMING;
            case "streamingextra":
                return CallbackPolicyEvent.STREAMING_EXTRA;
        }
        return null;
    }

    public static String toName(CallbackPolicyEvent value) {
        // Reading index from a null value throws NullPointerException.
        switch (value.index) {
            case 0:
                return "channelSearch";
            case 1:
                return "partnerInfoSearch";
            case 2:
                return "uiElementSearch";
            case 3:
                return "uiDestinationInstanceSearch";
            case 4:
                return "stationSearch";
            case 5:
                return "voiceGaC2CConfigInstructionsGet";
            case 14:
                return "common";
            case 15:
                return "streaming";
            case 16:
                return "streamingExtra";
        }
        // Other indices return null.
        return null;
    }
}
