/*
 * Represents a Haxe parameterized enum of video sources: each static factory builds an instance
 * with a fixed constructor index and packs its arguments, in order, into the params array. getTag
 * maps the index to its name through TAGS, so index 0 gives "TCD_LIVE_TV" and index 7 gives
 * "TEST_URL". The factory indexes and the TAGS order must stay aligned, or an index reports the
 * wrong tag.
 */
package unnamed;

public class VideoSourceType extends haxe.lang.ParamEnum {
    /**
     * The public constructor accepts any index, but getTag works only for 0 to 7; any other value
     * throws ArrayIndexOutOfBoundsException when the tag is read.
     */
    public VideoSourceType(int index, java.lang.Object[] params) {
        super(index, params);
        
    }
    
    
    /**
     * Position 0 holds the stream params and position 1 the channel model; readers of params
     * depend on this order.
     */
    public static unnamed.VideoSourceType createTcdLiveTv(unnamed.ChannelStreamParams streamParams, unnamed.ChannelItemModel channelModel) {
        return new unnamed.VideoSourceType(0, new java.lang.Object[]{streamParams, channelModel});
    }
    
    
    public static unnamed.VideoSourceType createTcdRecording(unnamed.ChannelStreamParams channelStreamParams, java.lang.String contentUrl, java.lang.Object contentId) {
        return new unnamed.VideoSourceType(1, new java.lang.Object[]{channelStreamParams, contentUrl, contentId});
    }
    
    
    public static unnamed.VideoSourceType createSodiLiveTv(unnamed.SessionCreateRequest request, unnamed.ChannelItemModel channelModel) {
        return new unnamed.VideoSourceType(2, new java.lang.Object[]{request, channelModel});
    }
    
    
    public static unnamed.VideoSourceType createSodiRecording(unnamed.SodiRecordingSessionModel sodiRecordingSessionModel, java.lang.String collectionId, java.lang.Object item) {
        return new unnamed.VideoSourceType(3, new java.lang.Object[]{sodiRecordingSessionModel, collectionId, item});
    }
    
    
    /**
     * The boolean is autoboxed into the Object array and comes back as a Boolean at position 3;
     * the SeaChange and Cubiware factories use the same four-slot layout.
     */
    public static unnamed.VideoSourceType createSodiVod(unnamed.SodiVodSessionModel sodiVodSessionModel, java.lang.String contentTitle, java.lang.Object contentModel, boolean hasExclusivePlayPartner) {
        return new unnamed.VideoSourceType(4, new java.lang.Object[]{sodiVodSessionModel, contentTitle, contentModel, hasExclusivePlayPartner});
    }
    
    
    public static unnamed.VideoSourceType createSeachangeVod(unnamed.SeaChangeVodSessionModel seaChangeSessionModel, java.lang.String contentTitle, java.lang.Object contentModel, boolean hasExclusivePlayPartner) {
        return new unnamed.VideoSourceType(5, new java.lang.Object[]{seaChangeSessionModel, contentTitle, contentModel, hasExclusivePlayPartner});
    }
    
    
    public static unnamed.VideoSourceType createCubiwareVod(unnamed.CubiwareVodSessionModel cubiwareSessionModel, java.lang.String contentTitle, java.lang.Object contentModel, boolean hasExclusivePlayPartner) {
        return new unnamed.VideoSourceType(6, new java.lang.Object[]{cubiwareSessionModel, contentTitle, contentModel, hasExclusivePlayPartner});
    }
    
    
    /**
     * Only two params, so this case carries no content model or exclusive-partner flag.
     */
    public static unnamed.VideoSourceType createTestUrl(unnamed.PlaybackSessionModel playbackSessionModel, java.lang.String contentTitle) {
        return new unnamed.VideoSourceType(7, new java.lang.Object[]{playbackSessionModel, contentTitle});
    }
    
    
    @Override public java.lang.String getTag() {
        return unnamed.VideoSourceType.TAGS[this.index];
    }
    
    
    /**
     * The position in this array is the enum index; each factory's fixed index matches the
     * position of its name here.
     */
    public static final java.lang.String[] TAGS = new java.lang.String[]{"TCD_LIVE_TV", "TCD_RECORDING", "SODI_LIVE_TV", "SODI_RECORDING", "SODI_VOD", "SEACHANGE_VOD", "CUBIWARE_VOD", "TEST_URL"};
    
}
