package com.torvatro.android.screens.content.infopane;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.content.ContentDetails;

import haxe.lang.Function;
import haxe.lang.HxObject;
import unnamed.ContentViewModel;
import unnamed.CoreThreadDispatcher;
import unnamed.ModelCallback;
import unnamed.ModelError;
import unnamed.ModelListener3;
import unnamed.PlayOnDeviceConnector;
import unnamed.ScheduleFlowDelegate;
import unnamed.TitleModel;

/**
 * The details pane above a list (the special folder on phones): the title, episode title and
 * description of the content shown, and its details and actions (ContentDetails). showContent
 * starts the content's model on the core thread and passes its events (started, ready, error) to
 * the host's callback; a ready model is shown again.
 */
public class InfoPaneFragment extends Fragment {
    private ContentViewModel content;
    private ModelCallback callback;
    private TextView title;
    private TextView subtitle;
    private TextView description;
    private View pane;
    private final ModelListener3 modelListener = new ContentListener();

    /** A pane showing the content (none for null until showContent). */
    public static InfoPaneFragment newInstance(ContentViewModel content) {
        InfoPaneFragment fragment = new InfoPaneFragment();
        fragment.content = content;
        return fragment;
    }

    /**
     * Shows the content and follows its model for the callback. The flags are the caller's (the
     * recently-deleted folder's among them); the details show the same way whatever they are.
     */
    public void showContent(final ContentViewModel content, boolean fromRecentlyDeleted, boolean flag2, boolean flag3, ModelCallback callback) {
        final ContentViewModel previous = this.content;
        this.content = content;
        this.callback = callback;
        if (content != null && getActivity() != null) {
            // Its actions play through the streaming flow and record through the schedule flow, over the host.
            content.setStreamingSetupListener(new PlayOnDeviceConnector(getActivity()));
            content.setScheduleListener(new ScheduleFlowDelegate(getActivity()));
        }
        bind();
        CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
            @Override
            public Object __hx_invoke0_o() {
                if (previous != null && previous != content) {
                    previous.removeListener(modelListener);
                }
                if (content != null) {
                    content.addListener(modelListener);
                    content.start();
                }
                return null;
            }
        });
    }

    /** Shows the current content again. */
    public void refresh() {
        bind();
    }

    public ContentViewModel getContent() {
        return content;
    }

    private void bind() {
        if (title == null) {
            return;
        }
        TitleModel titleModel = content != null ? content.getTitle() : null;
        title.setText(titleModel != null ? titleModel.getTitle() : null);
        String episodeTitle = titleModel != null ? titleModel.getSubtitle() : null;
        subtitle.setText(episodeTitle);
        subtitle.setVisibility(episodeTitle == null || episodeTitle.isEmpty() ? View.GONE : View.VISIBLE);
        description.setText(content != null ? content.getDescription() : null);
        ContentDetails.show(getActivity(), pane, content);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_pane_fragment, container, false);
        pane = view;
        title = view.findViewById(R.id.infoPaneTitle);
        subtitle = view.findViewById(R.id.infoPaneSubtitle);
        description = view.findViewById(R.id.infoPaneDescription);
        bind();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        title = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final ContentViewModel current = content;
        if (current != null) {
            CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
                @Override
                public Object __hx_invoke0_o() {
                    current.removeListener(modelListener);
                    return null;
                }
            });
        }
    }

    private class ContentListener extends HxObject implements ModelListener3 {
        /** A model that was ready already says so as it starts: its details show again, as when it gets ready. */
        @Override
        public void onModelStarted(boolean started) {
            if (started && isAdded() && getActivity() != null) {
                getActivity().runOnUiThread(InfoPaneFragment.this::bind);
            }
            if (callback != null) {
                callback.onModelStarted(started);
            }
        }

        @Override
        public void onModelReady() {
            if (isAdded() && getActivity() != null) {
                getActivity().runOnUiThread(InfoPaneFragment.this::bind);
            }
            if (callback != null) {
                callback.onModelReady();
            }
        }

        @Override
        public void onModelError(ModelError error) {
            if (callback != null) {
                callback.onModelError(error);
            }
        }
    }
}
