// Stand-in for the Octopus ad SDK's NativeUnifiedAdResponse: a loaded native ad.
package com.octopus.group;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface NativeUnifiedAdResponse {

    ViewGroup getViewContainer();

    String getImageUrl();

    String getIconUrl();

    String getTitle();

    String getDescription();

    String getButtonText();

    int getMaterialType();

    boolean isVideo();

    View getVideoView();

    void registerViewForInteraction(List<View> clickViews);
}
