package unnamed;

/**
 * The title a guide row showed for an offer, kept on the offer so the next bind of the same offer
 * shows it without measuring again.
 */
public class OpaqueTitleData {
	private final String title;

	public OpaqueTitleData(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
