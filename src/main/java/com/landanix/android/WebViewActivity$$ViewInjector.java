/*
 * Sets WebViewActivity's youTubeView field to the view with id youtube_view, cast to the field's
 * type by castView, and nulls the field again in reset.
 */
package com.landanix.android;

import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubePlayerView;

public class WebViewActivity$$ViewInjector implements ButterKnife.Injector<WebViewActivity> {
    @Override
    public void inject(ButterKnife.Finder finder, WebViewActivity target, Object source)
    {
        target.youTubeView = finder.castView(finder.findRequiredView(source, R.id.youtube_view, "field 'youTubeView'"), R.id.youtube_view, "field 'youTubeView'");
    }

    @Override
    public void reset(WebViewActivity target)
    {
        target.youTubeView = null;
    }
}
