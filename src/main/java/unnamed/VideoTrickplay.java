package unnamed;

import haxe.root.Array;

/** The player's position (seconds) and its real-time base; changes dispatch a mask, 0x10 for a position change. */
public class VideoTrickplay {
	public static final int POSITION_CHANGED = 0x10;

	private final ObjectSignal<Object> trickplayChangeListener = new ObjectSignal<>("trickplayChange");
	private double position;
	private RealTimeBaseMapping realTimeBaseMapping = RealTimeBaseMapping.NONE;

	public ObjectSignal<Object> get_trickplayChangeListener() { return trickplayChangeListener; }
	public double get_position() { return position; }
	public RealTimeBaseMapping get_realTimeBaseMapping() { return realTimeBaseMapping; }

	/** Called by the player as playback moves. */
	void setPosition(double seconds, RealTimeBaseMapping base) {
		position = seconds;
		realTimeBaseMapping = base;
		trickplayChangeListener.doDispatch(new Array(new Object[] {POSITION_CHANGED}));
	}
}
