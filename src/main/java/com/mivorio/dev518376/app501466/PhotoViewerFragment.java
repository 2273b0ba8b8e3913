/*
 * Builds one gallery page from its arguments and keeps its caption visibility in those same
 * arguments, so a toggle made while the page has no view still reaches the view built next. The
 * image loader is passed in a plain field, not in the arguments, so a recreated fragment falls
 * back to the shared ImageCache. Pages must be created through newInstance, because every method
 * reads getArguments().
 */
package com.mivorio.dev518376.app501466;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One gallery page: the photo, its title and its caption. The values live in the arguments, so
 * they survive recreation.
 */
public class PhotoViewerFragment extends Fragment {

    private static final String PATH = "path";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String CAPTION_VISIBLE = "captionVisible";

    private ImageCache imageCache;
    private TextView captionView;

    public static PhotoViewerFragment newInstance(String path, String title, String caption,
            boolean captionVisible, ImageCache imageCache) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(CAPTION_VISIBLE, captionVisible);
        fragment.setArguments(args);
        fragment.imageCache = imageCache;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View page = inflater.inflate(R.layout.photo_page, container, false);
        ((TextView) page.findViewById(R.id.title)).setText(args.getString(TITLE));
        captionView = page.findViewById(R.id.caption);
        captionView.setText(args.getString(CAPTION));
        // GONE rather than INVISIBLE, so a hidden caption takes no layout space.
        captionView.setVisibility(args.getBoolean(CAPTION_VISIBLE) ? View.VISIBLE : View.GONE);

        ImageView photo = page.findViewById(R.id.photo);
        // A page restored by the pager is built without the cache.
        if (imageCache == null) {
            imageCache = ImageCache.getInstance(getActivity());
        }
        imageCache.loadImage(args.getString(PATH), photo);
        // A long press opens the activity's photo context menu.
        getActivity().registerForContextMenu(photo);
        return page;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference marks the view as gone. After that, setCaptionVisible only
        // updates the arguments and does not touch a detached view.
        captionView = null;
    }

    /**
     * Shows or hides the caption, fading it when animate is set. Before the view exists the state
     * is kept for it.
     */
    public void setCaptionVisible(boolean visible, boolean animate) {
        // Written first, whether or not a view exists, so a view built later by onCreateView reads
        // the latest value.
        getArguments().putBoolean(CAPTION_VISIBLE, visible);
        if (captionView != null) {
            if (animate) {
                // The fade starts before the visibility is set and runs only when animate is true.
                // With animate false the change is instant.
                captionView.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                        visible ? android.R.anim.fade_in : android.R.anim.fade_out));
            }
            captionView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
