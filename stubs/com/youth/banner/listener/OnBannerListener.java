package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.x (com.youth.banner, not served by a registry): told which page of the
 * banner was tapped.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
