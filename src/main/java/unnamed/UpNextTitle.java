package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * A program's title as the screens show it: the title, the episode title, and a movie's year
 * (shown as "(1999)").
 */
public class UpNextTitle extends HxObject implements TitleModel {
	public String mTitle;
	public String mSubtitle;
	/** The movie's year; -1 when there is none. */
	public int mMovieYear;

	public UpNextTitle(EmptyObject empty) {
	}

	public UpNextTitle() {
		__hx_ctor_com_torvatro_uimodels_model_UpNextTitleImpl(this);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_UpNextTitleImpl(UpNextTitle self) {
		self.mMovieYear = -1;
	}

	public static Object __hx_createEmpty() {
		return new UpNextTitle(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new UpNextTitle();
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public void setSubtitle(String subtitle) {
		this.mSubtitle = subtitle;
	}

	public void setMovieYear(int movieYear) {
		this.mMovieYear = movieYear;
	}

	@Override
	public String getTitle() {
		return this.mTitle;
	}

	@Override
	public String getSubtitle() {
		return this.mSubtitle;
	}

	@Override
	public String getMovieYear() {
		return this.mMovieYear > 0 ? "(" + this.mMovieYear + ")" : null;
	}
}
