/*
 * Displays one image from a URL in a zoomable view with a loading indicator. newInstance stores
 * the URL in the fragment arguments, onCreate reads it back, onCreateView attaches
 * PhotoViewAttacher to the ImageView, and onActivityCreated starts the load through AppUtils'
 * image loader.
 */
package com.renravan.android.fargment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.renravan.android.app.R;
import com.renravan.android.tool.AppUtils;

public class ImageDetailFragment extends Fragment {
    private String url;
    private ImageView imageView;
    uk.co.senab.photoview.PhotoViewAttacher photoView;
    ProgressBar progressBar;

    public static ImageDetailFragment newInstance(String url) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        // Keeping the URL in arguments lets it come back when the system recreates the fragment.
        args.putString("url", url);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when no arguments were set.
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) v.findViewById(R.id.image);
        photoView = new uk.co.senab.photoview.PhotoViewAttacher(imageView);
        photoView.setOnPhotoTapListener(new DetailPhotoTapListener(this));
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so imageView exists; DetailImageLoadingListener is given this
        // fragment.
        AppUtils.imageLoader(getActivity()).displayImage(url, imageView, new DetailImageLoadingListener(this));
    }
}
