/*
 * Fragment counterpart of AdActivity's splash flow, without a banner: enterAdScreen stores this
 * class in AdActivity's static showingAdClassName and asks AdManager for access, and adClose runs
 * onAdClosed only if the name still matches, clearing it first. Fragments and activities share
 * that one field, so whichever page called enterAdScreen last is the one notified.
 */
package com.bravelin.font.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bravelin.font.base.BaseFragment;
import com.bravelin.font.util.SwitchConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {

    /**
     * 开屏
     */
    protected void enterAdScreen() {
        SwitchConfig.fetchVipStatus();
        AdActivity.showingAdClassName = getClass().getName();
        AdManager.getInstance().requestAdAccess(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(AdActivity.showingAdClassName)) {
            AdActivity.showingAdClassName = null;
            onAdClosed();
        }
    }

    /**
     * 重写此方法以接收开屏广告关闭事件
     */
    protected void onAdClosed() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }
}
