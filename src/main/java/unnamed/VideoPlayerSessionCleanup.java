/*
 * Tears down the video-player session state held by a `ChannelStreamParams`: it destroys the view
 * model and the session queries (create, release, channel search and keep-alive).
 */
package unnamed;

import haxe.lang.Function;

public class VideoPlayerSessionCleanup extends Function {
    public ChannelStreamParams owner;

    public VideoPlayerSessionCleanup(ChannelStreamParams owner) {
        super(0, 0);
        this.owner = owner;
    }

    @Override
    public Object __hx_invoke0_o() {
        // The view model is destroyed but its field is left as it is.
        ShowViewModel viewModel = this.owner.mVideoPlayerViewModelInternal;
        if (viewModel != null) {
            viewModel.destroy();
        }

        // Each query is destroyed and then nulled, so running this again skips queries already
        // released.
        if (this.owner.mCreateSessionQuery != null) {
            this.owner.mCreateSessionQuery.destroy();
            this.owner.mCreateSessionQuery = null;
        }

        if (this.owner.mReleaseSessionQuery != null) {
            this.owner.mReleaseSessionQuery.destroy();
            this.owner.mReleaseSessionQuery = null;
        }

        if (this.owner.mChannelSearchQuery != null) {
            this.owner.mChannelSearchQuery.destroy();
            this.owner.mChannelSearchQuery = null;
        }

        if (this.owner.mKeepSessionAliveQuery != null) {
            this.owner.mKeepSessionAliveQuery.destroy();
            this.owner.mKeepSessionAliveQuery = null;
        }

        return null;
    }
}
