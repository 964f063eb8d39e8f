/*
 * Displays a list of image strings full screen, one swipeable page each, with a row of dots that
 * marks and selects the current page. Companion.start, or the static launch, packs the list under
 * "page_list" and the starting position under "page_index" into an Intent. initViewModel reads
 * both back into images and index. onCreate binds the layout, attaches ImagePagerAdapter to the
 * ViewPager and, for a non-empty list, wires a CircleNavigator into the MagicIndicator and jumps
 * to index. The adapter builds one PinchImageView per page, loads its image with Glide and closes
 * the screen when the page is tapped.
 */
package com.valtevia.yxqn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.MaxImageActivityBinding;
import com.valtevia.yxqn.ui.view.CircleNavigator;
import com.valtevia.yxqn.ui.view.PinchImageView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public final class MaxImagePageActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Static form of Companion.start for the Kotlin screens.
     */
    public static void launch(Activity activity, ArrayList<String> images, int index) {
        Companion.start(activity, images, index);
    }
    /**
     * initViewModel replaces this list with the intent's list, which is null when the intent has
     * no "page_list" extra. In that case getCount fails through throwNpe.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * This is the page shown first. It is 0 when the extras bundle exists but has no "page_index"
     * key.
     */
    private int index;

    public final ArrayList<String> getImages() {
        return this.images;
    }

    @Override
    public void initViewModel() {
        Integer pageIndex = null;
        Intent intent = getIntent();
        this.images = intent != null ? intent.getStringArrayListExtra("page_list") : null;
        Intent intent2 = getIntent();
        if (intent2 != null) {
            Bundle extras = intent2.getExtras();
            if (extras != null) {
                pageIndex = extras.getInt("page_index");
            }
        }
        // getInt returns 0 for a missing key, so pageIndex stays null only when there is no intent
        // or no extras bundle. Only then is throwNpe reached.
        if (pageIndex == null) {
            Intrinsics.throwNpe();
        }
        this.index = pageIndex;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ViewPager viewPager;
        MagicIndicator magicIndicator;
        super.onCreate(bundle);
        final MaxImageActivityBinding maxImageActivityBinding = DataBindingUtil.setContentView(this, R.layout.max_image_activity);
        final ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter();
        // The adapter is attached before the list is checked, so an empty list yields a pager with
        // zero pages and no indicator setup.
        if (!(maxImageActivityBinding == null || (viewPager = maxImageActivityBinding.viewPager) == null)) {
            viewPager.setAdapter(imagePagerAdapter);
        }
        ArrayList<String> images = this.images;
        // onCreate reads images and index, which only initViewModel fills, so those fields must
        // already be set by this point. With a null or empty list, the indicator keeps whatever
        // visibility the layout gives it.
        if (images != null && images.size() > 0) {
            if (!(maxImageActivityBinding == null || (magicIndicator = maxImageActivityBinding.magicIndicator) == null)) {
                magicIndicator.setVisibility(View.VISIBLE);
            }
            MagicIndicator magicIndicator2 = maxImageActivityBinding != null ? maxImageActivityBinding.magicIndicator : null;
            CircleNavigator circleNavigator = new CircleNavigator(this);
            // There is one dot per image; for example, 3 images give dots 0 to 2. Tapping dot 2
            // calls setCurrentItem(2) through the listener below.
            circleNavigator.setCircleCount(images.size());
            circleNavigator.setNormalCircleColor(Color.LTGRAY);
            circleNavigator.setSelectedCircleColor(Color.DKGRAY);
            circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
                @Override
                public final void onClick(int position) {
                    if (maxImageActivityBinding != null) {
                        ViewPager pager = maxImageActivityBinding.viewPager;
                        if (pager != null) {
                            pager.setCurrentItem(position);
                        }
                    }
                }
            });
            if (magicIndicator2 != null) {
                magicIndicator2.setNavigator(circleNavigator);
            }
            // bind moves the selected dot as the user swipes, while the click listener handles the
            // reverse direction, from dot to page.
            ViewPagerHelper.bind(magicIndicator2, maxImageActivityBinding != null ? maxImageActivityBinding.viewPager : null);
            ViewPager viewPager2 = maxImageActivityBinding != null ? maxImageActivityBinding.viewPager : null;
            if (viewPager2 != null) {
                // index is passed as is, with no check against images.size().
                viewPager2.setCurrentItem(this.index);
            }
        }
    }

    @Override
    public void observeData() {
    }

    /**
     * Pages are created on demand from the outer activity's images list, so the page count always
     * follows getImages().
     */
    public final class ImagePagerAdapter extends PagerAdapter {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(object, "object");
            // A page is identified by its view itself, because instantiateItem returns the same
            // PinchImageView that it added to the container.
            return Intrinsics.areEqual(view, object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            Intrinsics.checkParameterIsNotNull(object, "object");
            // This removes the view that createPageView added, so the container holds only the
            // pages ViewPager still keeps.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        @Override
        public int getCount() {
            ArrayList<String> images = getImages();
            Integer count = images != null ? Integer.valueOf(images.size()) : null;
            if (count == null) {
                Intrinsics.throwNpe();
            }
            return count.intValue();
        }

        public PinchImageView createPageView(ViewGroup container, int position) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            // The view is inflated with a null parent and added to the container further down. If
            // the layout root is not a PinchImageView, pinchImageView becomes null and throwNpe is
            // reached before any view is added.
            View pageView = View.inflate(MaxImagePageActivity.this, R.layout.page_image_view, null);
            if (!(pageView instanceof PinchImageView)) {
                pageView = null;
            }
            PinchImageView pinchImageView = (PinchImageView) pageView;
            // The Glide request is scoped to this activity.
            RequestManager requestManager = Glide.with(MaxImagePageActivity.this);
            ArrayList<String> images = getImages();
            if (images == null) {
                Intrinsics.throwNpe();
            }
            // ViewPager only asks for positions 0..getCount()-1, so position indexes the list
            // directly.
            RequestBuilder<Drawable> requestBuilder = requestManager.load(images.get(position));
            if (pinchImageView == null) {
                Intrinsics.throwNpe();
            }
            requestBuilder.into(pinchImageView);
            // The view has to be in the container before it is returned, because destroyItem later
            // removes it from there.
            container.addView(pinchImageView);
            // Tapping any page closes the viewer.
            pinchImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MaxImagePageActivity.this.finish();
                }
            });
            return pinchImageView;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Activity activity, ArrayList<String> images, int index) {
            // The error label "act" names the activity argument.
            Intrinsics.checkParameterIsNotNull(activity, "act");
            Intrinsics.checkParameterIsNotNull(images, "images");
            Intent intent = new Intent(activity, MaxImagePageActivity.class);
            // These keys must match the ones that initViewModel reads back.
            intent.putExtra("page_list", images);
            intent.putExtra("page_index", index);
            activity.startActivity(intent);
        }
    }
}
