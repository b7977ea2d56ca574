package com.torvatro.uimodels.stream;

/**
 * Language of an audio or text track, by its ISO 639-2 code; NAMED is a track that carries a
 * free-form name instead.
 */
public enum AudioTrackLanguage {
	ARA, CAT, CYM, DAN, DEU, ENG, EST, EUS, FIN, FRE, GLA, GLG, HIN, ITA, JPN, KOR, MAO, MUL, NAR, NOR, PER, POR, QAA,
	QAB, RUS, SPA, SWE, TUR, URD, ZHO,
	NAMED
}
