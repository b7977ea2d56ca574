/*
 * Fetches a resource for a Glide DataSource and placeholder flag, returning a Matcher.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public interface ResourceFetcher<R> {
    public Matcher<R> fetch(DataSource isSource, boolean allowPlaceholder);
}
