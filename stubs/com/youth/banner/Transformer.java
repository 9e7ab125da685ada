// Stand-in for the youth banner library (com.youth.banner), which no registry here serves: the page
// animations of a banner.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer implements ViewPager.PageTransformer {
    /**
     * The plain slide of ViewPager, which moves the pages without changing them.
     */
    public static final Transformer Default = new Transformer();

    @Override
    public void transformPage(View page, float position) {
    }
}
