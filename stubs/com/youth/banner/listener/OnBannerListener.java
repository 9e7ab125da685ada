// Stand-in for the youth banner library (com.youth.banner), which no registry here serves: the
// click on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
