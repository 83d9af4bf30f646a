/*
 * Binds PlayerActivityPopUp's jcVideoPlayerStandard field to the R.id.custom_videoplayer_standard
 * view on inject and clears it on reset; the layout must already be set.
 */
package com.landanix.android;

import butterknife.ButterKnife;

public class PlayerActivityPopUp$$ViewInjector implements ButterKnife.Injector<PlayerActivityPopUp> {
    @Override
    public void inject(ButterKnife.Finder finder, PlayerActivityPopUp target, Object source) {
        target.jcVideoPlayerStandard = finder.castView(finder.findRequiredView(source, R.id.custom_videoplayer_standard, "field 'jcVideoPlayerStandard'"), R.id.custom_videoplayer_standard, "field 'jcVideoPlayerStandard'");
    }

    @Override
    public void reset(PlayerActivityPopUp target) {
        target.jcVideoPlayerStandard = null;
    }
}
