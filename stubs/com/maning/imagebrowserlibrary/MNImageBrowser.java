// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary.MNImageBrowser): shows a list of
// images full screen, one page each, starting at the given one, with an "n/total" indicator. The
// app's ImageEngine loads each image; a tap closes the browser. (The library opens an activity
// of its own; here it is a full-screen dialog, so no manifest entry is needed.)
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class MNImageBrowser {
    private final Context context;
    private ImageEngine imageEngine;
    private ArrayList<String> imageList = new ArrayList<>();
    private int currentPosition;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<>() : imageList;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    /** Opens the browser; view is the tapped image the browser opens from. */
    public void show(View view) {
        // The view argument is ignored in this stub, whereas MNImageBrowser uses it as the place
        // its opening animation starts from.
        if (imageList.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View page, @NonNull Object object) {
                return page == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                if (imageEngine != null) {
                    imageEngine.loadImage(context, imageList.get(position), image);
                }
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);

        int start = Math.max(0, Math.min(currentPosition, imageList.size() - 1));
        indicator.setText((start + 1) + "/" + imageList.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + imageList.size());
            }
        });
        pager.setCurrentItem(start, false);

        dialog.setContentView(root);
        dialog.show();
    }
}
