// Stand-in for flutter_boost, written for this project: a fragment container of one Flutter page (the "url"
// argument, with "url_param"); no engine renders here, so it shows an empty view.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FlutterBoostFragment extends Fragment implements FlutterViewContainer {

    private boolean attached;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        attached = true;
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        attached = true;
        FlutterContainerManager.instance().activateContainer(this);
        onUpdateSystemUiOverlays();
    }

    @Override
    public void onDestroy() {
        FlutterContainerManager.instance().removeContainer(this);
        super.onDestroy();
    }

    /** Applies the page's status and navigation bar style; the stand-in page has none. */
    public void onUpdateSystemUiOverlays() {
    }

    @Override
    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString(FlutterBoostActivity.EXTRA_URL);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getUrlParams() {
        Serializable params = getArguments() == null ? null : getArguments().getSerializable(FlutterBoostActivity.EXTRA_URL_PARAM);
        return params instanceof Map ? (Map<String, Object>) params : new HashMap<>();
    }

    @Override
    public void detachFromEngineIfNeeded() {
        attached = false;
    }

    @Override
    public boolean isAttachedToEngine() {
        return attached;
    }
}
