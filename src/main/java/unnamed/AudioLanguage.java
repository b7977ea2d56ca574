package unnamed;

/** The language of an audio stream as the player reports it (ISO 639-2 codes). */
public enum AudioLanguage {
	ARA, CAT, CYM, DAN, DEU, ENG, EST, EUS, FIN, FRE, GLA, GLG, HIN, ITA, JPN, KOR, MAO, MUL, NAR, NOR, PER, POR, QAA,
	QAB, RUS, SPA, SWE, TUR, URD, ZHO
}
