// Stand-in for the streaming host that serves a session's video (a DVR's transcoder or the operator's CDN), not rebuilt: the stand-in server answers GET /streams/SESSION/... with an HLS stream made here in code (no media fetched from anywhere) while the session manager stand-in (unnamed.StreamingSessionHost) holds the session open, or the service holds it as an IP VOD session.
package standin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * An HLS master playlist (GET .../index.m3u8) of one variant (video.m3u8) with two audio renditions:
 * the variant's own audio (English) and an audio-only one (Spanish, audio_es.m3u8). Each media
 * playlist lasts as long as what the session streams (segments(): a recording's duration 28, the
 * show on now of a channel or station, a VOD session's offer), in segments of two seconds; the
 * variant's (GET .../segN.ts) are MPEG-TS with
 * an H.264 video stream of 16x16 IDR pictures at 2 frames a second (PID 0x100) and an AAC (ADTS)
 * mono 8 kHz audio stream (PID 0x101), the rendition's (GET .../audN.ts) the audio stream alone. The pictures and the audio
 * frames carry no picture or sound, only valid headers: enough for a player to know and play the
 * tracks.
 */
final class StreamHandlers {
	/** The segments of a stream whose content has no known duration (30 minutes). */
	static final int SEGMENTS = 900;
	static final int SEGMENT_SECONDS = 2;
	private static final int FPS = 2;
	private static final int AUDIO_RATE = 8000;
	private static final int AUDIO_FRAME_SAMPLES = 1024;
	/** The first PTS (90 kHz), clear of zero. */
	private static final long PTS0 = 10 * 90000L;

	private StreamHandlers() {
	}

	/** The offer id of the IP VOD session, or null when the service holds no such session. */
	private static String vodOffer(String sessionId) {
		synchronized (MindHandlers.class) {
			org.json.JSONArray sessions = MindHandlers.data().optJSONArray("vodSessions");
			for (int i = 0; sessions != null && i < sessions.length(); i++) {
				if (sessionId.equals(sessions.optJSONObject(i).optString("sessionId"))) {
					return sessions.optJSONObject(i).optString("offerId");
				}
			}
			return null;
		}
	}

	/**
	 * The segments of the session's stream: the duration (28, seconds) of what it streams, found in
	 * the data by its content id (a recording's 218, a channel's 201 or station's 206 in the lineup
	 * that holds it, the account's or else a DVR's own, whose show on now is asked as the app asks,
	 * as that DVR; a VOD session's offer 153); SEGMENTS when it has none.
	 */
	static int segments(String sessionId) {
		String content = unnamed.StreamingSessionHost.get().contentOf(sessionId);
		String offer = content == null ? vodOffer(sessionId) : null;
		try {
			org.json.JSONObject found = null;
			synchronized (MindHandlers.class) {
				org.json.JSONObject data = MindHandlers.data();
				found = content == null ? null : find(data.getJSONArray("recordings"), "218", content);
				org.json.JSONObject channel = null;
				Object bodyId = null;
				org.json.JSONArray bodies = data.getJSONArray("bodies");
				for (int i = -1; content != null && channel == null && i < bodies.length(); i++) {
					org.json.JSONArray lineup = MindHandlers.channels(i < 0 ? null : bodies.getJSONObject(i));
					channel = find(lineup, "201", content) != null ? find(lineup, "201", content) : find(lineup, "206", content);
					bodyId = i < 0 ? null : bodies.getJSONObject(i).get("bodyId");
				}
				String station = channel != null ? value(channel.opt("206")) : content;
				if (found == null && station != null) {
					org.json.JSONObject now = new org.json.JSONObject().put("type", "date").put("value", MindHandlers.date(System.currentTimeMillis()));
					org.json.JSONArray onNow = MindHandlers.answer(new org.json.JSONObject().put("type", "offerSearch").put("fields", new org.json.JSONObject()
							.put("206", station).putOpt("80", bodyId).put("581", now).put("584", now)), java.util.Collections.emptyMap()).getJSONObject("fields").getJSONArray("1320");
					found = onNow.length() > 0 ? onNow.getJSONObject(0).getJSONObject("fields") : null;
				}
				found = found != null || offer == null ? found : find(data.getJSONArray("offers"), "153", offer);
			}
			int seconds = found == null ? 0 : found.optInt("28");
			return seconds > 0 ? (seconds + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS : SEGMENTS;
		} catch (org.json.JSONException e) {
			return SEGMENTS;
		}
	}

	/** The fields of the list's record whose key holds the value, or null. */
	private static org.json.JSONObject find(org.json.JSONArray list, String key, String wanted) {
		for (int i = 0; i < list.length(); i++) {
			org.json.JSONObject fields = list.optJSONObject(i).optJSONObject("fields");
			if (fields != null && wanted.equals(value(fields.opt(key)))) {
				return fields;
			}
		}
		return null;
	}

	private static String value(Object v) {
		if (v instanceof org.json.JSONObject) {
			v = ((org.json.JSONObject) v).opt("value");
		}
		return v == null || v == org.json.JSONObject.NULL ? null : v.toString();
	}

	/**
	 * The reply for the path after /streams/ (SESSION/NAME), or null for none: a session not open
	 * (with the session manager stand-in, or as an IP VOD session of the service) has none.
	 */
	static byte[] get(String path) {
		int slash = path.lastIndexOf('/');
		String sessionId = slash <= 0 ? null : path.substring(0, slash);
		if (sessionId == null || !(unnamed.StreamingSessionHost.get().isOpen(sessionId) || vodOffer(sessionId) != null)) {
			return null;
		}
		String name = slash < 0 ? path : path.substring(slash + 1);
		if (name.equals("index.m3u8")) {
			return master().getBytes(StandardCharsets.UTF_8);
		}
		if (name.equals("video.m3u8")) {
			return playlist(segments(sessionId)).getBytes(StandardCharsets.UTF_8);
		}
		if (name.equals("audio_es.m3u8")) {
			// The same segments, audio only.
			return playlist(segments(sessionId)).replace("\nseg", "\naud").getBytes(StandardCharsets.UTF_8);
		}
		if ((name.startsWith("seg") || name.startsWith("aud")) && name.endsWith(".ts")) {
			try {
				int n = Integer.parseInt(name.substring(3, name.length() - 3));
				return n >= 0 && n < segments(sessionId) ? segment(n, name.startsWith("seg")) : null;
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	static String contentType(String path) {
		return path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp2t";
	}

	static String master() {
		return "#EXTM3U\n#EXT-X-VERSION:3\n"
				+ "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio\",LANGUAGE=\"en\",NAME=\"English\",DEFAULT=YES,AUTOSELECT=YES\n"
				+ "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio\",LANGUAGE=\"es\",NAME=\"Spanish\",DEFAULT=NO,AUTOSELECT=YES,URI=\"audio_es.m3u8\"\n"
				+ "#EXT-X-STREAM-INF:BANDWIDTH=64000,RESOLUTION=16x16,AUDIO=\"audio\"\nvideo.m3u8\n";
	}

	static String playlist(int segments) {
		StringBuilder out = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
				+ "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
		for (int i = 0; i < segments; i++) {
			out.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg").append(i).append(".ts\n");
		}
		return out.append("#EXT-X-ENDLIST\n").toString();
	}

	/** A segment with the video and the audio, or (video false) only the audio. */
	static byte[] segment(int n, boolean video) {
		Ts ts = new Ts();
		ts.section(0, pat());
		ts.section(0x1000, pmt(video));
		long start = n * SEGMENT_SECONDS * 90000L;
		long end = start + SEGMENT_SECONDS * 90000L;
		long firstAudio = (start * AUDIO_RATE + 90000L * AUDIO_FRAME_SAMPLES - 1) / (90000L * AUDIO_FRAME_SAMPLES);
		long audio = firstAudio;
		for (int f = 0; f < SEGMENT_SECONDS * FPS; f++) {
			long pts = start + f * (90000L / FPS);
			if (video) {
				ts.pes(0x100, 0xE0, PTS0 + pts, picture(f == 0));
			}
			// The audio frames up to the next picture.
			long next = pts + 90000L / FPS;
			for (long at; (at = audio * AUDIO_FRAME_SAMPLES * 90000L / AUDIO_RATE) < Math.min(next, end); audio++) {
				ts.pes(0x101, 0xC0, PTS0 + at, adts());
			}
		}
		return ts.out.toByteArray();
	}

	// --- H.264 ---

	/** An access unit: delimiter, then (first) the parameter sets, then one IDR slice. */
	private static byte[] picture(boolean withParameterSets) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		nal(out, new byte[] {0x09, (byte) 0x10});
		if (withParameterSets) {
			nal(out, sps());
			nal(out, pps());
		}
		nal(out, idrSlice());
		return out.toByteArray();
	}

	private static void nal(ByteArrayOutputStream out, byte[] nal) {
		out.write(0);
		out.write(0);
		out.write(0);
		out.write(1);
		out.write(nal, 0, nal.length);
	}

	/** Baseline profile, level 1.0, 16x16, frame only. */
	private static byte[] sps() {
		Bits b = new Bits();
		b.u(8, 66).u(8, 0xC0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(0).ue(0).u(1, 1).u(1, 1).u(1, 0).u(1, 0);
		return b.nal(0x67);
	}

	private static byte[] pps() {
		Bits b = new Bits();
		b.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0);
		return b.nal(0x68);
	}

	private static byte[] idrSlice() {
		Bits b = new Bits();
		// first_mb 0, I slice, pps 0, frame_num 0, idr_pic_id 0, marking, qp delta, deblocking off.
		b.ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).se(0).ue(1);
		for (int i = 0; i < 4; i++) {
			b.u(8, 0x5A);
		}
		return b.nal(0x65);
	}

	/** Writes bits most significant first, and makes a NAL unit with emulation prevention. */
	private static final class Bits {
		private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		private int cur;
		private int n;

		Bits u(int bits, int value) {
			for (int i = bits - 1; i >= 0; i--) {
				cur = (cur << 1) | ((value >> i) & 1);
				if (++n == 8) {
					bytes.write(cur);
					cur = 0;
					n = 0;
				}
			}
			return this;
		}

		Bits ue(int value) {
			int v = value + 1;
			int len = 32 - Integer.numberOfLeadingZeros(v);
			u(len - 1, 0);
			return u(len, v);
		}

		Bits se(int value) {
			return ue(value <= 0 ? -2 * value : 2 * value - 1);
		}

		byte[] nal(int header) {
			u(1, 1);
			while (n != 0) {
				u(1, 0);
			}
			byte[] raw = bytes.toByteArray();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(header);
			int zeros = 0;
			for (byte x : raw) {
				if (zeros >= 2 && (x & 0xFF) <= 3) {
					out.write(3);
					zeros = 0;
				}
				out.write(x);
				zeros = x == 0 ? zeros + 1 : 0;
			}
			return out.toByteArray();
		}
	}

	// --- AAC ---

	/** An ADTS frame: AAC LC, 8 kHz (index 11), mono, with a silent payload. */
	private static byte[] adts() {
		byte[] payload = {0x01, 0x40, 0x20, 0x07, 0, 0, 0, 0};
		int len = 7 + payload.length;
		byte[] f = new byte[len];
		f[0] = (byte) 0xFF;
		f[1] = (byte) 0xF1;
		f[2] = (byte) ((1 << 6) | (11 << 2) | (1 >> 2));
		f[3] = (byte) (((1 & 3) << 6) | ((len >> 11) & 3));
		f[4] = (byte) ((len >> 3) & 0xFF);
		f[5] = (byte) (((len & 7) << 5) | 0x1F);
		f[6] = (byte) 0xFC;
		System.arraycopy(payload, 0, f, 7, payload.length);
		return f;
	}

	// --- MPEG-TS ---

	private static byte[] pat() {
		return section(0x00, 1, new byte[] {0x00, 0x01, (byte) 0xF0, 0x00});
	}

	private static byte[] pmt(boolean video) {
		if (!video) {
			return section(0x02, 1, new byte[] {
					(byte) 0xE1, 0x01, (byte) 0xF0, 0x00,
					0x0F, (byte) 0xE1, 0x01, (byte) 0xF0, 0x00});
		}
		return section(0x02, 1, new byte[] {
				(byte) 0xE1, 0x00, (byte) 0xF0, 0x00,
				0x1B, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00,
				0x0F, (byte) 0xE1, 0x01, (byte) 0xF0, 0x00});
	}

	/** A PSI section with the syntax header and its CRC. */
	private static byte[] section(int tableId, int idExtension, byte[] body) {
		int length = 5 + body.length + 4;
		byte[] s = new byte[3 + length];
		s[0] = (byte) tableId;
		s[1] = (byte) (0xB0 | ((length >> 8) & 0x0F));
		s[2] = (byte) length;
		s[3] = (byte) (idExtension >> 8);
		s[4] = (byte) idExtension;
		s[5] = (byte) 0xC1;
		s[6] = 0;
		s[7] = 0;
		System.arraycopy(body, 0, s, 8, body.length);
		int crc = crc32(s, 0, s.length - 4);
		s[s.length - 4] = (byte) (crc >> 24);
		s[s.length - 3] = (byte) (crc >> 16);
		s[s.length - 2] = (byte) (crc >> 8);
		s[s.length - 1] = (byte) crc;
		return s;
	}

	private static int crc32(byte[] data, int from, int to) {
		int crc = 0xFFFFFFFF;
		for (int i = from; i < to; i++) {
			crc ^= (data[i] & 0xFF) << 24;
			for (int k = 0; k < 8; k++) {
				crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
			}
		}
		return crc;
	}

	/** Packs sections and PES packets into 188-byte packets, with a continuity counter per PID. */
	private static final class Ts {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		private final int[] counters = new int[0x2000];

		void section(int pid, byte[] section) {
			byte[] payload = new byte[section.length + 1];
			System.arraycopy(section, 0, payload, 1, section.length);
			packets(pid, payload, true);
		}

		void pes(int pid, int streamId, long pts, byte[] data) {
			int headerLength = 5;
			int packetLength = 3 + headerLength + data.length;
			byte[] p = new byte[6 + packetLength];
			p[2] = 1;
			p[3] = (byte) streamId;
			if (streamId != 0xE0 && packetLength < 0x10000) {
				p[4] = (byte) (packetLength >> 8);
				p[5] = (byte) packetLength;
			}
			p[6] = (byte) 0x80;
			p[7] = (byte) 0x80;
			p[8] = (byte) headerLength;
			p[9] = (byte) (0x21 | ((pts >> 29) & 0x0E));
			p[10] = (byte) (pts >> 22);
			p[11] = (byte) (((pts >> 14) & 0xFE) | 1);
			p[12] = (byte) (pts >> 7);
			p[13] = (byte) (((pts << 1) & 0xFE) | 1);
			System.arraycopy(data, 0, p, 14, data.length);
			packets(pid, p, false);
		}

		/** Sections are padded with 0xFF after their end; PES packets are padded with adaptation stuffing. */
		private void packets(int pid, byte[] payload, boolean psi) {
			int at = 0;
			boolean first = true;
			while (at < payload.length) {
				byte[] pkt = new byte[188];
				pkt[0] = 0x47;
				pkt[1] = (byte) ((first ? 0x40 : 0) | ((pid >> 8) & 0x1F));
				pkt[2] = (byte) pid;
				int left = payload.length - at;
				int room = 184;
				int counter = counters[pid];
				counters[pid] = (counter + 1) & 0x0F;
				if (left >= room || psi) {
					pkt[3] = (byte) (0x10 | counter);
					int take = Math.min(left, room);
					System.arraycopy(payload, at, pkt, 4, take);
					for (int i = 4 + take; i < 188; i++) {
						pkt[i] = (byte) 0xFF;
					}
					at += take;
				} else {
					int stuffing = room - left;
					pkt[3] = (byte) (0x30 | counter);
					pkt[4] = (byte) (stuffing - 1);
					if (stuffing > 1) {
						pkt[5] = 0;
						for (int i = 6; i < 4 + stuffing; i++) {
							pkt[i] = (byte) 0xFF;
						}
					}
					System.arraycopy(payload, at, pkt, 4 + stuffing, left);
					at += left;
				}
				first = false;
				out.write(pkt, 0, 188);
			}
		}
	}
}
